/*
 * Marker style screen that refreshes its marker display and enables or disables its controls.
 */
package com.obvalin.uiview;

public interface StyleMarkerView {

    void setMarkerShow();

    void controlUse(boolean enable);

}
