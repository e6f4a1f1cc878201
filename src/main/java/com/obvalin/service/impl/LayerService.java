/*
 * Singleton holding map-editing state: the selected layer's type and ID, three ID sets for marker,
 * line and region layers, a search-mode flag, and marker layers by ID. getEditingLayer ties the
 * selected ID to markerLayerMap, and release resets most of this state at once.
 */
package com.obvalin.service.impl;

import androidx.collection.ArrayMap;

import com.obvalin.bean.MarkerLayer;
import com.obvalin.service.ILayerService;

public class LayerService implements ILayerService {

    private static LayerService layerService;

    String layerType = "";//当前选择的图层模式
    String layerId = ""; //当前选择的图层ID

    //简单地图当前的图层
    ArrayMap<String, String> mapMarkerId = new ArrayMap<>();
    /**
     * These maps, like mapMarkerId, act as sets: each setter stores the ID as both key and value,
     * so adding the same ID twice keeps one entry.
     */
    ArrayMap<String, String> mapLineId = new ArrayMap<>();
    ArrayMap<String, String> mapRegionId = new ArrayMap<>();

    //标注图层，按图层ID
    ArrayMap<String, MarkerLayer> markerLayerMap = new ArrayMap<>();

    ArrayMap lineMap = new ArrayMap();
    ArrayMap regionMap = new ArrayMap();

    boolean isSerach = false;

    /**
     * 被删除的图层ID
     */
    public ArrayMap<String, String> aimeDelIds = new ArrayMap<>();

    public static LayerService getInstance() {
        if (layerService == null) {
            synchronized (LayerService.class) {
                if (layerService == null) {
                    layerService = new LayerService();
                }
            }

        }
        return layerService;
    }


    @Override
    public String getCurrentLayerType() {
        return layerType;
    }

    @Override
    public void setCurrentLayerType(String type) {
        this.layerType = type;

    }

    @Override
    public void setCurrentLayerId(String id) {
        this.layerId = id;
    }

    @Override
    public String getCurrentLayerId() {
        return layerId;
    }


    @Override
    public ArrayMap getSimpleArrayMap() {
        return mapMarkerId;
    }

    @Override
    public void setSimpleArrayMap(String layerId) {
        mapMarkerId.put(layerId, layerId);
    }

    @Override
    public void clearSimapleArraymap() {
        mapMarkerId.clear();
    }


    @Override
    public ArrayMap getMapLineId() {
        return mapLineId;
    }

    @Override
    public void setMapLineId(String lineId) {
        mapLineId.put(lineId, lineId);
    }

    @Override
    public void clearMapLineId() {
        mapLineId.clear();
    }

    @Override
    public ArrayMap getMapRegionId() {
        return mapRegionId;
    }

    @Override
    public void setMapRegionId(String regionId) {
        mapRegionId.put(regionId, regionId);
    }

    @Override
    public void clearMapRegionId() {
        mapRegionId.clear();
    }

    @Override
    public boolean getSerach() {
        return isSerach;
    }

    @Override
    public void setSerach(boolean serach) {
        isSerach = serach;
    }

    /**
     * Returns the live map. This class never puts into it, so layers are added by callers through
     * this reference.
     */
    @Override
    public ArrayMap<String, MarkerLayer> getAllLayers() {
        return markerLayerMap;
    }

    @Override
    public MarkerLayer findLayerById(String id) {
        return markerLayerMap.get(id);
    }

    /**
     * Null when no layer is selected (the ID is still empty) or the selected ID has no entry in
     * getAllLayers().
     */
    @Override
    public MarkerLayer getEditingLayer() {
        return findLayerById(layerId);
    }

    /**
     * Leaves layerType, layerId and aimeDelIds untouched, so the selection and the deleted-ID
     * record survive a release.
     */
    @Override
    public void release() {
        mapMarkerId.clear();
        mapLineId.clear();
        mapRegionId.clear();
        markerLayerMap.clear();
        lineMap.clear();
        regionMap.clear();
        isSerach = false;
    }


}
