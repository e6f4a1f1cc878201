/*
 * Collects a name for a new marker layer and submits it, with the "mid" value from the launching
 * intent, through CreateLayerPress. The presenter is created before the views are wired, reports
 * back through CreateLayerView (showMessageDialog for errors, backActivity on success), and is
 * unsubscribed in onDestroy. backActivity brings the existing LayerListActivity to the front and
 * closes this screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.CreateLayerPress;
import com.obvalin.uiview.CreateLayerView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

public class CreateMarkerLayerActivity extends BaseActivity implements CreateLayerView, View.OnClickListener {

    /************ layout ****************/
    private TextView tv_letf, tv_title, tv_sure;
    private ImageView iv_clear;
    private EditText edit_layername;
    /*********** 参数 ***********/
    private String mid = "";
    /**
     * Built in onCreate with this activity as its view; every submit goes through it, and
     * onDestroy releases it.
     */
    private CreateLayerPress createLayerPress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_layer);
        createLayerPress = new CreateLayerPress(this);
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
        // Read without a hasExtra check, so mid is null when the intent lacks "mid";
        // CreateChooseLayerActivity always supplies it.
        mid = intent.getStringExtra("mid");
    }


    @Override
    public void onClick(View v) {
        // Clicks for which Util.isFastClick() is true return early, so no branch, including
        // submit, runs for them.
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
                // Length is checked on the untrimmed text: an empty field or one of 31 or more
                // characters shows check_layertitle, while 1 to 30 characters, even spaces only,
                // go to the presenter.
                if (layername.length() > 0 && layername.length() <= 30) {
                    createLayerPress.createLayer(mid, layername);
                } else
                    showMessageDialog(getString(R.string.check_layertitle));
                break;
        }
    }

    @Override
    public void backActivity() {
        // CLEAR_TOP with SINGLE_TOP pops everything above an existing LayerListActivity and
        // delivers this intent to that instance rather than creating a new one; finish() removes
        // this screen as well.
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
        // Unsubscribes the presenter once the activity is destroyed so pending results are not
        // delivered to it.
        createLayerPress.onUnsubscribe();
    }
}
