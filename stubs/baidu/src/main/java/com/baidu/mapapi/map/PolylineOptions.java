/* Stand-in for the Baidu Map SDK's PolylineOptions (the real SDK is not served): stores what a Polyline is built from. */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int color = 0xFF000000, width = 5;
    private boolean dottedLine;

    public PolylineOptions points(List<LatLng> points) {
        // Any list is kept here, while the SDK throws IllegalArgumentException for a null list or
        // one with fewer than two points.
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay create() {
        Polyline p = new Polyline();
        p.points = points;
        p.color = color;
        p.width = width;
        p.dottedLine = dottedLine;
        return p;
    }
}
