/*
 * Presenter for a visit record screen. It turns a RecordInfo into a RequestRecordInfo, creates or
 * updates it on the server, uploads local images and binds their ids to the reply. Every network
 * call runs on the io scheduler, delivers on the main thread and is registered through
 * addSubscription from BasePress. Between steps, control goes back to the view: the save calls end
 * in controlImage, and the last uploadPicture step calls bindImages. Of the methods that open the
 * progress dialog, only postUpdateImages closes it on success, and each of their error paths
 * closes it and shows an error dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;

import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Response;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.Field;
import com.obvalin.bean.ylsgt.RecordInfo;
import com.obvalin.bean.ylsgt.RequestRecordInfo;
import com.obvalin.bean.ylsgt.UpLoadImg;
import com.obvalin.uiview.VisitRecordView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VisitRecordPress extends BasePress {
    Context context;
    VisitRecordView visitRecordView;

    public VisitRecordPress(Context context) {
        this.context = context;
        // The context must implement VisitRecordView, or this cast throws ClassCastException, so
        // the presenter can only be built from such a component.
        visitRecordView = (VisitRecordView) context;
    }

    /**
     * Creates a reply. The request gets the record id, the content fields, the products, and the
     * marker and template ids. On success, the id returned by the server goes to the view through
     * setReplyId before controlImage is called.
     */
    public void postGtReplyInfo(RecordInfo recordInfo, String marker_id, String template_id) {
        visitRecordView.showCustomProgrssDialog("请稍后。。。");
        RequestRecordInfo requestRecordInfo = new RequestRecordInfo();
        requestRecordInfo.setId(recordInfo.getId());
        ArrayList<Field> fields = new ArrayList<>();

        // Each content entry is copied into a new Field with its field, id and value. An empty
        // content list gives an empty field list, and a null list throws NullPointerException.
        for (FieldsEntity entity : recordInfo.getContent()) {
            Field field = new Field();
            field.setField(entity.getField());
            field.setId(entity.getId());
            field.setValue(entity.getValue());
            fields.add(field);
        }

        requestRecordInfo.setContent(fields);
        requestRecordInfo.setProducts(recordInfo.getProducts());
        requestRecordInfo.setMarker_id(marker_id);
        requestRecordInfo.setTemplate_id(template_id);

        // The token is read from UserUtil on every call. onNext leaves the progress dialog open,
        // so the following image steps still run under it.
        addSubscription(apiService.postGtReplyInfo(UserUtil.getUser(context).getToken(), requestRecordInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response>() {
                    @Override
                    public void onError(Throwable e) {
                        visitRecordView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(Response result) {
                        visitRecordView.setReplyId(result.getId());
                        visitRecordView.controlImage();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads one reply by id and hands it to the view. No progress dialog is opened here, so a
     * failure only shows the error dialog.
     */
    public void getRecordInfo(String reply_id) {
        addSubscription(apiService.getGtReplyInfo(UserUtil.getUser(context).getToken(), reply_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RecordInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(RecordInfo recordInfo) {
                        visitRecordView.setRecordInfo(recordInfo);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Updates an existing reply. It uses the same field copy as postGtReplyInfo but sets no marker
     * or template id. The record id is sent both as a separate argument and inside the body. The
     * response content is not read; its arrival only triggers controlImage.
     */
    public void putGtReplyInfo(RecordInfo recordInfo) {
        visitRecordView.showCustomProgrssDialog("请稍后。。。");
        RequestRecordInfo requestRecordInfo = new RequestRecordInfo();
        requestRecordInfo.setId(recordInfo.getId());
        ArrayList<Field> fields = new ArrayList<>();

        for (FieldsEntity entity : recordInfo.getContent()) {
            Field field = new Field();
            field.setField(entity.getField());
            field.setId(entity.getId());
            field.setValue(entity.getValue());
            fields.add(field);
        }

        requestRecordInfo.setContent(fields);
        requestRecordInfo.setProducts(recordInfo.getProducts());

        addSubscription(apiService.putGtReplyInfo(UserUtil.getUser(context).getToken(), recordInfo.getId(),
                requestRecordInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response>() {
                    @Override
                    public void onError(Throwable e) {
                        visitRecordView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(Response result) {
                        visitRecordView.controlImage();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches the contacts of a marker and passes the list to the view unchanged.
     */
    public void getContacts(String marker_id) {
        addSubscription(apiService.getContacts(UserUtil.getUser(context).getToken(), marker_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        visitRecordView.setContacts(contacts);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    //上传图片
    public void uploadPicture(ImageShow pic, final int i) {

        // Walks the images by index, one per call. Each step either uploads image i and recurses
        // with i + 1 from onNext, or skips it, so uploads run strictly in order. Example with 3
        // images where only the second is local: i=0 skips, i=1 uploads, i=2 skips, i=3 reaches
        // the else branch and calls bindImages. An upload error stops the chain before bindImages.
        if (i < pic.getImgs().size()) {
            Image image = pic.getImgs().get(i);
            String uri = image.getUrl();

            if (uri.startsWith("file:///")) {
                ImageUtil.upLoadFile(context, image.getUrl(), new Observer<ImageGet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImageGet imageGet) {
                        // The img value returned for each upload reaches the view before the next
                        // index is handled.
                        visitRecordView.setImageSuccess(imageGet.getImg());
                        uploadPicture(pic, i + 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        visitRecordView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else {
                // Skipped images still advance the index, so a list with no local files goes
                // straight to bindImages.
                uploadPicture(pic, i + 1);
            }
        } else {
            //将上传图片的id传到服务器绑定
            visitRecordView.bindImages();
        }
    }

    //上传图片id
    public void postUpdateImages(String replyId, List<String> imgIds) {
        // Sends the reply id together with the uploaded image ids. Its success closes the progress
        // dialog and reports setSuccess to the view.
        UpLoadImg upLoadImg = new UpLoadImg();
        upLoadImg.setId(replyId);
        upLoadImg.setImg_ids(imgIds);

        addSubscription(apiService.postUpdateImages(UserUtil.getUser(context).getToken(), upLoadImg)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        visitRecordView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement result) {
                        visitRecordView.hideCustomProgressDialog();
                        visitRecordView.setSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
