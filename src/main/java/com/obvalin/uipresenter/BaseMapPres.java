/*
 * Presenter for a map screen that sends each network request with the current user's token, runs
 * it on the io scheduler and hands the result to the BaseMapView on the main thread, registering
 * every subscription through addSubscription. It also holds the state for drawing a line or
 * polygon point by point, the reverse geocoding of a tapped point, a trace client, and the warning
 * overlays for markers, lines and regions together with the monitor maps behind them. A polling
 * loop in getAllData asks for changes every two seconds and sendUpdate routes each change to the
 * view by its type. The constructor has to run before the drawing methods, since it builds the
 * line style and the geocoder they rely on.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.obvalin.R;
import com.obvalin.adapter.ChoiceLayerAdapter;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FilerPost;
import com.obvalin.bean.FilterItems;
import com.obvalin.bean.FilterResults;
import com.obvalin.bean.Image;
import com.obvalin.bean.ImageGet;
import com.obvalin.bean.ImageShow;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.LocalUser;
import com.obvalin.bean.LocatMessage;
import com.obvalin.bean.Peration;
import com.obvalin.bean.Reply;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.bean.User;
import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.bean.WarnMonitor;
import com.obvalin.bean.apibean.MsgPeration;
import com.obvalin.bean.apibean.PostBindImage;
import com.obvalin.bean.pulldata.CreateLayerFeatures;
import com.obvalin.bean.pulldata.CreateLineLayer;
import com.obvalin.bean.pulldata.CreateLines;
import com.obvalin.bean.pulldata.CreateMarkerLayer;
import com.obvalin.bean.pulldata.CreateMarkers;
import com.obvalin.bean.pulldata.CreateRegionLayer;
import com.obvalin.bean.pulldata.CreateRegions;
import com.obvalin.bean.pulldata.DestoryLineLayer;
import com.obvalin.bean.pulldata.DestoryMarkerLayer;
import com.obvalin.bean.pulldata.DestoryRegionLayer;
import com.obvalin.bean.pulldata.DestroyLines;
import com.obvalin.bean.pulldata.DestroyMarkers;
import com.obvalin.bean.pulldata.DestroyRegions;
import com.obvalin.bean.pulldata.LayerData;
import com.obvalin.bean.pulldata.PullDataBean;
import com.obvalin.bean.pulldata.UpdateLineLayerAttrs;
import com.obvalin.bean.pulldata.UpdateLineLayerBase;
import com.obvalin.bean.pulldata.UpdateLineLayerStyle;
import com.obvalin.bean.pulldata.UpdateLines;
import com.obvalin.bean.pulldata.UpdateLinesAttrs;
import com.obvalin.bean.pulldata.UpdateLinesStyle;
import com.obvalin.bean.pulldata.UpdateMarkerLayerAttrs;
import com.obvalin.bean.pulldata.UpdateMarkerLayerBase;
import com.obvalin.bean.pulldata.UpdateMarkerLayerStyle;
import com.obvalin.bean.pulldata.UpdateMarkers;
import com.obvalin.bean.pulldata.UpdateMarkersAttrs;
import com.obvalin.bean.pulldata.UpdateMarkersStyle;
import com.obvalin.bean.pulldata.UpdateRegionLayerAttrs;
import com.obvalin.bean.pulldata.UpdateRegionLayerBase;
import com.obvalin.bean.pulldata.UpdateRegionLayerStyle;
import com.obvalin.bean.pulldata.UpdateRegions;
import com.obvalin.bean.pulldata.UpdateRegionsAttrs;
import com.obvalin.bean.pulldata.UpdateRegionsStyle;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.IconService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.ui.ChooseMarkerAddrActivity;
import com.obvalin.ui.ImageAddActivity;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.AnalysisJsonUtils;
import com.obvalin.util.AppExit;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.RealmUtil.RealmString;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Session;
import com.obvalin.util.TostUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * apiService and addSubscription are not declared in this class, so they come from BasePress.
 * Every request below follows the same pattern: the token comes from UserUtil, the call runs on
 * the io scheduler, and the observer's callbacks run on the Android main thread, which lets them
 * touch the view and the map directly.
 */
public class BaseMapPres extends BasePress {
    //鹰眼轨迹服务ID
    private static final long TRACE_SERVICE_ID = 0L;
    /**
     * The same object is used as a plain Context, as the BaseMapView, and elsewhere as an Activity
     * and a BaseMapActivity. Any context passed in must therefore be all of these, or the casts
     * throw ClassCastException.
     */
    Context context;
    BaseMapView baseMapView;
    IMapService iMapService;
    IconService iconservice;
    ILayerService iLayerService;
    SelectPicPopupWindow menuWindow;
    public BaseMapPres(Context context) {
        this.context = context;
        // The view interface is the context itself, so every view callback lands on the activity
        // that created this presenter.
        baseMapView = (BaseMapView) context;
        iMapService = MapService.getInstance();
        iconservice= IconService.getInsatnce();
        iLayerService=LayerService.getInstance();

        // Field initializers run before the constructor body, so latLngs already exists when it is
        // cleared here. This call also builds polylineOptions, which addLinePoint needs as soon as
        // a second point is added.
        startDrawLine();
        // The geocoder is created once and reused. Each reverse lookup reports back through
        // geoCodeListener, which also reads the latLng field that serachAddress sets.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        // serachAddress fills in this single option object with a new location on every lookup.
        reverseGeoCodeOption =new ReverseGeoCodeOption();
    }

    /***
     * 获取地图详情数据
     * @param mid
     */
    public void getMapDetails(String mid) {
        // The map id is kept because getLayerData later sends it without taking it as a parameter.
        // Until this runs it stays an empty string.
        this.mid = mid;
        addSubscription(apiService.getMapDetails(UserUtil.getUser(context).getToken(),mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AllInfoMapBean>() {


                    @Override
                    public void onNext(AllInfoMapBean allInfoMapBean) {
                            // Each layer's icons are handed to the icon service before the view
                            // parses the map, so the icons are already there when the view draws
                            // features. Layers without icons are skipped.
                            for(Layer layer:allInfoMapBean.getLayers()){
                                if(layer.getIcons()!=null){
                                    iconservice.setArrayMap(layer.getIcons());
                                }
                            }
                            // All the parsing and drawing of the map data happens in the view.
                            baseMapView.parseAllInfoBean(allInfoMapBean);
                    }



                    @Override
                    public void onError(Throwable e) {
                        // On error the progress dialog is hidden before the error dialog appears.
                        // onNext does not hide it, so the view has to do that after parsing.
                        baseMapView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }



    public void getDmarkerActive(String markerId){
        addSubscription(apiService.getRelies(UserUtil.getUser(context).getToken(),markerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Reply>>() {


                    @Override
                    public void onNext(ArrayList<Reply> replies) {
                        // A null or empty reply list becomes a new empty list, so setActive always
                        // gets a non-null list.
                        if(replies!=null&&replies.size()!=0){
                            baseMapView.setActive(replies);
                        }else {
                            ArrayList<Reply> rp =new ArrayList<>();
                            baseMapView.setActive(rp);
                        }
                    }




                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * 设置个性化地图样式
     */
    public void setMapCustomFile(Context context, BaiduMap mBaiduMap, String styleName) {

            // The name "normal" or "weixing" picks a built-in map type and turns the custom style
            // off. Any other name is treated as a file under the customConfigdir asset folder and
            // applied as a custom style.
            if (styleName.equals("normal")) {
                MapView.setMapCustomEnable(false);
                //设置地图类型
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            } else if (styleName.equals("weixing")) {
                MapView.setMapCustomEnable(false);
                //设置地图类型
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            } else {
                // Custom style is turned on here and again after the path is set. The second call
                // follows setCustomMapStylePath, so the style is enabled with the new path in
                // place.
                MapView.setMapCustomEnable(true);
                String customdir = "customConfigdir";
                String moduleName = styleName;
                InputStream inputStream = null;
                FileOutputStream os = null;
                String customModulePath = null;
                try {
                    // Assets are not plain files on disk, so the style is read into memory here
                    // and then written to the app's files directory, which gives it a real file
                    // path.
                    inputStream = context.getAssets().open(customdir + "/" + moduleName);
                    // The buffer is sized by available() and filled by one read call.
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    customModulePath = context.getFilesDir().getAbsolutePath();
                    String moudleAbsolutePath = customModulePath + "/" + moduleName;
                    File moudleFile = new File(moudleAbsolutePath);
                    // Any copy left by an earlier call is deleted and written again, so the file
                    // always matches the current asset.
                    if (moudleFile.exists()) {
                        moudleFile.delete();
                    }
                    moudleFile.createNewFile();
                    os = new FileOutputStream(moudleFile);
                    os.write(buffer);

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The path is built the same way as moudleAbsolutePath above. Any exception
                    // while applying the style is swallowed, so the map keeps its previous look.
                    MapView.setCustomMapStylePath(customModulePath + "/" + moduleName);
                    MapView.setMapCustomEnable(true);
                } catch (Exception e) {

                }
            }


    }

    public void callFeq(String featureId, String layerId) {
        // Fire and forget: the result and any error are ignored, so the caller gets no feedback.
        addSubscription(apiService.postCallFeq(UserUtil.getUser(context).getToken(),layerId, featureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(JsonElement bean) {
                    }
                }));
    }


    public void showChooseWay(View view){
        // position tells the popup which navigation choices to offer. Both apps installed gives 0,
        // only the first package gives 1, only the second gives 2. For example, with only the
        // second package installed, isBd is false and isGD is true, so position is 2.
        int position=0;
        boolean isBd= AppExit.isInstallByread(context,"com.baidu.BaiduMap");
        boolean isGD= AppExit.isInstallByread(context,"com.autonavi.minimap");
        if(isBd&&isGD){
            position = 0;
        }else if(isBd&&!isGD){
            position=1;
        }else if(!isBd&&isGD){
            position=2;
        }else {
            // With neither app installed there is no popup, and web navigation starts at once.
            baseMapView.startDirection("WEB_NAVIGATION");
            return;
        }

        menuWindow = new SelectPicPopupWindow((Activity) context, "使用百度导航", "使用高德导航", position);
        // The popup's buttons are handled by PicChooseWayListener, which reads menuWindow. The
        // field has to hold this window before any click arrives.
        menuWindow.setClick(new PicChooseWayListener());
        menuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }
    /**
     * 通知图层更新
     */
    public void sendLayerUpdate() {
        // A broadcast with action "LAYERUPDATE" goes out through the context. Any receiver
        // registered for that action reacts to it.
        Intent intent = new Intent();
        intent.setAction("LAYERUPDATE");
        context.sendBroadcast(intent);
    }

    public void goToDetailActivity(String id, boolean isExpand) {
        // The marker is looked up by its "id" field through the view. isExpand only decides which
        // menu mode string goes to setMarkerDetail.
        DMarker dMarker=baseMapView.getByKeySingle("id",id,DMarker.class);
        if (isExpand) {
            baseMapView.setMarkerDetail(dMarker,"MENU_BAN_EXPAND");
        }else {
            baseMapView.setMarkerDetail(dMarker,"MENU_NO_CONTROL");
        }
    }

    /**
     * Plain flag stored here and read through setEditLine and isEditLine. No drawing method in
     * this class checks it.
     */
    boolean isEditLine=false;
    public void startDrawLine() {
        //开始添加点
        latLngs.clear();
        int color = Color.parseColor("#1087bf");
        // Width 4 + 4 gives an 8-pixel line in the colour parsed just above. The same options
        // object is reused the first time a line is drawn.
        polylineOptions = new PolylineOptions().width(4 + 4).color(color);
    }

    //保存绘制线的点
    ArrayList<LatLng> latLngs = new ArrayList<>();

    //添加新的点
    public void addLinePoint(BaiduMap baiduMap, com.baidu.mapapi.model.LatLng latLng1,boolean isAdd) {
        // isAdd true appends a point and false undoes the last one. latLngs and markerStarts stay
        // parallel: each point has one dot marker at the same index. Tapping the exact same
        // coordinates as the last point does nothing, so a double tap adds no zero-length segment.
        if(latLngs.size()>0&&isAdd){
             if(latLngs.get(latLngs.size()-1).latitude==latLng1.latitude&&latLngs.get(latLngs.size()-1).longitude==latLng1.longitude){
                 return;
             }
        }
        if(isAdd){
            // The point is stored before its marker is drawn, so the lists keep the same length
            // when the polyline is rebuilt below.
            latLngs.add(latLng1);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_line_dot);
            //标点点
            MarkerOptions option = new MarkerOptions()
                    .position(latLng1)
                    .icon(bitmap).anchor(0.5f, 0.5f);
            Marker  markerStart =(Marker) baiduMap.addOverlay(option);
            markerStarts.add(markerStart);
        }else {
            // Undo with no points is ignored. Otherwise the last point, its marker overlay and the
            // marker's list entry are removed together.
            if(latLngs.size()<1){
                return;
            }
            latLngs.remove(latLngs.size()-1);
            markerStarts.get(markerStarts.size()-1).remove();
            markerStarts.remove(markerStarts.size()-1);
        }
        // With two or more points the polyline is created once and then only given new points, so
        // the map never holds two copies of it.
        if(latLngs.size()>1){
            if (polyline != null) {
                    polyline.setPoints(latLngs);
            } else {
                polylineOptions.points(latLngs);
                polyline = (Polyline) baiduMap.addOverlay(polylineOptions);
            }
            //遍历线  marker添加距离
            if(lineOverlays.size()!=0){
                for (Overlay overlay : lineOverlays) {
                    overlay.remove();
                }
                lineOverlays.clear();
            }
            double lationDistance=0;
            // Each label shows the running total from the first point, in kilometres with two
            // decimals, placed at the end of each segment. For example, segments of 1200 m and 800
            // m give "1.20公里" at the second point and "2.00公里" at the third.
            for (int i = 1; i < latLngs.size(); i++) {
                LatLng last = latLngs.get(i-1);
                LatLng next = latLngs.get(i);
                double distance = DistanceUtil.getDistance(last, next);
                lationDistance=lationDistance+distance;
                OverlayOptions overlayOptions = new TextOptions().text( String.format("%.2f",lationDistance/1000)+"公里").bgColor(Color.WHITE).fontSize(24).position(next).fontColor(Color.RED);
               Overlay overlay= baiduMap.addOverlay(overlayOptions);
               lineOverlays.add(overlay);
            }
        }else  if(latLngs.size()==1){
            if(!isAdd){
                if (polyline != null) {
                    polyline.remove();
                    polyline=null;
                }
                for (Overlay overlay : lineOverlays) {
                    overlay.remove();
                }
                lineOverlays.clear();
            }
        }
    }
    /**
     * Dot markers for the line being drawn, one per entry in latLngs. Undo removes the last one.
     */
    ArrayList<Marker> markerStarts= new ArrayList<>();
    /**
     * Distance label overlays for the current line. They are rebuilt on every point change.
     */
    List<Overlay> lineOverlays = new ArrayList<>();
//清洗数据 以备下一次的绘制
public void cancelAddLine() {
    // Clears everything the line drawing put on the map. Setting polyline to null makes the next
    // addLinePoint create a new overlay instead of changing a removed one.
    if (polyline != null) {
        polyline.remove();
        polyline=null;
    }
    //遍历线  marker添加距离
    if(lineOverlays.size()!=0){
        for (Overlay overlay : lineOverlays) {
            overlay.remove();
        }
        lineOverlays.clear();
    }
    for(int i=0;i<markerStarts.size();i++){
        markerStarts.get(i).remove();
    }
    markerStarts.clear();
    latLngs.clear();
}
    public ArrayList<LatLng> getLineLatLngs() {
       // This is the drawing list itself, not a copy. Any change the caller makes also changes
       // what addLinePoint and cancelAddLine work on.
       return latLngs;
    }
    public void saveImageToRealm( String id,String layerId,String mind,int layerType,String name,ImageShow imageShow){
        UpLoadImageTask upLoadImageTask =new UpLoadImageTask();
        upLoadImageTask.setId(id);
        upLoadImageTask.setLayerId(layerId);
        upLoadImageTask.setMind(mind);
        upLoadImageTask.setType(layerType);
        upLoadImageTask.setName(name);
        RealmList<RealmString> filePaths=new RealmList<>();
        RealmList<RealmString> newIDs=new RealmList<>();
        for(int i=0;i<imageShow.getImgs().size();i++){
            // Every element of getImgs is cast to Image, so the list must hold only Image objects.
            Image image= (Image) imageShow.getImgs().get(i);
            if(image.getUrl().startsWith("file:///")){
                RealmString realmString=new RealmString(image.getUrl());
                filePaths.add(realmString);
            }else {
                RealmString realmString=new RealmString(image.getId());
                newIDs.add(realmString);
            }
        }
        upLoadImageTask.setFilePath(filePaths);
        upLoadImageTask.setNewIds(newIDs);
       baseMapView.saveRealm(upLoadImageTask);
    }
    public void uploadPicture(ImageShow imageShow, int i) {
        // Uploads the local images one at a time: each successful upload calls this method again
        // with the next index. For example, with [remote, file, file] and i = 0, index 0 is
        // skipped, index 1 is uploaded, its onNext moves to 2, then to 3. At that point i equals
        // the size, so updateImage runs.
        if(i<imageShow.getImgs().size()){
            Image image= (Image) imageShow.getImgs().get(i);
            if(image.getUrl().startsWith("file:///")){
               ImageUtil.upLoadFile(context,image.getUrl() ,new Observer<ImageGet>() {

                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(ImageGet value) {
                       // The view records each uploaded image before the next upload starts, so
                       // updateImage at the end sees all of them.
                       baseMapView.setImageSuccess(value.getImg());
                       uploadPicture(imageShow,i+1);

                   }

                   @Override
                   public void onError(Throwable e) {
                       // An error ends the chain. The remaining images are not uploaded and
                       // updateImage is not called.
                       baseMapView.hideCustomProgressDialog();
                       DialogUtil.showRetrofitErrorDialog(context, e);
                   }

                   @Override
                   public void onComplete() {


                   }
               });
            }else {
                // Images already on the server need no upload, so the chain moves straight to the
                // next index.
                uploadPicture(imageShow,i+1);
            }

        }else {
            //更新图片到网络
           baseMapView.updateImage(baseMapView.getLayerId(),baseMapView.getId());
        }

    }
    public  void bindLineImage(String layerId,String mid,String id, ArrayList<Image> imgs,int type) {
        // The type code picks the endpoint: 0 for a marker, 3 for a line, 1 for a region. The same
        // 3 and 1 are set as addType in showChoiceLayerDialog. Any other type builds the request
        // body but sends nothing.
        PostBindImage postBindImage = new PostBindImage();
        postBindImage.setId(id);
        postBindImage.setLayer_id(layerId);
        postBindImage.setMid(mid);
        // With no images, img_ids is never set on the body.
        if(imgs.size()!=0){
            ArrayList<String> img_ids=new ArrayList<>();
            for(int i=0;i<imgs.size();i++){
                img_ids.add(imgs.get(i).getId());
            }
            postBindImage.setImg_ids(img_ids);
        }
        // All three branches hide the progress dialog on success and on error. Only the error path
        // also shows a dialog.
        if(type== 0){
            addSubscription(apiService.postBindMarkerImage(UserUtil.getUser(context).getToken(),
                    postBindImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {


                    @Override
                    public void onNext(JsonElement jsonObject) {
                        baseMapView.hideCustomProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseMapView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        }else if(type== 3){
            addSubscription(apiService.postBindLIneImage(UserUtil.getUser(context).getToken(),
                    postBindImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {


                    @Override
                    public void onNext(JsonElement jsonObject) {
                        baseMapView.hideCustomProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseMapView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        }else if(type== 1){
                addSubscription(apiService.postBindRegionImage(UserUtil.getUser(context).getToken(),
                        postBindImage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<JsonElement>() {


                                @Override
                                public void onNext(JsonElement jsonObject) {
                                    baseMapView.hideCustomProgressDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    baseMapView.hideCustomProgressDialog();
                                    DialogUtil.showRetrofitErrorDialog(context, e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            }));
        }

    }
    public void showPicture(ImageShow imageShow, int i) {
        // The image list itself is too large to pass reliably in an Intent, so it goes through
        // Session under the key "IMAGEARRY". The extras only tell ImageAddActivity where to look
        // and that it is in view-only mode. i comes back as the request code in the activity's
        // onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("IMAGEARRY","IMAGEARRY");
        Session.getSession().put("IMAGEARRY",imageShow.getImgs());
        intent.putExtra("ONLY_SHOW", "ONLY_SHOW");
        intent.setClass(context, ImageAddActivity.class);
        ((Activity)context).startActivityForResult(intent, i);
    }

    public void setEditLine(boolean isEditLine) {
        this.isEditLine=isEditLine;
    }

    public boolean isEditLine() {
        return isEditLine;
    }

    /**
     * Fill polygon, shown once the region has three or more points.
     */
    Polygon polygon;
    /**
     * Two-point preview line, shown while the region cannot yet form a polygon.
     */
    Polyline regionPoline;
    public void addRegionPoint(BaiduMap baiduMap, com.baidu.mapapi.model.LatLng latLng1, boolean isAdd) {
        // Adding works like addLinePoint: repeated coordinates are ignored, and regionLatLngs and
        // regionMarkers stay parallel, with one dot marker per point.
        if(isAdd){
            if(regionLatLngs.size()>0){
                if(regionLatLngs.get(regionLatLngs.size()-1).latitude==latLng1.latitude&&regionLatLngs.get(regionLatLngs.size()-1).longitude==latLng1.longitude){
                    return;
                }
            }
            regionLatLngs.add(latLng1);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_line_dot);
            //标点点
            MarkerOptions option = new MarkerOptions()
                    .position(latLng1)
                    .icon(bitmap).anchor(0.5f, 0.5f);
            Marker marker =(Marker) baiduMap.addOverlay(option);
            regionMarkers.add(marker);
        }else {
            // On undo the point list and the marker list are each trimmed only when not empty, so
            // undo on an empty region does nothing.
            if(regionLatLngs.size()>0){
                regionLatLngs.remove(regionLatLngs.size()-1);
            }
            if(regionMarkers.size()>0){
                regionMarkers.get(regionMarkers.size()-1).remove();
                regionMarkers.remove(regionMarkers.size()-1);
            }

        }
        // The overlay depends on the point count after the change. One point shows only markers,
        // two points show a line, three or more show a polygon. For example, undo from three
        // points to two removes the polygon and draws the line again.
        if(regionLatLngs.size()<2){
            if(regionPoline!=null){
                regionPoline.remove();
            }
        }else if(regionLatLngs.size()==2){
            int color = Color.parseColor("#1087bf");

            regionPoline=(Polyline) baiduMap.addOverlay(new PolylineOptions()
                    .width(4 + 4)
                    .color(color)
                    .points(regionLatLngs));
            if(polygon!=null){
                polygon.remove();
                polygon=null;
            }
        }else if(regionLatLngs.size()>=2){
            if(regionPoline!=null){
                regionPoline.remove();
            }
            if(polygon==null){
                //构建用户绘制多边形的Option对象
                OverlayOptions polygonOption = new PolygonOptions()
                        .points(regionLatLngs)
                        .stroke(new Stroke(1, 0xCCFF0000))
                        .fillColor(0x33FF0000);
                polygon = (Polygon)baiduMap.addOverlay(polygonOption);
            }else {
                polygon.setPoints(regionLatLngs);
            }

        }


    }

    ArrayList<LatLng> regionLatLngs=new ArrayList<>();
    public void cleanPolygon() {
      // Clears all region drawing state and nulls both overlays, so the next addRegionPoint starts
      // a fresh region.
      regionLatLngs.clear();
        for(int i=0;i<regionMarkers.size();i++){
            regionMarkers.get(i).remove();
        }
        regionMarkers.clear();
        if(regionPoline!=null){
            regionPoline.remove();
            regionPoline=null;
        }
        if(polygon!=null){
            polygon.remove();
            polygon=null;
        }
    }
    /**
     * Dot markers for the region being drawn, one per entry in regionLatLngs.
     */
    ArrayList<Marker> regionMarkers= new ArrayList<>();
    public ArrayList<com.baidu.mapapi.model.LatLng> getPolygonLatLngs() {
        // Returns the live drawing list, not a copy.
        return regionLatLngs;
    }

    public void setMapZoomCenter(String mid,BaiduMap baiduMap) {
        // The current camera target and zoom are sent as the map's saved view. The centre goes as
        // "longitude,latitude"; for example zoom 12.0 and a centre at lat 30.5, lng 114.3 send
        // "12.0" and "114.3,30.5". The second argument is null, and the reply and any error are
        // ignored.
        com.baidu.mapapi.model.LatLng latLng= baiduMap.getMapStatus().target;
        double zoom=baiduMap.getMapStatus().zoom;
        addSubscription(apiService.putMapinfo(UserUtil.getUser(context).getToken(),mid,null,zoom+"",latLng.longitude+","+latLng.latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {


                    @Override
                    public void onNext(JsonElement bean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
    public void showChoiceLayerDialog(String mid,String type,double lat,double lng,RealmList<Layer> layers) {
        // A finishing activity cannot show a dialog, so the call does nothing in that case.
        if(((Activity)context).isFinishing())
            return;
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        // show() comes before setContentView so the dialog window exists and the custom layout
        // replaces its default content. The width is fixed at 254 dp and the height wraps the
        // content.
        dlg.show();
        Window window = dlg.getWindow();
        window.setLayout(DensityUtil.dip2px(context,254), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_layer);
        RecyclerView rc_layer = (RecyclerView) window.findViewById(R.id.rc_layer);
        TextView confirm = (TextView) window.findViewById(R.id.dialog_confirm);
        TextView cancle = (TextView) window.findViewById(R.id.dialog_cancel);
        // The labels are crossed over on purpose. The view with id dialog_confirm shows the cancel
        // text and only dismisses. The view with id dialog_cancel shows the sure text and starts
        // adding a feature.
        confirm.setText(context.getString(R.string.cancle));
        cancle.setText(context.getString(R.string.sure));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The layer checked is the current layer from iLayerService, which the list in
                // this dialog shows. Each early return leaves the dialog open so the user can pick
                // another layer.
                if(type.equals("marker_layer")){
                    //打点
                    String layerId=iLayerService.getCurrentLayerId();
                    Layer layer=baseMapView.getByKeySingle("id",layerId,Layer.class);
                    // Theme layers cannot be edited. Marker layers are also blocked when render
                    // style is 2 or when the stored visibility for "marker_layer" plus the layer
                    // id is "hide".
                    if(layer.getIs_theme()){
                        TostUtils.showLongCenter(context,"主题数据不可编辑");
                        return;
                    }
                    if(layer.getRender_style()==2){
                        DialogUtil.showAlertConfirm(context,context.getString(R.string.heat_warn));
                        return;
                    }
                    String mark_show= (String) SPUtils.get("marker_layer"+iLayerService.getCurrentLayerId(),"");

                    if(mark_show.equals("hide")){
                        DialogUtil.showAlertConfirm(context,context.getString(R.string.layer_hide));
                        return;
                    }
                    // For a marker, the tapped coordinates go to ChooseMarkerAddrActivity along
                    // with the map id, which handles the rest.
                    Intent intent=new Intent(context, ChooseMarkerAddrActivity.class);
                    intent.putExtra("mid",mid);
                    intent.putExtra("MARKER_LAT",lat);
                    intent.putExtra("MARKER_LNG",lng);
                    context.startActivity(intent);
                }else if(type.equals("line_layer")){
                    ((BaseMapActivity)context).addType = 3;
                    // addType is set on the activity before the theme check, so it keeps the new
                    // value even when the check returns early.
                    String layerId=iLayerService.getCurrentLayerId();
                    Layer layer=baseMapView.getByKeySingle("id",layerId,Layer.class);
                    if(layer.getIs_theme()){
                        TostUtils.showLongCenter(context,"主题数据不可编辑");
                        return;
                    }
                    // For lines and regions the drawing controls are shown. The points are then
                    // collected through addLinePoint or addRegionPoint.
                    baseMapView.showLinecontrol(true);
                }else if(type.equals("region_layer")){
                    ((BaseMapActivity)context).addType = 1;
                    String layerId=iLayerService.getCurrentLayerId();
                    Layer layer=baseMapView.getByKeySingle("id",layerId,Layer.class);
                    if(layer.getIs_theme()){
                        TostUtils.showLongCenter(context,"主题数据不可编辑");
                        return;
                    }
                    baseMapView.showLinecontrol(true);
                }
                dlg.dismiss();
            }
        });
        // The adapter only gets the layer list passed in. The layer used on confirm still comes
        // from iLayerService.
        ChoiceLayerAdapter adapter = new ChoiceLayerAdapter(context);
        adapter.setLays(layers);
        rc_layer.setLayoutManager(new LinearLayoutManager(context));
        rc_layer.setAdapter(adapter);

    }
    public void uploadLocate(String mid,double lat, double lng) {
        // The location goes as "longitude,latitude". A latitude below 1e-12, such as 0 from a
        // missing fix or any southern value, sends null instead.
        String locat=lng+","+lat;
        if(lat<0.000000000001){
            locat=null;
        }
            // Without a logged-in user nothing is sent, since the token lookup would fail.
            if(UserUtil.getUser(context)==null){
                return;
            }

        addSubscription(apiService.putLocatMap(UserUtil.getUser(context).getToken(),mid,locat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LocatMessage>() {


                    @Override
                    public void onNext(LocatMessage bean) {
                        // A reply with isLocation false tells the view to stop its periodic
                        // location uploads.
                        if(!bean.isLocation()){
                            baseMapView.stopLocateUpLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void getFilterConfig(String mid) {
        addSubscription(apiService.getFilterConfig(UserUtil.getUser(context).getToken(),mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FilterItems>() {


                    @Override
                    public void onNext(FilterItems items) {
                        baseMapView.setFilterItems(items);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void postAdvancedFilter(String mid, ArrayMap<String, FilerPost> arrayMapPost) {
       // The filters are sent in the ArrayMap's index order as a JSON array under
       // "feature_filters". "return_ids" asks for matching ids in the result.
       ArrayList<FilerPost> filerPosts =new ArrayList<>();
        for (int i=0;i<arrayMapPost.size();i++){
            filerPosts.add(arrayMapPost.valueAt(i));
        }
        String jsonFilter=new Gson().toJson(filerPosts);

        Map<String,String> map =new HashMap<>();

        map.put("return_ids","true");
        map.put("feature_filters",jsonFilter);

        // The observer is built first and registered afterwards. Like the other requests, it is
        // tied to the presenter's subscriptions.
        DisposableObserver disposableObserver = apiService.postAdvancedFilter(UserUtil.getUser(context).getToken(),mid,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FilterResults>() {

                    @Override
                    public void onNext(FilterResults filterResults) {
                        baseMapView.setSerachResults(filterResults);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
          addSubscription(disposableObserver);


    }

    public void getUserPositions(String mid, BaiduMap baiduMap) {
        addSubscription(apiService.getUserPositions(UserUtil.getUser(context).getToken(),mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LocalUser>() {


                    @Override
                    public void onNext(LocalUser localUsers) {
                        // Each position is applied through addLocalUserTomap, which moves a known
                        // user's marker or creates a new one.
                        for(UserPositionsEntity userPositionsEntity:localUsers.getUser_positions()){
                            addLocalUserTomap(userPositionsEntity,baiduMap);
                        }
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
     * One map marker per user id. It lets a later position update move the existing marker instead
     * of adding another.
     */
    public ArrayMap<String, Marker> arrayMapUser = new ArrayMap<>();
    public void addLocalUserTomap(final UserPositionsEntity userPositionsEntity, final BaiduMap baiduMap) {
      // A user with no position is skipped. The position text is "longitude,latitude", so
      // "114.3,30.5" gives lat 30.5 and lng 114.3.
      String position= userPositionsEntity.getPosition();
      if(position==null){
          return;
      }
       String locs[]= position.split(",");
      double lat=Double.valueOf(locs[1]);
      double lng=Double.valueOf(locs[0]);
        final LatLng latLng =new LatLng(lat,lng);
       // A known user only has the marker moved. The avatar is not loaded again.
       if(arrayMapUser.containsKey(userPositionsEntity.getUid())){
               Marker marker=(Marker) arrayMapUser.get(userPositionsEntity.getUid());
               marker.setPosition(latLng);
       }else {
           // Loading the round avatar and framing it can block, so it runs on a one-thread pool.
           // Only adding the overlay goes back to the UI thread.
           ExecutorService pool = Executors.newFixedThreadPool(1);
           pool.execute(new Runnable() {   @Override   public void run() {



               Bitmap bitmap = LoadImage.getCirecleBitmap(context,userPositionsEntity.getUavatar());


             // The circular avatar is framed with the local-marker drawable, using scale 1.5 and
             // offset 15, before it becomes the marker icon.
             bitmap =ImageUtil.addBigFrame(bitmap,1.5f, R.drawable.icon_marker_local,15);

               Bundle bundle =new Bundle();
               // The whole position entity rides in the marker's extras under "LOCALUSER", so a
               // marker click can recover the user.
               bundle.putSerializable("LOCALUSER",userPositionsEntity);
               final MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).extraInfo(bundle);
               ((Activity) context).runOnUiThread(new Runnable() {   @Override   public void run() {
                   // Checked again on the UI thread because two updates for the same user can both
                   // start a load before either adds its marker. Only the first to arrive adds
                   // one.
                   if (arrayMapUser.containsKey(userPositionsEntity.getUid())) {
                       return;
                   }
                   Marker mMapMarker1 = (Marker) baiduMap.addOverlay(options);// 将覆盖物添加到地图上
                   arrayMapUser.put(userPositionsEntity.getUid(),mMapMarker1);
               }   });

           }
           });
           // shutdown lets the queued task finish and then ends the pool's thread. It does not
           // wait for the task.
           pool.shutdown();
       }



    }
    /**
     * Created in the constructor and reused by every serachAddress call.
     */
    GeoCoder geoCoder;

    /**
     * Line overlay being drawn. It is null when the line has fewer than two points or after
     * cancelAddLine.
     */
    Polyline polyline;
    /**
     * Style for the drawn line, built in startDrawLine and used only the first time the polyline
     * is created.
     */
    PolylineOptions polylineOptions;
    /**
     * Last point given to serachAddress. The listener falls back to it when the lookup gives no
     * usable place.
     */
    LatLng latLng;
    /**
     * Only reverse geocoding is used. The forward geocode callback is left empty.
     */
    OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {

        /**
         * 地理编码查询结果回调函数
         *
         * @param geoCodeResult 地理编码查询结果
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        /**
         * 反地理编码查询结果回调函数
         *
         * @param reverseGeoCodeResult 反地理编码查询结果
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A failed lookup or one with no nearby places reports "未知地点" with the point that was
            // asked about. Otherwise the first nearby place's name and its own location go to the
            // view, which can differ from the tapped point.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                baseMapView.setAroundContent("未知地点", latLng.latitude, latLng.longitude);
                return;
            }

            if (reverseGeoCodeResult.getPoiList() == null || reverseGeoCodeResult.getPoiList().size() == 0) {
                baseMapView.setAroundContent("未知地点", latLng.latitude, latLng.longitude);
                return;
            }
            PoiInfo poiInfo = reverseGeoCodeResult.getPoiList().get(0);
            baseMapView.setAroundContent(poiInfo.name, poiInfo.location.latitude, poiInfo.location.longitude);
        }
    };
    public void serachAddress(LatLng latLng) {
       // latLng has to be stored before the request, since the listener reads it when the result
       // comes back. A second call before the first returns replaces it.
       this.latLng=latLng;
       geoCoder.reverseGeoCode(reverseGeoCodeOption.location(latLng));
    }
    /**
     * Built in the constructor, and given a new location on each lookup.
     */
    ReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * Set by getMapDetails and read by getLayerData. It starts empty.
     */
    String mid="";
    public void initTrace(String mid) {
        // The trace entity is named by map id and user id joined by "_", so each user gets a
        // separate track per map. A missing user throws here.
        String entityName=mid+"_"+ UserUtil.getUser(context).getID();
        // 轨迹的请求参数对象
       Trace trace = new Trace(TRACE_SERVICE_ID, entityName, false);
        // If the client cannot be created, the error is printed and tracing does not start.
        LBSTraceClient client = null;
        try {
            client = new LBSTraceClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 设置采集周期和打包回传周期
        client.setInterval(10, 20);
        // Every callback is empty, so start, upload and error results of tracing are not acted on.
        OnTraceListener traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            /**
             * 开启服务回调
             */
            @Override
            public void onStartTraceCallback(int errorNo, String message) {

            }

            /**
             * 停止服务回调
             */
            @Override
            public void onStopTraceCallback(int errorNo, String message) {

            }

            /**
             * 开启采集回调
             */
            @Override
            public void onStartGatherCallback(int errorNo, String message) {



            }

            /**
             * 停止采集回调
             */
            @Override
            public void onStopGatherCallback(int errorNo, String message) {

            }

            /**
             * 推送回调
             */
            @Override
            public void onPushCallback(byte messageNo, PushMessage message) {

            }

            /**
             * 初始化BOS
             */
            @Override
            public void onInitBOSCallback(int errorNo, String message) {

            }

            /**
             * 上传轨迹点回调
             */
            @Override
            public void onTraceDataUploadCallBack(int status, String message, int pointsize, int queueSize) {

            }
        };
        //开始轨迹回调
        client.startTrace(trace, traceListener);
        //开始采集回调
        client.startGather(traceListener);
    }

    public void getMemberList(String mid, final String layerId, final String layerType, final String featureId) {
        // The layer id, layer type and feature id are passed through to setLayerMembers along with
        // the reply, so the view knows which feature the list belongs to.
        addSubscription(apiService.getLayerMembers(UserUtil.getUser(context).getToken(),mid,layerId,layerType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Peration>>() {


                    @Override
                    public void onNext(ArrayList<Peration> perations) {
                        baseMapView.setLayerMembers(perations,layerId,layerType,featureId);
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

    public void postFeatureMembers(String mid, String userId, String permission, final String layerType, final String featureId) {
        addSubscription(apiService.postFeatureMembers(UserUtil.getUser(context).getToken(),mid,userId,permission,layerType,featureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MsgPeration>() {


                    @Override
                    public void onNext(MsgPeration msgPeration) {
                        // The status is compared as the string "200". Any other value shows the
                        // server's message instead of updating the feature's permissions.
                        if(msgPeration.getStatus().equals("200")){
                            baseMapView.updataFeaturePeration(msgPeration.getUser(),layerType,featureId);
                        }else {
                            DialogUtil.showAlertConfirm(context,msgPeration.getMsg());
                        }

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

    public void delFeatureMembers(String mid, String userId, String permission,final String layerType,final String featureId) {
        addSubscription(apiService.delFeatureMembers(UserUtil.getUser(context).getToken(),mid,userId,permission,layerType,featureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {


                    @Override
                    public void onNext(JsonElement bean) {
                        // Any reply is taken as success and the feature's permission display is
                        // cleared.
                        baseMapView.clearFeaturePeration(layerType,featureId);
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
    //报警器集合
    public ArrayMap<String, WarnMonitor> mapMonitor = new ArrayMap<>();
    /**
     * Monitor ids per marker id, line id and region id. getMarkerOptions, showWarnLines and
     * showWarnRegions attach them to overlays as "MOITOR_IDS", and setMonitorStatus checks them
     * against mapMonitor.
     */
    public ArrayMap<String, ArrayList<String>> mapMarkerMonitor = new ArrayMap<>();
    /**
     * Per-id visibility flags read only when isClickShow is true. warnMarkerShow is for markers,
     * warnPolygonShow for regions and warnPloylineShow for lines. An id with no entry counts as
     * shown.
     */
    public ArrayMap<String,Boolean> warnMarkerShow = new ArrayMap<>();
    public ArrayMap<String, ArrayList<String>> mapLineMonitor = new ArrayMap<>();
    public ArrayMap<String,Boolean> warnPolygonShow = new ArrayMap<>();
    public ArrayMap<String, ArrayList<String>> mapRegionMonitor = new ArrayMap<>();
    public ArrayMap<String,Boolean> warnPloylineShow = new ArrayMap<>();

    public void getMonitors(String mid) {
       addSubscription(apiService.getMonitors(UserUtil.getUser(context).getToken(),mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<WarnMonitor>>() {


                    @Override
                    public void onNext(ArrayList<WarnMonitor> warnMonitors) {
                        // The view receives the monitor list. The maps above are not filled in
                        // this method.
                        baseMapView.setMonitors(warnMonitors);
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
     * Warning marker per marker id, used to find and remove it. lists gets every warning marker
     * added, and the removal methods do not remove entries from it.
     */
    public ArrayMap<String, Marker> warnMarker = new ArrayMap<>();
    public ArrayList<Marker> lists = new ArrayList<>();
    public void showWarnMarkers( BaiduMap baiduMap,ArrayList<DMarker> warnMarkers,boolean isTimeRM,boolean isClickShow) {
        // Each warning point gets a new animated marker. With isClickShow, a stored false flag
        // hides it and a true flag shows it. With isTimeRM, it is removed again after about five
        // seconds.
        for(DMarker warnMarker:warnMarkers) {
            String id =warnMarker.getId();
            Marker mMapMarker1 = (Marker) baiduMap.addOverlay(getMarkerOptions(warnMarker));// 将覆盖物添加到地图上
            if(isClickShow){
                if(warnMarkerShow.containsKey(id)){
                    if(warnMarkerShow.get(id)){
                        mMapMarker1.setVisible(true);
                    }else {
                        mMapMarker1.setVisible(false);
                    }
                 }
                }

            // A later marker with the same id replaces the map entry, so rmWarnMarkerId then
            // removes only the newest one.
            this.warnMarker.put(id, mMapMarker1);
            lists.add(mMapMarker1);
            if (isTimeRM) {
                rmWarnMorkerShort(id);
            }
        }


    }

    /**
     * 构建预警点的动画Marker
     */
    public MarkerOptions getMarkerOptions(DMarker dMarker) {
        // The marker cycles through seven frames, a1 to a7, with period 12. Monitor ids are
        // attached only when the marker has any, and setMonitorStatus skips markers without
        // extras.
        String id =dMarker.getId();
        double lat=dMarker.getLat();
        double lng=dMarker.getLng();
        MarkerOptions options = new MarkerOptions();
        ArrayList<String> MOITOR_IDS = mapMarkerMonitor.get(id);
        if (MOITOR_IDS != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MOITOR_IDS", MOITOR_IDS);
            options.extraInfo(bundle);
        }
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.a1));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.a2));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.a3));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.a4));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.a5));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.a6));
        icons.add(BitmapDescriptorFactory.fromResource(R.drawable.a7));
        options.icons(icons).period(12).position(new LatLng(lat, lng)).anchor(0.5f, 0.5f);
        return options;
    }

    public void removeWarnMarker(ArrayList<String> markerIds) {
        for (String markerId : markerIds) {
            this.rmWarnMarkerId(markerId);
        }
    }

    public void rmWarnMarkerId(String markerId) {
        // Unknown ids are ignored, so removing the same id twice does nothing the second time.
        if (warnMarker.containsKey(markerId)) {
            warnMarker.get(markerId).remove();
            warnMarker.remove(markerId);
        }
    }

    /**
     * 删除预警覆盖物 5秒后
     *
     * @param id
     */
    public void rmWarnMorkerShort(final String id) {
        // A countdown of 5000 ms with unused one-second ticks. onFinish removes the marker. The
        // timer posts to the looper of the thread that creates it, here the main thread.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
              rmWarnMarkerId(id);
            }
        }.start();
    }

    /**
     * Region id to polygon for warnings shown without a timer. setMonitorStatus works through
     * these to switch region warnings on or off.
     */
    public ArrayMap<String, Polygon> warnPolygon = new ArrayMap<>();


    public void showWarnRegions(final ArrayList<String> warnRegions,boolean isTimeRM,boolean isClickShow) {


        // Regions are not drawn here. Warnings recolour the polygons that RegionControl already
        // holds for each region id, and regions without polygons are skipped.
        RegionControl regionControl = baseMapView.getRegionControl();
        for (String regionId : warnRegions) {
            // With isClickShow, a region whose flag is false is left alone. A missing flag counts
            // as shown.
            if(isClickShow){
               if(warnPolygonShow.containsKey(regionId)){
                   if(!warnPolygonShow.get(regionId)){
                       continue;
                   }
               }
            }
            ArrayList<Overlay> polygons= regionControl.mapPolygon.get(regionId);
           if(polygons==null){
               continue;
           }
            for(Overlay overlay:polygons){
                Polygon polygon = (Polygon) overlay;
                Bundle bundlePolygon = polygon.getExtraInfo();
                // Timed warnings are not recorded, since they are restored after five seconds
                // anyway. Untimed ones are recorded so setMonitorStatus can find them later.
                if(!isTimeRM){
                    warnPolygon.put(regionId, polygon);
                }
                ArrayList<String> MOITOR_IDS = this.mapRegionMonitor.get(regionId);
                if (MOITOR_IDS != null) {
                    bundlePolygon.putSerializable("MOITOR_IDS", MOITOR_IDS);
                    polygon.setExtraInfo(bundlePolygon);
                }
                // A warning shows as red6 fill with a five-pixel red6 outline and forces the
                // polygon visible, even on a layer the user hid. removeWarnRegions puts back the
                // normal style and visibility.
                polygon.setFillColor(ContextCompat.getColor(context, R.color.red6));
                polygon.setStroke(new Stroke(5, ContextCompat.getColor(context, R.color.red6)));
                polygon.setVisible(true);

            }

        }

        if (isTimeRM) {
            rmWarnRegionShort(warnRegions);
        }

    }

    public void rmWarnRegionShort(final ArrayList<String> warnRegions) {
        // After about five seconds the same region ids get their normal style back through
        // removeWarnRegions.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                removeWarnRegions(warnRegions, true);
            }
        }.start();
    }

    public void removeWarnRegions(ArrayList<String> warnRegions, boolean isTimeRM) {
        // Restores each region's stored style, read from its saved CusRegion, and drops it from
        // warnPolygon. Regions with no stored record or no polygons are skipped.
        RegionControl regionControl = baseMapView.getRegionControl();
        for (String regionId : warnRegions) {
            if (warnPolygon.containsKey(regionId)) {
                warnPolygon.remove(regionId);
            }
            CusRegion cusRegion = baseMapView.getByKeySingle("id",regionId,CusRegion.class);
               if (cusRegion == null) {
                continue;
            }
            // Opacity is a fraction from 0 to 1, scaled to a 0 to 255 alpha and written as two hex
            // digits. For example, "0.5" gives 127, which is "7f"; "0.02" gives 5, which is "5"
            // and then padded to "05".
            int int_Strock = (int) (255.0f * Float.parseFloat(cusRegion.getRegion_style().getStrokeOpacity()));
            int int_fill = (int) (255.0f * Float.parseFloat(cusRegion.getRegion_style().getFillOpacity()));
            String string_strock = Integer.toHexString(int_Strock);
            if (string_strock.length() == 1) {
                string_strock = "0" + string_strock;
            }
            String string_fill = Integer.toHexString(int_fill);
            if (string_fill.length() == 1) {
                string_fill = "0" + string_fill;
            }


            // The alpha digits replace the "#" of the stored "#RRGGBB" colour. For example, alpha
            // "7f" and "#1087bf" give "#7f1087bf", which Color.parseColor reads as ARGB.
            String strokecolor = "#" + string_strock + (cusRegion.getRegion_style().getStrokeColor().substring(1, cusRegion.getRegion_style().getStrokeColor().length()));
            String fillcolor = "#" + string_fill + (cusRegion.getRegion_style().getFillColor().substring(1, cusRegion.getRegion_style().getFillColor().length()));
            String key = "region_layer" + cusRegion.getRegion_layer_id();
            // If the region's layer is stored as hidden, the restored polygon is hidden again,
            // which undoes the forced visibility from showWarnRegions.
            String region_show = (String) SPUtils.get(key, "");
            ArrayList<Overlay> polygons= regionControl.mapPolygon.get(regionId);
             if(polygons==null){
                continue;
            }
              for(Overlay overlay:polygons) {
                  Polygon polygon = (Polygon) overlay;
                  polygon.setFillColor(Color.parseColor(fillcolor));
                  polygon.setStroke(new Stroke(Integer.valueOf(cusRegion.getRegion_style().getStrokeWeight()), Color.parseColor(strokecolor)));
                  if (region_show.equals("hide")) {
                      polygon.setVisible(false);
                  }
              }



        }

    }



    public void showWarnLines(final ArrayList<String> warnLines,boolean isTimeRM,boolean isClickShow) {

        Iterator<String> keys = warnLines.iterator();
        LineControl lineControl = baseMapView.getLineControl();
        while (keys.hasNext()) {
            String key = keys.next();
            if(isClickShow){
                if(warnPloylineShow.containsKey(key)){
                    if(!warnPloylineShow.get(key)){
                       continue;
                    }
                }
            }
            Polyline polyline = (Polyline) lineControl.polylineMap.get(key);
            if (polyline == null) {
                lineControl.showLineId(baseMapView.getRealm(), key, true);
                polyline = (Polyline) lineControl.polylineMap.get(key);
                if (polyline == null) {
                    continue;
                }
                // A line drawn just for this warning gets the same monitor ids and red6 colour as
                // one that was already shown.
                ArrayList<String> moitorIds = this.mapLineMonitor.get(key);
                Bundle bundle = polyline.getExtraInfo();
                if (moitorIds != null) {
                    bundle.putSerializable("MOITOR_IDS", moitorIds);
                    polyline.setExtraInfo(bundle);
                }
                // Warning lines only change colour. Their width stays the same.
                polyline.setColor(ContextCompat.getColor(context, R.color.red6));

                continue;
            }
            polyline = (Polyline) lineControl.polylineMap.get(key);
            if (polyline == null) {
                continue;
            }
            ArrayList<String> moitorIds = this.mapLineMonitor.get(key);
            Bundle bundle = polyline.getExtraInfo();
            if (moitorIds != null) {
                bundle.putSerializable("MOITOR_IDS", moitorIds);
                polyline.setExtraInfo(bundle);
            }
            polyline.setColor(ContextCompat.getColor(context, R.color.red6));
        }
        if (isTimeRM) {
            // Timed warnings end after about five seconds through removeWarnLines with isTimeRM
            // true.
            rmWarnLineShort(warnLines);
        }

    }

    public void rmWarnLineShort(final ArrayList<String> warnLines) {
        // About five seconds later the warned lines are removed through removeWarnLines.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                removeWarnLines(warnLines, true);
            }
        }.start();
    }

    /**
     * Ids removed from here when a warning line gets its colour back. Nothing in this class adds
     * entries.
     */
    public ArrayMap<String, String> warnLine = new ArrayMap<>();


    public void removeWarnLines(ArrayList<String> warnLines, boolean isTimeRM) {
        // The two modes differ. With isTimeRM the line overlay is removed from the map and from
        // polylineMap, whether or not it was drawn only for the warning. Without it, the stored
        // stroke colour with its opacity is put back.
        Iterator<String> keys = warnLines.iterator();
        LineControl lineControl = baseMapView.getLineControl();
        while (keys.hasNext()) {
            String key = keys.next();
            if (isTimeRM) {
                if (lineControl.polylineMap.containsKey(key)) {
                    lineControl.polylineMap.get(key).remove();
                    lineControl.polylineMap.remove(key);
                }
                continue;
            }

            if (warnLine.containsKey(key)) {
                warnLine.remove(key);
            }

            LinesEntity lineEntity = baseMapView.getByKeySingle("id",key,LinesEntity.class);
             if (lineEntity == null) {
                continue;
            }
            String strokecolor = lineEntity.getLine_style().getStrokeColor();
            // The alpha is worked out as in removeWarnRegions. For example, opacity "1" gives 255,
            // "ff", so "#1087bf" becomes "#ff1087bf".
            int int_Strock = (int) (255.0f * Float.valueOf(lineEntity.getLine_style().getStrokeOpacity()));
            String string_strock = Integer.toHexString(int_Strock);
            if (string_strock.length() == 1) {
                string_strock = "0" + string_strock;
            }
            strokecolor = "#" + string_strock + strokecolor.substring(1, strokecolor.length());
            Polyline polyline = (Polyline) lineControl.polylineMap.get(key);
            if (polyline == null) {
                continue;
            }
            polyline.setColor(Color.parseColor(strokecolor));
        }
    }

    public void setMonitorStatus(String markr) {
        // The string picks the layer type to refresh. Any other value changes nothing.
        if(markr.equals("marker_layer")){
            Collection<Marker> markers =warnMarker.values();
            for (Marker marker:markers){
                Bundle bundle =marker.getExtraInfo();
                if(bundle!=null){
                    // A marker stays visible only if at least one of its monitor ids is in
                    // mapMonitor and open. Markers without extras are left as they are.
                    ArrayList<String> uids = (ArrayList<String>) bundle.getSerializable("MOITOR_IDS");
                    boolean isOpen=false;
                    for (String monitor_id : uids) {
                        WarnMonitor warnMonitor = this.mapMonitor.get(monitor_id);
                        if (warnMonitor!=null&&warnMonitor.isOpen()) {
                            isOpen =warnMonitor.isOpen();
                        }
                    }
                    if(isOpen){
                        marker.setVisible(true);
                    }else {
                            marker.setVisible(false);
                    }
                }

            }
        }else if(markr.equals("line_layer")){
           // Every line overlay with extras is refreshed, not only warned ones. A line on a hidden
           // layer is removed, and any other line gets its stored colour back.
           Collection<Overlay> overlays= baseMapView.getLineControl().polylineMap.values();
           for (Overlay overlay:overlays){
               Bundle bundle =overlay.getExtraInfo();
               if(bundle!=null){
                   String lineId=bundle.getString("LINE_ID");
                   String layerId=bundle.getString("layer_id");
                   ArrayList<String> lineIds =new ArrayList<>();
                   lineIds.add(lineId);
                   if(((String) SPUtils.get("line_layer"+layerId,"")).equals("hide")){
                       this.removeWarnLines(lineIds,true);
                   }else {
                       this.removeWarnLines(lineIds,false);
                   }
               }

           }
        }else if(markr.equals("region_layer")){
            // The values are copied first because showWarnRegions and removeWarnRegions change
            // warnPolygon while this loop runs.
            Collection<Polygon> polygons =new ArrayList<>(warnPolygon.values());
            for (Polygon polygon:polygons){
                Bundle bundle =polygon.getExtraInfo();
                if(bundle!=null){
                    String regionId = bundle.getString("REIGON_ID");
                    ArrayList<String> uids = (ArrayList<String>) bundle.getSerializable("MOITOR_IDS");
                    boolean isOpen=false;
                    for (String monitor_id : uids) {
                        WarnMonitor warnMonitor = this.mapMonitor.get(monitor_id);
                        if (warnMonitor!=null&&warnMonitor.isOpen()) {
                            isOpen =warnMonitor.isOpen();
                        }
                    }
                   // If any monitor is open, the warning is shown again untimed, which keeps it in
                   // warnPolygon. Otherwise the region's normal style comes back and it is dropped
                   // from warnPolygon.
                   if(isOpen){
                       ArrayList<String> regionIds = new ArrayList<>();
                       regionIds.add(regionId);
                       this.showWarnRegions(regionIds,false,false);
                   }else {
                       ArrayList<String> regionIds = new ArrayList<>();
                       regionIds.add(regionId);
                       this.removeWarnRegions(regionIds,false);
                   }
                }

            }
        }
    }

    public void getAllData(final Context context, final String mid, Long timestamp) {
        // A fresh ApiService is created for each poll instead of using the inherited one.
        ApiService apiService =Api.createApiService();
        final User user = UserUtil.getUser(context);
        Map<String, String> map =new HashMap<>();
        map.put("mid",mid);
        map.put("uid",user.getID());
        // A timestamp of 0 marks the first request, which omits it so the server sends everything.
        // Later requests pass the server's last timestamp.
        if(timestamp!=0){
            map.put("timestamp",timestamp+"");
        }
        DisposableObserver disposableObserver =apiService.getPullData(user.getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PullDataBean>() {

                    @Override
                    public void onNext(PullDataBean pullDataBean) {
                        // The next request is scheduled before this batch is applied. It runs two
                        // seconds later with the returned timestamp. The loop ends once the
                        // activity is finishing, and also on any error, since only onNext
                        // schedules the next request.
                        final long getTime=pullDataBean.getTimestamp();
                        // The Handler is made inside onNext, which runs on the main thread, so the
                        // next poll is also started from the main thread.
                        new Handler().postDelayed(new Runnable() {   @Override   public void run() {

                            if (((Activity) context).isFinishing()) {
                                return;
                            }
                            getAllData(context, mid, getTime);

                        }   },2000);
                        sendUpdate(pullDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("err","");
                    }

                    @Override
                    public void onComplete() {
                        Log.e("comp","");
                    }
                });
        addSubscription(disposableObserver);
    }

    public void sendUpdate(PullDataBean pullDataBean) {
        // Entries without a "type" field are skipped, and so are types not listed below. toString
        // keeps the JSON quotes, so they are stripped: "\"createMarkers\"" becomes createMarkers.
        for(JsonObject jsonObject:pullDataBean.getData()){
            String content=jsonObject.toString();
            if(jsonObject.has("type")){
                String type=jsonObject.get("type").toString().replace("\"","");
                if(type.equals("createMarkers")){
                    // Each known type is parsed into its own bean from the entry's full JSON text
                    // and handed to the view's updateData.
                    CreateMarkers markers=AnalysisJsonUtils.getCreateMarkers(content);
                        baseMapView.updateData(markers);
                }else  if(type.equals("updateMarkersAttrs")){
                    UpdateMarkersAttrs updateMarkersAttrs= AnalysisJsonUtils.getUpdateMarkersAttrs(content);
                    baseMapView.updateData(updateMarkersAttrs);
                }else  if(type.equals("destroyMarkers")){
                    DestroyMarkers destroyMarkers= AnalysisJsonUtils.getDestroyMarkers(content);
                    baseMapView.updateData(destroyMarkers);
                }else  if(type.equals("updateMarkers")){
                    UpdateMarkers updateMarkers= AnalysisJsonUtils.getUpdateMarkers(content);
                    baseMapView.updateData(updateMarkers);
                }else  if(type.equals("createLines")){
                    CreateLines createLines= AnalysisJsonUtils.getCreateLines(content);
                    baseMapView.updateData(createLines);
                }else  if(type.equals("updateLinesAttrs")){
                    UpdateLinesAttrs updateLinesAttrs= AnalysisJsonUtils.getUpdateLinesAttrs(content);
                    baseMapView.updateData(updateLinesAttrs);
                }
                else  if(type.equals("updateLines")){
                    UpdateLines updateLines= AnalysisJsonUtils.getUpdateLines(content);
                    baseMapView.updateData(updateLines);
                }
                else  if(type.equals("destroyLines")){
                    DestroyLines destroyLines= AnalysisJsonUtils.getDestroyLines(content);
                    baseMapView.updateData(destroyLines);
                }
                else  if(type.equals("createRegions")){
                    CreateRegions createRegions= AnalysisJsonUtils.getCreateRegions(content);
                    baseMapView.updateData(createRegions);
                }
                else  if(type.equals("updateRegionsAttrs")){
                    UpdateRegionsAttrs updateRegionsAttrs= AnalysisJsonUtils.getUpdateRegionsAttrs(content);
                    baseMapView.updateData(updateRegionsAttrs);
                }
                else  if(type.equals("updateRegions")){
                    UpdateRegions updateRegions= AnalysisJsonUtils.getUpdateRegions(content);
                    baseMapView.updateData(updateRegions);
                }
                else  if(type.equals("destroyRegions")){
                    DestroyRegions destroyRegions= AnalysisJsonUtils.getDestroyRegions(content);
                    baseMapView.updateData(destroyRegions);
                }
                else  if(type.equals("updateRegionsStyle")){
                    UpdateRegionsStyle updateRegionsStyle= AnalysisJsonUtils.getUpdateRegionsStyle(content);
                    baseMapView.updateData(updateRegionsStyle);
                }
                else  if(type.equals("updateLinesStyle")){
                    UpdateLinesStyle updateLinesStyle= AnalysisJsonUtils.getUpdateLinesStyle(content);
                    baseMapView.updateData(updateLinesStyle);
                }
                else  if(type.equals("updateMarkersStyle")){
                    UpdateMarkersStyle updateMarkersStyle= AnalysisJsonUtils.getUpdateMarkersStyle(content);
                    baseMapView.updateData(updateMarkersStyle);
                }
                else  if(type.equals("createMarkerLayer")){
                    CreateMarkerLayer markerLayer= AnalysisJsonUtils.getCreateMarkerLayer(content);
                    baseMapView.updateData(markerLayer);
                }else  if(type.equals("createLineLayer")){
                    CreateLineLayer lineLayer= AnalysisJsonUtils.getCreateLineLayer(content);
                    baseMapView.updateData(lineLayer);
                }else  if(type.equals("createRegionLayer")){
                    CreateRegionLayer regionLayer= AnalysisJsonUtils.getCreateRegionLayer(content);
                    baseMapView.updateData(regionLayer);
                }else  if(type.equals("destroyMarkerLayer")){
                    DestoryMarkerLayer destoryMarkerLayer= AnalysisJsonUtils.getDestoryMarkerLayer(content);
                    baseMapView.updateData(destoryMarkerLayer);
                }else  if(type.equals("destroyLineLayer")){
                    DestoryLineLayer destoryLineLayer= AnalysisJsonUtils.getDestoryLineLayer(content);
                    baseMapView.updateData(destoryLineLayer);
                }else  if(type.equals("destroyRegionLayer")){
                    DestoryRegionLayer destoryRegionLayer= AnalysisJsonUtils.getDestoryRegionLayer(content);
                    baseMapView.updateData(destoryRegionLayer);
                }else  if(type.equals("updateMarkerLayerBase")){
                    UpdateMarkerLayerBase updateMarkerLayerBase= AnalysisJsonUtils.getUpdateMarkerLayerBase(content);
                    baseMapView.updateData(updateMarkerLayerBase);
                }else  if(type.equals("updateMarkerLayerAttrs")){
                    UpdateMarkerLayerAttrs updateMarkerLayerAttrs= AnalysisJsonUtils.getUpdateMarkerLayerAttrs(content);
                    baseMapView.updateData(updateMarkerLayerAttrs);
                }else  if(type.equals("updateMarkerLayerStyle")){
                    UpdateMarkerLayerStyle updateMarkerLayerStyle= AnalysisJsonUtils.getUpdateMarkerLayerStyle(content);
                    baseMapView.updateData(updateMarkerLayerStyle);
                }
                else  if(type.equals("updateRegionLayerBase")){
                    UpdateRegionLayerBase updateRegionLayerBase= AnalysisJsonUtils.getUpdateRegionLayerBase(content);
                    baseMapView.updateData(updateRegionLayerBase);
                }else  if(type.equals("updateRegionLayerAttrs")){
                    UpdateRegionLayerAttrs updateRegionLayerAttrs= AnalysisJsonUtils.getUpdateRegionLayerAttrs(content);
                    baseMapView.updateData(updateRegionLayerAttrs);
                }else  if(type.equals("updateRegionLayerStyle")){
                    UpdateRegionLayerStyle updateRegionLayerStyle= AnalysisJsonUtils.getUpdateRegionLayerStyle(content);
                    baseMapView.updateData(updateRegionLayerStyle);
                }else  if(type.equals("updateLineLayerBase")){
                    UpdateLineLayerBase updateUpdateLineLayerBase= AnalysisJsonUtils.getUpdateUpdateLineLayerBase(content);
                    baseMapView.updateData(updateUpdateLineLayerBase);
                }else  if(type.equals("updateLineLayerAttrs")){
                    UpdateLineLayerAttrs updateLineLayerAttrs= AnalysisJsonUtils.getUpdateLineLayerAttrs(content);
                    baseMapView.updateData(updateLineLayerAttrs);
                }else  if(type.equals("updateLineLayerStyle")){
                    UpdateLineLayerStyle updateLineLayerStyle= AnalysisJsonUtils.getUpdateLineLayerStyle(content);
                    baseMapView.updateData(updateLineLayerStyle);
                }else  if(type.equals("createLayerFeatures")){
                    // New features in a layer come without their data. The layer type is mapped
                    // ("Region" to "region_layer", "Line" to "line_layer", "Marker" to
                    // "marker_layer") and the layer is fetched through getLayerData. Any other
                    // type string is passed on as it is.
                    CreateLayerFeatures createLayerFeatures= AnalysisJsonUtils.getCreateLayerFeatures(content);
                    CreateLayerFeatures.LayerBean layerBean=createLayerFeatures.getLayer();
                    String layerType=layerBean.getType();

                    if(layerType.equals("Region")){
                        layerType="region_layer";
                    }else if(layerType.equals("Line")){
                        layerType="line_layer";
                    }else if(layerType.equals("Marker")){
                        layerType="marker_layer";
                    }
                    getLayerData(layerType,layerBean.getId()+"");
                }
            }
        }
    }

    public void getLayerData(String  layerType, String layerId) {
        // The layer is requested for the map id stored by getMapDetails.
        Map<String,String> map=new HashMap<>();
        map.put("layer_id",layerId);
        map.put("type",layerType);
        addSubscription(apiService.getLayerData(UserUtil.getUser(context).getToken(),mid,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LayerData>() {

                    @Override
                    public void onError(Throwable e) {
                        baseMapView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(LayerData layerData) {
                        // Only the first non-empty list among markers, lines and regions is sent
                        // to the view, in that order. A reply with no layer does nothing.
                        if(layerData.getLayer()!=null){
                            if(layerData.getLayer().getMarkers().size()!=0){
                                CreateMarkers create =new CreateMarkers();
                                for(DMarker dMarker:layerData.getLayer().getMarkers()){
                                    // Markers from the server are flagged as uploaded before the
                                    // view stores them.
                                    dMarker.setIs_upload(true);
                                }
                                create.setMarkers(layerData.getLayer().getMarkers());
                                baseMapView.updateData(create);
                            }else if(layerData.getLayer().getLines().size()!=0){
                                CreateLines create =new CreateLines();
                                create.setLines(layerData.getLayer().getLines());
                                baseMapView.updateData(create);
                            }else if(layerData.getLayer().getRegions().size()!=0){
                                CreateRegions create =new CreateRegions();
                                create.setRegions(layerData.getLayer().getRegions());
                                baseMapView.updateData(create);
                            }

                        }

                    }
                }));
    }

    /**
     * Handles the navigation popup. Fast repeat clicks are ignored. Otherwise the popup closes and
     * the first button starts "BAIDU_NAVIGATION" while the second starts "GAODE_NAVIGATION". Any
     * other view only closes the popup.
     */
    class PicChooseWayListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    baseMapView.startDirection("BAIDU_NAVIGATION");
                    break;
                case R.id.btn_pick_photo:
                    baseMapView.startDirection("GAODE_NAVIGATION");
                    break;
                default:
                    break;
            }
        }
    }

}
