/*
 * Only asks the page to set up its views and its data.
 */
package com.obvalin.uiview;

/**
 * 编辑标注。
 */
public interface YlsgtEditMarkerView {

    void initView();

    void initData();
}
