/*
 * Collects a name for a new line layer and hands it, with the "mid" value from the intent, to
 * CreateLineLayerPress. The presenter is built before initView so clicks always have it, it calls
 * back through the CreateLayerView methods, and it is unsubscribed in onDestroy. On success
 * backActivity returns the user to LayerListActivity and closes this screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.CreateLineLayerPress;
import com.obvalin.uiview.CreateLayerView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

public class CreateLineLayerActivity extends BaseActivity implements CreateLayerView, View.OnClickListener {

    /************ layout ****************/
    private TextView tv_letf, tv_title, tv_sure;
    private ImageView iv_clear;
    private EditText edit_layername;
    /*********** 参数 ***********/
    private String mid = "";
    /**
     * Created in onCreate with this activity as its view; createLayer goes through it and
     * onUnsubscribe releases it in onDestroy.
     */
    private CreateLineLayerPress createLineLayerPress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_layer);
        createLineLayerPress = new CreateLineLayerPress(this);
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
        // Unlike the chooser screen there is no hasExtra check, so mid becomes null if the
        // launcher did not put "mid".
        mid = intent.getStringExtra("mid");
    }

    @Override
    public void backActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing LayerListActivity, and
        // FLAG_ACTIVITY_SINGLE_TOP makes that instance receive the intent instead of being
        // recreated; finish() then closes this screen too.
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
    public void onClick(View v) {
        // When Util.isFastClick() returns true the click is dropped before any branch runs, so a
        // quick double tap cannot submit twice.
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
                // The raw text is checked without trimming: "" fails, 1 to 30 characters pass, and
                // a 31-character name shows the check_layertitle dialog instead of calling the
                // presenter.
                if (layername.length() > 0 && layername.length() <= 30) {
                    createLineLayerPress.createLayer(mid, layername);
                } else
                    showMessageDialog(getString(R.string.check_layertitle));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work after the activity is torn down, so later results do not
        // reach a dead screen.
        createLineLayerPress.onUnsubscribe();
    }
}
