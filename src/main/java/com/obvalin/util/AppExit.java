/*
 * Reports whether a package is installed: getPackageInfo throws NameNotFoundException for an
 * unknown name, and the catch turns that into false.
 */
package com.obvalin.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppExit {

    /**
     * 判断手机上是否安装了某个应用（如百度地图、高德地图）。
     */
    public static boolean isInstallByread(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
