/*
 * Declares the account operations. The locally recorded user and token are read as Guava
 * Optionals, which are absent rather than null when missing. Server requests report their outcome
 * later through the passed AsyncHttpResponseHandler. Password recovery runs in order: request a
 * code, exchange phone and code for a reset token, then send that token with the new password.
 */
package com.obvalin.service;

import com.google.common.base.Optional;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.obvalin.bean.User;

public interface IUserService {

    /**
     * 设置用户
     * @param user
     */
    void recordUserInfo(String user);

    boolean isExperienceAccount();

    /**
     * 当前用户的 token
     */
    Optional<String> getToken();

    /**
     * 当前用户
     */
    Optional<User> getUserInfo();

    /**
     * 注册验证码
     */
    void getRegisterSMS(String phone, AsyncHttpResponseHandler handler);

    /**
     * 注册
     */
    void registerInfo(String phone, String pwd, String nickname, String captcha, AsyncHttpResponseHandler handler);

    /**
     * 找回密码验证码
     */
    void getRetrivePwdSMS(String phone, AsyncHttpResponseHandler handler);

    /**
     * 用验证码换取重置密码的 token
     */
    void getModifyPwdSMS(String phone, String captcha, AsyncHttpResponseHandler handler);

    /**
     * 重置密码
     */
    void modifyPwd(String phone, String token, String pwd, AsyncHttpResponseHandler handler);

    /**
     * 修改昵称
     */
    void updateNickName(String nickname, AsyncHttpResponseHandler handler);

    /**
     * 上传头像（base64 的图片）
     */
    void uploadHeadImg(String base64, AsyncHttpResponseHandler handler);

    /**
     * 执行消息上的操作
     */
    void operMsg(String url, AsyncHttpResponseHandler handler);
}
