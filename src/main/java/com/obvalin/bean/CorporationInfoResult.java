/*
 * A result bean pairing the status code and failure message with the nested corporation info.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 延期申请状态：-1 未通过, 0 未申请, 1 已提交, 2 已通过。
 */
@Getter
@Setter
public class CorporationInfoResult {

    private int deferment_status;
    private String deferment_failed_msg;
    private CorporationInfo corporation_info;
}
