/*
 * Renders the decoded SVG into a Picture at its own size and wraps it as a PictureDrawable in a
 * SimpleResource, which has no pooled memory to free.
 */
package com.obvalin.widget.glide.svg;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * 把 SVG 画成 PictureDrawable，交给 ImageView 显示。
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode) {
        return new SimpleResource<PictureDrawable>(new PictureDrawable(toTranscode.get().renderToPicture()));
    }

    @Override
    public String getId() {
        // The class name alone is enough, as the output depends only on the input SVG.
        return getClass().getName();
    }
}
