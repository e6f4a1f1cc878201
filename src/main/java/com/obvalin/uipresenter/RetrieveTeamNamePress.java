/*
 * Renames a team through putOrgName, using the stored user's token. On success it broadcasts an
 * UPDATE_TEAM action and returns to the team detail screen carrying the new name. A progress
 * dialog is shown before the request and hidden in both the error and success callbacks. The
 * Context is cast to RetrieveTeamNameView and to Activity, so it must be both.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvalin.ui.TeamDetailActivity;
import com.obvalin.uiview.RetrieveTeamNameView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RetrieveTeamNamePress extends BasePress{

    Context context;
    RetrieveTeamNameView retrieveTeamNameView;

    public RetrieveTeamNamePress(Context context) {
        this.context=context;
        this.retrieveTeamNameView=(RetrieveTeamNameView)context;
    }

    public void reviseTeamTitle(String orgId,String name){
        retrieveTeamNameView.showDialog();
        addSubscription(apiService.putOrgName(UserUtil.getUser(context).getToken(),orgId,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);
                        retrieveTeamNameView.hideDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        retrieveTeamNameView.hideDialog();
                        Intent intent = new Intent();
                        // The broadcast goes out while the Intent carries only this action; the
                        // class, extra and flags are added afterwards for the activity launch.
                        intent.setAction("UPDATE_TEAM");
                        context.sendBroadcast(intent);
                        intent.setClass(context, TeamDetailActivity.class);
                        // The name passed on is read from the view when the callback runs, not
                        // taken from the name argument sent to the server.
                        intent.putExtra("TEAMNAME", retrieveTeamNameView.getTeamName());
                        // CLEAR_TOP with SINGLE_TOP reuses an existing TeamDetailActivity in the
                        // task and closes the screens above it, instead of stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP); //意图中的flag设定
                        context.startActivity(intent);
                        ((Activity)context).finish();
                    }
                }));
    }
}
