/*
 * Password screen callbacks: show error text, set whether the button is usable, report reset
 * success, and attach a password field watcher.
 */
package com.obvalin.uiview;

import android.widget.EditText;

public interface LoginWxPwdView {

    void setErrorText(String erroMessage);

    void setBtnUsable(boolean edPwd);

    void resetSuccess();

    void textWatch(EditText ed_pwd);

}
