/*
 * Fetches an organization's details through getOrgInfoAddmap on the io scheduler and passes the
 * result to the view on the main thread. Errors and completion are ignored, so a failed request
 * leaves the view unchanged.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.Org;
import com.obvalin.uiview.InviteTeamMemberView;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class InviteTeamMemberPress extends BasePress {
    Context context;
    InviteTeamMemberView inviteTeamMemberView;

    public InviteTeamMemberPress(Context context) {
        this.context = context;
        // The context must be an activity implementing InviteTeamMemberView.
        inviteTeamMemberView = (InviteTeamMemberView) context;

    }

    /**
     * 获取org详情
     */
    public void getTeamDetail(String org_id) {
        addSubscription(apiService.getOrgInfoAddmap(UserUtil.getUser(context).getToken(), org_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Org>() {
                    @Override
                    public void onNext(Org org) {
                        // A null org is not forwarded, so the view keeps its current state.
                        if (org != null)
                            inviteTeamMemberView.setOrg(org);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

}
