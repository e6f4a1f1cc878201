/*
 * Parses the stream into an SVG object held in a SimpleResource and ignores the requested size; a
 * transcoder such as SvgDrawableTranscoder then turns it into something drawable.
 */
package com.obvalin.widget.glide.svg;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * 把输入流解析成 SVG。
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height) throws IOException {
        try {
            return new SimpleResource<SVG>(SVG.getFromInputStream(source));
        } catch (SVGParseException e) {
            // Wrapping the error in IOException lets Glide report a bad SVG as a load failure.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
