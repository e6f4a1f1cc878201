package com.obvalin.ui;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import com.baidu.mapapi.map.BaiduMap;
import com.obvalin.R;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.cluster.ClusterOverlay;
import com.obvalin.common.Params;
import com.obvalin.common.StatciClass;
import com.obvalin.joint.LinkService;
import com.obvalin.joint.MapLocalUserService;
import com.obvalin.joint.UploadLocationService;
import com.obvalin.mapdraw.HeatLayerControl;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.ILayerService;
import com.obvalin.service.ILocationService;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.LayerConfigService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen that renders map info into the cluster overlay, heat, line and region layers, and
 * starts the location and link services for non-guest users.
 */
public class BaseMapActivity extends BaseActivity implements BaseMapView,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {
    private LinearLayout lin_local, lin_share;
    private View v_local;
    private LineControl lineControl;
    private RegionControl regionControl;
    private HeatLayerControl heatLayerControl;
    private BaiduMap baiduMap;
    //property map id
    private String mapId = "";
    private TextView tv_title, tv_mapstyle;

    private String mid = "";
    private AllInfoMapBean allInfoMapBean;
    //positioning service
    private ILocationService locationService;

    private BaseMapPres baseMapPres;

    //map layer service
    private ILayerService iLayerService;
    //map service
    private IMapService iMapService;

    //marker layers by layer id, rendered by the cluster overlay
    ArrayMap<String, List<DMarker>> mClusterItems = new ArrayMap<>();

    //cluster canvas layer
    private ClusterOverlay mClusterOverlay;

    HorizontalScrollView hs_cont;

    @Override
    public void parseAllInfoBean(AllInfoMapBean allInfoMapBean) {
        this.allInfoMapBean = allInfoMapBean;
        // Resets the save status first. Monitors are fetched only when the status is later set to
        // true.
        setSaveMapInfoStatus(false);

        // Loads map info only when none is held yet, so that it exists before the role is set
        // below. It is loaded again after the layers are drawn.
        if (iMapService.getMapInfo() == null) iMapService.loadMapInfo(allInfoMapBean);
        mid = allInfoMapBean.getMid();
        if (allInfoMapBean.isFilter()) {
            baseMapPres.getFilterConfig(mid);
        } else
            hs_cont.setVisibility(View.GONE);
        SPUtils.put("CURRENT_MAP_ORGID", allInfoMapBean.getOrg_id());
        iMapService.setUserRole(allInfoMapBean.getRole());
        mapId = allInfoMapBean.getId();
        // The locate timeout is set before the upload starts.
        if (allInfoMapBean.isLocation()) {
            locationService.setLocateTime(allInfoMapBean.getLocation_timeout());
            startLocateUpLoad();
            baseMapPres.initTrace(mapId);
        }
        saveRealm(allInfoMapBean);
        String base_map = allInfoMapBean.getBase_map();
        // An unrecognized base map value leaves the style label as it was. The custom style file
        // is still applied below.
        if (base_map.equals("normal"))
            tv_mapstyle.setText(getString(R.string.nomal_map));
        else if (base_map.equals("weixing"))
            tv_mapstyle.setText(getString(R.string.satellite_map));
        else if (base_map.equals("light"))
            tv_mapstyle.setText("清新蓝    ");
        else if (base_map.equals("dark"))
            tv_mapstyle.setText("黑色        ");
        else if (base_map.equals("googlelite"))
            tv_mapstyle.setText("精简        ");
        else if (base_map.equals("grassgreen"))
            tv_mapstyle.setText("自然绿    ");
        else if (base_map.equals("midnight"))
            tv_mapstyle.setText("午夜蓝    ");
        else if (base_map.equals("bluish"))
            tv_mapstyle.setText("清新蓝绿");
        else if (base_map.equals("hardedge"))
            tv_mapstyle.setText("强边界    ");

        baseMapPres.setMapCustomFile(this, baiduMap, base_map);
        setVisitorView();
        //heat map temperature layer
        ArrayList<Layer> tempLayerList = new ArrayList<>();
        //line layers
        RealmList<Layer> routerList = new RealmList<>();
        //region layers
        RealmList<Layer> deformList = new RealmList<>();
        for (int i = 0; i < allInfoMapBean.getLayers().size(); i++) {
            Layer layer = allInfoMapBean.getLayers().get(i);
            // Layers of any other type are skipped.
            if (layer.getType().equals("marker_layer")) {
                // point layer
                String id = layer.getId();
                // Seeds the display setting only when none is stored, so a value already stored
                // for this layer survives reloads.
                if (((String) SPUtils.get("marker_layer" + id, "")).equals(""))
                    SPUtils.put("marker_layer" + id, layer.getDisplay());
                if (layer.getLabel_config() != null && layer.getLabel_config().getField() != null)
                    LayerConfigService.getInstance().setMapLayerLable(layer.getId(), layer.getLabel_config());

                //the render style decides how the layer is drawn
                int rStyle = layer.getRender_style();
                // Render style 2 goes to the heat layer only. Every other style lands in the
                // cluster overlay. Styles 0, 5 and 6 are marked clustered when their uniform, sort
                // or category config asks for it.
                if (rStyle == 2) tempLayerList.add(layer);
                else if (rStyle == 4) {
                    LayerConfigService.getInstance().setTextConfig(layer.getId(), layer.getText_config());
                    mClusterItems.put(layer.getId(), layer.getMarkers());
                } else if (rStyle == 0 || rStyle == 5 || rStyle == 6) {
                    //mark the layer as clustered when its style config asks for it
                    if (rStyle == 0 && layer.getUniform_config().isIs_cluster()) {
                        LayerConfigService.getInstance().setLayerCluster(layer.getId());
                    } else if (rStyle == 5 && layer.getSort_config().isIs_cluster()) {
                        LayerConfigService.getInstance().setLayerCluster(layer.getId());
                    } else if (rStyle == 6 && layer.getCategory_config().isIs_cluster()) {
                        LayerConfigService.getInstance().setLayerCluster(layer.getId());
                    }
                    mClusterItems.put(layer.getId(), layer.getMarkers());
                } else {
                    mClusterItems.put(layer.getId(), layer.getMarkers());
                }
            } else if (layer.getType().equals("line_layer")) {
                //Line adding data layer
                routerList.add(layer);
            } else if (layer.getType().equals("region_layer")) {
                deformList.add(layer);
            }
        }
        //Cluster_overlay cluster rendering
        mClusterOverlay = new ClusterOverlay(baiduMap, mClusterItems,
                DensityUtil.dip2px(getApplicationContext(), 100.0F), this);
        mClusterOverlay.setOnClusterClickListener(this);
        //temperature layer render
        heatLayerControl.intLayer(baiduMap, tempLayerList);
        //line layers
        lineControl.drawLinesLayer(routerList);
        //draw the regions
        regionControl.drawRegion(deformList, baiduMap);
        iMapService.loadMapInfo(allInfoMapBean);
        // Skips hiding the dialog while the activity is finishing.
        if (!this.isFinishing())
            hideCustomProgressDialog();
        // The first layer becomes the current one. With no layers, the current layer stays
        // unchanged.
        if (allInfoMapBean.getLayers().size() != 0) {
            iLayerService.setCurrentLayerType(allInfoMapBean.getLayers().get(0).getType());
            iLayerService.setCurrentLayerId(allInfoMapBean.getLayers().get(0).getId());
        }
        // Titles of up to 12 characters are shown whole. Longer ones keep their first 11
        // characters plus "...", so a 20-character title shows as 14 characters.
        if (allInfoMapBean.getTitle().length() < 13) tv_title.setText(allInfoMapBean.getTitle());
        else tv_title.setText(allInfoMapBean.getTitle().substring(0, 11) + "...");
        // Guests never start the location or link services.
        if (!iMapService.getUserRole().equals(Params.GUEST)) {
            startListenCoorMsg(allInfoMapBean);
        }
    }

    @Override
    public void setSaveMapInfoStatus(boolean saveStatus) {
        this.saveStatus = saveStatus;
        if (saveStatus) {
            // Monitors are requested only when saving is flagged.
            baseMapPres.getMonitors(mid);
        }
    }

    private void startListenCoorMsg(AllInfoMapBean allInfoMapBean) {
        // The map id is set before the services below are started.
        StatciClass.mapId = allInfoMapBean.getId();
        Intent intent1 = new Intent();
        intent1.putExtra("USERID", UserUtil.getUser(this).getID());
        intent1.setClass(this, UploadLocationService.class);
        startService(intent1);
        Intent intent2 = new Intent();
        intent2.putExtra("USERID", UserUtil.getUser(this).getID());
        intent2.putExtra("MAPID", allInfoMapBean.getId());
        intent2.setClass(this, LinkService.class);
        startService(intent2);
        // A manager on a location-enabled map also gets the local user service, user positions and
        // all three views. A manager on any other map gets only the share view. Everyone else gets
        // none of them.
        if (allInfoMapBean.getRole().equals(getString(R.string.manager)) && allInfoMapBean.isLocation()) {
            Intent intent3 = new Intent();
            intent3.putExtra("USERID", UserUtil.getUser(this).getID());
            intent3.setClass(this, MapLocalUserService.class);
            startService(intent3);
            baseMapPres.getUserPositions(mid, baiduMap);
            v_local.setVisibility(View.VISIBLE);
            lin_local.setVisibility(View.VISIBLE);
            lin_share.setVisibility(View.VISIBLE);
        } else if (allInfoMapBean.getRole().equals(getString(R.string.manager))) {
            lin_share.setVisibility(View.VISIBLE);
            v_local.setVisibility(View.GONE);
            lin_local.setVisibility(View.GONE);
        } else {
            v_local.setVisibility(View.GONE);
            lin_local.setVisibility(View.GONE);
            lin_share.setVisibility(View.GONE);
        }
    }
}
