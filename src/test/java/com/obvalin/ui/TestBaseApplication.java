package com.obvalin.ui;

import android.os.Process;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.common.info.AppInfo;

/**
 * The app as the host runs it (robolectric.properties). On a device the system names the app's process after its
 * package, and Bugly starts its update check (Beta) only in the process of that name. Bugly reads the name from
 * /proc/&lt;pid&gt;/cmdline, which here is no process of the app's, so the host names this process the one Beta starts in.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        Beta.initProcessName = AppInfo.a(Process.myPid());
        super.onCreate();
    }
}
