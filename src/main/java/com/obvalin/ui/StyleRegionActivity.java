/*
 * Lets the user edit the fill and stroke style of a map region and previews it live on a Baidu
 * map. The starting style comes from hard-coded defaults, then a saved comma-separated preference,
 * then values passed in the launching intent, each overriding the one before. The colour rows open
 * a picker activity for a result, and the three seek bars recompute opacity and weight; every
 * change is forwarded to the presenter with all five style values. Confirming returns the five
 * values as extras on the result intent and saves them as the new preference string.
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
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.uipresenter.RegionStylePress;
import com.obvalin.uiview.RegionStyleView;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StyleRegionActivity extends BaseActivity implements RegionStyleView, View.OnClickListener, SeekBar.OnSeekBarChangeListener, BaiduMap.OnMapLoadedCallback {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_sure;
    private MapView mapview;
    private BaiduMap baiduMap;
    private RelativeLayout rl_fillcolor;
    private CircleImageView iv_fillcolor;
    private RelativeLayout rl_strokecolor;
    private CircleImageView iv_strokecolor;
    private SeekBar sb_fillopacity;
    private TextView tv_fillopacity;
    private SeekBar sb_strokeopacity;
    private TextView tv_strokeopacity;
    private SeekBar sb_strokeweight;
    private TextView tv_rstrokeweight;
    /**
     * Defaults used when neither the saved preference nor the intent supplies a style; colours are
     * strings given to Color.parseColor, opacities run from 0 to 1, and weight runs from 1 to 10.
     */
    private String region_fill_color = "#ff0000";
    private float region_fill_opacity = 0.2f;
    private String region_stroke_color = "#ff0000";
    private float region_stroke_opacity = 0.8f;
    private int region_stroke_weight = 1;
    /**
     * Region vertices, replaced in initData by the list passed under "LATLNGS" and drawn once the
     * map has loaded.
     */
    private ArrayList<LatLng> latLngs = new ArrayList<>();
    private RegionStylePress regionStylePress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        regionStylePress = new RegionStylePress(this);
        initView();
        initData();
    }

    public void initView(){
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        mapview = findViewById(R.id.mapview);
        baiduMap = mapview.getMap();
        rl_fillcolor = findViewById(R.id.rl_fillcolor);
        iv_fillcolor = findViewById(R.id.iv_fillcolor);
        rl_strokecolor = findViewById(R.id.rl_strokecolor);
        iv_strokecolor = findViewById(R.id.iv_strokecolor);
        sb_fillopacity = findViewById(R.id.sb_fillopacity);
        tv_fillopacity = findViewById(R.id.tv_fillopacity);
        sb_strokeopacity = findViewById(R.id.sb_strokeopacity);
        tv_strokeopacity = findViewById(R.id.tv_strokeopacity);
        sb_strokeweight = findViewById(R.id.sb_strokeweight);
        tv_rstrokeweight = findViewById(R.id.tv_rstrokeweight);
        tv_title.setText(getString(R.string.style_set));
        baiduMap.setOnMapLoadedCallback(this);
        // Ten steps give opacity in tenths: progress p maps to opacity 1 - p/10, so the bar and
        // its percent label measure transparency rather than opacity.
        sb_fillopacity.setMax(10);
        sb_strokeopacity.setMax(10);
        // Nine steps plus the +1 offset applied in onProgressChanged give stroke weights from 1 to
        // 10.
        sb_strokeweight.setMax(9);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rl_fillcolor.setOnClickListener(this);
        rl_strokecolor.setOnClickListener(this);
        sb_fillopacity.setOnSeekBarChangeListener(this);
        sb_strokeopacity.setOnSeekBarChangeListener(this);
        sb_strokeweight.setOnSeekBarChangeListener(this);
    }

    public void initData(){
        Intent intent = getIntent();
        // Requires the launching intent to carry extras with an ArrayList of LatLng under
        // "LATLNGS".
        latLngs = (ArrayList<LatLng>) intent.getExtras().get("LATLNGS");
        String style = (String) SPUtils.get("REGIONSTYLE", "");
        if (style != null && !style.equals("")){
            // The saved string holds five fields in this order: fill colour, fill opacity, stroke
            // colour, stroke opacity and weight, matching the string written on confirm, e.g.
            // "#ff0000,0.2,#ff0000,0.8,1".
            String[] globalstyle = style.split(",");
            region_fill_color = globalstyle[0];
            region_fill_opacity = Float.valueOf(globalstyle[1]);
            region_stroke_color = globalstyle[2];
            region_stroke_opacity = Float.valueOf(globalstyle[3]);
            region_stroke_weight = Integer.valueOf(globalstyle[4]);
        }
        // Intent values win over the saved preference; the fill colour key stands for all five,
        // and the opacities are read as Float and the weight as Integer, which is how the confirm
        // branch stores them.
        if (intent.hasExtra("REGION_FILL_CINTENT")){
            region_fill_color = (String) intent.getExtras().get("REGION_FILL_CINTENT");
            region_fill_opacity = (float) intent.getExtras().get("REGION_FILL_OINTENT");
            region_stroke_color = (String) intent.getExtras().get("REGION_STROKE_CINTENT");
            region_stroke_opacity = (float) intent.getExtras().get("REGION_STROKE_OINTENT");
            region_stroke_weight = (int) intent.getExtras().get("REGION_STROKE_WINTENT");
        }
        iv_fillcolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_fill_color)));
        // Inverse of onProgressChanged: opacity 0.5 gives progress 10 - 5 = 5, shown as "50%".
        sb_fillopacity.setProgress((int) (10-region_fill_opacity*10));
        iv_strokecolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_stroke_color)));
        sb_strokeopacity.setProgress((int) (10-region_stroke_opacity*10));
        // progress is weight - 1, see onProgressChanged
        sb_strokeweight.setProgress(region_stroke_weight-1);
        MapUtil.initMapview(mapview);
        MapUtil.setUnUsing(mapview,false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_fillcolor:
                Intent fillcolorin = new Intent();
                fillcolorin.setClass(this, ColorActivity.class);
                // Request code 100 marks the fill colour pick and 200 the stroke pick;
                // onActivityResult uses the code to decide which colour to replace.
                startActivityForResult(fillcolorin,100);
                break;
            case R.id.rl_strokecolor:
                Intent strokecolorin = new Intent();
                strokecolorin.setClass(this, ColorActivity.class);
                startActivityForResult(strokecolorin,200);
                break;
            case R.id.tv_sure:
                // Reuses the launching intent, so its LATLNGS extra goes back with the style; the
                // five keys are the same ones initData reads, so passing this intent back in
                // restores the style.
                Intent intent = getIntent();
                intent.putExtra("REGION_FILL_CINTENT",region_fill_color);
                intent.putExtra("REGION_FILL_OINTENT",region_fill_opacity);
                intent.putExtra("REGION_STROKE_CINTENT",region_stroke_color);
                intent.putExtra("REGION_STROKE_OINTENT",region_stroke_opacity);
                intent.putExtra("REGION_STROKE_WINTENT",region_stroke_weight);
                // Result code 200 tells the caller the style was confirmed; the preference is
                // written in the field order initData splits on, so changing one side requires
                // changing the other.
                setResult(200,intent);
                // 设置本地保存
                SPUtils.put("REGIONSTYLE",region_fill_color+","+region_fill_opacity+","+region_stroke_color+","+region_stroke_opacity+","+region_stroke_weight);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            // Only the picker's result code 100 with data is accepted; any other result leaves the
            // colour unchanged.
            if (requestCode == 100 && resultCode == 100){
                region_fill_color = data.getStringExtra("COLOR");
                iv_fillcolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_fill_color)));
                regionStylePress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
            }else if (requestCode == 200 && resultCode == 100){
                region_stroke_color = data.getStringExtra("COLOR");
                iv_strokecolor.setImageDrawable(new ColorDrawable(Color.parseColor(region_stroke_color)));
                regionStylePress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()){
            case R.id.sb_fillopacity:
                // Example: progress 3 shows "30%" and sets opacity 1.0 - 0.3 = 0.7.
                tv_fillopacity.setText(i*10+"%");
                region_fill_opacity = 1.0f-((float) i/10);
                regionStylePress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
                break;
            case R.id.sb_strokeopacity:
                tv_strokeopacity.setText(i*10+"%");
                region_stroke_opacity = 1.0f-((float) i/10);
                regionStylePress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
                break;
            case R.id.sb_strokeweight:
                // Progress 0 to 9 becomes weight 1 to 10.
                region_stroke_weight = i+1;
                tv_rstrokeweight.setText(""+region_stroke_weight);
                regionStylePress.setPolygonStyle(region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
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
    protected void onDestroy() {
        super.onDestroy();
        // Forwards the destroy to the MapView so it can release its resources; onResume and
        // onPause below forward the other lifecycle steps in the same way.
        mapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onMapLoaded() {
        // The region is drawn only after the map finishes loading, using whatever style initData
        // settled on; later edits go through setPolygonStyle.
        regionStylePress.drawRegion(baiduMap,latLngs,region_fill_color,region_fill_opacity,region_stroke_color,region_stroke_opacity,region_stroke_weight);
    }
}
