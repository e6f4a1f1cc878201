/* Stand-in for the Baidu Location SDK's BDLocation (the real SDK is not served): one position report. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    // The SDK reports 4.9E-324 for both when it has no position.
    double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    float radius;
    String city = "";
    int locType = TypeCriteriaException;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** Empty unless the client's option asks for the address. */
    public String getCity() {
        return city;
    }

    public int getLocType() {
        return locType;
    }
}
