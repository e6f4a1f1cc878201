/*
 * Shows the service phone number and, when it is tapped, opens the dialer with it; the back view
 * closes the page.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;

/**
 * 联系我们：客服电话，点击拨号。
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 与地图列表、团队列表里“联系客服”拨的号码相同
     */
    private static final String SERVICE_PHONE = "01000000000";

    private ImageView iv_back;
    private TextView tv_title, tv_phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initView();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_phone = findViewById(R.id.tv_phone);
        tv_title.setText("联系我们");
        // The shown text and the dialed number come from the same constant, so they cannot differ.
        tv_phone.setText(SERVICE_PHONE);
        iv_back.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                //打开拨号盘，不直接拨出
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
                startActivity(intent);
                break;
        }
    }
}
