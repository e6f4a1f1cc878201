/*
 * Lets the user pick images from a list passed in the launching intent, shown in a three-column
 * grid through PhotoAdapter. The selection limit comes from the intent and is shared with the
 * adapter, whose callback keeps the "done (n/limit)" label current. The starting count on that
 * label is read from the ImageService singleton's path list. A handler given to the adapter shows
 * a toast naming the limit, and the done button brings the activity returned by
 * ActivityUtils.getCurActivity() back to the front.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.PhotoAdapter;
import com.obvalin.bean.ImageItem;
import com.obvalin.cusui.GridSpacingItemDecoration;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;

import java.util.ArrayList;

public class ChooseImageActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_back;
    private TextView tv_title, tv_sure ;
    private RecyclerView rv_photo;
    private PhotoAdapter photoAdapter;

    private ArrayList<ImageItem> bucketArrayList;

    private IImageService iImageService;

    /**
     * Selection limit; stays 0 when the intent carries no IMG_COUNT extra, so 0 is then passed to
     * PhotoAdapter and shown in the label.
     */
    private int COUNT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pic);
        initView();
        initData();
    }

    public void initView(){
        iv_back = findViewById(R.id.iv_back);
        tv_sure = findViewById(R.id.tv_sure);
        tv_title = findViewById(R.id.tv_title);
        iImageService = ImageService.getInstance();
        rv_photo = findViewById(R.id.rv_photo);
        rv_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photo.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
        tv_title.setText("选择图片");
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Must run after initView, since it uses rv_photo, tv_sure and iImageService set there.
     */
    public void initData(){
        Intent intent = getIntent();
        if (intent.hasExtra("EXTRA_IMAGE_LIST")) {
            bucketArrayList = (ArrayList<ImageItem>) intent.getExtras().get("EXTRA_IMAGE_LIST");
        }
        if(intent.hasExtra("IMG_COUNT")){
            COUNT = intent.getIntExtra("IMG_COUNT", 20);
        }
        photoAdapter = new PhotoAdapter(this, mHandler, COUNT);
        photoAdapter.setDataList(bucketArrayList);
        rv_photo.setAdapter(photoAdapter);
        // A null first entry in the shared path list is not counted as a selection: with COUNT 9,
        // a list of [null, a, b] shows 2/9, the same as [a, b].
        if(iImageService.getImagePathList().size() != 0 && iImageService.getImagePathList().get(0) == null){
            tv_sure.setText("完成("+(iImageService.getImagePathList().size()-1)+"/"+COUNT+")");
        } else {
            tv_sure.setText("完成("+(iImageService.getImagePathList().size())+"/"+COUNT+")");
        }
        // From here on the adapter reports the count, replacing the value computed above.
        photoAdapter.setTextCallback(new PhotoAdapter.TextCallback() {
            @Override
            public void onListen(int count) {
                tv_sure.setText("完成("+count+"/"+COUNT+")");
            }
        });
    }

    /**
     * Built as a field initializer, so it exists before initData hands it to PhotoAdapter.
     * Returning false leaves the message unconsumed, so Handler's own handleMessage also runs.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0){
                TostUtils.showShort(ChooseImageActivity.this, "最多选择"+COUNT+"张图片");
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        // Taps that Util.isFastClick() flags are dropped.
        if(Util.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // With CLEAR_TOP and SINGLE_TOP, activities above an existing instance in the task
                // are cleared and that instance receives the intent through onNewIntent rather
                // than being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                try {
                    intent.setClass(this, ActivityUtils.getCurActivity().getClass());
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(intent);
                break;
        }
    }
}
