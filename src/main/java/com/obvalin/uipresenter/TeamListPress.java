/*
 * Fetches the current user's teams with their token and shows them in the TeamListView, which is
 * the same Activity as the context. The request runs on the io scheduler, and the result is
 * delivered on the main thread.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.Org;
import com.obvalin.uiview.TeamListView;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 团队列表页面控制
 */

public class TeamListPress extends BasePress {
    Context context;
    TeamListView teamListView;

    /**
     * The cast throws unless the context implements TeamListView.
     */
    public TeamListPress(Context context) {
        this.context = context;
        teamListView = (TeamListView) context;
    }

    public void getTeamList() {
        addSubscription(apiService.getOrgs(UserUtil.getUser(context).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Org>>() {
                    @Override
                    public void onNext(ArrayList<Org> orgs) {
                        // A null list is skipped, and an empty list is still passed to the view.
                        if (orgs != null) {
                            teamListView.setTeamList(orgs);
                        }
                    }

                    // Errors are dropped, so the view keeps its earlier list or stays empty.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
