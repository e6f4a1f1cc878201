/*
 * Lists layers with their title, a type icon and a nested 7-column grid of cooperating members.
 * Slot 0 of each grid is a null entry used as an add button. Tapping it asks the host
 * MapMemberLayerListView to add a member to that layer; tapping any other slot asks it to delete
 * that member. The Context must implement MapMemberLayerListView, as the constructor casts it.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;
import com.obvalin.uiview.MapMemberLayerListView;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class PersonLayerAdapter extends BaseQuickAdapter<Layer, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public Context context;
    public MapMemberLayerListView mapMemberLayerListView;

    public PersonLayerAdapter(Context context) {
        super(R.layout.item_layers, null);
        this.context = context;
        // Throws ClassCastException unless the Context implements MapMemberLayerListView.
        mapMemberLayerListView = (MapMemberLayerListView) context;

    }


    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.viewholder.BaseViewHolder baseViewHolder, Layer layer) {
        baseViewHolder.setText(R.id.tv_layer_name, layer.getTitle());
        // getType must be non-null; any type other than marker_layer or line_layer gets the area
        // icon.
        if (layer.getType().equals("marker_layer")) {
            baseViewHolder.setImageResource(R.id.im_layertype, R.drawable.ic_listoflayerm_selec);
        } else if (layer.getType().equals("line_layer")) {
            baseViewHolder.setImageResource(R.id.im_layertype, R.drawable.ic_layerlist_selected_line);
        } else {
            baseViewHolder.setImageResource(R.id.im_layertype, R.drawable.ic_layerlist_selected_area);
        }

        ArrayList<Peration> data = new ArrayList<>();
        // The leading null is the add slot, so grid position n maps to entry n-1 of
        // getCooperation; for example, tapping position 2 targets the second member.
        data.add(null);
        data.addAll(layer.getCooperation());
        // A recycled holder keeps its nested adapter, so the grid and its click listener are
        // created once; later binds only swap in new data.
        if (((RecyclerView) baseViewHolder.getView(R.id.rc_head)).getAdapter() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
            ((RecyclerView) baseViewHolder.getView(R.id.rc_head)).setLayoutManager(gridLayoutManager);
            LayerListPerationAdapter layerListPerationAdapter = new LayerListPerationAdapter(context, data);
            ((RecyclerView) baseViewHolder.getView(R.id.rc_head)).setAdapter(layerListPerationAdapter);
            layerListPerationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (Util.isFastClick()) {
                        return;
                    }
                    if (position == 0) {
                        // The layer is looked up by the holder's current adapter position instead
                        // of the layer captured at first bind, so clicks act on the layer the row
                        // now shows.
                        Layer data = getData().get(baseViewHolder.getAdapterPosition());
                        mapMemberLayerListView.addLayerMember(data);
                        mapMemberLayerListView.setDeleBtnGone();
                    } else {


                        Peration peration = (Peration) adapter.getData().get(position);
                        Layer layer = getData().get(baseViewHolder.getAdapterPosition());
                        String layerType = layer.getType();
                        // Converts snake_case layer types to the class-style names passed to
                        // deleteLayerMember; any other type is passed on unchanged.
                        if (layerType.equals("marker_layer")) {
                            layerType = "MarkerLayer";
                        } else if (layerType.equals("line_layer")) {
                            layerType = "LineLayer";
                        } else if (layerType.equals("region_layer")) {
                            layerType = "RegionLayer";
                        }
                        mapMemberLayerListView.deleteLayerMember(peration.getId(), layer.getId(), layerType);

                    }
                }
            });
        } else {
            ((BaseQuickAdapter) ((RecyclerView) baseViewHolder.getView(R.id.rc_head)).getAdapter())
                    .setNewInstance(data);
            ((RecyclerView) baseViewHolder.getView(R.id.rc_head)).getAdapter().notifyDataSetChanged();
        }
    }
}
