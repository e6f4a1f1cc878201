/*
 * Shows map style choices, each as a preview image with a title: the image comes from imgs by row
 * position and the title is the item string.
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;

public class MapStyleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MapStyleAdapter() {
        super(R.layout.item_mapstyle, null);

    }

    /**
     * Indexed by layout position, so row i shows imgs[i]. The title list must therefore follow
     * this order and hold at most nine entries.
     */
    private final int[] imgs ={
            R.drawable.style_normal,
            R.drawable.style_weixing,
            R.drawable.style_light,
            R.drawable.style_dark,
            R.drawable.style_googlelite,
            R.drawable.style_grassgreen,
            R.drawable.style_midnight,
            R.drawable.style_bluish,
            R.drawable.style_hardedge};
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setImageResource(R.id.iv_style,imgs[helper.getLayoutPosition()]);
        helper.setText(R.id.tv_title, item);
    }
}
