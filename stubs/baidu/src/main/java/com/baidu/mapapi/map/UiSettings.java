/* Stand-in for the Baidu Map SDK's UiSettings (the real SDK is not served): gesture and compass switches, only recorded. */
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean allGestures = true, compass = true, overlooking = true, rotate = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = overlooking = rotate = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }
}
