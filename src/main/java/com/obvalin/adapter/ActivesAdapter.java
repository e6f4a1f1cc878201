/*
 * Binds activity-feed Reply items into the item_actives row through the quick-adapter base class,
 * which calls convert once per visible row. A null entry in the data list is drawn as a bottom
 * progress indicator with the content area hidden, so the same list can carry a loading row at its
 * end.
 */
package com.obvalin.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Reply;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivesAdapter extends BaseQuickAdapter<Reply, BaseViewHolder> {

    Context context;

    public ActivesAdapter(Context context) {
        super(R.layout.item_actives, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Reply reply) {
        //item_actives
        if (reply != null) {
            // Each branch sets both visibilities because a recycled holder may still carry the
            // other state from its previous row.
            baseViewHolder.setVisible(R.id.rl_content, true);
            baseViewHolder.setVisible(R.id.pb_bottom, false);
            LoadImage.load(context, reply.getUser_avatar(), (CircleImageView) baseViewHolder.getView(R.id.iv_head));
            baseViewHolder.setText(R.id.tv_name, reply.getUser());
            baseViewHolder.setText(R.id.tv_update, reply.getUpdated_time());
            // The replyable title is inserted into the new_active format string resource, so the
            // wording comes from resources and not from code.
            baseViewHolder.setText(R.id.tv_feature, context.getResources().getString(R.string.new_active, reply.getReplyable_title()));
        } else {
            baseViewHolder.setVisible(R.id.rl_content, false);
            baseViewHolder.setVisible(R.id.pb_bottom, true);
        }
    }
}
