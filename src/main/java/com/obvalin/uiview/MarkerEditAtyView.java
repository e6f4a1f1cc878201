/*
 * Interface exposing an ImageShow, two boolean flags, and a setter taking a LatLng position.
 */
package com.obvalin.uiview;

import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.ImageShow;

public interface MarkerEditAtyView {

    ImageShow getImageShow();
    boolean isEdit();
    boolean imageIsChange();
    void setCenterData(LatLng latLng);
}
