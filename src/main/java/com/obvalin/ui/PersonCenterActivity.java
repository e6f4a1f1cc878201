/*
 * Shows the signed-in user's nickname and avatar and lets them change the avatar, open the rename
 * screen or open the password screen. onCreate builds the presenter, binds the views, fills them
 * from the stored user, and then registers on the default EventBus so that an UpdateNickName event
 * refreshes the name label; onDestroy unregisters. A new avatar can come back two ways: a camera
 * shot whose path is kept in photoPath and read in onActivityResult, or an intent carrying a
 * HEADER_PATH URI that arrives in onNewIntent. In both cases the image is shown at once and its
 * file path is passed to the presenter's uploadHeadImage.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.bean.rxmessage.UpdateNickName;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.UserService;
import com.obvalin.uipresenter.PersonCenterPress;
import com.obvalin.uiview.PersonCenterView;
import com.obvalin.util.ActivityUtils;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑个人资料
 */
public class PersonCenterActivity extends BaseActivity implements View.OnClickListener, PersonCenterView {
    private ImageView iv_back;
    private CircleImageView iv_head;
    private TextView tv_title, tv_name;
    private LinearLayout ll_changepwd, ll_nickname, ll_header;
    /**
     * Loaded once in initData; onEvent reads the stored user again instead of this field, and
     * onClick uses this field for the nickname extra.
     */
    private User user = null;
    /**
     * Set only by the take-photo button, from the camera service; it stays null until then, and
     * onActivityResult uploads only when it is non-null.
     */
    private String photoPath;
    /**
     * Rebuilt on every header tap; the inner listener dismisses whichever window is current.
     */
    private SelectPicPopupWindow menuWindow;
    private PersonCenterPress personCenterPress;
    private ICameraService iCameraService;
    private IUserService iUserService;

    /**
     * The presenter must exist before initData, which hands it the user service; EventBus
     * registration comes after tv_name is bound because onEvent writes to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_person);
        personCenterPress = new PersonCenterPress(this);
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    public void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        ll_nickname = (LinearLayout) findViewById(R.id.ll_nickname);
        ll_changepwd = (LinearLayout) findViewById(R.id.ll_changepwd);
        iv_back.setOnClickListener(this);
        ll_nickname.setOnClickListener(this);
        ll_header.setOnClickListener(this);
        ll_changepwd.setOnClickListener(this);
    }


    public void initData() {
        iUserService = new UserService(this);
        personCenterPress.setIUserService(iUserService);
        iCameraService =CameraService.getInstance();
        tv_title.setText("个人中心");
        // The returned user is dereferenced directly on the next lines, so this screen needs a
        // stored user to be present.
        user = UserUtil.getUser(this);
        tv_name.setText(user.getNickname());
        LoadImage.load(this, user.getAvatar(), iv_head);
    }

    /**
     * The Object parameter subscribes to every posted type, but only UpdateNickName is acted on,
     * and the name is re-read from storage rather than from the event. MAIN mode lets the TextView
     * be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object message) {
        if (message instanceof UpdateNickName) {
            tv_name.setText(UserUtil.getUser(this).getNickname());
        }
    }

    /**
     * 选择拍照方式
     */
    protected void showChooseWay() {
        // 实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(this);
        // 设置按钮监听
        menuWindow.setClick(new PicChooseWayListener());
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    @Override
    public void onClick(View v) {
        // When Util.isFastClick reports true, the tap is dropped before any branch runs.
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_header:
                // Any exception from building or showing the popup is printed and swallowed, so
                // the screen stays open.
                try {
                    showChooseWay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_nickname:
                Intent intent = new Intent();
                intent.setClass(this, ReviseNickNameActivity.class);
                intent.putExtra("nickname", user.getNickname());
                startActivity(intent);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_changepwd:
                // Experience accounts get an alert and return before the password screen is
                // started.
                if (iUserService.isExperienceAccount()) {
                    DialogUtil.showAlertConfirm(this, "您正在使用体验账户，暂不能修改密码");
                    return;
                }
                Intent i = new Intent();
                i.setClass(this, RevisePasswordActivity.class);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    /**
     * Handles the popup's buttons; after the fast-click check it dismisses the popup before
     * branching, so an unknown id also closes it.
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
                    // The returned path is read later by onActivityResult.
                    photoPath = iCameraService.defaulTakePhoto(PersonCenterActivity.this);
                    break;

                case R.id.btn_pick_photo:
                    Intent intent = new Intent();
                    intent.setClass(PersonCenterActivity.this, ChoosePicGroupActivity.class);
                    intent.putExtra("IMG_COUNT", 1);
                    intent.putExtra("Filedata", "Filedata");
                    // Records this activity with ActivityUtils before the picker starts; the
                    // picker is asked for one image.
                    ActivityUtils.setCurActivity(PersonCenterActivity.this);
                    startActivity(intent);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                if (photoPath != null) {
                    LoadImage.load(this, "file://" + photoPath, iv_head);
                    personCenterPress.uploadHeadImage(photoPath);
                }
            } catch (Exception e) {
                // Failures are only logged, so the avatar may change on screen without an upload.
                LogUtils.e(e.toString());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String strUri = intent.getStringExtra("HEADER_PATH");
        // When CheckUtil.isEmpty reports the extra empty, the avatar is left unchanged.
        if (CheckUtil.isEmpty(strUri))
            return;
        LoadImage.load(this, strUri, iv_head);
        Uri imageUri = Uri.parse(strUri);
        personCenterPress.uploadHeadImage(imageUri.getPath());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
