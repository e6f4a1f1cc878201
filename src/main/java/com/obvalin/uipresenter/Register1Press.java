/*
 * Presenter for the second registration step. It requests a registration code for a phone and
 * submits the new-user record, delivering results on the main thread to the Register1View that the
 * Context implements.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PostRegist;
import com.obvalin.bean.result.Res;
import com.obvalin.uiview.Register1View;
import com.obvalin.util.DialogUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class Register1Press extends BasePress {
    Context context;
    Register1View register1View;

    public Register1Press(Context context) {
        this.context = context;
        // The Context must implement Register1View, or this cast throws.
        register1View = (Register1View) context;
    }

    /**
     * 获取注册验证码，成功后进入下一步
     */
    public void getIdentifyingCode(String phone) {
        // This call uses apiService.postCode with only the phone, not a fixed endpoint, and its
        // observer goes straight into addSubscription.
        addSubscription(apiService.postCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        JsonObject jsonObject = value.getAsJsonObject();
                        // Passes the captcha field as a string when the JSON object has one, or an
                        // empty string otherwise. getAsJsonObject throws if the body is not a JSON
                        // object.
                        register1View.getCodeSuccess(jsonObject.has("captcha") ? jsonObject.get("captcha").getAsString() : "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are shown through showWarn here, not setErrorText.
                        register1View.showWarn(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 注册新用户
     */
    public void postNewUser(PostRegist postRegist) {
        // Every server answer goes to regisStatus with the server message and a flag that is true
        // only for code 200.
        DisposableObserver<Res> disposableObserver = apiService.postNewUser("https://account.example/penelope/service/v1/new_user", postRegist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Res>() {
                    @Override
                    public void onNext(Res resRegis) {
                        if (resRegis.getCode() == 200) {
                            register1View.regisStatus(true, resRegis.getMsg());
                        } else {
                            register1View.regisStatus(false, resRegis.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport failures reach setErrorText; rejected registrations go
                        // through regisStatus.
                        register1View.setErrorText(DialogUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscription(disposableObserver);
    }
}
