/*
 * Layer detail editor callbacks: remove an entry by position after deletion, reload details, and
 * expose the current Layer. It also manages a dialog and receives a job id and attribute names.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Layer;

import java.util.ArrayList;

public interface LayerDetailEdiAtyView {

    void setDeleteSuccess(int position);
    void getLayerDetail();

    Layer getMarkerLayer();

    void showDialog();

    void hideDialog();

    void setJob_id(String job_id);

    void setlayerAttr(ArrayList<String> attrs);

}
