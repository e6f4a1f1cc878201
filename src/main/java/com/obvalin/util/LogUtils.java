package com.obvalin.util;

/**
 * 旧的日志入口，交给 Logger 输出。
 */
public class LogUtils {

    public static void e(String msg) {
        Logger.e(msg);
    }
}
