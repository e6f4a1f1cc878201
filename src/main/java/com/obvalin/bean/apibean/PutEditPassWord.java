/*
 * Phone, reset token, and the new password with its confirmation, using lower-case field names.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 用找回密码的令牌设置新密码。
 */
@Getter
@Setter
public class PutEditPassWord {
    private String phone;
    private String reset_password_token;
    private String password;
    private String password_confirmation;
}
