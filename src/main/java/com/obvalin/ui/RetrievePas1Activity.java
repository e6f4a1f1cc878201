/*
 * Runs the first step of password recovery: the user enters a phone number, and a presenter is
 * asked to send a verification code to it. The next button is styled and enabled as text is typed,
 * but the mobile-format check runs only on click. After a valid click the number is stored in
 * requestedPhone and handed to RetrievePas1Press. The presenter reports back through the view
 * methods, and getCodeSuccess opens RetrievePas2Activity with the stored number. The presenter is
 * created in onCreate and unsubscribed in onDestroy.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.RetrievePas1Press;
import com.obvalin.uiview.RetrievePas1View;
import com.obvalin.util.StringUtils;
import com.obvalin.util.Util;

/**
 * 获取手机验证码
 */
public class RetrievePas1Activity extends BaseActivity implements RetrievePas1View, TextWatcher, View.OnClickListener {

    private ImageView iv_back;
    private Button bt_next;
    private EditText edit_phone;
    private TextView tv_title;
    private TextView tv_warn;

    private RetrievePas1Press retrievePas1Press;
    /**
     * Null until a number passes StringUtils.isMobileNO, and replaced on each accepted submission,
     * so getCodeSuccess forwards the number from the latest accepted request.
     */
    private String requestedPhone;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        initView();
        // onDestroy calls onUnsubscribe on this field without a null check, so it must be set
        // here.
        retrievePas1Press = new RetrievePas1Press(this);
    }

    private void initView(){
        iv_back = (ImageView) findViewById(R.id.iv_back);
        bt_next = (Button) findViewById(R.id.bt_next);
        edit_phone = (EditText) findViewById(R.id.edit_phone);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        tv_title.setText(getString(R.string.retrieve_pas));

        edit_phone.addTextChangedListener(this);
        iv_back.setOnClickListener(this);
        bt_next.setOnClickListener(this);
    }

    /**
     * Background, text colour and enabled state are changed together here and in setNextAble, so
     * the button's look always matches whether it can be pressed.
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
    public void showWarn(String warn) {
        tv_warn.setVisibility(View.VISIBLE);
        tv_warn.setText(warn);
    }

    @Override
    public void hideWarn() {
        tv_warn.setVisibility(View.GONE);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value hides the warning; any other
     * text is shown.
     */
    @Override
    public void setErrorText(String erroMessage) {
        if (TextUtils.isEmpty(erroMessage)) {
            hideWarn();
        } else {
            showWarn(erroMessage);
        }
    }

    /**
     * true applies the enabled blue style, and false the disabled grey style.
     */
    @Override
    public void setBtnUsable(boolean edPwd) {
        if (edPwd) {
            setNextAble();
        } else {
            setNextUnable();
        }
    }

    @Override
    public void resetSuccess() {
        // 密码已重置，回到登录页
        finish();
    }

    /**
     * Registers this activity as the watcher on the given field, so typing there drives the same
     * length rule on bt_next as edit_phone does.
     */
    @Override
    public void textWatch(EditText ed_pwd) {
        ed_pwd.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // More than four characters enables the button: "1234" keeps it disabled and "12345"
        // enables it. Whether it is a real mobile number is checked only in onClick.
        if (s.toString().length() > 4) {
            setNextAble();
        } else {
            setNextUnable();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onClick(View v) {
//        防止重复快速点击
        if (Util.isFastClick()){
            return ;
        }
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_next:
                // A number that fails the format check is never sent. The warning is shown and
                // requestedPhone keeps its previous value.
                if (StringUtils.isMobileNO(edit_phone.getText().toString())){
                    requestedPhone = edit_phone.getText().toString();
                    retrievePas1Press.getIdentifyingCode(requestedPhone);
                    hideWarn();
                }else {
                    showWarn("手机号码格式不正确");
                }
                break;
        }
    }

//    获取成功，跳转到第二步
    @Override public void getCodeSuccess() {
        // The phone is the one captured when the request was made, not the field's current text.
        Intent intent = new Intent();
        intent.setClass(this, RetrievePas2Activity.class);
        intent.putExtra("phone", requestedPhone);
        startActivity(intent);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        retrievePas1Press.onUnsubscribe();
    }
}
