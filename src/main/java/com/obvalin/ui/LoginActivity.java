/*
 * Login screen that reads a phone number and password, checks that neither is blank after
 * trimming, and hands them with a UserService to a LoginPress presenter. The presenter reports
 * back through the LoginView methods at the bottom. It is created in onCreate before initView, and
 * it is unsubscribed in onDestroy. Other paths reach the same loginMethod: send or enter on the
 * password field, confirming the demo-account dialog, or a new intent carrying phone and password
 * extras. The register and forgot-password links open their own screens.
 */
package com.obvalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.OnClick;

import com.obvalin.R;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.uipresenter.LoginPress;
import com.obvalin.uiview.LoginView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginView, CompoundButton.OnCheckedChangeListener {
    private EditText et_tel, et_password;
    private Button btn_login;
    private CheckBox cb_show;
    private TextView tv_error;
    private IUserService userService;
    /**
     * The presenter receives this activity as its view and is shared by every login path.
     */
    private LoginPress loginPress;// 用MVP模式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginPress = new LoginPress(this);
        initView();
    }

    public void initView() {
        // Must be set before any login call, since each loginMethod call passes it.
        userService = new UserService(this);
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        cb_show = (CheckBox) findViewById(R.id.cb_show);
        tv_error = (TextView) findViewById(R.id.tv_error);
        cb_show.setOnCheckedChangeListener(this);
        et_password.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send and done actions and a hardware enter key, but only the
                // key's ACTION_DOWN event, so one key press does not log in on both down and up.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    btn_login.performClick();// 调用登录按钮的点击事件，即让点击键盘上确认键达到和点击登录按钮同样的效果
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the click.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_register, R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_tiyan})
    public void onClick(View v) {
        // Guards the whole switch, so a rapid second tap on any of the four ids is ignored.
        if (Util.isFastClick()) {// 防止快速重复点击
            return;
        }
        switch (v.getId()) {
            case R.id.tv_register:// 注册
                Intent intent = new Intent();
                intent.setClass(this, Register1Activity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:// 登录
                String tel = et_tel.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // Input is trimmed first, so a field holding only spaces counts as empty and shows
                // the error instead of reaching the presenter.
                if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(password)) {
                    setErrorText(getString(R.string.tel_pwd_null));
                } else {
                    loginPress.loginMethod(userService, tel, password);
                }
                break;
            case R.id.tv_forget_pwd:// 忘记密码
                Intent intent2 = new Intent();
                intent2.setClass(this, RetrievePas1Activity.class);
                startActivity(intent2);
                break;
            case R.id.tv_tiyan://体验账号
                DialogUtil.showAlertConfirm(this, getString(R.string.hint), getString(R.string.test_show), new CusClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Needed again inside the dialog, because the outer guard covers only the
                        // tap that opened it.
                        if (Util.isFastClick()) {//避免点太快了，页面跳转两次
                            return;
                        }
                        loginPress.loginMethod(userService, "13000000000", "123456");
                        getAlertDialog().dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 带有手机号和密码进入时直接登录
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs only when an existing instance receives a new intent, not on first launch; both
        // extras must be present, otherwise the intent is ignored.
        if (intent.hasExtra("phone") && intent.hasExtra("password")) {
            String phone = intent.getStringExtra("phone");
            String password = intent.getStringExtra("password");
            loginPress.loginMethod(userService, phone, password);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen instead of finishing, so this activity stays in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    // 显示/隐藏密码
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_show:
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as typed;
                    // PasswordTransformationMethod masks them again.
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    /*********
     * MVP
     *******************
     * view
     *****************/
    @Override
    public void setErrorText(String errorMsg) {
        tv_error.setText(errorMsg);
    }

    @Override
    public void showDialog() {
        // Skipped while finishing, so a presenter callback arriving as the activity closes does
        // not open a dialog on it.
        if (!isFinishing()) {
            showCustomProgrssDialog(getString(R.string.logining));
        }
    }

    @Override
    public void hideDialog() {
        hideCustomProgressDialog();
    }

    @Override
    public void setCodeDisabled() {
        // 本页用密码登录，没有获取验证码的按钮
    }

    @Override
    public void setRbCheck(RadioButton rb_phone, RadioButton rb_mail) {
        // 本页只用手机号登录
        rb_phone.setChecked(true);
        rb_mail.setChecked(false);
    }

    @Override
    public void textWatch(EditText et_phone) {
        // 重新输入时清掉错误提示
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error, including one that leaves the field empty.
                setErrorText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void bindWx(String msg) {
        setErrorText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPress.onUnsubscribe();
    }

}
