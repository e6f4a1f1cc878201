/*
 * Presenter that changes a map's base style on the server and reports the new style to the
 * MapStyleView the context implements.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.uiview.MapStyleView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MapStylePress extends BasePress {

    Context context;
    MapStyleView mapStyleView;
    public MapStylePress(Context context){
        this.context=context;
        mapStyleView= (MapStyleView) context;
    }
//设置地图底图样式
    public void setMapStyle(String mapid, final String sytle){
        mapStyleView.showCustomProgrssDialog("请稍后...");
        Map<String,String> jbReqMap = new HashMap<String, String>();
        // Only the "base_map" field is put in the map-info update body, so no other map field is
        // sent by this request.
        jbReqMap.put("base_map",sytle);
        Observable<JsonElement> observable=apiService.putMapinfo(UserUtil.getUser(context).getToken(),mapid,jbReqMap);
        addSubscription((DisposableObserver<JsonElement>) observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement data) {
                // The progress dialog shown before the request is hidden on both paths; on success
                // the view gets back the requested style value, not anything read from the
                // response.
                mapStyleView.hideCustomProgressDialog();
                mapStyleView.setSuccessBack(sytle);
            }

            @Override
            public void onError(Throwable e) {
                mapStyleView.hideCustomProgressDialog();
                DialogUtil.showRetrofitErrorDialog(context,e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
