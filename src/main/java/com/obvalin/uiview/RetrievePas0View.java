/*
 * First password recovery step callbacks. They cover error text, the code control, and going on
 * with the phone number and a key. They also cover button state, a phone watcher, and a notice
 * that the phone is already registered.
 */
package com.obvalin.uiview;

import android.widget.EditText;

public interface RetrievePas0View {

    void setErrorText(String erroMessage);

    void setCodeDisabled();

    void intentNext(String tel,String key);

    void setBtnUsable(boolean key);

    void textWatch(EditText et_phone);

    void phoneHasRegist();
}
