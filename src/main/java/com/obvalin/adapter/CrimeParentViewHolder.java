package com.obvalin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.obvalin.R;

/**
 * Group row of the team/map list: the team's title, its VIP icon and its state (normal or frozen).
 * Tapping the row expands or collapses the team's maps.
 */
public class CrimeParentViewHolder extends ParentViewHolder {
    public TextView mCrimeTitleTextView;
    public ImageView iv_vip;
    public TextView tv_type;

    public CrimeParentViewHolder(View itemView) {
        super(itemView);
        mCrimeTitleTextView = (TextView) itemView.findViewById(R.id.parent_list_item_crime_title_text_view);
        iv_vip = (ImageView) itemView.findViewById(R.id.iv_vip);
        tv_type = (TextView) itemView.findViewById(R.id.tv_type);
    }
}
