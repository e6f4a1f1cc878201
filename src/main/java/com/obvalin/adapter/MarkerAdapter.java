/*
 * Feeds a ListView with one row per DMarker. getView inflates or recycles the item_marker layout,
 * caches its child views in a ViewHoler, and fills the row from the marker at that position. The
 * row's name comes from the marker attribute whose key matches uniform_marker_title, and a photo
 * icon appears when the marker has images. Each row has two click areas that start activities
 * carrying the marker: one opens RouteActivity_, the other brings BaseMapActivity forward with the
 * SHOW_SPEC_MARKER action. update swaps the backing list and redraws.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Attr;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.ui.RouteActivity_;

import java.util.ArrayList;

public class MarkerAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList<DMarker> dMarkers;
	/**
	 * Attribute key whose value becomes a row's displayed name; it is fixed for the adapter's
	 * lifetime.
	 */
	String uniform_marker_title;

	public MarkerAdapter(Context context, String uniform_marker_title,
			ArrayList<DMarker> markers) {
		super();
		this.context = context;
		this.dMarkers = markers;
		this.uniform_marker_title = uniform_marker_title;
		inflater = LayoutInflater.from(context);
	}

	public void update(ArrayList<DMarker> markers) {
		this.dMarkers = markers;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the view asks for no items until update supplies a
		// list.
		return dMarkers == null ? 0 : dMarkers.size();
	}

	@Override
	public Object getItem(int position) {
		return dMarkers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler holer;
		final DMarker dMarker = dMarkers.get(position);

		// Child lookups run only for a fresh row; recycled rows reuse the holder stored in their
		// tag.
		if (convertView == null) {
			holer = new ViewHoler();
			convertView = inflater.inflate(R.layout.item_marker, null);

			holer.tv_distance = (TextView) convertView
					.findViewById(R.id.tv_distance);
			holer.tv_marker_name = (TextView) convertView
					.findViewById(R.id.tv_marker_name);
			holer.ll_gotomap_parent = (LinearLayout) convertView
					.findViewById(R.id.ll_gotomap_parent);
			holer.ll_nav_parent = (LinearLayout) convertView
					.findViewById(R.id.ll_nav_parent);

			holer.item_marker_detail_parent = (LinearLayout) convertView
					.findViewById(R.id.item_marker_detail_parent);
			holer.item_marker_detail_parent.setTag(dMarker);

			convertView.setTag(holer);
		} else {
			holer = (ViewHoler) convertView.getTag();
		}

		// Both branches set the drawables because a recycled row would otherwise keep the icon of
		// the marker it showed before.
		if (dMarker.getImgs() != null && dMarker.getImgs().size() > 0) {
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.ic_photo);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());

			holer.tv_marker_name.setCompoundDrawables(null, null, drawable, null);
			holer.tv_marker_name.setCompoundDrawablePadding(20);
		} else {
			holer.tv_marker_name.setCompoundDrawables(null, null, null, null);
		}

		// Cleared first so that a marker with no matching key shows an empty name instead of
		// recycled text; if several attributes match, the last one wins.
		holer.tv_marker_name.setText("");
		for (Attr attr : dMarker.getMarker_attrs()) {
			if (attr != null) {
				try {
					String key = attr.getKey();
					if (key.equals(uniform_marker_title)) {
						holer.tv_marker_name.setText(attr.getValue());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		holer.ll_nav_parent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The extra key includes a trailing space, so the receiving activity must read
				// exactly "DMARKER ".
				intent.putExtra("DMARKER ", dMarker);
				intent.setClass(context, RouteActivity_.class);
				context.startActivity(intent);
			}
		});

		holer.ll_gotomap_parent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, BaseMapActivity.class);
				intent.setAction("SHOW_SPEC_MARKER");
				intent.putExtra("DMARKER ", dMarker);
				// CLEAR_TOP with SINGLE_TOP reuses an existing BaseMapActivity in the task and
				// delivers this intent to it, instead of stacking a new instance.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHoler {
		TextView tv_distance, tv_marker_name;
		ImageView iv_img;
		LinearLayout ll_nav_parent, ll_gotomap_parent;
		LinearLayout item_marker_detail_parent;

	}

}
