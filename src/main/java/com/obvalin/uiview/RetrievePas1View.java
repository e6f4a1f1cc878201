/*
 * Second password recovery step callbacks: error text, button state, reset success and a password
 * watcher, plus a warning line that can be shown or hidden.
 */
package com.obvalin.uiview;

import android.widget.EditText;

public interface RetrievePas1View {

    void setErrorText(String erroMessage);

    void setBtnUsable(boolean edPwd);

    void resetSuccess();

    void textWatch(EditText ed_pwd);

    /**
     * 验证码已发送
     */
    void getCodeSuccess();

    void showWarn(String warn);

    void hideWarn();

}
