/*
 * Carries one CusRegion, stored as passed with no null check, and replaceable through the setter.
 */
package com.obvalin.event;

import com.obvalin.bean.CusRegion;

//销毁区图层面板事件
public class DelRegionEvent {
    CusRegion cusRegion;

    public CusRegion getCusRegion() {
        return cusRegion;
    }

    public void setCusRegion(CusRegion cusRegion) {
        this.cusRegion = cusRegion;
    }

    public DelRegionEvent(CusRegion cusRegion) {
        this.cusRegion = cusRegion;
    }
}
