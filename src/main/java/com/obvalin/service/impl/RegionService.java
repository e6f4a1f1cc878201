/*
 * Draws region polygons on a Baidu map and shows or hides them by layer. drawRegion reads region
 * layers from the map service's data and parses each region's semicolon-separated path of
 * longitude,latitude pairs. It builds a styled polygon that carries the region id, attributes and
 * layer title as extra info. The polygons are stored in regionMap by layer id and the raw points
 * in latlngMap by region id. hideRegions and showRegions walk one layer's polygons and then
 * re-enable the activity's layer button, while release sets isWorking false so a walk in progress
 * stops early.
 */
package com.obvalin.service.impl;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.BmapPoint;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.RegionLayer;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.CrashHandler;
import com.obvalin.util.LogUtils;
import com.obvalin.util.Logger;
import com.obvalin.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class RegionService {
    @RootContext
    Context context;
    @Bean(LayerService.class)
    ILayerService iLayerService;

    @Bean(MapService.class)
    IMapService iMapService;

    /**
     * Maps each region id to its points in path order, each kept as longitude then latitude. A
     * later draw overwrites entries with the same id.
     */
    HashMap<String, List<BmapPoint>> latlngMap = new HashMap<>();
    /**
     * Maps each layer id to the polygons drawn for it, in drawing order. A layer with no regions
     * gets no entry.
     */
    LinkedHashMap<String, ArrayList<Polygon>> regionMap = new LinkedHashMap<>();

    /**
     * Set false only by release and set true again at the start of each hide or show walk.
     */
    private boolean isWorking = true;

    public HashMap<String, List<BmapPoint>> getLatlngMap() {
        return latlngMap;
    }

    public void setLatlngMap(HashMap<String, List<BmapPoint>> latlngMap) {
        this.latlngMap = latlngMap;
    }

    public LinkedHashMap<String, ArrayList<Polygon>> getRegionMap() {
        return regionMap;
    }

    public void drawRegion(MapView bmapView) {
        try {
            AllInfoMapBean allInfoMapBean = iMapService.getMapInfo();
            ArrayList<RegionLayer> region_layers = allInfoMapBean.getRegion_layers();
            for (RegionLayer region_layer : region_layers) {
                String type="REGIONLAYER";
                // result is read before the seeding below, so on a first run it stays empty and
                // the layer's own display decides visibility further down.
                String result = (String) SPUtils.get(context,"LAYER_VISIBLE_LOCAL",type+region_layer.getId(),"");

                if(CheckUtil.isEmpty(result))
                    SPUtils.put(context,"LAYER_VISIBLE_LOCAL",type+region_layer.getId(),region_layer.getDisplay());
                ArrayList<Polygon> polygonOverlays = new ArrayList<>();

                if (region_layer != null && region_layer.getRegions() != null && region_layer.getRegions().size() > 0) {
                    ArrayList<CusRegion> regions = region_layer.getRegions();
                    for (CusRegion region : regions) {
                        List<LatLng> pts = new ArrayList<>();
                        List<BmapPoint> bmapPoints = new ArrayList<>();
                        String pathRaw = region.getPath();
                        // Each point is lng,lat. LatLng takes the two values swapped, while
                        // BmapPoint keeps the stored order. For 116.40,39.91 the LatLng is (39.91,
                        // 116.40).
                        String[] ppath = pathRaw.split(";");
                        for (String path : ppath) {
                            String[] latlong = path.split(",");
                            LatLng latLng = new LatLng(Double.valueOf(latlong[1]), Double.valueOf(latlong[0]));
                            pts.add(latLng);
                            bmapPoints.add(new BmapPoint(Double.valueOf(latlong[0]), Double.valueOf(latlong[1])));
                        }

                        Logger.d("边框颜色"+region.getRegion_style().getStrokeColor() + "\r\n" +"填充颜色"+region.getRegion_style().getFillColor());
                        // Opacity from 0 to 1 is scaled to 0..255 and truncated: 0.5 gives 127,
                        // formatted as 7f, so #ff0000 becomes #7fff0000. A non-numeric opacity
                        // throws outside the inner try, and the outer catch then ends the whole
                        // draw, including later layers.
                        int strokealpha = (int) (Double.valueOf(region.getRegion_style().getStrokeOpacity()) * 255);
                        Logger.d("strokealpha透明度"+strokealpha);
                        int fillAlpha = (int) (Double.valueOf(region.getRegion_style().getFillOpacity()) * 255);
                        Logger.d("fillAlpha透明度"+fillAlpha);
                        // alpha must always take two hex digits to form #AARRGGBB
                        String strokeColor = "#" + String.format("%02x", strokealpha) + region.getRegion_style().getStrokeColor().substring(1);
                        String fillColor = "#" + String.format("%02x", fillAlpha) + region.getRegion_style().getFillColor().substring(1);

                        Bundle mBundle = new Bundle();
                        mBundle.putString("REIGON_ID", region.getId());
                        mBundle.putSerializable("REGION_ATTRS", region.getRegion_attrs());
                        mBundle.putString("REGION_UNI_TITLE", region_layer.getUniform_title());
                        OverlayOptions ooPolygon = null;
                        // A color Color.parseColor rejects skips only this region, and its points
                        // stay out of latlngMap. For example, opacity 1.2 gives 306, which is
                        // three hex digits. A non-integer stroke weight does the same, since
                        // NumberFormatException is an IllegalArgumentException.
                        try {
                            ooPolygon = new PolygonOptions()
                                    .extraInfo(mBundle)
                                    .points(pts)
                                    .stroke(new Stroke(Integer.valueOf(region.getRegion_style().getStrokeWeight()), Color.parseColor(strokeColor)))
                                    .fillColor(Color.parseColor(fillColor));
                            latlngMap.put(region.getId(), bmapPoints);
                        } catch (IllegalArgumentException e) {
                            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context,e));
                            continue;
                        }
                        Polygon mPolygon = (Polygon) bmapView.getMap().addOverlay(ooPolygon);
                        // An empty result means nothing was stored before this draw, so the
                        // layer's display applies. Otherwise the stored value does, and only hide
                        // hides the polygon.
                        if(CheckUtil.isEmpty(result)) {
                            if ("hide".equals(region_layer.getDisplay())) {
                                mPolygon.setVisible(false);
                            }
                        }else{
                            if ("hide".equals(result)) {
                                mPolygon.setVisible(false);
                            }
                        }
                        polygonOverlays.add(mPolygon);
                    }
                    // Replaces any earlier list stored for this layer id.
                    regionMap.put(region_layer.getId(), polygonOverlays);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context,e));
        }
    }

    ArrayList<RegionLayer> regionLayerArrayList;

    public void loadRegionLayers(ArrayList<RegionLayer> region_layers) {
        // Stores the caller's list itself rather than a copy, so release clearing it also empties
        // the caller's list.
        regionLayerArrayList = region_layers;
    }

    public ArrayList<RegionLayer> getRegionLayers() {
        return regionLayerArrayList;
    }

    /**
     * context must be a BaseMapActivity. enableLayerBtn is reached on a normal end, on an early
     * stop and from the catch, so the button is re-enabled in each case.
     */
    public void hideRegions(Context context, final int group, final String region_layer_id) {
        try {
            // Reset so that a release during an earlier walk does not block this one. Only a
            // release during this loop stops it.
            isWorking = true;
            // A layer id with no entry makes get return null, and the loop then throws into the
            // catch below.
            for (Polygon p : getRegionMap().get(region_layer_id)) {
                if (isWorking) {
                    p.setVisible(false);
                } else {
                    Logger.e("hideRegions线程被销毁了");
                    ((BaseMapActivity) context).enableLayerBtn(group, region_layer_id);
                    return;
                }
            }
            ((BaseMapActivity) context).enableLayerBtn(group, region_layer_id);
        } catch (Exception e) {
            Logger.e(e);
            ((BaseMapActivity) context).enableLayerBtn(group, region_layer_id);
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context,e));
        }
    }


    /**
     * Works like hideRegions but makes the layer's polygons visible, with the same button and
     * missing-layer handling.
     */
    public void showRegions(Context context, final int group, final String region_layer_id) {
        try {
            isWorking = true;
            for (Polygon p : getRegionMap().get(region_layer_id)) {
                if (isWorking) {
                    p.setVisible(true);
                } else {
                    Logger.e("showRegions线程被销毁了");
                    ((BaseMapActivity) context).enableLayerBtn(group, region_layer_id);
                    return;
                }
            }
            ((BaseMapActivity) context).enableLayerBtn(group, region_layer_id);
        } catch (Exception e) {
            Logger.e(e);
            ((BaseMapActivity) context).enableLayerBtn(group, region_layer_id);
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context,e));
        }
    }


    public void release() {
        // Stops any hide or show walk at its next polygon. latlngMap is kept, and the polygons
        // leave regionMap without being removed from the map view.
        isWorking = false;
        if (regionLayerArrayList != null)
            regionLayerArrayList.clear();
        if (regionMap != null)
            regionMap.clear();
    }
}
