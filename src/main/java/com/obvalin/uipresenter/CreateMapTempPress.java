/*
 * Fetches the list of map creation templates and hands it to the screen through setTempCont.
 * Errors go to the generic network error dialog, and no loading indicator is shown around the
 * request. The context must implement CreateMapTempView.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.MapCreatTemp;
import com.obvalin.uiview.CreateMapTempView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CreateMapTempPress extends BasePress {
    Context context;
    CreateMapTempView createMapTemp;

    public CreateMapTempPress(Context context) {
        this.context = context;
        createMapTemp = (CreateMapTempView) context;
    }

    /**
     * The request carries only the user's token, and the list is forwarded exactly as received.
     */
    public void getMapCreatTemp() {
        Observable<ArrayList<MapCreatTemp>> temp = apiService.getMapCreatTemp(UserUtil.getUser(context).getToken());
        addSubscription(temp
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<MapCreatTemp>>() {
                    @Override
                    public void onNext(ArrayList<MapCreatTemp> t) {
                        // An empty list is forwarded too; the view decides how to show it.
                        createMapTemp.setTempCont(t);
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
