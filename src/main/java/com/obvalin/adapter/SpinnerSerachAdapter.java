/*
 * Supplies spinner rows from a string-array resource that is loaded once in the constructor. The
 * row whose index equals the value passed to setSelet is drawn in the primary color, and every
 * other row is drawn in gray. getView inflates a new row on each call and does not reuse
 * convertView.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalin.R;

public class SpinnerSerachAdapter extends BaseAdapter {
    private Context context;
    private String[] status;
    /**
     * Index of the highlighted row. It defaults to the first entry, and changing it affects only
     * rows drawn after the change.
     */
    private int select = 0;


    public SpinnerSerachAdapter(Context context) {
        this.context = context;
        status = context.getResources().getStringArray(R.array.distances);
    }

    public void setSelet(int select) {
        this.select = select;
    }

    @Override
    public int getCount() {
        return status.length;
    }

    @Override
    public Object getItem(int position) {
        return status[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent gives a fresh view on every call, so a recycled convertView
        // is never reused.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner, null);
        if (view != null) {
            TextView textView = view.findViewById(R.id.tv_cont);
            textView.setText(status[position]);

            // For example, with select = 2 only the third entry gets the primary color.
            if (position == select) {
                textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.gray19));
            }
        }
        return view;
    }
}
