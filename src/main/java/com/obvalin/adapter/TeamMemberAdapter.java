/*
 * Shows the members of a single Org passed in at construction. Both the item count and each row
 * are read live from org.getMembers(), so changes to that list show after the adapter is notified.
 * Each row shows the nickname, a role label and an avatar loaded through LoadImage.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Member;
import com.obvalin.bean.Org;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;

	/**
	 * Must be non-null with a non-null member list, since getItemCount calls getMembers().size()
	 * directly.
	 */
	private Org org;

	public TeamMemberAdapter(Context context,Org org) {
		this.context = context;
		this.org = org;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teammember, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return org.getMembers().size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Member member = org.getMembers().get(position);
		ViewHolder myviewHolder = (ViewHolder) holder;
		myviewHolder.tv_name.setText(member.getNickname());

		// Only role 0 gets the manager label. Any other value, for example 1 or 2, gets the member
		// label.
		if (member.getRole() == 0){
			myviewHolder.tv_type.setText(context.getString(R.string.manager));
		}else
			myviewHolder.tv_type.setText(context.getString(R.string.member));

		// The avatar loads into the circular image view of this row.
		LoadImage.load(context,member.getAvatar(),myviewHolder.iv_head);
	}


	class ViewHolder extends RecyclerView.ViewHolder {
		CircleImageView iv_head;
		TextView tv_name, tv_type;

		public ViewHolder(View itemView) {
			super(itemView);
			iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
			tv_name = (TextView) itemView.findViewById(R.id.tv_name);
			tv_type = (TextView) itemView.findViewById(R.id.tv_type);
		}
	}
}
