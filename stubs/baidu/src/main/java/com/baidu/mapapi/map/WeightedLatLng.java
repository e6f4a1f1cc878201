/* Stand-in for the Baidu Map SDK's WeightedLatLng (the real SDK is not served): a heat-map point with a weight. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class WeightedLatLng {
    public final LatLng latLng;
    public final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }
}
