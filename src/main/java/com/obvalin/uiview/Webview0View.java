/*
 * Callbacks the page's JS bridge drives: going back, plus receiving an image path and an image
 * URL.
 */
package com.obvalin.uiview;

import android.view.View;

/**
 * 网页页面：网页通过 JS 接口要求返回、拍照或上传图片。
 */
public interface Webview0View extends BaseView {

    void back();

    /**
     * 弹出选图窗口时依附的根布局
     */
    View getLayoutView();

    void setImgPath(String imgPath);

    void setImageUrl(String imageUrl);
}
