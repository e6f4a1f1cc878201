/*
 * Carries a single Layer on top of BasePullData; the getter and setter store and return it
 * unchanged.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.Layer;

public class CreateMarkerLayer extends BasePullData{

    private Layer marker_layer;


    public Layer getMarker_layer() {
        return marker_layer;
    }

    public void setMarker_layer(Layer marker_layer) {
        this.marker_layer = marker_layer;
    }
}
