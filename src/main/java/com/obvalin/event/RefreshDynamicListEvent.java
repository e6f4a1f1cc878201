/*
 * Carries one Reply, stored as passed with no null check, and replaceable through the setter.
 */
package com.obvalin.event;

import com.obvalin.bean.Reply;

//更新动态事件
public class RefreshDynamicListEvent {
    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    Reply reply;
    public RefreshDynamicListEvent(Reply reply){
        this.reply=reply;
    }
}
