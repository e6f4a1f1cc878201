/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): answers from the real permission state; if any is missing it asks the Activity and answers when the grant result comes back. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The request goes through the activity's result registry, which asks the system; the activity's
 * onRequestPermissionsResult hands the grant results back to it, and then the answer is emitted.
 */
public class RxPermissions {
    private static final AtomicInteger requests = new AtomicInteger();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true at once if every permission is granted; else asks, then emits whether the user granted them all. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                boolean granted = true;
                for (String p : permissions) {
                    granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<?>[] asked = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                        "rxpermissions#" + requests.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                asked[0].unregister();
                                boolean all = true;
                                for (String p : permissions) all &= Boolean.TRUE.equals(result.get(p));
                                emitter.onNext(all);
                                emitter.onComplete();
                            }
                        });
                asked[0] = launcher;
                launcher.launch(permissions);
            }
        });
    }
}
