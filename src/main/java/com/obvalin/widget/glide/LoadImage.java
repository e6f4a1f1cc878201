/*
 * Puts remote, local or SVG images into an ImageView through Glide, or fetches a Bitmap
 * synchronously. Relative paths are prefixed with URLS.OSS_HOST. The rounded, circle and bitmap
 * paths pass the address through getGlideUrl, which adds a Referer header and, for common raster
 * extensions, a query asking for WebP output. The Bitmap getters block the calling thread on
 * FutureTarget.get and return null when the load fails or is interrupted.
 */
package com.obvalin.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;
import com.obvalin.R;
import com.obvalin.common.URLS;
import com.obvalin.util.ImageUtil;
import com.obvalin.widget.glide.svg.GlideCircleTransform;
import com.obvalin.widget.glide.svg.SvgBitmapDecoder;
import com.obvalin.widget.glide.svg.SvgDecoder;
import com.obvalin.widget.glide.svg.SvgDrawableTranscoder;
import com.obvalin.widget.glide.svg.SvgSoftwareLayerSetter;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class LoadImage {

    /**
     * The extension test is case-sensitive and looks at the end of the whole string, so "a/b.JPG"
     * or an address that already has a query string gets no suffix. For example, "a/b.png" becomes
     * "a/b.png?x-oss-process=image/format,webp". A null thumbnail throws NullPointerException.
     */
    public static GlideUrl getGlideUrl(String thumbnail) {
        GlideUrl glideUrl;
        if (thumbnail.endsWith("jpg") || thumbnail.endsWith("jpeg") || thumbnail.endsWith("png")
            || thumbnail.endsWith("bmp")) {
            //静态图片请求webp格式
            thumbnail += "?x-oss-process=image/format,webp";
            glideUrl = new GlideUrl(thumbnail, new LazyHeaders.Builder()
                .addHeader("Referer", "https://app.example").build());
        } else {
            glideUrl = new GlideUrl(thumbnail, new LazyHeaders.Builder()
                .addHeader("Referer", "https://app.example").build());
        }
        return glideUrl;
    }
    
    /**
     * 向imgView中加入图片，相对路径会拼接OSS地址
     *
     * @param vals    此处可能是网络图片、svg图片，gif图片和本地照片
     */
    public static void load(Context context, final String vals, final ImageView imgView) {
        // "http" also matches "https". Anything that starts with neither prefix is treated as a
        // path under URLS.OSS_HOST. These loads use the plain string, so no Referer header or WebP
        // query is added.
        if(vals.startsWith("http")){
            Glide.with(context).load(vals).error(R.drawable.ic_empty).into(imgView);
        }else if(vals.startsWith("file:///")){
            //如果是本地资源图片
            Glide.with(context).load(vals).error(R.drawable.ic_empty).into(imgView);
        } else{
            String url = URLS.OSS_HOST + vals;
            Glide.with(context).load(url).error(R.drawable.ic_empty).into(imgView);
        }
    }

    public static void loadNormal(Context context, String vals, final ImageView imgView) {
        Glide.with(context).load(vals).error(R.drawable.ic_empty).into(imgView);
    }

    /**
     * id is an Android resource id, loaded through Glide's resource loading.
     */
    public static void loadNormal(Context context, int id, final ImageView imgView) {
        Glide.with(context).load(id).error(R.drawable.ic_empty).into(imgView);
    }

    /**
     * The Uri is streamed, decoded to an SVG by SvgDecoder, and transcoded to a PictureDrawable.
     * SvgSoftwareLayerSetter is attached as the request listener. Disk caching is off, so each
     * load fetches the source again.
     */
    public static void loadSvg(Context context,String urlPart,ImageView imageView){
        String url = URLS.OSS_HOST + urlPart;
        Glide.with(context)
                .using(Glide.buildStreamModelLoader(Uri.class, context), InputStream.class)
                .from(Uri.class)
                .as(SVG.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<SVG>(new SvgDecoder()))
                .decoder(new SvgDecoder())
                .listener(new SvgSoftwareLayerSetter<Uri>())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(Uri.parse(url))
                .into(imageView);
    }
    
    public static void loadRound(final Context context, String urlPart, final ImageView imgView, final int cornerRadius) {
        if(!urlPart.startsWith("file:///")){
            final String url = URLS.OSS_HOST + urlPart;
            Glide.with(context).load(getGlideUrl(url))
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, cornerRadius)})
                .error(R.drawable.ic_empty)
                .into(imgView);
        }else{
            Glide.with(context).load(urlPart)
                    .error(R.drawable.ic_empty)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, cornerRadius)})
                    .into(imgView);
        }
    }

    public static Bitmap getBitmap(Context context, String urlPart) {
        String url = URLS.OSS_HOST + urlPart;
        // SIZE_ORIGINAL in both dimensions asks for the image at its source size rather than at a
        // view size.
        FutureTarget<Bitmap> future =
            Glide.with(context).load(getGlideUrl(url)).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // This is reached only after an exception, so callers must handle null.
        return null;
    }
    
    /**
     * This is the same blocking load as getBitmap, with GlideCircleTransform applied before the
     * Bitmap is returned.
     */
    public static Bitmap getCirecleBitmap(Context context, String urlPart){
        String url = URLS.OSS_HOST + urlPart;
        FutureTarget<Bitmap> future = Glide.with(context).load(getGlideUrl(url)).asBitmap()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap getSvgBitmap(Context context, String urlPart){
        String url = URLS.OSS_HOST + urlPart;
        Bitmap bitmap = null;
        // SvgBitmapDecoder replaces the default image decoder so the SVG response is rasterised.
        // The decoded result is then passed to ImageUtil.bitmapScale with 3f.
        FutureTarget<Bitmap> future = Glide.with(context).load(getGlideUrl(url)).asBitmap()
                .fitCenter().centerCrop()
                .imageDecoder(new SvgBitmapDecoder(context))
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            bitmap = future.get();
            bitmap = ImageUtil.bitmapScale(bitmap,3f);
            return bitmap;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // bitmap is still null here, because the caught exceptions can only come from future.get()
        // before any assignment.
        return bitmap;
    }


}
