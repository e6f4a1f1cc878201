/*
 * Dialog button handler that finishes the given BaseMapActivity and then dismisses its alert
 * dialog, storing nothing.
 */
package com.obvalin.ui;

import android.view.View;

import com.obvalin.listener.CusClickListener;

class BaseMapFinishListener extends CusClickListener {
    final BaseMapActivity baseMapActivity;
    BaseMapFinishListener(BaseMapActivity baseMapActivity){
        this.baseMapActivity=baseMapActivity;
    }
    @Override
    public void onClick(View v) {
        baseMapActivity.finish();
        super.getAlertDialog().dismiss();
    }
}
