/*
 * Submits a registration form and, on success, shows the server's "msg" in a dialog without a
 * cancel button. Confirming the dialog opens LoginActivity with the phone and password just used
 * and finishes the current activity. Transport failures and replies without "msg" both end in the
 * shared Retrofit error dialog.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.LoginActivity;
import com.obvalin.uiview.Register3View;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Register3Press extends BasePress {
    Context context;
    Register3View register3View;

    public Register3Press(Context context) {
        this.context = context;
        // The context must implement Register3View, and because it is finished later it must also
        // be an Activity.
        register3View = (Register3View) context;
    }

    //注册
    public void regist(final String phone, String code, final String pwd, String nickname) {
        // The keys are the form field names sent by postRegist; the code goes out as "captcha".
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("captcha", code);
        map.put("password", pwd);
        map.put("nickname", nickname);


        addSubscription(apiService.postRegist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {

                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement value) {

                        String json = value.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws JSONException when "msg" is missing or null, and
                            // the catch below turns that into an error dialog.
                            String msg = jsonObject.getString("msg");

                            DialogUtil.showAlertConfirmNotCandel(context, msg, new CusClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Repeated taps in quick succession are ignored so
                                    // LoginActivity is not started twice.
                                    if (Util.isFastClick()) {
                                        return;
                                    }

                                    Intent intent1 = new Intent();//显式启动
                                    // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity
                                    // lower in the task is reused and receives this intent instead
                                    // of a new instance being created.
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                    intent1.setClass(context, LoginActivity.class);
                                    // phone and pwd are final parameters so that this listener can
                                    // capture them.
                                    intent1.putExtra("phone", phone);
                                    intent1.putExtra("password", pwd);
                                    context.startActivity(intent1);
                                    getAlertDialog().dismiss();
                                    ((Activity) context).finish();

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
