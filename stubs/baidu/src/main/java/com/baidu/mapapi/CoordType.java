/* Stand-in for the Baidu Map SDK's CoordType (the real SDK is not served): the coordinate system map positions use. */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
