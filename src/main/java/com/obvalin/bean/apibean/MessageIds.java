/*
 * Wraps a list of message ids; the constructor keeps the given list itself, not a copy.
 */
package com.obvalin.bean.apibean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 标记已读或删除的消息编号。
 */
@Getter
@Setter
public class MessageIds {
    private ArrayList<String> ids;

    public MessageIds(ArrayList<String> ids) {
        this.ids = ids;
    }
}
