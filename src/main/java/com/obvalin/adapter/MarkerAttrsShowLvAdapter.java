/*
 * Shows a read-only ListView of Attr key/value pairs. Each value is rendered as HTML with
 * clickable links. For two particular keys under one template, the row also shows a scan button
 * that opens ScanActivity. Callers supply rows with setAttrs and should call setTemplate and
 * setIdNeed before rows are bound: getView reads template, and the click handlers read mid and
 * markerId when tapped. The TextView fields are shared by all rows and hold whichever row was
 * bound last.
 */
package com.obvalin.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.obvalin.ui.ScanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MarkerAttrsShowLvAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 before setAttrs. setAttrs keeps the caller's list
     * reference rather than copying it.
     */
    ArrayList<Attr> marker_attrs = new ArrayList<>();
    /**
     * Reassigned on every getView call, so these only refer to the current row while it is being
     * bound.
     */
    TextView tv_key, tv_scan, tv_value;
    private String mid = "";
    private String markerId = "";
    private String template = "";

    public MarkerAttrsShowLvAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    //更新数据
    public void setAttrs(final ArrayList<Attr> marker_attrs) {
        this.marker_attrs = marker_attrs;
        notifyDataSetChanged();
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Only mid and markerId are kept; layerId is accepted but not stored.
     */
    public void setIdNeed(String mid, String layerId, String markerId) {
        this.mid = mid;
        this.markerId = markerId;
    }

    @Override
    public int getCount() {
        return marker_attrs.size();
    }

    @Override
    public Object getItem(int i) {
        return marker_attrs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused as is; inflation only happens when the ListView has none
        // to offer.
        if (null == view) {
            view = inflater.inflate(R.layout.item_marker_attrs, null);
        }
        final Attr markerAttr = marker_attrs.get(i);

        tv_key = (TextView) BaseViewHolder.get(view, R.id.tv_key);
        tv_scan = (TextView) BaseViewHolder.get(view, R.id.tv_scan);
        tv_value = (TextView) BaseViewHolder.get(view, R.id.tv_value);

        tv_key.setText(markerAttr.getKey());
        String txt = markerAttr.getValue();
        // A null value is turned into an empty string so that replaceAll and contains below cannot
        // throw.
        if (txt == null) {
            txt = "";
        }
        // Newlines become <br> because Html.fromHtml treats plain newlines as ordinary whitespace,
        // which would join lines together.
        txt = txt.replaceAll("\n", "<br>");
        // Text that contains an anchor tag is rendered as HTML, and LinkMovementMethod makes its
        // links respond to taps.
        if (txt.contains("<a") && txt.contains(">")) {
            tv_value.setText(Html.fromHtml(txt));
            tv_value.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Short values with no dot get Linkify.ALL, so phone numbers and similar patterns are
            // also linked. For example, "1234567" (7 characters) takes this branch, while
            // "12345.67" contains a dot and gets only web URLs.
            if (txt.length() >= 7 && txt.length() <= 11 && !txt.contains(".")) {
                tv_value.setText(Html.fromHtml(txt));
                Linkify.addLinks(tv_value, Linkify.ALL);
            } else {
                tv_value.setText(Html.fromHtml(txt));
                Linkify.addLinks(tv_value, Linkify.WEB_URLS);
            }
        }
        // The scan button appears only when the key matches the code_nei string resource and
        // template equals that exact name; a null template falls through to GONE.
        if (markerAttr.getKey().equals(context.getString(R.string.code_nei)) && template != null && template.equals("zhongyitietong")) {
            tv_scan.setVisibility(View.VISIBLE);
            tv_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //enable camera permission and switch
                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // If permission is refused nothing happens; only a grant opens
                            // ScanActivity with the ids for this marker and attribute.
                            if (granted) {
                                Intent goCode = new Intent();
                                goCode.setClass(context, ScanActivity.class);
                                goCode.putExtra("mid", mid);
                                goCode.putExtra("MARKER_ID", markerId);
                                goCode.putExtra("ATTRID", markerAttr.getId());
                                goCode.putExtra("VALUE", markerAttr.getKey());
                                context.startActivity(goCode);
                            }
                        }
                    });
                }
            });
        } else if (markerAttr.getKey().equals(context.getString(R.string.code_wai)) && template != null && template.equals("zhongyitietong")) {
            tv_scan.setVisibility(View.VISIBLE);
            tv_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //enable camera permission and switch
                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                Intent goCode = new Intent();
                                goCode.setClass(context, ScanActivity.class);
                                goCode.putExtra("mid", mid);
                                goCode.putExtra("MARKER_ID", markerId);
                                goCode.putExtra("ATTRID", markerAttr.getId());
                                goCode.putExtra("VALUE", markerAttr.getKey());
                                context.startActivity(goCode);
                            }
                        }
                    });
                }
            });
        } else {
            // Explicitly hiding the button is needed because a recycled row may have been made
            // visible for a scan key earlier.
            tv_scan.setVisibility(View.GONE);
        }
        return view;
    }
}
