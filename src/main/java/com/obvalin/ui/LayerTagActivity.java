/*
 * Lets the user pick which attribute of a layer serves as its label and which label style to
 * apply, then hands the choice back to the caller. initData loads the Layer named by the layer_id
 * extra and finishes at once if none is found. It then fills the list from the layer's attribute
 * fields and shows the style name. Style selection goes through LayerTagStyleActivity, whose
 * result updates tagStylePosition. Confirming returns the field name and style with result code
 * 150.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.LayerTagAdapter;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.Layer;
import com.obvalin.uiview.LayerTagView;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class LayerTagActivity extends BaseActivity implements View.OnClickListener, LayerTagView {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_sure;
    private RecyclerView rc_tag;
    private LayerTagAdapter layerTagAdapter;
    private LinearLayout lin_tagstyle;
    private TextView tv_setyle;
    private String layerId = "";
    private Layer markerLayer;
    /**
     * Field names shown in the list; setLayerAttr clears and rebuilds it on each call.
     */
    private ArrayList<String> attrs = new ArrayList<>();
    private int tagStylePosition = 0;//标签样式位置
    private int tagStringPositon = 0;//选择的标签位置
    /**
     * The currently chosen field name, passed to the adapter to mark the matching row.
     */
    private String lable = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_tag);
        initView();
        initData();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        rc_tag = findViewById(R.id.rc_tag);
        rc_tag.setLayoutManager(new LinearLayoutManager(this));
        lin_tagstyle = findViewById(R.id.lin_tagstyle);
        tv_setyle = findViewById(R.id.tv_setyle);
        tv_title.setText("标签设置");
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        lin_tagstyle.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        layerId = intent.getStringExtra("layer_id");
        markerLayer = getByKeySingle("id", layerId, Layer.class);
        if (intent.hasExtra("LAYER_TAG")) {
            // The LAYER_TAG extra is only a starting value. setLayerAttr replaces it when the
            // layer already has a stored label field.
            lable = intent.getStringExtra("LAYER_TAG");
        }

        // Finishing before the adapter is created means setLayerAttr never runs with a null layer.
        if (markerLayer == null) {
            finish();
            return;
        }
        layerTagAdapter = new LayerTagAdapter(this);
        rc_tag.setAdapter(layerTagAdapter);
        setLayerAttr();
        // After setLayerAttr, which loads the stored style.
        setStyleText();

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
                // Position 0 is treated as no label: LAYER_TAG is removed from the returned intent
                // and no style is sent.
                if (tagStringPositon == 0) {
                    Intent intent = getIntent();
                    intent.removeExtra("LAYER_TAG");
                    // The launching intent is reused as the result data, so its other extras, such
                    // as layer_id, also go back to the caller.
                    setResult(150, intent);
                    finish();
                } else {
                    String name = layerTagAdapter.getAttr().get(tagStringPositon);
                    lable = name;
                    Intent intent = getIntent();
                    intent.putExtra("LAYER_TAG", name);
                    intent.putExtra("LAYER_TAG_STYLE", tagStylePosition);//标签样式
                    setResult(150, intent);
                    finish();
                }

                break;
            case R.id.lin_tagstyle://标签样式
                Intent intent = new Intent();
                intent.setClass(this, LayerTagStyleActivity.class);
                intent.putExtra("TAG_TYPE", tagStylePosition);
                // The style screen reports back with result code 100, which onActivityResult
                // matches.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void setLayerAttr() {
        attrs.clear();
        // A stored label field overrides the LAYER_TAG extra, and the stored style_type overrides
        // the default style 0.
        if (markerLayer.getLabel_config() != null) {
            if (markerLayer.getLabel_config().getField() != null) {
                lable = markerLayer.getLabel_config().getField();
                tagStylePosition = markerLayer.getLabel_config().getStyle_type();
            }
        }

        // Without attribute fields, two default entries are offered instead.
        if (markerLayer.getAttr_fields().size() != 0) {
            for (Attrfield attrfield : markerLayer.getAttr_fields()) {
                attrs.add(attrfield.getField());
            }
            layerTagAdapter.setAttr(attrs, lable);
        } else {
            attrs.add("标题");
            attrs.add("描述");
            layerTagAdapter.setAttr(attrs, lable);
        }
    }

    @Override
    public void setTag(int position) {
        this.tagStringPositon = position;
        // Position 0 hides the style row because no style is returned for it.
        if (position == 0) {
            lin_tagstyle.setVisibility(View.GONE);
        } else {
            lin_tagstyle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on resultCode rather than requestCode. Leaving the style screen with back sets
        // no result, so the code is not 100 and the possibly null data is never read.
        switch (resultCode) {
            case 100:
                if (data.hasExtra("TAG_TYPE")) {
                    int type = data.getIntExtra("TAG_TYPE", 0);
                    tagStylePosition = type;
                    setStyleText();
                }
                break;
        }
    }

    void setStyleText() {
        // Values outside 0 to 5 leave the current text unchanged.
        switch (tagStylePosition) {
            case 0:
                tv_setyle.setText("标签样式-默认");
                break;
            case 1:
                tv_setyle.setText("标签样式-简约系");
                break;
            case 2:
                tv_setyle.setText("标签样式-经典系");
                break;
            case 3:
                tv_setyle.setText("标签样式-稳重系");
                break;
            case 4:
                tv_setyle.setText("标签样式-清新系");
                break;
            case 5:
                tv_setyle.setText("标签样式-吉祥系");
                break;
        }
    }
}
