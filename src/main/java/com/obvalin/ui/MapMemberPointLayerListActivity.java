/*
 * Lists the stored layers that a given person does not yet cooperate on and lets the user pick one
 * of them. initData reads the person id from the launching intent, checks each Layer's cooperation
 * list for that id and gives the remaining layers to the adapter. Tapping a layer opens
 * MapMemberPoinListActivity with that layer's id.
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
import com.obvalin.adapter.PersonLayerPointAdapter;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;

import io.realm.RealmResults;

import java.util.ArrayList;

public class MapMemberPointLayerListActivity extends BaseActivity implements View.OnClickListener{
    TextView tv_title;
    TextView tv_sure;
    ImageView iv_back;
    RecyclerView rc_list;
    PersonLayerPointAdapter personLayerPointAdapter;
    /**
     * Person id from the PERATION_ID extra set by MapMemberPointActivity; it is used only for
     * filtering.
     */
    String personId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_member_layer_list);
        initView();
        initData();
    }

    public void initView(){
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        rc_list = findViewById(R.id.rc_list);
        iv_back = findViewById(R.id.iv_back);

        tv_title.setText(getString(R.string.layer_choice));
        // The shared layout's confirm control has no role on this screen, so it is hidden.
        tv_sure.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        personLayerPointAdapter = new PersonLayerPointAdapter();
        rc_list.setAdapter(personLayerPointAdapter);
        personLayerPointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's filtered list, not the full Realm result.
                Layer layer = (Layer) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(MapMemberPointLayerListActivity.this, MapMemberPoinListActivity.class);
                intent.putExtra("layer_id", layer.getId());
                startActivity(intent);
            }
        });


    }

    public void initData(){
        personId = getIntent().getStringExtra("PERATION_ID");
        RealmResults<Layer> layerRealmResults = getAllClass(Layer.class);
        ArrayList<Layer> layers = new ArrayList<>();
        // only layers the person is not yet a cooperator of
        for (Layer layer:layerRealmResults) {
            // A layer is kept only if no cooperator id matches; e.g. with three layers where the
            // person cooperates on one, two rows are shown.
            boolean isContain  = false;
            for (Peration peration: layer.getCooperation()) {
                if (peration.getId().equals(personId)) {
                    isContain = true;
                }
            }
            if (!isContain) {
                layers.add(layer);
            }
        }
        // The adapter gets a plain list holding only the layers that passed the check above.
        personLayerPointAdapter.setNewInstance(layers);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
