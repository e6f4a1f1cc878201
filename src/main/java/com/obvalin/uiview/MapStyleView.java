/*
 * Map style screen on BaseView that receives the chosen style string once the change succeeds.
 */
package com.obvalin.uiview;

public interface MapStyleView extends BaseView {

    void setSuccessBack(String style);

}
