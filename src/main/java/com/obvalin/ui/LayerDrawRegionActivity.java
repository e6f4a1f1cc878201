/*
 * Lets the user edit a polygon layer's fill color and opacity plus its stroke color, opacity and
 * weight, previewing the polygon on a Baidu map. init draws the preview, looks up the Layer named
 * by the "layer_id" extra, and loads its uniform config into five style fields that set the seek
 * bars, swatches and labels. Each seek bar, and each color returned by ColorActivity, replaces one
 * field and hands all five to the presenter's setPolygonStyle. Confirming posts the five values
 * through the presenter and saves them with SPUtils, and setSuccess, the view callback, returns to
 * BaseMapActivity.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.obvalin.R;
import com.obvalin.bean.Layer;
import com.obvalin.uipresenter.LayerRegionDrawPress;
import com.obvalin.uiview.LayerRegionDrawView;
import com.obvalin.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 图层面样式
 */
public class LayerDrawRegionActivity extends BaseActivity implements LayerRegionDrawView,SeekBar.OnSeekBarChangeListener,View.OnClickListener{
    CircleImageView iv_fillcolor,iv_strokecolor;
    SeekBar sb_fillopacity,sb_strokeopacity,sb_strokeweight;
    TextView tv_fillopacity,tv_strokeopacity,tv_rstrokeweight;
    TextView tv_title,tv_sure;
    private RelativeLayout rl_fillcolor,rl_strokecolor;
    MapView mapView;
    private BaiduMap baiduMap;
    ImageView iv_back;
    private LayerRegionDrawPress layerRegionDrawPress;
    private Layer regionLayer;
    /**
     * Kept for the post on confirm; set from the "layer_id" extra in init.
     */
    private String layerId = "";
    private String region_fill_color = "#ff0000";
    private float region_fill_opacity = 0.2f;
    private String region_stroke_color = "#ff0000";
    private float region_stroke_opacity = 0.8f;
    private int region_stroke_weight = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        layerRegionDrawPress = new LayerRegionDrawPress(this);
        init();
    }
    /**
     * UI 初始化
     */
    public void init(){
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView)findViewById(R.id.tv_sure);
        mapView = (MapView) findViewById(R.id.mapview);
        iv_fillcolor = (CircleImageView)findViewById(R.id.iv_fillcolor);
        sb_fillopacity = (SeekBar)findViewById(R.id.sb_fillopacity);
        tv_fillopacity = (TextView)findViewById(R.id.tv_fillopacity);

        iv_strokecolor = (CircleImageView)findViewById(R.id.iv_strokecolor);
        sb_strokeopacity = (SeekBar)findViewById(R.id.sb_strokeopacity);
        tv_strokeopacity = (TextView)findViewById(R.id.tv_strokeopacity);
        sb_strokeweight = (SeekBar)findViewById(R.id.sb_strokeweight);
        tv_rstrokeweight = (TextView)findViewById(R.id.tv_rstrokeweight);

        rl_fillcolor = (RelativeLayout)findViewById(R.id.rl_fillcolor);
        rl_strokecolor = (RelativeLayout)findViewById(R.id.rl_strokecolor);


        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rl_fillcolor.setOnClickListener(this);
        rl_strokecolor.setOnClickListener(this);

        baiduMap = mapView.getMap();
        // Opacity bars run 0..10, meaning opacity 1.0 down to 0.0, and the weight bar runs 0..9,
        // meaning weights 1..10.
        sb_fillopacity.setMax(10);
        sb_strokeopacity.setMax(10);
        sb_strokeweight.setMax(9);
        //拖拽监听
        sb_fillopacity.setOnSeekBarChangeListener(this);
        sb_strokeopacity.setOnSeekBarChangeListener(this);
        sb_strokeweight.setOnSeekBarChangeListener(this);

        //获取样式
        layerId = getIntent().getStringExtra("layer_id");
        // The five style fields below are read from this layer's uniform config.
        regionLayer = getByKeySingle("id",layerId, Layer.class);

        //画面
        layerRegionDrawPress.drawRegion(baiduMap, region_fill_color, region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);


        // The preview was drawn with the field defaults. These lines replace the defaults with the
        // layer's stored config, then push the stored values to the polygon and the labels.
        // Non-numeric opacity or weight strings throw NumberFormatException.
        region_fill_color = regionLayer.getUniform_config().getFill_color();
        region_fill_opacity = Float.valueOf(regionLayer.getUniform_config().getFill_opacity());
        region_stroke_color=regionLayer.getUniform_config().getStroke_color();
        region_stroke_opacity= Float.valueOf(regionLayer.getUniform_config().getStroke_opacity());
        region_stroke_weight=Integer.valueOf(regionLayer.getUniform_config().getStroke_weight());

        iv_fillcolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_fill_color)));
        // Float math truncated by the cast: a stored fill opacity of 0.2 gives 10 - 2.0 = 8, so
        // progress 8 and a label of "80%".
        sb_fillopacity.setProgress( (int)(10-region_fill_opacity*10));
        iv_strokecolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_stroke_color)));
        sb_strokeopacity.setProgress((int)(10-region_stroke_opacity*10));
        // progress is weight - 1, matching onProgressChanged
        sb_strokeweight.setProgress(region_stroke_weight-1);
        // setProgress only calls the listener when the value changes, so a stored progress of 0,
        // already the bar's value, would leave the labels unset; writing them here covers that
        // case.
        tv_fillopacity.setText((sb_fillopacity.getProgress() * 10) + "%");
        tv_strokeopacity.setText((sb_strokeopacity.getProgress() * 10) + "%");
        tv_rstrokeweight.setText(""+ region_stroke_weight);
        // Applies the stored style even when none of the setProgress calls changed a value and so
        // none reached onProgressChanged.
        layerRegionDrawPress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);

    }

    @Override
    public void onClick(View v) {
        // Both color rows open the same ColorActivity; the request code tells their results apart,
        // 100 for fill and 200 for stroke.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_fillcolor:
                Intent intent = new Intent();
                intent.setClass(LayerDrawRegionActivity.this, ColorActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_strokecolor:
                Intent intent1 = new Intent();
                intent1.setClass(LayerDrawRegionActivity.this, ColorActivity.class);
                startActivityForResult(intent1, 200);
                break;
            case R.id.tv_sure:
                // Argument order is fill color, fill opacity, stroke weight, stroke color, stroke
                // opacity, which differs from setPolygonStyle's.
                layerRegionDrawPress.postRegionLayerStyle(layerId,region_fill_color,region_fill_opacity,region_stroke_weight,region_stroke_color,region_stroke_opacity);
                // Stored as fill color, fill opacity, stroke color, stroke opacity, stroke weight,
                // e.g. "#ff0000,0.2,#ff0000,0.8,1".
                SPUtils.put("REGIONSTYLE",region_fill_color+","+ region_fill_opacity+","+region_stroke_color+","+
                        region_stroke_opacity+","+region_stroke_weight);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives null data and changes nothing; otherwise
        // resultCode 100 carries the color in "COLOR", and the request code decides whether it
        // replaces the fill or the stroke color.
        if(data!=null){
            if (requestCode == 100&&resultCode ==100) {
                Intent intent = data;
                region_fill_color = intent.getStringExtra("COLOR");
                iv_fillcolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_fill_color)));
                layerRegionDrawPress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);

            }else if (requestCode == 200 && resultCode == 100) {
                region_stroke_color = data.getStringExtra("COLOR");
                iv_strokecolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_stroke_color)));
                layerRegionDrawPress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()){
            case R.id.sb_fillopacity:
                tv_fillopacity.setText(( progress * 10) + "%");
                // Opacity is the complement of the label: progress 3 shows "30%" and sets opacity
                // 0.7.
                region_fill_opacity = 1-(float)progress/10;
                layerRegionDrawPress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
                break;
            case R.id.sb_strokeopacity:
                tv_strokeopacity.setText(( progress * 10) + "%");
                region_stroke_opacity = 1-(float)progress/10;
                layerRegionDrawPress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);

                break;
            case R.id.sb_strokeweight:
                // Progress 0 gives weight 1 and progress 9 gives weight 10.
                region_stroke_weight = progress+1;
                tv_rstrokeweight.setText(""+ region_stroke_weight);
                layerRegionDrawPress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);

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
    protected void onPause() {
        // The Baidu MapView needs the activity's pause, resume and destroy passed on, so these
        // overrides forward them.
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The presenter's onUnsubscribe runs after the map view is destroyed, as the last step of
        // teardown.
        layerRegionDrawPress.onUnsubscribe();
    }

    @Override
    public void setSuccess() {
        Intent intent = new Intent();
        intent.setClass(LayerDrawRegionActivity.this, BaseMapActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing BaseMapActivity,
        // this screen included, and delivers the intent to that instance instead of creating a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
