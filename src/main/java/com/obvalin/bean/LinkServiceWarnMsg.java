/*
 * Warning-channel message: a type string and the list of WarnMessage entries it applies to.
 */
package com.obvalin.bean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 预警频道的预警消息，type 为 createMonitorMsgs 或 destroyMonitorMsgs。
 */
@Getter
@Setter
public class LinkServiceWarnMsg {

    private String type;
    private ArrayList<WarnMessage> messages;
}
