/*
 * Presenter for the welcome screen. getHost_faye loads server configuration into static fields of
 * StatciClass. getUserInfo exchanges a token for the user profile, stores it and opens the main
 * map list. getHost_faye calls welcomeView.gotoNext on a request error, after a successful parse
 * and after a JSONException, so each of those outcomes moves startup on.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.obvalin.bean.User;
import com.obvalin.bean.result.LoginRes;
import com.obvalin.common.StatciClass;
import com.obvalin.service.impl.UserService;
import com.obvalin.ui.MainMapListActivity;
import com.obvalin.uiview.WelcomeView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.DialogUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WelconePress extends BasePress {
    Context context;
    WelcomeView welcomeView;

    public WelconePress(Context context) {
        this.context = context;
        welcomeView = (WelcomeView) context;
    }

    public void getHost_faye() {
        addSubscription(apiService.getConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        welcomeView.gotoNext();
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonElement.toString());
                            ArrayMap<String, String> arrayMap = new ArrayMap<>();
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                // Every value is cast to String. Keys missing from the response
                                // leave the matching StatciClass field null, because ArrayMap.get
                                // returns null for them.
                                arrayMap.put(key, (String) jsonObject.get(key));
                            }
                            StatciClass.host = arrayMap.get("host");
                            StatciClass.faye_host = arrayMap.get("faye_host");
                            StatciClass.oss_host = arrayMap.get("oss_host");
                            StatciClass.version = arrayMap.get("version");
                            welcomeView.gotoNext();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            welcomeView.gotoNext();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Sends the token as a Bearer authorization value to a fixed user-info endpoint. On success,
     * the token is set on the returned User, which is serialized to JSON and saved through
     * UserService. Then the main map list opens and this activity finishes. An error only shows
     * the error dialog and leaves the screen open.
     */
    public void getUserInfo(final String token) {
        addSubscription(apiService.getUserInfo("https://account.mapapp.example/penelope/service/v1/user_info",
                "Bearer " + token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginRes>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(LoginRes loginRes) {
                        User user = loginRes.data.User;
                        user.setToken(token);
                        String msg = AnalysisJsonUtils.objectToJson(user);
                        new UserService(context).recordUserInfo(msg);
                        Intent intent = new Intent(context, MainMapListActivity.class);
                        context.startActivity(intent);
                        ((Activity)context).finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
