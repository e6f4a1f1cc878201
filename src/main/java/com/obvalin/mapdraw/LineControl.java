/*
 * Draws stored lines on a Baidu map as polylines, each with optional start, end and numbered
 * way-point markers, and later removes them or brings them in line with a set of ids. Each method
 * that draws a stored line goes through lineToOverlyOption, which turns the line's path and style
 * into polyline options and adds its route markers to the map as it goes. Callers then add the
 * options one at a time or in a batch and index the resulting overlays by line id in polylineMap,
 * while the markers collect in routeMarkers. Layer visibility is read from preferences under
 * "line_layer" plus the layer id. Search mode, taken from the layer service, limits which lines
 * are shown.
 */
package com.obvalin.mapdraw;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LineRoute;
import com.obvalin.bean.LineRoutePoint;
import com.obvalin.bean.LinesEntity;
import com.obvalin.service.ILayerService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LineControl {
    /**
     * Drawn polylines keyed by line id. The batch paths take the key from the overlay's LINE_ID
     * extra and addLine takes it from the entity id; lineToOverlyOption sets both to the same
     * value.
     */
    public ArrayMap<String, Overlay> polylineMap = new ArrayMap<>();
    private Context context;
    private BaiduMap baiduMap;
    /**
     * Route markers from every drawn line, each tagged with LINE_ID and layer_id extras so
     * deleteLine and hideLinelayer can find them again.
     */
    public ArrayList<Marker> routeMarkers = new ArrayList<>();
    boolean start = true;
    /**
     * Options and point buffer for a line drawn by hand; startDrawLine resets both.
     */
    PolylineOptions polylineOptions;
    ArrayList<LatLng> latLngs = new ArrayList<>();
    public ILayerService iLayerService;

    public LineControl(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
        // The layer service singleton is read for search state by the show and hide methods.
        iLayerService= LayerService.getInstance();
        startDrawLine();
    }

    /**
     * Draws every line of the given layers whose stored layer state is not "hide", then adds all
     * their polylines in one batch once the stream completes. No scheduler is given, so the stream
     * runs synchronously on the calling thread and the polylines are on the map when the method
     * returns.
     */
    public void drawLinesLayer(RealmList<Layer> layerList){
        ArrayList<OverlayOptions> linesEntities=new ArrayList<>();
        Observable.fromIterable(layerList).filter(new Predicate<Layer>() {
            @Override
            public boolean test(Layer layer) throws Exception {
                // A layer seen for the first time has no stored state (default ""), so its own
                // display value is saved first; later calls keep whatever state is already stored.
                if ("".equals(SPUtils.get("line_layer"+layer.getId(),""))){
                    SPUtils.put("line_layer"+layer.getId(),layer.getDisplay());
                }
                return !"hide".equals(SPUtils.get("line_layer"+layer.getId(),""));
            }
        }).flatMap(new Function<Layer, ObservableSource<LinesEntity>>() {
            @Override
            public ObservableSource<LinesEntity> apply(Layer layer) throws Exception {
                return Observable.fromIterable(layer.getLines());
            }
        }).flatMap(new Function<LinesEntity, ObservableSource<OverlayOptions>>() {
            @Override
            public ObservableSource<OverlayOptions> apply(LinesEntity linesEntity) throws Exception {
                // Paths with fewer than two readable points give null and are dropped.
                OverlayOptions options = lineToOverlyOption(linesEntity);
                return options == null ? Observable.<OverlayOptions>empty() : Observable.just(options);
            }
        })
                .subscribe(new Observer<OverlayOptions>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OverlayOptions o) {
                        // Options are only collected here; nothing reaches the map until
                        // onComplete.
                        linesEntities.add(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        addListOptionsTomap(linesEntities);
                    }
                });
    }



    /**
     * 根据图层id 绘制对应图层的线路
     */
    public void showLinelayer(Realm realm,String linelayerId, ArrayMap<String, String> warnPloyline) {
        start = true;
        RealmResults<LinesEntity> linesEntities = realm.where(LinesEntity.class).equalTo("line_layer_id", linelayerId).findAll();
        ArrayList<OverlayOptions> overlayOptionsArrayList = new ArrayList<>();
        for (LinesEntity linesEntity : linesEntities) {
            // Lines whose id is a key in warnPloyline are skipped here, and hideLinelayer leaves
            // them alone too.
            boolean warn = warnPloyline.containsKey(linesEntity.getId());
            if (warn) {
                continue;
            }else {

                // In search mode only lines whose id is in the service's search result map are
                // drawn; otherwise every line not skipped above is drawn.
                if (iLayerService.getSerach()){
                    if (iLayerService.getMapLineId().containsKey(linesEntity.getId())){

                        OverlayOptions options = lineToOverlyOption(linesEntity);
                        if (options != null) {
                            overlayOptionsArrayList.add(options);
                        }
                    }

                }else {
                    OverlayOptions options = lineToOverlyOption(linesEntity);
                    if (options != null) {
                        overlayOptionsArrayList.add(options);
                    }
                }

            }
        }

        List<Overlay> overlays = new ArrayList<>();
        // addOverlays is called only for a non-empty list; otherwise overlays stays the empty list
        // and the loop below does nothing.
        if (overlayOptionsArrayList.size() != 0) {
            overlays = baiduMap.addOverlays(overlayOptionsArrayList);
        }

        if (overlays != null && overlays.size() != 0) {
            for (Overlay overlay : overlays) {
                // Each overlay carries the bundle set in lineToOverlyOption, so LINE_ID maps it
                // back to its line.
                Bundle bundle = overlay.getExtraInfo();
                String LINE_ID = bundle.getString("LINE_ID");
                polylineMap.put(LINE_ID, overlay);
            }
        }

    }

    public void showLineId(Realm realm, String lineId, boolean warn){
        // An unknown id draws nothing. The warn flag is passed on as addLine's isMaxMap, so true
        // draws the line even when its layer is hidden.
        LinesEntity linesEntity= realm.where(LinesEntity.class).equalTo("id", lineId).findFirst();
        if (linesEntity!=null){
            addLine(linesEntity,warn);
        }

    }

    /**
     * Adds a batch of options in one addOverlays call and records each resulting overlay under its
     * LINE_ID extra; an empty list returns at once.
     */
    public void addListOptionsTomap (ArrayList<OverlayOptions> overlayOptionsArrayList){
        if (overlayOptionsArrayList.size()==0){
            return;
        }
        // fromArray on a single list emits that list once, so flatMap makes exactly one
        // addOverlays call.
        Observable.fromArray(overlayOptionsArrayList)
                .flatMap(new Function<List<OverlayOptions>, Observable<Overlay>>() {
            @Override
            public Observable<Overlay> apply(List<OverlayOptions> overlayOptions) throws Exception {

                return Observable.fromIterable(baiduMap.addOverlays(overlayOptions));
            }
        })
                .subscribe(new Observer<Overlay>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Overlay o) {
                        Bundle bundle = o.getExtraInfo();
                        String LINE_ID = bundle.getString("LINE_ID");
                        polylineMap.put(LINE_ID,o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除指定图层的所有覆盖物 polyline marker
     */
    public void hideLinelayer(String linelayerId,ArrayMap<String, String> warnPloyline) {
        // Iterates over a copy of the values, so removing entries from polylineMap inside the
        // predicate does not disturb the iteration.
        Observable.fromIterable(new ArrayList<Overlay>(polylineMap.values())).filter(new Predicate<Overlay>() {
            @Override
            public boolean test(Overlay overlay) throws Exception {
                Bundle bundle = overlay.getExtraInfo();
                String layerId = bundle.getString("layer_id");
                String LINE_ID = bundle.getString("LINE_ID");
                boolean isTargetId = layerId.equals(linelayerId);
                boolean warn = warnPloyline.containsKey(LINE_ID);
                // Only lines of the target layer that are not in warnPloyline are dropped from
                // polylineMap here and then removed from the map in the subscriber.
                if (isTargetId && !warn) {
                    polylineMap.remove(LINE_ID);
                }
                return  isTargetId && !warn;
            }
        })
                .subscribe(new Consumer<Overlay>() {
            @Override
            public void accept(Overlay overlay) throws Exception {
                overlay.remove();
            }
        });
        // Route markers of the layer are removed whether or not their line is in warnPloyline; i--
        // keeps the index on the element that slid into the removed slot.
        for (int i = 0; i < routeMarkers.size(); i++) {
            Marker marker = routeMarkers.get(i);
            Bundle bundle = marker.getExtraInfo();
            String layerId = bundle.getString("layer_id");
            boolean isTargetId = layerId.equals(linelayerId);
            if (isTargetId) {
                marker.remove();
                routeMarkers.remove(i);
                i--;
            }
        }
    }

    /**
     * Returns null when fewer than two points parse. Route markers are added to the map as a side
     * effect before the path is read, so they appear even when null is returned.
     */
    public OverlayOptions lineToOverlyOption(LinesEntity linesEntity){
        String LINE_ID = linesEntity.getId();

        //line_route
        if (linesEntity.getLine_route() != null) {
            LineRoute lineRoute = linesEntity.getLine_route();
            String line_id = lineRoute.getLine_id();
            String line_layer_id = linesEntity.getLine_layer_id();
            addRoutePoint(lineRoute.getOrigin_point(), line_id, line_layer_id, "起");
            addRoutePoint(lineRoute.getDestination_point(), line_id, line_layer_id, "终");
            if (lineRoute.getWay_points() != null && lineRoute.getWay_points().size() != 0) {
                for (int j = 0; j < lineRoute.getWay_points().size(); j++) {
                    addRoutePoint(lineRoute.getWay_points().get(j), line_id, line_layer_id, "" + (j + 1));
                }

            }
        }
        String path = linesEntity.getPath();
        // path is "lng,lat" pairs separated by ";". For example "116.40,39.90;116.41,39.91" gives
        // two points, with the second number of each pair used as latitude. A segment that fails
        // to parse is logged and skipped.
        String[] points1 = path.split(";");
        ArrayList<LatLng> points = new ArrayList<>();
        for (int j1 = 0; j1 < points1.length; j1++) {
            String[] latlng = points1[j1].split(",");
            try {
                points.add(new LatLng(Double.valueOf(latlng[1]), Double.valueOf(latlng[0])));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        String strokeWeight = linesEntity.getLine_style().getStrokeWeight();
        String strokeColor = linesEntity.getLine_style().getStrokeColor();
        // Opacity becomes a two-digit hex alpha put in front of the colour. "0.5" gives 127.5,
        // truncated to 127, hex "7f", so "#ff0000" becomes "#7fff0000"; "0.02" gives 5, padded to
        // "05".
        float alpha = Float.valueOf(linesEntity.getLine_style().getStrokeOpacity()) * 255;
        int alpha_i = (int) alpha;
        String alpha_s = Integer.toHexString(alpha_i);
        if (alpha_s.length() == 1) {
            alpha_s = "0" + alpha_s;
        }
        // Drops the first character of the stored colour, taken to be "#", so the alpha can go
        // between it and the RGB digits.
        String strokeColor_ = strokeColor.substring(1, strokeColor.length());
        strokeColor = "#" + alpha_s + strokeColor_;
        Bundle bundle = new Bundle();
        bundle.putString("LINE_ID", LINE_ID);
        bundle.putString("layer_id", linesEntity.getLine_layer_id());
        // The check comes before the weight is parsed, so a path that is too short never reaches
        // the strokeWeight parse.
        if (points.size() < 2) {
            return null;
        }
        // Width is the stored weight plus 4, so "2" gives 6.
        int strokeWeightR = Integer.valueOf(strokeWeight) + 4;
        OverlayOptions ooPolyline = new PolylineOptions().points(points)
                .dottedLine(false)
                .width(strokeWeightR)
                .extraInfo(bundle)
                .color(Color.parseColor(strokeColor));
        return ooPolyline;
    }


    /**
     * Adds one circular white-text marker at a route point and records it in routeMarkers. lnglat
     * is "lng,lat", read in the same order as line paths. The label is name, or the point's own
     * name when name is null; lineToOverlyOption always passes a label.
     */
    public void addRoutePoint(LineRoutePoint lineRoutePoint, String line_id, String line_layer_id, String name) {
        String DMARKER_ID = lineRoutePoint.getMarker_id();
        String lngLat = lineRoutePoint.getLnglat();
        String[] latlng = lngLat.split(",");
        LatLng point = new LatLng(Double.valueOf(latlng[1]), Double.valueOf(latlng[0]));
        TextView textView = new TextView(context);
        textView.setText(name == null ? lineRoutePoint.getName() : name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xffffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setBackgroundResource(R.drawable.shape_circle_blue);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
        Bundle bundle = new Bundle();
        bundle.putString("DMARKER_ID ", DMARKER_ID);
        bundle.putString("LINE_ID", line_id);
        bundle.putString("layer_id", line_layer_id);
        OverlayOptions ooA = new MarkerOptions().position(point).icon(bitmapDescriptor)
                .extraInfo(bundle)
                .anchor(0.5f, 0.5f);
        Marker marker = (Marker) baiduMap.addOverlay(ooA);
        // Raises the marker above overlays already on the map, such as polylines.
        marker.setToTop();
        routeMarkers.add(marker);
    }

    /**
     * Draws one line and records it under its entity id. When the line's layer state is "hide",
     * the line is drawn only if isMaxMap is true.
     */
    public void addLine(LinesEntity linesEntity,boolean isMaxMap){
        if ("hide".equals(SPUtils.get("line_layer" + linesEntity.getLine_layer_id(), ""))){
            if (isMaxMap){

            }else {
                return;
            }
        }

        OverlayOptions options = lineToOverlyOption(linesEntity);
        if (options == null) {
            return;
        }
        Polyline polyline = (Polyline) baiduMap.addOverlay(options);
        polylineMap.put(linesEntity.getId(),polyline);
    }

    public void updateLineStyle(LinesEntity linesEntity) {
        // Removing first lets the new style replace the old polyline and route markers. addLine
        // gets false, so a line in a hidden layer stays off the map.
        deleteLine(linesEntity.getId());
        addLine(linesEntity,false);
    }

    /**
     * Removes the polyline with this id, if drawn, and every route marker whose LINE_ID extra
     * equals the id.
     */
    public void deleteLine(String id) {
        if (polylineMap.containsKey(id)) {
            polylineMap.get(id).remove();
            polylineMap.remove(id);
        }
        for (int i = 0; i < routeMarkers.size(); i++) {
            Marker marker = routeMarkers.get(i);
            Bundle bundle = marker.getExtraInfo();
            String LINE_ID = bundle.getString("LINE_ID");
            boolean isTargetId = LINE_ID.equals(id);
            if (isTargetId) {
                marker.remove();
                routeMarkers.remove(i);
                i--;
            }
        }
    }

    /**
     * Runs from the constructor and on demand: clears the point buffer and sets up fresh options,
     * width 8 in a fixed blue.
     */
    public void startDrawLine() {
        latLngs.clear();
        polylineOptions = new PolylineOptions()
                .width(4 + 4)
                .color(Color.parseColor("#1087bf"));
    }


    /**
     * Brings the drawn lines in line with lineMaps: drawn lines that should not show are deleted,
     * then every id among lineMaps' values that is not drawn yet is loaded from Realm and drawn.
     */
    public void hideLine(ArrayMap<String,String> lineMaps,Realm realm){
        ArrayList<Overlay> overlays = new ArrayList<>(polylineMap.values());
        for (Overlay overlay : overlays) {
            Bundle bundle = overlay.getExtraInfo();
            String LINE_ID = bundle.getString("LINE_ID");
            String layer_id = bundle.getString("layer_id");
            // A missing state defaults to "show".
            String layerState = (String) SPUtils.get("line_layer"+layer_id, "show");
            // 搜索状态下只保留搜索结果中的线路，图层隐藏时全部删除
            boolean isShow = lineMaps.containsKey(LINE_ID);
            if (!iLayerService.getSerach()){
                isShow = true;
            }
            isShow = isShow && !"hide".equals(layerState);
            if (!isShow){
                deleteLine(LINE_ID);
            }

        }

        // Values rather than keys are drawn here. addLine skips lines of hidden layers because
        // warn is passed as false.
        ArrayList<String> lineIdList= new ArrayList<String>(lineMaps.values());
        for (String line:lineIdList){
            if (!polylineMap.containsKey(line)){
                showLineId(realm,line,false);
            }
        }

    }
}
