/*
 * Extends BaseView for the marker editor, mirroring the line and region editors but uploading
 * images with a DMarker. It also receives a LatLng centre for the marker through setCenterData.
 */
package com.obvalin.uiview;

import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;

public interface EditMarkerView extends BaseView {

    void createSuccess();

    void showImage(ImageShow image);

    void updateImage();

    void uploadImage(DMarker marker);

    void setImageSuccess(Image image);

    void showDialog();

    void hidDialog();

    void setCenterData(LatLng markerCenter);

    void setMarkerId(String id);

    void createMarkerLayerSuccess(String layer_id);
}
