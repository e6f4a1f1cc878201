/*
 * A callback that receives a clicked map Marker together with a list of DMarker items.
 */
package com.obvalin.cluster;

import com.baidu.mapapi.map.Marker;
import com.obvalin.bean.DMarker;

import java.util.List;

public interface ClusterClickListener {
    void onMarkerClick(Marker marker, List<DMarker> clusterItems);
}
