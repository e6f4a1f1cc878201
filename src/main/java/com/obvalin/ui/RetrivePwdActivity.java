/*
 * Drives a forgot-password or change-password screen in two network steps. First the user asks for
 * an SMS code for a phone number. Then the user sends that code with a new password. Asking for
 * the code starts a 60-second countdown on the send button on a background thread. The isStop
 * flag, set by a failed request or by onPause, ends the countdown early, and the Handler built in
 * init restores the button on the main thread. Submitting checks the fields locally against the
 * captcha from the first reply, asks for a reset token, and then has PwdSmsTokenHandler chain into
 * ModifyPwdHandler to change the password and return to LoginActivity.
 */
package com.obvalin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvalin.R;
import com.obvalin.bean.SuccessMessage;
import com.obvalin.exception.HttpExceptionHandler;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.CrashHandler;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.PhoneUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.api.BackgroundExecutor;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_retrive)
@WindowFeature({ Window.FEATURE_NO_TITLE })
public class RetrivePwdActivity extends BaseActivity {

	@ViewById
	Button btn_get_valinum;
	@ViewById
	EditText et_reg_phonenum;
	@ViewById
	EditText et_reg_valinum;
	@ViewById
	RelativeLayout rl_goback;
	@ViewById
	TextView tv_right;
	@ViewById
	TextView tv_title;
	@ViewById
	EditText et_regist_passwd;
	@ViewById
	CheckBox cb_showPwd;

	// Created in init on the main thread, so any message the countdown thread sends here runs
	// enableButton on that thread; the message content is ignored.
	Handler handler;

	@SystemService
	TelephonyManager tm;

	@Bean(UserService.class)
	IUserService iUserService;

	// Shared by the UI thread and the countdown thread: setting it true makes updateButton stop at
	// its next check and re-enable the button, and onResume and updateButton clear it again.
	boolean isStop = false;
	/**
	 * 1.输入手机号码，获取验证码 2.输入验证码,输入新密码
	 */
	String captcha = "";

	// Zero, the default when the extra is absent, selects the forgot-password title; any other
	// value selects the change-password title.
	@Extra("PWD_TYPE")
	int pwdType = 0;

	@AfterViews
	public void init() {
		if (pwdType == 0) {
			tv_title.setText("忘记密码");
		} else {
			tv_title.setText("修改密码");
		}

		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				enableButton();
				return false;
			}
		});
		// The phone field is prefilled only when a number could be read, because getPhoneNum
		// returns null on any failure.
		String phoneNum = getPhoneNum();
		if (!CheckUtil.isEmpty(phoneNum)) {
			et_reg_phonenum.setText(phoneNum);
		}
		// After a 200 ms delay, focuses the phone field and opens the soft keyboard on it;
		// cancelling the Timer inside run ends its thread after this single run.
		final Timer timer = new Timer();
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

	@Click(R.id.rl_goback)
	public void back() {
		finish();
	}

	/**
	 * 获取手机验证码
	 */
	@Click(R.id.btn_get_valinum)
	public void getValinumMsg() {
		MobclickAgent.onEvent(this, "1049");
		String phone = et_reg_phonenum.getText().toString().trim();
		if (CheckUtil.isEmpty(phone)) {
			DialogUtil.showAlertConfirm(this, getString(R.string.phone_null));
		} else {
			// Locks the number and the button before the request; enableButton unlocks both.
			et_reg_phonenum.setEnabled(false);
			disableButton();
			// Starts the countdown on a background thread while the request runs, and only a
			// failed request cuts the countdown short.
			updateButton();
			iUserService.getRetrivePwdSMS(phone, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					try {
						String info = new String(responseBody);
						JSONObject jsonObject = new JSONObject(info);
						// Kept for the exact comparison against the typed code in gotoNext.
						captcha = jsonObject.getString("captcha");
					} catch (JSONException e) {
						// A reply without a captcha is only reported; the code field is still
						// revealed below.
						MobclickAgent.reportError(RetrivePwdActivity.this, CrashHandler.getErrorMsg(RetrivePwdActivity.this, e));
						e.printStackTrace();
					}
					enableNext();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					try {
						// With a body, the server's "message" field is shown; without one,
						// HttpExceptionHandler turns the Throwable into text, and any parse or
						// cast failure is only logged.
						if (responseBody != null) {
							String err = new String(responseBody);
							JSONObject obj = new JSONObject(err);
							String msg = obj.getString("message");
							DialogUtil.showAlertConfirm(
									RetrivePwdActivity.this, msg);
						} else {
							new HttpExceptionHandler() {

								@Override
								protected void getErrorMessage(Exception e,
										String string) {
									DialogUtil.showAlertConfirm(
											RetrivePwdActivity.this, string);
								}
							}.handleException((Exception) error);
						}

					} catch (Exception e) {
						LogUtils.e(e.getMessage());
					} finally {
						// Placed in finally so every failure path, even a failed parse, stops the
						// countdown and re-enables the button.
						isStop = true;
					}
				}
			});
		}
	}

	// Counts down from 60 to 0 and sleeps one second before each displayed value, so the label
	// reads 60s after one second and 0s after about 61 seconds, when updateSecond re-enables the
	// button. The id must match the one cancelled in onPause. An interrupted sleep is swallowed,
	// and the isStop check on the next pass ends the loop.
	@Background(id = "cancellable_task")
	public void updateButton() {
		int second = 60;
		while (second >= 0) {
			try {
				if (isStop) {
					isStop = false;
					handler.sendEmptyMessage(0);
					break;
				}
				Thread.sleep(1000);
				updateSecond(second);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			second--;
		}
	}

	// Greys out and disables the send button; enableButton reverses both changes.
	private void disableButton() {
		btn_get_valinum.setEnabled(false);
		btn_get_valinum.setBackgroundColor(getResources().getColor(
				R.color.grayb));
	}

	private void enableNext() {
		et_reg_valinum.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		// Clearing the flag before enableButton means the screen shows a ready send button on
		// return, even if a countdown was running when it was left.
		isStop = false;
		enableButton();
		super.onResume();
	}

	/**
	 * 当页面不可见时需停止计时动作
	 * */
	@Override
	protected void onPause() {
		// Set before cancelling, so that if the task survives the interrupt it still breaks at its
		// next check.
		isStop = true;
		BackgroundExecutor.cancelAll("cancellable_task", true);
		super.onPause();
	}

	// Called from the countdown thread, so @UiThread moves it to the main thread; at zero,
	// enableButton replaces the "0s" label with the hint text.
	@UiThread
	public void updateSecond(int second) {
		btn_get_valinum.setText(second + "s");
		if (second == 0) {
			enableButton();
		}
	}

	// Restores the phone field, the hint text and the blue, clickable send button; both the
	// Handler and updateSecond reach it.
	@UiThread
	public void enableButton() {
		et_reg_phonenum.setEnabled(true);
		btn_get_valinum.setText(getString(R.string.register_send_valinum_hint));
		btn_get_valinum.setEnabled(true);
		btn_get_valinum.setBackgroundColor(getResources().getColor(
				R.color.light_blue));
	}

	// Reads the line number from TelephonyManager and keeps it as is when isMobileNO accepts it;
	// otherwise it drops the first three characters, so a 14-character value keeps its last 11.
	// Any exception, such as one from a null or short number, is reported and leaves the result
	// null.
	public String getPhoneNum() {
		String phone = null;
		try {
			String line1 = tm.getLine1Number();
			phone = PhoneUtil.isMobileNO(line1) ? line1 : line1.substring(3,
					line1.length());
		} catch (Exception e) {
			MobclickAgent.reportError(this, CrashHandler.getErrorMsg(this, e));
			e.printStackTrace();
		}
		return phone;
	}

	// The visible-password variation shows the text; the hidden case combines the text class with
	// the password variation so the input masks it.
	@CheckedChange({ R.id.cb_showPwd })
	void checkedChange() {
		if (cb_showPwd.isChecked()) {
			// 如果选中，显示密码
			et_regist_passwd
					.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			// 否则隐藏密码
			et_regist_passwd
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);

		}
	}

	// Checks run in a fixed order and only the first failure is shown: empty phone, bad format,
	// code not exactly four characters, code different from captcha, then password empty or under
	// six characters after trimming, so "12345" is rejected. Only when all pass is the reset token
	// requested, while the analytics event below is sent in every case.
	@Click(R.id.tv_right)
	public void gotoNext() {
		String valid = et_reg_valinum.getText().toString();
		String phone = et_reg_phonenum.getText().toString().trim();
		String pwd = et_regist_passwd.getText().toString().trim();
		if (CheckUtil.isEmpty(phone)) {
			DialogUtil.showAlertConfirm(RetrivePwdActivity.this,
					getString(R.string.phone_null));
		} else if (!PhoneUtil.isMobileNO(phone)) {
			DialogUtil.showAlertConfirm(RetrivePwdActivity.this,
					getString(R.string.phone_err));
		} else if (CheckUtil.isEmpty(valid) || valid.length() != 4) {
			DialogUtil.showAlertConfirm(RetrivePwdActivity.this,
					getString(R.string.valid_null));
		} else if (!captcha.equals(valid)) {
			DialogUtil.showAlertConfirm(RetrivePwdActivity.this,
					getString(R.string.phone_valid_captcha));
		} else if (CheckUtil.isEmpty(pwd) || pwd.length() < 6) {
			DialogUtil.showAlertConfirm(RetrivePwdActivity.this,
					getString(R.string.pwd_error));
		} else {
			//获得修改密码的短信
			iUserService.getModifyPwdSMS(phone, valid, new PwdSmsTokenHandler(phone, valid, pwd));
		}
		MobclickAgent.onEvent(this, "1051");
	}
	
	// Handles the reset-token reply and chains the actual password change, keeping the entered
	// values for that second call.
	private class PwdSmsTokenHandler extends AsyncHttpResponseHandler {

		String phone, valid, pwd;

		public PwdSmsTokenHandler(String phone, String valid, String pwd){
			this.phone = phone;
			this.valid = valid;
			this.pwd = pwd;
		}
		
		@Override
        public void onStart() {
			// The progress dialog opened here stays up through the modifyPwd call, and
			// ModifyPwdHandler or onFailure below hides it.
			if (!isFinishing()) {
	            DialogUtil.showCustomProgrssDialog(
	            		RetrivePwdActivity.this,
	            		getString(R.string.modifyingpwd));
			}
        }
		
		@Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String info = new String(responseBody);
			try {
				JSONObject obj = new JSONObject(info);
				String token = obj.getString("reset_password_token");
				// An empty token is thrown so it takes the same report-and-notify path as a
				// malformed reply.
				if (CheckUtil.isEmpty(token)) {
					throw new Exception();
				}else{
					iUserService.modifyPwd(phone,token, pwd, new ModifyPwdHandler());
				}
			} catch (Exception e) {
				MobclickAgent.reportError(RetrivePwdActivity.this, CrashHandler.getErrorMsg(RetrivePwdActivity.this, e));
				e.printStackTrace();
				if (!isFinishing()) {
					RetrivePwdActivity.this.showNoServerResponse(RetrivePwdActivity.this);
				}
			}
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        	// Hides the progress dialog and shows the server error from the body, falling back to
        	// a generic failure alert, then also shows the no-response notice.
        	if (RetrivePwdActivity.this == null
					|| !RetrivePwdActivity.this.isFinishing()) {
				DialogUtil.hideCustomProgressDialog();
			}
            if (!isFinishing()) {
            	try {
        			DialogUtil.showError(RetrivePwdActivity.this, responseBody, error);
        		} catch (Exception e) {
        			MobclickAgent.reportError(RetrivePwdActivity.this, CrashHandler.getErrorMsg(RetrivePwdActivity.this, e));
        			DialogUtil.showAlertConfirm(
        					RetrivePwdActivity.this,
        					getString(R.string.oper_fail));
        		}
            	RetrivePwdActivity.this.showNoServerResponse(RetrivePwdActivity.this);
	         }
        }
    }   
	
	// Handles the final password-change reply.
	private class ModifyPwdHandler extends AsyncHttpResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			if (RetrivePwdActivity.this == null
					|| !RetrivePwdActivity.this.isFinishing()) {
				DialogUtil.hideCustomProgressDialog();
			}
			String info = new String(responseBody);
			try {
				// fastjson parses the body into SuccessMessage, and its text is shown in a confirm
				// dialog.
				SuccessMessage msg = JSON.parseObject(info,SuccessMessage.class);
				DialogUtil.showAlertConfirm(RetrivePwdActivity.this, msg.getMsg(), new CusClickListener() {
					@Override
					public void onClick(View v) {
	                    // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the task,
	                    // the activities above it, this one included, are finished and it comes to
	                    // the front.
	                    Intent intent = new Intent();
	                    intent.setClass(RetrivePwdActivity.this, LoginActivity.class);
	                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                    startActivity(intent);
						getAlertDialog().dismiss();
					}
				});
			} catch (Exception e) {
				MobclickAgent.reportError(RetrivePwdActivity.this, CrashHandler.getErrorMsg(RetrivePwdActivity.this, e));
				e.printStackTrace();
				if (!isFinishing()) {
					RetrivePwdActivity.this.showNoServerResponse(RetrivePwdActivity.this);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			if (RetrivePwdActivity.this == null
					|| !RetrivePwdActivity.this.isFinishing()) {
				DialogUtil.hideCustomProgressDialog();
			}
			// The error text comes from the response; if showing it throws, a generic
			// modify-failure alert is shown instead.
			if (!isFinishing()) {
				try {
					DialogUtil.showError(RetrivePwdActivity.this, responseBody,error);
				} catch (Exception e) {
					MobclickAgent.reportError(RetrivePwdActivity.this, CrashHandler.getErrorMsg(RetrivePwdActivity.this, e));
					DialogUtil.showAlertConfirm(
							RetrivePwdActivity.this,getString(R.string.modify_fail));
				}
			}
		}
	}
	
}
