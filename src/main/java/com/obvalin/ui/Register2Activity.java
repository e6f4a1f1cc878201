/*
 * Second registration step: shows where the SMS was sent, takes the typed code and compares it
 * locally with the expected code. That code comes from the previous step or from a later
 * setRightCode call. A 60-second CountDownTimer keeps the resend link blocked from the moment the
 * screen opens, and onFinish makes it usable again. The next button is enabled only at exactly
 * four characters; a match forwards the typed code and phone number to Register3Activity.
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
import com.obvalin.uipresenter.Register2Press;
import com.obvalin.uiview.Register2View;
import com.obvalin.util.Util;

public class Register2Activity extends BaseActivity implements View.OnClickListener, Register2View, TextWatcher {
    private ImageView iv_back;
    private TextView tv_title, tv_code, tv_next, tv_shouphone, tv_warn;
    private Register2Press register2ViewPress;
    private EditText edit_phone;
    private String phoneNumber = "";
    /**
     * Expected code, replaced whenever setRightCode is called.
     */
    private String code = "";
    /**
     * Only one timer is kept; waitCode cancels the previous one before starting another.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        register2ViewPress = new Register2Press(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_next = (TextView) findViewById(R.id.tv_next);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        tv_shouphone = (TextView) findViewById(R.id.tv_shouphone);
        tv_title.setText("填写验证码");
        iv_back.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        edit_phone.addTextChangedListener(this);
    }

    public void initData() {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");
        code = intent.getStringExtra("REGIST_CODE");
        tv_shouphone.setText("已发送短信验证码至:" + phoneNumber);
        // The countdown starts immediately because the previous step has already requested a code.
        setGetCodeUnuse();
    }

    @Override
    public void onClick(View v) {
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // This handler does not restart the countdown itself.
                register2ViewPress.getIdentifyingCode(phoneNumber);
                break;
            case R.id.tv_next:
                String str = edit_phone.getText().toString();
                // An exact, case-sensitive and untrimmed comparison: "1234" matches only "1234".
                if (code.equals(str)) {
                    Intent intent = new Intent();
                    intent.setClass(this, Register3Activity.class);
                    intent.putExtra("CODE_MESSAGE", str);
                    intent.putExtra("phone", phoneNumber);
                    startActivity(intent);
                    // The error is cleared after the next screen starts, and this activity stays
                    // in the back stack.
                    setErrorHide();
                } else {
                    setErrorShow("验证码输入错误!");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void setErrorShow(String s) {
        tv_warn.setVisibility(View.VISIBLE);
        tv_warn.setText(s);
    }

    @Override
    public void setErrorHide() {
        tv_warn.setVisibility(View.GONE);
    }

    @Override
    public void setGetCodeUsable() {
        tv_code.setClickable(true);
        tv_code.setText(getString(R.string.get_codeagain));
        tv_code.setBackgroundColor(getResources().getColor(R.color.bluep));
    }

    @Override
    public void waitCode() {
        // Cancelling first stops two timers from writing to tv_code at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Sixty seconds with one-second ticks; the seconds come from integer division, so 42,300
        // ms remaining shows as "42s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_code.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Restores clickability and the "get again" text that setGetCodeUnuse took away.
                setGetCodeUsable();
            }
        }.start();
    }

    @Override
    public void setGetCodeUnuse() {
        // Blocks taps first and then starts the countdown that will unblock them.
        tv_code.setClickable(false);
        tv_code.setBackgroundColor(getResources().getColor(R.color.blues));
        waitCode();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Exactly four characters enable next; three or five disable it.
        if (s.toString().length() == 4) {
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

    @Override
    public void setRightCode(String codemessage) {
        code = codemessage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no tick updates the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        register2ViewPress.onUnsubscribe();
    }
}
