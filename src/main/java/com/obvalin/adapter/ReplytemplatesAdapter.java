/*
 * Lists reply templates in a popup and shows a check on the row at `select`. The context must be a
 * `PublishDynamicView`. Tapping a row stores its index in `select`, redraws, passes the index to
 * `setTemplete`, then calls `dismissPup`. `select` starts at 0, so the first row is checked until
 * something else is chosen.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Replytemplate;
import com.obvalin.uiview.PublishDynamicView;
import com.obvalin.util.Util;

import io.realm.RealmList;

public class ReplytemplatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public int select = 0;

    public PublishDynamicView publishDynamicView;
    /**
     * Starts as an empty `RealmList`, so `getItemCount` is 0 before any templates are set.
     */
    public RealmList<Replytemplate> replytemplates = new RealmList<>();

    public ReplytemplatesAdapter(Context context) {
        this.context = context;
        this.publishDynamicView = (PublishDynamicView) context;
    }

    /**
     * A null argument is ignored and the previous list stays shown.
     */
    public void setTeplyTemplate(RealmList<Replytemplate> replytemplates) {
        if (replytemplates != null) {
            this.replytemplates = replytemplates;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Does not redraw; the new value shows on the next bind or notify.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replatemplate, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return replytemplates.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Replytemplate replytemplate = replytemplates.get(position);
        // A null template or name leaves the text unchanged, which on a recycled holder is the
        // previous row's text.
        if (replytemplate != null && replytemplate.getName() != null) {
            ((ViewHolder) holder).tv_template.setText(replytemplate.getName());
        }
        // Only the row whose position equals `select` shows the check; all others hide it with
        // `GONE`.
        if (select == position) {
            ((ViewHolder) holder).iv_check.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_check.setVisibility(View.GONE);
        }
        // A new listener per bind captures this position; the notify after each tap rebinds them.
        ReplytemplatesAdapter.OnClick click = new ReplytemplatesAdapter.OnClick(position);
        ((ReplytemplatesAdapter.ViewHolder) holder).rl_content.setOnClickListener(click);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_template;
        ImageView iv_check;
        RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            tv_template = (TextView) view.findViewById(R.id.tv_template);
            iv_check = (ImageView) view.findViewById(R.id.iv_check);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        }
    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (Util.isFastClick()) {
                return;
            }
            // Only `rl_content` is handled, the one view this listener is attached to.
            switch (view.getId()) {
                case R.id.rl_content:
                    // The selection is stored and drawn before the popup owner is told and the
                    // popup is closed.
                    select = position;
                    notifyDataSetChanged();
                    publishDynamicView.setTemplete(position);
                    publishDynamicView.dismissPup();
                    break;
            }
        }
    }
}
