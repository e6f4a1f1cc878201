/* Stand-in for the Baidu Map SDK's MapStatusUpdate (the real SDK is not served): a change BaiduMap applies to its status. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    LatLng target;            // new centre, null keeps it
    float zoom = Float.NaN;   // new zoom, NaN keeps it
    float zoomBy;             // levels to add
    LatLngBounds bounds;      // fit these bounds

    MapStatusUpdate() {
    }
}
