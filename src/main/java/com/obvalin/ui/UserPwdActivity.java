/*
 * Lets the user change the account password, or set one for the first time. initData reads from
 * the stored user whether a password already exists. That flag hides the current-password row and
 * decides which fields are required, both in the text watchers that enable the save button and in
 * the save handler that validates before passing the three values to the presenter. The presenter
 * reports back through setErrorText, or through updateSuccess, which shows a toast and closes the
 * screen. Each check box toggles whether its field shows plain text.
 */
package com.obvalin.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.UserPwdPress;
import com.obvalin.uiview.UserPwdView;
import com.obvalin.util.TostUtils;
import com.obvalin.util.UserUtil;

public class UserPwdActivity extends BaseActivity implements View.OnClickListener, UserPwdView {

    private EditText et_cur, et_pwd0, et_pwd1;
    private Button btn_save;
    private TextView tv_error, tv_title;
    private ImageView iv_back;
    private UserPwdPress userPwdPress;
    private CheckBox cb_show_cur, cb_show0, cb_show1;
    private RelativeLayout rl_cur;

    /**
     * True when the user already has a password, which makes the current-password field required.
     * It starts as true and gets its real value in initData.
     */
    private boolean hasPwd = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pwd);
        userPwdPress = new UserPwdPress(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_cur = (EditText) findViewById(R.id.et_cur);
        et_pwd0 = (EditText) findViewById(R.id.et_pwd0);
        et_pwd1 = (EditText) findViewById(R.id.et_pwd1);
        btn_save = (Button) findViewById(R.id.btn_save);
        tv_error = (TextView) findViewById(R.id.tv_error);
        cb_show_cur = (CheckBox) findViewById(R.id.cb_show_cur);
        cb_show0 = (CheckBox) findViewById(R.id.cb_show0);
        cb_show1 = (CheckBox) findViewById(R.id.cb_show1);
        rl_cur = (RelativeLayout) findViewById(R.id.rl_cur);
        tv_title.setText("修改密码");
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // Watchers are attached before initData sets hasPwd, but they read the field on each edit,
        // so the value from initData is the one that applies.
        textWatch(et_cur);
        textWatch(et_pwd0);
        textWatch(et_pwd1);
        // Checked shows the characters and unchecked masks them. Either way the caret goes back to
        // the end of the text, so typing continues where it left off. The two listeners below do
        // the same for the new-password fields.
        cb_show_cur.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示文本　
                    et_cur.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    et_cur.setSelection(et_cur.getText().toString()
                            .length());
                } else {
                    et_cur.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    et_cur.setSelection(et_cur.getText().toString()
                            .length());
                }
            }
        });

        cb_show0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示文本　
                    et_pwd0.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    et_pwd0.setSelection(et_pwd0.getText().toString()
                            .length());
                } else {
                    et_pwd0.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    et_pwd0.setSelection(et_pwd0.getText().toString()
                            .length());
                }
            }
        });

        cb_show1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示文本　
                    et_pwd1.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    et_pwd1.setSelection(et_pwd1.getText().toString()
                            .length());
                } else {
                    et_pwd1.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    et_pwd1.setSelection(et_pwd1.getText().toString()
                            .length());
                }
            }
        });
    }

    private void initData() {
        // The button starts disabled, and only the text watchers turn it on.
        setBtnUsable(false);
        if (UserUtil.getUser(this).isHasPassword()) {
            //判断是否已设置密码，如果没有，则隐藏当前密码输入框
            hasPwd = true;
            rl_cur.setVisibility(View.VISIBLE);
        } else {
            hasPwd = false;
            rl_cur.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save://修改保存按钮

                // Values are trimmed first, so leading and trailing spaces are dropped and the
                // later space check only catches inner spaces. For example, " ab c " becomes "ab
                // c" and is rejected, while " abcd " is saved as "abcd".
                String pwdCur = et_cur.getText().toString().trim();
                String pwd0 = et_pwd0.getText().toString().trim();
                String pwd1 = et_pwd1.getText().toString().trim();

                // The checks run in order and stop at the first failure: a missing current
                // password (only when one exists), a missing new password, the two new entries
                // differing, then inner spaces. With no existing password the current field is
                // hidden, and its empty value is still passed to updatePwd.
                if (hasPwd && (pwd0.equals("") || pwd1.equals("") || pwdCur.equals(""))) {
                    setErrorText("密码不能为空");
                } else if (pwd0.equals("") || pwd1.equals("")) {
                    setErrorText("密码不能为空");
                } else if (!pwd0.equals(pwd1)) {
                    setErrorText("两次密码输入不一致");
                } else if (pwd0.contains(" ") || pwd1.contains(" ")) {
                    setErrorText("密码中不能包含空格");
                } else {
                    userPwdPress.updatePwd(pwdCur, pwd0, pwd1);
                }
                break;
        }
    }

    @Override
    public void setErrorText(String msg) {
        tv_error.setText(msg);
    }

    @Override
    public void updateSuccess() {
        TostUtils.showLongCenter(this, "密码修改成功");
        finish();
    }

    @Override
    public void textWatch(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the previous error message.
                setErrorText("");
                // The button state uses the untrimmed text, so a field holding only spaces enables
                // the button. The trimmed checks on save then reject that field as empty.
                if (hasPwd && (et_pwd0.getText().toString().equals("") || et_pwd1.getText().toString().equals("") || et_cur.getText().toString().equals(""))) {
                    setBtnUsable(false);
                } else if (!hasPwd && (et_pwd0.getText().toString().equals("") || et_pwd1.getText().toString().equals(""))) {
                    setBtnUsable(false);
                } else {
                    setBtnUsable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void setBtnUsable(boolean isUsable) {
        // The background drawable is swapped together with the enabled flag, so the disabled state
        // is visible.
        if (isUsable) {
            btn_save.setEnabled(true);
            btn_save.setBackgroundResource(R.drawable.bg_login_blue);
        } else {
            btn_save.setEnabled(false);
            btn_save.setBackgroundResource(R.drawable.bg_login_blue_dis);
        }
    }
}
