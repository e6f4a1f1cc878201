/*
 * Lists the markers of one layer, each row offering navigation, editing and show-on-map buttons.
 * The constructor keeps the map ids and zoom level and casts the context to SortMarkerView, which
 * supplies guidance, the edit permission check and layer lookup. setMarker swaps in the list and
 * reads the layer's saved visibility under "marker_layer" plus the layer id; setAimei switches a
 * special mode that shows the address attribute separately and hides editing for layers outside a
 * given map. Each bound row fills its name, photo count and address and gets three listeners that
 * all skip rapid repeat taps and respect the hidden status.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.ui.EditMarkerActivity;
import com.obvalin.uiview.SortMarkerView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class ListMarkerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<DMarker> dMarkers=new ArrayList<>();
    public String uniform_marker_title;
    public String layerId="";
    public String status="";
    boolean  marker_show_map=true;
    public  SortMarkerView sortMarkerView;
    public String mapId="";
    public String mapMid="";
    public float mapLevel;
    //特殊地图列表适配用的
    public boolean isAimei=false;
    /**
     * Layer ids for which editing is allowed in special mode; only containsKey is used, so the
     * values are ignored here.
     */
    public ArrayMap editLayerMap=new ArrayMap();

    public ListMarkerAdapter(Context context,String mapId,String mapMid,float mapLevel) {
        this.context=context;
        // The context must implement SortMarkerView, or this cast throws ClassCastException; the
        // click handlers later also cast it to Activity.
        sortMarkerView=(SortMarkerView)context;
        this.mapId=mapId;
        this.mapMid=mapMid;
        this.mapLevel=mapLevel;
    }
    public void setAimei(boolean is,ArrayMap arrayMap){
        isAimei=is;
        editLayerMap=arrayMap;

    }
    public void setMarker(ArrayList<DMarker> editMarkers,String uniform_title,String layerId){
        this.dMarkers=editMarkers;
        this.uniform_marker_title=uniform_title;
        this.layerId=layerId;
        // Read once per call, so the listeners use the status saved when the list was last set.
        status=(String) SPUtils.get("marker_layer"+ layerId,"");
        marker_show_map=!status.equals("hide");
        notifyDataSetChanged();
    }
    public ArrayList<DMarker> getDmarkers(){
        return dMarkers;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_data_layermarker,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dMarkers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (dMarkers.size()!=i){
            // Final so the three listeners created below capture this row's marker.
            final DMarker dMarker=dMarkers.get(i);
            //是否有照片 没有隐藏，有显示数量
            if (dMarker.getImgs()!=null&&dMarker.getImgs().size()>0){
                ((ViewHolder)viewHolder).tv_image.setVisibility(View.VISIBLE);
                ((ViewHolder)viewHolder).tv_image.setText(dMarker.getImgs().size()+"张");
            }else {
                ((ViewHolder)viewHolder).tv_image.setVisibility(View.GONE);
            }
            // Both flags restart at false on each bind, so a recycled row's earlier title or
            // address cannot carry over.
            boolean name=false;
            boolean add=false;
            for (int j = 0; j <dMarker.getMarker_attrs().size() ; j++) {
                Attr attr=dMarker.getMarker_attrs().get(j);
                if (attr==null){
                    continue;
                }
                // A null key throws inside equals; the catch logs it and the loop moves on to the
                // next attribute.
                try {
                    String key=attr.getKey();
                   if (key.equals(uniform_marker_title)){
                       name=true;
                       ((ViewHolder)viewHolder).tv_marker_name.setText(attr.getValue());
                   }else {
                       //地址属性单独显示
                       if (isAimei&&key.equals("地址")){
                           // In special mode a null value still shows the label prefix with
                           // nothing after it, for example "地址：".
                           add=true;
                           ((ViewHolder)viewHolder).tv_address.setVisibility(View.VISIBLE);
                           ((ViewHolder)viewHolder).tv_address.setText("地址："+(attr.getValue()==null?"":attr.getValue()));
                       }
                   }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Falls back to the marker's own title when no attribute key equals the uniform title.
            if (!name){
                ((ViewHolder)viewHolder).tv_marker_name.setText(dMarker.getTitle());
            }
            // Visibility is set after the loop in both branches so a recycled row hides an address
            // it no longer has.
            if (add){
                ((ViewHolder)viewHolder).tv_address.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder)viewHolder).tv_address.setVisibility(View.GONE);

            }


           ((ViewHolder)viewHolder).ll_nav_parent.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (Util.isFastClick()){
                       return;
                   }
                   // Guidance is refused while the layer is hidden; otherwise SortMarkerView
                   // receives the whole marker.
                   if (status.equals("hide")){
                       DialogUtil.showAlertConfirm(context,context.getString(R.string.layer_hide_show));
                   }else {
                       sortMarkerView.showGuidView(dMarker);

                   }
               }

           });
            //不在可编辑图层中时隐藏编辑按钮
            if (isAimei&&!editLayerMap.containsKey(layerId)){
                ((ViewHolder)viewHolder).lin_edit.setVisibility(View.GONE);
                ((ViewHolder)viewHolder).view_address.setVisibility(View.VISIBLE);

            }else {
                ((ViewHolder)viewHolder).lin_edit.setVisibility(View.VISIBLE);
                ((ViewHolder)viewHolder).view_address.setVisibility(View.GONE);

            }
           ((ViewHolder)viewHolder).lin_edit.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (Util.isFastClick()){
                       return;
                   }

                   // Outside special mode the edit button is always visible, so this permission
                   // check is what gates editing. A null result shows the no-permission dialog;
                   // after it, theme layers, render style 2 and a hidden layer are rejected in
                   // that order, each with its own message.
                   if (sortMarkerView.dmarkerOpperation(dMarker.getId(),mapId)!=null ){
                       Layer layer=sortMarkerView.getByKeySingle("id",dMarker.getMarker_layer_id(),Layer.class);
                       if (layer.getIs_theme()){
                           TostUtils.showLongCenter(context,"主题数据不可编辑");
                           return;
                       }

                       if (layer.getRender_style()==2){
                           DialogUtil.showAlertConfirm(context,context.getString(R.string.heat_warn));
                           return;
                       }
                       if (status.equals("hide")){
                           DialogUtil.showAlertConfirm(context,context.getString(R.string.layer_hide_show));
                           return;
                       }
                       Intent intent=new Intent();
                       intent.putExtra("DMARKER_ID ",dMarker.getId());
                       intent.putExtra("mid",mapMid);
                       intent.putExtra("MAPID",mapId);
                       intent.putExtra("MAP_LEVEL",mapLevel);
                       // Request code 100 lets the host activity recognize this result in
                       // onActivityResult.
                       intent.setClass(context,EditMarkerActivity.class);
                       ((Activity)context).startActivityForResult(intent,100);
                   }else {
                       DialogUtil.showAlertConfirm(context,context.getString(R.string.no_premission));
                   }

               }

           });


            ((ViewHolder)viewHolder).ll_gotomap_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isFastClick()){
                        return;
                    }
                    // Here the hidden check comes before the layer lookup, while the edit handler
                    // checks it last.
                    if (status.equals("hide")){
                        DialogUtil.showAlertConfirm(context,context.getString(R.string.layer_hide_show));
                    }else {
                        Layer layer=sortMarkerView.getByKeySingle("id",dMarker.getMarker_layer_id(),Layer.class);
                        // Render style 2 blocks showing the marker on the map with the same
                        // warning the edit handler uses.
                        if (layer.getRender_style()==2){
                            DialogUtil.showAlertConfirm(context,context.getString(R.string.heat_warn));
                            return;
                        }
                        Intent intent=new Intent();
                        intent.setClass(context, BaseMapActivity.class);
                        intent.setAction("SHOW_SPEC_MARKER");
                        intent.putExtra("DMARKER_ID ",dMarker.getId());
                        // Reuses an existing BaseMapActivity on the back stack; the host is
                        // finished right after, so the list screen closes.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                }

            });
        }
    }
    /**
     * view_address is shown exactly when lin_edit is hidden, filling the edit button's place in
     * special mode.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_marker_name;
        LinearLayout ll_gotomap_parent,ll_nav_parent,lin_edit;
        TextView tv_image;
        TextView tv_address;
        View view_address;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_marker_name=itemView.findViewById(R.id.tv_marker_name);
            ll_gotomap_parent=itemView.findViewById(R.id.ll_gotomap_parent);
            ll_nav_parent=itemView.findViewById(R.id.ll_nav_parent);
            lin_edit=itemView.findViewById(R.id.lin_edit);
            tv_image=itemView.findViewById(R.id.tv_image);
            tv_address=itemView.findViewById(R.id.tv_address);
            view_address=itemView.findViewById(R.id.view_address);
        }
    }
}
