/*
 * Handles the code step of password recovery: it sends an SMS code to a phone number, then
 * exchanges the phone and code for a reset token. getIdentifyingCode reports failures in alert
 * dialogs, using the server's "message" for HTTP errors and a generic network text otherwise. It
 * also disables the get-code control when the reply is exactly "发送成功". getModifyPwdSMS passes any
 * "reset_password_token" in the reply to the RetrievePas2View through setReset_password_token.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.RetrievePas2View;
import com.obvalin.util.DialogUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class RetrievePas2Press extends BasePress {
    Context context;
    RetrievePas2View retrievePas2View;

    public RetrievePas2Press(Context context) {
        this.context = context;
        // The context must implement RetrievePas2View.
        retrievePas2View = (RetrievePas2View) context;
    }

    //获取验证码
    public void getIdentifyingCode(String phone) {
        addSubscription(apiService.postSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            //获得errorbody
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // A null error body, or a body without "message", throws here and
                                // falls through to the generic text.
                                JSONObject jsonObject = new JSONObject(new String(body.bytes()));
                                DialogUtil.showAlertConfirm(context, jsonObject.get("message").toString());

                            } catch (Exception ex) {
                                DialogUtil.showAlertConfirm(context, "网络出错了，请检查网络连接");

                            }
                        } else {
                            // Non-HTTP failures, such as no connection or a timeout, get the
                            // generic text.
                            DialogUtil.showAlertConfirm(context, "网络出错了，请检查网络连接");

                        }
                    }

                    @Override
                    public void onNext(JsonElement value) {
                        try {
                            JSONObject jsonObject = new JSONObject(value.toString());
                            if (jsonObject.has("message")) {
                                // Any other message, or no message, leaves the control enabled.
                                if (jsonObject.getString("message").equals("发送成功")) {
                                    retrievePas2View.setGetCodeUnuse();
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors are only logged.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    //验证 验证码
    public void getModifyPwdSMS(String phone, String code) {
        addSubscription(apiService.postPasToken(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        // Verification failures go to the shared Retrofit error dialog rather than
                        // to the view.
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement value) {
                        try {
                            JSONObject jsonObject = new JSONObject(value.toString());
                            // Without this key, or when parsing fails, the view gets no token and
                            // nothing is shown to the user.
                            if (jsonObject.has("reset_password_token")) {
                                String token = jsonObject.getString("reset_password_token");
                                retrievePas2View.setReset_password_token(token);
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
