/*
 * Loads the positions of users on one map and hands the list to the view, which is the context
 * cast to LocalUserView.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.LocalUser;
import com.obvalin.uiview.LocalUserView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LocalUserPress extends BasePress {
    Context context;
    LocalUserView localUserView;

    public LocalUserPress(Context context) {
        this.context = context;
        localUserView = (LocalUserView) context;
    }

    //实时定位图人员列表
    public void getUserPositions(String map_id) {
        // The stored user's token authorizes the call. The request runs on the io scheduler and
        // the result arrives on the main thread, where only getUser_positions() of the response
        // reaches the view. Errors show a dialog and leave the list unchanged.
        addSubscription(apiService.getUserPositions(UserUtil.getUser(context).getToken(), map_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LocalUser>() {
                    @Override
                    public void onNext(LocalUser mUsers) {
                        localUserView.setUserList(mUsers.getUser_positions());
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
