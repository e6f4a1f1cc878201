/*
 * A menu screen for monitoring alerts that opens either the alert message list or the alert
 * settings. initData reads the "mid" and "MAPID" extras once. mid goes on to the message list, and
 * both values go to the settings screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;

public class WarnActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout rl_message, rl_warnset;
    private ImageView iv_back;
    private TextView tv_title;
    private String mid = "", mapId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_message = (RelativeLayout) findViewById(R.id.rl_message);
        rl_warnset = (RelativeLayout) findViewById(R.id.rl_warnset);

        tv_title.setText("监控预警");

        iv_back.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        rl_warnset.setOnClickListener(this);
    }

    public void initData() {
        //接收数据
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, which replaces the empty-string
        // defaults, so the next screens then receive null.
        mid = intent.getStringExtra("mid");
        mapId = intent.getStringExtra("MAPID");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_message://预警消息
                //跳转到预警消息页面
                Intent intent = new Intent();
                intent.putExtra("mid", mid);
                intent.setClass(WarnActivity.this, WarnMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_warnset://预警设置
                //跳转到预警设置页面
                intent = new Intent();
                intent.putExtra("mid", mid);
                intent.putExtra("MAPID",mapId);
                intent.setClass(WarnActivity.this, WarnSetActivity.class);
                startActivity(intent);
                break;
        }
    }
}
