/*
 * Loads one team's Org record by id with the current user's token and passes it to the
 * TeamDetailView, which is the Activity given as the context.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.Org;
import com.obvalin.uiview.TeamDetailView;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TeamDetailPress extends BasePress {
    Context context;
    TeamDetailView teamDetailView;
    /**
     * The cast throws unless the context implements TeamDetailView.
     */
    public TeamDetailPress(Context context) {
        this.context = context;
        teamDetailView = (TeamDetailView) context;
    }

    /**
     * Runs on the io scheduler and delivers on the main thread. The subscription is registered
     * with addSubscription from BasePress.
     */
    public void getTeamDetail(String id){
        addSubscription(apiService.getOrgInfo(UserUtil.getUser(context).getToken(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Org>() {
                    @Override
                    public void onNext(Org org) {
                        teamDetailView.setTeamMember(org);

                    }

                    // Failures are dropped, so the view is not updated.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
