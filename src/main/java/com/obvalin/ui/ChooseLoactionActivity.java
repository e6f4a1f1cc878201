/*
 * Lets the user pick a location on a Baidu map and returns it to the caller. The activity builds
 * the map and POI list, then hands control to ChooseLoactionPress, which it drives through locate
 * and addMarker. The presenter reports back through the ChooseLoactionView methods: setMapToCenter
 * moves the map and stores the coordinates, setAddress stores the address, and setPoiList fills
 * the list. The done button puts those stored values into the result with code 100. The map view's
 * lifecycle is forwarded from onResume, onPause and onDestroy, and the presenter is destroyed with
 * the activity.
 */
package com.obvalin.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.obvalin.R;
import com.obvalin.adapter.PoiAdapter;
import com.obvalin.uipresenter.ChooseLoactionPress;
import com.obvalin.uiview.ChooseLoactionView;
import com.obvalin.util.MapUtil;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChooseLoactionActivity extends BaseActivity implements View.OnClickListener, ChooseLoactionView {

    private ImageView iv_back, iv_dingwei;
    private TextView tv_sure;
    private RecyclerView rc_poi;
    private ContentLoadingProgressBar pb_loading;
    private MapView mapView;
    private BaiduMap baiduMap;
    private ChooseLoactionPress chooseLoactionPress;
    private PoiAdapter poiAdapter;
    /**
     * Last centered coordinates and address, kept for the result; they stay 0.0 and null until the
     * presenter's callbacks arrive.
     */
    private double lat, lng;
    private String address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initVIew finds mapView and the list, initData configures them, and only
        // then is the presenter created and asked to locate, so its callbacks find the map and
        // poiAdapter already set up.
        setContentView(R.layout.activity_choose_loaction);
        initVIew();
        initData();
        chooseLoactionPress = new ChooseLoactionPress(this);
        chooseLoactionPress.locate(true);
    }

    public void initVIew() {
        iv_back = findViewById(R.id.iv_back);
        tv_sure = findViewById(R.id.tv_sure);
        pb_loading = findViewById(R.id.pb_loading);
        mapView = findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        iv_dingwei = findViewById(R.id.iv_dingwei);
        rc_poi = findViewById(R.id.rc_poi);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_dingwei.setOnClickListener(this);
    }

    public void initData() {
        MapUtil.initMapview(mapView);
        MapUtil.setZoom(baiduMap, 19.0F);
        rc_poi.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new PoiAdapter(this);
        rc_poi.setAdapter(poiAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The presenter is created in onCreate, so it is non-null here and is released after the
        // map view.
        chooseLoactionPress.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Reuses the intent that started this activity as the result, so its original
                // extras travel back together with address, lat and lng.
                Intent intent = getIntent();
                intent.putExtra("address", address);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                setResult(100, intent);
                finish();
                break;
            case R.id.iv_dingwei:
                // Both location permissions are requested on each tap; locating restarts only when
                // the request reports them all granted, and a refusal does nothing.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    chooseLoactionPress.locate(true);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void setMapToCenter(double lat, double lng) {
        MapUtil.setCenter(baiduMap, new LatLng(lat, lng));
        chooseLoactionPress.addMarker(baiduMap, lat, lng);
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void setPoiList(List<PoiInfo> list) {
        // Null and empty results are treated alike: the spinner is hidden, the list keeps its
        // previous visibility and contents, and a "no results" toast is shown.
        if (list == null || list.size() == 0) {
            pb_loading.setVisibility(View.GONE);
            TostUtils.showShort(this, "没有找到相关结果");
        } else {
            rc_poi.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
            // Each POI is wrapped unchecked, so the new list starts with no selection.
            ArrayList<PoiInfoCheck> poiInfoChecks = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                PoiInfoCheck poiInfoCheck = new PoiInfoCheck();
                poiInfoCheck.setPoiInfo(list.get(i));
                poiInfoCheck.setCheck(false);
                poiInfoChecks.add(poiInfoCheck);
            }
            poiAdapter.setPoiInfos(poiInfoChecks);
        }
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Pairs a POI with a selection flag for PoiAdapter; as a non-static inner class each instance
     * also holds a reference to the activity.
     */
    public class PoiInfoCheck {
        PoiInfo poiInfo;
        boolean check;

        public PoiInfo getPoiInfo() {
            return poiInfo;
        }

        public void setPoiInfo(PoiInfo poiInfo) {
            this.poiInfo = poiInfo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
