/*
 * Refreshes locally stored account data for a UserView through three requests. getZtUserInfo and
 * getUserInfo both read the stored token, call the server, and write an updated user record back
 * through UserService; getUserInfo also tells the view to redraw. getCompanyInfo stores the
 * company info through SPUtils when the response code is 200. The first two show an error dialog
 * on failure, while getCompanyInfo ignores failures.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.User;
import com.obvalin.bean.UserZt;
import com.obvalin.bean.result.LoginRes;
import com.obvalin.service.impl.UserService;
import com.obvalin.uiview.UserView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserPress extends BasePress {

    Context context;

    UserView userView;

    public UserPress(Context context){
        this.context = context;
        userView = (UserView) context;
    }

    //获取用户信息
    public void getZtUserInfo(){
        // Sent without a Bearer prefix, unlike the other requests in this class, and also put back
        // on the user in onNext.
        final String strToken = UserUtil.getUser(context).getToken();
        addSubscription(apiService.getZtUserInfo(strToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserZt>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(UserZt userZt) {
                        // Starts from the stored user rather than a new object, so fields the
                        // response lacks keep their stored values; only the token, ID, default org
                        // id and paid flag are overwritten.
                        User user = UserUtil.getUser(context);
                        user.setToken(strToken);
                        // Concatenating with "" stores the id in String form, whatever its type.
                        user.setID("" + userZt.getId());
                        user.setDefault_org_id("" + userZt.getDefault_org_id());
                        user.setPaid(userZt.isPaid());
                        String strJson = AnalysisJsonUtils.objectToJson(user);
                        // A new UserService is built for each save, because the class holds none.
                        new UserService(context).recordUserInfo(strJson);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);
                    }
                }));
    }

    //获取个人信息
    public void getUserInfo(){
        // The raw token, kept to put back on the returned user; the request itself gets the
        // Bearer-prefixed form.
        final String strToken = UserUtil.getUser(context).getToken();
        String path = "https://account.example/penelope/service/v1/user_info";
        addSubscription(apiService.getUserInfo(path,"Bearer " + strToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginRes>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(LoginRes loginRes) {
                        // Unlike getZtUserInfo, this replaces the whole stored user with the one
                        // in the response, carrying over only the token.
                        User user = loginRes.data.User;
                        user.setToken(strToken);
                        String strJson = AnalysisJsonUtils.objectToJson(user);
                        new UserService(context).recordUserInfo(strJson);
                        // Called only after the new record is saved.
                        userView.setUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);
                    }
                }));
    }


    /**
     * 获取公司信息
     */
    public void getCompanyInfo(){
        String path = "https://account.example/penelope/service/v1/user/company_info";
        String strToken = "Bearer " + UserUtil.getUser(context).getToken();

        addSubscription(apiService.getCompanyInfo(path,strToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginRes>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(LoginRes loginRes) {
                        // Only a code of 200 in the body leads to saving; any other code is
                        // dropped with no view callback.
                        if (loginRes.getCode() == 200) {
                            String strJson = AnalysisJsonUtils.objectToJson(loginRes.data.CompanyInfo);
                            SPUtils.saveCompany(context,strJson);
                        }
                    }

                    // Failures are swallowed: no dialog and no view call.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
