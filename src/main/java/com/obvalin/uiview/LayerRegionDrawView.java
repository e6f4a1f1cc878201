/*
 * Single success callback for the region layer drawing screen, matching the line layer one.
 */
package com.obvalin.uiview;

public interface LayerRegionDrawView {

    void setSuccess();

}
