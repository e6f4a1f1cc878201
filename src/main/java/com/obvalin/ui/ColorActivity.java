/*
 * Shows a five-column grid of colours and returns the one picked to the caller. ColorAdapter
 * receives this activity as its ColorView, and setColor sends the colour back and closes the
 * screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.ColorAdapter;
import com.obvalin.uiview.ColorView;
import com.obvalin.util.Util;

/**
 * 颜色选择
 */

public class ColorActivity extends BaseActivity implements ColorView, View.OnClickListener {

    private ImageView iv_back;
    private RecyclerView rc_color;
    private TextView tv_title;

    private ColorAdapter colorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        initView();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rc_color = (RecyclerView) findViewById(R.id.rc_color);
        colorAdapter = new ColorAdapter(this);
        rc_color.setLayoutManager(new GridLayoutManager(this, 5));
        rc_color.setAdapter(colorAdapter);
        tv_title.setText(getString(R.string.color));
        iv_back.setOnClickListener(this);
    }

    @Override
    public void setColor(String color) {
        // Reuses the launching intent, so the result carries the original extras plus COLOR.
        Intent intent = getIntent();
        intent.putExtra("COLOR",color);
        // Callers must check for result code 100 rather than RESULT_OK; leaving by the back icon
        // sets no result.
        setResult(100,intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }
}
