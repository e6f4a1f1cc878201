package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.obvalin.R;

import java.util.ArrayList;

/**
 * Places around the chosen point: name and address per row, a tick on the selected one. The first
 * place is selected after each reset.
 */
public class MarkerAddrAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The caller's list itself: reset refills it, so the caller reads the same places by index.
     */
    private ArrayList<PoiInfo> poiInfos;
    private int selected = 0;

    public MarkerAddrAdapter(Context context, ArrayList<PoiInfo> poiInfos) {
        this.inflater = LayoutInflater.from(context);
        this.poiInfos = poiInfos;
    }

    /**
     * Replaces the places with the given ones and selects the first. Call notifyDataSetChanged
     * afterwards.
     */
    public void reset(ArrayList<PoiInfo> list) {
        poiInfos.clear();
        poiInfos.addAll(list);
        selected = 0;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return poiInfos == null ? 0 : poiInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_marker_addr, parent, false);
        }
        TextView tv_addr_name = BaseViewHolder.get(convertView, R.id.tv_addr_name);
        TextView tv_addr_info = BaseViewHolder.get(convertView, R.id.tv_addr_info);
        ImageView iv_addr_check = BaseViewHolder.get(convertView, R.id.iv_addr_check);

        PoiInfo poiInfo = poiInfos.get(position);
        tv_addr_name.setText(poiInfo.name);
        tv_addr_info.setText(poiInfo.address);
        iv_addr_check.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
