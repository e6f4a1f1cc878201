/* Stand-in for the Baidu Trace SDK's LBSTraceClient (the real SDK is not served; tracks go to Baidu's cloud): reports each start as succeeded. */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.OnTraceListener;

/** Nothing is gathered or uploaded; the listener hears success (0) for each start, on the main thread. */
public class LBSTraceClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5, packInterval = 30;
    private Trace trace;

    public LBSTraceClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        this.trace = trace;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartTraceCallback(0, "成功");
            }
        });
    }

    public void startGather(final OnTraceListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartGatherCallback(0, "成功");
            }
        });
    }
}
