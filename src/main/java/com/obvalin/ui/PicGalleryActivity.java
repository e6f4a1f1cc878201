/*
 * Displays a marker's images in a swipeable pager with a dot indicator, opening at the index
 * passed as PIC_POSITION or at 0 when that extra is absent. The page listener is registered on the
 * indicator, which takes the pager's listener slot for itself after setViewPager and forwards
 * events. The callbacks here do nothing.
 */
package com.obvalin.ui;

import androidx.viewpager.widget.ViewPager;
import android.view.Window;

import com.obvalin.R;
import com.obvalin.adapter.MarkerPicViewPagerAdapter;
import com.obvalin.bean.Image;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 图片展示的 页面
 */
@EActivity(R.layout.activity_pic_gallery)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class PicGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @ViewById
    ViewPager vp_marker_pic;
    @ViewById
    CirclePageIndicator indicator;
    MarkerPicViewPagerAdapter markerPicViewPagerAdapter;

    @Extra("MARKER_IMGS")
    ArrayList<Image> imageArrayList;

    @AfterViews
    public void init() {
        // The list comes straight from the MARKER_IMGS extra, and its order fixes the page order.
        markerPicViewPagerAdapter = new MarkerPicViewPagerAdapter(this, imageArrayList);
        vp_marker_pic.setAdapter(markerPicViewPagerAdapter);
        vp_marker_pic.setCurrentItem(getIntent().getIntExtra("PIC_POSITION", 0));
        indicator.setViewPager(vp_marker_pic);
        indicator.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {


    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
