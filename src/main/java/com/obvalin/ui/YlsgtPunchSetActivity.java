/*
 * Lets the user enter a punch distance for the group passed in as mid and sends it through
 * YlsgtPunchSetPress. initData prefills the input from the PUNCH_DISTANCE extra, and the confirm
 * button checks the text before it calls setDistance.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.YlsgtPunchSetPress;
import com.obvalin.uiview.YlsgtPunchSetView;
import com.obvalin.util.TostUtils;

public class YlsgtPunchSetActivity extends BaseActivity implements YlsgtPunchSetView, View.OnClickListener {
    ImageView iv_back;
    TextView tv_title;
    TextView tv_sure;
    EditText edit_distance;

    YlsgtPunchSetPress ylsgtPunchSetPress;

    String mid = "";
    int punchDistance = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylsgt_punch_set);
        getWindow().setStatusBarColor(getColor(R.color.red14));
        ylsgtPunchSetPress = new YlsgtPunchSetPress(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        edit_distance = findViewById(R.id.edit_distance);

        tv_title.setText("设置打卡距离");


        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mid = intent.getStringExtra("mid");
        punchDistance = intent.getIntExtra("PUNCH_DISTANCE",0);
        // Zero is the default when the extra is missing, so in that case the field is left empty
        // instead of showing 0.
        if(punchDistance!=0){
            edit_distance.setText(punchDistance+"");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                if(TextUtils.isEmpty(edit_distance.getText())){
                    TostUtils.showShort(this,"输入内容不能为空");
                }else {
                    int distance;
                    try {
                        // Non-numeric text, or a number outside the int range, throws here, and -1
                        // then falls into the invalid branch below.
                        distance = Integer.valueOf(edit_distance.getText().toString());
                    } catch (NumberFormatException e) {
                        distance = -1;
                    }
                    // Accepts 10 through 1000 inclusive: 10 and 1000 pass, while 9 or 1001 show
                    // the invalid-distance toast and nothing is sent.
                    if (distance < 10||distance>1000) {
                        TostUtils.showShort(this,"输入的距离无效");
                    }else {
                        ylsgtPunchSetPress.setDistance(mid,distance);
                    }
                }
                break;
        }
    }
}
