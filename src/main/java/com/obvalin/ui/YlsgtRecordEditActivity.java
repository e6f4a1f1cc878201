/*
 * Screen for creating or editing one visit record built from a field template: it loads the
 * template and, when editing, the existing record, then spreads the record's fields over fixed
 * header views, a list of remaining fields, a photo grid and a product grid. Server and storage
 * work goes through the VisitRecordPress presenter, and its results come back through the
 * VisitRecordView methods implemented here (setRecordInfo, setContacts, setReplyId,
 * setImageSuccess, bindImages, controlImage, setSuccess). Choice and multi-select fields are
 * edited in a shared list dialog held in dlg. Edits write straight into FieldsEntity objects that
 * the record, baseInfo, listCont and, for new records, tempMap share.
 */
package com.obvalin.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.ylsgt.ContentCheckAdapter;
import com.obvalin.adapter.ylsgt.ContentRadioAdapter;
import com.obvalin.adapter.ylsgt.ContentUserCheckAdapter;
import com.obvalin.adapter.ylsgt.ImageAdapter;
import com.obvalin.adapter.ylsgt.RecordInfoAdapter;
import com.obvalin.adapter.ylsgt.RecordSampleAdapter;
import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Replytemplate;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.Product;
import com.obvalin.bean.ylsgt.RealmStringCheck;
import com.obvalin.bean.ylsgt.RecordInfo;
import com.obvalin.cusui.FoucsLinearLayoutManager;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.uipresenter.VisitRecordPress;
import com.obvalin.uiview.VisitRecordView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.RealmUtil.RealmString;
import com.obvalin.util.Session;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.facebook.stetho.common.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class YlsgtRecordEditActivity extends BaseActivity implements VisitRecordView, View.OnClickListener {
    /**
     * Launch intent, cached by initData; shadowed by local Intent variables in several handlers.
     */
    public Intent intent;

    TextView tv_title;
    ImageView iv_back;
    TextView tv_sure;
    RelativeLayout rl_id;
    TextView tv_id_cont;
    TextView tv_date_cont;
    TextView tv_user_right;
    TextView tv_status_cont;
    EditText tv_name_cont;
    RecyclerView rc_info;
    RecyclerView rc_sample;
    RecyclerView rc_image;

    TextView tv_add_sample;

    RecordInfoAdapter recordInfoAdapter;
    RecordSampleAdapter recordSampleAdapter;
    ImageAdapter imageAdapter;

    private SelectPicPopupWindow menuWindow;

    private ICameraService iCameraService;

    private IImageService iImageService;
    /**
     * Path returned by the camera service when a photo is taken; read again in onActivityResult
     * once the camera returns RESULT_OK.
     */
    private String photoPath;

    /**
     * Backing list for the photo grid. While there is room, index 0 holds an empty Image that acts
     * as the add-photo cell, and real photos follow it.
     */
    private List<Image> images = new ArrayList<>();

    /**
     * Server ids of uploaded photos, gathered by setImageSuccess; cleared at the start of every
     * submit so a retry does not bind the same ids twice.
     */
    List<String> ids = new ArrayList<>();

    public VisitRecordPress visitRecordPress;

    /**
     * Template id from the TEMPLATE extra, sent with a new record.
     */
    public String templet = "";

    public String markerId = "";

    /**
     * Server id of the record: taken from REPLYLIST_ID when editing, or set through setReplyId
     * after a new record is posted, and used to bind uploaded photos.
     */
    public String replyId = "";

    public RecordInfo recordInfo;

    /**
     * Template fields keyed by field id. Choice and multi-select dialogs read their option lists
     * from here.
     */
    public ArrayMap<String, FieldsEntity> tempMap = new ArrayMap<>();

    /**
     * Record fields shown in the header views or needed for contact details, keyed by field name
     * so the handlers can write values back into the same entities.
     */
    public ArrayMap<String, FieldsEntity> baseInfo = new ArrayMap<>();

    /**
     * Every record field not routed to baseInfo or skipped, in record order; positions here are
     * the indexes that adapterCkick receives.
     */
    public ArrayList<FieldsEntity> listCont = new ArrayList<>();

    /**
     * Visit date text under construction; the date picker writes the date part and the time picker
     * appends the time.
     */
    public String dataString = "";

    /**
     * True only when the CREATE_RECORD extra is present; chooses post versus put on submit.
     */
    public boolean isCreate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record);
        getWindow().setStatusBarColor(getColor(R.color.red14));
        // The presenter must exist before initData, which may ask it to load a record straight
        // away.
        visitRecordPress = new VisitRecordPress(this);
        // Views and adapters are built before initData because a new record is applied to them
        // synchronously in setRecordInfo.
        initView();
        initData();

    }


    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        tv_sure = findViewById(R.id.tv_sure);
        tv_add_sample = findViewById(R.id.tv_add_sample);
        rl_id = findViewById(R.id.rl_id);
        tv_id_cont = findViewById(R.id.tv_id_cont);
        tv_date_cont = findViewById(R.id.tv_date_cont);
        tv_user_right = findViewById(R.id.tv_user_right);
        tv_status_cont = findViewById(R.id.tv_status_cont);
        tv_name_cont = findViewById(R.id.tv_name_cont);
        rc_info = findViewById(R.id.rc_info);
        rc_sample = findViewById(R.id.rc_sample);
        rc_image = findViewById(R.id.rc_image);

        tv_title.setText("拜访记录");
        tv_sure.setText("确定");

        rc_info.setLayoutManager(new FoucsLinearLayoutManager(this));
        recordInfoAdapter = new RecordInfoAdapter(this);
        rc_info.setAdapter(recordInfoAdapter);
        // The cache size is taken from the adapter's dataset as it is at construction; later
        // setmDataset calls do not change it.
        rc_info.setItemViewCacheSize(recordInfoAdapter.mDataset.size());

        rc_sample.setLayoutManager(new GridLayoutManager(this, 3));
        recordSampleAdapter = new RecordSampleAdapter(this);
        rc_sample.setAdapter(recordSampleAdapter);
        recordSampleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position 0 is the ADD_PRODUCT placeholder that setRecordInfo and
                // onActivityResult put first; the other product cells ignore taps.
                if (i == 0) {
                    Intent intent = new Intent();
                    intent.setClass(YlsgtRecordEditActivity.this, YlsgtCustSampleActivity.class);
                    // The whole adapter list, placeholder included, goes to the picker; its reply
                    // arrives in onActivityResult with result code 1.
                    intent.putExtra("PRODUCTS", (Serializable) recordSampleAdapter.getData());
                    startActivityForResult(intent, 0);
                }
            }
        });

        rc_image.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(this);
        rc_image.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Image img = (Image) baseQuickAdapter.getData().get(i);
                // The add-photo placeholder is the empty-URL image at index 0; once the grid is
                // full, index 0 is a real photo and opens the gallery instead.
                if (i == 0 && img.getUrl().equals("")) {
                    showChooseWay();
                } else {
                    ImageShow imageshow = new ImageShow();
                    imageshow.getImgs().addAll((Collection<? extends Image>) baseQuickAdapter.getData());
                    // Drops the empty-URL placeholder so only real photos are shown.
                    if(((Image) baseQuickAdapter.getData().get(0)).getUrl().equals("")) {
                        imageshow.getImgs().remove(0);
                        // Keeps i pointing at the same photo after the placeholder is removed,
                        // e.g. tapping the third cell (i = 2) gives i = 1 and an IMAGE_POSITON of
                        // 2.
                        i--;
                    }
                    Intent intent = new Intent();
                    intent.setClass(YlsgtRecordEditActivity.this, PicImagGalleryActivity.class);
                    intent.putExtra("IMAGESHOW", "IMAGESHOW");
                    // The image set travels through the Session map under this key; the intent
                    // only carries the key string.
                    Session.getSession().put("IMAGESHOW", imageshow);
                    // The gallery receives a 1-based position, hence i + 1.
                    intent.putExtra("IMAGE_POSITON", i + 1);
                    intent.putExtra("ONLY_SHOW", true);
                    startActivity(intent);
                }
            }
        });

        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_add_sample.setOnClickListener(this);
        tv_date_cont.setOnClickListener(this);
        tv_user_right.setOnClickListener(this);
        tv_status_cont.setOnClickListener(this);
    }

    public void initData() {
        iCameraService = CameraService.getInstance();
        iImageService = ImageService.getInstance();

        intent = getIntent();
        //根据拜访记录id，获取拜访记录
        if (intent.hasExtra("REPLYLIST_ID")) {
            replyId = intent.getStringExtra("REPLYLIST_ID");
            // Only starts the load; the record itself is applied when setRecordInfo is called
            // back.
            visitRecordPress.getRecordInfo(replyId);
        }
        //获取该拜访记录的模板文件
        if (intent.hasExtra("TEMPLATE")) {
            templet = intent.getStringExtra("TEMPLATE");
            // Reads the template from the activity's Realm; copyFromRealm gives a detached copy,
            // so its fields can be edited outside a Realm transaction.
            Replytemplate replytemplate = getByKeySingle("id", templet, Replytemplate.class);
            Replytemplate re = realm.copyFromRealm(replytemplate);
            List<FieldsEntity> listF = re.getFields();
            for (int i = 0; i < listF.size(); i++) {
                // A later field with the same id replaces an earlier one.
                tempMap.put(listF.get(i).getId(), listF.get(i));
            }
        }
        if (intent.hasExtra("MARKER_ID")) {
            markerId = intent.getStringExtra("MARKER_ID");
        }
        // This check runs after the TEMPLATE block so tempMap is already filled; without a
        // template the new record starts with no fields.
        if(intent.hasExtra("CREATE_RECORD")) {
            isCreate = true;
            //按模板字段生成新的拜访记录
            RecordInfo recordInfo = new RecordInfo();
            // The record's fields are the template's own entity objects, so editing them also
            // changes tempMap. Their order follows ArrayMap iteration, which is by key hash and
            // not necessarily the template's order.
            recordInfo.getContent().addAll(tempMap.values());
            setRecordInfo(recordInfo);

        }



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_sample:
                Intent intent = new Intent();
                intent.setClass(YlsgtRecordEditActivity.this, YlsgtCustSampleActivity.class);
                intent.putExtra("PRODUCTS", (Serializable) recordSampleAdapter.getData());
                startActivityForResult(intent, 0);

                break;
            case R.id.tv_date_cont:
                final Calendar c = Calendar.getInstance();
                // Opens on today's date from c; choosing a date then opens a time picker, and only
                // the time callback commits the value.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {

                                // The picker's month is zero-based, so month 2, day 5 becomes
                                // "-03-05".
                                dataString = year + "-" + String.format("%02d",(month + 1))  + "-" + String.format("%02d",dayOfMonth);
                                TimePickerDialog datePickerDialog = TimePickerDialog.newInstance(
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute,
                                                                  int second) {
                                                // Appends a zero-padded 24-hour time, e.g. 9, 5, 0
                                                // becomes " 09:05:00". Cancelling the time picker
                                                // leaves the date only in dataString and nothing is
                                                // committed.
                                                dataString = dataString + " " + String.format("%02d",hourOfDay)  + ":" + String.format("%02d",minute) + ":" + String.format("%02d",second);
                                                tv_date_cont.setText(dataString);
                                                // Requires the record to contain a 拜访日期 field so
                                                // that setRecordInfo registered it in baseInfo.
                                                baseInfo.get("拜访日期").setValue(dataString);
                                            }
                                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                                datePickerDialog.enableSeconds(true);
                                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.tv_status_cont:
                ContentRadioAdapter contentRadioAdapter = new ContentRadioAdapter(this);
                // The option list comes from the template field whose id matches the record's 客户状态
                // field.
                String fieldId = baseInfo.get("客户状态").getId();
                for(int i = 0; i < tempMap.get(fieldId).getOption_values().size(); i++) {
                    LogUtil.e("输出字符串结果：" + tempMap.get(fieldId).getOption_values().get(i).getString());
                    if(tempMap.get(fieldId).getOption_values().get(i).getString().equals(tv_status_cont.getText().toString())) {
                        // Preselects the option whose text equals the status now shown; with
                        // duplicate texts the last match wins.
                        contentRadioAdapter.setSelect(i);
                    }
                }
                contentRadioAdapter.setNewData(tempMap.get(fieldId).getOption_values());
                contentRadioAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        tv_status_cont.setText(tempMap.get(fieldId).getOption_values().get(i).getString());
                        baseInfo.get("客户状态").setValue(tempMap.get(fieldId).getOption_values().get(i).getString());
                        dlg.dismiss();
                    }
                });
                // No confirm listener, so the dialog has no buttons and the item click above both
                // saves and closes it.
                setListAdapter(contentRadioAdapter, null);
                break;
            case R.id.tv_sure:
                // Ids from an earlier attempt are dropped before a new submit starts the upload
                // flow again.
                ids.clear();
                boolean isBreak = false;
                // Requires recordInfo to be set already, whether by the CREATE_RECORD path or by a
                // finished load. The first of the three required fields found empty stops the loop
                // with a toast.
                for(FieldsEntity entity : recordInfo.getContent()) {
                    if(entity.getField().equals("拜访日期")) {
                        if(entity.getValue() == null || entity.getValue().equals("")) {
                            isBreak = true;
                            TostUtils.showShort(this, "缺少拜访日期");
                            break;
                        }
                    } else if(entity.getField().equals("拜访时间的名称")) {
                        if(entity.getValue() == null || entity.getValue().equals("")) {
                            isBreak = true;
                            TostUtils.showShort(this, "缺少拜访时间的名称");
                            break;
                        }
                    } else if(entity.getField().equals("联系人")) {
                        if(entity.getValue() == null || entity.getValue().equals("")) {
                            isBreak = true;
                            TostUtils.showShort(this, "缺少联系人");
                            break;
                        }
                    }
                }
                if(isBreak) {
                    // Exits the switch, so nothing is sent when a required field is empty.
                    break;
                }
                if(isCreate) {
                    // The customer name is an editable text field, so its text is copied into the
                    // record only here, before the emptiness check.
                    baseInfo.get("客户名称").setValue(tv_name_cont.getText().toString());
                    boolean isP = true;
                    for(FieldsEntity entity : recordInfo.getContent()) {
                        if(entity.getValue() != null && !entity.getValue().equals("")) {
                            isP = false;
                            break;
                        }
                    }
                    // A new record is rejected only when it has no products and every field value
                    // is empty.
                    if(recordInfo.getProducts().size() == 0 && isP) {
                        TostUtils.showShort(this, "参数不能为空");
                        break;
                    }
                    visitRecordPress.postGtReplyInfo(recordInfo, markerId, templet);
                } else {
                    visitRecordPress.putGtReplyInfo(recordInfo);
                }


                break;
            case R.id.tv_user_right:
                // Contacts are fetched for the current marker and shown when setContacts is called
                // back.
                visitRecordPress.getContacts(markerId);
                break;


        }
    }

    @Override
    public void showChooseWay() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when both storage permissions are granted;
        // otherwise no menu is shown.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                if (b) {//同意授权
                    menuWindow = new SelectPicPopupWindow(YlsgtRecordEditActivity.this);
                    menuWindow.setClick(new PicChooseWayListener());
                    // Shown at the bottom centre of the window; lin_head only supplies the window
                    // to attach to.
                    menuWindow.showAtLocation((View) findViewById(R.id.lin_head), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                            0, 0);
                }
            }
        });
    }

    @Override
    public void setImageSuccess(Image image) {
        //上传图片成功,保存id
        ids.add(image.getId());
    }

    @Override
    public void bindImages() {
        //将图片绑定到拜访记录
        if(ids.size() == 0) {
            // With no uploaded photos there is nothing to bind, so the flow finishes at once.
            setSuccess();
        } else {
            // Binds the collected photo ids to the record identified by replyId.
            visitRecordPress.postUpdateImages(replyId, ids);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Paths picked in ImageLatestActivity come back through the image service's shared list,
        // not through the intent.
        ArrayList<String> imageUrlList = iImageService.getImagePathList();
        if (null != imageUrlList && imageUrlList.size() != 0) {
            for (String filePath : imageUrlList) {
                Image image = new Image();
                image.setUrl(filePath);
                images.add(image);
            }
        }
        // Caps the grid at ten cells: placeholder plus nine photos is ten, so the placeholder is
        // removed and the add cell disappears. Only one item is removed per call, so the cap
        // depends on the picker's IMG_COUNT limit.
        if(images.size() >= 10) {
            images.remove(0);
        }
        imageAdapter.setDiffNewData(images);
        imageAdapter.notifyDataSetChanged();
        // Emptied after use so the same paths are not added again on the next new intent.
        iImageService.getImagePathList().clear();

    }

    @Override
    public void setRecordInfo(RecordInfo recordInfo) {
        this.recordInfo = recordInfo;
        // Splits the record's fields: five go to header views and baseInfo, 报告系统编号 is dropped, the
        // contact details go only to baseInfo, and the rest feed the field list.
        for(FieldsEntity entity : recordInfo.getContent()) {
            if(entity.getField().equals("客户ID")) {
                tv_id_cont.setText(entity.getValue());
                baseInfo.put("客户ID", entity);
            } else if(entity.getField().equals("拜访日期")) {
                tv_date_cont.setText(entity.getValue());
                baseInfo.put("拜访日期", entity);
            } else if(entity.getField().equals("联系人")) {
                tv_user_right.setText(entity.getValue());
                baseInfo.put("联系人", entity);
            } else if(entity.getField().equals("客户状态")) {
                tv_status_cont.setText(entity.getValue());
                baseInfo.put("客户状态", entity);
            } else if(entity.getField().equals("客户名称")) {
                tv_name_cont.setText(entity.getValue());
                baseInfo.put("客户名称", entity);
            }
            else if(entity.getField().equals("报告系统编号")) {
                //不显示在列表中
            }
            else if(entity.getField().equals("职务")) {
                baseInfo.put("职务", entity);
            }
            else if(entity.getField().equals("电话")) {
                baseInfo.put("电话", entity);
            }
            else if(entity.getField().equals("手机")) {
                baseInfo.put("手机", entity);
            }
            else if(entity.getField().equals("传真")) {
                baseInfo.put("传真", entity);
            }
            else if(entity.getField().equals("EMAIL")) {
                baseInfo.put("EMAIL", entity);
            }
            else if(entity.getField().equals("地址")) {
                baseInfo.put("地址", entity);
            }

            else {
                listCont.add(entity);
            }
        }
        // The adapter's first flag stays true while the new dataset is bound and is reset on the
        // view's next turn of the message queue.
        recordInfoAdapter.setFirst(true);
        recordInfoAdapter.setmDataset(listCont);
        rc_info.post(new Runnable() {
            @Override
            public void run() {
                recordInfoAdapter.setFirst(false);
            }
        });


        Image img = new Image();
        // The empty Image is the add-photo cell that the image click listener checks for at index
        // 0.
        images.add(img);
        images.addAll(recordInfo.getImgs());
        if(images.size() >= 10) {
            images.remove(0);
        }
        imageAdapter.setNewData(images);

        Product product = new Product();
        // ADD_PRODUCT marks the placeholder product at position 0, the only cell that opens the
        // product picker.
        product.setProduct_model("ADD_PRODUCT");

        List<Product> listProduct = new ArrayList<>();
        listProduct.add(product);
        listProduct.addAll(recordInfo.getProducts());
        recordSampleAdapter.setNewData(listProduct);

        // With no products the grid, which would show only the placeholder, is hidden and the
        // separate add text is shown instead.
        if (recordInfo.getProducts().size() == 0) {
            tv_add_sample.setVisibility(View.VISIBLE);
            rc_sample.setVisibility(View.GONE);
        } else {
            tv_add_sample.setVisibility(View.GONE);
            rc_sample.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FieldsEntity getTemplateMap(String key) {
        // Returns null when the template has no field with this id.
        return tempMap.get(key);
    }

    @Override
    public void adapterCkick(int index, boolean isCheck, String values) {
        //已选的值以两个空格分隔
        String[] contx = values.split("  ");
        ArrayMap<String, String> temp = new ArrayMap<>();
        for(String str : contx) {
            temp.put(str, str);
        }
        // index is a position in listCont; the options come from the template field that has the
        // same id.
        FieldsEntity fe = listCont.get(index);
        FieldsEntity t = tempMap.get(fe.getId());
        ContentCheckAdapter contentCheckAdapter = new ContentCheckAdapter(this);
        List<RealmStringCheck> realmStringChecks = new ArrayList<>();
        for(RealmString realmString : t.getOption_values()) {
            RealmStringCheck realmStringCheck = new RealmStringCheck();
            if(temp.containsKey(realmString.getString())) {
                realmStringCheck.setCheck(true);
            } else {
                realmStringCheck.setCheck(false);
            }
            realmStringCheck.setRealmString(realmString);
            realmStringChecks.add(realmStringCheck);
        }
        contentCheckAdapter.setNewData(realmStringChecks);
        contentCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Toggles only the local check list, so cancelling the dialog leaves the field
                // value unchanged.
                realmStringChecks.get(i).setCheck(!realmStringChecks.get(i).isCheck());
                contentCheckAdapter.setNewData(realmStringChecks);
            }
        });

        setListAdapter(contentCheckAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String contValue = "";
                for(RealmStringCheck item : contentCheckAdapter.getData()) {
                    if(item.isCheck()) {
                        // Rebuilds the value in option order, each checked choice followed by two
                        // spaces, e.g. A and C checked gives "A  C  ".
                        contValue += item.getRealmString().getString() + "  ";
                    }
                }
                fe.setValue(contValue);
                // The whole list is handed back to the adapter so the changed field is shown
                // again.
                recordInfoAdapter.setmDataset(listCont);
                dlg.dismiss();

            }
        });

    }

    @Override
    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public void setContacts(ArrayList<Contact> list) {
        // With no contacts a toast is shown and no dialog opens.
        if(list.size() == 0) {
            TostUtils.showShort(this, "暂无联系人");
            return;
        }
        ContentUserCheckAdapter contentUserCheckAdapter = new ContentUserCheckAdapter(this);
        for(int i = 0; i < list.size(); i++) {
            // Preselects the contact whose name matches the one shown; with duplicate names the
            // last match wins.
            if(tv_user_right.getText().toString().equals(list.get(i).getContact_name())) {
                contentUserCheckAdapter.setCheck(i);
            }
        }
        contentUserCheckAdapter.setNewData(list);
        contentUserCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                tv_user_right.setText(list.get(i).getContact_name());
                // Copies the chosen contact into the record's contact fields; each of these seven
                // names must have been registered in baseInfo by setRecordInfo.
                baseInfo.get("联系人").setValue(list.get(i).getContact_name());
                baseInfo.get("职务").setValue(list.get(i).getDuty());
                baseInfo.get("电话").setValue(list.get(i).getTel());
                baseInfo.get("手机").setValue(list.get(i).getMobile());
                baseInfo.get("传真").setValue(list.get(i).getFax());
                baseInfo.get("EMAIL").setValue(list.get(i).getEmail());
                baseInfo.get("地址").setValue(list.get(i).getAddress());
                dlg.dismiss();
            }
        });
        setListAdapter(contentUserCheckAdapter, null);


    }

    @Override
    public void setSuccess() {
        Intent intent1 = new Intent();
        // Broadcasts the CREATE_RECORD action before leaving the screen.
        intent1.setAction("CREATE_RECORD");
        sendBroadcast(intent1);

        Intent intent = new Intent();
        intent.setClass(this, YlsgtActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the activities above an existing YlsgtActivity and
        // hands it the intent through onNewIntent rather than creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void controlImage() {
        ImageShow imageShow = new ImageShow();
        for(Image image : imageAdapter.getData()) {
            // Skips the empty-URL placeholder so only real photos are uploaded; upload starts at
            // index 0.
            if(!image.getUrl().equals("")) {
                imageShow.getImgs().add(image);
            }
        }
        visitRecordPress.uploadPicture(imageShow, 0);
    }

    /**
     * Holds only the most recently shown dialog. Every dismiss() call in the click handlers refers to
     * this field.
     */
    AlertDialog dlg;

    public void setListAdapter(BaseQuickAdapter base, View.OnClickListener listener) {
        // A dialog shown for a finishing activity has no usable window, so the call does nothing
        // then.
        if(this.isFinishing()) {
            return;
        }
        dlg = new AlertDialog.Builder(this).create();
        // The window is only ready once the dialog is shown, so layout and content are set after
        // show().
        dlg.show();
        Window window = dlg.getWindow();
        // Full width, fixed at 200 dp high.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this,200));
        window.setContentView(R.layout.dialog_list);
        RecyclerView rc_list = window.findViewById(R.id.rc_list);
        TextView tv_sure = window.findViewById(R.id.tv_sure);
        TextView tv_cancel = window.findViewById(R.id.tv_cancel);
        //没有确认回调时只显示列表
        if(listener == null) {
            tv_sure.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            tv_sure.setOnClickListener(listener);
        }
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(base);
    }



    class PicChooseWayListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ignores a repeated tap that Util.isFastClick reports as too quick.
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    showCameraPermission(
                            new PermissionManager.OnPermissionGrantCallback() {
                                @Override
                                public void onGranted() {
                                    //take photo
                                    photoPath = iCameraService.defaulTakePhoto(YlsgtRecordEditActivity.this);
                                }

                                @Override
                                public void onDenied() {

                                }
                            }
                    );
                    break;

                case R.id.btn_pick_photo:
                    showStoragePermission(
                            new PermissionManager.OnPermissionGrantCallback() {
                                @Override
                                public void onGranted() {
                                    //pick local image
                                    ActivityUtils.setCurActivity(YlsgtRecordEditActivity.this);
                                    Intent intent = new Intent();
                                    intent.setClass(YlsgtRecordEditActivity.this, ImageLatestActivity.class);

                                    // Asks only for the free slots, e.g. placeholder plus three
                                    // photos is four cells, so six more may be picked, giving nine
                                    // photos and a full grid.
                                    intent.putExtra("IMG_COUNT", 10 - imageAdapter.getItemCount());
                                    startActivity(intent);
                                }

                                @Override
                                public void onDenied() {
                                }
                            }
                    );
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is the product picker's reply; the request code is not checked, so results
        // are told apart by result code alone.
        if(resultCode == 1) {
            ArrayList<Product> products = (ArrayList<Product>) data.getSerializableExtra("PRODUCTS");
            if(products != null) {
                // The returned list replaces the record's products, and the grid is rebuilt with
                // the placeholder first, as in setRecordInfo.
                recordInfo.setProducts(products);
                Product product = new Product();
                product.setProduct_model("ADD_PRODUCT");

                List<Product> listProduct = new ArrayList<>();
                listProduct.add(product);
                listProduct.addAll(recordInfo.getProducts());
                recordSampleAdapter.setNewData(listProduct);

                if (recordInfo.getProducts().size() == 0) {
                    tv_add_sample.setVisibility(View.VISIBLE);
                    rc_sample.setVisibility(View.GONE);
                } else {
                    tv_add_sample.setVisibility(View.GONE);
                    rc_sample.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            // Activity.RESULT_OK is the camera's reply.
            if (resultCode == Activity.RESULT_OK) {
                //拍照回传
                if (!CheckUtil.isEmpty(photoPath)) {
                    // Turns the stored path into a file URL for the grid.
                    String filePath = "file:///" + photoPath;
                    Image image = new Image();
                    image.setUrl(filePath);
                    images.add(image);
                    // Same ten-cell cap as in onNewIntent, removing the placeholder when the grid
                    // fills.
                    if(images.size() >= 10) {
                        images.remove(0);
                    }
                    imageAdapter.setNewData(images);
                    // Passes the new file to ImageUtil.scanPhoto after it is added to the grid.
                    ImageUtil.scanPhoto(YlsgtRecordEditActivity.this, photoPath);
                }
            }
        }

    }
}
