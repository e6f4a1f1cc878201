/*
 * Shows a map centred on a stored marker or on passed coordinates, and lists the stored markers
 * within a radius picked from a spinner, with a circle drawn at that radius. The activity creates
 * the presenter first, then wires views and map listeners in initView, then reads the intent in
 * initData, which needs the map that initView fetched. The presenter does the search and reply
 * deletion, and it calls back through the view methods for the marker set, the centre, the
 * details, the replies and the count. Tapping a marker highlights it and fills a bottom sheet;
 * sheet buttons re-centre the search, start navigation, or open edit and publish screens.
 */
package com.obvalin.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.MarkerActiveShowAdapter;
import com.obvalin.adapter.MarkerAttrsShowAdapter;
import com.obvalin.adapter.SpinnerSerachAdapter;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Reply;
import com.obvalin.bean.Replytemplate;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.SerachNearMarkerPress;
import com.obvalin.uiview.SerachNearMarkerView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * 搜索哪附近的标注
 */
public class SerachNearMarkerActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, SerachNearMarkerView, BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapClickListener, View.OnClickListener {


    /**
     * Header layout, later passed to the presenter as the anchor view when the navigation choice
     * is shown.
     */
    RelativeLayout rl_headclor;
    AppCompatSpinner sp_distance;
    MapView mapview;

    RecyclerView rl_attrs;
    LinearLayout lin_bottom;
    RadioButton rb_data;
    RadioButton rb_active;
    TextView tv_marker_title;
    ImageView img_add;
    LinearLayout lin_marker_serach_guid;
    ImageView iv_guid;
    TextView tv_count;
    ImageView iv_back;
    TextView tv_sure;
    ImageView iv_list;
    LinearLayout rl_serach_around;
    LinearLayout rl_to_here;
    RadioGroup rg_check;
    /**
     * 适配器， 显示结果
     */
    MarkerAttrsShowAdapter markerAttrsShowAdapter;
    /**
     * Bottom sheet around lin_bottom; it starts hidden and is collapsed each time marker details
     * are shown.
     */
    private BottomSheetBehavior behavior;
    MarkerActiveShowAdapter markerActiveShowAdapter;
    private SerachNearMarkerPress serachNearMarkerPress;
    /**
     * 地图
     */
    BaiduMap bmap;
    /**
     * 确定的定位  标注ID
     */
    private String markerId = "";
    /**
     * Values copied from the launching intent in initData and passed on unchanged to the list,
     * edit and publish screens.
     */
    private String mid = "";
    private String mapId = "";
    private String default_templateId = "";

    /**
     * 选择附近的距离
     */
    SpinnerSerachAdapter spinnerSerachAdapter;
    /**
     * Search radii indexed by spinner position, so position 3 selects 1000; the spinner adapter is
     * expected to offer the same number of entries in the same order.
     */
    private int[] distances = {100, 200, 500, 1000, 2000, 3000, 4000, 5000, 10000, 25000, 50000, 100000};
    /**
     * Holds at most one entry, the highlighted marker mapped to its original icon, because
     * showDongMarker clears it before each put.
     */
    ArrayMap<Marker, BitmapDescriptor> arrayMapDong = new ArrayMap<>();
    /**
     * Centre of the current search; it is replaced only when the user searches around a tapped
     * marker.
     */
    private LatLng latLngCenter;
    /**
     * Position of the last tapped marker, held until "search around" turns it into the new centre.
     */
    private LatLng showLatlng;
    /**
     * All stored markers, loaded once in initView and returned to the presenter through
     * getAllMarkers.
     */
    private RealmResults<DMarker> dMarkers;
    /**
     * 附近的标注 显示的范围
     */
    private int distance;
    /**
     * 附近的标注
     */
    private String selectId;
    /**
     * Unmanaged copy of the last tapped marker; navigation uses it and is skipped while it is
     * null.
     */
    DMarker dMarkerCopy;
    private IMapService iMapService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_near_marker);
        // The presenter must exist before initView, whose listeners call into it.
        this.serachNearMarkerPress = new SerachNearMarkerPress(this);
        initView();
        initData();
    }


    /**
     * Binds the views, attaches click, tab, map and bottom-sheet listeners, and sets up both
     * result adapters before any data arrives.
     */
    public void initView() {
        rl_headclor = findViewById(R.id.rl_headclor);
        sp_distance = findViewById(R.id.sp_distance);
        mapview = findViewById(R.id.mapview);
        rl_attrs = findViewById(R.id.rl_attrs);
        lin_bottom = findViewById(R.id.lin_bottom);
        rb_data = findViewById(R.id.rb_data);
        rb_active = findViewById(R.id.rb_active);
        tv_marker_title = findViewById(R.id.tv_marker_title);
        img_add = findViewById(R.id.img_add);
        lin_marker_serach_guid = findViewById(R.id.lin_marker_serach_guid);
        iv_guid = findViewById(R.id.iv_guid);
        tv_count = findViewById(R.id.tv_count);
        iv_back = findViewById(R.id.iv_back);
        tv_sure = findViewById(R.id.tv_sure);
        iv_list = findViewById(R.id.iv_list);
        img_add = findViewById(R.id.img_add);
        rl_serach_around = findViewById(R.id.rl_serach_around);
        rl_to_here = findViewById(R.id.rl_to_here);
        rg_check = findViewById(R.id.rg_check);


        //设置属性
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_list.setOnClickListener(this);
        img_add.setOnClickListener(this);
        rl_serach_around.setOnClickListener(this);
        rl_to_here.setOnClickListener(this);
        rg_check.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The tab decides which adapter the shared RecyclerView shows and which icon the
                // add button carries; img_add's click handler checks the same radio buttons to
                // pick its action.
                switch (id) {
                    case R.id.rb_active:
                        rl_attrs.setAdapter(markerActiveShowAdapter);
                        //添加图片
                        img_add.setImageResource(R.drawable.ic_add);
                        break;
                    case R.id.rb_data:
                        rl_attrs.setAdapter(markerAttrsShowAdapter);
                        //添加图片
                        img_add.setImageResource(R.drawable.ic_write);
                        break;
                }
            }
        });

        bmap = mapview.getMap();

        bmap.setOnMarkerClickListener(this);
        bmap.setOnMapClickListener(this);

        markerAttrsShowAdapter = new MarkerAttrsShowAdapter(this);
        markerActiveShowAdapter = new MarkerActiveShowAdapter(this);
        rl_attrs.setLayoutManager(new LinearLayoutManager(this));
        rl_attrs.setAdapter(markerAttrsShowAdapter);

        //底部sheet 设置回调
        behavior = BottomSheetBehavior.from(lin_bottom);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The add button shows only while the sheet is fully expanded, and the guide strip
                // only while it is collapsed; every other state hides both.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    img_add.setVisibility(View.VISIBLE);
                    iv_guid.setImageResource(R.drawable.ic_glide_arrowdown);
                } else {
                    img_add.setVisibility(View.GONE);
                    iv_guid.setImageResource(R.drawable.ic_glide_arrowup);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    lin_marker_serach_guid.setVisibility(View.VISIBLE);
                } else {
                    lin_marker_serach_guid.setVisibility(View.GONE);
                }
            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        sp_distance.setDropDownVerticalOffset(DensityUtil.dip2px(this, 30));
        sp_distance.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        sp_distance.setDropDownWidth(DensityUtil.dip2px(this, 212));
        spinnerSerachAdapter = new SpinnerSerachAdapter(this);
        // The spinner adapter is attached only once the map has loaded, so the spinner's selection
        // callback, and with it the first search around the centre, cannot run before the map is
        // ready.
        bmap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                sp_distance.setAdapter(spinnerSerachAdapter);
            }
        });
        dMarkers = getAllClass(DMarker.class);

        markerActiveShowAdapter.addChildClickViewIds(R.id.iv_msg_menu);
        markerActiveShowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_msg_menu) {
                    Reply reply = (Reply) adapter.getData().get(position);
                    // A reply with no template id gets true; otherwise the value is the inverse of
                    // the template's isEditable flag, and it is passed as the dialog's last
                    // argument.
                    boolean isCanEdit = reply.getTemplate_id() != null ? !getByKeySingle("id", reply.getTemplate_id(), Replytemplate.class).isEditable() : true;
                    DialogUtil.showTwoLine(SerachNearMarkerActivity.this, "编辑", "删除", new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(SerachNearMarkerActivity.this, PublishDynamicActivity.class);
                            intent.putExtra("map_id", mapId);
                            // The marker id comes from the reply adapter, which setMarkerDetail
                            // fills through setInfo, and the reply object itself travels through
                            // Session under the "REPLY" key.
                            intent.putExtra("MARKER_ID", markerActiveShowAdapter.markerId);
                            intent.putExtra("REPLY", "REPLY");
                            Session.getSession().put("REPLY", reply);
                            startActivity(intent);
                            getAlertDialog().dismiss();
                        }
                    }, new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A fast repeat tap is dropped so one delete request cannot be sent
                            // twice.
                            if (Util.isFastClick())
                                return;
                            serachNearMarkerPress.deleteReply(position, reply);
                            getAlertDialog().dismiss();
                        }
                    }, isCanEdit);
                }
            }
        });
        sp_distance.setOnItemSelectedListener(this);
    }


    /**
     * Reads the launch extras and centres the map. Without MARKER_ID the centre comes from the
     * "lat" and "lng" extras, each defaulting to 0.0, and the zoom defaults to 5 when MAP_LEVEL is
     * absent.
     */
    public void initData() {
        iMapService = MapService.getInstance();
        Intent intent = getIntent();
        //地图进来的
        float map_level = intent.getFloatExtra("MAP_LEVEL", 5f);
        mid = intent.getStringExtra("mid");
        mapId = intent.getStringExtra("map_id");
        default_templateId = intent.getStringExtra("DEFAULT_TEMPLATE_ID");
        if (intent.hasExtra("MARKER_ID")) {
            markerId = intent.getStringExtra("MARKER_ID");
            // The marker with this id is looked up in local storage, and its coordinates become
            // the search centre.
            DMarker dMarker = getByKeySingle("id", markerId, DMarker.class);
            latLngCenter = new LatLng(dMarker.getLat(), dMarker.getLng());
        } else {
            double lat = intent.getDoubleExtra("lat", 0.0d);
            double lng = intent.getDoubleExtra("lng", 0.0d);
            latLngCenter = new LatLng(lat, lng);
        }
        MapUtil.setZoomCenter(bmap, map_level, latLngCenter);
        // After centring, the presenter places its centre marker at the same point.
        serachNearMarkerPress.addChackMarker(bmap, latLngCenter);
    }

    @Override
    public void onClick(View v) {
        // Every button shares this guard, so a quick second tap on any of them is ignored.
        if (Util.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_sure:
                finish();
                break;
            case R.id.iv_list:
                Intent intentList = new Intent();
                intentList.setClass(this, SerachNearMarkerListActivity.class);
                intentList.putExtra("lat", latLngCenter.latitude);
                intentList.putExtra("lng", latLngCenter.longitude);
                // distance is still 0 here if no spinner selection has run yet.
                intentList.putExtra("DISTANCE", distance);
                intentList.putExtra("MARKER_ID", markerId);
                intentList.putExtra("MAP_LEVEL", bmap.getMapStatus().zoom);
                intentList.putExtra("mid", mid);
                startActivity(intentList);
                break;
            case R.id.rl_serach_around:
                // Makes the last tapped marker the new centre. The map is cleared and the centre
                // redrawn, the sheet is hidden, and the search and circle are redone with the
                // radius now shown in the spinner.
                markerId = selectId;
                latLngCenter = showLatlng;
                serachNearMarkerPress.maClearAddCenter(bmap, latLngCenter);
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                distance = distances[sp_distance.getSelectedItemPosition()];
                serachNearMarkerPress.serachAround(markerId, realm, distance, bmap);
                serachNearMarkerPress.addCircle(bmap, latLngCenter, distance);
                break;
            case R.id.rl_to_here:
                // Navigation needs a location fix, so both location permissions are requested
                // first; on denial nothing happens.
                PermissionManager.newPermissionExplain("to_here", this, "将申请定位权限供导航使用！", new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        if (dMarkerCopy != null)
                            serachNearMarkerPress.showChooseWay(rl_headclor, dMarkerCopy);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.img_add:
                if (rb_data.isChecked()) {
                    // A non-null result from dmarkerOpperation allows editing of the marker's
                    // data; otherwise a no-permission alert is shown.
                    if (dmarkerOpperation(markerId, mapId) != null) {
                        Intent intent = new Intent();
                        intent.putExtra("DMARKER_ID ", markerId);
                        intent.putExtra("mid", mid);
                        intent.putExtra("MAP_LEVEL", bmap.getMapStatus().zoom);
                        intent.setClass(this, EditMarkerActivity.class);
                        startActivity(intent);
                    } else
                        DialogUtil.showAlertConfirm(this, getString(R.string.no_premission));
                } else if (rb_active.isChecked()) {
                    // On the activity tab the add button opens the publish screen for this marker
                    // with the default template id from the launch intent.
                    Intent intent = new Intent();
                    intent.putExtra("map_id", mapId);
                    intent.putExtra("MARKER_ID", markerId);
                    intent.putExtra("DEFAULT_TEMPLATE_ID", default_templateId);
                    intent.setClass(this, PublishDynamicActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }


    @Override
    public RealmResults<DMarker> getAllMarkers() {
        return dMarkers;
    }

    @Override
    public LatLng getLatLng() {
        return latLngCenter;
    }

    /**
     * 控制 bottomSheet 的状态
     *
     * @param isShow
     */
    @Override
    public void setBootmState(boolean isShow) {
        // Showing uses the collapsed state, not expanded; hiding calls setState only when the
        // sheet is not already hidden.
        if (isShow)
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else {
            if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is kept in step with the activity by forwarding each lifecycle call.
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }


    /**
     * Markers without an extras bundle are ignored. For the others, the stored marker is read by
     * the id in the bundle and copied with copyFromRealm, and the copy feeds the details, the
     * navigation target and the later "search around" step.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            //得到点击的标注
            markerId = bundle.getString("DMARKER_ID ");
            DMarker dMarker = getByKeySingle("id", markerId, DMarker.class);
            dMarkerCopy = realm.copyFromRealm(dMarker);
            showLatlng = new LatLng(dMarkerCopy.getLat(), dMarkerCopy.getLng());
            selectId = dMarkerCopy.getId();
            setMarkerDetail(dMarkerCopy);
            showDongMarker(marker);
        }
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map hides the sheet and restores the icon of any highlighted marker.
        setBootmState(false);
        //取消帐篷点击
        setCheckout();
    }

    /**
     * 取消了帐篷的点击：
     */


    public void setCheckout() {
        // Restores the single saved icon and empties the map, so a second call does nothing.
        if (arrayMapDong.size() == 0) {
            return;
        }
        Marker key2 = arrayMapDong.keyAt(0);
        key2.setIcon(arrayMapDong.valueAt(0));
        arrayMapDong.clear();
    }

    /**
     * 显示帐篷
     *
     * @param marker
     */
    public void showDongMarker(Marker marker) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_dw_pointer);
        // The previous highlight is undone before the current icon is read, then stored so
        // setCheckout can put it back later.
        setCheckout();
        BitmapDescriptor icon = marker.getIcon();
        arrayMapDong.put(marker, icon);
        marker.setIcon(bitmapDescriptor);
        marker.setToTop();

    }

    /**
     * 显示 标注 属性
     *
     * @param dMarker
     */
    @Override
    public void setMarkerDetail(DMarker dMarker) {
        // The sheet is opened before the null checks, so it shows even when there is nothing to
        // fill in.
        setBootmState(true);

        if (dMarker == null || dMarker.getId() == null)
            return;
        String id = dMarker.getId();

        if (dMarker != null) {
            String marker_layer_id = dMarker.getMarker_layer_id();
            //获取标注动态
            serachNearMarkerPress.getDmarkerActive(id);
            markerActiveShowAdapter.setInfo(id, marker_layer_id, id);
            Layer layer = getByKeySingle("id", marker_layer_id, Layer.class);
            String showTitle = dMarker.getTitle();
            // The attribute whose key matches the layer's uniform title replaces the marker title
            // and is removed from the list. With attrs [T, B] where T matches, T goes at i=0, i
            // drops to -1 and then returns to 0, so B, now at index 0, is still checked.
            if (dMarker.getMarker_attrs() != null && !dMarker.getMarker_attrs().isEmpty()) {
                for (int i = 0; i < dMarker.getMarker_attrs().size(); i++) {
                    Attr attr = dMarker.getMarker_attrs().get(i);
                    if (attr != null && layer != null && (layer.getUniform_title().equals(attr.getKey()))) {
                        showTitle = attr.getValue();
                        // When the call comes from onMarkerClick the list belongs to the unmanaged
                        // copy, so removing an attribute leaves the stored marker as it was.
                        dMarker.getMarker_attrs().remove(i);
                        i--;
                    }
                }
            } else {
                showTitle = dMarker.getTitle();
            }
            tv_marker_title.setText(showTitle);
            markerAttrsShowAdapter.setNewInstance(dMarker.getMarker_attrs());
        }
        // Each new marker opens on the data tab, which switches the list adapter back to
        // attributes through the tab listener.
        rb_data.setChecked(true);
    }


    /**
     * 设置 适配器内容
     *
     * @param replies
     */
    @Override
    public void setActive(ArrayList<Reply> replies) {
        markerActiveShowAdapter.setNewInstance(replies);
    }

    /**
     * 删除 适配器内容
     *
     * @param position
     */
    @Override
    public void removeActive(int position) {
        markerActiveShowAdapter.remove(position);

    }

    @Override
    public void setCount(int count) {
        // The count is turned into a String first, because setText with a bare int would be read
        // as a string resource id.
        tv_count.setText(count + "");
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerSerachAdapter.setSelet(position);
        serachNearMarkerPress.maClearAddCenter(bmap, latLngCenter);
        distance = distances[position];
        serachNearMarkerPress.serachAround(markerId, realm, distance, bmap);
        serachNearMarkerPress.addCircle(bmap, latLngCenter, distance);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private LocationClient locationClient;
    boolean firstLocation = true;

    @Override
    public void locateGetLatLng(final String type, final DMarker showMarker) {
        // Reset on each request so only the first good fix of this request starts navigation.
        firstLocation = true;
        this.locationClient = iMapService.locate(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null)
                    return;
                //定位成功
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeCacheLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation || bdLocation.getLocType() == 161) {
                    if (firstLocation) {
                        firstLocation = false;
                    } else {
                        return;
                    }
                } else {
                    stopLocate();
                    return;
                }

                try {
                    double lat = bdLocation.getLatitude();
                    double lng = bdLocation.getLongitude();


                    // The type string picks the target, and all three branches route from the fix
                    // to the stored marker's coordinates in driving mode; an unknown type launches
                    // nothing but still stops locating.
                    if (type.equals("BAIDU_NAVIGATION")) {
                        Intent intent = Intent
                                .getIntent("intent://map/direction?" + "origin=" + lat + "," + lng + "&destination="
                                        + showMarker.getLat() + "," + showMarker.getLng() + "&mode=driving&"
                                        + "src=obvalin#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); // 启动调用
                    } else if (type.equals("GAODE_NAVIGATION")) {
                        //高德地图
                        serachNearMarkerPress.baiduTogaode(lat, lng, showMarker);
                    } else if (type.equals("WEB_NAVIGATION")) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("http://api.map.baidu.com/direction?origin=" + lat + "," + lng
                                + "&destination=" + showMarker.getLat() + "," + showMarker.getLng()
                                + "&mode=driving&region=null&" + "output=html&src=obvalin"));
                        startActivity(i);
                    }
                    stopLocate();
                } catch (Exception e) {
                    stopLocate();
                    DialogUtil.showAlertConfirm(SerachNearMarkerActivity.this, getString(R.string.navigation_fail));
                }
            }
        });
    }


    private void stopLocate() {
        try {
            // The client is stopped only if it exists and is running; errors here are logged, not
            // thrown.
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
        mapview.onDestroy();
        // The presenter's subscriptions and any running location request are ended here together
        // with the map view.
        serachNearMarkerPress.onUnsubscribe();
        try {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
