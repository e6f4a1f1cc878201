/*
 * Shows the user's custom icons as rounded thumbnails, with the first cell reserved for an
 * add-picture placeholder.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Image;
import com.obvalin.widget.glide.LoadImage;

public class IconCunstomAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {
    private Context context;

    public IconCunstomAdapter(Context context) {
        super(R.layout.item_mineicon, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Image image) {
        // Position 0 always shows the add placeholder, whatever image sits at index 0 in the data.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.icon_addpic_unfocused);
        } else {
            // Loads the image URL with a corner radius of 4 through LoadImage.loadRound.
            LoadImage.loadRound(context, image.getUrl(), (ImageView) baseViewHolder.getView(R.id.iv_icon),4);
        }

    }
}
