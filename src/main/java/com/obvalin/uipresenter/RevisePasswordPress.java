/*
 * Changes the logged-in user's password, sending the stored user's token together with the old and
 * new passwords. When the reply carries "msg", a dialog without a cancel button shows that text,
 * and confirming it opens LoginActivity. Failures go to the shared Retrofit error dialog. A reply
 * without "msg", or one that fails to parse, shows nothing.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.LoginActivity;
import com.obvalin.uiview.ChangePasswordView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class RevisePasswordPress extends BasePress {
    Context context;
    ChangePasswordView changePasswordView;

    public RevisePasswordPress(Context context) {
        this.context = context;
        // The context must implement ChangePasswordView.
        changePasswordView = (ChangePasswordView) context;
    }

    //修改密码
    public void revicePassword(final String oldPassword, String newPassword) {
        // The token is read from the user record returned by UserUtil.getUser.
        addSubscription(apiService.putPassWord(UserUtil.getUser(context).getToken(), oldPassword, newPassword)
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

                            if (jsonObject.has("msg")) {
                                // get().toString() accepts any JSON type for the dialog text, not
                                // only strings.
                                String msg = jsonObject.get("msg").toString();


                                DialogUtil.showAlertConfirmNotCandel(context, msg, new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Quick repeat taps are ignored so that a double tap does
                                        // not start LoginActivity twice.
                                        if (Util.isFastClick()) {
                                            return;
                                        }

                                        Intent intent1 = new Intent();//显式启动
                                        intent1.setClass(context, LoginActivity.class);
                                        // If a LoginActivity is already in the task, CLEAR_TOP
                                        // with SINGLE_TOP reuses it and removes the screens above
                                        // it, including this one, instead of stacking a new login
                                        // screen.
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        context.startActivity(intent1);
                                        // Unlike registration, the current activity is not
                                        // finished here; it is removed only by CLEAR_TOP when a
                                        // LoginActivity lies beneath it.
                                        getAlertDialog().dismiss();
                                    }
                                });

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
