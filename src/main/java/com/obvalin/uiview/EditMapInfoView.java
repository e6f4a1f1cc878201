/*
 * Map info editing screen that needs only the BaseView storage and dialog helpers.
 */
package com.obvalin.uiview;

public interface EditMapInfoView extends BaseView {

}
