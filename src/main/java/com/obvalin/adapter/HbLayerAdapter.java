/*
 * Shows the map's layers as rows, each with a type icon, a name and a show/hide status, and lets
 * the user pick a current layer or toggle a layer's visibility. Visibility is not kept in the
 * Layer objects but in SPUtils, under the key of layer type plus layer id; the value "hide" means
 * hidden and anything else means shown. Tapping a row body moves the highlighted selection and
 * pushes the layer's id and type into the LayerService singleton. Tapping the status area flips
 * the stored flag and broadcasts a LayerShowStatus on RxBusO. Both paths end in
 * notifyDataSetChanged, so every row rebinds from the new state.
 */
package com.obvalin.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.bean.rxmessage.LayerShowStatus;
import com.obvalin.service.ILayerService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Util;
import com.obvalin.widget.rxjava.RxBusO;

import io.realm.RealmList;

public class HbLayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Rows in display order; setLayerHolders replaces the contents, not the list object.
     */
    public RealmList<Layer> layerHolders = new RealmList<>();
    public Context context;

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * another is tapped, and setLayerHolders does not reset it.
     */
    public int selection=0;

    public HbLayerAdapter(Context context) {
       this.context=context;
    }

    /**
     * Besides refreshing the rows, this is where iLayerService gets its value, so it must run
     * before any row-body tap reaches OnClick.
     */
    public void setLayerHolders(RealmList<Layer> layerHolders) {
        this.layerHolders.clear();
        this.layerHolders.addAll(layerHolders);
        notifyDataSetChanged();

        iLayerService= LayerService.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layer_unmarker,parent, false);
        RecyclerView.ViewHolder vh = new Holder(view);
        return vh;
    }

    /**
     * Stays null until setLayerHolders runs.
     */
    public ILayerService iLayerService;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The layer type picks the icon pair and the SPUtils key prefix. Within each type, the
        // selected row uses the blue color and icons and other rows use the gray ones. Types
        // matching none of the three cases only get their name and listeners set here.
        Layer layerHolder = layerHolders.get(position);
        // One listener serves both the status area and the row body and branches on the clicked
        // view's id.
        OnClick click=new OnClick(position);
        switch (layerHolder.getType()) {
            case "marker_layer":
                if (selection == position) {
                    ((Holder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.bluep));
                    ((Holder) holder).iv_icon.setImageResource(R.drawable.ic_listoflayerm_selec);
                    // For example, a marker layer with id "7" reads the key "marker_layer7". Since
                    // "" is passed as the default, a layer that was never toggled shows as
                    // visible.
                    String visible_marker = (String) SPUtils.get("marker_layer" + layerHolder.getId(), "");
                    if(!"hide".equals(visible_marker)) {
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_show));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_open_eye_blue);
                    }else{
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_hide));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_close_eye_blue);
                    }
                } else {
                    ((Holder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.gray11));
                    ((Holder) holder).iv_icon.setImageResource(R.drawable.ic_listoflayerm_unselec);
                    String visible_marker = (String) SPUtils.get("marker_layer"+ layerHolder.getId(), "");
                    if(!"hide".equals(visible_marker)) {
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_show));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_open_eye);
                    }else{
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_hide));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_close_eye);
                    }
                }
                break;
            case "region_layer":
                // Same scheme as marker layers, with area icons and the "region_layer" key prefix.
                if (selection == position) {
                    ((Holder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.bluep));
                    ((Holder) holder).iv_icon.setImageResource(R.drawable.ic_layerlist_selected_area);
                    String visible_region = (String) SPUtils.get("region_layer" + layerHolder.getId(), "");
                    if(!"hide".equals(visible_region)) {
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_show));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_open_eye_blue);
                    }else{
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_hide));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_close_eye_blue);
                    }
                } else {
                    ((Holder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.gray11));
                    ((Holder) holder).iv_icon.setImageResource(R.drawable.ic_layerlist_default_area);
                    String visible_region = (String) SPUtils.get("region_layer"+ layerHolder.getId(), "");
                    if(!"hide".equals(visible_region)) {
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_show));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_open_eye);
                    }else{
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_hide));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_close_eye);
                    }
                }
                break;
            case "line_layer":
                // Same scheme again, with line icons and the "line_layer" key prefix.
                if (selection == position) {
                    ((Holder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.bluep));
                    ((Holder) holder).iv_icon.setImageResource(R.drawable.ic_layerlist_selected_line);
                    String visible_line = (String) SPUtils.get("line_layer" + layerHolder.getId(), "");
                    if(!"hide".equals(visible_line)) {
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_show));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_open_eye_blue);
                    }else{
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_hide));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_close_eye_blue);
                    }
                } else {
                    ((Holder) holder).tv_status.setTextColor(context.getResources().getColor(R.color.gray11));
                    ((Holder) holder).iv_icon.setImageResource(R.drawable.ic_layerlist_default_line);
                    String visible_line = (String) SPUtils.get("line_layer"+ layerHolder.getId(), "");
                    if(!"hide".equals(visible_line)) {
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_show));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_open_eye);
                    }else{
                        ((Holder) holder).tv_status.setText(context.getString(R.string.text_hide));
                        ((Holder) holder).iv_show_unmarker.setImageResource(R.drawable.ic_listoflayer_close_eye);
                    }
                }
                break;
        }

        ((Holder) holder).tv_name.setText(layerHolder.getTitle());

        ((Holder) holder).lin_status.setOnClickListener(click);
        ((Holder) holder).rl_unmarker.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return layerHolders.size();
    }

    /**
     * Holds the position captured at bind time. Every state change calls notifyDataSetChanged, so
     * listeners are rebuilt with current positions.
     */
    class OnClick implements View.OnClickListener{
        int position;
        public OnClick(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Selecting a row is not gated by Util.isFastClick, unlike the visibility toggle
                // below.
                case R.id.rl_unmarker:
                    // The selection is set before the refresh so the rebind highlights the tapped
                    // row.
                    selection=position;
                    notifyDataSetChanged();
                    // Tells the service which layer is current; id and type come from the same
                    // list entry.
                    iLayerService.setCurrentLayerId(layerHolders.get(position).getId());
                    iLayerService.setCurrentLayerType(layerHolders.get(position).getType());
                    break;
                case R.id.lin_status:
                    if (!Util.isFastClick()) {
                        String layerId = layerHolders.get(position).getId();
                        String layerType = layerHolders.get(position).getType();
                        hideLayer(layerId,layerType);
                    }
                    break;
            }
        }

    }

    /**
     * Toggles rather than only hiding: a stored "hide" becomes "show" and sends SHOWLAYER, and
     * anything else becomes "hide" and sends HIDELAYER. layerType must be non-null because equals
     * is called on it. An unknown type stores and sends nothing.
     */
    public void hideLayer(String layerId,String layerType){
        if (layerType.equals("marker_layer")){
            // The flag is written before the event is sent, so the stored state already matches
            // the event when it goes out.
            if(((String) SPUtils.get("marker_layer" + layerId, "")).equals("hide")){
                SPUtils.put("marker_layer" + layerId, "show");
                RxBusO.getRxBusSingleton().send(new LayerShowStatus(layerId,layerType,"SHOWLAYER"));
            }else {
                SPUtils.put("marker_layer" + layerId, "hide");
                RxBusO.getRxBusSingleton().send(new LayerShowStatus(layerId,layerType,"HIDELAYER"));
            }
        }else if(layerType.equals("region_layer")){
            if(((String) SPUtils.get("region_layer" + layerId, "")).equals("hide")){
                SPUtils.put("region_layer" + layerId, "show");
                RxBusO.getRxBusSingleton().send(new LayerShowStatus(layerId,layerType,"SHOWLAYER"));
            }else {
                SPUtils.put("region_layer" + layerId, "hide");
                RxBusO.getRxBusSingleton().send(new LayerShowStatus(layerId,layerType,"HIDELAYER"));
            }
        }else if(layerType.equals("line_layer")){
            if(((String) SPUtils.get("line_layer" + layerId, "")).equals("hide")){
                SPUtils.put("line_layer" + layerId, "show");
                RxBusO.getRxBusSingleton().send(new LayerShowStatus(layerId,layerType,"SHOWLAYER"));
            }else {
                SPUtils.put("line_layer" + layerId, "hide");
                RxBusO.getRxBusSingleton().send(new LayerShowStatus(layerId,layerType,"HIDELAYER"));
            }
        }
        // Rebinds all rows so the status text and eye icons read the updated flags; this runs even
        // when the type matched no branch.
        notifyDataSetChanged();
    }

    /**
     * Views of one row, looked up once per inflated item.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ImageView iv_check;
        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_status;
        public LinearLayout lin_status;
        public ImageView iv_show_unmarker;
        public RelativeLayout rl_unmarker;
        public Holder(View v) {
            super(v);
            iv_check = (ImageView) v.findViewById(R.id.iv_check);
            iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_status = (TextView) v.findViewById(R.id.tv_status);
            lin_status = (LinearLayout) v.findViewById(R.id.lin_status);
            iv_show_unmarker = (ImageView) v.findViewById(R.id.iv_show_unmarker);
            rl_unmarker = (RelativeLayout) v.findViewById(R.id.rl_unmarker);
            // Hidden once here and never changed in onBindViewHolder, so it stays hidden on
            // recycled rows too.
            iv_check.setVisibility(View.GONE);
        }
    }
}
