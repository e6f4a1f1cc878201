/*
 * Example: "ab中" counts 1+1+2 = 4, and an emoji is two chars, so it counts 4.
 */
package com.obvalin.util;

/**
 * 昵称长度按字节算：汉字等非 ASCII 字符算 2，其余算 1。
 */
public class CustomLengthFilter {

    public static int getLength(String str) {
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            length += str.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }
}
