package com.obvalin.bean.pulldata;

import com.obvalin.bean.Layer;

/**
 * Carries one Layer on BasePullData; the field is package-private, so package code may skip the
 * accessors.
 */
public class UpdateLineLayerStyle extends BasePullData{

    Layer line_layer;

    public Layer getLine_layer() {
        return line_layer;
    }

    public void setLine_layer(Layer line_layer) {
        this.line_layer = line_layer;
    }
}
