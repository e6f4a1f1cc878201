/*
 * Lets the user create a new map line or edit a saved one, with a title, attribute values, photos
 * and a stroke style. On creation, initData builds the path string from the points passed in the
 * intent, and the attribute slots from the layer's fields or from a default title and description
 * pair. On editing, it loads the line and its layer by id and parses the stored path back into
 * points. The save button hands everything to EditLinePress, which answers through the view
 * callbacks here: layer creation, line id, image upload, binding and finish. Drawing waits for the
 * map-loaded callback, and style and photo changes come back through onActivityResult.
 */
package com.obvalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.EnumsAttrsAdapter;
import com.obvalin.adapter.MarkerEditAttrAdapter;
import com.obvalin.bean.Attr;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.listener.CusClickListener;
import com.obvalin.uipresenter.EditLinePress;
import com.obvalin.uiview.EditLineView;
import com.obvalin.uiview.EditView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.NetWorkUtil;
import com.obvalin.util.RealmUtil.RealmString;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.widget.glide.LoadImage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

/**
 * Serves as the view for EditLinePress and as its own click and map-loaded listener, so the
 * presenter drives saving and drawing through these methods.
 */
public class EditLineActivity extends BaseActivity implements View.OnClickListener,EditLineView,EditView,BaiduMap.OnMapLoadedCallback {

    private ImageView iv_pic,iv_back;
    private TextView tv_title,tv_img_count,tv_sure;
    private MapView mapView;
    private BaiduMap baiduMap;
    private EditText edit_line_title;
    private Button btn_delete;
    private RelativeLayout rl_chooses_tyle, rl_pic;
    private LinearLayout lin_bottom;
    private EditLinePress editLinePress;
    private BottomSheetBehavior behavior;
    /**
     * Mode flag set in initData: true when no LINE_ID extra was given. It decides between create
     * and edit in saving, in the style screen extras and in the header.
     */
    private boolean isCreare=true;
    private ImageShow imageShow=new ImageShow();
    /**
     * Ids of photos that were already on the server when editing began; uploadImage compares them
     * with the current photos to find ones to unbind.
     */
    private ArrayList<String> iamgeOldId =new ArrayList<>();
    /**
     * stringLatLngs holds the path as "lng,lat" pairs joined by ";", the format initData parses
     * and the presenter receives.
     */
    private String lineId="",layer_id="",mid="",stringLatLngs="";
    private RecyclerView rc_attr;
    private MarkerEditAttrAdapter markerEditAttrAdapter;
    private ArrayList<LatLng> latLngs=new ArrayList<>();
    /**
     * Kept as a field because createLineLayerSuccess reuses the same map after a new layer is
     * created, so it must stay filled between the two calls.
     */
    private LinkedHashMap<String,String> linkedHashMapUpload=new LinkedHashMap<>();
    private ArrayList<Image> imagesSuccess=new ArrayList<>();
    private ArrayList<String> unbindImageId=new ArrayList<>();
    /**
     * Default stroke style, used unless the LINESTYLE preference, a stored line or the style
     * screen replaces it.
     */
    private String strokeColor= "#1087bf";
    private String strokeWeight= "4";
    private String strokeOpacity="0.8";
    /**
     * Attribute field definitions, looked up by setEditTitle to pick the title input type. Keys
     * are lineId + "_" + fieldId in edit mode and plain field ids in create mode.
     */
    private ArrayMap amapLayerAtr=new ArrayMap();
    private Attr titleAttr=new Attr();
    /**
     * Every non-title attribute, in layer order; the same list is shown by the adapter and read
     * back on save.
     */
    private RealmList<Attr> contAttrs =new RealmList<>();
    Calendar now;
    /**
     * Built up in two steps, date first and then time, by the date-type title pickers.
     */
    String dataString="";//日期对象

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_line1);
        // The presenter is created before initView and initData because both views and data
        // callbacks may reach it.
        editLinePress=new EditLinePress(this);
        initView();
        initData();
    }

    public  void initView(){
        iv_back=(ImageView) findViewById(R.id.iv_back);
        tv_title= (TextView) findViewById(R.id.tv_title);
        iv_pic=(ImageView) findViewById(R.id.iv_pic);
        tv_img_count=(TextView) findViewById(R.id.tv_img_count);
        edit_line_title= (EditText) findViewById(R.id.edit_line_title);
        //地图初始化
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        rl_chooses_tyle= (RelativeLayout) findViewById(R.id.rl_chooses_tyle);
        rl_pic= (RelativeLayout) findViewById(R.id.rl_pic);
        tv_sure= (TextView) findViewById(R.id.tv_sure);
        btn_delete= (Button) findViewById(R.id.btn_delete);
        rc_attr=(RecyclerView) findViewById(R.id.rc_attr);
        rc_attr.setLayoutManager(new LinearLayoutManager(this));
        markerEditAttrAdapter=new MarkerEditAttrAdapter(this);
        rc_attr.setAdapter(markerEditAttrAdapter);
        lin_bottom=(LinearLayout) findViewById(R.id.lin_bottom);
        behavior=BottomSheetBehavior.from(lin_bottom);
        // Opens the bottom sheet with the attribute list fully expanded from the start.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        tv_sure.setText(getString(R.string.save));
        // Map setup is delegated to MapUtil; the line itself is only drawn later, in onMapLoaded.
        MapUtil.initMapview(mapView);
        //几个点击效果
        iv_back.setOnClickListener(this);
        rl_chooses_tyle.setOnClickListener(this);
        rl_pic.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
    }

    /**
     * Fills all state from the intent. The edit and create branches both end with the title
     * attribute and contAttrs ready, and the field map filled, before setEditTitle runs.
     */
    public void initData(){
        Intent i=getIntent();
        if(i.hasExtra("mid")){
            mid=i.getExtras().getString("mid");
        }
        if(i.hasExtra("LINE_ID")){
            isCreare=false;
            tv_title.setText(getString(R.string.line_edit));
            btn_delete.setVisibility(View.VISIBLE);
            lineId=i.getStringExtra("LINE_ID");
            // In edit mode the line and its layer are read locally with getByKeySingle, not
            // fetched over the network.
            LinesEntity line=getByKeySingle("id",lineId,LinesEntity.class);
            Layer layer=getByKeySingle("id",line.getLine_layer_id(),Layer.class);
            for (int ii = 0; ii< line.getImgs().size(); ii++){
                Image Image= line.getImgs().get(ii);
                imageShow.getImgs().add(Image);
                if(!Image.getUrl().startsWith("file:///"))
                    iamgeOldId.add(Image.getId());
            }
            for (Attrfield amaplayerAttr:layer.getAttr_fields()) {
                amapLayerAtr.put(lineId+"_"+amaplayerAttr.getId(),amaplayerAttr);
            }
            for (Attr erupierAttr: line.getLine_attrs()) {
                // The attribute whose key equals the layer's uniform title goes into the title
                // box; all others become editable rows. Copies are made so edits do not touch the
                // stored line directly.
                if(erupierAttr.getKey().equals(layer.getUniform_title())){
                    titleAttr.setId(erupierAttr.getId());
                    titleAttr.setKey(erupierAttr.getKey());
                    titleAttr.setValue(erupierAttr.getValue());
                }else {
                    Attr amapAttrBean=new Attr();
                    amapAttrBean.setId(erupierAttr.getId());
                    amapAttrBean.setKey(erupierAttr.getKey());
                    amapAttrBean.setValue(erupierAttr.getValue());
                    contAttrs.add(amapAttrBean);
                }
            }
            markerEditAttrAdapter.upData(contAttrs);
            edit_line_title.setText(titleAttr.getValue()!=null?titleAttr.getValue():"");
            // Puts the cursor after the existing title text.
            edit_line_title.setSelection(edit_line_title.getText().toString().length());
            stringLatLngs=line.getPath();
            String[] strings=stringLatLngs.split(";");
            for (int ii=0;ii<strings.length;ii++){
                String[] str=strings[ii].split(",");
                // Each pair is stored longitude first. For example "116.40,39.91;116.41,39.92"
                // gives LatLng(39.91, 116.40) and LatLng(39.91+0.01, 116.41), since LatLng takes
                // latitude first.
                latLngs.add(new LatLng(Double.valueOf(str[1]),Double.valueOf(str[0])));
            }
            layer_id=line.getLine_layer_id();
            // lineId is reset from the loaded entity, the id later used for edit, delete and image
            // binding.
            lineId=line.getId();
            strokeColor=line.getLine_style().getStrokeColor();
            strokeWeight=line.getLine_style().getStrokeWeight();
            strokeOpacity=line.getLine_style().getStrokeOpacity();
            showImage(imageShow);
        }else {
            // The LINESTYLE preference is read as "opacity,color,weight". For example
            // "0.8,#1087bf,4" sets strokeOpacity 0.8, strokeColor #1087bf and strokeWeight 4.
            String LINESTYLE= (String) SPUtils.get("LINESTYLE","");
            if(!LINESTYLE.equals("")){
                String[] str=LINESTYLE.split(",");
                strokeOpacity=str[0];
                strokeColor=str[1];
                strokeWeight=str[2];
            }
            isCreare=true;
            tv_title.setText(getString(R.string.add_line));
            btn_delete.setVisibility(View.GONE);
            if(i.hasExtra("LINE_LATLNGS")){
                latLngs= (ArrayList<LatLng>) i.getExtras().get("LINE_LATLNGS");
                for (int ii=0 ;ii<latLngs.size();ii++){
                    // Builds the same "lng,lat;lng,lat" string that edit mode parses, with no
                    // separator after the last point. Two points give "116.4,39.9;116.5,39.8".
                    stringLatLngs+=latLngs.get(ii).longitude+","+latLngs.get(ii).latitude;
                    if(ii!=latLngs.size()-1)
                        stringLatLngs+=";";
                }
            }
            if(i.hasExtra("layer_id")){
                layer_id=i.getExtras().getString("layer_id");
            }
            Layer layer=getByKeySingle("id",layer_id,Layer.class);
            // With no layer, or a layer with no fields, a default title and description pair is
            // made, with matching "string" field entries so setEditTitle keeps plain text input.
            if(layer==null||layer.getAttr_fields().size()==0){
                titleAttr.setId("TITLE_ID");
                titleAttr.setKey(getString(R.string.title));
                titleAttr.setValue("");
                Attr contAttr=new Attr();
                contAttr.setId("DESCRIPTION_ID");
                contAttr.setKey(getString(R.string.describ));
                contAttr.setValue("");
                contAttrs.add(contAttr);

                Attrfield amaplayerAttr=new Attrfield();
                amaplayerAttr.setId("TITLE_ID");
                amaplayerAttr.setField_type("string");
                amapLayerAtr.put("TITLE_ID",amaplayerAttr);
                Attrfield amaplayerAttr1=new Attrfield();
                amaplayerAttr1.setId("DESCRIPTION_ID");
                amaplayerAttr1.setField_type("string");
                amapLayerAtr.put("DESCRIPTION_ID",amaplayerAttr1);

            }else {
                for (Attrfield amaplayerAttr:layer.getAttr_fields()) {
                    amapLayerAtr.put(amaplayerAttr.getId(),amaplayerAttr);
                }
                for (Attrfield erupierAttr: layer.getAttr_fields()) {
                    // In create mode the title is chosen by matching the field name against the
                    // layer's uniform title. Other fields become empty-valued rows keyed by field
                    // name.
                    if(erupierAttr.getField().equals(layer.getUniform_title())){
                        titleAttr.setId(erupierAttr.getId());
                        titleAttr.setKey(erupierAttr.getField());
                    }else {
                        Attr amapAttrBean=new Attr();
                        amapAttrBean.setId(erupierAttr.getId());
                        amapAttrBean.setKey(erupierAttr.getField());
                        contAttrs.add(amapAttrBean);
                    }
                }
            }
            markerEditAttrAdapter.upData(contAttrs);
        }
        try {
            // Any exception here, such as a null field lookup, is swallowed, so the title box
            // stays a plain text field.
            setEditTitle();
        }catch (Exception e){

        }
        baiduMap.setOnMapLoadedCallback(this);
    }

    /**
     * Sets how the title box is edited from its field type. "number" allows decimal numbers, while
     * "date" and "enum" make the box unfocusable and open a picker on tap. "string" and unknown
     * types are left alone.
     */
    public void setEditTitle(){
        if(!((Attrfield)(amapLayerAtr.get(titleAttr.getId()))).getField_type().equals("string")){
            if(((Attrfield)(amapLayerAtr.get(titleAttr.getId()))).getField_type().equals("number")){
                edit_line_title.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
            }else if(((Attrfield)(amapLayerAtr.get(titleAttr.getId()))).getField_type().equals("date")){
                edit_line_title.setFocusable(false);
                edit_line_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        now = Calendar.getInstance();
                        DatePickerDialog mDatePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // The picker's month is zero-based, so it is incremented before
                                // formatting; a month index of 0 becomes "01". The result has the
                                // form yyyy-MM-dd.
                                dataString =year+"-"+String.format("%02d",(++monthOfYear))+"-"+String.format("%02d",dayOfMonth);//修改日历控件的月，因为calendar这个控件的月st骗人的，都是错的，他的状态是拿我们的1月当成他的0月来表示的，以此类推其他月份
                                now = Calendar.getInstance();
                                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                                // The time part is appended after a space, giving
                                                // yyyy-MM-dd HH:mm:ss, and only then is the title
                                                // text set. Cancelling the time picker leaves the
                                                // box unchanged.
                                                dataString+=" "+String.format("%02d",hourOfDay)+":"+String.format("%02d",minute)+":"+String.format("%02d",second);
                                                edit_line_title.setText(dataString);
                                            }
                                        },
                                        now.get(Calendar.HOUR_OF_DAY),
                                        now.get(Calendar.MINUTE), true);
                                timePickerDialog.enableSeconds(true);//显示秒
                                timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                            }
                        },
                                now.get(Calendar.YEAR),//控件中的年
                                now.get(Calendar.MONTH),//控件中的月
                                now.get(Calendar.DAY_OF_MONTH)//控件中的天
                        );
                        mDatePickerDialog.show(getFragmentManager(),"Datepickerdialog");
                    }
                });
            }else if(((Attrfield)(amapLayerAtr.get(titleAttr.getId()))).getField_type().equals("enum")){
                edit_line_title.setFocusable(false);
                edit_line_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Attrfield attrfield= (Attrfield) amapLayerAtr.get(titleAttr.getId());
                        final AlertDialog dlg = new AlertDialog.Builder(EditLineActivity.this).create();
                        dlg.show();
                        Window window = dlg.getWindow();
                        // The enum dialog is shown before its window is resized and given a
                        // layout; the width is 230dp converted to pixels.
                        window.setLayout(DensityUtil.dip2px(EditLineActivity.this,230), WindowManager.LayoutParams.WRAP_CONTENT);//设置窗体大小
                        window.setContentView(R.layout.item_attrenum);//设置窗体布局
                        RecyclerView rc_attr = (RecyclerView) window.findViewById(R.id.rc_attr);
                        EnumsAttrsAdapter enumsAttrsAdapter =new EnumsAttrsAdapter();
                        enumsAttrsAdapter.setNewInstance(attrfield.getEnum_items());
                        rc_attr.setLayoutManager(new LinearLayoutManager(EditLineActivity.this));
                        rc_attr.setAdapter(enumsAttrsAdapter);
                        enumsAttrsAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                                // The chosen item's string becomes the title text, and the dialog
                                // closes.
                                edit_line_title.setText(((RealmString) attrfield.getEnum_items().get(i)).getString());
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
        if(v.getId() == R.id.btn_delete){
            // Deleting needs confirmation; the presenter gets the layer, mid and line ids.
            DialogUtil.showbtnAlertConfirm(this, getString(R.string.del_confirm), new CusClickListener() {
                @Override
                public void onClick(View view) {
                    editLinePress.deletLine(layer_id,mid,lineId);
                }
            });
        }else if(v.getId() == R.id.iv_back){
            finish();
        }else if(v.getId() == R.id.rl_chooses_tyle){          //选择样式
            Intent i=new Intent();
            i.setClass(this, StyleLineActivity.class);
            // The style screen gets the points so it can preview the line. The current style is
            // only sent when editing, so a new line starts from that screen's own defaults.
            i.putExtra("LINE_LATLNGS",latLngs);
            if(!isCreare){
                i.putExtra("LINE_EIDTH",strokeWeight);
                i.putExtra("LINE_OPACITY",strokeOpacity);
                i.putExtra("COLOR",strokeColor);
            }
            // Request code 200. onActivityResult, however, matches on result code 200, not the
            // request code.
            startActivityForResult(i, 200);
        }else if(v.getId() == R.id.rl_pic){                   //管理照片
            editLinePress.showPicture(imageShow);
        }else if(v.getId() == R.id.tv_sure){
            // An empty title blocks saving in both modes.
            if(TextUtils.isEmpty(edit_line_title.getText())){
                DialogUtil.showAlertConfirm(this,"标题不能为空");
                return;
            }
            if(isCreare){
                // In create mode a flat key-to-value map is sent, title first; LinkedHashMap keeps
                // that order, and a repeated key keeps only its last value.
                linkedHashMapUpload.clear();
                linkedHashMapUpload.put(titleAttr.getKey(),edit_line_title.getText().toString());
                for (Attr eruiperAtr1: contAttrs) {
                    linkedHashMapUpload.put(eruiperAtr1.getKey(),eruiperAtr1.getValue());
                }
                if(layer_id!=null&&!layer_id.equals("")){
                    editLinePress.createLine(stringLatLngs,layer_id,mid,strokeColor,strokeWeight,strokeOpacity,linkedHashMapUpload);
                }else {
                    // With no layer yet, a layer is created first; the presenter then calls
                    // createLineLayerSuccess, which sends the line using the map filled here.
                    editLinePress.createLayer(mid);
                }
            }else {
                //修改时标题、描述和其他属性都一并提交
                ArrayList<LinkedHashMap<String,String>> listHashMaps=new ArrayList<>();
                // In edit mode each attribute is sent as its own id/key/value map, title first, so
                // ids reach the presenter together with the values.
                LinkedHashMap<String,String> hashMapslist=new LinkedHashMap<>();
                hashMapslist.put("id",titleAttr.getId());
                hashMapslist.put("key",titleAttr.getKey());
                hashMapslist.put("value",edit_line_title.getText().toString());
                listHashMaps.add(hashMapslist);
                for (Attr eruiperAtr1: contAttrs) {
                    LinkedHashMap<String,String> hashMaps=new LinkedHashMap<>();
                    hashMaps.put("id",eruiperAtr1.getId());
                    hashMaps.put("key",eruiperAtr1.getKey());
                    hashMaps.put("value",eruiperAtr1.getValue());
                    listHashMaps.add(hashMaps);
                }
                editLinePress.editLine(stringLatLngs,layer_id,mid,lineId,strokeColor,strokeWeight,strokeOpacity,listHashMaps);
            }
        }
    }

    @Override
    public void showImage(ImageShow imageshow) {
        // Shows the first photo as the thumbnail plus the total count, or the add-photo icon with
        // the count hidden when there are none.
        if(imageshow.getImgs().size()!=0){
            LoadImage.load(this,imageshow.getImgs().get(0).getUrl(),iv_pic);
            tv_img_count.setText(""+imageshow.getImgs().size());
            tv_img_count.setVisibility(View.VISIBLE);
        }else {
            iv_pic.setImageResource(R.drawable.icon_addpic_unfocused);
            tv_img_count.setVisibility(View.GONE);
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
     * Second step of a first save without a layer: stores the new layer id and sends the line with
     * the values already collected.
     */
    @Override
    public void createLineLayerSuccess(String layer_id) {
        this.layer_id=layer_id;
        editLinePress.createLine(stringLatLngs,layer_id,mid,strokeColor,strokeWeight,strokeOpacity,linkedHashMapUpload);
    }

    @Override
    public void setLineId(String lineId) {
        this.lineId=lineId;
    }

    @Override
    public void uploadImage(LinesEntity linesEntity) {
        imagesSuccess.clear();
        // With no current photos and no old server photos there is nothing to upload or unbind.
        if (imageShow.getImgs().size()==0&&iamgeOldId.size()==0){
            hidDialog();
            createSuccess();
        }else {
            //上上传图片集合 在老得ImagId找一下是否有新的集合遗漏了 有的话就添加到要取消绑定的集合里
            for (int ii=0;ii<iamgeOldId.size();ii++){
                // hasSame stays true only when the old id is missing from the current photos. For
                // example, old [a,b] and current [b,c] put a on the unbind list.
                boolean hasSame=true;
                String ids=iamgeOldId.get(ii);
                for (int j=0;j<imageShow.getImgs().size();j++){
                    if(imageShow.getImgs().get(j).getId().equals(ids))
                        hasSame=false;
                }
                if (hasSame){
                    unbindImageId.add(ids);
                }
            }
            NetWorkUtil.NetType mNetType= NetWorkUtil.getConnectedType(this);
            boolean WIFTALE= (boolean) SPUtils.get("SHOW_MOBILENET_UPLOADDIALOG",false);
            // Uploads now when on Wi-Fi or when the SHOW_MOBILENET_UPLOADDIALOG preference is
            // false. Otherwise photos are saved to Realm with status 3 along with the title, and
            // the screen closes without uploading.
            if(mNetType== NetWorkUtil.NetType.Wifi||!WIFTALE){
                editLinePress.uploadPicture(imageShow,0);
            }else {
                linesEntity.setImgs(imageShow.getImgs());
                editLinePress.saveImageToRealm(lineId, layer_id, mid, 3,
                        edit_line_title.getText().toString(),imageShow, iamgeOldId);
                hidDialog();
                createSuccess();
            }
        }
    }

    @Override
    public void setImageSuccess(Image image) {
        // Collects each photo the presenter reports as uploaded; updateImage sends this list for
        // binding.
        imagesSuccess.add(image);
    }

    @Override
    public void updateImage() {
        // Binds the uploaded photos to the line and unbinds the removed ones in one presenter
        // call.
        editLinePress.bindLineImage(layer_id,mid,lineId,imagesSuccess,unbindImageId);
    }

    @Override
    public void createSuccess() {
        Intent intent=new Intent();
        // Broadcasts the CREATE_LINE_ACCESS action so listening screens can react before this one
        // closes.
        intent.setAction("CREATE_LINE_ACCESS");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public ArrayMap getLayerAtrType() {
        return amapLayerAtr;
    }

    @Override
    public void setEnumEdit(String value) {

    }

    @Override
    public void onMapLoaded() {
        // The line is drawn only after the map reports it has loaded, then given the current
        // style.
        editLinePress.showLine(baiduMap,latLngs);
        editLinePress.setLineStyle(strokeOpacity,strokeColor,strokeWeight);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is paused, resumed and destroyed along with the activity.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Lets the presenter drop its pending work when the screen is destroyed.
        editLinePress.onUnsubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 comes from the photo screen, which passes the edited ImageShow through
        // Session rather than the intent. The session is cleared right after reading.
        if(resultCode==100){
            if(data!=null){
                Session session=Session.getSession();
                imageShow= (ImageShow) session.get("IMAGESHOW");
                session.cleanUpSession();
                // A first entry with an empty id is removed inside a Realm write transaction
                // before the photos are shown.
                if(imageShow.getImgs().get(0).getId().equals("")){
                    realm.beginTransaction();
                    imageShow.getImgs().remove(0);
                    realm.commitTransaction();
                }
                showImage(imageShow);
            }
        }else if(resultCode==200){
            // Result code 200 comes from the style screen; the new style is stored for saving and
            // applied to the drawn line at once.
            strokeWeight=data.getStringExtra("LINE_EIDTH");
            strokeOpacity=data.getStringExtra("LINE_OPACITY");
            strokeColor =data.getStringExtra("COLOR");
            editLinePress.setLineStyle(strokeOpacity,strokeColor,strokeWeight);
        }
    }
}
