/*
 * Searches typed text in two places at once: attribute values of markers stored locally through
 * Realm, and Baidu place suggestions. sendSearchRequest fills the adapter's marker items
 * synchronously, sends the suggestion request and starts a 10 s timer. suggestionSearchListener
 * rebuilds and shows the list when suggestions arrive, and the timer shows the list instead if
 * none arrived, coordinated by the getReasult flag. Tapping a marker row opens YlsgtActivity or
 * BaseMapActivity, depending on the "YLSGT" extra, to show that marker. Tapping a suggestion
 * geocodes it and returns its coordinates and address as the activity result.
 */
package com.obvalin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.obvalin.R;
import com.obvalin.adapter.PinnedSectionAdapter;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.cusui.PinnedSectionListView;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.KeyBoardUtils;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索图层框
 */

public class SearchMarkerActivtiy extends BaseActivity implements View.OnClickListener {
    EditText et_search;
    LinearLayout ll_search;
    LinearLayout ll_search_result_list;
    LinearLayout ll_search_bg;
    TextView tv_search;
    PinnedSectionListView pinned_list;
    InputMethodManager inputManager;
    PinnedSectionAdapter pinnedSectionAdapter;
    /**
     * Geocoder used when a suggestion row is tapped. Its result listener is set on each tap.
     */
    GeoCoder mSearch; // 搜索模块
    SuggestionSearch mSuggestionSearch;
    ILayerService iLayerService;
    /**
     * Stays true until a location fix yields a city, so the first search waits for a location.
     * Later searches reuse city directly.
     */
    boolean isFirstSearch = true;
    /**
     * City for geocoding and suggestions. It is replaced by the city from the first location fix,
     * or by "" when the fix type is not accepted.
     */
    String city = "北京";
    /**
     * Set true when a search is sent and false when suggestions arrive. The timeout's onFinish
     * acts only while it is still true.
     */
    boolean getReasult = true;
    IMapService iMapService;
    LocationClient locationClient;
    /**
     * Set from the "YLSGT" extra. It picks the target activity for marker rows and the search bar
     * colour.
     */
    boolean isYlsgt = false;
    CountDownTimer searchTimer;

    OnGetSuggestionResultListener suggestionSearchListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            // Marks the suggestion result as arrived so the pending timeout does not rebuild the
            // list a second time.
            getReasult = false;
            if (SearchMarkerActivtiy.this != null && !SearchMarkerActivtiy.this.isFinishing()) {

                // The dialog is hidden only while the activity is not finishing.
                hideCustomProgressDialog();
            }
            // Clearing first drops rows from any earlier search. prePareItems then builds rows
            // from what the adapter now holds.
            pinnedSectionAdapter.clearItems();
            // With no suggestions the list is still rebuilt and shown, so marker matches from
            // searchInMarkerList still appear.
            if (res == null || res.getAllSuggestions() == null) {

            } else {
                List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();

                pinnedSectionAdapter.setPoiInfos((ArrayList<SuggestionResult.SuggestionInfo>) allSuggestions);
            }

            pinnedSectionAdapter.prePareItems();
            pinned_list.setAdapter(pinnedSectionAdapter);
            pinnedSectionAdapter.notifyDataSetChanged();
            // Swaps the tappable background for the results list.
            ll_search_result_list.setVisibility(View.VISIBLE);
            ll_search_bg.setVisibility(View.GONE);
            KeyBoardUtils.hideSoftInput(SearchMarkerActivtiy.this);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        initData();
    }

    public void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        pinned_list = (PinnedSectionListView) findViewById(R.id.pinned_list);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_search_result_list = (LinearLayout) findViewById(R.id.ll_search_result_list);
        ll_search_bg = (LinearLayout) findViewById(R.id.ll_search_bg);
        tv_search = (TextView) findViewById(R.id.tv_search);
        // Both services come from getInstance, and this activity uses the same instances
        // throughout.
        iMapService = MapService.getInstance();
        iLayerService = LayerService.getInstance();
        tv_search.setOnClickListener(this);
        ll_search_bg.setOnClickListener(this);
    }

    public void initData() {
        if (getIntent().hasExtra("YLSGT")){
            isYlsgt = true;
            ll_search.setBackgroundColor(getColor(R.color.red14));
        }
        // Focuses the field and opens the keyboard 500 ms after the view is set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // 展示输入法
                showSoftInput();
            }
        }, 500);
        // Enter in the box sends a search, the same as tapping tv_search.
        et_search.setOnKeyListener(onKeyListener);
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of getCompoundDrawables is the right-hand drawable, used as a clear
                // button.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A tap counts as hitting the icon when x lies inside the right padding plus icon
                // width. With width 600, padding 20 and icon 40, any x above 540 clears the text.
                // Returning false lets the EditText still handle the touch.
                if (event.getX() > et_search.getWidth()
                        - et_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    et_search.setText("");
                }
                return false;
            }
        });

        // Suggestion results go to suggestionSearchListener. The geocoder gets its listener later,
        // per tapped row.
        mSuggestionSearch = iMapService.initSuggestionSearch(suggestionSearchListener);
        mSearch = iMapService.initGeoCoder();
        pinnedSectionAdapter = new PinnedSectionAdapter(this);
        pinned_list.setOnItemClickListener(new cusItemClick());

    }


    private void showSoftInput() {
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();

        inputManager = (InputMethodManager) et_search.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search, 0);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the location client obtained in sendBaiduSearch when the screen closes.
        iMapService.stopLocate(locationClient);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_search:
                sendSearchRequest();
                break;
            // Tapping the background area outside the results closes the screen.
            case R.id.ll_search_bg:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each row's tag is a PinnedSectionAdapter.Item. Only its marker or its suggestionInfo decides
     * what a tap does.
     */
    class cusItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PinnedSectionAdapter.Item tag = (PinnedSectionAdapter.Item) view.getTag();

            if (tag.marker != null) {
                Intent intent = new Intent();
                if (isYlsgt){
                    intent.setClass(SearchMarkerActivtiy.this,YlsgtActivity.class);
                }else{
                    intent.setClass(SearchMarkerActivtiy.this,BaseMapActivity.class);
                }

                // The target activity receives the action "SHOW_SPEC_MARKER" with the marker id.
                intent.setAction("SHOW_SPEC_MARKER");
                intent.putExtra("DMARKER_ID ", tag.marker.getId());
                // With CLEAR_TOP and SINGLE_TOP, a target already in the task has the activities
                // above it cleared and receives this intent via onNewIntent. This screen then
                // finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } else if (tag.suggestionInfo != null) {
                // The address is the suggestion's city, district and key joined with no separator:
                // "A", "B" and "C" give "ABC". The search is limited to the current city.
                mSearch.geocode(new GeoCodeOption()
                        .city(city)
                        .address(tag.suggestionInfo.city + tag.suggestionInfo.district + tag.suggestionInfo.key));
                // The listener is set after the geocode call and replaced on every suggestion tap.
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                        try {
                            // The toast appears on a missing result or an error code, but a result
                            // that still carries a location is returned anyway.
                            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                TostUtils.showShort(SearchMarkerActivtiy.this, getString(R.string.addressNotFound));

                            }

                            if (result != null && result.getLocation() != null) {
                                Intent intent = new Intent();
                                intent.setAction("BAIDU_MARKER_RESULT");
                                intent.putExtra("lat", result.getLocation().latitude);
                                intent.putExtra("lng", result.getLocation().longitude);
                                intent.putExtra("title", tag.suggestionInfo.key);
                                intent.putExtra("MARKER_ADDR_CITY", tag.suggestionInfo.city);
                                intent.putExtra("MARKER_ADDR_INFO", result.getAddress());
                                // -1 is RESULT_OK. The caller receives the coordinates, the
                                // suggestion key as title, the city and the geocoded address.
                                setResult(-1, intent);
                                finish();
                            }
                        } catch (Exception e) {
                            // Any exception while reading the result shows a hint to enter more
                            // specific text instead of closing.
                            TostUtils.showShort(SearchMarkerActivtiy.this, "请尝试输入更具体信息进行搜索");
                        }

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                    }
                });
            }


        }
    }

    /**
     * 搜索超时：10秒后仍无结果则显示空的结果列表
     */
    public void start() {
        // Runs for 10 s in total, and only onFinish matters. Each search starts a new timer and
        // cancels the previous one.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Runs only if no suggestion result arrived within 10 s. It hides the keyboard and
                // the dialog and shows the rebuilt list.
                if (getReasult) {
                    KeyBoardUtils.hideSoftInput(SearchMarkerActivtiy.this);
                    pinnedSectionAdapter.clearItems();
                    pinnedSectionAdapter.prePareItems();
                    hideCustomProgressDialog();
                    pinned_list.setAdapter(pinnedSectionAdapter);
                    ll_search_result_list.setVisibility(View.VISIBLE);
                    ll_search_bg.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * 按下回车键时发送搜索并隐藏输入法
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only the key-down of Enter triggers a search, so one press sends one request.
            // Returning true consumes the event.
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                sendSearchRequest();
                // inputManager is assigned only in showSoftInput, so it is null until the delayed
                // keyboard call has run.
                if (inputManager != null && inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(
                            SearchMarkerActivtiy.this
                                    .getCurrentFocus().getWindowToken(),
                            0);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 在图层中搜索标记点，或百度poi
     */

    private void sendSearchRequest() {
        try {
            // The trimmed text feeds both the local and the suggestion search.
            String info = et_search.getText().toString().trim();
            if (CheckUtil.isEmpty(info)) {
                DialogUtil.showAlertConfirm(this, getString(R.string.searchinfo_null));
            } else {
                //显示弹框
                pinnedSectionAdapter.setSerachKey(info);
                showCustomProgrssDialog(getString(R.string.searching));
                // The local search runs synchronously and fills the adapter's marker items before
                // the suggestions come back.
                searchInMarkerList(info);
                sendBaiduSearch(info);
                // The flag is set after both requests are sent. The suggestion listener clears it
                // and the timer reads it.
                getReasult = true;
                start();
            }
        } catch (Exception a) {
            // Any exception while sending hides the progress dialog and shows a hint to enter more
            // specific text.
            hideCustomProgressDialog();
            TostUtils.showShort(SearchMarkerActivtiy.this, "请尝试输入更具体信息进行搜索");
        }
    }

    /**
     * 进行百度的定位
     *
     * @param info
     */
    private void sendBaiduSearch(final String info) {
        // The first search asks for a location first, and the suggestion request is sent from the
        // location callback.
        if (isFirstSearch) {
            locationClient = iMapService.locate(this, new BDLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation location) {
                    if (location == null) {
                        return;
                    }
                    // GPS, cache, offline and network fixes are accepted as giving a usable city.
                    if (location.getLocType() == BDLocation.TypeGpsLocation
                            || location.getLocType() == BDLocation.TypeCacheLocation
                            || location.getLocType() == BDLocation.TypeOffLineLocation
                            || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                        {
                            try {
                                // Checked again because the callback can run more than once. Only
                                // the first fix with a non-empty city sends the request and clears
                                // isFirstSearch. An empty city returns without searching.
                                if (isFirstSearch) {
                                    city = location.getCity();
                                    if (CheckUtil.isEmpty(city)) {
                                        return;
                                    }
                                    mSuggestionSearch.requestSuggestion(
                                            new SuggestionSearchOption().keyword(info)
                                                    .city(city));
                                    isFirstSearch = false;
                                }
                            } catch (Exception a) {

                            }

                        }

                    } else {
                        // Any other fix type searches with an empty city and stops locating.
                        // isFirstSearch stays true, so the next search locates again.
                        city = "";
                        mSuggestionSearch.requestSuggestion(
                                new SuggestionSearchOption().keyword(info)
                                        .city(city));
                        iMapService.stopLocate(locationClient);
                    }
                }
            });
        } else {
            // Later searches reuse the city from the first fix, or the city set by the fallback
            // branch.
            mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(info)
                    .city(city));
        }
    }

    /**
     * 在图层列表内搜索，markerList
     *
     * @param info
     */
    private void searchInMarkerList(String info) {
        ArrayList<DMarker> dMarkers = new ArrayList<>();
        // Scans every DMarker in local storage and looks up each marker's layer.
        RealmResults<DMarker> allClass = getAllClass(DMarker.class);
        if (!CheckUtil.isEmpty(allClass)) {
            for (DMarker marker : allClass) {
                Layer byKeySingle = getByKeySingle("id", marker.getMarker_layer_id(), Layer.class);
                //render_style 为 2 的图层不参与检索
                if (byKeySingle.getRender_style() == 2) {
                    continue;
                }
                // Markers whose id is a key in aimeDelIds are left out of the results.
                if (LayerService.getInstance().aimeDelIds.containsKey(marker.getId())) {
                    continue;
                }
                RealmList<Attr> marker_attrs = marker.getMarker_attrs();
                if (marker_attrs != null) {
                    for (Attr attr : marker_attrs) {
                        if (attr == null) {
                            continue;
                        }
                        String value = attr.getValue();
                        if (value != null) {
                            // The match is a case-sensitive substring test on any attribute value:
                            // "12" matches "A123".
                            if (value.contains(info)) {
                                dMarkers.add(marker);
                                ///搜索不重复，添加一次就可以跳出了
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Replaces the adapter's marker items. They are shown when the list is rebuilt by the
        // suggestion listener or the timeout.
        pinnedSectionAdapter.setServerItems(dMarkers);
        pinnedSectionAdapter.notifyDataSetChanged();
    }

}
