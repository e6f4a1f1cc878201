/*
 * Shows the base-map styles in a three-column grid and, when one is tapped, asks MapStylePress to
 * set that style for the map whose mid came in the intent. After the presenter reports success
 * through setSuccessBack, the chosen style is returned to the caller with result code 200. The
 * back icon is the only click target, so onClick just closes the screen.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.MapStyleAdapter;
import com.obvalin.uipresenter.MapStylePress;
import com.obvalin.uiview.MapStyleView;

import java.util.Arrays;
import java.util.List;

public class MapStyleActivity extends BaseActivity implements MapStyleView, View.OnClickListener {
    /**
     * Parallel arrays: the grid shows MAPSTYLES, and a tap at position p sends MAPSTYLE_NAME[p].
     * Both must stay the same length and order (nine each); for example, tapping the third cell
     * (position 2) sends "light".
     */
    private final String[] MAPSTYLES = {"默认", "卫星", "清新蓝", "黑色", "精简", "自然绿", "午夜蓝", "清新蓝绿", "强边界"};
    private final String[] MAPSTYLE_NAME = {"normal", "weixing", "light", "dark", "googlelite", "grassgreen", "midnight", "bluish", "hardedge"};
    private ImageView iv_back;
    private TextView tv_title;
    RecyclerView rc_mapstyle;
    private MapStyleAdapter mapStyleAdapter;
    private Intent intent;
    private String mid = "";
    private MapStylePress mapStylePress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_style);
        mapStylePress = new MapStylePress(this);
        initView();
        init();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rc_mapstyle = (RecyclerView) findViewById(R.id.rc_mapstyle);
        iv_back.setOnClickListener(this);
    }

    public void init() {
        tv_title.setText("设置个性化底图");

        intent = getIntent();
        mid = intent.getStringExtra("mid");
        mapStyleAdapter = new MapStyleAdapter();
        List<String> mapstyle = Arrays.asList(MAPSTYLES);
        mapStyleAdapter.setNewInstance(mapstyle);
        rc_mapstyle.setLayoutManager(new GridLayoutManager(this, 3));
        rc_mapstyle.setAdapter(mapStyleAdapter);
        mapStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Nothing is returned here; the result is sent only after the presenter calls
                // setSuccessBack.
                mapStylePress.setMapStyle(mid, MAPSTYLE_NAME[position]);
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void setSuccessBack(String style) {
        // This reuses the launching intent, so the result also carries its original extras, such
        // as mid.
        intent.putExtra("MAPSTYLE", style);
        setResult(200, intent);
        finish();
    }
}
