/*
 * Lets the user pick one of four heat-map color styles, each previewed by a DrawView. colorType
 * holds the current style name: initData sets it from the HEATCOLOR extra and checks the matching
 * button, each checked change rewrites it, and tv_sure posts it as a HeatColorGradation on the
 * default EventBus before closing. Nothing is returned through setResult.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.rxmessage.HeatColorGradation;
import com.obvalin.cusui.DrawView;
import com.obvalin.cusui.NestRadioGroup;

import org.greenrobot.eventbus.EventBus;

public class HeatLayerColorActivity extends BaseActivity implements View.OnClickListener, NestRadioGroup.OnCheckedChangeListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_sure;
    private RelativeLayout rl_heat_style1, rl_heat_style2, rl_heat_style3, rl_heat_style4;
    private RadioButton rb_heat_style1, rb_heat_style2, rb_heat_style3, rb_heat_style4;
    private NestRadioGroup rg_content;
    /**
     * Current style name: "one", "two", "three" or "four". It starts as "one", so with no
     * HEATCOLOR extra the first style is preselected and is the one posted if confirmed.
     */
    private String colorType = "one";
    private DrawView dv_heat1, dv_heat2, dv_heat3, dv_heat4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat_layer_color);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        rl_heat_style1 = (RelativeLayout) findViewById(R.id.rl_heat_style1);
        rl_heat_style2 = (RelativeLayout) findViewById(R.id.rl_heat_style2);
        rl_heat_style3 = (RelativeLayout) findViewById(R.id.rl_heat_style3);
        rl_heat_style4 = (RelativeLayout) findViewById(R.id.rl_heat_style4);
        rb_heat_style1 = (RadioButton) findViewById(R.id.rb_heat_style1);
        rb_heat_style2 = (RadioButton) findViewById(R.id.rb_heat_style2);
        rb_heat_style3 = (RadioButton) findViewById(R.id.rb_heat_style3);
        rb_heat_style4 = (RadioButton) findViewById(R.id.rb_heat_style4);
        rg_content = (NestRadioGroup) findViewById(R.id.rg_content);
        dv_heat1 = (DrawView) findViewById(R.id.dv_heat1);
        dv_heat2 = (DrawView) findViewById(R.id.dv_heat2);
        dv_heat3 = (DrawView) findViewById(R.id.dv_heat3);
        dv_heat4 = (DrawView) findViewById(R.id.dv_heat4);

        // Each preview gets a color array and a fraction array of the same length, with fractions
        // rising between 0 and 1: five of each here, three for style two, five for style three and
        // nine for style four. The fractions are not evenly spaced; style one, for instance, packs
        // its first three colors into 0.45 to 0.65.
        dv_heat1.setColors(new int[]{Color.parseColor("#0000FF"), Color.parseColor("#00FFFF"), Color.parseColor("#00FF00")
                , Color.parseColor("#FFFF00"), Color.parseColor("#FF0000")}, new float[]{0.45f, 0.55f, 0.65f, 0.95f, 1f});
        dv_heat2.setColors(new int[]{Color.parseColor("#0000FF"), Color.parseColor("#FF0000"), Color.parseColor("#FFFFFF")}
                , new float[]{0.5f, 0.8f, 0.95f});
        dv_heat3.setColors(new int[]{Color.parseColor("#1A9641"), Color.parseColor("#A6D96A"), Color.parseColor("#FFFFBF")
                , Color.parseColor("#FDAE61"),Color.parseColor("#D7191C")}, new float[]{0.45f, 0.55f, 0.65f, 0.95f, 1f});
        dv_heat4.setColors(new int[]{Color.parseColor("#1A9641"), Color.parseColor("#B4F5B9"), Color.parseColor("#E0EF98")
                , Color.parseColor("#A0D567"), Color.parseColor("#2C6832"), Color.parseColor("#1D873B"), Color.parseColor("#769A31")
                , Color.parseColor("#CCAF1B"), Color.parseColor("#C63F02")}, new float[]{0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.95F});

        tv_title.setText(getString(R.string.txt_color));

        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rl_heat_style1.setOnClickListener(this);
        rl_heat_style2.setOnClickListener(this);
        rl_heat_style3.setOnClickListener(this);
        rl_heat_style4.setOnClickListener(this);
        rg_content.setOnCheckedChangeListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        // An unrecognized value checks no button but stays in colorType, so tapping tv_sure would
        // post it unchanged.
        if (intent.hasExtra("HEATCOLOR")) {
            colorType = intent.getStringExtra("HEATCOLOR");
        }

        if (colorType.equals("one")) {
            rb_heat_style1.setChecked(true);
        } else if (colorType.equals("two")) {
            rb_heat_style2.setChecked(true);
        } else if (colorType.equals("three")) {
            rb_heat_style3.setChecked(true);
        } else if (colorType.equals("four")) {
            rb_heat_style4.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Confirming posts the current colorType on the default EventBus for its subscribers
            // and then closes; the back icon closes without posting.
            case R.id.tv_sure:
                EventBus.getDefault().post(new HeatColorGradation(colorType));
                finish();
                break;
            // A tap on a row clicks its radio button, so the row selection goes through
            // onCheckedChanged.
            case R.id.rl_heat_style1:
                rb_heat_style1.performClick();
                break;
            case R.id.rl_heat_style2:
                rb_heat_style2.performClick();
                break;
            case R.id.rl_heat_style3:
                rb_heat_style3.performClick();
                break;
            case R.id.rl_heat_style4:
                rb_heat_style4.performClick();
                break;
        }
    }

    /**
     * Only records the choice; nothing is sent until tv_sure is tapped. The preselection in
     * initData also passes through here and writes back the same value.
     */
    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_heat_style1:
                colorType = "one";
                break;
            case R.id.rb_heat_style2:
                colorType = "two";
                break;
            case R.id.rb_heat_style3:
                colorType = "three";
                break;
            case R.id.rb_heat_style4:
                colorType = "four";
                break;
        }
    }
}
