/*
 * Callbacks for a location picker: recentre the map on a point, show an address string, and list
 * Baidu POI results.
 */
package com.obvalin.uiview;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public interface ChooseLoactionView {

    void setMapToCenter(double latitude, double longitude);

    void setAddress(String address);

    void setPoiList(List<PoiInfo> poiList);

}
