/*
 * Callbacks for a paged warning-message list: new items with an isClear flag, plus refresh,
 * loading and page state.
 */
package com.obvalin.uiview;

import com.obvalin.bean.WarnMessage;

import java.util.ArrayList;

/**
 * 预警消息列表，分页加载。
 */
public interface WarnMsgView {

    void setWarnMsgs(ArrayList<WarnMessage> warnMessages, boolean isClear);

    void refreshingFalse();

    void setLoading(boolean isLoading);

    void setPage(int page);

    void setMapNull();
}
