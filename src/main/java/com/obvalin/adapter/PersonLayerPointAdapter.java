/*
 * Lists layers with their title, a type icon (marker, line, or the area icon for any other type)
 * and a fixed arrow icon; it starts with no data and has no click handling of its own.
 */
package com.obvalin.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvalin.R;
import com.obvalin.bean.Layer;

public class PersonLayerPointAdapter extends BaseQuickAdapter<Layer, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public PersonLayerPointAdapter() {
        super(R.layout.item_person_layer, null);
    }


    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, Layer layer) {
        baseViewHolder.setText(R.id.tv_layer_name, layer.getTitle());
        // getType must be non-null, or equals throws.
        if (layer.getType().equals("marker_layer")) {
            baseViewHolder.setImageResource(R.id.im_layertype, R.drawable.ic_listoflayerm_selec);
        } else if (layer.getType().equals("line_layer")) {
            baseViewHolder.setImageResource(R.id.im_layertype, R.drawable.ic_layerlist_selected_line);
        } else {
            baseViewHolder.setImageResource(R.id.im_layertype, R.drawable.ic_layerlist_selected_area);
        }
        baseViewHolder.setImageResource(R.id.im_type, R.drawable.ic_r_arrow1);
    }
}
