/*
 * Edits the company record: a name, a position and a required business-licence image, starting
 * from the stored CompanyInfo. photoPath holds the current licence image, either a remote address
 * rebuilt from the stored record or a local path from the gallery picker or camera.
 * setCompanyImage is the single setter that keeps photoPath, the delete icon and the picture in
 * step, and the delete icon resets all three. Save refuses an empty photoPath, sends text only
 * when the image is still the remote one, and otherwise asks the presenter to upload the local
 * file first. The shared image service is released when the screen is both created and destroyed.
 */
package com.obvalin.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.CompanyInfo;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageShow;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.uipresenter.UserCompanyPress;
import com.obvalin.uiview.UserCompanyView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.EdittextUtil;
import com.obvalin.util.KeyBoardUtils;
import com.obvalin.util.Session;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 *  企业信息
 */
public class UserCompanyActivity extends BaseActivity implements OnClickListener, UserCompanyView {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_error;
    private EditText edit_name;
    private EditText edit_position;
    /**
     * Shown until a stored licence image exists; initData hides it in that case.
     */
    private TextView tv_warn;
    private Button btn_save;

    private ImageView iv_name;
    private ImageView iv_position;
    private ImageView iv_business;
    /**
     * Visible exactly while photoPath holds an image, per setCompanyImage and the delete branch.
     */
    private ImageView iv_del;

    private ICameraService iCameraService;
    private IImageService iImageService;
    private UserCompanyPress userCompanyPress;

    private CompanyInfo companyInfo;

    /**
     * Empty means no licence image. A value starting with "http" is the stored remote image, and
     * anything else is a fresh local file that must be uploaded.
     */
    private String photoPath = "";
    /**
     * Set when the camera opens and read on a successful activity result.
     */
    private String cameraPath = "";
    private SelectPicPopupWindow menuWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_company);
        userCompanyPress = new UserCompanyPress(this);

        initView();
        initData();
    }

    private void initView() {
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_error = (TextView)findViewById(R.id.tv_error);
        btn_save = (Button)findViewById(R.id.btn_save);

        tv_warn = (TextView)findViewById(R.id.tv_warn);

        iv_name = (ImageView)findViewById(R.id.iv_name);
        iv_position = (ImageView)findViewById(R.id.iv_position);

        edit_name = (EditText)findViewById(R.id.edit_name);
        edit_position = (EditText)findViewById(R.id.edit_position);

        iv_business = (ImageView)findViewById(R.id.iv_business);
        iv_del = (ImageView)findViewById(R.id.iv_del);

        tv_title.setText("企业信息");
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        iv_name.setOnClickListener(this);
        iv_position.setOnClickListener(this);
        iv_business.setOnClickListener(this);
        iv_del.setOnClickListener(this);

        textWatch(edit_name);
        textWatch(edit_position);
    }

    public void initData() {
        // A stored licence image is routed through setCompanyImage, which also fills photoPath
        // with host + "/" + file. This lets a later save recognise the image as already uploaded
        // by its "http" prefix.
        companyInfo = SPUtils.getCompany(this);
        edit_name.setText(companyInfo.getName());
        edit_position.setText(companyInfo.getPosition());

        if (!companyInfo.getLicenseImg().equals("")) {
            tv_warn.setVisibility(View.GONE);
            String url = companyInfo.getLicenseHost() + "/" + companyInfo.getLicenseImg();
            setCompanyImage(url);
        } else {
            iv_del.setVisibility(View.INVISIBLE);
        }
        // The singleton is released after it is fetched so a selection left from another screen is
        // not read in onNewIntent.
        iCameraService = CameraService.getInstance();
        iImageService = ImageService.getInstance();
        iImageService.release();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_name:
                edit_name.setEnabled(true);
                EdittextUtil.showSoftInputFromWindow(this, edit_name);
                break;
            case R.id.iv_position:
                edit_position.setEnabled(true);
                EdittextUtil.showSoftInputFromWindow(this, edit_position);
                break;
            // With no image the tap opens the chooser. With an image it opens a read-only gallery:
            // the single-image ImageShow is stored in Session under "IMAGESHOW", and the extra of
            // the same name carries that key.
            case R.id.iv_business:
                if (photoPath.equals("")) {
                    KeyBoardUtils.hideSoftInput(this);
                    showChooseWay();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(UserCompanyActivity.this, PicImagGalleryActivity.class);
                    Session session = Session.getSession();
                    ImageShow imageShow = new ImageShow();
                    Image img = new Image();
                    // The image id is the current time in milliseconds written as text.
                    img.setId((System.currentTimeMillis()+0)+"");
                    img.setUrl(photoPath);
                    imageShow.getImgs().add(img);
                    session.put("IMAGESHOW", imageShow);
                    intent.putExtra("IMAGESHOW", "IMAGESHOW");
                    intent.putExtra("ONLY_SHOW", true);
                    startActivity(intent);
                }
                break;
            case R.id.iv_del:
                // Clearing photoPath makes the next save fail with the upload prompt until a new
                // image is chosen.
                photoPath = "";
                iv_business.setImageResource(R.mipmap.empty);
                iv_del.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_save:
                if (photoPath.equals("")) {
                    setErrorText("请上传营业执照");
                } else {
                    if (photoPath.startsWith("http")) {
                        updateInfo("");
                    } else {
                        userCompanyPress.uploadImage(photoPath);
                    }
                }
                break;
        }
    }

    @Override
    public void textWatch(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setErrorText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Name and position are trimmed before being sent along with the licence argument.
     */
    @Override
    public void updateInfo(String licenseImg) {
        String name = edit_name.getText().toString().trim();
        String position = edit_position.getText().toString().trim();

        userCompanyPress.updateUserCompany(name, licenseImg, position);
    }

    @Override
    public void setCompanyImage(String photoPath) {
        setErrorText("");
        this.photoPath = photoPath;
        iv_del.setVisibility(View.VISIBLE);
        LoadImage.load(this, photoPath, iv_business);
    }

    @Override
    public void setErrorText(String error) {
        tv_error.setText(error);
    }

    @Override
    public void updateSuccess() {
        finish();
    }

    /**
     * Unlike the avatar screen, this asks RxPermissions for both read and write external storage.
     * The chooser opens only when the single Boolean reports that the request was granted, and
     * nothing happens otherwise.
     */
    protected void showChooseWay() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    menuWindow = new SelectPicPopupWindow(UserCompanyActivity.this, 0);
                    menuWindow.setClick(new PicChooseWayListener());
                    menuWindow.showAtLocation((View) UserCompanyActivity.this.findViewById(R.id.lin_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The first path in the shared list replaces the licence image through setCompanyImage. An
        // empty list changes nothing.
        iImageService.getImagePathList();
        if (iImageService.getImagePathList().size()!=0) {
            photoPath = iImageService.getImagePathList().get(0);
            setCompanyImage(photoPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (!CheckUtil.isEmpty(cameraPath)) {
                setCompanyImage("file:///"+cameraPath);
            }
        }
    }

    /**
     * Dispatches the chooser's buttons after dropping fast repeat taps and closing the popup.
     */
    class PicChooseWayListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (Util.isFastClick()) { return; }

            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    showStoragePermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // Emptying the list before the picker starts means onNewIntent can
                            // only see the new selection.
                            iImageService.getImagePathList().clear();
                            ActivityUtils.setCurActivity(UserCompanyActivity.this);
                            Intent intent = new Intent();
                            intent.setClass(UserCompanyActivity.this, ImageLatestActivity.class);
                            intent.putExtra("IMG_COUNT", 1);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    break;
                case R.id.btn_take_photo:
                    showCameraPermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // Only the target path is kept here; the photo is applied in
                            // onActivityResult.
                            cameraPath = iCameraService.defaulTakePhoto(UserCompanyActivity.this);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing on exit keeps this screen's selection from reaching the next screen that uses
        // the singleton.
        iImageService.release();
    }

}
