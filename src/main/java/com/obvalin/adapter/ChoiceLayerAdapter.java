/*
 * Lists map layers with a checkmark on the currently selected one. A tapped row becomes the
 * selection, and its id and type are written to the shared LayerService singleton, so other code
 * reading that service sees the choice. The whole list then redraws so that only the new row shows
 * the check.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.service.ILayerService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.util.Util;

import io.realm.RealmList;

public class ChoiceLayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    /**
     * The adapter owns this list; setLays copies entries into it, so later changes to the caller's
     * list are not seen here.
     */
    RealmList<Layer> layers = new RealmList<>();
    /**
     * Starts at 0, so the first layer shows the check before any tap, whatever the service holds
     * as the current layer.
     */
    int selectPosition = 0;
    ILayerService layerService;

    public ChoiceLayerAdapter(Context context) {
        this.context = context;
        layerService = LayerService.getInstance();
    }

    /**
     * Replaces the contents without notifying the RecyclerView, so the rows only change on screen
     * when something else triggers a redraw.
     */
    public void setLays(RealmList<Layer> layers) {
        this.layers.clear();
        this.layers.addAll(layers);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_layer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return layers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Layer layer = layers.get(position);
        // A new listener is made on each bind and captures this row's position at bind time.
        OnClick onClick = new OnClick(position);
        ((ViewHolder) holder).rl_content.setOnClickListener(onClick);
        ((ViewHolder) holder).tv_layertitle.setText(layer.getTitle());
        // Only the row matching selectPosition shows the check, and every other row hides it,
        // since holders are reused.
        if (selectPosition == position) {
            ((ViewHolder) holder).iv_choice.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).iv_choice.setVisibility(View.GONE);
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_content;
        TextView tv_layertitle;
        ImageView iv_choice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_content = itemView.findViewById(R.id.rl_content);
            tv_layertitle = itemView.findViewById(R.id.tv_layertitle);
            iv_choice = itemView.findViewById(R.id.iv_choice);
        }

    }

    class OnClick implements View.OnClickListener {
        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Taps that come too soon after the previous one are dropped.
            if (Util.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_content:
                    // The selection is stored before the redraw so that onBindViewHolder moves the
                    // check to this row.
                    selectPosition = position;
                    Layer layer = layers.get(position);
                    layerService.setCurrentLayerId(layer.getId());
                    layerService.setCurrentLayerType(layer.getType());
                    // A full refresh is used because both the old and the new selected rows must
                    // be redrawn.
                    notifyDataSetChanged();
                    break;
            }
        }

    }
}
