/*
 * Layer tag screen callbacks: refresh the layer attributes, and set an integer tag.
 */
package com.obvalin.uiview;

public interface LayerTagView {

    void setLayerAttr();

    void setTag(int tag);
}
