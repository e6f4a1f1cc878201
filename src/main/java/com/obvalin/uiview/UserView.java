/*
 * A single callback telling the account page to redraw the user info.
 */
package com.obvalin.uiview;

/**
 * 账户中心：用户信息刷新后重绘。
 */
public interface UserView {

    void setUserInfo();
}
