package com.obvalin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.obvalin.service.IImageService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One page per picked image, read from the shared image service, so a path removed there
 * disappears on the next notifyDataSetChanged.
 */
public class EditMarkerPicAdapter extends PagerAdapter {

    private Context context;
    private IImageService iImageService;
    private ImageLoader imageLoader;

    public EditMarkerPicAdapter(Context context) {
        this.context = context;
        this.iImageService = ImageService.getInstance();
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return iImageService.getImagePathList().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 路径已带 file:// 等前缀
        imageLoader.displayImage(iImageService.getImagePathList().get(position), imageView, ImageUtil.getDisOptions());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after a change, so a deleted image does not stay on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
