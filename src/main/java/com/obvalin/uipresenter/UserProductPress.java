/*
 * Loads the user's product list for a UserProductView. getProducts sends the Bearer-prefixed
 * stored token and, on success, passes data.ProductInfos from the response straight to the view. A
 * failure shows an error dialog instead; nothing is stored locally.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.result.ResProduct;
import com.obvalin.uiview.UserProductView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserProductPress extends BasePress {

    Context context;
    UserProductView userProductView;

    public UserProductPress(Context context){
        this.context = context;
        userProductView = (UserProductView) context;
    }

    /**
     * 获取产品信息
     */
    public void getProducts(){

        String path = "https://account.example/penelope/service/v1/user/productInfos";

        // The request runs on an io thread and results arrive on the main thread, so onNext can
        // touch the view.
        addSubscription(apiService.getProducts(path,"Bearer " + UserUtil.getUser(context).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResProduct>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResProduct resProduct) {
                        // Passed on as received, with no filtering and no check for an empty list.
                        userProductView.setProductInfos(resProduct.data.ProductInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);
                    }
                }));
    }
}
