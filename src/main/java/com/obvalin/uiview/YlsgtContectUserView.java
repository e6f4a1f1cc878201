package com.obvalin.uiview;

/**
 * 新建联系人，成功后页面关闭。
 */
public interface YlsgtContectUserView {
}
