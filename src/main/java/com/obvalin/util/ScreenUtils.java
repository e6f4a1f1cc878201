/*
 * Scales marker icon bitmaps and icon URLs by screen density relative to 320 dpi; both paths share
 * densityRatio.
 */
package com.obvalin.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.obvalin.bean.Icon;

/**
 * 标注图标按屏幕密度缩放。图标尺寸以 320 dpi 的像素为准（如 l 号高 58），其他密度按 dpi/320 换算。
 */
public class ScreenUtils {

    private static float densityRatio(Context context) {
        // For example, a 480 dpi screen gives 1.5 and a 160 dpi screen gives 0.5.
        return context.getResources().getDisplayMetrics().densityDpi / 320f;
    }

    public static Bitmap getScaleBitmap(Context context, Bitmap bitmap) {
        return getScaleBitmap(context, bitmap, 1);
    }

    /**
     * 先乘 scale，再按屏幕密度换算。
     */
    public static Bitmap getScaleBitmap(Context context, Bitmap bitmap, double scale) {
        float ratio = (float) scale * densityRatio(context);
        // Rounds to the nearest pixel and never goes below 1, because createScaledBitmap rejects
        // zero sizes; a 58-pixel-high icon at scale 1 on a 480 dpi screen becomes 87.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 图标地址加上 OSS 的按高度缩放参数，高度按屏幕密度换算；图标没有高度时原样返回。
     */
    public static String getScaleUrl(Context context, Icon icon) {
        if (icon.getHeight() == null) {
            return icon.getUrl();
        }
        int height = Math.max(1, Math.round(icon.getHeight() * densityRatio(context)));
        return icon.getUrl() + "?x-oss-process=image/resize,h_" + height;
    }
}
