/*
 * Shows the label styles in a two-column grid, preselects the style given by the TAG_TYPE extra,
 * and returns the picked position to the caller. Picking a style writes TAG_TYPE into the
 * launching intent and finishes with result code 100. Leaving with back returns no result.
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
import com.obvalin.adapter.TagStyleAdpter;
import com.obvalin.cusui.GridSpacingItemDecoration;
import com.obvalin.uiview.LayerTagStyleView;
import com.obvalin.util.Util;

public class LayerTagStyleActivity extends BaseActivity implements View.OnClickListener, LayerTagStyleView {
    private ImageView iv_back;
    private TextView tv_title;
    private RecyclerView rc_style;
    private TagStyleAdpter tagStyleAdpter;
    Intent intent;
    private int tagStylePosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_tag_style);
        initView();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        rc_style = findViewById(R.id.rc_style);
        rc_style.setLayoutManager(new GridLayoutManager(this, 2));
        rc_style.addItemDecoration(new GridSpacingItemDecoration(2, 24, true));

        tagStyleAdpter = new TagStyleAdpter(this);
        rc_style.setAdapter(tagStyleAdpter);

        tv_title.setText("标签样式");
        iv_back.setOnClickListener(this);
        intent = getIntent();
        if (intent.hasExtra("TAG_TYPE")) {
            int type = intent.getIntExtra("TAG_TYPE", 0);
            tagStylePosition = type;
        }
        // The preselected style defaults to 0 when the caller sends no TAG_TYPE.
        tagStyleAdpter.setPositionCheck(tagStylePosition);

    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void choiceStyle(int position) {
        tagStylePosition = position;
        // Reuses the launching intent as the result data. Code 100 is the value LayerTagActivity
        // checks for.
        intent.putExtra("TAG_TYPE", tagStylePosition);
        setResult(100, intent);
        finish();
    }
}
