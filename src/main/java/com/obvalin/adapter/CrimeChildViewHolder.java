/*
 * Holds the views of one child row in the expandable list, looked up once from the inflated layout
 * so the adapter can fill avatar, title and update date without searching again.
 */
package com.obvalin.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.obvalin.R;
import com.obvalin.listener.MyItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

public class CrimeChildViewHolder extends ChildViewHolder {
    public  TextView mCrimeDateText;
    public SimpleDraweeView iv_head;
    public RelativeLayout rl_all;
    public TextView tv_data;
    public CrimeChildViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        // rl_all is the whole-row container; the adapter attaches the row's click handler to it.
        rl_all = (RelativeLayout) itemView.findViewById(R.id.rl_all);
        mCrimeDateText = (TextView) itemView.findViewById(R.id.child_list_item_crime_date_text_view);
        iv_head = (SimpleDraweeView) itemView.findViewById(R.id.iv_head);
        tv_data = (TextView) itemView.findViewById(R.id.tv_data);
    }
}
