/*
 * Callbacks a password page gets for errors, success, input watching and enabling its button.
 */
package com.obvalin.uiview;

import android.widget.EditText;

/**
 * 修改密码。
 */
public interface UserPwdView {

    void setErrorText(String msg);

    void updateSuccess();

    void textWatch(EditText editText);

    void setBtnUsable(boolean isUsable);
}
