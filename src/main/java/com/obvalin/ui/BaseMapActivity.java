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

public class BaseMapActivity extends BaseActivity implements BaseMapView, View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, ClusterClickListener {

    private Boolean isAddMap=true;
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executors = Executors.newSingleThreadExecutor();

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
    private CountDownTimer countDownTimer;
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
     * Cluster markers drawn on the map are collected here so they can be found again later.
     */
    private ArrayList<Marker> arrayMapMarkerCluster = new ArrayList<>();

    TextView tv_near, tv_poi;
    LinearLayout lin_around;
    private ILocationService locationService;
    MyOrientationListener myOrientationListener;

    private ImageShow imageShow;
    private ArrayList<Image> imagesSuccess = new ArrayList<>();
    private String detailLayerId = "";
    private String detailId = "";
    private int detailLayerType = 0;
    private String detailName = "";
    private CusRegion showCusRegion;
    private LinesEntity showLinesEntity;
    private DMarker showMarker = new DMarker();
    public int addType = 0;
    private String viewer_template = "";
    private BroadcastReceiver receiver;


    private ArrayList<SerachContFragmet> fragmets = new ArrayList<SerachContFragmet>();
    String phone_number = "";
    /**
     * -1 means no index has been selected yet.
     */
    int currentIndex = -1;
    ArrayMap mapSerach = new ArrayMap();
    DMarker serachAround = new DMarker();
    /**
     * Cluster items are grouped in lists keyed by a string.
     */
    ArrayMap<String, List<DMarker>> mClusterItems = new ArrayMap<>();
    private ClusterOverlay mClusterOverlay;
    boolean isLocate = true;
    boolean loaclUser = false;
    int mXDirection = 0;
    String perationId = "";
    ArrayMap arrayMapDong = new ArrayMap();
    ArrayMap arrayMapAnchorx = new ArrayMap();
    FilterItems filterItems;
    String showMarkerId = "";
    private LocationClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The presenter must exist before initData calls it. The layout must
        // be set before initView looks up views. initView must run before initData, because
        // initData uses baiduMap for the zoom/center and for the LineControl.
        super.onCreate(savedInstanceState);
        baseMapPres = new BaseMapPres(this);
        setContentView(R.layout.activity_base_map);
        initView();
        initData();
        init();
        initBroadCast();
    }

    public void initView() {
        bmapView = (MapView) findViewById(R.id.bmapView);
        // This map handle is shared by LineControl and every camera change, so it has to be taken
        // before initData runs.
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

        // This is applied after the MapView has been looked up and before any camera change made
        // in initData.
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
        // The locate control is a CheckBox, so it reports through onCheckedChanged rather than
        // onClick.
        iv_dingwei.setOnCheckedChangeListener(this);

        // start() only builds the countdown timer. The zoom buttons stay visible until something
        // calls start() on that timer.
        start();
    }

    public void initData() {
        Intent intent = getIntent();
        // The full map data is requested only when a mid is supplied. Without it, mid stays "" and
        // nothing is loaded here.
        if (intent.hasExtra("mid")) {
            mid = intent.getStringExtra("mid");
            // The opened mid is also kept in a static field, so it outlives this activity
            // instance.
            StatciClass.openMid = mid;
            // 0L is passed as the starting value of the request.
            baseMapPres.getAllData(this, mid, 0L);
        }
        if (intent.hasExtra("TEMPLATE")) {
            viewer_template = intent.getStringExtra("TEMPLATE");
        }
        // The field starts as true, but this branch always overwrites it. A missing ADD_MAP extra
        // means false, and true is only the fallback when the extra exists but getBooleanExtra
        // cannot read it as a boolean.
        if (intent.hasExtra("ADD_MAP")) {
            isAddMap = intent.getBooleanExtra("ADD_MAP", true);
        } else {
            isAddMap = false;
        }
        iLayerService = LayerService.getInstance();
        // The layer service is obtained through getInstance. The search flag set here therefore
        // belongs to that shared instance, not to this activity alone.
        iLayerService.setSerach(false);
        iUserService = new UserService(this);
        heatLayerControl =new HeatLayerControl(this);

        regionControl = new RegionControl();
        lineControl = new LineControl(this, baiduMap);
        iMapService = MapService.getInstance();
        iconservice = IconService.getInsatnce();
        // Map info already held by the map service takes priority. The level and center extras
        // from the intent are only read when the service has none.
        if (iMapService.getMapInfo() != null) {
            allInfoMapBean = iMapService.getMapInfo();
            float level = allInfoMapBean.getLevel();
            String[] center = allInfoMapBean.getCenter().split(",");
            // The center is stored as "longitude,latitude", so index 1 becomes the latitude and
            // index 0 the longitude. For example, "116.40,39.90" gives LatLng(39.90, 116.40). A
            // value without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part
            // throws NumberFormatException.
            MapUtil.setZoomCenter(baiduMap, level, new LatLng(Double.valueOf(center[1]), Double.valueOf(center[0])));
        } else if (intent.hasExtra("MAP_LEVEL") && intent.hasExtra("MAP_CENTER")) {
            // The level arrives as a string extra and is parsed here, so a malformed value throws
            // NumberFormatException.
            float level = Float.valueOf(intent.getStringExtra("MAP_LEVEL"));
            String[] center = intent.getStringExtra("MAP_CENTER").split(",");
            // This uses the same "longitude,latitude" order as the cached center: index 1 is the
            // latitude.
            MapUtil.setZoomCenter(baiduMap, level, new LatLng(Double.valueOf(center[1]), Double.valueOf(center[0])));

        }

        // Every fix is uploaded against the current mid, which is "" when the intent had none. A
        // null location is dropped without uploading.
        locationService = new LocationService(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The callback can deliver a null location, so it is checked before the
                // coordinates are read.
                if (bdLocation != null) {
                    double lat = bdLocation.getLatitude();    //获取纬度信息
                    double lon = bdLocation.getLongitude();
                    baseMapPres.uploadLocate(mid, lat, lon);
                }
            }
        });

    }

    public void start() {
        // The timer runs for 5000 ms in total with 1000 ms ticks. Only onFinish does any work: it
        // hides the zoom-in and zoom-out buttons. The timer is created here but not started.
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

}
