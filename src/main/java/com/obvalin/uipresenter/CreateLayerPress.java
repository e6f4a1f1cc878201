/*
 * Sends a request to create a marker layer for a map id and returns to the previous screen when
 * the response arrives. On failure it shows a fixed alert instead of the generic network error
 * dialog, and the screen stays open. The context must implement CreateLayerView.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.LayerCreate;
import com.obvalin.uiview.CreateLayerView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CreateLayerPress extends BasePress {
    CreateLayerView createLayerView;
    Context context;

    public CreateLayerPress(Context context) {
        this.context = context;
        createLayerView = (CreateLayerView) context;
    }

    /**
     * layerList is sent as given. The returned LayerCreate is not read; its arrival alone triggers
     * backActivity.
     */
    public void createLayer(String mid, String layerList) {
        Observable<LayerCreate> observale = apiService.postCreateMarkerLayer(UserUtil.getUser(context).getToken(), mid, layerList);
        addSubscription(observale.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LayerCreate>() {
                    @Override
                    public void onNext(LayerCreate layerCreate) {
                        createLayerView.backActivity();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every kind of error, network or server, gets the same fixed alert text.
                        DialogUtil.showAlertConfirm(context, "创建图层失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
