/*
 * Login screen callbacks. They show error text, disable the code control, and wire the phone and
 * mail radio buttons and a phone text watcher. They also manage a dialog and pass a bindWx
 * message.
 */
package com.obvalin.uiview;

import android.widget.EditText;
import android.widget.RadioButton;

public interface LoginView {

    void setErrorText(String erroMessage);

    void setCodeDisabled();

    void setRbCheck(RadioButton rb_phone, RadioButton rb_mail);

    void textWatch(EditText et_phone);

    void showDialog();

    void hideDialog();

    void bindWx(String msg);

}
