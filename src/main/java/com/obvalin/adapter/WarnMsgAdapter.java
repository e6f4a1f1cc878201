/*
 * Binds warning messages to item_warn_message. A null item is shown as a bottom loading row that
 * shows only the progress bar.
 */
package com.obvalin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.WarnMessage;

public class WarnMsgAdapter extends BaseQuickAdapter<WarnMessage, BaseViewHolder> {

    public WarnMsgAdapter() {
        super(R.layout.item_warn_message, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnMessage item) {

        // A null item stands for the loading row at the bottom
        if (item == null) {
            // Both visibilities are set in each branch, because a recycled row may have been in
            // the other state.
            helper.setVisible(R.id.rl_content, false);
            helper.setVisible(R.id.pb_bottom, true);
        } else {
            helper.setVisible(R.id.rl_content, true);
            helper.setVisible(R.id.pb_bottom, false);

            // setText returns the helper, which lets the second call chain.
            helper.setText(R.id.tv_name, item.getContent()).
                    setText(R.id.tv_time, item.getCreated_at());
        }
    }

}
