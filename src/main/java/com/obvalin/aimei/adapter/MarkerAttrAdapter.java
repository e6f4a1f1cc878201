/*
 * Renders key/value attribute rows, feeding each value through Html.fromHtml and choosing how
 * links become clickable from the value's shape.
 */
package com.obvalin.aimei.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvalin.R;
import com.obvalin.bean.Attr;

/**
 * 标签属性适配器
 */

public class MarkerAttrAdapter extends BaseQuickAdapter<Attr, BaseViewHolder> {


    public MarkerAttrAdapter() {
        super(R.layout.item_marker_attrs, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attr item) {
        helper.setText(R.id.tv_key, item.getKey());
        String value = item.getValue();
        // A missing value is shown as empty text instead of failing on replaceAll.
        if (value == null) {
            value = "";
        }
        // Html.fromHtml collapses raw line breaks, so newlines are turned into br tags to keep
        // them.
        value = value.replaceAll("\n", "<br>");
        // Values with an anchor tag keep their own HTML links, and LinkMovementMethod makes those
        // links respond to taps.
        if (value.contains("<a") && value.contains(">")) {
            helper.setText(R.id.tv_value, Html.fromHtml(value));
            ((TextView) helper.getView(R.id.tv_value)).setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            // A dot-free value of 7 to 11 characters, e.g. "12345678" (8 chars), gets Linkify.ALL,
            // which also links phone numbers and emails; "example.com" has a dot and takes the
            // else branch, where only web URLs are linked.
            if (value.length() >= 7 && value.length() <= 11 && value.contains(".") == false) {
                helper.setText(R.id.tv_value, Html.fromHtml(value));
                Linkify.addLinks(((TextView) helper.getView(R.id.tv_value)), Linkify.ALL);
            } else {
                helper.setText(R.id.tv_value, Html.fromHtml(value));
                Linkify.addLinks(((TextView) helper.getView(R.id.tv_value)), Linkify.WEB_URLS);
            }
        }
        // The scan view is hidden on every row.
        helper.setVisible(R.id.tv_scan,false);
    }

}
