/*
 * Presenter for a map's member screen: it loads the member list and removes a member, which also
 * serves as leaving the map when the caller passes the exit label. The context must be an Activity
 * implementing MapMemberView, since it is cast to both. Responses are handled on the main thread
 * and network errors go to the shared error dialog.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvalin.R;
import com.obvalin.bean.UserMember;
import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.MainMapListActivity;
import com.obvalin.uiview.MapMemberView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class MapMemberPress extends BasePress {
    MapMemberView mapMemberView;
    Context context;

    public MapMemberPress(Context context) {
        this.context = context;
        mapMemberView = (MapMemberView) context;
    }
//获取成员
    public void getMember(String mapid) {
        Observable<ArrayList<UserMember>> observableList = apiService.getMapMembers(UserUtil.getUser(context).getToken(), mapid);
        addSubscription(observableList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<UserMember>>() {
                    // Errors are reported to the user; the member list stays as it was.
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<UserMember> listData) {
                        // A null list is ignored, so the view keeps what it shows; an empty list
                        // is still passed on.
                        if (listData != null) {
                            mapMemberView.setMembers(listData);
                        }
                    }

                }));
    }

//删除成员

    public void removeMember(String map_id, String user_id, int position, String message) {

        // Token, user id and map id go to deleteMember in that order, which differs from this
        // method's map-then-user parameter order.
        Observable<JsonElement> objectObservable = apiService.deleteMember(UserUtil.getUser(context).getToken(), user_id, map_id);
        addSubscription(objectObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement data) {
                        // The body is reparsed with org.json; only a reply that has a "msg" key
                        // leads to any UI change, and a parse failure is printed and otherwise
                        // ignored.
                        String result = data.toString();
                        try {
                            JSONObject jb = new JSONObject(result);
                            if (jb.has("msg")) {
                                String msg = jb.get("msg").toString();
                                // When message matches the exit string resource, the
                                // "CREATEMAP_SUCCESS" broadcast is sent first, while the intent
                                // carries only that action; then the same intent gets flags and a
                                // class, opens MainMapListActivity, and this activity finishes.
                                if (message.equals(context.getString(R.string.exit))) {
                                    Intent intent = new Intent();
                                    intent.setAction("CREATEMAP_SUCCESS");
                                    context.sendBroadcast(intent);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.setClass(context,
                                            MainMapListActivity.class);
                                    context.startActivity(intent);
                                    (( Activity )context).finish();
                                }else {
                                    // Otherwise only the row at position is removed and the server
                                    // message is shown; the dismiss click is ignored when
                                    // Util.isFastClick reports a rapid repeat.
                                    mapMemberView.remove(position);
                                    DialogUtil.showAlertConfirm(context, msg, new CusClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (Util.isFastClick()) {
                                                return;
                                            }
                                            getAlertDialog().dismiss();
                                        }
                                    });
                                }

                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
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
