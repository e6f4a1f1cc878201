/*
 * Holds the status text, a message and the Peration user; status is compared as text, not as a
 * number.
 */
package com.obvalin.bean.apibean;

import com.obvalin.bean.Peration;

import lombok.Getter;
import lombok.Setter;

/**
 * 添加协作者的结果；status 为 "200" 时成功，user 为新协作者，否则显示 msg。
 */
@Getter
@Setter
public class MsgPeration {
    private String status;
    private String msg;
    private Peration user;
}
