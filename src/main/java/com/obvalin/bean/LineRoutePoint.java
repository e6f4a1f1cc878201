/*
 * One point of a LineRoute, stored in Realm, with a display name, a coordinate and the marker_id
 * and layer_id that link it to a marker and that marker's layer.
 */
package com.obvalin.bean;

import io.realm.RealmObject;

public class LineRoutePoint extends RealmObject {
    private String marker_id;
    private String name;
    /**
     * Longitude and latitude are held together as one string, so callers parse it.
     */
    private String lnglat;
    private String layer_id;

    public String getMarker_id() {
        return marker_id;
    }

    public void setMarker_id(String marker_id) {
        this.marker_id = marker_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLnglat() {
        return lnglat;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }

    public String getLayer_id() {
        return layer_id;
    }

    public void setLayer_id(String layer_id) {
        this.layer_id = layer_id;
    }
}
