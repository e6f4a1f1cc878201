/*
 * Screen for changing the account phone number: it checks the entered phone and four-character
 * code, and runs a 60-second countdown on the send-code button. Tapping the button locks the phone
 * field and starts updateButton in the background, which pushes each remaining second to the UI
 * thread. The countdown ends in enableButton, either when it reaches zero or, after onPause sets
 * isStop, through the Handler built in init.
 */
package com.obvalin.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.api.BackgroundExecutor;

@WindowFeature({ Window.FEATURE_NO_TITLE })
@EActivity(R.layout.activity_change_account)
public class ChangeAccountActivity extends BaseActivity {
	// header
	@ViewById
	TextView tv_title, tv_finish;
	@ViewById
	RelativeLayout rl_goback;
	// body
	@ViewById
	EditText et_reg_phonenum, et_regist_passwd, et_reg_valinum;
	@ViewById
	Button btn_get_valinum;
	@Bean(UserService.class)
	IUserService iUserService;
	// Set by onPause so the running countdown stops early; the loop clears it on exit and onResume
	// clears it again.
	boolean isStop = false;
	String captcha = "";

	@Click(R.id.rl_goback)
	public void back() {
		finish();
	}

	@Click(R.id.tv_finish)
	public void gotoNext() {
		// The checks run in order and show only the first failing message; the code must be
		// exactly 4 characters long and equal captcha.
		String valid = et_reg_valinum.getText().toString();
		String phone = et_reg_phonenum.getText().toString().trim();
		if (CheckUtil.isEmpty(phone)) {
			DialogUtil.showAlertConfirm(this, getString(R.string.phone_null));
		} else if (!PhoneUtil.isMobileNO(phone)) {
			DialogUtil.showAlertConfirm(this, getString(R.string.phone_err));
		} else if (CheckUtil.isEmpty(valid) || valid.length() != 4) {
			DialogUtil.showAlertConfirm(this, getString(R.string.valid_null));
		} else if (!captcha.equals(valid)) {
			DialogUtil.showAlertConfirm(this,
					getString(R.string.phone_valid_captcha));
		}
	}

	@AfterViews
	public void init() {
		tv_title.setText("修改账号");
		// Any message to this Handler re-enables the button and phone field; the countdown uses it
		// when it stops early.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				enableButton();
				return false;
			}
		});
		// 延时打开键盘
		final Timer timer = new Timer();
		// After 200 ms the phone field becomes focusable and the soft keyboard is shown; the timer
		// cancels itself after this single run.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				et_reg_phonenum.setFocusable(true);
				et_reg_phonenum.setFocusableInTouchMode(true);
				InputMethodManager inputManager = (InputMethodManager) et_reg_phonenum
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(et_reg_phonenum, 0);
				timer.cancel();
			}
		}, 200);
	}

	/**
	 * 获取验证码
	 */
	@Click(R.id.btn_get_valinum)
	public void getValinumMsg() {
		String phone = et_reg_phonenum.getText().toString().trim();
		if (CheckUtil.isEmpty(phone)) {
			DialogUtil.showAlertConfirm(this, getString(R.string.phone_null));
		} else {
			// 设置手机号 不可编辑
			et_reg_phonenum.setEnabled(false);
			disableButton();
			updateButton();
		}
	}

	private void disableButton() {
		btn_get_valinum.setEnabled(false);
		btn_get_valinum.setBackgroundColor(getResources().getColor(
				R.color.grayb));
	}

	private void enableNext() {
		et_reg_valinum.setVisibility(View.VISIBLE);
	}

	@Background(id="cancellable_task")
	public void updateButton(){
		// Counts i from 60 down to 0 with a one-second sleep before each update, so the button
		// shows 60s after one second and 0s after 61 seconds, when updateSecond restores it.
		for(int i = 60; i >= 0; i--) {
			try {
				if (!isStop) {
					Thread.sleep(1000);
					updateSecond(i);
				} else {
					isStop = false;
					handler.sendEmptyMessage(0);
					return;
				}
			} catch (InterruptedException e) {
				// An interrupt from cancelAll in onPause lands here; the loop goes on, and the
				// next pass sees isStop and exits through the handler.
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		isStop = false;
		enableButton();
		super.onResume();
	}

	@Override
	protected void onPause() {
		isStop = true;
		// Cancels the countdown task by the id given in its @Background annotation, interrupting
		// its sleep.
		BackgroundExecutor.cancelAll("cancellable_task", true);
		super.onPause();
	}

	@UiThread
	public void updateSecond(int i) {
		btn_get_valinum.setText(i + "s");
		if (i == 0) {
			enableButton();
		}
	}

	@UiThread
	public void enableButton() {
		et_reg_phonenum.setEnabled(true);
		btn_get_valinum.setText(getString(R.string.register_send_valinum_hint));
		btn_get_valinum.setEnabled(true);
		btn_get_valinum.setBackgroundColor(getResources().getColor(
				R.color.light_blue));
	}

	Handler handler;
}
