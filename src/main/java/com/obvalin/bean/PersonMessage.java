/*
 * Personal message body, creation time, handling status and the list of ActionBean actions it
 * offers.
 */
package com.obvalin.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧版个人消息；status 有值表示已处理。
 */
@Getter
@Setter
public class PersonMessage {

    private String body;
    private String created_at;
    private String status;
    private List<ActionBean> actions;
}
