/*
 * A single callback telling the start page to move on.
 */
package com.obvalin.uiview;

/**
 * 启动页：读取配置后进入下一页。
 */
public interface WelcomeView {

    void gotoNext();
}
