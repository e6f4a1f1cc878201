package com.obvalin.bean.apibean;

/**
 * 账号服务：绑定微信；代码里没有设置任何字段。
 */
public class PostBindWx {
}
