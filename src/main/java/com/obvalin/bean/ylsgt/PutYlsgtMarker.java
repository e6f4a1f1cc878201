/*
 * Request body for editing a point, written with plain accessors. It matches PutMarker except that
 * attrs is one key-to-value map rather than a list of {id, key, value} maps.
 */
package com.obvalin.bean.ylsgt;

import java.util.HashMap;

/**
 * 修改点位的请求；样式字段只在设置时发送，所以 bubble 可为 null。
 */
public class PutYlsgtMarker {

    private String id;
    private String mid;
    private String layer_id;
    /**
     * Coordinates travel as text, so the caller must format latitude and longitude before setting
     * them.
     */
    private String lat;
    private String lng;
    private String icon_id;
    private String color;
    private String size;
    private String shape;
    /**
     * Boxed rather than boolean so it has three states: true, false, or null for a field that is
     * not sent.
     */
    private Boolean bubble;
    /**
     * Maps each attribute key to its value. A HashMap keeps one value per key, so setting the same
     * key twice keeps the last value, and the order of entries is not fixed.
     */
    private HashMap<String, String> attrs;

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

    public String getLayer_id() {
        return layer_id;
    }

    public void setLayer_id(String layer_id) {
        this.layer_id = layer_id;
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

    public String getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(String icon_id) {
        this.icon_id = icon_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public Boolean getBubble() {
        return bubble;
    }

    public void setBubble(Boolean bubble) {
        this.bubble = bubble;
    }

    public HashMap<String, String> getAttrs() {
        return attrs;
    }

    public void setAttrs(HashMap<String, String> attrs) {
        this.attrs = attrs;
    }
}
