/* Stand-in for the Baidu Map SDK's Projection (the real SDK is not served): linear LatLng/screen conversion for one map status. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** The centre sits at the view centre; one pixel is 2^(18 - zoom) metres (1 m at zoom 18, halving per level). */
public final class Projection {
    private static final double METRES_PER_DEGREE = 6378137.0 * Math.PI / 180;
    private final LatLng target;
    private final double degLat, degLng; // degrees per pixel
    private final int width, height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.width = width;
        this.height = height;
        degLat = Math.pow(2, 18 - zoom) / METRES_PER_DEGREE;
        degLng = degLat / Math.max(0.01, Math.cos(Math.toRadians(target.latitude)));
    }

    public LatLng fromScreenLocation(Point p) {
        return new LatLng(target.latitude - (p.y - height / 2.0) * degLat,
                target.longitude + (p.x - width / 2.0) * degLng);
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(width / 2.0 + (p.longitude - target.longitude) / degLng),
                (int) Math.round(height / 2.0 - (p.latitude - target.latitude) / degLat));
    }

    /** Zoom level at which a span of the given degrees fits the view, with a tenth to spare so edge points stay inside. */
    static float zoomToFit(double spanLat, double spanLng, double centreLat, int width, int height) {
        double metres = 1.1 * Math.max(spanLat * METRES_PER_DEGREE / Math.max(1, height),
                spanLng * METRES_PER_DEGREE * Math.cos(Math.toRadians(centreLat)) / Math.max(1, width));
        return metres <= 0 ? Float.NaN : (float) (18 - Math.log(metres) / Math.log(2));
    }
}
