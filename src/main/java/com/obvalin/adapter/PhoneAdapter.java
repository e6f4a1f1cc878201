/*
 * Lists contact maps with a CheckBox per row. The checked state lives in one static map from
 * position to Boolean, shared by every instance. Each constructor clears that map and puts false
 * for each index of its own list, so building a second adapter resets the first one's ticks.
 * getView only reads the map. Rows keep a Holder in their tag, and callers can reach a row's
 * CheckBox through that Holder.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvalin.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Phone contacts with a tick box each. Each contact map holds "name" and "phone". The ticks live in
 * a static map keyed by list position, which the screen reads and changes; release() clears it.
 */
public class PhoneAdapter extends BaseAdapter {

    /**
     * Being static, the map outlives the adapter and its screen until release() runs or another
     * adapter is constructed.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private LayoutInflater inflater;
    private ArrayList<HashMap<String, String>> list;

    public PhoneAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<HashMap<String, String>>() : list;
        // 初始都不选
        isSelected.clear();
        // For 3 contacts the map becomes {0=false, 1=false, 2=false}.
        for (int i = 0; i < this.list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Returns the live map, not a copy. Changes written into it show on the next getView.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * After clearing, every row reads as unchecked because of the null check in getView.
     */
    public static void release() {
        isSelected.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The Holder is built only on first inflation and stored as the tag. Reused rows take it
        // back, so findViewById runs once per row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_phone, parent, false);
            holder = new Holder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.cb_phone = (CheckBox) convertView.findViewById(R.id.cb_phone);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        HashMap<String, String> people = list.get(position);
        holder.tv_name.setText(people.get("name"));
        holder.tv_phone.setText(people.get("phone"));
        // Positions missing from the map count as unchecked, for example after release() or for
        // contacts added after construction.
        Boolean checked = isSelected.get(position);
        // The check state is set on every bind, so a reused row does not keep the tick of the
        // contact it showed before.
        holder.cb_phone.setChecked(checked != null && checked);
        return convertView;
    }

    /**
     * Row views; the screen flips cb_phone itself when a row is tapped.
     */
    public static class Holder {
        public TextView tv_name;
        public TextView tv_phone;
        public CheckBox cb_phone;
    }
}
