package com.obvalin.uiview;

import android.widget.EditText;

public interface Register1View {

    void setErrorText(String erroMessage);

    void setBtnUsable(boolean b);

    /**
     * The token travels together with the status flag in one call.
     */
    void regisStatus(boolean success,String token);

    void textWatch(EditText ed_pwd);

}
