/*
 * Supplies image-loader options, bitmap helpers that build map marker images, and the paths that
 * turn a local photo into base64 or an upload. compressed wraps Compressor in a deferred
 * Observable that yields a multipart part; upLoadFile and upLoadPeopleFile chain their API call
 * onto it, run both steps on the io scheduler and deliver to the observer on the main thread.
 * localPath lets each path-taking method accept a plain path or a file: URI.
 */
package com.obvalin.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.result.ResImage;
import com.obvalin.common.Params;
import com.obvalin.common.StatciClass;
import com.obvalin.common.URLS;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import id.zelory.compressor.Compressor;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUtil {

    /**
     * 本地图片最长边压到这个像素以内再转 base64。
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Shows ic_empty while loading, on failure and for an empty URI, and caches in both memory and
     * disk.
     */
    public static DisplayImageOptions getDisOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 标注图标用：保持原图大小（由调用方按屏幕缩放），并写入磁盘缓存，SVG 要从缓存文件读。
     */
    public static DisplayImageOptions getScaledDisOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();
    }

    public static Bitmap bitmapScale(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The filter flag smooths the result; 100x40 at scale 1.5 becomes 150x60.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Intrinsic size is -1 for drawables without one, and createBitmap rejects sizes below 1,
        // so each side is clamped to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds fill the whole canvas so the drawable scales to the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 把头像放进标注框：框图放大 scale 倍，头像缩放后画在距框左、上、右各 padding 的正方形里。
     */
    public static Bitmap addBigFrame(Bitmap bitmap, float scale, int frameRes, int padding) {
        // The frame is scaled first, so padding is measured in the scaled frame's pixels.
        Bitmap frame = bitmapScale(drawableToBitmap(ContextCompat.getDrawable(StatciClass.application, frameRes)), scale);
        // The frame is drawn onto a new mutable bitmap, so the frame bitmap itself is not changed.
        Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(frame, 0, 0, null);
        if (bitmap != null) {
            // For a frame 120 px wide with padding 10, the side is 100 and the avatar fills
            // (10,10)-(110,110). A null avatar leaves just the frame.
            int size = Math.max(1, frame.getWidth() - 2 * padding);
            // A null source rect takes the whole avatar and stretches it to the square, whatever
            // its aspect ratio.
            canvas.drawBitmap(bitmap, null, new Rect(padding, padding, padding + size, padding + size),
                    new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
        return result;
    }

    /**
     * 把布局画成图片（用于地图上的文字标注）。
     */
    public static Bitmap getViewBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size; layout must run before draw, or nothing
        // is placed.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 本地图片（路径或 file:// 地址）压缩成 JPEG 后的 base64；读不出图片时返回 null。
     */
    public static String getImgStr(String path) {
        // A file: URI becomes a plain path, since BitmapFactory only reads file paths.
        String file = localPath(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inSampleSize = 1;
        // inSampleSize doubles until the longest side fits: 4000x3000 needs 4, decoding to about
        // 1000x750. An unreadable file reports -1, so the loop is skipped.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded, which leads to the null below.
        Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; NO_WRAP keeps the base64 on a single line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 通知媒体库收录新拍的照片。
     */
    public static void scanPhoto(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scanner needs a file URI, so a file: path is first reduced to a plain path and then
        // rebuilt as a URI.
        intent.setData(Uri.fromFile(new File(localPath(path))));
        context.sendBroadcast(intent);
    }

    /**
     * 压缩后上传到 api/imgs/upload（表单字段 Filedata），在主线程回调。
     */
    public static void upLoadFile(final Context context, String path, Observer<ImageGet> observer) {
        // subscribeOn applies to the fromCallable source, so both compression and the request run
        // on io; errors from either go to the observer's onError.
        compressed(context, path)
                .flatMap(new Function<MultipartBody.Part, ObservableSource<ImageGet>>() {
                    @Override
                    public ObservableSource<ImageGet> apply(MultipartBody.Part part) {
                        // The token is read at upload time, not when upLoadFile is called.
                        return Api.createApiService().postImage(UserUtil.getUser(context).getToken(), part);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 压缩后上传到账号服务的 upload_image（Bearer token），type 为上传类型（"1" 头像，"2" 公司图片），在主线程回调。
     */
    public static void upLoadPeopleFile(final Context context, String path, final String type, Observer<ResImage> observer) {
        compressed(context, path)
                .flatMap(new Function<MultipartBody.Part, ObservableSource<ResImage>>() {
                    @Override
                    public ObservableSource<ResImage> apply(MultipartBody.Part part) {
                        Map<String, RequestBody> params = new HashMap<>();
                        // type is sent as a plain-text form field next to the image part.
                        params.put("type", RequestBody.create(MediaType.parse("text/plain"), type));
                        // The token is sent with the Params.BEARER prefix, which is unlike the
                        // bare token in upLoadFile.
                        return Api.createApiService().postPenelopeImage(URLS.UPLOAD_IMG,
                                Params.BEARER + UserUtil.getUser(context).getToken(), part, params);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static Observable<MultipartBody.Part> compressed(final Context context, final String path) {
        // fromCallable delays compression until subscription, so nothing runs on the calling
        // thread.
        return Observable.fromCallable(new Callable<MultipartBody.Part>() {
            @Override
            public MultipartBody.Part call() throws Exception {
                // The compressed copy is a new file whose name becomes the part's filename.
                File file = new Compressor(context).compressToFile(new File(localPath(path)));
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                return MultipartBody.Part.createFormData("Filedata", file.getName(), body);
            }
        });
    }

    private static String localPath(String path) {
        return path.startsWith("file:") ? Uri.parse(path).getPath() : path;
    }
}
