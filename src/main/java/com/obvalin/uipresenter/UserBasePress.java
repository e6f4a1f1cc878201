/*
 * Edits the signed-in user's own profile for a UserBaseView. uploadImage sends a picture and
 * passes the resulting image value to the view. updateUserInfo posts the name, user name and
 * avatar, then stores the returned user locally. The Context is cast to UserBaseView, and the same
 * Context feeds UserService for local storage. Errors go to the view's error text rather than to a
 * dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.apibean.PostUserInfo;
import com.obvalin.bean.result.LoginRes;
import com.obvalin.bean.result.ResImage;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.UserService;
import com.obvalin.uiview.UserBaseView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserBasePress extends BasePress {

    private Context context;

    /**
     * Writes the user record as JSON; updateUserInfo uses it to replace the stored user after a
     * successful update.
     */
    private IUserService userService;

    private UserBaseView userBaseView;

    public UserBasePress (Context context){
        this.context = context;
        this.userBaseView = (UserBaseView) context;
        userService = new UserService(context);
    }

    public void uploadImage(String filePath) {
        // This method closes the progress dialog it opens here only on failure; success leaves the
        // dialog to the view's updateInfo.
        userBaseView.showCustomProgrssDialog("");
        // The "1" argument goes to ImageUtil as it is; UserCompanyPress passes "2" for its licence
        // image.
        ImageUtil.upLoadPeopleFile(context, filePath, "1", new Observer<ResImage>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResImage resImage) {
                userBaseView.updateInfo(resImage.getData().getImage());
            }

            @Override
            public void onError(Throwable e) {
                userBaseView.setErrorText(DialogUtil.getErrorMsg(e));
                userBaseView.hideCustomProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void updateUserInfo(String name, String user_name,String avatar){
        // Clears any earlier error text before the new attempt.
        userBaseView.setErrorText("");
        PostUserInfo userInfo = new PostUserInfo();
        userInfo.setName(name);
        userInfo.setUserName(user_name);
        userInfo.setAvatar(avatar);
        final String token = UserUtil.getUser(context).getToken();
        // The stored token is sent with a Bearer prefix, while the unprefixed token is kept to
        // write back below.
        final String strToken = "Bearer " + token;
        String path = "https://account.example/penelope/service/v1/users/update";
        addSubscription(apiService.updateUserInfo(path, strToken,userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginRes>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(LoginRes loginRes) {
                        userBaseView.hideCustomProgressDialog();
                        // Puts the raw token on the returned user before saving, so the saved
                        // record carries the token this request used.
                        loginRes.data.User.setToken(token);
                        String strJson = AnalysisJsonUtils.objectToJson(loginRes.data.User);
                        userService.recordUserInfo(strJson);
                        userBaseView.updateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        userBaseView.hideCustomProgressDialog();
                        userBaseView.setErrorText(DialogUtil.getErrorMsg(e));
                    }
                }));
    }
}
