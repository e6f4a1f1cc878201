/*
 * Binds the marker edit screen: onCreate inflates the layout, creates a YlsgtEditMarkerPress with
 * this activity as its view, then calls initView and then initData. initView looks up the header
 * controls and ten text inputs and stores them in fields, so later code can read or fill them.
 * initData has an empty body.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.YlsgtEditMarkerPress;
import com.obvalin.uiview.YlsgtEditMarkerView;

public class YlsgtEditMarkerActivity extends BaseActivity implements YlsgtEditMarkerView {
    private YlsgtEditMarkerPress ylsgtEditMarkerPress;

    ImageView iv_back;
    TextView tv_title;
    TextView tv_sure;
    LinearLayout lin_head;
    EditText edit_name;
    EditText edit_jiancheng;
    EditText edit_address;
    EditText edit_type;
    EditText edit_industry;
    EditText edit_comefrom;
    EditText edit_tel;
    EditText edit_fax;
    EditText edit_zip_code;
    EditText edit_regist_address;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylsgt_edit_marker);
        ylsgtEditMarkerPress = new YlsgtEditMarkerPress(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        lin_head = findViewById(R.id.lin_head);
        edit_name = findViewById(R.id.edit_name);
        edit_jiancheng = findViewById(R.id.edit_jiancheng);
        edit_address = findViewById(R.id.edit_address);
        edit_type = findViewById(R.id.edit_type);
        edit_industry = findViewById(R.id.edit_industry);
        // The field name and the layout id differ here: R.id.edit_khly is the view stored in
        // edit_comefrom.
        edit_comefrom = findViewById(R.id.edit_khly);
        edit_tel = findViewById(R.id.edit_tel);
        edit_fax = findViewById(R.id.edit_fax);
        edit_zip_code = findViewById(R.id.edit_zip_code);
        edit_regist_address = findViewById(R.id.edit_regist_address);
    }



    @Override
    public void initData() {
    }
}
