/*
 * Drives the two-step password recovery screen. getIdentifyingCode asks the server to send an SMS
 * code to a phone number. postResetPwd sends the phone, the code and both password entries to the
 * reset endpoint. Each request runs on the io scheduler, and its result is delivered on the main
 * thread to the view, which is the same object as the Context passed in.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PostResetPwd;
import com.obvalin.bean.result.Res;
import com.obvalin.uiview.RetrievePas1View;
import com.obvalin.util.DialogUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RetrievePas1Press extends BasePress {

    RetrievePas1View retrievePas1View;
    Context context;

    public RetrievePas1Press(Context context) {
        this.context = context;
        // The Context must implement RetrievePas1View, or this cast throws ClassCastException at
        // construction.
        this.retrievePas1View = (RetrievePas1View) context;
    }

    /**
     * 获取找回密码的验证码，成功后进入下一步
     */
    public void getIdentifyingCode(String phone) {
        addSubscription(apiService.postSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        // Any emitted value counts as success; the response body is never
                        // inspected before moving to the next step.
                        retrievePas1View.getCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here surface through showWarn, while postResetPwd routes its
                        // failures into the inline error text instead.
                        retrievePas1View.showWarn(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void postResetPwd(String phone, String code, String password, String repeatPassword) {

        PostResetPwd p = new PostResetPwd();
        p.setPhone(phone);
        p.setCode(code);
        p.setNewPassword(password);
        // Both password entries are sent exactly as typed; nothing here compares them before the
        // request.
        p.setRepeatNewPassword(repeatPassword);

        addSubscription(apiService.postResetPwd("https://account.example/penelope/service/v1/user/reset_password", p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Res>() {
                    @Override
                    public void onNext(Res res) {
                        // Only code 200 counts as success. The error text is cleared first, so a
                        // message left by an earlier failed attempt does not linger after
                        // resetSuccess.
                        if (res.getCode() == 200) {
                            retrievePas1View.setErrorText("");
                            retrievePas1View.resetSuccess();
                        } else {
                            // Any other code shows the whole Res, rendered through its toString,
                            // as the error text.
                            retrievePas1View.setErrorText(res.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        retrievePas1View.setErrorText(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
