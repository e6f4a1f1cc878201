/*
 * Setup steps plus one callback delivering the record to display.
 */
package com.obvalin.uiview;

import com.obvalin.bean.ylsgt.RecordInfo;

/**
 * 拜访记录详情。
 */
public interface YlsgtRecordShowView {

    void initView();

    void initData();

    void setRecordInfo(RecordInfo recordInfo);
}
