/*
 * Whether to explain before asking depends on a per-key flag kept in SharedPreferences through
 * SPUtils, so the explanation shows once per key across launches, not once per permission. An
 * Activity is needed because both the dialog and RxPermissions attach to it. The callback may run
 * later, after the user answers.
 */
package com.obvalin.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.obvalin.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 申请运行时权限。已全部授权时直接回调 onGranted；否则每个 key 第一次先弹框说明用途，
 * 再向系统申请，按结果回调 onGranted 或 onDenied。
 */
public class PermissionManager {

    public interface OnPermissionGrantCallback {
        void onGranted();

        void onDenied();
    }

    public static void newPermissionExplain(String key, final Activity activity, String explain,
                                            final OnPermissionGrantCallback callback, final String... permissions) {
        // granted starts true and is ANDed for each permission, so an empty permissions array
        // counts as granted and calls onGranted at once.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        String explained = "PERMISSION_EXPLAINED_" + key;
        // The flag is read with a Boolean default, so it must have been written as a boolean; the
        // cast then unboxes a value that is never null here.
        if ((Boolean) SPUtils.get(activity, explained, false)) {
            request(activity, callback, permissions);
            return;
        }
        // The flag is set before the dialog shows, so even after pressing cancel, the next call
        // for this key skips the explanation and goes straight to the system request.
        SPUtils.put(activity, explained, true);
        new AlertDialog.Builder(activity).setTitle("权限申请").setMessage(explain).setCancelable(false)
                .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request(activity, callback, permissions);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDenied();
                    }
                })
                .show();
    }

    private static void request(Activity activity, final OnPermissionGrantCallback callback, String... permissions) {
        // RxPermissions emits one Boolean, which is true only when every requested permission is
        // granted.
        new RxPermissions(activity).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        });
    }
}
