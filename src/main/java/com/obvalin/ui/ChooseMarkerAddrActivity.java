/*
 * Lets the user pick a map position and a nearby address for a marker, then passes both to
 * EditMarkerActivity. Starting coordinates come from the intent: the map is centred there and
 * reverse-geocoded, and the geocoder listener fills the address list and a default address from
 * the first result. Touching the map turns off live location and geocodes the new centre, and each
 * finished move stores the centre into lat and lng. The location checkbox starts the location
 * client after a permission prompt, and only its first fix recentres the map, guarded by isLocate.
 * tv_sure sends the stored coordinates, the chosen address and the zoom on.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obvalin.R;
import com.obvalin.adapter.MarkerAddrAdapter;
import com.obvalin.common.URLS;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;

import java.util.ArrayList;

/**
 * 选择标注地址
 */

public class ChooseMarkerAddrActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Map shown behind the marker icon iv_loc; its lifecycle is forwarded in onResume, onPause and
     * onDestroy.
     */
    MapView BDmapView;

    ImageView iv_loc;
    ImageView iv_back;
    ListView lv_addr;
    /**
     * Location toggle; the touch listener and a failed fix uncheck it from code.
     */
    CheckBox iv_dingwei;
    TextView tv_title;
    TextView tv_sure;
    RelativeLayout no_poi;


    MarkerAddrAdapter markerAddrAdapter;

    /**
     * Boxed so that null can mean no coordinates yet; the touch listener treats null as different
     * from any map centre.
     */
    Double lat;
    Double lng;
    String marker_title = "";
    /**
     * Map id from the intent; it selects the map type and is forwarded to EditMarkerActivity.
     */
    String mid = "";

    LocationClient locationClient;
    GeoCoder geoCoder;
    ReverseGeoCodeOption reverseGeoCodeOption;
    BaiduMap baiduMap;
    IMapService iMapService;
    /**
     * True means the next usable location fix should recentre the map; that fix sets it false and
     * stopLocate sets it back to true.
     */
    boolean isLocate = true;

    ArrayList<PoiInfo> poiList = new ArrayList<>();

    /**
     * Address sent on by tv_sure: set from the first reverse-geocode result, then overwritten by a
     * tapped list row.
     */
    String marker_addr_title = "";
    String marker_addr_info = "";
    String marker_addr_city = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_marker_addr);
        initView();
        initData();

    }

    public void initView() {
        BDmapView = (MapView) findViewById(R.id.BDmapView);
        iv_loc = (ImageView) findViewById(R.id.iv_loc);
        lv_addr = (ListView) findViewById(R.id.lv_addr);
        iv_dingwei = (CheckBox) findViewById(R.id.iv_dingwei);
        no_poi = (RelativeLayout) findViewById(R.id.no_poi);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_dingwei.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_title.setText(getString(R.string.choose_addr));
        tv_sure.setText(getString(R.string.next));
    }

    /**
     * Reads the starting marker from the extras and wires up the map, geocoder and listeners; the
     * geocoder listener is attached before the first reverseGeoCode call so that its result has a
     * receiver.
     */
    public void initData() {
        iMapService = MapService.getInstance();

        Intent intent = getIntent();
        // The hasExtra checks keep lat and lng null when the extras are absent, where getDouble
        // would give 0.0 instead.
        if (intent.hasExtra("MARKER_LAT")) {
            lat = intent.getExtras().getDouble("MARKER_LAT");
        }
        if (intent.hasExtra("MARKER_LNG")) {
            lng = intent.getExtras().getDouble("MARKER_LNG");
        }
        if (intent.hasExtra("MARKER_TITLE")) {
            marker_title = intent.getExtras().getString("MARKER_TITLE");
        }
        if (intent.hasExtra("mid")) {
            mid = intent.getExtras().getString("mid");
        }
        getIconStyle();
        loadAni();
        baiduMap = BDmapView.getMap();

        MapUtil.initMapview(BDmapView);

        MapUtil.setMapType(mid, BDmapView);


        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);

        reverseGeoCodeOption = new ReverseGeoCodeOption();

        // Only when both coordinates are present: zoom to 19, centre there, then geocode that
        // point so the list opens already filled.
        if (lat != null && lng != null) {
            try {
                MapUtil.setZoom(baiduMap, 19f);
                MapUtil.setCenter(baiduMap, lat, lng);
                LatLng latLng = new LatLng(lat, lng);
                geoCoder.reverseGeoCode(reverseGeoCodeOption.location(latLng));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                LatLng mapTarget = baiduMap.getMapStatus().target;
                // Double against double unboxes, so this is an exact numeric compare. Any touch
                // while the centre differs from the stored point, including the first touch with
                // nothing stored, geocodes the current centre. Because touches arrive during a
                // drag, the point geocoded can be one from mid-gesture.
                if (lat == null || lng == null || lat != mapTarget.latitude || lng != mapTarget.longitude) {
                    // Moving the map by hand cancels following the device location.
                    if (iv_dingwei.isChecked()) {
                        stopLocate();
                        iv_dingwei.setChecked(false);
                    }
                    geoCoder.reverseGeoCode(reverseGeoCodeOption.location(baiduMap.getMapStatus().target));
                }
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态发生变化时开始回调
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            // lat/lng only change when a move finishes, and tv_sure sends these values. A move that
            // finishes while the location button is unchecked stops location updates.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Plays the pin bounce each time the map settles on a new centre.
                iv_loc.startAnimation(translateAnimation);
                lat = mapStatus.target.latitude;
                lng = mapStatus.target.longitude;
                if (locationClient != null && locationClient.isStarted() && !iv_dingwei.isChecked()){
                    stopLocate();
                }
            }
        });
        markerAddrAdapter = new MarkerAddrAdapter(this, poiList);
        lv_addr.setAdapter(markerAddrAdapter);
        // Tapping a row makes that POI the chosen address and animates the map to it; when the
        // animation finishes, onMapStatusChangeFinish stores the POI's coordinates into lat and
        // lng.
        lv_addr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rejects a row position that lies past the current end of the list.
                if (poiList != null) {
                    if (i < poiList.size()) {
                        if (poiList.get(i) != null) {
                            marker_addr_title = poiList.get(i).name;
                            marker_addr_info = poiList.get(i).address;
                            marker_addr_city = poiList.get(i).city;
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(poiList.get(i).location));
                            markerAddrAdapter.setSelected(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Built once in loadAni and replayed by every finished map move.
     */
    TranslateAnimation translateAnimation;

    /**
     * Runs during onCreate, before layout, when getWidth and getHeight still return 0, so only the
     * 10 px vertical span matters and X never changes. CycleInterpolator(1) runs one sine cycle
     * over 600 ms: the icon dips by up to 10 px, rises the same distance above its start, and ends
     * where it began.
     */
    private void loadAni() {
        //动画效果为向下移动
        translateAnimation = new TranslateAnimation(iv_loc.getWidth()
                , iv_loc.getWidth(),
                iv_loc.getHeight(),
                (iv_loc.getHeight() + 10));
        //设置移动次数
        translateAnimation.setInterpolator(new CycleInterpolator(1));
        //设置单次移动时间
        translateAnimation.setDuration(600);

    }


    /**
     * Loads the icon stored under MARKER_ICON_STYLE into iv_loc. An empty value gives the default
     * icon. A value containing .png or .jpg is read as comma-separated with the image path second.
     * Any other value is read as color,shape,border with an optional fourth size field.
     */
    public void getIconStyle() {
        //读取选择的标注样式
        String marker_icon_style = (String) SPUtils.get("MARKER_ICON_STYLE", "");
        if (marker_icon_style.equals("")) {
            //如果标注样式为空、加载默认图标
            LoadImage.load(this, "/uploads/icons/default/f86767-l-null.png", iv_loc);
        } else {
            //判断是否是从系统相册选择的图片
            if (marker_icon_style.contains(".png") || marker_icon_style.contains(".jpg")) {
                // For example "1,/sdcard/a.png" loads /sdcard/a.png.
                String[] imgPath = marker_icon_style.split(",");
                realm.beginTransaction();
                realm.commitTransaction();
                LoadImage.load(this, imgPath[1], iv_loc);
            } else {
                //重新构建url规则加载新样式图标
                String[] styleStr = marker_icon_style.split(",");
                String color = styleStr[0];
                String shape = styleStr[1];
                // parseBoolean yields true only for "true" in any letter case; any other text
                // means no border.
                boolean isBorder = Boolean.parseBoolean(styleStr[2]);
                String size = "s";
                // Size is optional: with only three fields styleStr[3] throws, the exception is
                // caught, and size stays "s".
                try {
                    size = styleStr[3];
                } catch (Exception e) {
                }
                // Example: "#ff6600,circle,true" becomes colour ff6600, shape circle, border on,
                // size s.
                if (color.startsWith("#")) {
                    color = color.substring(1);
                }
                String shape_url = URLS.GET_ICON(color, size, shape, isBorder);
                // SVG icons need the separate SVG loader; other formats use the normal image load.
                if (shape_url.endsWith(".svg")) {
                    LoadImage.loadSvg(this, shape_url, iv_loc);
                } else {
                    LoadImage.load(this, shape_url, iv_loc);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions are swallowed so that super.onDestroy always runs.
        try {
            if (BDmapView != null) {
                BDmapView.removeAllViews();
                BDmapView.onDestroy();
            }
            geoCoder.destroy();
            if (locationClient != null && locationClient.isStarted()) {
                stopLocate();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BDmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BDmapView.onPause();
        // Location stops whenever the screen leaves the foreground, and onResume does not restart
        // it.
        if (locationClient != null && locationClient.isStarted()) {
            stopLocate();
        }
    }

    /**
     * 停止定位
     */
    private void stopLocate() {
        try {
            iMapService.stopLocate(BDmapView, locationClient);
            BDmapView.getMap().setMyLocationEnabled(false);
            // Resetting isLocate makes the next location session recentre on its first fix again.
            isLocate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A null result, an error, or an empty POI list shows the no_poi panel and leaves the
            // current list and chosen address unchanged.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR || reverseGeoCodeResult.getPoiList() == null || reverseGeoCodeResult.getPoiList().size() == 0) {
                no_poi.setVisibility(View.VISIBLE);
            } else {
                no_poi.setVisibility(View.GONE);
                if (poiList == null) {
                    return;
                }
                // Empties the list the adapter was built with, then passes the new POIs to the
                // adapter through reset.
                poiList.clear();
                ArrayList<PoiInfo> temp = (ArrayList<PoiInfo>) reverseGeoCodeResult.getPoiList();
                markerAddrAdapter.reset(temp);
                markerAddrAdapter.notifyDataSetChanged();
                // The check above guarantees at least one POI, so the first one becomes the
                // default address until a row is tapped.
                marker_addr_title = temp.get(0).name;
                marker_addr_info = temp.get(0).address;
                marker_addr_city = temp.get(0).city;
            }

        }
    };

    @Override
    public void onClick(View view) {
        // A click that comes too soon after the previous one is dropped.
        if (Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_dingwei: {
                // A CheckBox toggles before its click listener runs, so checked here means the
                // user has just turned location on.
                if (iv_dingwei.isChecked()) {
                    PermissionManager.newPermissionExplain("iv_dingwei", this, "需要定位权限，允许后可获取当前位置信息！", new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            locationClient = iMapService.initLocation(ChooseMarkerAddrActivity.this, baiduMap, new BDLocationListener() {
                                @Override
                                public void onReceiveLocation(BDLocation location) {
                                    if (location == null) {
                                        return;
                                    }
                                    // Only fixes with one of these four location-type codes are
                                    // used; any other fix is ignored.
                                    if (location.getLocType() == 61 || location.getLocType() == 65 || location.getLocType() == 66 || location.getLocType() == 161) {
                                        try {
                                            // This local LatLng shadows the field lng, so the lat
                                            // and lng fields are not set here; they change when
                                            // the recentring move finishes.
                                            LatLng lng = new LatLng(location.getLatitude(), location.getLongitude());
                                            // Only the first usable fix after starting recentres
                                            // the map at the current zoom, shows the location dot
                                            // and geocodes; later fixes do nothing until
                                            // stopLocate resets isLocate.
                                            if (isLocate) {
                                                BDmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(lng, baiduMap.getMapStatus().zoom));
                                                MyLocationConfiguration locationOnly = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                                                BDmapView.getMap().setMyLocationConfigeration(locationOnly);
                                                BDmapView.getMap().setMyLocationEnabled(true);
                                                MyLocationData locationData = new MyLocationData.Builder()
                                                        .accuracy(location.getRadius())
                                                        .direction(100)
                                                        .latitude(location.getLatitude())
                                                        .longitude(location.getLongitude())
                                                        .build();
                                                BDmapView.getMap().setMyLocationData(locationData);
                                                isLocate = false;
                                                iv_dingwei.setChecked(true);

                                                geoCoder.reverseGeoCode(reverseGeoCodeOption.location(lng));
                                            }
                                        } catch (Exception e) {
                                            // On any failure, location is stopped, a toast is
                                            // shown, and the toggle is unchecked.
                                            stopLocate();
                                            TostUtils.showShort(ChooseMarkerAddrActivity.this, "定位操作失败，请检查网络是否处于飞行模式或到室外空旷地点操作!");
                                            iv_dingwei.setChecked(false);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                } else {
                    stopLocate();
                }
                break;
            }
            case R.id.tv_sure: {
                // lat and lng go in as boxed Double extras and are null if no coordinates were
                // ever set; finish() closes this screen, so back from the next one skips it.
                Intent intent = new Intent(this, EditMarkerActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("MARKER_LAT", lat);
                intent.putExtra("MARKER_LNG", lng);
                intent.putExtra("MARKER_ADDR_TITLE", marker_addr_title);
                intent.putExtra("MARKER_ADDR_INFO", marker_addr_info);
                intent.putExtra("MARKER_ADDR_CITY", marker_addr_city);
                intent.putExtra("MAP_LEVEL", baiduMap.getMapStatus().zoom);
                startActivity(intent);
                finish();
                break;
            }
        }

    }
}
