package com.obvalin.ui;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.obvalin.R;
import com.obvalin.bean.CoorLayerMessageBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FilerPostMes;
import com.obvalin.bean.FilterItems;
import com.obvalin.bean.FilterResults;
import com.obvalin.bean.LinkServiceWarnMonitor;
import com.obvalin.bean.LinkServiceWarnMsg;
import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.bean.WarnMessage;
import com.obvalin.bean.WarnMonitor;
import com.obvalin.bean.rxmessage.CoorLineLayer;
import com.obvalin.bean.rxmessage.CoorMarkerMessageBean;
import com.obvalin.bean.rxmessage.CoorRegionLay;
import com.obvalin.bean.rxmessage.LoacitonMessage;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.cluster.ClusterOverlay;
import com.obvalin.cusui.ToggleableRadioButton;
import com.obvalin.event.ShowLineInfoWindowEvent;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.ILayerService;
import com.obvalin.service.ILocationService;
import com.obvalin.ui.fragment.SerachContFragmet;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.MapUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import io.realm.RealmResults;

import java.util.ArrayList;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map screen that routes bus events, warning messages, filter tabs and nearby-search UI to the map
 * and its presenter.
 */
public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {

    private SlidingUpPanelLayout sliding_layout;
    private MapView bmapView;
    private BaiduMap baiduMap;
    private BaseMapPres baseMapPres;

    private String mapId = "";

    private String mid = "";

    private ClusterOverlay mClusterOverlay;

    FilterItems filterItems;

    /**
     * Subscribes to every posted object and dispatches by type on the main thread, because each
     * branch touches views or the map. Types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object msg) {
        if (msg instanceof CoorLineLayer) {
            controlLineLayer((CoorLineLayer) msg);
        } else if (msg instanceof CoorMarkerMessageBean) {
            // Marker messages are not handled here.
        } else if (msg instanceof CoorLayerMessageBean) {

            controlLayerMessage((CoorLayerMessageBean) msg);
        } else if (msg instanceof CoorRegionLay) {
            CoorRegionLay lay = (CoorRegionLay) msg;
            regionMessageControl(lay);
        } else if (msg instanceof UserPositionsEntity) {
            UserPositionsEntity userPositionsEntity = (UserPositionsEntity) msg;
            baseMapPres.addLocalUserTomap(userPositionsEntity, baiduMap);
        } else if (msg instanceof LoacitonMessage) {
            LoacitonMessage loacitonMessage = (LoacitonMessage) msg;
            // Set the interval before starting, so the restarted upload uses the new interval.
            locationService.setLocateTime(loacitonMessage.getLocation_interval());
            startLocateUpLoad();
            baseMapPres.initTrace(mapId);
            //轨迹更新
        } else if (msg instanceof ShowLineInfoWindowEvent) {
            final ShowLineInfoWindowEvent shEvent = (ShowLineInfoWindowEvent) msg;
            // The line detail first opens with MENU_BAN_EXPAND. Clicking the info window switches
            // it to MENU_ALL_EXPAND and closes the window.
            setLineDetail(shEvent, "MENU_BAN_EXPAND");
            final InfoWindow infoWindow = showLineInfoWindow(shEvent.getTitle(), shEvent.getLatlng(), new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    setLineDetail(shEvent, "MENU_ALL_EXPAND");
                    bmapView.getMap().hideInfoWindow();
                }
            });
            // Center the map on the line point before showing its info window there.
            MapUtil.setCenter(bmapView.getMap(), shEvent.getLatlng());
            bmapView.getMap().showInfoWindow(infoWindow);

        } else if (msg instanceof LinkServiceWarnMsg) {
            final LinkServiceWarnMsg linkServiceWarnMsg = (LinkServiceWarnMsg) msg;
            final ArrayList<WarnMessage> warnMessages = linkServiceWarnMsg.getMessages();
            final ArrayList<String> markerIds = new ArrayList<>(), regionIds = new ArrayList<>(), lineIds = new ArrayList<>();
            // After the loop this holds the last message's monitoring id, and that id alone
            // decides the branch below. With an empty message list it stays "".
            String monitor_id = "";
            for (final WarnMessage warnMessage : warnMessages) {
                monitor_id = warnMessage.getMonitoring_id();
                // The warning bar appears only for non-empty content. With several messages, the
                // last non-empty content is the text that stays shown.
                if (!warnMessage.getContent().equals("")) {
                    iv_m_w.setVisibility(View.VISIBLE);
                    rl_warn_msg.setVisibility(View.VISIBLE);
                    iv_warn_msgbg.setVisibility(View.VISIBLE);
                    tv_warnmsg.setVisibility(View.VISIBLE);
                    iv_clo_msg.setVisibility(View.VISIBLE);
                    iv_circ_red.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DensityUtil.dip2px(this, 10), 0);
                    params.gravity = Gravity.RIGHT;
                    iv_layer.setLayoutParams(params);
                    tv_warnmsg.setText(warnMessage.getContent());
                }
                String feature_id = warnMessage.getFeature_id();
                // Only "Marker", "Region" and "Line" feature types are collected. Any other type
                // is ignored.
                if (warnMessage.getFeature_type().equals("Marker")) {
                    markerIds.add(feature_id);
                    // Each feature id maps to a list of monitor ids. A repeat message appends to
                    // the list, so the same monitor id can appear twice.
                    if (baseMapPres.mapMarkerMonitor.containsKey(feature_id)) {
                        baseMapPres.mapMarkerMonitor.get(feature_id).add(monitor_id);
                    } else {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(monitor_id);
                        baseMapPres.mapMarkerMonitor.put(feature_id, ids);
                    }
                } else if (warnMessage.getFeature_type().equals("Region")) {
                    regionIds.add(feature_id);
                    if (baseMapPres.mapRegionMonitor.containsKey(feature_id)) {
                        baseMapPres.mapRegionMonitor.get(feature_id).add(monitor_id);
                    } else {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(monitor_id);
                        baseMapPres.mapRegionMonitor.put(feature_id, ids);
                    }
                } else if (warnMessage.getFeature_type().equals("Line")) {
                    lineIds.add(feature_id);
                    // Line warnings are also recorded in warnLine, and destroyMonitorMsgs removes
                    // them again.
                    baseMapPres.warnLine.put(feature_id, feature_id);
                    if (baseMapPres.mapLineMonitor.containsKey(feature_id)) {
                        baseMapPres.mapLineMonitor.get(feature_id).add(monitor_id);
                    } else {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(monitor_id);
                        baseMapPres.mapLineMonitor.put(feature_id, ids);
                    }
                }
            }

            WarnMonitor warnMonitor = baseMapPres.mapMonitor.get(monitor_id);
            // Monitors with mtype 2 and a create or update condition get their warnings shown 200
            // ms later, with the first flag true. Every other case is handled at once below.
            if (warnMonitor != null && warnMonitor.getMtype() == 2
                    && (warnMonitor.getConditions().isCreate() || warnMonitor.getConditions().isUpdate())) {
                // The event arrives on the main thread, so this Handler posts back to the main
                // looper. The id lists are final so the delayed Runnable can read them.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (markerIds.size() != 0) {
                            RealmResults<DMarker> markers = getClassIn("id", markerIds, DMarker.class);
                            ArrayList<DMarker> temp = new ArrayList<>();
                            temp.addAll(markers);
                            baseMapPres.showWarnMarkers(baiduMap, temp, true, false);
                        }
                        if (regionIds.size() != 0) {
                            baseMapPres.showWarnRegions(regionIds, true, false);
                        }
                        if (lineIds.size() != 0) {
                            baseMapPres.showWarnLines(lineIds, true, false);
                        }
                    }
                }, 200);
            } else {
                if (linkServiceWarnMsg.getType().equals("createMonitorMsgs")) {
                    if (markerIds.size() != 0) {
                        RealmResults<DMarker> markers = getClassIn("id", markerIds, DMarker.class);
                        ArrayList<DMarker> temp = new ArrayList<>();
                        temp.addAll(markers);
                        baseMapPres.showWarnMarkers(baiduMap, temp, false, false);
                    }
                    if (regionIds.size() != 0) {
                        baseMapPres.showWarnRegions(regionIds, false, false);
                    }
                    if (lineIds.size() != 0) {
                        baseMapPres.showWarnLines(lineIds, false, false);
                    }

                } else if (linkServiceWarnMsg.getType().equals("destroyMonitorMsgs")) {
                    // Clear the warnLine entries before removeWarnLines runs for the same ids.
                    for (String id : lineIds) {
                        if (baseMapPres.warnLine.containsKey(id)) {
                            baseMapPres.warnLine.remove(id);
                        }
                    }
                    if (markerIds.size() != 0) {
                        baseMapPres.removeWarnMarker(markerIds);
                    }
                    if (regionIds.size() != 0) {
                        baseMapPres.removeWarnRegions(regionIds, true);
                    }
                    if (lineIds.size() != 0) {
                        baseMapPres.removeWarnLines(lineIds, true);
                    }
                }
            }
        } else if (msg instanceof LinkServiceWarnMonitor) {
            LinkServiceWarnMonitor linkServiceWarnMonitor = (LinkServiceWarnMonitor) msg;
            WarnMonitor warnMonitor = linkServiceWarnMonitor.getWarnMonitor();
            if (linkServiceWarnMonitor.getType().equals("updateMonitor")) {
                if (baseMapPres.mapMonitor.containsKey(warnMonitor.getId())) {
                    baseMapPres.mapMonitor.get(warnMonitor.getId()).setOpen(warnMonitor.isOpen());
                    // Every warning marker is hidden and removed, then the map is emptied, and the
                    // monitors are fetched again for mid.
                    for (Marker marker : baseMapPres.warnMarker.values()) {
                        marker.setVisible(false);
                        marker.remove();
                    }
                    // Errors while removing the markers in lists are swallowed, so clearing
                    // warnMarker and reloading still happen.
                    try {
                        for (Marker marker : baseMapPres.lists) {
                            marker.remove();
                        }
                    } catch (Exception e) {
                    }
                    baseMapPres.warnMarker.clear();
                    baseMapPres.getMonitors(mid);
                    if (!warnMonitor.isOpen()) {
                        baseMapPres.setMonitorStatus(warnMonitor.getLayer_type());
                    }
                }
            } else if (linkServiceWarnMonitor.getType().equals("destroyMonitor")) {
                if (baseMapPres.mapMonitor.containsKey(warnMonitor.getId())) {
                    baseMapPres.mapMonitor.get(warnMonitor.getId()).setOpen(false);
                    for (Marker marker : baseMapPres.warnMarker.values()) {
                        marker.setVisible(false);
                        marker.remove();
                    }
                    try {
                        for (Marker marker : baseMapPres.lists) {
                            marker.remove();
                        }
                    } catch (Exception e) {
                    }
                    baseMapPres.warnMarker.clear();
                    baseMapPres.getMonitors(mid);
                    if (!warnMonitor.isOpen()) {
                        // Reads the stored monitor's layer type, so this must run before the entry
                        // is removed on the next statement.
                        baseMapPres.setMonitorStatus(baseMapPres.mapMonitor.get(warnMonitor.getId()).getLayer_type());
                    }
                    baseMapPres.mapMonitor.remove(warnMonitor.getId());
                }
                // Once no monitors remain, the whole warning bar is hidden and the layer button
                // gets its right-aligned 10 dp margin back.
                if (baseMapPres.mapMonitor.size() == 0) {
                    iv_m_w.setVisibility(View.GONE);
                    rl_warn_msg.setVisibility(View.GONE);
                    iv_circ_red.setVisibility(View.GONE);
                    iv_warn_msgbg.setVisibility(View.GONE);
                    tv_warnmsg.setVisibility(View.GONE);
                    iv_clo_msg.setVisibility(View.GONE);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DensityUtil.dip2px(this, 10), 0);
                    params.gravity = Gravity.RIGHT;
                    iv_layer.setLayoutParams(params);
                }
            } else if (linkServiceWarnMonitor.getType().equals("createMonitor")) {
                // New monitors are only registered here. Their warnings come later as
                // LinkServiceWarnMsg.
                baseMapPres.mapMonitor.put(warnMonitor.getId(), warnMonitor);
            }
        }
    }

    public void startLocateUpLoad() {
        locationService.startLocate();
    }

    @Override
    public void stopLocateUpLoad() {
        locationService.stopLocate();
    }

    /**
     * layout xml id
     */
    private RelativeLayout rl_control;


    private ImageView iv_layer;

    private LineControl lineControl;

    private RegionControl regionControl;

    private ViewPager vp_guide;

    RadioGroup rg_serach;

    RelativeLayout iv_m_w;

    RelativeLayout rl_warn_msg;

    ImageView iv_warn_msgbg;

    TextView tv_warnmsg;

    ImageView iv_clo_msg;

    ImageView iv_circ_red;

    LinearLayout lin_around;

    TextView tv_poi;

    TextView tv_near;

    LinearLayout rg_choice;


    @Override
    public void setFilterItems(FilterItems filterItems) {
        this.filterItems = filterItems;
        // With no filter items, the scrollable tab strip is hidden.
        if (filterItems.getFilter_items().size() == 0) {
            hs_cont.setVisibility(View.GONE);
        } else {
            hs_cont.setVisibility(View.VISIBLE);
        }
        // Drop the old buttons and fragments together, so button index i and fragmets index i keep
        // referring to the same filter item.
        rg_serach.removeAllViews();
        fragmets.clear();
        for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
            FilterItems.FilterItemsEntity filterItemsEntity = filterItems.getFilter_items().get(i);
            fragmets.add(SerachContFragmet.newInstance(filterItemsEntity));
            ToggleableRadioButton radioButton = new ToggleableRadioButton(this);
            radioButton.setText(filterItemsEntity.getField_name());
            radioButton.setTextSize(15);
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.blackk));
            // Tab ids are encoded as i * 10 + 2, and changeTab and setSerach decode them with the
            // same formula. Example: the fourth item (i = 3) gets id 32, and (32 - 2) / 10 = 3.
            // Change all three places together.
            radioButton.setId(i * 10 + 2);
            radioButton.setButtonDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.checkbox_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(null, null, drawable, null);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setPadding(20, 0, 0, 0);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rg_serach.addView(radioButton, lp);
        }
        rg_serach.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int position) {
                // -1 means no button is checked, which also happens after clearCheck in setSerach.
                // The filter panel is hidden then.
                if (position == -1) {
                    fr_conten.setVisibility(View.GONE);
                } else {
                    if (fr_conten.getVisibility() == View.GONE) {
                        fr_conten.setVisibility(View.VISIBLE);
                    }
                    changeTab(position);
                }
            }
        });
    }

    int currentIndex = -1;

    private Fragment mCurrentFrgment;

    private void changeTab(int position) {
        // Turns the checked radio id back into an index into fragmets. For example, id 12 gives
        // index 1.
        currentIndex = (position - 2) / 10;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // Hide the visible fragment before adding or showing the next one, so that only one tab's
        // content fills fr_conten.
        if (mCurrentFrgment != null) {
            fragmentTransaction.hide(mCurrentFrgment);
        }
        // The tag is the fragment class name plus the index, so each tab index keeps its own
        // fragment instance across switches.
        Fragment temFragment = fragmentManager.findFragmentByTag(fragmets
                .get(currentIndex).getClass().getName() + currentIndex);
        if (null == temFragment) {
            temFragment = fragmets.get(currentIndex);
        }
        mCurrentFrgment = temFragment;
        if (!temFragment.isAdded()) {
            fragmentTransaction.add(
                    R.id.fr_conten,
                    temFragment,
                    temFragment.getClass().getName() + currentIndex);
        } else {
            fragmentTransaction.show(temFragment);
        }
        fragmentTransaction.commit();

    }

    FrameLayout fr_conten;

    HorizontalScrollView hs_cont;

    private ILayerService iLayerService;

    private ILocationService locationService;

    @Override
    public void setSerach(FilerPostMes filerPostMes, String title) {
        // Uses currentIndex set by the last changeTab, so the title goes onto the tab that opened
        // this filter.
        RadioButton radioButton = findViewById(currentIndex * 10 + 2);
        radioButton.setText(title);
        rg_serach.clearCheck();
        // Filters are keyed by id. Adding replaces any earlier filter with the same id, and a
        // non-add call removes it. The full remaining set is then posted.
        if (filerPostMes.isAdd()) {
            mapSerach.put(filerPostMes.getId(), filerPostMes.getFilerPost());
        } else if (mapSerach.containsKey(filerPostMes.getId())) {
            mapSerach.remove(filerPostMes.getId());
        }
        iLayerService.setSerach(true);
        baseMapPres.postAdvancedFilter(mid, mapSerach);

    }

    @Override
    public void setSerachResults(FilterResults filterResults) {
        // Clear the previous result ids before refilling, so the new results replace the old ones
        // instead of adding to them.
        iLayerService.clearSimapleArraymap();
        iLayerService.clearMapLineId();
        iLayerService.clearMapRegionId();
        for (String markerId : filterResults.getMarkers()) {
            iLayerService.setSimpleArrayMap(markerId);
        }
        for (String lineId : filterResults.getLines()) {
            iLayerService.setMapLineId(lineId);
        }
        for (String regionId : filterResults.getRegions()) {
            iLayerService.setMapRegionId(regionId);
        }
        regionControl.hideRegion(iLayerService.getMapRegionId());
        lineControl.hideLine(iLayerService.getMapLineId(), realm);
        mClusterOverlay.setRender();

    }


    ArrayMap mapSerach = new ArrayMap();
    private ArrayList<SerachContFragmet> fragmets = new ArrayList<>();

    @Override
    public void setAroundContent(String title, double lat, double long_) {
        // Hide a visible sliding panel and bring the map controls back before showing the
        // nearby-search bar.
        if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            rl_control.setVisibility(View.VISIBLE);

        }
        serachAround = new DMarker();
        serachAround.setLat(lat);
        serachAround.setLng(long_);
        // Titles longer than 8 characters are cut to their first 7 characters plus "...". A
        // 9-character title becomes 10 characters.
        if (title.length() > 8) {
            title = title.substring(0, 7) + "...";
        }

        serachAround.setTitle(title);
        lin_around.setVisibility(View.VISIBLE);
        rg_choice.setVisibility(View.GONE);
        tv_poi.setText(title);
        // This comparison runs on the title after truncation. For that title, the near option is
        // hidden.
        if (title.equals("未知地点")) {
            tv_near.setVisibility(View.GONE);
        } else {
            tv_near.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setAroudnGone() {
        // Only switches back when the nearby-search bar is showing, and restores the choice group
        // in its place.
        if (lin_around.getVisibility() != View.GONE) {
            lin_around.setVisibility(View.GONE);
            rg_choice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGuidClik() {
        // Advances the guide by one page. ViewPager keeps the index within its page count.
        vp_guide.setCurrentItem(vp_guide.getCurrentItem() + 1);
    }

    DMarker serachAround = new DMarker();

}
