/*
 * Sets up the picture gallery. The image list extra is copied into imageArrayList before the
 * parent's onCreate, and the title bar is dropped. Setting the layout then fires onViewChanged,
 * which looks up the pager and the circle indicator and calls init(). No click handlers are
 * attached on this screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import com.obvalin.R;
import com.obvalin.bean.Image;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of PicGalleryActivity: reads the image list extra, binds the pager
 * and its indicator, then runs init().
 */
public final class PicGalleryActivity_ extends PicGalleryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Callers must store the list under this exact key for it to be picked up.
     */
    public final static String IMAGE_ARRAY_LIST_EXTRA = "MARKER_IMGS";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this activity as listener while its own notifier is current; the previous
        // notifier is restored after the parent's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Causes onViewChanged, so the pager and the indicator exist only after this call.
        setContentView(R.layout.activity_pic_gallery);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * HasViews (3.3.2) declares a plain View findViewById(int); the platform's generic one does
     * not implement it, so this override does.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either lookup gives null if its id is missing from the layout.
        vp_marker_pic = ((ViewPager) hasViews.findViewById(R.id.vp_marker_pic));
        indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        // Runs after both views are assigned.
        init();
    }

    /**
     * The list is read as Serializable, the way the callers put it.
     */
    @SuppressWarnings("unchecked")
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IMAGE_ARRAY_LIST_EXTRA)) {
                // A stored value that is not an ArrayList throws ClassCastException here. The
                // element type is not checked, so a wrong element type shows up only when an item
                // is used.
                imageArrayList = ((ArrayList<Image>) extras_.getSerializable(IMAGE_ARRAY_LIST_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes imageArrayList only; init() is not called again.
        injectExtras_();
    }

}
