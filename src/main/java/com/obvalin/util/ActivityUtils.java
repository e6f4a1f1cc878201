/*
 * One static slot: each setCurActivity replaces the previous Activity, and getCurActivity returns
 * null until the first set.
 */
package com.obvalin.util;

import android.app.Activity;

/**
 * 记住打开选图页面的 Activity，选图完成后回到它。
 */
public class ActivityUtils {

    private static Activity curActivity;

    public static Activity getCurActivity() {
        return curActivity;
    }

    public static void setCurActivity(Activity activity) {
        curActivity = activity;
    }
}
