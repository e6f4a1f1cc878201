/*
 * Phone number and SMS code sent together for verification.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务：校验短信验证码（键名为大写开头）。
 */
@Getter
@Setter
public class PostCheckCode {
    private String Phone;
    private String Code;
}
