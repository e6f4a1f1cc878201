/*
 * Lists nearby points of interest with a single check mark. The context must implement
 * `ChooseLoactionView`. A tap marks that entry, records `checkPosition` and redraws, then has the
 * view center the map on the point's coordinates and show its address and name. Binding clears the
 * check flag on each entry bound at a position other than `checkPosition`, which is how an old
 * check is removed.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.ui.ChooseLoactionActivity;
import com.obvalin.uiview.ChooseLoactionView;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class PoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ChooseLoactionView chooseLoactionView;
    public Context context;
    ArrayList<ChooseLoactionActivity.PoiInfoCheck> poiInfos = new ArrayList<>();
    /**
     * -1 means no row has been tapped yet, so every bound entry has its flag cleared.
     */
    private int checkPosition=-1;

    public PoiAdapter(Context context) {
        this.context = context;
        // The cast throws `ClassCastException` unless the context implements `ChooseLoactionView`.
        this.chooseLoactionView=(ChooseLoactionView) context;
    }

    /**
     * `checkPosition` is kept when the list is replaced, so the entry at that index in the new
     * list is not cleared during bind.
     */
    public void setPoiInfos(ArrayList<ChooseLoactionActivity.PoiInfoCheck> poiInfos){
        this.poiInfos=poiInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return poiInfos.size();
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Example: tap row 3, then row 5; `notifyDataSetChanged` rebinds row 3, and because 3 no
        // longer equals `checkPosition` its flag is cleared here.
        if (position!=checkPosition){
            poiInfos.get(position).setCheck(false);
        }
        final ChooseLoactionActivity.PoiInfoCheck poiInfoCheck=poiInfos.get(position);
        ((ViewHolder) holder).tv_poiname.setText(poiInfoCheck.getPoiInfo().address+poiInfoCheck.getPoiInfo().name);
        if (poiInfoCheck.isCheck()){
            ((ViewHolder) holder).iv_check.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).iv_check.setVisibility(View.INVISIBLE);
        }

        // A new listener is made per bind to capture this position; the redraw after each tap
        // rebinds them.
        PoiAdapter.OnClick click=new PoiAdapter.OnClick(position);
        ((ViewHolder) holder).rl_content.setOnClickListener(click);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_content;
        TextView tv_poiname;
        ImageView iv_check;
        public ViewHolder(View view) {
            super(view);
            rl_content=(RelativeLayout)view.findViewById(R.id.rl_content);
            tv_poiname=(TextView)view.findViewById(R.id.tv_poiname);
            iv_check=(ImageView)view.findViewById(R.id.iv_check);
        }
    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Rapid repeat taps are dropped, as decided by `Util.isFastClick`.
            if (Util.isFastClick()) {
                return;
            }
            poiInfos.get(position).setCheck(true);
            checkPosition=position;
            // The redraw runs before the view calls, so the check mark moves even if those calls
            // fail.
            notifyDataSetChanged();
            chooseLoactionView.setMapToCenter(poiInfos.get(position).getPoiInfo().location.latitude
            ,poiInfos.get(position).getPoiInfo().location.longitude);
            chooseLoactionView.setAddress(poiInfos.get(position).getPoiInfo().address+poiInfos.get(position).getPoiInfo().name);
        }
    }
}
