/*
 * Changes the user's password for a UserPwdView. updatePwd posts the old password, the new one and
 * its repeat, together with the Bearer-prefixed stored token. The repeat is not compared with the
 * new password here; all three go to the server as given. Success calls updateSuccess, and failure
 * puts the error message in the view's error text.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PostUpdatePwd;
import com.obvalin.bean.result.Res;
import com.obvalin.uiview.UserPwdView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserPwdPress extends BasePress {

    Context context;

    UserPwdView userPwdView;

    public UserPwdPress(Context context){
        this.context = context;
        userPwdView = (UserPwdView) context;
    }


    /**
     * 更新用户密码
     * @param old_pwd    旧密码
     * @param new_pwd    新密码
     * @param rnew_pwd   重复新密码
     */
    public void updatePwd(String old_pwd, String new_pwd, String rnew_pwd){
        // Clears the previous error before a new try, so a stale message does not stay on screen.
        userPwdView.setErrorText("");
        PostUpdatePwd post = new PostUpdatePwd();
        post.setOldPassword(old_pwd);
        post.setNewPassword(new_pwd);
        post.setRepeatNewPassword(rnew_pwd);
        String path = "https://account.example/penelope/service/v1/user/update_password";
        addSubscription(apiService.postUpdatePwd(path,"Bearer " + UserUtil.getUser(context).getToken(), post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Res>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Res res) {
                        // The Res body is not inspected; any delivered response counts as success.
                        userPwdView.updateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        userPwdView.setErrorText(DialogUtil.getErrorMsg(e));
                    }
                }));
    }
}
