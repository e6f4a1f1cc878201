/*
 * Decides the first screen after launch: onCreate creates WelconePress and asks it for the server
 * settings, and the presenter then calls gotoNext. A stored user with a non-empty token is logged
 * in again through the presenter. Otherwise LoginWebActivity opens and this screen closes.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.uipresenter.WelconePress;
import com.obvalin.uiview.WelcomeView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.UserUtil;

/**
 * 启动页：先读取服务器配置，再按本地保存的 token 自动登录进入地图列表，没有 token 时进入网页登录。
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView {

    private WelconePress welconePress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        welconePress = new WelconePress(this);
        //读取配置，成功或失败都会回调 gotoNext
        welconePress.getHost_faye();
    }

    @Override
    public void gotoNext() {
        // The token is the one LoginWebPress saved with the user under "user".
        User user = UserUtil.getUser(this);
        if (user != null && !CheckUtil.isEmpty(user.getToken())) {
            //自动登录，成功后进入地图列表并关闭本页
            welconePress.getUserInfo(user.getToken());
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginWebActivity.class);
            startActivity(intent);
            // finish after starting the login page, so Back does not return to the launch screen.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter drop its subscriptions before the activity goes away.
        welconePress.onUnsubscribe();
        super.onDestroy();
    }
}
