/*
 * Bridge between a WebView page and native Android features. Methods marked @JavascriptInterface
 * can be called from page script: they return the login token, show toasts, go back, jump to login
 * and start image selection. selectImage stores the requested type and opens a popup on the UI
 * thread. The popup's buttons lead, after a permission check, to the camera service or to a
 * gallery screen. uploadImage sends a path with the stored typeId and passes the resulting image
 * URL to Webview0View.
 */
package com.obvalin.uipresenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.bean.result.ResImage;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.service.ICameraService;
import com.obvalin.ui.ImageLatestActivity;
import com.obvalin.ui.LoginWebActivity;
import com.obvalin.uiview.Webview0View;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Webview0Press extends BasePress {
    Context mContext;
    Webview0View webview0View;
    private ICameraService iCameraService;
    String photoPath = "";
    WebView wv_content;
    /**
     * Set by selectImage and read by uploadImage, so a later selectImage call changes the type
     * used by the next upload.
     */
    String typeId = "";


    public Webview0Press(Context context, ICameraService iCameraService) {
        this.mContext = context;
        // The context must implement Webview0View, and several methods also cast it to Activity.
        webview0View = (Webview0View) context;
        this.iCameraService = iCameraService;
    }

    public void setWbView(WebView wbView) {
        this.wv_content = wbView;
    }

    @JavascriptInterface
    public void showTost(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        Log.e("##########输出日志#########    ", message);
    }

    /**
     * Returns an empty string rather than null when no user is stored.
     */
    @JavascriptInterface
    public String getTokenString() {
        User user = UserUtil.getUser(mContext);
        if (user != null) {
            return user.getToken();
        }
        return "";
    }

    /**
     * Opens the login screen with the flags that clear activities above it, removes the stored
     * user from SPUtils and finishes this activity.
     */
    @JavascriptInterface
    public void startToLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
        SPUtils.remove("user");
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void back() {
        webview0View.back();
    }

    @JavascriptInterface
    public void selectImage(int type) {
        // The int type is kept as a string because uploadImage sends it in that form.
        typeId = type + "";
        // JS 接口在网页线程上调用，弹窗在主线程上建
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showChooseWay();
            }
        });
    }

    SelectPicPopupWindow menuWindow;

    /**
     * A new popup is built on each call and kept in menuWindow so that the click listener can
     * dismiss it.
     */
    protected void showChooseWay() {
        menuWindow = new SelectPicPopupWindow((Activity) mContext, 0);
        menuWindow.setClick(new PicChooseWayListener());
        menuWindow.showAtLocation(webview0View.getLayoutView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

    }

    class PicChooseWayListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A click that Util.isFastClick reports is ignored and leaves the popup open.
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    TakePhoto();
                    break;
                case R.id.btn_pick_photo:
                    PickPhoto();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs both storage permissions. When they are granted, it records the current activity in
     * ActivityUtils and opens the image picker, limited to one image through IMG_COUNT. A denial
     * does nothing.
     */
    protected void PickPhoto() {
        PermissionManager.newPermissionExplain("storage", (Activity) mContext, "需要文件读写权限，允许后正常使用相册选择相册图片"
                , new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        ActivityUtils.setCurActivity((Activity) mContext);
                        Intent intent = new Intent();
                        intent.setClass(mContext, ImageLatestActivity.class);
                        intent.putExtra("IMG_COUNT", 1);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * When the camera permission is granted, the path returned by the camera service is kept in
     * photoPath and passed to the view. A denial does nothing.
     */
    protected void TakePhoto() {
        PermissionManager.newPermissionExplain("camera", (Activity) mContext, "需要相机权限，允许后可正常拍照、选取照片加载到地图访问",
                new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        photoPath = iCameraService.defaulTakePhoto(mContext);
                        webview0View.setImgPath(photoPath);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.CAMERA);
    }

    /**
     * Shows the progress dialog, uploads the file with typeId and passes the returned image URL to
     * the view. Both outcomes hide the dialog.
     */
    public void uploadImage(String path) {
        webview0View.showCustomProgrssDialog("");
        ImageUtil.upLoadPeopleFile(mContext, path, typeId, new Observer<ResImage>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResImage imageGet) {
                webview0View.hideCustomProgressDialog();
                webview0View.setImageUrl(imageGet.getData().getImage());
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.showRetrofitErrorDialog(mContext, e);
                webview0View.hideCustomProgressDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
