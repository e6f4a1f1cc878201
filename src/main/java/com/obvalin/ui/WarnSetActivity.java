/*
 * Lists a map's warning rules through WarnSetPress and lets the user switch each one. onCreate
 * builds the presenter, initView sets up the list and toggle handler, and initData reads the map
 * ids and asks for the rules, which come back in setWarnMonitors. A toggle sends the new state
 * with the row position, and the presenter's answer in setSetStatus writes it into that row.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvalin.R;
import com.obvalin.adapter.WarnSetAdapter;
import com.obvalin.bean.WarnMonitor;
import com.obvalin.uipresenter.WarnSetPress;
import com.obvalin.uiview.WarnSetView;

import java.util.ArrayList;

/**
 * 预警设置：列出地图的监控规则，有地图操作权限的成员可开关每条规则。
 */
public class WarnSetActivity extends BaseActivity implements WarnSetView, View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private RecyclerView rc_warnset;
    private WarnSetAdapter warnSetAdapter;
    private WarnSetPress warnSetPress;
    /**
     * Overwritten in initData with the intent extras, which are null when the keys are absent.
     */
    private String mid = "", mapId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn_set);
        // Created before initView and initData, because initData calls getMonitors on it right
        // away.
        warnSetPress = new WarnSetPress(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        rc_warnset = findViewById(R.id.rc_warnset);

        tv_title.setText("预警设置");
        rc_warnset.setLayoutManager(new LinearLayoutManager(this));
        warnSetAdapter = new WarnSetAdapter(this);
        rc_warnset.setAdapter(warnSetAdapter);
        iv_back.setOnClickListener(this);

        // Registers the toggle so taps on it reach the child click listener.
        warnSetAdapter.addChildClickViewIds(R.id.tbtn);
        warnSetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                WarnMonitor warnMonitor = warnSetAdapter.getData().get(position);
                // Clicking a ToggleButton flips it before the listener runs, so isChecked is the
                // state the user asks for.
                boolean open = ((ToggleButton) view).isChecked();
                // The row shows the stored state again until the server confirms the change in
                // setSetStatus.
                warnSetAdapter.notifyItemChanged(position);
                // The position travels with the request so setSetStatus can find the same row
                // again.
                warnSetPress.putMonitors(mid, warnMonitor.getId(), open, position);
            }
        });
    }

    public void initData() {
        Intent intent = getIntent();
        mid = intent.getStringExtra("mid");
        mapId = intent.getStringExtra("MAPID");
        //有地图操作权限才显示开关
        warnSetAdapter.setEdit(mapOpperation(mapId) != null);
        // Fetches the rules for mid; the list stays empty until setWarnMonitors is called.
        warnSetPress.getMonitors(mid);
    }

    @Override
    public void setWarnMonitors(ArrayList<WarnMonitor> warnMonitors) {
        // Replaces the whole adapter list with the received rules.
        warnSetAdapter.setNewInstance(warnMonitors);
    }

    @Override
    public void setSetStatus(boolean isOpen, int position) {
        // Stores the confirmed state in the row's model, then rebinds that row to show it.
        warnSetAdapter.getData().get(position).setOpen(isOpen);
        warnSetAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the presenter before the activity is torn down, so no result reaches this
        // view after destruction.
        warnSetPress.onUnsubscribe();
        super.onDestroy();
    }
}
