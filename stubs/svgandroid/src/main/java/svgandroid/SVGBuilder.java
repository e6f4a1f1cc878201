/* Stand-in for svgandroid's SVGBuilder (not served): reads an SVG stream and parses it with the served AndroidSVG. */
package svgandroid;

import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class SVGBuilder {
    private InputStream in;

    public SVGBuilder readFromInputStream(InputStream in) {
        this.in = in;
        return this;
    }

    public SVG build() throws SVGParseException {
        return new SVG(com.caverock.androidsvg.SVG.getFromInputStream(in));
    }
}
