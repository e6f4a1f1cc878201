package com.obvalin.uiview;

/**
 * Only shows or hides the error box; offers no verification-code button methods.
 */
public interface Register3View {
    /**
     * 在错误框显示消息
     * @param errMsg 错误消息
     */
    void setErrorShow(String errMsg);
    /**
     * 隐藏错误框
     */
    void setErrorHide();
}
