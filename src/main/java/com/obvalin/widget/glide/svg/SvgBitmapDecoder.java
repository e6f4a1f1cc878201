/*
 * Glide decoder that parses an SVG stream with AndroidSVG, records it into a Picture, draws that
 * onto a new bitmap and wraps the bitmap as a BitmapResource tied to Glide's pool. The requested
 * width and height are ignored.
 */
package com.obvalin.widget.glide.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * 把 SVG 输入流直接画成 Bitmap（地图标注图标用），大小取 SVG 文档本身的尺寸。
 */
public class SvgBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    private final BitmapPool bitmapPool;

    public SvgBitmapDecoder(Context context) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) throws IOException {
        try {
            Picture picture = SVG.getFromInputStream(source).renderToPicture();
            // Each side is clamped to at least 1 because createBitmap rejects zero, so a zero-size
            // Picture still yields a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, picture.getWidth()), Math.max(1, picture.getHeight()),
                    Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawPicture(picture);
            // BitmapResource gives the bitmap back to this pool when Glide recycles it.
            return BitmapResource.obtain(bitmap, bitmapPool);
        } catch (SVGParseException e) {
            // Parse errors are rethrown as IOException, the only checked type decode may throw, so
            // Glide treats them as a failed load.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
