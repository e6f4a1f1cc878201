/*
 * Holds per-layer display settings in one shared instance, with each map keyed by layer ID: label
 * configs, the set of clustered layers, and text configs. Setters overwrite an existing entry for
 * the same ID, deletes ignore unknown IDs, and release empties all three maps together.
 */
package com.obvalin.service.impl;

import androidx.collection.ArrayMap;

import com.obvalin.bean.LabelConfig;
import com.obvalin.bean.TextConfig;

public class LayerConfigService {

    private static LayerConfigService layerLableService;
    private ArrayMap<String, LabelConfig> mapLayerLable = new ArrayMap<>();
    /**
     * Used as a set: setLayerCluster stores the ID as both key and value, so membership is checked
     * with containsKey. This map and mapTextConfig are public and can also be changed directly.
     */
    public ArrayMap<String, String> mapLayerCluster = new ArrayMap<>();
    public ArrayMap<String, TextConfig> mapTextConfig = new ArrayMap<>();

    public static LayerConfigService getInstance() {
        if (layerLableService == null) {
            synchronized (LayerConfigService.class) {
                if (layerLableService == null) {
                    layerLableService = new LayerConfigService();
                }
            }

        }
        return layerLableService;
    }


    public ArrayMap<String, LabelConfig> getMapLayerLable() {
        return mapLayerLable;
    }

    public void setMapLayerLable(String layerId, LabelConfig lableConfig) {
        mapLayerLable.put(layerId, lableConfig);
    }

    public void deleMapLayerLable(String layerId) {
        if (mapLayerLable.containsKey(layerId)) {
            mapLayerLable.remove(layerId);
        }
    }

    public void setLayerCluster(String layerId) {
        mapLayerCluster.put(layerId, layerId);
    }

    public void deleLayerCluster(String layerId) {
        if (mapLayerCluster.containsKey(layerId)) {
            mapLayerCluster.remove(layerId);
        }
    }

    public void setTextConfig(String layerId, TextConfig textConfig) {
        mapTextConfig.put(layerId, textConfig);
    }

    public void deleTextConfig(String layerId) {
        if (mapTextConfig.containsKey(layerId)) {
            mapTextConfig.remove(layerId);
        }
    }

    public void release(){
        mapLayerLable.clear();
        mapLayerCluster.clear();
        mapTextConfig.clear();
    }


}
