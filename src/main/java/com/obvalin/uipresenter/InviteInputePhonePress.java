/*
 * Invites one person to a map by phone number: the phone is wrapped in a PostPhones list and
 * posted with the user's token and the map id. When the JSON reply contains a msg field, the code
 * broadcasts INVITE_SUCCESS and shows the message in a confirm-only dialog whose button opens
 * MapMemberActivity. Network errors go to the retrofit error dialog, and a reply without msg
 * produces no visible result.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.listener.CusClickListener;
import com.obvalin.ui.MapMemberActivity;
import com.obvalin.uiview.InviteInputePhoneView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

public class InviteInputePhonePress extends BasePress {
    Context context;
    InviteInputePhoneView inviteInputePhoneView;

    public InviteInputePhonePress(Context context) {
        this.context = context;
        // The context must implement InviteInputePhoneView or the cast throws at construction.
        inviteInputePhoneView = (InviteInputePhoneView) context;
    }

    /**
     * 按手机号邀请成员
     */
    public void invitePhone(final String phone, String mid) {
        final PostPhones postPhones = new PostPhones();
        ArrayList<String> phones = new ArrayList<>();
        // The request body takes a list, so the single phone becomes a one-element list.
        phones.add(phone);
        postPhones.setPhones(phones);

        addSubscription(apiService.postInviteMember(UserUtil.getUser(context).getToken(), mid, postPhones)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The Gson tree is turned back into text so org.json can read it; a parse
                        // failure only prints the stack trace.
                        String jsonStr = jsonElement.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            if (jsonObject.has("msg")) {
                                Intent intent = new Intent();
                                // The broadcast is sent as soon as msg is seen, before the user
                                // taps the dialog.
                                intent.setAction("INVITE_SUCCESS");
                                context.sendBroadcast(intent);
                                String msg = jsonObject.get("msg").toString();
                                DialogUtil.showAlertConfirmNotCandel(context, msg, new CusClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A tap that comes too soon after the previous one is
                                        // ignored, so the activity is not started twice.
                                        if (Util.isFastClick()) {
                                            return;
                                        }
                                        // The intent that was broadcast is reused here, now with
                                        // an explicit target class.
                                        intent.setClass(context, MapMemberActivity.class);
                                        // With CLEAR_TOP and SINGLE_TOP, an existing
                                        // MapMemberActivity in the task is brought forward and the
                                        // activities above it are closed, instead of a new copy
                                        // being stacked.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        context.startActivity(intent);
                                        getAlertDialog().dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


}
