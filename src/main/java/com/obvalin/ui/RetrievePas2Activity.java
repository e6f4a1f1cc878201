/*
 * Runs the second step of password recovery. It reads the phone number passed by step one, shows
 * it, and starts a 60-second lock on the resend button. The user can then resend the code or
 * submit a four-character code. RetrievePas2Press does the network work and calls back through the
 * view methods. When it delivers a reset token, step three is opened with the code, the phone
 * number and the token. The presenter is unsubscribed and the countdown is cancelled in onDestroy.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.RetrievePas2Press;
import com.obvalin.uiview.RetrievePas2View;
import com.obvalin.util.Util;

/**
 * 检验手机验证码修改密码
 */
public class RetrievePas2Activity extends BaseActivity implements RetrievePas2View, View.OnClickListener, TextWatcher {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_shouphone;
    private EditText edit_phone;
    private TextView tv_warn;
    private TextView tv_next;
    private TextView tv_code;

    private RetrievePas2Press retrievePas2Press;
    /**
     * Replaced in initData by the "phone" extra. getStringExtra returns null when the caller did
     * not set that extra.
     */
    private String phoneNumber = "";
//    验证码验证过了后提交密码修改使用的验证码
    private String reset_password_token = "";
    /**
     * At most one countdown is live: waitCode cancels the previous timer before it starts a new
     * one.
     */
    private CountDownTimer countDownTimer;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pas2);
        retrievePas2Press = new RetrievePas2Press(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_shouphone = (TextView) findViewById(R.id.tv_shouphone);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_code = (TextView) findViewById(R.id.tv_code);

        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        edit_phone.addTextChangedListener(this);

        tv_title.setText(getString(R.string.add_code));
    }

    public void initData() {
        Intent e = getIntent();
        phoneNumber = e.getStringExtra("phone");
        tv_shouphone.setText("已发送短信验证码至:" + phoneNumber);

        // Step one has just sent a code, so resend starts locked and the 60-second countdown
        // begins on entry.
        setGetCodeUnuse();
    }

    @Override
    public void onClick(View v) {
//        连续点击按钮则过滤
        if (Util.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
//                重新发送验证码
                retrievePas2Press.getIdentifyingCode(phoneNumber);
                break;
            case R.id.tv_next:
//                校验验证码，成功后跳转到设置新密码
                retrievePas2Press.getModifyPwdSMS(phoneNumber,edit_phone.getText().toString());
                break;
        }
    }

    @Override
    public void setErrorShow(String error) {
        tv_warn.setVisibility(View.VISIBLE);
        tv_warn.setText(error);
    }

    @Override
    public void setErrorHide() {
        tv_warn.setVisibility(View.GONE);
    }

    /**
     * Called from the timer's onFinish, so resend becomes available 60 seconds after the last
     * setGetCodeUnuse.
     */
    @Override
    public void setGetCodeUsable() {
        tv_code.setClickable(true);
        tv_code.setText(getString(R.string.get_codeagain));
        tv_code.setBackgroundColor(getResources().getColor(R.color.bluep));
    }

    @Override
    public void setGetCodeUnuse() {
        tv_code.setClickable(false);
        tv_code.setBackgroundColor(getResources().getColor(R.color.blues));
        waitCode();
    }

    /**
     * Stores the token and immediately opens step three. CODE_MESSAGE is read from the field when
     * this callback runs, not when the code was submitted.
     */
    @Override
    public void setReset_password_token(String msg) {
        reset_password_token = msg;
        Intent intent = new Intent();
        intent.setClass(this,RetrievePas3Activity.class);
        intent.putExtra("CODE_MESSAGE", edit_phone.getText().toString());
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("PASSWORD_TOKEN",reset_password_token);
        startActivity(intent);
    }

    @Override
    public void waitCode() {
        // The timer runs 60000 ms in 1000 ms ticks. Integer division truncates, so 59400 ms shows
        // "59s后重新获取". Each call cancels the previous timer and starts a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override public void onTick(long millisUntilFinished) {
                tv_code.setText(millisUntilFinished/1000+"s后重新获取");
            }
            @Override public void onFinish() {
               setGetCodeUsable();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only exactly four characters enable tv_next: "123" and "12345" both leave it grey and
        // disabled.
        if (s.toString().length() == 4){
            tv_next.setEnabled(true);
            tv_next.setTextColor(getResources().getColor(R.color.bluep));
            tv_next.setBackgroundResource(R.drawable.bg_juxing_4);
        }else {
            tv_next.setTextColor(getResources().getColor(R.color.gray8));
            tv_next.setBackgroundResource(R.drawable.bg_juxing_3);
            tv_next.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        retrievePas2Press.onUnsubscribe();
        // Cancelling the timer stops onTick and onFinish from updating tv_code after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
