package com.obvalin.uiview;

/**
 * Error box and code-button callbacks, plus setReset_password_token to pass the password-reset
 * token.
 */
public interface RetrievePas2View {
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
     * 获取验证码按钮可用
     */
    void setGetCodeUsable();

    /**
     * 获取验证码按钮不可用
     */
    void setGetCodeUnuse();
    /**
     * 倒计时过程中不可获取验证码
     */
    void waitCode();
    /**
     * 设置重置密码的令牌
     */
    void setReset_password_token(String token);
}
