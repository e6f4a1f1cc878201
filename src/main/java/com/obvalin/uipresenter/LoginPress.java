/*
 * Logs a user in with phone and password, stores the returned user record through the supplied
 * IUserService, then opens MainMapListActivity and closes the login screen. A loading dialog on
 * the LoginView is shown before the request and hidden on both success and failure. The request
 * runs on an IO thread and its results arrive on the main thread, so view and activity calls
 * inside the observer can touch the UI directly.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obvalin.service.IUserService;
import com.obvalin.ui.MainMapListActivity;
import com.obvalin.uiview.LoginView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginPress extends BasePress {

    Context context;

    LoginView loginView;

    public LoginPress(Context context) {
        this.context = context;
        // The context itself must implement LoginView, or this cast throws ClassCastException.
        loginView = (LoginView) context;
    }

    public LoginPress(Context context, Fragment fragment) {
        this.context = context;
        // Here the fragment supplies the view, but context is still used to start and finish
        // activities, so it must be an Activity.
        loginView = (LoginView) fragment;
    }

    public void loginMethod(final IUserService iUserService, String phone, String password) {
        loginView.showDialog();
        addSubscription(apiService.getUserString(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        loginView.hideDialog();

                        // 账号服务返回 {code,msg,data:{Token,User}}：存 User 并带上 token
                        JsonObject data = value.getAsJsonObject().getAsJsonObject("data");
                        // Copies data.Token into the User object before it is serialized, so the
                        // stored JSON carries the token; e.g. {"Token":"t1","User":{"id":7}} is
                        // stored as {"id":7,"token":"t1"}. Swapping this with the next line would
                        // store the user without a token.
                        data.getAsJsonObject("User").addProperty("token", data.get("Token").getAsString());
                        String responseJson = data.get("User").toString();
                        iUserService.recordUserInfo(responseJson);

                        //如果登录成功 显示新手引导
                        SPUtils.put("SHOW_GUIDE", false);

                        Intent intent = new Intent();
                        intent.putExtra("FIRST_LOGIN", true);
                        intent.setClass(context, MainMapListActivity.class);
                        // Clears any activities above an existing MainMapListActivity in the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.hideDialog();
                        // The loader is hidden first so the error dialog is not left behind it.
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

}
