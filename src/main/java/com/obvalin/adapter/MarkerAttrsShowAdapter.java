/*
 * Shows a marker's attributes as key and value rows, turning each value into rich text with
 * clickable links.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvalin.R;
import com.obvalin.bean.Attr;

public class MarkerAttrsShowAdapter
        extends BaseQuickAdapter<Attr, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public Context context;
    public MarkerAttrsShowAdapter(Context context) {
        super(R.layout.item_marker_attrs,null);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, Attr item) {
        TextView tv_value = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_key,item.getKey());
        // The tv_scan view is hidden on every row.
        helper.setVisible(R.id.tv_scan,false);
        String text = item.getValue()==null?"":item.getValue();
        // Newlines become <br> before Html.fromHtml, which would otherwise fold them into spaces.
        text = text.replaceAll("\n","<br>");
        // Anchor markup is kept clickable, a value of 7 to 11 characters with no dot gets all
        // Linkify patterns, and everything else only gets web URLs. Length is measured after the
        // <br> substitution, so "a\nb" counts as 6.
        if(text.contains("<a")&&text.contains(">")){
            //识别超链接
            tv_value.setText(Html.fromHtml(text));
            tv_value.setMovementMethod(LinkMovementMethod.getInstance());
        }else if(text.length()>=7&&text.length()<=11&&!text.contains(".")){
            //自动识别电话号码
            tv_value.setText(Html.fromHtml(text));
            Linkify.addLinks(tv_value, Linkify.ALL);
        }else {
            //识别网址
            tv_value.setText(Html.fromHtml(text));
            Linkify.addLinks(tv_value, Linkify.WEB_URLS);
        }
    }
}
