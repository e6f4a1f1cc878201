/*
 * Runs the order-sorting map screen: it loads a map by the "mid" extra, draws its region layers,
 * and lets the user search a word to sort orders on the map. onCreate calls initView, which binds
 * views and listeners, and then initData, which builds the presenter, location service and
 * suggestion list from the map that initView obtained. Typing in the search box asks the presenter
 * for suggestions, which come back through setResult, while Enter or srachFendan posts a sort
 * request. The presenter reports back through the MapFendanView callbacks, which draw or move the
 * map. The map id is also stored in StatciClass.openMid for the life of the screen.
 */
package com.obvalin.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.obvalin.R;
import com.obvalin.adapter.FendanSerachAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Layer;
import com.obvalin.bean.SortResult;
import com.obvalin.common.StatciClass;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.impl.LocationService;
import com.obvalin.uipresenter.MapFenDanPress;
import com.obvalin.uiview.MapFendanView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.TostUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.realm.RealmList;

import java.util.List;

/**
 * 订单分拣
 */
public class MapFenDanActivity extends BaseActivity implements MapFendanView, View.OnClickListener {
    private ImageView iv_back;
    private ImageView iv_right;
    private TextView tv_title;
    private EditText et_search;
    private RecyclerView rc_serach;
    /**
     * Obtained from mapView in initView; initData passes it to the presenter and the location
     * service, so initView must run first.
     */
    private BaiduMap baiduMap;
    private MapView mapView;
    private ImageView iv_fangda;
    private ImageView iv_suoxiao;
    private CheckBox iv_dingwei;
    private LocationService locationService;
    private RegionControl regionControl;
    private FendanSerachAdapter fendanSerachAdapter;
    private InputMethodManager inputManager;
    /**
     * Hides the zoom buttons when it finishes; it is created in start() and restarted by showSacle
     * on each map touch.
     */
    private CountDownTimer countDownTimer;
    /**
     * Map id from the launching intent; it stays empty when the intent has no "mid" extra, and it
     * is sent with sort requests and to BaseMapActivity.
     */
    private String mid="";
    private MapFenDanPress mapFenDanPress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_dan);
        initView();
        initData();

        // Location permissions are requested after the views are built; the result is read but
        // does not change any state.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                aBoolean.booleanValue();
            }
        });
    }

    public void initView(){
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_right = findViewById(R.id.iv_right);
        et_search = findViewById(R.id.et_search);
        rc_serach = findViewById(R.id.rc_serach);
        mapView = findViewById(R.id.mapview);
        baiduMap = mapView.getMap();
        iv_fangda= findViewById(R.id.iv_fangda);
        iv_suoxiao = findViewById(R.id.iv_suoxiao);
        iv_dingwei = findViewById(R.id.iv_dingwei);
        tv_title.setText("订单分拣");
        MapUtil.initMapview(mapView, this);
        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        iv_fangda.setOnClickListener(this);
        iv_suoxiao.setOnClickListener(this);
        // The locate toggle starts or stops location updates; locationService is created in
        // initData, which runs before any user tap can reach this listener.
        iv_dingwei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    locationService.startLocate();
                } else {
                    locationService.stopLocate();
                }
            }
        });
        inputManager = (InputMethodManager)
                et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        et_search.setOnKeyListener(onKeyListener);
        // Clears the search text when a finger lifts over the right-hand compound drawable, for
        // example a clear icon.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = et_search.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The drawable's hit zone starts at width minus right padding minus drawable
                // width; with width 600, padding 20 and an icon 40 wide, any x above 540 clears
                // the text.
                if (motionEvent.getX() > et_search.getWidth()
                        - et_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    et_search.setText("");
                }
                // Returns false so the EditText still handles the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text removes the presenter's markers, and any other text starts a
                // suggestion search; setText calls made by this class also pass through here.
                String word = editable.toString();
                if (word.equals("")) {
                    mapFenDanPress.clearMarker();
                } else {
                    mapFenDanPress.sendBaiduSearch(word);
                }
            }
        });
        // Each touch on the map shows the zoom buttons again and restarts the hide timer.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                showSacle();
            }
        });
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Puts the scale control 200 px from the right edge and 100 dp above the bottom of
                // the full display, measured after the map has loaded.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                Point point=new Point(screenWidth-200, screenHeight-DensityUtil.dip2px(MapFenDanActivity.this,100));
                mapView.setScaleControlPosition(point );
            }
        });
        start();
    }
    public void start(){
        // Runs for 5 seconds, ticking each second with no work done per tick, and then hides both
        // zoom buttons; the timer is not started here.
        countDownTimer=new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                iv_fangda.setVisibility(View.GONE);
                iv_suoxiao.setVisibility(View.GONE);
            }
        };
    }
    public void showSacle(){
        iv_fangda.setVisibility(View.VISIBLE);
        iv_suoxiao.setVisibility(View.VISIBLE);
        // Cancel before start restarts the full 5 second countdown, so the buttons hide 5 seconds
        // after the last touch. countDownTimer must already exist, which start() at the end of
        // initView ensures.
        countDownTimer.cancel();
        countDownTimer.start();
    }
    public void initData(){
        mapFenDanPress=new MapFenDanPress(this,baiduMap);
        Intent intent = getIntent();
        if (intent.hasExtra("mid")) {
            mid = intent.getStringExtra("mid");
            // StatciClass.openMid is shared with other classes; onDestroy sets it back to an empty
            // string.
            StatciClass.openMid = mid;
            mapFenDanPress.getMapInfo(mid);
        }
        regionControl=new RegionControl();
        locationService = new LocationService(baiduMap, this);
        rc_serach.setLayoutManager(new LinearLayoutManager(this));
        fendanSerachAdapter = new FendanSerachAdapter(this);
        rc_serach.setAdapter(fendanSerachAdapter);
    }
    @Override
    public void showDialog() {
        showCustomProgrssDialog(getString(R.string.dealing));
    }

    @Override
    public void hideDialog() {
        hideCustomProgressDialog();
    }

    @Override
    public void showErrorMessage(String msg) {
        TostUtils.showShort(this,msg);
    }
    @Override
    public void setMapinfo(AllInfoMapBean allInfoMapBean) {
        // Only layers whose type is "region_layer" are passed to RegionControl; all other layer
        // types are skipped here.
        RealmList<Layer> regionlayers=new RealmList<>();
        for (Layer layer : allInfoMapBean.getLayers()) {
            if (layer.getType().equals("region_layer")) {
                regionlayers.add(layer);
            }
        }
        regionControl.drawRegion(regionlayers,baiduMap);
        float zoom=allInfoMapBean.getLevel();
        // The center string is split on commas, and its second part is passed before its first;
        // "120.1,30.2" gives 30.2 and then 120.1.
        String[] center= allInfoMapBean.getCenter().split(",");
        MapUtil.setZoom(baiduMap, zoom);
        MapUtil.setCenter(baiduMap, Double.valueOf(center[1]), Double.valueOf(center[0]));

    }

    @Override
    public void setSortResult(SortResult sortResult) {
        mapFenDanPress.showSort(sortResult);
    }

    @Override
    public void setCenter( LatLng latLng) {
        // Centers on the chosen point at fixed zoom 17 and hides the suggestion list.
        MapUtil.setZoom(baiduMap, 17);
        MapUtil.setCenter(baiduMap, latLng);
        rc_serach.setVisibility(View.GONE);
    }

    @Override
    public void setResult(List<SuggestionResult.SuggestionInfo> suggestionList) {
        // An empty list hides the suggestion panel; otherwise the panel is shown and the adapter
        // gets the new list.
        if (suggestionList.size() != 0) {
            rc_serach.setVisibility(View.VISIBLE);
            fendanSerachAdapter.setResult(suggestionList);
        } else {
            rc_serach.setVisibility(View.GONE);
        }

    }

    @Override
    public void srachFendan(String word) {
        // Setting the text also fires afterTextChanged, which sends a suggestion search for the
        // same word before the sort request is posted.
        et_search.setText(word);
        mapFenDanPress.postSort(mid,word,baiduMap);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Markers are removed each time the screen pauses, so they are not shown again on resume.
        mapFenDanPress.clearMarker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatciClass.openMid="";
        // Location updates are stopped and presenter subscriptions are released before the screen
        // goes away.
        locationService.stopLocate();
        mapView.onDestroy();
        mapFenDanPress.onUnsubscribe();
        mapFenDanPress.ondestroy();
    }
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean result = false;
            // Only the ACTION_DOWN of Enter is handled; markers are cleared first, and an empty
            // box shows the content_null message instead of searching.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                mapFenDanPress.clearMarker();
                if (!TextUtils.isEmpty(et_search.getText())) {
                    srachFendan(et_search.getText().toString());
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                } else {
                    showErrorMessage(getString(R.string.content_null));

                }
                // Returns true for Enter so the EditText does not also process the key; all other
                // keys go on unhandled.
                result = true;
            }
            return result;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_fangda:
                MapUtil.blowUp(baiduMap);
                break;
            // Opens BaseMapActivity for this map with request code 100, which onActivityResult
            // checks.
            case R.id.iv_right:
                Intent intent=new Intent();
                intent.putExtra("mid",mid);
                intent.setClass(this, BaseMapActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_suoxiao:
                MapUtil.blowDown(baiduMap);
                break;
        }
    }
    @Override
    protected void  onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from BaseMapActivity the map info is requested again and the map overlays are
        // cleared, whatever result code came back.
        if(requestCode==100){
            mapFenDanPress.getMapInfo(mid);
            baiduMap.clear();
        }
    }
}
