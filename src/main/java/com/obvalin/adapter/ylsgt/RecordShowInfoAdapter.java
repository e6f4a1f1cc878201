/*
 * Shows FieldsEntity records read-only: each row's field name is the title, and its value sits in
 * an EditText that is disabled on every bind. A fixed placeholder is shown when the value is null
 * or empty.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.FieldsEntity;

public class RecordShowInfoAdapter extends BaseQuickAdapter<FieldsEntity, BaseViewHolder> {
    Context context;

    public RecordShowInfoAdapter(Context context) {
        super(R.layout.item_show_record, null);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, FieldsEntity item) {
        helper.getView(R.id.edit_content).setEnabled(false);
        helper.setText(R.id.tv_title, item.getField());
        helper.setText(R.id.edit_content, item.getValue()!=null&&!item.getValue().equals("")?item.getValue():"空");



    }

}
