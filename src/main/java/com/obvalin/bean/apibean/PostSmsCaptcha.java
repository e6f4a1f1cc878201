/*
 * Carries only the phone number that should receive the code.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务：发送短信验证码。
 */
@Getter
@Setter
public class PostSmsCaptcha {
    private String Phone;
}
