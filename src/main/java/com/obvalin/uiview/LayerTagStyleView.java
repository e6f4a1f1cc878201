/*
 * Passes the chosen tag style to the view as an integer.
 */
package com.obvalin.uiview;

public interface LayerTagStyleView {

    void choiceStyle(int style);

}
