/* Stand-in for the Baidu Location SDK's BDAbstractLocationListener (the real SDK is not served): receives position reports. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
