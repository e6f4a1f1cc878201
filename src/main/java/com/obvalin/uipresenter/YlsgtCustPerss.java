/*
 * Loads the current user's product list and hands it to the screen. The request carries the user's
 * token, runs on an io thread and delivers on the main thread, and any failure goes to the shared
 * Retrofit error dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.ylsgt.Product;
import com.obvalin.uiview.YlsgtCustView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class YlsgtCustPerss extends BasePress {

    Context context;
    YlsgtCustView ylsgtCustView;

    public YlsgtCustPerss(Context context) {
        this.context = context;
        // The context is also used as the view, so it must implement YlsgtCustView or this cast
        // throws ClassCastException.
        ylsgtCustView = (YlsgtCustView) context;
    }

    public void getProducts() {
        addSubscription(apiService.getProducts(UserUtil.getUser(context).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Product>>() {

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<Product> products) {
                        // The list is passed straight through with no copy kept here, so every
                        // call to getProducts fetches again.
                        ylsgtCustView.setProducts(products);
                    }
                }));
    }

}
