package com.obvalin.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.obvalin.R;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.ILayerService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.RealmList;
import io.realm.RealmResults;

/**
 * Map screen that hosts the Baidu map view and routes every toolbar, menu and drawing-mode click
 * through one onClick, handing map work to BaseMapPres.
 */
public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {

    // 1 = drawing a region, 3 = drawing a line
    public int addType = 0;
    String phone_number = "";
    private String mapId = "";
    private String mid = "";
    private MapView bmapView;
    private BaiduMap baiduMap;
    private BaseMapPres baseMapPres;
    private AllInfoMapBean allInfoMapBean;
    private ILayerService iLayerService;
    private PopupWindow itemPopupWindow;
    private ImageView iv_back;
    ImageView iv_circ_red;
    ImageView iv_clo_msg;
    private ImageView iv_editline;
    private ImageView iv_editmarker;
    private ImageView iv_editregion;
    private ImageView iv_fangda;
    private ImageView iv_layer;
    private ImageView iv_list;
    RelativeLayout iv_m_w;
    private ImageView iv_map_more;
    ImageView iv_map_phone;
    private ImageView iv_map_search;
    private ImageView iv_suoxiao;
    ImageView iv_warn_msgbg;
    private LinearLayout lin_active;
    private LinearLayout lin_add;
    private LinearLayout lin_around_to;
    private LinearLayout lin_botton_menu;
    private LinearLayout lin_cancel;
    private LinearLayout lin_local;
    private LinearLayout lin_mapinfo;
    private LinearLayout lin_mapstyle;
    private LinearLayout lin_org;
    private LinearLayout lin_revert;
    private LinearLayout lin_serach_around;
    private LinearLayout lin_share;
    private LinearLayout lin_start;
    private LinearLayout lin_warn;
    private LinearLayout line_around_add;
    private RelativeLayout rl_control;
    private RelativeLayout rl_map_parent;
    private LinearLayout rl_serach_around;
    private LinearLayout rl_to_here;
    private SlidingUpPanelLayout sliding_layout;
    private TextView tv_title;
    TextView tv_warnmsg;
    /**
     * Both start as empty DMarker objects, so their getters can be read before a marker or search
     * point has been chosen.
     */
    private DMarker showMarker = new DMarker();
    DMarker serachAround = new DMarker();

    @Override
    public void onClick(View view) {
        // Taps that come too close together are dropped, so one gesture cannot open two screens or
        // add two points.
        if (Util.isFastClick()) {
            return;
        }
        // Any open item menu closes first, whichever control was tapped, so it is not left
        // floating over the next screen or dialog.
        if (itemPopupWindow != null && itemPopupWindow.isShowing()) {
            itemPopupWindow.dismiss();
        }
        RxPermissions rxPermissions =new RxPermissions(this);
        switch (view.getId()) {
            case R.id.iv_back:
                // Back unwinds one level per press: first the sliding panel, then an active
                // drawing mode (by simulating the cancel button so its confirmation rules apply),
                // and only then the map itself.
                if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    rl_control.setVisibility(View.VISIBLE);
                } else {
                    if (lin_botton_menu.getVisibility() == View.VISIBLE) {
                        lin_cancel.performClick();
                    } else {
                        // Once "EXITMAP" is stored as true, back leaves at once and the
                        // three-button exit dialog is never shown again.
                        if((boolean) SPUtils.get("EXITMAP",false)){
                            finish();
                        }else{
                            DialogUtil.showThreeLine(this, new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    getAlertDialog().dismiss();
                                }
                            }, new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This button saves the choice that skips the exit dialog on
                                    // later visits, then leaves just like the first button.
                                    SPUtils.put("EXITMAP",true);
                                    finish();
                                    getAlertDialog().dismiss();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.iv_editline:

                // Drawing, the list, layers and search all wait until the map info has been saved.
                // Until then they only show a toast.
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }

                RealmResults<Layer> realmResults = getAllClass(Layer.class);
                RealmList<Layer> realmList = new RealmList<Layer>();
                for(Layer layer:realmResults){
                    if(layer.getType().equals("line_layer")){
                        realmList.add(layer);
                    }
                }
                // If a line layer is already current, drawing goes straight into it and no layer
                // is picked again. Theme layers are never editable.
                if(iLayerService.getCurrentLayerType().equals("line_layer")){
                    String layer_id = iLayerService.getCurrentLayerId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    // Layer visibility is stored under the layer type plus its id, for example
                    // "line_layer" + "42". The value "hide" blocks drawing, and a missing key
                    // reads as "", so the layer counts as visible.
                    if("hide".equals((String)SPUtils.get("line_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 3;
                    showLinecontrol(true);
                    return;
                }

                // With no line layers, drawing starts without selecting any layer. When saving,
                // lin_add then leaves out layer_id because the current type is not "line_layer".
                if(realmList.size() == 0 ){
                    addType = 3;
                    showLinecontrol(true);
                }else if(realmList.size() == 1){
                    Layer layer = (Layer) realmList.get(0);
                    iLayerService.setCurrentLayerType("line_layer");
                    iLayerService.setCurrentLayerId(layer.getId());
                    String layer_id = layer.getId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    if("hide".equals((String)SPUtils.get("line_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 3;
                    showLinecontrol(true);
                }else if(realmList.size() >1){
                    showLinecontrol(false);
                    iLayerService.setCurrentLayerId(realmList.get(0).getId());
                    iLayerService.setCurrentLayerType(realmList.get(0).getType());
                    baseMapPres.showChoiceLayerDialog(mid,"line_layer",0,0,realmList);
                }

                break;
            case R.id.iv_editmarker:
                // A new marker is placed at the current map center with an empty title.
                locateAndAddMarker(bmapView.getMap().getMapStatus().target.latitude,
                        bmapView.getMap().getMapStatus().target.longitude, "");
                break;
            case R.id.iv_editregion:

                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }

                RealmResults<Layer> regionResults = getAllClass(Layer.class);
                RealmList<Layer> regionList = new RealmList<Layer>();
                for(Layer layer:regionResults){
                    if(layer.getType().equals("region_layer")){
                        regionList.add(layer);
                    }
                }
                if(iLayerService.getCurrentLayerType().equals("region_layer")){
                    String layer_id = iLayerService.getCurrentLayerId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    if("hide".equals((String)SPUtils.get("region_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 1;
                    showLinecontrol(true);
                    return;
                }

                // Region drawing follows the same rules as line drawing, using "region_layer" and
                // addType 1.
                if(regionList.size() == 0 ){
                    addType = 1;
                    showLinecontrol(true);
                }else if(regionList.size() == 1){
                    iLayerService.setCurrentLayerType("region_layer");
                    iLayerService.setCurrentLayerId(regionList.get(0).getId());
                    String layer_id = regionList.get(0).getId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    if("hide".equals((String)SPUtils.get("region_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 1;
                    showLinecontrol(true);
                }else{
                    showLinecontrol(false);
                    iLayerService.setCurrentLayerId(regionList.get(0).getId());
                    iLayerService.setCurrentLayerType(regionList.get(0).getType());
                    baseMapPres.showChoiceLayerDialog(mid,"region_layer",0,0,regionList);
                }

                break;
            case R.id.iv_fangda:
                MapUtil.blowUp(baiduMap);
                break;
            case R.id.iv_list:

                if(allInfoMapBean == null){
                    return;
                }
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("MAPID", mapId);
                intent.putExtra("mid", mid);
                // The current zoom is passed along so the next screen can open at the same scale.
                intent.putExtra("MAP_LEVEL",bmapView.getMap().getMapStatus().zoom);
                intent.setClass(this, SortMarkerActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_layer:

                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }

                Intent layerInent = new Intent();
                layerInent.setClass(this, LayerListActivity.class);
                layerInent.putExtra("mid", mid);
                layerInent.putExtra("MAPID", mapId);
                startActivity(layerInent);
                break;
            case R.id.iv_map_more:
                if(allInfoMapBean == null){
                    return;
                }
                showItemPopWindow();
                break;
            case R.id.iv_map_phone:  // 电话
                showPhoneCallPermission(new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:" + phone_number));
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            case R.id.iv_map_search:

                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }
                Intent search = new Intent();
                search.setClass(this, SearchMarkerActivtiy.class);
                // This uses request code 0. Map style uses 200, so results can be told apart in
                // onActivityResult.
                startActivityForResult(search, 0);
                break;
            case R.id.iv_suoxiao:
                MapUtil.blowDown(baiduMap);
                break;
            case R.id.iv_m_w:
                iv_warn_msgbg.setVisibility(View.GONE);
                tv_warnmsg.setVisibility(View.GONE);
                iv_clo_msg.setVisibility(View.GONE);
                iv_circ_red.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The -55dp value is passed as the top margin despite the variable's name. It
                // pulls the layer button up into the space freed by the hidden warning banner.
                // iv_clo_msg applies the same layout but does not open the warning list.
                int left = DensityUtil.dip2px(this, -55);
                lp.setMargins(0, left, DensityUtil.dip2px(this, 10), 0);
                lp.gravity = Gravity.RIGHT;
                iv_layer.setLayoutParams(lp);
                Intent intent_ = new Intent();
                intent_.putExtra("mid", mid);
                intent_.setClass(this, WarnMsgActivity.class);
                startActivity(intent_);
                break;
            case R.id.iv_clo_msg:
                iv_warn_msgbg.setVisibility(View.GONE);
                tv_warnmsg.setVisibility(View.GONE);
                iv_clo_msg.setVisibility(View.GONE);
                iv_circ_red.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int left1 = DensityUtil.dip2px(this, -55);
                lp1.setMargins(0, left1, DensityUtil.dip2px(this, 10), 0);
                lp1.gravity = Gravity.RIGHT;
                iv_layer.setLayoutParams(lp1);
                break;
            case R.id.lin_around_to:

                // lin_around_to and rl_to_here behave the same way. Both ask for coarse and fine
                // location under the "to_here" explanation before offering route choices. If
                // permission is denied, nothing happens.
                PermissionManager.newPermissionExplain("to_here", BaseMapActivity.this,
                        "将申请定位权限供导航使用！", new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        baseMapPres.showChooseWay(rl_map_parent);
                        setAroudnGone();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.rl_to_here:
                PermissionManager.newPermissionExplain("to_here", BaseMapActivity.this,
                        "将申请定位权限供导航使用！", new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        baseMapPres.showChooseWay(rl_map_parent);
                        setAroudnGone();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.line_around_add:

                // The marker is added at the searched point and takes its title, then the
                // search-around panel closes.
                locateAndAddMarker(serachAround.getLat(), serachAround.getLng(), serachAround.getTitle());
                setAroudnGone();
                break;
            case R.id.lin_start:
                // New points are taken from the map center (the camera target), not from a touch
                // position.
                if(addType == 3){
                    baseMapPres.addLinePoint(baiduMap, baiduMap.getMapStatus().target, true);
                }else if(addType == 1){
                    baseMapPres.addRegionPoint(baiduMap, baiduMap.getMapStatus().target, true);
                }

                break;
            case R.id.lin_revert:
                if(addType == 3){
                    // This uses the same target as lin_start but passes false to the presenter.
                    baseMapPres.addLinePoint(baiduMap, baiduMap.getMapStatus().target, false);
                }else if(addType == 1){
                    baseMapPres.addRegionPoint(baiduMap, baiduMap.getMapStatus().target, false);
                }

                break;
            case R.id.lin_add:
                if(addType == 3){
                    // A line needs at least two points and a region at least three, before the
                    // edit screen opens.
                    if(baseMapPres.getLineLatLngs().size() <=1){
                        DialogUtil.showAlertConfirm(this,"绘制路线至少要选择两个点");
                        return;
                    }
                    Intent intLine = new Intent();
                    intLine.setClass(this, EditLineActivity.class);
                    intLine.putExtra("mid", mid);
                    intLine.putExtra("LINE_LATLNGS",  baseMapPres.getLineLatLngs());
                    // For lines, layer_id is left out when the current layer is not a line layer.
                    // For regions, an empty string is sent instead, so each receiving screen sees
                    // a different shape.
                    if (iLayerService.getCurrentLayerType().equals("line_layer")) {
                        intLine.putExtra("layer_id", iLayerService.getCurrentLayerId());
                    }
                    startActivity(intLine);
                }else if(addType == 1){
                    if(baseMapPres.getPolygonLatLngs().size() < 3){
                        DialogUtil.showAlertConfirm(this,"绘制区域至少要选择三个点");
                        return;
                    }
                    Intent intRegion = new Intent();
                    intRegion.setClass(this, EditRegionActivity.class);
                    intRegion.putExtra("mid", mid);
                    if (iLayerService.getCurrentLayerType().equals("region_layer")) {
                        intRegion.putExtra("layer_id", iLayerService.getCurrentLayerId());
                    }else{
                        intRegion.putExtra("layer_id", "");
                    }
                    intRegion.putExtra("LATLNGS",  baseMapPres.getPolygonLatLngs());
                    startActivity(intRegion);
                }
                break;
            case R.id.lin_cancel:
                if(addType == 3){
                    // With 0 or 1 points there is nothing worth keeping, so drawing is cancelled
                    // without asking. With more points, the user must confirm.
                    if(baseMapPres.getLineLatLngs().size() == 0 || baseMapPres.getLineLatLngs().size() == 1){
                        baseMapPres.cancelAddLine();
                        showLinecontrol(false);
                    }else{
                        DialogUtil.showbtnAlertConfirmt(BaseMapActivity.this, getString(R.string.line_cancel),
                                getString(R.string.cancle), getString(R.string.sure), new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAlertDialog().dismiss();
                                    }
                                }, new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseMapPres.cancelAddLine();
                                        showLinecontrol(false);
                                        getAlertDialog().dismiss();
                                    }
                                });
                    }
                }else if(addType == 1){
                    if(baseMapPres.getPolygonLatLngs().size() == 0 || baseMapPres.getPolygonLatLngs().size() == 1){
                        baseMapPres.cleanPolygon();
                        showLinecontrol(false);
                    }else{
                        DialogUtil.showbtnAlertConfirmt(BaseMapActivity.this, getString(R.string.region_cancel),
                                getString(R.string.cancle), getString(R.string.sure), new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAlertDialog().dismiss();
                                    }
                                }, new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseMapPres.cleanPolygon();
                                        showLinecontrol(false);
                                        getAlertDialog().dismiss();
                                    }
                                });
                    }

                }

                break;
            case R.id.lin_serach_around:
                Intent marker = new Intent();
                marker.putExtra("lat", serachAround.getLat());
                marker.putExtra("lng", serachAround.getLng());
                marker.putExtra("MAP_LEVEL", baiduMap.getMapStatus().zoom);
                marker.putExtra("mid", mid);
                marker.putExtra("map_id", mapId);
                marker.putExtra("DEFAULT_TEMPLATE_ID",allInfoMapBean.getDefault_template_id());
                marker.setClass(this, SerachNearMarkerActivity.class);
                startActivity(marker);
                setAroudnGone();
                break;
            case R.id.rl_serach_around:
                Intent marker2 = new Intent();
                // This path searches around the shown marker by its id. lin_serach_around searches
                // around a bare lat/lng point instead.
                marker2.putExtra("MARKER_ID", showMarker.getId());
                marker2.putExtra("MAP_LEVEL", baiduMap.getMapStatus().zoom);
                marker2.putExtra("mid", mid);
                marker2.putExtra("map_id", mapId);
                marker2.putExtra("DEFAULT_TEMPLATE_ID",allInfoMapBean.getDefault_template_id());
                marker2.setClass(this, SerachNearMarkerActivity.class);
                startActivity(marker2);
                break;
            case R.id.lin_org:
                Intent intorg = new Intent();
                intorg.putExtra("MAPID", mapId);
                intorg.putExtra("mid", mid);
                // TEAM_ID is sent only when the map info has loaded and carries an org id.
                if (allInfoMapBean != null&&allInfoMapBean.getOrg_id()!=null) {
                    intorg.putExtra("TEAM_ID", allInfoMapBean.getOrg_id());
                }
                intorg.setClass(this, CooperateManageActivity.class);
                startActivity(intorg);
                break;
            case R.id.lin_share:
                long currentTimeMillis = System.currentTimeMillis();
                // The snapshot arrives asynchronously, so the share screen is started inside the
                // callback. The bitmap travels through Session under "BITMAP" instead of as an
                // Intent extra, which keeps a large bitmap out of the Intent.
                baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        Session.getSession().put("BITMAP", bitmap);
                        Intent share = new Intent();
                        share.putExtra("title", tv_title.getText().toString());
                        share.putExtra("mid", mid);
                        share.setClass(BaseMapActivity.this, MapShareActivity.class);
                        startActivity(share);

                    }
                });
                break;
            case R.id.lin_local:
                Intent localIn = new Intent();
                localIn.putExtra("mid", mid);
                localIn.setClass(this, LocalUserActivity.class);
                startActivity(localIn);
                break;
            case R.id.lin_active:
                Intent activeIn = new Intent();
                activeIn.putExtra("mid", mid);
                activeIn.setClass(this, ActiveListActivity.class);
                startActivity(activeIn);
                break;
            case R.id.lin_mapstyle:
                Intent mapStyle = new Intent();
                mapStyle.putExtra("mid", mid);
                mapStyle.setClass(this, MapStyleActivity.class);
                startActivityForResult(mapStyle, 200);
                break;
            case R.id.lin_mapinfo:
                Intent mapIntent = new Intent();
                mapIntent.setClass(this, MapInfoActivity.class);
                startActivity(mapIntent);
                break;
            case R.id.lin_warn:
                Intent warnIntent = new Intent();
                warnIntent.putExtra("mid", mid);
                warnIntent.putExtra("MAPID", mapId);
                warnIntent.setClass(this, WarnActivity.class);
                startActivity(warnIntent);
                break;
        }
    }

}
