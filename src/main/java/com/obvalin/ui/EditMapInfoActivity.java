/*
 * Screen for editing a map's title. It loads the current map info from the MapService singleton
 * and puts its title in the text field. If the launching intent has the "MAP_TILE" extra, it also
 * changes the heading, moves the cursor to the end and opens the soft keyboard after 200 ms.
 * Confirm checks the text and then passes the map's mid and the new title to the presenter's
 * editInfo. onDestroy unsubscribes the presenter.
 */
package com.obvalin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.uipresenter.EditMapInfoPress;
import com.obvalin.uiview.EditMapInfoView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditMapInfoActivity extends BaseActivity implements View.OnClickListener,EditMapInfoView{


    private ImageView iv_back;
    private TextView tv_sure;
    private EditText et_map_title;
    private TextView tv_title;
    private EditMapInfoPress editMapInfoPress;
    private InputMethodManager imm;

    private IMapService iMapService;
    private AllInfoMapBean mapInfo;

    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mapinfo);
        // The presenter is created here in onCreate, so onDestroy always has a non-null presenter
        // to call onUnsubscribe on.
        this.editMapInfoPress=new EditMapInfoPress(this);
        initView();
        initData();
    }
    public void initView(){
        iv_back=(ImageView) findViewById(R.id.iv_back);
        tv_sure=(TextView) findViewById(R.id.tv_sure);
        et_map_title=(EditText)findViewById(R.id.et_map_title);
        tv_title=(TextView) findViewById(R.id.tv_title);


        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }
    public void initData(){
        iMapService=MapService.getInstance();
        this.intent=getIntent();
        // If this is null, the field stays empty and confirm later does nothing.
        this.mapInfo = iMapService.getMapInfo();
        if(mapInfo!=null) {
            this.et_map_title.setText(mapInfo.getTitle());
            if(intent.hasExtra("MAP_TILE")){
                tv_title.setText("地图名称");
                // Puts the cursor after the last character; a 5-character title gives selection 5.
                et_map_title.setSelection(mapInfo.getTitle().length());
            }

        }
        imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Handler handler=new Handler();
        // The keyboard request waits 200 ms and checks the same extra again, so without "MAP_TILE"
        // no keyboard is requested.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if(intent.hasExtra("MAP_TILE")){
                    imm.showSoftInput(et_map_title, 0);
                }
            }
        }, 200);
    }
    //编辑地图信息
    private void updateMapInfo(String title){
        // With no map info or no mid this returns silently, and the user sees no message.
        if (mapInfo!=null) {
            if(mapInfo.getMid()!=null){
                String mid=mapInfo.getMid();
                this.editMapInfoPress.editInfo(mid,title);
            }

        }

    }


    @Override
    public void onClick(View v) {
        // Returns at once when Util.isFastClick reports true, so that click is ignored for both
        // buttons.
        if(Util.isFastClick()) return;
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                String title = et_map_title.getText().toString();
                if(CheckUtil.isEmpty(title)){
                    DialogUtil.showAlertConfirm(this, getString(R.string.title_null));
                    return;
                }
                // Allows 2 to 60 characters, none of them line breaks: "A" fails, "AB" passes and
                // 61 characters fail.
                Pattern pattern = Pattern.compile("^.{2,60}$");
                Matcher matcher = pattern.matcher(title);
                if(!matcher.matches()){
                    DialogUtil.showAlertConfirm(this, getString(R.string.maptitle));
                    return;
                }
                updateMapInfo(title);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's work when the screen is destroyed.
        editMapInfoPress.onUnsubscribe();
    }
}
