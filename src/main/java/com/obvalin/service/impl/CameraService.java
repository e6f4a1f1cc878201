/*
 * Starts the system camera with an output file under Params.CACHE_DIR in external storage and
 * returns that file's path at once. The caller keeps the path and reads the photo only when its
 * onActivityResult receives TAKE_PHOTO with RESULT_OK. One shared instance is created lazily
 * through getInstance.
 */
package com.obvalin.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.obvalin.common.Params;
import com.obvalin.service.ICameraService;

import java.io.File;

/**
 * 调起系统相机，照片存到缓存目录；返回的路径在调用方的 onActivityResult（RESULT_OK）里使用。
 */
public class CameraService implements ICameraService {

    /**
     * Request code handed to startActivityForResult, which the caller matches in onActivityResult.
     */
    public static final int TAKE_PHOTO = 1;

    private static CameraService cameraService;

    private CameraService() {

    }

    public static CameraService getInstance() {
        if (cameraService == null) {
            synchronized (CameraService.class) {
                if (cameraService == null) {
                    cameraService = new CameraService();
                }
            }
        }
        return cameraService;
    }

    @Override
    public String defaulTakePhoto(Context context) {
        // The context must be an Activity, because it is cast below to start the camera for a
        // result.
        File dir = new File(Environment.getExternalStorageDirectory(), Params.CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp gives each call its own file name.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 从 Android 7 起不能把 file:// 地址交给相机，经 FileProvider 给它一个可写的 content:// 地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        // Lets the camera app write the photo into the content URI it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, TAKE_PHOTO);
        // The file is still empty at this point; it has content only after the camera reports
        // success.
        return file.getAbsolutePath();
    }
}
