/* Stand-in for the Baidu Location SDK's BDLocationListener (the real SDK is not served): receives position reports. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
