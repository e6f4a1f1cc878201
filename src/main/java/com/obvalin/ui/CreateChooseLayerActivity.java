/*
 * Shows a screen where the user picks which kind of layer to create (marker, line or region), and
 * forwards the "mid" value it was started with to the matching creation screen. initView wires the
 * back icon and the three rows to onClick, initData reads the extra, and each row click starts a
 * new activity without finishing this one, so returning from a creation screen lands back here.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;

public class CreateChooseLayerActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private RelativeLayout rl_marker, rl_line, rl_region;
    /**
     * Holds the value forwarded to the creation screens; it stays "" when the launching intent
     * carries no "mid" extra.
     */
    private String mid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_choose_layer);
        initView();
        initData();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        rl_marker = findViewById(R.id.rl_marker);
        rl_line = findViewById(R.id.rl_line);
        rl_region = findViewById(R.id.rl_region);
        tv_title.setText(getString(R.string.create_newlayer));
        iv_back.setOnClickListener(this);
        rl_marker.setOnClickListener(this);
        rl_line.setOnClickListener(this);
        rl_region.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        // Guarded with hasExtra so a missing extra leaves mid as "" instead of null, which keeps
        // the forwarded extra non-null.
        if (intent.hasExtra("mid")) {
            mid = intent.getStringExtra("mid");
        }
    }

    @Override
    public void onClick(android.view.View v) {
        // Each row branch builds its own intent with the same "mid" extra and differs only in the
        // target class; the back icon simply finishes.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_marker:
                intent = new Intent();
                intent.putExtra("mid", mid);
                intent.setClass(CreateChooseLayerActivity.this, CreateMarkerLayerActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_line:
                intent = new Intent();
                intent.putExtra("mid", mid);
                intent.setClass(CreateChooseLayerActivity.this, CreateLineLayerActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_region:
                intent = new Intent();
                intent.putExtra("mid", mid);
                intent.setClass(CreateChooseLayerActivity.this, CreateRegionLayerActivity.class);
                startActivity(intent);
                break;
        }
    }
}
