/*
 * Static helpers that configure a Baidu MapView, move its camera, and build geometry and markers.
 * The init methods fix the UI to a flat, non-rotating map with a scale bar, and setMapType
 * restores a per-map type saved through SPUtils. The setCenter and setZoom family each build a
 * MapStatus and apply it at once, dropping any exception. circle produces points around a centre
 * for drawing a range, and dmarkerToOption turns a DMarker plus a prepared icon into MarkerOptions
 * whose anchor depends on the layer's label config from LayerConfigService.
 */
package com.obvalin.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.LabelConfig;
import com.obvalin.service.impl.LayerConfigService;

import java.util.ArrayList;
import java.util.List;

public class MapUtil {

    /**
     * Shows the scale bar, hides the zoom buttons, and disables rotate and overlook (tilt)
     * gestures and the compass, so the map stays flat and unrotated.
     */
    public static void initMapview(MapView mapView){
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);
        //地图旋转
        UiSettings mUiSettings = mapView.getMap().getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setOverlookingGesturesEnabled(false);
        //指南针的显示
        mUiSettings.setCompassEnabled(false);
        mapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    /**
     * Places the scale bar 55dp from the left and 90dp above the bottom of the full display
     * height; the height comes from the default display metrics, not from the MapView's own size.
     */
    public static void setZoomControl(MapView mapView, Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        mapView.setScaleControlPosition(new Point(DensityUtil.dip2px(activity,55),
                screenHeight -DensityUtil.dip2px(activity,90)));
    }
    /**
     * Same as the two-argument version, but the left offset x is given in dp.
     */
    public static void setZoomControl(MapView mapView, Activity activity,int x){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        mapView.setScaleControlPosition(new Point(DensityUtil.dip2px(activity,x),
                screenHeight -DensityUtil.dip2px(activity,90)));
    }
    /**
     * Applies exactly the same settings as the single-argument initMapview.
     */
    public static void initMapview(MapView mapView, Context context){
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);
        //地图旋转
        UiSettings mUiSettings = mapView.getMap().getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setOverlookingGesturesEnabled(false);
        //指南针的显示
        mUiSettings.setCompassEnabled(false);
        mapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    /**
     * Reads the key "MAP_TYPE" plus map_id; only the two exact strings change the type, so an
     * unset key or any other value leaves the current map type as it is. The stored value must be
     * a String or the cast throws.
     */
    public static void setMapType(String map_id, MapView mapView){
        String map_type = (String)SPUtils.get("MAP_TYPE"+map_id,"");
        if(!map_type.equals("")){
            if(map_type.equals("MAP_TYPE_SATELLITE")){
                mapView.getMap().setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            }else if(map_type.equals("MAP_TYPE_NORMAL")){
                mapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        }
    }
    /**
     * Moves the centre without changing zoom because the status has only a target; an exception
     * from setMapStatus is swallowed, so the call then does nothing.
     */
    public static void setCenter(BaiduMap baiduMap, double lat, double lng){
        LatLng latLng = new LatLng(lat,lng);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        try {
            baiduMap.setMapStatus(mMapStatusUpdate);
        }catch (Exception e){

        }
    }
    /**
     * Sets centre and zoom in one status update, applied without animation.
     */
    public static void setCenterZoom(BaiduMap baiduMap,double lat,double lng,float zoomlevel){
        LatLng latLng = new LatLng(lat,lng);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng).zoom(zoomlevel).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        try {
            baiduMap.setMapStatus(mMapStatusUpdate);
        }catch (Exception e){

        }
    }

    public static void setCenter(BaiduMap baiduMap, LatLng latLng){
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        try {
            baiduMap.setMapStatus(mMapStatusUpdate);
        }catch (Exception e){

        }
    }
    /**
     * Changes zoom only; the centre stays where it is.
     */
    public static void setZoom(BaiduMap baiduMap,float zoomlevel){
        MapStatus mMapStatus = new MapStatus.Builder().zoom(zoomlevel).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        try {
            baiduMap.setMapStatus(mMapStatusUpdate);
        }catch (Exception e){

        }

    }
    public static void setZoomCenter(BaiduMap baiduMap,float zoomlevel,LatLng latLng){
        MapStatus mMapStatus = new MapStatus.Builder().zoom(zoomlevel).target(latLng).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        try {
            baiduMap.setMapStatus(mMapStatusUpdate);
        }catch (Exception e){

        }
    }
    /**
     * false turns off every gesture at once; true turns them all back on.
     */
    public static void setUnUsing(MapView mapView ,boolean userful){
        UiSettings mUiSettings = mapView.getMap().getUiSettings();
        mUiSettings.setAllGesturesEnabled(userful);
    }

    /**
     * Fits the view to the box enclosing all given points; unlike the setCenter helpers,
     * exceptions from setMapStatus are not caught here.
     */
    public static void setMapBunds(BaiduMap mMap,ArrayList<LatLng> listLatLng){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLngBounds bounds = null;
        for(int i=0; i<listLatLng.size();i++){
            builder.include(listLatLng.get(i));
        }
        bounds = builder.build();
        mMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    /**
     * Uses a builder the caller has already filled with points.
     */
    public static void setMapBunds(BaiduMap mMap, LatLngBounds.Builder builder){
        LatLngBounds bounds = builder.build();
        mMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }
    /**
     * 判断点是否在多边形区域内
     * @param listLatLng
     * @param ll
     * @return
     */
    public static boolean isPointInRegion(List<LatLng> listLatLng,LatLng ll){
        // listLatLng is taken as the polygon's vertices in order.
        SpatialRelationUtil spatialRelationUtil = new SpatialRelationUtil();
        boolean isInner = spatialRelationUtil.isPolygonContainsPoint(listLatLng, ll);
        return  isInner;

    }

    /**
     * 地图放大一倍
     * @param mBaiduMap
     */
    public static void blowUp(BaiduMap mBaiduMap) {
        MapStatusUpdate u;
        u = MapStatusUpdateFactory.zoomIn();
        // animateMapStatus moves to the new zoom with animation rather than jumping.
        mBaiduMap.animateMapStatus(u);
    }
    /**
     * 缩小
     * @param mBaiduMap
     */
    public static void blowDown(BaiduMap mBaiduMap) {
        MapStatusUpdate u;
        u = MapStatusUpdateFactory.zoomOut();
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * 打卡点范围画圆
     * @param lat    纬度
     * @param lng    经度
     * @param radius 半径
     * @return
     */

    public static ArrayList<LatLng> circle(double lat, double lng, float radius) {
        double toRadians = 0.017453292519943295D;
        // Angular distance in radians covered by radius metres on the sphere; for radius 100 it is
        // about 1.57e-5.
        double angle = radius / 6370996.81D /** 地球半径 */;
        double latRadians = lat * toRadians;
        double lngRadians = lng * toRadians;
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        // Steps of 90 give exactly four points, at bearings 0, 90, 180 and 270 degrees, so the
        // result is a four-vertex ring rather than a smooth circle.
        for (int i = 0; i < 360; i += 90) {
            double bearing = i * toRadians;
            // Latitude reached after travelling angle along bearing from the centre, by the
            // spherical destination formula.
            double pointLat = Math.asin(Math.sin(latRadians) * Math.cos(angle) + Math.cos(latRadians) * Math.sin(angle) * Math.cos(bearing));
            // Adding π, taking the remainder by 2π and subtracting π again wraps the longitude
            // when it crosses the ±180° meridian.
            double pointLng = (lngRadians - Math.atan2(Math.sin(bearing) * Math.sin(angle) * Math.cos(latRadians), Math.cos(angle) - Math.sin(latRadians) * Math.sin(pointLat)) + Math.PI) % (Math.PI * 2) - Math.PI;
            LatLng latLng = new LatLng(pointLat * 180.0D / Math.PI, pointLng * 180.0D / Math.PI);
            latLngs.add(latLng);
        }
        return latLngs;
    }
    public static OverlayOptions dmarkerToOption(DMarker dMarker, BitmapDescriptor bd){
        LatLng latLng = new LatLng(dMarker.getLat(), dMarker.getLng());
        // The bundle carries the marker id and its layer id so code reading the marker's extra
        // info can map it back to its DMarker; the keys must match exactly where they are read.
        Bundle bundle = new Bundle();
        bundle.putString("DMARKER_ID "+"",dMarker.getId());
        bundle.putString("layer_id",dMarker.getMarker_layer_id());
        MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(bd).extraInfo(bundle);
        int style_type = 0;
        String lable_text = "";
        // Without a label config for this layer, style_type stays 0 and the text stays empty,
        // which selects the bottom-centre anchor below.
        if(LayerConfigService.getInstance().getMapLayerLable().containsKey(dMarker.getMarker_layer_id())){
            LabelConfig labelConfig = (LabelConfig) LayerConfigService.getInstance().getMapLayerLable().get(dMarker.getMarker_layer_id());
            style_type = labelConfig.getStyle_type();
            lable_text = LableUtil.getLableText(dMarker,labelConfig.getField());

        }
        if(lable_text == null){
            lable_text = "";
        }
        // Style 1 or no text anchors the image at bottom-centre (0.5, 1.0), so the middle of its
        // bottom edge sits on the coordinate.
        if(style_type== 1 || lable_text.equals("")){
            overlayOptions.anchor(0.5f, 1.0f);
        }else {
            // Otherwise the horizontal anchor shrinks as the label grows, x = 1/(2·count): a
            // 4-character label gives 0.125 and a 10-character one 0.05; y is fixed at 0.8.
            int count = lable_text.length();
            float value1 = (float)1/(count*2);
            overlayOptions.anchor(value1, 0.8f);
        }
        return overlayOptions;
    }
}
