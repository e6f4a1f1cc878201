/*
 * Presenter for a map's sharing screen: it reads the current share setting and writes a new one,
 * sending the signed-in user's token. The context must implement MapShareView.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.MapShareView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MapSharePress extends BasePress {

    Context context;
    MapShareView mapShareView;

    public MapSharePress(Context context) {
        this.context=context;
        mapShareView = (MapShareView) context;
    }
//获取分享状态
    public void getMapPermission(String mapid) {
        // The server's reply is a plain string handed straight to setChecked; this class does not
        // interpret it.
        Observable<String> observable = apiService.getMapPermission(UserUtil.getUser(context).getToken(), mapid);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        mapShareView.setChecked(data);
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
//设置地图状态

    public void postMapPermission(String mapid, String type) {
        // The success body is ignored and the view is not called, so on success whatever the view
        // shows stays as it is; only a failure produces feedback, through the error dialog.
        Observable<JsonElement> observable = apiService.postMapPermission(UserUtil.getUser(context).getToken(), mapid, type);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement data) {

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
