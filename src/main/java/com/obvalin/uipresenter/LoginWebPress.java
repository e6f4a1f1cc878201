/*
 * Completes a web login in two chained requests. getUserInfo fetches the account's user with the
 * given token and stores it with the token attached. It then calls getZtUserInfo, which reads the
 * stored user back through UserUtil and adds the id, default organization id and paid flag from
 * the second response. getZtUserInfo stores the user again and only then tells the view to open
 * the map. A failure at either step shows an error dialog and stops the chain, so loginMap is not
 * reached.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.User;
import com.obvalin.bean.UserZt;
import com.obvalin.bean.result.LoginRes;
import com.obvalin.service.impl.UserService;
import com.obvalin.uiview.LoginWebView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginWebPress extends BasePress {

    LoginWebView loginWebView;
    Context context;

    public  LoginWebPress(Context context) {
        this.context = context;
        loginWebView = (LoginWebView) context;
    }

    public void getZtUserInfo(final String token){
        addSubscription(apiService.getZtUserInfo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserZt>() {

                    @Override
                    public void onNext(UserZt res) {
                        // Starts from the user read through UserUtil rather than a new object, so
                        // fields already saved are kept alongside the new ones. The id and
                        // default_org_id values are stored as strings.
                        User user = UserUtil.getUser(context);
                        user.setToken(token);
                        user.setID(res.getId()+"");
                        user.setDefault_org_id(res.getDefault_org_id()+"") ;
                        user.setPaid(res.isPaid());
                        String userJson = AnalysisJsonUtils.objectToJson(user);
                        UserService userService = new UserService(context);
                        userService.recordUserInfo(userJson);

                        loginWebView.loginMap();

                    }

                    @Override
                    public void onError(Throwable e) {
                            DialogUtil.showRetrofitErrorDialog(context,e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }



    public void getUserInfo(final String token){
        String userInfoUrl = "https://account.example/penelope/service/v1/user_info";
        // This account service takes the token in Bearer authorization form, while getZtUserInfo
        // passes the plain token.
        String userInfoToken = "Bearer "+token;
        addSubscription(apiService.getUserInfo(userInfoUrl,userInfoToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginRes>() {

                    @Override
                    public void onNext(LoginRes res) {
                        User user = res.data.User;
                        user.setToken(token);
                        String userJson = AnalysisJsonUtils.objectToJson(user);
                        UserService userService = new UserService(context);
                        userService.recordUserInfo(userJson);
                        // Chained here so the second request starts only after the first user
                        // record has been written.
                        getZtUserInfo(token);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
