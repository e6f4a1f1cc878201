/*
 * Upload queue screen callbacks: increase a count, reload all tasks, and manage a dialog. They
 * also report image upload success, clear every task, and refresh images.
 */
package com.obvalin.uiview;

import com.obvalin.bean.Image;

public interface UploadTaskView {

    void setCountUp();

    void findAll();

    void showDialog();

    void hidDialog();

    void setImageSuccess(Image image);

    void deleteAllTask();

    void updateImage();

    void uploadImage();
}
