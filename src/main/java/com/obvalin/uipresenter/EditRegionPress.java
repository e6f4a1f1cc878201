/*
 * Presenter for the region (polygon) edit screen: it draws a preview polygon on the map, creates
 * and updates regions and region layers, uploads region images in sequence, binds them, deletes
 * regions and records pending image tasks. The preview polygon is kept in the overlay field and
 * replaced on each draw. The context is cast to EditRegionView and, where needed, to Activity.
 * Requests run on the io scheduler with callbacks on the main thread. A save follows the same
 * chain as markers: region result, view.uploadImage, sequential uploadPicture, updateImage, then
 * bindLineImage ending in createSuccess.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.bean.apibean.PostBindImage;
import com.obvalin.bean.apibean.PostRegion;
import com.obvalin.bean.apibean.PutRegion;
import com.obvalin.ui.ImageAddActivity;
import com.obvalin.uiview.EditRegionView;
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

public class EditRegionPress extends BasePress {

    Context context;
    EditRegionView editRegionView;
    /**
     * This is the polygon that showHeadRegion last drew. Because it is removed before each new
     * draw, the presenter keeps at most one preview polygon on the map.
     */
    Overlay overlay;

    public EditRegionPress(Context context) {
        this.context = context;
        this.editRegionView = (EditRegionView) context;
    }

    /**
     * Fits the map bounds to the points, then builds ARGB colors by putting an alpha byte made
     * from the opacity in front of a "#RRGGBB" string. For example, opacity 0.5 gives (int)127.5 =
     * 127 = "7f", so "#3388ff" becomes "#7f3388ff". Opacity is expected in 0..1, and the first
     * character of each color string is dropped whatever it is.
     */
    public void showHeadRegion(BaiduMap baiduMap, ArrayList<LatLng> mlatLng,
                               String mFillColorStr, float mFillOpacity, String mStrokeColorStr,
                               float mStrokeOpacity, int width) {
        MapUtil.setMapBunds(baiduMap, mlatLng);
        PolygonOptions mPolygonOverlay;//用于显示面
        String value = Integer.toHexString((int) (mStrokeOpacity * 255));
        // A single hex digit is padded, for example opacity 0.02 gives 5, which becomes "05".
        // Without the padding the color would have 7 hex digits and Color.parseColor would throw
        // IllegalArgumentException.
        if (value.length() == 1) {
            value = "0" + value;
        }
        String mStrokeColorStr2 = "#" + value + mStrokeColorStr.substring(1, mStrokeColorStr.length());
        String fillValue = Integer.toHexString((int) (mFillOpacity * 255));
        if (fillValue.length() == 1) {
            fillValue = "0" + fillValue;
        }
        String fillColorStr = "#" + fillValue + mFillColorStr.substring(1, mFillColorStr.length());
        mPolygonOverlay = new PolygonOptions()
                .points(mlatLng)
                .stroke(new Stroke(width, Color.parseColor(mStrokeColorStr2)))
                .fillColor(Color.parseColor(fillColorStr));

        // The old polygon is removed before the new one is added, so redrawing does not stack
        // overlays.
        if (overlay != null) {
            overlay.remove();
            overlay = null;
        }
        overlay = baiduMap.addOverlay(mPolygonOverlay);
    }


    /**
     * The image list is passed through the Session store under "IMAGEARRY", not inside the Intent;
     * the extra is only a flag with the same name. Request code 100 identifies the result in
     * onActivityResult.
     */
    public void showPicture(ImageShow imageShow) {
        Intent intent = new Intent();
        intent.putExtra("IMAGEARRY", "IMAGEARRY");
        Session.getSession().put("IMAGEARRY", imageShow.getImgs());
        intent.setClass(context, ImageAddActivity.class);
        ((Activity) context).startActivityForResult(intent, 100);
    }


    /**
     * Sends all style fields exactly as given, without the '#' stripping that markers get. On
     * success it passes the region to uploadImage and leaves the dialog open for the image steps.
     */
    public void editRegion(final String layerId, final String mid, final String regionId,
                           String fillColorStr, float fillOpacity, String strokeColorStr,
                           float strokeOpacity, int strokeWeight,
                           ArrayList<LinkedHashMap<String, String>> attrs) {
        editRegionView.showDialog();
        PutRegion putRegion = new PutRegion();
        putRegion.setLayer_id(layerId);
        putRegion.setMid(mid);
        putRegion.setId(regionId);
        putRegion.setStrokeOpacity(strokeOpacity);
        putRegion.setStrokeColor(strokeColorStr);
        putRegion.setStrokeWeight(strokeWeight);
        putRegion.setFillColor(fillColorStr);
        putRegion.setFillOpacity(fillOpacity);
        putRegion.setAttrs(attrs);
        addSubscription(apiService.putUpdateRegion(
                UserUtil.getUser(context).getToken(), putRegion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CusRegion>() {
                    @Override
                    public void onError(Throwable e) {
                        editRegionView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(CusRegion cusRegion) {
                        editRegionView.uploadImage(cusRegion);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Shows the dialog and creates a region layer with a null second argument. On success the
     * response's "region_layer" field is read as a string and turned into a Layer by
     * AnalysisJsonUtils.
     */
    public void createLayer(String regionName) {
        editRegionView.showDialog();
        addSubscription(apiService.postCreateRegionLayer(UserUtil.getUser(context).getToken(),
                regionName, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        editRegionView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // If the JSON cannot be parsed, createRegionLayerSuccess is not called;
                        // the dialog is hidden and an error dialog is shown instead.
                        JSONObject jsonObject = null;
                        // The Gson JsonElement is turned into text so it can be parsed again with
                        // org.json.
                        String result = jsonElement.toString();
                        try {
                            jsonObject = new JSONObject(result);
                            Layer layer = AnalysisJsonUtils.getLayer(jsonObject.getString("region_layer"));
                            editRegionView.createRegionLayerSuccess(layer.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            editRegionView.hidDialog();
                            DialogUtil.showRetrofitErrorDialog(context, e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * The encode argument is sent unchanged as the region path. Success stores the new region id
     * in the view before the image step, just as marker creation does.
     */
    public void createRegion(String encode, final String layerId, final String mid,
                             String fillColorStr, float fillOpacity, String strokeColorStr,
                             float strokeOpacity, int strokeWeight,
                             LinkedHashMap<String, String> attrs) {
        editRegionView.showDialog();
        PostRegion postRegion = new PostRegion();
        postRegion.setPath(encode);
        postRegion.setLayer_id(layerId);
        postRegion.setMid(mid);
        postRegion.setStrokeOpacity(strokeOpacity);
        postRegion.setStrokeColor(strokeColorStr);
        postRegion.setStrokeWeight(strokeWeight);
        postRegion.setFillColor(fillColorStr);
        postRegion.setFillOpacity(fillOpacity);
        postRegion.setAttrs(attrs);
        addSubscription(apiService.postCreateRegion(UserUtil.getUser(context).getToken(),
                postRegion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CusRegion>() {
                    @Override
                    public void onError(Throwable e) {
                        editRegionView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(CusRegion cusRegion) {
                        editRegionView.setRegionId(cusRegion.getId());
                        editRegionView.uploadImage(cusRegion);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void uploadPicture(final ImageShow imageShow, final int i) {
        if (i < imageShow.getImgs().size()) {
            Image image = imageShow.getImgs().get(i);
            if (image.getUrl().startsWith("file:///")) {
                ImageUtil.upLoadFile(context, image.getUrl(), new Observer<ImageGet>() {
                    @Override
                    public void onError(Throwable e) {
                        editRegionView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImageGet imageGet) {
                        // The view receives the server's Image returned by the upload, not the
                        // local entry.
                        editRegionView.setImageSuccess(imageGet.getImg());
                        uploadPicture(imageShow, i + 1);
                    }
                });
            } else {
                editRegionView.setImageSuccess(image);
                uploadPicture(imageShow, i + 1);
            }
        } else {
            editRegionView.updateImage();
        }
    }

    /**
     * Binds the ids of the images in result and unbinds unbindIds, using postBindRegionImage.
     * result must be non-null, and empty lists leave their fields unset. Success hides the dialog
     * and calls createSuccess.
     */
    public void bindLineImage(String layerId, String mid,
                              String regionId, ArrayList<Image> result,
                              ArrayList<String> unbindIds) {
        PostBindImage bindImage = new PostBindImage();
        bindImage.setId(regionId);
        bindImage.setLayer_id(layerId);
        bindImage.setMid(mid);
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
        addSubscription(apiService.postBindRegionImage(
                UserUtil.getUser(context).getToken(), bindImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        editRegionView.hidDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        editRegionView.hidDialog();
                        editRegionView.createSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * No progress dialog is shown. On success the method broadcasts the same "DELETE_MARKER"
     * action used for marker deletion and then finishes the Activity; on error it shows only the
     * error dialog.
     */
    public void deletRegion(String layerId, String mid, String id) {
        addSubscription(apiService.deleteRegion(
                UserUtil.getUser(context).getToken(),layerId, mid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Intent intent = new Intent();
                        intent.setAction("DELETE_MARKER");
                        context.sendBroadcast(intent);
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
        editRegionView.saveRealm(imageTask);
    }
}
