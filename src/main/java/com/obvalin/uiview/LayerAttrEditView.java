/*
 * Layer attribute editor on BaseView. It covers dialog control, the layer type, a uniqueness flag
 * for the field, a job id and hiding the soft keyboard.
 */
package com.obvalin.uiview;

public interface LayerAttrEditView extends BaseView {

    void showDialog();

    void hideDialog();

    String getLayerType();

    void setAttrfieldUnique(boolean unique);

    void setJob_id(String  job_id);

    void setNChbox();

    void hideSoftInput();
}
