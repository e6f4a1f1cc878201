/*
 * Edits a map marker's icon style, either a named system icon with a color, an optional bubble and
 * a size (s, m or l), or one of the user's own images given by id and url. On start, getIconStyle
 * restores the last choice from the "MARKER_ICON_STYLE" preference. Icon choices arrive as
 * broadcasts, colors come from ColorActivity, and size comes from the step seek bar. Each
 * system-icon change goes through setMarkerShow, which saves the style string and reloads both
 * previews. Confirming returns the launching intent with result code 200, with extras for a system
 * icon or the Image placed in Session for an own icon.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.bean.Image;
import com.obvalin.common.URLS;
import com.obvalin.cusui.StepSeekBar;
import com.obvalin.uiview.StyleMarkerView;
import com.obvalin.util.MapUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图标样式设置界面
 *
 */

public class StyleMarkerActivity extends BaseActivity implements StyleMarkerView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private TextView tv_letf, tv_title, tv_sure, tv_ictag;
    private RelativeLayout rl_bubble, rl_icon, rl_color;
    public ToggleButton tbtn;
    public MapView mapview;
    public BaiduMap baiduMap;
    public View view1, view3;
    private CircleImageView iv_color;
    private ImageView iv_icon, iv_icon_guid;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Icon name placed into icon URLs; it starts as the literal string "null", not a null
     * reference.
     */
    private String imageName = "null";
    private String strokeColor = "#f86767";
    /**
     * One of "s", "m" or "l"; the slider position is the index into that order.
     */
    private String iconSize = "s";// 默认小图标

    private boolean haveBubble = true;
    /**
     * Picks the confirm path and which controls are visible: true for a named system icon, false
     * for the user's own image in imageChoose.
     */
    private boolean iconSystem = true; // 是否使用系统图标

    private Image imageChoose;
    String[] iconsNoBubble;
    /**
     * Icon names that may be shown without a bubble, filled from a resource array in initData.
     */
    ArrayList<String> iconNob = new ArrayList<>();
    // 大小控制
    RelativeLayout rl_size;
    View view4;
    StepSeekBar ssb_size;
    TextView tv_size_show;

    // 重写onCreate创建方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_marker);

        // Views must exist before initData, because getIconStyle sets the toggle, slider and image
        // views.
        initView();
        initData();
        broadCastReceiver();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        tv_letf = (TextView) findViewById(R.id.tv_letf);
        tv_title = (TextView) findViewById(R.id.tv_title);

        mapview = (MapView) findViewById(R.id.mapview);
        baiduMap = mapview.getMap();
        iv_icon_guid = (ImageView) findViewById(R.id.iv_icon_guid);

        tv_sure = (TextView) findViewById(R.id.tv_sure);
        rl_bubble = (RelativeLayout) findViewById(R.id.rl_bubble);
        rl_icon = (RelativeLayout) findViewById(R.id.rl_icon);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);

        rl_color = (RelativeLayout) findViewById(R.id.rl_color);
        iv_color = (CircleImageView) findViewById(R.id.iv_color);

        tbtn = (ToggleButton) findViewById(R.id.tbtn);
        view1 = findViewById(R.id.view1);
        view3 = findViewById(R.id.view3);
        tv_ictag = (TextView) findViewById(R.id.tv_ictag);
        rl_size = (RelativeLayout) findViewById(R.id.rl_size);
        view4 = findViewById(R.id.view4);
        ssb_size = (StepSeekBar) findViewById(R.id.ssb_size);
        tv_size_show = (TextView) findViewById(R.id.tv_size_show);


        // 初始化布局
        tv_title.setText(getString(R.string.style_set));
        MapUtil.initMapview(mapview);
        MapUtil.setUnUsing(mapview, false);

        // 点击监听事件
        tv_letf.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rl_icon.setOnClickListener(this);
        rl_color.setOnClickListener(this);
        tbtn.setOnCheckedChangeListener(this);

        // seekbar
        ssb_size.setMax(2);
        // Set before the listener is attached, so this initial value fires no onProgressChanged.
        ssb_size.setProgress(0);
        ssb_size.setOnSeekBarChangeListener(this);

    }

    /**
     * 初始化数据
     */
    public void initData() {
        // 可以不带气泡的图标名
        iconsNoBubble = getResources().getStringArray(R.array.icon_no_bubble);
        String[] split = iconsNoBubble;
        List<String> strings = Arrays.asList(split);
        // Copied into an ArrayList so that contains can be used on it in onCheckedChanged.
        iconNob = new ArrayList<>(strings);
        // Must exist before getIconStyle, which writes a saved id and url into it.
        imageChoose = new Image();
        Intent intent = getIntent();
        if (intent.hasExtra("LATLNG")) {
            LatLng latLng = (LatLng) intent.getExtras().get("LATLNG");
            // Centers the preview map on the point passed by the caller, when one is given.
            MapUtil.setCenter(baiduMap, latLng);
        }
        getIconStyle();
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_letf:
                // 返回
                finish();
                break;
            case R.id.rl_icon:
                // 选择图标
                Intent intent2 = new Intent();
                // Started without a result request; icon choices reach this screen only through
                // the broadcasts handled in broadCastReceiver.
                intent2.setClass(StyleMarkerActivity.this, IconListActivity.class);
                // The current bubble state is passed to the icon list.
                intent2.putExtra("ICON_BUBBLE", tbtn.isChecked());
                startActivity(intent2);
                break;
            case R.id.rl_color:
                // 图标颜色
                Intent intent1 = new Intent();
                intent1.setClass(StyleMarkerActivity.this, ColorActivity.class);
                startActivityForResult(intent1, 100);
                break;
            case R.id.tv_sure:
                // 确定
                Intent intent = getIntent();
                if (iconSystem) {
                    // 系统自带图标
                    intent.setAction("CHOOSE_ICON_SYSTEM");
                    intent.putExtra("CHOOSE_STYLE", imageName);
                    // The color is stripped of its "#" before it goes into CHOOSE_COLOR.
                    if (strokeColor.startsWith("#")) strokeColor = strokeColor.substring(1);
                    intent.putExtra("CHOOSE_COLOR", strokeColor);
                    // 加气泡
                    intent.putExtra("ICON_BUBBLE", haveBubble);
                    intent.putExtra("CHOOSE_SIZE", iconSize);
                } else {
                    // 自定义图标
                    intent.setAction("CHOOSE_MARKEREDIT_ICON");
                    Session session = Session.getSession();
                    session.put("IMAGE", imageChoose);
                }
                setResult(200, intent);
                finish();
                break;
        }
    }

    /**
     * 处理颜色回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on result code 100; the color returned under "COLOR" must be parseable by
        // Color.parseColor.
        if (resultCode == 100) {
            strokeColor = data.getStringExtra("COLOR");
            iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
            // 刷新图标显示
            setMarkerShow();
        }
    }

    /**
     * 图标选择回调
     */
    public void broadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An own-image choice reads the Image from Session and clears the session. It
                // loads the image into both previews, saves "id,url" as the style and hides the
                // system-only controls.
                if (intent.getAction().equals("CHOOSE_MARKER_MINEICON")) {
                    // 我的图标
                    iconSystem = false;// 使用的是自己的
                    Session session = Session.getSession();
                    imageChoose = (Image) session.get("IMAGE");
                    session.cleanUpSession();
                    LoadImage.load(StyleMarkerActivity.this, imageChoose.getUrl(), iv_icon_guid);
                    LoadImage.load(StyleMarkerActivity.this, imageChoose.getUrl(), iv_icon);
                    saveIconStyle(imageChoose.getId() + "," + imageChoose.getUrl());
                    controlUse(false);
                } else if (intent.getAction().equals("CHOOSE_MARKER_SYSTEMICON")) {
                    // 系统自带的
                    iconSystem = true;// 使用的是系统自带的
                    // A system choice only swaps the name; color, bubble and size are kept and
                    // setMarkerShow saves and redraws with them.
                    imageName = intent.getExtras().getString("IMAGE_NAME");
                    setMarkerShow();
                    controlUse(true);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CHOOSE_MARKER_MINEICON");
        intentFilter.addAction("CHOOSE_MARKER_SYSTEMICON");
        // Receives both icon-choice actions; onDestroy unregisters the receiver.
        registerAppReceiver(broadcastReceiver, intentFilter);
    }



    // 监听气泡的选择
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        haveBubble = isChecked;
        // When the bubble is switched off and the current name is not in the no-bubble list, the
        // name falls back to "embassy".
        if (!isChecked) {
            // 关闭的时候判断图标
            if (!iconNob.contains(imageName)) {
                imageName = "embassy";
            }
        }
        setMarkerShow();
    }

    // 刷新图标显示
    @Override
    public void setMarkerShow() {
        // The list-row icon is always loaded black and without a bubble, no matter which color or
        // bubble is chosen.
        String urlPre = URLS.GET_ICON("000000", imageName, false);
        LoadImage.loadSvg(StyleMarkerActivity.this, urlPre, iv_icon);

        // strokeColor is kept without "#" from here on; only the saved string gets it back.
        if (strokeColor.startsWith("#"))
            strokeColor = strokeColor.substring(1);
        // E.g. color "f86767", name "embassy", bubble on, size "m" saves "#f86767,embassy,true,m",
        // the four-part form that getIconStyle splits.
        saveIconStyle("#" + strokeColor + "," + imageName + "," + haveBubble + "," + iconSize);
        String url = URLS.GET_ICON(strokeColor, iconSize, imageName, haveBubble);
        // The loader is chosen by the extension of the colored URL, SVG or bitmap.
        if (url.endsWith(".svg")) {
            LoadImage.loadSvg(StyleMarkerActivity.this, url, iv_icon_guid);
        } else {
            LoadImage.load(StyleMarkerActivity.this, url, iv_icon_guid);
        }
    }

    /**
     * 界面显示设置
     * @param isPublic
     */
    @Override
    public void controlUse(boolean isPublic) {
        // The bubble, color and size rows and their dividers are shown only for system icons.
        if (isPublic) {
            tv_ictag.setText(getString(R.string.system_icon));
            rl_bubble.setVisibility(View.VISIBLE);
            rl_color.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            // 调整图标大小
            rl_size.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
        } else {
            tv_ictag.setText(getString(R.string.mine_icon));
            rl_bubble.setVisibility(View.GONE);
            rl_color.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            // 调整图标大小
            rl_size.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        }
    }

    /**
     * Both formats share one preference key; getIconStyle tells them apart by the ",true" or
     * ",false" field.
     */
    public void saveIconStyle(String iconStyle){
        // 格式:#colorvalue,iconname,bubbleInfo,iconSize 或 id,url
        SPUtils.put("MARKER_ICON_STYLE", iconStyle);
    }

    public void getIconStyle(){
        String iconStyle = (String) SPUtils.get("MARKER_ICON_STYLE", "");
        if(iconStyle.equals("")){
            // Shown when nothing has been saved yet; the other fields keep their defaults.
            String url = "/uploads/icons/default/f86767-l-null.png";
            LoadImage.load(StyleMarkerActivity.this, url , iv_icon_guid);
        }else{
            // No bubble flag means the saved string is the own-image form "id,url".
            if(!iconStyle.contains(",true") && !iconStyle.contains(",false")){
                // 使用我的图标
                iconSystem = false;// 使用的是自己的图标
                String[] o = iconStyle.split(",");
                String id = o[0];
                String url = o[1];
                imageChoose.setId(id);
                imageChoose.setUrl(url);
                LoadImage.load(StyleMarkerActivity.this, url, iv_icon_guid);
                LoadImage.load(StyleMarkerActivity.this, url, iv_icon);
                controlUse(false);
            }else{
                // 使用系统图标
                String[] split = iconStyle.split(",");
                strokeColor = split[0];
                imageName = split[1];
                haveBubble = Boolean.parseBoolean(split[2]);
                try {
                    // A three-part string throws here, and the exception is ignored, so iconSize
                    // keeps its default "s".
                    iconSize = split[3];
                }catch (Exception e){

                }
                // indexOf gives -1 for a size outside s, m and l. When the position changes, the
                // callback runs with fromUser false and resizes the preview without calling
                // setMarkerShow.
                ssb_size.setProgress(Arrays.asList("s", "m", "l").indexOf(iconSize));
                // setChecked fires onCheckedChanged only when the state changes, and that callback
                // calls setMarkerShow too.
                tbtn.setChecked(haveBubble);
                // The saved color carries "#", but it is added back when missing so that
                // Color.parseColor accepts it.
                if(!strokeColor.startsWith("#")) strokeColor = "#" + strokeColor;
                iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
                setMarkerShow();
            }
        }
    }

    /**
     * 地图生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregisterReceiver is ignored, so mapview.onDestroy still runs.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            //异常后不处理就行了.
        }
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

    /**
     * 为图标设置大小
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Sizes are raw pixel values 70, 90 and 130 for s, m and l. Only the large preview is
        // resized. A change made by the user calls setMarkerShow, so the new iconSize reaches the
        // URL and saved style at once.
        switch (progress) {
            case 0:
                tv_size_show.setText(getString(R.string.small));// 小号
                iconSize = "s";// 默认小图标
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(70, 70);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_icon_guid.setLayoutParams(layoutParams);
                break;
            case 1:
                tv_size_show.setText(getString(R.string.middle));// 中号
                iconSize = "m";// 中图标
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(90, 90);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_icon_guid.setLayoutParams(layoutParams1);
                break;
            case 2:
                tv_size_show.setText(getString(R.string.big));// 大号
                iconSize = "l";// 大图标
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(130, 130);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_icon_guid.setLayoutParams(layoutParams2);
                break;
        }
        // When the slider is set in code, as in getIconStyle, fromUser is false and only the size
        // and the preview layout change here.
        if (fromUser) setMarkerShow();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
