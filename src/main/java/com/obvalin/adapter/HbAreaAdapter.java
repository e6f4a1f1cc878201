/*
 * Lists a set of map layers as tappable rows and reports the chosen one to the hosting
 * MapHaobanView. setMarkerLayers copies the given layers behind one placeholder entry, so row 0 is
 * an extra "all" row and row k shows input layer k-1. A tap calls setArea with a title and an id,
 * then setTiaoGone. The constructor casts its context, so the adapter must be built from a
 * MapHaobanView.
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
import com.obvalin.bean.Layer;
import com.obvalin.uiview.MapHaobanView;
import com.obvalin.util.Util;

import io.realm.RealmList;

public class HbAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * After setMarkerLayers, index 0 holds a blank Layer whose title and id are never read,
     * because position 0 is handled separately in binding and clicks.
     */
    RealmList<Layer> markerLayers=new RealmList<>();

    MapHaobanView mapHaobanView;
    public HbAreaAdapter(Context context) {
        this.context=context;
        mapHaobanView= (MapHaobanView) context;
    }

    /**
     * Clearing first keeps repeated calls from stacking rows; for example, passing 3 layers yields
     * 4 rows.
     */
    public void setMarkerLayers(RealmList<Layer> markerLayers) {
        this.markerLayers.clear();
        this.markerLayers.add(new Layer());
        this.markerLayers.addAll(markerLayers);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haoban_tiaojian, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return markerLayers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Row 0 shows a fixed label instead of the placeholder's title.
        if(position==0){
            ((ViewHolder)holder).item_content.setText("全部");
        }else {
            String title = markerLayers.get(position).getTitle();
            ((ViewHolder)holder).item_content.setText(title);
        }

        // A new listener per bind captures this row's position, and notifyDataSetChanged rebinds
        // every row, so the captured index follows the current list.
        OnClick onClick=new OnClick(position);
        ((ViewHolder)holder). rl_content.setOnClickListener(onClick);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView item_content;
        RelativeLayout rl_content;
        public ViewHolder(View itemView) {
            super(itemView);
            item_content=itemView.findViewById(R.id.item_content);
            rl_content=itemView.findViewById(R.id.rl_content);
        }
    }

    class OnClick implements View.OnClickListener {
        int position;
        public OnClick (int position) {
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // While Util.isFastClick() returns true, the tap is ignored.
            if (!Util.isFastClick()) {
                switch (v.getId()) {
                    case R.id.rl_content:
                        if (position==0){
                            // The "all" row sends the same localized string as both title and id.
                            mapHaobanView.setArea(context.getString(R.string.all),context.getString(R.string.all));
                        }else {
                            mapHaobanView.setArea(markerLayers.get(position).getTitle(),markerLayers.get(position).getId());
                        }
                        mapHaobanView.setTiaoGone();
                        break;
                }
            }
        }
    }

}
