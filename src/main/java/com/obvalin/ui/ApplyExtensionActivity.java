/*
 * Form for requesting an extension: a company name, an industry from the R.array.industry spinner
 * and a license photo, submitted through ApplyExtensionPress.putLicenseImg. When an "org_id" extra
 * is present, the presenter loads the existing corporation info and calls setCorporInfoAudit. That
 * method fills the form and, for statuses 1 and 2, locks it. The photo path comes either from the
 * camera service, completed in onActivityResult, or from ImageLatestActivity, which hands back its
 * pick through the shared image service and onNewIntent. The presenter's subscriptions are
 * released in onDestroy.
 */
package com.obvalin.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.CorporationInfo;
import com.obvalin.bean.CorporationInfoResult;
import com.obvalin.bean.MessageResult;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.uipresenter.ApplyExtensionPress;
import com.obvalin.uiview.ApplyExtensionView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;

public class ApplyExtensionActivity extends BaseActivity implements ApplyExtensionView, View.OnClickListener {


    private ApplyExtensionPress applyExtensionPress;
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_sure;
    private EditText edit_name;
    private Spinner sp_industry;
    private ImageView iv_license, iv_close, iv_del;
    private RelativeLayout rl_warn;
    private TextView tv_warn;

    private IImageService iImageService;
    String[] status;
    private SelectPicPopupWindow menuWindow;
    private ICameraService iCameraService;

    /**
     * Local path or image address shown in iv_license and sent with the submission. It is set by
     * the camera, the picker or the loaded corporation info.
     */
    private String photoPath;

    /**
     * Empty unless the launching intent carries "org_id". It is passed to both the info request
     * and the submission.
     */
    private String orgId = "";

    private String industry = "";

    private String corporation_name = "";

    /**
     * Set to -1 only when the loaded status is -1. In that case the close button just hides the
     * warning instead of leaving the screen.
     */
    private int resultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_extension);
        applyExtensionPress = new ApplyExtensionPress(this);
        init();
    }

    public void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        edit_name = (EditText) findViewById(R.id.edit_name);
        sp_industry = (Spinner) findViewById(R.id.sp_industry);
        iv_license = (ImageView) findViewById(R.id.iv_license);

        rl_warn = (RelativeLayout) findViewById(R.id.rl_warn);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_del = (ImageView) findViewById(R.id.iv_del);
        iv_close = (ImageView) findViewById(R.id.iv_close);


        tv_title.setText(getString(R.string.apply_extension));
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_license.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        rl_warn.setOnClickListener(this);

        iImageService = ImageService.getInstance();
        iCameraService = CameraService.getInstance();
        // Industry names loaded once. setCorporInfoAudit searches this same array to choose the
        // spinner row.
        status = getResources().getStringArray(R.array.industry);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(status);
        sp_industry.setAdapter(adapter);
        // The third entry stays preselected until loaded info overrides it.
        sp_industry.setSelection(2);

        Intent intent = getIntent();
        if (intent.hasExtra("org_id")) {
            orgId = intent.getStringExtra("org_id");
            applyExtensionPress.getCorporationInfo(orgId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_license:
                showchooseImageBtn();
                break;
            case R.id.tv_sure:
                // The form is read at tap time. An IOException from the presenter is only printed,
                // and the screen stays open.
                industry = sp_industry.getSelectedItem().toString();
                corporation_name = edit_name.getText().toString();

                try {
                    applyExtensionPress.putLicenseImg(orgId, photoPath, industry, corporation_name);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_del:
                iv_license.setImageResource(R.drawable.bg_dely);
                break;
            case R.id.iv_close:
                if (resultCode == -1) {
                    rl_warn.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
        }

    }

    @Override
    public void showchooseImageBtn() {
        showChooseWay();
    }

    @Override
    public void showResultMsg(MessageResult messageResult) {
        // The dialog cannot be cancelled. Confirming closes this screen and then dismisses the
        // dialog.
        DialogUtil.showAlertConfirmNotCandel(this, messageResult.getMsg(), new CusClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                getAlertDialog().dismiss();
            }
        });
    }

    @Override
    public void showImg() {
        LoadImage.load(this, photoPath, iv_license);
    }

    @Override
    public void showMessageDialog(String message) {

        DialogUtil.showAlertConfirm(this, message);

    }

    protected void showChooseWay() {

        // Both storage permissions are requested together. RxPermissions emits true only when all
        // of them are granted, and only then does the photo source popup appear at the bottom of
        // lin_content.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            menuWindow = new SelectPicPopupWindow(ApplyExtensionActivity.this);

                            menuWindow.setClick(new PicChooseWayListener());

                            menuWindow.showAtLocation((View) findViewById(R.id.lin_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                        }
                    }
                });
    }

    /**
     * Handles the popup's two buttons after a fast-click check, closing the popup first. Each path
     * asks for its own permission and does nothing when it is denied.
     */
    class PicChooseWayListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    //拍照
                    showCameraPermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // Only the target path is kept here. The image is shown in
                            // onActivityResult once the camera returns RESULT_OK.
                            photoPath = iCameraService.defaulTakePhoto(ApplyExtensionActivity.this);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    break;
                case R.id.btn_pick_photo:
                    //选择图片
                    showStoragePermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // Registers this screen and clears the shared path list. With
                            // IMG_COUNT 1, the single picked image is then at index 0 when
                            // onNewIntent reads it.
                            ActivityUtils.setCurActivity(ApplyExtensionActivity.this);
                            iImageService.getImagePathList().clear();
                            Intent intent = new Intent();
                            intent.setClass(ApplyExtensionActivity.this, ImageLatestActivity.class);
                            intent.putExtra("IMG_COUNT", 1);
                            startActivity(intent);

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
    public void setCorporInfoAudit(CorporationInfoResult corporationInfoResult) {
        CorporationInfo corporationInfo = corporationInfoResult.getCorporation_info();
        int deferment_status = corporationInfoResult.getDeferment_status();
        switch (deferment_status) {
            case -1:
                resultCode = -1;
                rl_warn.setVisibility(View.VISIBLE);
                tv_warn.setText(corporationInfoResult.getDeferment_failed_msg());

                break;
            case 1:
                rl_warn.setVisibility(View.VISIBLE);
                tv_warn.setText("您申请已提交成功，我们\n将在3个工作日内审核完成！");

                edit_name.setEnabled(false);
                sp_industry.setEnabled(false);
                iv_license.setEnabled(false);
                iv_back.setEnabled(false);
                iv_del.setEnabled(false);
                tv_sure.setVisibility(View.GONE);
                break;
            case 2:

                rl_warn.setVisibility(View.VISIBLE);
                tv_warn.setText("您的延期申请已申请成\n功，已为您延长7天的免费\n使用！");
                edit_name.setEnabled(false);
                sp_industry.setEnabled(false);
                iv_license.setEnabled(false);
                iv_back.setEnabled(false);
                iv_del.setEnabled(false);
                tv_sure.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        String ind = corporationInfo.getIndustry();
        int index = 0;
        // Picks the last industry entry that ends with the stored value. If none matches, the
        // first entry (index 0) is selected. Example: matches at positions 1 and 3 leave index at
        // 3.
        for (int i = 0; i < status.length; i++) {
            if (status[i].endsWith(ind)) {
                index = i;
            }
        }
        sp_industry.setSelection(index);
        edit_name.setText(corporationInfo.getCorporation_name());
        // Moves the cursor to the end of the loaded name.
        edit_name.setSelection(edit_name.getText().toString().length());
        photoPath = corporationInfo.getLicense_img();
        showImg();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        photoPath = (String) iImageService.getImagePathList().get(0);
        showImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && !CheckUtil.isEmpty(photoPath)) {
            photoPath = "file:///" + photoPath;
            showImg();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the screen is destroyed.
        applyExtensionPress.onUnsubscribe();
    }

}
