/*
 * Builds the list of organization members who can still be invited to a map by requesting the org
 * details and the map's current members together and combining them with Observable.zip. Members
 * already on the map are matched by phone number and dropped. Each remaining org member is wrapped
 * in a MemberType and handed to the view on the main thread.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.obvalin.bean.Member;
import com.obvalin.bean.Org;
import com.obvalin.bean.UserMember;
import com.obvalin.bean.adapterbean.MemberType;
import com.obvalin.uiview.InvitOrgMemberLayerView;
import com.obvalin.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InvitOrgMemberLayerPress extends BasePress {
    Context context;
    InvitOrgMemberLayerView inviteTeamMemberView;


    public InvitOrgMemberLayerPress(Context context) {
        this.context = context;
        // The context itself must be the view, an activity implementing InvitOrgMemberLayerView.
        inviteTeamMemberView = (InvitOrgMemberLayerView) context;

    }

    /**
     * 获取org详情,zip map里的member
     */
    public void getTeamDetail(String org_id, String mapId) {
        Observable<Org> orgInfoObservable = apiService.getOrgInfo(UserUtil.getUser(context).getToken(), org_id);
        Observable<ArrayList<UserMember>> members = apiService.getMapMembers(UserUtil.getUser(context).getToken(), mapId);

        // zip waits for one result from each request before calling apply, so the filter sees both
        // lists together; if either request fails, apply is not called and the error reaches
        // onError, which does nothing.
        Observable.zip(orgInfoObservable, members, new BiFunction<Org, ArrayList<UserMember>, List<MemberType>>() {

            @Override
            public List<MemberType> apply(Org org, ArrayList<UserMember> members) throws Exception {
                ArrayMap<String, UserMember> mapMembers = new ArrayMap<>();
                for (UserMember userMember : members) {
                    // Keyed by phone; only whether a key is present matters below, so a repeated
                    // phone does not change the result.
                    mapMembers.put(userMember.getPhone(), userMember);
                }

                ArrayList<MemberType> orgMembers = new ArrayList<>();
                for (Member member : org.getMembers()) {
                    // Example: org members with phones A, B and C, and map members A and C, give a
                    // list holding only B.
                    if (mapMembers.containsKey(member.getPhone()))
                        continue;
                    MemberType m1 = new MemberType();
                    m1.setMember(member);
                    orgMembers.add(m1);
                }
                return orgMembers;
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MemberType>>() {
                    @Override
                    public void onNext(List<MemberType> mo) {
                        inviteTeamMemberView.setOrg(mo);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
