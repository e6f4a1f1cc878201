/*
 * Builds the picker screen directly, without view injection. It reads the image list from the
 * launching intent, feeds it to ImageGridAdapter and waits for a click. Every click it handles
 * ends the activity. The confirm button also starts the person editor with the path of the first
 * selected item.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.adapter.ImageGridAdapter;
import com.obvalin.bean.ImageItem;
import com.obvalin.service.impl.ImageService;

import java.util.ArrayList;

/**
 * 选择头像: 显示 ChangeHeaderOfGroupActivity 传来的 EXTRA_IMAGE_LIST, 选中一张后点"确定"
 * 以 HEADER_PATH 交回 EditPersonActivity_ (onNewIntent)。
 */
public class ChangeHeaderOfPicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same list the adapter shows, so selection flags set in the grid are read here on
     * confirm.
     */
    private ArrayList<ImageItem> dataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pic_group);
        // Null if the launching intent carries no such extra.
        dataList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("EXTRA_IMAGE_LIST");
        ImageService.getInstance().release();
        ((TextView) findViewById(R.id.tv_title)).setText("选择头像");
        ((GridView) findViewById(R.id.gridview)).setAdapter(new ImageGridAdapter(this, dataList, new Handler(), 1));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            // Example: with three items where the second and third are selected, only the second
            // item's path is sent, because the loop breaks.
            for (ImageItem item : dataList) {
                if (item.isSelected()) {
                    Intent intent = new Intent(this, EditPersonActivity_.class);
                    // CLEAR_TOP with SINGLE_TOP brings back a running editor rather than stacking
                    // a new one on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("HEADER_PATH", item.imagePath);
                    startActivity(intent);
                    break;
                }
            }
        }
        // Runs for the back icon and for confirm, even when nothing was selected, so the screen
        // can close without sending a path.
        finish();
    }
}
