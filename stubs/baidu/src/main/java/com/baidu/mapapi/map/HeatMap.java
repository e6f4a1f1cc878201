/* Stand-in for the Baidu Map SDK's HeatMap (the real SDK is not served): weighted points a BaiduMap holds, nothing is drawn. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the SDK's heat map, which BaiduMap draws as a layer, this one only holds its points,
 * gradient and radius; nothing is drawn.
 */
public final class HeatMap {
    final List<WeightedLatLng> data;
    final Gradient gradient;
    final int radius;
    BaiduMap map;

    private HeatMap(Builder b) {
        data = b.data;
        gradient = b.gradient;
        radius = b.radius;
    }

    public void removeHeatMap() {
        if (map != null && map.heatMap == this) map.heatMap = null;
        map = null;
    }

    public static final class Builder {
        private final List<WeightedLatLng> data = new ArrayList<>();
        private Gradient gradient;
        private int radius = 12;

        public Builder data(Collection<LatLng> points) {
            data.clear();
            for (LatLng p : points) data.add(new WeightedLatLng(p, 1));
            return this;
        }

        public Builder weightedData(Collection<WeightedLatLng> points) {
            data.clear();
            data.addAll(points);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public HeatMap build() {
            return new HeatMap(this);
        }
    }
}
