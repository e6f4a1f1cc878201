/*
 * Marker hooks for map screens: report the checked marker's id, and show a Baidu Marker.
 */
package com.obvalin.uiview;

import com.baidu.mapapi.map.Marker;

public interface ClusterView {

    String getCheckedMarkerId();

    void showDongMarker(Marker marker);

}
