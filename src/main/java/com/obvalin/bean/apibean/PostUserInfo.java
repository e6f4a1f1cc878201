/*
 * Display name, user name and avatar to save for the user.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务：修改用户信息。
 */
@Getter
@Setter
public class PostUserInfo {
    private String Name;
    private String UserName;
    private String Avatar;
}
