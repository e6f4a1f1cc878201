/*
 * Shows recent images in a grid, each with a selection badge that follows the image's own selected
 * flag.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ImageLatest;
import com.obvalin.widget.glide.LoadImage;

public class ImageLatestAdapter extends BaseQuickAdapter<ImageLatest, BaseViewHolder> {

    private Context context;

    public ImageLatestAdapter(Context context) {
        super(R.layout.item_image_grid, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageLatest image) {

        LoadImage.load(context, image.getPath(), (ImageView) baseViewHolder.getView(R.id.image));
        // The badge is set in both branches so that a recycled cell does not keep the previous
        // image's selection mark.
        if (image.isSelected()) {
            baseViewHolder.setImageResource(R.id.isselected, R.drawable.icon_data_select);
        } else {
            baseViewHolder.setImageResource(R.id.isselected, R.drawable.tou);
        }
    }
}
