/*
 * Presenter that creates a contact for a map marker. It checks that the form is not blank, copies
 * every argument into a Contact and posts it. On success it shows a toast, broadcasts
 * CREATE_CONTACT_USERS and finishes the activity. The context must be an Activity implementing
 * YlsgtContectUserView, since it is cast to both.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvalin.bean.Response;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.uiview.YlsgtContectUserView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.TostUtils;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class YlsgtContectUserPress extends BasePress {
    Context context;
    YlsgtContectUserView ylsgtContectUserView;

    public YlsgtContectUserPress(Context context) {
        this.context = context;
        ylsgtContectUserView = (YlsgtContectUserView) context;

    }

    public void postContacts(String map_marker_id, String contact_name, String sex, String duty, String
            tel, String mobile, String address, String email, String zip_code, String fax) {
        // The form is rejected only when every text field other than map_marker_id and sex is
        // empty; one filled field is enough to proceed. For example, an empty contact_name with a
        // mobile number set passes the check. A null argument throws NullPointerException from
        // equals.
        if (contact_name.equals("")
                && duty.equals("")
                && tel.equals("")
                && mobile.equals("")
                && address.equals("")
                && email.equals("")
                && zip_code.equals("")
                && fax.equals("")) {
            TostUtils.showShort(context, "参数不能为空");
            return;
        }
        Contact contact = new Contact();
        contact.setMarker_id(map_marker_id);
        contact.setContact_name(contact_name);
        contact.setSex(sex);
        contact.setDuty(duty);
        contact.setTel(tel);
        contact.setMobile(mobile);
        contact.setAddress(address);
        contact.setEmail(email);
        contact.setZip_code(zip_code);
        contact.setFax(fax);

        addSubscription(apiService.postContacts(UserUtil.getUser(context).getToken(), contact)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(Response response) {
                        TostUtils.showShort(context, "创建成功");
                        Intent intent = new Intent();
                        // Any receiver registered for this action is told that a contact was
                        // created. The broadcast carries no extras.
                        intent.setAction("CREATE_CONTACT_USERS");
                        context.sendBroadcast(intent);
                        ((Activity)context).finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
