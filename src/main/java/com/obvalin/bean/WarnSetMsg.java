/*
 * Reports the monitor's open state after a toggle request.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 开关预警的返回。
 */
@Getter
@Setter
public class WarnSetMsg {

    private boolean open;
}
