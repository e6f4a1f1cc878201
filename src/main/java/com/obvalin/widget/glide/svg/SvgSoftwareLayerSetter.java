/*
 * Request listener for Glide loads that end in a PictureDrawable, for any model type. On both
 * success and failure it switches an ImageView target to a software layer, and by returning false
 * it lets Glide go on to set the image or error drawable itself.
 */
package com.obvalin.widget.glide.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * PictureDrawable 不能用硬件加速绘制，加载 SVG 时把目标 ImageView 切到软件绘制层。
 */
public class SvgSoftwareLayerSetter<T> implements RequestListener<T, PictureDrawable> {

    @Override
    public boolean onException(Exception e, T model, Target<PictureDrawable> target, boolean isFirstResource) {
        setSoftwareLayer(target);
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, T model, Target<PictureDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        setSoftwareLayer(target);
        return false;
    }

    private void setSoftwareLayer(Target<PictureDrawable> target) {
        // Other kinds of target have no view here to switch and are left alone.
        if (target instanceof ImageViewTarget) {
            ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
