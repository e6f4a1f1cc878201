/* Stand-in for the Baidu Trace SDK's OnTraceListener (the real SDK is not served): trace service events. */
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int errorNo, String message);

    void onStartTraceCallback(int errorNo, String message);

    void onStopTraceCallback(int errorNo, String message);

    void onStartGatherCallback(int errorNo, String message);

    void onStopGatherCallback(int errorNo, String message);

    void onPushCallback(byte messageType, PushMessage message);

    void onInitBOSCallback(int errorNo, String message);

    void onTraceDataUploadCallBack(int errorNo, String message, int pointSize, int queueSize);
}
