/*
 * System message with its id, kind, body, creation time and read state, plus the list of actions
 * the message offers to the user.
 */
package com.obvalin.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 系统消息，kind 0 任务, 1 推广, 2 功能。
 */
@Getter
@Setter
public class Message {

    private int id;
    private int kind;
    private String body;
    private String created_at;
    private boolean read;
    private boolean check;  //本地：编辑时是否选中
    private List<MessageActionsBean> message_actions;

    /**
     * 消息的操作：有 mid 时打开该地图，否则打开 value 网址。
     */
    @Getter
    @Setter
    public static class MessageActionsBean {
        private String mid;
        private String value;
    }
}
