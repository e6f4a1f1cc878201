/*
 * An Android screen that creates a new map region or edits an existing one, depending on whether a
 * REGION_ID extra is present. In edit mode it loads the region and its layer from the local store,
 * splits the attributes into one title attribute and the rest, decodes the outline and reads the
 * stored style. In create mode it takes the outline from the intent, applies a saved default
 * style, and builds the attributes from the layer's fields or from two defaults. Saving, deleting,
 * image upload and map drawing are passed to EditRegionPress. The presenter then calls back
 * through the view methods here (createRegionLayerSuccess, setRegionId, uploadImage,
 * setImageSuccess, updateImage, createSuccess) to move each step forward.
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

import androidx.annotation.NonNull;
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
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.listener.CusClickListener;
import com.obvalin.uipresenter.EditRegionPress;
import com.obvalin.uiview.EditRegionView;
import com.obvalin.uiview.EditView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.EncodedPolyline;
import com.obvalin.util.MapUtil;
import com.obvalin.util.NetWorkUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

/**
 * Implements the view interfaces the presenter calls back into, the click listener for the toolbar
 * and bottom-sheet buttons, and the map-loaded callback that draws the region once the map is
 * ready.
 */
public class EditRegionActivity extends BaseActivity implements EditRegionView,
    EditView, View.OnClickListener, BaiduMap.OnMapLoadedCallback {

  private MapView bmapView;
  private BaiduMap baiduMap;
  private EditRegionPress editRegionPress;
  private ImageView iv_back;
  private ImageView iv_pic;
  private RelativeLayout rl_pic;
  private RelativeLayout rl_chooses_tyle;
  private Button btn_delete;
  private TextView tv_title;
  private TextView tv_img_count;
  private TextView tv_sure;
  private EditText edit_line_title;
  private RecyclerView rc_attr;
  private LinearLayout lin_bottom;
  /**
   * Bottom sheet that holds the title field, the attribute list and the image and style rows; it
   * is forced open in initView.
   */
  private BottomSheetBehavior behavior;
  private MarkerEditAttrAdapter markerEditAttrAdapter;
  
  /**
   * Set to false only when the intent carries REGION_ID. It decides whether tv_sure creates or
   * edits, and whether the current style is passed to the style picker.
   */
  private Boolean isCreate = true;
  private String regionId = "";
  private String layer_id = "";
  private String mid = "";
  /**
   * Outline points: taken straight from the LATLNGS extra in create mode, or decoded from the
   * region's encoded path in edit mode.
   */
  private ArrayList<LatLng> latLngs = new ArrayList<>();
  private ArrayList<Image> imagesSuccess = new ArrayList<>();
  /**
   * Images shown for the region. Its list is changed inside realm transactions both here and in
   * onActivityResult, where it is replaced by the picker's result.
   */
  private ImageShow imageShow = new ImageShow();
  private ArrayList<String> iamgeOldId = new ArrayList<>();
  /**
   * Filled in uploadImage with each old id that is no longer in imageShow, then handed to the
   * presenter for unbinding.
   */
  private ArrayList<String> unbindImageId = new ArrayList<>();
  /**
   * Built only in create mode as "lng,lat" pairs joined by semicolons. For example, points (116.4,
   * 39.9) and (116.5, 39.8) give "116.4,39.9;116.5,39.8".
   */
  private String stringLatLngs = "";
  
  /**
   * Default style values. They are replaced by the saved REGIONSTYLE preference, by the edited
   * region's own style, or by the style picker's result.
   */
  private String region_fill_color = "#ff0000";
  private float region_fill_opacity = 0.2f;
  private String region_stroke_color = "#ff0000";
  private float region_stroke_opacity = 0.8f;
  private int region_stroke_weight = 1;
  
  /**
   * Key-to-value map sent when creating a region. Insertion order puts the title first, followed
   * by contAttrs in list order.
   */
  private LinkedHashMap<String, String> linkedHashMapUpload = new LinkedHashMap<>();
  /**
   * Field definitions used to pick an input type. Keys are the field id in create mode, regionId +
   * "_" + field id in edit mode, or TITLE_ID and DESCRIPTION_ID for the defaults.
   */
  private ArrayMap amapLayerAtr = new ArrayMap();
  /**
   * The attribute whose key matches the layer's uniform title. Its value is edited in
   * edit_line_title instead of in the attribute list.
   */
  private Attr titleAttr = new Attr();
  /**
   * All other attributes, shown by markerEditAttrAdapter. They are new Attr objects with copied
   * id, key and value, so list edits change these objects and not the region's stored attributes.
   */
  private RealmList<Attr> contAttrs = new RealmList<>();
  /**
   * Built in two stages: the date part when a date is picked, then the time part is appended when
   * a time is picked.
   */
  String dataString = "";

  /**
   * The presenter is built first and the views are bound before initData, because initData writes
   * into those views and the adapter.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_editregion);
    editRegionPress = new EditRegionPress(this);
    initView();
    initData();
  }
  
  public void initView() {
    iv_back = findViewById(R.id.iv_back);
    tv_title = findViewById(R.id.tv_title);
    tv_sure = findViewById(R.id.tv_sure);
    edit_line_title = findViewById(R.id.edit_line_title);
    iv_pic = findViewById(R.id.iv_pic);
    tv_img_count = findViewById(R.id.tv_img_count);
    bmapView = findViewById(R.id.bmapView);
    baiduMap = bmapView.getMap();
    rl_pic = findViewById(R.id.rl_pic);
    rl_chooses_tyle = findViewById(R.id.rl_chooses_tyle);
    btn_delete = findViewById(R.id.btn_delete);
    rc_attr = findViewById(R.id.rc_attr);
    rc_attr.setLayoutManager(new LinearLayoutManager(this));
    markerEditAttrAdapter = new MarkerEditAttrAdapter(this);
    rc_attr.setAdapter(markerEditAttrAdapter);
    lin_bottom = findViewById(R.id.lin_bottom);
    behavior = BottomSheetBehavior.from(lin_bottom);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    MapUtil.initMapview(bmapView);
    iv_back.setOnClickListener(this);
    tv_sure.setOnClickListener(this);
    rl_pic.setOnClickListener(this);
    rl_chooses_tyle.setOnClickListener(this);
    btn_delete.setOnClickListener(this);
  }
  
  /**
   * Fills all state from the intent. It must run after initView, and it registers the map-loaded
   * callback last so the drawing uses the final outline and style.
   */
  public void initData() {
    Intent intent = getIntent();
    mid = intent.getStringExtra("mid");
    if (intent.hasExtra("REGION_ID")) {
      isCreate = false;
      tv_title.setText(getString(R.string.region_edit));
      btn_delete.setVisibility(View.VISIBLE);
      regionId = intent.getStringExtra("REGION_ID");
      // Loads the region and then its layer by id from the local store; the layer's uniform_title
      // decides which attribute becomes the title.
      CusRegion mRegion = getByKeySingle("id", regionId, CusRegion.class);
      layer_id = mRegion.getRegion_layer_id();
      Layer mLayer = getByKeySingle("id", layer_id, Layer.class);
      for (Attrfield attrfield : mLayer.getAttr_fields()) {
        amapLayerAtr.put(regionId + "_" + attrfield.getId(), attrfield);
      }
      // Sorts each stored attribute into titleAttr or contAttrs by comparing its key with the
      // layer's uniform title.
      for (Attr attr : mRegion.getRegion_attrs()) {
        if (attr.getKey().equals(mLayer.getUniform_title())) {
          titleAttr.setId(attr.getId());
          titleAttr.setKey(attr.getKey());
          titleAttr.setValue(attr.getValue());
        } else {
          Attr attr1 = new Attr();
          attr1.setId(attr.getId());
          attr1.setKey(attr.getKey());
          attr1.setValue(attr.getValue());
          contAttrs.add(attr1);
        }
      }
      markerEditAttrAdapter.upData(contAttrs);
      edit_line_title.setText(titleAttr.getValue() == null ? "" : titleAttr.getValue());
      edit_line_title.setSelection(edit_line_title.getText().toString().length());
      for (int i = 0; i < mRegion.getImgs().size(); i++) {
        Image image = mRegion.getImgs().get(i);
        realm.beginTransaction();
        imageShow.getImgs().add(image);
        realm.commitTransaction();
        if (!image.getUrl().startsWith("file:///")) {
          iamgeOldId.add(image.getId());
        }
      }
      // the longest segment of the encoded path is decoded as the outline
      String[] Style = mRegion.getEncoded_path().split("0");
      // Keeps the first longest piece, because the comparison is strict. For example, pieces "ab",
      // "cdef" and "g" give targetI 1.
      int targetI = 0;
      String targetStr = "";
      for (int i = 0; i < Style.length; i++) {
        if (Style[i].length() > targetStr.length()) {
          targetStr = Style[i];
          targetI = i;
        }
      }
      latLngs = (ArrayList<LatLng>) EncodedPolyline.decodePoly(Style[targetI]);
      // Style values are stored as strings and parsed here; a value that is not numeric throws
      // NumberFormatException.
      region_stroke_weight = Integer.valueOf(mRegion.getRegion_style().getStrokeWeight());
      region_stroke_color = mRegion.getRegion_style().getStrokeColor();
      region_stroke_opacity = Float.parseFloat(mRegion.getRegion_style().getStrokeOpacity());
      region_fill_color = mRegion.getRegion_style().getFillColor();
      region_fill_opacity = Float.parseFloat(mRegion.getRegion_style().getFillOpacity());
      showImage(imageShow);
    } else {
      // Saved default style as five comma-separated fields in this order: fill color, fill
      // opacity, stroke color, stroke opacity, stroke weight. For example,
      // "#00ff00,0.3,#0000ff,0.9,2".
      String styleTotal = (String)SPUtils.get("REGIONSTYLE", "");
      if (styleTotal != null && (!styleTotal.equals(""))) {
        String[] style = styleTotal.split(",");
        region_fill_color = style[0];
        region_fill_opacity = Float.valueOf(style[1]);
        region_stroke_color = style[2];
        region_stroke_opacity = Float.valueOf(style[3]);
        region_stroke_weight = Integer.valueOf(style[4]);
      }
      isCreate = true;
      tv_title.setText(getString(R.string.add_region));
      btn_delete.setVisibility(View.GONE);
      // The LATLNGS extra is cast to ArrayList<LatLng>, so the caller must put an ArrayList there.
      latLngs = (ArrayList<LatLng>) intent.getExtras().get("LATLNGS");
      for (int i = 0; i < latLngs.size(); i++) {
        stringLatLngs = stringLatLngs + latLngs.get(i).longitude + "," + latLngs.get(i).latitude;
        if (i != latLngs.size() - 1) {
          stringLatLngs += ";";
        }
      }
  
      layer_id = intent.getStringExtra("layer_id");
      Layer mLayer = getByKeySingle("id", layer_id, Layer.class);
      // A layer with fields puts every field into amapLayerAtr. The uniform-title field becomes
      // titleAttr, and every other field becomes an empty attribute in contAttrs.
      if (mLayer != null && mLayer.getAttr_fields().size() != 0) {
        for (Attrfield attrfield : mLayer.getAttr_fields()) {
          amapLayerAtr.put(attrfield.getId(), attrfield);
        }
        for (Attrfield attrfield : mLayer.getAttr_fields()) {
          if (attrfield.getField().equals(mLayer.getUniform_title())) {
            titleAttr.setId(attrfield.getId());
            titleAttr.setKey(attrfield.getField());
          } else {
            Attr attr1 = new Attr();
            attr1.setId(attrfield.getId());
            attr1.setKey(attrfield.getField());
            contAttrs.add(attr1);
          }
        }
      } else {
        //默认标题和描述属性
      titleAttr.setId("TITLE_ID");
      titleAttr.setKey(getString(R.string.title));
      titleAttr.setValue("");
      Attr attr1 = new Attr();
      attr1.setId("DESCRIPTION_ID");
      attr1.setKey(getString(R.string.describ));
      attr1.setValue("");
      contAttrs.add(attr1);
      Attrfield attrfieldTitle = new Attrfield();
      attrfieldTitle.setId("TITLE_ID");
      attrfieldTitle.setField_type("string");
      amapLayerAtr.put("TITLE_ID", attrfieldTitle);
      Attrfield attrfieldDescrib = new Attrfield();
      attrfieldDescrib.setId("DESCRIPTION_ID");
      attrfieldDescrib.setField_type("string");
      amapLayerAtr.put("DESCRIPTION_ID", attrfieldDescrib);
      }
      markerEditAttrAdapter.upData(contAttrs);
    }
    // Must run after amapLayerAtr and titleAttr are filled, because it looks up the title's field
    // definition.
    setEditTitle();
    baiduMap.setOnMapLoadedCallback(this);
  }
  
  /**
   * Sets the title input to match the title field's type. A "string" field keeps the default text
   * input, "number" allows decimals, "date" opens date and time pickers, and "enum" opens a list
   * dialog; any other type leaves the input unchanged.
   */
  public void setEditTitle() {
    if (!((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type()
        .equals("string")) {
      if (((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type()
          .equals("number")) {
        edit_line_title.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      } else if (((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type().
          equals("date")) {
        // Making the field not focusable means a tap fires the click listener and opens a picker,
        // not the keyboard.
        edit_line_title.setFocusable(false);
        edit_line_title.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear starts at zero, so 1 is added and both parts are zero-padded;
                // monthOfYear 2 and dayOfMonth 5 give "-03-05".
                dataString = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                  @Override
                  public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                    // The text is set only after a time is picked, for example 9:05:00 appends "
                    // 09:05:00"; dismissing the time picker leaves the field as it was.
                    dataString = dataString + " " + String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute)+ ":" + String.format("%02d", second);
                    edit_line_title.setText(dataString);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                tpd.enableSeconds(true);
                tpd.show(getFragmentManager(), "Datepickerdialog");
              }
    
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dpd.show(getFragmentManager(), "Datepickerdialog");
          }
        });
      } else if (((Attrfield) amapLayerAtr.get(titleAttr.getId())).getField_type().
          equals("enum")) {
        edit_line_title.setFocusable(false);
        edit_line_title.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Attrfield attrfield = (Attrfield) amapLayerAtr.get(titleAttr.getId());
            // The dialog is shown before its window is resized to 230dp wide and given the enum
            // list layout.
            AlertDialog dlg = new AlertDialog.Builder(EditRegionActivity.this).create();
            dlg.show();
            Window window = dlg.getWindow();
            window.setLayout(DensityUtil.dip2px(EditRegionActivity.this, 230), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setContentView(R.layout.item_attrenum);
            RecyclerView recyclerView = window.findViewById(R.id.rc_attr);
            EnumsAttrsAdapter adapter = new EnumsAttrsAdapter();
            adapter.setNewInstance(attrfield.getEnum_items());
            recyclerView.setLayoutManager(new LinearLayoutManager(EditRegionActivity.this));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
              @Override
              public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Writes the text of the enum item at the tapped position into the title and
                // closes the dialog.
                edit_line_title.setText(attrfield.getEnum_items().get(i).getString());
                dlg.dismiss();
              }
            });
          }
        });
      }
    }
  }
  
  /**
   * Shows the first image as a thumbnail with the total count; an empty list shows the add-picture
   * placeholder and hides the count.
   */
  @Override public void showImage(ImageShow showImage) {
    if (showImage.getImgs().size() != 0) {
      LoadImage.load(this, showImage.getImgs().get(0).getUrl(), iv_pic);
      tv_img_count.setText(showImage.getImgs().size() + "");
      tv_img_count.setVisibility(View.VISIBLE);
    } else {
      iv_pic.setImageResource(R.drawable.icon_addpic_unfocused);
      tv_img_count.setVisibility(View.GONE);
    }
  }
  
  @Override public void setEnumEdit(String title) {
  }

  @Override public void showDialog() {
    showCustomProgrssDialog(getString(R.string.waiting));
  }
  
  @Override public void hidDialog() {
    hideCustomProgressDialog();
  }

  /**
   * Called by the presenter after the region is saved. With no current and no old images it
   * finishes at once. Otherwise it collects the removed ids and either uploads now or saves the
   * images to realm for later.
   */
  @Override public void uploadImage(CusRegion mRegion) {
    imagesSuccess.clear();
    if (imageShow.getImgs().size() == 0 && iamgeOldId.size() == 0) {
      hidDialog();
      createSuccess();
    } else {
      // For example, old ids [a, b] and current images [b, c] add only a to unbindImageId.
      for (int j = 0; j < iamgeOldId.size(); j++) {
        String oldId = iamgeOldId.get(j);
        int flag1 = 1;
        for (int i = 0; i < imageShow.getImgs().size(); i++) {
          if (imageShow.getImgs().get(i).getId().equals(oldId)) {
            flag1 = 0;
          }
        }
        if (flag1 != 0) {
          unbindImageId.add(oldId);
        }
      }
      NetWorkUtil.NetType state = NetWorkUtil.getConnectedType(this);
      Boolean isShow = (Boolean)SPUtils.get("SHOW_MOBILENET_UPLOADDIALOG", false);
      // Uploads now on wifi, or when the SHOW_MOBILENET_UPLOADDIALOG preference is false, which is
      // its default. Uploading starts at index 0.
      if (state == NetWorkUtil.NetType.Wifi || !isShow) {
        editRegionPress.uploadPicture(imageShow, 0);
      } else {
        mRegion.setImgs(imageShow.getImgs());
        editRegionPress.saveImageToRealm(regionId,layer_id,mid,1,edit_line_title.getText().toString(),imageShow,unbindImageId);
        hidDialog();
        createSuccess();
      }
    }
  }

  /**
   * Called after createLayer makes a layer for a region that had none. It stores the new id and
   * continues the same create call that tv_sure would have made.
   */
  @Override public void createRegionLayerSuccess(String layer_id) {
    this.layer_id = layer_id;
    editRegionPress.createRegion(stringLatLngs, layer_id, mid,region_fill_color,region_fill_opacity,
        region_stroke_color,region_stroke_opacity,region_stroke_weight, linkedHashMapUpload);
  }

  @Override public void setRegionId(String regionId) {
    this.regionId = regionId;
  }

  /**
   * Collects each uploaded image; uploadImage clears the list at the start of every round.
   */
  @Override public void setImageSuccess(Image image) {
    imagesSuccess.add(image);
  }

  /**
   * Binds the uploaded images and unbinds the removed ids on the region in a single presenter
   * call.
   */
  @Override public void updateImage() {
    editRegionPress.bindLineImage(layer_id, mid, regionId, imagesSuccess,unbindImageId);
  }

  /**
   * Sends the CREATE_REGION_ACCESS broadcast so other screens can react, then closes this screen.
   */
  @Override public void createSuccess() {
    Intent intent = new Intent();
    intent.setAction("CREATE_REGION_ACCESS");
    sendBroadcast(intent);
    finish();
  }

  /**
   * Gives the attribute adapter and presenter the field definitions, so they can read each
   * attribute's type.
   */
  @Override public ArrayMap getLayerAtrType() {
    return amapLayerAtr;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      //返回
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_delete:
        // Deletion runs only after the user confirms in the dialog.
        DialogUtil.showbtnAlertConfirm(this,getString(R.string.del_confirm), new CusClickListener() {
          @Override public void onClick(View v) {
            editRegionPress.deletRegion(layer_id,mid,regionId);
          }
        });
        break;
      case R.id.tv_sure:
        // An empty title stops the save, shows an alert and leaves the screen open.
        if (TextUtils.isEmpty(edit_line_title.getText())) {
          DialogUtil.showAlertConfirm(this,"标题不能为空");
          break;
        }
        if (isCreate) {
          // Cleared on every tap so keys from an earlier try do not remain. A content attribute
          // whose key equals the title key overwrites the title value.
          linkedHashMapUpload.clear();
          linkedHashMapUpload.put(titleAttr.getKey(), edit_line_title.getText().toString());
          for (Attr attr1 : contAttrs) {
            linkedHashMapUpload.put(attr1.getKey(), attr1.getValue());
          }
          // With no layer yet, a layer is created first, and createRegionLayerSuccess then
          // finishes the region creation.
          if (layer_id == null || layer_id.equals("")) {
            editRegionPress.createLayer(mid);
          } else {
            editRegionPress.createRegion(stringLatLngs, layer_id, mid,
                region_fill_color,region_fill_opacity,
                region_stroke_color,region_stroke_opacity,region_stroke_weight,
                linkedHashMapUpload);
          }
        } else {
          // Edit mode sends a list of id/key/value maps with the title first, instead of the flat
          // key map used when creating.
          ArrayList<LinkedHashMap<String, String>> attrs = new ArrayList<>();
          LinkedHashMap<String, String> attrsTitle = new LinkedHashMap<>();
          attrsTitle.put("id", titleAttr.getId());
          attrsTitle.put("key", titleAttr.getKey());
          attrsTitle.put("value", edit_line_title.getText().toString());
          attrs.add(attrsTitle);
          for (Attr attr1 : contAttrs) {
            LinkedHashMap<String, String> attrsLinkMap = new LinkedHashMap<>();
            attrsLinkMap.put("id", attr1.getId());
            attrsLinkMap.put("key", attr1.getKey());
            attrsLinkMap.put("value", attr1.getValue());
            attrs.add(attrsLinkMap);
          }
          editRegionPress.editRegion(layer_id, mid, regionId,
              region_fill_color, region_fill_opacity,
              region_stroke_color, region_stroke_opacity,
              region_stroke_weight, attrs);
        }
        break;
      //添加图片
      case R.id.rl_pic:
        // The picture chooser opens only after camera permission is granted; denial does nothing.
        showCameraPermission(new PermissionManager.OnPermissionGrantCallback() {
          @Override public void onGranted() {
            editRegionPress.showPicture(imageShow);
          }
    
          @Override public void onDenied() {
      
          }
        });
        break;
      case R.id.rl_chooses_tyle:
        Intent mIntent = new Intent();
        mIntent.setClass(EditRegionActivity.this, StyleRegionActivity.class);
        // The outline is always passed, but the current style only when editing, so a new region
        // opens the picker with the picker's own defaults.
        mIntent.putExtra("LATLNGS", latLngs);
        if (!isCreate) {
          mIntent.putExtra("REGION_FILL_CINTENT", region_fill_color);
          mIntent.putExtra("REGION_FILL_OINTENT", region_fill_opacity);
          mIntent.putExtra("REGION_STROKE_CINTENT", region_stroke_color);
          mIntent.putExtra("REGION_STROKE_OINTENT", region_stroke_opacity);
          mIntent.putExtra("REGION_STROKE_WINTENT", region_stroke_weight);
        }
        startActivityForResult(mIntent, 200);
        break;
      default:
        break;
    }
  }

  /**
   * Draws the region outline with the current style once the map has loaded.
   */
  @Override public void onMapLoaded() {
    editRegionPress.showHeadRegion(baiduMap, latLngs,region_fill_color,region_fill_opacity,
        region_stroke_color,region_stroke_opacity,region_stroke_weight);
  }

  /**
   * The MapView lifecycle calls are forwarded from the activity.
   */
  @Override protected void onPause() {
    super.onPause();
    bmapView.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    bmapView.onResume();
  }

  /**
   * Unsubscribes the presenter as well, after the map view is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    bmapView.onDestroy();
    editRegionPress.onUnsubscribe();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Branches on resultCode, not requestCode: 100 brings back images through Session, 200 brings
    // back a style.
    switch (resultCode) {
      case 100:
        imageShow = (ImageShow) Session.getSession().get("IMAGESHOW");
        Session.getSession().cleanUpSession();
        // When the first returned image has an empty id, it is removed inside a realm transaction
        // before display.
        if (imageShow.getImgs().get(0).getId().equals("")) {
          realm.beginTransaction();
          imageShow.getImgs().remove(0);
          realm.commitTransaction();
        }
        showImage(imageShow);
        break;
      case 200:
        region_fill_color = data.getStringExtra("REGION_FILL_CINTENT");
        // The fallback values match the field defaults, 0.2, 0.8 and 1.
        region_fill_opacity = data.getFloatExtra("REGION_FILL_OINTENT", 0.2f);
        region_stroke_color = data.getStringExtra("REGION_STROKE_CINTENT");
        region_stroke_opacity = data.getFloatExtra("REGION_STROKE_OINTENT", 0.8f);
        region_stroke_weight = data.getIntExtra("REGION_STROKE_WINTENT", 1);
        // Redraws the region at once with the returned style.
        editRegionPress.showHeadRegion(baiduMap, latLngs, region_fill_color,
            region_fill_opacity,
            region_stroke_color,
            region_stroke_opacity,
            region_stroke_weight);
        break;
      default:
    }
  }
}
