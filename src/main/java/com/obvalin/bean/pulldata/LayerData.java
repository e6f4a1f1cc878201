/*
 * Groups regions, lines and markers in one LayerBean, which LayerData holds by reference; unlike
 * the neighbouring pull-data types, LayerData declares no superclass.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.LinesEntity;

import java.util.ArrayList;
import java.util.List;

public class LayerData {
    /**
     * Null until setLayer is called; nothing here creates a LayerBean.
     */
    private LayerBean layer;

    public LayerBean getLayer() {
        return layer;
    }

    public void setLayer(LayerBean layer) {
        this.layer = layer;
    }

    public static class LayerBean {
        private List<CusRegion> regions;
        private List<LinesEntity> lines;
        private List<DMarker> markers;

        /**
         * Each list starts empty, so a fresh LayerBean can be appended to at once; passing null to
         * a setter replaces that list, and its getter then returns null.
         */
        public LayerBean() {
            this.regions = new ArrayList<>();
            this.lines = new ArrayList<>();
            this.markers = new ArrayList<>();
        }

        public List<CusRegion> getRegions() {
            return regions;
        }

        public void setRegions(List<CusRegion> regions) {
            this.regions = regions;
        }

        public List<LinesEntity> getLines() {
            return lines;
        }

        public void setLines(List<LinesEntity> lines) {
            this.lines = lines;
        }

        public List<DMarker> getMarkers() {
            return markers;
        }

        public void setMarkers(List<DMarker> markers) {
            this.markers = markers;
        }


    }
}
