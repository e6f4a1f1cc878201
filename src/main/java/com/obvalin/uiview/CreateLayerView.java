/*
 * Layer creation screen callbacks: show a message dialog, and leave the activity.
 */
package com.obvalin.uiview;

public interface CreateLayerView {

    void showMessageDialog(String msg);

    void backActivity();

}
