/* Stand-in for svgandroid's SVG (not served): a parsed AndroidSVG document rendered to a PictureDrawable. */
package svgandroid;

import android.graphics.drawable.PictureDrawable;

public class SVG {
    private final com.caverock.androidsvg.SVG svg;

    SVG(com.caverock.androidsvg.SVG svg) {
        this.svg = svg;
    }

    public PictureDrawable getDrawable() {
        return new PictureDrawable(svg.renderToPicture());
    }
}
