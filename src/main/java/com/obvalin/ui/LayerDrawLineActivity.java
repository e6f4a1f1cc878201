/*
 * Lets the user edit one line layer's stroke weight, color and opacity while previewing it on a
 * Baidu map. init looks up the Layer named by the "layer_id" extra, copies its uniform config into
 * strokeWeight, strokeColor and strokeOpacity, and sets the seek bars and color swatch from them.
 * The seek bars and the color returned by ColorActivity each overwrite one field and pass all
 * three to the presenter's setLineStyle for a live preview. Confirming posts the values through
 * the presenter and saves them with SPUtils, and setSuccess returns to BaseMapActivity.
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
import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.uipresenter.LayerLineDrawPress;
import com.obvalin.uiview.LayerLineDrawView;
import com.obvalin.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 图层线段样式
 */
public class LayerDrawLineActivity extends BaseActivity implements LayerLineDrawView,SeekBar.OnSeekBarChangeListener,View.OnClickListener {
    private TextView tv_letf;
    TextView tv_title;
    TextView tv_sure;
    SeekBar sb_opacity,sb_width;
    TextView tv_opacity,tv_width;
    CircleImageView iv_color;
    private RelativeLayout rl_color;
    MapView mapview;
    private BaiduMap baiduMap;

    private LayerLineDrawPress lineDrawPress;
    private Layer linLayer;
    private String layerId = "";
    /**
     * Current style: init replaces these initializers with the layer's config, and every preview
     * and the final post read all three fields together.
     */
    private int strokeWeight = 4;
    private String strokeColor = "#1087bf";
    private float strokeOpacity = 0.8f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_line_draw);
        lineDrawPress = new LayerLineDrawPress(this);
        init();
    }
    //初始化UI
    public void init(){
        mapview = (MapView) findViewById(R.id.mapview);
        baiduMap = mapview.getMap();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView)findViewById(R.id.tv_sure);
        mapview = (MapView) findViewById(R.id.mapview);
        iv_color = (CircleImageView)findViewById(R.id.iv_color);
        sb_opacity = (SeekBar)findViewById(R.id.sb_opacity);
        tv_opacity = (TextView)findViewById(R.id.tv_opacity);
        sb_width = (SeekBar)findViewById(R.id.sb_width);
        tv_width = (TextView)findViewById(R.id.tv_width);
        tv_letf = (TextView)findViewById(R.id.tv_letf);
        rl_color = (RelativeLayout)findViewById(R.id.rl_color);
        // Width progress 0..9 maps to weights 1..10, and opacity progress 0..10 maps to opacity
        // 1.0 down to 0.0.
        sb_width.setMax(9);
        sb_opacity.setMax(10);
        // Listeners are attached before the setProgress calls below, so restoring stored values
        // runs onProgressChanged and previews them, though only when a progress value actually
        // changes.
        sb_opacity.setOnSeekBarChangeListener(this);
        sb_width.setOnSeekBarChangeListener(this);

        //获取线图层
        layerId = getIntent().getStringExtra("layer_id");
        linLayer = getByKeySingle("id", layerId, Layer.class);
        //获取样式
        strokeWeight = Integer.valueOf(linLayer.getUniform_config().getStroke_weight());
        strokeColor = linLayer.getUniform_config().getStroke_color();
        strokeOpacity = Float.valueOf(linLayer.getUniform_config().getStroke_opacity());
        // Runs before the seek bars are set, so the setLineStyle calls they trigger come after it
        // and see all three loaded fields.
        lineDrawPress.showLine(baiduMap);
        sb_width.setProgress(Integer.valueOf(strokeWeight)-1);
        // The value is rounded to the nearest tenth. An opacity of 0.5 gives progress 5.
        sb_opacity.setProgress(Math.round((1.0f-Float.valueOf(strokeOpacity))*10));
        iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));

        tv_letf.setOnClickListener(this);
        rl_color.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_letf:
                finish();
                break;
            case R.id.rl_color:
                Intent intent = new Intent();
                intent.setClass(LayerDrawLineActivity.this,ColorActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_sure:
                // Sends weight, color and opacity as strings such as "4", "#1087bf", "0.8";
                // setLineStyle takes the same values in the order opacity, color, weight.
                lineDrawPress.posLineLayerStyle(layerId,strokeWeight+"",strokeColor,strokeOpacity+"");
                // Stored as "opacity,color,weight", e.g. "0.8,#1087bf,4".
                SPUtils.put("LINESTYLE",strokeOpacity+","+strokeColor+","+strokeWeight);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()){
            case R.id.sb_width:
                tv_width.setText(progress+1+"");
                strokeWeight = progress+1;
                lineDrawPress.setLineStyle(strokeOpacity+"",strokeColor,strokeWeight+"");
                break;

            case R.id.sb_opacity:
                // The label shows progress times ten while opacity is its complement: progress 2
                // shows "20%" and sets opacity 0.8.
                tv_opacity.setText(progress*10+"%");
                strokeOpacity = 1.0f-(float)progress/10f;
                lineDrawPress.setLineStyle(strokeOpacity+"",strokeColor,strokeWeight+"");
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The color picker answers with resultCode 100 and the color string in "COLOR"; the new
        // color is only previewed until the user confirms.
        if (resultCode == 100) {
            strokeColor = data.getStringExtra("COLOR");
            iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
            lineDrawPress.setLineStyle(strokeOpacity+"",strokeColor,strokeWeight+"");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Baidu MapView has to be told of the activity's pause, resume and destroy, so these
        // overrides forward them.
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
        lineDrawPress.onUnsubscribe();
    }

    /**
     * 设置成功调取
     */
    @Override
    public void setSuccess() {
        Intent intent = new Intent();
        intent.setClass(LayerDrawLineActivity.this,BaseMapActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing BaseMapActivity,
        // this one included, and hands that instance the intent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
