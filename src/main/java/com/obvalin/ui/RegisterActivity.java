/*
 * Registration screen where the user enters a phone number, requests an SMS code, then fills in
 * the code, nickname and password and taps the title-bar right text to register. Requesting a code
 * locks the phone field and button and starts a background countdown that relabels the button each
 * second on the UI thread. The countdown ends at zero, or early when isStop is set by an SMS
 * failure or by onPause, which re-enables the button through handler. The code from the SMS
 * response is kept in captcha and checked locally before registration, and success leads to the
 * login screen.
 */
package com.obvalin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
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
import com.obvalin.util.CustomLengthFilter;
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
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.api.BackgroundExecutor;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_register)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class RegisterActivity extends BaseActivity {

	@ViewById
	RelativeLayout rl_goback;
	@ViewById
	TextView tv_title;

	@ViewById
	TextView tv_right;
	@ViewById
	EditText et_nickname;
	@ViewById
	EditText et_regist_passwd;
	@ViewById
	EditText et_reg_valinum;
	@ViewById
	EditText et_reg_phonenum;
	@ViewById
	CheckBox cb_showPwd;
	@ViewById
	Button btn_get_valinum;
	@Bean(UserService.class)
	IUserService iUserService;
	@SystemService
	TelephonyManager tm;
	/**
	 * Shared between UI-thread callbacks and the background countdown; true asks the countdown to
	 * stop, and the loop sets it back to false when it acts on it.
	 */
	boolean isStop = false;
	/**
	 * Created in init; any message it receives only re-enables the code button and phone field.
	 */
	Handler handler;
	// 保存获取到的验证码
	String captcha = "";
	/**
	 * Tracks the checked state of cb_showPwd through checkedChange and starts true; gotoNext does
	 * nothing while it is false.
	 */
	boolean iagree = true;

	@Click(R.id.rl_goback)
	public void back() {
		finish();
	}

	@Click(R.id.tv_right)
	public void gotoNext() {
		if (iagree) {
			// Not trimmed, unlike the other fields, so spaces count toward the four-character
			// check.
			String valid = et_reg_valinum.getText().toString();
			String phone = et_reg_phonenum.getText().toString().trim();
			String nickname = et_nickname.getText().toString().trim();
			String pwd = et_regist_passwd.getText().toString().trim();

			// 手机号不能为空
			if (CheckUtil.isEmpty(phone)) {
				DialogUtil.showAlertConfirm(this,
						getString(R.string.phone_null));
			} else if (!PhoneUtil.isMobileNO(phone)) {
				// 判断手机号是否规则
				DialogUtil.showAlertConfirm(this, getString(R.string.phone_err));
			} else if (CheckUtil.isEmpty(valid) || valid.length() != 4) {
				// 验证码不能为空 并且不等于四位
				DialogUtil.showAlertConfirm(this, getString(R.string.valid_null));
			} else if (!captcha.equals(valid)) {
				DialogUtil.showAlertConfirm(this,
						getString(R.string.phone_valid_captcha));
			} else if (CheckUtil.isEmpty(nickname)) {
				// 昵称不能为空
				DialogUtil.showAlertConfirm(this,
						getString(R.string.nickname_null));
			} else if ((CustomLengthFilter.getLength(nickname) < 4)
					|| (CustomLengthFilter.getLength(nickname) > 30)) {
				DialogUtil.showAlertConfirm(this,
						getString(R.string.nick_lengh));
			} else if (CheckUtil.isEmpty(pwd) || pwd.length() < 6) {
				// 密码不能为空, 并且不少于6位
				DialogUtil.showAlertConfirm(this, getString(R.string.pwd_error));
			} else {
				// 调用接口
				iUserService.registerInfo(phone, pwd, nickname, valid,
						new RegistterHandler());
			}
		}

	}

	@AfterViews
	public void init() {
		tv_right.setText(getString(R.string.finish));
		tv_title.setText("注册");

		// The message content is ignored; returning false also lets the Handler run its own
		// handleMessage.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				enableButton();
				return false;
			}
		});

		// Prefills the phone field only when a number could be read from the telephony service.
		String phoneNum = getPhoneNum();
		if (!CheckUtil.isEmpty(phoneNum)) {
			et_reg_phonenum.setText(phoneNum);
		}
		// Fires once after 200 ms; cancelling inside run ends the timer's thread.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// 激活这个控件
				et_reg_phonenum.setFocusable(true);
				et_reg_phonenum.setFocusableInTouchMode(true);
				// 显示输入法，模拟点击
				InputMethodManager inputManager = (InputMethodManager) et_reg_phonenum
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(et_reg_phonenum, 0);
				timer.cancel();
			}
		}, 200);

	}

	@Click(R.id.btn_get_valinum)
	public void getValinumMsg() {
		MobclickAgent.onEvent(this, "1048");
		String phone = et_reg_phonenum.getText().toString().trim();
		// An empty number and a malformed one both show the phone_null message.
		if (CheckUtil.isEmpty(phone) || !PhoneUtil.isMobileNO(phone)) {
			DialogUtil
					.showAlertConfirm(this, getString(R.string.phone_null));
		} else {
			// The field stays locked until enableButton, so the number cannot change while a code
			// is pending.
			et_reg_phonenum.setEnabled(false);
			disableButton();
			// Runs on the BackgroundExecutor under the id cancellable_task and returns at once;
			// onPause cancels it by that id.
			updateButton();
			iUserService.getRegisterSMS(phone, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					try {
						String info = new String(responseBody);
						JSONObject jsonObject = new JSONObject(info);
						// If the key is missing, getString throws and captcha keeps its previous
						// value.
						captcha = jsonObject.getString("captcha");
					} catch (JSONException e) {
						e.printStackTrace();
						MobclickAgent.reportError(RegisterActivity.this, CrashHandler.getErrorMsg(RegisterActivity.this, e));
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					try {
						// With a body, its message field is shown; without one,
						// HttpExceptionHandler supplies the text, and a failed cast lands in the
						// outer catch.
						if (responseBody != null) {
							String err = new String(responseBody);
							JSONObject jo = new JSONObject(err);
							String msg = jo.getString("message");
							DialogUtil.showAlertConfirm(RegisterActivity.this,
									msg);
						} else {
							new HttpExceptionHandler() {
								@Override
								protected void getErrorMessage(Exception e,
										String errorMessage) {
									DialogUtil.showAlertConfirm(
											RegisterActivity.this,
											errorMessage);
								}
							}.handleException((Exception) error);
						}

					} catch (Exception e) {
						LogUtils.e(e.getMessage());
						MobclickAgent.reportError(RegisterActivity.this, CrashHandler.getErrorMsg(RegisterActivity.this, e));
					} finally {
						// Runs on every failure path, so the countdown stops within about a second
						// and the button is re-enabled through handler.
						isStop = true;
					}
				}
			});
		}
	}

	private void disableButton() {
		btn_get_valinum.setEnabled(false);
		btn_get_valinum.setBackgroundColor(getResources().getColor(
				R.color.grayb));
	}

	@Background(id = "cancellable_task")
	public void updateButton() {
		// Each pass sleeps one second, then shows i, so the label goes 60s, 59s … 0s over about 61
		// seconds, and updateSecond(0) re-enables the button.
		int i = 60;
		while (i >= 0) {
			try {
				// onPause sets this flag before interrupting the sleep; after the catch the next
				// pass sees it and exits through handler.
				if (isStop) {
					isStop = false;
					handler.sendEmptyMessage(0);
					break;
				}
				// Sleep 1000 milliseconds.
				Thread.sleep(1 * 1000);
				updateSecond(i);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			i--;
		}
	}

	@Override
	protected void onResume() {
		// Clears any leftover stop request and restores the button, since a countdown cancelled in
		// onPause never finishes.
		isStop = false;
		enableButton();
		super.onResume();
	}

	@Override
	protected void onPause() {
		isStop = true;
		// true interrupts the thread blocked in Thread.sleep.
		BackgroundExecutor.cancelAll("cancellable_task", true);
		super.onPause();
	}

	/**
	 * AndroidAnnotations posts this call to the main thread, since it is called from the countdown
	 * thread.
	 */
	@UiThread
	public void updateSecond(int second) {
		btn_get_valinum.setText(second + "s");
		if (second == 0) {
			enableButton();
		}
	}

	private void enableButton() {
		et_reg_phonenum.setEnabled(true);
		btn_get_valinum.setText(getString(R.string.register_send_valinum_hint));
		btn_get_valinum.setEnabled(true);
		btn_get_valinum.setBackgroundColor(getResources().getColor(
				R.color.light_blue));
	}

	class RegistterHandler extends AsyncHttpResponseHandler {
		@Override
		public void onStart() {
			DialogUtil.showCustomProgrssDialog(RegisterActivity.this,
					getString(R.string.registering));
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			// The dialog is dismissed only while the activity is still alive.
			if (!isFinishing()) {
				DialogUtil.hideCustomProgressDialog();
			}
			// Bytes are decoded with the platform default charset.
			String info = new String(responseBody);
			try {
				// Any failure here, including a body that is not a SuccessMessage, reports the
				// error and shows regist_fail.
				SuccessMessage msg = JSON.parseObject(info,
						SuccessMessage.class);
				DialogUtil.showAlertConfirm(RegisterActivity.this,
						msg.getMsg(), new CusClickListener() {
							@Override
							public void onClick(View v) {
								// 跳转到登录页面，并把手机号和密码传过去
								String phone = et_reg_phonenum.getText()
										.toString().trim();
								String pwd = et_regist_passwd.getText()
										.toString().trim();
								Intent intent = new Intent();
								// With both flags an existing LoginActivity in the task is reused
								// and any activities above it are cleared.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.setClass(RegisterActivity.this,
										LoginActivity.class);
								intent.putExtra("phone", phone);
								intent.putExtra("password", pwd);
								startActivity(intent);
								getAlertDialog().dismiss();
								finish();
							}
						});
			} catch (Exception e) {
				MobclickAgent.reportError(RegisterActivity.this, CrashHandler.getErrorMsg(RegisterActivity.this, e));
				if (!isFinishing()) {
					DialogUtil.showAlertConfirm(RegisterActivity.this,
							getString(R.string.regist_fail));
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			if (!isFinishing()) {
				DialogUtil.hideCustomProgressDialog();
			}
			// A failure while showing the server error falls back to the generic regist_fail
			// message.
			if (!isFinishing()) {
				try {
					DialogUtil.showError(RegisterActivity.this, responseBody,
							error);
				} catch (Exception e) {
					DialogUtil.showAlertConfirm(RegisterActivity.this,
							getString(R.string.regist_fail));
					MobclickAgent.reportError(RegisterActivity.this, CrashHandler.getErrorMsg(RegisterActivity.this, e));
				}
			}
		}
	}

	/**
	 * Get The Phone Number
	 */
	public String getPhoneNum() {
		String phoneNum = null;
		try {
			// A null number or one shorter than three characters makes substring throw; the catch
			// then leaves phoneNum null.
			String line1 = tm.getLine1Number();
			// A number that fails isMobileNO loses its first three characters, so a 14-character
			// value becomes 11 characters.
			phoneNum = PhoneUtil.isMobileNO(line1) ? line1 : line1.substring(3,
					line1.length());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phoneNum;
	}

	/**
	 * With no id given, AndroidAnnotations binds this to the view whose id matches the method
	 * name.
	 */
	@Click
	void serviceActivity() {
		Intent intent_service = new Intent();
		intent_service.setClass(this, ServiceTermActivity.class);
		startActivity(intent_service);
	}

	@CheckedChange(R.id.cb_showPwd)
	void checkedChange() {
		// Checking the box enables submission and restores the text colour; unchecking greys it
		// out.
		if (cb_showPwd.isChecked()) {
			iagree = true;
			tv_right.setTextColor(getResources().getColor(
					R.color.bg_tv_white_to_gray));
		} else {
			iagree = false;
			tv_right.setTextColor(getResources().getColor(R.color.grayb));
		}
	}

}
