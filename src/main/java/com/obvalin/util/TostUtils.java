/*
 * Thin wrappers that show a Toast at once; they must run on a thread with a Looper, normally the
 * main thread.
 */
package com.obvalin.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class TostUtils {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间显示的长提示。
     */
    public static void showLongCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
