/*
 * Shows each Attr as a list row with its key and its value rendered as HTML with clickable links.
 * For two specific keys under one template, the row also gets a scan button that asks for camera
 * permission and then opens ScanActivity. The caller builds the adapter with an Activity context
 * and fills it through setAttrs. setTemplate must be called before rows are bound, because convert
 * reads the template at bind time. The click handlers read mid and markerId only when the
 * permission result arrives, so values passed to setIdNeed after binding still apply.
 */
package com.obvalin.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.ui.ScanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MarkerAttrsAdapter extends BaseQuickAdapter<Attr, BaseViewHolder> {

    private Context context;
    /**
     * Empty defaults mean the scan extras are never null, even if setIdNeed was never called.
     */
    private String mid = "";
    private String markerId = "";
    /**
     * With the empty default, no row shows a scan button until setTemplate supplies the matching
     * name.
     */
    private String template = "";

    public MarkerAttrsAdapter(Context context) {
        // No data is passed at construction, so the list stays empty until setAttrs replaces it.
        super(R.layout.item_marker_attrs, null);
        this.context = context;
    }

    public void setAttrs(ArrayList<Attr> marker_attrs) {
        setNewData(marker_attrs);
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Only mid and markerId are stored, and both are copied into the ScanActivity intent.
     */
    public void setIdNeed(String mid, String layerId, String markerId) {
        this.mid = mid;
        this.markerId = markerId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attr markerAttr) {
        helper.setText(R.id.tv_key, markerAttr.getKey());
        TextView tv_scan = helper.getView(R.id.tv_scan);
        TextView tv_value = helper.getView(R.id.tv_value);
        String sText = markerAttr.getValue();
        // A null value is bound as an empty row value instead of failing in replaceAll.
        if (sText == null) {
            sText = "";
        }
        // HTML rendering collapses raw newlines, so "a\nb" becomes "a<br>b" to keep the line break
        // visible.
        sText = sText.replaceAll("\n", "<br>");
        // A value holding an anchor tag keeps its own links, and LinkMovementMethod makes them
        // respond to taps.
        if (sText.contains("<a") && sText.contains(">")) {
            tv_value.setText(Html.fromHtml(sText));
            tv_value.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Short values without dots may be phone numbers, so link all kinds
            if (sText.length() >= 7 && sText.length() <= 11 && !sText.contains(".")) {
                tv_value.setText(Html.fromHtml(sText));
                Linkify.addLinks(tv_value, Linkify.ALL);
            } else {
                // Longer values, shorter values and dotted values such as "3.14159" only get web
                // URLs linked, so numbers are not turned into phone links.
                tv_value.setText(Html.fromHtml(sText));
                Linkify.addLinks(tv_value, Linkify.WEB_URLS);
            }
        }
        // The scan button appears only when the key equals the code_nei or code_wai string and the
        // template matches.
        if (markerAttr.getKey().equals(context.getString(R.string.code_nei)) && template != null && template.equals("zhongyitietong")
                ) {
            tv_scan.setVisibility(View.VISIBLE);
            tv_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast fails unless the adapter was constructed with an Activity.
                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // If the permission is denied, nothing happens and no message
                                    // is shown.
                                    if (aBoolean) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, ScanActivity.class);
                                        intent.putExtra("mid", mid);
                                        intent.putExtra("MARKER_ID", markerId);
                                        intent.putExtra("ATTRID", markerAttr.getId());
                                        // The attribute key, not its value, is sent under the
                                        // VALUE extra.
                                        intent.putExtra("VALUE", markerAttr.getKey());
                                        context.startActivity(intent);
                                    }
                                }
                            });
                }
            });
        } else if (markerAttr.getKey().equals(context.getString(R.string.code_wai)) && template != null && template.equals("zhongyitietong")
                ) {
            tv_scan.setVisibility(View.VISIBLE);
            tv_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, ScanActivity.class);
                                        intent.putExtra("mid", mid);
                                        intent.putExtra("MARKER_ID", markerId);
                                        intent.putExtra("ATTRID", markerAttr.getId());
                                        intent.putExtra("VALUE", markerAttr.getKey());
                                        context.startActivity(intent);
                                    }
                                }
                            });
                }
            });
        } else {
            // Rows are recycled, so the button must be hidden explicitly or a reused row would
            // keep a previous row's visible button and listener.
            tv_scan.setVisibility(View.GONE);
        }
    }
}
