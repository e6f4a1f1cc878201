/* Stand-in for the Baidu Map SDK's MKOfflineMapListener (the real SDK is not served): offline download events. */
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
