/*
 * Holds only the msg text returned on success.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧版注册、找回密码成功的返回。
 */
@Getter
@Setter
public class SuccessMessage {

    private String msg;
}
