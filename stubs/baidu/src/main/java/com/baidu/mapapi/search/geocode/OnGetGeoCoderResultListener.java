/* Stand-in for the Baidu Map SDK's OnGetGeoCoderResultListener (the real SDK is not served): geocoding answers. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
