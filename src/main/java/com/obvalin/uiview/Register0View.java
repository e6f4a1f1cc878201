/*
 * First registration step callbacks. They cover error text, disabling the code control, moving to
 * the next step, a successful name and phone check, and a phone watcher.
 */
package com.obvalin.uiview;

import android.widget.EditText;

public interface Register0View {

    void setErrorText(String erroMessage);

    void setCodeDisabled();

    void intentNext();

    void checkNamePhoneSuccess();

    void textWatch(EditText et_phone);

}
