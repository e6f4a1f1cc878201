/*
 * Image adding screen on BaseView that shows the pick button and reports whether it is for display
 * only.
 */
package com.obvalin.uiview;

public interface ImageAddAtyView extends BaseView {

    void showchooseImageBtn();

    boolean isOnlyShow();

}
