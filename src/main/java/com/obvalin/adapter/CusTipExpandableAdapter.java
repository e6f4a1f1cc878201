/*
 * Feeds an expandable help list from two parallel string lists, using title_list for the groups
 * and child_list for the text under them. Group count comes from title_list alone, and every group
 * reports exactly one child. getChildView shows child_list.get(groupPosition), so the two lists
 * line up by index. Rows are inflated once and then reused, and BaseViewHolder caches each row's
 * TextView in the row tag.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obvalin.R;

import java.util.ArrayList;

/**
 * Help list: each title is a group whose single child is the text at the same index of the child
 * list.
 */
public class CusTipExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> title_list;
    private ArrayList<String> child_list;

    /**
     * Both lists are kept by reference, so the caller's later edits show up after
     * notifyDataSetChanged.
     */
    public CusTipExpandableAdapter(Context context, ArrayList<String> title_list, ArrayList<String> child_list) {
        this.inflater = LayoutInflater.from(context);
        this.title_list = title_list;
        this.child_list = child_list;
    }

    @Override
    public int getGroupCount() {
        return title_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Because every group has one child, child_list needs at least as many entries as
        // title_list. Otherwise, expanding a group past its end throws IndexOutOfBoundsException.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return title_list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored and the lookup uses the group, so group 2 shows
        // child_list.get(2).
        return child_list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids only need to be unique within a group, and the only child always has position
        // 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay valid only while the order of the lists does not change
        // between refreshes.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse. A reused row already has the title
        // layout and its cached TextView.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tip_title, parent, false);
        }
        TextView tv_tip_title = BaseViewHolder.get(convertView, R.id.tv_tip_title);
        tv_tip_title.setText(title_list.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tip_child, parent, false);
        }
        TextView tv_tip_child = BaseViewHolder.get(convertView, R.id.tv_tip_child);
        tv_tip_child.setText(child_list.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so tapping the help text fires no child-click callback.
        return false;
    }
}
