/*
 * Shows the personal-center screen: the header shows the stored user's display name and avatar,
 * and four rows lead to other screens. onCreate builds the views and makes two presenter calls
 * once. onResume rereads the stored user and makes a third presenter call each time the screen
 * returns to view. Clicks are routed through one onClick switch that either finishes the activity
 * or starts another screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.uipresenter.UserPress;
import com.obvalin.uiview.UserView;
import com.obvalin.util.UserUtil;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *  个人中心
 */
public class UserActivity extends BaseActivity implements OnClickListener, UserView {

    /**
     * Back arrow in the shared title bar; tapping it finishes this activity.
     */
    private ImageView iv_back;
    private TextView tv_title;

    private RelativeLayout rl_base;
    private RelativeLayout rl_pwd;
    private RelativeLayout rl_product;
    private RelativeLayout rl_logout;

    private TextView tv_name;
    private CircleImageView iv_head;

    private UserPress userPress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Created before initView and initData because initData calls into it.
        userPress = new UserPress(this);

        initView();
        initData();
    }

    private void initView() {
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        rl_base = (RelativeLayout)findViewById(R.id.rl_base);
        rl_pwd = (RelativeLayout)findViewById(R.id.rl_pwd);
        rl_product = (RelativeLayout)findViewById(R.id.rl_product);
        rl_logout = (RelativeLayout)findViewById(R.id.rl_logout);
        tv_name = (TextView)findViewById(R.id.tv_name);
        iv_head = (CircleImageView)findViewById(R.id.iv_head);

        tv_title.setText("个人中心");

        iv_back.setOnClickListener(this);
        rl_pwd.setOnClickListener(this);
        rl_product.setOnClickListener(this);
        rl_logout.setOnClickListener(this);
        rl_base.setOnClickListener(this);
    }

    /**
     * Runs only once per creation, unlike the getZtUserInfo call in onResume, which repeats on
     * every return to this screen.
     */
    private void initData() {
        userPress.getUserInfo();
        userPress.getCompanyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rereading here, and not only in onCreate, means the name and avatar are refreshed from
        // UserUtil whenever the screen comes back into view, such as after returning from a screen
        // started below.
        setUserInfo();
        userPress.getZtUserInfo();
    }

    @Override
    public void setUserInfo() {
        // The display name falls back to the account name. For example, name "" with userName
        // "abc" shows "abc", while a non-empty name always wins. The avatar is only loaded when
        // its file name is non-empty; host H and avatar a.png give the URL H/a.png.
        User user = UserUtil.getUser(this);
        if (user.getName().equals("")) {
            tv_name.setText(user.getUserName());
        } else {
            tv_name.setText(user.getName());
        }

        if (!user.getAvatar().equals("")) {
            String url = user.getAvatarHost() + "/" + user.getAvatar();
            LoadImage.load(this, url, iv_head);
        }

    }

    @Override
    public void onClick(View v) {
        // One Intent serves every branch; the back branch never uses it.
        Intent intent = new Intent();
        switch(v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pwd:
                intent.setClass(UserActivity.this, UserPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_product:
                intent.setClass(UserActivity.this, UserProductActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_base:
                // The base-info and logout rows both open Webview0Activity with a fixed address
                // under the extra key "URL". The two addresses differ only in their last query
                // parameter.
                intent.putExtra("URL", "https://account.example/?redirectUrl=http.cn&proName=pb&operationType=personal-center");
                intent.setClass(UserActivity.this, Webview0Activity.class);
                startActivity(intent);
                break;
            case R.id.rl_logout:
                intent.putExtra("URL", "https://account.example/?redirectUrl=http.cn&proName=pb&operationType=cancell");
                intent.setClass(UserActivity.this, Webview0Activity.class);
                startActivity(intent);
                break;
        }

    }
}
