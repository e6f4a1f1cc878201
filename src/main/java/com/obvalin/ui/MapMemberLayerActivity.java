/*
 * Shows the members who can be added to one map layer and adds them one at a time. initData reads
 * the layer id, the mid value and the layer type from the launching intent, maps the type and asks
 * the presenter for the member list, which comes back through setMembers. Tapping a row's add
 * control posts that member to the presenter. On success, addMember marks the row and stores the
 * member in the layer's local cooperation list. Leaving after any addition returns result code
 * 100.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.LayerMemberAdapter;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;
import com.obvalin.uipresenter.MapMemberLayerPress;
import com.obvalin.uiview.MapMemberLayerView;

import java.util.ArrayList;

public class MapMemberLayerActivity extends BaseActivity implements MapMemberLayerView, View.OnClickListener {


    LayerMemberAdapter layerMemberAdapter;
    private RecyclerView rc_list;
    private TextView tv_title;
    private ImageView iv_back;

    private String layerId = "";
    private String mid = "";
    private MapMemberLayerPress mmPress;
    private Intent intent;
    private String layerType = "";
    /**
     * Set by the first successful addition; it decides whether leaving sends result 100 so the
     * caller reloads its layers.
     */
    private boolean addMembers = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_member_layer);
        mmPress = new MapMemberLayerPress(this);
        initView();
        initData();
    }

    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        rc_list = findViewById(R.id.rc_list);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title.setText(getString(R.string.layer_member));
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        layerMemberAdapter = new LayerMemberAdapter(this);
        rc_list.setAdapter(layerMemberAdapter);
        layerMemberAdapter.addChildClickViewIds(R.id.tv_add);
        layerMemberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add) {
                    // The position indexes the adapter's current data, so this is the member shown
                    // on the tapped row.
                    Peration peration = (Peration) layerMemberAdapter.getData().get(position);

                    mmPress.postLayerMembers(mid, layerId, peration.getId(), layerType);
                }
            }
        });
    }

    public void initData() {
        intent = getIntent();
        layerId = intent.getStringExtra("layer_id");
        mid = intent.getStringExtra("mid");
        layerType = intent.getStringExtra("LAYER_TYPE");
        // Turns the intent's type into the name sent to the presenter, e.g. "line_layer" becomes
        // "LineLayer"; any other value is sent unchanged.
        if (layerType.equals("marker_layer")) {
            layerType = "MarkerLayer";
        } else if (layerType.equals("line_layer")) {
            layerType = "LineLayer";
        } else if (layerType.equals("region_layer")) {
            layerType = "RegionLayer";
        }
        mmPress.getMemberList(mid, layerId, layerType);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (addMembers) {
                    // Hands back the launching intent with code 100, which
                    // MapMemberLayerListActivity checks in onActivityResult to reload its layer
                    // list.
                    setResult(100, intent);
                }

                finish();
                break;
        }
    }

    @Override
    public void setMembers(ArrayList<Peration> members) {
        layerMemberAdapter.setNewInstance(members);
    }

    @Override
    public void addMember(Peration peration) {
        addMembers = true;
        // The adapter's addUserId map is keyed and valued by member id; the full refresh redraws
        // every row against that map.
        layerMemberAdapter.addUserId.put(peration.getId(), peration.getId());
        layerMemberAdapter.notifyDataSetChanged();
        Layer layer = getByKeySingle("id", layerId, Layer.class);
        // Realm needs changes to a managed object to sit inside a write transaction, so the append
        // is wrapped in begin and commit.
        realm.beginTransaction();
        layer.getCooperation().add(peration);
        realm.commitTransaction();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Sends the hardware back key through the title bar's click path, so the result code
            // is set before finishing; returning true skips the default back handling.
            iv_back.performClick();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
