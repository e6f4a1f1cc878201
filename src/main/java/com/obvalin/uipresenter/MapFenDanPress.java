/*
 * Presenter for a map screen that loads map details, asks the server to sort against the visible
 * map area, draws the answer as a marker with an info window, and offers keyword place suggestions
 * scoped by the device's city. The context passed in must be an Activity that also implements
 * MapFendanView, because it is cast to both. Network calls run on the io scheduler, report back on
 * the main thread and are registered through addSubscription. Location and suggestion state lives
 * in fields shared by sendBaiduSearch and its callbacks, and ondestroy stops the location client
 * that searches started.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.obvalin.R;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.SortResult;
import com.obvalin.cusui.MapInfoWindow;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uiview.MapFendanView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MapFenDanPress extends BasePress {
    /**
     * Holds the marker most recently added by showSort; clearMarker removes that one and sets the
     * field back to null.
     */
    public Marker marker;
    public Context context;
    public BaiduMap baiduMap;
    public MapFendanView mapFendanView;

    /**
     * Field initializers, including suggestionSearchListener, run before this body, so the
     * listener is already built when it is handed to initSuggestionSearch.
     */
    public MapFenDanPress(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.mapFendanView = (MapFendanView) context;
        this.baiduMap = baiduMap;
        iMapService = MapService.getInstance();
        mSuggestionSearch = iMapService.initSuggestionSearch(suggestionSearchListener);
    }

    //获取地图信息
    public void getMapInfo(String mapid) {
        // The loading dialog is hidden in both onNext and onError, so the success and the error
        // path each close it.
        mapFendanView.showDialog();
        Observable<AllInfoMapBean> allInfoMapBeanObservable = apiService.getMapDetails(UserUtil.getUser(context).getToken(), mapid);
        addSubscription(allInfoMapBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AllInfoMapBean>() {
                    @Override
                    public void onNext(AllInfoMapBean listdata) {
                        mapFendanView.hideDialog();
                        mapFendanView.setMapinfo(listdata);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mapFendanView.hideDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Sends the map id, sort field, the two visible screen corners and the current zoom; only a
     * response whose status flag is true reaches setSortResult, otherwise its message is shown.
     */
    public void postSort(String mapid, String sortFiedlt, BaiduMap baiduMap) {
        Projection projection = baiduMap.getProjection();
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）

        // The top-right corner is taken DensityUtil.dip2px(context, 50) below the screen top and
        // the bottom-left at (0, height); on a 1080x1920 screen where that conversion gives 150,
        // the points are (1080,150) and (0,1920), and the projection turns each into a LatLng.
        Point pointRightUp = new Point(width, DensityUtil.dip2px(context, 50));
        Point pointLeftDown = new Point(0, height);
        LatLng northeast = projection.fromScreenLocation(pointRightUp);
        LatLng southeast = projection.fromScreenLocation(pointLeftDown);
        float zoom = baiduMap.getMapStatus().zoom;
        // Each corner becomes "longitude,latitude"; the bottom-left string is passed before the
        // top-right one in the request.
        String fromString = northeast.longitude + "," + northeast.latitude;
        String toString = southeast.longitude + "," + southeast.latitude;

        mapFendanView.showDialog();
        addSubscription(apiService.postSort(UserUtil.getUser(context).getToken(), mapid, sortFiedlt, toString, fromString, zoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SortResult>() {
                    @Override
                    public void onNext(SortResult listdata) {
                        mapFendanView.hideDialog();
                        if (listdata.isStatus()) {
                            mapFendanView.setSortResult(listdata);
                        } else {
                            mapFendanView.showErrorMessage(listdata.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mapFendanView.hideDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Centers on the result's lat/lng and adds the marker before regions are checked, so a result
     * without regions still gets a marker, but only an error message and no info window.
     */
    public void showSort(SortResult result) {
        LatLng cenpt = new LatLng(result.getLat(), result.getLng());
        mapFendanView.setCenter(cenpt);
        //定义Maker坐标点
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_local_l);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        marker = (Marker) baiduMap.addOverlay(option);
        if (result.getRegions() == null || result.getRegions().size() == 0) {
            mapFendanView.showErrorMessage(result.getMsg());
            return;
        }

        // Each region adds one line: its title if set, otherwise the first value of the first map
        // in its attrs. A region whose attrs are null or empty, whose first entry is not a
        // LinkedHashMap, or whose first value is not a String throws and is skipped, so the list
        // can be shorter than the regions or even empty.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < result.getRegions().size(); i++) {
            SortResult.RegionsEntity data = result.getRegions().get(i);
            if (data.getTitle() != null) {
                strings.add("分拣结果:" + data.getTitle());
            } else {
                try {
                    LinkedHashMap linkedHashMap = (LinkedHashMap) data.getAttrs().get(0);
                    ArrayList<Object> objects = new ArrayList(linkedHashMap.values());
                    strings.add("分拣结果:" + (String) objects.get(0));
                } catch (Exception e) {
                    continue;
                }
            }
        }

        InfoWindow mInfoWindow;
        //生成一个View用于在地图中显示InfoWindow
        View infoWindow = MapInfoWindow.getInfoWindow(context, strings);
        //创建InfoWindow，传入view，地理坐标，y轴偏移量
        mInfoWindow = new InfoWindow(infoWindow, cenpt, -55);
        baiduMap.showInfoWindow(mInfoWindow);

    }

    /**
     * Works when no marker was added: the null check skips removal, and the info window is hidden
     * either way.
     */
    public void clearMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        baiduMap.hideInfoWindow();
    }

    /*百度地图搜索POI*/
    IMapService iMapService;//定位服务
    SuggestionSearch mSuggestionSearch;//地点检索
    /**
     * Stays true until a location fix with a non-empty city has sent a suggestion request; while
     * true, each search starts a new location round instead of querying at once.
     */
    boolean isFirstSearch = true;
    LocationClient locationClient;
    String city = "北京";//当前城市
    /*设置搜索结果回调*/
    OnGetSuggestionResultListener suggestionSearchListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            // A null result or a null suggestion list is dropped without telling the view.
            if (res == null || res.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> poiList = res.getAllSuggestions();
            mapFendanView.setResult(poiList);

        }
    };

    /**
     * While isFirstSearch is set, the previous client is stopped, a new one started, and the
     * keyword is sent from the location callback. Once it is cleared, searches query directly with
     * the stored city.
     */
    public void sendBaiduSearch(String keyword) {
        if (isFirstSearch) {
            iMapService.stopLocate(locationClient);
            locationClient = iMapService.locate(context, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    // For a GPS, network, offline or cache fix, the first one with a non-empty
                    // city sends the request and clears isFirstSearch, and later callbacks do
                    // nothing. An empty city sends nothing and keeps the flag set, waiting for
                    // another callback.
                    if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                            || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                            || bdLocation.getLocType() == BDLocation.TypeOffLineLocation
                            || bdLocation.getLocType() == BDLocation.TypeCacheLocation) {
                        if (isFirstSearch) {
                            city = bdLocation.getCity();
                            if (CheckUtil.isEmpty(city)) {
                                return;
                            }

                            mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                                    .keyword(keyword).city(city));
                            isFirstSearch = false;
                        }
                    } else {
                        // Any other location type clears the city, searches without one and stops
                        // locating; isFirstSearch stays true, so the next call to sendBaiduSearch
                        // locates again.
                        city = "";
                        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                                .keyword(keyword).city(city));
                        iMapService.stopLocate(locationClient);
                    }
                }
            });
        } else {
            mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .keyword(keyword).city(city));
        }

    }

    /**
     * locationClient may still be null here if no search ever ran.
     */
    public void ondestroy() {

        iMapService.stopLocate(locationClient);
    }
}
