/*
 * Sends a request to create a region layer from geo_obj for a map id and returns to the previous
 * screen once a response arrives. Any error shows a fixed alert and leaves the screen open. The
 * context must implement CreateLayerView.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.CreateLayerView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CreateRegionLayerPress extends BasePress {
    CreateLayerView createLayerView;
    Context context;

    public CreateRegionLayerPress(Context context) {
        this.context = context;
        createLayerView = (CreateLayerView) context;
    }


    /**
     * geo_obj is passed through unchanged. The JsonElement response is ignored; only its arrival
     * triggers backActivity.
     */
    public void createLayer(String id, String geo_obj) {
        Observable<JsonElement> observale = apiService.postCreateRegionLayer(UserUtil.getUser(context).getToken(), id, geo_obj);
        addSubscription(observale.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        createLayerView.backActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is not shown to the user, only the fixed alert text.
                        DialogUtil.showAlertConfirm(context, "创建图层失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
