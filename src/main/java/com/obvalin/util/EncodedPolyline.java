/*
 * Turns an encoded polyline string into map points; each pair of values is a latitude delta and a
 * longitude delta, added to running totals.
 */
package com.obvalin.util;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

/**
 * 解码服务端返回的编码折线（Google 编码折线算法，先纬度后经度，精度 1e5）。
 */
public class EncodedPolyline {

    public static ArrayList<LatLng> decodePoly(String encoded) {
        ArrayList<LatLng> poly = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Empty input gives an empty list. Each pass reads two values, so a cut-off string makes
        // charAt throw.
        while (index < encoded.length()) {
            int[] result = decodeValue(encoded, index);
            lat += result[0];
            result = decodeValue(encoded, result[1]);
            lng += result[0];
            index = result[1];
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    /**
     * 从 index 起读一个值，返回 {值, 下一个位置}。
     */
    private static int[] decodeValue(String encoded, int index) {
        int shift = 0;
        int result = 0;
        int b;
        do {
            // Each character minus 63 holds 5 data bits, plus the continue flag 0x20; 'A' (65)
            // gives 2, with no flag.
            b = encoded.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        // The low bit marks a negative value: 2 decodes to 1, while '@' (b = 1) decodes to ~0,
        // which is -1.
        return new int[]{(result & 1) != 0 ? ~(result >> 1) : (result >> 1), index};
    }
}
