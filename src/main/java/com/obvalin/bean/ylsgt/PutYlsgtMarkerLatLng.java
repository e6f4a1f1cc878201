/*
 * Smaller request than PutYlsgtMarker, sending only the point's id, mid and coordinates, so it
 * includes no layer, style or attribute field; all four values are text.
 */
package com.obvalin.bean.ylsgt;

/**
 * 只修改点位坐标的请求。
 */
public class PutYlsgtMarkerLatLng {

    private String id;
    private String mid;
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
