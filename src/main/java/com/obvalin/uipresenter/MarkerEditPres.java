/*
 * Links the marker edit screen to the marker server endpoints and to a local LiteOrm database
 * named "obvalin". Each call to create, update or delete a marker sends an async request through
 * HttpUtils. On success it parses the returned DMarker JSON, records an image upload task locally
 * when images apply, notifies the rest of the app by broadcast or by restarting BaseMapActivity,
 * and finishes the activity. It also reads and moves the Baidu map center. The context it gets
 * must be an Activity that implements MarkerEditAtyView, because it is cast to both types.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.ErrorMessage;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.UploadTask;
import com.obvalin.common.URLS;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.uiview.MarkerEditAtyView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.HttpUtils;
import com.obvalin.util.TostUtils;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;

public class MarkerEditPres {
    Context context;

    MarkerEditAtyView markerEditAtyView;

    LiteOrm liteOrm;

    public MarkerEditPres(Context context) {
        this.context = context;
        // The constructor throws ClassCastException unless the context implements
        // MarkerEditAtyView. Callbacks later cast the same object to Activity.
        markerEditAtyView = (MarkerEditAtyView) context;
        // Opens a LiteOrm cascade instance on the "obvalin" database, used to save markers and
        // upload tasks and to delete them.
        liteOrm = LiteOrm.newCascadeInstance(context, "obvalin");
    }

    /**
     * Sends the marker edits as a PUT to URLS.UPDATE_MARKER. Color and shape are added only when
     * non-null, so a null value leaves that field out of the request.
     */
    public void updataMarker(final String mid, String color, final String style, final String dMarkerId,
                             Integer marker_layer_id, String lat, String lng,
                             ArrayList<HashMap<String,String>> attrArraylist){
        RequestParams params = new RequestParams();
        params.put("id", dMarkerId);
        params.put("attrs", attrArraylist);
        // String concatenation turns a null Integer into the text "null".
        params.put("layer_id", marker_layer_id + "");
        params.put("mid",mid);
        params.put("lat",lat);
        params.put("lng", lng);

        if (color!=null) {
            params.put("color", color);
        }
        if (style != null) {
            params.put("shape", style);
        }
        HttpUtils.put(context, URLS.UPDATE_MARKER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset.
                String s=new String(bytes);
                ((Activity)context).finish();
                // 成功
                if((statusCode+"").startsWith("2")){
                    // Any 2xx code counts as success, because the code is turned into text and
                    // checked for a leading "2" (204 gives "204").
                    try {
                        // Any exception from parsing the body or queuing images is caught and
                        // ignored, which also skips the broadcast.
                        DMarker dMarker = JSON.parseObject(s, DMarker.class);
                        // Image upload work is queued only when the screen reports that its images
                        // changed.
                        if (markerEditAtyView.imageIsChange()) {
                            // 保存图片上传任务
                            compressImgAndSaveDB(dMarker, markerEditAtyView.getImageShow(), mid);
                        }

                        // 发送一个广播
                        Intent intent = new Intent();
                        intent.setAction("MARKER_UPDATE");
                        // A receiver must read this extra with exactly this key string, including
                        // its trailing space.
                        intent.putExtra("DMARKER ", dMarker);
                        // Sent with Context.sendBroadcast rather than LocalBroadcastManager, so
                        // receivers registered through the context get it.
                        context.sendBroadcast(intent);

                        // 关闭页面
                       ((Activity)context).finish();
                    } catch (Exception e) {
                    }
                } else {
                    TostUtils.showShort(context, "创建失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Covers transport errors and non-2xx responses that the HTTP client routes to
                // onFailure.
                TostUtils.showShort(context, "创建失败");
            }
        });
    }

    /**
     *  创建Marker
     */
    public void createUploadMarker(final String mid,
                                   String color,
                                   String style,
                                   String layerid,
                                   Double lat,
                                   Double lng,
                                   HashMap<String,String> attr){
        // Builds a POST to URLS.CREATE_MARKER. A null Double latitude or longitude becomes the
        // text "null" through concatenation.
        RequestParams params = new RequestParams();
        // 地图ID
        params.put("mid", mid);
        // 分类ID
        params.put("layer_id", layerid);
        // 经纬度
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        // 颜色
        params.put("color", color);
        // 形状
        params.put("shape", style);
        // 属性
        params.put("attrs", attr);
        HttpUtils.post(context, URLS.CREATE_MARKER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                String s = new String(bytes);
                // Same 2xx check as in updataMarker.
                if((statusCode+"").startsWith("2")){
                    DMarker dMarker = JSON.parseObject(s, DMarker.class);
                    // Unlike the update path, any image on screen triggers queuing, whether or not
                    // it changed.
                    if (markerEditAtyView.getImageShow().getImgs().size() != 0) {
                        // 保存图片上传任务
                        compressImgAndSaveDB(dMarker, markerEditAtyView.getImageShow(), mid);
                    }
                    // 刷新地图
                    Intent intent = new Intent();
                    // CLEAR_TOP with SINGLE_TOP closes the activities above an existing
                    // BaseMapActivity and hands it this intent, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClass(context, BaseMapActivity.class);
                    // Returns to the map screen so that it can refresh with the new marker.
                    context.startActivity(intent);
                    ((Activity)context).finish();

                } else {
                    TostUtils.showShort(context, "创建失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Shows the server's error text when the body parses as ErrorMessage. A null body,
                // or any exception while parsing, falls back to a generic dialog.
                try {
                    if (bytes != null) {
                        String s = new String(bytes);
                        ErrorMessage errorMessage = JSON.parseObject(s, ErrorMessage.class);
                        DialogUtil.showAlertConfirm(context, errorMessage.getError());
                    } else {
                        DialogUtil.showAlertConfirm(context, "操作失败");
                    }
                } catch (Exception e) {
                    DialogUtil.showAlertConfirm(context, "操作失败");
                }
                // Hides the progress dialog after whichever alert was shown.
                DialogUtil.hideCustomProgressDialog();
            }
        });

    }

    /**
     *  设置MAP数据
     */
    public void setCenterData(BaiduMap baiduMap) {
        // Passes the current map center (the target of the map status) to the view.
        markerEditAtyView.setCenterData(baiduMap.getMapStatus().target);
    }

    /**
     *  移动地图中心
     */
    public void setCenterZoom(BaiduMap baiduMap, String latstr, String lngstr, float zoom) {
        // Parsing happens before the map is touched, so bad or null text throws here and leaves
        // the map unchanged.
        double lat = Double.parseDouble(latstr);
        double lng = Double.parseDouble(lngstr);
        LatLng cenpt = new LatLng(lat,lng);
        //定义地图状态
        MapStatus mapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(zoom)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        try {
            // Any exception from the map call is swallowed, which leaves the map in its previous
            // state.
            baiduMap.setMapStatus(mMapStatusUpdate);
        } catch (Exception e) {
        }
    }

    /**
     *  删除Marker
     */
    public void deleteMarker(String mid, final String dmarkerId) {
        RequestParams params = new RequestParams();
        // 地图ID
        params.put("mid", mid);
        // Marker
        params.put("id", dmarkerId);
        // onStart shows a progress dialog and onFinish hides it. The async handler calls onFinish
        // after both success and failure.
        HttpUtils.delete(context, URLS.DEL_MARKER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                DialogUtil.showCustomProgrssDialog(context, context.getString(R.string.deling));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                DialogUtil.hideCustomProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Removes upload tasks that are still queued for the deleted marker, so its images
                // are not uploaded later.
                ArrayList<UploadTask> uploadTasks = liteOrm.query(new QueryBuilder<UploadTask>(UploadTask.class).whereEquals("markerID", dmarkerId));
                if (!CheckUtil.isEmpty(uploadTasks)) {
                    liteOrm.delete(uploadTasks);
                }
                // 发送广播通知UI更新
                Intent intent = new Intent();
                intent.setAction("DELETE_MARKER");
                // Sent as a plain broadcast with no extras.
                context.sendBroadcast(intent);
                ((Activity)context).finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    if (bytes != null) {
                        String s = new String(bytes);
                        ErrorMessage errorMessage = JSON.parseObject(s, ErrorMessage.class);
                        DialogUtil.showAlertConfirm(context, errorMessage.getError());
                    } else {
                        DialogUtil.showAlertConfirm(context, "操作失败");
                    }
                } catch (Exception e) {
                    DialogUtil.showAlertConfirm(context, "操作失败");
                }
            }
        });
    }

    /**
     * 记录要添加和修改的图片
     */
    private void compressImgAndSaveDB( DMarker dMarker, ImageShow imageShow, String mid){
        // Replaces the parsed marker's image list with the images currently on screen before the
        // marker is stored.
        dMarker.getImgs().clear();
        dMarker.getImgs().addAll(imageShow.getImgs());
        boolean isEditImage = false;
        for (int i = 0; i < imageShow.getImgs().size(); i++) {
            if (!imageShow.getImgs().get(i).getUrl().startsWith("file:///")) {
                isEditImage = true;
            }
        }
        ArrayList<String> allImgIds = new ArrayList<>();
        String markerId = dMarker.getId();
        UploadTask uploadTask = new UploadTask(mid, markerId);
        // The task id is the marker id parsed as a Long. Long.valueOf throws NumberFormatException
        // for non-numeric ids.
        uploadTask.setId(Long.valueOf(markerId));
        if (!isEditImage && imageShow.getImgs().size() != 0) {
            uploadTask.setType("ADD");
        } else {
            uploadTask.setType("EDIT");
            for (int i = 0; i < imageShow.getImgs().size(); i++) {
                if (!imageShow.getImgs().get(i).getUrl().startsWith("file:///")) {
                    uploadTask.getIds().add(imageShow.getImgs().get(i).getId());
                }
            }
        }

        for (int i = 0; i < imageShow.getImgs().size(); i++) {
            if (imageShow.getImgs().get(i).getUrl().startsWith("file:///")) {
                // 需要重命名 时间戳
                String localImageName = System.currentTimeMillis() + i + 1 + "";
                allImgIds.add(localImageName);
            }
        }

        // If the lock exception is thrown after the marker is saved, the marker stays stored
        // without its upload task.
        try {
            liteOrm.save(dMarker);
            uploadTask.setAllImgIds(allImgIds);
            liteOrm.save(uploadTask);
        } catch (SQLiteDatabaseLockedException e) {

        }

    }
}
