/*
 * Filters the features of one map layer by text typed into a search box and hands the hits to
 * SearchResultActivity. init loads the source list for the layer type from BaseApplication and
 * sets up a location client. goToResult runs from the search button or the keyboard's search
 * action. It keeps each entity that has an attribute whose key equals titleKey and whose value
 * contains the trimmed query, stores the hits back in BaseApplication, then starts the result
 * screen and finishes. The SortMarkerView navigation callbacks share the location client with
 * stopLocate and onDestroy, which all stop it.
 */
package com.obvalin.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obvalin.R;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Attr;
import com.obvalin.bean.LinesEntity;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.SortMarkerPress;
import com.obvalin.uiview.SortMarkerView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.KeyBoardUtils;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activity_sort_marker_search)
public class SortMarkerSearchActivity extends BaseActivity implements SortMarkerView{
    /**
     * Key of the attribute a query is matched against; it is passed on unchanged to the result
     * screen.
     */
    @Extra("TITLE_KEY")
    String titleKey;
    @Extra("LAYRYTYPE")
    String layerType;
    @ViewById
    EditText et_search;
    @ViewById
    TextView tv_search;
    @ViewById
    LinearLayout ll_search;
    @Bean(MapService.class)
    IMapService iMapService;

    LocationClient locationClient;
    SortMarkerPress sortMarkerPress;

    /**
     * These start as empty lists, so a layer type that matches no branch leaves nothing to search;
     * init replaces one of them with the BaseApplication list.
     */
    public  ArrayList<DMarker> dMarkers=new ArrayList<DMarker>();
    public   ArrayList<CusRegion> cusRegions=new ArrayList<CusRegion>();
    public   ArrayList<LinesEntity> linesEntities=new ArrayList<LinesEntity>();

    @AfterViews
    public void init(){
        sortMarkerPress=new SortMarkerPress(this);
        // The keyboard opens at once, so typing can begin without tapping the field.
        KeyBoardUtils.openKeybord(et_search,this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                // Only the search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // goToResult must run before setText clears the field, because it reads the
                    // query from the field.
                    goToResult();
                    b = true;
                    KeyBoardUtils.closeKeybord(et_search, SortMarkerSearchActivity.this);
                    et_search.setText("");
                }
                return b;
            }
        });

        // The getters may return null, which goToResult treats the same as an empty list.
        if (layerType.equals("MARKERLAYER")){
            dMarkers= BaseApplication.getSortMarkerSearchList();
        }else if (layerType.equals("LINELAYER")){
            linesEntities=BaseApplication.getSortLinesEntitySearchList();
        }else if (layerType.equals("REGIONLAYER")){
            cusRegions=BaseApplication.getSortCusRegionSearchList();
        }
        // Unlike in SearchResultActivity, the client is created here for every layer type.
        locationClient=new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
    }

    @Click(R.id.tv_search)
    public void goToResult(){
        // Emptiness is checked on the raw text, while the matching below uses the trimmed text.
        if (CheckUtil.isEmpty(et_search.getText().toString())){
            DialogUtil.showAlertConfirm(this,getResources().getString(R.string.input_search));
        }else{
            Intent intent=new Intent();
            // Example: " park " becomes "park"; an attribute with the titleKey key and value
            // "Central park" matches, while "Park" would not, because contains is case-sensitive.
            String search=et_search.getText().toString().trim();
            if (layerType.equals("MARKERLAYER")) {
                // An empty source shows data_null and stays on this screen without starting the
                // result activity.
                if (dMarkers==null||dMarkers.size()==0){
                    showDataNull();
                    return;
                }
                ArrayList<DMarker> result = new ArrayList<DMarker>();
                for (DMarker dMarker : dMarkers) {
                    List<Attr> markerAttrs = dMarker.getMarker_attrs();
                    // Null attributes are skipped and attributes with another key are ignored. The
                    // loop has no break, so an entity with two matching attributes is added twice.
                    for (Attr markerAttr : markerAttrs) {
                        if (markerAttr!=null&&markerAttr.getKey().equals(titleKey)){
                            String value = markerAttr.getValue();
                            if (value.contains(search)) {
                                result.add(dMarker);
                            }
                        }
                    }
                }
                // The result activity reads this static list after it starts; an empty list there
                // shows its own data_null dialog.
                BaseApplication.setSearchResultDmarkers(new ArrayList<DMarker>(result));

            } else if (layerType.equals("REGIONLAYER")) {
                if (cusRegions==null||cusRegions.size()==0){
                    showDataNull();
                    return;
                }
                ArrayList<CusRegion> result = new ArrayList<CusRegion>();
                for (CusRegion cusRegion : cusRegions) {
                    List<Attr> region_attrs = cusRegion.getRegion_attrs();
                    for (Attr regionAttr : region_attrs) {

                        if (regionAttr!=null&&regionAttr.getKey().equals(titleKey)){
                            String value = regionAttr.getValue();
                            if (value.contains(search)) {
                                result.add(cusRegion);
                            }
                        }
                    }
                }
                // Regions follow the same key-then-contains rule as markers, with the hits stored
                // in the region slot.
                BaseApplication.setSearchResultCusRegion(new ArrayList<CusRegion>(result));

            } else if (layerType.equals("LINELAYER")) {
                if (linesEntities==null||linesEntities.size()==0){
                    showDataNull();
                    return;
                }
                ArrayList<LinesEntity> result = new ArrayList<LinesEntity>();
                for (LinesEntity linesEntity : linesEntities) {
                    List<Attr> line_attrs = linesEntity.getLine_attrs();
                    for (Attr lineAttrsEntity : line_attrs) {

                        if (lineAttrsEntity!=null&&lineAttrsEntity.getKey().equals(titleKey)){
                            String value = lineAttrsEntity.getValue();
                            if (value.contains(search)) {
                                result.add(linesEntity);
                            }
                        }
                    }
                }
                // Lines follow the same rule, with the hits stored in the line slot.
                BaseApplication.setSearchResultLines(new ArrayList<LinesEntity>(result));
            }
            // The keyboard is hidden here because the button path reaches this point without the
            // editor listener's closeKeybord call.
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            // SearchResultActivity reads these same extra keys; with a layer type that matched no
            // branch, nothing is stored, and that screen sets no adapter either.
            intent.putExtra("TITLE_KEY",titleKey);
            intent.putExtra("LAYRYTYPE",layerType);
            // SearchResultActivity_ is the AndroidAnnotations subclass that injects the extras;
            // finish removes this screen, so going back from the results skips it.
            intent.setClass(this,SearchResultActivity_.class);
            startActivity(intent);
            finish();
        }
    }

    public void showDataNull(){
        DialogUtil.showAlertConfirm(this, getString(R.string.data_null));
    }

    /**
     * 定位获取经纬度
     */
    @Override
    public void locateGetLatLng(final String type,final DMarker showMarker){
        // Same flow as in SearchResultActivity: the first usable fix picks the navigation by type,
        // and then locating stops.
        iMapService.locate(locationClient, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored, and the client keeps running until a fix of any type
                // arrives or the activity is destroyed.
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
                            // The origin is the device position just read and the destination is
                            // the marker's stored coordinates, both written into the URI as plain
                            // numbers.
                            if (type.equals("BAIDU_NAVIGATION")){
                                String uri="intent://map/direction?origin="+lat+","+lng+"&destination="+
                                        showMarker.getLat()+","+showMarker.getLng()+"&mode=driving&src=obvalin#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                                Intent intent= Intent.getIntent(uri);
                                startActivity(intent);
                            }else if(type.equals("GAODE_NAVIGATION")){
                                // For this target the raw fix goes to SortMarkerPress instead of
                                // being built into a URI here.
                                sortMarkerPress.baiduTogaode(lat,lng,showMarker);
                            }else if(type.equals("WEB_NAVIGATION")){
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse("http://api.map.baidu.com/direction?origin="+lat+","+lng+"&destination="+
                                        showMarker.getLat()+","+showMarker.getLng()+"&mode=driving&region=null&output=html&src=obvalin");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                            // Stopping after one handled fix keeps the one-second updates from
                            // repeating the navigation.
                            stopLocate();
                        } catch (Exception e) {
                            // Any failure, such as no app handling the intent, still stops
                            // locating, and the user is told.
                            e.printStackTrace();
                            stopLocate();
                            DialogUtil.showAlertConfirm(SortMarkerSearchActivity.this, getString(R.string.navigation_fail));
                        }
                    } else {
                        // Other location types end locating with no message.
                        stopLocate();
                    }
                }
            }
        });
    };
    @Override
    public void showGuidView(DMarker dMarker) {
        // ll_search is the view handed to SortMarkerPress along with the marker for choosing a
        // navigation way.
        sortMarkerPress.showChooseWay(ll_search,dMarker);
    }

    /**
     * The isStarted guard makes calls after the client has stopped do nothing; exceptions are only
     * logged.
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Covers the case where no fix ever arrived to stop the client, such as when only null
            // fixes came in.
            if (locationClient!=null&&locationClient.isStarted()){
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
