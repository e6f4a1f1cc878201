/*
 * Shows punch records as a timeline, each row with the user's avatar, name and time, and connector
 * views above and below that are hidden at the ends of the list.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

public class PunchAdapter extends BaseQuickAdapter<Punch, BaseViewHolder> {

    Context context;

    public PunchAdapter(Context context) {
        super(R.layout.item_punch, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Punch punch) {
        // The single-item case is tested first because position 0 is then also the last position;
        // both connectors are hidden so a lone row has no dangling lines.
        if (helper.getLayoutPosition() == 0 && helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.v_top, true);
            helper.setGone(R.id.v_bottom, true);
        } else if(helper.getLayoutPosition() == 0){
            helper.setGone(R.id.v_top, true);
            helper.setGone(R.id.v_bottom, false);
        } else if(helper.getLayoutPosition() == getItemCount() - 1){
            helper.setGone(R.id.v_top, false);
            helper.setGone(R.id.v_bottom, true);
        }else{
            helper.setGone(R.id.v_top, false);
            helper.setGone(R.id.v_bottom, false);
        }
        // The avatar view is cast to CircleImageView, so the item_punch layout must use that type
        // for iv_head.
        LoadImage.load(context,punch.getUser_avatar(), (CircleImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, punch.getUser_name())
                .setText(R.id.tv_time, punch.getCreated_at());
    }
}
