/*
 * Lists a layer's number-type attribute fields, preceded by a blank "no weight" entry, so the user
 * can pick the heatmap weight field. initData loads the layer by id, finds the currently
 * configured field and hands the list to the adapter. Tapping a row puts the field name, or an
 * empty string for the blank entry, into the intent and finishes with result code 600.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.HeatLayerAttrfieldAdapter;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.Layer;

import io.realm.RealmList;

import java.util.ArrayList;

/**
 * 权重设置页
 */
public class LayerDrawHeatweightActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView rc_cont;
    HeatLayerAttrfieldAdapter heatLayerAttrfieldAdapter;
    ImageView iv_back;
    TextView tv_title;
    private String layerId="";//图层id
    /**
     * The launching intent is reused as the result intent, so the result also carries the extras
     * it was started with.
     */
    Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_draw_heatweight);
        initView();
        initData();
    }

    public void initView() {
        tv_title=findViewById(R.id.tv_title);
        rc_cont=findViewById(R.id.rc_cont);
        iv_back=findViewById(R.id.iv_back);

        tv_title.setText(getString(R.string.weight_set));
        rc_cont.setLayoutManager(new LinearLayoutManager(this));
        heatLayerAttrfieldAdapter = new HeatLayerAttrfieldAdapter();
        rc_cont.setAdapter(heatLayerAttrfieldAdapter);
        heatLayerAttrfieldAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only index 0 holds null, so this branch means "no weight".
                if(adapter.getData().get(position)!=null){
                    String field = ((Attrfield)adapter.getData().get(position)).getField();
                    intent.putExtra("HEATLAYERWEIGHT", field);
                    setResult(600, intent);
                    finish();
                }else {
                    intent.putExtra("HEATLAYERWEIGHT", "");
                    setResult(600, intent);
                    finish();
                }

            }
        });

        iv_back.setOnClickListener(this);
    }

    public void initData() {
        intent = getIntent();
        layerId = intent.getStringExtra("layer_id");

        Layer layerCount=getByKeySingle("id",layerId,Layer.class);

        String selectField = layerCount.getHeatmap_config().getField();//选中的项目
        RealmList<Attrfield> attr_fields = layerCount.getAttr_fields();

        //第一项为空，表示不设置权重
        ArrayList<Attrfield> arrayList=new ArrayList<>();
        // Stays 0, the "no weight" entry, when the configured field is not among the numeric
        // fields.
        int select=0;
        arrayList.add(null);
        for (Attrfield attrfield : attr_fields) {
            if(attrfield.getField_type().equals("number")){
                //只有数字字段才可以选中标注显示权重
                arrayList.add(attrfield);
                if(attrfield.getField().equals(selectField)){
                    // The index is taken after adding, so with the null entry at 0, the third
                    // numeric field gets index 3.
                    select=arrayList.size()-1;
                }
            }
        }

        heatLayerAttrfieldAdapter.setSelect(select);
        heatLayerAttrfieldAdapter.setNewInstance(arrayList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
            break;
        }
    }
}
