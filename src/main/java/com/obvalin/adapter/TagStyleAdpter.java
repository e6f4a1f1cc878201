/*
 * Shows five fixed style cards as a single-choice RecyclerView list, with the selected index held
 * in positionCheck. A tap on a card sets positionCheck, reports the index to the host
 * LayerTagStyleView and redraws every card so that exactly one appears checked. setPositionCheck
 * lets the host set the selection from outside.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.uiview.LayerTagStyleView;
import com.obvalin.util.Util;

public class TagStyleAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private LayerTagStyleView layerTagStyleView;
	private Context context;
	/**
	 * images and titles are parallel arrays, read by the same index. getItemCount counts images,
	 * so titles needs at least as many entries.
	 */
	private int[] images = {R.drawable.pic_shishang, R.drawable.pic_jianyue,
			R.drawable.pic_rouhe, R.drawable.pic_wenzhong, R.drawable.pic_qingxin};
	private String[] titles = {"默认", "简约系", "经典系", "稳重系", "清新系"};
	/**
	 * Index of the checked card. The default of 0 selects the first card.
	 */
	private int positionCheck = 0;

	public TagStyleAdpter(Context context) {
		this.context = context;
		// The Context must also implement LayerTagStyleView, or this cast throws
		// ClassCastException.
		layerTagStyleView = (LayerTagStyleView) context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tagstyle, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return images.length;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int image = images[position];
		String title = titles[position];

		// Each bind creates a listener that captures the position at bind time.
		OnClick onClick = new OnClick(position);

		ViewHolder myviewHolder = (ViewHolder) holder;
		myviewHolder.iv_type.setImageResource(image);
		myviewHolder.tv_title.setText(title);

		// The checked card gets the checked box, the highlighted background and the primary text
		// color. Every other card is reset explicitly, because recycled holders keep the look from
		// their last bind.
		if (positionCheck == position) {
			myviewHolder.cb_choice.setChecked(true);
			myviewHolder.rl_content.setBackgroundResource(R.drawable.bg_juxing_4_1);
			myviewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		} else {
			myviewHolder.cb_choice.setChecked(false);
			myviewHolder.rl_content.setBackgroundResource(R.drawable.bg_juxing_3_1);
			myviewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.blackr));
		}

		myviewHolder.rl_content.setOnClickListener(onClick);
	}

	public void setPositionCheck(int position) {
		// Index 5 is one past the last card and wraps to 0. Any other out-of-range value is stored
		// as is and matches no card, so nothing appears checked.
		if (position == 5)
			position = 0;
		this.positionCheck = position;
		notifyDataSetChanged();
	}


	class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout rl_content;
		ImageView iv_type;
		TextView tv_title;
		CheckBox cb_choice;

		public ViewHolder(View itemView) {
			super(itemView);
			rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
			iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
			tv_title = (TextView) itemView.findViewById(R.id.tv_title);
			cb_choice = (CheckBox) itemView.findViewById(R.id.cb_choice);
		}
	}

	class OnClick implements View.OnClickListener {
		int position;

		public OnClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Taps that Util.isFastClick flags are dropped.
			if (Util.isFastClick())
				return;
			int viewId = v.getId();
			if (viewId == R.id.rl_content) {
				// positionCheck is updated before notifyDataSetChanged so that the rebind draws
				// the new selection.
				positionCheck = position;
				layerTagStyleView.choiceStyle(position);
				notifyDataSetChanged();
			}
		}
	}
}
