/*
 * Checks whether files exist on disk, including the font files kept under external storage, and
 * decodes bitmaps from the app's assets.
 */
package com.obvalin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * 字体（song、yahei、kai）是否已下载到外部存储的 obvalin 目录。
     */
    public static boolean isFontExists(String fontName) {
        // Builds a path such as <external storage>/obvalin/kai.ttf; the method only checks that
        // the file exists.
        return isFileExists(Environment.getExternalStorageDirectory() + "/obvalin/" + fontName + ".ttf");
    }

    /**
     * 读 assets 里的图片，没有时返回 null。
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // try-with-resources closes the asset stream. A missing asset throws IOException and so
        // returns null, and decodeStream can also return null for undecodable data.
        try (InputStream is = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }
}
