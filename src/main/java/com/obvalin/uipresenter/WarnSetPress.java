/*
 * Presenter for warning monitor settings. getMonitors loads the monitors for a label into a
 * WarnSetView, and putMonitors switches one of them on or off on the server. Both calls run on the
 * io scheduler and report back on the main thread. On failure they only show an error dialog and
 * leave the view untouched.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.WarnMonitor;
import com.obvalin.bean.WarnSetMsg;
import com.obvalin.uiview.WarnSetView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WarnSetPress extends BasePress {
    Context context;
    WarnSetView warnSetView;

    public WarnSetPress(Context context) {
        this.context = context;
        // The context must implement WarnSetView, or this cast throws ClassCastException.
        warnSetView = (WarnSetView) context;
    }

    public void getMonitors(String label) {
        addSubscription(apiService.getMonitors(UserUtil.getUser(context).getToken(), label)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<WarnMonitor>>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(ArrayList<WarnMonitor> warnMonitors) {
                        warnSetView.setWarnMonitors(warnMonitors);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * position is not sent to the server; it is captured only so the reply can be applied to the
     * matching row. The view receives the server's isOpen value, not the requested enable flag, so
     * the row reflects what the server reports.
     */
    public void putMonitors(String label, String project_id, boolean enable, int position) {
        addSubscription(apiService.putMonitors(UserUtil.getUser(context).getToken(), project_id, label, enable)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WarnSetMsg>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(WarnSetMsg warnSetMsg) {
                        warnSetView.setSetStatus(warnSetMsg.isOpen(), position);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
