/*
 * A ListView adapter for attribute rows. Plain entries show a key and a value, with the value
 * turned into HTML (newlines become <br>) and made linkable; entries flagged isPlaning instead
 * show a point number and title. setAttrs swaps in the list and refreshes the view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.Attr;

import java.util.ArrayList;

public class LineAttrsShowLvAdapter extends BaseAdapter {
	/**
	 * Replaced wholesale by setAttrs; the given list is used directly, not copied.
	 */
	ArrayList<Attr> lineAttrsEntities = new ArrayList<>();
	private Context context;
	private LayoutInflater inflater;

	/**
	 * These view fields hold the views of the row last bound and are reassigned on every getView
	 * call.
	 */
	private LinearLayout lin_attr;
	private RelativeLayout rl_point;
	TextView tv_key,tv_value,tv_count,tv_title; //点状图层   tv_count拐点序号    tv_title拐点title

	public LineAttrsShowLvAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setAttrs(ArrayList<Attr> lineAttrsEntities) {
		this.lineAttrsEntities = lineAttrsEntities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.lineAttrsEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.lineAttrsEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cView, ViewGroup parent) {
		// Reuses the recycled view when one is given and inflates a new row only otherwise.
		if (cView == null) {
            cView = inflater.inflate(R.layout.item_line_attrs, null);
		}
        Attr lAttrsEntity = lineAttrsEntities.get(position);
		lin_attr = (LinearLayout) BaseViewHolder.get(cView, R.id.lin_attr);
		rl_point = (RelativeLayout) BaseViewHolder.get(cView, R.id.rl_point);
		tv_key=(TextView) BaseViewHolder.get(cView, R.id.tv_key);
		tv_value=(TextView) BaseViewHolder.get(cView, R.id.tv_value);
		tv_count=(TextView) BaseViewHolder.get(cView, R.id.tv_count);
		tv_title=(TextView) BaseViewHolder.get(cView, R.id.tv_title);
		// Point rows show the key as the point's number and the value as its title, hiding the
		// key/value block.
		if(lAttrsEntity.isPlaning()){
			rl_point.setVisibility(View.VISIBLE);
			lin_attr.setVisibility(View.GONE);
			tv_count.setText(lAttrsEntity.getKey());
			tv_title.setText(lAttrsEntity.getValue());
		}else{
			rl_point.setVisibility(View.GONE);
			lin_attr.setVisibility(View.VISIBLE);
			tv_key.setText(lAttrsEntity.getKey());
			// A null value becomes an empty string so the replacement and length checks below
			// always work on a string.
			String modifiedValue = lAttrsEntity.getValue()==null?"":lAttrsEntity.getValue();
			String value = modifiedValue.replaceAll("\n", "<br>"); //替换分段字符串
			// A value containing both "<a" and ">" is treated as link markup; LinkMovementMethod
			// makes its anchors clickable.
			if (value.contains("<a")&&value.contains(">")) {
				tv_value.setText(Html.fromHtml(value));
				tv_value.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				// Length is measured after the <br> replacement. Values 7 to 11 long without a
				// dot, e.g. "1234567", get Linkify.ALL, which also links phone numbers; "3.14159"
				// has a dot and falls to the web-only branch.
				if (value.length() >= 7 && value.length() <= 11 && !value.contains(".")) {
					tv_value.setText(Html.fromHtml(value));
					Linkify.addLinks(tv_value, Linkify.ALL);//添加所有链接
				} else {
					// Other values get only web addresses linked.
					tv_value.setText(Html.fromHtml(value));
					Linkify.addLinks(tv_value, Linkify.WEB_URLS);//添加网址
				}
			}
		}
		return cView;
	}
}
