/*
 * Carries a list of DMarker on top of BasePullData; the list is stored and returned as given, null
 * until set.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.DMarker;

import java.util.List;

public class UpdateMarkers extends BasePullData{

    private List<DMarker> markers;


    public List<DMarker> getMarkers() {
        return markers;
    }

    public void setMarkers(List<DMarker> markers) {
        this.markers = markers;
    }
}
