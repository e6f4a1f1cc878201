/*
 * Shows a list of search hits that the search screen left in BaseApplication, and starts driving
 * navigation to a chosen marker. init reads the LAYRYTYPE extra to pick one of three static result
 * lists and its adapter, then prepares a location client. Through SortMarkerView, showGuidView
 * hands a marker to SortMarkerPress, and locateGetLatLng waits for a usable fix before launching
 * the chosen kind of navigation. The location client is shared by that listener, stopLocate and
 * onDestroy, and each of them may stop it.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obvalin.R;
import com.obvalin.adapter.ListCusRegionAdapter;
import com.obvalin.adapter.ListLinesEntityAdapter;
import com.obvalin.adapter.ListMarkerAdapter;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.LineLayer;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.SortMarkerPress;
import com.obvalin.uiview.SortMarkerView;
import com.obvalin.util.DialogUtil;
import com.google.common.base.Optional;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activity_result)
public class SearchResultActivity extends BaseActivity implements SortMarkerView{

    /**
     * Attribute key the search matched on; it is forwarded to whichever adapter is built, along
     * with its list.
     */
    @Extra("TITLE_KEY")
    String titleKey;
    /**
     * Chooses among MARKERLAYER, REGIONLAYER and LINELAYER; when it is null, neither an adapter
     * nor the location client is set up.
     */
    @Extra("LAYRYTYPE")
    String layerType;
    @ViewById
    TextView tv_title;
    @ViewById
    RecyclerView rv_marker;
    @Bean(MapService.class)
    IMapService iMapService;
    /**
     * Stays null when layerType is null or the chosen list is empty, because init returns before
     * creating it; stopLocate and onDestroy check for null for this reason.
     */
    LocationClient locationClient;

    LinearLayoutManager linearLayoutManager;
    SortMarkerPress sortMarkerPress;

    @AfterViews
    public void init(){
        // Created before any early return, so the navigation callbacks can use it even when init
        // stops on empty data.
        sortMarkerPress=new SortMarkerPress(this);
        tv_title.setText("搜索结果");
        linearLayoutManager=new LinearLayoutManager(this);
        rv_marker.setLayoutManager(linearLayoutManager);
        if (layerType!=null) {
            if (layerType.equals("MARKERLAYER")) {
                // These static lists are filled by the search screen before it starts this
                // activity; a null or empty list shows the data_null dialog and skips the location
                // client.
                if (BaseApplication.getSearchResultDmarkers()==null||BaseApplication.getSearchResultDmarkers().size()==0){
                    showDataNull();
                    return;
                }
                ListMarkerAdapter listMarkerAdapter = new ListMarkerAdapter(this, iMapService.getMapInfo().getId(), iMapService.getMapInfo().getMid(), iMapService.getMapInfo().getLevel());
                // The whole list is tagged with the first marker's layer id, so every hit is taken
                // to share one layer; concatenating with an empty string turns the id into a
                // String.
                listMarkerAdapter.setMarker(BaseApplication.getSearchResultDmarkers(), titleKey, BaseApplication.getSearchResultDmarkers().get(0).getMarker_layer_id() + "");
                rv_marker.setAdapter(listMarkerAdapter);
            } else if (layerType.equals("REGIONLAYER")) {
                if (BaseApplication.getSearchResultCusRegion()==null||BaseApplication.getSearchResultCusRegion().size()==0){
                    showDataNull();
                    return;
                }
                ListCusRegionAdapter listCusRegionAdapter = new ListCusRegionAdapter(this);
                // The region layer id is passed without the String conversion used for markers and
                // lines.
                listCusRegionAdapter.setCusRegion(BaseApplication.getSearchResultCusRegion(), titleKey, BaseApplication.getSearchResultCusRegion().get(0).getRegion_layer_id());
                rv_marker.setAdapter(listCusRegionAdapter);
            } else if (layerType.equals("LINELAYER")) {
                if (BaseApplication.getSearchResultLines()==null||BaseApplication.getSearchResultLines().size()==0){
                    showDataNull();
                    return;
                }
                ListLinesEntityAdapter listLinesEntityAdapter = new ListLinesEntityAdapter(this);
                listLinesEntityAdapter.setLinesEntity(BaseApplication.getSearchResultLines(), titleKey, BaseApplication.getSearchResultLines().get(0).getLine_layer_id() + "");
                rv_marker.setAdapter(listLinesEntityAdapter);
            }
            // Reached for any non-null type, including one that matched no branch; in that case no
            // adapter is set, but the client still exists.
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // Fixes come back in the bd09ll coordinate type and are requested every 1000 ms; the
            // navigation branches use these raw values.
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            locationClient.setLocOption(option);
        }
    }

    @Click(R.id.im_back)
    public void back(){
        finish();
    }

    public void showDataNull(){
        DialogUtil.showAlertConfirm(this, getString(R.string.data_null));
    }

    /**
     * 定位获取经纬度
     */
    @Override
    public void locateGetLatLng(final String type,final DMarker showMarker){
        iMapService.locate(locationClient, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored and the client keeps running; only the four listed
                // location types count as usable.
                if (Optional.fromNullable(location).isPresent()){
                    if (location.getLocType() == BDLocation.TypeGpsLocation // GPS定位结果
                            || location.getLocType() == BDLocation.TypeNetWorkLocation// 网络定位结果
                            || location.getLocType() == BDLocation.TypeOffLineLocation// 离线定位结果
                            || location.getLocType() == BDLocation.TypeCacheLocation // 缓存定位结果
                            ) {
                        try {
                            //获取到当前位置经纬度
                            double lat = location.getLatitude();
                            double lng = location.getLongitude();
                            // BAIDU_NAVIGATION builds an intent URI for the map app with the
                            // current position as origin and the marker as destination.
                            // GAODE_NAVIGATION hands the raw coordinates to SortMarkerPress, and
                            // WEB_NAVIGATION opens a driving-directions page. Any other type
                            // launches nothing but still stops locating.
                            if (type.equals("BAIDU_NAVIGATION")){
                                String uri="intent://map/direction?origin="+lat+","+lng+"&destination="+
                                        showMarker.getLat()+","+showMarker.getLng()+"&mode=driving&src=obvalin#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                                Intent intent= Intent.getIntent(uri);
                                startActivity(intent);
                            }else if(type.equals("GAODE_NAVIGATION")){
                                sortMarkerPress.baiduTogaode(lat,lng,showMarker);
                            }else if(type.equals("WEB_NAVIGATION")){
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse("http://api.map.baidu.com/direction?origin="+lat+","+lng+"&destination="+
                                        showMarker.getLat()+","+showMarker.getLng()+"&mode=driving&region=null&output=html&src=obvalin");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                            // Stopping after the first handled fix keeps the one-second updates
                            // from launching navigation again.
                            stopLocate();
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopLocate();
                            DialogUtil.showAlertConfirm(SearchResultActivity.this, getString(R.string.navigation_fail));
                        }
                    } else {
                        // Fixes of other types stop locating without any message to the user.
                        stopLocate();
                    }
                }
            }
        });
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The listener may never have stopped the client, for example when only null fixes
            // arrived, so it is stopped here as well.
            if (locationClient!=null&&locationClient.isStarted()){
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGuidView(DMarker dMarker) {
        // tv_title is the view given to SortMarkerPress along with the marker for choosing a
        // navigation way.
        sortMarkerPress.showChooseWay(tv_title,dMarker);
    }

    /**
     * 停止定位
     */
    private void stopLocate() {
        try {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
