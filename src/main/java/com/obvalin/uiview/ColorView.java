/*
 * Single callback through which a colour is passed to the view as a string.
 */
package com.obvalin.uiview;

public interface ColorView {

    void setColor(String color);

}
