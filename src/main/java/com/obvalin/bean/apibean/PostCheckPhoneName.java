/*
 * User name and phone number submitted for a registration check.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务：查询用户名、手机号是否已注册。
 */
@Getter
@Setter
public class PostCheckPhoneName {
    private String UserName;
    private String Phone;
}
