/*
 * Shows one customer map on a Baidu map. Once the map has loaded it fetches the map details, draws
 * every marker of layers typed "marker_layer", and keeps the selected customer in showMarker, with
 * a detail panel for base info, visit records and contacts. YlsgtPress does the requests and
 * answers through the YlsgtView methods such as parseAllInfoBean, setActive, setContacts and
 * setPunches. Broadcasts and onNewIntent carry results back from other screens, either selecting a
 * searched marker or reloading data. Visit records and sign-ins page on scroll, sharing one
 * isLoading flag, and StatciClass marks this map as open until onDestroy.
 */
package com.obvalin.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.adapter.ylsgt.BaseInfoAdapter;
import com.obvalin.adapter.ylsgt.ContactAdapter;
import com.obvalin.adapter.ylsgt.PunchAdapter;
import com.obvalin.adapter.ylsgt.RecordAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.bean.ylsgt.ReplyList;
import com.obvalin.common.StatciClass;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.LocationService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.YlsgtPress;
import com.obvalin.uiview.YlsgtView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.GPSUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户地图（模板 elesa_ganter）：客户标注、标注详情（基本信息、拜访记录、联系人）、导航、
 * 签到打卡，长按地图把选中的客户移到该处。
 */
public class YlsgtActivity extends BaseActivity implements YlsgtView, View.OnClickListener {

    private ImageView iv_back, iv_search, iv_add, iv_punch;
    private TextView tv_title, tv_name, tv_navigation, tv_edit, tv_add_record, tv_punch, tv_punch_record;
    private CheckBox iv_dingwei;
    private MapView mapView;
    private BaiduMap baiduMap;
    private LinearLayout lin_detail, lin_punch;
    private RadioGroup rg_tab;
    private RecyclerView rc_info, rc_record, rc_contact, rc_punch;
    /**
     * Kept as fields because the scroll listeners ask them whether the last row is visible.
     */
    private LinearLayoutManager recordManager, punchManager;

    private BaseInfoAdapter baseInfoAdapter;
    private RecordAdapter recordAdapter;
    private ContactAdapter contactAdapter;
    private PunchAdapter punchAdapter;

    private YlsgtPress ylsgtPress;
    /**
     * Follows the user while iv_dingwei is checked; it is created in initData, so it exists before
     * the box can be toggled.
     */
    private LocationService locationService;
    /**
     * Short-lived locator for a single fix (web navigation start, sign-in); locateOnce replaces
     * it, and it is stopped after the first result or in onDestroy.
     */
    private LocationService onceLocation;
    private BroadcastReceiver receiver;

    /**
     * Map id from the "mid" extra; it stays empty when the extra is missing and is passed to every
     * map-level presenter call.
     */
    private String mid = "";
    /**
     * Null until the first parseAllInfoBean, so handlers that can run before the load check it
     * first.
     */
    private AllInfoMapBean allInfoMapBean;
    //标注 id 对应地图上的 Marker
    private HashMap<String, Marker> markerMap = new HashMap<>();
    //当前选中的客户
    private DMarker showMarker;
    //高亮的 Marker 及其原图标
    private Marker dongMarker;
    private BitmapDescriptor dongIcon;

    /**
     * Next page to request for visit records and for sign-ins; reset to 1 when a list is reloaded,
     * and stored through setPage and setPunchPage.
     */
    private int page = 1, punchPage = 1;
    /**
     * Shared by both lists: while either list has a request pending, scrolling the other starts
     * nothing. It is set before a request, and setLoading lets the presenter change it.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylsgt);
        // The presenter is created before initView because the listeners installed there call it.
        ylsgtPress = new YlsgtPress(this);
        initView();
        // initData needs baiduMap from initView, both for the zoom and centre and for the location
        // service.
        initData();
        initBroadCast();

        // Asks for coarse and fine location, which the follow-me, navigation and sign-in locators
        // need for a fix.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
            }
        });
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_search = findViewById(R.id.iv_search);
        iv_add = findViewById(R.id.iv_add);
        iv_punch = findViewById(R.id.iv_punch);
        iv_dingwei = findViewById(R.id.iv_dingwei);
        mapView = findViewById(R.id.mapview);
        lin_detail = findViewById(R.id.lin_detail);
        tv_name = findViewById(R.id.tv_name);
        tv_navigation = findViewById(R.id.tv_navigation);
        tv_edit = findViewById(R.id.tv_edit);
        rg_tab = findViewById(R.id.rg_tab);
        rc_info = findViewById(R.id.rc_info);
        rc_record = findViewById(R.id.rc_record);
        rc_contact = findViewById(R.id.rc_contact);
        tv_add_record = findViewById(R.id.tv_add_record);
        lin_punch = findViewById(R.id.lin_punch);
        tv_punch = findViewById(R.id.tv_punch);
        tv_punch_record = findViewById(R.id.tv_punch_record);
        rc_punch = findViewById(R.id.rc_punch);

        baiduMap = mapView.getMap();
        MapUtil.initMapview(mapView, this);

        rc_info.setLayoutManager(new LinearLayoutManager(this));
        baseInfoAdapter = new BaseInfoAdapter(this);
        rc_info.setAdapter(baseInfoAdapter);
        recordManager = new LinearLayoutManager(this);
        rc_record.setLayoutManager(recordManager);
        recordAdapter = new RecordAdapter(this);
        rc_record.setAdapter(recordAdapter);
        rc_contact.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter(this);
        rc_contact.setAdapter(contactAdapter);
        punchManager = new LinearLayoutManager(this);
        rc_punch.setLayoutManager(punchManager);
        punchAdapter = new PunchAdapter(this);
        rc_punch.setAdapter(punchAdapter);

        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_punch.setOnClickListener(this);
        tv_navigation.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_add_record.setOnClickListener(this);
        tv_punch.setOnClickListener(this);
        tv_punch_record.setOnClickListener(this);

        // Both panels start hidden. showTab is called directly because check() runs before the
        // listener is attached, so no callback fires for the first tab.
        lin_detail.setVisibility(View.GONE);
        lin_punch.setVisibility(View.GONE);
        rg_tab.check(R.id.rb_info);
        showTab(R.id.rb_info);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });

        //拜访记录、签到记录滑到底时加载下一页
        rc_record.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next record page only while scrolling down, with no request pending, a
                // customer selected and the last row visible. isLoading is set first so further
                // scroll events do not send duplicate requests.
                if (dy > 0 && !isLoading && showMarker != null && isAtEnd(recordManager)) {
                    isLoading = true;
                    ylsgtPress.getDmarkerActive(showMarker.getId(), page);
                }
            }
        });
        rc_punch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Same as the record list, but keyed by the map id, so it needs no selected
                // customer.
                if (dy > 0 && !isLoading && isAtEnd(punchManager)) {
                    isLoading = true;
                    ylsgtPress.getSignIns(mid, punchPage);
                }
            }
        });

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

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // The key string "DMARKER_ID " must match the senders exactly; a marker without it
                // returns false, which reports the click as not handled.
                if (bundle == null || bundle.getString("DMARKER_ID ") == null) {
                    return false;
                }
                LatLng latLng = marker.getPosition();
                ylsgtPress.showMarkerList(marker, bundle.getString("DMARKER_ID "), latLng.latitude, latLng.longitude);
                // Returning true marks the click as handled once the presenter has the marker, its
                // id and its position.
                return true;
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map clears the selection and closes the detail panel; POI taps do
                // nothing.
                hideDetail();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        //长按地图：把选中的客户移到长按处
        baiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(final LatLng latLng) {
                if (showMarker == null) {
                    return;
                }
                // A null from dmarkerOpperation blocks the move with the no_premission alert, and
                // no dialog is offered.
                if (dmarkerOpperation(showMarker.getId(), allInfoMapBean.getId()) == null) {
                    DialogUtil.showAlertConfirm(YlsgtActivity.this, getString(R.string.no_premission));
                    return;
                }
                DialogUtil.showbtnAlertConfirm(YlsgtActivity.this, "将该客户移到此处？", new CusClickListener() {
                    @Override
                    public void onClick(View view) {
                        // latLng is final so this dialog callback can use the long-pressed point;
                        // the marker moves only after confirming.
                        moveMarker(latLng);
                        getAlertDialog().dismiss();
                    }
                });
            }
        });
        //地图加载完成后取地图数据
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Data is requested only after the map has loaded, so markers are added to a ready
                // map; parseAllInfoBean hides this dialog.
                showCustomProgrssDialog(getString(R.string.loading));
                ylsgtPress.getMapDetails(mid);
            }
        });
    }

    /**
     * 详情的三页：基本信息、拜访记录、联系人
     */
    private void showTab(int checkedId) {
        // The add-record button belongs to the record tab and shows and hides with it; an id
        // matching no tab hides all three lists.
        rc_info.setVisibility(checkedId == R.id.rb_info ? View.VISIBLE : View.GONE);
        rc_record.setVisibility(checkedId == R.id.rb_record ? View.VISIBLE : View.GONE);
        tv_add_record.setVisibility(checkedId == R.id.rb_record ? View.VISIBLE : View.GONE);
        rc_contact.setVisibility(checkedId == R.id.rb_contact ? View.VISIBLE : View.GONE);
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("mid")) {
            mid = intent.getStringExtra("mid");
        }
        // openMid and currentActivity record this map as the open one until onDestroy resets both
        // to empty.
        StatciClass.openMid = mid;
        // EditMarkerActivity and SearchMarkerActivtiy return here while this is "YLSGT".
        StatciClass.currentActivity = "YLSGT";
        if (intent.hasExtra("MAP_LEVEL") && intent.hasExtra("MAP_CENTER")) {
            // MAP_CENTER is read as "lng,lat": for "116.40,39.91", center[1]=39.91 becomes the
            // latitude and center[0]=116.40 the longitude, while MAP_LEVEL is parsed as the float
            // zoom.
            String[] center = intent.getStringExtra("MAP_CENTER").split(",");
            MapUtil.setZoomCenter(baiduMap, Float.valueOf(intent.getStringExtra("MAP_LEVEL")),
                    new LatLng(Double.valueOf(center[1]), Double.valueOf(center[0])));
        }
        // The follow-me locator draws on baiduMap, so it is built here after initView; the first
        // sign-in page is requested right away, before map details arrive.
        locationService = new LocationService(baiduMap, this);
        punchPage = 1;
        ylsgtPress.getSignIns(mid, punchPage);
    }

    private void initBroadCast() {
        // Actions this map listens for while open: a search result, a new sign-in, a new visit
        // record and a changed sign-in range.
        IntentFilter filter = new IntentFilter();
        filter.addAction("SHOW_SPEC_MARKER");
        filter.addAction("CREATE_PUNCH");
        filter.addAction("CREATE_RECORD");
        filter.addAction("PUNCH_DISTANCE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("SHOW_SPEC_MARKER".equals(action)) {
                    showSpecMarker(intent.getStringExtra("DMARKER_ID "));
                } else if ("CREATE_PUNCH".equals(action)) {
                    // A new sign-in reloads the sign-in list from page 1.
                    punchPage = 1;
                    ylsgtPress.getSignIns(mid, punchPage);
                } else if ("CREATE_RECORD".equals(action) && showMarker != null) {
                    // A new visit record reloads the records of the selected customer from page 1;
                    // it is ignored when no customer is selected.
                    page = 1;
                    ylsgtPress.getDmarkerActive(showMarker.getId(), page);
                } else if ("PUNCH_DISTANCE".equals(action) && allInfoMapBean != null) {
                    //打卡范围已改，打卡记录页再打开时带上新范围
                    allInfoMapBean.setSign_in_range(intent.getIntExtra("PUNCH_DISTANCE", allInfoMapBean.getSign_in_range()));
                }
            }
        };
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the receiver is unregistered
        // in onDestroy.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("SHOW_SPEC_MARKER".equals(intent.getAction())) {
            //搜索结果
            showSpecMarker(intent.getStringExtra("DMARKER_ID "));
        } else {
            //新建或编辑客户后返回，重新载入地图
            ylsgtPress.getMapDetails(mid);
        }
    }

    @Override
    public void parseAllInfoBean(AllInfoMapBean allInfoMapBean) {
        this.allInfoMapBean = allInfoMapBean;
        // The dialog is hidden only while the activity is not finishing, since this answer can
        // arrive after finish.
        if (!isFinishing()) {
            hideCustomProgressDialog();
        }
        saveRealm(allInfoMapBean);
        MapService.getInstance().loadMapInfo(allInfoMapBean);
        tv_title.setText(allInfoMapBean.getTitle());

        // Every reload starts from an empty map. dongMarker is dropped because its Marker left
        // with the cleared overlays, so restoreDongMarker will not touch it.
        baiduMap.clear();
        markerMap.clear();
        dongMarker = null;
        // One icon descriptor is shared by all customer markers.
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_local);
        boolean hasCurrent = false;
        for (Layer layer : allInfoMapBean.getLayers()) {
            if (!"marker_layer".equals(layer.getType())) {
                continue;
            }
            //新建客户落在第一个标注图层
            if (!hasCurrent) {
                // Only the first "marker_layer" found sets the current layer type and id;
                // hasCurrent stops later layers from overriding it.
                LayerService.getInstance().setCurrentLayerType(layer.getType());
                LayerService.getInstance().setCurrentLayerId(layer.getId());
                hasCurrent = true;
            }
            for (DMarker dMarker : layer.getMarkers()) {
                Marker marker = (Marker) baiduMap.addOverlay(MapUtil.dmarkerToOption(dMarker, bd));
                // Each customer id maps to its overlay; if an id appears twice, markerMap keeps
                // only the last overlay.
                markerMap.put(dMarker.getId(), marker);
            }
        }
        //轨迹：签到范围和上传间隔来自地图设置
        if (allInfoMapBean.isLocation()) {
            ylsgtPress.initTrace(allInfoMapBean.getRole(), allInfoMapBean.getSign_in_range(),
                    allInfoMapBean.getLocation_interval(), baiduMap);
        }
        //重新载入后保持选中的客户
        if (showMarker != null) {
            String id = showMarker.getId();
            // showMarker is cleared before showSpecMarker so setMarkerDeatil treats the customer
            // as new and empties contacts; an id gone after the reload closes the panel instead.
            showMarker = null;
            if (markerMap.containsKey(id)) {
                showSpecMarker(id);
            } else {
                hideDetail();
            }
        }
    }

    private void showSpecMarker(String markerId) {
        // A null id, or an id with no marker on this map, leaves the map and panel unchanged.
        Marker marker = markerId == null ? null : markerMap.get(markerId);
        if (marker == null) {
            return;
        }
        // Centres the map on the marker, fills the panel, then highlights the marker.
        MapUtil.setCenter(baiduMap, marker.getPosition());
        setMarkerDeatil(markerId);
        showDongMarker(marker);
    }

    @Override
    public void setMarkerDeatil(String gtMarker) {
        // getByKeySingle looks up the DMarker whose "id" equals gtMarker; with none found nothing
        // changes.
        DMarker dMarker = getByKeySingle("id", gtMarker, DMarker.class);
        if (dMarker == null) {
            return;
        }
        // Computed before showMarker is replaced. When the same customer is reopened, the old
        // contacts stay until getContacts answers; a different customer gets an empty list first,
        // so a previous customer's contacts never show.
        boolean sameMarker = showMarker != null && showMarker.getId().equals(gtMarker);
        showMarker = dMarker;
        lin_detail.setVisibility(View.VISIBLE);
        // Opening details hides the sign-in panel, and opening sign-in hides details, so the two
        // never show together.
        lin_punch.setVisibility(View.GONE);
        tv_name.setText(dMarker.getTitle());
        ArrayList<Attr> attrs = new ArrayList<>();
        // A null attribute list gives an empty base-info tab.
        if (dMarker.getMarker_attrs() != null) {
            attrs.addAll(dMarker.getMarker_attrs());
        }
        baseInfoAdapter.setNewInstance(attrs);
        if (!sameMarker) {
            contactAdapter.setNewInstance(new ArrayList<Contact>());
        }
        // Visit records restart at page 1 for each selection, and contacts are fetched again.
        page = 1;
        ylsgtPress.getDmarkerActive(gtMarker, page);
        ylsgtPress.getContacts(gtMarker);
    }

    @Override
    public void showDongMarker(Marker marker) {
        // The previous highlight is restored first, so at most one marker wears the pointer icon;
        // its original icon is kept in dongIcon, and setToTop draws it above its neighbours.
        restoreDongMarker();
        dongMarker = marker;
        dongIcon = marker.getIcon();
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dw_pointer));
        marker.setToTop();
    }

    private void restoreDongMarker() {
        if (dongMarker != null) {
            dongMarker.setIcon(dongIcon);
            dongMarker = null;
        }
    }

    /**
     * Clears the selection used by long-press, edit, navigation and add-record; the sign-in panel
     * is left as it is.
     */
    private void hideDetail() {
        restoreDongMarker();
        showMarker = null;
        lin_detail.setVisibility(View.GONE);
    }

    /**
     * Moves the selected customer in three places in order: the overlay on the map, the stored
     * DMarker's lat and lng between beginTransaction and commitTransaction on realm, and then the
     * presenter update for map mid.
     */
    private void moveMarker(LatLng latLng) {
        Marker marker = markerMap.get(showMarker.getId());
        if (marker != null) {
            marker.setPosition(latLng);
        }
        realm.beginTransaction();
        showMarker.setLat(latLng.latitude);
        showMarker.setLng(latLng.longitude);
        realm.commitTransaction();
        ylsgtPress.updataYlsgtMarker(mid, showMarker.getId(), latLng.latitude, latLng.longitude);
    }

    @Override
    public void setActive(ArrayList<ReplyList> replyLists) {
        recordAdapter.setmDataset(replyLists);
    }

    @Override
    public void setContacts(ArrayList<Contact> contacts) {
        contactAdapter.setNewInstance(contacts);
    }

    @Override
    public void setPunches(ArrayList<Punch> punches) {
        // The adapter gets a fresh copy, so later changes to the passed list do not reach it.
        punchAdapter.setNewInstance(new ArrayList<>(punches));
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setPunchPage(int page) {
        this.punchPage = page;
    }

    private boolean isAtEnd(LinearLayoutManager manager) {
        // True once the visible rows reach the last item: with 10 items, the first visible at 6
        // and 4 children on screen, 4+6 >= 10.
        return manager.getChildCount() + manager.findFirstVisibleItemPosition() >= manager.getItemCount();
    }

    /**
     * 记录列表点击：查看拜访记录
     */
    @Override
    public void onClick(ReplyList replyList) {
        Intent intent = new Intent();
        intent.setClass(this, YlsgtRecordShowActivity.class);
        intent.putExtra("REPLYLIST_ID", replyList.getId());
        // Needs both allInfoMapBean and showMarker; the record screen gets the record id, the
        // map's default template and the customer id.
        intent.putExtra("TEMPLATE", allInfoMapBean.getDefault_template_id());
        intent.putExtra("MARKER_ID", showMarker.getId());
        startActivity(intent);
    }

    /**
     * 导航到选中的客户。百度、高德交给对应 App；网页导航先定位当前位置作起点。
     */
    @Override
    public void locateGetLatLng(String way) {
        if (showMarker == null) {
            return;
        }
        // Coordinates are read once into finals, so the web branch's later callback uses the
        // position selected at tap time.
        final double lat = showMarker.getLat();
        final double lng = showMarker.getLng();
        if (way.equals("BAIDU_NAVIGATION")) {
            Intent intent = new Intent();
            // Baidu Maps takes the stored coordinates as they are, declared as coord_type=bd09ll,
            // with the title URL-encoded as the destination name.
            intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(showMarker.getTitle())
                    + "|latlng:" + lat + "," + lng + "&coord_type=bd09ll&mode=driving&src=andr.changjing.obvalin"));
            startActivity(intent);
        } else if (way.equals("GAODE_NAVIGATION")) {
            // Amap expects GCJ-02, so the BD-09 point is converted first; gaodll[0] goes to dlat
            // and gaodll[1] to dlon.
            double[] gaodll = GPSUtil.bd09_To_Gcj02(lat, lng);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("amapuri://route/plan?sourceApplication=obvalin"
                    + "&dlat=" + gaodll[0] + "&dlon=" + gaodll[1] + "&dname=" + Uri.encode(showMarker.getTitle()) + "&dev=0&m=0&t=0"));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // setPackage limits the intent to the Amap app package.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else if (way.equals("WEB_NAVIGATION")) {
            // Web navigation needs a start point, so it waits for one fix, uses it as the origin
            // and the customer as the destination; way strings other than the three listed do
            // nothing.
            locateOnce(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // On a failed fix the one-shot locator is stopped and a notice is shown; no
                    // page opens.
                    if (!isFix(location)) {
                        onceLocation.stopLocate();
                        DialogUtil.showAlertConfirm(YlsgtActivity.this, "定位失败，请稍后重试");
                        return;
                    }
                    onceLocation.stopLocate();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/direction?origin="
                            + location.getLatitude() + "," + location.getLongitude() + "&destination=" + lat + "," + lng
                            + "&mode=driving&region=null&output=html&src=obvalin"));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 签到：取当前位置后提交
     */
    private void punch() {
        // The progress dialog covers the wait for a fix and is hidden on success and failure
        // alike; a good fix is posted with the map id mid.
        showCustomProgrssDialog(getString(R.string.loading));
        locateOnce(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (!isFix(location)) {
                    onceLocation.stopLocate();
                    hideCustomProgressDialog();
                    DialogUtil.showAlertConfirm(YlsgtActivity.this, "定位失败，请稍后重试");
                    return;
                }
                onceLocation.stopLocate();
                hideCustomProgressDialog();
                ylsgtPress.postPunch(mid, location.getLatitude(), location.getLongitude());
            }
        });
    }

    private void locateOnce(BDLocationListener listener) {
        // Any earlier one-shot locator is stopped first, so only the newest listener gets a
        // result.
        if (onceLocation != null) {
            onceLocation.stopLocate();
        }
        onceLocation = new LocationService(this, listener);
        onceLocation.startLocate();
    }

    private boolean isFix(BDLocation location) {
        if (location == null) {
            return false;
        }
        int type = location.getLocType();
        // GPS, network, offline and cached fixes count as success; a null location or any other
        // location type is a failure.
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeCacheLocation;
    }

    @Override
    public void onClick(View v) {
        // Taps that Util.isFastClick flags are dropped, so a double tap does not open a screen
        // twice.
        if (Util.isFastClick()) {
            return;
        }
        // One Intent is filled per case; cases that return early leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                intent.putExtra("YLSGT", true);
                intent.setClass(this, SearchMarkerActivtiy.class);
                startActivity(intent);
                break;
            case R.id.iv_add:
                if (allInfoMapBean == null) {
                    return;
                }
                // Adding needs the loaded map and a non-null mapOpperation; the new customer
                // starts at the current map centre.
                if (mapOpperation(allInfoMapBean.getId()) == null) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.no_premission));
                    return;
                }
                LatLng target = baiduMap.getMapStatus().target;
                intent.putExtra("mid", mid);
                intent.putExtra("MARKER_LAT", target.latitude);
                intent.putExtra("MARKER_LNG", target.longitude);
                intent.setClass(this, ChooseMarkerAddrActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_punch:
                // Toggles the sign-in panel; opening it first clears any selected customer.
                if (lin_punch.getVisibility() == View.VISIBLE) {
                    lin_punch.setVisibility(View.GONE);
                } else {
                    hideDetail();
                    lin_punch.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_punch:
                punch();
                break;
            case R.id.tv_punch_record:
                if (allInfoMapBean == null) {
                    return;
                }
                intent.putExtra("mid", mid);
                intent.putExtra("map_id", allInfoMapBean.getId());
                // Passes the current sign-in range; a "PUNCH_DISTANCE" broadcast updates it when
                // changed.
                intent.putExtra("PUNCH_DISTANCE", allInfoMapBean.getSign_in_range());
                intent.setClass(this, YlsgtPunchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_navigation:
                // Navigation choices are offered only with a customer selected.
                if (showMarker != null) {
                    ylsgtPress.showChooseWay(v);
                }
                break;
            case R.id.tv_edit:
                if (showMarker == null) {
                    return;
                }
                if (dmarkerOpperation(showMarker.getId(), allInfoMapBean.getId()) == null) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.no_premission));
                    return;
                }
                // The edit screen gets the customer id under "DMARKER_ID ", the current zoom, and
                // the fixed template string "elesa_ganter".
                intent.putExtra("DMARKER_ID ", showMarker.getId());
                intent.putExtra("mid", mid);
                intent.putExtra("MAP_LEVEL", baiduMap.getMapStatus().zoom);
                intent.putExtra("TEMPLATE", "elesa_ganter");
                intent.setClass(this, EditMarkerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_record:
                if (showMarker == null) {
                    return;
                }
                intent.putExtra("TEMPLATE", allInfoMapBean.getDefault_template_id());
                intent.putExtra("MARKER_ID", showMarker.getId());
                // CREATE_RECORD marks a new record; the record list reloads when a "CREATE_RECORD"
                // broadcast arrives.
                intent.putExtra("CREATE_RECORD", true);
                intent.setClass(this, YlsgtRecordEditActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets the activity's resume and pause so it follows the activity lifecycle.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown: the receiver goes first so no broadcast reaches a closing activity, then both
        // locators, the static open-map values, the presenter subscriptions and finally the
        // MapView.
        unregisterReceiver(receiver);
        locationService.stopLocate();
        if (onceLocation != null) {
            onceLocation.stopLocate();
        }
        StatciClass.openMid = "";
        StatciClass.currentActivity = "";
        ylsgtPress.onUnsubscribe();
        mapView.onDestroy();
        super.onDestroy();
    }
}
