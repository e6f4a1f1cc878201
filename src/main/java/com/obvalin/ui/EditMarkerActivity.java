/*
 * Screen for creating a new map marker or editing an existing one. It loads the marker, or the
 * current layer, from the local store and fills a title box and an attribute list, and the
 * embedded Baidu map's centre gives the marker position. Server work goes through the
 * EditMarkerPress presenter, which receives this activity as its view; the overridden view methods
 * below (setMarkerId, uploadImage, setImageSuccess, updateImage, createSuccess,
 * createMarkerLayerSuccess) take its results. Saving runs from the save button through upLoad to a
 * create or update call. Images and icons picked in child screens come back through
 * onActivityResult, with the data passed through the shared Session.
 */
package com.obvalin.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.EnumsAttrsAdapter;
import com.obvalin.adapter.MarkerEditAttrAdapter;
import com.obvalin.bean.Attr;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Icon;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;
import com.obvalin.common.StatciClass;
import com.obvalin.common.URLS;
import com.obvalin.listener.CusClickListener;
import com.obvalin.listener.MyOrientationListener;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.IconService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.EditMarkerPress;
import com.obvalin.uiview.EditMarkerView;
import com.obvalin.uiview.EditView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.NetWorkUtil;
import com.obvalin.util.RealmUtil.RealmString;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.TostUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Implements the map status listener so that the end of every pan or zoom can refresh the saved
 * position.
 */
public class EditMarkerActivity extends BaseActivity implements EditMarkerView, EditView, View.OnClickListener, BaiduMap.OnMapStatusChangeListener {

    private ImageView iv_back;
    private TextView tv_sure, tv_title;
    private EditText tv_marker_title;
    private ImageView iv_help;
    private ImageView iv_pic;
    private TextView tv_img_count;
    private CheckBox cb_control;
    private ImageView img_loc;
    private Button btn_delete;
    public EditMarkerPress editMarkerPress;
    Intent intent;
    /**
     * Default system-icon settings for a new marker that keeps the standard look; getIconStyle and
     * the style screen's result overwrite them, and edit mode sets style and colour to null before
     * any choice is made.
     */
    private String normalStyle = "null";
    private String normalColor = "#f86767";
    private String normalSize = "s";
    private boolean normalBubble = true;
    /**
     * Custom icon picked by the user; its id goes into every create and update request, and it is
     * reset to an empty id when a system icon is chosen instead.
     */
    private Image imageIcon = new Image();
    /**
     * Set once in initData from the presence of the marker id extra; it decides whether saving
     * updates or creates, and whether the number, date and enum title boxes start cleared.
     */
    private boolean isEdit = false;
    private String markerId = "";
    private String layerId = "";
    private String mid = "";
    /**
     * Layer field definitions keyed by plain field id in new mode, by markerId + "_" + field id in
     * edit mode, or by the fixed TITLE_ID and DESCRIPTION_ID keys when the layer has no fields;
     * setEditTitle and getLayerAtrType read it.
     */
    private ArrayMap amapLayerAtr = new ArrayMap();
    /**
     * titleAttr is the attribute shown in the title box; contAttrs holds every other attribute and
     * is the list given to the attribute adapter, so both save paths read values from it.
     */
    private Attr titleAttr = new Attr();
    private RealmList<Attr> contAttrs = new RealmList();
    /**
     * Images reported as uploaded through setImageSuccess; cleared at the start of each
     * uploadImage run.
     */
    private ArrayList<Image> imagesSuccess = new ArrayList<Image>();
    private ImageShow imageShow = new ImageShow();
    /**
     * Ids of the marker's already uploaded images when editing began; uploadImage compares them
     * with imageShow and puts those the user removed into unbindImageId.
     */
    private ArrayList<String> iamgeOldId = new ArrayList<String>();
    private ArrayList<String> unbindImageId = new ArrayList<String>();
    private BaiduMap baidumap;
    MapView bmapView;
    private MyOrientationListener myOrientationListener;
    /**
     * Stays 0 unless the MAP_LEVEL extra is present; it is passed to MapUtil.setZoom at the end of
     * initData.
     */
    private float mapZoom;
    private ILayerService iLayerService;
    private IMapService iMapService;
    /**
     * Marker position. It starts from the stored marker or from the MARKER_LAT and MARKER_LNG
     * extras (0 when absent), and setCenterData overwrites it later.
     */
    private double lat;
    private double lng;
    private RecyclerView rc_attr;
    private MarkerEditAttrAdapter markerEditAttrAdapter;
    /**
     * Latest device heading in whole degrees from the orientation listener; 0 means there is
     * nothing to apply, see changeOrientation.
     */
    private int mXDirection = 0;
    /**
     * True until the first location fix recentres the map; stopLocate sets it back so the next
     * start recentres again.
     */
    boolean isLocate = true;
    private String marker_addr_title = "", marker_addr_info = "", marker_addr_city = "";
    private String layerTitle = "";
    private String viewer_template = "";
    private BottomSheetBehavior behavior;
    private LinearLayout lin_bottom;
    private RelativeLayout rl_chooses_tyle, rl_help;
    CheckBox iv_dingwei;
    ImageView iv_guid;
    /**
     * True when the layer's render style lets a marker choose its own icon; it controls the
     * style-chooser row and is passed to the create calls.
     */
    private boolean updateIcon = true;
    private LocationClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because initData and every click handler call into it.
        editMarkerPress = new EditMarkerPress(this);
        setContentView(R.layout.activity_edit_marker);
        // initView must run before initData, which writes into the views, the adapter and the map
        // that initView sets up.
        initView();

        // Any exception in initData is printed and the screen is closed, for example when the
        // marker or its layer is not in the local store. Everything after the failing step would
        // be skipped, including zoom, centring, title input setup and the orientation listener, so
        // the screen is not left half initialised.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        bmapView = (MapView) findViewById(R.id.bmapView);
        baidumap = bmapView.getMap();
        iv_help = (ImageView) findViewById(R.id.iv_help);
        tv_marker_title = (EditText) findViewById(R.id.tv_marker_title);
        img_loc = (ImageView) findViewById(R.id.iv_loc);
        tv_img_count = (TextView) findViewById(R.id.tv_img_count);
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        iv_dingwei = (CheckBox) findViewById(R.id.iv_dingwei);
        rl_chooses_tyle = (RelativeLayout) findViewById(R.id.rl_chooses_tyle);
        cb_control = (CheckBox) findViewById(R.id.cb_control);
        rl_help = (RelativeLayout) findViewById(R.id.rl_help);
        iv_guid = (ImageView) findViewById(R.id.iv_guid);
        rc_attr = findViewById(R.id.rc_attr);
        // The attribute list uses this adapter, which initData later fills with contAttrs through
        // upData.
        rc_attr.setLayoutManager(new LinearLayoutManager(this));
        markerEditAttrAdapter = new MarkerEditAttrAdapter(this);
        rc_attr.setAdapter(markerEditAttrAdapter);
        lin_bottom = findViewById(R.id.lin_bottom);
        // The bottom sheet holding the form starts expanded.
        behavior = BottomSheetBehavior.from(lin_bottom);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        tv_sure.setText(getResources().getString(R.string.save));
        MapUtil.initMapview(bmapView);
        MapUtil.setMapType(mid, bmapView);
        MapUtil.setUnUsing(bmapView, false);
        baidumap.setOnMapStatusChangeListener(this);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_help.setOnClickListener(this);
        iv_dingwei.setOnClickListener(this);
        iv_pic.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        cb_control.setOnClickListener(this);
        rl_chooses_tyle.setOnClickListener(this);
        // In state 3 the help row is hidden and the guide arrow is set to 0 degrees. In state 4
        // the arrow turns 180 degrees and the help row shows. Other states change nothing.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == 3) {
                    rl_help.setVisibility(View.GONE);
                    iv_guid.setRotation(0);
                }
                if (newState == 4) {
                    iv_guid.setRotation(180);
                    rl_help.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    public void initData() {
        iMapService = MapService.getInstance();
        iLayerService = LayerService.getInstance();
        intent = getIntent();
        mid = intent.getStringExtra("mid");

        //判断是否是编辑还是新建
        if (intent.hasExtra("MAP_LEVEL")) {
            mapZoom = intent.getExtras().getFloat("MAP_LEVEL");
        }
        if (intent.hasExtra("TEMPLATE")) {
            viewer_template = intent.getStringExtra("TEMPLATE");
        }
        // Edit mode is chosen only when the caller stores the marker id under this exact key,
        // trailing space included.
        if (intent.hasExtra("DMARKER_ID ")) {
            markerId = intent.getStringExtra("DMARKER_ID ");
            isEdit = true;//是编辑状态
            tv_title.setText(getString(R.string.biaozhu_edit));
            btn_delete.setVisibility(View.VISIBLE);
            if (viewer_template != null) {//如果是中医体统
                if (viewer_template.equals("zhongyitietong")) {
                    markerEditAttrAdapter.setTemplate(viewer_template);
                }
            }
            // With style and colour nulled, an update carries no system icon choice unless the
            // style screen sets them again through onActivityResult.
            normalStyle = null;
            normalColor = null;

            // Reads the marker and then its layer from the local store. If either is absent, the
            // next calls throw, and onCreate catches this by closing the screen.
            final DMarker dMarker = getByKeySingle("id", markerId, DMarker.class);

            final Layer layer = getByKeySingle("id", dMarker.getMarker_layer_id(), Layer.class);
            layerId = dMarker.getMarker_layer_id();
            lat = dMarker.getLat();
            lng = dMarker.getLng();

            // Render styles 0, 1 and 5 let an existing marker change its icon, so the style row is
            // shown; any other style hides it.
            if (layer.getRender_style() == 0 || layer.getRender_style() == 1 || layer.getRender_style() == 5) {
                updateIcon = true;
                rl_chooses_tyle.setVisibility(View.VISIBLE);
            } else {
                updateIcon = false;
                rl_chooses_tyle.setVisibility(View.GONE);
            }
            // Every stored image is added to imageShow for display, but only images without a
            // local file URL are remembered as already uploaded, so only those take part in the
            // unbind check in uploadImage.
            for (int i = 0; i < dMarker.getImgs().size(); i++) {
                Image image = dMarker.getImgs().get(i);
                imageShow.getImgs().add(image);
                if (!image.getUrl().startsWith("file:///")) {//只增加不是本地的
                    iamgeOldId.add(image.getId());
                }
            }
            // Keys combine marker id and field id. setEditTitle later looks up the title
            // attribute's own id in this map, so attribute ids must take the same form or that
            // lookup finds no definition and initData fails.
            for (Attrfield attrfield : layer.getAttr_fields()) {
                amapLayerAtr.put(markerId + "_" + attrfield.getId(), attrfield);
            }
            // The attribute whose key equals the layer's uniform title fills titleAttr; each other
            // one is copied into a new Attr in contAttrs, so edits to the copies leave the stored
            // marker's attribute objects unchanged.
            for (Attr attr : dMarker.getMarker_attrs()) {
                if (attr.getKey().equals(layer.getUniform_title())) {
                    titleAttr.setId(attr.getId());
                    titleAttr.setKey(attr.getKey());
                    titleAttr.setValue(attr.getValue());
                } else {
                    Attr attribute = new Attr();
                    attribute.setId(attr.getId());
                    attribute.setKey(attr.getKey());
                    attribute.setValue(attr.getValue());
                    contAttrs.add(attribute);
                }
            }
            markerEditAttrAdapter.upData(contAttrs);
            // A missing title value shows as empty text; the cursor moves to the end and the
            // attribute key becomes the hint.
            tv_marker_title.setText(titleAttr.getValue() != null ? titleAttr.getValue() : "");
            tv_marker_title.setSelection(tv_marker_title.getText().toString().length());
            tv_marker_title.setHint(titleAttr.getKey());
            // Any cooperation entry whose id matches the signed-in user's ID hides the delete
            // button.
            for (Peration peration : dMarker.getCooperation()) {//判读删除后是否显示删除按钮
                if (peration.getId().equals(UserUtil.getUser(this).getID())) {
                    btn_delete.setVisibility(View.GONE);
                }
            }
            // The marker's embedded icon is used first. Otherwise its icon id is looked up in
            // IconService's map, and when both are missing no icon image is loaded.
            Icon icon;
            if (dMarker.getIcon() != null) {
                icon = dMarker.getIcon();
            } else {
                icon = (Icon) IconService.getInsatnce().getArrayMap().get(dMarker.getIcon_id());
            }

            // SVG URLs need the separate SVG loader; any other URL goes through the normal loader.
            if (icon != null && icon.getUrl().endsWith(".svg")) {
                LoadImage.loadSvg(this, icon.getUrl(), img_loc);
            } else if (icon != null) {
                LoadImage.load(this, icon.getUrl(), img_loc);
            }
            showImage(imageShow);
        } else {
            isEdit = false;//是新增状态
            tv_title.setText(getString(R.string.biaozhu_add));
            btn_delete.setVisibility(View.GONE);
            iv_dingwei.setVisibility(View.GONE);//非编辑状态隐藏定位
            // A missing current layer leaves hasLayer false. Saving then asks the presenter to
            // create a layer first and continues in createMarkerLayerSuccess.
            final Layer layer = getByKeySingle("id", iLayerService.getCurrentLayerId(), Layer.class);
            layerId = iLayerService.getCurrentLayerId();
            if (layer == null) {
                hasLayer = false;
            }

            // New markers get their own icon only for render styles 0 and 1, and getIconStyle
            // restores the last stored icon choice. Any other style, or no layer at all, shows the
            // default icon and hides the style row.
            if (layer != null && (layer.getRender_style() == 0 || layer.getRender_style() == 1)) {//普通样式
                updateIcon = true;
                getIconStyle();
                layerTitle = layer.getTitle();
            } else {//拟合样式
                updateIcon = false;
                LoadImage.load(this, "/uploads/icons/default/f86767-l-null.png", img_loc);
                rl_chooses_tyle.setVisibility(View.GONE);
            }
            // Position and the optional address extras come from the caller; absent coordinates
            // default to 0.
            lat = intent.getDoubleExtra("MARKER_LAT", 0);
            lng = intent.getDoubleExtra("MARKER_LNG", 0);
            if (intent.hasExtra("MARKER_ADDR_TITLE")) {
                marker_addr_title = intent.getExtras().getString("MARKER_ADDR_TITLE");
            }
            if (intent.hasExtra("MARKER_ADDR_INFO")) {
                marker_addr_info = intent.getExtras().getString("MARKER_ADDR_INFO");
            }
            if (intent.hasExtra("MARKER_ADDR_CITY")) {
                marker_addr_city = intent.getExtras().getString("MARKER_ADDR_CITY");
            }
            // A layer with fields drives the form. Every field is registered in amapLayerAtr under
            // its plain id, the field matching the uniform title becomes the title attribute with
            // an empty value, and the rest become attributes.
            if (layer != null && layer.getAttr_fields().size() != 0) {
                for (Attrfield attrfield : layer.getAttr_fields()) {
                    amapLayerAtr.put(attrfield.getId(), attrfield);
                }
                for (int i = 0; i < layer.getAttr_fields().size(); i++) {
                    Attrfield attrfield = layer.getAttr_fields().get(i);
                    if (attrfield.getField().equals(layer.getUniform_title())) {
                        titleAttr.setId(attrfield.getId());
                        titleAttr.setKey(attrfield.getField());
                        titleAttr.setValue("");
                    } else {
                        Attr attribute = new Attr();
                        attribute.setId(attrfield.getId());
                        attribute.setKey(attrfield.getField());
                        // Prefilled values: the address field gets the caller's address info, the
                        // field named 拓展状态 starts as 拓展中, and every other field starts empty.
                        if (attrfield.getField().equals(getString(R.string.address))) {
                            attribute.setValue(marker_addr_info);
                        } else if (attrfield.getField().equals("拓展状态")) {
                            attribute.setValue("拓展中");
                        } else {
                            attribute.setValue("");
                        }

                        contAttrs.add(attribute);
                    }
                }
            } else {
                // With no layer, or a layer without fields, a fixed title and description pair is
                // used. Matching string-type definitions are registered so that setEditTitle finds
                // one for TITLE_ID.
                titleAttr.setId("TITLE_ID");
                titleAttr.setKey(getString(R.string.title));
                titleAttr.setValue("");
                Attr attribute = new Attr();
                attribute.setId("DESCRIPTION_ID");
                attribute.setKey(getString(R.string.describ));
                attribute.setValue(marker_addr_info);
                contAttrs.add(attribute);

                Attrfield titleField = new Attrfield();
                titleField.setId("TITLE_ID");
                titleField.setField_type("string");
                amapLayerAtr.put("TITLE_ID", titleField);
                Attrfield descriptionField = new Attrfield();
                descriptionField.setId("DESCRIPTION_ID");
                descriptionField.setField_type("string");
                amapLayerAtr.put("DESCRIPTION_ID", descriptionField);
            }

            markerEditAttrAdapter.upData(contAttrs);
            // The caller's address title, when present, becomes the starting title text; otherwise
            // the box stays empty and shows the title key as its hint.
            if (!CheckUtil.isEmpty(marker_addr_title))
                tv_marker_title.setText(marker_addr_title);
            tv_marker_title.setSelection(tv_marker_title.getText().toString().length());
            tv_marker_title.setHint(titleAttr.getKey());
        }
        // In the YLSGT context the delete button is hidden in both modes.
        if (StatciClass.currentActivity.equals("YLSGT")) {
            btn_delete.setVisibility(View.GONE);
        }
        // Zoom, centre, title input setup and the orientation listener run last, after lat, lng,
        // mapZoom and titleAttr hold their final values.
        MapUtil.setZoom(baidumap, mapZoom);
        MapUtil.setCenter(baidumap, lat, lng);
        setEditTitle();
        initOritationListener();
    }

    /**
     * Adapts the title box to the title field's type in amapLayerAtr. A string leaves it as it is.
     * A number changes the input type. Date and enum make the box non-focusable and open a picker
     * on tap. Any other type is left alone. In new mode the non-string types clear the box, so a
     * prefilled address title does not stay in a typed field.
     */
    public void setEditTitle() {
        if (!((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type().equals("string")) {
            if (((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type().equals("number")) {
                if (!isEdit) {
                    tv_marker_title.setText("");
                }
                // Only this branch changes the input type; in edit mode the stored number stays in
                // the box.
                tv_marker_title.setInputType(8194);
            } else if (((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type().equals("date")) {
                if (!isEdit) {
                    tv_marker_title.setText("");
                }
                // Typing is disabled; only the pickers below fill the box.
                tv_marker_title.setFocusable(false);
                tv_marker_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar now = Calendar.getInstance();
                        // The picker opens on today's date. The chosen date is written into
                        // dataString first, and then a 24-hour time picker with seconds appends
                        // the time.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                        // monthOfYear is zero-based, hence the +1, and each part
                                        // is zero-padded to two digits, so month index 0 and day 5
                                        // give "-01-05".
                                        dataString = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                                        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                                // The time is appended and the title set only once
                                                // the time picker returns; for example hour 9,
                                                // minute 5 and second 0 add " 09:05:00".
                                                dataString = dataString + " " + String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
                                                tv_marker_title.setText(dataString);
                                            }
                                        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                                        tpd.enableSeconds(true);
                                        tpd.show(getFragmentManager(), "Datepickerdialog");
                                    }
                                },
                                now.get(Calendar.YEAR),
                                now.get(Calendar.MONTH),
                                now.get(Calendar.DAY_OF_MONTH)
                        );
                        dpd.show(getFragmentManager(), "Datepickerdialog");
                    }
                });
            } else if (((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type().equals("enum")) {
                if (!isEdit) {
                    tv_marker_title.setText("");
                }
                tv_marker_title.setFocusable(false);
                tv_marker_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field definition is read again on every tap.
                        Attrfield attrfield = ((Attrfield) amapLayerAtr.get(titleAttr.getId()));
                        final AlertDialog dlg = new AlertDialog.Builder(EditMarkerActivity.this).create();
                        dlg.show();
                        Window window = dlg.getWindow();
                        // The window is sized and given its layout after show(): the width is 230
                        // dp converted to pixels and the height wraps its content.
                        window.setLayout(DensityUtil.dip2px(EditMarkerActivity.this, 230), ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setContentView(R.layout.item_attrenum);
                        RecyclerView rv_enui = (RecyclerView) window.findViewById(R.id.rc_attr);
                        EnumsAttrsAdapter enumsAttrAdapter = new EnumsAttrsAdapter();
                        enumsAttrAdapter.setNewInstance(attrfield.getEnum_items());
                        rv_enui.setLayoutManager(new LinearLayoutManager(EditMarkerActivity.this));
                        rv_enui.setAdapter(enumsAttrAdapter);

                        enumsAttrAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // The tapped enum item's string becomes the title text and the
                                // dialog closes.
                                tv_marker_title.setText(((RealmString) attrfield.getEnum_items().get(position)).getString());
                                dlg.dismiss();
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // A blank title stops saving before anything is sent.
                if (TextUtils.isEmpty(tv_marker_title.getText())) {
                    DialogUtil.showAlertConfirm(this, "标题不能为空");
                    return;
                }
                // isFile is set when any image still has a local file URL and so would have to be
                // uploaded.
                boolean isFile = false;
                if (imageShow != null) {
                    if (imageShow.getImgs().size() != 0) {
                        for (int i = 0; i < imageShow.getImgs().size(); i++) {
                            if (imageShow.getImgs().get(i).getUrl().startsWith("file:///")) {
                                isFile = true;
                            }
                        }
                    }
                }

                // The mobile-network warning appears only when the stored flag is still true (true
                // when never stored), the connection is not Wi-Fi and a local image exists. The
                // flag is set false right after the dialog is shown, so it appears at most once
                // while that value stays stored.
                Boolean isuploadFirstTime = (Boolean) SPUtils.get("SHOW_MOBILENET_UPLOADFIRSTTIME", true);
                NetWorkUtil.NetType netType = NetWorkUtil.getConnectedType(this);
                if (isuploadFirstTime && netType != NetWorkUtil.NetType.Wifi && isFile) {
                    DialogUtil.showbtnAlertConfirmt(this, getString(R.string.mobile_net_upimage), getString(R.string.ikonw), getString(R.string.goset), new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons ignore rapid repeat taps and both end in upLoad; the
                            // second opens the settings screen first.
                            if (Util.isFastClick()) {
                                return;
                            }
                            upLoad();
                            getAlertDialog().dismiss();
                        }
                    }, new CusClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Util.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(EditMarkerActivity.this, SettingActivity.class);
                            startActivity(intent);
                            getAlertDialog().dismiss();
                            upLoad();
                        }
                    });
                    SPUtils.put("SHOW_MOBILENET_UPLOADFIRSTTIME", false);
                } else {
                    upLoad();
                }
                break;
            case R.id.iv_help:
                Intent intent = new Intent();
                intent.setClass(this, WebviewActivity.class);
                intent.putExtra("URL", "https://maps.example/help/m-editmark.html");
                startActivity(intent);
                break;
            case R.id.iv_dingwei:
                // Location starts only after coarse and fine location permissions are granted; a
                // denial does nothing.
                PermissionManager.newPermissionExplain("iv_dingwei", this, "需要定位权限，允许后可获取当前位置信息！", new PermissionManager.OnPermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                        locate();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.iv_pic:
                showPicture();
                break;
            case R.id.rl_chooses_tyle://icon
                Intent intent2 = new Intent();
                intent2.setClass(this, StyleMarkerActivity.class);
                // The current map centre is passed to the style screen; its answer returns through
                // onActivityResult with result code 200.
                intent2.putExtra("LATLNG", baidumap.getMapStatus().target);
                startActivityForResult(intent2, 200);
                break;
            case R.id.btn_delete:
                DialogUtil.showbtnAlertConfirm(this, getString(R.string.del_confirm), new CusClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the user confirms, the presenter deletes by map id and marker id.
                        editMarkerPress.deleteMarker(mid, markerId);
                    }
                });
                break;
            case R.id.cb_control:
                // The map starts with setUnUsing(false) from initView, and in new mode the locate
                // button starts hidden; this checkbox is the only place that switches both on and
                // off afterwards.
                if (cb_control.isChecked()) {
                    MapUtil.setUnUsing(bmapView, true);
                    iv_dingwei.setVisibility(View.VISIBLE);
                } else {
                    MapUtil.setUnUsing(bmapView, false);
                    iv_dingwei.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Sends the form. In edit mode it builds one id/key/value map per attribute, with the title
     * first using the live text box value, and calls the presenter's update. In new mode it
     * creates the marker, or first a layer when none exists.
     */
    public void upLoad() {
        // Asks the presenter to take the current map centre before lat and lng are sent; this is
        // the same call made when a map move finishes.
        editMarkerPress.setCenterData(baidumap);
        if (isEdit) {//更新
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> hashMap = new HashMap<>();
            if (null != titleAttr) {
                hashMap.put("id", titleAttr.getId());
                hashMap.put("key", titleAttr.getKey());
                hashMap.put("value", tv_marker_title.getText().toString());
                arrayList.add(hashMap);
            }
            if (null != contAttrs) {
                for (Attr attr : contAttrs) {
                    HashMap hashMap2 = new HashMap<>();
                    hashMap2.put("id", attr.getId());
                    hashMap2.put("key", attr.getKey());
                    hashMap2.put("value", attr.getValue());
                    // In the YLSGT context six named attributes are required. The first one found
                    // with an empty-string value shows a toast naming it and abandons the save, so
                    // nothing is sent. For example, an attribute 电话 with value "" stops the
                    // update.
                    if (StatciClass.currentActivity.equals("YLSGT")) {
                        if (attr.getKey().equals("客户名称") && "".equals(attr.getValue())) {
                            TostUtils.showShort(EditMarkerActivity.this, "缺少客户名称");
                            return;
                        }
                        if (attr.getKey().equals("简称") && "".equals(attr.getValue())) {
                            TostUtils.showShort(EditMarkerActivity.this, "缺少简称");
                            return;
                        }
                        if (attr.getKey().equals("联系地址") && "".equals(attr.getValue())) {
                            TostUtils.showShort(EditMarkerActivity.this, "缺少联系地址");
                            return;
                        }
                        if (attr.getKey().equals("客户所属行业") && "".equals(attr.getValue())) {
                            TostUtils.showShort(EditMarkerActivity.this, "缺少客户所属行业");
                            return;
                        }
                        if (attr.getKey().equals("客户类型") && "".equals(attr.getValue())) {
                            TostUtils.showShort(EditMarkerActivity.this, "缺少客户类型");
                            return;
                        }
                        if (attr.getKey().equals("电话") && "".equals(attr.getValue())) {
                            TostUtils.showShort(EditMarkerActivity.this, "缺少电话");
                            return;
                        }
                    }
                    arrayList.add(hashMap2);
                }
            }

            // YLSGT markers go through a separate presenter update that takes the same arguments.
            if (StatciClass.currentActivity.equals("YLSGT")) {
                editMarkerPress.updataYlsgtMarker(mid, imageIcon.getId(), normalColor, normalSize, normalStyle, normalBubble, markerId, layerId, lat, lng, arrayList);
            } else {
                editMarkerPress.updataMarker(mid, imageIcon.getId(), normalColor, normalSize, normalStyle, normalBubble, markerId, layerId, lat, lng, arrayList);
            }
        } else {//新建
            if (hasLayer) {
                createMarker();
            } else {
                editMarkerPress.createMarkerLayer(mid);
            }
        }
    }

    /**
     * Scratch text for the title date picker: the date picker writes the date and the time picker
     * appends to it.
     */
    String dataString = "";
    /**
     * Set false in initData when no current layer exists; it decides whether upLoad creates a
     * layer before the marker.
     */
    boolean hasLayer = true;

    /**
     * Builds the create request as a map from attribute key to value, not from id. Two attributes
     * with the same key keep only the later value, and an attribute keyed like the title replaces
     * the title text. It runs the same YLSGT required-field checks as the update path and returns
     * without a request on the first empty one.
     */
    public void createMarker() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(titleAttr.getKey(), tv_marker_title.getText().toString());
        for (Attr attr : contAttrs) {
            hashMap.put(attr.getKey(), attr.getValue());
            if (StatciClass.currentActivity.equals("YLSGT")) {
                if (attr.getKey().equals("客户名称") && attr.getValue().equals("")) {
                    TostUtils.showShort(EditMarkerActivity.this, "缺少客户名称");
                    return;
                }
                if (attr.getKey().equals("简称") && attr.getValue().equals("")) {
                    TostUtils.showShort(EditMarkerActivity.this, "缺少简称");
                    return;
                }
                if (attr.getKey().equals("联系地址") && attr.getValue().equals("")) {
                    TostUtils.showShort(EditMarkerActivity.this, "缺少联系地址");
                    return;
                }
                if (attr.getKey().equals("客户所属行业") && attr.getValue().equals("")) {
                    TostUtils.showShort(EditMarkerActivity.this, "缺少客户所属行业");
                    return;
                }
                if (attr.getKey().equals("客户类型") && attr.getValue().equals("")) {
                    TostUtils.showShort(EditMarkerActivity.this, "缺少客户类型");
                    return;
                }
                if (attr.getKey().equals("电话") && attr.getValue().equals("")) {
                    TostUtils.showShort(EditMarkerActivity.this, "缺少电话");
                    return;
                }
            }
        }

        if (StatciClass.currentActivity.equals("YLSGT")) {
            editMarkerPress.createYlsgtMarker(mid, imageIcon.getId(), normalColor, normalSize, normalStyle, normalBubble, layerId, lat, lng, hashMap, updateIcon);
        } else {
            editMarkerPress.createMarker(mid, imageIcon.getId(), normalColor, normalSize, normalStyle, normalBubble, layerId, lat, lng, hashMap, updateIcon);
        }
    }

    /**
     * Presenter callback after a missing layer has been created: the new id replaces layerId and
     * the deferred createMarker runs.
     */
    @Override
    public void createMarkerLayerSuccess(String layerId) {
        this.layerId = layerId;
        createMarker();
    }

    /**
     * The image list goes to ImageAddActivity through the shared Session under IMAGEARRY, because
     * the intent extra carries only that tag. The edited set returns in onActivityResult with
     * result code 100.
     */
    public void showPicture() {
        Intent intent = new Intent();
        if (this.isEdit) {
            intent.putExtra("IMAGEARRY", "IMAGEARRY");
            Session.getSession().put("IMAGEARRY", imageShow.getImgs());
        } else {
            intent.putExtra("IMAGEARRY", "IMAGEARRY");
            Session.getSession().put("IMAGEARRY", imageShow.getImgs());
        }
        intent.setClass(this, ImageAddActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Only wires the heading callback; the sensor listener is started in locate and stopped in
     * stopLocate.
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Headings are truncated to whole degrees, so 359.7 becomes 359.
                mXDirection = (int) x;
            }
        });

    }

    /**
     * Runs after permission is granted. When the locate checkbox is checked, it starts the heading
     * sensor and a location client from IMapService; otherwise it stops both. Only GPS, cache,
     * offline and network fixes are handled, and any other result is ignored.
     */
    public void locate() {
        if (iv_dingwei.isChecked()) {
            myOrientationListener.start();
            locationClient = iMapService.initLocation(this, baidumap, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) {
                        return;
                    }
                    if (location.getLocType() == BDLocation.TypeGpsLocation
                            || location.getLocType() == BDLocation.TypeCacheLocation
                            || location.getLocType() == BDLocation.TypeOffLineLocation
                            || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                        try {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // The first usable fix moves the map to that point at zoom 18 and sets
                            // the my-location marker with a fixed direction of 100. Clearing
                            // isLocate keeps later fixes from moving the map, while
                            // changeOrientation still updates the marker.
                            if (isLocate) {//初始化获取到地址
                                bmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18));
                                MyLocationConfiguration config = new MyLocationConfiguration(
                                        MyLocationConfiguration.LocationMode.NORMAL, true, null);
                                bmapView.getMap().setMyLocationConfigeration(config);
                                MyLocationData data = new MyLocationData.Builder()
                                        .accuracy(location.getRadius())
                                        .direction(100).latitude(location.getLatitude())
                                        .longitude(location.getLongitude()).build();
                                bmapView.getMap().setMyLocationData(data);
                                isLocate = false;
                            }
                            changeOrientation(location);
                        } catch (Exception e) {
                            // Any failure while applying a fix stops location, tells the user, and
                            // unchecks the box so that it matches the stopped state.
                            stopLocate();
                            TostUtils.showShort(EditMarkerActivity.this, "定位操作失败，请检查网络是否处于飞行模式或到室外空旷地点操作!");
                            iv_dingwei.setChecked(false);
                        }

                    }
                }
            });
        } else {
            stopLocate();
        }
    }

    /**
     * Stops the heading sensor and the location client and turns off the my-location layer, then
     * resets isLocate so the next start recentres. Exceptions are printed and swallowed rather
     * than passed to callers such as onPause and onDestroy.
     */
    final void stopLocate() {
        try {
            myOrientationListener.stop();
            iMapService.stopLocate(bmapView, locationClient);
            bmapView.getMap().setMyLocationEnabled(false);
            isLocate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the my-location marker with the latest heading. While mXDirection is 0, either
     * before any heading arrives or at exactly 0 degrees, the marker keeps the data set earlier.
     */
    public void changeOrientation(BDLocation l) {
        /**
         * 根据传感器更新当前定位
         */
        //设置方向和当前位置参数
        if (null != l && bmapView != null && mXDirection != 0) {
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(l.getRadius()).direction(mXDirection)
                    .latitude(l.getLatitude()).longitude(l.getLongitude())
                    .build();
            //设置新的方向和当前位置信息
            bmapView.getMap().setMyLocationData(data);
        }
    }

    /**
     * The first image is the cover and the count shows the total, so three images show the first
     * one and "3"; an empty set shows the add-picture placeholder and hides the count.
     */
    @Override
    public void showImage(ImageShow imageShow) {
        if (imageShow.getImgs().size() != 0) {
            LoadImage.load(this, imageShow.getImgs().get(0).getUrl(), iv_pic);
            tv_img_count.setText(imageShow.getImgs().size() + "");
            tv_img_count.setVisibility(View.VISIBLE);
        } else {
            iv_pic.setImageResource(R.drawable.icon_addpic_unfocused);
            tv_img_count.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live field definition map, not a copy, so changes made through it affect this
     * activity.
     */
    @Override
    public ArrayMap getLayerAtrType() {
        return amapLayerAtr;
    }

    /**
     * Dispatches on resultCode, not requestCode: 100 is the image screen's result and 200 the
     * style screen's, and any other code, such as a cancel, changes nothing. Data arrives through
     * the shared Session, which is cleared after reading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            final Session session = Session.getSession();
            if (data != null) {
                imageShow = (ImageShow) session.get("IMAGESHOW");
                session.cleanUpSession();
                // Only the first image is checked. Its removal runs inside a Realm write
                // transaction before the set is displayed.
                if (imageShow.getImgs().get(0).getId().equals("")) {//默认头图
                    realm.beginTransaction();
                    imageShow.getImgs().remove(0);
                    realm.commitTransaction();
                }
                showImage(imageShow);
            }

        } else if (resultCode == 200) {
            // For a system icon, the custom icon id is cleared so that requests rely on style,
            // colour, bubble and size, and the preview URL is built from colour, style and bubble.
            if ("CHOOSE_ICON_SYSTEM".equals(data.getAction())) {
                imageIcon.setId("");//默认没有使用自定义icon
                normalStyle = data.getStringExtra("CHOOSE_STYLE");
                normalColor = data.getStringExtra("CHOOSE_COLOR");
                normalBubble = data.getBooleanExtra("ICON_BUBBLE", false);
                normalSize = data.getStringExtra("CHOOSE_SIZE");
                String dpi = URLS.GET_ICON(normalColor, normalStyle, normalBubble);
                if (dpi.endsWith(".svg")) {
                    LoadImage.loadSvg(this, dpi, img_loc);
                } else {
                    LoadImage.load(this, dpi, img_loc);
                }
            } else if ("CHOOSE_MARKEREDIT_ICON".equals(data.getAction())) {
                // For a custom icon, the chosen Image comes from the Session and its URL is
                // previewed; the system style fields keep their values.
                final Session session = Session.getSession();
                imageIcon = (Image) session.get("IMAGE");
                session.cleanUpSession();
                LoadImage.load(this, imageIcon.getUrl(), img_loc);

            }

        }
    }

    @Override
    public void showDialog() {
        showCustomProgrssDialog(getString(R.string.waiting));
    }

    @Override
    public void hidDialog() {
        hideCustomProgressDialog();
    }

    /**
     * Stores a marker id handed in through the view interface; saveImageToRealm in uploadImage and
     * updateImage read markerId afterwards.
     */
    @Override
    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    /**
     * Runs after a marker is saved. With no current images and no previously uploaded ones, it
     * finishes at once. Otherwise it first collects removed image ids, then either stores the
     * images locally or starts uploading them from index 0.
     */
    @Override
    public void uploadImage(DMarker dMarker) {
        imagesSuccess.clear();
        if (imageShow.getImgs().size() != 0 || iamgeOldId.size() != 0) {
            //更新判断那些图片已经被解除
            for (int i = 0; i < iamgeOldId.size(); i++) {
                String id = iamgeOldId.get(i);
                boolean isUnbind = true;
                for (int k = 0; k < imageShow.getImgs().size(); k++) {
                    if (imageShow.getImgs().get(k).getId().equals(id)) {
                        isUnbind = false;
                    }
                }
                // An old id that matches no current image id is unbound; for example old ids a and
                // b with current images b and a local file leave a in unbindImageId.
                if (isUnbind) {
                    unbindImageId.add(id);
                }
            }
            NetWorkUtil.NetType netType = NetWorkUtil.getConnectedType(this);
            // When the stored SHOW_MOBILENET_UPLOADDIALOG flag is true (false when never stored)
            // and the connection is not Wi-Fi, the images are attached to the marker and saved
            // locally through saveRealm and saveImageToRealm instead of being uploaded, and the
            // screen closes.
            Boolean isuploadFirstTime = (Boolean) SPUtils.get("SHOW_MOBILENET_UPLOADDIALOG", false);
            if (netType != NetWorkUtil.NetType.Wifi && isuploadFirstTime) {
                dMarker.setImgs(imageShow.getImgs());
                saveRealm(dMarker);
                editMarkerPress.saveImageToRealm(markerId, layerId, mid, 0, tv_marker_title.getText().toString(), imageShow, unbindImageId);
                hidDialog();
                createSuccess();
            } else {
                editMarkerPress.uploadPicture(imageShow, 0);
            }
        } else {
            hidDialog();
            createSuccess();
        }
    }

    /**
     * Returns to the YLSGT screen or the base map. CLEAR_TOP with SINGLE_TOP reuses an existing
     * instance of that activity and removes those above it, and finish closes this screen either
     * way.
     */
    @Override
    public void createSuccess() {
        Intent intent = new Intent();
        if (StatciClass.currentActivity.equals("YLSGT")) {
            intent.setClass(this, YlsgtActivity.class);
        } else {
            intent.setClass(this, BaseMapActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 增加图片关联
     */
    @Override
    public void updateImage() {
        // Sends the images gathered by setImageSuccess together with the unbind list.
        editMarkerPress.bindLineImage(layerId, mid, markerId, imagesSuccess, unbindImageId);
    }

    /**
     * Called once per uploaded image; uploadImage empties the list at its start.
     */
    @Override
    public void setImageSuccess(Image image) {
        imagesSuccess.add(image);
    }

    /**
     * Overwrites the position that the next save sends.
     */
    @Override
    public void setCenterData(LatLng latLng) {
        lat = latLng.latitude;
        lng = latLng.longitude;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int res) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Each finished pan or zoom asks the presenter for the new centre, so the saved position
     * follows the map.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        editMarkerPress.setCenterData(baidumap);
    }

    /**
     * Restores the last icon choice stored under MARKER_ICON_STYLE, where an empty value means the
     * default icon. A value containing ",true" or ",false" is a system style "color,style,bubble"
     * with an optional fourth size part, so "ff0000,pin,true" gives colour ff0000, style pin,
     * bubble true and leaves size at "s". Any other value is read as "id,url" for a custom icon.
     */
    public void getIconStyle() {
        String data = (String) SPUtils.get("MARKER_ICON_STYLE", "");
        if (data.equals("")) {//初始化
            LoadImage.load(this, "/uploads/icons/default/f86767-l-null.png", img_loc);
        } else {
            if (data.contains(",true") || data.contains(",false")) {
                String[] iconImage = data.split(",");
                normalColor = iconImage[0];
                normalStyle = iconImage[1];
                normalBubble = Boolean.parseBoolean(iconImage[2]);
                // A value with only three parts throws on index 3; the exception is ignored and
                // the size keeps its previous value.
                try{
                    normalSize = iconImage[3];
                } catch (Exception e){

                }

                // A leading # is stripped, so "#f86767" becomes "f86767" before the URL is built.
                if (normalColor.startsWith("#")) {
                    normalColor = normalColor.substring(1);
                }
                String dpi = URLS.GET_ICON(normalColor, normalSize, normalStyle, normalBubble);
                if (dpi.endsWith(".svg")) {
                    LoadImage.loadSvg(this, dpi, img_loc);
                } else {
                    LoadImage.load(this, dpi, img_loc);
                }
            } else {
                String[] iconImage = data.split(",");
                String id = iconImage[0];
                // The custom icon id is set inside a Realm write transaction, and the second part
                // is loaded as the preview.
                realm.beginTransaction();
                imageIcon.setId(id);
                realm.commitTransaction();
                LoadImage.load(this, iconImage[1], img_loc);
            }
        }
    }

    /**
     * An active location session is stopped and its checkbox cleared so that location does not run
     * while paused; the map view's own pause is forwarded afterwards.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (iv_dingwei.isChecked()) {
            iv_dingwei.setChecked(false);
            stopLocate();
        }
        bmapView.onPause();
    }

    @Override
    protected void onResume() {
        // The Baidu map view must receive resume, pause and destroy together with the activity.
        super.onResume();
        bmapView.onResume();
    }

    /**
     * Destroys the map view, drops the presenter's subscriptions and stops a location client that
     * is still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
        editMarkerPress.onUnsubscribe();
        if (locationClient != null && locationClient.isStarted()) {
            stopLocate();
        }
    }

    /**
     * Part of the view interface; this screen does nothing with it.
     */
    @Override
    public void setEnumEdit(String data) {

    }


}
