/*
 * Base for presenters: gives each one an ApiService and collects its request subscriptions, so
 * that one onUnsubscribe call disposes them all.
 */
package com.obvalin.uipresenter;

import com.obvalin.api.Api;
import com.obvalin.api.ApiService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有 Presenter 的基类：持有接口服务，并收集请求，页面销毁时统一取消。
 */
public class BasePress {

    public ApiService apiService = Api.createApiService();

    private CompositeDisposable compositeDisposable;

    public void addSubscription(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    //取消所有请求，页面 onDestroy 时调用
    public void onUnsubscribe() {
        if (compositeDisposable != null) {
            // Once disposed, the composite disposes anything added later at once, because
            // addSubscription keeps reusing it.
            compositeDisposable.dispose();
        }
    }
}
