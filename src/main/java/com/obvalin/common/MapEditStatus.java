/*
 * Lists the two map edit modes, NORMAL and RULER, with ordinals 0 and 1.
 */
package com.obvalin.common;

public enum MapEditStatus {
    /**
     * 普通
     */
    NORMAL,
    /**
     * 标尺
     */
    RULER,
}
