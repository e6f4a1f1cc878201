package com.obvalin.service;

import android.content.Context;

/**
 * defaulTakePhoto returns the path of the photo taken with the given context.
 */
public interface ICameraService {

    /**
     * 默认的拍照
     *
     * @param context
     * @return 路径
     */
    String defaulTakePhoto(Context context);

}
