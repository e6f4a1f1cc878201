/*
 * Shows the heat-layer field layout and, from the optional layer_id extra (empty when absent),
 * fetches the matching Layer through the inherited getByKeySingle lookup on the id key; initView
 * binds nothing.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;

import com.obvalin.R;
import com.obvalin.bean.Layer;

public class HeatLayerFieldActivity extends BaseActivity{

    private String layer_id="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat_layer_field);
        initView();
        initData();
    }

    public void initView(){

    }

    public void initData(){
        Intent intent= getIntent();
        if(intent.hasExtra("layer_id")){
            layer_id= intent.getStringExtra("layer_id");
        }

        Layer layer= getByKeySingle("id",layer_id, Layer.class);
    }
}
