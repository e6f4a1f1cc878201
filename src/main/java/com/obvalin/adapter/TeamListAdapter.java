/*
 * Lists Org entries, showing each one's title and member count. setOrgs replaces the adapter's own
 * list and refreshes the view. A tap on a row passes that Org to the host TeamListView, which is
 * the Context cast in the constructor.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Org;
import com.obvalin.uiview.TeamListView;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class TeamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * The adapter owns this list. setOrgs copies the caller's elements into it, so the two lists
	 * stay separate while the Org objects are shared.
	 */
	private ArrayList<Org> orgs = new ArrayList<Org>();
	private TeamListView teamListView;

	public TeamListAdapter(Context context) {
		this.context = context;
		// The Context must implement TeamListView, or this cast throws ClassCastException.
		teamListView = (TeamListView) context;
	}

	public void setOrgs(ArrayList<Org> orgs) {
		// The list is cleared before addAll. A null argument makes addAll throw after the old
		// entries are already gone.
		this.orgs.clear();
		this.orgs.addAll(orgs);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listteam, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return orgs.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The position is captured at bind time. setOrgs always notifies, so each row's position
		// is refreshed after a replace.
		OnClick onClick = new OnClick(position);
		Org org = orgs.get(position);

		ViewHolder myviewHolder = (ViewHolder) holder;
		myviewHolder.tv_team_name.setText(org.getTitle());
		// The count is joined directly with the how_number string. For example, members_count 12
		// gives "12" followed by that string.
		myviewHolder.tv_team_number.setText(org.getMembers_count() + context.getString(R.string.how_number));
		myviewHolder.rl_content.setOnClickListener(onClick);
	}


	class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_team_number, tv_team_name;
		RelativeLayout rl_content;

		public ViewHolder(View itemView) {
			super(itemView);
			tv_team_name = (TextView) itemView.findViewById(R.id.tv_team_name);
			tv_team_number = (TextView) itemView.findViewById(R.id.tv_team_number);
			rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
		}
	}

	class OnClick implements View.OnClickListener {
		int position;

		public OnClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (Util.isFastClick()) return;
			int viewId = v.getId();
			if (viewId == R.id.rl_content) {
				// The Org is looked up from the current list at tap time, using the position
				// captured at bind time.
				teamListView.getSingleOrg(orgs.get(position));
			}
		}
	}
}
