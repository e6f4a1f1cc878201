/*
 * Writes debug, error and pretty-printed JSON logs under one tag, all gated by the LOG_LEVEL
 * constant.
 */
package com.obvalin.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志输出；级别为 NONE 时什么都不打。
 */
public class Logger {

    private static final String TAG = "obvalin";
    private static final LogLevel LOG_LEVEL = LogLevel.FULL;

    public static void d(String msg) {
        // Any level other than FULL suppresses output; String.valueOf logs a null message as
        // "null".
        if (LOG_LEVEL == LogLevel.FULL) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (LOG_LEVEL == LogLevel.FULL) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(Exception e) {
        if (LOG_LEVEL == LogLevel.FULL) {
            // Passing the exception as the third argument also logs its stack trace.
            Log.e(TAG, String.valueOf(e), e);
        }
    }

    /**
     * 缩进后打印 JSON；不是 JSON 时原样打印。
     */
    public static void json(String json) {
        if (LOG_LEVEL != LogLevel.FULL) {
            return;
        }
        String text = json;
        try {
            String trimmed = String.valueOf(json).trim();
            // Only text starting with { or [ is reformatted; toString(2) indents by two spaces. A
            // null input becomes "null" and is printed as is.
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            // 不是合法 JSON，原样输出
        }
        Log.d(TAG, String.valueOf(text));
    }
}
