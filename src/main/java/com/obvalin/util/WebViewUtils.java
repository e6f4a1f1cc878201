/*
 * Wipes WebView state. It removes cookies through the API that matches the OS level, clears the
 * WebView HTTP cache through a throwaway WebView, and then deletes files under the app_webview
 * folder beside the cache directory. Any exception is printed, and the remaining steps are
 * skipped.
 */
package com.obvalin.util;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.io.File;

public class WebViewUtils {
    /**
     * 清空WebView缓存
     */
    public static void clearCache(Context context) {
        try {
            // From Lollipop, removeAllCookies is called with a null callback; older releases need
            // CookieSyncManager created first and synced afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                CookieSyncManager.createInstance(context);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
            File file = new File(context.getCacheDir().getParent() + "/app_webview");
            // Passing the current time as the cutoff means every entry last modified before now is
            // deleted.
            clearCacheFolder(file, System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        try {
            if (dir != null && dir.isDirectory()) {

                File[] files = dir.listFiles();
                for (File child : files) {
                    if (child.isDirectory()) {
                        // Children are deleted first so the directory itself can then be removed,
                        // since File.delete fails on a non-empty directory; the count includes
                        // both files and directories.
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletedFiles;
    }
}
