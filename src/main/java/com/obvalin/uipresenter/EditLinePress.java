/*
 * Presenter for a map line editor: it draws a line on a Baidu map, restyles it, and sends line,
 * image and binding requests, reporting each outcome to the EditLineView that the hosting Activity
 * implements. Saving is a chain handed back and forth with the view. createLine or editLine sends
 * the line and, on success, passes the returned entity to view.uploadImage. uploadPicture walks
 * the image list one item at a time and ends in view.updateImage. bindLineImage then hides the
 * dialog and reports success. showLine keeps the drawn Polyline in a field, so setLineStyle has
 * effect only after showLine has run.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.bean.apibean.PostBindImage;
import com.obvalin.bean.apibean.PostLine;
import com.obvalin.bean.apibean.PutLine;
import com.obvalin.ui.ImageAddActivity;
import com.obvalin.uiview.EditLineView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.RealmUtil.RealmString;
import com.obvalin.util.Session;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EditLinePress extends BasePress {
    Context context;
    EditLineView editLineView;
    /**
     * Both overlay fields stay null until showLine runs; setLineStyle checks polyline for null and
     * skips the map update until then.
     */
    PolylineOptions polylineOptions;
    Polyline polyline;

    /**
     * The context is cast to EditLineView, so the host must implement it or a ClassCastException
     * is thrown. showPicture and deletLine also cast it to Activity.
     */
    public EditLinePress(Context context) {
        this.context = context;
        editLineView = (EditLineView) context;
    }

    /**
     * 在地图上显示线
     *
     * @param mBaiduMap
     * @param pointsRe
     */
    public void showLine(BaiduMap mBaiduMap, ArrayList<LatLng> pointsRe) {

        // The base width of 4 matches the 4 that setLineStyle adds to the stored stroke width, so
        // a stroke width of "0" draws the same as this default.
        polylineOptions = new PolylineOptions().width(4).color(Color.parseColor("#1087bf"));
        polylineOptions.points(pointsRe);
        // addOverlay returns a generic overlay; it is cast and kept so later style changes apply
        // to this same line.
        polyline = (Polyline) mBaiduMap.addOverlay(polylineOptions);
        MapUtil.setMapBunds(mBaiduMap, pointsRe);

    }

    /**
     * 设置线条样式
     *
     * @param opic
     * @param strokeColr
     * @param strokeWidth
     */
    public void setLineStyle(String opic, String strokeColr, String strokeWidth) {
        Float aFloat;
        String hex;
        String colorStr;
        // Builds an #AARRGGBB string. For opic "0.5" and strokeColr "#1087bf": 0.5*255 = 127.5 is
        // truncated to 127, giving "7f", so the result is "#7f1087bf". Opacity is expected in 0..1
        // so the alpha stays at most two hex digits.
        aFloat = Float.valueOf(opic);
        hex = Integer.toHexString((int) (aFloat * 255));
        // The first character of strokeColr is dropped on the assumption that it is '#', leaving
        // the six RGB digits.
        colorStr = strokeColr.substring(1, strokeColr.length());
        // Low opacities give a single hex digit, for example 0.02*255 = 5.1, which becomes "5". It
        // is padded to "05" so the string keeps eight digits.
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        colorStr = "#" + hex + colorStr;
        if (null != polyline) {
            polyline.setColor(Color.parseColor(colorStr));
            // strokeWidth must be an integer string; the added 4 keeps the same offset as the
            // width used in showLine.
            polyline.setWidth(Integer.valueOf(strokeWidth) + 4);
        }
    }

    /**
     * 进入到图片预览的界面
     *
     * @param imagesShow
     */
    public void showPicture(ImageShow imagesShow) {
        Intent i = new Intent();
        // The image list travels through the Session map under "IMAGEARRY" rather than inside the
        // Intent; the extra only carries that key. The result comes back to the Activity under
        // request code 100.
        i.putExtra("IMAGEARRY", "IMAGEARRY");
        Session.getSession().put("IMAGEARRY", imagesShow.getImgs());
        i.setClass(context, ImageAddActivity.class);
        ((Activity) context).startActivityForResult(i, 100);
    }

    /**
     * 创建一个线图层
     */
    public void createLayer(String mapId) {
        // On success the dialog is not hidden here; createLineLayerSuccess receives control with
        // the dialog still showing. Only onError hides it.
        editLineView.showDialog();
        addSubscription(apiService.postCreateLineLayer(UserUtil.getUser(context).getToken(), mapId, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement object) {
                Layer layer = null;
                JSONObject obj = null;
                String res = object.toString();
                try {
                    obj = new JSONObject(res);
                    // The response must be a JSON object with a "line_layer" string field. A
                    // JSONException is only printed, and the view is then not notified.
                    String labKer = obj.getString("line_layer");
                    layer = AnalysisJsonUtils.getLayer(labKer);
                    editLineView.createLineLayerSuccess(layer.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                editLineView.hidDialog();
                DialogUtil.showRetrofitErrorDialog(context, e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 向服务器端创建一条线
     *
     * @param path
     * @param lyId
     * @param mapId
     * @param strokeColor
     * @param strokeweight
     * @param strokeOpacity
     * @param attrsLs
     */
    public void createLine(String path, String lyId, String mapId, String strokeColor, String strokeweight, String strokeOpacity, LinkedHashMap<String,
            String> attrsLs) {
        // The dialog raised here stays up through the whole save chain. bindLineImage hides it on
        // success, and every error callback along the way hides it and shows the request error.
        editLineView.showDialog();
        PostLine linePost = new PostLine();
        linePost.setPath(path);
        linePost.setMid(mapId);
        linePost.setLayer_id(lyId);
        linePost.setStrokeColor(strokeColor);
        linePost.setStrokeWeight(strokeweight);
        linePost.setStrokeOpacity(strokeOpacity);
        linePost.setAttrs(attrsLs);
        addSubscription(apiService.postCreateLine(UserUtil.getUser(context).getToken(), linePost)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<LinesEntity>() {
            @Override
            public void onNext(LinesEntity object) {
                // The new server id is stored in the view before the image step starts, following
                // the existing note that images are created only after the line succeeds.
                editLineView.setLineId(object.getId());
                editLineView.uploadImage(object);//创建线属性成功之后，才开始创建image
            }

            @Override
            public void onError(Throwable e) {
                editLineView.hidDialog();
                DialogUtil.showRetrofitErrorDialog(context, e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 编辑一条线
     *
     * @param path
     * @param lyId
     * @param mapId
     * @param line_id
     * @param strokeColor
     * @param strokeWeight
     * @param strokeOpicity
     * @param attrs
     */
    public void editLine(String path, String lyId, String mapId, String line_id, String strokeColor
            , String strokeWeight, String strokeOpicity, ArrayList<LinkedHashMap<String,
            String>> attrs) {
        // Same flow as createLine but sent as an update carrying line_id, with attrs as a list of
        // maps. The view's line id is not reset because the caller already supplied it.
        editLineView.showDialog();
        PutLine putLine = new PutLine();
        putLine.setPath(path);
        putLine.setMid(mapId);
        putLine.setLayer_id(lyId);
        putLine.setId(line_id);
        putLine.setStrokeColor(strokeColor);
        putLine.setStrokeWeight(strokeWeight);
        putLine.setStrokeOpacity(strokeOpicity);
        putLine.setAttrs(attrs);
        addSubscription(apiService.putUpdateLine(UserUtil.getUser(context).getToken(), putLine)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<LinesEntity>() {
            @Override
            public void onNext(LinesEntity object) {
                editLineView.uploadImage(object);
            }

            @Override
            public void onError(Throwable e) {
                editLineView.hidDialog();
                DialogUtil.showRetrofitErrorDialog(context, e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 向服务器上传图片
     *
     * @param imageshow
     * @param upLoadSize
     */
    public void uploadPicture(final ImageShow imageshow, final int upLoadSize) {
        // upLoadSize is the index of the next image. Each step recurses only after the previous
        // image is handled, so uploads run in list order and never in parallel. For [remote, file,
        // remote], index 0 is reported at once, index 1 is uploaded and its onNext moves to index
        // 2, and index 3 equals the size and calls updateImage. An empty list calls updateImage
        // immediately.
        if (upLoadSize < imageshow.getImgs().size()) {
            Image imageLis = imageshow.getImgs().get(upLoadSize);
            if (imageLis.getUrl().startsWith("file:///")) {
                ImageUtil.upLoadFile(context, imageLis.getUrl(), new Observer<ImageGet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImageGet object) {
                        editLineView.setImageSuccess(object.getImg());
                        uploadPicture(imageshow, upLoadSize + 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload ends the chain: later images are skipped and updateImage
                        // is not called.
                        editLineView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                editLineView.setImageSuccess(imageLis);
                uploadPicture(imageshow, upLoadSize + 1);
            }
        } else {
            editLineView.updateImage();
        }
    }

    /**
     * 关联图片与某一条线
     *
     * @param lyId
     * @param mapId
     * @param lineId
     * @param imageLis
     * @param unBindlineImgId
     */
    public void bindLineImage(String lyId, String mapId, String lineId, ArrayList<Image> imageLis,
                       ArrayList<String> unBindlineImgId) {
        PostBindImage postBindImage = new PostBindImage();
        postBindImage.setId(lineId);
        postBindImage.setLayer_id(lyId);
        postBindImage.setMid(mapId);
        // img_ids is set only when there is at least one image, and imageLis itself must not be
        // null. An empty or null unbind list likewise leaves unbind_img_ids unset.
        if (imageLis.size() != 0) {
            ArrayList<String> bIds = new ArrayList<>();
            for (int j = 0; j < imageLis.size(); j++) {
                bIds.add(imageLis.get(j).getId());
            }
            postBindImage.setImg_ids(bIds);
        }
        if (unBindlineImgId != null && unBindlineImgId.size() != 0) {
            ArrayList<String> unbindIds = new ArrayList<>();
            for (int i = 0; i < unBindlineImgId.size(); i++) {
                unbindIds.add(unBindlineImgId.get(i));
            }
            postBindImage.setUnbind_img_ids(unbindIds);
        }
        addSubscription(apiService.postBindLIneImage(UserUtil.getUser(context).getToken(), postBindImage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement object) {
                // Success here ends the save chain started by createLine or editLine.
                editLineView.hidDialog();
                editLineView.createSuccess();
            }

            @Override
            public void onError(Throwable e) {
                editLineView.hidDialog();
                DialogUtil.showRetrofitErrorDialog(context, e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 删除某一条线
     *
     * @param mapId
     * @param layerId
     * @param lineId
     */
    public void deletLine(String mapId, String layerId, String lineId) {
        // No progress dialog is shown for deletion. On success a "DELETE_MARKER" broadcast is sent
        // and the Activity is closed.
        addSubscription(apiService.deleteLine(UserUtil.getUser(context).getToken(), mapId, layerId, lineId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement object) {
                Intent intent = new Intent();
                intent.setAction("DELETE_MARKER");
                context.sendBroadcast(intent);
                ((Activity) context).finish();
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
     * 保存成功之后，没有上传成功的图片，去保存在本地数据库
     *
     * @param id
     */
    public void saveImageToRealm(String id, String layer_id, String mid, int type, String name, ImageShow imagesShow, ArrayList<String> oldId) {
        UpLoadImageTask upLoadImageTask = new UpLoadImageTask();
        upLoadImageTask.setId(id);
        upLoadImageTask.setLayerId(layer_id);
        upLoadImageTask.setMind(mid);
        upLoadImageTask.setType(type);
        upLoadImageTask.setName(name);
        RealmList<RealmString> filePaths = new RealmList<>();
        RealmList<RealmString> newIds = new RealmList<>();
        RealmList<RealmString> oldIds = new RealmList<>();
        for (int i = 0; i < imagesShow.getImgs().size(); i++) {
            Image imageGet = imagesShow.getImgs().get(i);
            if (imageGet.getUrl().startsWith("file:///")) {
                filePaths.add(new RealmString(imageGet.getUrl()));
            } else {
                newIds.add(new RealmString(imageGet.getId()));
            }
        }
        for (int i = 0; i < oldId.size(); i++) {
            oldIds.add(new RealmString(oldId.get(i)));
        }
        upLoadImageTask.setFilePath(filePaths);
        upLoadImageTask.setNewIds(newIds);
        upLoadImageTask.setOldIds(oldIds);
        editLineView.saveRealm(upLoadImageTask);
    }
}
