package com.obvalin.bean.pulldata;

import com.obvalin.bean.Layer;

/**
 * Carries one Layer on BasePullData; the field is package-private, so package code may bypass the
 * accessors.
 */
public class UpdateMarkerLayerStyle extends BasePullData{

    Layer marker_layer;

    public Layer getMarker_layer() {
        return marker_layer;
    }

    public void setMarker_layer(Layer marker_layer) {
        this.marker_layer = marker_layer;
    }
}
