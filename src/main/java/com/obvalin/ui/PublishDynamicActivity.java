/*
 * Lets the user compose a post tied to a map marker, or edit an existing reply, using a per-map
 * template that decides which input fields, photos and location appear. onCreate binds the views,
 * then initData reads the intent extras and loads the map's templates from the local store. When
 * editing, it takes the Reply from Session, indexes the reply's content by field id and seeds the
 * shared image service with the reply's images. setCreateContent builds one label and one input
 * per template field, and tags each input with its field id. publish later finds those inputs by
 * tag, turns the filled-in values into JSON and hands it to the presenter as either an update or a
 * new post. The presenter reports back through the PublishDynamicView callbacks, and
 * onActivityResult handles camera and location-picker results.
 */
package com.obvalin.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.EnumsAttrsAdapter;
import com.obvalin.adapter.PublishActivePicAdapter;
import com.obvalin.adapter.ReplytemplatesAdapter;
import com.obvalin.bean.Content;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.Image;
import com.obvalin.bean.Reply;
import com.obvalin.bean.Replytemplate;
import com.obvalin.common.URLS;
import com.obvalin.cusui.RecyelerPopupWindow;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.cusui.SodukuGridView;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.uipresenter.PublishDynamicPress;
import com.obvalin.uiview.PublishDynamicView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Length;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter drives this screen through the PublishDynamicView callbacks (address, coordinates,
 * distance, templates, success), while View.OnClickListener handles the header and row clicks
 * registered in initView.
 */
public class PublishDynamicActivity extends BaseActivity implements PublishDynamicView, View.OnClickListener {

    TextView tv_templete_name;
    TextView tv_address_warn;
    TextView tv_details_address;
    TextView tv_iamge;
    SodukuGridView gv_dynamic;
    View v_image0;
    View v_image1;
    RelativeLayout rl_location;
    LinearLayout lin_content;
    ImageView iv_map;
    TextView place_trimmer;
    RelativeLayout rl_templete;
    ImageView iv_back;
    TextView tv_title;
    TextView tv_sure;

    /**
     * A new popup is built each time showChooseWay is granted storage permission, and
     * PicChooseWayListener dismisses it before acting on the chosen button.
     */
    private SelectPicPopupWindow menuWindow;
    ICameraService iCameraService;
    IImageService iImageService;
    private PublishActivePicAdapter picAdapter;

    /**
     * Set to the path returned by the camera service when a photo is taken. onActivityResult adds
     * it to the images on a RESULT_OK result when it is non-empty.
     */
    private String photoPath = "";
    /**
     * Maps field id to FieldsEntity for the current template. Insertion order is kept, so the form
     * rows and the published JSON follow the template's field order. setCreateContent clears and
     * refills it on every call.
     */
    private LinkedHashMap linkedHashMap = new LinkedHashMap();
    private String template_id = "";
    private String default_template_id = "";
    private String mapId;
    private RecyelerPopupWindow popupWindowTemplete;
    /**
     * Threshold that setLength compares the marker distance against. It is assigned only for a
     * template with geo when not editing; otherwise it keeps its last value, which starts at 0.
     */
    private long geo_tolerance;
    /**
     * True when the intent carries a REPLY extra. It blocks template switching, skips locating,
     * prefills the fields and routes publish to updateReply.
     */
    private boolean isEdit = false;
    /**
     * Content of the reply being edited, keyed by content id. setCreateContent looks these keys up
     * by template field id to prefill the inputs.
     */
    private ArrayMap<String, Content> bodeMap = new ArrayMap<>();
    private String replyId = "";
    private InputMethodManager manager;
    private ReplytemplatesAdapter replytemplatesAdapter;
    private RealmResults<Replytemplate> replytemplates;
    private String markerID;
    private Reply reply;
    /**
     * Coordinates as strings, set by setLatLng from the presenter or the location picker.
     * publishDynamic nulls them when the location row is hidden.
     */
    private String lat;
    private String lng;
    private PublishDynamicPress publishDynamicPress;
    /**
     * One buffer shared by every Date field: onDateSet writes the date part into it and onTimeSet
     * appends the time before the text is shown.
     */
    String dataString = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicstate);
        // initView must run first because initData and setCreateContent write into the bound
        // views.
        initView();
        initData();
        // Asks for coarse and fine location with an explanation. Both callbacks are empty, so a
        // denial does not block posting.
        PermissionManager.newPermissionExplain("PublishDynamicActivity", this, "需要定位权限，允许后可获取当前位置信息并附在动态信息中！", new PermissionManager.OnPermissionGrantCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    /**
     * Binds every view, sets the title and button text, and registers this activity as the click
     * handler for back, publish, location adjustment and the template row.
     */
    public void initView() {
        tv_templete_name = findViewById(R.id.tv_templete_name);
        tv_address_warn = findViewById(R.id.tv_address_warn);
        tv_details_address = findViewById(R.id.tv_details_address);
        tv_iamge = findViewById(R.id.tv_iamge);
        gv_dynamic = findViewById(R.id.gv_dynamic);
        v_image0 = findViewById(R.id.v_image0);
        v_image1 = findViewById(R.id.v_image1);
        rl_location = findViewById(R.id.rl_location);
        lin_content = findViewById(R.id.lin_content);
        iv_map = findViewById(R.id.iv_map);
        place_trimmer = findViewById(R.id.place_trimmer);
        rl_templete = findViewById(R.id.rl_templete);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        tv_title.setText("发动态");
        tv_sure.setText("发布");
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        place_trimmer.setOnClickListener(this);
        rl_templete.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("MARKER_ID")) {
            markerID = intent.getStringExtra("MARKER_ID");
        }
        if (intent.hasExtra("map_id")) {
            mapId = intent.getStringExtra("map_id");
        }
        if (intent.hasExtra("DEFAULT_TEMPLATE_ID")) {
            default_template_id = intent.getStringExtra("DEFAULT_TEMPLATE_ID");
        }
        // The presenter is built only after the extras are read, because it needs the marker id.
        publishDynamicPress = new PublishDynamicPress(this, markerID);
        iCameraService = CameraService.getInstance();
        iImageService = ImageService.getInstance();
        // Called before any image paths are added for this screen; onDestroy calls it again on the
        // shared singleton.
        iImageService.release();
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        replytemplatesAdapter = new ReplytemplatesAdapter(this);
        popupWindowTemplete = new RecyelerPopupWindow(this, replytemplatesAdapter);

        // The extra acts only as a flag. The Reply itself travels through Session, which is
        // cleared right after it is read.
        if (intent.hasExtra("REPLY")) {//判断是否是编辑
            isEdit = true;
            reply = (Reply) Session.getSession().get("REPLY");
            Session.getSession().cleanUpSession();
            replyId = reply.getId();
            for (Content content : reply.getContent()) {
                bodeMap.put(content.getId(), content);
            }
            // The edited reply's template replaces any DEFAULT_TEMPLATE_ID extra, so the form is
            // built for the fields the reply was saved with.
            default_template_id = reply.getTemplate_id();
            if (reply.getImgs() != null) {
                for (Image image : reply.getImgs()) {
                    iImageService.addPath("", image.getOriginal());
                }
            }
        } else {
            isEdit = false;
        }
        picAdapter = new PublishActivePicAdapter(this);
        // The grid shows the service's path list; every later addPath is followed by handing the
        // list to the adapter again.
        picAdapter.setGetImagePathList(iImageService.getImagePathList());
        gv_dynamic.setNumColumns(4);
        gv_dynamic.setAdapter(picAdapter);
        // Loads every template whose map_id matches and copies the rows into a RealmList for the
        // popup adapter.
        replytemplates = getByKeyAll("map_id", mapId, Replytemplate.class);
        RealmList<Replytemplate> replytemplates1 = new RealmList<>();
        replytemplates1.addAll(replytemplates.subList(0, replytemplates.size()));
        replytemplatesAdapter.setTeplyTemplate(replytemplates1);
        lin_content.setVisibility(View.VISIBLE);
        if (replytemplates == null || replytemplates.size() == 0) {
            return;
        }
        // A linear search picks the first template whose id equals default_template_id, selects it
        // in the popup and builds its form. If none matches, no fields are built and template_id
        // stays empty.
        for (int i = 0; i < replytemplates.size(); i++) {
            if (replytemplates.get(i).getId().equals(default_template_id)) {
                replytemplatesAdapter.setSelect(i);
                setCreateContent(replytemplates.get(i));
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Image state is released and the presenter is torn down and unsubscribed before the
        // activity itself is destroyed.
        iImageService.release();
        publishDynamicPress.destroy();
        publishDynamicPress.onUnsubscribe();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks that follow too quickly after a previous one, so a double tap cannot
        // publish twice.
        if (Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.place_trimmer://地点微调
                Intent intent = new Intent();
                intent.setClass(this, ChooseLoactionActivity.class);
                // The picker's reply is handled by the branch in onActivityResult that checks for
                // result code 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_templete://动态模版
                // While editing, the template stays fixed because the reply's content is keyed by
                // that template's field ids.
                if (isEdit) {
                    return;
                }
                popupWindowTemplete.showAsDropDown(tv_title);
                try {
                    // getCurrentFocus can be null when nothing has focus. The exception is
                    // swallowed so the popup still shows.
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    ;
                }
                break;
            case R.id.tv_sure://发布
                publish();
                break;
        }
    }

    /**
     * Rebuilds the whole form for a template: it resets the rows and field map, then applies the
     * template's image and location settings before adding one label, one input and one divider
     * per field.
     */
    public void setCreateContent(final Replytemplate replytemplate) {
        lin_content.removeAllViews();
        linkedHashMap.clear();
        if (replytemplate != null) {
            template_id = replytemplate.getId();
            tv_templete_name.setText(replytemplate.getName());
            // The photo grid, its label and both separator views are shown or hidden together,
            // following the template's has_img flag.
            if (replytemplate.isHas_img()) {
                gv_dynamic.setVisibility(View.VISIBLE);
                tv_iamge.setVisibility(View.VISIBLE);
                v_image0.setVisibility(View.VISIBLE);
                v_image1.setVisibility(View.VISIBLE);
            } else {
                gv_dynamic.setVisibility(View.GONE);
                tv_iamge.setVisibility(View.GONE);
                v_image0.setVisibility(View.GONE);
                v_image1.setVisibility(View.GONE);
            }
            // Locating starts only for a new post with a geo template; when editing, the location
            // row stays hidden.
            if (replytemplate.isHas_geo()&&!isEdit) {
                publishDynamicPress.locate(true);
                rl_location.setVisibility(View.VISIBLE);
                geo_tolerance = replytemplate.getGeo_tolerance();
            } else {
                rl_location.setVisibility(View.GONE);
            }
        }

        // Fills the ordered field map from the template's fields, keyed by field id.
        for (int i = 0; i < replytemplate.getFields().size(); i++) {
            linkedHashMap.put(replytemplate.getFields().get(i).getId(), replytemplate.getFields().get(i));
        }
        for (final Object ob : linkedHashMap.entrySet()) {
            TextView tv = new TextView(this);
            tv.setText((((Map.Entry) (ob)).getValue() instanceof FieldsEntity ? (FieldsEntity) ((Map.Entry) (ob)).getValue() : null).getField());
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.blackr));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DensityUtil.dip2px(this, 10), 0, 0);
            lin_content.addView(tv, lp);
            // An EditText is the default input for free text. Enum and Date fields replace it with
            // a clickable TextView that carries the same tag, so publish can find all three kinds
            // by field id.
            TextView valueView = new EditText(this);
            valueView.setTag(((Map.Entry) (ob)).getKey());
            valueView.setBackgroundResource(R.color.white);
            valueView.setTextColor(getResources().getColor(R.color.blacki));//设置内容文本颜色
            valueView.setTextSize(14);
            valueView.setPadding(DensityUtil.dip2px(this, 4), 0, DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 4));
            valueView.setSingleLine(false);
            valueView.setHint(getString(R.string.input_txt));
            // Numeric fields use the phone input type to get a digit keypad, and their hint
            // changes to the integer prompt.
            if ((((Map.Entry) (ob)).getValue() instanceof FieldsEntity ? (FieldsEntity) ((Map.Entry) (ob)).getValue() : null).getField_type().equals("Numeric")) {
                valueView.setInputType(InputType.TYPE_CLASS_PHONE);
                valueView.setHint(getString(R.string.input_int));
            } else if ((((Map.Entry) (ob)).getValue() instanceof FieldsEntity ? (FieldsEntity) ((Map.Entry) (ob)).getValue() : null).getField_type().equals("Enum")) {
                // An Enum field cannot be typed into; tapping it opens a dialog that lists the
                // field's option values.
                final TextView valueView2 = new TextView(this);
                valueView2.setTag(((Map.Entry) (ob)).getKey());
                valueView2.setBackgroundResource(R.color.white);
                valueView2.setTextColor(getResources().getColor(R.color.blacki));//设置内容文本颜色
                valueView2.setTextSize(14);
                valueView2.setPadding(DensityUtil.dip2px(this, 4), 0, DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 4));
                valueView2.setSingleLine(false);
                valueView2.setHint(getString(R.string.input_choice_cont));
                valueView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is shown first, then its window is sized to 230dp wide and
                        // its content replaced with the option list layout.
                        final AlertDialog dlg = new AlertDialog.Builder(PublishDynamicActivity.this).create();
                        dlg.show();
                        Window window = dlg.getWindow();
                        window.setLayout(DensityUtil.dip2px(PublishDynamicActivity.this, 230), ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setContentView(R.layout.item_attrenum);
                        RecyclerView recycler = window.findViewById(R.id.rc_attr);
                        final EnumsAttrsAdapter enumadapter = new EnumsAttrsAdapter();
                        enumadapter.setNewInstance((((Map.Entry) (ob)).getValue() instanceof FieldsEntity ? (FieldsEntity) ((Map.Entry) (ob)).getValue() : null).getOption_values());
                        recycler.setLayoutManager(new LinearLayoutManager(PublishDynamicActivity.this));
                        recycler.setAdapter(enumadapter);
                        enumadapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // position indexes the same option list that was handed to the
                                // adapter, so the chosen option's string becomes the field's text.
                                valueView2.setText(((Map.Entry) (ob)).getValue() instanceof FieldsEntity ? ((FieldsEntity) ((Map.Entry) (ob)).getValue()).getOption_values().get(position).getString() : null);
                                dlg.dismiss();
                            }
                        });
                    }
                });
                valueView = valueView2;

            } else if ((((Map.Entry) (ob)).getValue() instanceof FieldsEntity ? (FieldsEntity) ((Map.Entry) (ob)).getValue() : null).getField_type().equals("Date")) {
                // A Date field opens a date picker and then a time picker; its text changes only
                // after both have been set.
                final TextView valueView2 = new TextView(this);
                valueView2.setTag(((Map.Entry) (ob)).getKey());
                valueView2.setBackgroundResource(R.color.white);
                valueView2.setTextColor(getResources().getColor(R.color.blacki));//设置内容文本颜色
                valueView2.setTextSize(14);
                valueView2.setPadding(DensityUtil.dip2px(this, 4), 0, DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 4));
                valueView2.setSingleLine(false);
                valueView2.setHint("请选择日期内容");
                valueView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pickers start at the current date and the current hour and minute,
                        // with the time in 24-hour mode.
                        Calendar mCalendar = Calendar.getInstance();
                        final DatePickerDialog dpd = DatePickerDialog.newInstance(
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                        // monthOfYear is zero-based, so index 2 becomes "03", and
                                        // day 5 becomes "05", giving year-03-05.
                                        dataString = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                                        TimePickerDialog tpd = TimePickerDialog.newInstance(
                                                new TimePickerDialog.OnTimeSetListener() {
                                                    @Override
                                                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                                        // Hour 9, minute 7 and second 0 append " 09:07:00".
                                                        // If the time dialog is dismissed, the field keeps
                                                        // its previous text.
                                                        dataString += " " + String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
                                                        valueView2.setText(dataString);
                                                    }

                                                },
                                                mCalendar.get(Calendar.HOUR_OF_DAY),
                                                mCalendar.get(Calendar.MINUTE),
                                                true
                                        );
                                        // Seconds are turned on so the time part always has all
                                        // three components.
                                        tpd.enableSeconds(true);
                                        tpd.show(getFragmentManager(), "Datepickerdialog");
                                    }
                                },
                                mCalendar.get(Calendar.YEAR),
                                mCalendar.get(Calendar.MONTH),
                                mCalendar.get(Calendar.DATE)
                        );
                        dpd.show(getFragmentManager(), "Datepickerdialog");

                    }
                });
                valueView = valueView2;

            }
            // Prefill applies only when the edited reply has content under this field id. For a
            // non-Enum field with a non-null value, the cursor is also moved to the end of the
            // text in an EditText.
            if (isEdit && bodeMap.containsKey(((Map.Entry) (ob)).getKey())) {
                if (bodeMap.get(((Map.Entry) (ob)).getKey()).getValue() != null && !(((Map.Entry) (ob)).getValue() instanceof FieldsEntity ? (FieldsEntity) ((Map.Entry) (ob)).getValue() : null).getField_type().equals("Enum")) {
                    valueView.setText(bodeMap.get(((Map.Entry) (ob)).getKey()).getValue());
                    // Date fields use a plain TextView, which has no selection
                    if (valueView instanceof EditText) {
                        ((EditText) valueView).setSelection(bodeMap.get(((Map.Entry) (ob)).getKey()).getValue().length());
                    }
                } else {
                    valueView.setText(bodeMap.get(((Map.Entry) (ob)).getKey()).getValue());
                }

            }
            // Each input spans the full width with a 13dp top margin and is followed by a 1dp
            // divider in the primary color.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(0, DensityUtil.dip2px(this, 13), 0, 0);
            lin_content.addView(valueView, lp1);
            View view = new View(this);
            view.setBackgroundResource(R.color.colorPrimary);
            lin_content.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 1));
        }
    }

    /**
     * Walks the fields in template order and reads each input by its tag. Non-empty text is
     * collected under the field id, and the map is serialized to JSON. With fields A and B where
     * only A has text, the JSON holds just A's id and value. If every field is empty, an alert is
     * shown and nothing is sent.
     */
    public void publish() {
        boolean isNull = true;
        Iterator iter = linkedHashMap.entrySet().iterator();
        String json = "";
        Map<String, String> map = new LinkedHashMap<>();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            TextView tv = lin_content.findViewWithTag(entry.getKey());
            // findViewWithTag returns null when no input carries that field id, and such a field
            // is skipped like an empty one.
            if (tv != null && !TextUtils.isEmpty(tv.getText())) {
                isNull = false;
                map.put("" + entry.getKey(), tv.getText().toString());

            }
            json = AnalysisJsonUtils.objectToJson(map);
        }
        if (isNull) {
            DialogUtil.showAlertConfirm(this, "请填写动态内容");
            return;
        }
        if (isEdit) {//编辑
            publishDynamicPress.updateReply(replyId, json);
        } else {//新增
            publishDynamic(json);
        }
    }

    /**
     * The address comes from the displayed text. Coordinates are dropped when the location row is
     * hidden, so templates without geo send null lat and lng.
     */
    private void publishDynamic(String json) {
        String address = tv_details_address.getText().toString();
        if (rl_location.getVisibility() != View.VISIBLE) {
            lat  = null;
            lng = null;
        }
        publishDynamicPress.publishActive(markerID, json, lat, lng, address, template_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result with a camera path pending adds that photo, unless the image service
        // already holds 9 paths.
        if (resultCode == Activity.RESULT_OK) {
            if (!CheckUtil.isEmpty(photoPath)) {
                if (iImageService.getImagePathList().size() == 9) {
                    DialogUtil.showAlertConfirm(this, "最多上传9张图片");
                } else {
                    iImageService.addPath(
                            "file://", photoPath);
                    picAdapter.setGetImagePathList(iImageService
                            .getImagePathList());
                }
            }
        } else if (resultCode == 100) {//选址返回
            // The location picker returns an address and coordinates, with 0 as the default for
            // missing coordinates. The screen applies them the same way the presenter callbacks
            // do.
            final String address = data.getStringExtra("address");
            final double latitude = data.getDoubleExtra("lat", 0);
            final double longitude = data.getDoubleExtra("lng", 0);
            if (address != null) {
                setAddress(address);
                setImgMap(latitude, longitude);
                setLatLng(latitude + "", longitude + "");
                // The distance is measured from the chosen point to the marker's stored
                // coordinates, passing longitude before latitude for both points.
                DMarker dMarker = getByKeySingle("id", markerID, DMarker.class);
                setLength(Length.getDistance(longitude, latitude, Double.valueOf(dMarker.getLng()), Double.valueOf(dMarker.getLat())));
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When a new intent reaches this activity, the grid is reloaded from the image service's
        // current list.
        super.onNewIntent(intent);
        picAdapter.setGetImagePathList(iImageService.getImagePathList());
    }

    @Override
    public void showDialog() {
        showCustomProgrssDialog("发布中...");
    }

    @Override
    public void hideDialog() {
        hideCustomProgressDialog();
    }

    @Override
    public void setImgMap(double latitude, double longitude) {
        // The thumbnail URL is posted to the handler, so the image load runs on the thread the
        // handler was created on even if this callback comes from elsewhere.
        String url = URLS.LOCATE_THUMBNAIL(latitude, longitude);
        Message message = Message.obtain();
        message.obj = url;
        handler.sendMessage(message);
    }

    @Override
    public void setAddress(String address) {
        tv_details_address.setText(address);
    }

    @Override
    public void setLatLng(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void setLength(long length) {
        // With geo_tolerance 100, a distance of 150 shows the warning text in red, while 80 shows
        // the plain distance in the normal color.
        if (length > geo_tolerance) {
            tv_address_warn.setText("位置异常 距离标注点"+length+"米");
            tv_address_warn.setTextColor(getResources().getColor(R.color.red3));
        }else{
            tv_address_warn.setTextColor(getResources().getColor(R.color.blackr));
            tv_address_warn.setText("距离标注点"+length+"米");
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, and it
     * loads the map thumbnail URL into iv_map.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final String urlPath = (String) msg.obj;
                LoadImage.loadNormal(PublishDynamicActivity.this, urlPath, iv_map);
        }
    };

    @Override
    public void setTemplete(int position) {
        // position indexes the same template order that was copied into the popup adapter in
        // initData.
        setCreateContent(replytemplates.get(position));
    }

    @Override
    public void dismissPup() {
        popupWindowTemplete.dismiss();
    }

    @Override
    public SodukuGridView getGridview() {
        return gv_dynamic;
    }

    @Override
    public PublishActivePicAdapter getAdapter() {
        return picAdapter;
    }

    @Override
    public void createSuccess() {
        // Returns to the map screen and passes the marker id so that screen can show the marker,
        // then closes this one.
        hideDialog();
        Intent intent = new Intent();
        intent.setAction("SHOW_SPEC_MARKER");
        intent.setClass(this, BaseMapActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing map activity below this one instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DMARKER_ID ", markerID);
        startActivity(intent);
        finish();

    }

    @Override
    public Reply getEditReply() {
        return reply;
    }

    @Override
    public void controlBtnSure(boolean enabled) {
        // The presenter toggles the publish button, for example to block resubmission while a
        // request is running.
        if (enabled) {
            tv_sure.setEnabled(true);
        } else {
            tv_sure.setEnabled(false);
        }
    }

    @Override
    public void showChooseWay() {
        // The photo source popup opens only after storage permission is granted. It is anchored at
        // the bottom centre of the root layout, and the keyboard is hidden.
        showStoragePermission(new PermissionManager.OnPermissionGrantCallback() {
            @Override
            public void onGranted() {
                menuWindow = new SelectPicPopupWindow(
                        PublishDynamicActivity.this);
                menuWindow.setClick(new PicChooseWayListener());
                // 显示窗口
                menuWindow.showAtLocation((View) findViewById(R.id.rl_all),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                try {
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    ;
                }
            }

            @Override
            public void onDenied() {

            }
        });

    }

    //popupwindow点击监听
    class PicChooseWayListener implements View.OnClickListener {

        /**
         * Handles the popup's buttons: it dismisses the popup, then asks for the permission the
         * chosen source needs.
         */
        @Override
        public void onClick(View v) {
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // After camera permission, photoPath is set by the camera service; the photo
                    // is added in onActivityResult when the capture returns RESULT_OK.
                    showCameraPermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // 拍照获得图片
                            photoPath = iCameraService
                                    .defaulTakePhoto(PublishDynamicActivity.this);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    break;
                case R.id.btn_pick_photo:
                    showStoragePermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // Rebuilds the service's url list from the grid's current paths,
                            // dropping a null first entry, so the group picker starts with the
                            // images already selected.
                            iImageService.getUrls().clear();
                            if (picAdapter.getImagePathList().get(0) == null) {
                                List<String> list = new ArrayList<String>();
                                list.addAll(picAdapter.getImagePathList());
                                list.remove(0);
                                iImageService.getUrls().addAll(list);
                            } else {
                                iImageService.getUrls().addAll(picAdapter.getImagePathList());
                            }

                            Intent intent = new Intent();
                            intent.setClass(PublishDynamicActivity.this, ChoosePicGroupActivity.class);
                            // The group picker is capped at 9 images, the same limit that
                            // onActivityResult applies to camera photos.
                            intent.putExtra("IMG_COUNT", 9);
                            // This activity is registered with ActivityUtils before the picker
                            // starts, and the grid is refreshed in onNewIntent.
                            ActivityUtils.setCurActivity(PublishDynamicActivity.this);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    break;
            }
        }

    }
}
