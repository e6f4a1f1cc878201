/*
 * Backs a list of key/value rows where each value is an editable field, and writes edits straight
 * into the MarkerAttr list that getMarker_attrs returns. getView binds a row's key and value,
 * swaps the row's TextWatcher for one tied to the current position, and installs a focus listener
 * that tries to keep focus on the row being edited. setAttrs replaces the list and redraws.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.MarkerAttr;

import java.util.ArrayList;

public class MarkerAttrsEditLvAdapter extends BaseAdapter {

	ArrayList<MarkerAttr> marker_attrs = new ArrayList<MarkerAttr>();
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Position of the row that holds focus, or -1 when none does; all rows' focus listeners share
	 * it.
	 */
	private int lastFocussedPosition = -1;
	private Handler handler = new Handler();
	TextView tv_key;
	EditText ed_value;

	public MarkerAttrsEditLvAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public void setAttrs(ArrayList<MarkerAttr> marker_attrs) {
		this.marker_attrs = marker_attrs;
		MarkerAttrsEditLvAdapter.this.notifyDataSetChanged();
	}

	public ArrayList<MarkerAttr> getMarker_attrs() {
		return marker_attrs;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_marker_attrsedit, null);
		}
		final MarkerAttr markerAttr = marker_attrs.get(position);
		tv_key = (TextView) BaseViewHolder.get(convertView, R.id.tv_key);
		ed_value = (EditText) BaseViewHolder.get(convertView, R.id.ed_value);

		ed_value
				.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(final View v, boolean hasFocus) {
						// On gaining focus, focus is requested again 200 ms later if no row was
						// recorded or this same row was. For example, row 3 gains focus while the
						// field is -1, so the field becomes 3 and row 3 refocuses; a later
						// callback from row 5 then does nothing.
						if (hasFocus) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (lastFocussedPosition == -1) {
										lastFocussedPosition = position;
										v.requestFocus();
									} else if (lastFocussedPosition == position) {
										lastFocussedPosition = position;
										v.requestFocus();
									}
								}
							}, 200);
						} else {
							lastFocussedPosition = -1;
						}
					}
				});

		// A recycled row still carries the watcher of its previous position
		Object oldWatcher = ed_value.getTag();
		// Removing the old watcher stops edits in this row from being written into the attribute
		// at the earlier position.
		if (oldWatcher instanceof TextWatcher) {
			ed_value.removeTextChangedListener((TextWatcher) oldWatcher);
		}

		TextWatcher watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				marker_attrs.get(position).setValue(s.toString());
			}
		};

		tv_key.setText(markerAttr.getKey());
		// The text is set before the new watcher is added, so filling the field does not write the
		// value back through that watcher.
		ed_value.setText(markerAttr.getValue());
		ed_value.addTextChangedListener(watcher);
		ed_value.setTag(watcher);
		return convertView;
	}

}
