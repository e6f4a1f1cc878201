/*
 * Renders attribute fields as swipeable rows: each row pulls out a bottom panel from the right
 * edge, shows an icon chosen by the field's type and the field's name.
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.obvalin.R;
import com.obvalin.bean.Attrfield;

public class LayerAttarAdapter extends BaseQuickAdapter<Attrfield, BaseViewHolder> {

    public LayerAttarAdapter() {
        super(R.layout.item_layerattr, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attrfield layerAttrType) {
        SwipeLayout swipeLayout=helper.getView(R.id.swip_layout);
        // Swipe setup runs on every bind; PullOut slides the panel in alongside the surface.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, helper.getView(R.id.rl_bottom));
        // Type strings are matched exactly; a type other than these four leaves iv_type unset, so
        // a recycled row keeps the icon of whatever it showed before.
        if (layerAttrType.getField_type().equals("string")) {
            helper.setImageResource(R.id.iv_type, R.drawable.layer_attr_txt);
        } else if (layerAttrType.getField_type().equals("number")) {
            helper.setImageResource(R.id.iv_type, R.drawable.layer_attr_num);
        } else if (layerAttrType.getField_type().equals("date")) {
            helper.setImageResource(R.id.iv_type, R.drawable.layer_attr_calendar);
        } else if (layerAttrType.getField_type().equals("enum")) {
            helper.setImageResource(R.id.iv_type, R.drawable.layer_attr_xiala);
        }
        helper.setText(R.id.tv_attr, layerAttrType.getField());
    }
}
