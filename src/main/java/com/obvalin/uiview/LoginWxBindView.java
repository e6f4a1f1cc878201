/*
 * Binding screen callbacks that show error text and disable the code control.
 */
package com.obvalin.uiview;

public interface LoginWxBindView {

    void setErrorText(String erroMessage);

    void setCodeDisabled();

}
