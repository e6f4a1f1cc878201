/*
 * Binds PersonMessage items to list rows showing body, date and up to two operation buttons,
 * reusing rows through a Holder stored as the view's tag. A message with actions but no status
 * gets the fixed agree and reject labels, each wired to a CusOperClick that gets this row's Holder
 * so it can rewrite the row when the reply arrives. Any message with a status shows that text in
 * the agree slot with no listener. Each branch resets visibility and listeners, because recycled
 * rows keep the previous item's state.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.PersonMessage;
import com.obvalin.listener.CusOperClick;

import java.util.ArrayList;

public class PersonMsgAdapter extends BaseAdapter {
    Context context;
    ArrayList<PersonMessage> pmsg;
    LayoutInflater inflater;

    public PersonMsgAdapter(Context context, ArrayList<PersonMessage> pmg) {
        this.context = context;
        this.pmsg = pmg;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return pmsg.size();
    }

    @Override
    public Object getItem(int i) {
        return pmsg.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // When convertView is passed in, its tag must be the Holder set at inflation here, so only
        // rows made by this method can come back.
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_person_msg, null);
            holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_oper_agree = (TextView) convertView.findViewById(R.id.tv_oper_agree);
            holder.tv_oper_reject = (TextView) convertView.findViewById(R.id.tv_oper_reject);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PersonMessage pm = pmsg.get(i);
        // A null item leaves a recycled row showing whatever it held before.
        if (pm != null) {
            if (pm.getActions() != null && pm.getActions().size() != 0) {
                holder.tv_info.setText(pm.getBody());
                holder.tv_date.setText(pm.getCreated_at());
                if (pm.getStatus() != null && !"".equals(pm.getStatus())) {
                    holder.tv_oper_agree.setVisibility(View.VISIBLE);
                    holder.tv_oper_agree.setText(pm.getStatus());
                    // Clearing the listener matters on recycled rows: otherwise a row that once
                    // held an actionable message would still send a request when its status text
                    // is tapped.
                    holder.tv_oper_agree.setOnClickListener(null);
                    holder.tv_oper_reject.setVisibility(View.GONE);
                } else {
                    holder.tv_oper_agree.setVisibility(View.VISIBLE);
                    holder.tv_oper_agree.setText("同意");
                    holder.tv_oper_agree.setOnClickListener(new CusOperClick(context, pm, holder));
                    holder.tv_oper_reject.setText("拒绝");
                    holder.tv_oper_reject.setVisibility(View.VISIBLE);
                    holder.tv_oper_reject.setOnClickListener(new CusOperClick(context, pm, holder));
                }
            } else {
                holder.tv_info.setText(pm.getBody());
                holder.tv_date.setText(pm.getCreated_at());
                holder.tv_oper_agree.setOnClickListener(null);
                holder.tv_oper_agree.setVisibility(View.GONE);
                holder.tv_oper_reject.setVisibility(View.GONE);
                if (pm.getStatus() != null && !"".equals(pm.getStatus())) {
                    holder.tv_oper_agree.setVisibility(View.VISIBLE);
                    holder.tv_oper_agree.setText(pm.getStatus());
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the four text views of one row; CusOperClick writes to them too, which is why the
     * fields are public.
     */
    public static class Holder {
        public TextView tv_info;
        public TextView tv_date;
        public TextView tv_oper_agree;
        public TextView tv_oper_reject;
    }

}
