/*
 * Second registration step callbacks. They cover error text, button state and the registration
 * outcome with a token. They also cover a password watcher, view setup, and showing or hiding a
 * warning.
 */
package com.obvalin.uiview;

import android.widget.EditText;

public interface Register1View {

    void setErrorText(String erroMessage);

    void setBtnUsable(boolean b);

    void regisStatus(boolean success,String token);

    void textWatch(EditText ed_pwd);

    void initView();

    /**
     * 验证码已发送，code 为服务器给的验证码
     */
    void getCodeSuccess(String code);

    void showWarn(String str);

    void hideWarn();

}
