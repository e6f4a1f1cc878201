/*
 * Pages a guide over the map: one stretched picture page for each drawable in guides, then one
 * blank page. Each picture page passes its tap to the hosting screen's setGuidClik, and the blank
 * page has no listener. The constructor casts the context to BaseMapView, so the adapter must be
 * built with that screen as its context.
 */
package com.obvalin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.obvalin.R;
import com.obvalin.uiview.BaseMapView;

/**
 * Guide pictures laid over the map. Tapping a picture turns to the next page; the last page is
 * empty, and the map screen hides the guide when it reaches it.
 */
public class GuidMapAdapter extends PagerAdapter {

    /**
     * 引导图，顺序即页序
     */
    private int[] guides = {R.drawable.guide_map_1, R.drawable.guide_map_2, R.drawable.guide_map_3};
    private Context context;
    private BaseMapView baseMapView;

    public GuidMapAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException if the context is not a BaseMapView.
        this.baseMapView = (BaseMapView) context;
    }

    @Override
    public int getCount() {
        // 多出的一页是空白页
        return guides.length + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        // With three guides, positions 0 to 2 get pictures and position 3 gets the blank page.
        if (position < guides.length) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guides[position]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseMapView.setGuidClik();
                }
            });
            page = imageView;
        } else {
            // A bare View draws nothing and takes no clicks.
            page = new View(context);
        }
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the page view itself, so the object handed back here is the view
        // to remove.
        container.removeView((View) object);
    }
}
