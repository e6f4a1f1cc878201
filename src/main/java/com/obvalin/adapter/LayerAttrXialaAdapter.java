/*
 * A multi-type list for editing enum options: type 1 items use the add-attribute layout and type 2
 * items show an editable option text that is written back into the item as the user types.
 */
package com.obvalin.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.LayerAttrType;

import java.util.List;

public class LayerAttrXialaAdapter extends BaseMultiItemQuickAdapter<LayerAttrType, BaseViewHolder> {

    public LayerAttrXialaAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_addattr);
        addItemType(2, R.layout.item_layerattrxiala);
        
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LayerAttrType enuminfo) {
        if (baseViewHolder.getItemViewType() == 2) {
            baseViewHolder.setText(R.id.edit_attr, enuminfo.getAttr());
            // Focus goes to the row at size minus two, e.g. with 4 items it is position 2, the
            // last item before the final one.
            if (baseViewHolder.getLayoutPosition() == getData().size() - 2) {
                baseViewHolder.getView(R.id.edit_attr).requestFocus();
            }
            ((EditText) baseViewHolder.getView(R.id.edit_attr)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // The text is trimmed before storing, so leading and trailing spaces never
                    // reach the model.
                    getData().get(baseViewHolder.getAdapterPosition()).setAttr(charSequence.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }
}
