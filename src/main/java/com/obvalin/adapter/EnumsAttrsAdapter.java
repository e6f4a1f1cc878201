/*
 * Shows each enum value of an attribute, taken from RealmString items, as a plain text row.
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.util.RealmUtil.RealmString;

public class EnumsAttrsAdapter extends BaseQuickAdapter<RealmString, BaseViewHolder> {

    public EnumsAttrsAdapter() {
        super(R.layout.item_enums, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealmString item) {
        // Only the wrapped string is shown; the rows have no click handling here.
        helper.setText(R.id.tv_enums, item.getString());
    }
}
