/*
 * Drives an upload-then-bind flow for an UploadTaskView. uploadPicture sends local files to the
 * server one at a time, and bindLineImage posts a PostBindImage that links image ids to a feature
 * on a layer. The Context passed in is also cast to UploadTaskView, so only a context that
 * implements that interface can build this presenter. Both methods report back only through the
 * view: each successful upload or bind calls a view method, and a failure hides the dialog and
 * shows an error dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.apibean.PostBindImage;
import com.obvalin.uiview.UploadTaskView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.RealmUtil.RealmString;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;

public class UploadTaskPress extends BasePress {

    Context context;
    /**
     * The same object as context, seen through its view interface; it is set once in the
     * constructor.
     */
    UploadTaskView uploadTaskView;

    public UploadTaskPress(Context context) {
        this.context = context;
        // The cast throws ClassCastException if the context does not implement UploadTaskView.
        uploadTaskView = (UploadTaskView) context;
    }

    /**
     * Uploads fileNames[i] and, when its result arrives, calls itself with i + 1, so the files go
     * up strictly in order and never two at once. For three files starting at 0, the calls run
     * with i = 0, 1 and 2, and then with 3, which is past the end and calls updateImage. An empty
     * list goes straight to updateImage. A failure stops the chain, so files after the failed one
     * are not sent.
     */
    public void uploadPicture(final RealmList<RealmString> fileNames, final int i){
        // Runs on every step of the chain, including the final call that only reaches updateImage.
        uploadTaskView.showDialog();
        if (i < fileNames.size()){
            RealmString realmString = fileNames.get(i);
            ImageUtil.upLoadFile(context, realmString.getString(), new Observer<ImageGet>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ImageGet imageGet) {
                    // Hands the server's image value to the view before the next file starts.
                    uploadTaskView.setImageSuccess(imageGet.getImg());
                    // The recursion step; it runs from the upload's callback, not from a loop.
                    uploadPicture(fileNames,i + 1);
                }

                @Override
                public void onError(Throwable e) {
                    uploadTaskView.hidDialog();
                    DialogUtil.showRetrofitErrorDialog(context, e);
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            // Reached only once i has moved past the last index.
            uploadTaskView.updateImage();
        }

    }

    /**
     * 提交绑定操作
     * @param mpj_revpts   判断绑定哪个
     * @param layerID      当前图层ID
     * @param MID          关联的点或者面的ID
     * @param type         绑定的ID
     * @param images       网图文件
     * @param localFiles   本地文件
     */
    public void bindLineImage(final int mpj_revpts, String layerID, String MID, String type, final ArrayList<Image> images, final RealmList<RealmString> localFiles){
        PostBindImage image = new PostBindImage();
        image.setId(type);
        image.setLayer_id(layerID);
        image.setMid(MID);

        // images is read without a null check, so callers must pass a list, even an empty one.
        // When it is empty, img_ids is left unset rather than sent as an empty list.
        if (images.size() != 0){
            ArrayList<String> fileName = new ArrayList<>();
            for (int i = 0; i < images.size(); i++){
                fileName.add(images.get(i).getId());
            }
            image.setImg_ids(fileName);
        }

        // Unlike images, localFiles may be null; its strings go into unbind_img_ids.
        if (localFiles != null && localFiles.size() != 0){
            ArrayList<String> fileName = new ArrayList<>();
            for (int i = 0; i < localFiles.size(); i++){
                fileName.add(localFiles.get(i).getString());
            }
            //LocalFile
            image.setUnbind_img_ids(fileName);
        }

        // mpj_revpts picks the endpoint: 0 posts to the marker binding, 3 to the line binding and
        // 1 to the region binding. Any other value sends nothing, and the view gets no callback.
        if (mpj_revpts == 0){
            // The request runs on an io thread and its callbacks run on the Android main thread,
            // so the view can be touched directly in them.
            addSubscription(apiService.postBindMarkerImage(UserUtil.getUser(context).getToken(),image)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonElement>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(JsonElement jsonElement) {
                            // Each successful bind raises the view's counter once.
                            uploadTaskView.setCountUp();
                        }

                        @Override
                        public void onError(Throwable e) {
                            uploadTaskView.hidDialog();
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }
                    }));
        }else if (mpj_revpts == 3) {
            addSubscription(apiService.postBindLIneImage(UserUtil.getUser(context).getToken(),image)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonElement>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(JsonElement jsonElement) {
                            uploadTaskView.setCountUp();
                        }

                        @Override
                        public void onError(Throwable e) {
                            uploadTaskView.hidDialog();
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }
                    }));
        }else if (mpj_revpts == 1) {
            addSubscription(apiService.postBindRegionImage(UserUtil.getUser(context).getToken(),image)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonElement>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(JsonElement jsonElement) {
                            uploadTaskView.setCountUp();
                        }

                        @Override
                        public void onError(Throwable e) {
                            uploadTaskView.hidDialog();
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }
                    }));
        }
    }
}
