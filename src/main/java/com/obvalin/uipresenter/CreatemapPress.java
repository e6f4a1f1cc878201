/*
 * Creates a map in two chained requests. getCreateMap fetches the new map's info for an index and
 * template, stamps it with the user's title and loads it into the map service. updateMapInfo then
 * sends the title to the server under the returned mid. Only after that second call succeeds does
 * the screen broadcast, open BaseMapActivity and finish. The context must be an Activity
 * implementing CreatemapView.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.uiview.CreatemapView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CreatemapPress extends BasePress {

    Context context;
    CreatemapView createmapView;
    IMapService iMapService;

    public CreatemapPress(Context context) {
        this.context = context;
        createmapView = (CreatemapView) context;
        // The map service comes from getInstance, so any other caller of getInstance works with
        // the same object.
        iMapService = MapService.getInstance();
    }

    public void getCreateMap(final String index, final String title, final String tempId) {
        createmapView.showDialog();
        // The confirm button stays disabled while the first request runs and is enabled again on
        // both success and error, which stops duplicate creation taps.
        createmapView.setSureButton(false);
        Observable<AllInfoMapBean> infoBean = apiService.getCreateMapInfo(UserUtil.getUser(context).getToken(), index, tempId);
        addSubscription(infoBean
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AllInfoMapBean>() {
                    @Override
                    public void onNext(AllInfoMapBean mapBean) {
                        createmapView.hideDialog();
                        createmapView.setSureButton(true);
                        // The title is set before loadMapInfo so the copy held by the map service
                        // carries the user's title before the server is updated.
                        mapBean.setTitle(title);
                        iMapService.loadMapInfo(mapBean);
                        // The second request starts from onNext and uses the mid from the server.
                        // If it fails, only an error dialog appears, while the map info has
                        // already been loaded into the service.
                        updateMapInfo(mapBean.getMid(), title);
                    }

                    @Override
                    public void onError(Throwable e) {
                        createmapView.hideDialog();
                        createmapView.setSureButton(true);
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void updateMapInfo(String id, String title) {
        // Only the title is sent; the last two arguments are passed as null.
        Observable<JsonElement> mapInfo = apiService.putMapinfo(UserUtil.getUser(context).getToken(), id, title, null, null);
        addSubscription(mapInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Order matters: broadcast CREATEMAP_SUCCESS first, then open
                        // BaseMapActivity with ADD_MAP and the new map's mid, then finish this screen.
                        Intent intent = new Intent();
                        intent.setAction("CREATEMAP_SUCCESS");
                        context.sendBroadcast(intent);
                        Intent intent2 = new Intent();
                        intent2.putExtra("ADD_MAP", true);
                        intent2.putExtra("mid", id);
                        intent2.setClass(context, BaseMapActivity.class);
                        context.startActivity(intent2);
                        ((Activity) context).finish();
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
