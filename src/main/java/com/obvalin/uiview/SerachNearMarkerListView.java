/*
 * Nearby marker list on BaseView. It shows a filtered DMarker list and its count, opens guidance
 * for a marker, and returns all stored markers as RealmResults. It also takes a location string
 * together with a marker.
 */
package com.obvalin.uiview;

import com.obvalin.bean.DMarker;

import io.realm.RealmResults;

import java.util.ArrayList;

public interface SerachNearMarkerListView extends BaseView {

    void setFliterMarkers(ArrayList<DMarker> list);

    void showGuidView(DMarker marker);

    RealmResults<DMarker> getAllDmarkers();

    void setMarkerCount(int count);

    void locateGetLatLng(String lat,DMarker marker);
}
