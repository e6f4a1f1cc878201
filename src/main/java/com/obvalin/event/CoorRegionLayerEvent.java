/*
 * Holds a single CoorRegionLayerMessageBean, set at construction and replaceable through the
 * setter. The getter returns the same reference that was stored, and the field has package access
 * within com.obvalin.event.
 */
package com.obvalin.event;

import com.obvalin.bean.CoorRegionLayerMessageBean;

//传递打开区图层面板信息的对象
public class CoorRegionLayerEvent {
    CoorRegionLayerMessageBean coorRegionLayerMessageBean;

    public CoorRegionLayerMessageBean getCoorRegionLayerMessageBean() {
        return coorRegionLayerMessageBean;
    }

    public void setCoorRegionLayerMessageBean(CoorRegionLayerMessageBean coorRegionLayerMessageBean) {
        this.coorRegionLayerMessageBean = coorRegionLayerMessageBean;
    }

    public CoorRegionLayerEvent(CoorRegionLayerMessageBean coorRegionLayerMessageBean) {
        this.coorRegionLayerMessageBean = coorRegionLayerMessageBean;
    }
}
