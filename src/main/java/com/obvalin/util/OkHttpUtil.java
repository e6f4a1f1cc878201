/*
 * Sends every request through one shared OkHttp 2 client, so the calls reuse its connection pool
 * and dispatcher, and enqueue returns at once.
 */
package com.obvalin.util;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

/**
 * 旧版 OkHttp 2 请求：共用一个客户端，异步执行，回调在 OkHttp 的线程。
 */
public class OkHttpUtil {

    private static final OkHttpClient mOkHttpClient = new OkHttpClient();

    public static void enqueue(Request request, Callback responseCallback) {
        mOkHttpClient.newCall(request).enqueue(responseCallback);
    }
}
