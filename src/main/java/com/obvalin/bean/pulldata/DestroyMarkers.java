/*
 * Carries a list of MarkersBean entries on top of BasePullData, each pairing an id with a
 * marker_layer_id; the list is stored and returned as given and stays null until set.
 */
package com.obvalin.bean.pulldata;

import java.util.List;

public class DestroyMarkers extends BasePullData {

    private List<MarkersBean> markers;

    public List<MarkersBean> getMarkers() {
        return markers;
    }

    public void setMarkers(List<MarkersBean> markers) {
        this.markers = markers;
    }

    /**
     * Both fields are Integer rather than int, so each reads null until its setter is called.
     */
    public static class MarkersBean {
        private Integer marker_layer_id;
        private Integer id;

        public Integer getMarker_layer_id() {
            return marker_layer_id;
        }

        public void setMarker_layer_id(Integer marker_layer_id) {
            this.marker_layer_id = marker_layer_id;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
