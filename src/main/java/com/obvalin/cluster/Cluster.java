/*
 * Map grouping built around one center point. Items are added one at a time and counted by list
 * size, and the Marker is attached after the cluster is drawn.
 */
package com.obvalin.cluster;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.DMarker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个聚合点：中心位置、其中的标注，以及画在地图上的 Marker。
 * 随 Marker 的 extraInfo 放进 Bundle，地图对象不参与序列化。
 */
public class Cluster implements Serializable {

    /**
     * Transient, so after deserialization the center and the marker are null and only the item
     * list is restored.
     */
    private transient LatLng mLatLng;
    private final List<DMarker> mClusterItems = new ArrayList<>();
    private transient Marker mMarker;

    public Cluster(LatLng latLng) {
        mLatLng = latLng;
    }

    public void addClusterItem(DMarker clusterItem) {
        mClusterItems.add(clusterItem);
    }

    public int getClusterCount() {
        return mClusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return mLatLng;
    }

    /**
     * Returns the live list, so changes made by the caller also change the count.
     */
    public List<DMarker> getClusterItems() {
        return mClusterItems;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }
}
