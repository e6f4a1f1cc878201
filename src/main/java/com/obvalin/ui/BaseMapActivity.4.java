package com.obvalin.ui;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.collection.ArrayMap;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.Attr;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FilterItems;
import com.obvalin.bean.Icon;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LineStyleEntity;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.Peration;
import com.obvalin.bean.RegionStyle;
import com.obvalin.bean.UniformConfig;
import com.obvalin.bean.pulldata.CreateLineLayer;
import com.obvalin.bean.pulldata.CreateLines;
import com.obvalin.bean.pulldata.CreateMarkerLayer;
import com.obvalin.bean.pulldata.CreateMarkers;
import com.obvalin.bean.pulldata.CreateRegionLayer;
import com.obvalin.bean.pulldata.CreateRegions;
import com.obvalin.bean.pulldata.DestoryLineLayer;
import com.obvalin.bean.pulldata.DestoryMarkerLayer;
import com.obvalin.bean.pulldata.DestoryRegionLayer;
import com.obvalin.bean.pulldata.DestroyLines;
import com.obvalin.bean.pulldata.DestroyMarkers;
import com.obvalin.bean.pulldata.DestroyRegions;
import com.obvalin.bean.pulldata.UpdateLineLayerAttrs;
import com.obvalin.bean.pulldata.UpdateLineLayerBase;
import com.obvalin.bean.pulldata.UpdateLineLayerStyle;
import com.obvalin.bean.pulldata.UpdateLines;
import com.obvalin.bean.pulldata.UpdateLinesAttrs;
import com.obvalin.bean.pulldata.UpdateLinesStyle;
import com.obvalin.bean.pulldata.UpdateMarkerLayerAttrs;
import com.obvalin.bean.pulldata.UpdateMarkerLayerBase;
import com.obvalin.bean.pulldata.UpdateMarkerLayerStyle;
import com.obvalin.bean.pulldata.UpdateMarkers;
import com.obvalin.bean.pulldata.UpdateMarkersAttrs;
import com.obvalin.bean.pulldata.UpdateMarkersStyle;
import com.obvalin.bean.pulldata.UpdateRegionLayerAttrs;
import com.obvalin.bean.pulldata.UpdateRegionLayerBase;
import com.obvalin.bean.pulldata.UpdateRegionLayerStyle;
import com.obvalin.bean.pulldata.UpdateRegions;
import com.obvalin.bean.pulldata.UpdateRegionsAttrs;
import com.obvalin.bean.pulldata.UpdateRegionsStyle;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.cluster.ClusterOverlay;
import com.obvalin.event.ShowLineInfoWindowEvent;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.ILayerService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.EncodedPolyline;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {

    private MapView bmapView;
    private BaseMapPres baseMapPres;

    private BaiduMap baiduMap;
    private String mapId = "";
    private String layerId = "";
    private DMarker showMarker = new DMarker();
    ArrayMap<String, List<DMarker>> mClusterItems = new ArrayMap<>();
    private ClusterOverlay mClusterOverlay;
    private LineControl lineControl;
    private RegionControl regionControl;
    private ImageView iv_fangda;
    private ILayerService iLayerService;
    FilterItems filterItems;
    RadioGroup rg_serach;

    /**
     * This applies one pulled change object, chosen by its runtime type, to the local Realm store
     * and the map overlays. An object of any other type has no effect. The current user id is read
     * once and shared by the branches.
     */
    @Override
    public void updateData(Object obj) {
        final String userId = UserUtil.getUser(this).getID();
        if (obj instanceof CreateMarkers) {
            //添加点位
            CreateMarkers createMarkers = (CreateMarkers) obj;
            // Only a batch of exactly one marker counts as a fresh single create. Only then does
            // the map center on it and open its detail.
            boolean is_upload_create = false;
            List<DMarker> markers = createMarkers.getMarkers();
            if (markers.size() == 1) {
                is_upload_create = true;
            }
            for (final DMarker marker : markers) {
                // Search mode is switched off and each radio button is relabelled with its filter
                // field name. Filter item i goes to child i of rg_serach, so the group needs at
                // least as many children as there are filter items.
                iLayerService.setSerach(false);
                if (filterItems != null) {

                    for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
                        FilterItems.FilterItemsEntity f = filterItems.getFilter_items().get(i);
                        RadioButton radioButton = (RadioButton) rg_serach.getChildAt(i);
                        radioButton.setText(f.getField_name());
                    }
                }
                // Any highlighted region and line selections are hidden before the new item is
                // shown.
                regionControl.hideRegion(iLayerService.getMapRegionId());
                lineControl.hideLine(iLayerService.getMapLineId(), realm);
                // The marker is stored before it is drawn.
                saveRealmThread(marker);
                // Both branches add the marker to the overlay. Only the current user's marker that
                // is not yet uploaded also becomes showMarker and may open the detail view.
                if (marker.getUser_id().equals(userId) && !marker.is_upload()) {
                    showMarker = marker;
                    mClusterOverlay.addClusterItem(marker);
                    if (is_upload_create) {
                        Double lat = marker.getLat();
                        Double lng = marker.getLng();
                        MapUtil.setCenter(bmapView.getMap(), lat, lng);
                        // The marker is re-read by id from Realm, so the detail shows the stored
                        // row rather than the incoming object.
                        DMarker detailMarker = getByKeySingle("id", showMarker.getId(), DMarker.class);
                        setMarkerDetail(detailMarker, "MENU_BAN_EXPAND");
                        // This fires iv_fangda's own click handler, just as a user tap would.
                        iv_fangda.performClick();
                    }
                } else {
                    mClusterOverlay.addClusterItem(marker);
                }
            }

        } else if (obj instanceof UpdateMarkers) {
            //修改点位属性、单个图例
            UpdateMarkers updateMarkers = (UpdateMarkers) obj;
            List<DMarker> markers = updateMarkers.getMarkers();
            for (final DMarker dMarker : markers) {
                updateMarkerInfo(dMarker, userId);
            }
        } else if (obj instanceof DestroyMarkers) {
            //删除地图上点位
            DestroyMarkers destroyMarkers = (DestroyMarkers) obj;
            // Each marker is removed from Realm and from the overlay. The overlay is redrawn once
            // after the loop, not once per marker.
            List<DestroyMarkers.MarkersBean> markers = destroyMarkers.getMarkers();
            for (DestroyMarkers.MarkersBean marker : markers) {
                String markerId = marker.getId().toString();
                String markerLayerId = marker.getMarker_layer_id().toString();
                deleteObject("id", markerId, DMarker.class);
                mClusterOverlay.deleteClusterItemSingle(markerId, markerLayerId);
            }
            mClusterOverlay.resetDraw();
        } else if (obj instanceof UpdateMarkersAttrs) {
            //修改点位属性
            UpdateMarkersAttrs updateMarkersAttrs = (UpdateMarkersAttrs) obj;
            List<UpdateMarkersAttrs.MarkersBean> markers = updateMarkersAttrs.getMarkers();
            for (UpdateMarkersAttrs.MarkersBean marker : markers) {
                String markerId = marker.getId().toString();
                // The attr list is replaced wholesale inside a Realm transaction, because a
                // managed object can only be changed inside one.
                DMarker oldModel = getByKeySingle("id", markerId, DMarker.class);
                realm.beginTransaction();
                oldModel.setMarker_attrs(new RealmList<Attr>());
                oldModel.getMarker_attrs().addAll(marker.getMarker_attrs());
                realm.commitTransaction();
                updateMarkerInfo(oldModel, userId);
            }
        } else if (obj instanceof CreateLines) {
            //添加线路数据
            try {
                CreateLines createLines = (CreateLines) obj;
                List<LinesEntity> lines = createLines.getLines();
                for (LinesEntity linesEntity : lines) {
                    iLayerService.setSerach(false);
                    if (filterItems != null) {

                        for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
                            FilterItems.FilterItemsEntity f = filterItems.getFilter_items().get(i);
                            RadioButton radioButton = (RadioButton) rg_serach.getChildAt(i);
                            radioButton.setText(f.getField_name());
                        }
                    }
                    regionControl.hideRegion(iLayerService.getMapRegionId());
                    lineControl.hideLine(iLayerService.getMapLineId(), realm);
                    // The line is centered and its info window shown only when the batch holds a
                    // single line created by the current user.
                    if (linesEntity.getUser() != null && linesEntity.getUser().getID().equals(UserUtil.getUser(this).getID()) && lines.size() == 1) {
                        Layer layer = getByKeySingle("id", linesEntity.getLine_layer_id(), Layer.class);
                        String poly = linesEntity.getPath();
                        // The path is "lng,lat;lng,lat;...", with longitude first, hence the
                        // swapped indexes. Only the first two points are read, and the center is
                        // their midpoint. For example, "116.0,39.0;118.0,41.0" gives lat 40.0, lng
                        // 117.0. With fewer than two points this throws, and the outer catch ends
                        // the batch.
                        String[] split = poly.split(";");
                        LatLng[] latlng = new LatLng[2];
                        for (int i = 0; i < 2; i++) {
                            String k = split[i];
                            String[] lat_lng = k.split(",");
                            latlng[i] = new LatLng(Double.valueOf(lat_lng[1]), Double.valueOf(lat_lng[0]));
                        }
                        LatLng latLng = new LatLng((latlng[0].latitude + latlng[1].latitude) / 2, (latlng[0].longitude + latlng[1].longitude) / 2);
                        MapUtil.setCenter(bmapView.getMap(), latLng);

                        String value = "";
                        List<Attr> attrs = new ArrayList<>();
                        attrs.addAll(linesEntity.getLine_attrs());
                        // The value shown is that of the first attr whose key equals the layer's
                        // uniform title. It stays "" when no attr matches.
                        for (Attr attr : attrs) {
                            if (layer.getUniform_title().equals(attr.getKey())) {
                                value = attr.getValue();
                                break;
                            }
                        }
                        // The info window is requested through EventBus rather than shown directly
                        // here.
                        EventBus.getDefault().post(new ShowLineInfoWindowEvent(value, latLng, layer.getUniform_title(), linesEntity));
                    }
                    lineControl.addLine(linesEntity, false);
                    saveRealm(linesEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof UpdateLinesAttrs) {
            //修改线路属性
            UpdateLinesAttrs createLines = (UpdateLinesAttrs) obj;
            List<UpdateLinesAttrs.LinesBean> linesBeans = createLines.getLines();
            for (UpdateLinesAttrs.LinesBean linesBean : linesBeans) {
                LinesEntity linesEntity = getByKeySingle("id", linesBean.getId().toString(), LinesEntity.class);
                realm.beginTransaction();
                // Clear and refill happen in one transaction, so the stored line never holds a
                // partial attr list.
                linesEntity.getLine_attrs().clear();
                linesEntity.getLine_attrs().addAll(linesBean.getLine_attrs());
                realm.commitTransaction();
                updateLineInfo(linesEntity, userId);
            }
        } else if (obj instanceof UpdateLines) {
            //修改线路数据
            UpdateLines createLines = (UpdateLines) obj;
            List<LinesEntity> lines = createLines.getLines();
            for (LinesEntity linesEntity : lines) {
                updateLineInfo(linesEntity, userId);
            }
        } else if (obj instanceof DestroyLines) {
            //删除线路数据
            DestroyLines destroyLines = (DestroyLines) obj;
            try {
                List<DestroyLines.LinesBean> lines = destroyLines.getLines();
                for (DestroyLines.LinesBean linesBean : lines) {
                    String id = linesBean.getId().toString();
                    deleteObject("id", id, LinesEntity.class);
                    lineControl.deleteLine(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof CreateRegions) {

            //添加区域数据
            try {
                CreateRegions createRegions = (CreateRegions) obj;

                List<CusRegion> regions = createRegions.getRegions();
                for (final CusRegion cusRegion : regions) {
                    boolean is_member = false;
                    // The user counts as a member if any cooperation entry's id equals the current
                    // user's id.
                    for (Peration peration : cusRegion.getCooperation()) {
                        String id = peration.getId();
                        if (id.equals(UserUtil.getUser(this).getID())) {
                            is_member = true;
                        }
                    }

                    // Work continues only when the region layer resolves or the current user is a
                    // cooperator.
                    Layer layer = regionLayerOpperation(cusRegion.getRegion_layer_id(), mapId);
                    if (layer == null && !is_member) {
                        return;
                    }

                    iLayerService.setSerach(false);
                    if (filterItems != null) {

                        for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
                            FilterItems.FilterItemsEntity f = filterItems.getFilter_items().get(i);
                            RadioButton radioButton = (RadioButton) rg_serach.getChildAt(i);
                            radioButton.setText(f.getField_name());
                        }
                    }
                    regionControl.hideRegion(iLayerService.getMapRegionId());
                    lineControl.hideLine(iLayerService.getMapLineId(), realm);
                    saveRealm(cusRegion);
                    final Layer layerFinal = getByKeySingle("id", cusRegion.getRegion_layer_id(), Layer.class);
                    regionControl.addRegion(cusRegion, baiduMap);

                    //当前用户新建的单个区域：显示详情并居中
                    if (cusRegion.getUser() != null && cusRegion.getUser().getID().equals(UserUtil.getUser(this).getID()) && regions.size() == 1) {
                        final String layer_title = layerFinal.getUniform_title();
                        // A layer marked "hide" in SPUtils under "region_layer" + layer id still
                        // gets the region drawn and saved, but no detail, centering or info
                        // window.
                        String hide = (String) SPUtils.get("region_layer" + cusRegion.getRegion_layer_id(), "");
                        if ("hide".equals(hide)) {
                            return;
                        }
                        setRegionDetail(cusRegion, layer_title, "MENU_BAN_EXPAND");
                        String encoded_path = cusRegion.getEncoded_path();

                        // The encoded path is split on the character "0", and only the longest
                        // piece is decoded for centering. For piece lengths 3, 10 and 5 the index
                        // is 1. The comparison is strict, so on a tie the earlier piece wins.
                        String[] split = encoded_path.split("0");
                        String longPath = "";
                        int longPosi = 0;
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].length() > longPath.length()) {
                                longPath = split[i];
                                longPosi = i;
                            }
                        }
                        List<LatLng> latLngs = EncodedPolyline.decodePoly(split[longPosi]);
                        // The center is the plain mean of the decoded vertices. For example,
                        // (0,0), (2,0), (2,2), (0,2) gives (1,1). An empty decode divides 0.0 by
                        // 0, which gives NaN coordinates.
                        double lat = 0;
                        for (int i = 0; i < latLngs.size(); i++) {
                            lat += latLngs.get(i).latitude;
                        }
                        lat = lat / latLngs.size();
                        double lng = 0;
                        for (int i = 0; i < latLngs.size(); i++) {
                            lng += latLngs.get(i).longitude;
                        }
                        lng = lng / latLngs.size();
                        LatLng latLng = new LatLng(lat, lng);
                        MapUtil.setCenter(bmapView.getMap(), latLng);

                        String value = "";
                        List<Attr> linesBeans = new ArrayList<>();
                        linesBeans.addAll(cusRegion.getRegion_attrs());
                        // With a null layer title no attr is matched, and the info window shows
                        // "".
                        if (layer_title != null) {
                            for (Attr attr : linesBeans) {
                                if (layer_title.equals(attr.getKey())) {
                                    value = attr.getValue();
                                    break;
                                }
                            }
                        }

                        // Tapping the info window opens the fully expanded detail and closes the
                        // window.
                        InfoWindow mInfoWindow = showLineInfoWindow(value, latLng, new InfoWindow.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick() {
                                setRegionDetail(cusRegion, layer_title, "MENU_ALL_EXPAND");
                                bmapView.getMap().hideInfoWindow();
                            }
                        });
                        bmapView.getMap().showInfoWindow(mInfoWindow);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (obj instanceof UpdateRegionsAttrs) {
            //修改区域属性
            UpdateRegionsAttrs createRegions = (UpdateRegionsAttrs) obj;
            List<UpdateRegionsAttrs.RegionsBean> regions = createRegions.getRegions();
            for (UpdateRegionsAttrs.RegionsBean regionsBean : regions) {
                CusRegion cusRegion = getByKeySingle("id", regionsBean.getId().toString(), CusRegion.class);
                realm.beginTransaction();
                cusRegion.getRegion_attrs().clear();
                cusRegion.getRegion_attrs().addAll(regionsBean.getRegion_attrs());
                realm.commitTransaction();
                updateRegionInfo(cusRegion, userId);
            }
        } else if (obj instanceof UpdateRegions) {

            //修改区域数据
            UpdateRegions createRegions = (UpdateRegions) obj;
            List<CusRegion> regions = createRegions.getRegions();
            for (CusRegion regionsBean : regions) {
                updateRegionInfo(regionsBean, userId);
            }
        } else if (obj instanceof DestroyRegions) {
            //删除区域数据
            DestroyRegions destroyRegions = (DestroyRegions) obj;
            // Regions leave the map before Realm, the reverse of the order used for lines.
            try {
                List<DestroyRegions.RegionsBean> regions = destroyRegions.getRegions();
                for (DestroyRegions.RegionsBean regionsBean : regions) {
                    regionControl.deleteRegion(regionsBean.getId().toString());
                    deleteObject("id", regionsBean.getId().toString(), CusRegion.class);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof CreateMarkerLayer) {
            //添加点图层
            CreateMarkerLayer createMarkerLayer = (CreateMarkerLayer) obj;
            // layerId is overwritten with the new marker layer's id. The current layer switches
            // only when the current user created the layer. The overlay gets an entry for this
            // layer in every case.
            layerId = createMarkerLayer.getMarker_layer().getId();
            saveRealmThread(createMarkerLayer.getMarker_layer());
            Layer layer = createMarkerLayer.getMarker_layer();
            if (layer != null && layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                iLayerService.setCurrentLayerId(createMarkerLayer.getMarker_layer().getId());
                iLayerService.setCurrentLayerType("marker_layer");
            }
            mClusterOverlay.addLayer(layerId);
        } else if (obj instanceof CreateLineLayer) {
            //添加线图层
            try {
                CreateLineLayer createLineLayer = (CreateLineLayer) obj;
                Layer layer = createLineLayer.getLine_layer();
                // The current layer switches only for the creator. The presenter is notified
                // before the layer is saved.
                if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                    iLayerService.setCurrentLayerId(layer.getId());
                    iLayerService.setCurrentLayerType("line_layer");
                }
                baseMapPres.sendLayerUpdate();
                saveRealmThread(layer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof CreateRegionLayer) {
            //添加区域图层
            try {
                CreateRegionLayer createRegionLayer = (CreateRegionLayer) obj;
                Layer layer = createRegionLayer.getRegion_layer();
                if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                    iLayerService.setCurrentLayerId(layer.getId());
                    iLayerService.setCurrentLayerType("region_layer");
                }
                baseMapPres.sendLayerUpdate();
                saveRealmThread(layer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof DestoryMarkerLayer) {
            //删除点图层
            Layer layer = ((DestoryMarkerLayer) obj).getMarker_layer();
            // Only the stored layer row is removed here. No overlay or presenter call is made for
            // marker layers.
            deleteObject("id", layer.getId(), Layer.class);

        } else if (obj instanceof DestoryLineLayer) {
            //删除线图层
            DestoryLineLayer destoryLineLayer = ((DestoryLineLayer) obj);
            try {
                Layer layer = destoryLineLayer.getLine_layer();
                String id = layer.getId();
                baseMapPres.sendLayerUpdate();
                deleteObject("id", id, Layer.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof DestoryRegionLayer) {
            //删除区域图层
            Layer layer = ((DestoryRegionLayer) obj).getRegion_layer();
            baseMapPres.sendLayerUpdate();
            deleteObject("id", layer.getId(), Layer.class);
        } else if (obj instanceof UpdateRegionLayerBase) {
            //修改区域图例
            Layer layer = ((UpdateRegionLayerBase) obj).getRegion_layer();
            updateRegionLayer(layer);
        } else if (obj instanceof UpdateMarkerLayerBase) {
            //修改点图例
            Layer layer = ((UpdateMarkerLayerBase) obj).getMarker_layer();
            updateMarkerLayer(layer);
        } else if (obj instanceof UpdateLineLayerBase) {
            //修改线图例
            Layer layer = ((UpdateLineLayerBase) obj).getLine_layer();
            updateLineLayer(layer);
        } else if (obj instanceof UpdateRegionLayerAttrs) {
            //修改区域图例属性
            Layer layer = ((UpdateRegionLayerAttrs) obj).getRegion_layer();
            // Fields are keyed by id for the rebuild below. ArrayMap iterates in hash order, not
            // insertion order, so the rebuilt attr lists follow that order rather than the order
            // the server sent.
            ArrayMap<String, Attrfield> attrfieldArrayMap = new ArrayMap<>();
            for (Attrfield a : layer.getAttr_fields()) {
                attrfieldArrayMap.put(a.getId(), a);
            }
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            //修改旧的图层属性
            realm.beginTransaction();
            // A null list is replaced first so that clear and addAll have a list to work on.
            if (old.getAttr_fields() == null) {
                old.setAttr_fields(new RealmList<Attrfield>());
            }
            old.getAttr_fields().clear();
            old.getAttr_fields().addAll(layer.getAttr_fields());
            realm.commitTransaction();
            updateRegionLayer(old);
            //修改地图上区域属性
            RealmResults<CusRegion> regionChangeList = getByKeyAll("region_layer_id", layer.getId(), CusRegion.class);
            // One transaction covers every region in the layer, so the whole layer's attrs are
            // committed together.
            realm.beginTransaction();
            for (CusRegion cusRegion : regionChangeList) {
                String regionId = cusRegion.getId();
                RealmList<Attr> list = new RealmList<>();
                ArrayMap<String, Attr> attrfieldRegion = new ArrayMap<>();
                // Attr ids are expected to contain "_" with the field id in the second part, for
                // example "r1_f2" gives the field id "f2". An id without "_" throws here, outside
                // any catch.
                for (Attr attr : cusRegion.getRegion_attrs()) {
                    String attrId = attr.getId().split("_")[1];
                    attrfieldRegion.put(attrId, attr);
                }

                // This rebuilds each region's attrs to match the layer's fields. An attr whose
                // field still exists is kept with its value and renamed to the field name. A field
                // with no attr gets a new empty Attr with id "<regionId>_<fieldId>". An attr whose
                // field was removed is dropped. For example, fields {a, b} and attrs {r1_a, r1_c}
                // become {r1_a, r1_b}.
                for (String fieldId : attrfieldArrayMap.keySet()) {
                    Attrfield field = attrfieldArrayMap.get(fieldId);
                    if (attrfieldRegion.containsKey(fieldId)) {
                        Attr attrChang = attrfieldRegion.get(fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    } else {
                        Attr attrChang = new Attr();
                        attrChang.setId(regionId + "_" + fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    }
                }

                cusRegion.getRegion_attrs().clear();
                cusRegion.getRegion_attrs().addAll(list);
            }
            realm.commitTransaction();
        } else if (obj instanceof UpdateMarkerLayerAttrs) {
            //修改点图例属性
            Layer layer = ((UpdateMarkerLayerAttrs) obj).getMarker_layer();
            ArrayMap<String, Attrfield> attrfieldArrayMap = new ArrayMap<>();
            for (Attrfield a : layer.getAttr_fields()) {
                attrfieldArrayMap.put(a.getId(), a);
            }
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            //修改旧的图层属性
            realm.beginTransaction();
            if (old.getAttr_fields() == null) {
                old.setAttr_fields(new RealmList<Attrfield>());
            }
            old.getAttr_fields().clear();
            old.getAttr_fields().addAll(layer.getAttr_fields());
            realm.commitTransaction();
            updateMarkerLayer(old);
            //修改地图上点位属性
            RealmResults<DMarker> dMarkers = getByKeyAll("marker_layer_id", layer.getId(), DMarker.class);
            realm.beginTransaction();
            for (DMarker cusRegion : dMarkers) {
                String regionId = cusRegion.realmGet$id();
                RealmList<Attr> list = new RealmList<>();
                ArrayMap<String, Attr> attrfieldRegion = new ArrayMap<>();
                for (Attr attr : cusRegion.getMarker_attrs()) {
                    String attrId = attr.getId().split("_")[1];
                    attrfieldRegion.put(attrId, attr);
                }

                for (String fieldId : attrfieldArrayMap.keySet()) {
                    Attrfield field = attrfieldArrayMap.get(fieldId);
                    if (attrfieldRegion.containsKey(fieldId)) {
                        Attr attrChang = attrfieldRegion.get(fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    } else {
                        Attr attrChang = new Attr();
                        attrChang.setId(regionId + "_" + fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    }
                }
                cusRegion.getMarker_attrs().clear();
                cusRegion.getMarker_attrs().addAll(list);
            }
            realm.commitTransaction();
        } else if (obj instanceof UpdateLineLayerAttrs) {
            //修改线图例属性
            Layer layer = ((UpdateLineLayerAttrs) obj).getLine_layer();
            ArrayMap<String, Attrfield> attrfieldArrayMap = new ArrayMap<>();
            for (Attrfield a : layer.getAttr_fields()) {
                attrfieldArrayMap.put(a.getId(), a);
            }
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            //修改旧的图层属性
            realm.beginTransaction();
            if (old.getAttr_fields() == null) {
                old.setAttr_fields(new RealmList<Attrfield>());
            }
            old.getAttr_fields().clear();
            old.getAttr_fields().addAll(layer.getAttr_fields());
            realm.commitTransaction();
            updateLineLayer(old);
            //修改地图上线路属性
            RealmResults<LinesEntity> dMarkers = getByKeyAll("line_layer_id", layer.getId(), LinesEntity.class);
            realm.beginTransaction();
            for (LinesEntity cusRegion : dMarkers) {
                String regionId = cusRegion.getId();
                RealmList<Attr> list = new RealmList<>();
                ArrayMap<String, Attr> attrfieldRegion = new ArrayMap<>();
                for (Attr attr : cusRegion.getLine_attrs()) {
                    String attrId = attr.getId().split("_")[1];
                    attrfieldRegion.put(attrId, attr);
                }

                for (String fieldId : attrfieldArrayMap.keySet()) {
                    Attrfield field = attrfieldArrayMap.get(fieldId);
                    if (attrfieldRegion.containsKey(fieldId)) {
                        Attr attrChang = attrfieldRegion.get(fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    } else {
                        Attr attrChang = new Attr();
                        attrChang.setId(regionId + "_" + fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    }
                }
                cusRegion.getLine_attrs().clear();
                cusRegion.getLine_attrs().addAll(list);
            }

            realm.commitTransaction();
        } else if (obj instanceof UpdateRegionLayerStyle) {
            //修改区域图例样式
            Layer layer = ((UpdateRegionLayerStyle) obj).getRegion_layer();
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            // copyFromRealm returns a detached copy, so these setters need no transaction. The
            // stored layer is not changed by them.
            Layer layerNew = realm.copyFromRealm(old);
            layerNew.setCategory_config(layer.getCategory_config());
            layerNew.setRender_style(layer.getRender_style());
            layerNew.setUniform_config(layer.getUniform_config());
            updateRegionLayer(layerNew);
            // Only render style 0 pushes the uniform stroke and fill style onto every region of
            // the layer. Other styles leave the regions as they are.
            if (layer.getRender_style() == 0) {
                UniformConfig uniformConfig = layer.getUniform_config();
                RegionStyle regionStyle = new RegionStyle();
                regionStyle.setStrokeColor(uniformConfig.getStroke_color());
                regionStyle.setStrokeWeight(uniformConfig.getStroke_weight());
                regionStyle.setStrokeOpacity(uniformConfig.getStroke_opacity());
                regionStyle.setFillColor(uniformConfig.getFill_color());
                regionStyle.setFillOpacity(uniformConfig.getFill_opacity());
                RealmResults<CusRegion> regions = getByKeyAll("region_layer_id", layer.getId(), CusRegion.class);
                for (CusRegion cusRegion : regions) {
                    // Each region is copied before the style is set, so updateRegionInfo receives
                    // a detached object.
                    CusRegion copy = realm.copyFromRealm(cusRegion);
                    copy.setRegion_style(regionStyle);
                    updateRegionInfo(copy, userId);
                }
            }
        } else if (obj instanceof UpdateMarkerLayerStyle) {
            //修改点图例样式
            Layer layer = ((UpdateMarkerLayerStyle) obj).getMarker_layer();
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            Layer layerNew = realm.copyFromRealm(old);
            layerNew.setCategory_config(layer.getCategory_config());
            layerNew.setRender_style(layer.getRender_style());
            layerNew.setUniform_config(layer.getUniform_config());
            layerNew.setLabel_config(layer.getLabel_config());
            layerNew.setText_config(layer.getText_config());
            layerNew.setHeatmap_config(layer.getHeatmap_config());
            updateMarkerLayer(layerNew);
            // For render styles 0, 1 and 7, every marker of the layer gets the layer's uniform
            // icon.
            if (layerNew.getRender_style() == 0 || layerNew.getRender_style() == 1 || layerNew.getRender_style() == 7) {
                UniformConfig uniformConfig = layerNew.getUniform_config();
                Icon icon = new Icon();
                icon.setHeight(uniformConfig.getIcon_height());

                icon.setWidth(uniformConfig.getIcon_width());

                icon.setUrl(uniformConfig.getIcon_url());

                RealmResults<DMarker> all = getByKeyAll("marker_layer_id", layerId, DMarker.class);
                // The markers are detached, given the icon and saved on a background thread. The
                // overlay's entry for the layer is then replaced with these copies and
                // re-rendered.
                List<DMarker> copys = realm.copyFromRealm(all); //脱离Realm的副本
                for (DMarker copyDma : copys) {
                    copyDma.setIcon(icon);
                    saveRealmThread(copyDma);
                }
                mClusterOverlay.mClusterItems.put(layerId, copys);
                mClusterOverlay.setRender();
            }
        } else if (obj instanceof UpdateLineLayerStyle) {
            Layer layer = ((UpdateLineLayerStyle) obj).getLine_layer();
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            Layer layerNew = realm.copyFromRealm(old);
            realm.beginTransaction();
            layerNew.setCategory_config(layer.getCategory_config());
            layerNew.setRender_style(layer.getRender_style());
            layerNew.setUniform_config(layer.getUniform_config());
            realm.commitTransaction();
            updateLineLayer(layerNew);
            // Only render style 0 pushes the uniform stroke style onto every line of the layer.
            if (layer.getRender_style() == 0) {
                UniformConfig uniformConfig = layer.getUniform_config();
                LineStyleEntity lineStyleEntity = new LineStyleEntity();
                lineStyleEntity.setStrokeColor(uniformConfig.getStroke_color());
                lineStyleEntity.setStrokeWeight(uniformConfig.getStroke_weight());
                lineStyleEntity.setStrokeOpacity(uniformConfig.getStroke_opacity());
                lineStyleEntity.setStrokeStyle(uniformConfig.getStroke_style());
                RealmResults<LinesEntity> regions = getByKeyAll("line_layer_id", layer.getId(), LinesEntity.class);
                for (LinesEntity cusRegion : regions) {
                    LinesEntity copy = realm.copyFromRealm(cusRegion);
                    copy.setLine_style(lineStyleEntity);
                    updateLineInfo(copy, userId);
                }
            }
        } else if (obj instanceof UpdateRegionsStyle) {
            UpdateRegionsStyle answerInfo = (UpdateRegionsStyle) obj;
            List<UpdateRegionsStyle.RegionsBean> regions = answerInfo.getRegions();
            for (UpdateRegionsStyle.RegionsBean regionsEntity : regions) {
                // The stored region is copied, so the new style reaches updateRegionInfo on a
                // detached object.
                CusRegion oldModel = getByKeySingle("id", regionsEntity.getId().toString(), CusRegion.class);
                CusRegion region = realm.copyFromRealm(oldModel);
                region.setRegion_style(regionsEntity.getRegion_style());
                updateRegionInfo(region, userId);
            }
        } else if (obj instanceof UpdateLinesStyle) {
            UpdateLinesStyle answerInfo = (UpdateLinesStyle) obj;
            List<UpdateLinesStyle.LinesBean> regions = answerInfo.getLines();
            for (UpdateLinesStyle.LinesBean linesEntity : regions) {
                LinesEntity oldModel = getByKeySingle("id", linesEntity.getId().toString(), LinesEntity.class);
                LinesEntity lines = realm.copyFromRealm(oldModel);
                lines.setLine_style(linesEntity.getLine_style());
                updateLineInfo(lines,userId);
            }
        } else if (obj instanceof UpdateMarkersStyle) {
            UpdateMarkersStyle answerInfo = (UpdateMarkersStyle) obj;
            List<UpdateMarkersStyle.MarkersBean> markers = answerInfo.getMarkers();
            for (UpdateMarkersStyle.MarkersBean markersEntity : markers) {
                DMarker oldModel = getByKeySingle("id", markersEntity.getId().toString(), DMarker.class);
                // Errors are caught per marker, so one failure does not stop the rest of the
                // batch.
                try {
                    DMarker marker = realm.copyFromRealm(oldModel);
                    marker.setIcon(markersEntity.getIcon());
                    updateMarkerInfo(marker,userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
