/* Stand-in for the Baidu Map SDK's Text overlay (the real SDK is not served): a label at a position, nothing is drawn. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {
    String text;
    LatLng position;
    int bgColor, fontColor, fontSize;

    Text() {
    }

    public String getText() {
        return text;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }
}
