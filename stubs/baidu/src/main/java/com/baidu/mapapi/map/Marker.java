/* Stand-in for the Baidu Map SDK's Marker (the real SDK is not served): an icon at a position, nothing is drawn. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    int period;
    float anchorX = 0.5f, anchorY = 1f;

    Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    /** Moves the marker to the end of the overlay list, above the others. */
    public void setToTop() {
        if (map != null && map.overlays.remove(this)) map.overlays.add(this);
    }

    /** The first icon, or the first of an animated icon list. */
    BitmapDescriptor shownIcon() {
        return icon != null ? icon : icons != null && !icons.isEmpty() ? icons.get(0) : null;
    }
}
