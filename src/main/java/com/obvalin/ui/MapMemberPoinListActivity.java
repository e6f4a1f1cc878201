/*
 * Shows the elements of one layer as a selectable list. initData loads the layer whose id came in
 * the intent. It wraps each of the layer's markers, lines or regions in an Element tagged with the
 * layer type and hands them to the adapter with the layer's uniform title. The title bar shows the
 * layer's own title. Tapping a row flips that element's selection flag and redraws only that row.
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
import com.obvalin.adapter.MapMemberPointAdapter;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.use.Element;

import java.util.ArrayList;

public class MapMemberPoinListActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_title;
    private ImageView iv_back;
    private RecyclerView rc_list;
    private String layerId = "";
    private MapMemberPointAdapter mapMemberPointAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout of the other member list screens; only the title, back control and
        // list are wired here.
        setContentView(R.layout.activity_map_member_layer_list);
        initView();
        initData();
    }

    public void initView(){
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        rc_list = findViewById(R.id.rc_list);
        iv_back.setOnClickListener(this);

        rc_list.setLayoutManager(new LinearLayoutManager(this));
        mapMemberPointAdapter = new MapMemberPointAdapter();
        rc_list.setAdapter(mapMemberPointAdapter);
        mapMemberPointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The element is the adapter's own object, so flipping its flag changes the
                // adapter data directly; notifyItemChanged then redraws just this position.
                Element parameters = (Element) adapter.getData().get(position);
                ((Element) adapter.getData().get(position)).setSelect(!parameters.isSelect());
                mapMemberPointAdapter.notifyItemChanged(position);
            }
        });

    }

    public void initData(){

        Intent intent = getIntent();
        layerId = intent.getStringExtra("layer_id");
        ArrayList<Element> elements = new ArrayList<>();
        Layer layer = this.getByKeySingle("id", layerId, Layer.class);
        // The layer type decides which collection gets wrapped; e.g. a line layer holding three
        // lines yields three elements tagged "line_layer".
        if (layer.getType().equals("marker_layer")) {
            for (DMarker marker:layer.getMarkers()) {
                Element element = new Element();
                element.setType("marker_layer");
                element.setdMarker(marker);
                elements.add(element);
            }
        } else if (layer.getType().equals("line_layer")) {
            for (LinesEntity linesEntity:layer.getLines()) {
                Element element = new Element();
                element.setType("line_layer");
                element.setLinesEntity(linesEntity);
                elements.add(element);
            }
        } else {
            // Any type other than marker or line is treated as a region layer, and its elements
            // get the "region_layer" tag.
            for (CusRegion region:layer.getRegions()) {
                Element element = new Element();
                element.setType("region_layer");
                element.setCusRegion(region);
                elements.add(element);
            }
        }
        // The bar shows the layer's own title, while the adapter gets the layer-wide uniform title
        // alongside the element list.
        tv_title.setText(layer.getTitle());
        mapMemberPointAdapter.setUniform_title(layer.getUniform_title());
        mapMemberPointAdapter.setNewInstance(elements);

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
