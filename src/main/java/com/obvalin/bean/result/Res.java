/*
 * Outer reply wrapper that ResProduct extends. The code is a primitive, so a reply that lacks it
 * reads 0, which is not the success value.
 */
package com.obvalin.bean.result;

/**
 * 账号服务返回的外层：code 为 200 表示成功，msg 为说明。
 */
public class Res {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 失败时界面直接显示这个文字。
     */
    @Override
    public String toString() {
        return msg;
    }
}
