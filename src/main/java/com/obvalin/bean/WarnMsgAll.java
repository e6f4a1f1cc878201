/*
 * Holds one page's WarnMessage entries in the msg list.
 */
package com.obvalin.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 一页预警消息。
 */
@Getter
@Setter
public class WarnMsgAll {

    private List<WarnMessage> msg;
}
