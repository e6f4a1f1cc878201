/*
 * Sends an edited marker, with its attribute list and coordinates, to putUpadteMarker and reports
 * the outcome to the ScanView that the Context is cast to. A dialog is shown while the request
 * runs and hidden on both outcomes.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.DMarker;
import com.obvalin.bean.apibean.PutMarker;
import com.obvalin.uiview.ScanView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ScanPress extends BasePress {
    Context context;
    ScanView scanView;

    public ScanPress(Context context) {
        this.context = context;
        this.scanView = (ScanView) context;
    }

    public void updataMarker(String mid, String type,String layerId, ArrayList<HashMap<String, String>> list, String lat, String lng) {
        scanView.showDialog();
        PutMarker p = new PutMarker();
        p.setMid(mid);
        // The type argument is stored through setId, which is separate from mid.
        p.setId(type);
        p.setLayer_id(layerId);
        p.setAttrs(list);
        p.setLat(lat);
        p.setLng(lng);
        addSubscription(apiService.putUpadteMarker(
                UserUtil.getUser(context).getToken(), p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DMarker>() {
                    @Override
                    public void onError(Throwable e) {
                        scanView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                        // After an error, scanning is restarted so another attempt can be made
                        // without leaving the screen.
                        scanView.startScan();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(DMarker dMarker) {
                        scanView.hidDialog();
                        // The returned DMarker is not read; only the fact that the update
                        // succeeded is passed on.
                        scanView.successReturn();
                    }
                }));

    }
}
