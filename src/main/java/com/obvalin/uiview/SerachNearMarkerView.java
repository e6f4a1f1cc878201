/*
 * Nearby marker screen on BaseView, sharing locateGetLatLng with the list variant. It also exposes
 * the current LatLng and shows one marker's detail with its Reply activity list. It further
 * handles removal by position, a count and a bottom panel state.
 */
package com.obvalin.uiview;

import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Reply;

import io.realm.RealmResults;

import java.util.ArrayList;

public interface SerachNearMarkerView extends BaseView {


    RealmResults<DMarker> getAllMarkers();

    void setMarkerDetail(DMarker marker);

    void setActive(ArrayList<Reply> list);

    void removeActive(int pos);

    void setBootmState(boolean one);

    void setCount(int size);

    LatLng getLatLng();


    void locateGetLatLng(String lat,DMarker marker);
}
