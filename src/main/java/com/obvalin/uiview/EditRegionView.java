/*
 * Extends BaseView for the region editor. It covers creation of a region and its region layer, the
 * region id, images uploaded with a CusRegion, and a dialog.
 */
package com.obvalin.uiview;

import com.obvalin.bean.CusRegion;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;

public interface EditRegionView extends BaseView {


    void createSuccess();

    void setRegionId(String s);

    void showImage(ImageShow image);

    void updateImage();

    void uploadImage(CusRegion marker);

    void setImageSuccess(Image image);

    void showDialog();

    void hidDialog();

    void createRegionLayerSuccess(String layer_id);
}
