/*
 * Shows one cell per ImageBucket. The count is the size of the bucket's imageList, with null
 * counted as zero. When the bucket has images, the first image's path supplies both the folder
 * name and the cover. Universal Image Loader loads the cover asynchronously with the shared
 * display options from ImageUtil. Cells are reused, and BaseViewHolder caches their child views.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.ImageBucket;
import com.obvalin.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * One cell per album folder: the folder's first picture, its name and how many pictures it holds.
 */
public class ImageBucketAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ImageBucket> dataList;
    private ImageLoader imageLoader;

    /**
     * The list is kept by reference, and it may be null.
     */
    public ImageBucketAdapter(Context context, List<ImageBucket> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView and getItem are never asked for a position.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_image_bucket, parent, false);
        }
        ImageView iv_bucket = BaseViewHolder.get(convertView, R.id.iv_bucket);
        TextView tv_bucket_name = BaseViewHolder.get(convertView, R.id.tv_bucket_name);
        TextView tv_bucket_count = BaseViewHolder.get(convertView, R.id.tv_bucket_count);

        ImageBucket bucket = dataList.get(position);
        int count = bucket.imageList == null ? 0 : bucket.imageList.size();
        // Appending "" makes the count a String. The TextView then shows the number instead of
        // treating an int as a string resource id.
        tv_bucket_count.setText(count + "");
        if (count > 0) {
            String path = bucket.imageList.get(0).imagePath;
            // 文件夹名取自第一张图片所在目录
            File folder = new File(path).getParentFile();
            // getParentFile is null for a bare file name such as "a.jpg", and then the name stays
            // empty.
            tv_bucket_name.setText(folder == null ? "" : folder.getName());
            imageLoader.displayImage("file://" + path, iv_bucket, ImageUtil.getDisOptions());
        } else {
            // An empty bucket clears both the name and the picture, so a reused cell does not keep
            // the previous bucket's cover.
            tv_bucket_name.setText("");
            iv_bucket.setImageDrawable(null);
        }
        return convertView;
    }
}
