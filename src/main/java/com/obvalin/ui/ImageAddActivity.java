/*
 * Collects a list of images in a three-column grid, where the user adds photos from the camera or
 * from a picker screen, and returns the list to the caller. An incoming list arrives through the
 * Session singleton under "IMAGEARRY". Picked images come back in onNewIntent from the image
 * service's path list, and camera shots come back in onActivityResult using photoPath. The
 * ImageShow held in imageShow is the shared state, and every change to its list is handed back to
 * the adapter with setImageShow. Confirming stores imageShow in Session under "IMAGESHOW" and
 * finishes with result code 100.
 */
package com.obvalin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.R;
import com.obvalin.adapter.ImageAddAdapter;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.common.StatciClass;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.cusui.SpaceItemDecoration;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.uiview.ImageAddAtyView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.Session;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;

import io.realm.RealmList;

import java.util.ArrayList;

public class ImageAddActivity extends BaseActivity implements ImageAddAtyView, View.OnClickListener {
    private RecyclerView rc_image;
    private IImageService iImageService;
    private ICameraService iCameraService;
    private ImageAddAdapter imageAddAdapter;

    /**
     * Starts as an empty list, so initData takes the empty branch when no "IMAGEARRY" extra is
     * sent; Session may also give back null, which that branch handles too.
     */
    private RealmList<Image> imagesGet = new RealmList<>();
    private ImageView iv_back;
    private TextView tv_sure;
    private TextView tv_title;
    private CheckBox cb_original;
    /**
     * Only the presence of the ONLY_SHOW and DONT_EDIT extras matters, not their values.
     */
    private boolean onlyShow = false;
    private boolean isEdit = true;
    private ImageShow imageShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageadd);
        initView();
        initData();
    }

    public void initView() {
        rc_image = (RecyclerView) findViewById(R.id.rc_image);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_title = (TextView) findViewById(R.id.tv_title);
        cb_original = (CheckBox) findViewById(R.id.cb_original);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // StatciClass.originalImag is a static flag that ImageLatestActivity also writes: it
        // resets it to false on open and sets it on toggle.
        cb_original.setChecked(StatciClass.originalImag);
        cb_original.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatciClass.originalImag = isChecked;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on resume so the box shows any change made on the picker screen.
        cb_original.setChecked(StatciClass.originalImag);
    }

    public void initData() {
        Intent i = getIntent();
        // The extra only signals that a list waits in Session; the list itself is read from
        // Session, and the Session is cleared straight after.
        if (i.hasExtra("IMAGEARRY")) {
            Session session = Session.getSession();
            imagesGet = (RealmList<Image>) session.get("IMAGEARRY");
            session.cleanUpSession();
        }
        if (i.hasExtra("ONLY_SHOW")) onlyShow = true;
        if (i.hasExtra("DONT_EDIT")) isEdit = false;
        iImageService = ImageService.getInstance();
        iCameraService = CameraService.getInstance();
        rc_image.setLayoutManager(new GridLayoutManager(this, 3));
        int space = getResources().getDimensionPixelSize(R.dimen.space_3);
        rc_image.addItemDecoration(new SpaceItemDecoration(space));
        imageAddAdapter = new ImageAddAdapter(this, this);
        rc_image.setAdapter(imageAddAdapter);
        tv_title.setText(getString(R.string.image_detail));
        imageShow = new ImageShow();
        Image i1 = new Image();
        // For an empty list, the popup is deferred with post so that showAtLocation runs only once
        // lin_content is attached and laid out.
        if (imagesGet == null || imagesGet.size() == 0) {
            if (isEdit) imageShow.getImgs().add(i1);
            findViewById(R.id.lin_content).post(new Runnable() {
                @Override
                public void run() {
                    showchooseImageBtn();
                }
            });
        } else {
            // Twenty is the size at which no blank Image is added.
            if (imagesGet.size() != 20 && isEdit) imageShow.getImgs().add(i1);
            imageShow.setImgs(imagesGet);
        }
        imageAddAdapter.setImageShow(imageShow);
    }

    protected void showChooseWay() {
        // A new popup is built each time, and it is kept in menuWindow so PicChooseWayListener can
        // dismiss it.
        menuWindow = new SelectPicPopupWindow(this);
        menuWindow.setClick(new PicChooseWayListener());
        menuWindow.showAtLocation((View) findViewById(R.id.lin_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
     /**
      * Filled by defaulTakePhoto when the camera is launched and read back in onActivityResult
      * once the camera returns.
      */
     private String photoPath;
    /**
     * Package-private so ShowPopupPermissionCallback can assign it.
     */
    SelectPicPopupWindow menuWindow;



    class PicChooseWayListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Drops repeated quick taps so that only one camera or picker launch happens.
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    showCameraPermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            photoPath = iCameraService.defaulTakePhoto(ImageAddActivity.this);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });

                    break;
                case R.id.btn_pick_photo:
                    showCameraPermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // Records this activity so the picker's confirm can relaunch this
                            // class with CLEAR_TOP and SINGLE_TOP, which routes the picks to
                            // onNewIntent here.
                            ActivityUtils.setCurActivity(ImageAddActivity.this);
                            Intent i = new Intent();
                            i.setClass(ImageAddActivity.this, ImageLatestActivity.class);
                            // Limit passed to the picker: with 5 items in the adapter, 21 - 5 = 16
                            // more may be selected.
                            i.putExtra("IMG_COUNT", 21 - imageAddAdapter.getItemCount());
                            startActivity(i);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent i = getIntent();
                // The extra is only a marker; the ImageShow travels through Session, and the
                // result code is 100 rather than RESULT_OK.
                i.putExtra("IMAGESHOW", "IMAGESHOW");
                Session.getSession().put("IMAGESHOW",imageShow);
                setResult(100, i);
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    public void showchooseImageBtn() {
        showChooseWay();
    }

    @Override
    public boolean isOnlyShow() {
        return onlyShow;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ArrayList<String> paths = iImageService.getImagePathList();
        if (paths!=null&&paths.size()!=0){
            for (int a = 0; a <paths.size() ; a++) {
                // Each image gets its own Realm transaction, and its key is the current millis
                // plus the loop index, so keys in one batch differ: at 1000 ms, three paths get
                // "1000", "1001" and "1002".
                realm.beginTransaction();
                Image i=realm.createObject(Image.class,""+(System.currentTimeMillis()+a));
                i.setUrl(paths.get(a));
                imageShow.getImgs().add(i);
                realm.commitTransaction();
            }
        }
        // Once the list reaches 21 entries, the entry at index 0 is removed.
        if (imageShow.getImgs().size()>=21)imageShow.getImgs().remove(0);
        imageAddAdapter.setImageShow(imageShow);
        // Clears the service's paths so that a later onNewIntent does not add the same images
        // again.
        iImageService.getImagePathList().clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (!CheckUtil.isEmpty(photoPath)) {
                String url = "file:///" + photoPath;
                realm.beginTransaction();
                Image image=realm.createObject(Image.class,""+System.currentTimeMillis());
                image.setUrl(url);
                imageShow.getImgs().add(image);
                if (imageShow.getImgs().size()>=21)imageShow.getImgs().remove(0);
                realm.commitTransaction();
                imageAddAdapter.setImageShow(imageShow);
                ImageUtil.scanPhoto(ImageAddActivity.this,photoPath);
            }
        } else if (resultCode == 100) {
            Session session = Session.getSession();
            imageShow = (ImageShow) session.get("IMAGESHOW");
            session.cleanUpSession();
            if (imageShow != null) {
                imageAddAdapter.setImageShow(imageShow);
                imageAddAdapter.notifyDataSetChanged();
            }
        }
    }
}
