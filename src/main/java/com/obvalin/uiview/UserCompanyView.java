/*
 * Company profile editor on BaseView, like UserBaseView but setting a company image thumbnail
 * instead of a user one.
 */
package com.obvalin.uiview;

import android.widget.EditText;

public interface UserCompanyView extends BaseView {

    void setErrorText(String erroMessage);

    void textWatch(EditText editText);

    void updateSuccess();

    void updateInfo(String info);
    void setCompanyImage(String thumbnail);
}
