/*
 * Lets the signed-in user edit their nickname. The field is prefilled with the stored name, the
 * cursor is placed at its end, and the keyboard opens shortly after the screen appears. The
 * keyboard is closed when the screen pauses and when the user confirms. On confirm the trimmed
 * text is checked with StringUtils.isName and sent through ReviseNickNamePress.editName. The
 * presenter needs the UserService given to it in initData, and it is unsubscribed in onDestroy.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.uipresenter.ReviseNickNamePress;
import com.obvalin.uiview.ReviseNickNameView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.KeyBoardUtils;
import com.obvalin.util.StringUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;

public class ReviseNickNameActivity extends BaseActivity implements View.OnClickListener, ReviseNickNameView {
    TextView tv_title;
    TextView tv_sure;
    EditText et_nickname;
    ImageView iv_back;
    /**
     * Created in initData and handed to the presenter. The presenter is the only code here that
     * uses it.
     */
    IUserService iUserService;

    ReviseNickNamePress reviseNickNamePress;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        // The presenter must exist before initData runs, because initData calls setIuserService on
        // it.
        reviseNickNamePress = new ReviseNickNamePress(this);
        initView();
        initData();
    }

    public void initView() {
        tv_sure = (TextView)findViewById(R.id.tv_sure);
        tv_title = (TextView)findViewById(R.id.tv_title);
        et_nickname = (EditText)findViewById(R.id.et_nickname);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_title.setText("修改昵称");

        tv_sure.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    public void initData() {
        iUserService = new UserService(this);
        reviseNickNamePress.setIuserService(iUserService);
        String nickname = UserUtil.getUser(this).getNickname();
        et_nickname.setText(nickname);
        // Placing the selection at the length puts the cursor after the last character, so typing
        // appends to the current name.
        et_nickname.setSelection(nickname.length());
//        调出键盘
        new Handler().postDelayed(new Runnable(){public void run() {
            KeyBoardUtils.openKeybord(et_nickname,ReviseNickNameActivity.this);}}, 500);
    }

    @Override protected void onPause() {
        super.onPause();
        // Closing the keyboard here keeps it from staying up when this screen is covered or left.
        KeyBoardUtils.closeKeybord(et_nickname,this);
    }

    @Override
    public void onClick(View v) {
//        防止重复快速点击
        if (Util.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_sure:
                finishEditNickName();
                break;
        }
    }

    public void finishEditNickName() {
//        验证一下名字，在设置
        KeyBoardUtils.closeKeybord(et_nickname, this);
        // Leading and trailing spaces are removed before validation, and the trimmed value is what
        // gets sent: "  ab " is checked and saved as "ab".
        String s = et_nickname.getText().toString().trim();

        if (!StringUtils.isName(s)) {
            // A name that fails isName only shows this dialog. No request is made and the field
            // keeps its text.
            DialogUtil.showAlertConfirm(this, "昵称长度要求2-12个字母/汉字/数字");
        } else {
            reviseNickNamePress.editName(s);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        reviseNickNamePress.onUnsubscribe();
    }

}
