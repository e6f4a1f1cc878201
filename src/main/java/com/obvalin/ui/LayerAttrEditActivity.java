/*
 * Edits a map layer's title or one of its attribute fields, or adds a new field. initData picks
 * the mode from the intent extras: ATTRID means edit a field, ADDATTR means add one, and anything
 * else means edit the title. The "完成" button validates the name for that mode and hands it to
 * LayerAttrEditPress. Type choice goes through LayerAttrTypeActivity and returns in
 * onActivityResult. Completion is tracked by job id: setJob_id and the EventBus handler either
 * store an id or, when it repeats the stored one, call hideDialog, which also finishes the page.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.FinishLoading;
import com.obvalin.bean.FinishingLayerEvent;
import com.obvalin.bean.Layer;
import com.obvalin.uipresenter.LayerAttrEditPress;
import com.obvalin.uiview.LayerAttrEditView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.KeyBoardUtils;
import com.obvalin.util.RealmUtil.RealmString;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//编辑图层属性页面
//功能有：1、编辑图层标题（图层标题限制在30字符以内）。 2、编辑已有字段（可以重命名、编辑类型、唯一性、枚举）
//3、添加字段（可以添加属性字段、设定类型、设定枚举、设定唯一性）
public class LayerAttrEditActivity extends BaseActivity implements LayerAttrEditView, View.OnClickListener {

    private ImageView iv_back;

    private TextView tv_title, tv_sure, tv_type;//右上角的“完成”，编辑的标题

    private RelativeLayout rl_cbunique;

    private EditText edit_name;//字段名称或者图层标题

    /**
     * setAttrtype only maps these four values to a label; any other value leaves tv_type as it
     * was.
     */
    private String attrtype = "string";//字段类型，可以是:string,number,date,enum（字符串、数字、日期、下拉）

    private Layer layer;//当前图层

    /**
     * editType holds one of the EDITTYPE entries and selects the branch taken in onClick.
     */
    private String mid = "", layerId = "", attrId = "", editType = "";//完成编辑/更新图层属性所需要的参数

    private String[] EDITTYPE = {"EDITTITLE", "EDITATTR", "ADDATTR"};//编辑图层标题/编辑已有字段/添加字段

    private CheckBox cb_unique;//唯一性（打勾/不打勾）

    private LinearLayout lin_type;//字段类型选择

    private View v_line;//分割线

    private LayerAttrEditPress layerAttrEditPress;

    /**
     * A job id is stored the first time it arrives. A second arrival of the same id, from
     * setJob_id or a FinishingLayerEvent, means the job is done. Example: setJob_id("a") stores
     * "a", and a later event carrying "a" closes the dialog and the page.
     */
    private String job_id = "";

    /**
     * Enum options sent with the add and update requests. In edit mode they come from the field's
     * enum items; the type screen can replace them.
     */
    private ArrayList<String> data = new ArrayList<>();//下拉类型的选项

    private Attrfield attrfield;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laryer_attr_edit);
        layerAttrEditPress = new LayerAttrEditPress(this);
        initView();//初始化操作
        initData();
        // Paired with the unregister in onDestroy; onEvent is delivered on the main thread because
        // of its ThreadMode.MAIN.
        EventBus.getDefault().register(this);//注册
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);//图标--“返回上一级Activity”
        tv_title = (TextView) findViewById(R.id.tv_title);//图标旁边的标题（可能是“编辑标题”、“编辑属性字段”或“添加字段”）
        tv_sure = (TextView) findViewById(R.id.tv_sure);//右上角的“完成”

        edit_name = (EditText) findViewById(R.id.edit_name);
        tv_type = (TextView) findViewById(R.id.tv_type);

        lin_type = (LinearLayout) findViewById(R.id.lin_type);
        v_line = findViewById(R.id.v_line);

        cb_unique = (CheckBox) findViewById(R.id.cb_unique);//唯一性（可以被打勾）
        rl_cbunique = (RelativeLayout) findViewById(R.id.rl_cbunique);//最外层包容CheckBox的RelativeLayout标签

        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        lin_type.setOnClickListener(this);
        rl_cbunique.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        layerId = intent.getStringExtra("layer_id");//获取图层的Id
        mid = intent.getStringExtra("mid");//获取地图的Id
        // The layer is used later for the duplicate-name checks and by getLayerType.
        layer = getByKeySingle("id", layerId, Layer.class);//通过图层Id获取图层
        if (intent.hasExtra("ATTRID")) {//已有属性id
            tv_title.setText(getString(R.string.edit_field));//“编辑字段名称”标题
            editType = EDITTYPE[1];//编辑属性字段
            attrId = intent.getStringExtra("ATTRID");//属性id
            attrfield = getByKeySingle("id", attrId, Attrfield.class);//获取属性字段
            edit_name.setText(attrfield.getField());//字段名
            // Puts the cursor at the end of the prefilled field name.
            edit_name.setSelection(attrfield.getField().length());
            attrtype = attrfield.getField_type();//字段类型
            setAttrtype(attrtype);//显示字段类型
            if (attrfield.is_unique())
                cb_unique.setChecked(true);
            // Options are copied only for enum fields, so the type screen and a later update start
            // from the existing items.
            if (attrtype.equals("enum")) {
                for (RealmString realmString : attrfield.getEnum_items()) {
                    data.add(realmString.getString());
                }
            }
        } else if (intent.hasExtra("ADDATTR")) {//添加字段
            tv_title.setText(getString(R.string.add_field));//“添加字段”
            editType = EDITTYPE[2];//添加属性字段
        } else {
            tv_title.setText(getString(R.string.edit_title));//“编辑标题”
            editType = EDITTYPE[0];//编辑标题
            lin_type.setVisibility(View.GONE);//字段类型
            v_line.setVisibility(View.GONE);//属性分割线
            rl_cbunique.setVisibility(View.GONE);//唯一性
            String title = intent.getStringExtra("LAYER_TITLE");//获取Layer图层标题
            edit_name.setText(title);
            edit_name.setSelection(title.length());
        }
        // Runs in every mode; in title mode attrtype stays "string" and the label goes to a hidden
        // view.
        setAttrtype(attrtype);//显示字段类型
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅
    public void onEvent(Object event) {
        // Only FinishingLayerEvent is handled; any other object posted to the bus is ignored.
        if (event instanceof FinishingLayerEvent) {
            FinishingLayerEvent eventbus = (FinishingLayerEvent) event;
            // 拿到FinishingLayer传来的参数
            try {
                FinishLoading coorLineLayerMessageBean = eventbus.getCoorLineLayerMessageBean();
                // The first event for a job records its id. A second event with the same id closes
                // the dialog, and a "failedLoading" type also shows an error alert.
                if (job_id.equals(coorLineLayerMessageBean.getOpts().getJob_id())) {//判断当前任务是否结束
                    hideDialog();//关闭等待框
                    if (coorLineLayerMessageBean.getType().equals("failedLoading")) {
                        DialogUtil.showAlertConfirm(this, getString(R.string.operation_error));
                    }
                } else {
                    job_id = coorLineLayerMessageBean.getOpts().getJob_id();
                }

            } catch (Exception e) {
                hideDialog();//关闭等待框
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();//返回上一级页面
                break;
            case R.id.tv_sure://右上角“完成”--行为取决于编辑类型
                // A title must be non-empty and at most 30 characters; a 31-character title shows
                // the length alert and nothing is sent.
                if (editType.equals(EDITTYPE[0])) {//编辑标题
                    if (TextUtils.isEmpty(edit_name.getText())) {
                        DialogUtil.showAlertConfirm(this, "标题不能为空！");
                        return;
                    }
                    String layertitle = edit_name.getText().toString();
                    if (layertitle.length() > 30) {
                        DialogUtil.showAlertConfirm(this, getString(R.string.layertitle_lengh));
                    } else {
                        layerAttrEditPress.editLayerTitle(mid, layerId, layertitle);//修改图层标题
                    }
                } else if (editType.equals(EDITTYPE[2])) {//添加属性字段
                    // The space check runs before the empty check, so "a b" is rejected for its
                    // space.
                    if (edit_name.getText().toString().contains(" ")) {
                        DialogUtil.showAlertConfirm(this, "字段名称不能包含空格");
                        return;
                    }

                    if (TextUtils.isEmpty(edit_name.getText())) {
                        DialogUtil.showAlertConfirm(this, "属性字段不能为空");
                    } else if (edit_name.getText().toString().length() > 30 || edit_name.getText().toString().length() < 2) {
                        DialogUtil.showAlertConfirm(this, getString(R.string.title_lengh));
                    } else {
                        String attrName = edit_name.getText().toString();
                        for (Attrfield attr : layer.getAttr_fields()) {
                            // A name equal to another field's name (a different id) blocks the
                            // request before the presenter is called.
                            if (attr.getField().equals(attrName) && !attr.getId().equals(attrId)) {
                                DialogUtil.showAlertConfirm(this, getString(R.string.attr_repeat));//字段名重复
                                return;
                            }
                        }
                        //增加图层属性值
                        layerAttrEditPress.postLayerAttr(mid, layerId, attrName, attrtype, data, cb_unique.isChecked());
                    }
                } else if (editType.equals(EDITTYPE[1])) {//编辑属性字段
                    // Edit mode skips the space and empty checks; only the length and duplicate
                    // checks in upData apply.
                    upData();
                }
                break;
            case R.id.lin_type:
                Intent intent = new Intent();
                intent.setClass(this, LayerAttrTypeActivity.class);//进入字段类型选择页面
                intent.putExtra("FIELD_TYPE", attrtype);
                // Existing options go to the type screen only when the current type is enum.
                if (attrtype.equals("enum"))//是否是下拉
                    intent.putExtra("enum", data);
                intent.putExtra("EDIT_TYPE", editType);
                // Request code 100. onActivityResult tests the result code for 100, not the
                // request code.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_cbunique://点击整行切换唯一性
                // performClick toggles the checkbox as if it had been tapped directly, so the
                // whole row acts as the switch.
                cb_unique.performClick();// 执行cb_unique的点击
                break;
        }
    }

    //编辑的修改处
    public void upData() {

        String attrName = edit_name.getText().toString();//获取edit_name名称
        // An empty name also fails here, since length 0 is below 2.
        if (attrName.length() > 30 || attrName.length() < 2) {
            DialogUtil.showAlertConfirm(this, getString(R.string.title_lengh));
        } else {
            //取一个 所有的字段和现在的字段 比较
            for (Attrfield attr : layer.getAttr_fields()) {
                // The field being edited is skipped by its id, so keeping its own name is allowed.
                if (attr.getField().equals(attrName) && !attr.getId().equals(attrId)) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.attr_repeat));//字段名重复
                    return;
                }
            }
            //修改图层属性值
            layerAttrEditPress.putLayerAttr(mid, layerId, attrId, attrName, attrtype, data, cb_unique.isChecked());
        }
    }

    //根据类型显示类型名称
    public void setAttrtype(String type) {
        if (type.equals("string")) {
            tv_type.setText(getString(R.string.text));
        } else if (type.equals("number")) {
            tv_type.setText(getString(R.string.numerical));
        } else if (type.equals("date")) {
            tv_type.setText(getString(R.string.date));
        } else if (type.equals("enum")) {
            tv_type.setText(getString(R.string.xiala));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        // Only result code 100 is handled; backing out of the type screen returns RESULT_CANCELED
        // and leaves the type and options unchanged.
        if (resultCode == 100) {
            attrtype = data1.getStringExtra("FIELD_TYPE");// e.g.,"date"
            if (data1.hasExtra("enum"))
                data = (ArrayList<String>) data1.getExtras().get("enum");
            setAttrtype(attrtype);
        }
    }

    @Override
    public void showDialog() {//显示等待框，10秒后自动关闭
        if (!isFinishing()) {
            showCustomProgrssDialog(getResources().getString(R.string.wait_ing));
            // After 10 seconds hideDialog runs whether or not the job finished, which also closes
            // the page. Nothing here cancels the timer.
            CountDownTimer downTimer = new CountDownTimer(10 * 1000, 1000) {//10秒钟
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    hideDialog();//关闭等待框

                }
            };
            downTimer.start();
        }
    }

    @Override
    public void hideDialog() {
        // The isFinishing guard stops a second caller, such as the timer after an event, from
        // running the close steps again.
        if (!isFinishing()) {
            hideCustomProgressDialog();
            hideSoftInput();
            // Closing the wait dialog always ends the page too, so every completion path returns
            // to the previous screen.
            finish();
        }
    }

    @Override
    public void setJob_id(String job_id) {
        // Same rule as in onEvent: the first id is stored, and a repeat of it counts as done.
        if (this.job_id.equals(job_id)) {
            hideDialog();
        } else {
            this.job_id = job_id;
        }
    }


    @Override
    public void hideSoftInput() {
        KeyBoardUtils.hideSoftInput(this);
    }

    @Override
    public void setAttrfieldUnique(boolean is_unique) {
        if (attrfield != null) {
            // Realm writes must run inside a transaction. attrfield is loaded only in edit mode,
            // so in the other modes this does nothing.
            realm.beginTransaction();
            attrfield.setIs_unique(is_unique);
            realm.commitTransaction();
        }
    }

    @Override
    public void setNChbox() {
        // Inverts the current checkbox state.
        cb_unique.setChecked(!cb_unique.isChecked());
    }

    @Override
    public String getLayerType() {
        return layer.getType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消注册
        // Releases the presenter's subscriptions after the EventBus registration is dropped.
        layerAttrEditPress.onUnsubscribe();
    }


}
