/*
 * Singleton that reads image paths from MediaStore, groups them into ImageBucket lists by bucket
 * id and caches the result. init must run before the first read, because readBuckets queries
 * through the stored context.
 */
package com.obvalin.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obvalin.bean.ImageBucket;
import com.obvalin.bean.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 从媒体库读出相册里的图片，按所在文件夹分组，新拍的在前。
 */
public class AlbumUtil {

    private static AlbumUtil instance;
    private Context context;
    private List<ImageBucket> bucketList;

    private AlbumUtil() {
    }

    public static AlbumUtil getInstance() {
        if (instance == null) {
            instance = new AlbumUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * refresh 为 false 时用上次读到的结果。
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        // The first call always reads, whatever refresh says.
        if (refresh || bucketList == null) {
            bucketList = readBuckets();
        }
        return bucketList;
    }

    private List<ImageBucket> readBuckets() {
        LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<>();
        // Column 0 is the file path and column 1 the bucket id, and rows come newest first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty list, which is then cached like any other result.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // LinkedHashMap keeps first-seen order, so the bucket holding the newest image
                    // comes first. Example: rows a1 in X, b1 in Y, a2 in X give [X: a1, a2], [Y:
                    // b1].
                    ImageBucket bucket = buckets.get(cursor.getString(1));
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.imageList = new ArrayList<>();
                        buckets.put(cursor.getString(1), bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.imagePath = cursor.getString(0);
                    bucket.imageList.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(buckets.values());
    }
}
