/*
 * Flattens marker, region, heat-map and line layers into one list of Cell rows for a ListView,
 * each row having a visibility toggle and, for markers only, a detail icon. Cells are built once
 * in the constructor in a fixed order: markers, regions, the heat map if it has data, then lines
 * in HashMap iteration order. When a row is drawn, a non-empty visibility value saved locally for
 * that layer overrides the cell's own display value. Toggles are delegated to the hosting context
 * through ILayer, which must be implemented by the context passed in. The detail icon hands the
 * chosen layer to LayerDetailEdiActivity through the Session singleton and intent extras.
 */
package com.obvalin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvalin.R;
import com.obvalin.bean.HeatMapLayer;
import com.obvalin.bean.LineLayer;
import com.obvalin.bean.MarkerLayer;
import com.obvalin.bean.RegionLayer;
import com.obvalin.ui.LayerDetailEdiActivity;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseAdapter, so rows come from getView and the count comes from the cell list, not from
 * the layer lists themselves.
 */
public class LayerSettingAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<MarkerLayer> markerLayers;
    ArrayList<RegionLayer> regionLayers;
    HashMap<Integer,LineLayer> lineLayerHashMap;
    HeatMapLayer heatmapLayer;
    /**
     * Flat row list built only in the constructor, so later changes to the layer lists are not
     * reflected here.
     */
    ArrayList<Cell> cellArrayList;
    String mid = "";
    String mapId = "";
    ILayer iLayer;
    public LayerSettingAdapter(Context context, String mid,String mapid, ArrayList<MarkerLayer> markerLayers, ArrayList<RegionLayer> regionLayers, HeatMapLayer heatMapLayer, HashMap<Integer,LineLayer> lineLayerHashMap) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mid = mid;
        this.mapId = mapid;
        this.markerLayers = markerLayers;
        // The context must implement ILayer, otherwise construction fails with ClassCastException.
        this.iLayer = (ILayer)context;
        this.regionLayers = regionLayers;
        this.lineLayerHashMap = lineLayerHashMap;
        this.heatmapLayer = heatMapLayer;
        // Type codes used by every later switch: 0 marker, 1 region, 2 heat map, 3 line.
        cellArrayList = new ArrayList<Cell>();
        // 产生cellList
        for(MarkerLayer markerLayer : this.markerLayers) {
            Cell cell = new Cell();
            cell.id = markerLayer.getId();
            cell.title = markerLayer.getTitle();
            cell.display = markerLayer.getDisplay();
            cell.isBtn_enable = markerLayer.isBtn_enable();
            cell.type = 0;
            cellArrayList.add(cell);
        }
        // Region cells leave isBtn_enable at its default true, so their toggle is always active.
        for (RegionLayer regionLayer : this.regionLayers) {
            Cell cell = new Cell();
            cell.id = regionLayer.getId();
            cell.title = regionLayer.getTitle();
            cell.type = 1;
            cell.display = regionLayer.getDisplay();
            cellArrayList.add(cell);
        }
        // The heat map gets a cell only when it exists and its data is non-null, so it contributes
        // either zero cells or one.
        if (null != heatMapLayer && null != heatMapLayer.getData()) {
            Cell cell = new Cell();
            cell.id = heatmapLayer.getId() + "";
            cell.title = heatmapLayer.getTitle();
            cell.type = 2;
            cell.display = heatmapLayer.getDisplay();
            cell.isBtn_enable = heatmapLayer.isBtn_enable();
            cellArrayList.add(cell);
        }
        // Line ids are turned into strings here, and the detail handler turns them back into
        // Integer keys to look the layer up in this map.
        if (null != lineLayerHashMap && !lineLayerHashMap.isEmpty()) {
            for (Map.Entry<Integer,LineLayer> entry:lineLayerHashMap.entrySet()){
                Cell cell = new Cell();
                cell.id = entry.getValue().getId() + "";
                cell.title = entry.getValue().getTitle()+"";
                cell.type = 3;
                cell.display=entry.getValue().getDisplay();
                cell.isBtn_enable = entry.getValue().isBtn_enable();
                cellArrayList.add(cell);
            }
        }

    }

    /**
     * Returns the live cell list, so it shows the display values changed by the toggle handler.
     */
    public ArrayList<Cell> geeAllCells(){
        return cellArrayList;
    }

    @Override
    public int getCount() {
        return cellArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for an empty list; for a non-empty list an out-of-range index still throws.
        return cellArrayList.isEmpty() ? null : cellArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot be used to tell rows apart.
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Cell cell = cellArrayList.get(i);

        // A fresh row is inflated on every call and the recycled view is ignored; this is why the
        // ViewHolder lint warning is suppressed.
        view = inflater.inflate(R.layout.item_maplayer_pop,null);
        TextView tv_layer_name = (TextView)view.findViewById(R.id.tv_layer_name);
        ImageView iv_layer_detail = (ImageView)view.findViewById(R.id.iv_layer_detail);
        ImageView iv_visible = (ImageView)view.findViewById(R.id.iv_visible);
        tv_layer_name.setText(cell.title);
        String display = cell.display;

        switch (cell.type) {
            case 0:
                iv_layer_detail.setVisibility(View.VISIBLE);
                // Looks up a saved value in the "LAYER_VISIBLE_LOCAL" preferences under a type
                // prefix plus the layer id, for example "MARKERLAYER" + id; a non-empty value
                // replaces cell.display for this drawing only.
                String markervisible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "MARKERLAYER" + cell.id, "");
                if(!CheckUtil.isEmpty(markervisible)){
                    display = markervisible;
                }
                break;
            case 1:
                iv_layer_detail.setVisibility(View.GONE);
                String regionvisible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "REGIONLAYER" + cell.id, "");
                if(!CheckUtil.isEmpty(regionvisible)){
                    display = regionvisible;
                }
                break;
            case 2:
                iv_layer_detail.setVisibility(View.GONE);
                String heatvisible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "HEATLAYER" + cell.id, "");
                if(!CheckUtil.isEmpty(heatvisible)){
                    display = heatvisible;
                }
                break;
            case 3:
                iv_layer_detail.setVisibility(View.GONE);
                String linevisible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "LINELAYER" + cell.id, "");
                if(!CheckUtil.isEmpty(linevisible)){
                    display = linevisible;
                }
                break;
        }

        // A null display counts as shown. The drawable id is also stored as the tag, which the
        // click handler reads as the current state; values other than "show" or "hide" set
        // neither.
        if(null == display || "show".equals(display)) {
            iv_visible.setBackgroundResource(R.drawable.btn_eye_press);
            iv_visible.setTag(R.drawable.btn_eye_press);
        } else if ("hide".equals(display)) {
            iv_visible.setBackgroundResource(R.drawable.btn_yincang_press);
            iv_visible.setTag(R.drawable.btn_yincang_press);
        }
        // 仅在允许时才可切换图层显示
        if (cell.isBtn_enable) {
            iv_visible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the host reports that a visibility change is in progress, clicks only
                    // show a toast, so one toggle cannot start while another is running.
                    boolean isDealVisibalThread = iLayer.getGetVisThreadFlag();
                    if (isDealVisibalThread) {
                        Toast.makeText(context, context.getString(R.string.dealing), Toast.LENGTH_SHORT).show();
                    } else {
                        switch ((Integer) v.getTag()) {
                            case R.drawable.btn_eye_press:
                                // The host does the actual hiding, then cell.display, the icon and
                                // the tag are flipped together so the next click takes the
                                // opposite branch.
                                iLayer.hideAnnotation(cell.type, cell.id, v, i);
                                cell.display = "hide";
                                v.setBackgroundResource(R.drawable.btn_yincang_press);
                                v.setTag(R.drawable.btn_yincang_press);
                                break;
                            case R.drawable.btn_yincang_press:
                                iLayer.showAnnotation(cell.type, cell.id, v, i);
                                cell.display = "show";
                                v.setBackgroundResource(R.drawable.btn_eye_press);
                                v.setTag(R.drawable.btn_eye_press);
                                break;
                        }
                    }
                }
            });
        }
        iv_layer_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, LayerDetailEdiActivity.class);
                // Marker and region layers are found by matching ids against the source lists;
                // each match overwrites the same Session key, so if ids repeat, the last match is
                // the one passed on.
                if(cell.type == 0 ) {
                    for(MarkerLayer markerLayer : markerLayers) {
                        if(markerLayer.getId().equals(cell.id)){
                            intent.putExtra("LAYRYTYPE","MARKERLAYER");
                            Session.getSession().put("MARKERLAYER",markerLayer);
                        }
                    }
                }else if (cell.type == 3){
                    // Uses the cell id as the Integer key, which finds the layer only when the map
                    // key equals the layer's own id.
                    LineLayer lineLayer = lineLayerHashMap.get(Integer.valueOf(cell.id));
                    intent.putExtra("LAYRYTYPE","LINELAYER");
                    Session.getSession().put("LINELAYER",lineLayer);
                }
                else if (cell.type == 1){
                    for (RegionLayer regionLayer:regionLayers){
                        if(regionLayer.getId().equals(cell.id)){
                            intent.putExtra("LAYRYTYPE","REGIONLAYER");
                            Session.getSession().put("REGIONLAYER",regionLayer);
                        }
                    }
                }
                else if (cell.type == 2) {
                    intent.putExtra("LAYRYTYPE","HEATLAYER");
                    Session session = Session.getSession();
                    session.put("HEATLAYER",heatmapLayer);
                }
                // The map mid and map id are added for every layer type; an exception from
                // startActivity is caught, and nothing else happens.
                try {
                    intent.putExtra("mid",mid);
                    intent.putExtra("MAPID",mapId);
                    context.startActivity(intent);
                }catch (Exception ex) {
                }
            }
        });
        // Stores the Cell on the row view so code holding only the view can recover the row's
        // layer.
        view.setTag(cell);
        return view;
    }

    /**
     * Implemented by the hosting context; the adapter passes the cell type, layer id, clicked view
     * and row position so the host can apply the change.
     */
    public interface ILayer {
        public boolean getGetVisThreadFlag();
        public void hideAnnotation(int type, String id, View v, int position);
        public void showAnnotation(int type, String id, View v, int position);
    }

    public class Cell{
        public String id;
        public int type;
        public String title;
        public String display;
        /**
         * Defaults to true, so only the layer types that copy a flag in the constructor can turn
         * the toggle off.
         */
        public boolean isBtn_enable =true;
    }
}
