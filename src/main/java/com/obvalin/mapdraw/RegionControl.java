/*
 * Draws region polygons on a Baidu map and switches their visibility by layer state, search result
 * or warning set. A region's encoded path can hold several parts, each built as its own polygon,
 * so mapPolygon maps a region id to the list of overlays built for it. Every overlay of a region
 * carries the same REIGON_ID and layer_id extras, which is why the filters read only the first
 * one. Once drawn, regions are shown or hidden with setVisible; only deleteRegion and upadteRegion
 * remove them. Layer state lives in preferences under "region_layer" plus the layer id.
 */
package com.obvalin.mapdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.Layer;
import com.obvalin.service.ILayerService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.util.EncodedPolyline;
import com.obvalin.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RegionControl {
    /**
     * Only non-empty lists are stored, so get(0) is in range on any entry.
     */
    public ArrayMap<String, ArrayList<Overlay>> mapPolygon = new ArrayMap<>();

    public ILayerService iLayerService = LayerService.getInstance();


    /**
     * Builds options for every region of every layer on a computation thread, then adds them on
     * the main thread with one addOverlays call per region.
     */
    public void drawRegion(RealmList<Layer> layers, BaiduMap baiduMap) {

        Observable.fromIterable(layers).filter(new Predicate<Layer>() {
            @Override
            public boolean test(Layer layer) throws Exception {
                return layer != null && layer.getRegions() != null;
            }
        }).flatMap(new Function<Layer, ObservableSource<CusRegion>>() {
            @Override
            public ObservableSource<CusRegion> apply(Layer layer) throws Exception {
                String layer_id = layer.getId();
                // The first time a layer is seen, its stored state is seeded from its display
                // value; later calls keep the state already stored.
                if ("".equals(SPUtils.get("region_layer" + layer_id, ""))) {
                    SPUtils.put("region_layer" + layer_id, layer.getDisplay());
                }
                return Observable.fromIterable(layer.getRegions());
            }
        })
                .map(new Function<CusRegion, ArrayList<OverlayOptions>>() {
                    @Override
                    public ArrayList<OverlayOptions> apply(CusRegion cusRegion) throws Exception {
                        return getOverLayOption(cusRegion);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArrayList<OverlayOptions>>>() {
                    @Override
                    public void accept(List<ArrayList<OverlayOptions>> arrayLists) throws Exception {
                        for (ArrayList<OverlayOptions> options : arrayLists) {
                            // A region with no valid part yields an empty list and is skipped,
                            // which keeps get(0) below in range.
                            if (options.isEmpty()) {
                                continue;
                            }
                            List<Overlay> overlays = baiduMap.addOverlays(options);

                            String REIGON_ID = overlays.get(0).getExtraInfo().getString("REIGON_ID");
                            mapPolygon.put(REIGON_ID, (ArrayList<Overlay>) overlays);
                        }
                    }
                });
    }

    public ArrayList<OverlayOptions> getOverLayOption(CusRegion cusRegion) {
        // Parts of the path are separated by "0", and each part is decoded on its own into a
        // separate polygon.
        String[] pathSets = cusRegion.getEncoded_path().split("0");
        ArrayList<OverlayOptions> options = new ArrayList<>();

        for (int i1 = 0; i1 < pathSets.length; i1++) {
            String path = pathSets[i1];
            List<LatLng> latLngs = EncodedPolyline.decodePoly(path);
            String strokeColor = cusRegion.getRegion_style().getStrokeColor();
            String fillColor = cusRegion.getRegion_style().getFillColor();
            // Opacity becomes a two-digit hex alpha. Fill "0.2" gives 51, hex "33", so "#3388ff"
            // becomes "#333388ff"; "0.04" gives 10, hex "a", padded to "0a". These parses sit
            // outside the try, so a bad opacity throws to the caller.
            int strokeOpacity_i = (int) (Float.parseFloat(cusRegion.getRegion_style().getStrokeOpacity()) * 255);
            int fillOpacity_i = (int) (Float.parseFloat(cusRegion.getRegion_style().getFillOpacity()) * 255);
            String strokeOpacity = Integer.toHexString(strokeOpacity_i);
            if (strokeOpacity.length() == 1) {
                strokeOpacity = "0" + strokeOpacity;
            }
            String fillOpacity = Integer.toHexString(fillOpacity_i);
            if (fillOpacity.length() == 1) {
                fillOpacity = "0" + fillOpacity;
            }
            String strokeColor_ = strokeColor.substring(1, strokeColor.length());
            String fillColor_ = fillColor.substring(1);
            strokeColor = "#" + strokeOpacity + strokeColor_;
            fillColor = "#" + fillOpacity + fillColor_;

            //参数对象
            Bundle bundle = new Bundle();
            bundle.putString("REIGON_ID", cusRegion.getId());
            bundle.putString("layer_id", cusRegion.getRegion_layer_id());
            // A weight or colour that fails to parse drops only this part; the other parts are
            // still returned.
            try {
                String strokeWeight = cusRegion.getRegion_style().getStrokeWeight();
                int strokeWeightR = Integer.valueOf(strokeWeight);
                OverlayOptions ooPolygon = new PolygonOptions().extraInfo(bundle)
                        .points(latLngs)
                        .stroke(new Stroke(strokeWeightR, Color.parseColor(strokeColor)))
                        .fillColor(Color.parseColor(fillColor));
                // Polygons of hidden layers are still built and added but start invisible, so
                // showRegions can reveal them later.
                String layerState = (String) SPUtils.get("region_layer" + cusRegion.getRegion_layer_id(), "");
                if ("hide".equals(layerState))
                    ooPolygon.visible(false);
                options.add(ooPolygon);

            } catch (Exception e) {
                Log.e("", "");
            }
        }
        return options;
    }

    /**
     * Adds a single region part by part and records it only if at least one part was built.
     */
    public void addRegion(CusRegion region, BaiduMap baiduMap) {
        ArrayList<OverlayOptions> options = getOverLayOption(region);
        ArrayList<Overlay> overlayArrayList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            Overlay polygon = baiduMap.addOverlay(options.get(i));
            overlayArrayList.add(polygon);

        }
        if (!overlayArrayList.isEmpty()) {
            mapPolygon.put(region.getId(), overlayArrayList);
        }

    }

    /**
     * Only a region already drawn is rebuilt; an unknown id does nothing.
     */
    public void upadteRegion(CusRegion region, BaiduMap baiduMap) {
        if (mapPolygon.containsKey(region.getId())) {
            deleteRegion(region.getId());
            addRegion(region, baiduMap);
        }
    }

    public void deleteRegion(String id) {
        if (mapPolygon.containsKey(id)) {
            ArrayList<Overlay> overlays = mapPolygon.get(id);
            for (Overlay overlay : overlays) {
                overlay.remove();
            }
            mapPolygon.remove(id);
        }
    }

    /**
     * Hides every visible region of the layer except those whose id is a key in map; the filtering
     * and hiding run on a computation thread.
     */
    public void hideRegions(String regionLayerId, ArrayMap<String, Polygon> map) {
        Observable.fromIterable(new ArrayList<ArrayList<Overlay>>(mapPolygon.values())).filter(new Predicate<ArrayList<Overlay>>() {
            @Override
            public boolean test(ArrayList<Overlay> overlays) throws Exception {
                String layer_id = overlays.get(0).getExtraInfo().getString("layer_id");
                String REIGON_ID = overlays.get(0).getExtraInfo().getString("REIGON_ID");
                boolean warn = map.containsKey(REIGON_ID);
                boolean isTarget = layer_id.equals(regionLayerId) && overlays.get(0).isVisible() && !warn;
                return isTarget;

            }
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe(new Consumer<ArrayList<Overlay>>() {
            @Override
            public void accept(ArrayList<Overlay> overlays) throws Exception {
                for (Overlay overlay : overlays) {
                    overlay.setVisible(false);
                }
            }
        });

    }

    /**
     * Outside search mode, shows every hidden region of the layer. In search mode, shows only
     * hidden regions of the layer whose id is in the service's search result map, so a hidden
     * region that is not in the result stays hidden.
     */
    public void showRegions(String regionLayerId) {
        Observable.fromIterable(new ArrayList<ArrayList<Overlay>>(mapPolygon.values())).filter(new Predicate<ArrayList<Overlay>>() {
            @Override
            public boolean test(ArrayList<Overlay> overlays) throws Exception {
                String layer_id = overlays.get(0).getExtraInfo().getString("layer_id");
                String REIGON_ID = overlays.get(0).getExtraInfo().getString("REIGON_ID");
                boolean isTarget = layer_id.equals(regionLayerId) && !overlays.get(0).isVisible() && !iLayerService.getSerach();
                if (iLayerService.getSerach()) {
                    isTarget = isTarget || iLayerService.getMapRegionId().containsKey(REIGON_ID) && layer_id.equals(regionLayerId) && !overlays.get(0).isVisible();
                }

                return isTarget;

            }
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                .subscribe(new Consumer<ArrayList<Overlay>>() {
                    @Override
                    public void accept(ArrayList<Overlay> overlays) throws Exception {
                        for (Overlay overlay : overlays) {
                            overlay.setVisible(true);
                        }
                    }
                });

    }

    //图层未隐藏且（非搜索状态或区域在搜索结果中）时显示，否则隐藏
    public void hideRegion(ArrayMap<String, String> map) {
        ArrayList<ArrayList<Overlay>> overlays = new ArrayList<>(mapPolygon.values());
        for (ArrayList<Overlay> overlays1 : overlays) {
            Bundle extraInfo = overlays1.get(0).getExtraInfo();
            String REIGON_ID = extraInfo.getString("REIGON_ID");
            String layer_id = extraInfo.getString("layer_id");
            // The "show" default means a layer with no stored state counts as shown.
            String regionLayerState = (String) SPUtils.get("region_layer" + layer_id, "show");
            boolean isH = map.containsKey(REIGON_ID);
            // Outside search mode, whether the region is in map does not matter; only the layer
            // state decides.
            if (!iLayerService.getSerach()) {
                isH = true;
            }
            isH = isH && !"hide".equals(regionLayerState);
            if (isH) {
                for (Overlay overlay : overlays1) {
                    // Checking the current state first skips setVisible calls that would change
                    // nothing.
                    if (!overlay.isVisible()) {
                        overlay.setVisible(true);
                    }
                }
            } else {
                for (Overlay overlay : overlays1) {
                    if (overlay.isVisible()) {
                        overlay.setVisible(false);
                    }
                }
            }
        }
    }

}
