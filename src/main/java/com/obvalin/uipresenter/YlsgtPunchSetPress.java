/*
 * Saves a map's sign-in range. It posts mid, open set to "true" and the range, then on success
 * broadcasts PUNCH_DISTANCE with the range and closes the Activity. On failure the error dialog is
 * shown and the screen stays open.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvalin.uiview.YlsgtPunchSetView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class YlsgtPunchSetPress extends BasePress {

    Context context;
    YlsgtPunchSetView ylsgtPunchSetView;

    public YlsgtPunchSetPress(Context context) {
        this.context = context;
        // The context must implement YlsgtPunchSetView and, for the finish call, be an Activity.
        ylsgtPunchSetView = (YlsgtPunchSetView) context;
    }

    public void setDistance(String mid, final int range) {
        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        map.put("open", "true");
        // The range goes out as decimal text, so 200 becomes "200".
        map.put("range", range + "");
        addSubscription(apiService.setPunchDistance(UserUtil.getUser(context).getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The int range, not the string, is put in the PUNCH_DISTANCE extra, and
                        // the broadcast is sent before finish() closes the screen.
                        Intent intent = new Intent();
                        intent.setAction("PUNCH_DISTANCE");
                        intent.putExtra("PUNCH_DISTANCE", range);
                        context.sendBroadcast(intent);
                        ((Activity) context).finish();
                    }
                }));
    }
}
