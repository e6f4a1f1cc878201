/*
 * Holds one CoorRegionLayerMessageBean, which the constructor supplies and a getter reads back;
 * with no setter, the bean is fixed when the object is built.
 */
package com.obvalin.bean.rxmessage;

import com.obvalin.bean.CoorRegionLayerMessageBean;

public class CoorRegionLay {

    CoorRegionLayerMessageBean coorRegionLayerMessageBean;

    public CoorRegionLayerMessageBean getCoorRegionLayerMessageBean() {
        return coorRegionLayerMessageBean;
    }

    public CoorRegionLay(CoorRegionLayerMessageBean coorRegionLayerMessageBean) {
        this.coorRegionLayerMessageBean = coorRegionLayerMessageBean;
    }

}
