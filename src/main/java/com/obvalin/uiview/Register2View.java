package com.obvalin.uiview;

/**
 * Callbacks for the error box and for the verification-code button, including its countdown state.
 */
public interface Register2View {
    /**
     * 在错误框显示消息
     * @param errMsg 错误消息
     */
    void setErrorShow(String errMsg);
    /**
     * 隐藏错误框
     */
    void setErrorHide();
    /**
     * 倒计时过程中不可获取验证码
     */
    void waitCode();
    /**
     * 验证码可用的提示
     */
    void setRightCode(String rightMsg);
    /**
     * 获取验证码按钮可用
     */
    void setGetCodeUsable();
    /**
     * 获取验证码按钮不可用
     */
    void setGetCodeUnuse();
}
