/*
 * Dialog button handler that stores EXITMAP as true through SPUtils, finishes the given
 * BaseMapActivity, then dismisses the dialog.
 */
package com.obvalin.ui;

import android.view.View;

import com.obvalin.listener.CusClickListener;
import com.obvalin.util.SPUtils;

class BaseMapExitListener extends CusClickListener {
    final BaseMapActivity baseMapActivity;
    BaseMapExitListener(BaseMapActivity baseMapActivity){
        this.baseMapActivity=baseMapActivity;
    }
    @Override
    public void onClick(View v) {
        SPUtils.put("EXITMAP",true);
        baseMapActivity.finish();
        super.getAlertDialog().dismiss();
    }
}
