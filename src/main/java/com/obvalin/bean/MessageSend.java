/*
 * Immutable notification holding one message-type string, which is set in the constructor and read
 * back through its getter.
 */
package com.obvalin.bean;

/**
 * 地图更新图层后经 EventBus 发出的通知，如 updateMarkerLayer。
 */
public class MessageSend {

    private String messageType;

    public MessageSend(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }
}
