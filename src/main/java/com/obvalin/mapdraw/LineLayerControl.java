/*
 * Draws stored line layers on a Baidu map and keeps track of what it drew so it can be removed
 * later. Each line entity has a path string, a style and optional route points, and it becomes a
 * polyline plus small circular text markers. Added polylines are indexed in polylineMap by line
 * id, and every route marker goes into routeMarkers. deleteLine, hideLinelayer and hideLine remove
 * entries from these collections. A layer's visibility is read from SPUtils under "line_layer" +
 * layer id, where only the value "hide" hides it. Search filtering comes from ILayerService.
 */
package com.obvalin.mapdraw;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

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
import com.obvalin.util.LogUtils;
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
import java.util.Collections;
import java.util.List;

public class LineLayerControl {




    private Context context;//上下文


    private BaiduMap baiduMap;
    /**
     * Keys are the LINE_ID stored in each overlay's extra-info bundle. Putting the same id again
     * replaces the entry, and the earlier overlay stays on the map but can no longer be reached
     * through this map.
     */
    public ArrayMap<String, Overlay> polylineMap = new ArrayMap<>();
    /**
     * Each marker's bundle carries MARKER_ID, LINE_ID and layer_id, and removal by line or by
     * layer matches on those keys.
     */
    public ArrayList<Marker> routeMarkers = new ArrayList<>();//路由点

    public ILayerService iLayerService;

    boolean start = true;





    /**
     * latLngs is declared further down, but field initializers run before the constructor body, so
     * startDrawLine finds it non-null.
     */
    public LineLayerControl(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
        iLayerService = LayerService.getInstance();
        startDrawLine();


    }




    /**
     * Default style for a newly drawn line (width 8, color #1087bf), rebuilt by startDrawLine.
     */
    PolylineOptions polylineOptions;


    /**
     * Runs synchronously on the calling thread because no scheduler is set. Options are collected
     * first and added to the map in one batch from onComplete. If any step throws, for example on
     * a malformed style, onError ends the stream and nothing is added for any layer.
     */
    public void drawLinesLayer(RealmList<Layer> line_layers) {

        final ArrayList<OverlayOptions> linesEntities = new ArrayList<>();//展示的图层的list

        Observable.fromIterable(line_layers)//地图绘制的图层
                .filter(new Predicate<Layer>() { //过滤掉隐藏的图层
                    @Override
                    public boolean test(Layer lineLayer) throws Exception {

                        // The first time a layer is seen, its own display value is stored. From
                        // then on, the saved preference decides visibility rather than getDisplay.
                        if (((String) SPUtils.get("line_layer" + lineLayer.getId(), "")).equals("")) {
                            SPUtils.put("line_layer" + lineLayer.getId(), lineLayer.getDisplay());
                        }

                        // Only the exact string "hide" filters a layer out; any other value,
                        // including empty, lets it through.
                        return !((String) SPUtils.get("line_layer" + lineLayer.getId(), "")).equals("hide");
                    }
                })
                .flatMap(new Function<Layer, ObservableSource<LinesEntity>>() {
                    @Override
                    public ObservableSource<LinesEntity> apply(Layer layer) throws Exception {
                        return Observable.fromIterable(layer.getLines());
                    } //得到所有的linesEntity 然后转为拆线对象

                })
                .flatMap(new Function<LinesEntity, ObservableSource<OverlayOptions>>() {
                    @Override
                    public ObservableSource<OverlayOptions> apply(LinesEntity linesEntity) throws Exception {
                        OverlayOptions options = lineToOverlyOption(linesEntity);
                        // RxJava 2 does not allow null emissions, so a line whose path yields no
                        // polyline becomes an empty observable instead.
                        return options == null ? Observable.<OverlayOptions>empty() : Observable.just(options);
                    }
                })
                .subscribe(new Observer<OverlayOptions>() {
                               @Override
                               public void onError(Throwable e) {
                               }

                               @Override
                               public void onComplete() {
                                    addListOptionsTomap(linesEntities);
                               }

                               @Override
                               public void onSubscribe(Disposable disposable) {

                               }

                               @Override
                               public void onNext(OverlayOptions overlayOptions) {

                                    linesEntities.add(overlayOptions);

                               }
                           }
                );

    }


    /**
     * 展示拆线图层 （图层检索）
     *
     * @param realm
     * @param lineLayerId
     */
    public void showLinelayer(Realm realm, String lineLayerId) {

        start = true;

        // showLinelayer redraws every line of a single layer. When a search is active, it keeps
        // only lines whose id is a key in the service's search map.
        RealmResults<LinesEntity> linesEntities = realm.where(LinesEntity.class)
                .equalTo("line_layer_id", lineLayerId)
                .findAll();

        final ArrayList<OverlayOptions> overoptions = new ArrayList<>();//展示的图层的list


        for (LinesEntity linesEntity : linesEntities) {


            if (iLayerService.getSerach()) {
                if (iLayerService.getMapLineId().containsKey(linesEntity.getId())) {
                    overoptions.add(lineToOverlyOption(linesEntity));
                }
            } else {

                overoptions.add(lineToOverlyOption(linesEntity));
            }

        }

        // Removes every null that lineToOverlyOption returned for paths with fewer than two valid
        // points.
        overoptions.removeAll(Collections.singleton(null));
        List<Overlay> overlays = new ArrayList<Overlay>();
        // With nothing to add, overlays stays an empty list and the registration loop is skipped.
        if (overoptions.size() != 0) {
            overlays = baiduMap.addOverlays(overoptions);

        }


        if (overlays != null && overlays.size() != 0) {

            for (Overlay overlay : overlays) {
                // LINE_ID was put into the bundle by lineToOverlyOption, so each overlay can be
                // indexed back to its entity.
                String lineId = overlay.getExtraInfo().getString("LINE_ID");
                polylineMap.put(lineId, overlay);
            }
        }


    }

    public void showLineId(Realm realm, String lineid) {

        // Looks up one entity by id and passes it to addLine, which still honours the layer's
        // hidden state.
        LinesEntity linesentity = realm.where(LinesEntity.class).equalTo("id", lineid).findFirst();
        addLine(linesentity);

    }

    /**
     * 将获取的拆线图层的overoption集合 放入map中
     *
     * @param linesEntities
     */
    public void addListOptionsTomap(final ArrayList<OverlayOptions> linesEntities) {
        if (linesEntities.size() != 0) {
            Observable.just(linesEntities)//获取的初始化的overoption的集合
                    .flatMap(new Function<List<OverlayOptions>, Observable<Overlay>>() {
                        @Override
                        public Observable<Overlay> apply(List<OverlayOptions> overlayOptionses) throws Exception {

                            // All options are added in one call, and each resulting overlay is
                            // then emitted so it can be registered under its line id.
                            List<Overlay> polylines =  baiduMap.addOverlays(overlayOptionses);
                            return Observable.fromIterable(polylines);


                        }
                    })
                    .subscribe(new Observer<Overlay>() {
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Overlay overlay) {
                            String lineId = overlay.getExtraInfo().getString("LINE_ID");
                            polylineMap.put(lineId, overlay);
                        }
                    });


        }

    }

    /**
     * 隐藏拆线图层
     *
     * @param linelayerId
     */
    public void hideLinelayer(final String linelayerId) {

        // The filter removes entries from polylineMap while it iterates, so it walks a copy of the
        // values instead of the live collection.
        ArrayList<Overlay> voerlies = new ArrayList<>(polylineMap.values());


        Observable.fromIterable(voerlies)
                .filter(new Predicate<Overlay>() {
                    @Override
                    public boolean test(Overlay overlay) throws Exception {
                        Bundle bundle = overlay.getExtraInfo();
                        String layerID = bundle.getString("layer_id");
                        String lineId = bundle.getString("LINE_ID");
                        boolean choiceLine = layerID.equals(linelayerId);
                        if (choiceLine) {
                            polylineMap.remove(lineId);

                        }
                        return choiceLine;

                    }
                })
                .subscribe(new Consumer<Overlay>() {
                    @Override
                    public void accept(Overlay overlay) throws Exception {
                        overlay.remove();
                    }
                });


        // After a removal, i-- makes the loop recheck the same index. For example, with markers
        // [A, B] both in the layer, removing A shifts B to index 0; without the step back, B would
        // be skipped.
        for (int i = 0; i < routeMarkers.size(); i++) {
            Marker marker = routeMarkers.get(i);
            String layerid = marker.getExtraInfo().getString("layer_id");
            if (layerid.equals(linelayerId)) {
                marker.remove();
                routeMarkers.remove(i);
                i--;
            }
        }

    }

    /**
     * 将拆线实体类转为OverlayOption
     *
     * @param linesEntity
     * @return
     */
    public OverlayOptions lineToOverlyOption(LinesEntity linesEntity) {

        // lineToOverlyOption converts one entity to polyline options. As a side effect, it first
        // adds the route markers to the map, so they appear even when the method returns null.
        if (linesEntity.getLine_route() != null) {
            LineRoute lineRoute = linesEntity.getLine_route();
            String lineId = lineRoute.getLine_id();
            String layerId = linesEntity.getLine_layer_id();
            //起点
            addRoutePoint(lineRoute.getOrigin_point(), lineId, layerId, "起");
            //终点
            addRoutePoint(lineRoute.getDestination_point(), lineId, layerId, "终");

            //经过点
            if (lineRoute.getWay_points() != null && lineRoute.getWay_points().size() != 0) {
                for (int i = 0; i < lineRoute.getWay_points().size(); i++) {
                    LineRoutePoint lineRoutePoint = lineRoute.getWay_points().get(i);
                    // Waypoints are labelled "1", "2", … by their position in the list.
                    addRoutePoint(lineRoutePoint, lineId, layerId, i + 1 + "");
                }
            }
        }

        // The path is "lng,lat;lng,lat…" with longitude first, hence index 1 is passed as
        // latitude. A segment that fails to parse is skipped. For example,
        // "116.4,39.9;bad;116.5,39.8" gives two points.
        String[] latlngGets = linesEntity.getPath().split(";");
        ArrayList<LatLng> list = new ArrayList<LatLng>();


        for (String latlngString : latlngGets) {

            String[] singlecoor = latlngString.split(",");
            try {
                LatLng latLng = new LatLng(Double.valueOf(singlecoor[1]), Double.valueOf(singlecoor[0]));
                list.add(latLng);
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        String width = linesEntity.getLine_style().getStrokeWeight();
        String color = linesEntity.getLine_style().getStrokeColor();
        String opacity = linesEntity.getLine_style().getStrokeOpacity();
        // Opacity in 0..1 is scaled to 0..255 and written in hex, for example 0.5 → 127 → "7f". A
        // one-digit result such as 0.03 → 7 is padded to "07".
        opacity =  Integer.toHexString((int) (Float.valueOf(opacity) * 255));
        if (opacity.length() == 1) {
            opacity = "0" + opacity;
        }
        // Expects color as "#RRGGBB". The '#' is dropped and the alpha prefixed, so "#3388ff" with
        // opacity 0.5 becomes "#7f3388ff", which Color.parseColor reads as ARGB.
        color = color.substring(1,color.length());
        color = "#"+opacity+color;

        Bundle bundle = new Bundle();
        bundle.putString("LINE_ID", linesEntity.getId());
        bundle.putString("layer_id", linesEntity.getLine_layer_id());
        PolylineOptions options ;
        // A polyline needs at least two points, so fewer valid points return null, which callers
        // drop.
        if (list.size() < 2) {
            options = null;
        }else {
             options = new PolylineOptions().points(list)
                    .dottedLine(false).width(Integer.valueOf(width) + 4)
                    .extraInfo(bundle).color(Color.parseColor(color));
            LogUtils.e("得到了");
        }
        //控制线的样式
        return options;

    }


    /**
     * 添加拆线点
     *
     * @param lineRoutePoint
     * @param lineId
     * @param layerId
     * @param name
     */
    public void addRoutePoint(LineRoutePoint lineRoutePoint, String lineId, String layerId, String name) {
        String id = lineRoutePoint.getMarker_id();
        // lnglat uses the same longitude-first order as the path string.
        String[] lngLats = lineRoutePoint.getLnglat().split(",");
        LatLng latLng = new LatLng(Double.valueOf(lngLats[1]), Double.valueOf(lngLats[0]));

        TextView textView = new TextView(context);
        // A null name falls back to the point's own name; the calls here always pass a label.
        textView.setText(name == null ? lineRoutePoint.getName() : name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setBackgroundResource(R.drawable.shape_circle_blue);

        // Renders the styled TextView into a bitmap, giving a blue circle with white text.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);


        Bundle bundle = new Bundle();
        bundle.putString("MARKER_ID", id);
        bundle.putString("LINE_ID", lineId);
        bundle.putString("layer_id", layerId);

        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .extraInfo(bundle)
                .anchor(0.5f, 0.5f);

        Marker marker = (Marker) baiduMap.addOverlay(option);
        marker.setToTop();
        routeMarkers.add(marker);

    }


    /**
     * 添加标绘拆线图形
     */
    public void addLine(LinesEntity linesEntity) {

        String layid = linesEntity.getLine_layer_id();
        // An unset preference reads as "" and counts as visible; only "hide" skips drawing.
        if (!((String) SPUtils.get("line_layer" + layid, "")).equals("hide")) {//仅在线在显示的情况下才进行
            OverlayOptions lineOptions = lineToOverlyOption(linesEntity);
            if (lineOptions != null) {
                Polyline poline = (Polyline) (baiduMap.addOverlay(lineOptions));
                polylineMap.put(linesEntity.getId(), poline);
            }

        }



    }

    /**
     * 更新标绘拆线样式
     */
    public void updateLineStyle(LinesEntity linesEntity) {

        String lineid = linesEntity.getId();
        // The old line must be deleted first because lineToOverlyOption adds route markers again.
        // Without deleteLine, the markers would be duplicated and the old polyline left on the
        // map.
        deleteLine(lineid);
        addLine(linesEntity);

    }

    /**
     * 删除标绘拆线 ，在修改压下进行 删除旧拆线 添加新拆线
     *
     * @param lineId
     */
    public void deleteLine(String lineId) {

        // An id that isn't in polylineMap leaves the polylines untouched, but any markers with
        // that LINE_ID are still removed below.
        if (polylineMap.containsKey(lineId)) {

            Overlay polyline = polylineMap.get(lineId);
            polyline.remove();
            polylineMap.remove(lineId);

        }

        for (int i = 0; i < routeMarkers.size(); i++) {
            Marker marker = routeMarkers.get(i);
            String linid = marker.getExtraInfo().getString("LINE_ID");

            if (linid.equals(lineId)) {

                marker.remove();
                routeMarkers.remove(i);
                // Steps back after a removal so the marker that shifted into index i is also
                // checked.
                i--;
            }

        }


    }

    /**
     * 开启标绘拆线功能
     */
    public void startDrawLine() {
        // Resets the drawing state and style before a new line is drawn.
        latLngs.clear();

        polylineOptions = new PolylineOptions().width(Integer.valueOf(4) + 4)
                .color(Color.parseColor("#1087bf"));


    }

    ArrayList<LatLng> latLngs = new ArrayList<>();



    /**
     * 隐藏拆线图层(搜索函数)
     *
     * @param lineIdMap
     */

    public void hideLine(ArrayMap lineIdMap, Realm realm) {

        // hideLine works in two passes. It first removes drawn lines that are not selected or
        // whose layer is hidden, then draws selected lines that are missing from the map. The
        // first pass iterates a copy because deleteLine removes entries from polylineMap.
        ArrayList<Overlay> voerlies = new ArrayList<>(polylineMap.values());

        for (Overlay voerly : voerlies) {
            Bundle bundle = voerly.getExtraInfo();

            String lineid = bundle.getString("LINE_ID");
            String layId = bundle.getString("layer_id");

            // The default here is "show" rather than "", but both count as visible, since only
            // "hide" hides.
            String layerVisible  = (String) SPUtils.get("line_layer" + layId, "show");
            boolean show = lineIdMap.containsKey(lineid);

            // With no search active, the selection is ignored and only layer visibility decides.
            if (!iLayerService.getSerach()) {
                show = true;
            }

            if (show && !layerVisible.equals("hide")) { //仅在处于勾选状态和图层显示状态下才显示
                show = true;
            } else {
                show = false;
            }

            if (!show) {//如果lineid不在勾选中，则隐藏
                deleteLine(lineid);
            }
        }

        // Selection is tested against the map's keys above, but the ids to draw are taken from its
        // values.
        ArrayList<String> lineids = new ArrayList<>(lineIdMap.values());


        for (String lineid : lineids) {                                 //勾选中的lineid
            if (!polylineMap.containsKey(lineid)) {//如果在地图的overly中没有这个id

                // Goes through showLineId and addLine, so a line in a hidden layer is still not
                // drawn.
                showLineId(realm, lineid);
            }

        }


    }


}
