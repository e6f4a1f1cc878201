/*
 * Takes a phone number typed by the user and asks the presenter to invite it under the id passed
 * in the "mid" extra. A number that fails StringUtils.isMobileNO gets an alert dialog instead of a
 * request. The presenter is created in onCreate and unsubscribed in onDestroy.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.uipresenter.InviteInputePhonePress;
import com.obvalin.uiview.InviteInputePhoneView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.StringUtils;
import com.obvalin.util.Util;

public class InviteInputePhone extends BaseActivity implements InviteInputePhoneView, View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title, tv_sure;
    private EditText edit_phone;
    private ImageView iv_clear;
    private InviteInputePhonePress invitpress;
    private String mid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_inpute_phone);
        invitpress = new InviteInputePhonePress(this);
        inivView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscriptions so no invite result is delivered to a destroyed
        // screen.
        invitpress.onUnsubscribe();
    }

    public void inivView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        edit_phone = (EditText) findViewById(R.id.edit_phone);

        tv_title.setText(getString(R.string.phone_num));
        tv_sure.setText(getString(R.string.invite));
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        Intent intent = getIntent();
        // Stays null if the caller sent no "mid" extra.
        mid = intent.getStringExtra("mid");
    }

    @Override
    public void onClick(View view) {
        // Quick repeated taps are dropped for every button, including clear.
        if (Util.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                edit_phone.setText("");
                break;
            case R.id.tv_sure:
                String phone = edit_phone.getText().toString();
                // Invalid input shows an alert, and no request is sent.
                if (!StringUtils.isMobileNO(phone)) {
                    DialogUtil.showAlertConfirm(InviteInputePhone.this, getString(R.string.phone_err));
                } else {
                    invitpress.invitePhone(phone, mid);
                }
                break;
        }
    }
}
