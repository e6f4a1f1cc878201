/*
 * Carries one CusRegion, stored as passed with no null check, and replaceable later through the
 * setter.
 */
package com.obvalin.event;

import com.obvalin.bean.CusRegion;

//绘制区图层面板事件
public class DrawRegionLayerEvent {
    CusRegion cusRegion;

    public CusRegion getCusRegion() {
        return cusRegion;
    }

    public void setCusRegion(CusRegion cusRegion) {
        this.cusRegion = cusRegion;
    }

    public DrawRegionLayerEvent(CusRegion cusRegion) {
        this.cusRegion = cusRegion;
    }
}
