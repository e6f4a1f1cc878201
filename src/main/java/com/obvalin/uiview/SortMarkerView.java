/*
 * Sorted marker screen on BaseView, sharing the guidance and locateGetLatLng callbacks of the
 * nearby marker views.
 */
package com.obvalin.uiview;

import com.obvalin.bean.DMarker;

public interface SortMarkerView extends BaseView {


    void showGuidView(DMarker marker);


    void locateGetLatLng(String lat,DMarker marker);
}
