/*
 * Line style screen receiving its colour, opacity and width, all given as strings.
 */
package com.obvalin.uiview;

public interface LineStyleView {

    void setData(String lineColor, String opacity, String width);

}
