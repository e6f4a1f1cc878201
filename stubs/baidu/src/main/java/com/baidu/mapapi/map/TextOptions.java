/* Stand-in for the Baidu Map SDK's TextOptions (the real SDK is not served): stores what a Text overlay is built from. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    private String text;
    private LatLng position;
    private int bgColor, fontColor = 0xFF000000, fontSize = 12;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    @Override
    Overlay create() {
        Text t = new Text();
        t.text = text;
        t.position = position;
        t.bgColor = bgColor;
        t.fontColor = fontColor;
        t.fontSize = fontSize;
        return t;
    }
}
