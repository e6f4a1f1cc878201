/*
 * Shows a list of Image items as swipeable, zoomable full-screen photos, one page per item.
 * instantiateItem inflates a page, picks the address to load from the item's original and url
 * fields, passes it to the shared ImageLoader and adds the page to the container. destroyItem
 * removes that same view, and isViewFromObject matches it by equality. Tapping a photo finishes
 * the host, so the context must be an Activity.
 */
package com.obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvalin.R;
import com.obvalin.bean.Image;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MarkerPicViewPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so its size at each getCount call sets the page
     * count; changing it needs notifyDataSetChanged.
     */
    ArrayList<Image> imageArrayList;
    ImageLoader imageLoader;
    public MarkerPicViewPagerAdapter(Context context,
                                     ArrayList<Image> imageArrayList){
        this.context=context;
        this.imageArrayList=imageArrayList;
        this.inflater=LayoutInflater.from(context);
        this.imageLoader=ImageLoader.getInstance();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.e("destroy view at postion"+position);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.pager_item_marker_pic, view, false);
        assert imageLayout != null;
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.iv_pager_item_marker_pic);
        // Address choice: a non-empty original wins, with the service host prefixed unless it
        // starts with "http". Otherwise url is used as is when it starts with "file" or "http", or
        // else gets the host prefixed. For example, an empty original and url "/img/a.jpg" give
        // the host followed by "/img/a.jpg".
        String imgurl=imageArrayList.get(position).getOriginal();
        if(CheckUtil.isEmpty(imgurl)){//原始图片链接为空，判断URL是不是本地图片
            if("file".equals(imageArrayList.get(position).getUrl().substring(0,4))){
                imgurl=imageArrayList.get(position).getUrl();
            }else{
                if(!"http".equals(imageArrayList.get(position).getUrl().substring(0, 4)))
                    imgurl="http://www.mapservice.example"+imageArrayList.get(position).getUrl();
                else
                    imgurl=imageArrayList.get(position).getUrl();
            }
        }else if(!"http".equals(imgurl.substring(0,4))){//原始地址不为空，不是http协议的
            imgurl="http://www.mapservice.example"+imageArrayList.get(position).getOriginal();
        }
        imageLoader.displayImage(imgurl, imageView, ImageUtil.getDisOptions());

        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v2) {
                ((Activity) context).finish();
            }
        });
        // The page view is both added and returned, which is what lets isViewFromObject compare by
        // equality and destroyItem remove it with a cast.
        view.addView(imageLayout, 0);
        return imageLayout;

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

}
