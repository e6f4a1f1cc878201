/*
 * Holds just the two setup steps, one for views and one for data.
 */
package com.obvalin.uiview;

/**
 * 签到设置。
 */
public interface YlsgtPunchSetView {

    void initView();

    void initData();
}
