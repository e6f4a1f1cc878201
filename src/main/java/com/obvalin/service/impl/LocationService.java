/*
 * Wraps a Baidu LocationClient set to use GPS and bd09ll coordinates. Each constructor builds the
 * client through init and registers one listener. The map constructor's listener ignores results
 * whose type is not GPS, network, cache or offline, and pushes the rest to the map's my-location
 * layer. It centres the map on the first accepted result after construction or after stopLocate.
 * setLocateTime changes the interval on the kept option.
 */
package com.obvalin.service.impl;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;
import com.obvalin.service.ILocationService;
import com.obvalin.util.MapUtil;

/**
 * 百度定位（bd09ll 坐标）。给监听的构造把每次定位交给监听；给地图的构造把位置画到地图上，开始后的第一次定位移到地图中心。
 */
public class LocationService implements ILocationService {

    private LocationClient locationClient;

    /**
     * Kept so that setLocateTime can change the span and apply the same option object again.
     */
    private LocationClientOption option;

    /**
     * Reset by stopLocate, so the first accepted fix after a restart recentres the map again.
     */
    private boolean isFirst = true;

    public LocationService(Context context, BDLocationListener listener) {
        // Scan span 0 here, against 1000 ms in the map constructor.
        init(context, 0);
        locationClient.registerLocationListener(listener);
    }

    public LocationService(final BaiduMap baiduMap, Context context) {
        init(context, 1000);
        baiduMap.setMyLocationEnabled(true);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                int type = location.getLocType();
                // Other location types, such as failure codes, return early without touching the
                // map.
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeCacheLocation && type != BDLocation.TypeOffLineLocation) {
                    return;
                }
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(data);
                if (isFirst) {
                    isFirst = false;
                    MapUtil.setCenter(baiduMap, location.getLatitude(), location.getLongitude());
                }
            }
        });
    }

    private void init(Context context, int scanSpan) {
        locationClient = new LocationClient(context);
        option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        locationClient.setLocOption(option);
    }

    @Override
    public void startLocate() {
        locationClient.start();
    }

    @Override
    public void stopLocate() {
        isFirst = true;
        locationClient.stop();
    }

    /**
     * @param time 秒
     */
    @Override
    public void setLocateTime(int time) {
        // Converts seconds to milliseconds, so 5 becomes 5000. The option is then set on the
        // client again so the new span takes effect.
        option.setScanSpan(time * 1000);
        locationClient.setLocOption(option);
    }
}
