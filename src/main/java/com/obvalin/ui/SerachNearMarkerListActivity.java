/*
 * Shows the markers lying within a chosen radius of a point passed in the launch intent, lists
 * them in a RecyclerView, and lets the user navigate to, show on the map, or edit each one.
 * initData reads the center, radius, marker id and zoom from the intent and preselects the
 * matching spinner entry; each spinner selection asks the presenter to search again, and
 * setFliterMarkers receives the filtered list to refill the adapter and count label.
 * locateGetLatLng takes a way name and a marker and either launches a navigation app by deep link
 * or runs a one-shot location lookup that opens a web direction page. The locationClient field is
 * shared by initData, locateGetLatLng, stopLocate and onDestroy, so whichever client was last
 * stored is the one stopped.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.MarkerAroundListAdapter;
import com.obvalin.bean.DMarker;
import com.obvalin.common.StatciClass;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.SerachNearMarkerListPress;
import com.obvalin.uiview.SerachNearMarkerListView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.GPSUtil;
import com.obvalin.util.Util;

import io.realm.RealmResults;

import java.util.ArrayList;

public class SerachNearMarkerListActivity
        extends BaseActivity implements SerachNearMarkerListView, AdapterView.OnItemSelectedListener, View.OnClickListener {

    private AppCompatSpinner sp_distance;
    private TextView tv_count;
    private ImageView iv_back;
    private RecyclerView rc_markrs;
    private RealmResults<DMarker> dMarkers;
    /**
     * Stays empty when the intent has no MARKER_ID extra; passed unchanged to every serachAround
     * call.
     */
    private String dmarkerId = "";
    private LatLng latLng;
    /**
     * Radius values kept in the same order as the R.array.distances spinner labels: spinner
     * position i maps to distances[i], so both arrays must keep the same length and order.
     */
    private int[] distances = {100, 200, 500, 1000, 2000, 3000, 4000, 5000, 10000, 25000, 50000, 100000};
    private int distance;
    private IMapService iMapService;
    private LocationClient locationClient;
    private MarkerAroundListAdapter markerAroundListAdapter;
    private RelativeLayout rl_headclor;
    private SerachNearMarkerListPress serachNearMarkerListPress;
    /**
     * Read from MAP_LEVEL (default 5) and forwarded to EditMarkerActivity.
     */
    private float zoom;
    private TextView tv_sure;
   private  String mid="";
    /**
     * The location listener can deliver more than one fix, so this flag lets only the first
     * accepted fix open a direction page; it is reset to true before each new request.
     */
    boolean firstLocation = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_near_marker_list);
        serachNearMarkerListPress = new SerachNearMarkerListPress(this);
        initView();
        initData();
    }

    public void initView() {
        sp_distance = (AppCompatSpinner) findViewById(R.id.sp_distance);
        tv_count = findViewById(R.id.tv_count);
        rc_markrs = findViewById(R.id.rc_markrs);
        rl_headclor = findViewById(R.id.rl_headclor);
        iv_back = findViewById(R.id.iv_back);
        tv_sure=findViewById(R.id.tv_sure);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        sp_distance.setDropDownVerticalOffset(DensityUtil.dip2px(this, 30));
        sp_distance.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        sp_distance.setDropDownWidth(DensityUtil.dip2px(this, 212)); //设置DropDown列表的宽度
        // Local label array that shadows the numeric distances field; it only fills the spinner
        // text.
        String[] distances = getResources().getStringArray(R.array.distances);
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(distances);
        sp_distance.setAdapter(adapter);

        markerAroundListAdapter = new MarkerAroundListAdapter(this);
        rc_markrs.setLayoutManager(new LinearLayoutManager(this));
        rc_markrs.setAdapter(markerAroundListAdapter);

        // Only clicks on these registered child ids reach the child-click listener below.
        markerAroundListAdapter.addChildClickViewIds(
                R.id.ll_nav_parent,
                R.id.lin_edit,
                R.id.ll_gotomap_parent
        );
        markerAroundListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Taps that Util.isFastClick reports as rapid repeats are dropped, so a double tap
                // does not open two screens.
                if (Util.isFastClick()) {
                    return;
                }
                // i is the adapter position of the clicked row, so the marker comes from the
                // adapter's current data list.
                DMarker dMarker = (DMarker) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.ll_nav_parent:
                        serachNearMarkerListPress.showChooseWay(rl_headclor, dMarker);
                        break;
                    case R.id.ll_gotomap_parent:
                        Intent intent2 = new Intent();
                        intent2.setAction("SHOW_SPEC_MARKER");
                        // With CLEAR_TOP and SINGLE_TOP, an existing BaseMapActivity in the task
                        // is brought forward with this intent instead of a new copy being stacked;
                        // finish then removes this list.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent2.setClass(SerachNearMarkerListActivity.this, BaseMapActivity.class);
                        intent2.putExtra("DMARKER_ID ", dMarker.getId());
                        startActivity(intent2);
                        finish();

                        break;
                    case R.id.lin_edit:
                        // A non-null result from dmarkerOpperation for this marker and the current
                        // map id gates editing; null shows the no-permission dialog instead.
                        if (dmarkerOpperation(dMarker.getId(), StatciClass.mapId) != null) {
                            Intent intent = new Intent();
                            intent.putExtra("DMARKER_ID ", dMarker.getId());
                            intent.putExtra("mid",mid);
                            intent.putExtra("MAPID", StatciClass.mapId);
                            intent.putExtra("MAP_LEVEL", zoom);
                            intent.setClass(SerachNearMarkerListActivity.this, EditMarkerActivity.class);
                            startActivityForResult(intent, 100);
                        } else {
                            DialogUtil.showAlertConfirm(SerachNearMarkerListActivity.this, getString(R.string.no_premission));
                        }
                        break;

                }
            }
        });
    }


    public void initData() {
        iMapService = MapService.getInstance();
        dMarkers = getAllClass(DMarker.class);
        Intent intent = getIntent();
        double lat = intent.getDoubleExtra("lat", 0);
        double lng = intent.getDoubleExtra("lng", 0);
        latLng = new LatLng(lat, lng);
        distance = intent.getIntExtra("DISTANCE", 0);
        if (intent.hasExtra("MARKER_ID")) {
            dmarkerId = intent.getStringExtra("MARKER_ID");
        }
        zoom = intent.getFloatExtra("MAP_LEVEL", 5f);
        mid=intent.getStringExtra("mid");

        // Selects the spinner index whose radius equals the DISTANCE extra; if nothing matches
        // (for example the default 0), the spinner keeps its initial selection.
        for (int i = 0; i < distances.length; i++) {
            if (distances[i] == distance) {
                sp_distance.setSelection(i);
            }
        }

        // Registered only after latLng, distance and dmarkerId are set, so any selection callback
        // searches with the intent's values.
        sp_distance.setOnItemSelectedListener(this);
        // If construction throws, locationClient stays null and the option below is never applied.
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks this client for a fix every 1000 ms, in bd09ll coordinates with GPS enabled.
        option.setScanSpan(1000);
        if (locationClient != null) {
            locationClient.setLocOption(option);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_sure:
                finish();
                break;
        }
    }

    @Override
    public RealmResults<DMarker> getAllDmarkers() {
        return dMarkers;
    }

    @Override
    public void setFliterMarkers(ArrayList<DMarker> markers) {
        // The count label is taken from the list size before the list replaces the adapter data.
        setMarkerCount(markers.size());
        markerAroundListAdapter.setNewInstance(markers);
    }

    @Override
    public void setMarkerCount(int size) {
        // size + "" turns the count into the string argument of the search_size format.
        tv_count.setText(getString(R.string.search_size, size + ""));
    }

    @Override
    public void showGuidView(DMarker dMarker) {
        serachNearMarkerListPress.showChooseWay(rl_headclor, dMarker);
    }

    @Override
    public void locateGetLatLng(String wayname, DMarker showMarker) {
        // The way name selects one of three routes: the Baidu map deep link, the second app's
        // route link, or a web direction page built from the current location.
        if (wayname.equals("BAIDU_NAVIGATION")) {
            Intent intent = new Intent();
            // Builds the direction deep link with the URI-encoded marker title and the marker's
            // raw bd09ll coordinates, requesting driving mode.
            String surl = "baidumap://map/direction?"             //终点：名称|纬度,经度
                    + "destination=name:" + Uri.encode(showMarker.getTitle()) + "|latlng:" + showMarker.getLat() + "," + showMarker.getLng()
                    +
                    "&coord_type=bd09ll" +
                    "&mode=driving" +
                    "&src=andr.example.obvalin";
            intent.setData(Uri.parse(surl));
            startActivity(intent);
        } else if (wayname.equals("GAODE_NAVIGATION")) {
            // Marker coordinates are bd09ll, so they are converted to GCJ-02 for this app; index 0
            // is used as latitude and index 1 as longitude.
            double[] aMapLngLat = GPSUtil.bd09_To_Gcj02(showMarker.getLat(), showMarker.getLng());
            String stringBuffer = "amapuri://route/plan?" +
                    "sourceApplication=" +
                    "obvalin" +
                    //终点：纬度,经度
                    "&dlat=" + aMapLngLat[0]
                    + "&dlon=" + aMapLngLat[1]
                    + "&dname=" + Uri.encode(showMarker.getTitle())
                    + "&dev=0" +
                    "&m=0" +
                    "&t=0";
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer));
            intent.addCategory("android.intent.category.DEFAULT");
            // Limits the intent to that one package, so no other app can handle the route link.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else {
            firstLocation = true;
            // The client returned by locate replaces the field, so stopLocate and onDestroy stop
            // this request rather than the one made in initData.
            locationClient = iMapService.locate(this, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation reuslt) {
                    if (reuslt == null) {
                        return;
                    }
                    // Only GPS, cached, offline and network fixes are used; any other type stops
                    // locating without opening anything.
                    if (reuslt.getLocType() == BDLocation.TypeGpsLocation
                            || reuslt.getLocType() == BDLocation.TypeCacheLocation
                            || reuslt.getLocType() == BDLocation.TypeOffLineLocation
                            || reuslt.getLocType() == BDLocation.TypeNetWorkLocation) {
                        if (firstLocation) {
                            firstLocation = false;
                            double latitude = 0;
                            double longtitude = 0;
                            try {
                                latitude = reuslt.getLatitude();
                                longtitude = reuslt.getLongitude();
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                String currentURL = "http://api.map.baidu.com/direction?";
                                // The web direction URL uses the current fix as origin and the
                                // marker as destination, both written as latitude,longitude.
                                currentURL = currentURL + "origin=" + latitude + "," + longtitude + "&destination=" + showMarker.getLat() + "," + showMarker.getLng() + "&mode=driving&region=null&output=html&src=obvalin";
                                Uri uri = Uri.parse(currentURL);
                                intent.setData(uri);
                                startActivity(intent);
                                // Locating stops after the first fix is used, whether the page
                                // opens or an exception shows the failure dialog.
                                stopLocate();
                            } catch (Exception e) {
                                stopLocate();
                                DialogUtil.showAlertConfirm(SerachNearMarkerListActivity.this, getString(R.string.navigation_fail));
                            }
                        }
                    } else {
                        stopLocate();
                    }
                }
            });
        }
    }

    /**
     * Checks for null and for a running client, and swallows any exception from stop.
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
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the presenter's subscriptions after the location client is stopped.
        serachNearMarkerListPress.onUnsubscribe();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps the spinner position to its radius and starts a new search around latLng using the
        // activity's realm.
        distance = distances[position];
        serachNearMarkerListPress.serachAround(dmarkerId, realm, distance, latLng);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
