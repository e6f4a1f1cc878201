/*
 * Displays one visit record fetched by its reply id, and links to its editor and to an image
 * preview. initData reads REPLYLIST_ID, TEMPLATE and MARKER_ID from the intent and asks
 * YlsgtRecordShowPress for the record. The presenter answers through setRecordInfo, which fills
 * the header text views and three adapters. The edit button forwards the same three values to
 * YlsgtRecordEditActivity, and tapping an image hands the whole image list to
 * PicImagGalleryActivity through Session.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.ylsgt.ImageAdapter;
import com.obvalin.adapter.ylsgt.RecordShowInfoAdapter;
import com.obvalin.adapter.ylsgt.RecordShowSampleAdapter;
import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.ylsgt.RecordInfo;
import com.obvalin.uipresenter.YlsgtRecordShowPress;
import com.obvalin.uiview.YlsgtRecordShowView;
import com.obvalin.util.Session;

import java.util.ArrayList;
import java.util.Collection;

public class YlsgtRecordShowActivity extends BaseActivity implements YlsgtRecordShowView, View.OnClickListener {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_sure;

    TextView tv_id_cont;
    TextView tv_date_cont;
    TextView tv_user_right;
    TextView tv_status_cont;
    TextView tv_name_cont;

    RecyclerView rc_sample;
    RecyclerView rc_info;
    RecyclerView rc_image;

    public YlsgtRecordShowPress ylsgtRecordShowPress;
    RecordShowSampleAdapter recordShowSampleAdapter;
    RecordShowInfoAdapter recordShowInfoAdapter;
    ImageAdapter imageAdapter;

    public String replyId = "";
    public String templet = "";
    public String markerId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylsgt_record_show);
        getWindow().setStatusBarColor(getColor(R.color.red14));
        ylsgtRecordShowPress = new YlsgtRecordShowPress(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_sure = findViewById(R.id.tv_sure);

        tv_id_cont = findViewById(R.id.tv_id_cont);
        tv_date_cont = findViewById(R.id.tv_date_cont);
        tv_user_right = findViewById(R.id.tv_user_right);
        tv_status_cont = findViewById(R.id.tv_status_cont);
        tv_name_cont = findViewById(R.id.tv_name_cont);

        rc_sample = findViewById(R.id.rc_sample);
        rc_info = findViewById(R.id.rc_info);
        rc_image = findViewById(R.id.rc_image);
        iv_back = findViewById(R.id.iv_back);

        tv_title.setText("拜访记录");
        tv_sure.setText("编辑");


        rc_sample.setLayoutManager(new LinearLayoutManager(this));
        recordShowSampleAdapter = new RecordShowSampleAdapter(this);
        rc_sample.setAdapter(recordShowSampleAdapter);

        rc_info.setLayoutManager(new LinearLayoutManager(this));
        recordShowInfoAdapter = new RecordShowInfoAdapter(this);
        rc_info.setAdapter(recordShowInfoAdapter);

        // Images are laid out three per row.
        rc_image.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(this);
        rc_image.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转到预览界面
                ImageShow imageShow = new ImageShow();
                // Copies every image currently in the adapter, not just the one that was tapped.
                imageShow.getImgs().addAll((Collection<? extends Image>) adapter.getData());
                Intent intent = new Intent();
                intent.setClass(YlsgtRecordShowActivity.this, PicImagGalleryActivity.class);
                intent.putExtra("IMAGESHOW", "IMAGESHOW");
                // The gallery gets the list from the shared Session store under the IMAGESHOW key;
                // the extra carries only the key name.
                Session.getSession().put("IMAGESHOW", imageShow);
                intent.putExtra("IMAGE_POSITON", position+1);//传入position+1
                intent.putExtra("ONLY_SHOW",true);//只预览
                startActivity(intent);
            }
        });

        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("REPLYLIST_ID")) {
            // The id arrives as an int and is kept as its decimal text, so an extra holding any
            // other type yields "0".
            replyId = intent.getIntExtra("REPLYLIST_ID", 0) + "";
            ylsgtRecordShowPress.getRecordInfo(replyId);
        }
        if (intent.hasExtra("TEMPLATE")) {
            templet = intent.getStringExtra("TEMPLATE");
        }
        if(intent.hasExtra("MARKER_ID")){
            markerId = intent.getStringExtra("MARKER_ID");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                intent.setClass(this, YlsgtRecordEditActivity.class);
                intent.putExtra("TEMPLATE",templet);
                // Sent as a String, although this screen received it as an int.
                intent.putExtra("REPLYLIST_ID",replyId);
                intent.putExtra("MARKER_ID",markerId);
                startActivity(intent);

                break;
        }
    }


    @Override
    public void setRecordInfo(RecordInfo recordInfo) {
        ArrayList<FieldsEntity> fields = new ArrayList<>();
        // Sends the five known field names to the fixed header views and keeps every other field,
        // in its original order, for the info list; a known field missing from the content leaves
        // its header view unchanged.
        for (FieldsEntity entity : recordInfo.getContent()) {
            // Names are matched exactly, so any difference in spelling or spacing sends the field
            // to the info list instead.
            if (entity.getField().equals("客户ID")) {
                tv_id_cont.setText(entity.getValue());
            } else if (entity.getField().equals("拜访日期")) {
                tv_date_cont.setText(entity.getValue());
            }else if (entity.getField().equals("联系人")) {
                tv_user_right.setText(entity.getValue());
            }else if (entity.getField().equals("客户状态")) {
                tv_status_cont.setText(entity.getValue());
            }else if (entity.getField().equals("客户名称")) {
                tv_name_cont.setText(entity.getValue());
            } else {
                fields.add(entity);
            }
        }
        // Each adapter has its list replaced, so a repeated call shows the new record instead of
        // appending to the old one.
        imageAdapter.setNewInstance(recordInfo.getImgs());
        recordShowInfoAdapter.setNewInstance(fields);
        recordShowSampleAdapter.setNewInstance(recordInfo.getProducts());
    }
}
