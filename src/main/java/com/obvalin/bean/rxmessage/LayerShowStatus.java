/*
 * Message built in one call, with all three values as strings, including the layer id. There are
 * no setters, so a new status needs a new object.
 */
package com.obvalin.bean.rxmessage;

/**
 * 图层显示状态的变化：图层编号、图层类型和 SHOWLAYER / HIDELAYER。
 */
public class LayerShowStatus {

    String layerId;
    String layerType;
    String status;

    public LayerShowStatus(String layerId, String layerType, String status) {
        this.layerId = layerId;
        this.layerType = layerType;
        this.status = status;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getLayerType() {
        return layerType;
    }

    public String getStatus() {
        return status;
    }
}
