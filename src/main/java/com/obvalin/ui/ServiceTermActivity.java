/*
 * Shows the terms text from R.string.service_term under a fixed title and closes when the back
 * icon is tapped.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;

/**
 * 服务条款（注册页“服务条款”链接）。
 */
public class ServiceTermActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title, tv_content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_term);
        // Must follow setContentView, since the findViewById lookups need the layout in place.
        initView();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_title.setText("服务条款");
        tv_content.setText(R.string.service_term);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled; any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
