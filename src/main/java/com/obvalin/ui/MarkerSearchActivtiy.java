/*
 * Search screen that matches typed text against local markers and Baidu place suggestions and
 * hands the picked result back to the caller through setResult. A search, from the tv_search
 * button or the Enter key, shows a cancelable progress dialog and filters markers of shown layers
 * into pinnedSectionAdapter. It then asks SuggestionSearch for suggestions, and the first search
 * locates the device beforehand to choose the city. suggestionSearchListener fills and shows the
 * list, and cusItemClick finishes with either the chosen DMarker or a geocoded point. The fields
 * city, isFirstSearch and locationClient carry state between searches and location callbacks.
 */
package com.obvalin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Attr;
import com.obvalin.bean.MarkerLayer;
import com.obvalin.cusui.PinnedSectionListView;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.IMarkerService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_search)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class MarkerSearchActivtiy extends BaseActivity {

    @ViewById
    LinearLayout ll_search_bg;
    @ViewById
    LinearLayout ll_search_result_list;
    @ViewById
    TextView tv_search;
    @ViewById
    EditText et_search;
    @ViewById
    LinearLayout ll_search;
    @ViewById
    PinnedSectionListView pinned_list;

    /**
     * Geocoder from iMapService, used only when a Baidu suggestion is tapped, to turn its address
     * into coordinates.
     */
    GeoCoder mSearch;
    PinnedSectionAdapter pinnedSectionAdapter;
    ArrayList<DMarker> dMarkerArrayList;
    /**
     * The latest client started by sendBaiduSearch, kept so it can be stopped before the next
     * locate and in onDestroy; null until the first search.
     */
    LocationClient locationClient;

    /**
     * isFirstSearch stays true until a fix of an accepted type yields a non-empty city, and until
     * then every search locates again. city starts as 北京, becomes the located city or an empty
     * string, and is reused for suggestion and geocode requests.
     */
    boolean isFirstSearch = true;
    String city = "北京";

    @Bean(LayerService.class)
    ILayerService iLayerService;

    @Bean(MarkerService.class)
    IMarkerService iMarkerService;

    @Bean(MapService.class)
    IMapService iMapService;

    @Click(R.id.tv_search)
    public void beginSearch() {
        sendSearchRequest();
        MobclickAgent.onEvent(this, "1053");
    }

    @Click(R.id.ll_go_back)
    public void goBack() {
        finish();
    }

    @AfterViews
    public void init() {
        // The Handler is created on the UI thread here, so showSoftInput runs on that thread 500
        // ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showSoftInput();
            }
        }, 500);
        et_search.setOnKeyListener(onKeyListener);
        MarkerLayer layer = iLayerService.getEditingLayer();
        LinkedHashMap<String, LinkedHashMap<String, DMarker>> map = ((MarkerService) iMarkerService).getDmarkerMapForLayer();

        // Assigned here, after the field initializer at the end of the class has already set
        // mSuggestionSearch to null during construction, so this value stands.
        mSuggestionSearch = iMapService.initSuggestionSearch(suggestionSearchListener);
        mSearch = iMapService.initGeoCoder();
        pinnedSectionAdapter = new PinnedSectionAdapter(this);
        pinned_list.setOnItemClickListener(new cusItemClick());
        // When the layer map is null or empty nothing is loaded. Otherwise the markers of the
        // editing layer are copied into dMarkerArrayList, which stays null if that layer's map is
        // empty or any exception is raised.
        if (map == null || map.values().size() == 0) {
        } else {
            try {
                HashMap<String, DMarker> tmp = iMarkerService.getDmarkerMapByLayerID(layer.getId());
                if (!tmp.isEmpty()) {
                    dMarkerArrayList = new ArrayList<DMarker>(tmp.values());
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Entry point for both the button and the Enter key. Empty text only shows an alert; otherwise
     * the local filter runs before the Baidu request, and an exception from either is logged by
     * its message.
     */
    private void sendSearchRequest() {
        final String info = et_search.getText().toString().trim();
        try {
            if (!CheckUtil.isEmpty(info)) {
                // Cancelling only hides the dialog; requests already sent are not withdrawn, so a
                // late suggestion result still fills the list.
                DialogUtil.showCustomProgrssDialog(this, getString(R.string.searching), new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (MarkerSearchActivtiy.this == null || !MarkerSearchActivtiy.this.isFinishing()) {
                            DialogUtil.hideCustomProgressDialog();
                        }
                    }
                });
                searchInMarkerList(info);
                sendBaiduSearch(info);
            } else {
                DialogUtil.showAlertConfirm(this, getString(R.string.searchinfo_null));
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * Scans every layer whose display is "show". For each marker it checks the attributes whose
     * key equals the layer's uniform title, and keeps the marker when the value contains the
     * search text as a case-sensitive substring; text 站 matches a value 北京站 but never an empty
     * value. A marker is added once per matching attribute, so repeated keys add it more than
     * once. The result replaces the adapter's server items.
     */
    private void searchInMarkerList(String info) {
        ArrayList<DMarker> searchMarkerResultList = new ArrayList<DMarker>();
        ArrayList<MarkerLayer> markerLayerList = new ArrayList<MarkerLayer>(iLayerService.getAllLayers().values());
        for (MarkerLayer markerLayer : markerLayerList) {
            if ("show".equals(markerLayer.getDisplay())) {
                if (!iMarkerService.getDmarkerMapByLayerID(markerLayer.getId()).isEmpty()) {
                    HashMap<String, DMarker> map = iMarkerService.getDmarkerMapByLayerID(markerLayer.getId());
                    ArrayList<DMarker> markers = new ArrayList<DMarker>(map.values());
                    if (CheckUtil.isEmpty(markers)) {
                        continue;
                    }
                    for (DMarker dMarker : markers) {
                        List<Attr> markerAttr = dMarker.getMarker_attrs();
                        if (!CheckUtil.isEmpty(markerAttr)) {
                            for (Attr attr : markerAttr) {
                                if (attr != null && attr.getKey().equals(markerLayer.getUniform_title())) {
                                    String value = attr.getValue();
                                    if (CheckUtil.isEmpty(value)) {
                                        continue;
                                    }
                                    if (!value.contains(info)) {
                                        continue;
                                    }
                                    dMarker.setTitle(value);
                                    searchMarkerResultList.add(dMarker);
                                }
                            }
                        }
                    }

                }
            }
        }
        pinnedSectionAdapter.setServerItems(searchMarkerResultList);
    }

    /**
     * Declared to throw so failures surface in sendSearchRequest's catch. On the first search it
     * starts locating and sends the suggestion request from the location callback; later searches
     * request at once with the stored city.
     */
    private void sendBaiduSearch(final String info) throws Exception {
        if (isFirstSearch) {
            // Stops any client left by an earlier attempt before the reference is replaced,
            // because onDestroy stops only the latest one.
            iMapService.stopLocate(locationClient);
            locationClient = iMapService.locate(this, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation != null) {
                        LogUtils.e("" + bdLocation.getLocType());
                        // Only GPS, cached, offline and network fix types give a city. The inner
                        // isFirstSearch check keeps repeated callbacks from requesting again once
                        // one has succeeded, and after that the client keeps running until
                        // onDestroy.
                        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                                || bdLocation.getLocType() == BDLocation.TypeCacheLocation
                                || bdLocation.getLocType() == BDLocation.TypeOffLineLocation
                                || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                            if (isFirstSearch) {
                                city = bdLocation.getCity();
                                LogUtils.e("city is " + city);
                                // With an empty city nothing is requested and isFirstSearch stays
                                // true, so the progress dialog remains until a later callback or a
                                // cancel.
                                if (!CheckUtil.isEmpty(city)) {
                                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                                            .keyword(info).city(city));
                                    isFirstSearch = false;
                                }
                            }
                        } else {
                            // Any other fix type sends the request with an empty city and stops
                            // locating. isFirstSearch stays true, so the next search locates
                            // again.
                            city = "";
                            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                                    .keyword(info).city(city));
                            iMapService.stopLocate(locationClient);
                        }
                    }
                }
            });
        } else {
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .keyword(info).city(city));
        }
    }

    private void showSoftInput() {
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        // Kept in a field so onKeyListener can hide the keyboard; it stays null until this method
        // first runs.
        inputManager = (InputMethodManager) et_search.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the latest location client so its callbacks no longer arrive after the screen is
        // gone.
        iMapService.stopLocate(locationClient);
        super.onDestroy();
    }

    OnGetSuggestionResultListener suggestionSearchListener = new OnGetSuggestionResultListener() {

        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            // Every suggestion result, empty or not, first hides the progress dialog if the
            // activity is not finishing.
            if (MarkerSearchActivtiy.this == null || !MarkerSearchActivtiy.this.isFinishing()) {
                DialogUtil.hideCustomProgressDialog();
            }
            // A null result or suggestion list only shows a toast; the list and its visibility are
            // left as they were.
            if (res == null || res.getAllSuggestions() == null) {
                toast(getString(R.string.no_search_result));
            } else {
                List<SuggestionResult.SuggestionInfo> suggestionInfos = res.getAllSuggestions();
                // The adapter is rebuilt from the new suggestions and attached to pinned_list
                // here, the only place that happens. The result container then replaces the search
                // background.
                pinnedSectionAdapter.clearItems();
                pinnedSectionAdapter.setPoiInfos((ArrayList<SuggestionResult.SuggestionInfo>) suggestionInfos);
                pinnedSectionAdapter.prePareItems();
                pinned_list.setAdapter(pinnedSectionAdapter);
                pinnedSectionAdapter.notifyDataSetChanged();
                ll_search_result_list.setVisibility(View.VISIBLE);
                ll_search_bg.setVisibility(View.GONE);
            }
        }
    };

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean ret = false;

            // Only the key-down of Enter searches and is consumed; the matching key-up and all
            // other keys return false and pass through.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                LogUtils.e("KeyEvent.KEYCODE_SEARCH");
                sendSearchRequest();
                // inputManager is null if Enter comes before showSoftInput has run, so the
                // keyboard is hidden only when it was fetched and is active.
                if (inputManager != null && inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
                }
                ret = true;
            }
            return ret;
        }
    };
    InputMethodManager inputManager;
    SuggestionSearch mSuggestionSearch = null;


    /**
     * Each row's tag is read as a PinnedSectionAdapter.Item holding either a marker or a
     * suggestion. A marker finishes at once with action SERVER_MARKER_RESULT under the extra key
     * "DMARKER ", which includes a trailing space that the receiver must match exactly.
     */
    class cusItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view,
                                int position, long id) {
            PinnedSectionAdapter.Item item = (PinnedSectionAdapter.Item) view
                    .getTag();
            if (item.marker != null) {
                Intent intent = new Intent();
                intent.setAction("SERVER_MARKER_RESULT");
                intent.putExtra("DMARKER ", item.marker);
                setResult(RESULT_OK, intent);
                finish();
            } else if (item.suggestionInfo != null) {
                // The geocode address joins city, district and key with no separator, so 北京市, 海淀区
                // and 中关村 give 北京市海淀区中关村, searched within the stored city.
                mSearch.geocode((new GeoCodeOption()).city(city).address(item.suggestionInfo.city + item.suggestionInfo.district + item.suggestionInfo.key));
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                        try {
                            // An error result shows a toast, but a result that still has a
                            // location returns lat, lng and the suggestion key as title with
                            // action BAIDU_MARKER_RESULT. Any exception here shows a toast asking
                            // for more specific text.
                            if (result == null
                                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                                toast(getString(R.string.addressNotFound));
                            }
                            if (result != null && result.getLocation() != null) {
                                Intent intent = new Intent();
                                intent.setAction("BAIDU_MARKER_RESULT");
                                intent.putExtra("lat", result.getLocation().latitude);
                                intent.putExtra("lng", result.getLocation().longitude);
                                intent.putExtra("title", item.suggestionInfo.key);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } catch (Exception e) {
                            toast("请尝试输入更具体信息进行搜索");
                        }

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                    }
                });
            }
        }
    }
}
