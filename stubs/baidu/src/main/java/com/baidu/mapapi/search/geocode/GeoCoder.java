/* Stand-in for the Baidu Map SDK's GeoCoder (the real SDK is not served; geocoding is Baidu's cloud service): answers as with no network. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Posts a NETWORK_ERROR result with no position to the listener. */
    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        r.error = SearchResult.ERRORNO.NETWORK_ERROR;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(r);
            }
        });
        return true;
    }

    /** Posts a NETWORK_ERROR result with no address and no places to the listener. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.error = SearchResult.ERRORNO.NETWORK_ERROR;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
