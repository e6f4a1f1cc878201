/*
 * Offers callback-style request methods. Each one fetches the current service from
 * Api.createApiService, so a changed host takes effect on the next call. It then passes the
 * Observable to toSubscribe, which runs the request on the io scheduler and delivers results to
 * the given Observer on the Android main thread. The singleton holds no mutable state.
 */
package com.obvalin.api;

import com.google.gson.JsonElement;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.apibean.PostPhones;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 适配器里用的回调式请求：在 io 线程请求，主线程回调。
 */
public class HttpMethods {

    private static final HttpMethods INSTANCE = new HttpMethods();

    private HttpMethods() {
    }

    public static HttpMethods getInsatnce() {
        return INSTANCE;
    }

    /**
     * Subscribing starts the request right away. The Observer receives a Disposable in
     * onSubscribe, which it can use to cancel.
     */
    private <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //地图详情
    public void getMapDetails(String token, String mid, Observer<AllInfoMapBean> observer) {
        toSubscribe(Api.createApiService().getMapDetails(token, mid), observer);
    }

    //邀请成员加入地图
    public void postInviteMember(String token, String mid, PostPhones phones, Observer<JsonElement> observer) {
        toSubscribe(Api.createApiService().postInviteMember(token, mid, phones), observer);
    }

    //删除动态
    public void deleteReply(String token, String replyId, Observer<JsonElement> observer) {
        toSubscribe(Api.createApiService().delterReply(token, replyId), observer);
    }

    //删除地图
    public void deleteMap(String token, String mid, Observer<JsonElement> observer) {
        toSubscribe(Api.createApiService().deleteMap(token, mid), observer);
    }
}
