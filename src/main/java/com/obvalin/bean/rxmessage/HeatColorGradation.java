/*
 * Message value: the color is passed to the constructor and has only a getter.
 */
package com.obvalin.bean.rxmessage;

/**
 * 热力图选中的渐变色。
 */
public class HeatColorGradation {

    String color;

    public HeatColorGradation(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
