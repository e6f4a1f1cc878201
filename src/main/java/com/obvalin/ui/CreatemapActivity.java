/*
 * Builds a new map from a title, the org id passed in as "org_id" and a template key, submitting
 * them through CreatemapPress. The template starts as "default" and can be changed by launching
 * CreateMapTempActivity for a result: onActivityResult stores the returned key and updates the
 * tv_map label. The presenter drives the progress dialog and the enabled state of the submit
 * button through the CreatemapView callbacks, and is unsubscribed in onDestroy.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.CreatemapPress;
import com.obvalin.uiview.CreatemapView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

public class CreatemapActivity extends  BaseActivity implements CreatemapView,View.OnClickListener {

    TextView tv_sure,tv_title,tv_map;
    EditText et_title;
    RelativeLayout rl_maptemp;
    ImageView iv_back;
    /**
     * orgid is the value actually sent with the request; orgId only holds the raw extra, and
     * setTeamOrgId copies it across.
     */
    private String orgid = "";
    /**
     * Template key sent with the create request; it stays "default" until CreateMapTempActivity
     * returns a result.
     */
    private String temp = "default";
    private String orgId;

    private CreatemapPress createmapPress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createmap);
        createmapPress = new CreatemapPress(this);
        initData();
    }

    public void initData(){
        tv_sure = findViewById(R.id.tv_sure);
        tv_title = findViewById(R.id.tv_title);
        et_title = findViewById(R.id.et_title);
        tv_map = findViewById(R.id.tv_map);
        iv_back = findViewById(R.id.iv_back);
        rl_maptemp = findViewById(R.id.rl_maptemp);

        tv_title.setText(getString(R.string.new_map));
        tv_sure.setText(getString(R.string.finish));

        Intent intent = getIntent();
        orgId = intent.getStringExtra("org_id");
        // Goes through the view callback instead of assigning directly, so orgid is null if
        // "org_id" was missing.
        setTeamOrgId(orgId);

        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rl_maptemp.setOnClickListener(this);
    }



    @Override
    public void showDialog() {
        showCustomProgrssDialog(getString(R.string.creating));
    }

    @Override
    public void hideDialog() {
        hideCustomProgressDialog();
    }



    @Override
    public void setTeamOrgId(String orgId) {
        this.orgid = orgId;
    }

    @Override
    public void setTeamName(String name) {
        // 标题栏显示所选团队
        tv_title.setText(name);
    }

    @Override
    public void controlTeamVisible() {
        // 团队在上一页选定，本页没有团队列表
    }

    @Override
    public void setWarn(boolean warn) {
        setSureButton(!warn);
    }

    @Override
    public void setSureButton(boolean enable) {
        if(enable){
            tv_sure.setEnabled(true);
        }else{
            tv_sure.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The title is trimmed before the empty check, so a title of only spaces shows
                // title_null and no request is sent.
                String title = et_title.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    DialogUtil.showAlertConfirm(this, getString(R.string.title_null));
                    return;
                }
                createmapPress.getCreateMap(orgid,title,temp);
                break;
            case R.id.rl_maptemp:
                Intent intent = new Intent(this, CreateMapTempActivity.class);
                intent.putExtra("MAPTEMP", temp);
                // The current key goes out as "MAPTEMP" so the template screen can read it through
                // getTemp; request code 100 is used here.
                startActivityForResult(intent, 100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode; backing out of the template screen yields a
        // cancelled result, so data is read only after a template was tapped.
        if(resultCode==100){
            String temp = data.getStringExtra("MAPTEMP");
            this.temp = temp;
            // Only the "ad" key gets the ad_map label; any other returned key, including
            // "default", shows the fixed default-template text.
            if(temp.equals("ad")){
                tv_map.setText(getString(R.string.ad_map));
            }else{
                tv_map.setText("默认模板");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        createmapPress.onUnsubscribe();
    }
}
