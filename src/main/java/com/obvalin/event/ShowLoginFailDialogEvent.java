/*
 * An empty marker type; only its class matters, and its constructor takes no arguments.
 */
package com.obvalin.event;

//显示登录框事件
public class ShowLoginFailDialogEvent {
    public ShowLoginFailDialogEvent(){}
}
