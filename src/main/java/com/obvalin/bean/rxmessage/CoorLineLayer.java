/*
 * Holds one CoorLineLayerMessageBean, which the constructor supplies and a getter reads back; the
 * class has no setter.
 */
package com.obvalin.bean.rxmessage;

import com.obvalin.bean.CoorLineLayerMessageBean;

public class CoorLineLayer {

    CoorLineLayerMessageBean coorLineLayerMessageBean;

    public CoorLineLayerMessageBean getCoorLineLayerMessageBean() {
        return coorLineLayerMessageBean;
    }

    public CoorLineLayer(CoorLineLayerMessageBean coorLineLayerMessageBean) {
        this.coorLineLayerMessageBean = coorLineLayerMessageBean;
    }

}
