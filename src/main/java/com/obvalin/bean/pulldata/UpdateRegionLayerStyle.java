package com.obvalin.bean.pulldata;

import com.obvalin.bean.Layer;

/**
 * Carries one Layer on BasePullData; the field is package-private, so package code may bypass the
 * accessors.
 */
public class UpdateRegionLayerStyle extends BasePullData{

    Layer region_layer;

    public Layer getRegion_layer() {
        return region_layer;
    }

    public void setRegion_layer(Layer region_layer) {
        this.region_layer = region_layer;
    }
}
