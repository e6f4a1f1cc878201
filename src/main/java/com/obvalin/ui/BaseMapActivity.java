/*
 * Drives a shared map screen end to end. onCreate builds the presenter, then initView, initData,
 * init and initBroadCast run in that order. The map's loaded callback then either parses map info
 * already held by the map service or asks the presenter for it, and both paths end in
 * parseAllInfoBean, which creates the cluster overlay that later updates depend on. Server pushes
 * arrive through updateData, EventBus posts through onEvent and local broadcasts through the
 * registered receiver; each writes features to Realm and redraws them through ClusterOverlay,
 * LineControl, RegionControl or HeatLayerControl. A saved-status flag holds back many taps until
 * the map data is stored, and onDestroy releases services and clears stored map rows.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.adapter.GuidMapAdapter;
import com.obvalin.adapter.LineAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerActiveAdapter;
import com.obvalin.adapter.MarkerAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerMembersLvAdapter;
import com.obvalin.adapter.RegionAttrsShowLvAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FilterItems;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.LinesEntity;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.cluster.ClusterOverlay;
import com.obvalin.common.StatciClass;
import com.obvalin.listener.MyOrientationListener;
import com.obvalin.mapdraw.HeatLayerControl;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.ILayerService;
import com.obvalin.service.ILocationService;
import com.obvalin.service.IMapService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.IconService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.LocationService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.UserService;
import com.obvalin.ui.fragment.SerachContFragmet;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.MapUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.view.MotionEvent;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapLayer;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.obvalin.bean.Attr;
import com.obvalin.bean.Layer;
import com.obvalin.common.Params;
import com.obvalin.event.ShowLineInfoWindowEvent;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.TostUtils;
import io.realm.RealmList;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.IntentFilter;
import com.obvalin.bean.MessageSend;
import com.obvalin.bean.Peration;
import com.obvalin.bean.Opperation;
import com.obvalin.service.impl.LayerConfigService;
import com.obvalin.util.EncodedPolyline;
import com.obvalin.util.UserUtil;
import io.realm.RealmResults;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.Icon;
import com.obvalin.bean.LineStyleEntity;
import com.obvalin.bean.RegionStyle;
import com.obvalin.bean.UniformConfig;
import com.obvalin.bean.pulldata.CreateLineLayer;
import com.obvalin.bean.pulldata.CreateLines;
import com.obvalin.bean.pulldata.CreateMarkerLayer;
import com.obvalin.bean.pulldata.CreateMarkers;
import com.obvalin.bean.pulldata.CreateRegionLayer;
import com.obvalin.bean.pulldata.CreateRegions;
import com.obvalin.bean.pulldata.DestoryLineLayer;
import com.obvalin.bean.pulldata.DestoryMarkerLayer;
import com.obvalin.bean.pulldata.DestoryRegionLayer;
import com.obvalin.bean.pulldata.DestroyLines;
import com.obvalin.bean.pulldata.DestroyMarkers;
import com.obvalin.bean.pulldata.DestroyRegions;
import com.obvalin.bean.pulldata.UpdateLineLayerAttrs;
import com.obvalin.bean.pulldata.UpdateLineLayerBase;
import com.obvalin.bean.pulldata.UpdateLineLayerStyle;
import com.obvalin.bean.pulldata.UpdateLines;
import com.obvalin.bean.pulldata.UpdateLinesAttrs;
import com.obvalin.bean.pulldata.UpdateLinesStyle;
import com.obvalin.bean.pulldata.UpdateMarkerLayerAttrs;
import com.obvalin.bean.pulldata.UpdateMarkerLayerBase;
import com.obvalin.bean.pulldata.UpdateMarkerLayerStyle;
import com.obvalin.bean.pulldata.UpdateMarkers;
import com.obvalin.bean.pulldata.UpdateMarkersAttrs;
import com.obvalin.bean.pulldata.UpdateMarkersStyle;
import com.obvalin.bean.pulldata.UpdateRegionLayerAttrs;
import com.obvalin.bean.pulldata.UpdateRegionLayerBase;
import com.obvalin.bean.pulldata.UpdateRegionLayerStyle;
import com.obvalin.bean.pulldata.UpdateRegions;
import com.obvalin.bean.pulldata.UpdateRegionsAttrs;
import com.obvalin.bean.pulldata.UpdateRegionsStyle;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.obvalin.bean.CoorLayerMessageBean;
import com.obvalin.bean.FilerPostMes;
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
import com.obvalin.cusui.ToggleableRadioButton;
import com.obvalin.util.DensityUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.obvalin.joint.LinkService;
import com.obvalin.joint.MapLocalUserService;
import com.obvalin.joint.UploadLocationService;
import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import com.obvalin.listener.CusClickListener;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.graphics.drawable.BitmapDrawable;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.obvalin.util.ImageUtil;
import com.obvalin.widget.glide.LoadImage;
import android.view.LayoutInflater;
import com.obvalin.bean.UpLoadImageTask;
import android.app.Activity;
import android.view.KeyEvent;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.obvalin.bean.Reply;
import com.obvalin.util.GPSUtil;
import com.obvalin.util.NetWorkUtil;
import com.jaydenxiao.guider.HighLightGuideView;

/**
 * Map screen that wires the Baidu map, the sliding detail panel and the guide pager. Selection
 * state lives in detailId, showMarkerId, perationId and showMarker, and all of it is cleared when
 * the panel becomes HIDDEN.
 *
 * Map screen that routes bus events, warning messages, filter tabs and nearby-search UI to the map
 * and its presenter.
 *
 * Map screen that renders map info into the cluster overlay, heat, line and region layers, and
 * starts the location and link services for non-guest users.
 *
 * Map screen that hosts the Baidu map view and routes every toolbar, menu and drawing-mode click
 * through one onClick, handing map work to BaseMapPres.
 *
 * Map screen that routes map actions (adding markers, locating, tapping markers, deep links via
 * onNewIntent) for the map identified by mapId and mid. arrayMapDong and arrayMapAnchorx keep a
 * marker's original icon and anchor while it is shown enlarged.
 *
 * Map screen that shows a bottom sliding panel with details for a selected marker or line. The
 * detail fields record which feature is open; detailLayerType is 0 for markers and 3 for lines.
 */
public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {

    /**
     * Ends up true only when the launching intent carries ADD_MAP as true, because initData sets
     * it to false when that extra is missing. While it is true, onDestroy asks the presenter to
     * save the map's current zoom and center for mid.
     */
    private Boolean isAddMap=true;
    /**
     * Single worker thread owned by this screen. onDestroy calls shutdownNow on it unless it has
     * already been shut down.
     */
    private ExecutorService executors = Executors.newSingleThreadExecutor();

    /**
     * Filter fragment now shown in fr_conten. changeTab hides it in the same transaction that
     * shows or adds the next tab's fragment.
     */
    private Fragment mCurrentFrgment;

    private RelativeLayout rl_map_parent;
    private ImageView iv_back;
    private ImageView iv_layer, iv_list, iv_map_more,iv_map_search;
    private RelativeLayout rl_control;  //地图选项
    private ImageView iv_editmarker, iv_editline, iv_editregion;
    private ImageView iv_guid;
    private ImageView iv_fangda;
    private ImageView iv_suoxiao;
    private CheckBox iv_dingwei;
    private TextView tv_marker_title;
    private TextView tv_img_count;
    private TextView tv_title;
    /**
     * Five-second timer created in start(). showSacle cancels and restarts it on every map touch,
     * and its onFinish hides the zoom-in and zoom-out buttons, so they disappear five seconds
     * after the last touch.
     */
    private CountDownTimer countDownTimer;
    /**
     * Whole map payload. It is taken from the map service in initData and onMapLoaded and replaced
     * in parseAllInfoBean; the list and more-menu clicks in onClick return early while it is still
     * null.
     */
    private AllInfoMapBean allInfoMapBean;
    private BaiduMap baiduMap;
    private MapView bmapView;
    private ImageView iv_pic;

    private ViewPager vp_guide;
    private GuidMapAdapter mapGuidAdapter;
    private SlidingUpPanelLayout sliding_layout;

    private ListView lv_attrs;
    private PopupWindow itemPopupWindow;

    private MarkerAttrsShowLvAdapter markerAttrsShowLvAdapter;
    private RegionAttrsShowLvAdapter regionAttrsShowLvAdapter;
    private LineAttrsShowLvAdapter lineAttrsShowLvAdapter;


    private LinearLayout lin_null;

    private BaseMapPres baseMapPres;
    private MarkerActiveAdapter markerActiveAdapter;
    /**
     * mapId and mid are two different identifiers. mid comes from the intent or from the payload's
     * getMid() and keys requests, preferences and most extras. mapId is the payload's getId(), set
     * in parseAllInfoBean and used for permission lookups and some extras. Both stay empty until
     * they are filled.
     */
    private String mapId = "";
    private String mid = "";
    private MarkerMembersLvAdapter markerMembersLvAdapter;
    private View itemView;

    private LineControl lineControl;
    private RegionControl regionControl;

    private LinearLayout lin_start, lin_revert, lin_add, lin_cancel;
    private LinearLayout lin_botton_menu;

    private LinearLayout lin_share;
    private LinearLayout lin_mapinfo;
    private LinearLayout lin_org;
    private TextView tv_mapstyle;

    private LinearLayout lin_active;
    private IUserService iUserService;
    private LinearLayout lin_warn;
    private LinearLayout lin_local;
    private View v_local;
    private View view_infomap;
    CircleImageView iv_head;
    TextView tv_mname;
    TextView tv_tuan;
    ImageView img_add;
    private ILayerService iLayerService;
    /**
     * Marker layer id last written by CreateMarkerLayer or updateMarkerLayer. The
     * UpdateMarkerLayerStyle branch of updateData reads it right after updateMarkerLayer has set
     * it to the pushed layer.
     */
    private String layerId = "";
    private IMapService iMapService;
    private IconService iconservice;

    LinearLayout lin_marker_serach_guid;
    RadioGroup rg_check;
    ListView lv_members;
    RadioButton rb_data, rb_active, rb_member;
    private HeatLayerControl heatLayerControl;
    private LinearLayout lin_mapstyle;
    ImageView iv_map_phone, iv_warn_msgbg, iv_circ_red, iv_clo_msg;
    TextView tv_warnmsg, tv_no_member;
    RelativeLayout iv_m_w, rl_warn_msg, rl_loacauser, rl_member_del, rl_header, rl_bottom_cooper, rl_bottom_content;
    HorizontalScrollView hs_cont;
    RadioGroup rg_serach;
    FrameLayout fr_conten;
    CircleImageView iv_local_user;
    TextView tv_local_name;
    LinearLayout rg_choice;
    private LinearLayout lin_serach_around;
    private LinearLayout lin_around_to;
    private LinearLayout line_around_add;
    private LinearLayout rl_serach_around, rl_to_here;
    /**
     * Marker values last passed to setClusterMarker; each call clears the list and refills it.
     */
    private ArrayList<Marker> arrayMapMarkerCluster = new ArrayList<>();

    TextView tv_near, tv_poi;
    LinearLayout lin_around;
    private ILocationService locationService;
    MyOrientationListener myOrientationListener;

    private ImageShow imageShow;
    /**
     * Images reported one by one through setImageSuccess during an upload. uploadImage clears it
     * at the start, and updateImage hands the collected list to bindLineImage.
     */
    private ArrayList<Image> imagesSuccess = new ArrayList<>();
    private String detailLayerId = "";
    private String detailId = "";
    /**
     * Besides the 0 and 3 set by the marker and line detail methods, setRegionDetail sets 1. The
     * data tab picks its adapter from this value, and uploadImage and the image binding use it to
     * know which feature type gets the pictures.
     */
    private int detailLayerType = 0;
    /**
     * Title currently shown in the detail panel; passed to saveImageToRealm when pictures are
     * queued for a later upload.
     */
    private String detailName = "";
    private CusRegion showCusRegion;
    private LinesEntity showLinesEntity;
    /**
     * Marker whose detail is open, and the target used by startDirection. The panel's HIDDEN
     * handling sets it to null, so code that reads it must cope with null. The lin_around_to click
     * swaps in serachAround so route choices point at the pressed spot.
     */
    private DMarker showMarker = new DMarker();
    /**
     * Drawing mode chosen by the edit buttons: 3 while a line is drawn and 1 while a region is
     * drawn. Map and POI clicks, lin_start, lin_revert, lin_add and lin_cancel branch on it.
     */
    public int addType = 0;
    /**
     * Template string from the TEMPLATE extra. It is given to the marker attribute adapter in init
     * and forwarded to EditMarkerActivity from the marker detail's edit button.
     */
    private String viewer_template = "";
    private BroadcastReceiver receiver;


    /**
     * One search fragment per filter item, in the same order as the buttons in rg_serach;
     * setFilterItems clears and rebuilds it.
     */
    private ArrayList<SerachContFragmet> fragmets = new ArrayList<SerachContFragmet>();
    /**
     * Phone number of the last local user whose card was opened; the call button dials it after
     * the phone permission is granted.
     */
    String phone_number = "";
    /**
     * Index of the selected filter tab, computed from the button id in changeTab. setSerach turns
     * it back into the id to relabel that button. It is -1 until a tab is first chosen.
     */
    int currentIndex = -1;
    /**
     * Active advanced filters keyed by filter id. setSerach adds or removes one entry and then
     * posts the whole map to the presenter.
     */
    ArrayMap mapSerach = new ArrayMap();
    /**
     * Point chosen by a POI tap or a search result, with its title already shortened. The around
     * bar's route, add-marker and nearby-search actions read it.
     */
    DMarker serachAround = new DMarker();
    /**
     * Marker list per marker-layer id, filled by parseAllInfoBean and passed to the ClusterOverlay
     * constructor. Layers with render style 2 are not put here; they go to the heat control
     * instead.
     */
    ArrayMap<String, List<DMarker>> mClusterItems = new ArrayMap<>();
    /**
     * Created only in parseAllInfoBean. updateData, hideAnnotation and showAnnotation call it, so
     * the map payload must be parsed before any of those run.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * True until the first accepted fix after locating starts; that fix zooms the map to it and
     * sets this false, so later fixes only move the location dot. stopLocate sets it back to true.
     */
    boolean isLocate = true;
    /**
     * True while a local user's card was opened by a marker tap or a LOCALUSER intent. The panel's
     * HIDDEN handling skips setCheckout in that case, so the enlarged user icon stays as it is.
     */
    boolean loaclUser = false;
    /**
     * Last compass heading from the orientation listener, truncated to an int. changeOrientation
     * does nothing while it is 0.
     */
    int mXDirection = 0;
    /**
     * Id of the open feature's first member, shown in the member card. setLayerMembers uses it to
     * preselect that member's row; it is cleared when the member is removed or the panel hides.
     */
    String perationId = "";
    ArrayMap arrayMapDong = new ArrayMap();
    ArrayMap arrayMapAnchorx = new ArrayMap();
    /**
     * Filter config last passed to setFilterItems. The create branches of updateData use it to
     * reset every tab's label to its field name.
     */
    FilterItems filterItems;
    /**
     * Id of the marker whose detail is open, returned by getCheckedMarkerId. Set by
     * setMarkerDetail and cleared when the panel hides.
     */
    String showMarkerId = "";
    /**
     * Client returned by the map service for the locate button or for web navigation; stopLocate
     * passes it back to the service's stopLocate.
     */
    private LocationClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before the layout so that initData can already call it. The steps
        // below depend on each other: init reads viewer_template and iUserService from initData,
        // and initData needs the baiduMap that initView takes from the map view.
        baseMapPres = new BaseMapPres(this);
        setContentView(R.layout.activity_base_map);
        initView();
        initData();
        init();
        initBroadCast();
    }

    /**
     * Looks up every view of the main layout, routes clicks to onClick and the locate checkbox to
     * onCheckedChanged, and builds the zoom-button timer through start(). Views inside the
     * more-menu popup are bound separately in initPopWindow.
     */
    public void initView() {
        bmapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = bmapView.getMap();
        iv_dingwei = (CheckBox) findViewById(R.id.iv_dingwei);
        tv_marker_title = (TextView) findViewById(R.id.tv_marker_title);
        tv_img_count = (TextView) findViewById(R.id.tv_img_count);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_guid = (ImageView) findViewById(R.id.iv_guid);
        iv_fangda = (ImageView) findViewById(R.id.iv_fangda);
        iv_suoxiao = (ImageView) findViewById(R.id.iv_suoxiao);
        iv_editmarker = (ImageView) findViewById(R.id.iv_editmarker);
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        lv_attrs = (ListView) findViewById(R.id.lv_attrs);
        sliding_layout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        lin_null = (LinearLayout) findViewById(R.id.lin_null);
        iv_editline = (ImageView) findViewById(R.id.iv_editline);
        iv_editregion = (ImageView) findViewById(R.id.iv_editregion);
        lin_start = (LinearLayout) findViewById(R.id.lin_start);
        lin_revert = (LinearLayout) findViewById(R.id.lin_revert);
        lin_add = (LinearLayout) findViewById(R.id.lin_add);
        lin_cancel = (LinearLayout) findViewById(R.id.lin_cancel);
        lin_botton_menu = (LinearLayout) findViewById(R.id.lin_botton_menu);
        rl_map_parent = (RelativeLayout) findViewById(R.id.rl_map_parent);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_control = (RelativeLayout) findViewById(R.id.rl_control);
        iv_layer = (ImageView) findViewById(R.id.iv_layer);
        iv_list = (ImageView) findViewById(R.id.iv_list);
        iv_map_more = (ImageView) findViewById(R.id.iv_map_more);
        iv_map_search = (ImageView) findViewById(R.id.iv_map_search);
        rg_choice = (LinearLayout) findViewById(R.id.rg_choice);
        iv_m_w = (RelativeLayout) findViewById(R.id.iv_m_w);
        iv_circ_red = (ImageView) findViewById(R.id.iv_circ_red);
        iv_clo_msg = (ImageView) findViewById(R.id.iv_clo_msg);
        tv_warnmsg = (TextView) findViewById(R.id.tv_warnmsg);
        iv_warn_msgbg = (ImageView) findViewById(R.id.iv_warn_msgbg);
        rl_warn_msg = (RelativeLayout) findViewById(R.id.rl_warn_msg);
        rl_member_del = (RelativeLayout) findViewById(R.id.rl_member_del);
        rl_header = (RelativeLayout) findViewById(R.id.rl_header);
        hs_cont = (HorizontalScrollView) findViewById(R.id.hs_cont);
        rg_serach = (RadioGroup) findViewById(R.id.rg_serach);
        fr_conten = (FrameLayout) findViewById(R.id.fr_conten);
        rl_loacauser = (RelativeLayout) findViewById(R.id.rl_loacauser);
        iv_local_user = (CircleImageView) findViewById(R.id.iv_local_user);
        tv_local_name = (TextView) findViewById(R.id.tv_local_name);
        iv_map_phone = (ImageView) findViewById(R.id.iv_map_phone);
        lin_marker_serach_guid = (LinearLayout) findViewById(R.id.lin_marker_serach_guid);
        lin_around = (LinearLayout) findViewById(R.id.lin_around);
        tv_poi = (TextView) findViewById(R.id.tv_poi);
        tv_near = (TextView) findViewById(R.id.tv_near);
        rg_check = (RadioGroup) findViewById(R.id.rg_check);
        rb_data = (RadioButton) findViewById(R.id.rb_data);
        rb_active = (RadioButton) findViewById(R.id.rb_active);
        rb_member = (RadioButton) findViewById(R.id.rb_member);
        rl_bottom_content = (RelativeLayout) findViewById(R.id.rl_bottom_content);
        rl_bottom_cooper = (RelativeLayout) findViewById(R.id.rl_bottom_cooper);
        lv_members = (ListView) findViewById(R.id.lv_members);
        tv_tuan = (TextView) findViewById(R.id.tv_tuan);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        tv_mname = (TextView) findViewById(R.id.tv_mname);
        img_add = (ImageView) findViewById(R.id.img_add);
        tv_no_member = (TextView) findViewById(R.id.tv_no_member);

        rl_serach_around = (LinearLayout) findViewById(R.id.rl_serach_around);
        rl_to_here = (LinearLayout) findViewById(R.id.rl_to_here);

        lin_serach_around = (LinearLayout) findViewById(R.id.lin_serach_around);
        lin_around_to = (LinearLayout) findViewById(R.id.lin_around_to);
        line_around_add = (LinearLayout) findViewById(R.id.line_around_add);

        // MapUtil prepares the map view before any listener below is attached.
        MapUtil.initMapview(bmapView);

        iv_map_phone.setOnClickListener(this);

        rl_serach_around.setOnClickListener(this);
        rl_to_here.setOnClickListener(this);
        lin_serach_around.setOnClickListener(this);
        lin_around_to.setOnClickListener(this);
        line_around_add.setOnClickListener(this);

        iv_clo_msg.setOnClickListener(this);
        iv_m_w.setOnClickListener(this);
        lin_start.setOnClickListener(this);
        lin_revert.setOnClickListener(this);
        lin_add.setOnClickListener(this);
        lin_cancel.setOnClickListener(this);
        iv_editmarker.setOnClickListener(this);
        iv_editline.setOnClickListener(this);
        iv_editregion.setOnClickListener(this);
        iv_layer.setOnClickListener(this);
        iv_list.setOnClickListener(this);
        iv_map_more.setOnClickListener(this);
        iv_map_search.setOnClickListener(this);
        iv_fangda.setOnClickListener(this);
        iv_suoxiao.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The locate button is a CheckBox. Checking or unchecking it, by hand, through
        // performClick or through setChecked, runs locate() via onCheckedChanged.
        iv_dingwei.setOnCheckedChangeListener(this);

        // showSacle cancels and restarts this timer on the first map touch, so it has to exist
        // before any touch arrives.
        start();
    }

    public void initData() {
        // Reads the launching intent, creates the services and map controls, and centers the map.
        // A mid extra is also copied to StatciClass.openMid and the presenter is asked for all
        // data with 0L as the last argument.
        Intent intent = getIntent();
        if (intent.hasExtra("mid")) {
            mid = intent.getStringExtra("mid");
            StatciClass.openMid = mid;
            baseMapPres.getAllData(this, mid, 0L);
        }
        if (intent.hasExtra("TEMPLATE")) {
            viewer_template = intent.getStringExtra("TEMPLATE");
        }
        // A missing ADD_MAP extra means false, not the field's initial true.
        if (intent.hasExtra("ADD_MAP")) {
            isAddMap = intent.getBooleanExtra("ADD_MAP", true);
        } else {
            isAddMap = false;
        }
        // getInstance returns a shared layer service, so its search flag is cleared explicitly
        // when the screen opens.
        iLayerService = LayerService.getInstance();
        iLayerService.setSerach(false);
        iUserService = new UserService(this);
        heatLayerControl =new HeatLayerControl(this);

        regionControl = new RegionControl();
        // LineControl receives baiduMap, which initView has already taken from the map view.
        lineControl = new LineControl(this, baiduMap);
        iMapService = MapService.getInstance();
        iconservice = IconService.getInsatnce();
        // Map info already held by the service wins over the MAP_LEVEL and MAP_CENTER extras; with
        // neither, the map keeps its default view. The center string is longitude then latitude,
        // so index 1 becomes the latitude: "116.40,39.90" centers on latitude 39.90, longitude
        // 116.40 at the given level.
        if (iMapService.getMapInfo() != null) {
            allInfoMapBean = iMapService.getMapInfo();
            float level = allInfoMapBean.getLevel();
            String[] center = allInfoMapBean.getCenter().split(",");
            MapUtil.setZoomCenter(baiduMap, level, new LatLng(Double.valueOf(center[1]), Double.valueOf(center[0])));
        } else if (intent.hasExtra("MAP_LEVEL") && intent.hasExtra("MAP_CENTER")) {
            float level = Float.valueOf(intent.getStringExtra("MAP_LEVEL"));
            String[] center = intent.getStringExtra("MAP_CENTER").split(",");
            MapUtil.setZoomCenter(baiduMap, level, new LatLng(Double.valueOf(center[1]), Double.valueOf(center[0])));

        }

        // Every non-null fix is uploaded for mid through the presenter. Fixes only arrive after
        // startLocateUpLoad starts the service, which happens when the payload or a
        // LoacitonMessage enables location sharing, with the interval set just before.
        locationService = new LocationService(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    double lat = bdLocation.getLatitude();    //获取纬度信息
                    double lon = bdLocation.getLongitude();
                    baseMapPres.uploadLocate(mid, lat, lon);
                }
            }
        });

    }

    public void start() {
        // Counts down 5000 ms in 1000 ms steps; the ticks do nothing and only onFinish matters.
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onFinish() {
                iv_fangda.setVisibility(View.GONE);
                iv_suoxiao.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
    }


    /**
     * Sets up the detail panel, guide pager and every map listener, builds the more-menu popup and
     * compass listener, and defers drawing data until the map reports it has loaded.
     */
    public void init() {
        //引导页图册适配器
        mapGuidAdapter = new GuidMapAdapter(this);
        vp_guide.setAdapter(mapGuidAdapter);

        // 显示marker详情新的侧拉菜单 属性
        markerAttrsShowLvAdapter = new MarkerAttrsShowLvAdapter(this);
        markerAttrsShowLvAdapter.setTemplate(viewer_template);
        markerActiveAdapter = new MarkerActiveAdapter(this, rl_map_parent);

        regionAttrsShowLvAdapter = new RegionAttrsShowLvAdapter(this);
        lineAttrsShowLvAdapter = new LineAttrsShowLvAdapter(this);

        // 请求成员信息适配器
        markerMembersLvAdapter = new MarkerMembersLvAdapter(this);

        // The marker attribute adapter is the list's starting content; the data, activity and
        // member tabs swap it later in onCheckedChanged.
        lv_attrs.setAdapter(markerAttrsShowLvAdapter);

        // The panel starts HIDDEN. The anchor point 0.6 is the ANCHORED height that
        // MENU_ALL_EXPAND opens to.
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        sliding_layout.setAnchorPoint(0.6f);
        rg_check.setOnCheckedChangeListener(this);
        //如果是体验用户、或者首次进入则显示引导页图册
        boolean firstGuid = (boolean) SPUtils.get("MAPGUID",true);
        if (iUserService.isExperienceAccount() || firstGuid) {
            vp_guide.setVisibility(View.VISIBLE);
            SPUtils.put("MAPGUID",false);
        }

        // Any touch on the map shows the zoom buttons again and restarts their five-second hide
        // timer.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                showSacle();
            }
        });
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑至最后一页时
                if (position == mapGuidAdapter.getCount() - 1) {
                    vp_guide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sliding_layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View view, float v) {
            }


            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Leaving COLLAPSED always hides the marker search guide; entering COLLAPSED shows
                // it again only for markers, where detailLayerType is 0.
                if (previousState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                    lin_marker_serach_guid.setVisibility(View.GONE);
                }
                if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                    if(detailLayerType == 0){
                        lin_marker_serach_guid.setVisibility(View.VISIBLE);
                    }
                    iv_guid.setImageResource(R.drawable.ic_glide_arrowup);
                    img_add.setVisibility(View.GONE);
                } else if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                    // EXPANDED and ANCHORED both offer the add/edit button to everyone except
                    // guests; EXPANDED also closes any pop-up on the map.
                    iv_guid.setImageResource(R.drawable.ic_glide_arrowdown);
                    bmapView.getMap().hideInfoWindow();
                    if(Params.GUEST.equals(iMapService.getUserRole())){
                        img_add.setVisibility(View.GONE);
                    }else {
                        img_add.setVisibility(View.VISIBLE);
                    }
                } else if(newState.equals(SlidingUpPanelLayout.PanelState.ANCHORED)){
                   if(Params.GUEST.equals(iMapService.getUserRole())){
                       img_add.setVisibility(View.GONE);
                   }else {
                       img_add.setVisibility(View.VISIBLE);
                   }
                    if(lin_marker_serach_guid.getVisibility() == View.VISIBLE){
                        lin_marker_serach_guid.setVisibility(View.GONE);
                    }
                }else if (newState.equals(SlidingUpPanelLayout.PanelState.HIDDEN)) {
                    //面板隐藏时恢复地图控件并清空当前选中
                    rl_control.setVisibility(View.VISIBLE);
                    bmapView.getMap().hideInfoWindow();
                    if(!loaclUser) {  //当个人位置不再显示时
                        // Restores the pointer-marked marker only when no local user's card is
                        // open.
                        setCheckout();
                    }
                    img_add.setVisibility(View.GONE);
                    // showMarker becomes null here, so later readers must handle null.
                    // setOtherViewGone(true) brings back the toolbar buttons that drawing mode
                    // hides.
                    showMarker = null;
                    setOtherViewGone(true);
                    showMarkerId = "";
                    perationId = "";
                    detailId = "";
                }
            }
        });

        //单击地图，滑动面板隐藏，区域地图弹窗
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // Until the saved-status flag is true a tap only shows a short wait toast, so
                // nothing is drawn or selected before the map data is stored.
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(BaseMapActivity.this,"请稍后...");
                    return;
                }

                // Reapplies on every tap the same location-layer settings that init makes: not
                // clickable and placed under the overlay layer.
                baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
                baiduMap.switchLayerOrder(MapLayer.MAP_LAYER_LOCATION, MapLayer.MAP_LAYER_OVERLAY);
                //添加点
                if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 3) {
                    baseMapPres.addLinePoint(baiduMap, latLng, true);
                } else if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 1) {
                    baseMapPres.addRegionPoint(baiduMap, latLng, true);
                }
                setAroudnGone();
                // In edit mode the tap stops here, so the panel, filter tabs and region pop-ups
                // stay untouched while drawing.
                if (baseMapPres.isEditLine()) {
                    return;
                }
                rg_serach.clearCheck();
                if(rl_loacauser.getVisibility() == View.VISIBLE){
                    setCheckout();
                    rl_loacauser.setVisibility(View.GONE);
                }

                // With the panel open, a tap only closes it; the region hit test below runs only
                // when the panel is already hidden.
                if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                } else {
                        //区域地图弹窗都显示标题,标题从属性获取
                        //遍历所有区域多边形，判断点击点是否在其中
                        for (int i = 0; i < regionControl.mapPolygon.size(); i++) {
                            // Each region id maps to its polygons. The first visible polygon that
                            // contains the point is taken; break leaves only that region's polygon
                            // loop, so later regions are still tested.
                            for (Overlay overlay : regionControl.mapPolygon.valueAt(i)) {
                                Polygon polygon = (Polygon) overlay;
                                if (polygon.isVisible() && MapUtil.isPointInRegion(polygon.getPoints(), latLng)) {

                                    String regionsId = regionControl.mapPolygon.keyAt(i);

                                    CusRegion cusRegion = getByKeySingle("id", regionsId, CusRegion.class);
                                    // A region id with no stored CusRegion ends the whole tap.
                                    if (cusRegion == null) {
                                        return;
                                    }
                                    String region_layer_id = cusRegion.getRegion_layer_id();
                                    Layer layer = getByKeySingle("id", region_layer_id, Layer.class);
                                    //有横置的取横置
                                    String uniform_title = layer != null && layer.getUniform_title() != null ? layer.getUniform_title() : "";
                                    //图层未隐藏时才弹窗
                                    String layerType = (String) SPUtils.get("region_layer" + region_layer_id, "");
                                    // The preference region_layer<id> set to hide means the layer
                                    // is switched off and no pop-up appears. Otherwise the first
                                    // attribute whose key equals the layer's uniform title
                                    // supplies the pop-up text; the detail opens collapsed at once
                                    // and tapping the pop-up anchors it. A layer without a uniform
                                    // title never matches, so nothing opens.
                                    if (!layerType.equals("hide")) {
                                        RealmList<Attr> region_attrs = cusRegion.getRegion_attrs();
                                        if (region_attrs != null) {
                                            for (Attr attr : region_attrs) {
                                                if (!CheckUtil.isEmpty(uniform_title) && uniform_title.equals(attr.getKey())) {

                                                    InfoWindow mInfoWindow = showLineInfoWindow(attr.getValue(), latLng, new InfoWindow.OnInfoWindowClickListener() {
                                                        @Override
                                                        public void onInfoWindowClick() {
                                                            setRegionDetail(cusRegion, uniform_title, "MENU_ALL_EXPAND");
                                                            baiduMap.hideInfoWindow();
                                                        }
                                                    });
                                                    baiduMap.showInfoWindow(mInfoWindow);
                                                    setRegionDetail(cusRegion, uniform_title, "MENU_BAN_EXPAND");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                if (iMapService.getUserRole() != null && iMapService.getUserRole().equals(getString(R.string.visitor))) {
                    DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                    return;
                }
                //添加点
                if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 3) {
                    baseMapPres.addLinePoint(baiduMap, mapPoi.getPosition(), true);
                } else if (lin_botton_menu.getVisibility() == View.VISIBLE && addType == 1) {
                    baseMapPres.addRegionPoint(baiduMap, mapPoi.getPosition(), true);
                }
                setAroundContent(mapPoi.getName(), mapPoi.getPosition().latitude, mapPoi.getPosition().longitude);
            }
        });
        //地图上点击线弹出详情
        baiduMap.setOnPolylineClickListener(new BaiduMap.OnPolylineClickListener() {
            @Override
            public boolean onPolylineClick(Polyline polyline) {

                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(BaseMapActivity.this,"请稍后...");
                    return true;
                }
                if (baseMapPres.isEditLine()) {
                    return false;
                }
                LatLng latLng = null;
                //取线的中间位置作为弹窗坐标
                if (polyline.getPoints() != null) {
                    // With more than two vertices the pop-up sits halfway between the two middle
                    // ones: for 5 vertices, indices 2 and 1 (5/2 and 5/2-1) are averaged. With two
                    // vertices, points 0 and 1 are averaged.
                    if (polyline.getPoints().size() > 2) {
                        latLng = polyline.getPoints().get(polyline.getPoints().size() / 2);
                        LatLng latLng1 = polyline.getPoints().get(polyline.getPoints().size() / 2 - 1);
                        latLng = new LatLng(Math.abs(latLng.latitude + latLng1.latitude) / 2, Math.abs(latLng.longitude + latLng1.longitude) / 2);
                    } else {
                        LatLng latLng1 = polyline.getPoints().get(0);
                        LatLng latLng2 = polyline.getPoints().get(1);
                        latLng = new LatLng(Math.abs(latLng1.latitude + latLng2.latitude) / 2, Math.abs(latLng1.longitude + latLng2.longitude) / 2);
                    }
                } else {
                    return true;
                }
                Bundle bundle = polyline.getExtraInfo();
                if (bundle == null) {
                    return false;
                }
                String lineId = bundle.getString("LINE_ID");
                LinesEntity linesEntity = getByKeySingle("id", lineId, LinesEntity.class);
                if (linesEntity == null) {
                    return false;
                }
                // The line's layer supplies the uniform title, the attribute key whose value
                // becomes the pop-up text.
                String layerLineId = linesEntity.getLine_layer_id() + "";
                //首先获取该线所属图层
                Layer layer = getByKeySingle("id", layerLineId, Layer.class);
                //获取该图层的横置
                String title = layer.getUniform_title();
                if (CheckUtil.isEmpty(title)) {
                    return true;
                }
                //然后获取当前点击线的属性，判断有无横置相关的项
                RealmList<Attr> attrs = linesEntity.getLine_attrs();
                if (attrs == null || attrs.isEmpty()) {
                    return true;
                }
                // Attributes with an empty key, or with an empty value under the title key, are
                // skipped; the first usable match posts the event and the click is consumed.
                for (Attr attr : attrs) {
                    if (CheckUtil.isEmpty(attr.getKey())) {
                        continue;
                    }
                    if (attr.getKey().equals(title)) {
                        String value = attr.getValue();
                        if (CheckUtil.isEmpty(value)) {
                            continue;
                        } else {
                            LatLng finalLatLng = latLng;
                            EventBus.getDefault().post(new ShowLineInfoWindowEvent(value, finalLatLng,title,linesEntity));
                            return true;
                        }
                    }
                }

                return true;
            }
        });


        baiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            // Visitors are refused. Others get an address lookup for the pressed point, but only
            // while the drawing menu is hidden.
            @Override
            public void onMapLongClick(LatLng latLng) {

                if (iMapService.getUserRole() != null && iMapService.getUserRole().equals(getString(R.string.visitor))) {
                    DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                    return;
                }

                if (lin_botton_menu.getVisibility() == View.GONE) {
                    baseMapPres.serachAddress(latLng);
                }

            }
        });
        initPopWindow();
        initOritationListener();
        //地理位置覆盖物放在下面
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
        baiduMap.switchLayerOrder(MapLayer.MAP_LAYER_LOCATION, MapLayer.MAP_LAYER_OVERLAY);

        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Zoom controls are configured only once the map has finished loading.
                MapUtil.setZoomControl(bmapView, BaseMapActivity.this);
                //已有本地数据时直接解析，否则请求地图详情
                if (iMapService.getMapInfo() != null) {
                    allInfoMapBean = iMapService.getMapInfo();
                    // Icons of every layer are handed to the icon service before the payload is
                    // parsed.
                    for (Layer layer : allInfoMapBean.getLayers()) {
                        if (layer.getIcons() != null) {
                            iconservice.setArrayMap(layer.getIcons());
                        }
                    }
                    parseAllInfoBean(allInfoMapBean);
                    // performClick toggles the locate checkbox; from unchecked this turns location
                    // on through onCheckedChanged and locate().
                    iv_dingwei.performClick();
                } else {
                    // With no stored map info and no mid there is nothing to request, so a dialog
                    // asks the user to leave and reopen the map.
                    if (CheckUtil.isEmpty(mid)) {
                        DialogUtil.showAlertConfirm(BaseMapActivity.this, "数据加载失败，请退出地图重新加载");
                        return;
                    }
                    // parseAllInfoBean hides this progress dialog at its end.
                    showCustomProgrssDialog(getString(R.string.drawing_map), false);
                    baseMapPres.getMapDetails(mid);

                }
            }
        });

        MapUtil.setMapType(mid, bmapView);
    }

    /**
     * Registers this activity on EventBus for onEvent and a receiver for eight local actions;
     * onDestroy unregisters both.
     */
    private void initBroadCast() {
        EventBus.getDefault().register(this);
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_MAP_INFO");
        intentFilter.addAction("DELETE_MARKER");
        intentFilter.addAction("UPLOAD_IMAGE");
        intentFilter.addAction("HIDELAYER");
        intentFilter.addAction("SHOWLAYER");
        intentFilter.addAction("CURRENTLAYER");
        intentFilter.addAction("CREATE_LINE_ACCESS");
        intentFilter.addAction("CREATE_REGION_ACCESS");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Titles shorter than 13 characters are shown whole; longer ones show their first
                // 11 characters and an ellipsis, so a 15-character title shows 11 characters plus
                // "...". Any exception here, for example from a null title or absent map info, is
                // only printed.
                if ("UPDATE_MAP_INFO".equals(action)) {
                    String mapTitle = intent.getStringExtra("MAP_TITLE");
                    try {
                        iMapService.getMapInfo().setTitle(mapTitle);
                        if (mapTitle.length() < 13) {
                            tv_title.setText(mapTitle);
                        } else {
                            tv_title.setText(mapTitle.substring(0, 11) + "...");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("DELETE_MARKER".equals(action)) {
                    // Closing the panel from any visible state also brings the map controls back.
                    if (sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED || sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                        rl_control.setVisibility(View.VISIBLE);
                    }

                } else if ("HIDELAYER".equals(action)) {
                    // LAYRYTYPE names the layer kind checked by hideAnnotation and showAnnotation
                    // (marker_layer, region_layer or line_layer) and layer_id names the layer; the
                    // change is applied at once.
                    String layertype = intent.getStringExtra("LAYRYTYPE");
                    String layer_id = intent.getStringExtra("layer_id");
                    hideAnnotation(layertype, layer_id);
                } else if ("SHOWLAYER".equals(action)) {
                    String layertype = intent.getStringExtra("LAYRYTYPE");
                    String layer_id = intent.getStringExtra("layer_id");
                    showAnnotation(layertype, layer_id);
                } else if ("CURRENTLAYER".equals((action))) {
                    // The given layer becomes the target for new features until another layer is
                    // chosen.
                    String layer_id = intent.getStringExtra("layer_id");
                    String layertype = intent.getStringExtra("LAYRYTYPE");
                    iLayerService.setCurrentLayerType(layertype);
                    iLayerService.setCurrentLayerId(layer_id);
                } else if ("CREATE_LINE_ACCESS".equals((action))) {
                    //取消绘制
                    baseMapPres.cancelAddLine();
                    showLinecontrol(false);
                } else if ("CREATE_REGION_ACCESS".equals((action))) {
                    baseMapPres.cleanPolygon();
                    showLinecontrol(false);
                }
            }
        };
        registerAppReceiver(receiver, intentFilter);
    }

    /**
     * 更新点图层信息
     *
     * @param marker 更新的点
     * @param how    与点的 user_id 比较
     */
    public void updateMarkerInfo(DMarker marker, String how) {
        // The pushed marker is saved first, then read back by id and detached with copyFromRealm;
        // the detached copy goes to the overlay and, when its detail is open, into showMarker.
        saveRealmThread(marker);
        DMarker updateMarker = getByKeySingle("id", marker.getId(), DMarker.class);
        updateMarker = realm.copyFromRealm(updateMarker);
        // Both branches do the same work and differ only in order: when the marker's user_id
        // equals how, the open detail is refreshed before the overlay item, otherwise after it.
        // The refresh centers on showMarker's coordinates as they were before the swap, then
        // replaces showMarker and reopens the detail collapsed.
        if (updateMarker.getUser_id().equals(how)) {
            if (showMarker != null && showMarker.getId().equals(updateMarker.getId())) {
                MapUtil.setCenter(bmapView.getMap(), showMarker.getLat(), showMarker.getLng());
                showMarker = updateMarker;
                DMarker markerTennet = getByKeySingle("id", updateMarker.getId(), DMarker.class);
                setMarkerDetail(markerTennet, "MENU_BAN_EXPAND");
            }

            mClusterOverlay.updateClusterItem(updateMarker);
        } else {
            mClusterOverlay.updateClusterItem(updateMarker);
            if (showMarker != null && showMarker.getId().equals(updateMarker.getId())) {
                MapUtil.setCenter(bmapView.getMap(), showMarker.getLat(), showMarker.getLng());
                showMarker = updateMarker;
                DMarker markerTennet = getByKeySingle("id", updateMarker.getId(), DMarker.class);
                setMarkerDetail(markerTennet, "MENU_BAN_EXPAND");
            }
        }
    }

    /**
     * 更新线图层信息
     *
     * @param lines 更新的线图层
     */
    public void updateLineInfo(LinesEntity lines, String how) {
        try {
            // Saves the line and restyles its polyline. Only when this line's detail is open is
            // the pop-up rebuilt, through a ShowLineInfoWindowEvent; exceptions are printed and
            // dropped.
            saveRealm(lines);
            lineControl.updateLineStyle(lines);
            //详情弹窗更新
            if (lines.getId().equals(detailId)) {
                Layer currentLayer = getByKeySingle("id", lines.getLine_layer_id(), Layer.class);
                //定位window在线中间

                String[] points = lines.getPath().split(";");
                LatLng[] latLngs = new LatLng[2];
                for (int i = 0; i < 2; i++) {
                    String[] latLngStr = points[i].split(",");
                    LatLng latLng = new LatLng(Double.valueOf(latLngStr[1]), Double.valueOf(latLngStr[0]));
                    latLngs[i] = latLng;

                }
                LatLng position = new LatLng((latLngs[0].latitude + latLngs[1].latitude) / 2, (latLngs[0].longitude + latLngs[1].longitude) / 2);

                String title = "";
                ArrayList<Attr> lineAttrs = new ArrayList<>();
                lineAttrs.addAll(lines.getLine_attrs());
                for (Attr attr : lineAttrs
                        ) {
                    if (!CheckUtil.isEmpty(currentLayer.getUniform_title()) && currentLayer.getUniform_title().equals(attr.getKey())) {
                        title = attr.getValue();
                        break;
                    }
                }
                EventBus.getDefault().post(new ShowLineInfoWindowEvent(title, position, currentLayer.getUniform_title() == null ? "" : currentLayer.getUniform_title(), lines));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新面图层信息
     *
     * @param resource 更新的数据标识
     */
    public void updateRegionInfo(CusRegion resource, String how) {
        try {
            // The signed-in user counts as a member when any cooperation entry has their id.
            // Without a permission record from regionOpperation and without membership the update
            // is dropped entirely: nothing is saved or drawn.
            boolean modifyAccess = false;
            for (Peration opration : resource.getCooperation()) {
                if (opration.getId().equals(UserUtil.getUser(this).getID())) {
                    modifyAccess = true;
                }
            }
            if (regionOpperation(resource.getId(), mapId) == null && !modifyAccess) {
                return;
            } else {
                saveRealm(resource);
                regionControl.upadteRegion(resource, baiduMap);
                Layer currentLayer = getByKeySingle("id", resource.getRegion_layer_id(), Layer.class);
                // A region in a hidden layer is still saved and passed to regionControl, but its
                // detail and pop-up are not refreshed.
                String hide = (String) SPUtils.get("region_layer" + resource.getRegion_layer_id(), "");
                if ("hide".equals(hide)) {
                    return;
                }
                //详情弹窗更新
                if (resource.getId().equals(detailId) && currentLayer != null) {
                    String uniTitle = currentLayer.getUniform_title();
                    setRegionDetail(resource, uniTitle, "MENU_NO_CONTROL");
                    double latSum = 0;
                    double lngSum = 0;
                    // 取编码路径中最长的一段，求其点的平均位置作为弹窗位置
                    String[] points = resource.getEncoded_path().split("0");
                    String maxStr = "";
                    int maxPoint = 0;
                    for (int i = 0; i < points.length; i++) {
                        if (points[i].length() > maxStr.length()) {
                            maxStr = points[i];
                            maxPoint = i;
                        }
                    }
                    // The center is a plain mean of the decoded points: (39.90, 116.40), (39.92,
                    // 116.42) and (39.94, 116.38) give (39.92, 116.40).
                    List<LatLng> linePoints = EncodedPolyline.decodePoly(points[maxPoint]);
                    for (int j = 0; j < linePoints.size(); j++) {
                        latSum = linePoints.get(j).latitude + latSum;
                    }
                    double lat = latSum / linePoints.size();
                    for (int k = 0; k < linePoints.size(); k++) {
                        lngSum = linePoints.get(k).longitude + lngSum;
                    }
                    double lng = lngSum / linePoints.size();
                    LatLng point = new LatLng(lat, lng);
                    MapUtil.setCenter(bmapView.getMap(), point);

                    String title = "";
                    ArrayList<Attr> regionAttrs = new ArrayList<>();
                    regionAttrs.addAll(resource.getRegion_attrs());
                    if (uniTitle != null) {
                        for (Attr attr : regionAttrs
                                ) {
                            if (uniTitle.equals(attr.getKey())) {
                                title = attr.getValue();
                                break;
                            }
                        }
                    }
                    InfoWindow infoWindow = showLineInfoWindow(title, point, new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            setRegionDetail(resource, uniTitle, "MENU_ALL_EXPAND");
                            bmapView.getMap().hideInfoWindow();
                        }
                    });
                    bmapView.getMap().showInfoWindow(infoWindow);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新面图层
     *
     * @param layer 更新的面图层
     */
    private void updateRegionLayer(Layer layer) {
        // The stored layer's members are copied into new Peration objects and set on the incoming
        // layer, so saving it keeps the stored member list rather than what the push carried. If
        // the signed-in user owns the layer it becomes current; the presenter and EventBus
        // listeners are then told the layer changed.
        Layer layers = getByKeySingle("id", layer.getId(), Layer.class);
        RealmList<Peration> coperations = new RealmList<>();
        for (Peration opration : layers.getCooperation()) {
            Peration r = new Peration();
            r.setId(opration.getId());
            r.setAvatar(opration.getAvatar());
            r.setNickname(opration.getNickname());
            r.setPhone(opration.getPhone());
            r.setRole(opration.getRole());
            coperations.add(r);
        }
        layer.setCooperation(coperations);
        if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
            iLayerService.setCurrentLayerId(layer.getId());
            iLayerService.setCurrentLayerType("region_layer");
        }
        baseMapPres.sendLayerUpdate();
        saveRealmThread(layer);
        EventBus.getDefault().post(new MessageSend("updateRegionLayer"));
    }

    /**
     * 更新点图层
     *
     * @param layer 更新的点图层数据
     */
    private void updateMarkerLayer(Layer layer) {
        layerId = layer.getId();
        // A label config with a field registers the layer's label; otherwise any label set earlier
        // for the layer is removed.
        if (layer.getLabel_config() != null && layer.getLabel_config().getField() != null) {
            LayerConfigService.getInstance().setMapLayerLable(layerId, layer.getLabel_config());
        } else {
            LayerConfigService.getInstance().deleMapLayerLable(layerId);
        }
        layerId = layer.getId();
        // Members are carried over from the stored layer as in updateRegionLayer before the
        // incoming layer is saved.
        Layer layers = getByKeySingle("id", layerId, Layer.class);
        RealmList<Peration> coperations = new RealmList<>();
        for (Peration opration : layers.getCooperation()) {
            Peration r = new Peration();
            r.setId(opration.getId());
            r.setAvatar(opration.getAvatar());
            r.setNickname(opration.getNickname());
            r.setPhone(opration.getPhone());
            r.setRole(opration.getRole());
            coperations.add(r);
        }
        layer.setCooperation(coperations);
        saveRealmThread(layer);

        EventBus.getDefault().post(new MessageSend("updateMarkerLayer"));
        // Render style 4: the heat layer and cluster flag are removed and the text config is set;
        // if the overlay has no list for the layer yet, the stored markers are detached and added,
        // and the overlay redraws.
        if (layer.getRender_style() == 4) {
            heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
            LayerConfigService.getInstance().deleLayerCluster(layerId);
            LayerConfigService.getInstance().setTextConfig(layerId, layer.getText_config());
            if (!mClusterOverlay.mClusterItems.containsKey(layerId)) {
                RealmResults<DMarker> markers = getByKeyAll("marker_layer_id", layerId, DMarker.class);
                List<DMarker> lines = realm.copyFromRealm(markers);
                mClusterOverlay.addLayer(layerId);
                mClusterOverlay.mClusterItems.put(layerId, lines);
            }
            mClusterOverlay.setRender();
        } else if (layer.getRender_style() == 2) {
            mClusterOverlay.removeLayer(layerId);
            LayerConfigService.getInstance().deleLayerCluster(layerId);
            heatLayerControl.updateLayer(realm, baiduMap, layer);
        } else {
            // Any other style keeps the layer in the overlay with no heat layer and no text
            // config. Whether it clusters comes from the sort config for style 5, the category
            // config for style 6 and the uniform config otherwise.
            int render = layer.getRender_style();
            if (!mClusterOverlay.mClusterItems.containsKey(layerId)) {
                mClusterOverlay.addLayer(layerId);
            }
            if (render == 5) {//区间样式       是否聚合
                heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
                LayerConfigService.getInstance().deleTextConfig(layerId);
                if (layer.getSort_config().isIs_cluster()) {
                    LayerConfigService.getInstance().setLayerCluster(layerId);
                } else {
                    LayerConfigService.getInstance().deleLayerCluster(layerId);
                }
            } else if (render == 6) {//分类样式      是否聚合
                heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
                LayerConfigService.getInstance().deleTextConfig(layerId);
                if (layer.getCategory_config().isIs_cluster()) {
                    LayerConfigService.getInstance().setLayerCluster(layerId);
                } else {
                    LayerConfigService.getInstance().deleLayerCluster(layerId);
                }
            } else {//统一样式        是否聚合
                heatLayerControl.hideOrRemoveLayer(baiduMap, realm, layerId);
                LayerConfigService.getInstance().deleTextConfig(layerId);
                if (layer.getUniform_config().isIs_cluster()) {
                    LayerConfigService.getInstance().setLayerCluster(layerId);
                } else {
                    LayerConfigService.getInstance().deleLayerCluster(layerId);
                }
            }
        }
        if (layer != null) {
            // As in the other layer updates, the owner gets this layer as the current layer.
            if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                iLayerService.setCurrentLayerType("marker_layer");
                iLayerService.setCurrentLayerId(layerId);
            }
        }
    }

    /**
     * 更新线图层
     *
     * @param layer 更新的线图层
     */
    private void updateLineLayer(Layer layer) {
        // Same member carry-over, ownership check and notifications as updateRegionLayer, for line
        // layers; exceptions are printed and dropped.
        try {
            Layer layers = getByKeySingle("id", layer.getId(), Layer.class);
            RealmList<Peration> coperations = new RealmList<>();
            for (Peration opration : layers.getCooperation()) {
                Peration r = new Peration();
                r.setId(opration.getId());
                r.setAvatar(opration.getAvatar());
                r.setNickname(opration.getNickname());
                r.setPhone(opration.getPhone());
                r.setRole(opration.getRole());
                coperations.add(r);
            }
            layer.setCooperation(coperations);
            if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                iLayerService.setCurrentLayerId(layer.getId());
                iLayerService.setCurrentLayerType("line_layer");
            }
            baseMapPres.sendLayerUpdate();
            saveRealmThread(layer);
            EventBus.getDefault().post(new MessageSend("updateLineLayer"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateData(Object obj) {
        // Dispatches a pushed change by its class: feature creates, updates and deletes for
        // markers, lines and regions, then layer creates, deletes, base updates, attribute-field
        // updates and style updates. The signed-in user's id is read once for the whole call.
        final String userId = UserUtil.getUser(this).getID();
        if (obj instanceof CreateMarkers) {
            //添加点位
            CreateMarkers createMarkers = (CreateMarkers) obj;
            // A batch of exactly one marker is treated as a fresh add: when it belongs to the
            // signed-in user and is not marked uploaded, the map centers on it, the detail opens
            // collapsed and the zoom-in button is clicked.
            boolean is_upload_create = false;
            List<DMarker> markers = createMarkers.getMarkers();
            if (markers.size() == 1) {
                is_upload_create = true;
            }
            for (final DMarker marker : markers) {
                // Every new feature clears the search flag, puts each filter tab's label back to
                // its field name, and passes the service's stored region and line ids to
                // hideRegion and hideLine.
                iLayerService.setSerach(false);
                if (filterItems != null) {

                    for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
                        FilterItems.FilterItemsEntity f = filterItems.getFilter_items().get(i);
                        RadioButton radioButton = (RadioButton) rg_serach.getChildAt(i);
                        radioButton.setText(f.getField_name());
                    }
                }
                regionControl.hideRegion(iLayerService.getMapRegionId());
                lineControl.hideLine(iLayerService.getMapLineId(), realm);
                saveRealmThread(marker);
                // Every marker is added to the overlay; only the signed-in user's not-yet-uploaded
                // one also becomes showMarker.
                if (marker.getUser_id().equals(userId) && !marker.is_upload()) {
                    showMarker = marker;
                    mClusterOverlay.addClusterItem(marker);
                    if (is_upload_create) {
                        Double lat = marker.getLat();
                        Double lng = marker.getLng();
                        MapUtil.setCenter(bmapView.getMap(), lat, lng);
                        DMarker detailMarker = getByKeySingle("id", showMarker.getId(), DMarker.class);
                        setMarkerDetail(detailMarker, "MENU_BAN_EXPAND");
                        iv_fangda.performClick();
                    }
                } else {
                    mClusterOverlay.addClusterItem(marker);
                }
            }

        } else if (obj instanceof UpdateMarkers) {
            //修改点位属性、单个图例
            UpdateMarkers updateMarkers = (UpdateMarkers) obj;
            List<DMarker> markers = updateMarkers.getMarkers();
            for (final DMarker dMarker : markers) {
                updateMarkerInfo(dMarker, userId);
            }
        } else if (obj instanceof DestroyMarkers) {
            //删除地图上点位
            DestroyMarkers destroyMarkers = (DestroyMarkers) obj;
            // Markers are deleted from the store and from the overlay one at a time, and the
            // overlay redraws once after the whole batch.
            List<DestroyMarkers.MarkersBean> markers = destroyMarkers.getMarkers();
            for (DestroyMarkers.MarkersBean marker : markers) {
                String markerId = marker.getId().toString();
                String markerLayerId = marker.getMarker_layer_id().toString();
                deleteObject("id", markerId, DMarker.class);
                mClusterOverlay.deleteClusterItemSingle(markerId, markerLayerId);
            }
            mClusterOverlay.resetDraw();
        } else if (obj instanceof UpdateMarkersAttrs) {
            //修改点位属性
            UpdateMarkersAttrs updateMarkersAttrs = (UpdateMarkersAttrs) obj;
            // The stored marker's attribute list is replaced inside a transaction, then the
            // managed object is passed to updateMarkerInfo.
            List<UpdateMarkersAttrs.MarkersBean> markers = updateMarkersAttrs.getMarkers();
            for (UpdateMarkersAttrs.MarkersBean marker : markers) {
                String markerId = marker.getId().toString();
                DMarker oldModel = getByKeySingle("id", markerId, DMarker.class);
                realm.beginTransaction();
                oldModel.setMarker_attrs(new RealmList<Attr>());
                oldModel.getMarker_attrs().addAll(marker.getMarker_attrs());
                realm.commitTransaction();
                updateMarkerInfo(oldModel, userId);
            }
        } else if (obj instanceof CreateLines) {
            //添加线路数据
            try {
                // When the batch holds a single line created by the signed-in user, the map
                // centers on the midpoint of its first two path vertices and a
                // ShowLineInfoWindowEvent opens its pop-up. Every line is then drawn and saved; an
                // exception stops the rest of the batch.
                CreateLines createLines = (CreateLines) obj;
                List<LinesEntity> lines = createLines.getLines();
                for (LinesEntity linesEntity : lines) {
                    iLayerService.setSerach(false);
                    if (filterItems != null) {

                        for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
                            FilterItems.FilterItemsEntity f = filterItems.getFilter_items().get(i);
                            RadioButton radioButton = (RadioButton) rg_serach.getChildAt(i);
                            radioButton.setText(f.getField_name());
                        }
                    }
                    regionControl.hideRegion(iLayerService.getMapRegionId());
                    lineControl.hideLine(iLayerService.getMapLineId(), realm);
                    if (linesEntity.getUser() != null && linesEntity.getUser().getID().equals(UserUtil.getUser(this).getID()) && lines.size() == 1) {
                        Layer layer = getByKeySingle("id", linesEntity.getLine_layer_id(), Layer.class);
                        String poly = linesEntity.getPath();
                        String[] split = poly.split(";");
                        LatLng[] latlng = new LatLng[2];
                        for (int i = 0; i < 2; i++) {
                            String k = split[i];
                            String[] lat_lng = k.split(",");
                            latlng[i] = new LatLng(Double.valueOf(lat_lng[1]), Double.valueOf(lat_lng[0]));
                        }
                        LatLng latLng = new LatLng((latlng[0].latitude + latlng[1].latitude) / 2, (latlng[0].longitude + latlng[1].longitude) / 2);
                        MapUtil.setCenter(bmapView.getMap(), latLng);

                        String value = "";
                        List<Attr> attrs = new ArrayList<>();
                        attrs.addAll(linesEntity.getLine_attrs());
                        for (Attr attr : attrs) {
                            if (layer.getUniform_title().equals(attr.getKey())) {
                                value = attr.getValue();
                                break;
                            }
                        }
                        EventBus.getDefault().post(new ShowLineInfoWindowEvent(value, latLng, layer.getUniform_title(), linesEntity));
                    }
                    lineControl.addLine(linesEntity, false);
                    saveRealm(linesEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof UpdateLinesAttrs) {
            //修改线路属性
            UpdateLinesAttrs createLines = (UpdateLinesAttrs) obj;
            // The stored line's attributes are cleared and refilled inside a transaction, then the
            // line goes through updateLineInfo.
            List<UpdateLinesAttrs.LinesBean> linesBeans = createLines.getLines();
            for (UpdateLinesAttrs.LinesBean linesBean : linesBeans) {
                LinesEntity linesEntity = getByKeySingle("id", linesBean.getId().toString(), LinesEntity.class);
                realm.beginTransaction();
                linesEntity.getLine_attrs().clear();
                linesEntity.getLine_attrs().addAll(linesBean.getLine_attrs());
                realm.commitTransaction();
                updateLineInfo(linesEntity, userId);
            }
        } else if (obj instanceof UpdateLines) {
            //修改线路数据
            UpdateLines createLines = (UpdateLines) obj;
            List<LinesEntity> lines = createLines.getLines();
            for (LinesEntity linesEntity : lines) {
                updateLineInfo(linesEntity, userId);
            }
        } else if (obj instanceof DestroyLines) {
            //删除线路数据
            DestroyLines destroyLines = (DestroyLines) obj;
            try {
                List<DestroyLines.LinesBean> lines = destroyLines.getLines();
                for (DestroyLines.LinesBean linesBean : lines) {
                    String id = linesBean.getId().toString();
                    deleteObject("id", id, LinesEntity.class);
                    lineControl.deleteLine(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof CreateRegions) {

            //添加区域数据
            try {
                CreateRegions createRegions = (CreateRegions) obj;

                List<CusRegion> regions = createRegions.getRegions();
                // A region is skipped unless the signed-in user is one of its members or
                // regionLayerOpperation returns a record for its layer. Skipped regions are
                // neither saved nor drawn.
                for (final CusRegion cusRegion : regions) {
                    boolean is_member = false;
                    for (Peration peration : cusRegion.getCooperation()) {
                        String id = peration.getId();
                        if (id.equals(UserUtil.getUser(this).getID())) {
                            is_member = true;
                        }
                    }

                    Opperation layer = regionLayerOpperation(cusRegion.getRegion_layer_id(), mapId);
                    if (layer == null && !is_member) {
                        continue;
                    }

                    iLayerService.setSerach(false);
                    if (filterItems != null) {

                        for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
                            FilterItems.FilterItemsEntity f = filterItems.getFilter_items().get(i);
                            RadioButton radioButton = (RadioButton) rg_serach.getChildAt(i);
                            radioButton.setText(f.getField_name());
                        }
                    }
                    regionControl.hideRegion(iLayerService.getMapRegionId());
                    lineControl.hideLine(iLayerService.getMapLineId(), realm);
                    saveRealm(cusRegion);
                    final Layer layerFinal = getByKeySingle("id", cusRegion.getRegion_layer_id(), Layer.class);
                    regionControl.addRegion(cusRegion, baiduMap);

                    //当前用户新建的单个区域：显示详情并居中
                    if (cusRegion.getUser() != null && cusRegion.getUser().getID().equals(UserUtil.getUser(this).getID()) && regions.size() == 1) {
                        final String layer_title = layerFinal.getUniform_title();
                        String hide = (String) SPUtils.get("region_layer" + cusRegion.getRegion_layer_id(), "");
                        if ("hide".equals(hide)) {
                            return;
                        }
                        setRegionDetail(cusRegion, layer_title, "MENU_BAN_EXPAND");
                        String encoded_path = cusRegion.getEncoded_path();

                        // The encoded path is split on the character 0 and the longest piece wins:
                        // pieces "ab", "cdef" and "g" pick "cdef" at index 1, which is then
                        // decoded and averaged.
                        String[] split = encoded_path.split("0");
                        String longPath = "";
                        int longPosi = 0;
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].length() > longPath.length()) {
                                longPath = split[i];
                                longPosi = i;
                            }
                        }
                        List<LatLng> latLngs = EncodedPolyline.decodePoly(split[longPosi]);
                        double lat = 0;
                        for (int i = 0; i < latLngs.size(); i++) {
                            lat += latLngs.get(i).latitude;
                        }
                        lat = lat / latLngs.size();
                        double lng = 0;
                        for (int i = 0; i < latLngs.size(); i++) {
                            lng += latLngs.get(i).longitude;
                        }
                        lng = lng / latLngs.size();
                        LatLng latLng = new LatLng(lat, lng);
                        MapUtil.setCenter(bmapView.getMap(), latLng);

                        String value = "";
                        List<Attr> linesBeans = new ArrayList<>();
                        linesBeans.addAll(cusRegion.getRegion_attrs());
                        if (layer_title != null) {
                            for (Attr attr : linesBeans) {
                                if (layer_title.equals(attr.getKey())) {
                                    value = attr.getValue();
                                    break;
                                }
                            }
                        }

                        InfoWindow mInfoWindow = showLineInfoWindow(value, latLng, new InfoWindow.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick() {
                                setRegionDetail(cusRegion, layer_title, "MENU_ALL_EXPAND");
                                bmapView.getMap().hideInfoWindow();
                            }
                        });
                        bmapView.getMap().showInfoWindow(mInfoWindow);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (obj instanceof UpdateRegionsAttrs) {
            //修改区域属性
            UpdateRegionsAttrs createRegions = (UpdateRegionsAttrs) obj;
            List<UpdateRegionsAttrs.RegionsBean> regions = createRegions.getRegions();
            for (UpdateRegionsAttrs.RegionsBean regionsBean : regions) {
                // The stored region's attributes are cleared and refilled inside a transaction,
                // then the region goes through updateRegionInfo.
                CusRegion cusRegion = getByKeySingle("id", regionsBean.getId().toString(), CusRegion.class);
                realm.beginTransaction();
                cusRegion.getRegion_attrs().clear();
                cusRegion.getRegion_attrs().addAll(regionsBean.getRegion_attrs());
                realm.commitTransaction();
                updateRegionInfo(cusRegion, userId);
            }
        } else if (obj instanceof UpdateRegions) {

            //修改区域数据
            UpdateRegions createRegions = (UpdateRegions) obj;
            List<CusRegion> regions = createRegions.getRegions();
            for (CusRegion regionsBean : regions) {
                updateRegionInfo(regionsBean, userId);
            }
        } else if (obj instanceof DestroyRegions) {
            //删除区域数据
            DestroyRegions destroyRegions = (DestroyRegions) obj;
            try {
                List<DestroyRegions.RegionsBean> regions = destroyRegions.getRegions();
                // Each region's polygons are removed from the map before its stored row is
                // deleted.
                for (DestroyRegions.RegionsBean regionsBean : regions) {
                    regionControl.deleteRegion(regionsBean.getId().toString());
                    deleteObject("id", regionsBean.getId().toString(), CusRegion.class);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof CreateMarkerLayer) {
            //添加点图层
            CreateMarkerLayer createMarkerLayer = (CreateMarkerLayer) obj;
            // The new layer is saved and gets its own list in the cluster overlay; its owner also
            // makes it current.
            layerId = createMarkerLayer.getMarker_layer().getId();
            saveRealmThread(createMarkerLayer.getMarker_layer());
            Layer layer = createMarkerLayer.getMarker_layer();
            if (layer != null && layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                iLayerService.setCurrentLayerId(createMarkerLayer.getMarker_layer().getId());
                iLayerService.setCurrentLayerType("marker_layer");
            }
            mClusterOverlay.addLayer(layerId);
        } else if (obj instanceof CreateLineLayer) {
            //添加线图层
            try {
                // The new line layer becomes current for its owner, and the presenter is told the
                // layers changed before it is saved.
                CreateLineLayer createLineLayer = (CreateLineLayer) obj;
                Layer layer = createLineLayer.getLine_layer();
                if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                    iLayerService.setCurrentLayerId(layer.getId());
                    iLayerService.setCurrentLayerType("line_layer");
                }
                baseMapPres.sendLayerUpdate();
                saveRealmThread(layer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof CreateRegionLayer) {
            //添加区域图层
            try {
                // Same as the line-layer create, for region layers.
                CreateRegionLayer createRegionLayer = (CreateRegionLayer) obj;
                Layer layer = createRegionLayer.getRegion_layer();
                if (layer.getUser_id().equals(UserUtil.getUser(this).getID())) {
                    iLayerService.setCurrentLayerId(layer.getId());
                    iLayerService.setCurrentLayerType("region_layer");
                }
                baseMapPres.sendLayerUpdate();
                saveRealmThread(layer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof DestoryMarkerLayer) {
            //删除点图层
            Layer layer = ((DestoryMarkerLayer) obj).getMarker_layer();
            deleteObject("id", layer.getId(), Layer.class);

        } else if (obj instanceof DestoryLineLayer) {
            //删除线图层
            DestoryLineLayer destoryLineLayer = ((DestoryLineLayer) obj);
            try {
                Layer layer = destoryLineLayer.getLine_layer();
                String id = layer.getId();
                baseMapPres.sendLayerUpdate();
                deleteObject("id", id, Layer.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (obj instanceof DestoryRegionLayer) {
            //删除区域图层
            Layer layer = ((DestoryRegionLayer) obj).getRegion_layer();
            baseMapPres.sendLayerUpdate();
            deleteObject("id", layer.getId(), Layer.class);
        } else if (obj instanceof UpdateRegionLayerBase) {
            //修改区域图例
            Layer layer = ((UpdateRegionLayerBase) obj).getRegion_layer();
            updateRegionLayer(layer);
        } else if (obj instanceof UpdateMarkerLayerBase) {
            //修改点图例
            Layer layer = ((UpdateMarkerLayerBase) obj).getMarker_layer();
            updateMarkerLayer(layer);
        } else if (obj instanceof UpdateLineLayerBase) {
            //修改线图例
            Layer layer = ((UpdateLineLayerBase) obj).getLine_layer();
            updateLineLayer(layer);
        } else if (obj instanceof UpdateRegionLayerAttrs) {
            //修改区域图例属性
            Layer layer = ((UpdateRegionLayerAttrs) obj).getRegion_layer();
            // Field ids index the new field list. The stored layer's fields are replaced in one
            // transaction and updateRegionLayer runs; then every region of the layer has its
            // attributes rebuilt in a second transaction to follow the new fields.
            ArrayMap<String, Attrfield> attrfieldArrayMap = new ArrayMap<>();
            for (Attrfield a : layer.getAttr_fields()) {
                attrfieldArrayMap.put(a.getId(), a);
            }
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            //修改旧的图层属性
            realm.beginTransaction();
            if (old.getAttr_fields() == null) {
                old.setAttr_fields(new RealmList<Attrfield>());
            }
            old.getAttr_fields().clear();
            old.getAttr_fields().addAll(layer.getAttr_fields());
            realm.commitTransaction();
            updateRegionLayer(old);
            //修改地图上区域属性
            RealmResults<CusRegion> regionChangeList = getByKeyAll("region_layer_id", layer.getId(), CusRegion.class);
            realm.beginTransaction();
            for (CusRegion cusRegion : regionChangeList) {
                String regionId = cusRegion.getId();
                RealmList<Attr> list = new RealmList<>();
                ArrayMap<String, Attr> attrfieldRegion = new ArrayMap<>();
                for (Attr attr : cusRegion.getRegion_attrs()) {
                    // Attribute ids look like <featureId>_<fieldId>, so the second
                    // underscore-separated part is the field id. Example: region r9 has r9_f1 and
                    // r9_f2, and the new fields are f1 (now named Size) and f3. Afterwards r9_f1
                    // keeps its value under key Size, r9_f3 is added with only a key, and r9_f2 is
                    // gone.
                    String attrId = attr.getId().split("_")[1];
                    attrfieldRegion.put(attrId, attr);
                }

                for (String fieldId : attrfieldArrayMap.keySet()) {
                    Attrfield field = attrfieldArrayMap.get(fieldId);
                    if (attrfieldRegion.containsKey(fieldId)) {
                        Attr attrChang = attrfieldRegion.get(fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    } else {
                        Attr attrChang = new Attr();
                        attrChang.setId(regionId + "_" + fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    }
                }

                cusRegion.getRegion_attrs().clear();
                cusRegion.getRegion_attrs().addAll(list);
            }
            realm.commitTransaction();
        } else if (obj instanceof UpdateMarkerLayerAttrs) {
            //修改点图例属性
            Layer layer = ((UpdateMarkerLayerAttrs) obj).getMarker_layer();
            // Same field replacement and per-feature attribute rebuild as the region branch, here
            // over markers; the loop variable named cusRegion holds a DMarker.
            ArrayMap<String, Attrfield> attrfieldArrayMap = new ArrayMap<>();
            for (Attrfield a : layer.getAttr_fields()) {
                attrfieldArrayMap.put(a.getId(), a);
            }
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            //修改旧的图层属性
            realm.beginTransaction();
            if (old.getAttr_fields() == null) {
                old.setAttr_fields(new RealmList<Attrfield>());
            }
            old.getAttr_fields().clear();
            old.getAttr_fields().addAll(layer.getAttr_fields());
            realm.commitTransaction();
            updateMarkerLayer(old);
            //修改地图上点位属性
            RealmResults<DMarker> dMarkers = getByKeyAll("marker_layer_id", layer.getId(), DMarker.class);
            realm.beginTransaction();
            for (DMarker cusRegion : dMarkers) {
                String regionId = cusRegion.getId();
                RealmList<Attr> list = new RealmList<>();
                ArrayMap<String, Attr> attrfieldRegion = new ArrayMap<>();
                for (Attr attr : cusRegion.getMarker_attrs()) {
                    String attrId = attr.getId().split("_")[1];
                    attrfieldRegion.put(attrId, attr);
                }

                for (String fieldId : attrfieldArrayMap.keySet()) {
                    Attrfield field = attrfieldArrayMap.get(fieldId);
                    if (attrfieldRegion.containsKey(fieldId)) {
                        Attr attrChang = attrfieldRegion.get(fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    } else {
                        Attr attrChang = new Attr();
                        attrChang.setId(regionId + "_" + fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    }
                }
                cusRegion.getMarker_attrs().clear();
                cusRegion.getMarker_attrs().addAll(list);
            }
            realm.commitTransaction();
        } else if (obj instanceof UpdateLineLayerAttrs) {
            //修改线图例属性
            Layer layer = ((UpdateLineLayerAttrs) obj).getLine_layer();
            // Same field replacement and per-feature attribute rebuild as the region branch, here
            // over lines.
            ArrayMap<String, Attrfield> attrfieldArrayMap = new ArrayMap<>();
            for (Attrfield a : layer.getAttr_fields()) {
                attrfieldArrayMap.put(a.getId(), a);
            }
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            //修改旧的图层属性
            realm.beginTransaction();
            if (old.getAttr_fields() == null) {
                old.setAttr_fields(new RealmList<Attrfield>());
            }
            old.getAttr_fields().clear();
            old.getAttr_fields().addAll(layer.getAttr_fields());
            realm.commitTransaction();
            updateLineLayer(old);
            //修改地图上线路属性
            RealmResults<LinesEntity> dMarkers = getByKeyAll("line_layer_id", layer.getId(), LinesEntity.class);
            realm.beginTransaction();
            for (LinesEntity cusRegion : dMarkers) {
                String regionId = cusRegion.getId();
                RealmList<Attr> list = new RealmList<>();
                ArrayMap<String, Attr> attrfieldRegion = new ArrayMap<>();
                for (Attr attr : cusRegion.getLine_attrs()) {
                    String attrId = attr.getId().split("_")[1];
                    attrfieldRegion.put(attrId, attr);
                }

                for (String fieldId : attrfieldArrayMap.keySet()) {
                    Attrfield field = attrfieldArrayMap.get(fieldId);
                    if (attrfieldRegion.containsKey(fieldId)) {
                        Attr attrChang = attrfieldRegion.get(fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    } else {
                        Attr attrChang = new Attr();
                        attrChang.setId(regionId + "_" + fieldId);
                        attrChang.setKey(field.getField());
                        list.add(attrChang);
                    }
                }
                cusRegion.getLine_attrs().clear();
                cusRegion.getLine_attrs().addAll(list);
            }

            realm.commitTransaction();
        } else if (obj instanceof UpdateRegionLayerStyle) {
            //修改区域图例样式
            Layer layer = ((UpdateRegionLayerStyle) obj).getRegion_layer();
            // Works on a detached copy of the stored layer carrying the pushed category config,
            // render style and uniform config. Only render style 0 reaches the features: one
            // RegionStyle built from the uniform stroke and fill settings is set on a copy of each
            // region and sent through updateRegionInfo, which saves and redraws it.
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            Layer layerNew = realm.copyFromRealm(old);
            layerNew.setCategory_config(layer.getCategory_config());
            layerNew.setRender_style(layer.getRender_style());
            layerNew.setUniform_config(layer.getUniform_config());
            updateRegionLayer(layerNew);
            if (layer.getRender_style() == 0) {
                UniformConfig uniformConfig = layer.getUniform_config();
                RegionStyle regionStyle = new RegionStyle();
                regionStyle.setStrokeColor(uniformConfig.getStroke_color());
                regionStyle.setStrokeWeight(uniformConfig.getStroke_weight());
                regionStyle.setStrokeOpacity(uniformConfig.getStroke_opacity());
                regionStyle.setFillColor(uniformConfig.getFill_color());
                regionStyle.setFillOpacity(uniformConfig.getFill_opacity());
                RealmResults<CusRegion> regions = getByKeyAll("region_layer_id", layer.getId(), CusRegion.class);
                for (CusRegion cusRegion : regions) {
                    CusRegion copy = realm.copyFromRealm(cusRegion);
                    copy.setRegion_style(regionStyle);
                    updateRegionInfo(copy, userId);
                }
            }
        } else if (obj instanceof UpdateMarkerLayerStyle) {
            //修改点图例样式
            Layer layer = ((UpdateMarkerLayerStyle) obj).getMarker_layer();
            // The copy also takes the pushed label, text and heatmap configs before
            // updateMarkerLayer applies them.
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            Layer layerNew = realm.copyFromRealm(old);
            layerNew.setCategory_config(layer.getCategory_config());
            layerNew.setRender_style(layer.getRender_style());
            layerNew.setUniform_config(layer.getUniform_config());
            layerNew.setLabel_config(layer.getLabel_config());
            layerNew.setText_config(layer.getText_config());
            layerNew.setHeatmap_config(layer.getHeatmap_config());
            updateMarkerLayer(layerNew);
            // For styles 0, 1 and 7 every marker of the layer gets one Icon built from the uniform
            // config's width, height and URL, is saved, and the overlay's list for the layer is
            // replaced and redrawn. getByKeyAll reads the layerId field that updateMarkerLayer has
            // just set to this layer, so that call must stay first.
            if (layerNew.getRender_style() == 0 || layerNew.getRender_style() == 1 || layerNew.getRender_style() == 7) {
                UniformConfig uniformConfig = layerNew.getUniform_config();
                Icon icon = new Icon();
                icon.setHeight(uniformConfig.getIcon_height());

                icon.setWidth(uniformConfig.getIcon_width());

                icon.setUrl(uniformConfig.getIcon_url());

                RealmResults<DMarker> all = getByKeyAll("marker_layer_id", layerId, DMarker.class);
                List<DMarker> copys = realm.copyFromRealm(all); //脱离Realm的副本
                for (DMarker copyDma : copys) {
                    copyDma.setIcon(icon);
                    saveRealmThread(copyDma);
                }
                mClusterOverlay.mClusterItems.put(layerId, copys);
                mClusterOverlay.setRender();
            }
        } else if (obj instanceof UpdateLineLayerStyle) {
            Layer layer = ((UpdateLineLayerStyle) obj).getLine_layer();
            Layer old = getByKeySingle("id", layer.getId(), Layer.class);
            Layer layerNew = realm.copyFromRealm(old);
            realm.beginTransaction();
            layerNew.setCategory_config(layer.getCategory_config());
            layerNew.setRender_style(layer.getRender_style());
            layerNew.setUniform_config(layer.getUniform_config());
            realm.commitTransaction();
            updateLineLayer(layerNew);
            // Only render style 0 pushes a LineStyleEntity, built from the uniform stroke
            // settings, onto a copy of each line through updateLineInfo.
            if (layer.getRender_style() == 0) {
                UniformConfig uniformConfig = layer.getUniform_config();
                LineStyleEntity lineStyleEntity = new LineStyleEntity();
                lineStyleEntity.setStrokeColor(uniformConfig.getStroke_color());
                lineStyleEntity.setStrokeWeight(uniformConfig.getStroke_weight());
                lineStyleEntity.setStrokeOpacity(uniformConfig.getStroke_opacity());
                lineStyleEntity.setStrokeStyle(uniformConfig.getStroke_style());
                RealmResults<LinesEntity> regions = getByKeyAll("line_layer_id", layer.getId(), LinesEntity.class);
                for (LinesEntity cusRegion : regions) {
                    LinesEntity copy = realm.copyFromRealm(cusRegion);
                    copy.setLine_style(lineStyleEntity);
                    updateLineInfo(copy, userId);
                }
            }
        } else if (obj instanceof UpdateRegionsStyle) {
            // Per-feature style pushes copy the stored region, set the pushed style and run
            // updateRegionInfo.
            UpdateRegionsStyle answerInfo = (UpdateRegionsStyle) obj;
            List<UpdateRegionsStyle.RegionsBean> regions = answerInfo.getRegions();
            for (UpdateRegionsStyle.RegionsBean regionsEntity : regions) {
                CusRegion oldModel = getByKeySingle("id", regionsEntity.getId().toString(), CusRegion.class);
                CusRegion region = realm.copyFromRealm(oldModel);
                region.setRegion_style(regionsEntity.getRegion_style());
                updateRegionInfo(region, userId);
            }
        } else if (obj instanceof UpdateLinesStyle) {
            // Per-feature line style pushes copy the stored line, set the pushed style and run
            // updateLineInfo.
            UpdateLinesStyle answerInfo = (UpdateLinesStyle) obj;
            List<UpdateLinesStyle.LinesBean> regions = answerInfo.getLines();
            for (UpdateLinesStyle.LinesBean linesEntity : regions) {
                LinesEntity oldModel = getByKeySingle("id", linesEntity.getId().toString(), LinesEntity.class);
                LinesEntity lines = realm.copyFromRealm(oldModel);
                lines.setLine_style(linesEntity.getLine_style());
                updateLineInfo(lines,userId);
            }
        } else if (obj instanceof UpdateMarkersStyle) {
            // Per-feature icon pushes copy the stored marker, set the pushed icon and run
            // updateMarkerInfo; a failure for one marker is printed and the loop continues.
            UpdateMarkersStyle answerInfo = (UpdateMarkersStyle) obj;
            List<UpdateMarkersStyle.MarkersBean> markers = answerInfo.getMarkers();
            for (UpdateMarkersStyle.MarkersBean markersEntity : markers) {
                DMarker oldModel = getByKeySingle("id", markersEntity.getId().toString(), DMarker.class);
                try {
                    DMarker marker = realm.copyFromRealm(oldModel);
                    marker.setIcon(markersEntity.getIcon());
                    updateMarkerInfo(marker,userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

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
            // A pushed set of user positions is drawn on the map by the presenter.
            baseMapPres.addLocalUserTomap(userPositionsEntity, baiduMap);
        } else if (msg instanceof LoacitonMessage) {
            // A location message sets the upload interval it carries, starts position upload and
            // starts tracing for mapId.
            LoacitonMessage loacitonMessage = (LoacitonMessage) msg;
            locationService.setLocateTime(loacitonMessage.getLocation_interval());
            startLocateUpLoad();
            baseMapPres.initTrace(mapId);
            //轨迹更新
        } else if (msg instanceof ShowLineInfoWindowEvent) {
            // Opens the line detail collapsed, centers on the event's point and shows a pop-up;
            // tapping the pop-up anchors the panel and closes the pop-up.
            final ShowLineInfoWindowEvent shEvent = (ShowLineInfoWindowEvent) msg;
            setLineDetail(shEvent, "MENU_BAN_EXPAND");
            final InfoWindow infoWindow = showLineInfoWindow(shEvent.getTitle(), shEvent.getLatlng(), new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    setLineDetail(shEvent, "MENU_ALL_EXPAND");
                    bmapView.getMap().hideInfoWindow();
                }
            });
            MapUtil.setCenter(bmapView.getMap(), shEvent.getLatlng());
            bmapView.getMap().showInfoWindow(infoWindow);

        } else if (msg instanceof LinkServiceWarnMsg) {
            // Each message with content shows the whole warning banner and resets the layer button
            // to a 10 dp right margin with no negative top offset. Feature ids are grouped by
            // type, and each gets the message's monitor id in the presenter's per-feature monitor
            // lists; line ids also go into warnLine.
            final LinkServiceWarnMsg linkServiceWarnMsg = (LinkServiceWarnMsg) msg;
            final ArrayList<WarnMessage> warnMessages = linkServiceWarnMsg.getMessages();
            final ArrayList<String> markerIds = new ArrayList<>(), regionIds = new ArrayList<>(), lineIds = new ArrayList<>();
            String monitor_id = "";
            for (final WarnMessage warnMessage : warnMessages) {
                monitor_id = warnMessage.getMonitoring_id();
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
                if (warnMessage.getFeature_type().equals("Marker")) {
                    markerIds.add(feature_id);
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

            // Only the last message's monitor id is checked. A known monitor of mtype 2 whose
            // conditions include create or update shows the warned features 200 ms later, posted
            // to this main-thread looper, with flags (true, false). Otherwise the message type
            // decides: createMonitorMsgs shows them with (false, false) and destroyMonitorMsgs
            // removes them.
            WarnMonitor warnMonitor = baseMapPres.mapMonitor.get(monitor_id);
            if (warnMonitor != null && warnMonitor.getMtype() == 2
                    && (warnMonitor.getConditions().isCreate() || warnMonitor.getConditions().isUpdate())) {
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
            // For a known monitor, updateMonitor copies the open flag, removes every warning
            // marker and the presenter's listed markers from the map, and fetches monitors for mid
            // again. A monitor that is now closed also resets the status of its layer type.
            if (linkServiceWarnMonitor.getType().equals("updateMonitor")) {
                if (baseMapPres.mapMonitor.containsKey(warnMonitor.getId())) {
                    baseMapPres.mapMonitor.get(warnMonitor.getId()).setOpen(warnMonitor.isOpen());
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
                        baseMapPres.setMonitorStatus(warnMonitor.getLayer_type());
                    }
                }
            } else if (linkServiceWarnMonitor.getType().equals("destroyMonitor")) {
                // destroyMonitor marks the monitor closed, clears the warning markers the same
                // way, resets its layer type's status, and drops it; when no monitor remains the
                // whole banner is hidden.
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
                        baseMapPres.setMonitorStatus(baseMapPres.mapMonitor.get(warnMonitor.getId()).getLayer_type());
                    }
                    baseMapPres.mapMonitor.remove(warnMonitor.getId());
                }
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
                // createMonitor only registers the monitor; its warnings come with later messages.
                baseMapPres.mapMonitor.put(warnMonitor.getId(), warnMonitor);
            }
        }
    }

    public void startLocateUpLoad() {
        // Starts the location service whose listener, set in initData, uploads each fix.
        locationService.startLocate();
    }

    @Override
    public void stopLocateUpLoad() {
        locationService.stopLocate();
    }


    @Override
    public void setFilterItems(FilterItems filterItems) {
        this.filterItems = filterItems;
        if (filterItems.getFilter_items().size() == 0) {
            hs_cont.setVisibility(View.GONE);
        } else {
            hs_cont.setVisibility(View.VISIBLE);
        }
        rg_serach.removeAllViews();
        fragmets.clear();
        for (int i = 0; i < filterItems.getFilter_items().size(); i++) {
            FilterItems.FilterItemsEntity filterItemsEntity = filterItems.getFilter_items().get(i);
            fragmets.add(SerachContFragmet.newInstance(filterItemsEntity));
            ToggleableRadioButton radioButton = new ToggleableRadioButton(this);
            radioButton.setText(filterItemsEntity.getField_name());
            radioButton.setTextSize(15);
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.blackk));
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
        // A cleared group reports -1 and hides the fragment area; any checked tab shows the area
        // and switches to that tab's fragment.
        rg_serach.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int position) {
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

    private void changeTab(int position) {
        // (id - 2) / 10 gives the index, so id 32 gives 3. The fragment is looked up by class name
        // plus index, so a fragment added earlier is shown again instead of being added twice; the
        // previous one is hidden in the same transaction.
        currentIndex = (position - 2) / 10;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        if (mCurrentFrgment != null) {
            fragmentTransaction.hide(mCurrentFrgment);
        }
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

    @Override
    public void setSerach(FilerPostMes filerPostMes, String title) {
        RadioButton radioButton = findViewById(currentIndex * 10 + 2);
        radioButton.setText(title);
        rg_serach.clearCheck();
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

    @Override
    public void setAroundContent(String title, double lat, double long_) {
        if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            rl_control.setVisibility(View.VISIBLE);

        }
        serachAround = new DMarker();
        serachAround.setLat(lat);
        serachAround.setLng(long_);
        if (title.length() > 8) {
            title = title.substring(0, 7) + "...";
        }

        serachAround.setTitle(title);
        lin_around.setVisibility(View.VISIBLE);
        rg_choice.setVisibility(View.GONE);
        tv_poi.setText(title);
        if (title.equals("未知地点")) {
            tv_near.setVisibility(View.GONE);
        } else {
            tv_near.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setAroudnGone() {
        if (lin_around.getVisibility() != View.GONE) {
            lin_around.setVisibility(View.GONE);
            rg_choice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGuidClik() {
        vp_guide.setCurrentItem(vp_guide.getCurrentItem() + 1);
    }

    @Override
    public void parseAllInfoBean(AllInfoMapBean allInfoMapBean) {
        this.allInfoMapBean = allInfoMapBean;
        // The saved-status flag is cleared first, so taps guarded by getSaveMapInfoStatus show a
        // wait toast until setSaveMapInfoStatus(true) is called.
        setSaveMapInfoStatus(false);

        // The payload is loaded into the map service here only when none is loaded yet; it is
        // loaded again unconditionally after drawing.
        if (iMapService.getMapInfo() == null) iMapService.loadMapInfo(allInfoMapBean);
        mid = allInfoMapBean.getMid();
        if (allInfoMapBean.isFilter()) {
            baseMapPres.getFilterConfig(mid);
        } else
            hs_cont.setVisibility(View.GONE);
        SPUtils.put("CURRENT_MAP_ORGID", allInfoMapBean.getOrg_id());
        iMapService.setUserRole(allInfoMapBean.getRole());
        mapId = allInfoMapBean.getId();
        // When the map enables location sharing, the upload interval comes from the payload's
        // location timeout before upload and tracing start.
        if (allInfoMapBean.isLocation()) {
            locationService.setLocateTime(allInfoMapBean.getLocation_timeout());
            startLocateUpLoad();
            baseMapPres.initTrace(mapId);
        }
        saveRealm(allInfoMapBean);
        String base_map = allInfoMapBean.getBase_map();
        // Unknown base map names leave the style label unchanged; the custom style file is applied
        // for any name.
        if (base_map.equals("normal"))
            tv_mapstyle.setText(getString(R.string.nomal_map));
        else if (base_map.equals("weixing"))
            tv_mapstyle.setText(getString(R.string.satellite_map));
        else if (base_map.equals("light"))
            tv_mapstyle.setText("清新蓝    ");
        else if (base_map.equals("dark"))
            tv_mapstyle.setText("黑色        ");
        else if (base_map.equals("googlelite"))
            tv_mapstyle.setText("精简        ");
        else if (base_map.equals("grassgreen"))
            tv_mapstyle.setText("自然绿    ");
        else if (base_map.equals("midnight"))
            tv_mapstyle.setText("午夜蓝    ");
        else if (base_map.equals("bluish"))
            tv_mapstyle.setText("清新蓝绿");
        else if (base_map.equals("hardedge"))
            tv_mapstyle.setText("强边界    ");

        baseMapPres.setMapCustomFile(this, baiduMap, base_map);
        setVisitorView();
        //heat map temperature layer
        ArrayList<Layer> tempLayerList = new ArrayList<>();
        //line layers
        RealmList<Layer> routerList = new RealmList<>();
        //region layers
        RealmList<Layer> deformList = new RealmList<>();
        for (int i = 0; i < allInfoMapBean.getLayers().size(); i++) {
            Layer layer = allInfoMapBean.getLayers().get(i);
            if (layer.getType().equals("marker_layer")) {
                // point layer
                String id = layer.getId();
                // The visibility preference marker_layer<id> is seeded with the layer's display
                // value only when it is empty, so a choice made earlier survives a reload.
                if (((String) SPUtils.get("marker_layer" + id, "")).equals(""))
                    SPUtils.put("marker_layer" + id, layer.getDisplay());
                if (layer.getLabel_config() != null && layer.getLabel_config().getField() != null)
                    LayerConfigService.getInstance().setMapLayerLable(layer.getId(), layer.getLabel_config());

                //the render style decides how the layer is drawn
                int rStyle = layer.getRender_style();
                // Style 2 goes to the heat list and style 4 gets a text config; styles 0, 5 and 6
                // are flagged for clustering when their uniform, sort or category config asks for
                // it. Every style except 2 puts the layer's markers into mClusterItems.
                if (rStyle == 2) tempLayerList.add(layer);
                else if (rStyle == 4) {
                    LayerConfigService.getInstance().setTextConfig(layer.getId(), layer.getText_config());
                    mClusterItems.put(layer.getId(), layer.getMarkers());
                } else if (rStyle == 0 || rStyle == 5 || rStyle == 6) {
                    //mark the layer as clustered when its style config asks for it
                    if (rStyle == 0 && layer.getUniform_config().isIs_cluster()) {
                        LayerConfigService.getInstance().setLayerCluster(layer.getId());
                    } else if (rStyle == 5 && layer.getSort_config().isIs_cluster()) {
                        LayerConfigService.getInstance().setLayerCluster(layer.getId());
                    } else if (rStyle == 6 && layer.getCategory_config().isIs_cluster()) {
                        LayerConfigService.getInstance().setLayerCluster(layer.getId());
                    }
                    mClusterItems.put(layer.getId(), layer.getMarkers());
                } else {
                    mClusterItems.put(layer.getId(), layer.getMarkers());
                }
            } else if (layer.getType().equals("line_layer")) {
                //Line adding data layer
                routerList.add(layer);
            } else if (layer.getType().equals("region_layer")) {
                deformList.add(layer);
            }
        }
        //Cluster_overlay cluster rendering
        mClusterOverlay = new ClusterOverlay(baiduMap, mClusterItems,
                DensityUtil.dip2px(getApplicationContext(), 100.0F), this);
        mClusterOverlay.setOnClusterClickListener(this);
        //temperature layer render
        heatLayerControl.intLayer(baiduMap, tempLayerList);
        //line layers
        lineControl.drawLinesLayer(routerList);
        //draw the regions
        regionControl.drawRegion(deformList, baiduMap);
        iMapService.loadMapInfo(allInfoMapBean);
        // The progress dialog is hidden only while the activity is not finishing.
        if (!this.isFinishing())
            hideCustomProgressDialog();
        // The first layer becomes the current one. A map with no layers has no current layer.
        if (allInfoMapBean.getLayers().size() != 0) {
            // The first layer in the payload becomes current; a map with no layers gets empty type
            // and id.
            iLayerService.setCurrentLayerType(allInfoMapBean.getLayers().get(0).getType());
            iLayerService.setCurrentLayerId(allInfoMapBean.getLayers().get(0).getId());
        } else {
            iLayerService.setCurrentLayerType("");
            iLayerService.setCurrentLayerId("");
        }
        // Same title rule as the UPDATE_MAP_INFO broadcast: under 13 characters whole, otherwise
        // 11 characters plus an ellipsis.
        if (allInfoMapBean.getTitle().length() < 13) tv_title.setText(allInfoMapBean.getTitle());
        else tv_title.setText(allInfoMapBean.getTitle().substring(0, 11) + "...");
        // Guests do not start the background sync services.
        if (!iMapService.getUserRole().equals(Params.GUEST)) {
            startListenCoorMsg(allInfoMapBean);
        }
    }

    @Override
    public void setSaveMapInfoStatus(boolean saveStatus) {
        this.saveStatus = saveStatus;
        if (saveStatus) {
            baseMapPres.getMonitors(mid);
        }
    }

    private void startListenCoorMsg(AllInfoMapBean allInfoMapBean) {
        // Starts the upload and link services with the user id, the link service also with the map
        // id, and stores the map id in StatciClass. Managers of a location-sharing map also start
        // the local-user service, load user positions and see the local-user and share items;
        // other managers see only share; everyone else sees neither.
        StatciClass.mapId = allInfoMapBean.getId();
        Intent intent1 = new Intent();
        intent1.putExtra("USERID", UserUtil.getUser(this).getID());
        intent1.setClass(this, UploadLocationService.class);
        startService(intent1);
        Intent intent2 = new Intent();
        intent2.putExtra("USERID", UserUtil.getUser(this).getID());
        intent2.putExtra("MAPID", allInfoMapBean.getId());
        intent2.setClass(this, LinkService.class);
        startService(intent2);
        if (allInfoMapBean.getRole().equals(getString(R.string.manager)) && allInfoMapBean.isLocation()) {
            Intent intent3 = new Intent();
            intent3.putExtra("USERID", UserUtil.getUser(this).getID());
            intent3.setClass(this, MapLocalUserService.class);
            startService(intent3);
            baseMapPres.getUserPositions(mid, baiduMap);
            v_local.setVisibility(View.VISIBLE);
            lin_local.setVisibility(View.VISIBLE);
            lin_share.setVisibility(View.VISIBLE);
        } else if (allInfoMapBean.getRole().equals(getString(R.string.manager))) {
            lin_share.setVisibility(View.VISIBLE);
            v_local.setVisibility(View.GONE);
            lin_local.setVisibility(View.GONE);
        } else {
            v_local.setVisibility(View.GONE);
            lin_local.setVisibility(View.GONE);
            lin_share.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Fast repeated clicks are dropped, and an open more-menu closes before any action runs.
        if (Util.isFastClick()) {
            return;
        }
        if (itemPopupWindow != null && itemPopupWindow.isShowing()) {
            itemPopupWindow.dismiss();
        }
        RxPermissions rxPermissions =new RxPermissions(this);
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the panel if it is open, else cancels drawing if the menu is visible;
                // with neither, the screen exits straight away when EXITMAP is stored, otherwise
                // after a dialog whose second choice also stores EXITMAP.
                if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    rl_control.setVisibility(View.VISIBLE);
                } else {
                    if (lin_botton_menu.getVisibility() == View.VISIBLE) {
                        lin_cancel.performClick();
                    } else {
                        if((boolean) SPUtils.get("EXITMAP",false)){
                            finish();
                        }else{
                            DialogUtil.showThreeLine(this, new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    getAlertDialog().dismiss();
                                }
                            }, new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SPUtils.put("EXITMAP",true);
                                    finish();
                                    getAlertDialog().dismiss();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.iv_editline:

                // Drawing a line needs saved map data. A current line layer is used after the
                // theme and hidden checks. Otherwise the number of line layers decides: none
                // starts drawing with no layer, one becomes current and is checked, and several
                // preselect the first and open a chooser instead of drawing.
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }

                RealmResults<Layer> realmResults = getAllClass(Layer.class);
                RealmList<Layer> realmList = new RealmList<Layer>();
                for(Layer layer:realmResults){
                    if(layer.getType().equals("line_layer")){
                        realmList.add(layer);
                    }
                }
                if(iLayerService.getCurrentLayerType().equals("line_layer")){
                    String layer_id = iLayerService.getCurrentLayerId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    if("hide".equals((String)SPUtils.get("line_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 3;
                    showLinecontrol(true);
                    return;
                }

                if(realmList.size() == 0 ){
                    addType = 3;
                    showLinecontrol(true);
                }else if(realmList.size() == 1){
                    Layer layer = (Layer) realmList.get(0);
                    iLayerService.setCurrentLayerType("line_layer");
                    iLayerService.setCurrentLayerId(layer.getId());
                    String layer_id = layer.getId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    if("hide".equals((String)SPUtils.get("line_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 3;
                    showLinecontrol(true);
                }else if(realmList.size() >1){
                    showLinecontrol(false);
                    iLayerService.setCurrentLayerId(realmList.get(0).getId());
                    iLayerService.setCurrentLayerType(realmList.get(0).getType());
                    baseMapPres.showChoiceLayerDialog(mid,"line_layer",0,0,realmList);
                }

                break;
            case R.id.iv_editmarker:
                // Adds a marker at the current map center through locateAndAddMarker.
                locateAndAddMarker(bmapView.getMap().getMapStatus().target.latitude,
                        bmapView.getMap().getMapStatus().target.longitude, "");
                break;
            case R.id.iv_editregion:

                // Same layer choice and checks as the line button, for region layers, with addType
                // 1.
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }

                RealmResults<Layer> regionResults = getAllClass(Layer.class);
                RealmList<Layer> regionList = new RealmList<Layer>();
                for(Layer layer:regionResults){
                    if(layer.getType().equals("region_layer")){
                        regionList.add(layer);
                    }
                }
                if(iLayerService.getCurrentLayerType().equals("region_layer")){
                    String layer_id = iLayerService.getCurrentLayerId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    if("hide".equals((String)SPUtils.get("region_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 1;
                    showLinecontrol(true);
                    return;
                }

                if(regionList.size() == 0 ){
                    addType = 1;
                    showLinecontrol(true);
                }else if(regionList.size() == 1){
                    iLayerService.setCurrentLayerType("region_layer");
                    iLayerService.setCurrentLayerId(regionList.get(0).getId());
                    String layer_id = regionList.get(0).getId();
                    if(getByKeySingle("id",layer_id,Layer.class).getIs_theme()){
                        TostUtils.showLongCenter(this,"主题数据不可编辑");
                        return;
                    }
                    if("hide".equals((String)SPUtils.get("region_layer"+layer_id,""))){
                        DialogUtil.showAlertConfirm(this,getString(R.string.layer_hide));
                        return;
                    }
                    addType = 1;
                    showLinecontrol(true);
                }else{
                    showLinecontrol(false);
                    iLayerService.setCurrentLayerId(regionList.get(0).getId());
                    iLayerService.setCurrentLayerType(regionList.get(0).getType());
                    baseMapPres.showChoiceLayerDialog(mid,"region_layer",0,0,regionList);
                }

                break;
            case R.id.iv_fangda:
                MapUtil.blowUp(baiduMap);
                break;
            case R.id.iv_list:

                // Opens the sorted marker list with both map ids and the current zoom; it needs
                // the payload and saved data.
                if(allInfoMapBean == null){
                    return;
                }
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("MAPID", mapId);
                intent.putExtra("mid", mid);
                intent.putExtra("MAP_LEVEL",bmapView.getMap().getMapStatus().zoom);
                intent.setClass(this, SortMarkerActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_layer:

                // Opens the layer list, where hiding, showing and choosing layers send the
                // broadcasts handled in initBroadCast.
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }

                Intent layerInent = new Intent();
                layerInent.setClass(this, LayerListActivity.class);
                layerInent.putExtra("mid", mid);
                layerInent.putExtra("MAPID", mapId);
                startActivity(layerInent);
                break;
            case R.id.iv_map_more:
                if(allInfoMapBean == null){
                    return;
                }
                showItemPopWindow();
                break;
            case R.id.iv_map_phone:  // 电话
                // Dials phone_number only after the phone permission is granted; a denial does
                // nothing.
                showPhoneCallPermission(new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:" + phone_number));
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            case R.id.iv_map_search:

                // Started for a result; a BAIDU_MARKER_RESULT action with RESULT_OK is handled in
                // onActivityResult.
                if(!getSaveMapInfoStatus()){
                    TostUtils.showShort(this,"请稍后...");
                    return;
                }
                Intent search = new Intent();
                search.setClass(this, SearchMarkerActivtiy.class);
                startActivityForResult(search, 0);
                break;
            case R.id.iv_suoxiao:
                MapUtil.blowDown(baiduMap);
                break;
            case R.id.iv_m_w:
                // Hides the banner but keeps iv_m_w, lifts the layer button with a -55 dp top
                // margin and opens the warning list for mid. iv_clo_msg below does the same
                // without opening the list.
                iv_warn_msgbg.setVisibility(View.GONE);
                tv_warnmsg.setVisibility(View.GONE);
                iv_clo_msg.setVisibility(View.GONE);
                iv_circ_red.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int left = DensityUtil.dip2px(this, -55);
                lp.setMargins(0, left, DensityUtil.dip2px(this, 10), 0);
                lp.gravity = Gravity.RIGHT;
                iv_layer.setLayoutParams(lp);
                Intent intent_ = new Intent();
                intent_.putExtra("mid", mid);
                intent_.setClass(this, WarnMsgActivity.class);
                startActivity(intent_);
                break;
            case R.id.iv_clo_msg:
                iv_warn_msgbg.setVisibility(View.GONE);
                tv_warnmsg.setVisibility(View.GONE);
                iv_clo_msg.setVisibility(View.GONE);
                iv_circ_red.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int left1 = DensityUtil.dip2px(this, -55);
                lp1.setMargins(0, left1, DensityUtil.dip2px(this, 10), 0);
                lp1.gravity = Gravity.RIGHT;
                iv_layer.setLayoutParams(lp1);
                break;
            case R.id.lin_around_to:

                // lin_around_to (to the pressed spot) and rl_to_here (to the shown marker) both ask
                // for coarse and fine location under the "to_here" explanation before offering
                // route choices. If permission is denied, nothing happens.
                PermissionManager.newPermissionExplain("to_here", BaseMapActivity.this,
                        "将申请定位权限供导航使用！", new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        // The pressed spot becomes showMarker, so the route choices and
                        // startDirection target it.
                        showMarker = serachAround;
                        baseMapPres.showChooseWay(rl_map_parent);
                        setAroudnGone();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.rl_to_here:
                PermissionManager.newPermissionExplain("to_here", BaseMapActivity.this,
                        "将申请定位权限供导航使用！", new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        baseMapPres.showChooseWay(rl_map_parent);
                        setAroudnGone();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.line_around_add:

                // Adds a marker at the around point, using its possibly shortened title, then
                // closes the bar.
                locateAndAddMarker(serachAround.getLat(), serachAround.getLng(), serachAround.getTitle());
                setAroudnGone();
                break;
            case R.id.lin_start:
                // Adds the current map center as a vertex of the shape being drawn; lin_revert
                // below makes the same presenter call with false.
                if(addType == 3){
                    baseMapPres.addLinePoint(baiduMap, baiduMap.getMapStatus().target, true);
                }else if(addType == 1){
                    baseMapPres.addRegionPoint(baiduMap, baiduMap.getMapStatus().target, true);
                }

                break;
            case R.id.lin_revert:
                if(addType == 3){
                    baseMapPres.addLinePoint(baiduMap, baiduMap.getMapStatus().target, false);
                }else if(addType == 1){
                    baseMapPres.addRegionPoint(baiduMap, baiduMap.getMapStatus().target, false);
                }

                break;
            case R.id.lin_add:
                // A line needs at least two vertices and a region at least three. The line editor
                // gets layer_id only when the current layer is a line layer; the region editor
                // always gets layer_id, empty when the current layer is not a region layer.
                if(addType == 3){
                    if(baseMapPres.getLineLatLngs().size() <=1){
                        DialogUtil.showAlertConfirm(this,"绘制路线至少要选择两个点");
                        return;
                    }
                    Intent intLine = new Intent();
                    intLine.setClass(this, EditLineActivity.class);
                    intLine.putExtra("mid", mid);
                    intLine.putExtra("LINE_LATLNGS",  baseMapPres.getLineLatLngs());
                    if (iLayerService.getCurrentLayerType().equals("line_layer")) {
                        intLine.putExtra("layer_id", iLayerService.getCurrentLayerId());
                    }
                    startActivity(intLine);
                }else if(addType == 1){
                    if(baseMapPres.getPolygonLatLngs().size() < 3){
                        DialogUtil.showAlertConfirm(this,"绘制区域至少要选择三个点");
                        return;
                    }
                    Intent intRegion = new Intent();
                    intRegion.setClass(this, EditRegionActivity.class);
                    intRegion.putExtra("mid", mid);
                    if (iLayerService.getCurrentLayerType().equals("region_layer")) {
                        intRegion.putExtra("layer_id", iLayerService.getCurrentLayerId());
                    }else{
                        intRegion.putExtra("layer_id", "");
                    }
                    intRegion.putExtra("LATLNGS",  baseMapPres.getPolygonLatLngs());
                    startActivity(intRegion);
                }
                break;
            case R.id.lin_cancel:
                // With zero or one vertex, drawing ends at once; with more, a confirmation dialog
                // comes first and only its confirm button discards the shape.
                if(addType == 3){
                    if(baseMapPres.getLineLatLngs().size() == 0 || baseMapPres.getLineLatLngs().size() == 1){
                        baseMapPres.cancelAddLine();
                        showLinecontrol(false);
                    }else{
                        DialogUtil.showbtnAlertConfirmt(BaseMapActivity.this, getString(R.string.line_cancel),
                                getString(R.string.cancle), getString(R.string.sure), new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAlertDialog().dismiss();
                                    }
                                }, new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseMapPres.cancelAddLine();
                                        showLinecontrol(false);
                                        getAlertDialog().dismiss();
                                    }
                                });
                    }
                }else if(addType == 1){
                    if(baseMapPres.getPolygonLatLngs().size() == 0 || baseMapPres.getPolygonLatLngs().size() == 1){
                        baseMapPres.cleanPolygon();
                        showLinecontrol(false);
                    }else{
                        DialogUtil.showbtnAlertConfirmt(BaseMapActivity.this, getString(R.string.region_cancel),
                                getString(R.string.cancle), getString(R.string.sure), new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAlertDialog().dismiss();
                                    }
                                }, new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseMapPres.cleanPolygon();
                                        showLinecontrol(false);
                                        getAlertDialog().dismiss();
                                    }
                                });
                    }

                }

                break;
            case R.id.lin_serach_around:
                // Nearby search around the around point, carrying zoom, both ids and the default
                // template id; the around bar then closes.
                Intent marker = new Intent();
                marker.putExtra("lat", serachAround.getLat());
                marker.putExtra("lng", serachAround.getLng());
                marker.putExtra("MAP_LEVEL", baiduMap.getMapStatus().zoom);
                marker.putExtra("mid", mid);
                marker.putExtra("map_id", mapId);
                marker.putExtra("DEFAULT_TEMPLATE_ID",allInfoMapBean.getDefault_template_id());
                marker.setClass(this, SerachNearMarkerActivity.class);
                startActivity(marker);
                setAroudnGone();
                break;
            case R.id.rl_serach_around:
                // Nearby search around the marker whose detail is open, passed by its id.
                Intent marker2 = new Intent();
                marker2.putExtra("MARKER_ID", showMarker.getId());
                marker2.putExtra("MAP_LEVEL", baiduMap.getMapStatus().zoom);
                marker2.putExtra("mid", mid);
                marker2.putExtra("map_id", mapId);
                marker2.putExtra("DEFAULT_TEMPLATE_ID",allInfoMapBean.getDefault_template_id());
                marker2.setClass(this, SerachNearMarkerActivity.class);
                startActivity(marker2);
                break;
            case R.id.lin_org:
                Intent intorg = new Intent();
                intorg.putExtra("MAPID", mapId);
                intorg.putExtra("mid", mid);
                // TEAM_ID is added only when the payload and its org id exist.
                if (allInfoMapBean != null&&allInfoMapBean.getOrg_id()!=null) {
                    intorg.putExtra("TEAM_ID", allInfoMapBean.getOrg_id());
                }
                intorg.setClass(this, CooperateManageActivity.class);
                startActivity(intorg);
                break;
            case R.id.lin_share:
                long currentTimeMillis = System.currentTimeMillis();
                // The map snapshot reaches MapShareActivity through Session under BITMAP, not
                // through the intent.
                baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        Session.getSession().put("BITMAP", bitmap);
                        Intent share = new Intent();
                        share.putExtra("title", tv_title.getText().toString());
                        share.putExtra("mid", mid);
                        share.setClass(BaseMapActivity.this, MapShareActivity.class);
                        startActivity(share);

                    }
                });
                break;
            case R.id.lin_local:
                Intent localIn = new Intent();
                localIn.putExtra("mid", mid);
                localIn.setClass(this, LocalUserActivity.class);
                startActivity(localIn);
                break;
            case R.id.lin_active:
                Intent activeIn = new Intent();
                activeIn.putExtra("mid", mid);
                activeIn.setClass(this, ActiveListActivity.class);
                startActivity(activeIn);
                break;
            case R.id.lin_mapstyle:
                Intent mapStyle = new Intent();
                mapStyle.putExtra("mid", mid);
                mapStyle.setClass(this, MapStyleActivity.class);
                // Request code 200; the chosen style returns with result code 200 and is applied
                // in onActivityResult.
                startActivityForResult(mapStyle, 200);
                break;
            case R.id.lin_mapinfo:
                Intent mapIntent = new Intent();
                mapIntent.setClass(this, MapInfoActivity.class);
                startActivity(mapIntent);
                break;
            case R.id.lin_warn:
                Intent warnIntent = new Intent();
                warnIntent.putExtra("mid", mid);
                warnIntent.putExtra("MAPID", mapId);
                warnIntent.setClass(this, WarnActivity.class);
                startActivity(warnIntent);
                break;
        }
    }

    /**
     * Picks the marker layer to add to, checks it, then opens ChooseMarkerAddrActivity at the
     * given point. Visitors get a no-operation dialog and unsaved data a wait toast.
     */
    public void locateAndAddMarker(double lat, double lng, String titlegiu) {

        if (iMapService.getUserRole() != null
                && iMapService.getUserRole().equals(getString(R.string.visitor))) {//权限
            DialogUtil.showAlertConfirm(this, getString(R.string.no_operation));
            return;
        }else {
            List<Layer> layer_list = new ArrayList();
            if (getSaveMapInfoStatus()) {   //地图基本信息获取成功
                RealmResults<Layer> layers = getAllClass(Layer.class);
                layer_list.addAll(layers.subList(0, layers.size()));
                RealmList<Layer> dropData = new RealmList<Layer>();
                for (Layer layer : layer_list) {
                    if (layer.getType().equals("marker_layer")) {
                        dropData.add(layer);
                    }
                }
                int layersize = dropData.size();
                // Three cases. A current marker layer is checked for theme data. Exactly one
                // marker layer becomes current and is checked. Otherwise several layers open a
                // chooser that receives the point, and no layers require a map permission record
                // before continuing without a current marker layer.
                if (iLayerService.getCurrentLayerType().equals("marker_layer") && layersize != 0) { //判断有没有当前图层并且当前图层为marker_layer，有继续添加标注
                    if (getByKeySingle("id", iLayerService.getCurrentLayerId(), Layer.class).getIs_theme()) { //主题图层不可编辑
                        TostUtils.showLongCenter(this, "主题数据不可编辑");
                        return;
                    }
                } else if (layersize == 1) {  //如果只有一个marker_layer类型的图层，则默认为当前图层
                    iLayerService.setCurrentLayerType("marker_layer");
                    iLayerService.setCurrentLayerId(dropData.get(0).getId());
                    if (getByKeySingle("id", iLayerService.getCurrentLayerId(), Layer.class).getIs_theme()) { //主题图层不可编辑
                        TostUtils.showLongCenter(this, "主题数据不可编辑");
                        return;
                    }
                } else {  //当前图层非marker_layer或者没有当前图层时
                    if (dropData.size() > 1) {   //非marker_layer或者没有当前图层，并且 有超过一个图层，则让用户选择一个图层
                        iLayerService.setCurrentLayerId(dropData.get(0).getId());
                        iLayerService.setCurrentLayerType(dropData.get(0).getType());
                        baseMapPres.showChoiceLayerDialog(mid, "marker_layer", lat, lng, dropData);  // 显示选择图层的dialog
                        return;
                    } else {   //无图层
                        if (mapOpperation(mapId) == null) { //没有操作权限
                            DialogUtil.showAlertConfirm(this, getString(R.string.no_premission));
                            return;
                        }
                    }
                }

                // The value hide stops the add and offers to open the layer list; the empty
                // default means no visibility has been saved for the layer.
                String current_layers = (String) SPUtils.get("marker_layer" + iLayerService.getCurrentLayerId(), "");   //查看系统是否保存当前图层的配置信息，前提是用户设置过图层信息
                if (!current_layers.equals("")) {
                    if (current_layers.equals("hide")) {
                        DialogUtil.showbtnAlertConfirmt(this, getString(R.string.layer_hide), getString(R.string.cancle), getString(R.string.goset),
                                new CusClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getAlertDialog().dismiss();
                                    }
                                },
                                new CusClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(BaseMapActivity.this, LayerListActivity.class);
                                        intent.putExtra("mid", mid);
                                        intent.putExtra("MAPID", mapId);
                                        startActivity(intent);
                                        getAlertDialog().dismiss();
                                    }
                                });
                        return;
                    }
                }

                // When the first stored marker layer renders with style 2, adding is refused with
                // the heat_warn message.
                if (dropData.size() != 0 && dropData.get(0).getRender_style() == 2) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.heat_warn));
                    return;
                }

                //跳到页面进行选择地点
                Intent intent = new Intent(this, ChooseMarkerAddrActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("MARKER_LAT", lat);
                intent.putExtra("MARKER_LNG", lng);
                startActivity(intent);

            } else {
                TostUtils.showShort(this, "请稍后...");
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.iv_dingwei:
                locate();
                break;
        }
    }

    /**
     * 开始定位 与 定位权限处理
     */
    public void locate() {
        // Checked: after location permission the compass starts and each accepted fix updates the
        // location dot. Only location types 61, 65, 66 and 161 are accepted; other fixes are
        // ignored. The first fix after a start zooms to level 19 on it. Unchecked: stopLocate.
        if (iv_dingwei.isChecked()) {
            PermissionManager.newPermissionExplain("iv_dingwei", this, "需要定位权限，允许后可获取当前位置信息！", new PermissionManager.OnPermissionGrantCallback() {
                @Override
                public void onGranted() {
                    myOrientationListener.start();
                    iv_dingwei.setChecked(true);
                    locationClient = iMapService.initLocation(BaseMapActivity.this, baiduMap, location -> {
                        if (location == null) return;
                        if (location.getLocType() != 61 && location.getLocType() != 65 && location.getLocType() != 66 && location.getLocType() != 161) {
                            return;
                        }
                        try {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            if (isLocate) {
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 19));
                                isLocate = false;
                            }
                            MyLocationConfiguration configuration = new MyLocationConfiguration(
                                    MyLocationConfiguration.LocationMode.NORMAL, true,
                                    null);
                            baiduMap.setMyLocationConfigeration(configuration);
                            MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius())
                                    .direction(100).latitude(location.getLatitude())
                                    .longitude(location.getLongitude()).build();
                            bmapView.getMap().setMyLocationData(data);
                            // The direction 100 written above is replaced here by the compass
                            // heading whenever one has been read.
                            changeOrientation(location);
                        } catch (Exception e) {
                            // A failure while drawing the fix stops locating and shows a toast
                            // asking the user to check the network or move outdoors.
                            stopLocate();
                            TostUtils.showShort(BaseMapActivity.this, "定位操作失败，请检查网络是否处于飞行模式或到室外空旷地点操作!");

                        }
                    });
                }

                @Override
                public void onDenied() {

                }
            }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        } else {
            stopLocate();
        }
    }

    private void stopLocate() {
        // Stops the compass and location updates, hides the location layer and resets isLocate, so
        // the next start zooms to its first fix again; errors are printed.
        try {
            myOrientationListener.stop();
            iMapService.stopLocate(bmapView, locationClient);
            bmapView.getMap().setMyLocationEnabled(false);
            isLocate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMarkerClick(Marker marker, List<DMarker> listmarker) {
        if (!getSaveMapInfoStatus()) {
            TostUtils.showShort(this, "请稍后...");
            return;
        }
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
        baiduMap.switchLayerOrder(MapLayer.MAP_LAYER_LOCATION, MapLayer.MAP_LAYER_OVERLAY);
        setAroudnGone();
        if (baseMapPres.isEditLine()) {
            return;
        }

        if (marker.isVisible() == false) {
            return;
        }

        Bundle mBundle = marker.getExtraInfo();
        loaclUser = false;
        if (mBundle != null && mBundle.containsKey("MOITOR_IDS")) {  //摄像头的marker不在此处理

        } else if (mBundle != null && mBundle.containsKey("LOCALUSER")) { //展示用户的信息详情
            loaclUser = true;
            setCheckout();
            if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }

            // The original icon and anchor X are remembered before the icon is scaled by 1.5, so
            // setCheckout can put both back.
            arrayMapDong.put(marker, marker.getIcon());
            arrayMapAnchorx.put(marker, marker.getAnchorX());
            UserPositionsEntity userPositionsEntity = (UserPositionsEntity) mBundle.getSerializable("LOCALUSER");
            Bitmap bitmap = marker.getIcon().getBitmap();
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtil.bitmapScale(bitmap, (float) 1.5)));

            if (rl_loacauser.getVisibility() == View.GONE) {
                rl_loacauser.setVisibility(View.VISIBLE);
            }
            phone_number = userPositionsEntity.getUphone();
            LoadImage.load(this, userPositionsEntity.getUavatar(), iv_local_user);
            tv_local_name.setText(userPositionsEntity.getUname());
        } else {
            if (listmarker == null || listmarker.size() == 1) {  //单个marker处理
                if (rl_loacauser.getVisibility() == View.VISIBLE) {
                    rl_loacauser.setVisibility(View.GONE);
                }
                bmapView.getMap().hideInfoWindow();
                String fromSearch = mBundle.getString("SEARCHED_BAIDU_MARKER");
                if (fromSearch != null && "SEARCHED_BAIDU_MARKER".equals(fromSearch)) {//点击的是搜索框的marker不予处理
                    return;
                }
                String dmarker_id = mBundle.getString("DMARKER_ID ");
                if (showMarker != null && dmarker_id != null && dmarker_id.equals(showMarker.getId())) {//和之前展示的跳转详情一样则不再处理
                    return;
                }
                // Opens the marker's detail through the presenter and marks it with the pointer
                // icon.
                baseMapPres.goToDetailActivity(dmarker_id, true);
                showDongMarker(marker);
            } else {  //多个marker处理  点击同一个位置存在 两个及以上的marker
                if (rl_loacauser.getVisibility() == View.VISIBLE) {
                    rl_loacauser.setVisibility(View.GONE);
                }
                // A cluster or stacked markers zoom in one level on the tapped position instead of
                // opening a detail.
                bmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), bmapView.getMap().getMapStatus().zoom + 1));
            }
        }
    }

    /**
     * 显示更多
     */
    private void showItemPopWindow() {
        if (mapOpperation(mapId) == null) {    //没有操作权限，隐藏更多地图操作
            lin_org.setVisibility(View.GONE);
            view_infomap.setVisibility(View.GONE);
            lin_share.setVisibility(View.GONE);
        }
        // Shown at the top right of the header, 10 dp down.
        itemPopupWindow.showAtLocation(rl_header, Gravity.TOP | Gravity.RIGHT, 0, DensityUtil.dip2px(this, 10f));
    }

    private void initPopWindow() {
        // Inflates the more-menu once; its items share onClick with the toolbar. mid is already
        // set by initData when this runs. A stored MAP_TYPE<mid> of MAP_TYPE_SATELLITE sets the
        // nomal_map label and MAP_TYPE_NORMAL the satellite_map label.
        itemView = getLayoutInflater().inflate(R.layout.map_pop, null);
        view_infomap = itemView.findViewById(R.id.view_infomap);
        lin_org = (LinearLayout) itemView.findViewById(R.id.lin_org);
        lin_mapinfo = (LinearLayout) itemView.findViewById(R.id.lin_mapinfo);
        lin_mapstyle = (LinearLayout) itemView.findViewById(R.id.lin_mapstyle);
        lin_share = (LinearLayout) itemView.findViewById(R.id.lin_share);
        lin_local = (LinearLayout) itemView.findViewById(R.id.lin_local);
        v_local = itemView.findViewById(R.id.v_local);
        lin_active = itemView.findViewById(R.id.lin_active);
        lin_warn = itemView.findViewById(R.id.lin_warn);
        tv_mapstyle = itemView.findViewById(R.id.tv_mapstyle);

        lin_org.setOnClickListener(this);
        lin_mapinfo.setOnClickListener(this);
        lin_mapstyle.setOnClickListener(this);
        lin_share.setOnClickListener(this);
        lin_local.setOnClickListener(this);
        lin_active.setOnClickListener(this);
        lin_warn.setOnClickListener(this);

        /**
         * 设置"卫星图"与"普通图"
         */
        String mapType = (String) SPUtils.get("MAP_TYPE" + mid, "");
        if (!mapType.equals("")) {
            if (mapType.equals("MAP_TYPE_SATELLITE")) {
                tv_mapstyle.setText(getString(R.string.nomal_map));
            } else if (mapType.equals("MAP_TYPE_NORMAL")) {
                tv_mapstyle.setText(getString(R.string.satellite_map));
            }
        }


        itemPopupWindow = new PopupWindow(itemView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//创建一个popupWindow并加载需要展示的View
        itemPopupWindow.setTouchable(true);//设置popupWindow可点击
        itemPopupWindow.setOutsideTouchable(true);//设置popupWindow外部可点击
        itemPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));//设置背景颜色透明
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles new intents delivered to this running screen by action: show a marker, a line, a
        // region or a local user. Intents without an action are ignored.
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (action == null) return;
        // Opens the marker's detail anchored on the activity tab when ACTIVE is present, collapsed
        // otherwise; the map centers on it at zoom 17 and then zooms in one step with the same
        // call as the zoom-in button.
        if (action.equals("SHOW_SPEC_MARKER")) { //找到相应的dmarker，再进行定位展示详情
            DMarker dmarker = (DMarker) this.getByKeySingle("id",
                    intent.getStringExtra("DMARKER_ID "), DMarker.class);
            this.showMarker = realm.copyFromRealm(dmarker);
            if (intent.hasExtra("ACTIVE")) {  //是否从业务详情跳进来
                setMarkerDetail(dmarker, "MENU_ALL_EXPAND");
                rb_active.setChecked(true);
            } else
                setMarkerDetail(dmarker, "MENU_BAN_EXPAND");
            MapUtil.setCenter(baiduMap, dmarker.getLat(), dmarker.getLng());
            MapUtil.setZoom(baiduMap, 17);
            MapUtil.blowUp(baiduMap);
        } else if (action.equals("SHOW_SPEC_LINE")) { //找到相应的线，再进行定位展示信息
            String line_title = intent.getStringExtra("LINE_TITLE");
            String line_unitile = intent.getStringExtra("LINE_UNIFOR_TITLE");
            Session session = Session.getSession();
            // The line comes from Session, which is cleared right after reading. The pop-up point
            // is the midpoint of the first two vertices as in updateLineInfo; a vertex without
            // both numbers ends the handling. The event is posted only with a non-empty title.
            LinesEntity linesEntity = (LinesEntity) session.get("LINESENTITY");
            session.cleanUpSession();
            String[] deal = linesEntity.getPath().split(";");
            LatLng[] latLngs=new LatLng[2];
            for (int i = 0; i < 2; i++) {  //线的处理  首先把坐标取出来  再设置中心点
                String[] split = deal[i].split(",");
                if (split == null || split.length < 2) return;
                double lng = Double.valueOf(split[0]);
                double lat = Double.valueOf(split[1]);
                latLngs[i] = new LatLng(lat, lng);
            }

            LatLng latLng=new LatLng((latLngs[0].latitude+latLngs[1].latitude)/2,(latLngs[0].longitude+latLngs[1].longitude)/2);

            MapUtil.setCenter(bmapView.getMap(), latLng);
            MapUtil.setZoom(bmapView.getMap(), 16);
            if (!CheckUtil.isEmpty(line_title)) {
                EventBus.getDefault().post(new ShowLineInfoWindowEvent(line_title, latLng, line_unitile, linesEntity));
            }
        } else if (action.equals("SHOW_SPEC_REGION")) { //找到相应的面，再进行定位展示详情
            String region_title = intent.getStringExtra("DREGION_TITLE");
            String unitile = intent.getStringExtra("REGION_UNI_TITLE");
            Session session = Session.getSession();
            // The region also comes from Session, cleared right after. The center is the mean of
            // the longest encoded piece as in updateRegionInfo, shown at zoom 16 with a pop-up
            // whose tap anchors the panel.
            CusRegion cusRegion = (CusRegion) session.get("DREGION");
            session.cleanUpSession();
            setRegionDetail(cusRegion, unitile, "MENU_BAN_EXPAND");
            String[] deal = cusRegion.getEncoded_path().split("0");
            String dealstr = "";
            int index = 0;
            for (int i = 0; i < deal.length; i++) {  // 选取出编码数据量最大的面
                if (deal[i].length() > dealstr.length()) {
                    dealstr = deal[i];
                    index = i;
                }
            }

            List<LatLng> latlngs = EncodedPolyline.decodePoly(deal[index]); //  将最大编码面编码转化真实地理坐标
            double d = 0;
            LatLng boundPart1 = new LatLng(0, 0);
            for (int i = 0; i < latlngs.size(); i++) {
                d = latlngs.get(i).latitude + d;
            }
            boundPart1 = new LatLng(d / latlngs.size(), boundPart1.longitude);
            double dd = 0;
            for (int i = 0; i < latlngs.size(); i++) {
                dd = latlngs.get(i).longitude + dd;
            }
            boundPart1 = new LatLng(boundPart1.latitude, dd / latlngs.size());
            MapUtil.setCenter(bmapView.getMap(), boundPart1);
            MapUtil.setZoom(bmapView.getMap(), 16);
            InfoWindow mInfoWindow = showLineInfoWindow(region_title, boundPart1, new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    setRegionDetail(cusRegion, unitile, "MENU_ALL_EXPAND");
                    bmapView.getMap().hideInfoWindow();
                }
            });
            bmapView.getMap().showInfoWindow(mInfoWindow);
        } else if (action.equals("LOCALUSER")) { //点击定位展示人员信息
            double lat = intent.getDoubleExtra("lat",0);
            double lng = intent.getDoubleExtra("lng",0);
            MapUtil.setCenter(baiduMap,lat ,lng);
            // The map is centered either way; the user's marker is found by uid when it is drawn.
            String position = intent.getStringExtra("LOCALUSERID");
            // When the presenter knows the user's marker, it is brought to the top and enlarged
            // 1.5 times with its old icon and anchor kept for setCheckout, and the user card is
            // filled as on a marker tap.
            if (position != null && baseMapPres.arrayMapUser.containsKey(position)) {
                Marker marker = (Marker) baseMapPres.arrayMapUser.get(position);
                marker.setToTop();
                Bundle bundle = marker.getExtraInfo();
                loaclUser = true;
                setCheckout();
                if (sliding_layout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }

                arrayMapDong.put(marker, marker.getIcon());
                arrayMapAnchorx.put(marker, marker.getAnchorX());
                UserPositionsEntity userPositionsEntity = (UserPositionsEntity) bundle.getSerializable("LOCALUSER");  //将marker中包含的人员实体获取出来
                Bitmap bitmap = marker.getIcon().getBitmap();
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtil.bitmapScale(bitmap, (float) 1.5)));
                if (rl_loacauser.getVisibility() == View.GONE) {
                    rl_loacauser.setVisibility(View.VISIBLE);
                }
                phone_number = userPositionsEntity.getUphone();
                LoadImage.load(this, userPositionsEntity.getUavatar(), iv_local_user);
                tv_local_name.setText(userPositionsEntity.getUname());
            }

        }
    }
	/**
	 * Hides a layer by kind: style-2 marker layers through the heat control, other marker layers
	 * by asking the overlay to recheck visibility, and regions and lines through their controls
	 * together with the presenter's warning maps. Marker-layer errors are printed.
	 */
	public void hideAnnotation(String mLayerType_faid, String mlayerid){
		if (mLayerType_faid.equals("marker_layer")) {
			try{
				Layer cusLayer = getByKeySingle("id",mlayerid, Layer.class);
				if (cusLayer.getRender_style() == 2) {
					heatLayerControl
							.hideOrRemoveLayer(baiduMap, realm, mlayerid);
				} else {
					mClusterOverlay.showOrHideLayer();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}else if (mLayerType_faid.equals("region_layer") ) {
			regionControl.hideRegions(mlayerid,baseMapPres.warnPolygon);
		} else if (mLayerType_faid.equals("line_layer")) {
			lineControl.hideLinelayer(mlayerid,baseMapPres.warnLine);
		}
	}

	// 旧图层服务在隐藏/显示结束时调用; 本页 show/hideAnnotation 同步执行, 没有要重新启用的图层按钮
	public void enableLayerBtn(int type, String layerId) {
	}

	/**
	 * Mirror of hideAnnotation for showing a layer; marker and region errors are printed.
	 */
	public void showAnnotation(String mLayerType_faid, String mlayerid){
		if (mLayerType_faid.equals("marker_layer")) {
			try{
			Layer cusLayer = getByKeySingle("id",mlayerid, Layer.class);
			if (cusLayer.getRender_style() == 2) {
				heatLayerControl.showLayer(realm, baiduMap, mlayerid);
			} else {
				mClusterOverlay.showOrHideLayer();
			}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else if (mLayerType_faid.equals("region_layer")) {
			try{
			regionControl.showRegions(mlayerid);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (mLayerType_faid.equals("line_layer")) {
			lineControl.showLinelayer(realm, mlayerid,baseMapPres.warnLine);
		}
	}

	/**
	 * Inflates a pop-up layout and sets its title; titles over 10 characters are cut to 10 plus an
	 * ellipsis, so a 12-character title shows 10 characters plus "...".
	 */
	protected View preParePopUpView(int attrView,String title) {
		View mPop = LayoutInflater.from(this).inflate(attrView, null);
		TextView tvTitle = (TextView) mPop.findViewById(R.id.tv_mark_pop_title);
		if (title.length()>10) {
			tvTitle.setText(title.substring(0,10)+"...");
		}else {
			tvTitle.setText(title);
		}
		return mPop;
	}


	 @Override protected void onDestroy() {
		 // Tears down in order: cluster overlay, optional save of zoom and center, executor,
		 // receiver, map service, compass, location upload, stored rows, locate client, map view,
		 // layer config, presenter subscriptions and EventBus. The StatciClass ids are cleared at
		 // the start and the end.
		 StatciClass.openMid="";
		 if (mClusterOverlay!=null) {
			 mClusterOverlay.onDestroy();
			}
		 if (isAddMap!=null &&isAddMap) {
			 try {
				baseMapPres.setMapZoomCenter(mid, baiduMap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		 }
         if(!executors.isShutdown()){
        	 executors.shutdownNow();
         }
		if (receiver!=null) {
			unregisterReceiver(receiver);
		}
		if (iMapService!=null) {
			iMapService.release();
		}
		if (myOrientationListener != null) {
			myOrientationListener.stop();
		}
		if (locationService != null) {
			locationService.stopLocate();
		}
		// With no pending UpLoadImageTask rows the whole store is cleared; otherwise only map,
		// layer, feature and attribute rows are deleted, so queued uploads remain.
		if (getAllClass(UpLoadImageTask.class).size()==0) {
			clearRealm();
		}else {
			deleteAllObject(AllInfoMapBean.class);
			deleteAllObject(Layer.class);
			deleteAllObject(DMarker.class);
			deleteAllObject(LinesEntity.class);
			deleteAllObject(CusRegion.class);
			deleteAllObject(Attr.class);
		}
		if (locationClient!=null&&locationClient.isStarted()) {
			stopLocate();
		}
		if (bmapView!=null) {
			bmapView.removeAllViews();
			bmapView.onDestroy();
		}
		LayerConfigService.getInstance().release();
		if (baseMapPres!=null) {
			baseMapPres.onUnsubscribe();
		}
		EventBus.getDefault().unregister(this);
		StatciClass.mapId="";
		super.onDestroy();
	}



	@Override protected void onPause() {
		// Unchecking the locate box fires onCheckedChanged, which stops locating; the map view is
		// paused last.
		super.onPause();
		bmapView.getMap().hideInfoWindow();
		if (iv_dingwei.isChecked()) {
			iv_dingwei.setChecked(false);
		}
		bmapView.onPause();
	}

	@Override protected void onResume() {
		super.onResume();
		// The map view is resumed after the activity itself.
		bmapView.onResume();
	}

 

	private void initOritationListener() {
		// The compass listener only records the heading; changeOrientation applies it on the next
		// fix.
		myOrientationListener = new MyOrientationListener(this);
		myOrientationListener
				.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
					@Override public void onOrientationChanged(float x) {
						mXDirection = (int) x;
					}
				});
	}

	public void changeOrientation(BDLocation location) {
		// Rewrites the location dot with the compass heading; skipped while the heading is 0 or
		// the fix or map view is missing.
		if (location != null && bmapView != null && mXDirection != 0) {
			MyLocationData data = new MyLocationData.Builder().accuracy(
					location.getRadius())
					.direction(mXDirection).latitude(location.getLatitude())
					.longitude(location.getLongitude())
					.build();
			bmapView.getMap().setMyLocationData(data);
		}

	}


	public void getCoorMarkerMessage(CoorMarkerMessageBean coorMarkerMessageBean){
		if (coorMarkerMessageBean.getType() != null) {
			String type=coorMarkerMessageBean.getType();
		      DMarker dMarker=coorMarkerMessageBean.getMarker();
		     String uuid=UserUtil.getUser(this).getID();
		     for (Peration peration : dMarker.getCooperation()) {
		    	 if (peration.getId().equals(UserUtil.getUser(this).getID())) {
						
				}
			}
		      if ("createMarker".equals(type)) {
		    	   
			} else if ("updateMarker".equals(type)) {
		      
			}else if("destroyMarker".equals(type)){
				
			}
            
		}
	}
	public void controlLayerMessage(CoorLayerMessageBean coorLayerMessageBean){
		// Whatever the type, the presenter is told the layers changed.
		if (coorLayerMessageBean.getType() != null) {
			String type=coorLayerMessageBean.getType();
		
		      if ("createMarkerLayer".equals(type)) {
		    	   
			} else if ("updateMarkerLayer".equals(type)) {
		      
			}else if("destroyMarkerLayer".equals(type)){
				
			}
            
		}
		baseMapPres.sendLayerUpdate();
	}
	/**
	 * An empty type throws NullPointerException; any other type ends with sendLayerUpdate.
	 */
	public void controlLineLayer(CoorLineLayer CoorLineLayer){
		
		String type=CoorLineLayer.getCoorLineLayerMessageBean().getType();
		if (CheckUtil.isEmpty(type)) {
			throw new NullPointerException("linetype is null");
		}
		if ("createLineLayer".equals(type)) {
			
		}else if ("updateLineLayer".equals(type)) {
			
		} else if ("destroyLineLayer".equals(type)) {
			
		}else if("createLine".equals(type)){
			
		}else if("updateLine".equals(type)){
			
		}else if("destroyLine".equals(type)){
			
		}
		baseMapPres.sendLayerUpdate();
	}
	/**
	 * An empty type throws NullPointerException; any other type ends with sendLayerUpdate.
	 */
	public void regionMessageControl(CoorRegionLay CoorRegionLay) {
		String type = CoorRegionLay.getCoorRegionLayerMessageBean().getType();
		if (CheckUtil.isEmpty(type)) {
			throw new NullPointerException("regiontype is null");
		}

		if ("createRegionLayer".equals(type)) {

		} else if ("updateRegionLayer".equals(type)) {

		} else if ("destroyRegionLayer".equals(type)) {

		} else if ("createRegion".equals(type)) {

		} else if ("updateRegion".equals(type)) {

		} else if ("destroyRegion".equals(type)) {

		}
		baseMapPres.sendLayerUpdate();
	}


	/**
	 * Builds, but does not show, a pop-up with the text at l and no vertical offset; null text
	 * becomes empty. Callers show it with showInfoWindow.
	 */
	public InfoWindow showLineInfoWindow(String address, LatLng l, InfoWindow.OnInfoWindowClickListener onInfoWindowClickListener) {
		if (address == null) {
			address = "";
		}
		View mPop = preParePopUpView(R.layout.marker_pop_view, address);
		InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(mPop), l, 0, onInfoWindowClickListener);
		return infoWindow;
	}
	@Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
		// Switches the panel's tabs: activity and data share the attribute list, members use the
		// member card.
		switch (i) {
		case R.id.rb_active:
			rl_bottom_content.setVisibility(View.VISIBLE);
			rl_bottom_cooper.setVisibility(View.GONE);
			// On the activity and data tabs the add button hides while the panel is collapsed and
			// shows otherwise.
			if (sliding_layout.getPanelState().equals(
					SlidingUpPanelLayout.PanelState.COLLAPSED)) {
				img_add.setVisibility(View.GONE);
			} else {
				img_add.setVisibility(View.VISIBLE);
			}
			img_add.setImageResource(R.drawable.ic_add);
			lv_attrs.setBackgroundResource(R.color.gray);
			lv_attrs.setAdapter(markerActiveAdapter);
			// The empty view shows when the activity list has no rows.
			if (markerActiveAdapter.getCount() == 0) {
				setLin_nullVisible(true);
			} else {
				setLin_nullVisible(false);
			}
			break;
		case R.id.rb_data:
			rl_bottom_content.setVisibility(View.VISIBLE);
			rl_bottom_cooper.setVisibility(View.GONE);
			if (sliding_layout.getPanelState().equals(
					SlidingUpPanelLayout.PanelState.COLLAPSED)) {
				img_add.setVisibility(View.GONE);
			} else {
				img_add.setVisibility(View.VISIBLE);
			}
			img_add.setImageResource(R.drawable.ic_write);
			lv_attrs.setBackgroundResource(R.color.white);
			// The adapter follows detailLayerType: 0 markers, 3 lines, 1 regions; any other value
			// keeps the current adapter.
			if (detailLayerType == 0) {
				lv_attrs.setAdapter(markerAttrsShowLvAdapter);
			} else if (detailLayerType == 3) {
				lv_attrs.setAdapter(lineAttrsShowLvAdapter);
			}else if (detailLayerType == 1) {
				lv_attrs.setAdapter(regionAttrsShowLvAdapter);
			}
			setLin_nullVisible(false);
			break;
		case R.id.rb_member:
			rl_bottom_content.setVisibility(View.GONE);
			rl_bottom_cooper.setVisibility(View.VISIBLE);
			img_add.setImageResource(R.drawable.ic_add);
			// The add-member button shows only while no candidates are listed and the panel is not
			// collapsed.
			if (markerMembersLvAdapter.getCount() <= 0&&!sliding_layout.getPanelState().equals(
					SlidingUpPanelLayout.PanelState.COLLAPSED)) {
				img_add.setVisibility(View.VISIBLE);
			} else {
				img_add.setVisibility(View.GONE);
			}
			break;
		}
	}
	//添加成员数据
	@Override public void setLayerMembers(ArrayList<Peration> perations,
			final String layerName,final String mlayerId,final String layerType) {
		// Preselects the row whose id equals perationId, the current member, and scrolls to it;
		// with no match the adapter keeps whatever select already held.
		for (int i = 0; i < perations.size(); i++) {
			if (perations.get(i).getId().equals(perationId)) {
				
				markerMembersLvAdapter.select = i;
				break;
			}
		}
		 markerMembersLvAdapter.setPerations(perations,layerName,mlayerId,layerType);
		lv_members.setAdapter(markerMembersLvAdapter);
		tv_tuan.setVisibility(View.VISIBLE);
		if (markerMembersLvAdapter.select!=-1) {
			lv_members.setSelection(markerMembersLvAdapter.select);
		}
	}
	@Override public void addFeaturesMember(String layerType,
			String cooporationId,String mname,String mid) {
		baseMapPres.postFeatureMembers(this.mid,cooporationId, layerType,mname,mid);
	}

	@Override public void updataFeaturePeration(Peration peration,
			String layerType, String mlayerId) {
		// Makes peration the only member of the marker, line or region whose id is mlayerId
		// (layerType MarkerLayer, LineLayer or RegionLayer) in one transaction, then shows the
		// member card and clears the candidate list.
		if (layerType.equals("MarkerLayer")) {
			DMarker marker = getByKeySingle("id", mlayerId, DMarker.class);
			realm.beginTransaction();
			marker.getCooperation().clear();
			marker.getCooperation().add(peration);
			realm.commitTransaction();
		} else if (layerType.equals("LineLayer")) {
			LinesEntity linesEntity = getByKeySingle("id", mlayerId,
					LinesEntity.class);
			realm.beginTransaction();
			linesEntity.getCooperation().clear();
			linesEntity.getCooperation().add(peration);
			realm.commitTransaction();
		}else if (layerType.equals("RegionLayer")) {
			CusRegion region = getByKeySingle("id", mlayerId,
					CusRegion.class);
			realm.beginTransaction();
			region.getCooperation().clear();
			region.getCooperation().add(peration);
			realm.commitTransaction();
		}
		LoadImage.load(this, peration.getAvatar(), iv_head);
		tv_mname.setText(peration.getNickname());
		tv_no_member.setVisibility(View.GONE);
		rl_member_del.setVisibility(View.VISIBLE);
		markerMembersLvAdapter.perations.clear();
		tv_tuan.setVisibility(View.GONE);
		img_add.setVisibility(View.VISIBLE);
		markerMembersLvAdapter.select=-1;
		markerMembersLvAdapter.notifyDataSetChanged();
		perationId=peration.getId();
	}

	//删除成员信息
	@Override public void clearFeaturePeration(String layerType,
			String mlayerId) {
		
		// Removes every member of the feature in one transaction and shows the empty member card.
		if (layerType.equals("MarkerLayer")) {
			DMarker marker = getByKeySingle("id", mlayerId, DMarker.class);
			realm.beginTransaction();
			marker.getCooperation().clear();
			realm.commitTransaction();
		} else if (layerType.equals("LineLayer")) {
			LinesEntity linesEntity = getByKeySingle("id", mlayerId,
					LinesEntity.class);
			realm.beginTransaction();
			linesEntity.getCooperation().clear();
			realm.commitTransaction();
		}else if (layerType.equals("RegionLayer")) {
			CusRegion region = getByKeySingle("id", mlayerId,
					CusRegion.class);
			realm.beginTransaction();
			region.getCooperation().clear();
			realm.commitTransaction();
		}
		
		tv_no_member.setVisibility(View.VISIBLE);
		iv_head.setImageResource(R.drawable.tou);
		tv_mname.setText("");
		rl_member_del.setVisibility(View.GONE);
		markerMembersLvAdapter.perations.clear();
		tv_tuan.setVisibility(View.GONE);
		img_add.setVisibility(View.VISIBLE);
		markerMembersLvAdapter.select=-1;
		markerMembersLvAdapter.notifyDataSetChanged();
		perationId="";
	}
	@Override public void setMonitors(ArrayList<WarnMonitor> monitors) {
		// Registers every monitor and, for each feature in its messages, records the monitor id
		// and the monitor's open flag in the presenter's maps for its layer type. The first
		// message content fills the banner text. If any feature is warned the banner shows, and
		// warned markers, lines and regions are drawn with flags (false, true).
		ArrayList<String> mMarkers=new ArrayList<String>();
		ArrayList<String> mRegions=new ArrayList<String>();
		ArrayList<String> mLines=new ArrayList<String>();
		for (WarnMonitor warnMonitor : monitors) {
			String monitorId=warnMonitor.getId();
			baseMapPres.mapMonitor.put(monitorId, warnMonitor);
			boolean isOpen=warnMonitor.isOpen();
			if (warnMonitor.getLayer_type().equals("marker_layer")) {
				for (WarnMessage warnMessage : warnMonitor.getMsgs()) {
					if (tv_warnmsg.getText()=="") {
						tv_warnmsg.setText(warnMessage.getContent());
					}
					String featureId=warnMessage.getFeature_id();
					mMarkers.add(featureId);
					if (baseMapPres.mapMarkerMonitor.containsKey(featureId)) {
						baseMapPres.mapMarkerMonitor.get(featureId).add(monitorId);
					}else {
						ArrayList<String> strings=new ArrayList<String>();
						strings.add(monitorId);
						baseMapPres.mapMarkerMonitor.put(featureId, strings);
					}
					baseMapPres.warnMarkerShow.put(featureId, isOpen);
				}
			}else  if (warnMonitor.getLayer_type().equals("region_layer")) {
				for (WarnMessage warnMessage : warnMonitor.getMsgs()) {
					if (tv_warnmsg.getText()=="") {
						tv_warnmsg.setText(warnMessage.getContent());
					}
					String featureId=warnMessage.getFeature_id();
					mRegions.add(featureId);
					if (baseMapPres.mapRegionMonitor.containsKey(featureId)) {
						baseMapPres.mapRegionMonitor.get(featureId).add(monitorId);
					}else {
						ArrayList<String> strings=new ArrayList<String>();
						strings.add(monitorId);
						baseMapPres.mapRegionMonitor.put(featureId, strings);
					}
					baseMapPres.warnPolygonShow.put(featureId, isOpen);
				}
			}else if(warnMonitor.getLayer_type().equals("line_layer")){
				for (WarnMessage warnMessage : warnMonitor.getMsgs()) {
					if (tv_warnmsg.getText()=="") {
						tv_warnmsg.setText(warnMessage.getContent());
					}
					String featureId=warnMessage.getFeature_id();
					baseMapPres.warnLine.put(featureId, featureId); 
					mLines.add(featureId);
					if (baseMapPres.mapLineMonitor.containsKey(featureId)) {
						baseMapPres.mapLineMonitor.get(featureId).add(monitorId);
					}else {
						ArrayList<String> strings=new ArrayList<String>();
						strings.add(monitorId);
						baseMapPres.mapLineMonitor.put(featureId, strings);
					}
					baseMapPres.warnPloylineShow.put(featureId, isOpen);
				}
			}
			
		}
		if (mMarkers.size()!=0||mRegions.size()!=0||mLines.size()!=0) {
			iv_m_w.setVisibility(View.VISIBLE);
			rl_warn_msg.setVisibility(View.VISIBLE);
			iv_circ_red.setVisibility(View.VISIBLE);
			iv_warn_msgbg.setVisibility(View.VISIBLE);
			tv_warnmsg.setVisibility(View.VISIBLE);
			iv_clo_msg.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 10.0F), 0);
			layoutParams.gravity=Gravity.RIGHT;
			iv_layer.setLayoutParams(layoutParams);
		}
		if (mMarkers.size()!=0) {
			RealmResults<DMarker> warnM=getClassIn("id",mMarkers,DMarker.class);
			ArrayList<DMarker> dMarkers=new ArrayList<DMarker>();
			dMarkers.addAll(warnM);
			baseMapPres.showWarnMarkers(baiduMap,dMarkers,false,true);
		}
		if (mLines.size()!=0) {
				baseMapPres.showWarnLines(mLines,false,true);
		}
		if (mRegions.size()!=0) {
					baseMapPres.showWarnRegions(mRegions,false,true);
			}
		
	}
	@Override public RegionControl getRegionControl() {
		return regionControl;
	}
	@Override public LineControl getLineControl() {
		return lineControl;
	}

    @Override
    public void setMarkerDetail(DMarker dMarker, String menu) {
        // Fills the panel for a marker at 135 dp. Menu strings map to states: MENU_ALL_EXPAND
        // anchors, MENU_BAN_EXPAND collapses, MENU_HIDE_EXPAND hides and MENU_NO_CONTROL leaves
        // the state. A null marker or id returns after only the height, around bar, images holder
        // and guide are set.
        sliding_layout.setPanelHeight(DensityUtil.dip2px(this, 135));
        setAroudnGone();
        imageShow = new ImageShow();
        lin_marker_serach_guid.setVisibility(View.VISIBLE);
        if (dMarker == null || dMarker.getId() == null) {
            return;
        }
        showMarkerId = dMarker.getId();
        if (menu.equals("MENU_ALL_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else if (menu.equals("MENU_BAN_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (menu.equals("MENU_HIDE_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (menu.equals("MENU_NO_CONTROL")) {
        }
        rb_data.setChecked(true);
        rl_control.setVisibility(View.GONE);
        rg_check.setVisibility(View.VISIBLE);

        lin_marker_serach_guid.setVisibility(View.VISIBLE);
        rb_active.setVisibility(View.VISIBLE);
        if (dMarker != null) {
            // showMarker is replaced by a detached copy only when a different marker is shown, so
            // an existing copy of the same marker is kept.
            if (showMarker == null || !dMarker.getId().equals(showMarker.getId())) {
                showMarker = realm.copyFromRealm(dMarker);
            }
            baseMapPres.getDmarkerActive(showMarkerId);
            Layer byKeySingle = getByKeySingle("id", dMarker.getMarker_layer_id(), Layer.class);
            String uniform_title = "";
            // If an attribute key equals the layer's uniform title, its value replaces the marker
            // title; the last such attribute wins and its key is remembered so it is left out of
            // the list below.
            if (dMarker.getTitle() != null) {
                String t = dMarker.getTitle();
                if (dMarker.getMarker_attrs() != null && !dMarker.getMarker_attrs().isEmpty()) {
                    uniform_title = "";
                    for (Attr attr : dMarker.getMarker_attrs()) {
                        if (attr != null && byKeySingle != null && byKeySingle.getUniform_title() != null && byKeySingle.getUniform_title().equals(attr.getKey())) {
                            uniform_title = attr.getKey();
                            t = attr.getValue();
                        }
                    }
                } else {
                    t = dMarker.getTitle();
                }
                detailName=t;
                tv_marker_title.setText(t);
            }
            detailLayerId = dMarker.getMarker_layer_id();
            detailId = dMarker.getId();
            detailLayerType = 0;
            imageShow.getImgs().addAll(dMarker.getImgs());
            showImage(imageShow);
            markerMembersLvAdapter.select=-1;
            markerMembersLvAdapter.perations.clear();
            tv_tuan.setVisibility(View.GONE);
            markerMembersLvAdapter.notifyDataSetChanged();
            if(dMarker.getCooperation().size()>0){
                Peration peration = dMarker.getCooperation().get(0);
                LoadImage.load(this,peration.getAvatar(),iv_head);
                tv_mname.setText(peration.getNickname());
                tv_no_member.setVisibility(View.GONE);
                rl_member_del.setVisibility(View.VISIBLE);
                perationId=peration.getId();
            }else{
                tv_no_member.setVisibility(View.VISIBLE);
                iv_head.setImageResource(R.drawable.tou);
                tv_mname.setText("");
                rl_member_del.setVisibility(View.GONE);
            }
            // Only attributes whose key matches a field of the layer are listed, minus the title
            // attribute. Example: fields Name and Size, uniform title Name, attributes Name, Size
            // and Old list only Size. Errors leave the previous list on screen.
            if (dMarker.getMarker_attrs() != null && dMarker.getMarker_attrs().size() != 0) {
                RealmList<Attrfield> attrfields = new RealmList<>();
                if (byKeySingle != null) {
                    attrfields = byKeySingle.getAttr_fields();
                }
                try {
                    ArrayList<Attr> attrs = new ArrayList<>();
                    for (int i = 0; i < dMarker.getMarker_attrs().size(); i++) {
                        for (int j = 0; j < attrfields.size(); j++) {
                            if (dMarker.getMarker_attrs().get(i).getKey().equals(attrfields.get(j).getField())) {
                                if (!dMarker.getMarker_attrs().get(i).getKey().equals(uniform_title)) {
                                    attrs.add(dMarker.getMarker_attrs().get(i));
                                }
                            }
                        }
                    }
                    markerAttrsShowLvAdapter.setAttrs(attrs);
                    markerAttrsShowLvAdapter.setIdNeed(mid, dMarker.getMarker_layer_id(), dMarker.getId());
                    lv_attrs.setAdapter(markerAttrsShowLvAdapter);
                } catch (Exception e) {
                }
            } else if (dMarker.getMarker_attrs() != null && dMarker.getMarker_attrs().size() != 0) {
                try {
                    ArrayList<Attr> attrs = new ArrayList<>();
                    for (int i = 0; i < dMarker.getMarker_attrs().size(); i++) {
                        if (!dMarker.getMarker_attrs().get(i).getKey().equals(uniform_title)) {
                            attrs.add(dMarker.getMarker_attrs().get(i));
                        }
                    }
                    markerAttrsShowLvAdapter.setAttrs(attrs);
                    markerAttrsShowLvAdapter.setIdNeed(mid, dMarker.getMarker_layer_id(), dMarker.getId());
                    lv_attrs.setAdapter(markerAttrsShowLvAdapter);
                } catch (Exception e) {
                }
            }
        }
        // Image tap: theme layers refuse; guests may only open existing images; adding a first
        // image also needs a permission record. showPicture gets request code 200.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                Layer byKeySingle = getByKeySingle("id", dMarker.getMarker_layer_id(), Layer.class);
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                try {
                    if (Params.GUEST.equals(iMapService.getUserRole()) && (showMarker.getImgs() == null || showMarker.getImgs().size() == 0)) {
                        DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                    } else {
                        if (showMarker.getImgs() == null || (showMarker.getImgs() != null && showMarker.getImgs().size() == 0)) {
                            if (dmarkerOpperation(showMarker.getId(), mapId) == null) {
                                DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_premission));
                                return;
                            }
                        }
                        baseMapPres.showPicture(imageShow, 200);
                    }
                } catch (Exception e) {
                    return;
                }
            }
        });
        // The add button acts on the selected tab: edit the marker, publish an activity for it, or
        // load member candidates.
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                Layer byKeySingle = getByKeySingle("id", dMarker.getMarker_layer_id(), Layer.class);
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                if (rb_data.isChecked()) {
                    try {
                        if (dmarkerOpperation(showMarker.getId(), mapId) != null) {
                            Intent intent = new Intent();
                            intent.putExtra("DMARKER_ID ", showMarker.getId());
                            intent.putExtra("mid", mid);
                            intent.putExtra("MAP_LEVEL", bmapView.getMap().getMapStatus().zoom);
                            intent.putExtra("TEMPLATE", viewer_template);
                            intent.setClass(BaseMapActivity.this, EditMarkerActivity.class);
                            startActivity(intent);
                        } else {
                            DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_premission));
                        }
                    } catch (Exception e) {
                        return;
                    }
                } else if (rb_active.isChecked()) {
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("map_id", mapId);
                        intent.putExtra("MARKER_ID", showMarker.getId());
                        intent.putExtra("DEFAULT_TEMPLATE_ID", allInfoMapBean.getDefault_template_id());
                        intent.setClass(BaseMapActivity.this, PublishDynamicActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        return;
                    }
                }else if(rb_member.isChecked()){
                    try{
                        baseMapPres.getMemberList(mid,dMarker.getMarker_layer_id(),"MarkerLayer",dMarker.getId());
                        tv_no_member.setVisibility(View.GONE);
                        img_add.setVisibility(View.GONE);
                    }catch (Exception e){

                    }
                }
            }
        });
        rl_member_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the marker again and removes its first stored member.
                DMarker marker=getByKeySingle("id",dMarker.getId(),DMarker.class);
                baseMapPres.delFeatureMembers(mid,marker.getMarker_layer_id(),marker.getCooperation().get(0).getId(),"MarkerLayer",marker.getId());
                img_add.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    /**
     * 线 详情
     *
     * @param showLineInfoWindowEvent
     */
    public void setLineDetail(ShowLineInfoWindowEvent showLineInfoWindowEvent, String menu) {
        // Fills the panel for a line at 80 dp. Two route rows come first when a route exists:
        // stops and distance. Stops are way points plus origin and destination, so 3 way points
        // give 5; distance is divided by 1000, so 12500 shows as 12.5 with the kilometre unit.
        sliding_layout.setPanelHeight(DensityUtil.dip2px(this, 80));
        setAroudnGone();
        lin_null.setVisibility(View.GONE);
        imageShow = new ImageShow();
        setCheckout();
        if (menu.equals("MENU_ALL_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else if (menu.equals("MENU_BAN_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (menu.equals("MENU_HIDE_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (menu.equals("MENU_NO_CONTROL")) {
        }
        final LinesEntity linesEntity = showLineInfoWindowEvent.getLinesEntity();
        rl_control.setVisibility(View.GONE);
        rb_data.setChecked(true);
        rb_active.setVisibility(View.GONE);
        lin_marker_serach_guid.setVisibility(View.GONE);
        img_add.setVisibility(View.GONE);
        ArrayList<Attr> attrs = new ArrayList<>();
        if (linesEntity.getLine_route() != null) {
            Attr attr = new Attr();
            attr.setKey("站点数");
            int i = linesEntity.getLine_route().getWay_points().size() + 2;
            attr.setValue("" + i);
            attrs.add(attr);
            Attr attrD = new Attr();
            attrD.setKey("距离");
            attrD.setValue(linesEntity.getLine_route().getDistance() / 1000.0F + "公里");
            attrs.add(attrD);
        }
        attrs.addAll(showLineInfoWindowEvent.getLinesEntity().getLine_attrs());
        // The attribute under the event's uniform title becomes the title and is removed from the
        // list; the loop breaks right after.
        for (Attr a : attrs) {
            if (showLineInfoWindowEvent.getUniformTitle().equals(a.getKey())) {
                detailName=a.getValue();
                tv_marker_title.setText(a.getValue());
                attrs.remove(a);
                break;
            }
        }
        // Route stops follow as planning rows: origin, way points numbered from 1, destination.
        if (linesEntity.getLine_route() != null) {
            Attr attr1 = new Attr();
            attr1.setKey("起");
            attr1.setPlaning(true);
            attr1.setValue(linesEntity.getLine_route().getOrigin_point().getName());
            attrs.add(attr1);
            for (int i = 0; i < linesEntity.getLine_route().getWay_points().size(); i++) {
                Attr attr2 = new Attr();
                attr2.setKey((i + 1) + "");
                attr2.setPlaning(true);
                attr2.setValue(linesEntity.getLine_route().getWay_points().get(i).getName());
                attrs.add(attr2);
            }
            Attr attr3 = new Attr();
            attr3.setKey("终");
            attr3.setPlaning(true);
            attr3.setValue(linesEntity.getLine_route().getDestination_point().getName());
            attrs.add(attr3);
        }
        // With no rows the list keeps its previous adapter.
        if (attrs.size() != 0) {
            lineAttrsShowLvAdapter.setAttrs(attrs);
            lv_attrs.setAdapter(lineAttrsShowLvAdapter);
        }
        detailLayerId = linesEntity.getLine_layer_id();
        detailId = linesEntity.getId();
        detailLayerType = 3;
        showLinesEntity = linesEntity;
        imageShow.getImgs().addAll(linesEntity.getImgs());
        showImage(imageShow);
        markerMembersLvAdapter.select=-1;
        markerMembersLvAdapter.perations.clear();
        tv_tuan.setVisibility(View.GONE);
        markerMembersLvAdapter.notifyDataSetChanged();
        if(linesEntity.getCooperation().size()>0){
            Peration peration = linesEntity.getCooperation().get(0);
            LoadImage.load(this,peration.getAvatar(),iv_head);
            tv_mname.setText(peration.getNickname());
            tv_no_member.setVisibility(View.GONE);
            rl_member_del.setVisibility(View.VISIBLE);
            perationId=peration.getId();
        }else{
            tv_no_member.setVisibility(View.VISIBLE);
            iv_head.setImageResource(R.drawable.tou);
            tv_mname.setText("");
            rl_member_del.setVisibility(View.GONE);
        }
        // Image tap refuses theme layers and lets guests only open existing images.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                Layer byKeySingle = getByKeySingle("id", linesEntity.getLine_layer_id(), Layer.class);
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                if (Params.GUEST.equals(iMapService.getUserRole()) && (imageShow.getImgs() == null || imageShow.getImgs().size() == 0)) {
                    DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                } else {
                    baseMapPres.showPicture(imageShow, 200);
                }

            }
        });
        img_add.setImageResource(R.drawable.ic_write);
        // The data tab opens the line editor; the member tab loads candidates.
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Layer byKeySingle = getByKeySingle("id", linesEntity.getLine_layer_id(), Layer.class);
                if (byKeySingle.getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }

                if (rb_data.isChecked()) {
                    Intent intent = new Intent();
                    intent.setClass(BaseMapActivity.this, EditLineActivity.class);
                    intent.putExtra("LINE_ID", linesEntity.getId());
                    intent.putExtra("mid", mid);
                    startActivity(intent);
                }else if(rb_member.isChecked()){
                    baseMapPres.getMemberList(mid,linesEntity.getLine_layer_id(),"LineLayer",linesEntity.getId());
                    tv_no_member.setVisibility(View.GONE);
                    img_add.setVisibility(View.GONE);
                }
            }
        });

        rl_member_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseMapPres.delFeatureMembers(mid,linesEntity.getLine_layer_id(),linesEntity.getCooperation().get(0).getId(),"LineLayer",linesEntity.getId());
                img_add.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the panel for a region like setLineDetail but without route rows; the attribute named
     * showName becomes the title and leaves the list.
     */
    public void setRegionDetail(final CusRegion cusRegion, final String showName, String menuType) {
        sliding_layout.setPanelHeight(DensityUtil.dip2px(BaseMapActivity.this, 80));
        setAroudnGone();
        lin_null.setVisibility(View.GONE);
        imageShow = new ImageShow();
        setCheckout();

        if (menuType.equals("MENU_ALL_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else if (menuType.equals("MENU_BAN_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (menuType.equals("MENU_HIDE_EXPAND")) {
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else if (menuType.equals("MENU_NO_CONTROL")) {

        }

        rl_control.setVisibility(View.GONE);
        rb_data.setChecked(true);
        rb_active.setVisibility(View.GONE);
        lin_marker_serach_guid.setVisibility(View.GONE);
        img_add.setVisibility(View.GONE);
        ArrayList<Attr> attrs = new ArrayList<>();
        attrs.addAll(cusRegion.getRegion_attrs());

        if (showName != null) {
            for (Attr attr : attrs) {
                if (showName.equals(attr.getKey())) {
                    detailName = attr.getValue();
                    tv_marker_title.setText(attr.getValue());
                    attrs.remove(attr);
                    break;
                }
            }
        }
        if (attrs.size() != 0) {
            regionAttrsShowLvAdapter.setAttrs(attrs);
            lv_attrs.setAdapter(regionAttrsShowLvAdapter);
        }
        detailLayerId = cusRegion.getRegion_layer_id();
        detailId = cusRegion.getId();
        // 区域
        detailLayerType = 1;
        showCusRegion = cusRegion;

        imageShow.getImgs().addAll(cusRegion.getImgs());
        showImage(imageShow);

        markerMembersLvAdapter.select = -1;
        markerMembersLvAdapter.perations.clear();
        tv_tuan.setVisibility(View.GONE);
        markerMembersLvAdapter.notifyDataSetChanged();

        if (cusRegion.getCooperation().size() > 0) {
            Peration peration = cusRegion.getCooperation().get(0);
            LoadImage.load(BaseMapActivity.this, peration.getAvatar(), iv_head);
            tv_mname.setText(peration.getNickname());
            tv_no_member.setVisibility(View.GONE);
            rl_member_del.setVisibility(View.VISIBLE);
            perationId = peration.getId();
        } else {
            tv_no_member.setVisibility(View.VISIBLE);
            iv_head.setImageResource(R.drawable.tou);
            tv_mname.setText("");
            rl_member_del.setVisibility(View.GONE);
        }
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                if (getByKeySingle("id", cusRegion.getRegion_layer_id(), Layer.class).getIs_theme()) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                if (Params.GUEST.equals(iMapService.getUserRole()) && (imageShow.getImgs() == null || imageShow.getImgs().size() == 0)) {
                    DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.no_operation));
                } else {
                    baseMapPres.showPicture(imageShow, 200);
                }
            }
        });

        img_add.setImageResource(R.drawable.ic_write);
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getByKeySingle("id", cusRegion.getRegion_layer_id(), Layer.class).getIs_theme() == true) {
                    TostUtils.showLongCenter(BaseMapActivity.this, "主题数据不可编辑");
                    return;
                }
                if (rb_data.isChecked()) {
                    Intent intent = new Intent();
                    intent.setClass(BaseMapActivity.this, EditRegionActivity.class);
                    intent.putExtra("REGION_ID", cusRegion.getId());
                    intent.putExtra("mid", mid);
                    startActivity(intent);
                } else if (rb_member.isChecked()) {
                    baseMapPres.getMemberList(mid, cusRegion.getRegion_layer_id(), "RegionLayer", cusRegion.getId());
                    tv_no_member.setVisibility(View.GONE);
                    img_add.setVisibility(View.GONE);
                }

            }
        });

        rl_member_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseMapPres.delFeatureMembers(mid, cusRegion.getRegion_layer_id(), cusRegion.getCooperation().get(0).getId(), "RegionLayer", cusRegion.getId());
                img_add.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setActive(ArrayList<Reply> replys) {
        try {
            // Fills the activity adapter for showMarker; the empty view shows only when the list
            // is empty and the activity adapter is the one on screen. Exceptions are ignored.
            markerActiveAdapter.setReplys(replys, showMarker.getId(), showMarker.getMarker_layer_id(), mapId);

            if (markerActiveAdapter.getCount() == 0 && lv_attrs.getAdapter() instanceof MarkerActiveAdapter) {
                setLin_nullVisible(true);
            } else {
                setLin_nullVisible(false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setDongNewMap() {
        // Forgets the remembered icons and anchors without restoring them.
        arrayMapDong.clear();
        arrayMapAnchorx.clear();
    }


    @Override
    public void setCheckout() {
        // Restores the single remembered marker: its old icon, and anchor (0.5, 0.5) when its
        // anchor X was 0.5 or (x, 0.8) otherwise; both maps are then emptied. Nothing happens
        // while either map is empty.
        if (arrayMapDong == null || arrayMapDong == null) {
            return;
        }
        if (arrayMapDong.size() == 0) {
            return;
        }
        if (arrayMapAnchorx.size() == 0) {
            return;
        }
        ((Marker) arrayMapDong.keyAt(0)).setIcon((BitmapDescriptor) arrayMapDong.valueAt(0));
        float anchorx = (float) arrayMapAnchorx.valueAt(0);
        if (anchorx == 0.5f) {
            ((Marker) arrayMapDong.keyAt(0)).setAnchor(anchorx, 0.5f);
        } else {
            ((Marker) arrayMapDong.keyAt(0)).setAnchor(anchorx, 0.8f);
        }
        arrayMapDong.clear();
        arrayMapAnchorx.clear();

    }

    @Override
    public void showDongMarker(Marker marker) {
        // Restores any earlier pointer marker first, so only one marker is marked; then remembers
        // this marker's icon and anchor X and puts the pointer icon on it, anchored at (0.5, 0.8)
        // and on top.
        BitmapDescriptor dw_ancher = BitmapDescriptorFactory.fromResource(R.drawable.ic_dw_pointer);
        setCheckout();
        BitmapDescriptor oldIcon = marker.getIcon();
        arrayMapDong.put(marker, oldIcon);
        arrayMapAnchorx.put(marker, marker.getAnchorX());
        marker.setAnchor(0.5f, 0.8f);
        marker.setIcon(dw_ancher);
        marker.setToTop();
    }

    @Override
    public DMarker getShowMarker() {
        return showMarker;
    }


    @Override
    public void setVisitorView() {
        // Guests lose the three edit buttons; INVISIBLE keeps their space in the layout.
        if (iMapService.getUserRole().equals(Params.GUEST)) {
            iv_editmarker.setVisibility(View.INVISIBLE);
            iv_editline.setVisibility(View.INVISIBLE);
            iv_editregion.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getCheckedMarkerId() {
        return showMarkerId;
    }

    @Override
    public void showImage(ImageShow imgs) {
        // Shows the first image and the count, or the add-picture placeholder when there are none.
        if (imgs.getImgs().size() != 0) {
            LoadImage.load(BaseMapActivity.this, imgs.getImgs().get(0).getUrl(), iv_pic);
            tv_img_count.setText("" + imgs.getImgs().size());
            tv_img_count.setVisibility(View.VISIBLE);
        } else {
            LoadImage.loadNormal(BaseMapActivity.this, R.drawable.icon_addpic_unfocused, iv_pic);
            tv_img_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadImage() {
        // Off WiFi with SHOW_MOBILENET_UPLOADDIALOG set, images are queued through
        // saveImageToRealm; otherwise they upload now behind a progress dialog. Either way the
        // image list is written onto the shown feature for detailLayerType in a transaction.
        imagesSuccess.clear();
        if (imageShow.getImgs().size() != 0) {
            NetWorkUtil.NetType type = NetWorkUtil.getConnectedType(BaseMapActivity.this);
            boolean isSHowMobileNet = (boolean) SPUtils.get("SHOW_MOBILENET_UPLOADDIALOG", false);
            if (type != NetWorkUtil.NetType.Wifi && isSHowMobileNet) {
                baseMapPres.saveImageToRealm(detailId, detailLayerId, mid, detailLayerType, detailName, imageShow);
            } else {
                showCustomProgrssDialog("请稍候...");
                baseMapPres.uploadPicture(imageShow, 0);
            }

            // 0: 点, 3: 线, 1: 区域
            if (this.detailLayerType == 0) {
                if (showMarker != null) {
                    realm.beginTransaction();
                    showMarker.setImgs(imageShow.getImgs());
                    realm.commitTransaction();
                }
            } else if (this.detailLayerType == 3) {
                if (showLinesEntity != null) {
                    realm.beginTransaction();
                    showLinesEntity.setImgs(imageShow.getImgs());
                    realm.commitTransaction();
                }
            } else if (this.detailLayerType == 1) {
                if (showCusRegion != null) {
                    realm.beginTransaction();
                    showCusRegion.setImgs(imageShow.getImgs());
                    realm.commitTransaction();
                }
            }
        }
    }

    @Override
    public void setImageSuccess(Image image) {
        imagesSuccess.add(image);
    }

    @Override
    public void updateImage(String id, String layerId) {
        // Binds the collected uploaded images to the feature through the presenter, using
        // detailLayerType for its kind.
        baseMapPres.bindLineImage(id, mid, layerId, imagesSuccess, detailLayerType);
    }

    @Override
    public String getLayerId() {
        return detailLayerId;
    }

    @Override
    public String getId() {
        return detailId;
    }

    @Override
    public void showSacle() {
        // Shows the zoom buttons and restarts the five-second timer that hides them.
        iv_fangda.setVisibility(View.VISIBLE);
        iv_suoxiao.setVisibility(View.VISIBLE);
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void showLinecontrol(boolean isEditStart) {
        // Entering drawing mode shows the bottom menu, shows a highlight guide on lin_start once
        // (SHOW_BOTTOM_GUIDE), puts the presenter in edit mode and hides the toolbar; leaving does
        // the reverse.
        if (isEditStart) {
            lin_botton_menu.setVisibility(View.VISIBLE);
            boolean shownGuide = (boolean) SPUtils.get("SHOW_BOTTOM_GUIDE", false);
            if (shownGuide == false) {
                SPUtils.put("SHOW_BOTTOM_GUIDE", true);
                HighLightGuideView.builder(BaseMapActivity.this).addHighLightGuidView(lin_start, R.drawable.guide_text_xian).setHighLightStyle(2).show();
            }
            baseMapPres.setEditLine(true);
            setOtherViewGone(false);
        } else {
            setOtherViewGone(true);
            lin_botton_menu.setVisibility(View.GONE);
            baseMapPres.setEditLine(false);
        }
    }

    @Override
    public void setOtherViewGone(boolean isShow) {
        // true shows the seven toolbar buttons and false hides them.
        if (isShow) {
            iv_editmarker.setVisibility(View.VISIBLE);
            iv_editline.setVisibility(View.VISIBLE);
            iv_editregion.setVisibility(View.VISIBLE);
            iv_layer.setVisibility(View.VISIBLE);
            iv_list.setVisibility(View.VISIBLE);
            iv_map_more.setVisibility(View.VISIBLE);
            iv_map_search.setVisibility(View.VISIBLE);
        } else {
            iv_editmarker.setVisibility(View.GONE);
            iv_editline.setVisibility(View.GONE);
            iv_editregion.setVisibility(View.GONE);
            iv_layer.setVisibility(View.GONE);
            iv_list.setVisibility(View.GONE);
            iv_map_more.setVisibility(View.GONE);
            iv_map_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLin_nullVisible(boolean isVisible) {
        if (isVisible) {
            lin_null.setVisibility(View.VISIBLE);
        } else {
            lin_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void startDirection(String type) {
        // Routes to showMarker by type. BAIDU_NAVIGATION opens a driving route by URI with the
        // marker title and bd09ll coordinates.
        if (type.equals("BAIDU_NAVIGATION")) {
            Intent i = new Intent();
            i.setData(Uri
                    .parse("baidumap://map/direction?destination=name:"
                            + Uri.encode(showMarker.getTitle())
                            + "|latlng:"
                            + showMarker.getLat()
                            + ","
                            + showMarker.getLng() + "&coord_type=bd09ll&mode=driving" + "&src=andr.changjing.obvalin"));
            startActivity(i);
        } else if (type.equals("GAODE_NAVIGATION")) {
            // GAODE_NAVIGATION converts the bd09 coordinates to gcj02 with GPSUtil and opens a
            // route plan in the external app pinned by package.
            double[] gaodll = GPSUtil.bd09_To_Gcj02(showMarker.getLat(), showMarker.getLng());
            String naviUrl = "amapuri://route/plan?" + "sourceApplication="
                    + "obvalin" + "&dlat=" + gaodll[0] + "&dlon=" + gaodll[1] + "&dname=" + Uri.encode(showMarker.getTitle())
                    + "&dev=" + 0
                    + "&m=" + 0
                    + "&t=" + 0;
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(naviUrl));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else if (type.equals("WEB_NAVIGATION")) {
            // WEB_NAVIGATION locates once; an accepted fix opens a driving route page in the
            // browser from the fix to the marker and stops locating. Other fix types and errors
            // also stop locating, errors with a failure dialog.
            locationClient = iMapService.locate(this, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    if (bdLocation.getLocType() == 61 || bdLocation.getLocType() == 65 || bdLocation.getLocType() == 66 || bdLocation.getLocType() == 161) {
                        try {
                            double startLatitude = bdLocation.getLatitude();
                            double startLongtitude = bdLocation.getLongitude();
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("http://api.map.baidu.com/direction?origin=" + startLatitude + "," + startLongtitude + "&destination=" + showMarker.getLat() + "," + showMarker.getLng() + "&mode=driving&" + "region=null&output=html&src=obvalin"));
                            startActivity(i);
                            stopLocate();
                        } catch (Exception e) {
                            stopLocate();
                            DialogUtil.showAlertConfirm(BaseMapActivity.this, getString(R.string.navigation_fail));
                        }
                    } else {
                        stopLocate();
                    }
                }
            });
        }
    }

    @Override
    public void setClusterMarker(ArrayMap arrayMapMarkers) {
        // Replaces the stored cluster markers with the values of the given map.
        arrayMapMarkerCluster.clear();
        arrayMapMarkerCluster.addAll(arrayMapMarkers.values());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Null intents are ignored. A RESULT_OK intent with action BAIDU_MARKER_RESULT closes the
        // panel or cancels drawing, sends the title to callFeq, opens the around bar and centers
        // the map. Otherwise result code 100 brings edited images from Session and 200 a new base
        // map style.
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (!CheckUtil.isEmpty(action) && Activity.RESULT_OK == resultCode) {
            if ("BAIDU_MARKER_RESULT".equals(action)) {
                if(sliding_layout.getPanelState()!= SlidingUpPanelLayout.PanelState.HIDDEN){
                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    rl_control.setVisibility(View.VISIBLE);
                }else if(lin_botton_menu.getVisibility()==View.VISIBLE){
                    lin_cancel.performClick();
                }
                String title = intent.getStringExtra("title");
                double lat = intent.getDoubleExtra("lat", 0);
                double lng = intent.getDoubleExtra("lng", 0);
                baseMapPres.callFeq(title, mid);
                setAroundContent(title, lat, lng);
                MapUtil.setCenter(baiduMap, lat, lng);
            }
        } else if (resultCode == 100) {
            // 图片编辑返回
            Session session = Session.getSession();
            imageShow = (ImageShow) session.get("IMAGESHOW");
            session.cleanUpSession();
            // A first image with an empty id is removed before the images are shown and uploaded.
            if (imageShow.getImgs().get(0).getId().equals("")) {
                realm.beginTransaction();
                imageShow.getImgs().remove(0);
                realm.commitTransaction();
            }
            showImage(imageShow);
            uploadImage();

        } else if (resultCode == 200) {
            // 底图样式返回
            String mapStyle = intent.getStringExtra("MAPSTYLE");
            baseMapPres.setMapCustomFile(BaseMapActivity.this, baiduMap, mapStyle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the platform back key. Each press closes one thing, in order: panel,
        // drawing mode, user card, around bar; these return false without calling super. With
        // nothing open it exits as the back button does and returns true.
        if (keyCode == 4) {
            if(sliding_layout.getPanelState()!= SlidingUpPanelLayout.PanelState.HIDDEN){
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                rl_control.setVisibility(View.VISIBLE);
                return false;
            }
            if (lin_botton_menu.getVisibility() == View.VISIBLE) {
                lin_cancel.performClick();
                return false;
            } else if (rl_loacauser.getVisibility() == View.VISIBLE) {
                setCheckout();
                rl_loacauser.setVisibility(View.GONE);
                return false;
            } else if (lin_around.getVisibility() == View.VISIBLE) {
                setAroudnGone();
                return false;
            } else {
                boolean isFinished = (boolean) SPUtils.get("EXITMAP", false);
                if (isFinished) {
                    finish();
                } else {
                    DialogUtil.showThreeLine(this, new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            getAlertDialog().dismiss();
                        }
                    }, new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            SPUtils.put("EXITMAP", true);
                            finish();
                            getAlertDialog().dismiss();
                        }
                    });
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
