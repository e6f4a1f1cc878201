/*
 * Share settings screen that checks its option from an edit permission string.
 */
package com.obvalin.uiview;

public interface MapShareView {

    void setChecked(String editAuth);

}
