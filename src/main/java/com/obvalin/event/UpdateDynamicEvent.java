/*
 * Pairs a Reply with an int index. The constructor takes the index first and the reply second.
 * Both fields have package access and setters, so the event can change after creation, and the
 * index is not range checked.
 */
package com.obvalin.event;

import com.obvalin.bean.Reply;

//评论回复要触发动态更新
public class UpdateDynamicEvent {
    Reply reply;

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    public int getReplyIndex() {
        return replyIndex;
    }

    public void setReplyIndex(int replyIndex) {
        this.replyIndex = replyIndex;
    }

    int replyIndex;
    public UpdateDynamicEvent(int replyIndex,Reply reply){
        this.reply=reply;
        this.replyIndex=replyIndex;
    }
}
