/*
 * Lets the user page through the images held by the image service, delete the one on screen, and
 * then return to an earlier screen. The pager's selection listener keeps position in step with the
 * visible page, and del relies on that index. Both exit buttons restart whatever activity the
 * application object reports as current, so this screen depends on BaseApplication tracking that
 * activity.
 */
package com.obvalin.ui;

import android.content.ComponentName;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obvalin.R;
import com.obvalin.adapter.EditMarkerPicAdapter;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.util.DialogUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activti_photo)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class PhotoActivity extends BaseActivity {

    @ViewById
    ViewPager viewpager;
    EditMarkerPicAdapter editMarkerPicAdapter;
    @ViewById
    Button photo_bt_enter;

    @ViewById
    Button photo_bt_exit;

    @ViewById
    Button photo_bt_del;

    /**
     * Sets the pager's starting page and is then overwritten on each page selection, so it names
     * the image on screen.
     */
    @Extra("PIC_POSITION")
    Integer position;

    @Bean(ImageService.class)
    IImageService iImageService;

    @AfterViews
    public void init() {
        editMarkerPicAdapter = new EditMarkerPicAdapter(this);
        viewpager.setAdapter(editMarkerPicAdapter);
        viewpager.setCurrentItem(position);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Click(R.id.photo_bt_enter)
    public void exit_enter() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(this, ((BaseApplication) getApplication()).getCurActivity().getClass().getName());
        intent.setComponent(componentName);
        // CLEAR_TOP finishes every activity above an existing instance of the target in the task,
        // this one included. SINGLE_TOP hands that instance the intent instead of creating a fresh
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Click(R.id.photo_bt_exit)
    public void exit() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(this, ((BaseApplication) getApplication()).getCurActivity().getClass().getName());
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Click(R.id.photo_bt_del)
    public void del() {
        // The size is checked when the dialog opens, not when it is confirmed. Only deleting the
        // last remaining image also leaves the screen, since the pager would otherwise have
        // nothing to show.
        if (iImageService.getImagePathList().size() == 1) {
            DialogUtil.showbtnAlertConfirm(this, "确定要删除么？", new CusClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by value, not by index, so with duplicate paths the first equal
                    // entry is removed. notifyDataSetChanged then rebuilds the pages from the
                    // shortened list.
                    iImageService.getImagePathList().remove(iImageService.getImagePathList().get(position));
                    editMarkerPicAdapter.notifyDataSetChanged();
                    getAlertDialog().dismiss();
                    exit();
                }
            });
        } else {
            DialogUtil.showbtnAlertConfirm(this, "确定要删除么？", new CusClickListener() {
                @Override
                public void onClick(View v) {
                    iImageService.getImagePathList().remove(iImageService.getImagePathList().get(position));
                    editMarkerPicAdapter.notifyDataSetChanged();
                    getAlertDialog().dismiss();

                }
            });
        }


    }


}
