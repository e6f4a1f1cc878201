/*
 * Carries a single Layer on top of BasePullData; the getter and setter store and return it
 * unchanged.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.Layer;

public class CreateRegionLayer extends BasePullData{

    private Layer region_layer;


    public Layer getRegion_layer() {
        return region_layer;
    }

    public void setRegion_layer(Layer region_layer) {
        this.region_layer = region_layer;
    }
}
