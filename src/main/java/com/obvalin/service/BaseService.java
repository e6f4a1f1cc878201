/*
 * Gives implementers one shared static AsyncHttpClient and a release() hook to free held state.
 */
package com.obvalin.service;

import com.loopj.android.http.AsyncHttpClient;

public interface BaseService {

    /**
     * 旧版 Service 共用的请求客户端
     */
    AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 释放资源
     */
    void release();
}
