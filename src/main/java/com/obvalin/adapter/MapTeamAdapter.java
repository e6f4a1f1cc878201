/*
 * Lists organizations as team rows and lets the user pick one for a new map, with the host context
 * acting as a CreatemapView. Rows where the user's role is not 0 show a no-permission warning,
 * frozen organizations show a frozen label, and only the remaining rows are clickable. A click
 * sends the team's title and id to the view and lets the view update its team section and warning
 * state.
 */
package com.obvalin.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.Org;
import com.obvalin.uiview.CreatemapView;

import java.util.ArrayList;

public class MapTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    /**
     * Replaced in the constructor by the caller's list, so the caller and this adapter share one
     * list.
     */
    ArrayList<Org> orgs=new ArrayList<>();
    CreatemapView createmapView;
    public MapTeamAdapter(Context context,ArrayList<Org> orgs) {
        this.context = context;
        // The context must implement CreatemapView, otherwise this cast throws ClassCastException.
        this.createmapView=(CreatemapView)context;
        this.orgs=orgs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mapteam, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return orgs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OnClick listener = new OnClick(position);
        Org org = orgs.get(position);
        ((ViewHolder) holder).tv_teamname.setText(org.getTitle());
        ((ViewHolder) holder).lin_checkout.setOnClickListener(null);
        // The role check comes first, so an organization that is both restricted and frozen shows
        // the no-permission text. The listener is cleared before these branches because holders
        // are reused, and without that a blocked row could keep a listener from an earlier
        // selectable row.
        if (org.getRole() != 0) {
            ((ViewHolder) holder).tv_warn.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_warn.setText(context.getString(R.string.no_permission));
        } else if (org.is_frozen()) {
            ((ViewHolder) holder).tv_warn.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_warn.setText("冻结");
        }else {
            ((ViewHolder) holder).tv_warn.setVisibility(View.GONE);
            ((ViewHolder) holder).lin_checkout.setOnClickListener(listener);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_teamname;
        RelativeLayout lin_checkout;
        TextView tv_warn;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_teamname=(TextView)itemView.findViewById(R.id.tv_teamname);
            tv_warn=(TextView)itemView.findViewById(R.id.tv_warn);
            lin_checkout=(RelativeLayout)itemView.findViewById(R.id.lin_checkout);
        }
    }

    class OnClick implements View.OnClickListener{
        int position;
        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.lin_checkout:
                    // Reads the org again through the position captured at bind time.
                    createmapView.setTeamName(orgs.get(position).getTitle());
                    createmapView.setTeamOrgId(orgs.get(position).getId());
                    createmapView.controlTeamVisible();
                    // This listener is attached only to rows with role 0 that are not frozen, so
                    // clicks from this adapter always reach setWarn(false).
                    if (orgs.get(position).getRole() != 0 || orgs.get(position).is_frozen()) {
                        createmapView.setWarn(true);
                    } else {
                        createmapView.setWarn(false);
                    }
                    break;
            }
        }
    }
}
