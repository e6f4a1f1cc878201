/*
 * Menu for collaboration management that forwards the map and team ids it was started with to one
 * of three member screens. The ids are read once in initData and default to empty strings, so the
 * target screens still receive values when the extras were missing.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;

/**
 * 协作管理
 */

public class CooperateManageActivity extends BaseActivity implements View.OnClickListener {

    ImageView iv_back;
    TextView tv_title;
    RelativeLayout rl_map_control;
    RelativeLayout rl_point_control;
    RelativeLayout rl_layer_control;

    /**
     * Set only when both MAPID and mid are present, so the two stay in step; orgId is read on its
     * own.
     */
    private String mapId = "";
    private String mid = "";
    private String orgId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate_manage);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_map_control = (RelativeLayout) findViewById(R.id.rl_map_control);
        rl_point_control = (RelativeLayout) findViewById(R.id.rl_point_control);
        rl_layer_control = (RelativeLayout) findViewById(R.id.rl_layer_control);
        tv_title.setText(getString(R.string.author_manage));
        iv_back.setOnClickListener(this);
        rl_map_control.setOnClickListener(this);
        rl_layer_control.setOnClickListener(this);
        rl_point_control.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("MAPID") && intent.hasExtra("mid")) {
            mapId = intent.getStringExtra("MAPID");
            mid = intent.getStringExtra("mid");
        }
        if (intent.hasExtra("TEAM_ID")) {
            orgId = intent.getStringExtra("TEAM_ID");
        }
    }

    @Override
    public void onClick(View view) {
        // A fresh intent is built on each click, and each case sets its target class and adds only
        // the extras that target is given.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.rl_map_control: {
                // Map member control receives the map id, mid and team id.
                intent.putExtra("MAPID", mapId);
                intent.putExtra("mid", mid);
                intent.putExtra("TEAM_ID", orgId);
                intent.setClass(this, MapMemberActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_layer_control: {
                // The layer list receives only mid.
                intent.putExtra("mid", mid);
                intent.setClass(this, MapMemberLayerListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_point_control: {
                // Point control is started with no extras.
                intent.setClass(this, MapMemberPointActivity.class);
                startActivity(intent);
                break;
            }
        }
    }
}
