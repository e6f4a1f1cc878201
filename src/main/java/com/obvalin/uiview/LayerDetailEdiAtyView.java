package com.obvalin.uiview;

public interface LayerDetailEdiAtyView {

    /**
     * Deletion is reported by list position, so the index must match the list shown.
     */
    void setDeleteSuccess(int position);
    void getLayerDetail();

}
