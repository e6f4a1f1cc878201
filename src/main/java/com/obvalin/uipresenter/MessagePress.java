/*
 * Presenter for the message list that pages through messages ten at a time and keeps every page it
 * has received in one growing list. The caller passes the id given to setLastId to fetch the next
 * page, and the boolean passed to setMessageArraylist tells the view whether the end was reached.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;

import com.obvalin.R;
import com.obvalin.bean.Message;
import com.obvalin.uiview.MessageView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MessagePress extends BasePress {
    /**
     * Pages are appended here for the presenter's lifetime; nothing in this class clears it, and
     * the whole list is handed to the view each time.
     */
    ArrayList<Message> messageArrayListAll = new ArrayList<>();

    Context context;
    MessageView messageView;

    public MessagePress(Context context) {
        this.context = context;
        messageView = (MessageView) context;
    }

    public void getMessages(String last_id, final boolean showDialog) {


        // The dialog is shown and hidden only when showDialog is set and the activity is not
        // finishing; the context is cast to Activity, so it must be one.
        if ( showDialog&&context != null && !((Activity) context).isFinishing()) {
            messageView.showCustomProgrssDialog(context.getResources().getString(R.string.get_data));
        }
        messageView.setLoading(true);
        // A null last_id becomes an empty string, which is what the first page request sends.
        last_id = last_id == null ? ("") : last_id;
        Observable<ArrayList<Message>> arrayListObservable = apiService.getMessages(UserUtil.getUser(context).getToken(), 10, last_id);
        addSubscription(arrayListObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Message>>() {
                                   @Override
                                   public void onNext(ArrayList<Message> messageList) {

                                       if ( showDialog&&context != null && !((Activity) context).isFinishing()) {
                                           messageView.hideCustomProgressDialog();
                                       }
                                       messageView.setLoading(false);

                                       // An empty page marks the end: earlier messages are shown
                                       // again with the end flag true, and with none at all the
                                       // empty state is shown.
                                       if (messageList == null || messageList.size() == 0) {

                                           if (messageArrayListAll.size() != 0) {
                                               messageView.setMessageArraylist(messageArrayListAll, true);

                                           } else {
                                               messageView.setMessageEmpty();
                                           }
                                       } else {

                                           //累加本次取到的消息
                                           messageArrayListAll.addAll(messageList);

                                           // The last id comes from the final element of the
                                           // accumulated list, which is the last message of this
                                           // page.
                                           messageView.setLastId(messageArrayListAll.get(messageArrayListAll.size()-1).getId()+"");

                                           // A full page of 10 means more may follow; anything
                                           // shorter ends paging. With 25 messages, pages of 10,
                                           // 10 and 5 give end flags false, false and true.
                                           if (messageList.size() == 10) {
                                               messageView.setMessageArraylist(messageArrayListAll, false);
                                           } else {
                                               messageView.setMessageArraylist(messageArrayListAll, true);

                                           }
                                       }
                                   }

                                   // On error the dialog is hidden and the loading flag is reset,
                                   // and the error is shown.
                                   @Override
                                   public void onError(Throwable e) {
                                       if ( showDialog&&context != null && !((Activity) context).isFinishing()) {
                                           messageView.hideCustomProgressDialog();
                                       }
                                       messageView.setLoading(false);
                                       DialogUtil.showRetrofitErrorDialog(context, e);


                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }

                ));
    }
}
