/*
 * Collects a name for a new region layer and passes it, with the "mid" value from the launching
 * intent, to CreateRegionLayerPress. The presenter exists before any click can reach it and calls
 * back through CreateLayerView: showMessageDialog shows an alert and backActivity returns to
 * LayerListActivity while finishing this screen. onDestroy unsubscribes the presenter.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.CreateRegionLayerPress;
import com.obvalin.uiview.CreateLayerView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

public class CreateRegionLayerActivity extends BaseActivity implements CreateLayerView, View.OnClickListener {

    /************ layout ****************/
    private TextView tv_letf, tv_title, tv_sure;
    private ImageView iv_clear;
    private EditText edit_layername;
    /*********** 参数 ***********/
    private String mid = "";
    /**
     * Named like the marker screen's field but typed as the region presenter; it is the only route
     * by which a layer is created from this screen.
     */
    private CreateRegionLayerPress createLayerPress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_layer);
        setContentView(R.layout.activity_create_layer);
        createLayerPress = new CreateRegionLayerPress(this);
        initView();
        initData();
    }

    public void initView() {
        tv_letf = findViewById(R.id.tv_letf);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        iv_clear = findViewById(R.id.iv_clear);
        edit_layername = findViewById(R.id.edit_layername);
        tv_sure.setText(getString(R.string.finish));
        tv_title.setText(getString(R.string.create_newlayer));

        tv_letf.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        // No hasExtra guard here, so a launch without "mid" leaves mid null and null is what
        // reaches createLayer.
        mid = intent.getStringExtra("mid");
    }

    @Override
    public void onClick(View v) {
        // A click for which Util.isFastClick() returns true is ignored entirely, which keeps a
        // double tap from calling createLayer twice.
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_letf:
                finish();
                break;
            case R.id.iv_clear:
                edit_layername.setText("");
                break;
            case R.id.tv_sure:
                String layername = edit_layername.getText().toString();
                // The name is not trimmed before the check, so whitespace counts: a blank field
                // fails, 30 characters pass, 31 fail and show check_layertitle.
                if (layername.length() > 0 && layername.length() <= 30) {
                    createLayerPress.createLayer(mid,layername);
                } else
                    showMessageDialog(getString(R.string.check_layertitle));
                break;
        }
    }

    @Override
    public void backActivity() {
        // The flags finish the activities stacked above LayerListActivity and reuse that instance
        // through onNewIntent instead of recreating it; this screen then finishes itself.
        Intent intent_lay = new Intent();
        //清除LayerListActivity之上的所有Activity
        intent_lay.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent_lay.setClass(this, LayerListActivity.class);
        startActivity(intent_lay);
        finish();
    }

    @Override
    public void showMessageDialog(String s) {
        DialogUtil.showAlertConfirm(this, s);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the region presenter after teardown so no callback touches views that no
        // longer exist.
        createLayerPress.onUnsubscribe();
    }
}
