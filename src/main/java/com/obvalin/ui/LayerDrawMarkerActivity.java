/*
 * Lets the user choose and preview how one map layer is drawn: point markers, a heat map, text
 * labels or sorted markers. The preview map is fixed and does not respond to gestures. onCreate
 * binds the views and listeners, then intData loads the saved Layer into the shared fields and
 * sets the controls to match. Each control writes one field and redraws through drawMap or the
 * method for the current style. The colour, font, tag and heat-weight pickers report back through
 * onActivityResult, while icon and heat-gradient choices arrive as EventBus events. The confirm
 * button sends the fields for the current drawStyle to LayerDrawPress, which calls successBack
 * when it is done.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.obvalin.R;
import com.obvalin.bean.HeatmapConfig;
import com.obvalin.bean.Icon;
import com.obvalin.bean.Image;
import com.obvalin.bean.Layer;
import com.obvalin.bean.SortConfig;
import com.obvalin.bean.TextConfig;
import com.obvalin.bean.UniformConfig;
import com.obvalin.bean.rxmessage.HeatColorGradation;
import com.obvalin.bean.rxmessage.SystemIcon;
import com.obvalin.common.URLS;
import com.obvalin.cusui.DrawView;
import com.obvalin.cusui.StepSeekBar;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.impl.IconService;
import com.obvalin.uipresenter.LayerDrawPress;
import com.obvalin.uiview.LayerDrawView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for clicks, seek bars and checked changes, so each callback
 * dispatches on the view id. As the LayerDrawView, it gives LayerDrawPress the redraw and
 * navigation callbacks.
 */
public class LayerDrawMarkerActivity extends BaseActivity implements LayerDrawView, View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {
    private TextView tv_letf;// 取消
    private TextView tv_title; // 标题
    private TextView tv_sure;// 确定
    private TextView tv_size_show;// 尺寸大小
    private TextView tv_radius_show;// 热力图半径
    private TextView tv_txtsize_show;// 注记样式大小
    private TextView tv_layer_tag;// 图层标签字段
    private TextView tv_hot_weight;// 热力图权重字段
    private TextView tv_txtfont;// 注记样式的字体
    private RadioButton rb_dian;// 点样式
    private RadioButton rb_hot;// 热力图样式
    private RadioButton rb_txt; // 注记样式
    private RadioButton rb_order;// 排序样式
    private RelativeLayout rl_color;// 颜色
    private RelativeLayout rl_pattern;// 图案
    private RelativeLayout rl_size;// 尺寸大小
    private RelativeLayout rl_tag;// 标签
    private RelativeLayout rl_cluster;// 是否聚合
    private RelativeLayout rl_bubble;// 是否气泡
    private RelativeLayout rl_order;// 排序控制
    private RelativeLayout rl_heatweight; // 热力图权重
    private RelativeLayout rl_txt_color;
    private RelativeLayout rl_txtbg_color;
    private RelativeLayout rl_txtborer_color;
    private RelativeLayout rl_heatcolor;
    private RelativeLayout rl_font;
    private MapView mapView;
    private BaiduMap baiduMap;
    private SeekBar sb_radius;// 热力图半径seekBar
    private SeekBar sb_txtsize; // 字体大小
    private StepSeekBar ssb_size;// 控制尺寸大小seekBer
    private ToggleButton tbtn_cluster; // 是否聚合
    private ToggleButton tbtn_bubble; // 是否气泡
    private ToggleButton tbtn_txtbg; // 是否背景
    private ToggleButton tb_order; // 排序控制
    private LayerDrawPress layerDrawPress;
    private ImageView iv_icon; // 图标
	private CircleImageView iv_color; // 颜色
    private DrawView dv_heat; // 热力图
    private CircleImageView iv_txtcolor; // 注记字体颜色
    private CircleImageView iv_txtbg_color; // 注记背景色
    private CircleImageView iv_txtbor_color; // 注记边框色
    private ScrollView sc_id;// 滚动视图
    private LinearLayout lin_custom; // 点和排序的布局
    private LinearLayout lin_hot_control; // 热力图的布局
    private LinearLayout lin_txt_control; // 注记的文字布局

    /**
     * Cleared in onDestroy. Nothing in this class adds to it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String layerId = "";                   // 图层id
    /**
     * Stays null unless an uploaded Image event arrives, and a SystemIcon event resets it to null.
     * postUniformStyle receives whatever it holds at confirm time.
     */
    private String icon_id;                        // 用户上传的图标id
    /**
     * This must keep its leading '#'. Color.parseColor needs it, and drawMap strips exactly one
     * character before calling IconService, so "#f86767" becomes "f86767".
     */
    private String strokeColor = "#f86767";       // 图标颜色
    private String iconSize = "s";                // 图标大小 s,m,l
    private String symbol = "marker";   //图标编码
    private boolean bubble = true; // 图标是否显示气泡
    private boolean cluster = false;// 图标是否聚合
    private TextConfig textConfig; // 注记样式文字配置
    /**
     * Changed by the four style radio buttons. Every branch in drawMap, viewControl and the
     * confirm handler keys on these values.
     */
    private int drawStyle = 0;   //默认为点样式, 0点2热力4注记 5排序
    /**
     * Holds the render style the layer was saved with. Confirm compares it with drawStyle to
     * decide whether the overwrite warning dialog is needed first.
     */
    private int oldLayerType;
    private String layer_tag;  //图层标签字段
    /**
     * This goes to the presenter together with layer_tag. It comes from the saved label config or
     * from the LayerTagActivity result, and defaults to 0.
     */
    private int layer_tag_style = 0;
    /**
     * The radius runs from 1 to 20, because sb_radius goes from 0 to 19 and the progress is offset
     * by one.
     */
    private int heat_radius = 10; // 热力图半径默认为10;
    /**
     * One of "one", "two", "three" or "four". setHotLayer and intData map each key to a colour and
     * scale array pair below.
     */
    private String heat_color_gradation = "one"; // 热力图默认颜色;
    /**
     * Each colour array is paired with the scale array of the same number, and both have the same
     * length (5, 3, 5 and 9 entries). DrawView.setColors receives both together.
     */
    int[] HEATCOLOR1 = {Color.parseColor("#0000FF"), Color.parseColor("#00FFFF"), Color.parseColor("#00FF00"), Color.parseColor("#FFFF00"), Color.parseColor("#FF0000")};
    float[] HEATCLORSCALE1 = {0.45f, 0.55f, 0.65f, 0.95f, 1f};
    int[] HEATCOLOR2 = {Color.parseColor("#0000FF"), Color.parseColor("#FF0000"), Color.parseColor("#FFFFFF")};
    float[] HEATCLORSCALE2 = {0.5f, 0.8f, 0.95f};
    int[] HEATCOLOR3 = {Color.parseColor("#1A9641"), Color.parseColor("#A6D96A"), Color.parseColor("#FFFFBF"), Color.parseColor("#FDAE61"), Color.parseColor("#D7191C")};
    float[] HEATCLORSCALE3 = {0.45f, 0.55f, 0.65f, 0.95f, 1f};
    int[] HEATCOLOR4 = {Color.parseColor("#1A9641"), Color.parseColor("#B4F5B9"), Color.parseColor("#E0EF98"), Color.parseColor("#A0D567"), Color.parseColor("#2C6832"), Color.parseColor("#1D873B"), Color.parseColor("#769A31"), Color.parseColor("#CCAF1B"), Color.parseColor("#C63F02")};
    float[] HEATCLORSCALE4 = {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.95f};
    String heatLayerW = ""; // 热力图权重字段
    String sortType = "a-z";// 排序样式
    String txt_color = "#ffffff"; // 注记字体颜色
    String txtbg_color = "#f86767"; // 注记背景色
    String txtbor_color = "#ffffff"; // 注记边框色
    /**
     * The size runs from 12 to 34, because sb_txtsize goes from 0 to 22 and the progress is offset
     * by twelve.
     */
    int txt_size = 12;// 注记文字大小
    /**
     * When this is false, txtbg_color and txtbor_color are set to null by the toggle handler.
     */
    boolean txtBg = true;// 是否背景框
    int txt_font = 1;// 字体

    /**
     * The order is required. The layout must be inflated before intView looks up views, the
     * presenter must exist before intData calls setLayerId, and the views and listeners must be in
     * place before intData sets them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_drawe);
        layerDrawPress = new LayerDrawPress(this);
        intView();
        intData();
        // Registers for the SystemIcon, HeatColorGradation and Image events handled in onEvent. It
        // is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Binds every view and configures the preview map. The listeners are attached here, so any
     * later setChecked or setProgress call in intData also fires the handlers below.
     */
    public void intView() {
        tv_letf = (TextView) findViewById(R.id.tv_letf);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        mapView = (MapView) findViewById(R.id.mapview);
        baiduMap = mapView.getMap();
        rb_dian = (RadioButton) findViewById(R.id.rb_dian);
        rb_hot = (RadioButton) findViewById(R.id.rb_hot);
        rb_order = (RadioButton) findViewById(R.id.rb_order);
        rb_txt = (RadioButton) findViewById(R.id.rb_txt);
        tv_hot_weight = (TextView) findViewById(R.id.tv_hot_weight);
        rl_bubble = (RelativeLayout) findViewById(R.id.rl_bubble);
        rl_color = (RelativeLayout) findViewById(R.id.rl_color);
        rl_pattern = (RelativeLayout) findViewById(R.id.rl_pattern);
        rl_size = (RelativeLayout) findViewById(R.id.rl_size);
        rl_tag = (RelativeLayout) findViewById(R.id.rl_tag);
        rl_cluster = (RelativeLayout) findViewById(R.id.rl_cluster);
        rl_order = (RelativeLayout) findViewById(R.id.rl_order);
        rl_heatcolor = (RelativeLayout) findViewById(R.id.rl_heatcolor);
        lin_custom = (LinearLayout) findViewById(R.id.lin_custom);
        lin_hot_control = (LinearLayout) findViewById(R.id.lin_hot_control);
        lin_txt_control = (LinearLayout) findViewById(R.id.lin_txt_control);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        rl_txt_color = (RelativeLayout) findViewById(R.id.rl_txt_color);
        rl_txtbg_color = (RelativeLayout) findViewById(R.id.rl_txtbg_color);
        rl_txtborer_color = (RelativeLayout) findViewById(R.id.rl_txtborer_color);
        rl_font = (RelativeLayout) findViewById(R.id.rl_font);
        ssb_size = (StepSeekBar) findViewById(R.id.ssb_size);
        tv_size_show = (TextView) findViewById(R.id.tv_size_show);
        iv_color = (CircleImageView) findViewById(R.id.iv_color);
        tbtn_bubble = (ToggleButton) findViewById(R.id.tbtn_bubble);
        tbtn_cluster = (ToggleButton) findViewById(R.id.tbtn_cluster);
        tv_radius_show = (TextView) findViewById(R.id.tv_radius_show);
        sb_radius = (SeekBar) findViewById(R.id.sb_radius);
        dv_heat = (DrawView) findViewById(R.id.dv_heat);
        tb_order = (ToggleButton) findViewById(R.id.tb_order);
        iv_txtcolor = (CircleImageView) findViewById(R.id.iv_txtcolor);
        iv_txtbg_color = (CircleImageView) findViewById(R.id.iv_txtbg_color);
        iv_txtbor_color = (CircleImageView) findViewById(R.id.iv_txtbor_color);
        sb_txtsize = (SeekBar) findViewById(R.id.sb_txtsize);
        tv_txtsize_show = (TextView) findViewById(R.id.tv_txtsize_show);
        tbtn_txtbg = (ToggleButton) findViewById(R.id.tbtn_txtbg);
        tv_txtfont = (TextView) findViewById(R.id.tv_txtfont);
        tv_layer_tag = (TextView) findViewById(R.id.tv_layer_tag);
        rl_heatweight = (RelativeLayout) findViewById(R.id.rl_heatweight);
        sc_id = (ScrollView) findViewById(R.id.sc_id);
        rl_heatweight.setOnClickListener(this);
        // The preview is centred on a fixed point at zoom 16 with every gesture turned off. It
        // only shows the style and is not meant for navigation.
        MapUtil.setCenter(baiduMap, 39.944435, 116.381641); // 地图设置中心点
        MapUtil.initMapview(mapView);
        MapUtil.setZoom(baiduMap, 16f);
        MapUtil.setUnUsing(mapView, false);
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        mapView.showScaleControl(false);
        tv_title.setText("样式设置");
        // The three steps map to icon sizes: 0 is "s", 1 is "m" and 2 is "l".
        ssb_size.setMax(2);
        // This runs before the seek bar listener is attached further down, so it does not call
        // onProgressChanged.
        ssb_size.setProgress(0);
        // The maximums here set the value ranges given in the field comments: radius is progress
        // plus 1, and text size is progress plus 12.
        sb_radius.setMax(19);
        sb_txtsize.setMax(22);
        tv_txtsize_show.setText("" + txt_size);
        tv_letf.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ssb_size.setOnSeekBarChangeListener(this);
        sb_radius.setOnSeekBarChangeListener(this);
        sb_txtsize.setOnSeekBarChangeListener(this);
        rl_color.setOnClickListener(this);
        rl_pattern.setOnClickListener(this);
        rl_tag.setOnClickListener(this);
        rl_heatcolor.setOnClickListener(this);
        rl_txt_color.setOnClickListener(this);
        rl_txtbg_color.setOnClickListener(this);
        rl_txtborer_color.setOnClickListener(this);
        rl_font.setOnClickListener(this);
        tbtn_bubble.setOnCheckedChangeListener(this);
        tbtn_cluster.setOnCheckedChangeListener(this);
        tbtn_txtbg.setOnCheckedChangeListener(this);
        rb_dian.setOnCheckedChangeListener(this);
        rb_hot.setOnCheckedChangeListener(this);
        rb_order.setOnCheckedChangeListener(this);
        rb_txt.setOnCheckedChangeListener(this);
        tb_order.setOnCheckedChangeListener(this);
    }

    /**
     * Copies the saved layer into the fields and controls, then draws the preview once with
     * drawMap at the end. If no layer is found, the activity finishes without drawing.
     */
    public void intData() {
        Intent intent = getIntent();
        // Without the extra, layerId stays "" and the presenter is never given an id.
        if (intent.hasExtra("layer_id")) {
            layerId = intent.getStringExtra("layer_id");
            layerDrawPress.setLayerId(layerId);

        }
        // The layer is looked up by its "id" key. A null result ends the activity before any
        // config is read.
        Layer layer = getByKeySingle("id", layerId, Layer.class);
        if (layer == null) {
            finish();
            return;
        }
        // textConfig must exist before any redraw reaches setTextConfig. The setChecked calls
        // below can start such a redraw.
        textConfig = new TextConfig();
        drawStyle = layer.getRender_style();
        // This snapshot does not change when the radio buttons change drawStyle later.
        oldLayerType = drawStyle;
        HeatmapConfig heatmapConfig = layer.getHeatmap_config();
        // The weight label shows the saved field, or "无" when the field is null or empty.
        // heatLayerW keeps "" in that second case.
        if (null != heatmapConfig.getField() && !heatmapConfig.getField().equals("")) {
            heatLayerW = heatmapConfig.getField();
            setHeatLayerWeight(heatLayerW);
        } else {
            setHeatLayerWeight("无");
        }
        if (drawStyle == 2) {// 热力图
            heat_radius = heatmapConfig.getRadius();
            String gradient = heatmapConfig.getGradient();
            heat_color_gradation = gradient;
            tv_radius_show.setText("" +
                    heat_radius);
            // This turns the radius back into a progress value, for example radius 10 gives
            // progress 9. Setting it from code updates the label but does not redraw, because
            // onStopTrackingTouch is not called.
            sb_radius.setProgress(heat_radius - 1);
            // A gradient key outside the four known keys leaves the DrawView without any colours
            // set here.
            if (gradient.equals("one")) {
                dv_heat.setColors(HEATCOLOR1, HEATCLORSCALE1);
            } else if (gradient.equals("two")) {
                dv_heat.setColors(HEATCOLOR2, HEATCLORSCALE2);
            } else if (gradient.equals("three")) {
                dv_heat.setColors(HEATCOLOR3, HEATCLORSCALE3);
            } else if (gradient.equals("four")) {
                dv_heat.setColors(HEATCOLOR4, HEATCLORSCALE4);
            }
            // If this changes the checked state, onCheckedChanged sets drawStyle to 2, switches
            // the panels with viewControl and redraws.
            rb_hot.setChecked(true);

        } else if (drawStyle == 4) {// 注记
            txt_color = layer.getText_config().getColor();
            txtbg_color = layer.getText_config().getBackground_color();
            txtbor_color = layer.getText_config().getBorder_color();
            txt_size = layer.getText_config().getSize();
            txt_font = layer.getText_config().getFont();
            txtBg = layer.getText_config().isShow_decoration();
            // Color.parseColor throws on a string it cannot parse, so the saved colours must be
            // '#' hex or named colours.
            iv_txtcolor.setImageDrawable(new ColorDrawable(Color.parseColor(txt_color)));
            iv_txtbg_color.setImageDrawable(new ColorDrawable(Color.parseColor(txtbg_color)));
            iv_txtbor_color.setImageDrawable(new ColorDrawable(Color.parseColor(txtbor_color)));
            // Font codes: 0, 1 and 2 pick the three font names. Any other code leaves the font
            // label as it was.
            if (txt_font == 0) {
                tv_txtfont.setText(getString(R.string.font_song));
            } else if (txt_font == 1) {
                tv_txtfont.setText(getString(R.string.font_yahei));
            } else if (txt_font == 2) {
                tv_txtfont.setText(getString(R.string.font_kai));
            }
            // Turning the toggle on runs the txtbg handler, which replaces both decoration colours
            // with its default.
            tbtn_txtbg.setChecked(txtBg);
            // The background and border colours are read again after setChecked, so the saved
            // colours win over the handler's defaults.
            txtbg_color = layer.getText_config().getBackground_color();
            txtbor_color = layer.getText_config().getBorder_color();
            // This is the reverse of the seek bar offset, for example size 16 gives progress 4.
            sb_txtsize.setProgress(txt_size - 12);
            dv_heat.setColors(HEATCOLOR1, HEATCLORSCALE1);
            rb_txt.setChecked(true);

        } else {
            dv_heat.setColors(HEATCOLOR1, HEATCLORSCALE1);
            if (drawStyle == 0) {// 点图层
                // Checking this may redraw straight away with the default colour and symbol. The
                // values assigned below replace them, and drawMap at the end draws again with the
                // saved values.
                rb_dian.setChecked(true);
                setLayerTagShow(layer);
                UniformConfig uniformConfig = layer.getUniform_config();
                if (uniformConfig.isIs_cluster()) {
                    tbtn_cluster.setChecked(true);
                } else {
                    tbtn_cluster.setChecked(false);
                }
                // The saved colour, symbol and bubble, so that confirming keeps them.
                strokeColor = uniformConfig.getColor();
                iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
                symbol = uniformConfig.getSymbol();
                // Shows the saved symbol's SVG in the pattern row. It uses the same icon URL
                // builder as the SystemIcon event handler.
                LoadImage.loadSvg(this, URLS.GET_ICON("000000", symbol, false), iv_icon);
                bubble = uniformConfig.isBubble();
                // Like the radio buttons, this may fire onCheckedChanged, which sets bubble again
                // and redraws.
                tbtn_bubble.setChecked(bubble);
                String size = uniformConfig.getSize();
                // Setting the step from code fires onProgressChanged, which sets iconSize and
                // redraws. A size outside "s", "m" and "l" leaves the bar at its current step.
                if (size.equals("s")) {
                    ssb_size.setProgress(0);
                } else if (size.equals("m")) {
                    ssb_size.setProgress(1);
                } else if (size.equals("l")) {
                    ssb_size.setProgress(2);
                }

            } else if (drawStyle == 5) {// 排序图层
                setLayerTagShow(layer);
                SortConfig sortConfig = layer.getSort_config();
                if (sortConfig.isIs_cluster()) {
                    tbtn_cluster.setChecked(true);
                } else {
                    tbtn_cluster.setChecked(false);
                }
                rb_order.setChecked(true);
                // The saved colour, with or without its '#', and order, so that confirming keeps them.
                strokeColor = sortConfig.getColor().startsWith("#") ? sortConfig.getColor() : "#" + sortConfig.getColor();
                iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
                // The order toggle is on for any type other than "a-z". Its handler rewrites
                // sortType, so the saved type is assigned after it.
                tb_order.setChecked(!sortConfig.getType().equals("a-z"));
                sortType = sortConfig.getType();
                String size = sortConfig.getSize();
                if (size.equals("s")) {
                    ssb_size.setProgress(0);
                } else if (size.equals("m")) {
                    ssb_size.setProgress(1);
                } else if (size.equals("l")) {
                    ssb_size.setProgress(2);
                }
            }
        }
        // This single redraw uses the fully loaded state, whatever the listeners drew earlier.
        drawMap();
    }

    /**
     * Clicks that come too quickly are dropped before anything else runs. One Intent is shared by
     * all the picker branches below.
     */
    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_letf:
                finish();
                break;
            case R.id.tv_sure:
                // The cluster flag is read from the toggle at confirm time rather than taken only
                // from the field.
                cluster = tbtn_cluster.isChecked();
                // Keeping the same render style posts the matching config straight away. A
                // different style first asks for confirmation, because it overwrites existing
                // per-record styles.
                if (oldLayerType == drawStyle) {
                    if (drawStyle == 0) {
                        layerDrawPress.postUniformStyle(icon_id, strokeColor, iconSize, symbol, bubble, cluster, layer_tag, layer_tag_style);
                    } else if (drawStyle == 2) {
                        layerDrawPress.postHeatStyle(heatLayerW, heat_color_gradation, heat_radius);
                    } else if (drawStyle == 5) {
                        layerDrawPress.postSortStyle(strokeColor, iconSize, sortType, cluster, layer_tag, layer_tag_style);
                    } else if (drawStyle == 4) {
                        layerDrawPress.postTextStyle(txt_color, txt_size, txt_font, txtBg, txtbg_color, txtbor_color);
                    }

                } else {
                    // The posting branches inside the dialog match the ones above. If you change
                    // one set, change the other as well.
                    DialogUtil.showbtnAlertConfirm(this, "更改图层样式会覆盖现有记录的单独样式！继续更改图层样式？", new CusClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (drawStyle == 0) {
                                layerDrawPress.postUniformStyle(icon_id, strokeColor, iconSize, symbol, bubble, cluster, layer_tag, layer_tag_style);
                            } else if (drawStyle == 2) {
                                layerDrawPress.postHeatStyle(heatLayerW, heat_color_gradation, heat_radius);
                            } else if (drawStyle == 5) {
                                layerDrawPress.postSortStyle(strokeColor, iconSize, sortType, cluster, layer_tag, layer_tag_style);
                            } else if (drawStyle == 4) {
                                layerDrawPress.postTextStyle(txt_color, txt_size, txt_font, txtBg, txtbg_color, txtbor_color);
                            }
                            getAlertDialog().dismiss();
                        }
                    });
                }
                break;
            case R.id.rl_color:
                intent.setClass(this, ColorActivity.class);
                // Request code 100 marks the marker colour. ColorActivity answers with result code
                // 100 and a "COLOR" extra.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_pattern:
                // The icon picker is started without expecting a result. Its choice comes back as
                // a SystemIcon or Image event handled in onEvent.
                intent.setClass(this, IconListActivity.class);
                intent.putExtra("ICON_BUBBLE", bubble);
                startActivity(intent);
                break;
            case R.id.rl_tag:
                intent.putExtra("layer_id", layerId);
                intent.putExtra("LAYER_TAG", layer_tag);
                intent.setClass(this, LayerTagActivity.class);
                // Request 150. The tag activity replies with result code 150, with or without a
                // "LAYER_TAG" extra.
                startActivityForResult(intent, 150);
                break;
            case R.id.rl_heatcolor: // 热力图颜色
                intent.putExtra("HEATCOLOR", heat_color_gradation);
                intent.setClass(this, HeatLayerColorActivity.class);
                // No result is expected here. The chosen gradient comes back as a
                // HeatColorGradation event.
                startActivity(intent);
                break;
            case R.id.rl_heatweight: // 热力图权重
                intent.putExtra("layer_id", layerId);
                intent.setClass(this, LayerDrawHeatweightActivity.class);
                // Request 600. The reply uses result code 600 and carries "HEATLAYERWEIGHT".
                startActivityForResult(intent, 600);
                break;
            case R.id.rl_txt_color: // 注记的文字颜色
                intent.setClass(this, ColorActivity.class);
                // The text, background and border colours all use ColorActivity. Only the request
                // codes 200, 300 and 400 tell the three replies apart.
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_txtbg_color: // 注记的标注背景色
                intent.setClass(this, ColorActivity.class);
                startActivityForResult(intent, 300);
                break;
            case R.id.rl_txtborer_color: // 注记的标注边框色
                intent.setClass(this, ColorActivity.class);
                startActivityForResult(intent, 400);
                break;
            case R.id.rl_font: // 注记的标注的字体
                intent.putExtra("TXTFONT", txt_font);
                intent.setClass(this, FontActivity.class);
                // The font reply is recognised by result code 200 alone. Its request code of 500
                // is never checked.
                startActivityForResult(intent, 500);
                break;
        }
    }

    /**
     * Runs on the main thread because every branch updates views and the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof SystemIcon) {
            symbol = ((SystemIcon) object).getIconName();
            String url = URLS.GET_ICON("000000", symbol, false);
            LoadImage.loadSvg(this, url, iv_icon);
            // A system symbol replaces any uploaded icon, so icon_id is cleared. The preview is
            // then redrawn through the normal marker path.
            icon_id = null;
            drawMap();
        } else if (object instanceof HeatColorGradation) {
            heat_color_gradation = ((HeatColorGradation) object).getColor();
            setHotLayer(heat_color_gradation);
        } else if (object instanceof Image) {
            Image image = (Image) object;
            icon_id = image.getId();
            LoadImage.load(this, image.getUrl(), iv_icon);
            com.obvalin.bean.Icon icon = new com.obvalin.bean.Icon();
            icon.setHeight(image.getHeight());
            icon.setWidth(image.getWidth());
            icon.setUrl(image.getUrl());
            drawMap(icon);
        }

    }

    /**
     * Shows exactly one of the three panels for drawStyle. For point and sort styles, it also
     * toggles the rows that only one of those two uses.
     */
    public void viewControl() {
        if (drawStyle == 2) {
            lin_custom.setVisibility(View.GONE);
            lin_hot_control.setVisibility(View.VISIBLE);
            lin_txt_control.setVisibility(View.GONE);
            // An empty weight field is shown as "无", matching intData and the weight result
            // handler.
            if (heatLayerW.equals("")) {
                setHeatLayerWeight("无");
            } else {
                setHeatLayerWeight(heatLayerW);
            }
        } else if (drawStyle == 4) {
            lin_custom.setVisibility(View.GONE);
            lin_hot_control.setVisibility(View.GONE);
            lin_txt_control.setVisibility(View.VISIBLE);
            setTextConfig();
        } else {
            lin_custom.setVisibility(View.VISIBLE);
            lin_hot_control.setVisibility(View.GONE);
            lin_txt_control.setVisibility(View.GONE);
            if (drawStyle == 0 || drawStyle == 5) {
                rl_size.setVisibility(View.VISIBLE);
                rl_tag.setVisibility(View.VISIBLE);
                rl_cluster.setVisibility(View.VISIBLE);
            }
            rl_color.setVisibility(View.VISIBLE);
            if (drawStyle == 0) {
                rl_bubble.setVisibility(View.VISIBLE);
                rl_pattern.setVisibility(View.VISIBLE);
            } else if (drawStyle == 5) {
                rl_bubble.setVisibility(View.GONE);
                rl_pattern.setVisibility(View.GONE);
            }
            if (drawStyle == 0) {
                rl_order.setVisibility(View.GONE);
            } else if (drawStyle == 5) {
                rl_order.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Only the size bar redraws as the value changes. The radius and text size bars only update
     * their labels here and redraw in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.ssb_size:
                switch (progress) {
                    case 0:
                        tv_size_show.setText(getString(R.string.small));
                        iconSize = "s";
                        // The sort style has its own drawing path. All other styles go through
                        // drawMap, which draws point markers only when drawStyle is 0.
                        if (drawStyle == 5) {
                            setSortLayer();
                        } else {
                            drawMap();
                        }
                        break;
                    case 1:
                        tv_size_show.setText(getString(R.string.middle));
                        iconSize = "m";
                        if (drawStyle == 5) {
                            setSortLayer();
                        } else {
                            drawMap();
                        }
                        break;
                    case 2:
                        tv_size_show.setText(getString(R.string.big));
                        iconSize = "l";
                        if (drawStyle == 5) {
                            setSortLayer();
                        } else {
                            drawMap();
                        }
                        break;
                }
                break;
            case R.id.sb_radius:
                // For example, progress 0 gives radius 1 and the maximum of 19 gives radius 20.
                heat_radius = progress + 1;
                tv_radius_show.setText("" + heat_radius);
                break;
            case R.id.sb_txtsize:
                // For example, progress 0 gives size 12 and the maximum of 22 gives size 34.
                txt_size = progress + 12;
                tv_txtsize_show.setText("" + txt_size);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Redraws once when the user lets go of the radius or text size bar, not on every step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.sb_radius:
                setHotLayer(heat_color_gradation);
                break;
            case R.id.sb_txtsize:
                setTextConfig();
                break;
        }
    }

    /**
     * Radio buttons also report being unchecked. Each style branch acts only on the button that
     * became checked, so switching styles redraws once.
     */
    @Override
    public void onCheckedChanged(CompoundButton b, boolean ischecked) {
        switch (b.getId()) {
            case R.id.tbtn_bubble: // 是否气泡
                bubble = ischecked;
                drawMap();
                break;
            case R.id.tbtn_cluster: // 是否聚合
                // This only stores the flag. Confirm reads the toggle again before posting.
                cluster = ischecked;
                break;
            case R.id.tb_order: //排序
                // Off means "a-z" and on means "1-999". The sort preview is redrawn either way.
                if (ischecked) {
                    sortType = "1-999";
                } else {
                    sortType = "a-z";
                }
                setSortLayer();
                break;
            case R.id.tbtn_txtbg: // 是否有背景
                if (ischecked) {
                    txtBg = true;
                    rl_txtbg_color.setVisibility(View.VISIBLE);
                    rl_txtborer_color.setVisibility(View.VISIBLE);
                    // Turning the background on replaces both decoration colours with the same
                    // default. Any colours chosen earlier are lost.
                    txtbg_color = "#1087bf";
                    txtbor_color = "#1087bf";
                } else {
                    txtBg = false;
                    rl_txtbg_color.setVisibility(View.GONE);
                    rl_txtborer_color.setVisibility(View.GONE);
                    // With the background off, both colours become null and reach TextConfig as
                    // null.
                    txtbg_color = null;
                    txtbor_color = null;
                }
                setTextConfig();
                break;
            case R.id.rb_dian: // 点
                if (ischecked) {
                    drawStyle = 0;
                    viewControl();
                    drawMap();
                }
                break;
            case R.id.rb_hot: // 热力图
                if (ischecked) {
                    drawStyle = 2;
                    viewControl();
                    drawMap();
                }
                break;
            case R.id.rb_order: // 排序
                if (ischecked) {
                    drawStyle = 5;
                    viewControl();
                    drawMap();
                }
                break;
            case R.id.rb_txt: // 注记
                if (ischecked) {
                    drawStyle = 4;
                    viewControl();
                    drawMap();
                }
                break;

        }

    }

    /**
     * Color replies are told apart by request code. Font, tag and weight replies are matched by
     * result code alone. A cancelled child returns RESULT_CANCELED (0), which matches no branch,
     * so data is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A new marker colour redraws the sort layer or the point preview, whichever style is
        // active.
        if (resultCode == 100 && requestCode == 100) {
            strokeColor = data.getStringExtra("COLOR");
            iv_color.setImageDrawable(new ColorDrawable(Color.parseColor(strokeColor)));
            if (drawStyle == 5) {
                setSortLayer();
            } else {
                drawMap();
            }
        } else if (resultCode == 100 && requestCode == 200) { // 注记颜色
            txt_color = data.getStringExtra("COLOR");
            iv_txtcolor.setImageDrawable(new ColorDrawable(Color.parseColor(txt_color)));
            setTextConfig();
        } else if (resultCode == 100 && requestCode == 300) { // 注记背景色
            txtbg_color = data.getStringExtra("COLOR");
            iv_txtbg_color.setImageDrawable(new ColorDrawable(Color.parseColor(txtbg_color)));
            setTextConfig();
        } else if (resultCode == 100 && requestCode == 400) { // 注记边框色
            txtbor_color = data.getStringExtra("COLOR");
            iv_txtbor_color.setImageDrawable(new ColorDrawable(Color.parseColor(txtbor_color)));
            setTextConfig();
        } else if (resultCode == 200) { //注记字体
            // A missing font extra falls back to 0.
            txt_font = data.getIntExtra("TXTFONT", 0);
            if (txt_font == 0) {
                tv_txtfont.setText(getString(R.string.font_song));
            } else if (txt_font == 1) {
                tv_txtfont.setText(getString(R.string.font_yahei));
            } else if (txt_font == 2) {
                tv_txtfont.setText(getString(R.string.font_kai));
            }
            setTextConfig();
        } else if (resultCode == 150) {
            if (data.hasExtra("LAYER_TAG")) {
                layer_tag = data.getStringExtra("LAYER_TAG");
                layer_tag_style = data.getIntExtra("LAYER_TAG_STYLE", 0);
                tv_layer_tag.setText(layer_tag);
            } else {
                layer_tag = null;
                tv_layer_tag.setText(getString(R.string.no_tag));
            }
        } else if (resultCode == 600) {
            // getStringExtra returns null when the extra is missing, so the weight activity must
            // always send "HEATLAYERWEIGHT".
            heatLayerW = data.getStringExtra("HEATLAYERWEIGHT");
            if (heatLayerW.equals("")) {
                setHeatLayerWeight("无");
            } else {
                setHeatLayerWeight(heatLayerW);
            }
        }
    }

    /**
     * Called by the presenter after a successful post. CLEAR_TOP with SINGLE_TOP returns to an
     * existing BaseMapActivity and closes the screens above it, then this activity finishes.
     */
    @Override
    public void successBack() {
        Intent intent = new Intent();
        intent.setClass(this, BaseMapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Without a label config, or with a null field, the tag fields keep their defaults: layer_tag
     * stays null and the style stays 0.
     */
    @Override
    public void setLayerTagShow(Layer layer) {
        if (layer.getLabel_config() == null) {
            return;
        }
        if (layer.getLabel_config().getField() != null) {
            layer_tag = layer.getLabel_config().getField();
            layer_tag_style = layer.getLabel_config().getStyle_type();
            tv_layer_tag.setText(layer_tag);
        }
    }

    /**
     * Redraws the preview for the current drawStyle and makes the settings scroll view visible.
     * Any other value clears the map and hides the settings.
     */
    @Override
    public void drawMap() {
        sc_id.setVisibility(View.VISIBLE);
        if (drawStyle == 2) {
            setHotLayer(heat_color_gradation);
        } else if (drawStyle == 4) {
            setTextConfig();
        } else if (drawStyle == 5) {
            setSortLayer();
        } else if (drawStyle == 0) {
            // The colour is passed without its leading '#', which IconService expects. The bubble,
            // colour and size rows are shown again in case an uploaded icon had hidden them.
            com.obvalin.bean.Icon icon = IconService.getIcon(strokeColor.substring(1, strokeColor.length()), iconSize, symbol, bubble);
            layerDrawPress.addMarker(baiduMap, icon);
            rl_bubble.setVisibility(View.VISIBLE);
            rl_color.setVisibility(View.VISIBLE);
            rl_size.setVisibility(View.VISIBLE);
        } else {
            baiduMap.clear();
            sc_id.setVisibility(View.GONE);
        }
    }

    /**
     * Draws an uploaded image as the marker. It hides the bubble, colour and size rows because
     * those settings only shape the generated icons.
     */
    public void drawMap(com.obvalin.bean.Icon icon) {
        layerDrawPress.addMarker(baiduMap, icon);
        rl_bubble.setVisibility(View.GONE);
        rl_color.setVisibility(View.GONE);
        rl_size.setVisibility(View.GONE);
    }

    /**
     * The one shared TextConfig is refilled from the fields on every call, so it always matches
     * the current controls before it is drawn.
     */
    @Override
    public void setTextConfig() {
        textConfig.setColor(txt_color);
        textConfig.setBackground_color(txtbg_color);
        textConfig.setBorder_color(txtbor_color);
        textConfig.setSize(txt_size);
        textConfig.setFont(txt_font);
        textConfig.setShow_decoration(txtBg);
        layerDrawPress.addTextMarker(baiduMap, textConfig);

    }

    /**
     * Updates the gradient sample and redraws the heat map with the current radius. An unknown
     * gradient key leaves the sample as it was but still goes to drawHot.
     */
    @Override
    public void setHotLayer(String gradient) {
        if (gradient.equals("one")) {
            dv_heat.setColors(HEATCOLOR1, HEATCLORSCALE1);
        } else if (gradient.equals("two")) {
            dv_heat.setColors(HEATCOLOR2, HEATCLORSCALE2);
        } else if (gradient.equals("three")) {
            dv_heat.setColors(HEATCOLOR3, HEATCLORSCALE3);
        } else if (gradient.equals("four")) {
            dv_heat.setColors(HEATCOLOR4, HEATCLORSCALE4);
        }
        layerDrawPress.drawHot(baiduMap, gradient, heat_radius);
    }

    /**
     * Uses the shared colour, size and sort type, so any of the three changing needs this call.
     */
    @Override
    public void setSortLayer() {
        layerDrawPress.drawSortLayer(baiduMap, strokeColor, iconSize, sortType);
    }

    /**
     * Shows the weight text given, which can be the "无" placeholder. heatLayerW is not changed.
     */
    @Override
    public void setHeatLayerWeight(String weight) {
        tv_hot_weight.setText(weight);
    }

    /**
     * The Baidu MapView needs the activity's pause and resume forwarded to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Unregisters from EventBus to match onCreate, so no events reach a destroyed activity. Then
     * the MapView is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();

    }
}
