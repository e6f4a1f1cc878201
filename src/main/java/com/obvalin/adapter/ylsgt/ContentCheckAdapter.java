/*
 * Shows RealmStringCheck items as rows with a check icon and text, where each item carries its own
 * checked flag.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ylsgt.RealmStringCheck;

public class ContentCheckAdapter extends BaseQuickAdapter<RealmStringCheck, BaseViewHolder> {

    Context context;

    public ContentCheckAdapter(Context context) {
        super(R.layout.item_content_check, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealmStringCheck contact) {
        // Both branches set an icon because rows are recycled. The state comes from the item
        // rather than the row position, so changing an item's flag and refreshing that row is
        // enough to change its icon.
        if (contact.isCheck()) {
            helper.setImageResource(R.id.iv_check, R.drawable.iv_check_true);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.iv_check_false);
        }
        helper.setText(R.id.iv_content, contact.getRealmString().getString());
    }
}
