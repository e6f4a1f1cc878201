package com.obvalin.uiview;

/**
 * Offers no way to hide the error box, unlike the other step views.
 */
public interface RetrievePas3View {
    /**
     * 在错误框显示消息
     * @param errMsg 错误消息
     */
    void setErrorShow(String errMsg);
    /**
     * 设置成功的提示
     */
    void setWarnShow(String warnMsg);
    /**
     * 显示跳转对话框
     */
    void showIntentDialgo();
}
