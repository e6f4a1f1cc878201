/*
 * Presenter for the first registration step. It checks that a username and phone are free,
 * requests an SMS captcha and verifies the entered code. Each call posts a request body to a fixed
 * account-service endpoint through apiService and reports the result on the main thread to the
 * Register0View that the Context implements. A response code of 200 counts as success; other codes
 * and transport errors are shown as inline error text.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PostCheckCode;
import com.obvalin.bean.apibean.PostCheckPhoneName;
import com.obvalin.bean.apibean.PostSmsCaptcha;
import com.obvalin.bean.result.Res;
import com.obvalin.bean.result.ResCheckNamePhone;
import com.obvalin.uiview.Register0View;
import com.obvalin.util.DialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class Register0Press extends BasePress {
    Context context;
    Register0View register0View;

    public Register0Press(Context context) {
        this.context = context;
        // The Context must implement Register0View, or this cast throws.
        register0View = (Register0View) context;
    }

    /**
     * 校验用户名手机
     *
     * @param username
     * @param phone
     */
    public void verifyNamePhone(String username, String phone) {
        // Succeeds only when the server answers 200 and reports the pair as not yet registered.
        PostCheckPhoneName postCheckPhoneName = new PostCheckPhoneName();
        postCheckPhoneName.setUserName(username);
        postCheckPhoneName.setPhone(phone);
        DisposableObserver<ResCheckNamePhone> disposableObserver = apiService.postCheckNamePhone("https://account.example/penelope/service/v1/user/check", postCheckPhoneName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResCheckNamePhone>() {
                    @Override
                    public void onNext(ResCheckNamePhone resRegis) {
                        if (resRegis.getCode() == 200) {
                            // A registered result blocks this step and shows the message from the
                            // data part rather than the top-level message.
                            if (resRegis.getData().isRegistered()) {
                                register0View.setErrorText(resRegis.getData().getMsg());
                            } else {
                                register0View.checkNamePhoneSuccess();
                            }
                        } else {
                            register0View.setErrorText(resRegis.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are turned into text by DialogUtil.getErrorMsg and
                        // shown inline, not as a dialog.
                        register0View.setErrorText(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(String phone) {
        // On code 200 the error text is cleared and the code button is disabled.
        PostSmsCaptcha postSmsCaptcha = new PostSmsCaptcha();
        postSmsCaptcha.setPhone(phone);
        DisposableObserver<Res> disposableObserver = apiService.postLoginCode("https://account.example/penelope/service/v1/sms_captcha", postSmsCaptcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Res>() {
                    @Override
                    public void onNext(Res resRegis) {
                        if (resRegis.getCode() == 200) {
                            register0View.setErrorText("");
                            register0View.setCodeDisabled();
                        } else {
                            // A non-200 answer shows the whole response's toString rather than its
                            // message.
                            register0View.setErrorText(resRegis.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        register0View.setErrorText(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }

    /**
     * 验证验证码
     *
     * @param phone
     * @param code
     */
    public void verifyCode(String phone, String code) {
        // Moves to the next step only on code 200, and intentNext receives no arguments here.
        PostCheckCode postCheckCode = new PostCheckCode();
        postCheckCode.setCode(code);
        postCheckCode.setPhone(phone);
        DisposableObserver<Res> disposableObserver = apiService.postCheckCode("https://account.example/penelope/service/v1/check_code", postCheckCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Res>() {
                    @Override
                    public void onNext(Res resRegis) {
                        if (resRegis.getCode() == 200) {
                            register0View.intentNext();
                        } else {
                            // As in getCode, a rejected code shows the response's toString.
                            register0View.setErrorText(resRegis.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure keeps the user on this step with the error text shown.
                        register0View.setErrorText(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }
}
