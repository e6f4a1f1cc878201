/*
 * Changes the password of the signed-in user from a current and a new password entered on one
 * screen. Each field has its own checkbox that toggles masking. Both values are checked locally
 * for length and spaces, and failures are reported as a toast. Valid input goes to
 * RevisePasswordPress.revicePassword. The presenter can call setEditClear to empty both fields and
 * return focus to the first one.
 */
package com.obvalin.ui;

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
import com.obvalin.uipresenter.RevisePasswordPress;
import com.obvalin.uiview.ChangePasswordView;
import com.obvalin.util.TostUtils;
import com.obvalin.util.Util;

public class RevisePasswordActivity extends BaseActivity implements ChangePasswordView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageView iv_back;
    private TextView tv_finish;
    private TextView tv_title;
    private EditText et_passo;
    private EditText et_passn;
    private CheckBox cb_shown;
    private CheckBox cb_showo;

    /**
     * onDestroy calls onUnsubscribe on this field without a null check, so it is created in
     * onCreate before anything else can use it.
     */
    private RevisePasswordPress changePasswordPress;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_password);
        changePasswordPress = new RevisePasswordPress(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        cb_showo = (CheckBox) findViewById(R.id.cb_showo);
        cb_shown = (CheckBox) findViewById(R.id.cb_shown);

        et_passo = (EditText) findViewById(R.id.et_passo);
        et_passn = (EditText) findViewById(R.id.et_passn);

        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_title.setText(this.getString(R.string.modifypwd));

        iv_back.setOnClickListener(this);
        cb_showo.setOnCheckedChangeListener(this);
        cb_shown.setOnCheckedChangeListener(this);
        tv_finish.setOnClickListener(this);
    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {
//        避免快速重复点击
        if (Util.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                String opwd = et_passo.getText().toString();
                String npwd = et_passn.getText().toString();
                // The current password is checked first, so when both are invalid only one toast
                // appears. The rule is 6 to 18 characters with no space: "12345" fails and
                // "123456" passes.
                if (opwd.length() < 6 || opwd.length() > 18 || opwd.contains(" ")){
                    TostUtils.showShort(this,getString(R.string.passowrk_show));
                    return;
                }
                if (npwd.length() < 6 || npwd.length() > 18 || npwd.contains(" ")){
                    TostUtils.showShort(this,getString(R.string.passowrk_show));
                    return;
                }
                // Both passwords are passed exactly as typed, with no trimming.
                changePasswordPress.revicePassword(opwd, npwd);
                break;
        }
    }


    /**
     * One listener serves both checkboxes. The view id decides which field switches between plain
     * and masked text.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.cb_showo:
                if (isChecked){
                    et_passo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    et_passo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case R.id.cb_shown:
                if (isChecked){
                    et_passn.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    et_passn.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        changePasswordPress.onUnsubscribe();
    }

    @Override public void setEditClear() {
        et_passo.setText("");
        et_passn.setText("");
        // requestFocus does nothing on a view that is not focusable, so focusability is set first.
        et_passo.setFocusable(true);
        et_passo.setFocusableInTouchMode(true);
        et_passo.requestFocus();
    }
}
