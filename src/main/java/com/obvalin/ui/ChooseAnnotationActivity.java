/*
 * Lets the user pick a marker color and a marker shape, previews the asset image for that pair,
 * and reports the pair on confirm. Two fragments share one container and the radio group toggles
 * which one shows. The fragments report picks by local broadcast; the receiver stores them in
 * color and style and redraws the preview each time. The receiver is registered in onCreate and
 * removed in onDestroy, and the confirm click sends the stored pair before finishing.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvalin.R;
import com.obvalin.ui.fragment.ChooseColorFragment_;
import com.obvalin.ui.fragment.ChooseStyleFragment_;

import java.io.IOException;
import java.io.InputStream;

/**
 * 标注样式：在颜色和形状两页里选择，预览选中的图标；确定后以 "CHOOSE_STYLE" 广播
 * 把形状文件名（CHOOSE_STYLE）和颜色（CHOOSE_COLOR，如 "#f86767"）发给添加或编辑标注页。
 */
public class ChooseAnnotationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back, iv_preview;
    private TextView tv_title, tv_sure;
    private RadioGroup rg_choose;
    private ChooseColorFragment_ chooseColorFragment;
    private ChooseStyleFragment_ chooseStyleFragment;
    private BroadcastReceiver receiver;
    //与标注页的默认样式相同
    private String color = "#f86767";
    /**
     * Default shape file name; with the default color, the first preview loads the asset
     * "f86767-l-null.png".
     */
    private String style = "null.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_annotation);
        // initView must run first, because showPreview writes into iv_preview, which is only
        // looked up there.
        initView();
        initReceiver();
        // Draws the defaults at once, so the preview is filled before any fragment broadcast
        // arrives.
        showPreview();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_preview = findViewById(R.id.iv_preview);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        rg_choose = findViewById(R.id.rg_choose);

        tv_title.setText("标注样式");
        tv_sure.setText("确定");
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        chooseColorFragment = new ChooseColorFragment_();
        chooseStyleFragment = new ChooseStyleFragment_();
        // Both fragments are added to the same container and kept alive, with the shape page
        // hidden, so switching tabs only shows or hides them and neither is rebuilt.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, chooseColorFragment)
                .add(R.id.fl_content, chooseStyleFragment)
                .hide(chooseStyleFragment)
                .commit();
        // This is checked before the listener is attached, so the initial selection starts no
        // extra transaction.
        rg_choose.check(R.id.rb_color);
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_color) {
                    getSupportFragmentManager().beginTransaction()
                            .show(chooseColorFragment).hide(chooseStyleFragment).commit();
                } else {
                    // Any checked id other than the color button shows the shape page.
                    getSupportFragmentManager().beginTransaction()
                            .show(chooseStyleFragment).hide(chooseColorFragment).commit();
                }
            }
        });
    }

    /**
     * 两个 Fragment 以本地广播发出选中的颜色和形状
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPDATE_ICON_COLOR");
        filter.addAction("UPDATE_ICON_STYLE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the extra that matches the action is read ("color" or "shape"); the other
                // field keeps its last value.
                if ("UPDATE_ICON_COLOR".equals(intent.getAction())) {
                    color = intent.getStringExtra("color");
                } else if ("UPDATE_ICON_STYLE".equals(intent.getAction())) {
                    style = intent.getStringExtra("shape");
                }
                // Runs after either action, so the preview always pairs the latest color with the
                // latest shape.
                showPreview();
            }
        };
        // LocalBroadcastManager delivers only intents sent through it inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * 预览图与标注页取图的方式相同：assets 中的 "颜色（去掉#）-l-形状"
     */
    private void showPreview() {
        // Drops the leading '#': color "#f86767" with style "null.png" gives the asset path
        // "f86767-l-null.png".
        String path = color.substring(1) + "-l-" + style;
        // try-with-resources closes the asset stream whether or not decoding succeeds.
        try (InputStream in = getAssets().open(path)) {
            iv_preview.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset is only logged, and the preview keeps the image it already showed.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                intent.setAction("CHOOSE_STYLE");
                intent.putExtra("CHOOSE_STYLE", style);
                intent.putExtra("CHOOSE_COLOR", color);
                // Sent with the context's sendBroadcast, not LocalBroadcastManager, so it reaches
                // receivers registered through a Context for "CHOOSE_STYLE" and not ones
                // registered only locally.
                sendBroadcast(intent);
                // The choice leaves only by broadcast; no setResult is used before finishing.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops picks from reaching a destroyed activity and
        // drops the manager's reference to the receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
