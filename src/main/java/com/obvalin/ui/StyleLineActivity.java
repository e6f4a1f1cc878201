/*
 * Lets the user choose a line's opacity, color and width while a Baidu map previews the line.
 * initData takes the points from the intent and the starting style from the saved "LINESTYLE"
 * preference, with intent extras taking precedence, and setData then moves the widgets to match.
 * Each slider change or color result updates the three style strings and passes them to
 * LineStylePress.setLineStyle. onMapLoaded draws the points and applies the style. Confirming
 * returns the launching intent with result code 200 and saves the style string for the next visit.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.uipresenter.LineStylePress;
import com.obvalin.uiview.LineStyleView;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 线条样式设置界面
 *
 */

public class StyleLineActivity extends BaseActivity implements LineStyleView, View.OnClickListener, SeekBar.OnSeekBarChangeListener, BaiduMap.OnMapLoadedCallback {

    private RelativeLayout rl_color;
    private SeekBar sb_width, sb_opacity;
    private TextView tv_letf, tv_title, tv_width, tv_sure, tv_opacity;
    private MapView mapview;
    private BaiduMap baiduMap;
    private LineStylePress lineStylePress;
    /**
     * Points of the previewed line; when the intent has no LINE_LATLNGS it stays an empty list, so
     * showLine gets an empty list rather than null.
     */
    private ArrayList<LatLng> latLngs = new ArrayList<>();

    // 样式参数
    private String strokeColor = "#1087bf";
    /**
     * Width is an integer string from "1" to "10", because setData parses it with Integer.valueOf
     * and the slider writes progress + 1; opacity is a decimal string between 0 and 1.
     */
    private String strokeWeight = "4";
    private String strokeOpacity = "0.8";
    private CircleImageView iv_color;

    // 重写onCreate方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_style);

        // Created before initData because setData's setProgress calls can fire onProgressChanged,
        // which calls the presenter straight away.
        lineStylePress = new LineStylePress(this);
        inivVIew();
        initData();

    }

    /**
     * 初始化视图
     */
    public void inivVIew() {
        tv_letf = (TextView) findViewById(R.id.tv_letf);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        mapview = (MapView) findViewById(R.id.mapview);
        baiduMap = mapview.getMap();

        rl_color = (RelativeLayout) findViewById(R.id.rl_color);
        iv_color = (CircleImageView) findViewById(R.id.iv_color);

        tv_width = (TextView) findViewById(R.id.tv_width);
        tv_opacity = (TextView) findViewById(R.id.tv_opacity);

        sb_width = (SeekBar) findViewById(R.id.sb_width);
        sb_opacity = (SeekBar) findViewById(R.id.sb_opacity);

        MapUtil.initMapview(mapview);
        MapUtil.setUnUsing(mapview, false);

        tv_title.setText(getString(R.string.style_set));

        // 设置seekbar支持最大值
        sb_width.setMax(9);
        // The width bar runs 0 to 9 and maps to widths 1 to 10; the opacity bar runs 0 to 10 in
        // tenths of transparency.
        sb_opacity.setMax(10);

        tv_letf.setOnClickListener(this);
        rl_color.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        sb_width.setOnSeekBarChangeListener(this);
        sb_opacity.setOnSeekBarChangeListener(this);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("LINE_LATLNGS")) {
            // Replaces the empty default list with the list passed in the extras, through an
            // unchecked cast.
            latLngs = (ArrayList<LatLng>) intent.getExtras().get("LINE_LATLNGS");

        }
        //从SP中取数据,
        String lineStyle = (String) SPUtils.get("LINESTYLE", "");
        // The saved string has the form "opacity,color,width", e.g. "0.8,#1087bf,4", the same
        // order written on confirm, so split[0..2] map to those fields.
        if (!lineStyle.equals("")) {
            // 透明度,颜色,宽度
            String[] split = lineStyle.split(",");
            strokeOpacity = split[0];
            strokeColor = split[1];
            strokeWeight = split[2];
        }
        // 传入的样式优先于保存的样式
        if (intent.hasExtra("LINE_OPACITY")) {
            //已经设定过颜色
            strokeOpacity = intent.getStringExtra("LINE_OPACITY");
            // Only LINE_OPACITY is tested, so a caller that sets it must also pass COLOR and
            // LINE_EIDTH, or the fields become null.
            strokeColor = intent.getStringExtra("COLOR");
            strokeWeight = intent.getStringExtra("LINE_EIDTH");
        }

        // 地图加载完成回调
        baiduMap.setOnMapLoadedCallback(this);
        // Runs after the map-loaded callback is registered; setProgress may fire
        // onProgressChanged, which rewrites the style strings from the bar positions and calls
        // setLineStyle before the line is drawn.
        setData(strokeOpacity, strokeColor, strokeWeight);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // A click is dropped whenever Util.isFastClick returns true.
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_letf:
                // 返回
                finish();
                break;
            case R.id.tv_sure:
                // 确定
                Intent intent = getIntent();
                intent.putExtra("LINE_OPACITY", strokeOpacity);
                intent.putExtra("COLOR", strokeColor);
                intent.putExtra("LINE_EIDTH", strokeWeight);
                setResult(200, intent);
                // Writes the same comma order that initData splits, so the next visit starts from
                // this choice.
                SPUtils.put("LINESTYLE", strokeOpacity + "," + strokeColor + "," + strokeWeight + "");
                finish();
                break;
            case R.id.rl_color:
                // 填充颜色
                Intent intent1 = new Intent();
                intent1.setClass(StyleLineActivity.this, ColorActivity.class);
                // ColorActivity's answer is read in onActivityResult, which branches on result
                // code 100.
                startActivityForResult(intent1, 100);
                break;
        }
    }

    /**
     * 处理颜色回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            strokeColor = data.getStringExtra("COLOR");
            // Color.parseColor needs a string such as "#1087bf"; the preview dot and then the
            // drawn line are updated.
            iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
            // 调用接口画线
            lineStylePress.setLineStyle(strokeOpacity, strokeColor, strokeWeight);
        }
    }

    /**
     * 各个滑动条的监听事件
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_width:
                // 调节线条的粗细监听事件
                tv_width.setText((progress + 1) + "");
                // The width is read back from the label, so strokeWeight always equals what is
                // shown: progress 3 gives "4".
                strokeWeight = tv_width.getText().toString();
                // 调用接口画线
                lineStylePress.setLineStyle(strokeOpacity, strokeColor, strokeWeight);
                break;
            // The bar shows transparency: progress 2 shows "20%" and sets strokeOpacity to about
            // 0.8, i.e. 1 minus progress / 10.
            case R.id.sb_opacity:
                // 调节线条的透明度监听事件
                tv_opacity.setText(progress * 10 + "%");

                // 原数值
                float opacity = (float) progress / (float) 10;
                // 传出值
                strokeOpacity = (1 - opacity) + "";
                // 调用接口画线
                lineStylePress.setLineStyle(strokeOpacity, strokeColor, strokeWeight);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 拖动结束之后的回调
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 地图加载完成之后的回调
     */
    @Override
    public void onMapLoaded() {
        // 初始化完成,调用方法
        lineStylePress.showLine(baiduMap, latLngs);
        // Applied after showLine so the drawn line takes the style as it is now, including changes
        // made while the map was loading.
        lineStylePress.setLineStyle(strokeOpacity, strokeColor, strokeWeight);
    }

    /**
     * 设置默认数据
     */
    @Override
    public void setData(String strokeOpacity, String strokeColor, String strokeWeight) {
        iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
        // Inverse of the slider mapping: width "4" becomes progress 3.
        sb_width.setProgress(Integer.valueOf(strokeWeight) - 1);
        // Math.round absorbs float error: "0.8" gives (1 − 0.8f) × 10 ≈ 1.9999999, which rounds to
        // progress 2.
        sb_opacity.setProgress(Math.round((1 - Float.valueOf(strokeOpacity)) * 10));
    }

    /**
     * 地图生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is told about pause, resume and destroy here, in step with the activity.
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }
}
