/*
 * Shows another user's profile (title, nickname, phone and avatar) using the User carried by a
 * DMarker extra or, failing that, a plain User extra. AndroidAnnotations injects the extras,
 * services and views before init runs, and the left header button closes the screen.
 */
package com.obvalin.ui;

import android.view.Window;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.User;
import com.obvalin.cusui.HeaderImageView;
import com.obvalin.service.IGroupService;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.GroupService;
import com.obvalin.service.impl.MapService;
import com.obvalin.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * 他人的信息
 */
@EActivity(R.layout.activity_other_user)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class OtherUserActivity extends BaseActivity {

    @Extra("DMARKER ")
    DMarker dMarker;
    @Bean(MapService.class)
    IMapService iMapService;
    @ViewById
    TextView tv_title;
    @ViewById
    TextView tv_name;
    @ViewById
    TextView tv_account;
    @ViewById
    TextView tv_des;
    @ViewById
    HeaderImageView iv_head;

    @Bean(GroupService.class)
    IGroupService iGroupService;
    @Extra("user")
    User member;
    ImageLoader imageLoader;

    @AfterViews
    public void init() {
        User user = null;
        // A null dMarker makes getUser throw, which falls back to the member extra; with neither
        // present, init returns before touching any view.
        try {
            user = dMarker.getUser();
        } catch (Exception e) {
            if (member == null) {
                return;
            } else {
                user = member;
            }
        }
        tv_title.setText("个人信息");
        imageLoader = ImageLoader.getInstance();

        tv_name.setText(user.getNickname());
        tv_account.setText(user.getPhone());
        // The avatar field is appended to a fixed host prefix, so an avatar of "/a.png" loads from
        // that host's /a.png path.
        imageLoader.displayImage("http://www.mapservice.example" + user.getAvatar(), iv_head, ImageUtil.getDisOptions());
    }


    @Click(R.id.left)
    public void back() {
        finish();
    }
}
