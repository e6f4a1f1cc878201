/*
 * Requests a registration SMS code for a phone number and reports the outcome to a Register2View.
 * HTTP errors show the server's "message" text. Any other failure, including an unreadable error
 * body, falls back to a generic network message. A success reply whose message is exactly "发送成功"
 * disables the get-code control. A "captcha" field in the reply, when present, is passed on with
 * setRightCode.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.Register2View;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class Register2Press extends BasePress {
    Context context;
    Register2View retrievePas2View;

    public Register2Press(Context context) {
        this.context = context;
        // Despite its name, this field holds the Register2View, so the context must implement that
        // interface.
        retrievePas2View = (Register2View) context;
    }

    //注册获取验证码
    public void getIdentifyingCode(String phone) {
        addSubscription(apiService.postCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            //获得errorbody
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // bytes() consumes the error body, so it can be read only once; a
                                // null body or a missing "message" key throws into the catch
                                // below.
                                JSONObject jsonObject = new JSONObject(new String(body.bytes()));
                                retrievePas2View.setErrorShow(jsonObject.get("message").toString());


                            } catch (Exception ex) {
                                retrievePas2View.setErrorShow("网络出错了，请检查网络连接");

                            }
                        } else {
                            retrievePas2View.setErrorShow("网络出错了，请检查网络连接");

                        }
                    }

                    @Override
                    public void onNext(JsonElement value) {
                        try {
                            // The Gson element is parsed again with org.json through its string
                            // form.
                            JSONObject jsonObject = new JSONObject(value.toString());
                            if (jsonObject.has("message")) {

                                // Only this exact text disables the control; any other message
                                // leaves it usable.
                                if (jsonObject.getString("message").equals("发送成功")) {
                                    retrievePas2View.setGetCodeUnuse();

                                }
                            }

                            //获得验证码
                            if (jsonObject.has("captcha")) {
                                retrievePas2View.setRightCode(jsonObject.getString("captcha"));
                            }

                        } catch (Exception e) {
                            // Malformed replies are only logged, and the view is left unchanged.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
