/*
 * Collects one phone number, checks it, and sends it as an invitation to the group returned by
 * iGroupService.getGroupDetail(). The number goes out as a fastjson array holding a single map
 * keyed PHONE. The async response handler then drives the UI: a progress dialog while sending,
 * then either the server's msg in a confirm dialog that leads back to GroupInfoActivity_, or a
 * failure alert. The keyboard is raised by a one-shot Timer after the views are bound.
 */
package com.obvalin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvalin.R;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.IGroupService;
import com.obvalin.service.impl.GroupService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Logger;
import com.obvalin.util.PhoneUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AndroidAnnotations generates the InputPhoneNumActivity_ subclass from these annotations. That
 * generated class is the one other screens start, and it sets the layout and removes the title bar
 * before the views are bound.
 */
@EActivity(R.layout.activity_input_phone_num)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class InputPhoneNumActivity extends BaseActivity {

    /**
     * Bound by AndroidAnnotations to the view whose id matches the field name, so these fields are
     * null until the views are bound and init runs.
     */
    @ViewById
    TextView tv_title;

    @ViewById
    TextView tv_sure;

    @ViewById
    EditText et_add_phonenum;

    @Bean(GroupService.class)
    IGroupService iGroupService;

    @Click(R.id.ll_go_back)
    public void goBack() {
        finish();
    }

    @AfterViews
    public void init() {
        tv_title.setText("邀请手机号");
        // Shows the keyboard once, 500 ms after the views are bound. The Timer is cancelled once
        // its task has run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                et_add_phonenum.setFocusable(true);
                et_add_phonenum.setFocusableInTouchMode(true);
                InputMethodManager inputManager = (InputMethodManager) et_add_phonenum
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_add_phonenum, 0);
                timer.cancel();
            }
        }, 500);
    }

    @Click(R.id.tv_sure)
    public void confirmPhoneNum() {
        // Trimmed first, so input of only spaces is reported as empty. The emptiness check runs
        // before the format check so each case gets its own message.
        String phone = et_add_phonenum.getText().toString().trim();
        if (CheckUtil.isEmpty(phone)) {
            toast(getString(R.string.phone_null));
        } else if (!PhoneUtil.isMobileNO(phone)) {
            toast(getString(R.string.phone_err));
        } else {
            // The payload is a one-element list, serialized as [{"PHONE":"<number>"}]; the same
            // string is logged and then sent.
            ArrayList<HashMap<String, String>> result = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("PHONE", phone);
            result.add(hashMap);
            Logger.json(JSON.toJSONString(result));
            try {
                // Exceptions thrown while starting the call, including from getGroupDetail(), land
                // in the outer catch and show a send-failure toast. Failures of the request itself
                // arrive in onFailure instead.
                iGroupService.invite(iGroupService.getGroupDetail().getId(),
                        JSON.toJSONString(result), new AsyncHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                DialogUtil.showCustomProgrssDialog(InputPhoneNumActivity.this, getString(R.string.sending));
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                // The progress dialog shown in onStart is hidden only when this
                                // activity is not finishing.
                                if (InputPhoneNumActivity.this == null || !InputPhoneNumActivity.this.isFinishing()) {
                                    DialogUtil.hideCustomProgressDialog();
                                }
                                Logger.json(new String(bytes));
                                String info = new String(bytes);
                                try {
                                    // The body must be a JSON object with a string msg. Otherwise
                                    // the JSONException is only printed, no dialog appears and the
                                    // user stays on this screen.
                                    String msg = new JSONObject(info).getString("msg");
                                    DialogUtil.showAlertConfirm(InputPhoneNumActivity.this, msg, new CusClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(InputPhoneNumActivity.this, GroupInfoActivity_.class);
                                            // CLEAR_TOP with SINGLE_TOP reuses a
                                            // GroupInfoActivity_ already in the task. It removes
                                            // the activities above it and delivers this intent to
                                            // it instead of creating a new instance.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            getAlertDialog().dismiss();
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                Logger.e((Exception) throwable);
                                if (InputPhoneNumActivity.this == null || !InputPhoneNumActivity.this.isFinishing()) {
                                    DialogUtil.hideCustomProgressDialog();
                                }
                                // The failure alert is shown only while the activity is still
                                // alive, since a dialog needs a live window to attach to.
                                if (!isFinishing()) {
                                    DialogUtil.showAlertConfirm(InputPhoneNumActivity.this, getString(R.string.send_fail));
                                }
                            }
                        });
            } catch (Exception e) {
                Logger.e(e);
                toast(getString(R.string.send_fail));
            }
        }


    }
}
