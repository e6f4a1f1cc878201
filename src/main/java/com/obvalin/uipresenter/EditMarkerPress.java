/*
 * Presenter for the marker edit screen: it turns form values into request beans, sends create,
 * update and delete calls through apiService, and reports each result back to the screen. Requests
 * run on the io scheduler and their callbacks arrive on the Android main thread, so every view
 * call happens on the UI thread. A save normally runs as a chain: a create or update shows the
 * progress dialog, and its success hands the returned DMarker to editMarkerView.uploadImage.
 * uploadPicture then walks the image list one entry at a time and ends in updateImage, and
 * bindLineImage finishes with hidDialog and createSuccess. Every network subscription is
 * registered through addSubscription from BasePress.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.LayerCreate;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.bean.apibean.PostBindImage;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PutMarker;
import com.obvalin.bean.ylsgt.PutYlsgtMarker;
import com.obvalin.uiview.EditMarkerView;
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
import java.util.HashMap;

public class EditMarkerPress extends BasePress {
    /**
     * The same object serves as the Android Context and as the view; the constructor casts it, so
     * the caller must pass an object that implements EditMarkerView.
     */
    Context          context;
    EditMarkerView editMarkerView;

    /**
     * Throws ClassCastException if the context is not an EditMarkerView.
     */
    public EditMarkerPress(Context context) {
        this.context = context;
        editMarkerView = (EditMarkerView) context;
    }

    /**
     * The style fields color, size, shape and iconId are read only when isHaveIcon is true, so
     * color may be null only when it is false. When it is true, color must be non-null because
     * startsWith is called on it. On success the dialog stays open for the image steps; onError is
     * the only place this method hides it.
     */
    public void createMarker (String mid, String iconId, String color,
                              String size, String shape, boolean bubble, String layerId, Double lat,
                              Double lng, HashMap<String, String> attrs, boolean isHaveIcon) {
        editMarkerView.showDialog();
        PostMarker postMarker = new PostMarker();
        postMarker.setMid(mid);
        postMarker.setLayer_id(layerId);
        postMarker.setLat(lat);
        postMarker.setLng(lng);
        if (isHaveIcon) {
            // A leading '#' is removed before sending, so "#FF0000" becomes "FF0000", while
            // "FF0000" passes through unchanged.
            if (color.startsWith("#")) {
                color = color.substring(1, color.length());
            }
            postMarker.setColor(color);
            postMarker.setSize(size);
            postMarker.setShape(shape);
            // A null or empty icon id leaves the icon unset instead of sending an empty value.
            if (iconId != null && !iconId.equals("")) {
                postMarker.setIcon_id(iconId);
            } 
        }
        postMarker.setAttrs(attrs);
        postMarker.setBubble(bubble);
        // The token is read fresh from UserUtil on every call. The request runs on Schedulers.io
        // and its result is observed on the main thread.
        addSubscription(apiService.postCreateMarker(UserUtil.getUser(context).getToken(),
                postMarker).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DMarker>() {
                    @Override
                    public void onError(Throwable e) {
                        editMarkerView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(DMarker result) {
                        // The server-assigned id is stored in the view before the image step
                        // starts, so later steps such as binding or saving can refer to the new
                        // marker.
                        editMarkerView.setMarkerId(result.getId());
                        editMarkerView.uploadImage(result);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Unlike createMarker, each style field is optional on its own: a null color, size or shape is
     * simply not set. Lat and lng are sent as strings made by concatenation, so 30.5 becomes
     * "30.5". The marker id is already known, so no setMarkerId call follows.
     */
    public void updataMarker (String mid, String iconId,
                              String color, String size, String shape, boolean bubble, String markerId,
                              String layerId, double lat, double lng,
                              ArrayList<HashMap<String, String>> attrs) {
        editMarkerView.showDialog();
        PutMarker putMarker = new PutMarker();
        putMarker.setId(markerId);
        putMarker.setAttrs(attrs);
        putMarker.setLayer_id(layerId);
        putMarker.setMid(mid);
        putMarker.setLat(lat + "");
        putMarker.setLng(lng + "");
        // A null or empty icon id is skipped, so the icon field is not set in the request.
        if (iconId != null && !iconId.equals("")) {
            putMarker.setIcon_id(iconId);
        }
        if (color != null) {
            if (color.startsWith("#")) {
                color = color.substring(1, color.length());
            }
            putMarker.setColor(color);
        }
        if (size != null) {
            putMarker.setSize(size);
        }
        // Bubble is sent only together with shape; when shape is null, the bubble argument is
        // ignored.
        if (shape != null) {
            putMarker.setShape(shape);
            putMarker.setBubble(bubble);
        }
        addSubscription( apiService.putUpadteMarker(
                UserUtil.getUser(context).getToken(), putMarker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DMarker>() {
                    @Override
                    public void onError(Throwable e) {
                        editMarkerView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(DMarker dMarker) {
                        editMarkerView.uploadImage(dMarker);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
    
    /**
     * Builds the same PostMarker as createMarker under the same isHaveIcon rules, but posts it to
     * the postCreateYlsgtMarker endpoint. It then follows the same steps: it stores the new id and
     * passes the result to uploadImage.
     */
    public void createYlsgtMarker (String mid, String iconId, String color,
                              String size, String shape, boolean bubble, String layerId, Double lat,
                              Double lng, HashMap<String, String> attrs, boolean isHaveIcon) {
        editMarkerView.showDialog();
        PostMarker postMarker = new PostMarker();
        postMarker.setMid(mid);
        postMarker.setLayer_id(layerId);
        postMarker.setLat(lat);
        postMarker.setLng(lng);
        if (isHaveIcon) {
            if (color.startsWith("#")) {
                color = color.substring(1, color.length());
            }
            postMarker.setColor(color);
            postMarker.setSize(size);
            postMarker.setShape(shape);
            if (iconId != null && !iconId.equals("")) {
                postMarker.setIcon_id(iconId);
            }
        }
        postMarker.setAttrs(attrs);
        postMarker.setBubble(bubble);
        addSubscription(apiService.postCreateYlsgtMarker(UserUtil.getUser(context).getToken(),
                postMarker).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DMarker>() {
                    @Override
                    public void onError(Throwable e) {
                        editMarkerView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(DMarker result) {
                        editMarkerView.setMarkerId(result.getId());
                        editMarkerView.uploadImage(result);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Each map in list must hold a "key" entry and a "value" entry, and these are flattened into
     * one attrs map. When two maps repeat a key, the later one wins, so
     * [{key:a,value:1},{key:a,value:2}] gives {a:2}. The marker id goes both into the body and as
     * a separate argument to putUpadteYlsgtMarker.
     */
    public void updataYlsgtMarker (String mid, String iconId,
                              String color, String size, String shape, boolean bubble, String markerId,
                              String layerId, double lat, double lng,
                              ArrayList<HashMap<String, String>> list) {
        editMarkerView.showDialog();
        PutYlsgtMarker marker = new PutYlsgtMarker();
        marker.setId(markerId);
        marker.setLayer_id(layerId);
        marker.setMid(mid);
        marker.setLat(lat + "");
        marker.setLng(lng + "");
        if (iconId != null && !iconId.equals("")) {
            marker.setIcon_id(iconId);
        }
        if (color != null) {
            if (color.startsWith("#")) {
                color = color.substring(1, color.length());
            }
            marker.setColor(color);
        }
        if (size != null) {
            marker.setSize(size);
        }
        if (shape != null) {
            marker.setShape(shape);
            marker.setBubble(bubble);
        }
        // A HashMap keeps no order, so the order of the attribute rows is not preserved in the
        // request.
        HashMap<String,String> attrs = new HashMap<>();
        for (HashMap<String,String> hashMap: list) {
            attrs.put(hashMap.get("key"),hashMap.get("value"));
        }
        marker.setAttrs(attrs);
        addSubscription( apiService.putUpadteYlsgtMarker(
                UserUtil.getUser(context).getToken(), markerId, marker)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DMarker>() {
                    @Override
                    public void onError(Throwable e) {
                        editMarkerView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(DMarker dMarker) {
                        editMarkerView.uploadImage(dMarker);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    public void uploadPicture(final ImageShow imageShow, final int i) {
        if (i < imageShow.getImgs().size()) {
            final Image image = imageShow.getImgs().get(i);
            if (image.getUrl().startsWith("file:///")) {
                ImageUtil.upLoadFile(context, image.getUrl(), new Observer<ImageGet>() {
                    @Override
                    public void onError(Throwable e) {
                        editMarkerView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the upload's Disposable so that BasePress can dispose of it
                        // together with the other requests.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ImageGet imageGet) {
                        // The view receives the server's Image returned by the upload, not the
                        // local file entry.
                        editMarkerView.setImageSuccess(imageGet.getImg());
                        uploadPicture(imageShow, i + 1);
                    }
                });
            } else {
                editMarkerView.setImageSuccess(image);
                uploadPicture(imageShow, i + 1);
            }
        } else {
            editMarkerView.updateImage();
        }
    }

    /**
     * Sends the ids of every image in result for binding and every id in unbindIds for unbinding.
     * result must be non-null, but unbindIds may be null. An empty list leaves its field unset in
     * PostBindImage. Success hides the dialog and calls createSuccess, which ends the save chain.
     */
    public void bindLineImage(String layerId, String mid,
                              String id, ArrayList<Image> result, ArrayList<String> unbindIds) {
        PostBindImage bindImage = new PostBindImage();
        bindImage.setId(id);
        bindImage.setLayer_id(layerId);
        bindImage.setMid(mid);
        // Only each image's id is sent, so the Image entries in result must already carry server
        // ids, as uploadPicture provides for uploaded files.
        if(result.size()!=0){
            ArrayList<String> img_ids = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                img_ids.add(result.get(i).getId());
            }
            bindImage.setImg_ids(img_ids);
        }
        if(unbindIds!=null&&unbindIds.size()!=0){
            ArrayList<String> strings=new ArrayList<>();
            for (int i = 0; i < unbindIds.size(); i++) {
                strings.add(unbindIds.get(i));
            }
            bindImage.setUnbind_img_ids(strings);
        }
        addSubscription(apiService.postBindMarkerImage(
                UserUtil.getUser(context).getToken(), bindImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        editMarkerView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        editMarkerView.hidDialog();
                        editMarkerView.createSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Reads the current camera target of the map, which is the screen center, and passes it to the
     * view. No request is made.
     */
    public void setCenterData(BaiduMap baiduMap) {
        MapStatus status = baiduMap.getMapStatus();
        LatLng  latLng = status.target;
        editMarkerView.setCenterData(latLng);

    }

    /**
     * On success the method broadcasts the action "DELETE_MARKER" before it finishes the Activity,
     * so receivers can refresh. The context must therefore also be an Activity.
     */
    public void deleteMarker(String layerId, String id) {
        editMarkerView.showDialog();
        addSubscription(apiService.deleteMarker(UserUtil.getUser(context).getToken(), layerId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        editMarkerView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        editMarkerView.hidDialog();
                        Intent intent = new Intent();
                        // Any receiver registered for this action string is told that a marker was
                        // removed.
                        intent.setAction("DELETE_MARKER");
                        context.sendBroadcast(intent);
                        editMarkerView.createSuccess();
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void saveImageToRealm(String markerId, String layerId, String mind, int cameraType, String addressInfo, ImageShow imageShow, ArrayList<String> OldIds) {
        UpLoadImageTask imageTask = new UpLoadImageTask();
        imageTask.setId(markerId);
        imageTask.setLayerId(layerId);
        imageTask.setMind(mind);
        imageTask.setType(cameraType);
        imageTask.setName(addressInfo);
        RealmList<RealmString> filePath = new RealmList();
        RealmList<RealmString> newIds = new RealmList();
        RealmList<RealmString> oldIds = new RealmList<>();
        for (int i = 0; i < imageShow.getImgs().size(); i++) {
            Image image = imageShow.getImgs().get(i);
            if (image.getUrl().startsWith("file:///")) {
                filePath.add(new RealmString(image.getUrl()));
            } else {
                newIds.add(new RealmString(image.getId()));
            }
        }
        for(int i=0;i<OldIds.size();i++){
            oldIds.add(new RealmString(OldIds.get(i)));
        }
        imageTask.setFilePath(filePath);
        imageTask.setNewIds(newIds);
        imageTask.setOldIds(oldIds);
        editMarkerView.saveRealm(imageTask);
    }

    /**
     * No progress dialog is shown. On failure the method shows a fixed confirm alert instead of
     * the Retrofit error dialog. On success it passes the id of the marker layer in the response
     * to the view.
     */
    public void createMarkerLayer(String layerName) {
        addSubscription(apiService.postCreateMarkerLayer(UserUtil.getUser(context).getToken(),
                layerName, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LayerCreate>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showAlertConfirm(context,"创建图层失败");
                    }

                    @Override
                    public void onNext(LayerCreate layerCreate) {
                        editMarkerView.createMarkerLayerSuccess(layerCreate.getMarker_layer().getId());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
