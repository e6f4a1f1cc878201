/*
 * Supplies spinner rows of member nicknames. The row at `select` is coloured with the primary
 * colour and every other row with `gray19`. `setSelet` stores the index without redrawing.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.Member;

import java.util.ArrayList;

public class SpinnerNameAdapter extends BaseAdapter {
    private ArrayList<Member> members=new ArrayList<>();
    private Context context;
    /**
     * Starts at 0, so the first member is highlighted until `setSelet` is called.
     */
    private int select=0;

    public SpinnerNameAdapter(Context context) {
        this.context = context;
    }

    public void setMembers(ArrayList<Member> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void setSelet(int select){
        this.select=select;
    }
    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int i) {
        return members.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The `view` argument is ignored and a new row is inflated on every call.
        view = LayoutInflater.from(context).inflate(R.layout.spinner_name, null);
        if (view != null) {
            TextView tv_cont=(TextView)view.findViewById(R.id.tv_cont);
            tv_cont.setText(members.get(i).getNickname());
            // Example: with `select` 2, only the third row gets the primary colour.
            if (i==select) {
                tv_cont.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                tv_cont.setTextColor(context.getResources().getColor(R.color.gray19));
            }
        }
        return view;
    }
}
