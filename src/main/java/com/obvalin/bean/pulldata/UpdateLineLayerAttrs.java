package com.obvalin.bean.pulldata;

import com.obvalin.bean.Layer;

/**
 * Carries a single Layer on top of BasePullData; the accessors store and return it unchanged.
 */
public class UpdateLineLayerAttrs extends BasePullData{

    private Layer line_layer;

    public Layer getLine_layer() {
        return line_layer;
    }

    public void setLine_layer(Layer line_layer) {
        this.line_layer = line_layer;
    }
}
