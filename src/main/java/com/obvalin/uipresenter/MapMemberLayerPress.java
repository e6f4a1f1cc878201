/*
 * Presenter for a layer's member screen: it loads one page of members and adds a member with a
 * permission, sending the signed-in user's token with both requests. The context must implement
 * MapMemberLayerView; results arrive on the main thread and errors go to the shared error dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.Peration;
import com.obvalin.bean.apibean.MsgPeration;
import com.obvalin.uiview.MapMemberLayerView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MapMemberLayerPress extends BasePress {

    Context context;
    MapMemberLayerView mapMemberLayerView;

    public MapMemberLayerPress(Context context) {
        this.context = context;
        mapMemberLayerView= (MapMemberLayerView) context;
    }
//获取图层成员
    public void getMemberList(String mapid,String layerId,String page){
        // The page is passed as a string, and the returned list goes to setMembers unchanged,
        // including when it is empty.
        Observable<ArrayList<Peration>> observable=apiService.getLayerMembers(UserUtil.getUser(context).getToken(),mapid,layerId,page);
        addSubscription(observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Peration>>() {
                    @Override
                    public void onNext(ArrayList<Peration> data) {
                        mapMemberLayerView.setMembers(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                         DialogUtil.showRetrofitErrorDialog(context,e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    //图层添加成员
    public void postLayerMembers(String mapid,String layerId,String user,String permission){
        // Adding does not reload the list; the view is updated only from the user in this
        // response.
        Observable<MsgPeration> observable=apiService.postLayerMembers(UserUtil.getUser(context).getToken(),mapid,layerId,user,permission);
        addSubscription(observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MsgPeration>() {
                    @Override
                    public void onNext(MsgPeration data) {
                        // Success means the status string is exactly "200"; then only the returned
                        // user is appended. Any other status leaves the list alone and shows the
                        // server's message in a confirm dialog.
                        if(data.getStatus().equals("200")){
                            mapMemberLayerView.addMember(data.getUser());
                        }else {
                            DialogUtil.showAlertConfirm(context,data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
