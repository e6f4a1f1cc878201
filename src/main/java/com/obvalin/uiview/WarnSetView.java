/*
 * Callbacks for the warning settings page: the monitor list, and one rule's switch state by
 * position.
 */
package com.obvalin.uiview;

import com.obvalin.bean.WarnMonitor;

import java.util.ArrayList;

/**
 * 预警设置：监控规则列表及开关。
 */
public interface WarnSetView extends BaseView {

    void setWarnMonitors(ArrayList<WarnMonitor> warnMonitors);

    void setSetStatus(boolean isOpen, int position);
}
