/*
 * Shows the signed-in user's nickname, phone and avatar, and opens other screens to edit the
 * nickname, account or password. The avatar has two sources, picked from a bottom popup. A camera
 * photo comes back through onActivityResult, using the path saved in photoPath when the capture
 * was launched. A picked image comes back through onNewIntent as the HEADER_PATH extra. Both paths
 * show the local file at once, Base64-encode it on a worker thread and post an UploadHeadImgEvent.
 * EventBus hands that event to onEventMainThread, which uploads it and stores the returned user
 * JSON; the activity is registered in init and unregistered in onDestroy.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.common.URLS;
import com.obvalin.cusui.HeaderImageView;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.event.UpdateNickNameEvent;
import com.obvalin.event.UploadHeadImgEvent;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.CrashHandler;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.LogUtils;
import com.google.common.base.Optional;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.http.Header;

/**
 * 修改个人信息界面，该界面中点击头像即可上传头像至服务器。
 * 
 */
@EActivity(R.layout.activity_edit_person)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class EditPersonActivity extends BaseActivity {
    @ViewById
    RelativeLayout rl_goback;

    @ViewById
    TextView tv_title, tv_name, tv_account, tv_des;

    @ViewById
    LinearLayout ll_nickname, ll_header, ll_changepwd, ll_account;

    @ViewById
    HeaderImageView iv_head;

    @Bean(UserService.class)
    IUserService iUserService;

    @Bean(CameraService.class)
    ICameraService iCameraService;

    /**
     * Stays null unless init finds stored user info; setNickName and changeAccount read its
     * nickname.
     */
    User user = null;

    /**
     * Set when the camera is launched and read later in onActivityResult, which uses this path
     * rather than the result Intent to find the photo.
     */
    String photoPath;

    /**
     * Kept as a field so PicChooseWayListener can dismiss the same popup it was attached to.
     */
    SelectPicPopupWindow menuWindow;

    /**
     * Assigned only in init when user info is present; onActivityResult and onNewIntent use it to
     * preview the new avatar.
     */
    ImageLoader imageLoader;

    /**
     * Runs after view injection; EventBus registration comes first so upload and nickname events
     * reach this instance.
     */
    @AfterViews
    public void init() {
        // 事件的注册
        EventBus.getDefault().register(this);

        tv_title.setText("编辑个人信息");

        // Without stored user info a login-failure dialog is shown, and user and imageLoader stay
        // null.
        if (iUserService.getUserInfo().isPresent()) {
            user = iUserService.getUserInfo().get();

            imageLoader = ImageLoader.getInstance();

            tv_name.setText(user.getNickname());
            tv_account.setText(user.getPhone());

            // The stored avatar is a path relative to URLS.OSS_HOST, so the two are joined to form
            // the full image URL.
            imageLoader.displayImage(URLS.OSS_HOST + user.getAvatar(), iv_head,
                    ImageUtil.getDisOptions());

        } else {
            DialogUtil.showLoginFailConfirm(this);
        }
    }

    @Click(R.id.rl_goback)
    public void back() {
        finish();
    }

    /**
     * The current nickname is passed in; the edited name is not read back here but arrives through
     * UpdateNickNameEvent, handled in onEvent.
     */
    @Click(R.id.ll_nickname)
    public void setNickName() {
        Intent intent = new Intent();
        intent.setClass(this, EditNickNameActivity_.class);
        intent.putExtra("nickname", user.getNickname());
        startActivity(intent);

        MobclickAgent.onEvent(this, "1016");

    }

    @Click(R.id.ll_header)
    public void changeHeader() {
        // Failures while building or showing the popup are reported to analytics instead of
        // crashing the screen.
        try {
            showChooseWay();

            MobclickAgent.onEvent(this, "1017");

        } catch (Exception e) {
        	MobclickAgent.reportError(this,
					CrashHandler.getErrorMsg(this, e));
            e.printStackTrace();
        }
    }

    @Click(R.id.ll_account)
    public void changeAccount() {
        Intent intent = new Intent();
        intent.setClass(this, ChangeAccountActivity_.class);
        intent.putExtra("nickname", user.getNickname());
        startActivity(intent);
    }

    @Click(R.id.ll_changepwd)
    public void changePwd() {
        // 判断是否是体验账户
        if (iUserService.isExperienceAccount()) {
            DialogUtil.showAlertConfirm(this, "您正在使用体验账户，暂不能修改密码");
        } else {
            Intent intent = new Intent();
            intent.setClass(this, RetrivePwdActivity_.class);
            intent.putExtra("PWD_TYPE", 1);
            startActivity(intent);
        }
    }

    /**
     * 显示头像上传方式。
     */
    @SuppressWarnings("deprecation")
	protected void showChooseWay() {
        // A new popup is built on each tap and wired to a fresh listener.
        menuWindow = new SelectPicPopupWindow(this);
        menuWindow.setClick(new PicChooseWayListener());

        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.parent),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 图片获取方式的点击监听器
     */
    class PicChooseWayListener implements View.OnClickListener {
        public void onClick(View v) {
            // Dismissed first so the popup does not stay over the camera or picker screen.
            menuWindow.dismiss();

            switch (v.getId()) {
            case R.id.btn_take_photo:
                // The camera service starts the capture and returns the file path the photo will
                // be written to.
                photoPath = iCameraService.defaulTakePhoto(EditPersonActivity.this);
                break;

            case R.id.btn_pick_photo:
                // The picker is not started for a result; the chosen path comes back through
                // onNewIntent as HEADER_PATH.
                Intent intent = new Intent();
                intent.setClass(EditPersonActivity.this,
                        ChangeHeaderOfGroupActivity_.class);
                startActivity(intent);
                break;
            default:
                break;
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled and requestCode is not checked, so any successful result with
        // a non-null photoPath starts an upload.
        if (resultCode == RESULT_OK) {
        	//直接保存头像
			try {
				if (Optional.fromNullable(photoPath).isPresent()) {
					// The local file is shown at once, before the upload finishes.
					imageLoader.displayImage("file://" + photoPath, iv_head, ImageUtil.getDisOptions());
					// Reading and Base64-encoding the image happens off the main thread; the
					// posted event carries the string to onEventMainThread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								
									String base64 = ImageUtil.getImgStr(photoPath);
									if (Optional.fromNullable(base64).isPresent()) {
										EventBus.getDefault().post(new UploadHeadImgEvent(base64));
									} else {
										MobclickAgent.reportError(EditPersonActivity.this, "upload image bytes is null");
									}
							} catch (Exception e) {
								MobclickAgent.reportError(EditPersonActivity.this,
										CrashHandler.getErrorMsg(EditPersonActivity.this, e));
								e.printStackTrace();
							}
						}
					}).start();
				} else {
					MobclickAgent.reportError(EditPersonActivity.this,"photoPath or data is null");
				}
			} catch (Exception e) {
				LogUtils.e(e.toString());
				MobclickAgent.reportError(EditPersonActivity.this,"photoPath or data is null");
			}
        }
    }

    /**
     * Receives the image path picked in ChangeHeaderOfGroupActivity_; an empty or missing
     * HEADER_PATH is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
     // 接收返回的头像路径
		final String  path = intent.getStringExtra("HEADER_PATH");
		//之后立即上传到服务器
		if(!CheckUtil.isEmpty(path)){
			// Same preview, encode and post sequence as in onActivityResult, but with the path
			// taken from the Intent.
			imageLoader.displayImage("file://" + path, iv_head, ImageUtil.getDisOptions());
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						
							String base64 = ImageUtil.getImgStr(path);
							if (Optional.fromNullable(base64).isPresent()) {
								EventBus.getDefault().post(new UploadHeadImgEvent(base64));
							} else {
								MobclickAgent.reportError(EditPersonActivity.this, "upload image bytes is null");
							}
					} catch (Exception e) {
						MobclickAgent.reportError(EditPersonActivity.this,
								CrashHandler.getErrorMsg(EditPersonActivity.this, e));
						e.printStackTrace();
					}
				}
			}).start();
		}
		
    }
    
    @Override
    protected void onDestroy() {
        // 事件的注销
        EventBus.getDefault().unregister(this);
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed activity.
        super.onDestroy();
    };

    /**
     * 上传头像
     * 
     * @param event
     */
    public void onEventMainThread(UploadHeadImgEvent event) {
        // By the EventBus onEventMainThread convention this runs on the UI thread, even though the
        // event is posted from a worker thread.
        LogUtils.e("准备上传");
        iUserService.uploadHeadImg(event.getBase64(),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            byte[] responseBody) {
                        String userJson = new String(responseBody);

                        LogUtils.e(userJson);

                        // The response body is stored as the new user info, so later reads through
                        // getUserInfo see the updated avatar.
                        iUserService.recordUserInfo(userJson);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            byte[] responseBody, Throwable error) {
                        // If the error dialog itself throws, a generic no-server-response message
                        // is shown instead.
                        try {
                            DialogUtil.showError(EditPersonActivity.this,
                                    responseBody, error);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showNoServerResponse(EditPersonActivity.this);
                        }
                    }
                });
    }

    /**
     * The name is re-read from the stored user info instead of the event, so it reflects whatever
     * EditNickNameActivity_ saved.
     */
    public void onEvent(UpdateNickNameEvent event) {
    	try {
			if (iUserService.getUserInfo().isPresent()) {
				tv_name.setText(iUserService.getUserInfo().get().getNickname());
			}
		} catch (Exception e) {
			MobclickAgent.reportError(this,
					CrashHandler.getErrorMsg(this, e));
			e.printStackTrace();
		}
    }

}
