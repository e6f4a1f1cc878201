package com.obvalin.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Row view holder for list adapters: finds a child of the row once and keeps it in a SparseArray
 * stored as the row's tag, so a recycled row does not search its views again.
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
