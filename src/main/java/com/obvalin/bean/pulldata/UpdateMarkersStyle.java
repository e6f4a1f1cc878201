/*
 * Pushed change restyling points. Each nested MarkersBean pairs a point id with the Icon that now
 * draws it.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.Icon;

import java.util.List;

public class UpdateMarkersStyle extends BasePullData {

    private List<MarkersBean> markers;

    public List<MarkersBean> getMarkers() {
        return markers;
    }

    public void setMarkers(List<MarkersBean> markers) {
        this.markers = markers;
    }

    /**
     * One restyled point. The id and the icon are objects, so both read null when the change
     * leaves them out.
     */
    public static class MarkersBean {
        private Integer id;
        private Icon icon;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Icon getIcon() {
            return icon;
        }

        public void setIcon(Icon icon) {
            this.icon = icon;
        }
    }
}
