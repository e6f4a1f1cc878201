/*
 * Presenter for the first password-recovery step. It mirrors the registration checks with the
 * condition reversed: the phone must already be registered. It checks the phone, requests an SMS
 * captcha and verifies the code, each against a fixed account-service endpoint, and reports
 * through the RetrievePas0View that the Context implements. Code 200 counts as success; other
 * codes and transport errors become error text.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PostCheckCode;
import com.obvalin.bean.apibean.PostCheckPhoneName;
import com.obvalin.bean.apibean.PostSmsCaptcha;
import com.obvalin.bean.result.Res;
import com.obvalin.bean.result.ResCheckNamePhone;
import com.obvalin.uiview.RetrievePas0View;
import com.obvalin.util.DialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RetrievePas0Press extends BasePress {
    Context context;
    RetrievePas0View retrievePas0View;

    public RetrievePas0Press(Context context) {
        this.context = context;
        // The Context must implement RetrievePas0View, or this cast throws.
        retrievePas0View = (RetrievePas0View) context;
    }

    /**
     * 检验手机号
     *
     * @param phone
     */
    public void verifyPhone(String phone) {
        // Only the phone is set on the check body; the username field stays unset.
        PostCheckPhoneName postCheckPhoneName = new PostCheckPhoneName();
        postCheckPhoneName.setPhone(phone);
        DisposableObserver<ResCheckNamePhone> disposableObserver = apiService.postCheckNamePhone("https://account.example/penelope/service/v1/user/check", postCheckPhoneName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResCheckNamePhone>() {
                    @Override
                    public void onNext(ResCheckNamePhone resRegis) {
                        if (resRegis.getCode() == 200) {
                            // Here a registered phone is the success case, while an unregistered
                            // one shows a fixed message saying the phone number is not registered.
                            if (resRegis.getData().isRegistered()) {
                                retrievePas0View.phoneHasRegist();
                            } else {
                                retrievePas0View.setErrorText("手机号码未注册");
                            }
                        } else {
                            retrievePas0View.setErrorText(resRegis.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        retrievePas0View.setErrorText(DialogUtil.getErrorMsg(e));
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
                            retrievePas0View.setErrorText("");
                            retrievePas0View.setCodeDisabled();
                        } else {
                            // A non-200 answer shows the response's toString rather than its
                            // message.
                            retrievePas0View.setErrorText(resRegis.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        retrievePas0View.setErrorText(DialogUtil.getErrorMsg(e));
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
        // On code 200 the phone and code are forwarded to the next step through intentNext.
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
                            // The anonymous observer captures phone and code, which Java requires
                            // to be effectively final.
                            retrievePas0View.intentNext(phone, code);
                        } else {
                            retrievePas0View.setErrorText(resRegis.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors keep the user on this step with the error text shown.
                        retrievePas0View.setErrorText(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }
}
