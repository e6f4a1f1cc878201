/* Stand-in for the Baidu Map SDK's Overlay (the real SDK is not served): a shape kept in its BaiduMap's overlay list. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;
    boolean visible = true;
    int zIndex;

    Overlay() {
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public boolean isRemoved() {
        return map == null;
    }

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
