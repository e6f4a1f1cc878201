/*
 * Updates the user's nickname through putNickName. On success it stores the returned JSON through
 * the injected IUserService, posts an UpdateNickName event on the default EventBus and closes the
 * screen. setIuserService must be called before a request succeeds, because onNext uses the
 * service without a null check.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;

import com.obvalin.bean.rxmessage.UpdateNickName;
import com.obvalin.service.IUserService;
import com.obvalin.uiview.ReviseNickNameView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ReviseNickNamePress extends BasePress {

    ReviseNickNameView reviseNickNameView;
    Context context;
    IUserService iUserService;
    public ReviseNickNamePress(Context context) {
        this.context=context;
        // The same Context serves as the view and, in onNext, as the Activity to finish, so it
        // must be both.
        this.reviseNickNameView=(ReviseNickNameView)context;
    }
    public void setIuserService(IUserService service){
        this.iUserService=service;
    }

    public void editName(String name){
        addSubscription(apiService.putNickName(UserUtil.getUser(context).getToken(),name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error dialog appears; the screen stays open so the
                        // user can try again.
                        DialogUtil.showRetrofitErrorDialog(context,e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The whole response body is handed on as its JSON text, unparsed.
                        String s=jsonElement.toString();
                        iUserService.recordUserInfo(s);
                        EventBus.getDefault().post(new UpdateNickName());
                        ((Activity)context).finish();
                    }
                }));
    }

}
