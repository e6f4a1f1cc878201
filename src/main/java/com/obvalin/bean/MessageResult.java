/*
 * Carries nothing but the prompt text in msg.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 只带提示文字的返回 {"msg": "..."}。
 */
@Getter
@Setter
public class MessageResult {

    private String msg;
}
