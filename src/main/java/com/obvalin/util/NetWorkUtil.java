/*
 * Reports whether the device is offline, on Wi-Fi or on another connected network.
 */
package com.obvalin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    public enum NetType {
        None, Wifi, Mobile
    }

    /**
     * 当前连上的网络类型，没有连网时为 None。
     */
    public static NetType getConnectedType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        if (info == null || !info.isConnected()) {
            return NetType.None;
        }
        // Every connected type other than Wi-Fi, such as Ethernet, is reported as Mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.Wifi : NetType.Mobile;
    }
}
