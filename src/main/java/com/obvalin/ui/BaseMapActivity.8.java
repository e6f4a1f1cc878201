package com.obvalin.ui;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapLayer;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.event.ShowLineInfoWindowEvent;
import com.obvalin.listener.CusClickListener;
import com.obvalin.listener.MyOrientationListener;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.EncodedPolyline;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.TostUtils;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Map screen that routes map actions (adding markers, locating, tapping markers, deep links via
 * onNewIntent) for the map identified by mapId and mid. arrayMapDong and arrayMapAnchorx keep a
 * marker's original icon and anchor while it is shown enlarged.
 */
public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener,ClusterClickListener {

    private ILayerService iLayerService;
    private IMapService iMapService;

    private CheckBox iv_dingwei;
    private SlidingUpPanelLayout sliding_layout;

    private LinearLayout lin_org, lin_mapinfo, lin_mapstyle, lin_share,lin_active, lin_warn, lin_local;
    private View itemView, view_infomap, v_local;
    private TextView tv_mapstyle;
    private String mapId = "", mid = "";
    private PopupWindow itemPopupWindow;
    private BaseMapPres baseMapPres;
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    private MapView bmapView;

    CircleImageView iv_local_user;
    MyOrientationListener myOrientationListener;
    RelativeLayout rl_header;
    RelativeLayout rl_loacauser;
    TextView tv_local_name;
    String phone_number = "";
    boolean isLocate = true;
    boolean loaclUser = false;

    ArrayMap arrayMapDong = new ArrayMap();
    ArrayMap arrayMapAnchorx = new ArrayMap();

    /**
     * Opens ChooseMarkerAddrActivity only once a marker layer is settled as current and not
     * blocked. Visitors, theme layers, a hidden layer, render style 2 on the first marker layer,
     * and map info not yet loaded each stop the flow with a message.
     */
    public void locateAndAddMarker(double lat, double lng, String titlegiu) {

        if (iMapService.getUserRole() != null
                && iMapService.getUserRole().equals(getString(R.string.visitor))) {//权限
            DialogUtil.showAlertConfirm(this, getString(R.string.no_operation));
            return;
        }else {
            List<Layer> layer_list = new ArrayList();
            if (getSaveMapInfoStatus()) {   //地图基本信息获取成功
                RealmResults<Layer> layers = getAllClass(Layer.class);
                // Copies the Realm results into a plain list before filtering, so only
                // marker_layer entries go into dropData.
                layer_list.addAll(layers.subList(0, layers.size()));
                RealmList<Layer> dropData = new RealmList<Layer>();
                for (Layer layer : layer_list) {
                    if (layer.getType().equals("marker_layer")) {
                        dropData.add(layer);
                    }
                }
                int layersize = dropData.size();
                // An existing marker_layer is kept as current only if at least one marker layer
                // exists; otherwise the branches below pick one.
                if (iLayerService.getCurrentLayerType().equals("marker_layer") && layersize != 0) { //判断有没有当前图层并且当前图层为marker_layer，有继续添加标注
                    if (getByKeySingle("id", iLayerService.getCurrentLayerId(), Layer.class).getIs_theme()) { //主题图层不可编辑
                        TostUtils.showLongCenter(this, "主题数据不可编辑");
                        return;
                    }
                } else if (layersize == 1) {  //如果只有一个marker_layer类型的图层，则默认为当前图层
                    iLayerService.setCurrentLayerType("marker_layer");
                    iLayerService.setCurrentLayerId(dropData.get(0).getId());
                    if (getByKeySingle("id", iLayerService.getCurrentLayerId(), Layer.class).getIs_theme()) { //主题图层不可编辑
                        TostUtils.showLongCenter(this, "主题数据不可编辑");
                        return;
                    }
                } else {  //当前图层非marker_layer或者没有当前图层时
                    // The first layer is preset as current before the dialog opens, so a current
                    // layer exists even if the user dismisses it. The dialog continues the flow
                    // with lat and lng.
                    if (dropData.size() > 1) {   //非marker_layer或者没有当前图层，并且 有超过一个图层，则让用户选择一个图层
                        iLayerService.setCurrentLayerId(dropData.get(0).getId());
                        iLayerService.setCurrentLayerType(dropData.get(0).getType());
                        baseMapPres.showChoiceLayerDialog(mid, "marker_layer", lat, lng, dropData);  // 显示选择图层的dialog
                        return;
                    } else {   //无图层
                        // With no marker layer at all, the flow continues only if the map allows
                        // operations; the current layer id is then whatever was set before.
                        if (mapOpperation(mapId) == null) { //没有操作权限
                            DialogUtil.showAlertConfirm(this, getString(R.string.no_premission));
                            return;
                        }
                    }
                }

                // The "hide" value is only present if the user configured this layer; an empty
                // default means no saved setting, so adding proceeds.
                String current_layers = (String) SPUtils.get("marker_layer" + iLayerService.getCurrentLayerId(), "");   //查看系统是否保存当前图层的配置信息，前提是用户设置过图层信息
                if (!current_layers.equals("")) {
                    if (current_layers.equals("hide")) {
                        DialogUtil.showbtnAlertConfirmt(this, getString(R.string.layer_hide), getString(R.string.cancle), getString(R.string.goset),
                                new CusClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getAlertDialog().dismiss();
                                    }
                                },
                                new CusClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(BaseMapActivity.this, LayerListActivity.class);
                                        intent.putExtra("mid", mid);
                                        intent.putExtra("MAPID", mapId);
                                        startActivity(intent);
                                        getAlertDialog().dismiss();
                                    }
                                });
                        return;
                    }
                }

                if (dropData.size() != 0 && dropData.get(0).getRender_style() == 2) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.heat_warn));
                    return;
                }

                //跳到页面进行选择地点
                Intent intent = new Intent(this, ChooseMarkerAddrActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("MARKER_LAT", lat);
                intent.putExtra("MARKER_LNG", lng);
                startActivity(intent);

            } else {
                TostUtils.showShort(this, "请稍后...");
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.iv_dingwei:
                locate();
                break;
        }
    }

    /**
     * 开始定位 与 定位权限处理
     */
    public void locate() {
        if (iv_dingwei.isChecked()) {
            PermissionManager.newPermissionExplain("iv_dingwei", this, "需要定位权限，允许后可获取当前位置信息！", new PermissionManager.OnPermissionGrantCallback() {
                @Override
                public void onGranted() {
                    myOrientationListener.start();
                    // The box is already checked here, so this does not fire onCheckedChanged
                    // again; CompoundButton only notifies on a state change.
                    iv_dingwei.setChecked(true);
                    // Only location types 61, 65, 66 and 161 are used; any other result is dropped
                    // without moving the map.
                    locationClient = iMapService.initLocation(BaseMapActivity.this, baiduMap, location -> {
                        if (location == null) return;
                        if (location.getLocType() != 61 && location.getLocType() != 65 && location.getLocType() != 66 && location.getLocType() != 161) {
                            return;
                        }
                        try {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Only the first accepted fix animates to zoom 19; later fixes update
                            // the location dot without moving the camera. stopLocate resets the
                            // flag, so the next start recenters again.
                            if (isLocate) {
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 19));
                                isLocate = false;
                            }
                            MyLocationConfiguration configuration = new MyLocationConfiguration(
                                    MyLocationConfiguration.LocationMode.NORMAL, true,
                                    null);
                            baiduMap.setMyLocationConfigeration(configuration);
                            MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius())
                                    .direction(100).latitude(location.getLatitude())
                                    .longitude(location.getLongitude()).build();
                            bmapView.getMap().setMyLocationData(data);
                            changeOrientation(location);
                        } catch (Exception e) {
                            stopLocate();
                            TostUtils.showShort(BaseMapActivity.this, "定位操作失败，请检查网络是否处于飞行模式或到室外空旷地点操作!");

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
    }

    /**
     * Failures are swallowed so unchecking the box never crashes, even if locationClient was never
     * created because permission was not granted.
     */
    private void stopLocate() {
        try {
            myOrientationListener.stop();
            iMapService.stopLocate(bmapView, locationClient);
            bmapView.getMap().setMyLocationEnabled(false);
            isLocate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DMarker showMarker = new DMarker();

    @Override
    public void onMarkerClick(Marker marker, List<DMarker> listmarker) {
        if (!getSaveMapInfoStatus()) {
            TostUtils.showShort(this, "请稍后...");
            return;
        }
        // These run before the early returns, so the location layer is made unclickable and
        // reordered even when the tap is otherwise ignored.
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
        baiduMap.switchLayerOrder(MapLayer.MAP_LAYER_LOCATION, MapLayer.MAP_LAYER_OVERLAY);
        setAroudnGone();
        if (baseMapPres.isEditLine()) {
            return;
        }

        if (marker.isVisible() == false) {
            return;
        }

        Bundle mBundle = marker.getExtraInfo();
        loaclUser = false;
        if (mBundle != null && mBundle.containsKey("MOITOR_IDS")) {  //摄像头的marker不在此处理

        } else if (mBundle != null && mBundle.containsKey("LOCALUSER")) { //展示用户的信息详情
            loaclUser = true;
            setCheckout();
            if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }

            // The original icon and anchor are saved before the icon is swapped for a 1.5x copy,
            // so they can be restored later. For example, a 40 px icon becomes 60 px.
            arrayMapDong.put(marker, marker.getIcon());
            arrayMapAnchorx.put(marker, marker.getAnchorX());
            UserPositionsEntity userPositionsEntity = (UserPositionsEntity) mBundle.getSerializable("LOCALUSER");
            Bitmap bitmap = marker.getIcon().getBitmap();
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtil.bitmapScale(bitmap, (float) 1.5)));

            if (rl_loacauser.getVisibility() == View.GONE) {
                rl_loacauser.setVisibility(View.VISIBLE);
            }
            phone_number = userPositionsEntity.getUphone();
            LoadImage.load(this, userPositionsEntity.getUavatar(), iv_local_user);
            tv_local_name.setText(userPositionsEntity.getUname());
        } else {
            // A null list is treated as a single marker. Markers that stack on one spot fall to
            // the else branch instead.
            if (listmarker == null || listmarker.size() == 1) {  //单个marker处理
                if (rl_loacauser.getVisibility() == View.VISIBLE) {
                    rl_loacauser.setVisibility(View.GONE);
                }
                bmapView.getMap().hideInfoWindow();
                String fromSearch = mBundle.getString("SEARCHED_BAIDU_MARKER");
                if (fromSearch != null && "SEARCHED_BAIDU_MARKER".equals(fromSearch)) {//点击的是搜索框的marker不予处理
                    return;
                }
                String dmarker_id = mBundle.getString("DMARKER_ID ");
                // Tapping the marker whose detail is already shown does nothing, so the detail
                // page is not opened twice.
                if (showMarker != null && dmarker_id != null && dmarker_id.equals(showMarker.getId())) {//和之前展示的跳转详情一样则不再处理
                    return;
                }
                baseMapPres.goToDetailActivity(dmarker_id, true);
                showDongMarker(marker);
            } else {  //多个marker处理  点击同一个位置存在 两个及以上的marker
                if (rl_loacauser.getVisibility() == View.VISIBLE) {
                    rl_loacauser.setVisibility(View.GONE);
                }
                // Zooms one level closer around the tapped spot, e.g. from 15 to 16, so stacked
                // markers spread apart.
                bmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), bmapView.getMap().getMapStatus().zoom + 1));
            }
        }
    }

    /**
     * 显示更多
     */
    private void showItemPopWindow() {
        if (mapOpperation(mapId) == null) {    //没有操作权限，隐藏更多地图操作
            lin_org.setVisibility(View.GONE);
            view_infomap.setVisibility(View.GONE);
            lin_share.setVisibility(View.GONE);
        }
        itemPopupWindow.showAtLocation(rl_header, Gravity.TOP | Gravity.RIGHT, 0, DensityUtil.dip2px(this, 10f));
    }

    private void initPopWindow() {
        itemView = getLayoutInflater().inflate(R.layout.map_pop, null);
        view_infomap = itemView.findViewById(R.id.view_infomap);
        lin_org = (LinearLayout) itemView.findViewById(R.id.lin_org);
        lin_mapinfo = (LinearLayout) itemView.findViewById(R.id.lin_mapinfo);
        lin_mapstyle = (LinearLayout) itemView.findViewById(R.id.lin_mapstyle);
        lin_share = (LinearLayout) itemView.findViewById(R.id.lin_share);
        lin_local = (LinearLayout) itemView.findViewById(R.id.lin_local);
        v_local = itemView.findViewById(R.id.v_local);
        lin_active = itemView.findViewById(R.id.lin_active);
        lin_warn = itemView.findViewById(R.id.lin_warn);
        tv_mapstyle = itemView.findViewById(R.id.tv_mapstyle);

        lin_org.setOnClickListener(this);
        lin_mapinfo.setOnClickListener(this);
        lin_mapstyle.setOnClickListener(this);
        lin_share.setOnClickListener(this);
        lin_local.setOnClickListener(this);
        lin_active.setOnClickListener(this);
        lin_warn.setOnClickListener(this);

        /**
         * 设置"卫星图"与"普通图"
         */
        String mapType = (String) SPUtils.get("MAP_TYPE" + mid, "");
        // The label names the type to switch to: a saved satellite map offers the normal map, and
        // a saved normal map offers satellite.
        if (!mapType.equals("")) {
            if (mapType.equals("MAP_TYPE_SATELLITE")) {
                tv_mapstyle.setText(getString(R.string.nomal_map));
            } else if (mapType.equals("MAP_TYPE_NORMAL")) {
                tv_mapstyle.setText(getString(R.string.satellite_map));
            }
        }


        // The last argument makes the window focusable. The background drawable set below lets
        // outside touches dismiss it.
        itemPopupWindow = new PopupWindow(itemView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//创建一个popupWindow并加载需要展示的View
        itemPopupWindow.setTouchable(true);//设置popupWindow可点击
        itemPopupWindow.setOutsideTouchable(true);//设置popupWindow外部可点击
        itemPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));//设置背景颜色透明
    }


    RadioButton rb_active;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (action == null) return;
        if (action.equals("SHOW_SPEC_MARKER")) { //找到相应的dmarker，再进行定位展示详情
            DMarker dmarker = (DMarker) this.getByKeySingle("id",
                    intent.getStringExtra("DMARKER_ID "), DMarker.class);
            // Kept as a copy so onMarkerClick can compare marker ids against it after this call
            // returns.
            this.showMarker = realm.copyFromRealm(dmarker);
            // The ACTIVE extra opens the detail fully expanded with rb_active selected; otherwise
            // it opens in the banner state.
            if (intent.hasExtra("ACTIVE")) {  //是否从业务详情跳进来
                setMarkerDetail(dmarker, "MENU_ALL_EXPAND");
                rb_active.setChecked(true);
            } else
                setMarkerDetail(dmarker, "MENU_BAN_EXPAND");
            MapUtil.setCenter(baiduMap, dmarker.getLat(), dmarker.getLng());
            MapUtil.setZoom(baiduMap, 17);
            MapUtil.blowUp(baiduMap);
        } else if (action.equals("SHOW_SPEC_LINE")) { //找到相应的线，再进行定位展示信息
            String line_title = intent.getStringExtra("LINE_TITLE");
            String line_unitile = intent.getStringExtra("LINE_UNIFOR_TITLE");
            Session session = Session.getSession();
            LinesEntity linesEntity = (LinesEntity) session.get("LINESENTITY");
            // The session is cleared right after reading, so each SHOW_SPEC_LINE or
            // SHOW_SPEC_REGION intent needs a fresh session entry.
            session.cleanUpSession();
            // The path is "lng,lat" pairs separated by ";", and only the first two points are
            // read.
            String[] deal = linesEntity.getPath().split(";");
            LatLng[] latLngs=new LatLng[2];
            for (int i = 0; i < 2; i++) {  //线的处理  首先把坐标取出来  再设置中心点
                String[] split = deal[i].split(",");
                if (split == null || split.length < 2) return;
                double lng = Double.valueOf(split[0]);
                double lat = Double.valueOf(split[1]);
                latLngs[i] = new LatLng(lat, lng);
            }

            // Centers on the midpoint of the first two points. For example,
            // "116.0,39.0;118.0,41.0" gives lat 40.0, lng 117.0.
            LatLng latLng=new LatLng((latLngs[0].latitude+latLngs[1].latitude)/2,(latLngs[0].longitude+latLngs[1].longitude)/2);

            MapUtil.setCenter(bmapView.getMap(), latLng);
            MapUtil.setZoom(bmapView.getMap(), 16);
            if (!CheckUtil.isEmpty(line_title)) {
                EventBus.getDefault().post(new ShowLineInfoWindowEvent(line_title, latLng, line_unitile, linesEntity));
            }
        } else if (action.equals("SHOW_SPEC_REGION")) { //找到相应的面，再进行定位展示详情
            String region_title = intent.getStringExtra("DREGION_TITLE");
            String unitile = intent.getStringExtra("REGION_UNI_TITLE");
            Session session = Session.getSession();
            CusRegion cusRegion = (CusRegion) session.get("DREGION");
            session.cleanUpSession();
            setRegionDetail(cusRegion, unitile, "MENU_BAN_EXPAND");
            // The encoded path is split on "0" and only the longest piece is used. For example,
            // "ab0cde0f" gives "ab", "cde" and "f", so index is 1. On equal lengths the first
            // piece wins.
            String[] deal = cusRegion.getEncoded_path().split("0");
            String dealstr = "";
            int index = 0;
            for (int i = 0; i < deal.length; i++) {  // 选取出编码数据量最大的面
                if (deal[i].length() > dealstr.length()) {
                    dealstr = deal[i];
                    index = i;
                }
            }

            List<LatLng> latlngs = EncodedPolyline.decodePoly(deal[index]); //  将最大编码面编码转化真实地理坐标
            double d = 0;
            LatLng boundPart1 = new LatLng(0, 0);
            // The center is the plain average of the vertices, not an area centroid. For example,
            // (0,0), (0,2), (2,2), (2,0) gives (1,1).
            for (int i = 0; i < latlngs.size(); i++) {
                d = latlngs.get(i).latitude + d;
            }
            boundPart1 = new LatLng(d / latlngs.size(), boundPart1.longitude);
            double dd = 0;
            for (int i = 0; i < latlngs.size(); i++) {
                dd = latlngs.get(i).longitude + dd;
            }
            boundPart1 = new LatLng(boundPart1.latitude, dd / latlngs.size());
            MapUtil.setCenter(bmapView.getMap(), boundPart1);
            MapUtil.setZoom(bmapView.getMap(), 16);
            // Tapping the info window expands the region detail fully and closes the window.
            InfoWindow mInfoWindow = showLineInfoWindow(region_title, boundPart1, new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    setRegionDetail(cusRegion, unitile, "MENU_ALL_EXPAND");
                    bmapView.getMap().hideInfoWindow();
                }
            });
            bmapView.getMap().showInfoWindow(mInfoWindow);
        } else if (action.equals("LOCALUSER")) { //点击定位展示人员信息
            double lat = intent.getDoubleExtra("lat",0);
            double lng = intent.getDoubleExtra("lng",0);
            MapUtil.setCenter(baiduMap,lat ,lng);
            // The extra defaults to 0 and 0 is treated as "no user", so a user keyed 0 is never
            // highlighted. The map is centered either way.
            int position = intent.getIntExtra("LOCALUSERID",0);
            // Repeats the LOCALUSER handling in onMarkerClick for a marker found by key, raising
            // it above overlapping markers first.
            if (position != 0 && baseMapPres.arrayMapUser.containsKey(position)) {
                Marker marker = (Marker) baseMapPres.arrayMapUser.get(position);
                marker.setToTop();
                Bundle bundle = marker.getExtraInfo();
                loaclUser = true;
                setCheckout();
                if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }

                arrayMapDong.put(marker, marker.getIcon());
                arrayMapAnchorx.put(marker, marker.getAnchorX());
                UserPositionsEntity userPositionsEntity = (UserPositionsEntity) bundle.getSerializable("LOCALUSER");  //将marker中包含的人员实体获取出来
                Bitmap bitmap = marker.getIcon().getBitmap();
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtil.bitmapScale(bitmap, (float) 1.5)));
                if (rl_loacauser.getVisibility() == View.GONE) {
                    rl_loacauser.setVisibility(View.VISIBLE);
                }
                phone_number = userPositionsEntity.getUphone();
                LoadImage.load(this, userPositionsEntity.getUavatar(), iv_local_user);
                tv_local_name.setText(userPositionsEntity.getUname());
            }

        }
    }


}
