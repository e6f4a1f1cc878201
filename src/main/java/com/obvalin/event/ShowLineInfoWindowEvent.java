/*
 * Holds the four values given to the constructor and returns each unchanged through its getter;
 * nothing checks them, so any may be null.
 */
package com.obvalin.event;

import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.LinesEntity;

//显示线详情面板事件
public class ShowLineInfoWindowEvent {
    String title;
    /**
     * Point on the map, as the Baidu map SDK's coordinate type.
     */
    LatLng latlng;
    String uniformTitle;
    LinesEntity linesEntity;

    public ShowLineInfoWindowEvent(String title, LatLng latlng, String uniformTitle, LinesEntity linesEntity) {
        this.title = title;
        this.latlng = latlng;
        this.uniformTitle = uniformTitle;
        this.linesEntity = linesEntity;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public String getUniformTitle() {
        return uniformTitle;
    }

    public LinesEntity getLinesEntity() {
        return linesEntity;
    }
}
