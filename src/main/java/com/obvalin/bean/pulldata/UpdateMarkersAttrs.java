/*
 * Pushed change replacing point attributes. Each nested MarkersBean pairs a point id with its
 * marker_attrs list of Attr entries.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.Attr;

import java.util.List;

public class UpdateMarkersAttrs extends BasePullData {

    private List<MarkersBean> markers;

    public List<MarkersBean> getMarkers() {
        return markers;
    }

    public void setMarkers(List<MarkersBean> markers) {
        this.markers = markers;
    }

    /**
     * One point's new attributes. The id is boxed, so an entry without one reads null rather than
     * 0.
     */
    public static class MarkersBean {
        private Integer id;
        private List<Attr> marker_attrs;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public List<Attr> getMarker_attrs() {
            return marker_attrs;
        }

        public void setMarker_attrs(List<Attr> marker_attrs) {
            this.marker_attrs = marker_attrs;
        }
    }
}
