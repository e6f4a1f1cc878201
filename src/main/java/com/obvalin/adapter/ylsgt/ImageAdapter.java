/*
 * Fills image cells from Image items, drawing a placeholder for an empty slot and otherwise
 * loading the picture through LoadImage.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Image;
import com.obvalin.widget.glide.LoadImage;

public class ImageAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {
    Context context;

    public ImageAdapter(Context context) {
        super(R.layout.item_yl_image, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        // An empty URL marks a slot with no picture yet, which gets the add-picture icon.
        if (item.getUrl().equals("")) {
            helper.setImageResource(R.id.iv_img, R.drawable.icon_addpic_unfocused);
        } else {
            if (item.getUrl().startsWith("file:///")) {
                LoadImage.load(context, item.getUrl(), (ImageView) helper.getView(R.id.iv_img));
            } else {
                LoadImage.load(context, item.getOriginal(), (ImageView) helper.getView(R.id.iv_img));
            }
        }
    }
}
