/*
 * Fetches one reply record by its question id with the user's token, off the main thread, and
 * hands the result to YlsgtRecordShowView on the main thread. A failure shows the shared Retrofit
 * error dialog instead of updating the view.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.ylsgt.RecordInfo;
import com.obvalin.uiview.YlsgtRecordShowView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class YlsgtRecordShowPress  extends BasePress {

    Context context;
    YlsgtRecordShowView ylsgtRecordShowView;

    public YlsgtRecordShowPress(Context context){
        this.context = context;
        // The context must implement YlsgtRecordShowView or this cast throws ClassCastException.
        this.ylsgtRecordShowView = (YlsgtRecordShowView) context;
    }

    public void getRecordInfo(String gtQuestionId){
        addSubscription(apiService.getGtReplyInfo(UserUtil.getUser(context).getToken(), gtQuestionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RecordInfo>() {

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(RecordInfo recordInfo) {
                        // The record is handed to the view as is; nothing is cached here.
                        ylsgtRecordShowView.setRecordInfo(recordInfo);
                    }
                }));
    }
}
