/*
 * Final registration step: collects a nickname and password and submits them, with the phone and
 * code carried from Register2Activity, through the presenter's regist. onTextChanged enables the
 * next button once the password field has at least six characters. onClick then checks that the
 * nickname is non-empty and that the password meets the length and no-space rules before calling
 * the presenter. A checkbox switches the password between plain and masked display.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvalin.R;
import com.obvalin.uipresenter.Register3Press;
import com.obvalin.uiview.Register3View;
import com.obvalin.util.Util;

public class Register3Activity extends BaseActivity implements View.OnClickListener, Register3View, CompoundButton.OnCheckedChangeListener, TextWatcher {
    private ImageView iv_back;
    private TextView tv_title, tv_next, tv_warn;
    private EditText edit_name, edit_pwd;
    private CheckBox cb_show;
    private Register3Press register3Press;
    /**
     * Filled from the CODE_MESSAGE and phone extras in initData and passed unchanged to regist.
     */
    private String code ="", phone="";
    @BindView(R.id.edit_invite)
    TextView edit_invite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        register3Press = new Register3Press(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_pwd = (EditText) findViewById(R.id.edit_pwd);
        tv_next = (TextView) findViewById(R.id.tv_next);
        cb_show = (CheckBox) findViewById(R.id.cb_show);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        tv_title.setText("设置昵称和密码");
        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        cb_show.setOnCheckedChangeListener(this);
        // Only the password field is watched; the nickname is checked only when next is tapped.
        edit_pwd.addTextChangedListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        code = intent.getStringExtra("CODE_MESSAGE");
        phone = intent.getStringExtra("phone");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        register3Press.onUnsubscribe();
    }

    @Override
    public void onClick(View v) {
        if(Util.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(edit_name.getText())) {
                    setErrorShow(getString(R.string.input_nickname));
                    return;
                }
                // The password must be 6 to 18 characters inclusive with no space; for example,
                // "abc 1234" is rejected for the space, and a 19-character value for its length.
                if (edit_pwd.getText().toString().length() < 6 || edit_pwd.getText().toString().length() > 18 || edit_pwd.getText().toString().contains(" ")) {
                    setErrorShow(getString(R.string.passowrk_show));
                    return;
                }
                // Argument order is phone, code, password, nickname.
                register3Press.regist(phone, code, edit_pwd.getText().toString(),edit_name.getText().toString());
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks it again.
            edit_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void setErrorShow(String s) {
        tv_warn.setVisibility(View.VISIBLE);
        tv_warn.setTextColor(getResources().getColor(R.color.red4));
        tv_warn.setText(s);
    }

    @Override
    public void setErrorHide() {
        // Rather than hiding the view, this restores the gray hint text in place of the red error
        // shown by setErrorShow.
        tv_warn.setTextColor(getResources().getColor(R.color.gray6));
        tv_warn.setText("密码由6-20位英文字母、数字或符号组成");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: five characters keep next disabled, and a sixth enables it.
        if (s.toString().length() >= 6) {
            tv_next.setEnabled(true);
            tv_next.setTextColor(getResources().getColor(R.color.bluep));
            tv_next.setBackgroundResource(R.drawable.bg_juxing_4);
        } else {
            tv_next.setTextColor(getResources().getColor(R.color.gray8));
            tv_next.setBackgroundResource(R.drawable.bg_juxing_3);
            tv_next.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
