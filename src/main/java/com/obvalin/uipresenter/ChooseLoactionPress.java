/*
 * Gets the device location with the Baidu location client, centres the map on the first usable
 * fix, and reverse-geocodes that point so the view gets a list of nearby POIs. locate starts the
 * client and installs a new listener. The isFirstLoacte flag lets one fix per locate(true) call
 * through, because the listener clears it. addMarker replaces all map overlays with a single
 * marker. destroy releases the listener, the client and the geocoder. The context must implement
 * ChooseLoactionView.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obvalin.R;
import com.obvalin.uiview.ChooseLoactionView;

public class ChooseLoactionPress {
    Context context;
    ChooseLoactionView chooseLoactionView;
    LocationClient mLocClient;
    BDAbstractLocationListener locationListener;
    GeoCoder geoCoder;
    ReverseGeoCodeOption reverseGeoCodeOption;

    //定位的时候是否是第一次
    boolean isFirstLoacte;
    /**
     * Null, failed or POI-less reverse-geocode results are ignored, so the view keeps its previous
     * list.
     */
    OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
                    || reverseGeoCodeResult.getPoiList() == null
                    || reverseGeoCodeResult.getPoiList().size() == 0) {
                return;
            }
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
                    || reverseGeoCodeResult.getPoiList() == null
                    || reverseGeoCodeResult.getPoiList().size() == 0) {
                return;
            }
            chooseLoactionView.setPoiList(reverseGeoCodeResult.getPoiList());
        }
    };

    public ChooseLoactionPress(Context context) {
        this.context = context;
        chooseLoactionView = (ChooseLoactionView) context;
        // If the client cannot be created, mLocClient stays null, locate returns at once, and no
        // location is ever reported.
        try {
            mLocClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 1000 ms makes the client report a fix about every second; the listener
        // acts on only the first usable one.
        option.setScanSpan(1000);
        if (mLocClient != null) {
            mLocClient.setLocOption(option);
        }

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        reverseGeoCodeOption = new ReverseGeoCodeOption();
    }

    /**
     * Passing false starts the client, but the listener then ignores every fix. Any earlier
     * listener is removed before the new one is registered, so only one is active at a time.
     */
    public void locate(boolean isFirstLoacte) {
        this.isFirstLoacte = isFirstLoacte;
        if (mLocClient == null) {
            return;
        }
        mLocClient.start();
        mLocClient.requestLocation();
        if (locationListener != null) {
            mLocClient.unRegisterLocationListener(locationListener);
        }
        locationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                // 62 / 63: location failure codes
                if (bdLocation.getLocType() != 62
                        && bdLocation.getLocType() != 63 && ChooseLoactionPress.this.isFirstLoacte) {
                    //当前位置
                    double lat = bdLocation.getLatitude();
                    double lng = bdLocation.getLongitude();
                    chooseLoactionView.setMapToCenter(lat, lng);
                    // Clearing the flag stops the later once-a-second fixes from recentring the
                    // map; the client keeps running until destroy.
                    ChooseLoactionPress.this.isFirstLoacte = false;
                    LatLng latLng = new LatLng(lat, lng);
                    // The result arrives in geoCodeListener, which passes the POI list to the
                    // view.
                    geoCoder.reverseGeoCode(reverseGeoCodeOption.location(latLng));

                }
            }
        };
        mLocClient.registerLocationListener(locationListener);
    }

    /**
     * clear removes every overlay first, so after this call the map shows only this one marker.
     */
    public void addMarker(BaiduMap mBaiduMap, double lat, double lng) {
        mBaiduMap.clear();
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_local_l);
        //构建MarkerOption，用于在地图上添加Marker
        LatLng point = new LatLng(lat, lng);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Each release checks its own object, so destroy also works when the client failed to be
     * created or locate was never called.
     */
    public void destroy() {
        if (mLocClient != null && locationListener != null)
            mLocClient.unRegisterLocationListener(locationListener);
        if (mLocClient != null && mLocClient.isStarted())
            mLocClient.stop();
        if (geoCoder != null) geoCoder.destroy();
    }
}
