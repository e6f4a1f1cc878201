/*
 * Lists sample products for viewing, filling five labelled lines per item with name, customer
 * product code, product number, model and quantity. Each line joins a fixed prefix to the value by
 * string concatenation, so a null value shows as the text "null".
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ylsgt.Product;

public class RecordShowSampleAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    Context context;

    public RecordShowSampleAdapter(Context context) {
        super(R.layout.item_sample_show_info, null);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_name,"商品名称:"+item.getProduct_name());
        helper.setText(R.id.tv_code,"客户商品代码:"+item.getProduct_code());
        helper.setText(R.id.tv_id,"商品ID:"+item.getProduct_no());
        helper.setText(R.id.tv_model,"商品型号:"+item.getProduct_model());
        helper.setText(R.id.tv_count,"商品数量:"+item.getQty());


    }

}
