/*
 * Shows attribute key/value rows. Values are rendered as HTML with newlines turned into `<br>`,
 * and link handling is chosen by content. Views are fetched through `BaseViewHolder.get` on
 * recycled or newly inflated rows.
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

public class RegionAttrsShowLvAdapter extends BaseAdapter {
    private Context context;
    ArrayList<Attr> regionAttrs = new ArrayList<>();
    private LayoutInflater inflater;
    TextView tv_key;
    TextView tv_value;

    public RegionAttrsShowLvAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setAttrs(ArrayList<Attr> attrs) {
        this.regionAttrs = attrs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regionAttrs.size();
    }

    @Override
    public Object getItem(int i) {
        return regionAttrs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_marker_attrs, null);
        }
        Attr regionAttr = regionAttrs.get(position);
        tv_key = BaseViewHolder.get(convertView, R.id.tv_key);
        tv_value = BaseViewHolder.get(convertView, R.id.tv_value);
        tv_key.setText(regionAttr.getKey());
        String value = regionAttr.getValue();
        // A null value is shown as empty text instead of failing on `replaceAll`.
        if (value == null) value = "";
        value = value.replaceAll("\n", "<br>");
        // Values containing anchor markup keep their own links, made tappable by
        // `LinkMovementMethod`.
        if (value.contains("<a") && value.contains(">")) {
            tv_value.setText(Html.fromHtml(value));
            tv_value.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (value.length() >= 7 && value.length() <= 11 && !value.contains(".")) {
            tv_value.setText(Html.fromHtml(value));
            Linkify.addLinks(tv_value, Linkify.ALL);
        } else {
            tv_value.setText(Html.fromHtml(value));
            // All other values only have web URLs turned into links.
            Linkify.addLinks(tv_value, Linkify.WEB_URLS);
        }
        return convertView;
    }
}
