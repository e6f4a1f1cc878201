package com.obvalin.bean.apibean;

/**
 * 账号服务：注册新用户；代码里没有设置任何字段。
 */
public class PostRegist {
}
