/*
 * Profile editor on BaseView covering error text, a field watcher, update success, an info string
 * and the user's image thumbnail.
 */
package com.obvalin.uiview;

import android.widget.EditText;

public interface UserBaseView extends BaseView {

    void setErrorText(String erroMessage);

    void textWatch(EditText editText);

    void updateSuccess();

    void updateInfo(String info);

    void setUserImage(String thumbnail);
}
