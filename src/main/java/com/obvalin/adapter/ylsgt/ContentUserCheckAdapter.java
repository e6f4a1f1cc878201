/*
 * Single-choice list of contacts shown by name in the shared check-row layout, with the chosen row
 * tracked by its position.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ylsgt.Contact;

public class ContentUserCheckAdapter extends BaseQuickAdapter<Contact, BaseViewHolder> {
    Context context;
    /**
     * Starts at -1, so no contact is checked until setCheck is called.
     */
    int select = -1;

    public ContentUserCheckAdapter(Context context) {
        super(R.layout.item_content_check, null);
        this.context = context;
    }

    public void setCheck(int index) {
        this.select = index;
        // Redraws every row so the previously checked row loses its icon and the new one gains it;
        // with index 2, only the row at layout position 2 shows iv_check_true.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Contact contact) {
        if (select == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_check, R.drawable.iv_check_true);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.iv_check_false);
        }
        helper.setText(R.id.iv_content, contact.getContact_name());
    }
}
