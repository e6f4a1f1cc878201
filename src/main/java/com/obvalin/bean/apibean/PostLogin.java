package com.obvalin.bean.apibean;

/**
 * 账号服务：密码登录；代码里没有设置任何字段。
 */
public class PostLogin {
}
