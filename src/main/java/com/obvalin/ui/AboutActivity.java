/*
 * Shows a title bar reading 关于我们 and the version name that the package manager reports for this
 * app. The back icon finishes the activity.
 */
package com.obvalin.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title, tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // initView has to run first, because initData writes into tv_version.
        initView();
        initData();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_version = findViewById(R.id.tv_version);
        tv_title.setText("关于我们");
        iv_back.setOnClickListener(this);
    }

    public void initData() {
        try {
            // Looks up the app's own package. If the lookup throws, the version view keeps the
            // text from its layout.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tv_version.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has this listener, so every other id falls through.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
