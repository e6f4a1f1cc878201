/*
 * Lets the user choose a field's data type (text, number, date or dropdown) and, for dropdown,
 * edit a list of option names, then hands the choice back to the caller. initData reads the
 * starting type and any existing options from the launching intent and checks the matching radio
 * button; onCheckedChanged then sets fieldtype and shows the option list only for enum. The option
 * list is one ArrayList shared with the adapter, holding option items followed by the add-button
 * item. On confirm, onClick checks the options for duplicates and emptiness, asks before changing
 * an existing field's type, and returnResult sends options and type back with result code 100.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.LayerAttrXialaAdapter;
import com.obvalin.bean.LayerAttrType;
import com.obvalin.cusui.NestRadioGroup;
import com.obvalin.listener.CusClickListener;
import com.obvalin.util.DialogUtil;

import java.util.ArrayList;

/**
 * 数据类型设置页
 * 文本、数字、时间、下拉
 */
public class LayerAttrTypeActivity extends BaseActivity implements NestRadioGroup.OnCheckedChangeListener, View.OnClickListener {
    RadioButton rb_txt, rb_num, rb_data, rb_xiala;
    NestRadioGroup rg_fieldtype;
    ImageView iv3;
    TextView tv3;
    TextView tv_data_cont;
    private TextView tv_title, tv_sure;
    /**
     * Overwritten from the intent in initData and by every radio change; this is the type returned
     * by returnResult.
     */
    private String fieldtype = "string";
    /**
     * Snapshot of the type at launch; at confirm a difference from fieldtype triggers the
     * type-change dialog unless isAdd is set.
     */
    private String oldType = "";
    RecyclerView rc_attr;
    private ImageView iv_back;
    private LayerAttrXialaAdapter layerAttrXialaAdapter;
    private boolean isAdd = false;//是否添加字段
    /**
     * Backs the adapter directly, so every change here must be followed by a notify call for the
     * list to redraw.
     */
    private ArrayList<LayerAttrType> data = new ArrayList<LayerAttrType>();
    //条目类型：1为添加按钮，2为备选项
    private LayerAttrType addAttrType = new LayerAttrType(1);
    /**
     * Collects non-empty option names; it is sent back under the "enum" extra.
     */
    private ArrayList<String> ssXialas=new ArrayList<String>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window so the focused option input stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_filed_type);
        // initView must run first, because initData checks radio buttons (firing onCheckedChanged,
        // which uses rc_attr) and may hand a new list to the adapter.
        initView();
        initData();
    }

    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        rb_txt = findViewById(R.id.rb_txt);
        rb_num = findViewById(R.id.rb_num);
        rb_data = findViewById(R.id.rb_data);
        rb_xiala = findViewById(R.id.rb_xiala);
        rg_fieldtype = findViewById(R.id.rg_fieldtype);
        iv3 = findViewById(R.id.iv3);
        tv3 = findViewById(R.id.tv3);
        tv_data_cont = findViewById(R.id.tv_data_cont);
        rc_attr = findViewById(R.id.rc_attr);
        iv_back = findViewById(R.id.iv_back);
        tv_sure = findViewById(R.id.tv_sure);

        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        tv_title.setText(getString(R.string.field_type));
        rg_fieldtype.setOnCheckedChangeListener(this);

        // The list starts with only the add-button item, so before any option exists that row is
        // at position 0.
        data.add(addAttrType);
        rc_attr.setLayoutManager(new LinearLayoutManager(this));
        layerAttrXialaAdapter = new LayerAttrXialaAdapter(data);
        rc_attr.setAdapter(layerAttrXialaAdapter);
        layerAttrXialaAdapter.addChildClickViewIds(R.id.iv_deleteattr, R.id.rl_addattr);
        layerAttrXialaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_deleteattr:
                        data.remove(position);
                        // After the removal, rows below shift up; the range change rebinds them so
                        // their click positions match their new indexes.
                        layerAttrXialaAdapter.notifyItemRemoved(position);
                        layerAttrXialaAdapter.notifyItemRangeChanged(position, layerAttrXialaAdapter.getItemCount());
                        break;
                    case R.id.rl_addattr:
                        //添加之前判断最后一条不能为空
                        if (data.size() == 1 || !data.get(data.size() - 2).getAttr().equals("")) {
                            //对已有的备选项判断是否重复
                            for(int i=0;i<data.size();i++){
                                // Each non-empty option is compared with every later item. For
                                // example, with A, B, A and the add row, i=0 matches j=2, so an
                                // alert is shown, the option just above the tapped add row is
                                // blanked, and nothing is added.
                                LayerAttrType layerAttrType = data.get(i);
                                if (layerAttrType.getItemType() == 2) {
                                    if(!layerAttrType.getAttr().equals("")){
                                        ssXialas.add(layerAttrType.getAttr());
                                        //查重
                                        String s1 = layerAttrType.getAttr();
                                        for (int j = i+1; j < data.size(); j++) {
                                            String s2 = data.get(j).getAttr();
                                            if(s1.equals(s2)){
                                                DialogUtil.showAlertConfirm(LayerAttrTypeActivity.this, "备选项名称不能重复，请重新添加...");
                                                data.get(position-1).setAttr("");
                                                layerAttrXialaAdapter.notifyDataSetChanged();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            // Inserted at size-1 so it lands just before the add button: with A
                            // and the add row (size 2), the blank goes to index 1, giving A,
                            // blank, add.
                            LayerAttrType layerAttrType = new LayerAttrType(2);
                            layerAttrType.setAttr("");
                            data.add(data.size() - 1, layerAttrType);
                            layerAttrXialaAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    public void initData() {
        Intent intent = getIntent();
        fieldtype = intent.getStringExtra("FIELD_TYPE");
        // EDIT_TYPE "ADDATTR" marks a new field; isAdd then skips the type-change confirmation at
        // submit.
        if(intent.getStringExtra("EDIT_TYPE").equals("ADDATTR")){
            isAdd = true;
        }
        oldType = fieldtype;
        if (fieldtype.equals("string")) {
            rb_txt.setChecked(true);
        } else if (fieldtype.equals("number")) {
            // A field that starts as number gets the date choice disabled and its icon and texts
            // greyed, so it cannot be switched to date.
            rb_num.setChecked(true);
            iv3.setImageResource(R.drawable.layer_attr_calendar_gray);
            rb_data.setEnabled(false);
            tv3.setTextColor(ContextCompat.getColor(this, R.color.gray17));
            tv_data_cont.setTextColor(ContextCompat.getColor(this, R.color.gray1));
        } else if (fieldtype.equals("date")) {
            rb_data.setChecked(true);
        } else if (fieldtype.equals("enum")) {
            //下拉选项
            rc_attr.setVisibility(View.VISIBLE);
            rb_xiala.setChecked(true);
        }
        //设置备选项
        if(intent.hasExtra("enum")){
            // Existing options replace the initial list: each becomes an option item, the shared
            // add-button item is appended last, and the adapter receives the rebuilt list.
            data.clear();
            ArrayList<String> array = new ArrayList<>();
            Bundle bundle = intent.getExtras();
            array = (ArrayList<String>) bundle.get("enum");
            for (String s : array) {
                LayerAttrType  layerAttrType =new LayerAttrType(2);
                layerAttrType.setAttr(s);
                data.add(layerAttrType);
            }
            data.add(addAttrType);
            layerAttrXialaAdapter.setNewInstance(data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_sure:
                // Cleared first, so the result never holds names from an earlier attempt; for
                // non-enum types it stays empty.
                ssXialas.clear();
                //确定，选择了下拉数据要回调
                if(fieldtype.equals("enum")){
                    //update备选项数据
                    for(int i=0;i<data.size();i++){
                        // Same duplicate scan as when adding; on a match the last option row
                        // (size-2, just above the add row) is blanked and confirming stops.
                        LayerAttrType layerAttrType = data.get(i);
                        if (layerAttrType.getItemType() == 2) {
                            if(!layerAttrType.getAttr().equals("")){
                                ssXialas.add(layerAttrType.getAttr());
                                //查重
                                String s1 = layerAttrType.getAttr();
                                for (int j = i+1; j < data.size(); j++) {
                                    String s2 = data.get(j).getAttr();
                                    if(s1.equals(s2)){
                                        DialogUtil.showAlertConfirm(LayerAttrTypeActivity.this, "备选项名称不能重复，请重新添加...");
                                        data.get(data.size()-2).setAttr("");
                                        layerAttrXialaAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // Rebuilt from scratch so it holds each non-empty option once, in list order.
                    ssXialas.clear();
                    for(int i=0;i<data.size();i++){
                        LayerAttrType layerAttrType = data.get(i);
                        if (layerAttrType.getItemType() == 2) {
                            if(!layerAttrType.getAttr().equals("")){
                                ssXialas.add(layerAttrType.getAttr());
                            }
                        }
                    }
                    if(fieldtype.equals("enum")){
                        //备选项不能为空
                        if(ssXialas.size()==0){
                            // Blank rows do not count, so a list of only empty options is rejected
                            // too.
                            DialogUtil.showAlertConfirm(this, "请至少添加一个备选项");
                            return;
                        }
                    }
                }

                //类型有改动时弹窗确认
                if (!oldType.equals(fieldtype) && !isAdd) {
                    // Stays empty when the new type is string, in which case the result is
                    // returned without a dialog.
                    String tostStr="";
                    if (fieldtype.equals("number")) {
                        //切换成了数字
                        tostStr=getString(R.string.to_num);
                    }else if(fieldtype.equals("date")){
                        tostStr=getString(R.string.to_date);
                    }else if(fieldtype.equals("enum")){
                        tostStr=getString(R.string.to_xiala);
                    }
                    if(!tostStr.equals("")){
                        DialogUtil.showbtnAlertConfirm(this, tostStr, new CusClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The result is returned only from the dialog's confirm button,
                                // after dismissing it.
                                getAlertDialog().dismiss();
                                returnResult();
                            }
                        });
                    }else {
                        returnResult();
                    }
                }else {
                    returnResult();
                }

                break;
        }
    }

    public void returnResult() {
        // Both extras are always set; for non-enum types "enum" carries the empty list.
        Intent intent = new Intent();
        intent.putExtra("enum", ssXialas);
        intent.putExtra("FIELD_TYPE", fieldtype);
        setResult(100, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_xiala) {
            rc_attr.setVisibility(View.VISIBLE);
        } else {
            rc_attr.setVisibility(View.GONE);
        }

        switch (checkedId){
            case R.id.rb_txt:
                fieldtype="string";
                break;
            case R.id.rb_num:
                fieldtype="number";
                break;
            case R.id.rb_data:
                fieldtype="date";
                break;
            case R.id.rb_xiala:
                fieldtype="enum";
                break;
        }
    }
}
