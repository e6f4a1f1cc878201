/*
 * init's constructor captures the current default handler before replacing it, so forwarding
 * reaches whatever was installed earlier. Calling init again wraps this handler as well.
 */
package com.obvalin.util;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常的处理：记下日志后交给系统原来的处理器。getErrorMsg 把异常整理成上报用的文字。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler(Context context) {
        this.context = context.getApplicationContext();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void init(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", getErrorMsg(context, ex));
        // With no earlier handler the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 包名、线程名和完整的异常堆栈。
     */
    public static String getErrorMsg(Context context, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        // Inside uncaughtException this runs on the failing thread, so its name is the one
        // reported; other callers get their own thread's name.
        return context.getPackageName() + " [" + Thread.currentThread().getName() + "]\n" + writer;
    }
}
