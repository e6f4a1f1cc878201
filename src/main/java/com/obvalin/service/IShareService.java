/*
 * Declares sharing of a map link, with a bitmap thumbnail, to a platform chosen by index, and
 * sharing of an image given by URL.
 */
package com.obvalin.service;

import android.content.Context;
import android.graphics.Bitmap;

public interface IShareService {


    void shareMap(Context context, String title, String mid, int index, Bitmap bitmap);



    /**
     * 分享图片
     * @param context
     * @param url
     */
    void shareImgOfUrl(Context context, String url);


}
