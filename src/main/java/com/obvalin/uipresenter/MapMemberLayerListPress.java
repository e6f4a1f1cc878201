/*
 * Presenter that asks the server to remove a user from a layer of a map and tells the list screen
 * which entry went; the context must implement MapMemberLayerListView.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.MapMemberLayerListView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MapMemberLayerListPress extends BasePress {

    Context context;
    MapMemberLayerListView mapMemberLayerListView;

    public MapMemberLayerListPress(Context context) {
        this.context = context;
        this.mapMemberLayerListView = (MapMemberLayerListView) context;
    }
    //删除图层成员


    public void deleteLayerMember(String mapid, String layerId, String user, String type) {
        // The response body is not read: any emitted item counts as success, and deleteSuccess
        // gets back the layerId and user passed in so the view can find the row. Failures only
        // show the error dialog.
        Observable<JsonElement> objectObservable = apiService.deleteLayerMembers(UserUtil.getUser(context).getToken(), mapid, layerId, user, type);
        addSubscription(objectObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement data) {
                        mapMemberLayerListView.deleteSuccess(layerId, user);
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
