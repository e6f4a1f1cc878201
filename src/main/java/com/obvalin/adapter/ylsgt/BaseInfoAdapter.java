/*
 * Binds a list of Attr key/value pairs into rows of the item_base_info layout, one line of text
 * per pair.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Attr;

public class BaseInfoAdapter extends BaseQuickAdapter<Attr, BaseViewHolder> {

    Context context;

    public BaseInfoAdapter(Context context) {
        super(R.layout.item_base_info, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attr contact) {
        // Key and value are joined with a full-width colon, so an entry with key A and value B
        // shows as A：B.
        helper.setText(R.id.tv_content,contact.getKey()+"："+contact.getValue());
    }
}
