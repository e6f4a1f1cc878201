/*
 * Phone, SMS code, and the new password entered twice for confirmation.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务：用短信验证码重设密码。
 */
@Getter
@Setter
public class PostResetPwd {
    private String Phone;
    private String Code;
    private String NewPassword;
    private String RepeatNewPassword;
}
