/*
 * Checks that WebViewUtils.clearCache deletes a file under app_webview/Cache in the app's data
 * folder; the file is made a minute old first.
 */
package com.obvalin.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    @Test
    public void clearCacheDeletesTheWebViewFolderContents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // app_webview sits in the parent folder of getCacheDir, the app's data folder.
        File dir = new File(context.getCacheDir().getParent(), "app_webview/Cache");
        assertTrue(dir.mkdirs());
        File page = new File(dir, "page.html");
        assertTrue(page.createNewFile());
        // Back-dates the file by 60 seconds before the cache is cleared.
        page.setLastModified(System.currentTimeMillis() - 60_000);

        WebViewUtils.clearCache(context);

        assertFalse(page.exists());
    }
}
