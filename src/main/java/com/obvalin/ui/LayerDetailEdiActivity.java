/*
 * Shows one layer's title and attribute fields, read asynchronously from Realm by layer id, and
 * lets the user delete a field, open one for editing, rename the layer or add a field.
 * getLayerDetail starts an async query whose change listener stores the first matching Layer in
 * markerLayer and refills the adapter. The query is rerun after attribute updates and on EventBus
 * layer-update messages. Deletion goes through LayerDetailEdiPres, which reports back through the
 * LayerDetailEdiAtyView methods here to show progress and remove the row. The activity registers
 * with EventBus in initData and unregisters in onDestroy.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.LayerAttarAdapter;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.Layer;
import com.obvalin.bean.MessageSend;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.LayerDetailEdiPres;
import com.obvalin.uiview.LayerDetailEdiAtyView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;

import java.util.ArrayList;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LayerDetailEdiActivity extends BaseActivity implements View.OnClickListener, LayerDetailEdiAtyView {
    /**
     * Read from the "map_id" extra and passed to the edit screen and to the presenter's delete
     * call.
     */
    String mid = "";
    TextView tv_title, tv_tvname;
    ImageView iv_back;
    RelativeLayout rl_edittitle, rl_addtttr;
    LinearLayout lin_parent;
    RecyclerView rc_layer_detail;
    LayerAttarAdapter layerAttarAdapter;
    LayerDetailEdiPres layerDetailEdiPres;
    IMapService iMapService;
    String mapId = "";
    String layer_id = "";
    /**
     * Kept so its change listener can be removed before a new query and in onStop.
     */
    RealmResults<Layer> results;
    /**
     * Null until the first query result arrives; delete handling and getMarkerLayer read it.
     */
    Layer markerLayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layerdetailedit);
        // The presenter gets this activity as its view, so it reports progress and results through
        // the interface methods below.
        layerDetailEdiPres = new LayerDetailEdiPres(LayerDetailEdiActivity.this);
        initView();
        initData();
    }

    public void initView() {
        lin_parent = findViewById(R.id.lin_parent);
        tv_title = findViewById(R.id.tv_title);
        tv_tvname = findViewById(R.id.tv_tvname);
        iv_back = findViewById(R.id.iv_back);
        rc_layer_detail = findViewById(R.id.rc_layer_detail);

        rl_edittitle = findViewById(R.id.rl_edittitle);
        rl_addtttr = findViewById(R.id.rl_addtttr);
        iv_back.setOnClickListener(this);

        rl_edittitle.setOnClickListener(this);
        rl_addtttr.setOnClickListener(this);
    }

    public void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent.hasExtra("map_id")) {
            mid = intent.getStringExtra("map_id");
        }
        if (intent.hasExtra("MAPID")) {
            mapId = intent.getStringExtra("MAPID");
        }
        if (intent.hasExtra("layer_id")) {
            layer_id = intent.getStringExtra("layer_id");
        }

        iMapService = MapService.getInstance();

        tv_title.setText(getString(R.string.layer_attr_detail));
        layerAttarAdapter = new LayerAttarAdapter();


        rc_layer_detail.setLayoutManager(new LinearLayoutManager(this));
        rc_layer_detail.setAdapter(layerAttarAdapter);

        getLayerDetail();

        layerAttarAdapter.addChildClickViewIds(R.id.rl_main,R.id.tv_dele);
        layerAttarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_dele:
                        //判断删除的是不是标题列
                        String columntitle = markerLayer.getAttr_fields().get(position).getField();
                        if(columntitle!=null&&columntitle.equals(markerLayer.getUniform_title())){
                            TostUtils.showShort(LayerDetailEdiActivity.this,"标题列不能删除！");
                        }else {
                            DialogUtil.showbtnAlertConfirm(LayerDetailEdiActivity.this, getString(R.string.layer_delete_attr), new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //根据图层类型和地图字段id删除字段
                                    layerDetailEdiPres.deleteAttr(markerLayer.getType(), mid, layer_id, markerLayer.getAttr_fields().get(position).getId(), position);
                                    // The dialog is dismissed right after the delete request
                                    // starts; progress and row removal come back through
                                    // showDialog and setDeleteSuccess.
                                    getAlertDialog().dismiss();
                                }
                            });
                        }

                        break;
                    case R.id.rl_main:
                        // A row tap opens the edit screen for that field, identified by ATTRID.
                        Attrfield attrfield= (Attrfield) adapter.getData().get(position);
                        Intent intent = new Intent();
                        intent.setClass(LayerDetailEdiActivity.this,LayerAttrEditActivity.class);
                        intent.putExtra("mid",mid);
                        intent.putExtra("layer_id",layer_id);
                        intent.putExtra("ATTRID",attrfield.getId());
                        startActivity(intent);

                        break;
                }
            }
        });
    }
    /**
     * An empty result leaves the previous markerLayer and list in place; otherwise the first match
     * drives both the list and the title.
     */
    private RealmChangeListener callback = new RealmChangeListener<RealmResults<Layer>>() {
        @Override
        public void onChange(RealmResults<Layer> markerLayerRealmResults) {
            if (markerLayerRealmResults.size() > 0) {
                markerLayer = markerLayerRealmResults.get(0);
                layerAttarAdapter.setNewInstance(markerLayer.getAttr_fields());
                tv_tvname.setText(markerLayer.getTitle());
            }
        }
    };
    @Override
    protected void onStop() {
        super.onStop();
        // results is already set by then, because initData starts the query during onCreate.
        results.removeChangeListener(callback);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the last one are ignored.
        if (Util.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_edittitle:
                //点击标题编辑标题显示
                Intent intent = new Intent();
                intent.setClass(LayerDetailEdiActivity.this, LayerAttrEditActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("layer_id", layer_id);
                // The title currently shown is passed along so the edit screen can start from it.
                intent.putExtra("LAYER_TITLE",tv_tvname.getText().toString());
                startActivity(intent);
                break;

            case R.id.rl_addtttr:
                //点击添加字段
                Intent intent2 = new Intent();
                // The ADDATTR extra tells the edit screen to create a new field rather than edit
                // one.
                intent2.putExtra("ADDATTR", "ADDATTR");
                intent2.setClass(LayerDetailEdiActivity.this, LayerAttrEditActivity.class);
                intent2.putExtra("mid", mid);
                intent2.putExtra("layer_id", layer_id);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void getLayerDetail() {
        //根据图层id，获取图层详情
        if (results != null) {
            // The old listener is detached first, so repeated reloads never leave more than one
            // listener on this activity.
            results.removeChangeListener(callback);
        }
        // findAllAsync returns at once; the callback fires when the data is loaded and again on
        // later changes to matching layers.
        results = realm.where(Layer.class).equalTo("id", layer_id).findAllAsync();
        results.addChangeListener(callback);
    }

    @Override
    public void setDeleteSuccess(int position) {
        // The adapter's data is the layer's Realm list, so removing a row writes to Realm and must
        // happen inside a write transaction.
        realm.beginTransaction();
        layerAttarAdapter.remove(position);
        realm.commitTransaction();
    }

    @Override
    public Layer getMarkerLayer() {
        return markerLayer;
    }

    @Override
    public void showDialog() {
        showCustomProgrssDialog(getString(R.string.dealing));
    }

    @Override
    public void hideDialog() {
        hideCustomProgressDialog();
    }

    @Override
    public void setJob_id(String job_id) {
        // 服务器已接受删除；图层的更新由 updateMarkerLayer 消息重新加载
        hideDialog();
    }

    @Override
    public void setlayerAttr(ArrayList<String> attrs) {
        // The names passed in are not used; the layer is re-queried instead.
        getLayerDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof MessageSend) {
            MessageSend messageSend = (MessageSend) event;
            if(messageSend.getMessageType().equals("updateMarkerLayer")){
                getLayerDetail();
            }else if(messageSend.getMessageType().equals("updateLineLayer")){
                getLayerDetail();
            }else if(messageSend.getMessageType().equals("updateRegionLayer")) {
                getLayerDetail();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
