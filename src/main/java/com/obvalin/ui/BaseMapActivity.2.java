package com.obvalin.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapLayer;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.adapter.GuidMapAdapter;
import com.obvalin.adapter.LineAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerActiveAdapter;
import com.obvalin.adapter.MarkerAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerMembersLvAdapter;
import com.obvalin.adapter.RegionAttrsShowLvAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.common.Params;
import com.obvalin.event.ShowLineInfoWindowEvent;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.IMapService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.IconService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.TostUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

/**
 * Map screen that wires the Baidu map, the sliding detail panel and the guide pager. Selection
 * state lives in detailId, showMarkerId, perationId and showMarker, and all of it is cleared when
 * the panel becomes HIDDEN.
 */
public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener
        , RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {

    /**
     * 共用地图组件
     */
    private BaseMapPres baseMapPres;
    private BaiduMap baiduMap;
    //引导页图册适配器
    private GuidMapAdapter mapGuidAdapter;
    private RelativeLayout rl_control;
    private RelativeLayout rl_map_parent;
    private LinearLayout lin_botton_menu;
    private ViewPager vp_guide;
    private MapView bmapView;
    private ListView lv_attrs;
    private CheckBox iv_dingwei;
    //显示类型的适配器
    private MarkerAttrsShowLvAdapter markerAttrsShowLvAdapter;
    private RegionAttrsShowLvAdapter regionAttrsShowLvAdapter;
    private LineAttrsShowLvAdapter lineAttrsShowLvAdapter;
    //请求成员后显示成员行点击名片气泡的适配器
    private MarkerMembersLvAdapter markerMembersLvAdapter;
    //marker自动展开适配器
    private MarkerActiveAdapter markerActiveAdapter;
    //编辑区域类
    private RegionControl regionControl;
    private SlidingUpPanelLayout sliding_layout;
    // 所有地图数据
    private AllInfoMapBean allInfoMapBean;
    private IUserService iUserService;
    private IMapService iMapService;
    private IconService iconservice;
    private ImageView iv_guid;//详情引导
    private String mid = "";
    //区域id
    private String detailId = "";
    //标记可点击详情layer的类型
    private int detailLayerType = 0;
    // 当前展示的model
    private DMarker showMarker = new DMarker();
    //用来判断点击行为的类型，1为添加区域模式，3为添加线
    public int addType = 0;
    private  String viewer_template = "";
    RadioGroup rg_check;
    RelativeLayout rl_loacauser;
    //用来判断如果显示个人位置就不恢复显示控件和清空选中
    boolean loaclUser = false;
    String perationId = "";
    String showMarkerId = "";
    ImageView img_add;
    //搜索和引导
    LinearLayout lin_marker_serach_guid;
    RadioGroup rg_serach;


    /**
     * Every view, baiduMap and the services must already be assigned, because they are used here
     * without null checks. Map data is not parsed here; it waits for the map-loaded callback at
     * the end.
     */
    public void init() {
        //引导页图册适配器
        mapGuidAdapter = new GuidMapAdapter(this);
        vp_guide.setAdapter(mapGuidAdapter);

        // 显示marker详情新的侧拉菜单 属性
        markerAttrsShowLvAdapter = new MarkerAttrsShowLvAdapter(this);
        markerAttrsShowLvAdapter.setTemplate(viewer_template);
        markerActiveAdapter = new MarkerActiveAdapter(this, rl_map_parent);

        regionAttrsShowLvAdapter = new RegionAttrsShowLvAdapter(this);
        lineAttrsShowLvAdapter = new LineAttrsShowLvAdapter(this);

        // 请求成员信息适配器
        markerMembersLvAdapter = new MarkerMembersLvAdapter(this);

        lv_attrs.setAdapter(markerAttrsShowLvAdapter);

        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        sliding_layout.setAnchorPoint(0.6f);
        rg_check.setOnCheckedChangeListener(this);
        //如果是体验用户、或者首次进入则显示引导页图册
        boolean firstGuid = (boolean) SPUtils.get("MAPGUID",true);
        if (iUserService.isExperienceAccount() || firstGuid) {
            vp_guide.setVisibility(View.VISIBLE);
            SPUtils.put("MAPGUID",false);
        }

        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                showSacle();
            }
        });
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑至最后一页时
                if (position == mapGuidAdapter.getCount() - 1) {
                    vp_guide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sliding_layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View view, float v) {
            }


            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Leaving COLLAPSED in any direction hides the search bar. Only a return to
                // COLLAPSED can show it again.
                if (previousState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                    lin_marker_serach_guid.setVisibility(View.GONE);
                }
                if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                    if(detailLayerType == 0){
                        lin_marker_serach_guid.setVisibility(View.VISIBLE);
                    }
                    iv_guid.setImageResource(R.drawable.ic_glide_arrowup);
                    img_add.setVisibility(View.GONE);
                } else if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                    iv_guid.setImageResource(R.drawable.ic_glide_arrowdown);
                    bmapView.getMap().hideInfoWindow();
                    // Guests never get the add button, whether the panel is EXPANDED or ANCHORED.
                    if(Params.GUEST.equals(iMapService.getUserRole())){
                        img_add.setVisibility(View.GONE);
                    }else {
                        img_add.setVisibility(View.VISIBLE);
                    }
                } else if(newState.equals(SlidingUpPanelLayout.PanelState.ANCHORED)){
                   if(Params.GUEST.equals(iMapService.getUserRole())){
                       img_add.setVisibility(View.GONE);
                   }else {
                       img_add.setVisibility(View.VISIBLE);
                   }
                    if(lin_marker_serach_guid.getVisibility() == View.VISIBLE){
                        lin_marker_serach_guid.setVisibility(View.GONE);
                    }
                }else if (newState.equals(SlidingUpPanelLayout.PanelState.HIDDEN)) {
                    //面板隐藏时恢复地图控件并清空当前选中
                    rl_control.setVisibility(View.VISIBLE);
                    bmapView.getMap().hideInfoWindow();
                    // While the personal location is shown, the checked state is kept.
                    if(!loaclUser) {  //当个人位置不再显示时
                        setCheckout();
                    }
                    img_add.setVisibility(View.GONE);
                    // showMarker starts as a new DMarker but becomes null after any hide, so later
                    // readers must handle null.
                    showMarker = null;
                    setOtherViewGone(true);
                    showMarkerId = "";
                    perationId = "";
                    detailId = "";
                }
            }
        });

        //单击地图，滑动面板隐藏，区域地图弹窗
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // Clicks are ignored while map info is still being saved.
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(BaseMapActivity.this,"请稍后...");
                    return;
                }

                // This is re-applied on every click, as at startup, so the location layer stays
                // non-clickable and ordered under the overlays.
                baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
                baiduMap.switchLayerOrder(MapLayer.MAP_LAYER_LOCATION, MapLayer.MAP_LAYER_OVERLAY);
                //添加点
                if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 3) {
                    baseMapPres.addLinePoint(baiduMap, latLng, true);
                } else if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 1) {
                    baseMapPres.addRegionPoint(baiduMap, latLng, true);
                }
                setAroudnGone();
                // In line-edit mode the click stops after adding the point, so the panel and the
                // current selection stay as they are.
                if (baseMapPres.isEditLine()) {
                    return;
                }
                rg_serach.clearCheck();
                if(rl_loacauser.getVisibility() == View.VISIBLE){
                    setCheckout();
                    rl_loacauser.setVisibility(View.GONE);
                }

                // When the panel is open, the click only hides it. The region hit test runs only
                // if the panel was already hidden.
                if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                } else {
                        //区域地图弹窗都显示标题,标题从属性获取
                        //遍历所有区域多边形，判断点击点是否在其中
                        for (int i = 0; i < regionControl.mapPolygon.size(); i++) {
                            for (Overlay overlay : regionControl.mapPolygon.valueAt(i)) {
                                Polygon polygon = (Polygon) overlay;
                                if (polygon.isVisible() && MapUtil.isPointInRegion(polygon.getPoints(), latLng)) {

                                    String regionsId = regionControl.mapPolygon.keyAt(i);

                                    CusRegion cusRegion = getByKeySingle("id", regionsId, CusRegion.class);
                                    if (cusRegion == null) {
                                        return;
                                    }
                                    String region_layer_id = cusRegion.getRegion_layer_id();
                                    Layer layer = getByKeySingle("id", region_layer_id, Layer.class);
                                    //有横置的取横置
                                    String uniform_title = layer != null && layer.getUniform_title() != null ? layer.getUniform_title() : "";
                                    //图层未隐藏时才弹窗
                                    String layerType = (String) SPUtils.get("region_layer" + region_layer_id, "");
                                    if (!layerType.equals("hide")) {
                                        RealmList<Attr> region_attrs = cusRegion.getRegion_attrs();
                                        if (region_attrs != null) {
                                            for (Attr attr : region_attrs) {
                                                // Only the attribute whose key equals the layer's
                                                // uniform title is shown. An empty title shows
                                                // nothing.
                                                if (!CheckUtil.isEmpty(uniform_title) && uniform_title.equals(attr.getKey())) {

                                                    InfoWindow mInfoWindow = showLineInfoWindow(attr.getValue(), latLng, new InfoWindow.OnInfoWindowClickListener() {
                                                        @Override
                                                        public void onInfoWindowClick() {
                                                            setRegionDetail(cusRegion, uniform_title, "MENU_ALL_EXPAND");
                                                            baiduMap.hideInfoWindow();
                                                        }
                                                    });
                                                    baiduMap.showInfoWindow(mInfoWindow);
                                                    // The detail opens right away with MENU_BAN_EXPAND.
                                                    // Tapping the window reopens it with
                                                    // MENU_ALL_EXPAND.
                                                    setRegionDetail(cusRegion, uniform_title, "MENU_BAN_EXPAND");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                if (iMapService.getUserRole() != null && iMapService.getUserRole().equals(getString(R.string.visitor))) {
                    DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                }
                //添加点
                if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 3) {
                    baseMapPres.addLinePoint(baiduMap, mapPoi.getPosition(), true);
                } else if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 1) {
                    baseMapPres.addRegionPoint(baiduMap, mapPoi.getPosition(), true);
                }
                // The POI's position is also used as a vertex, the same way as a plain map click.
                setAroundContent(mapPoi.getName(), mapPoi.getPosition().latitude, mapPoi.getPosition().longitude);
            }
        });
        //地图上点击线弹出详情
        baiduMap.setOnPolylineClickListener(new BaiduMap.OnPolylineClickListener() {
            @Override
            public boolean onPolylineClick(Polyline polyline) {

                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(BaseMapActivity.this,"请稍后...");
                    return true;
                }
                if (baseMapPres.isEditLine()) {
                    // Returning false leaves the click unconsumed while a line is being edited.
                    return false;
                }
                LatLng latLng = null;
                //取线的中间位置作为弹窗坐标
                if (polyline.getPoints() != null) {
                    // The popup sits between the two middle vertices. With 5 points, size/2 = 2,
                    // so points 1 and 2 are averaged: (30.0,120.0) and (30.2,120.4) give
                    // (30.1,120.2).
                    if (polyline.getPoints().size() > 2) {
                        latLng = polyline.getPoints().get(polyline.getPoints().size() / 2);
                        LatLng latLng1 = polyline.getPoints().get(polyline.getPoints().size() / 2 - 1);
                        latLng = new LatLng(Math.abs(latLng.latitude + latLng1.latitude) / 2, Math.abs(latLng.longitude + latLng1.longitude) / 2);
                    } else {
                        LatLng latLng1 = polyline.getPoints().get(0);
                        LatLng latLng2 = polyline.getPoints().get(1);
                        latLng = new LatLng(Math.abs(latLng1.latitude + latLng2.latitude) / 2, Math.abs(latLng1.longitude + latLng2.longitude) / 2);
                    }
                } else {
                    return true;
                }
                // The polyline must carry "LINE_ID" in its extra info. Lines without it, or with
                // an unknown id, are not consumed.
                Bundle bundle = polyline.getExtraInfo();
                if (bundle == null) {
                    return false;
                }
                String lineId = bundle.getString("LINE_ID");
                LinesEntity linesEntity = getByKeySingle("id", lineId, LinesEntity.class);
                if (linesEntity == null) {
                    return false;
                }
                String layerLineId = linesEntity.getLine_layer_id() + "";
                //首先获取该线所属图层
                Layer layer = getByKeySingle("id", layerLineId, Layer.class);
                //获取该图层的横置
                String title = layer.getUniform_title();
                // With no uniform title the click is consumed, but no window is shown.
                if (CheckUtil.isEmpty(title)) {
                    return true;
                }
                //然后获取当前点击线的属性，判断有无横置相关的项
                RealmList<Attr> attrs = linesEntity.getLine_attrs();
                if (attrs == null || attrs.isEmpty()) {
                    return true;
                }
                // The first attribute matching the title with a non-empty value wins. The window
                // itself is shown by whoever handles ShowLineInfoWindowEvent.
                for (Attr attr : attrs) {
                    if (CheckUtil.isEmpty(attr.getKey())) {
                        continue;
                    }
                    if (attr.getKey().equals(title)) {
                        String value = attr.getValue();
                        if (CheckUtil.isEmpty(value)) {
                            continue;
                        } else {
                            LatLng finalLatLng = latLng;
                            EventBus.getDefault().post(new ShowLineInfoWindowEvent(value, finalLatLng,title,linesEntity));
                            return true;
                        }
                    }
                }

                return true;
            }
        });


        baiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {

                // Visitors are blocked from long press.
                if (iMapService.getUserRole() != null && iMapService.getUserRole().equals(getString(R.string.visitor))) {
                    DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                    return;
                }

                // The address search runs only outside add mode, that is, while the bottom menu is
                // gone.
                if (lin_botton_menu.getVisibility() == View.GONE) {
                    baseMapPres.serachAddress(latLng);
                }

            }
        });
        initPopWindow();
        initOritationListener();
        //地理位置覆盖物放在下面
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
        baiduMap.switchLayerOrder(MapLayer.MAP_LAYER_LOCATION, MapLayer.MAP_LAYER_OVERLAY);

        // Data is parsed only after the map has loaded, so overlays are never drawn on a map that
        // is not ready yet.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MapUtil.setZoomControl(bmapView, BaseMapActivity.this);
                //已有本地数据时直接解析，否则请求地图详情
                if (iMapService.getMapInfo() != null) {
                    allInfoMapBean = iMapService.getMapInfo();
                    // Icons from every layer are registered before parsing, so the parsed items
                    // can resolve their icons.
                    for (Layer layer : allInfoMapBean.getLayers()) {
                        if (layer.getIcons() != null) {
                            iconservice.setArrayMap(layer.getIcons());
                        }
                    }
                    parseAllInfoBean(allInfoMapBean);
                    // With cached data, the locate toggle is clicked once right after drawing.
                    iv_dingwei.performClick();
                } else {
                    // Without cached data and without a map id, nothing can be fetched, and the
                    // user is told to reopen the map.
                    if (mid == null) {
                        DialogUtil.showAlertConfirm(BaseMapActivity.this, "数据加载失败，请退出地图重新加载");
                        return;
                    }
                    showCustomProgrssDialog(getString(R.string.drawing_map), false);
                    baseMapPres.getMapDetails(mid);

                }
            }
        });

        // This runs during init itself and does not wait for the loaded callback.
        MapUtil.setMapType(mid, bmapView);
    }

}
