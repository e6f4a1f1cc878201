package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.MessageSend;
import com.obvalin.bean.Peration;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.cluster.ClusterOverlay;
import com.obvalin.event.ShowLineInfoWindowEvent;
import com.obvalin.mapdraw.HeatLayerControl;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.LayerConfigService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.EncodedPolyline;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {
    private BaiduMap baiduMap;
    private BaseMapPres baseMapPres;
    private MapView bmapView;
    private SlidingUpPanelLayout sliding_layout;
    private BroadcastReceiver receiver;
    private LineControl lineControl;
    private RegionControl regionControl;
    private HeatLayerControl heatLayerControl;
    private ClusterOverlay mClusterOverlay;
    private ILayerService iLayerService;
    private IMapService iMapService;
    private RelativeLayout rl_control;


    private TextView tv_title;


    private String mapId = "";

    private String layerId = "";
    private String detailId = "";
    private DMarker showMarker = new DMarker();

    /**
     * Registers this activity on EventBus and the receiver for the map actions below, so both must
     * be released together when the activity goes away.
     */
    private void initBroadCast() {
        EventBus.getDefault().register(this);
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_MAP_INFO");
        intentFilter.addAction("DELETE_MARKER");
        intentFilter.addAction("UPLOAD_IMAGE");
        intentFilter.addAction("HIDELAYER");
        intentFilter.addAction("SHOWLAYER");
        intentFilter.addAction("CURRENTLAYER");
        intentFilter.addAction("CREATE_LINE_ACCESS");
        intentFilter.addAction("CREATE_REGION_ACCESS");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("UPDATE_MAP_INFO".equals(action)) {
                    String mapTitle = intent.getStringExtra("MAP_TITLE");
                    try {
                        iMapService.getMapInfo().setTitle(mapTitle);
                        // Titles under 13 characters are shown whole; longer ones show their first
                        // 11 characters plus "...", e.g. a 15-character title becomes 14
                        // characters. A null title throws here, and the catch below swallows it.
                        if (mapTitle.length() < 13) {
                            tv_title.setText(mapTitle);
                        } else {
                            tv_title.setText(mapTitle.substring(0, 11) + "...");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("DELETE_MARKER".equals(action)) {
                    // Only a visible panel (expanded, collapsed or anchored) is hidden, and the
                    // map controls come back with it; a panel that is already hidden is left
                    // alone.
                    if (sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED || sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                        rl_control.setVisibility(View.VISIBLE);
                    }

                } else if ("HIDELAYER".equals(action)) {
                    String layertype = intent.getStringExtra("LAYRYTYPE");
                    String layer_id = intent.getStringExtra("layer_id");
                    hideAnnotation(layertype, layer_id);
                } else if ("SHOWLAYER".equals(action)) {
                    String layertype = intent.getStringExtra("LAYRYTYPE");
                    String layer_id = intent.getStringExtra("layer_id");
                    showAnnotation(layertype, layer_id);
                } else if ("CURRENTLAYER".equals((action))) {
                    String layer_id = intent.getStringExtra("layer_id");
                    String layertype = intent.getStringExtra("LAYRYTYPE");
                    // Records the layer chosen elsewhere as the current one, so new items go into
                    // it.
                    iLayerService.setCurrentLayerType(layertype);
                    iLayerService.setCurrentLayerId(layer_id);
                } else if ("CREATE_LINE_ACCESS".equals((action))) {
                    //取消绘制
                    baseMapPres.cancelAddLine();
                    showLinecontrol(false);
                } else if ("CREATE_REGION_ACCESS".equals((action))) {
                    baseMapPres.cleanPolygon();
                    showLinecontrol(false);
                }
            }
        };
        // From API 33 the receiver is registered as not exported, so other apps cannot send it
        // these actions; older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 更新点图层信息
     *
     * @param marker 更新的点
     * @param how    与点的 user_id 比较
     */
    @Override
    public void updateMarkerInfo(DMarker marker, String how) {
        saveRealmThread(marker);
        DMarker updateMarker = getByKeySingle("id", marker.getId(), DMarker.class);
        // Detaches a copy from Realm so the cluster overlay and showMarker do not hold a managed
        // object.
        updateMarker = realm.copyFromRealm(updateMarker);
        if (updateMarker.getUser_id().equals(how)) {
            // If the updated marker is the one open in the detail panel, the map centres on the
            // position held before the update, then the panel is refilled from the stored record.
            if (showMarker != null && showMarker.getId().equals(updateMarker.getId())) {
                MapUtil.setCenter(bmapView.getMap(), showMarker.getLat(), showMarker.getLng());
                showMarker = updateMarker;
                DMarker markerTennet = getByKeySingle("id", updateMarker.getId(), DMarker.class);
                setMarkerDetail(markerTennet, "MENU_BAN_EXPAND");
            }

            // The owner branch refreshes the cluster item after the detail panel; the other branch
            // refreshes it first. Both end in the same state.
            mClusterOverlay.updateClusterItem(updateMarker);
        } else {
            mClusterOverlay.updateClusterItem(updateMarker);
            if (showMarker != null && showMarker.getId().equals(updateMarker.getId())) {
                MapUtil.setCenter(bmapView.getMap(), showMarker.getLat(), showMarker.getLng());
                showMarker = updateMarker;
                DMarker markerTennet = getByKeySingle("id", updateMarker.getId(), DMarker.class);
                setMarkerDetail(markerTennet, "MENU_BAN_EXPAND");
            }
        }
    }

    /**
     * 更新线图层信息
     *
     * @param lines 更新的线图层
     */
    @Override
    public void updateLineInfo(LinesEntity lines, String how) {
        try {
            saveRealm(lines);
            lineControl.updateLineStyle(lines);
            //详情弹窗更新
            if (lines.getId().equals(detailId)) {
                Layer currentLayer = getByKeySingle("id", lines.getLine_layer_id(), Layer.class);
                //定位window在线中间

                String[] points = lines.getPath().split(";");
                LatLng[] latLngs = new LatLng[2];
                for (int i = 0; i < 2; i++) {
                    String[] latLngStr = points[i].split(",");
                    LatLng latLng = new LatLng(Double.valueOf(latLngStr[1]), Double.valueOf(latLngStr[0]));
                    latLngs[i] = latLng;

                }
                LatLng position = new LatLng((latLngs[0].latitude + latLngs[1].latitude) / 2, (latLngs[0].longitude + latLngs[1].longitude) / 2);

                String title = "";
                ArrayList<Attr> lineAttrs = new ArrayList<>();
                lineAttrs.addAll(lines.getLine_attrs());
                for (Attr attr : lineAttrs
                        ) {
                    // The popup title is the value of the first attribute whose key matches the
                    // layer's uniform title; otherwise it stays empty.
                    if (currentLayer.getUniform_title().equals(attr.getKey())) {
                        title = attr.getValue();
                        break;
                    }
                }
                EventBus.getDefault().post(new ShowLineInfoWindowEvent(title, position, currentLayer.getUniform_title(), lines));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新面图层信息
     *
     * @param resource 更新的数据标识
     */
    @Override
    public void updateRegionInfo(CusRegion resource, String how) {
        try {
            boolean modifyAccess = false;
            // The current user may edit this region if their id is in its cooperation list.
            for (Peration opration : resource.getCooperation()) {
                if (opration.getId().equals(UserUtil.getUser(this).getID())) {
                    modifyAccess = true;
                }
            }
            // An update is dropped unless regionOpperation finds an entry for this region on this
            // map or the user is a cooperator.
            if (regionOpperation(resource.getId(), mapId) == null && !modifyAccess) {
                return;
            } else {
                saveRealm(resource);
                regionControl.upadteRegion(resource, baiduMap);
                Layer currentLayer = getByKeySingle("id", resource.getRegion_layer_id(), Layer.class);
                String hide = (String) SPUtils.get("region_layer" + resource.getRegion_layer_id(), "");
                // A region on a layer hidden in preferences is still saved and redrawn, but no
                // detail popup is opened for it.
                if ("hide".equals(hide)) {
                    return;
                }
                //详情弹窗更新
                if (resource.getId().equals(detailId) && currentLayer != null) {
                    String uniTitle = currentLayer.getUniform_title();
                    setRegionDetail(resource, uniTitle, "MENU_NO_CONTROL");
                    double latSum = 0;
                    double lngSum = 0;
                    // 取编码路径中最长的一段，求其点的平均位置作为弹窗位置
                    String[] points = resource.getEncoded_path().split("0");
                    String maxStr = "";
                    int maxPoint = 0;
                    for (int i = 0; i < points.length; i++) {
                        if (points[i].length() > maxStr.length()) {
                            maxStr = points[i];
                            maxPoint = i;
                        }
                    }
                    List<LatLng> linePoints = EncodedPolyline.decodePoly(points[maxPoint]);
                    for (int j = 0; j < linePoints.size(); j++) {
                        latSum = linePoints.get(j).latitude + latSum;
                    }
                    double lat = latSum / linePoints.size();
                    for (int k = 0; k < linePoints.size(); k++) {
                        lngSum = linePoints.get(k).longitude + lngSum;
                    }
                    double lng = lngSum / linePoints.size();
                    LatLng point = new LatLng(lat, lng);
                    MapUtil.setCenter(bmapView.getMap(), point);

                    String title = "";
                    ArrayList<Attr> regionAttrs = new ArrayList<>();
                    regionAttrs.addAll(resource.getRegion_attrs());
                    if (uniTitle != null) {
                        for (Attr attr : regionAttrs
                                ) {
                            if (uniTitle.equals(attr.getKey())) {
                                title = attr.getValue();
                                break;
                            }
                        }
                    }
                    InfoWindow infoWindow = showLineInfoWindow(title, point, new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            // Tapping the popup opens the full detail menu and closes the popup.
                            setRegionDetail(resource, uniTitle, "MENU_ALL_EXPAND");
                            bmapView.getMap().hideInfoWindow();
                        }
                    });
                    bmapView.getMap().showInfoWindow(infoWindow);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新面图层
     *
     * @param layer 更新的面图层
     */
    private void updateRegionLayer(Layer layer) {
        Layer layers = getByKeySingle("id", layer.getId(), Layer.class);
        // Cooperation entries are rebuilt as new objects from the stored layer, so the incoming
        // layer is saved with the cooperators already on record rather than its own list.
        RealmList<Peration> coperations = new RealmList<>();
        for (Peration opration : layers.getCooperation()) {
            Peration r = new Peration();
            r.setId(opration.getId());
            r.setAvatar(opration.getAvatar());
            r.setNickname(opration.getNickname());
            r.setPhone(opration.getNickname());
            r.setRole(opration.getRole());
            coperations.add(r);
        }
        layer.setCooperation(coperations);
        // A layer owned by the current user becomes the current region layer.
        if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
            iLayerService.setCurrentLayerId(layer.getId());
            iLayerService.setCurrentLayerType("region_layer");
        }
        // The layer update is sent before the local save, which runs on another thread.
        baseMapPres.sendLayerUpdate();
        saveRealmThread(layer);
        EventBus.getDefault().post(new MessageSend("updateRegionLayer"));
    }

    /**
     * 更新点图层
     *
     * @param layer 更新的点图层数据
     */
    private void updateMarkerLayer(Layer layer) {
        layerId = layer.getId();
        if (layer.getLabel_config() != null && layer.getLabel_config().getField() != null) {
            // A label config with a field sets the label for the layer; without one, any stored
            // label is removed.
            LayerConfigService.getInstance().setMapLayerLable(layerId, layer.getLabel_config());
        } else {
            LayerConfigService.getInstance().deleMapLayerLable(layerId);
        }
        layerId = layer.getId();
        Layer layers = getByKeySingle("id", layerId, Layer.class);
        RealmList<Peration> coperations = new RealmList<>();
        for (Peration opration : layers.getCooperation()) {
            Peration r = new Peration();
            r.setId(opration.getId());
            r.setAvatar(opration.getAvatar());
            r.setNickname(opration.getNickname());
            r.setPhone(opration.getNickname());
            r.setRole(opration.getRole());
            coperations.add(r);
        }
        layer.setCooperation(coperations);
        saveRealmThread(layer);

        EventBus.getDefault().post(new MessageSend("updateMarkerLayer"));
        // Style 4 takes the layer off heatLayerControl and clears its cluster flag. Its markers
        // are loaded into the cluster overlay only if the layer is not there yet, which keeps
        // repeated updates from adding it twice.
        if (layer.getRender_style() == 4) {
            heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
            LayerConfigService.getInstance().deleLayerCluster(layerId);
            LayerConfigService.getInstance().setTextConfig(layerId, layer.getText_config());
            if (!mClusterOverlay.mClusterItems.containsKey(layerId)) {
                RealmResults<DMarker> markers = getByKeyAll("marker_layer_id", layerId, DMarker.class);
                // The overlay keeps detached copies, so it can read them outside Realm's thread
                // and lifecycle.
                List<DMarker> lines = realm.copyFromRealm(markers);
                mClusterOverlay.addLayer(layerId);
                mClusterOverlay.mClusterItems.put(layerId, lines);
            }
            mClusterOverlay.setRender();
        } else if (layer.getRender_style() == 2) {
            // Style 2 takes the layer out of the cluster overlay and hands it to heatLayerControl.
            mClusterOverlay.removeLayer(layerId);
            LayerConfigService.getInstance().deleLayerCluster(layerId);
            heatLayerControl.updateLayer(realm, baiduMap, layer);
        } else {
            int render = layer.getRender_style();
            // Every other style draws through the cluster overlay and takes the layer off
            // heatLayerControl. Whether it clusters comes from the config that matches the style.
            if (!mClusterOverlay.mClusterItems.containsKey(layerId)) {
                mClusterOverlay.addLayer(layerId);
            }
            if (render == 5) {//区间样式       是否聚合
                heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
                LayerConfigService.getInstance().deleTextConfig(layerId);
                if (layer.getSort_config().isIs_cluster()) {
                    LayerConfigService.getInstance().setLayerCluster(layerId);
                } else {
                    LayerConfigService.getInstance().deleLayerCluster(layerId);
                }
            } else if (render == 6) {//分类样式      是否聚合
                heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
                LayerConfigService.getInstance().deleTextConfig(layerId);
                if (layer.getCategory_config().isIs_cluster()) {
                    LayerConfigService.getInstance().setLayerCluster(layerId);
                } else {
                    LayerConfigService.getInstance().deleLayerCluster(layerId);
                }
            } else {//统一样式        是否聚合
                heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
                LayerConfigService.getInstance().deleTextConfig(layerId);
                if (layer.getUniform_config().isIs_cluster()) {
                    LayerConfigService.getInstance().setLayerCluster(layerId);
                } else {
                    LayerConfigService.getInstance().deleLayerCluster(layerId);
                }
            }
        }
        if (layer != null) {
            // A layer owned by the current user becomes the current marker layer.
            if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                iLayerService.setCurrentLayerType("marker_layer");
                iLayerService.setCurrentLayerId(layerId);
            }
        }
    }

    /**
     * 更新线图层
     *
     * @param layer 更新的线图层
     */
    private void updateLineLayer(Layer layer) {
        try {
            Layer layers = getByKeySingle("id", layer.getId(), Layer.class);
            RealmList<Peration> coperations = new RealmList<>();
            for (Peration opration : layers.getCooperation()) {
                Peration r = new Peration();
                r.setId(opration.getId());
                r.setAvatar(opration.getAvatar());
                r.setNickname(opration.getNickname());
                r.setPhone(opration.getNickname());
                r.setRole(opration.getRole());
                coperations.add(r);
            }
            layer.setCooperation(coperations);
            // A layer owned by the current user becomes the current line layer.
            if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                iLayerService.setCurrentLayerId(layer.getId());
                iLayerService.setCurrentLayerType("line_layer");
            }
            baseMapPres.sendLayerUpdate();
            saveRealmThread(layer);
            EventBus.getDefault().post(new MessageSend("updateLineLayer"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
