/*
 * Holds one Baidu map Overlay, stored as passed with no null check, and replaceable through the
 * setter.
 */
package com.obvalin.event;

import com.baidu.mapapi.map.Overlay;

//销毁线图层事件
public class DestroyLineOverlayEvent {
    Overlay overlay;

    public Overlay getOverlay() {
        return overlay;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    public DestroyLineOverlayEvent(Overlay overlay) {
        this.overlay = overlay;
    }
}
