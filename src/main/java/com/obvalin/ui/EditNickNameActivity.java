/*
 * Edits the user's nickname. init fills the field from the stored user info and opens the
 * keyboard. Tapping finish validates the text, sends it through IUserService and, on success,
 * stores the returned user info and posts UpdateNickNameEvent before closing. Failures keep the
 * screen open with an error dialog.
 */
package com.obvalin.ui;

import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.bean.User;
import com.obvalin.event.UpdateNickNameEvent;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.CustomLengthFilter;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.KeyBoardUtils;
import com.obvalin.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.http.Header;

@WindowFeature({ Window.FEATURE_NO_TITLE })
@EActivity(R.layout.activity_edit_nick_name)
public class EditNickNameActivity extends BaseActivity {


    // header
    @ViewById
    TextView tv_title, tv_finish;
    // body
    @ViewById
    EditText et_nickname;
    @Bean(UserService.class)
    IUserService iUserService;


    @AfterViews
    public void init() {
        tv_title.setText("修改昵称");
        try {
            // When user info is present, the current nickname is filled in and fully selected, so
            // typing replaces it; an exception while reading it is only printed, and the screen
            // still opens.
            if (iUserService.getUserInfo().isPresent()) {
                et_nickname.setText(((User) iUserService.getUserInfo()
                        .get()).getNickname());
                et_nickname.setSelection(0, ((User) iUserService
                        .getUserInfo().get()).getNickname()
                        .length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The keyboard is opened 500 ms later rather than at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyBoardUtils.openKeybord(et_nickname,
                        EditNickNameActivity.this);
            }
        }, 500);
    }

    @Click(R.id.rl_goback)
    public void back() {
        finish();
    }

    @Click(R.id.tv_finish)
    public void finishEditNickName() {
        KeyBoardUtils.closeKeybord(et_nickname, this);
        String nickname = et_nickname.getText().toString().trim();
        if (CheckUtil.isEmpty(nickname)) {
            DialogUtil.showAlertConfirm(this, getString(R.string.input_nickname));
        } else if (CustomLengthFilter.getLength(nickname) < 4
                || CustomLengthFilter.getLength(nickname) > 30) {
            DialogUtil.showAlertConfirm(this, getString(R.string.nick_lengh));
        } else {
            iUserService.updateNickName(et_nickname.getText().toString().trim(),
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] responseBody) {
                            String info = new String(responseBody);
                            LogUtils.e(info);
                            // The response body is stored as the new user info before the event is
                            // posted, so it is already saved when subscribers receive the event.
                            iUserService.recordUserInfo(info);
                            EventBus.getDefault().post(new UpdateNickNameEvent());
                            finish();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              byte[] responseBody, Throwable error) {
                            try {
                                // If building the error dialog throws, a generic
                                // no-server-response message is shown instead.
                                DialogUtil.showError(EditNickNameActivity.this,
                                        responseBody, error);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showNoServerResponse(EditNickNameActivity.this);
                            }
                        }
                    });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard so it does not stay open once the screen is left.
        KeyBoardUtils.closeKeybord(et_nickname, this);
    }
}
