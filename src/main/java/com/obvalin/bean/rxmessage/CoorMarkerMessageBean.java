/*
 * Adds a DMarker field to BaseCoorMessageBean; it stays null until setMarker assigns it, and
 * getMarker reads it.
 */
package com.obvalin.bean.rxmessage;

import com.obvalin.bean.BaseCoorMessageBean;
import com.obvalin.bean.DMarker;

public class CoorMarkerMessageBean extends BaseCoorMessageBean {
    DMarker marker;

    public DMarker getMarker() {
        return marker;
    }

    public void setMarker(DMarker marker) {
        this.marker = marker;
    }
}
