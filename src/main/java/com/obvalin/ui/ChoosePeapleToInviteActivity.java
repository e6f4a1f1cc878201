/*
 * Lets the user pick phone contacts and invite them to the current group. init reads the contacts
 * on a worker thread while a progress dialog shows, then messages the main-thread Handler, which
 * binds the list and hides the dialog. Selection state lives in PhoneAdapter's static map keyed by
 * list position; invite reads it to build the JSON body, and onDestroy releases it.
 */
package com.obvalin.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvalin.R;
import com.obvalin.adapter.PhoneAdapter;
import com.obvalin.service.IGroupService;
import com.obvalin.service.impl.GroupService;
import com.obvalin.util.CrashHandler;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.PhoneUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@WindowFeature({ Window.FEATURE_NO_TITLE })
@EActivity(R.layout.activity_choose_peaple)
public class ChoosePeapleToInviteActivity extends BaseActivity {
	// header
	@ViewById
	TextView tv_title, tv_sure;
	@ViewById
	ListView lv_phone;
	@Bean(GroupService.class)
	IGroupService iGroupService;
	// Contacts as key-value maps, written by the worker thread in init and read on the main thread
	// after message 0.
	ArrayList<HashMap<String, String>> list;
	// Built while the activity is constructed on the main thread, so messages from the worker are
	// handled there: what 0 binds the list, what 1 shows a contacts-permission alert.
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				initData();
				if (ChoosePeapleToInviteActivity.this
						.isFinishing()) {
					return false;
				} else {
					DialogUtil.hideCustomProgressDialog();
				}
				break;
			case 1:
				DialogUtil.showAlertConfirm(ChoosePeapleToInviteActivity.this,
						"请允许程序访问手机通讯录");
			}
			return false;
		}
	});

	private void initData() {
		PhoneAdapter adapter = new PhoneAdapter(this, list);
		lv_phone.setAdapter(adapter);
		lv_phone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Toggles the stored flag for the tapped row and mirrors it on the checkbox held
				// in the row's view tag.
				boolean item = PhoneAdapter.getIsSelected().get(position);
				PhoneAdapter.getIsSelected().put(position, !item);
				PhoneAdapter.Holder holder = (PhoneAdapter.Holder) view.getTag();
				holder.cb_phone.setChecked(!item);
			}
		});

	}

	@AfterViews
	public void init() {
		tv_title.setText("选择联系人");
		DialogUtil.showCustomProgrssDialog(this);
		new Thread(new Runnable() {
			public void run() {
				try {
					list = PhoneUtil.getPeopleInPhone(ChoosePeapleToInviteActivity.this);
				} catch (SecurityException e) {
					e.printStackTrace();
					// After a SecurityException both messages are sent: first the alert, then the
					// list binding with whatever list holds.
					handler.sendEmptyMessage(1);
				}
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	@Click(R.id.tv_sure)
	public void invite() {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		// Keys are list positions, so each selected key indexes list directly; for example, flags
		// {0: true, 2: false, 3: true} send contacts 0 and 3.
		for (Integer key : PhoneAdapter.getIsSelected().keySet()) {
			if (PhoneAdapter.getIsSelected().get(key)) {
				result.add(list.get(key));
			}
		}
		if (result.size() > 0) {
			try {
				// Sends the selected contacts as one JSON array, together with the id of the group
				// returned by getGroupDetail.
				iGroupService.invite(iGroupService.getGroupDetail().getId(),
						JSON.toJSONString(result), new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								String info = new String(responseBody);
								try {
									JSONObject json = new JSONObject(info);
									// The server's msg field is shown as it is; a body without it
									// is reported to analytics instead.
									String msg = json.getString("msg");
									DialogUtil.showAlertConfirm(
											ChoosePeapleToInviteActivity.this,
											msg);
								} catch (JSONException e) {
									MobclickAgent.reportError(
											ChoosePeapleToInviteActivity.this,
											CrashHandler
													.getErrorMsg(ChoosePeapleToInviteActivity.this,
															e));
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, byte[] responseBody,
									Throwable error) {
								try {
									// If showing the error itself throws, the exception is
									// reported and the generic no-response message is shown.
									DialogUtil.showError(
											ChoosePeapleToInviteActivity.this, responseBody,
											error);
								} catch (Exception e) {
									e.printStackTrace();
									MobclickAgent.reportError(
											ChoosePeapleToInviteActivity.this,
											CrashHandler
													.getErrorMsg(ChoosePeapleToInviteActivity.this,
															e));
									showNoServerResponse(ChoosePeapleToInviteActivity.this);
								}
							}
						});
			} catch (Exception e) {
			}
		} else {
			// 提示 没有选择联系人
			DialogUtil.showAlertConfirm(this, getResources().getString(R.string.choose_contact_peaple));
		}
	}

	@Click(R.id.rl_goback)
	public void back() {
		finish();
	}

	@Override
	protected void onDestroy() {
		PhoneAdapter.release();
		super.onDestroy();
	}
}
