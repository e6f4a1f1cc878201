/*
 * Layer styling screen on BaseView. It covers sort and text configuration, redrawing, returning on
 * success, and setting the heat layer id, heat weight and tag display.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Layer;

public interface LayerDrawView extends BaseView {

    void setSortLayer();

    void setTextConfig();

    void drawMap();

    void successBack();

    void setHotLayer(String layerId);

    void setHeatLayerWeight(String weight);

    void setLayerTagShow(Layer currentLayer);
}
