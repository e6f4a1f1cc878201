/*
 * Composer for posting a Reply, built on BaseView. The view exposes its picture adapter and
 * SodukuGridView so callers can update images directly. It receives location as doubles for the
 * map image but as strings through setLatLng, plus an address, a length, a template position and
 * the confirm button state.
 */
package com.obvalin.uiview;

import com.obvalin.adapter.PublishActivePicAdapter;
import com.obvalin.bean.Reply;
import com.obvalin.cusui.SodukuGridView;

public interface PublishDynamicView extends BaseView {

    void controlBtnSure(boolean sure);

    void setTemplete(int moren_position);

    void setImgMap(double latitude,double longitude);

    PublishActivePicAdapter getAdapter();

    SodukuGridView getGridview();

    void setLength(long length);

    void setAddress(String address);

    void showChooseWay();

    void createSuccess();

    void dismissPup();

    Reply getEditReply();

    void setLatLng(String latitude,String longitude);

    void hideDialog();

    void showDialog();
}
