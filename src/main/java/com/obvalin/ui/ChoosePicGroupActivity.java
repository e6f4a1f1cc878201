/*
 * Shows the device's image albums as a grid and, when one is tapped, opens ChooseImageActivity
 * with that album's images and the pick limit. The limit comes from IMG_COUNT, defaults to 20 and
 * is only passed on. tv_sure is labelled cancel and closes the screen, and the back icon is
 * hidden.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.adapter.ImageBucketAdapter;
import com.obvalin.bean.ImageBucket;
import com.obvalin.util.AlbumUtil;
import com.obvalin.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 选择图片类别、选择本地
 */
public class ChoosePicGroupActivity extends BaseActivity implements View.OnClickListener {

    GridView gridview;
    ImageView iv_back;
    TextView tv_title;
    TextView tv_sure;

    ImageBucketAdapter adapter; // 自定义的适配器
    AlbumUtil albumUtil;
    List<ImageBucket> dataList;

    /**
     * Most images the next screen may pick; replaced by IMG_COUNT in initData.
     */
    int count = 20;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pic_group);
        initView();
        initData();
    }

    public void initView() {
        gridview = (GridView) findViewById(R.id.gridview);
        tv_sure = findViewById(R.id.tv_sure);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.album));
        tv_sure.setText(getString(R.string.cancle));
        iv_back.setVisibility(View.GONE);
        tv_sure.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        count = intent.getIntExtra("IMG_COUNT", 20);
        albumUtil = AlbumUtil.getInstance();
        // The singleton is initialised with this activity before its album list is read.
        albumUtil.init(this);
        dataList = albumUtil.getImagesBucketList(true);
        gridview = (GridView) findViewById(R.id.gridview);
        adapter = new ImageBucketAdapter(this, dataList);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChoosePicGroupActivity.this, ChooseImageActivity.class);
                // The album's image list is cast to Serializable so that it can travel as an
                // intent extra; this screen stays open underneath.
                intent.putExtra("EXTRA_IMAGE_LIST", (Serializable) dataList.get(position).imageList);
                intent.putExtra("IMG_COUNT", count);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_sure: {
                finish();
            }
        }
    }

}
