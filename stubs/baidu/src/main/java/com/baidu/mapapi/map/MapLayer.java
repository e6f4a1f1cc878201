/* Stand-in for the Baidu Map SDK's MapLayer (the real SDK is not served): names of the map's drawing layers. */
package com.baidu.mapapi.map;

public enum MapLayer {
    MAP_LAYER_LOCATION, MAP_LAYER_OVERLAY
}
