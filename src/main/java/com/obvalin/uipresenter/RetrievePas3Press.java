/*
 * Completes password recovery by sending the phone, reset token and new password to the server,
 * then asks the RetrievePas3View to show its follow-up dialog. Errors go to the shared Retrofit
 * error dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PutEditPassWord;
import com.obvalin.uiview.RetrievePas3View;
import com.obvalin.util.DialogUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RetrievePas3Press extends BasePress {
    Context context;
    RetrievePas3View retrievePas3View;

    public RetrievePas3Press(Context context) {
        this.context = context;
        // The context must implement RetrievePas3View.
        retrievePas3View = (RetrievePas3View) context;
    }

    //完成设置密码
    public void setPassword(String phone, String password, String reset_password_token) {
        PutEditPassWord putEditPassWord = new PutEditPassWord();
        putEditPassWord.setPhone(phone);
        putEditPassWord.setReset_password_token(reset_password_token);
        putEditPassWord.setPassword(password);
        // The same password fills both fields, so the password and its confirmation always match.
        putEditPassWord.setPassword_confirmation(password);

        addSubscription(apiService.putPassword(putEditPassWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement value) {
                        // Any reply counts as success; its content is not read.
                        retrievePas3View.showIntentDialgo();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
