/*
 * View contract the map presenter calls back into, adding map info, checkout, image and marker
 * callbacks to BaseView.
 */
package com.obvalin.aimei.map;

import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.ImageShow;
import com.obvalin.uiview.BaseView;

public interface AimeiMapView extends BaseView {
    void  setMapInfo(AllInfoMapBean allInfoMapBean);
    void setCheckout();
    void showImage(ImageShow image);
    void addMarker(double v, double v1);
}
