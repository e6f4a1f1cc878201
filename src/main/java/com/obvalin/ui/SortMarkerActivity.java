/*
 * Lists the items of one map layer (markers, regions or lines) read through Realm queries, lets
 * the user switch layers from a full-screen popup, filter the list by attribute text, and start
 * navigation to a marker. updateListByLayer is the hub: it records the chosen layer and its type,
 * puts the matching adapter on the single shared RecyclerView, and fills it, keeping only ids held
 * by the layer service when that service is in search mode. The text search then filters whatever
 * list the current adapter holds and swaps the header for a results bar, whose back button
 * rebuilds the layer list from the database. locateGetLatLng, a SortMarkerView callback, acts on
 * the first successful location fix, launches a navigation intent or hands off to the presenter,
 * then stops location.
 */
package com.obvalin.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obvalin.R;
import com.obvalin.adapter.ListCusRegionAdapter;
import com.obvalin.adapter.ListLinesEntityAdapter;
import com.obvalin.adapter.ListMarkerAdapter;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.SortMarkerPress;
import com.obvalin.uiview.SortMarkerView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view for SortMarkerPress and as the single click listener for every header and
 * search control, dispatching on view id in onClick.
 */
public class SortMarkerActivity extends BaseActivity implements SortMarkerView, View.OnClickListener {


    /**
     * The plain back button, the search opener and the back arrow inside the search panel;
     * iv_back1 is the back arrow on the search-results header.
     */
    private ImageView iv_back, iv_back1, iv_search, iv_serach_back;

    /**
     * One RecyclerView shared by all three layer kinds; updateListByLayer swaps which adapter it
     * shows.
     */
    private RecyclerView rv_marker;

    /**
     * Overlay holding the search box; clicking it outside the box hides it together with the
     * keyboard.
     */
    private RelativeLayout rl_search_parent;

    /**
     * tv_warn gets the no-condition text when the layer service is in search mode; tv_title1
     * labels the results header.
     */
    TextView tv_search, tv_layer_title, tv_title1, tv_warn;

    private EditText et_search;
    /**
     * Built with the map id, mid and level read from the intent, so those extras must be read
     * before it is created.
     */
    private ListMarkerAdapter listMarkerAdapter;

    private ListCusRegionAdapter listCusRegionAdapter;

    private ListLinesEntityAdapter listLinesEntityAdapter;

    private LinearLayout ll_title;

    /**
     * rl_head_all is the normal header with the layer title; rl_headclor1 is the results header,
     * and only one of the two is visible at a time.
     */
    private RelativeLayout rl_headclor1, rl_head_all;
    /**
     * Filled by getAllLayer before the popup is built; both the popup adapter and its click
     * handler index into this same list.
     */
    private ArrayList<Layer> cellArrayList = new ArrayList<>();//所有图层
    private ArrayMap editLayerMap = new ArrayMap();
    private PopupWindow layerPopWindow;
    /**
     * Set only by updateListByLayer to one of marker_layer, region_layer or line_layer; the search
     * branch in onClick is chosen from it, and while it stays empty a search filters nothing.
     */
    private String layerType = "";
    /**
     * Read from the layer service and used by getAllLayer to find selectedPosition.
     */
    private String currentLayerId = "";//当前图层id
    /**
     * Index of the current layer in cellArrayList; stays 0 when no layer id matches, so the first
     * layer is shown by default.
     */
    private int selectedPosition = 0;
    /**
     * The layer whose items are listed; search uses its uniform title and id, and the results back
     * button and activity results rebuild from it.
     */
    private Layer layer;
    private ILayerService iLayerService;
    private IMapService iMapService;
    private SortMarkerPress sortMarkerPress;
    private LinearLayoutManager linearLayoutManager;
    private InputMethodManager im;
    /**
     * Taken from the MAPID and mid extras; they stay null when the extras are absent, and mapLevel
     * stays 0.
     */
    private String mapId, mapMid;
    float mapLevel;
    /**
     * True after a non-empty search is run and false again after leaving the results header;
     * onActivityResult uses it to replay the search.
     */
    private boolean haveSerach = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView and initData, and initView must precede
        // initData because initData writes to tv_warn, rv_marker and et_search.
        setContentView(R.layout.activity_sort_marker);
        sortMarkerPress = new SortMarkerPress(this);
        initView();
        initData();
    }

    public void initView() {
        tv_layer_title = findViewById(R.id.tv_layer_title);
        tv_search = findViewById(R.id.tv_search);

        ll_title = findViewById(R.id.ll_title);
        iv_back = findViewById(R.id.iv_back);
        iv_search = findViewById(R.id.iv_search);
        iv_serach_back = findViewById(R.id.iv_serach_back);
        rv_marker = (RecyclerView) findViewById(R.id.rv_marker);
        rl_search_parent = findViewById(R.id.rl_search_parent);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_back1 = (ImageView) findViewById(R.id.iv_back1);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        rl_headclor1 = (RelativeLayout) findViewById(R.id.rl_headclor1);
        rl_head_all = (RelativeLayout) findViewById(R.id.rl_head_all);
        tv_warn = (TextView) findViewById(R.id.tv_warn);

        // The results header is prepared here but starts hidden; the search button in onClick
        // makes it visible.
        tv_title1.setText(getString(R.string.serach_reasult));
        rl_headclor1.setVisibility(View.GONE);
        et_search.setFocusable(true);//获取焦点
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_serach_back.setOnClickListener(this);
        ll_title.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        rl_search_parent.setOnClickListener(this);
        iv_back1.setOnClickListener(this);
    }

    /**
     * Order matters here: the three adapters and cellArrayList must exist before initLayerPop,
     * because that method calls updateListByLayer at once to show the selected layer.
     */
    public void initData() {
        iLayerService = LayerService.getInstance();
        iMapService = MapService.getInstance();

        currentLayerId = iLayerService.getCurrentLayerId();
        // In service search mode the lists below keep only ids the service recorded, so the
        // empty-state text is switched to the no-condition message.
        if (iLayerService.getSerach()) {
            tv_warn.setText(getString(R.string.no_cond_rec));
        }

        im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        Intent intent = getIntent();
        if (intent.hasExtra("MAPID")) {
            mapId = intent.getExtras().getString("MAPID");
        }
        if (intent.hasExtra("mid")) {
            mapMid = intent.getExtras().getString("mid");
        }
        if (intent.hasExtra("MAP_LEVEL")) {
            mapLevel = intent.getExtras().getFloat("MAP_LEVEL");
        }
        // Reads the extras above; creating it earlier would pass null ids and a zero level.
        listMarkerAdapter = new ListMarkerAdapter(this, mapId, mapMid, mapLevel);
        // Must run before initLayerPop so selectedPosition and cellArrayList are set when the
        // first layer is displayed.
        getAllLayer();
        linearLayoutManager = new LinearLayoutManager(this);
        rv_marker.setLayoutManager(linearLayoutManager);

        listCusRegionAdapter = new ListCusRegionAdapter(this);

        listLinesEntityAdapter = new ListLinesEntityAdapter(this);

        initLayerPop();

        // Lets the right-hand compound drawable act as a clear button without adding a separate
        // view.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // icon.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                // Clears only when the finger lifts, so a drag that starts on the icon and ends on
                // the icon still counts as one tap.
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                //按在右侧图标范围内时清空输入
                if (event.getX() > et_search.getWidth() - et_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    et_search.setText("");
                }
                // Returning false leaves the touch to the EditText, so focus and cursor placement
                // still work.
                return false;
            }
        });
        // Construction is guarded; on failure locationClient stays null and the options below are
        // built but not applied.
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        // bd09ll is the Baidu coordinate type, the same kind the navigation targets read from the
        // marker.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        if (locationClient != null) {
            locationClient.setLocOption(option); // 设置定位参数
        }
    }


    /**
     * 将之前所有的图层获取到集合中，放到图层选择框内 并将当前图层的内容显示在列表中
     */
    private void initLayerPop() {
        // The inflated layout fills the whole window; lin_layers is its outer area, and tapping it
        // closes the popup.
        View contentView = getLayoutInflater().inflate(
                R.layout.layer_choose_pop, null);
        //点击图层列表（上方标题下的弹出列表）
        LinearLayout lin_layers = (LinearLayout) contentView.findViewById(R.id.lin_layers);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_layer);
        //图层列表对应adapter
        CusLayerAdapter cusLayerAdapter = new CusLayerAdapter(this, cellArrayList);
        lv.setAdapter(cusLayerAdapter);
        // Picking a row rebuilds the list for that layer and closes the popup; position indexes
        // cellArrayList directly.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //根据点击的当前图层 修改列表内容
                updateListByLayer(cellArrayList.get(position));
                //隐藏popTitle
                layerPopWindow.dismiss();
            }
        });


        //将当前图层的内容显示在列表中
        if (cellArrayList != null && cellArrayList.size() != 0) {
            updateListByLayer(cellArrayList.get(selectedPosition));

        }

        // Focusable and full-screen, so while it is open it takes all touches and key events.
        layerPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        layerPopWindow.setTouchable(true);
        layerPopWindow.setOutsideTouchable(true);
        // A non-null background drawable, even one built from a null bitmap, is what lets the
        // popup close on outside touches and back.
        layerPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        lin_layers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared fast-click guard drops a second tap that arrives too soon after the
                // first.
                if (Util.isFastClick()) {
                    return;
                }
                layerPopWindow.dismiss();
            }
        });

    }

    /**
     * 展示图层列表的adapter
     */
    class CusLayerAdapter extends BaseAdapter {
        Context context;
        ArrayList<Layer> cell;

        public CusLayerAdapter(Context context, ArrayList<Layer> cells) {
            this.context = context;
            this.cell = cells;
        }

        @Override
        public int getCount() {
            // Counts the activity's cellArrayList rather than the cell field passed in, so the
            // count follows that field.
            return cellArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //显示图层名称
            final Layer layer = cellArrayList.get(position);
            // A new row is inflated for each position, with no reuse of convertView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_layer_pop,null);
            TextView tv_layer_name = view.findViewById(R.id.tv_layer_name);
            tv_layer_name.setText(layer.getTitle());
            return view;
        }
    }

    @Override
    public void locateGetLatLng(String mapType, DMarker dmarker) {
        // Reset before locate so a new request acts once even if an earlier one already consumed a
        // fix.
        firstLocation=true;
        // The client returned by the map service replaces the one built in initData, so stopLocate
        // and onDestroy stop this newer client.
        locationClient = iMapService.locate(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // 仅处理定位成功的结果类型，其余停止定位
                if (location.getLocType() == BDLocation.TypeGpsLocation


                        || location.getLocType() == BDLocation.TypeCacheLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation
                ) {
                    // Updates can keep arriving until the client is stopped, so this flag makes
                    // only the first successful fix launch navigation.
                    if (firstLocation) {
                        firstLocation = false;

                        try {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            // The current fix is the origin and the marker's lat and lng are the
                            // destination; the URI also asks for driving mode.
                            if (mapType.equals("BAIDU_NAVIGATION")) {
                                // Intent.getIntent parses an intent URI and may throw; like a
                                // missing app to start, that lands in the catch below.
                                Intent intent = Intent.getIntent("intent://map/direction?" +
                                        "origin=" + latitude + "," + longitude +
                                        "&destination=" + dmarker.getLat() + "," + dmarker.getLng()
                                        + "&mode=driving&src=obvalin#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                startActivity(intent); //启动调用
                            } else if (mapType.equals("GAODE_NAVIGATION")) {
                                // The GAODE_NAVIGATION path is handed to the presenter with the
                                // raw fix and the marker.
                                sortMarkerPress.baiduTogaode(latitude, longitude, dmarker);
                            } else if (mapType.equals("WEB_NAVIGATION")) {
                                // WEB_NAVIGATION opens a driving-directions web page through
                                // ACTION_VIEW, so any browser can handle it.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://api.map.baidu.com/direction?" +
                                        "origin=" + latitude + "," + longitude +
                                        "&destination=" + dmarker.getLat() + "," + dmarker.getLng() +
                                        "&mode=driving&region=null&output=html&src=obvalin"));
                                startActivity(intent);
                            }

                            // Location stops after any of the three launches; an unknown mapType
                            // also reaches here and just stops.
                            stopLocate();
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopLocate();
                            // Any failure in building or starting the navigation intent stops
                            // location and shows the navigation-failed alert.
                            DialogUtil.showAlertConfirm(SortMarkerActivity.this, getString(R.string.navigation_fail));
                        }

                    }
                } else {
                    stopLocate();
                }

            }
        });
    }

    @Override
    public void showGuidView(DMarker dMarker) {
        // Asks for coarse and fine location together; only once both are granted does the
        // presenter show the way chooser anchored to the title bar, and a denial does nothing.
        PermissionManager.newPermissionExplain("PublishDynamicActivity", this, "需要定位权限，允许后可获取当前位置信息！", new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {

                        sortMarkerPress.showChooseWay(ll_title, dMarker);
                    }

                    @Override
                    public void onDenied() {

                    }
                }
                , Manifest.permission.ACCESS_COARSE_LOCATION , Manifest.permission.ACCESS_FINE_LOCATION);
    }


    @Override
    public void onClick(View view) {
        // Every click goes through this guard, including clicks made by performClick from
        // onKeyDown and onActivityResult.
        if (Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The box is cleared each time the panel opens, so a search always starts from
                // empty text.
                rl_search_parent.setVisibility(View.VISIBLE);
                //将上次搜索记录清空
                et_search.setText("");
                im.showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.iv_serach_back:
                im.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
                rl_search_parent.setVisibility(View.GONE);
                break;
            case R.id.ll_title:

                // Without layers the popup would be an empty full-screen overlay, so the
                // empty-data alert is shown instead.
                if (cellArrayList == null || cellArrayList.size() == 0) {
                    showDataNull();
                    return;
                }
                //打开图层下拉框
                layerPopWindow.showAsDropDown(rl_head_all);
                break;
            case R.id.rl_search_parent:
                if (rl_search_parent.getVisibility() == View.VISIBLE) {
                    //隐藏搜索布局
                    rl_search_parent.setVisibility(View.GONE);
                }

                im.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘

                break;
            // Leaves the results header, restores the normal header and rebuilds the current
            // layer's list from the database, discarding the filtered list.
            case R.id.iv_back1:
                rl_head_all.setVisibility(View.VISIBLE);
                rl_headclor1.setVisibility(View.GONE);

                //还原之前的展示列表
                updateListByLayer(layer);

                haveSerach = false;
                break;
            // Search is case-sensitive String.contains on each attribute value, so "12" matches
            // "A12B" but "ab" does not match "AB".
            case R.id.tv_search:
                //若没有输入搜索内容
                if (CheckUtil.isEmpty(et_search.getText().toString())) {
                    DialogUtil.showAlertConfirm(this, getResources().getString(R.string.input_search));
                } else {
                    haveSerach = true;
                    //获取到搜索内容
                    String s = et_search.getText().toString().trim();
                    //若此时的列表是标点列表
                    if (layerType.equals("marker_layer")) {
                        //得到标点适配器存储的标点信息集合
                        ArrayList<DMarker> dm_s = listMarkerAdapter.getDmarkers();
                        //创建一个标点集合 用来存储搜索结果
                        ArrayList<DMarker> dm_s_temp = new ArrayList<>();
                        // The break after the first matching attribute adds each marker at most
                        // once, however many of its attributes match.
                        for (DMarker dm : dm_s) {
                            //遍历当前标点的属性集合
                            for (Attr ma : dm.getMarker_attrs()) {
                                //属性内容为空直接跳过
                                if (ma == null) {
                                    continue;
                                }
                                String value = ma.getValue();
                                //若属性中存在搜索内容 加入到集合并跳出循环
                                if (value != null && value.contains(s)) {
                                    dm_s_temp.add(dm);
                                    break;
                                }
                            }
                        }
                        // An empty result raises the empty-data alert, but the empty list is still
                        // set and the results header still shows.
                        if (dm_s_temp.size() == 0) {
                            showDataNull();
                        }
                        // Items are set with the current layer's uniform title and id, the same
                        // ones updateListByLayer passes.
                        listMarkerAdapter.setMarker(dm_s_temp, layer.getUniform_title(), layer.getId());
                        //若此时的列表是区域列表
                    } else if (layerType.equals("region_layer")) {
                        //读取之前的集合
                        ArrayList<CusRegion> mapRegions = listCusRegionAdapter.getCusRegions();
                        ArrayList<CusRegion> temps = new ArrayList<>();
                        // Same matching rule as markers, applied to region attributes.
                        for (CusRegion mapRegion : mapRegions) {
                            //同上 搜索到属性相同的将其存储到集合中
                            for (Attr attr : mapRegion.getRegion_attrs()) {
                                if (attr == null) {
                                    continue;
                                }
                                String value = attr.getValue();
                                if (value != null && value.contains(s)) {
                                    temps.add(mapRegion);
                                    break;
                                }
                            }

                        }
                        if (temps.size() == 0) {
                            showDataNull();
                        }
                        listCusRegionAdapter.setCusRegion(temps, layer.getUniform_title(), layer.getId());
                    } else if (layerType.equals("line_layer")) {
                        //读取之前的集合
                        ArrayList<LinesEntity> mapRegions = listLinesEntityAdapter.getLinesEntitys();
                        ArrayList<LinesEntity> temps = new ArrayList<>();
                        // Same matching rule as markers, applied to line attributes.
                        for (LinesEntity mapLine : mapRegions) {
                            //同上 搜索到属性相同的将其存储到集合中
                            for (Attr attr : mapLine.getLine_attrs()) {
                                if (attr == null) {
                                    continue;
                                }
                                String value = attr.getValue();
                                if (value != null && value.contains(s)) {
                                    temps.add(mapLine);
                                    break;
                                }
                            }

                        }

                        if (temps.size() == 0) {
                            showDataNull();
                        }
                        listLinesEntityAdapter.setLinesEntity(temps, layer.getUniform_title(), layer.getId());
                    }
                    //点击搜索确定过后 取消 搜索框出现 隐藏键盘 切换搜索结果布局
                    im.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
                    rl_search_parent.setVisibility(View.GONE);
                    rl_head_all.setVisibility(View.GONE);
                    rl_headclor1.setVisibility(View.VISIBLE);

                }

                break;


            default:
                break;
        }
    }


    /**
     * 当选择图层时 调整列表对应内容
     *
     * @param layer 对应图层
     */
    private void updateListByLayer(Layer layer) {
        // Recorded first so later search, back and refresh actions work on this layer even if the
        // type matches no branch.
        this.layer=layer;
        String title = layer.getTitle();
        tv_layer_title.setText(title == null ? "" : title);
        // A type other than the three known ones only updates the title and layer, leaving the
        // previous adapter and list in place.
        if (layer.getType().equals("marker_layer")) {
            rv_marker.setAdapter(listMarkerAdapter);
            layerType = "marker_layer";

            ArrayList<DMarker> dmarkers_temp = new ArrayList<>();
            // Loads every marker whose marker_layer_id equals this layer's id.
            RealmResults<DMarker> dmarkers = getByKeyAll("marker_layer_id", layer.getId(), DMarker.class);
            // In service search mode a marker is kept only when its id is a key in the service's
            // simple map; otherwise all are kept.
            if (iLayerService.getSerach()) {
                for (DMarker dm : dmarkers) {
                    if (iLayerService.getSimpleArrayMap().containsKey(dm.getId())) {

                        dmarkers_temp.add(dm);
                    }
                }
            } else {
                // subList over the whole result copies every row into a plain ArrayList for the
                // adapter.
                dmarkers_temp.addAll(dmarkers.subList(0, dmarkers.size()));
            }

            listMarkerAdapter.setMarker(dmarkers_temp, layer.getUniform_title(), layer.getId());
            // An empty list hides the RecyclerView; a non-empty one shows it again, since a
            // previous layer may have hidden it.
            if (listMarkerAdapter.getItemCount() <= 0) {
                controlNullTishi();
            } else {
                controlGoneNullTishi();
            }
        } else if (layer.getType().equals("region_layer")) {
            rv_marker.setAdapter(listCusRegionAdapter);
            layerType = "region_layer";

            ArrayList<CusRegion> mapRegion_temp = new ArrayList<>();

            // Regions are found by region_layer_id and, in search mode, checked against the
            // service's region id map.
            RealmResults<CusRegion> mapRegions = getByKeyAll("region_layer_id", layer.getId(), CusRegion.class);


            if (iLayerService.getSerach()) {
                for (CusRegion mapRegion : mapRegions) {
                    if (iLayerService.getMapRegionId().containsKey(mapRegion.getId())) {
                        mapRegion_temp.add(mapRegion);
                    }
                }
            } else {
                mapRegion_temp.addAll(mapRegions.subList(0, mapRegions.size()));
            }

            listCusRegionAdapter.setCusRegion(mapRegion_temp, layer.getUniform_title(), layer.getId());
            if (listCusRegionAdapter.getItemCount() <= 0) {
                controlNullTishi();
            } else {
                controlGoneNullTishi();
            }
        } else if (layer.getType().equals("line_layer")) {
            rv_marker.setAdapter(listLinesEntityAdapter);
            layerType = "line_layer";
            ArrayList<LinesEntity> linesEntities_temp = new ArrayList<>();
            // Lines are found by line_layer_id and, in search mode, checked against the service's
            // line id map.
            RealmResults<LinesEntity> mapLines = getByKeyAll("line_layer_id", layer.getId(), LinesEntity.class);
            if (iLayerService.getSerach()) {
                for (LinesEntity mapLine : mapLines) {
                    if (iLayerService.getMapLineId().containsKey(mapLine.getId())) {
                        linesEntities_temp.add(mapLine);
                    }
                }

            } else {
                linesEntities_temp.addAll(mapLines.subList(0, mapLines.size()));
            }

            listLinesEntityAdapter.setLinesEntity(linesEntities_temp, layer.getUniform_title(), layer.getId());
            if (listLinesEntityAdapter.getItemCount() <= 0) {
                controlNullTishi();
            } else {
                controlGoneNullTishi();
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sortMarkerPress.onUnsubscribe();
        super.onDestroy();

    }


    /**
     * 获取到地图中现有的图层表 存入集合中 并记录当前图层的位置
     */
    public void getAllLayer() {
        //初始集合
        cellArrayList = new ArrayList<>();
        //获取到所有图层表内容
        RealmResults<Layer> layers = getAllClass(Layer.class);
        //存入到集合中
        cellArrayList.addAll(layers.subList(0, layers.size()));
        //遍历集合，将当前图层标注 selectedPosition
        for (int i = 0; i < cellArrayList.size(); i++) {
            // If several layers had the same id as the current one, the last match would win.
            String id = cellArrayList.get(i).getId();
            if (id.equals(currentLayerId)) {
                selectedPosition = i;
            }
        }
    }

    /**
     * 控制 当没有数据时的显示
     */
    public void controlNullTishi() {
        // Empty-state handling only hides the list.
        rv_marker.setVisibility(View.GONE);
    }

    /**
     * 控制有数据时的显示
     */
    public void controlGoneNullTishi() {
        rv_marker.setVisibility(View.VISIBLE);
    }

    /**
     * 停止定位
     */
    private void stopLocate() {
        // Called from inside the location listener; the isStarted check skips stopping a client
        // already stopped by an earlier call.
        try {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDataNull() {
        DialogUtil.showAlertConfirm(this, getString(R.string.data_null));

    }

    /**
     * Back-style handling for any key: it first closes the search panel, then leaves the results
     * header, and only otherwise falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (rl_search_parent.getVisibility() == View.VISIBLE) {
            rl_search_parent.setVisibility(View.GONE);
            im.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
            // Returning false without calling super means the default handling, such as finishing
            // the activity, does not run for this press.
            return false;
        }
        if (rl_headclor1.getVisibility() == View.VISIBLE) {
            // performClick goes through onClick, including the fast-click guard, so a key press
            // right after another click may do nothing.
            iv_back1.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private LocationClient locationClient;
    boolean firstLocation = true;

    /**
     * Only request code 100 triggers a refresh. The list is rebuilt from the database after a 500
     * ms timer, disposed with the presenter's requests when the screen is destroyed, and the callback
     * runs on the main thread because it touches views. The rebuild
     * comes before the search replay because the search filters whatever list the adapter holds;
     * replaying it first would filter stale data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Wrapped in the presenter's subscriptions so onUnsubscribe in onDestroy cancels a
            // pending refresh.
            sortMarkerPress.addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                    updateListByLayer(layer);
                    if(haveSerach){
                        // Replays the search using the text still in et_search, which is cleared
                        // only when the search panel is reopened.
                        tv_search.performClick();
                    }



                }
            }));

        }
    }
}
