/*
 * Holds a single CoorLineLayerMessageBean, given at construction and replaceable through the
 * setter. The field has package access, so classes in this package can also read or replace it
 * directly.
 */
package com.obvalin.event;

import com.obvalin.bean.CoorLineLayerMessageBean;

//传递打开线图层面板信息的对象
public class CoorLineLayerEvent {
    CoorLineLayerMessageBean coorLineLayerMessageBean;

    public CoorLineLayerMessageBean getCoorLineLayerMessageBean() {
        return coorLineLayerMessageBean;
    }

    public void setCoorLineLayerMessageBean(CoorLineLayerMessageBean coorLineLayerMessageBean) {
        this.coorLineLayerMessageBean = coorLineLayerMessageBean;
    }

    public CoorLineLayerEvent(CoorLineLayerMessageBean coorLineLayerMessageBean) {
        this.coorLineLayerMessageBean = coorLineLayerMessageBean;
    }
}
