/*
 * Permission callback that, once the permission is granted, opens the same photo-source popup as
 * ImageAddActivity.showChooseWay; a denial does nothing.
 */
package com.obvalin.ui;

import android.view.Gravity;

import com.obvalin.R;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.util.permission.PermissionManager;

class ShowPopupPermissionCallback implements PermissionManager.OnPermissionGrantCallback {
    final ImageAddActivity  activity;

    ShowPopupPermissionCallback(ImageAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Writes the activity's package-private menuWindow so its PicChooseWayListener can dismiss
        // this popup.
        this.activity.menuWindow = new SelectPicPopupWindow(this.activity);
        // PicChooseWayListener is an inner class, so it must be created through the activity
        // instance.
        this.activity.menuWindow.setClick(this.activity.new PicChooseWayListener());
        this.activity.menuWindow.showAtLocation((android.view.View) this.activity.findViewById(R.id.lin_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onDenied() {

    }
}
