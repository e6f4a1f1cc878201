package com.obvalin.service.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.obvalin.common.StatciClass;
import com.obvalin.common.URLS;
import com.obvalin.service.IShareService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ImageShareService implements IShareService {

    /**
     * shareMap's index selects from this array in this order, so valid indexes are 0 to 3.
     * showAction uses its own two-platform list instead.
     */
    final SHARE_MEDIA[] displaylistMap = new SHARE_MEDIA[]{
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA,

    };


    /**
     * The Context is not stored; each method takes its own.
     */
    public ImageShareService(Context context) {

    }


    /**
     * @param context
     * @param image
     * 弹出选择框并分享
     */
    private void showAction(final Context context,UMImage image) {

        // The chooser offers only the two platforms given to setDisplayList, and the share text is
        // empty.
        new ShareAction((Activity) context)
                .withMedia(image)
                .withText("")
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Toast.makeText(context,"开始分享",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        // The result and error toasts are skipped once the Activity is finishing.
                        // The start and cancel toasts have no such guard.
                        if( ((Activity) context).isFinishing())
                        {
                            return;
                        }
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        if( ((Activity) context).isFinishing())
                        {
                            return;
                        }
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .open();

    }

    @Override
    public void shareImgOfUrl(Context context, String url) {
        if (!url.startsWith("file:///")) {
            url = URLS.OSS_HOST + url;
            showAction(context,new UMImage(context,url));
        } else {
            // strip the "file://" scheme to get the local path
            File file = new File(url.substring("file://".length()));
            showAction(context,new UMImage(context,file));
        }
    }



    /**
     * Wraps a URL for Glide loading with a fixed Referer header attached to the request.
     */
    public GlideUrl getGlideUrl(String ulr) {
        return new GlideUrl(ulr, new LazyHeaders.Builder()
                .addHeader("Referer", "https://app.mapsite.example")
                .build());

    }

    @Override
    public void shareMap(Context context, String title, String shareUrl, int index, Bitmap bitmap) {
        // The link is StatciClass.host + "/map/viewer?mid=" + shareUrl. The title also serves as
        // the description and the share text.
        UMWeb  web = new UMWeb(StatciClass.host + "/map/viewer?mid=" + shareUrl);
        web.setTitle(title);//标题
        web.setDescription(title);//描述
        web.setThumb(new UMImage(context,bitmap));
        // displaylistMap[index] throws ArrayIndexOutOfBoundsException outside 0 to 3. share()
        // posts directly with no chooser, and only the result and error callbacks show a toast;
        // the error toast appends the throwable's message.
        new ShareAction((Activity) context).setPlatform(displaylistMap[index]).withText(title).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }


}
