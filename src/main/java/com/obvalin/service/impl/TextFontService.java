/*
 * Exposes up to three Typeface objects as static fields that start null. A background thread,
 * started inside the first getInstance() call, fills them. Because getInstance() returns before
 * that thread finishes, readers see null until loading completes, and a font whose file is absent
 * stays null.
 */
package com.obvalin.service.impl;

import android.graphics.Typeface;
import android.os.Environment;

import com.obvalin.util.FileUtil;

/**
 * Loads the optional custom fonts once, on the first getInstance(), from the obvalin folder on
 * external storage.
 */
public class TextFontService {

    private static TextFontService textFontService;
    public static Typeface customFontSong = null;
    public static Typeface customFontYahei = null;
    public static Typeface customFontKai = null;

    public static TextFontService getInstance() {
        if (textFontService == null) {
            synchronized (TextFontService.class) {
                if (textFontService == null) {
                    textFontService = new TextFontService();
                    // Loading runs off the caller's thread, and nothing here notifies callers when
                    // it ends, so each use of a font field has to allow for null.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            System.currentTimeMillis();
                            // Each font is checked and loaded on its own, so one missing file does
                            // not stop the others from loading.
                            if (FileUtil.isFileExists(Environment.getExternalStorageDirectory() + "/obvalin/" + "song.ttf"))
                                customFontSong = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/obvalin/" + "song.ttf");

                            if (FileUtil.isFileExists(Environment.getExternalStorageDirectory() + "/obvalin/" + "yahei.ttf"))
                                customFontYahei = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/obvalin/" + "yahei.ttf");

                            if (FileUtil.isFileExists(Environment.getExternalStorageDirectory() + "/obvalin/" + "kai.ttf"))
                                customFontKai = Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/obvalin/" + "kai.ttf");

                            System.currentTimeMillis();
                        }
                    }).start();
                }
            }

        }
        return textFontService;
    }
}
