/*
 * Feeds a BaseAdapter list with key/value attributes, one row per Attr. The value text is turned
 * into HTML so line breaks survive, and links in it become tappable either through embedded anchor
 * tags or through Linkify. setAttrs swaps the backing list and triggers a redraw.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.Attr;

import java.util.ArrayList;

public class HbMarkerAttrsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    ArrayList<Attr> marker_attrs=new ArrayList<>();
    /**
     * Shared by all rows; each getView call repoints them to the row being bound.
     */
    TextView tv_key;
    TextView tv_value;

    public HbMarkerAttrsAdapter(Context context) {
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    public void setAttrs(ArrayList<Attr> marker_attrs) {
        // Keeps the caller's list itself rather than a copy, so later changes to it appear the
        // next time getView runs.
        this.marker_attrs = marker_attrs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return marker_attrs.size();
    }

    @Override
    public Object getItem(int position) {
        return marker_attrs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses convertView; only a fresh row is inflated, with no parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hb_marker_attrs, null);
        }
        Attr markerAttr = marker_attrs.get(position);
        tv_key = BaseViewHolder.get(convertView,R.id.tv_key);
        tv_value = BaseViewHolder.get(convertView,R.id.tv_value);

        tv_key.setText(markerAttr.getKey());
        String sText=markerAttr.getValue();
        // A null value is shown as empty text.
        if (sText==null){
            sText="";
        }
        // Html.fromHtml treats raw newlines as whitespace, so they become <br> to keep line
        // breaks.
        sText=sText.replaceAll("\n","<br>");

        // Text containing an anchor tag is rendered as HTML with clickable links; other text is
        // linked by Linkify instead.
        if(sText.contains("<a")&&sText.contains(">")){
            tv_value.setText(Html.fromHtml(sText));
            tv_value.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            // Only an attribute with exactly this key gets every Linkify pattern, phone numbers
            // and email addresses included; all others link web URLs only.
            if (markerAttr.getKey() != null && markerAttr.getKey().equals("电话")) {
                tv_value.setText(Html.fromHtml(sText));
                Linkify.addLinks(tv_value, Linkify.ALL);
            } else {
                tv_value.setText(Html.fromHtml(sText));
                Linkify.addLinks(tv_value, Linkify.WEB_URLS);
            }

        }
        return convertView;
    }
}
