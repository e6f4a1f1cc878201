/*
 * Lets the user edit a nickname, an account name and an avatar, starting from the stored User. The
 * name fields become editable only after their pencil icons are tapped. An avatar can come from
 * the gallery picker, read back in onNewIntent from the shared image service list, or from the
 * camera, read back in onActivityResult. Both routes store the result in photoPath. Save branches
 * on photoPath: with no new avatar the text is sent straight to the presenter, otherwise the image
 * is handed to the presenter's upload first. initData releases the shared image service so an
 * earlier selection is not taken as this screen's choice.
 */
package com.obvalin.ui;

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
import com.obvalin.bean.User;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.uipresenter.UserBasePress;
import com.obvalin.uiview.UserBaseView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.EdittextUtil;
import com.obvalin.util.KeyBoardUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.util.permission.PermissionManager;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *  个人资料
 */
public class UserBaseActivity extends BaseActivity implements UserBaseView, OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_name;
    private EditText edit_name, edit_nick_name;
    private TextView tv_phone, tv_error;
    private Button btn_save;

    private ImageView iv_nick;
    private ImageView iv_name;
    private CircleImageView iv_head;

    private ICameraService iCameraService;
    private IImageService iImageService;

    private UserBasePress userBasePress;

    /**
     * An empty string means no new avatar has been chosen, and save branches on that. The picker
     * sets it in onNewIntent, and the camera sets it once a successful result comes back.
     */
    private String photoPath = "";
    /**
     * Holds the file path returned by defaulTakePhoto while the camera is open. It is emptied once
     * a RESULT_OK consumes it, so a later unrelated result cannot reuse an old photo.
     */
    private String cameraPath = "";
    /**
     * Rebuilt on each chooser open. PicChooseWayListener dismisses it through this field.
     */
    private SelectPicPopupWindow menuWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_base);
        userBasePress = new UserBasePress(this);

        initView();
        initData();
    }

    public void initView() {
        tv_title = (TextView)findViewById(R.id.tv_title);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_name = (TextView)findViewById(R.id.tv_name);

        edit_name = (EditText)findViewById(R.id.edit_name);
        edit_nick_name = (EditText)findViewById(R.id.edit_nick_name);
        tv_phone = (TextView)findViewById(R.id.tv_phone);
        tv_error = (TextView)findViewById(R.id.tv_error);
        btn_save = (Button)findViewById(R.id.btn_save);

        iv_nick = (ImageView)findViewById(R.id.iv_nick);
        iv_name = (ImageView)findViewById(R.id.iv_name);
        iv_head = (CircleImageView)findViewById(R.id.iv_head);

        tv_title.setText("个人中心");
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        iv_nick.setOnClickListener(this);
        iv_name.setOnClickListener(this);
        iv_head.setOnClickListener(this);

        textWatch(edit_name);
        textWatch(edit_nick_name);
    }

    /**
     * The release must happen before any picker use, because onNewIntent trusts whatever is first
     * in the singleton's list.
     */
    public void initData() {
        iCameraService = CameraService.getInstance();
        iImageService = ImageService.getInstance();
        iImageService.release();
        setUserInfo();
    }

    /**
     * The header name prefers the nickname and falls back to the account name, while the two edit
     * fields always show their own values. An empty avatar name skips loading and leaves the
     * layout's default picture.
     */
    void setUserInfo() {
        User user = UserUtil.getUser(this);
        if (user.getName().equals("")) {
            tv_name.setText(user.getUserName());
        } else {
            tv_name.setText(user.getName());
        }
        edit_nick_name.setText(user.getName());
        edit_name.setText(user.getUserName());
        tv_phone.setText(user.getPhone());

        if (!user.getAvatar().equals("")) {
            String url = user.getAvatarHost() + "/" + user.getAvatar();
            setUserImage(url);
        }
    }

    @Override
    public void onClick(View v) {
        // The pencil icons enable their field and raise the keyboard on it. The avatar tap hides
        // the keyboard first so the bottom popup is not covered.
        switch(v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_nick:
                edit_nick_name.setEnabled(true);
                EdittextUtil.showSoftInputFromWindow(this, edit_nick_name);
                break;
            case R.id.iv_name:
                edit_name.setEnabled(true);
                EdittextUtil.showSoftInputFromWindow(this, edit_name);
                break;
            case R.id.iv_head:
                KeyBoardUtils.hideSoftInput(this);
                showChooseWay();
                break;
            case R.id.btn_save:
                // With no new avatar, updateInfo is called with an empty file path. Otherwise the
                // local image goes to uploadImage, and updateInfo is not called from here.
                if (photoPath.equals("")) {
                    updateInfo("");
                } else {
                    userBasePress.uploadImage(photoPath);
                }
                break;
        }
    }

    /**
     * Asks for storage access through the base activity before showing the chooser, anchored at
     * the bottom centre of lin_content. A denial silently does nothing.
     */
    protected void showChooseWay() {
        showStoragePermission(new PermissionManager.OnPermissionGrantCallback() {
            @Override
            public void onGranted() {
                menuWindow = new SelectPicPopupWindow(UserBaseActivity.this, 0);
                menuWindow.setClick(new PicChooseWayListener());
                menuWindow.showAtLocation((View) UserBaseActivity.this.findViewById(R.id.lin_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Handles the chooser's two buttons. Util.isFastClick drops rapid repeat taps, and the popup
     * is dismissed before either branch runs.
     */
    class PicChooseWayListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (Util.isFastClick()) {
                return;
            }

            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    showStoragePermission(new PermissionManager.OnPermissionGrantCallback() {
                        @Override
                        public void onGranted() {
                            // ActivityUtils records this activity before the picker starts, and
                            // IMG_COUNT 1 requests a single image.
                            ActivityUtils.setCurActivity(UserBaseActivity.this);
                            Intent intent = new Intent();
                            intent.setClass(UserBaseActivity.this, ImageLatestActivity.class);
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
                            // Keeps only the target path here; the photo itself is picked up in
                            // onActivityResult.
                            cameraPath = iCameraService.defaulTakePhoto(UserBaseActivity.this);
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The first entry of the shared list becomes the new avatar. An empty list leaves
        // photoPath and the displayed image unchanged.
        iImageService.getImagePathList();
        if (iImageService.getImagePathList().size()!=0) {
            photoPath = iImageService.getImagePathList().get(0);
            setUserImage(photoPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (!CheckUtil.isEmpty(cameraPath)) {
                photoPath = "file:///"+cameraPath;
                cameraPath = "";
                setUserImage(photoPath);
            }
        }
    }

    /**
     * Only updates the picture. photoPath is set by its callers, not here.
     */
    @Override
    public void setUserImage(String photoPath) {
        LoadImage.load(this, photoPath, iv_head);
    }

    @Override
    public void updateInfo(String filePath) {
        // Both values are trimmed, so "  ab " is sent as "ab".
        String new_nick = edit_nick_name.getText().toString().trim();
        String new_name = edit_name.getText().toString().trim();
        userBasePress.updateUserInfo(new_nick, new_name, filePath);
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

    @Override
    public void setErrorText(String error) {
        tv_error.setText(error);
    }

    /**
     * Closes the screen once the presenter reports success.
     */
    @Override
    public void updateSuccess() {
        finish();
    }
}
