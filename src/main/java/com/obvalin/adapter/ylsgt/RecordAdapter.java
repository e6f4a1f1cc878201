/*
 * Plain RecyclerView adapter that lists ReplyList records, each showing a number, date, contact
 * and customer status, and hands row clicks to the YlsgtView screen that created it. setmDataset
 * replaces the list and redraws it; onBindViewHolder fills a recycled ViewHolder and attaches the
 * click handler.
 */
package com.obvalin.adapter.ylsgt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.ylsgt.ReplyList;
import com.obvalin.uiview.YlsgtView;

import java.util.ArrayList;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    private Context context;

    public RecordAdapter(Context context) {
        this.context = context;
        // The context is cast to YlsgtView, so the adapter must be built with a context that
        // implements that type; any other context throws ClassCastException here.
        ylsgtView = (YlsgtView) context;
    }

    YlsgtView ylsgtView;
    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private ArrayList<ReplyList> replyLists = new ArrayList<>();

    public void setmDataset(ArrayList<ReplyList> replyLists) {
        // The given list is kept by reference rather than copied, and every row is redrawn.
        this.replyLists = replyLists;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record_info, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the click listener below captures this row's record; each bind
        // replaces the row's listener, so a recycled row reports the record it now shows.
        final ReplyList replyList = replyLists.get(position);
        holder.tv_num.setText(replyList.getNumber());
        holder.tv_data.setText(replyList.getDate());
        holder.tv_user.setText("联系人：" + replyList.getContact());
        holder.tv_status.setText("客户状态：" + replyList.getCustomer_name());
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ylsgtView.onClick(replyList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return replyLists.size();
    }

    /**
     * Looks up the five views once per inflated row, so binding only sets text and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_content;
        public TextView tv_num;
        public TextView tv_data;
        public TextView tv_user;
        public TextView tv_status;


        public ViewHolder(View v) {
            super(v);
            rl_content = v.findViewById(R.id.rl_content);
            tv_num = v.findViewById(R.id.tv_num);
            tv_data = v.findViewById(R.id.tv_data);
            tv_user = v.findViewById(R.id.tv_user);
            tv_status = v.findViewById(R.id.tv_status);
        }
    }
}
