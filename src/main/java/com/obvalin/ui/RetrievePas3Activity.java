/*
 * Runs the last step of password recovery: it sets a new password using the phone number and reset
 * token passed from step two. Input is checked locally for length and spaces before
 * RetrievePas3Press.setPassword is called. Warnings and errors share one text view and differ only
 * in colour. The presenter signals success through showIntentDialgo, which shows a confirm dialog
 * that returns the user to LoginActivity and closes this screen. A checkbox switches the password
 * field between masked and plain text.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.listener.CusClickListener;
import com.obvalin.uipresenter.RetrievePas3Press;
import com.obvalin.uiview.RetrievePas3View;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

/**
 * 根据手机号和reset_password_token设置新密码
 * 成功后跳转
 */
public class RetrievePas3Activity extends BaseActivity implements RetrievePas3View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    RetrievePas3Press retrievePas3Press;

    ImageView iv_back;
    TextView tv_title;
    TextView tv_next;
    EditText edit_pwd;
    CheckBox cb_show;
    TextView tv_warn;
    /**
     * The extras read in initData replace these three defaults. Each becomes null if the matching
     * extra is missing.
     */
    String code = "";
    String phone = "";
    private String reset_password_token = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pas3);
        // onDestroy calls onUnsubscribe on this field without a null check, so it must be created
        // here.
        retrievePas3Press = new RetrievePas3Press(this);
        initView();
        initData();

    }

    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_next = (TextView) findViewById(R.id.tv_next);
        edit_pwd = (EditText) findViewById(R.id.edit_pwd);
        cb_show = (CheckBox) findViewById(R.id.cb_show);
        tv_warn = (TextView)findViewById(R.id.tv_warn);

        tv_title.setText(getString(R.string.set_new_pwd));

        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        cb_show.setOnCheckedChangeListener(this);
    }

    public void initData() {
        Intent e = getIntent();
        code = e.getStringExtra("CODE_MESSAGE");
        phone = e.getStringExtra("phone");
        reset_password_token = e.getStringExtra("PASSWORD_TOKEN");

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
            case R.id.tv_next:
                // The password must be 6 to 18 characters long and contain no space. For example,
                // "abc12" (5) and "abc 123" are rejected, while "abc123" passes. A rejected
                // password shows the error and sends nothing.
                if (edit_pwd.getText().toString().length() < 6 ||
                        edit_pwd.getText().toString().length() > 18
                        || edit_pwd.getText().toString().contains(" ")){
                    setErrorShow(getString(R.string.passowrk_show));
                    return;
                }
                // Only phone, password and token are sent. The reset token from step two is what
                // authorises the change.
                retrievePas3Press.setPassword(phone,
                        edit_pwd.getText().toString(),
                        reset_password_token);
                break;
        }
    }

    /**
     * setErrorShow and setWarnShow write to the same tv_warn. Errors use red4 and warnings gray6,
     * and neither changes its visibility.
     */
    @Override
    public void setErrorShow(String error) {
        tv_warn.setText(error);
        tv_warn.setTextColor(getResources().getColor(R.color.red4));
    }

    @Override
    public void setWarnShow(String warn) {
        tv_warn.setText(warn);
        tv_warn.setTextColor(getResources().getColor(R.color.gray6));
    }

    /**
     * Confirming opens LoginActivity with CLEAR_TOP|SINGLE_TOP. If a login screen is already in
     * the task, the activities above it are removed and that screen receives the intent instead of
     * a new one being created. The dialog is then dismissed and this activity finished.
     */
    @Override
    public void showIntentDialgo() {
        DialogUtil.showAlertConfirmNotCandel(this, "修改密码成功，请重新登录", new CusClickListener() {
            @Override public void onClick(View v) {
                if (Util.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(RetrievePas3Activity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                RetrievePas3Activity.this.startActivity(intent);
                getAlertDialog().dismiss();
                RetrievePas3Activity.this.finish();
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        retrievePas3Press.onUnsubscribe();
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked){
            edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
