/*
 * Shows the summary of the current map: its title, author, update time, layer count and overlay
 * count, read from the MapService singleton and the stored classes. Tapping the title row opens
 * EditMapInfoActivity when mapOpperation finds an operation for this map, and the title returned
 * in the result is written back to the map info and the view. Guests lose that tap in onResume.
 * The screen closes at once when there is no map info.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.common.Params;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

import io.realm.RealmResults;

/**
 * 地图数据
 */
public class MapInfoActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_title;
    ImageView iv_back;
    TextView tv_author;
    TextView tv_create_time;
    TextView tv_laynum;
    TextView tv_reconum;
    TextView tv_map_title;
    LinearLayout ll_title;
    AllInfoMapBean mapInfo;
    IMapService iMapService;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapinfo);
        initView();
        initData();
    }

    public void initView(){
        tv_title =findViewById(R.id.tv_title);
        tv_map_title =findViewById(R.id.tv_map_title);
        tv_author =findViewById(R.id.tv_author);
        tv_create_time =findViewById(R.id.tv_create_time);
        ll_title =findViewById(R.id.ll_title);
        tv_laynum =findViewById(R.id.tv_laynum);
        tv_reconum =findViewById(R.id.tv_reconum);
        iv_back =findViewById(R.id.iv_back);
        ll_title =findViewById(R.id.ll_title);
        iv_back.setOnClickListener(this);
        ll_title.setOnClickListener(this);
    }
    public void initData(){
        iMapService=MapService.getInstance();
        mapInfo=iMapService.getMapInfo();
        tv_title.setText("地图信息");
        // Without map info there is nothing to show, so the activity finishes; the return skips
        // reading fields from a null object.
        if(mapInfo==null)
        {
            finish();
            return;
        }
        if(mapInfo.getTitle()!=null){
            tv_map_title.setText(mapInfo.getTitle());
        }
        // Any exception while reading the creator's name or the update time is only logged, so a
        // map without a creator still shows its other fields.
        try {
            tv_author.setText(mapInfo.getCreator().getUserName());
            tv_create_time.setText(mapInfo.getUpdated_at());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RealmResults layNum = getAllClass(Layer.class);
        tv_laynum.setText(layNum.size()+"");

        RealmResults marker = getAllClass(DMarker.class);
        RealmResults lineNum = getAllClass(LinesEntity.class);
        RealmResults regionNum = getAllClass(CusRegion.class);
        // The record count is the sum of the sizes of the DMarker, LinesEntity and CusRegion
        // results; for example 3 markers, 2 lines and 1 region show 6.
        tv_reconum.setText((marker.size()+lineNum.size()+regionNum.size())+"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For the guest role the title row loses its click listener, and its left and right
        // padding are set to 16 dp.
        if (Params.GUEST.equals(iMapService.getUserRole())) {
            ll_title.setOnClickListener(null);
            ll_title.setPadding(DensityUtil.dip2px(this,16),0,DensityUtil.dip2px(this,16),0);
        }
    }
    @Override
    protected void  onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data sets the title from its "MAP_TITLE" extra; the request code
        // and the result code are not checked.
        if(data!=null){
            Bundle cc = data.getExtras();
            String title=cc.getString("MAP_TITLE");
            mapInfo.setTitle(title);
            tv_map_title.setText(title);
        }
    }
    @Override
    public void onClick(View view) {
        // Taps that Util.isFastClick rejects are ignored.
        if(Util.isFastClick()){
            return;
        }
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_title:
               // A null operation for this map id means the user may not edit it, so a
               // no_premission alert is shown instead of opening the editor.
               if(mapOpperation(mapInfo.getId())==null){
                   DialogUtil.showAlertConfirm(this,getString(R.string.no_premission));
                   return;
               }
                Intent intent=new Intent();
                intent.setClass(this,EditMapInfoActivity.class);
                intent.putExtra("MAP_TILE","MAP_TILE");
                startActivityForResult(intent,0);

                break;
        }
    }
}
