/*
 * Shows every stored Layer in a list, highlights the layer the layer service reports as current,
 * and lets the user activate, edit, draw on, show or hide a layer, or start creating one. onCreate
 * runs initView, then initData, then registers a broadcast receiver. initData must follow initView
 * because it hands the map ids to the adapter built there and then loads the list. A LAYERUPDATE
 * broadcast rebuilds the list through setLayerList after a 500 ms delay, and onDestroy releases
 * both the receiver and any pending delays. Edit and draw actions require the layer to hold at
 * least one item of its own kind and a non-null permission result.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.LayerListAdapter;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.service.ILayerService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.uipresenter.LayerListPress;
import com.obvalin.uiview.LayerListView;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LayerListActivity extends BaseActivity implements LayerListView, View.OnClickListener {
    private RecyclerView rc_layer;

    private TextView tv_sure;
    private ImageView iv_back;
    private LayerListAdapter layerListAdapter1;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout lin_empty;
    private ImageView iv_head;
    private TextView tv_title;
    private LayerListPress layerListPress;
    private ILayerService iLayerService;
    /**
     * Map ids read from the launching intent's "mid" and "MAPID" extras in initData; they replace
     * these empty defaults and become null if the extras are absent.
     */
    private String mid = "";
    private String mapid = "";
    private BroadcastReceiver broadcastReceiver;
    private LinearLayout lin_guid;
    /**
     * Holds the delayed reload subscriptions started by broadcasts, so onDestroy can cancel them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_list);
        layerListPress = new LayerListPress(this);
        initView();
        initData();
        broadCastReceiver();

    }

    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);
        lin_empty = findViewById(R.id.lin_empty);
        rc_layer = findViewById(R.id.rc_layer);
        linearLayoutManager = new LinearLayoutManager(this);
        rc_layer.setLayoutManager(linearLayoutManager);
        iv_head = findViewById(R.id.iv_head);
        lin_guid = findViewById(R.id.lin_guid);
        iv_back = findViewById(R.id.iv_back);
        tv_title.setText("图层列表");
        tv_sure.setText("新建图层");
        iv_head.setImageResource(R.drawable.ic_listoflayer_help);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        lin_guid.setOnClickListener(this);
        layerListAdapter1 = new LayerListAdapter(this);
        rc_layer.setAdapter(layerListAdapter1);
        // Only these four child views of each row report clicks to the listener below.
        layerListAdapter1.addChildClickViewIds(R.id.rl_head, R.id.lin_draw, R.id.lin_edit, R.id.lin_show);
        layerListAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Layer layer = (Layer) adapter.getData().get(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    // Activating a row updates the adapter highlight and stores the layer's id and
                    // type in the layer service. setLayerHolders later matches on both values to
                    // restore the highlight.
                    case R.id.rl_head://设置当前激活图层
                        layerListAdapter1.setSelect(position);
                        iLayerService.setCurrentLayerId(layer.getId());
                        iLayerService.setCurrentLayerType(layer.getType());
                        break;
                    case R.id.lin_edit://编辑图层
                        // Theme layers are rejected before any item lookup or permission check.
                        if (layer.getIs_theme()) {
                            TostUtils.showLongCenter(LayerListActivity.this, "主题数据不可编辑");
                            return;
                        }
                        String type = getString(R.string.addlayer_biaozhu);
                        boolean bare = true;
                        // A layer counts as editable only if it owns at least one item of its
                        // kind. Any type other than marker_layer or line_layer is treated as a
                        // region layer and is checked against CusRegion by region_layer_id.
                        if (layer.getType().equals("marker_layer")) {//是否存在标注可编辑
                            List<DMarker> markerList = getByKeyAll("marker_layer_id", layer.getId(), DMarker.class);
                            if (markerList.size() == 0) {
                                bare = false;
                            }
                            intent.setClass(LayerListActivity.this, LayerDetailEdiActivity.class);
                            type = getString(R.string.addlayer_biaozhu);
                        } else if (layer.getType().equals("line_layer")) {//是否存在线路可编辑
                            List<LinesEntity> linesEntityList = getByKeyAll("line_layer_id", layer.getId(), LinesEntity.class);
                            if (linesEntityList.size() == 0) {
                                bare = false;
                            }
                            intent.setClass(LayerListActivity.this, LayerDetailEdiActivity.class);
                            type = getString(R.string.addlayer_xianlu);
                        } else {//是否存在区域可编辑
                            List<CusRegion> regionList = getByKeyAll("region_layer_id", layer.getId(), CusRegion.class);
                            if (regionList.size() == 0) {
                                bare = false;
                            }
                            intent.setClass(LayerListActivity.this, LayerDetailEdiActivity.class);
                            type = getString(R.string.addlayer_quyu);
                        }

                        // With no items, the alert shows the kind string chosen above instead of
                        // opening the editor.
                        if (!bare) {
                            DialogUtil.showAlertConfirm(LayerListActivity.this, type);
                            return;
                        }
                        // A null result from markerLayerOpperation for this layer and map blocks
                        // the action with the no-permission alert.
                        if (markerLayerOpperation(layer.getId(), mapid) == null) {
                            DialogUtil.showAlertConfirm(LayerListActivity.this, getString(R.string.no_premission));
                            return;
                        }
                        // The editor receives both map ids and the layer id; the draw screens
                        // below receive only the layer id.
                        intent.putExtra("map_id", mid);
                        intent.putExtra("MAPID", mapid);
                        intent.putExtra("layer_id", layer.getId());
                        startActivity(intent);
                        break;
                    case R.id.lin_draw://图层绘制
                        String type2 = getString(R.string.addlayer_biaozhu);
                        boolean bare2 = true;
                        // This uses the same item check as edit, but each kind opens its own
                        // drawing screen: markers, lines, or, for any other type, regions.
                        if (layer.getType().equals("marker_layer")) {//是否存在标注
                            List<DMarker> markerList = getByKeyAll("marker_layer_id", layer.getId(), DMarker.class);
                            if (markerList.size() == 0) {
                                bare2 = false;
                            }
                            intent.setClass(LayerListActivity.this, LayerDrawMarkerActivity.class);
                            type2 = getString(R.string.addlayer_biaozhu);
                        } else if (layer.getType().equals("line_layer")) {//是否存在线路
                            List<LinesEntity> linesEntityList = getByKeyAll("line_layer_id", layer.getId(), LinesEntity.class);
                            if (linesEntityList.size() == 0) {
                                bare2 = false;
                            }
                            intent.setClass(LayerListActivity.this, LayerDrawLineActivity.class);
                            type2 = getString(R.string.addlayer_xianlu);
                        } else {//是否存在区域
                            List<CusRegion> regionList = getByKeyAll("region_layer_id", layer.getId(), CusRegion.class);
                            if (regionList.size() == 0) {
                                bare2 = false;
                            }
                            intent.setClass(LayerListActivity.this, LayerDrawRegionActivity.class);
                            type2 = getString(R.string.addlayer_quyu);
                        }

                        if (!bare2) {
                            DialogUtil.showAlertConfirm(LayerListActivity.this, type2);
                            return;
                        }
                        if (markerLayerOpperation(layer.getId(), mapid) == null) {
                            DialogUtil.showAlertConfirm(LayerListActivity.this, getString(R.string.no_premission));
                            return;
                        }
                        intent.putExtra("layer_id", layer.getId());
                        startActivity(intent);
                        break;
                    case R.id.lin_show://图层显示隐藏
                        // The target state comes from the row's current label. If the label equals
                        // R.string.text_show, isShow is false; any other text gives true. The row
                        // is then redrawn so the adapter can refresh the label.
                        TextView tv_show = view.findViewById(R.id.tv_show);
                        String showStr = tv_show.getText().toString();

                        boolean isShow = !showStr.equals(getString(R.string.text_show));
                        layerListPress.setLayerShow(isShow, layer.getId(), layer.getType());
                        adapter.notifyItemChanged(position);
                        break;
                }

            }
        });

    }

    public void initData() {
        iLayerService = LayerService.getInstance();
        mid = getIntent().getStringExtra("mid");
        mapid = getIntent().getStringExtra("MAPID");
        // setLayerList runs only after iLayerService is assigned, because setLayerHolders reads
        // the current layer from it.
        layerListAdapter1.setId(mid, mapid);
        setLayerList();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any action runs.
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head://帮助
                layerListPress.showTips();
                break;
            case R.id.lin_guid://引导隐藏
                lin_guid.setVisibility(View.GONE);
                // Storing LAYERGUID as true stops setLayerList from showing the guide on later
                // loads.
                SPUtils.put("LAYERGUID", true);
                break;
            case R.id.tv_sure:

                // Creating a layer requires a non-null mapOpperation result for this map. The
                // chooser screen receives only mid.
                if (mapOpperation(mapid) == null) {
                    DialogUtil.showAlertConfirm(LayerListActivity.this, getString(R.string.no_premission));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("mid", mid);
                intent.setClass(this, CreateChooseLayerActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public void setLayerList() {
        RealmResults<Layer> realmList = getAllClass(Layer.class);
        // The guide overlay is shown only while LAYERGUID has not been saved as true, and only if
        // some layer is a marker layer.
        boolean isShow = (boolean) SPUtils.get("LAYERGUID", false);
        if (!isShow) {
            for (int i = 0; i < realmList.size(); i++) {
                if (realmList.get(i).getType().equals("marker_layer")) {
                    // The guide is pushed down to the first marker layer's row at 61 dp per
                    // preceding row. For example, a marker layer at index 2 gives a top padding of
                    // dip2px(122).
                    lin_guid.setPadding(0, DensityUtil.dip2px(this, 61 * i), 0, 0);
                    lin_guid.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }

        // Copies every query result into a new RealmList, so the adapter receives a list rather
        // than the live RealmResults.
        RealmList<Layer> holders = new RealmList<>();
        holders.addAll(realmList.subList(0, realmList.size()));
        setLayerHolders(holders);
    }

    @Override
    public void setLayerHolders(RealmList<Layer> holders) {

        // Defaults to the first row when no layer matches both the stored current type and id,
        // including when the list is empty. If the current layer sits at index 3, row 3 is
        // highlighted.
        int position = 0;
        String currentLayerId = iLayerService.getCurrentLayerId();
        String currentLayerType = iLayerService.getCurrentLayerType();
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i).getType().equals(currentLayerType) && holders.get(i).getId().equals(currentLayerId)) {
                position = i;
                break;
            }
        }
        // The selection is set before the new data is handed to the adapter.
        layerListAdapter1.setSelect(position);
        layerListAdapter1.setNewInstance(holders);
        // The empty view is toggled from the adapter's item count after the new data is set.
        if (layerListAdapter1.getItemCount() == 0) {//显示无数据
            lin_empty.setVisibility(View.VISIBLE);
        } else {
            lin_empty.setVisibility(View.GONE);
        }
    }

    //处理图层更新广播接受
    public void broadCastReceiver() {

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Each LAYERUPDATE schedules its own 500 ms timer, so several broadcasts close
                // together cause one reload each. The reload is observed on the main thread
                // because it touches views.
                if (action.equals("LAYERUPDATE")) {//数据 更新完成
                    disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    //更新整个图层
                                    setLayerList();
                                }
                            }));
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LAYERUPDATE");
        // The receiver is registered in onCreate and removed only in onDestroy, so updates still
        // arrive while the screen is in the background.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadCastUnReceiver();
        // Clearing disposes of pending timers, so setLayerList cannot run after the activity is
        // destroyed.
        disposables.clear();
    }

    public void broadCastUnReceiver() {
        try {
            // Any exception from unregistering, such as the receiver not being registered, is
            // caught and ignored, so onDestroy continues.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }
}
