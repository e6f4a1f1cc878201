/*
 * Presents RealmString options in the shared check-row layout as a single-choice list, keeping the
 * chosen row as one position index.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.util.RealmUtil.RealmString;

public class ContentRadioAdapter extends BaseQuickAdapter<RealmString, BaseViewHolder> {
    Context context;
    /**
     * Layout position of the chosen row; -1 matches no row, so nothing appears selected at first.
     */
    int select = -1;

    public ContentRadioAdapter(Context context) {
        super(R.layout.item_content_check, null);
        this.context = context;
    }

    /**
     * Only stores the index; rows show the new icon when the caller next refreshes the adapter,
     * for example with notifyDataSetChanged.
     */
    public void setSelect(int index) {
        this.select = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealmString contact) {
        if (select == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_check, R.drawable.iv_check_true);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.iv_check_false);
        }
        helper.setText(R.id.iv_content, contact.getString());
    }
}
