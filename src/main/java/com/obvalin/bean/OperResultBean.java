/*
 * Result of a personal-message operation, holding only its msg text.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 处理个人消息操作后的返回。
 */
@Getter
@Setter
public class OperResultBean {

    private String msg;
}
