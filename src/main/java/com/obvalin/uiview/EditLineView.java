/*
 * Extends BaseView for the line editor. It reports that a line or its line layer was created, and
 * drives image display, upload with a LinesEntity and a dialog.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.LinesEntity;

public interface EditLineView extends BaseView {

    void createSuccess();

    void showImage(ImageShow image);

    void updateImage();

    void uploadImage(LinesEntity marker);

    void setImageSuccess(Image image);

    void showDialog();

    void hidDialog();

    void setLineId(String id);

    void createLineLayerSuccess(String layer_id);
}
