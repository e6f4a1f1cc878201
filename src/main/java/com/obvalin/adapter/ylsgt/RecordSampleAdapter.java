/*
 * Renders sample products as short tiles. An item whose model is ADD_PRODUCT shows a fixed add
 * label. Any other item shows its name cut to four characters, followed by its quantity.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ylsgt.Product;

public class RecordSampleAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    Context context;

    public RecordSampleAdapter(Context context) {
        super(R.layout.item_record_sample, null);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        if (item.getProduct_model() != null && item.getProduct_model().equals("ADD_PRODUCT"))
            helper.setText(R.id.tv_title, "添加客户样本");
        else {
            if (item.getProduct_name()==null){
                // A null name is replaced on the item itself, so the empty string persists in the
                // data.
                item.setProduct_name("");
            }
            // "ABCDEFG" with qty 3 shows "ABCD...(3)"; "ABC" with qty 3 shows "ABC(3)".
            helper.setText(R.id.tv_title, (item.getProduct_name().length() > 4 ? item.getProduct_name().substring(0, 4) + "..." : item.getProduct_name()) + "(" + item.getQty() + ")");
        }


    }

}
