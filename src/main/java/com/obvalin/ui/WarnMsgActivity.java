/*
 * Lists alert messages for the id passed as "mid", loading them page by page from the presenter,
 * and opens the map on the feature an alert refers to. The presenter drives the shared paging
 * state through setPage, setLoading, setWarnMsgs, refreshingFalse and setMapNull. This screen
 * requests the current page on first load, on pull-to-refresh after resetting to page 1, and when
 * the user scrolls to the last row. Tapping an alert looks up its marker, line or region locally
 * and checks that its layer is not hidden. It then starts BaseMapActivity with an action naming
 * the feature type and closes this list.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.WarnMsgAdapter;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.WarnMessage;
import com.obvalin.uipresenter.WarnMsgPress;
import com.obvalin.uiview.WarnMsgView;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.TostUtils;

import java.util.ArrayList;

public class WarnMsgActivity extends BaseActivity implements WarnMsgView, View.OnClickListener {

    TextView tv_title;
    ImageView iv_back;
    SwipeRefreshLayout swp;
    RecyclerView rc_message;
    LinearLayout lin_empty;

    /**
     * Working values for the scroll check, refreshed on each downward scroll.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    private WarnMsgPress warnMsgPress;

    WarnMsgAdapter warnMsgAdapter;

    LinearLayoutManager linearLayoutManager;

    /**
     * Blocks further load-more requests while one is running. It is set here before a request and
     * cleared by the presenter through setLoading.
     */
    private boolean isLoading = false;
    private String mid = "";
    /**
     * The page requested next. It is reset to 1 on refresh and otherwise changed only through
     * setPage.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn_message);
        warnMsgPress = new WarnMsgPress(this);
        initView();
        initData();
    }

    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        swp = (SwipeRefreshLayout) findViewById(R.id.swp);
        rc_message = (RecyclerView) findViewById(R.id.rc_message);
        lin_empty = (LinearLayout) findViewById(R.id.lin_empty);

        tv_title.setText("预警消息");
        linearLayoutManager =new LinearLayoutManager(this);
        rc_message.setLayoutManager(linearLayoutManager);
        warnMsgAdapter = new WarnMsgAdapter();
        rc_message.setAdapter(warnMsgAdapter);
        iv_back.setOnClickListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        mid = intent.getStringExtra("mid");
        warnMsgPress.getMonitors(mid,page);

        swp.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        swp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                warnMsgPress.getMonitors(mid,page);
            }
        });

        rc_message.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger loading; scrolling up never
                // does.
                if(dy>0){
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        // Fires once the last row is on screen. With 20 rows, 6 visible and the
                        // first visible at index 14, 6 + 14 = 20 >= 20, so the page is requested.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            //加载
                            isLoading = true;
                            warnMsgPress.getMonitors(mid,page);
                        }
                    }
                }
            }
        });

        warnMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WarnMessage warnMessage = (WarnMessage) adapter.getData().get(position);
                // Null rows, such as the one setWarnMsgs appends, ignore taps.
                if(warnMessage == null){
                    return;
                }
                String featureId = warnMessage.getFeature_id();
                String content = warnMessage.getContent();
                // An alert whose content splits on spaces into exactly two parts, with the second
                // being "被删除" (deleted), refers to a removed point and cannot be opened.
                String[] split = content.split(" ");
                if(split.length == 2 && split[1].equals("被删除")){
                    //删除点预警信息，不能点击
                    TostUtils.showShort(WarnMsgActivity.this,"删除点预警不能点击");
                } else{
                    Intent intent =new Intent();
                    intent.setClass(WarnMsgActivity.this,BaseMapActivity.class);
                    //判断要素类型
                    if(warnMessage.getFeature_type().equals("Marker")){
                        // A null lookup means the feature no longer exists locally, so the tap
                        // stops with a toast. The same check follows for lines and regions.
                        DMarker dMarker =getByKeySingle("id",featureId,DMarker.class);
                        if(dMarker == null){
                            TostUtils.showShort(WarnMsgActivity.this,"该要素已删除");
                            return;
                        }
                        intent.setAction("SHOW_SPEC_MARKER");
                        intent.putExtra("DMARKER_ID ",warnMessage.getFeature_id());

                        // Layer visibility is stored in SPUtils under a prefix plus the layer id.
                        // The value "hide" stops the jump, because the feature would not be shown
                        // on the map.
                        String markerLayerView = (String)SPUtils.get("marker_layer" + dMarker.getMarker_layer_id(), "");
                        if(markerLayerView.equals("hide")){
                            //图层被隐藏
                            TostUtils.showShort(WarnMsgActivity.this,getString(R.string.layer_hide));
                            return;
                        }
                    }else if(warnMessage.getFeature_type().equals("Line")){
                        LinesEntity linesEntity =getByKeySingle("id",featureId,LinesEntity.class);
                        if(linesEntity == null){
                            TostUtils.showShort(WarnMsgActivity.this,"该要素已删除");
                            return;
                        }
                        intent.setAction("SHOW_SPEC_LINE");

                        String lineLayerView = (String)SPUtils.get("line_layer" + linesEntity.getLine_layer_id(), "");
                        if(lineLayerView.equals("hide")){
                            //图层被隐藏
                            TostUtils.showShort(WarnMsgActivity.this,getString(R.string.layer_hide));
                            return;
                        }
                        String uniformTitle = linesEntity.getUniform_title();
                        String lineTitle = "";
                        // The title is the value of the attribute whose key equals the entity's
                        // uniform title. If several match, the last one wins, and an attribute
                        // that throws, for example on a null key, is skipped.
                        for (Attr attr : linesEntity.getLine_attrs()) {
                            if (attr != null) {
                                try {
                                    if(attr.getKey().equals(uniformTitle)){
                                        lineTitle = attr.getValue();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The entity itself goes through the Session map rather than the intent;
                        // only its titles travel as extras.
                        Session.getSession().put("LINESENTITY",linesEntity);
                        intent.putExtra("LINE_TITLE",lineTitle);
                        intent.putExtra("LINE_UNIFOR_TITLE",uniformTitle);
                    }
                    else if(warnMessage.getFeature_type().equals("Region")){
                        // Here the action is set before the lookup, but a missing or hidden region
                        // still returns before the intent is started.
                        intent.setAction("SHOW_SPEC_REGION");
                        CusRegion region =getByKeySingle("id",featureId,CusRegion.class);
                        if(region == null){
                            TostUtils.showShort(WarnMsgActivity.this,"该要素已删除");
                            return;
                        }
                        String regionLayerView = (String)SPUtils.get("region_layer" + region.getRegion_layer_id(), "");
                        if(regionLayerView.equals("hide")){
                            //图层被隐藏
                            TostUtils.showShort(WarnMsgActivity.this,getString(R.string.layer_hide));
                            return;
                        }

                        String uniformTitle = region.getUniform_title();
                        String regionTitle = "";
                        for (Attr attr : region.getRegion_attrs()) {
                            if (attr != null) {
                                try {
                                    if(attr.getKey().equals(uniformTitle)){
                                        regionTitle = attr.getValue();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        Session.getSession().put("DREGION",region);
                        intent.putExtra("DREGION_TITLE",regionTitle);
                        intent.putExtra("REGION_UNI_TITLE",uniformTitle);
                    }
                    // With CLEAR_TOP and SINGLE_TOP, an existing BaseMapActivity in the task is
                    // brought to the front and the screens above it are removed. That instance
                    // receives this intent instead of a new one being created, and this list then
                    // finishes. A feature type other than the three handled starts the map with no
                    // action.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setWarnMsgs(ArrayList<WarnMessage> warnMessages, boolean isClear) {
        // Hides the empty view that setMapNull shows.
        lin_empty.setVisibility(View.GONE);
        // Copies the presenter's list so that adding the extra entry does not change it. When
        // isClear is false, a null entry is appended as the final row.
        ArrayList<WarnMessage> newMsgs = new ArrayList<>();
        newMsgs.addAll(warnMessages);
        if(!isClear){
            newMsgs.add(null);
        }
        // Replaces all rows with the new list rather than appending to the current ones.
        warnMsgAdapter.setNewInstance(newMsgs);
    }

    @Override
    public void refreshingFalse() {
        swp.setRefreshing(false);
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setMapNull() {
        lin_empty.setVisibility(View.VISIBLE);
    }
}
