/*
 * Lists map templates and returns the one the user taps to the caller as a result. onCreate builds
 * CreateMapTempPress, init wires the list and asks the presenter for templates, and the presenter
 * is expected to deliver them through setTempCont and may read the current key through getTemp. A
 * tap writes the template key into the launching intent and ends with result code 100; the back
 * icon finishes without a result.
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
import com.obvalin.adapter.CreateMapTempAdapter;
import com.obvalin.bean.MapCreatTemp;
import com.obvalin.uipresenter.CreateMapTempPress;
import com.obvalin.uiview.CreateMapTempView;

import java.util.ArrayList;

public class CreateMapTempActivity extends BaseActivity implements CreateMapTempView,View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_back;
    private RecyclerView rc_cont ;
    private CreateMapTempAdapter createMapTempAdapter;
    /**
     * Starts as "default" but init overwrites it with the "MAPTEMP" extra, which may be null if
     * the launcher omitted it.
     */
    private String temp = "default";
    CreateMapTempPress createMapTempPress;
    Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_temp_list);
        createMapTempPress = new CreateMapTempPress(this);
        init();
    }

    public void init(){
        tv_title = findViewById(R.id.tv_title);
        rc_cont = findViewById(R.id.rc_cont);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title.setText(getString(R.string.map_temp));
        // The launching intent is kept in a field because the item click reuses it as the result
        // data.
        intent = getIntent();
        String groupId = intent.getStringExtra("MAPTEMP");
        temp = groupId;
        rc_cont.setLayoutManager(new LinearLayoutManager(CreateMapTempActivity.this));
        createMapTempAdapter =  new CreateMapTempAdapter(this);
        rc_cont.setAdapter(createMapTempAdapter);
        // Templates are requested before the click listener is attached; the list only fills when
        // setTempCont is called.
        createMapTempPress.getMapCreatTemp();
        createMapTempAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items come from the adapter's own data, so the position always indexes the list
                // last passed to setTempCont.
                MapCreatTemp mapCreatTemp = (MapCreatTemp)adapter.getData().get(position);
                intent.putExtra("MAPTEMP",mapCreatTemp.getKey());
                // Result code 100 is the value CreatemapActivity checks in onActivityResult before
                // reading "MAPTEMP".
                setResult(100,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so every click here just closes the
        // screen.
        finish();
    }


    @Override
    public String getTemp() {
        return temp;
    }

    @Override
    public void setTempCont(ArrayList<MapCreatTemp> tempList) {
        // Replaces the whole adapter list rather than appending, so repeated deliveries do not
        // duplicate rows.
        createMapTempAdapter.setNewInstance(tempList);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        createMapTempPress.onUnsubscribe();
    }
}
