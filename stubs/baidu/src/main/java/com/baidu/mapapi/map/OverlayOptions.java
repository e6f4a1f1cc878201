/* Stand-in for the Baidu Map SDK's OverlayOptions (the real SDK is not served): what BaiduMap.addOverlay builds an overlay from. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    boolean visible = true;
    Bundle extraInfo;
    int zIndex;

    OverlayOptions() {
    }

    public OverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** The overlay these options describe, before the shared fields are copied onto it. */
    abstract Overlay create();
}
