/*
 * Holds one key/value action pair, and Lombok generates its getters and setters.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 个人消息上的一个操作，key 为按钮文字，value 为接口路径。
 */
@Getter
@Setter
public class ActionBean {

    private String key;
    private String value;
}
