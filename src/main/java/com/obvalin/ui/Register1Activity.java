/*
 * First registration step: the user enters a phone number, accepts the terms and requests a
 * verification code. The next button is enabled while the field is non-empty and the agreement box
 * is checked, driven by onTextChanged and onCheckedChanged; the presenter can also toggle it and
 * show errors through the view callbacks. A number that passes StringUtils.isMobileNO is stored
 * and sent to the presenter, and getCodeSuccess forwards that same number with the returned code
 * to Register2Activity. The back icon, the system back key and a successful regisStatus all route
 * to LoginActivity.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.Register1Press;
import com.obvalin.uiview.Register1View;
import com.obvalin.util.StringUtils;
import com.obvalin.util.Util;

public class Register1Activity extends BaseActivity implements Register1View, View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {
    private ImageView iv_back;
    private TextView tv_title, tv_service, tv_warn, tv_allow;
    private EditText edit_phone;
    private CheckBox cb_alow;
    private Button bt_next;
    private Register1Press register1Press;
    /**
     * Captured at the moment of the request, so edits to the field afterwards do not change the
     * number passed to the next step.
     */
    private String requestedPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        initView();
        register1Press = new Register1Press(this);
    }

    @Override
    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        cb_alow = (CheckBox) findViewById(R.id.cb_alow);
        tv_service = (TextView) findViewById(R.id.tv_service);
        bt_next = (Button) findViewById(R.id.bt_next);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        tv_allow = (TextView) findViewById(R.id.tv_allow);
        tv_title.setText("新用户注册");
        iv_back.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        cb_alow.setOnCheckedChangeListener(this);
        tv_allow.setOnClickListener(this);
        // The activity is its own TextWatcher; textWatch can attach it to another EditText as
        // well.
        edit_phone.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task has the
                // activities above it removed and receives this intent rather than being
                // recreated; finish also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;

            case R.id.tv_service:
                Intent intent2 = new Intent();
                intent2.setClass(this, ServiceTermActivity.class);
                startActivity(intent2);
                break;
            case R.id.bt_next:
                if (StringUtils.isMobileNO(edit_phone.getText().toString())) {
                    requestedPhone = edit_phone.getText().toString();
                    register1Press.getIdentifyingCode(requestedPhone);
                    // Clears any earlier format warning once a valid number has been sent.
                    hideWarn();
                } else {
                    // Nothing is requested when the format check fails, and requestedPhone keeps
                    // its previous value.
                    showWarn("手机号码格式不正确");
                }
                break;
            case R.id.tv_allow:
                // Tapping the label toggles the box through performClick, which also fires
                // onCheckedChanged.
                cb_alow.performClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box enables next even when the phone field is empty; the next edit applies
        // both conditions through onTextChanged.
        if (isChecked) {
            setNextAble();
        } else {
            setNextUnable();
        }
    }

    /**
     * Disabling also swaps the background and text color so that the button looks inactive;
     * setNextAble reverses all three.
     */
    private void setNextUnable() {
        bt_next.setBackgroundResource(R.drawable.bg_juxing_3);
        bt_next.setTextColor(getResources().getColor(R.color.gray8));
        bt_next.setEnabled(false);
    }

    private void setNextAble() {
        bt_next.setEnabled(true);
        bt_next.setBackgroundResource(R.drawable.bg_juxing_4);
        bt_next.setTextColor(getResources().getColor(R.color.bluep));
    }

    @Override
    public void getCodeSuccess(String code) {
        Intent intent = new Intent();
        intent.setClass(this, Register2Activity.class);
        intent.putExtra("phone", requestedPhone);
        intent.putExtra("REGIST_CODE", code);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to unsubscribe when the screen is destroyed.
        register1Press.onUnsubscribe();
    }

    @Override
    public void showWarn(String str) {
        tv_warn.setVisibility(View.VISIBLE);
        tv_warn.setText(str);
    }

    @Override
    public void hideWarn() {
        tv_warn.setVisibility(View.GONE);
    }

    @Override
    public void setErrorText(String erroMessage) {
        showWarn(erroMessage);
    }

    @Override
    public void setBtnUsable(boolean b) {
        if (b) {
            setNextAble();
        } else {
            setNextUnable();
        }
    }

    @Override
    public void regisStatus(boolean success, String msg) {
        // 注册成功回到登录页
        if (success) {
            // Reuses the back icon's handler to reach LoginActivity; the tap still passes the
            // fast-click check in onClick.
            iv_back.performClick();
        } else {
            showWarn(msg);
        }
    }

    @Override
    public void textWatch(EditText ed_pwd) {
        ed_pwd.addTextChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the login route is taken as well.
        iv_back.performClick();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "1" with the box checked enables next, and deleting back to "" disables
        // it.
        if (s.toString().length() >= 1 && cb_alow.isChecked()) {
            setNextAble();
        } else {
            setNextUnable();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
