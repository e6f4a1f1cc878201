/*
 * Lists attribute fields in the item_createmaptemp row and marks the row at the chosen position
 * with a check. A null entry stands for "no field".
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Attrfield;

public class HeatLayerAttrfieldAdapter extends BaseQuickAdapter<Attrfield, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is checked until setSelect is called.
     */
    int position = 0;

    public HeatLayerAttrfieldAdapter() {
        super(R.layout.item_createmaptemp, null);
    }

    /**
     * Only stores the index; it does not notify, so the check moves on screen only after a
     * refresh.
     */
    public void setSelect(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attrfield attrfield) {
        // A null item is shown with the literal label "无" instead of a field name.
        if (attrfield == null) {
            baseViewHolder.setText(R.id.tv_name, "无");
        } else {
            baseViewHolder.setText(R.id.tv_name, attrfield.getField());
        }

        // The layout position is compared, so the marked row follows its place in the list and not
        // the item.
        if (baseViewHolder.getLayoutPosition() == position) {
            baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.ic_check);
        } else {
            baseViewHolder.setImageResource(R.id.iv_icon, R.drawable.tou);
        }

    }
}
