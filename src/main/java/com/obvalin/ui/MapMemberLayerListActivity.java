/*
 * Lists every locally stored layer with its cooperators and drives removal of a cooperator. A
 * delete request from the adapter arrives through deleteLayerMember, which stores the target and
 * shows the delete button. Pressing the button sends the stored mid, layer id, user id and type to
 * the presenter. deleteSuccess then drops the member from the local layer and reloads the list.
 * Tapping any row hides the button again. Adding cooperators opens MapMemberLayerActivity, and
 * result code 100 from it triggers a reload.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.PersonLayerAdapter;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;
import com.obvalin.uipresenter.MapMemberLayerListPress;
import com.obvalin.uiview.MapMemberLayerListView;

import io.realm.RealmResults;

public class MapMemberLayerListActivity extends BaseActivity implements MapMemberLayerListView, View.OnClickListener{
    private TextView tv_title;
    private ImageView iv_back;
    private RecyclerView rc_list;
    private Button btn_del;
    PersonLayerAdapter personLayerAdapter;
    MapMemberLayerListPress mapMemberLayerListPress;
    /**
     * mid comes from the intent; the other three hold the pending delete target and are empty when
     * none is pending.
     */
    String mid = "";
    String layerId = "";
    String userId = "";
    String layerType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_member_layer_list);
        mapMemberLayerListPress = new MapMemberLayerListPress(this);
        initView();
        initData();
    }

    public void initView(){
        tv_title = findViewById(R.id.tv_title);
        rc_list = findViewById(R.id.rc_list);
        btn_del = findViewById(R.id.btn_del);
        iv_back = findViewById(R.id.iv_back);
        btn_del.setOnClickListener(this);

        //标题栏返回
        iv_back.setOnClickListener(this);
        tv_title.setText(getString(R.string.layer_cooper));
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        personLayerAdapter = new PersonLayerAdapter(this);
        rc_list.setAdapter(personLayerAdapter);
        personLayerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hiding the button means a pending delete can only be confirmed right after it
                // was requested.
                setDeleBtnGone();
            }
        });

    }

    public void initData(){
        mid = getIntent().getStringExtra("mid");

        getLayers();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_del:
                // Uses the values stored by the most recent deleteLayerMember call.
                mapMemberLayerListPress.deleteLayerMember(mid, layerId, userId, layerType);
                break;
        }
    }

    @Override
    public void getLayers() {
        // Reads all Layer objects from Realm and replaces the adapter's data, so this also serves
        // as the refresh after each change.
        RealmResults<Layer> layers = getAllClass(Layer.class);
        personLayerAdapter.setNewInstance(layers);
    }

    @Override
    public void addLayerMember(Layer layer) {
        Intent intent = new Intent();
        intent.putExtra("layer_id", layer.getId());
        // Passes the raw layer type such as "marker_layer"; MapMemberLayerActivity maps it to the
        // name its presenter uses.
        intent.putExtra("LAYER_TYPE", layer.getType());
        intent.putExtra("mid", mid);
        intent.setClass(this, MapMemberLayerActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void deleteLayerMember(String userId, String layerId, String layerType) {
        this.layerId = layerId;
        this.userId = userId;
        this.layerType = layerType;
        // Showing the button is the only step here; nothing is sent until it is pressed.
        btn_del.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteSuccess(String layerKey, String personId) {
        // Clears the pending target and hides the button before the local removal, so a second
        // press cannot resend it.
        layerId = "";
        userId = "";
        layerType = "";
        setDeleBtnGone();
        // keep searching further layers with this id until the member is found
        outer:
        for (Layer layer : personLayerAdapter.getData()) {
            if (layer.getId().equals(layerKey)) {
                for (Peration peration:layer.getCooperation()) {
                    if (peration.getId().equals(personId)) {
                        // The removal writes to a Realm-managed list, hence the transaction;
                        // leaving both loops right after it stops iteration over the list that was
                        // just changed.
                        realm.beginTransaction();
                        layer.getCooperation().remove(peration);
                        realm.commitTransaction();
                        break outer;
                    }
                }
            }
        }
        // Reloads so the row no longer shows the removed member.
        getLayers();
    }

    @Override
    public void setDeleBtnGone() {
        btn_del.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is what MapMemberLayerActivity sets after at least one member was added; the
        // request code is not checked.
        if (resultCode == 100) {
            getLayers();
        }
    }


}
