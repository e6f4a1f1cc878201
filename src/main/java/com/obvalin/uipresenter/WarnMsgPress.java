/*
 * Presenter for a paged list of a project's monitor warning messages. It accumulates the pages in
 * warnAllMsg and hands the whole list to a WarnMsgView each time. Every response, success or
 * error, first turns off the view's refresh and loading indicators.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.WarnMessage;
import com.obvalin.bean.WarnMsgAll;
import com.obvalin.uiview.WarnMsgView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WarnMsgPress extends BasePress {
    Context context;
    WarnMsgView warnMsgView;

    public WarnMsgPress(Context context) {
        this.context = context;
        warnMsgView = (WarnMsgView) context;
    }

    /**
     * Holds every message loaded so far across pages, and the same list instance is passed to the
     * view on each response.
     */
    ArrayList<WarnMessage> warnAllMsg = new ArrayList<>();

    public void getMonitors(String project_id, final int page) {
        // Requesting page 1 clears earlier results, so a refresh starts over; any other page
        // appends.
        if (page == 1) warnAllMsg.clear();
        addSubscription(apiService.getMonitorMsg(UserUtil.getUser(context).getToken(), project_id, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WarnMsgAll>() {
                    @Override
                    public void onError(Throwable e) {
                        warnMsgView.refreshingFalse();
                        warnMsgView.setLoading(false);
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(WarnMsgAll warnMsg) {
                        warnMsgView.refreshingFalse();
                        warnMsgView.setLoading(false);
                        // The next page number advances only when this page returned messages, so
                        // an empty page leaves the view's page unchanged.
                        if (warnMsg.getMsg().size() != 0) {
                            warnMsgView.setPage(page+1);
                        }
                        warnAllMsg.addAll(warnMsg.getMsg());
                        // An empty accumulated list calls setMapNull. Otherwise a page of exactly
                        // 20 passes false and any other size passes true. For example, pages of 20
                        // and then 7 messages give false with 20 items, then true with 27.
                        if (warnAllMsg.size() == 0) warnMsgView.setMapNull();
                        else if (warnMsg.getMsg().size() == 20) {
                            warnMsgView.setWarnMsgs(warnAllMsg, false);
                        } else {
                            warnMsgView.setWarnMsgs(warnAllMsg, true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
