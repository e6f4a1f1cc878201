/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): answers from the real permission state; if any is missing it asks the Activity and emits the state as it is now. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true only if every permission is granted at subscription time. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
