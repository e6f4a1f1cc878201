/*
 * One static timestamp serves every caller, so a tap on any view blocks taps on all other views
 * for 500 ms.
 */
package com.obvalin.util;

import android.os.SystemClock;

public class Util {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at -500 so the first click is never taken for a repeat, even when elapsedRealtime is
     * still near 0.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 距上一次点击不到 500 毫秒算连点，返回 true，调用方就不再处理这次点击。
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        long delta = time - lastClickTime;
        if (delta >= 0 && delta < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
