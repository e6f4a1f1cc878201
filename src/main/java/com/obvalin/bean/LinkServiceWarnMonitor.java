package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 预警频道的监控变化消息，type 为 createMonitor、updateMonitor 或 destroyMonitor。
 */
@Getter
@Setter
public class LinkServiceWarnMonitor {

    private String type;
    private WarnMonitor warnMonitor;
}
