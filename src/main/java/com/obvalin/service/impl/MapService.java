/*
 * Wraps Baidu map and location SDK setup, and keeps the current user role and the loaded map info
 * in a shared instance. There are two location flows. initLocation(Context, BaiduMap, listener)
 * and locate(Context, listener) each build, configure and start a client in one call.
 * initLocation(MapView) only enables the location layer and returns a bare client, which
 * locate(LocationClient, listener) then configures and starts. stopLocate stops a client; the
 * MapView overload also turns the location layer off.
 */
package com.obvalin.service.impl;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.service.IMapService;

/**
 * 地图 Service
 */
public class MapService implements IMapService {

    private static MapService mapService;

    AllInfoMapBean allInfoMapBean = null;

    String role = "";

    private MapService() {

    }

    public static MapService getInstance() {
        if (mapService == null) {
            synchronized (MapService.class) {
                if (mapService == null) {
                    mapService = new MapService();
                }
            }

        }
        return mapService;

    }


    @Override
    public void setUserRole(String role) {
        this.role = role;
    }

    @Override
    public String getUserRole() {
        return role;
    }

    @Override
    public void loadMapInfo(AllInfoMapBean allInfoMapBean) {
        this.allInfoMapBean = allInfoMapBean;
    }

    @Override
    public AllInfoMapBean getMapInfo() {
        return allInfoMapBean;
    }

    @Override
    public LocationClient initLocation(Context context, BaiduMap baiduMap, BDLocationListener myLocationListener) {
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // 定位初始化
        LocationClient mLocClient = null;
        // If the client cannot be built, null is returned while the location layer enabled above
        // stays on.
        try {
            mLocClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 1000 ms. The other flows use 5000 ms with high-accuracy mode and
        // address lookup.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

        //位置图层
        MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                null);

        // NORMAL mode with direction shown and a null custom icon, so the SDK's default location
        // marker is drawn.
        baiduMap.setMyLocationConfigeration(locationConfiguration);


        //定位Client 注册监听
        mLocClient.registerLocationListener(myLocationListener);

        //开始定位
        mLocClient.start();
        //请求定位
        mLocClient.requestLocation();

        // The listener was registered before start(), so it receives the first fix. The caller
        // gets back a client that is already running.
        return mLocClient;

    }

    /**
     * Works like the first initLocation but touches no map; it also asks for addresses and device
     * direction.
     */
    @Override
    public LocationClient locate(Context context, BDLocationListener myLocationListener) {

        LocationClient mLocClient = null;
        try {
            mLocClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocClient.setLocOption(option);


        //定位Client 注册监听
        mLocClient.registerLocationListener(myLocationListener);

        //开始定位
        mLocClient.start();
        //请求定位
        mLocClient.requestLocation();

        return mLocClient;
    }

    /**
     * Does not configure, register or start the client, so no fixes arrive until
     * locate(LocationClient, ...) is called with it.
     */
    @Override
    public LocationClient initLocation(MapView mapView) {
        // 开启定位图层
        mapView.getMap().setMyLocationEnabled(true);
        return new LocationClient(mapView.getContext());
    }

    /**
     * Uses the same options as locate(Context, ...) except that device direction is not requested.
     * The listener is registered before start() so the first fix reaches it.
     */
    @Override
    public void locate(LocationClient mLocClient, BDLocationListener myLocationListener) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(myLocationListener);
        mLocClient.start();
        mLocClient.requestLocation();
    }

    @Override
    public void init(MapView mapView) {
        // 小地图不显示缩放按钮
        mapView.showZoomControls(false);
    }

    @Override
    public void locateto(MapView mapView, String level, String[] center) {
        // center is {longitude, latitude}, but LatLng takes latitude first, hence index 1 then 0.
        // For example, center {"120.5", "30.2"} with level "12" moves to latitude 30.2, longitude
        // 120.5 at zoom 12. Non-numeric strings throw NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(center[1]), Double.parseDouble(center[0]));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, Float.parseFloat(level)));
    }

    @Override
    public void stopLocate(MapView baiduMap, LocationClient mLocClient) {
        // A null client leaves the location layer as it is. If stop() throws, the exception is
        // printed and disabling the layer is skipped.
        if (mLocClient != null) {
            try {
                mLocClient.stop();
                baiduMap.getMap().setMyLocationEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void stopLocate( LocationClient mLocClient) {
        if (mLocClient != null) {
            mLocClient.stop();
        }

    }

    /**
     * Each call makes a new SuggestionSearch. No reference is kept here, so the caller holds the
     * only one.
     */
    @Override
    public SuggestionSearch initSuggestionSearch(OnGetSuggestionResultListener listener) {
        //初始化建议搜索模块，注册建议搜索事件监听
        SuggestionSearch  mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        return mSuggestionSearch;
    }

    /**
     * Drops only the map info; the role set by setUserRole survives.
     */
    @Override
    public void release() {
        allInfoMapBean = null;
    }

    /**
     * Returns a new GeoCoder with no result listener attached.
     */
    @Override
    public GeoCoder initGeoCoder() {
        GeoCoder mSearch = GeoCoder.newInstance();
        return mSearch;
    }


}
