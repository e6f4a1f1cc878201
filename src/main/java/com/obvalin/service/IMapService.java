package com.obvalin.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.obvalin.bean.AllInfoMapBean;

/**
 * Holds the loaded map info and user role, and creates Baidu location and search clients.
 */
public interface IMapService extends BaseService {


    /**
     * The role string is stored as given, with no check of its value.
     */
    void setUserRole(String role);

    String getUserRole();


    /**
     * load mapInfo
     *
     * @param allInfoMapBean
     */
    void loadMapInfo(AllInfoMapBean allInfoMapBean);

    /**
     * get mapInfo
     *
     * @return
     */
    AllInfoMapBean getMapInfo();

    /**
     * 初始化定位
     * @param context
     * @param baiduMap
     * @param myLocationListener
     * @return
     */
    LocationClient initLocation(Context context, BaiduMap baiduMap, BDLocationListener myLocationListener);

    /**
     * 定位
     * @param context
     * @param myLocationListener
     * @return
     */
    LocationClient locate(Context context, BDLocationListener myLocationListener);

    /**
     * 初始化地图上的定位（打开定位图层），由 locate(LocationClient, ...) 开始定位
     * @param mapView
     * @return
     */
    LocationClient initLocation(MapView mapView);

    /**
     * 用已有的 Client 定位
     * @param mLocClient
     * @param myLocationListener
     */
    void locate(LocationClient mLocClient, BDLocationListener myLocationListener);

    /**
     * 初始化地图控件
     * @param mapView
     */
    void init(MapView mapView);

    /**
     * 移到中心点
     * @param mapView
     * @param level 缩放级别
     * @param center {经度, 纬度}
     */
    void locateto(MapView mapView, String level, String[] center);

    /**
     * 停止定位
     * @param baiduMap
     * @param mLocClient
     */
    void stopLocate(MapView baiduMap, LocationClient mLocClient);
    /**
     * Stops only the client and leaves the map's location layer as it is.
     */
    void stopLocate( LocationClient mLocClient);

    /**
     * 初始化建议查询
     * @param listener
     * @return
     */
    SuggestionSearch initSuggestionSearch (OnGetSuggestionResultListener listener);

    /**
     * 初始化地址解析
     * @return
     */
    GeoCoder initGeoCoder();





}
