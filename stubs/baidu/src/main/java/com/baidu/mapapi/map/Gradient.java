/* Stand-in for the Baidu Map SDK's heat-map Gradient (the real SDK is not served): colours and their start points. */
package com.baidu.mapapi.map;

public final class Gradient {
    final int[] colors;
    final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
