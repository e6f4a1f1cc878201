/*
 * Single success callback for the line layer drawing screen.
 */
package com.obvalin.uiview;

public interface LayerLineDrawView {

    void setSuccess();

}
