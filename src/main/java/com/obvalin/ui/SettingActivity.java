/*
 * Settings screen assembled from three separately inflated layouts (head, zoom, content) that are
 * handed to a pull-to-zoom scroll view, with most rows opening another screen from onClick.
 * initView must run before initData because initData sets the toggle and the version text on views
 * found there. The toggle keeps the boolean preference SHOW_MOBILENET_UPLOADDIALOG in step with
 * its state and shows the upload task row only while it is checked. onResume reloads the nickname
 * and avatar each time the screen returns, and logout clears the stored user after opening the
 * login screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.cusui.scrollview.PullToZoomScrollViewEx;
import com.obvalin.listener.CusClickListener;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rl_checkout, rl_task, rl_headclor;
    TextView tv_version_show, tv_nickname;
    ImageView iv_back;
    Handler handler;
    TextView tv_logout;
    CircleImageView iv_user_head;
    ImageView iv_back_faloat;
    LinearLayout lin_help, lin_vip, ll_about_us, lin_contactus, ll_download_offmap, lin_privacy_personal_info, lin_privacy_third_party, lin_privacy_sdk;
    TextView tv_title;
    ToggleButton tbtn;
    PullToZoomScrollViewEx scrol_all;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();

    }


    public void initView() {
        // These three layouts are inflated without a parent, so their child views must be looked
        // up on each inflated view, not on the activity.
        View headView = (View) LayoutInflater.from(this).inflate(R.layout.profile_head_view, null, false);
        View zoomView = (View) LayoutInflater.from(this).inflate(R.layout.profile_zoom_view, null, false);
        View contentView = (View) LayoutInflater.from(this).inflate(R.layout.profile_content_view, null, false);
        rl_headclor = headView.findViewById(R.id.rl_headclor);
        iv_back = headView.findViewById(R.id.iv_back);
        rl_checkout = contentView.findViewById(R.id.rl_checkout);
        tv_logout = contentView.findViewById(R.id.tv_logout);
        tv_title = headView.findViewById(R.id.tv_title);
        tv_version_show = contentView.findViewById(R.id.tv_version_show);
        iv_user_head = headView.findViewById(R.id.iv_user_head);
        rl_task = contentView.findViewById(R.id.rl_task);
        lin_help = contentView.findViewById(R.id.lin_help);
        lin_vip = contentView.findViewById(R.id.lin_vip);
        ll_about_us = contentView.findViewById(R.id.ll_about_us);
        lin_contactus = contentView.findViewById(R.id.lin_contactus);
        ll_download_offmap = contentView.findViewById(R.id.ll_download_offmap);
        lin_privacy_personal_info = contentView.findViewById(R.id.lin_privacy_personal_info);
        lin_privacy_third_party = contentView.findViewById(R.id.lin_privacy_third_party);
        lin_privacy_sdk = contentView.findViewById(R.id.lin_privacy_sdk);

        tbtn = contentView.findViewById(R.id.tbtn);
        // iv_back_faloat and scrol_all are the only views taken from the activity's own layout.
        iv_back_faloat = (ImageView) findViewById(R.id.iv_back_faloat);
        scrol_all = findViewById(R.id.scrol_all);
        tv_nickname = headView.findViewById(R.id.tv_nickname);

        iv_back_faloat.setOnClickListener(this);
        rl_checkout.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        rl_task.setOnClickListener(this);
        lin_help.setOnClickListener(this);
        lin_vip.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        lin_contactus.setOnClickListener(this);
        iv_user_head.setOnClickListener(this);
        ll_download_offmap.setOnClickListener(this);
        lin_privacy_personal_info.setOnClickListener(this);
        lin_privacy_third_party.setOnClickListener(this);
        lin_privacy_sdk.setOnClickListener(this);
        rl_headclor.setBackgroundResource(R.drawable.tou);
        // The header's back icon is hidden; iv_back_faloat handles going back instead.
        iv_back.setVisibility(View.GONE);

        // Reads tbtn.isChecked, which matches the isChecked argument, then stores the state and
        // shows or hides the upload task row to match.
        tbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (tbtn.isChecked()) {
                    //选中
                    SPUtils.put("SHOW_MOBILENET_UPLOADDIALOG", true);
                    rl_task.setVisibility(View.VISIBLE);
                } else {
                    SPUtils.put("SHOW_MOBILENET_UPLOADDIALOG", false);
                    rl_task.setVisibility(View.GONE);
                }

            }
        });
        // The scroll view places the three inflated views; until these calls they are not attached
        // to the window.
        scrol_all.setHeaderView(headView);
        scrol_all.setZoomView(zoomView);
        scrol_all.setScrollContentView(contentView);


    }

    public void initData() {
        this.handler = new Handler();
        tv_title.setVisibility(View.GONE);
        // The change listener is already registered, so if setChecked changes the state it also
        // runs the listener, which rewrites the same preference and updates rl_task visibility.
        if ((Boolean) SPUtils.get("SHOW_MOBILENET_UPLOADDIALOG", false)) {
            tbtn.setChecked(true);
        } else {
            tbtn.setChecked(false);
        }
        checkup();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user's name is the empty string, the user name is shown instead.
        User user = UserUtil.getUser(this);
        if (user.getName().equals("")) {
            tv_nickname.setText(user.getUserName());
        } else {
            tv_nickname.setText(user.getName());
        }
        // The avatar URL is the avatar host and avatar path joined by a slash.
        LoadImage.load(this, user.getAvatarHost() + "/" + user.getAvatar(), iv_user_head);

    }

    @Override
    public void onClick(View v) {
        // Taps reported by Util.isFastClick as rapid repeats are ignored for every row.
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_faloat:
                finish();
                break;
            case R.id.rl_checkout:
                // Asks the Beta upgrade library to check for a new version.
                Beta.checkUpgrade();
                break;

            case R.id.tv_logout:
                // Logout needs confirmation; the confirm button opens the login screen, removes
                // the stored "user" preference, and dismisses the dialog, again ignoring rapid
                // repeat taps.
                DialogUtil.showbtnAlertConfirm(this, getResources().getString(R.string.confirm_logout), new CusClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Util.isFastClick()) {
                            return;
                        }
                        startToLogin();
                        SPUtils.remove("user");
                        getAlertDialog().dismiss();
                    }
                });
                break;
            case R.id.rl_task:
                Intent taskIntent = new Intent();
                taskIntent.setClass(SettingActivity.this, UploadTaskActivity.class);
                startActivity(taskIntent);
                break;
            case R.id.lin_help:
                Intent faq = new Intent();
                faq.putExtra("URL", "https://help.example/help/mobile-app.html");
                faq.setClass(SettingActivity.this, WebviewActivity.class);
                startActivity(faq);
                break;

            case R.id.lin_vip:
                Intent rate = new Intent();
                // Opens a page bundled in the app's assets with a fixed title.
                rate.putExtra("title", "付费说明");
                rate.putExtra("URL", "file:///android_asset/fufei/亿景智图-企业地图服务智能平台.html");
                rate.setClass(SettingActivity.this, WebviewActivity.class);
                startActivity(rate);
                break;

            case R.id.ll_about_us:
                Intent about = new Intent();
                about.setClass(SettingActivity.this, AboutActivity.class);
                startActivity(about);
                break;
            case R.id.lin_contactus:
                Intent contact = new Intent();
                contact.setClass(SettingActivity.this, ContactUsActivity.class);
                startActivity(contact);
                break;
            case R.id.ll_download_offmap:

                // The offline map download screen opens only once storage permission is granted; a
                // denial does nothing.
                showStoragePermission(new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        Intent downOff = new Intent();
                        downOff.setClass(SettingActivity.this, DownOffMapActivity.class);
                        startActivity(downOff);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            case R.id.iv_user_head:
                Intent user_intent = new Intent();
                user_intent.setClass(SettingActivity.this, UserActivity.class);
                startActivity(user_intent);
                break;

            // The three privacy rows open the same PrivacyListActivity and differ only in the
            // "type" extra: personal_info, third_party or sdk.
            case R.id.lin_privacy_personal_info:
                Intent privacy_personal_info_intent = new Intent();
                privacy_personal_info_intent.putExtra("type", "personal_info");
                privacy_personal_info_intent.setClass(SettingActivity.this, PrivacyListActivity.class);
                startActivity(privacy_personal_info_intent);
                break;
            case R.id.lin_privacy_third_party:
                Intent privacy_third_party_intent = new Intent();
                privacy_third_party_intent.putExtra("type", "third_party");
                privacy_third_party_intent.setClass(SettingActivity.this, PrivacyListActivity.class);
                startActivity(privacy_third_party_intent);
                break;
            case R.id.lin_privacy_sdk:
                Intent privacy_sdk_intent = new Intent();
                privacy_sdk_intent.putExtra("type", "sdk");
                privacy_sdk_intent.setClass(SettingActivity.this, PrivacyListActivity.class);
                startActivity(privacy_sdk_intent);
                break;
        }
    }


    /**
     * Beta.getUpgradeInfo returning null shows the up-to-date message in gray; any other value
     * shows the update message in red.
     */
    public void checkup() {
        if (Beta.getUpgradeInfo() == null) {
            tv_version_show.setText("已是最新版本");
            tv_version_show.setTextColor(ContextCompat.getColor(this, R.color.graym));
        } else {
            tv_version_show.setText("有版本更新");
            tv_version_show.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

    }


    private void startToLogin() {
        Intent in = new Intent();
        in.setClass(SettingActivity.this, LoginWebActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a login screen already in the task and removes the
        // activities above it, and finish then closes this screen.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(in);
        finish();
    }


}
