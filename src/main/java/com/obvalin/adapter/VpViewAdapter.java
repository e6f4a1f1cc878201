package com.obvalin.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager over ready-made page views, one page per view of the list.
 */
public class VpViewAdapter extends PagerAdapter {

    private ArrayList<View> listView;

    public VpViewAdapter(ArrayList<View> listView) {
        this.listView = listView;
    }

    /**
     * Does not refresh by itself; call notifyDataSetChanged afterwards.
     */
    public void setListView(ArrayList<View> listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return listView.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = listView.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * A page whose view is no longer in the list is dropped; the others keep their new index.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = listView.indexOf(object);
        return index == -1 ? POSITION_NONE : index;
    }
}
