/*
 * Web login screen that exposes one callback, loginMap, for the step after signing in.
 */
package com.obvalin.uiview;

public interface LoginWebView {

    void loginMap();

}
