/*
 * Loads, uploads and deletes an organization's custom icons for a fragment that implements
 * IconMinelView, using an org id read once from SPUtils when the presenter is built. Each request
 * runs on the io scheduler, delivers on the Android main thread, and has its disposable passed to
 * addSubscription from BasePress. A successful upload calls getMyDefineIcons again, so the view
 * receives the whole refreshed list, while a delete reports only the removed position. Every
 * failure is shown through DialogUtil.showRetrofitErrorDialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.obvalin.bean.Image;
import com.obvalin.uiview.IconMinelView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IconMinePress extends BasePress {
    Context context;
    IconMinelView iconMineView;
    /**
     * Organization id sent with every icon request; it is read only in the constructor, so it
     * stays the same for the life of this presenter.
     */
    int org_id;

    public IconMinePress(Context context, Fragment iconMineFragment) {
        this.context = context;
        // The fragment must implement IconMinelView, otherwise this cast throws ClassCastException
        // at construction.
        iconMineView = (IconMinelView) iconMineFragment;
        // Integer.valueOf throws NumberFormatException if the stored value is absent (the
        // empty-string default) or not a number.
        org_id = Integer.valueOf((String) SPUtils.get("CURRENT_MAP_ORGID", ""));
    }

    /**
     * 获取自定义图标
     */
    public void getMyDefineIcons() {
        // The token is read from the saved user on each call rather than in the constructor, so it
        // follows the current login.
        addSubscription(apiService.getCustomImages(UserUtil.getUser(context).getToken(), org_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Image>>() {
                    @Override
                    public void onNext(ArrayList<Image> mImages) {
                        // Hands the full server list to the view.
                        iconMineView.setImags(mImages);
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

    /**
     * 上传自定义图标
     * Filedata:图标文件
     */
    public void uploadIcon(Image img) {
        Uri uri = Uri.parse(img.getUrl());
        File resFile = new File(uri.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), resFile);
        // The form part is named Filedata and carries the file's own name, a.png in the example
        // above.
        MultipartBody.Part filedata = MultipartBody.Part.createFormData("Filedata", resFile.getName(), requestFile);
        addSubscription(apiService.postCustonIcon(UserUtil.getUser(context).getToken(), org_id, filedata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The upload reply body is not read; fetching again brings the new icon
                        // into the list with the rest.
                        getMyDefineIcons();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 删除自定义图标
     */

    public void deleCustonIcon(final String icon_name, final int position) {
        addSubscription(apiService.deleCustonIcon(UserUtil.getUser(context).getToken(), icon_name, org_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The server identifies the icon by icon_name, while the view removes the
                        // row at the position the caller passed in.
                        iconMineView.deleIconSuccess(position);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
