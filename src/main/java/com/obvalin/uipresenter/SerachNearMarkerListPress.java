/*
 * Backs the nearby-marker list and its navigation choices. serachAround filters the view's markers
 * by layer, distance, saved visibility and current id. showChooseWay checks which of two
 * navigation apps are installed and either shows a popup offering them or asks the view for web
 * navigation. baiduTogaode converts a start point and then calls baiduTogaodeIntent, which
 * converts the marker point and launches the second app through intentGuid.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.collection.ArrayMap;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.common.URLS;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.uiview.SerachNearMarkerListView;
import com.obvalin.util.AppExit;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONObject;

public class SerachNearMarkerListPress extends BasePress {
    Context context;
    SerachNearMarkerListView serachNearMarkerListView;
    /**
     * Shared between showChooseWay, which creates a new window on each call that finds an app
     * installed, and PicChooseWayListener, which dismisses it.
     */
    SelectPicPopupWindow menuWindow;

    public SerachNearMarkerListPress(Context context) {
        this.context = context;
        this.serachNearMarkerListView = (SerachNearMarkerListView) context;
    }

    public void serachAround(String currentId, Realm mRealm, int rangeSet, LatLng latLng) {

        // Layers with render_style 2 are collected so their markers can be left out of the result.
        RealmResults<Layer> realmResults = mRealm.where(Layer.class)
                .equalTo("render_style", 2)
                .findAll();

        // Used only as a set of layer ids; each key and its value are the same id.
        ArrayMap<String, String> realmlist = new ArrayMap<>();
        if (realmResults != null) {
            for (Layer realmResult : realmResults) {
                realmlist.put(realmResult.getId(), realmResult.getId());
            }
        }

        RealmResults<DMarker> list = serachNearMarkerListView.getAllDmarkers();

        ArrayList<DMarker> realmResultlist = new ArrayList<>();
        for (DMarker marker : list) {
            if (realmlist.containsKey(marker.getMarker_layer_id())) {
                continue;
            }
            LatLng mapLagLng = new LatLng(marker.getLat(), marker.getLng());
            // The distance is truncated toward zero before the strict comparison. With a rangeSet
            // of 500, a distance of 499.9 becomes 499 and is in range, while 500.0 is not.
            int s = (int) DistanceUtil.getDistance(latLng, mapLagLng);
            boolean inRange = s < rangeSet;
            // A layer whose saved preference equals "hide" is excluded; a layer with no saved
            // entry reads the default and keeps its markers.
            String json = (String) SPUtils.get("marker_layer" + marker.getMarker_layer_id(), "");
            boolean fliter = !json.equals("hide");

            if (inRange && fliter) {
                // The marker matching currentId is left out even when it passes every other check.
                if (!currentId.equals(marker.getId())) {
                    realmResultlist.add(marker);
                }
            }
        }
        // The view receives a freshly built list, possibly empty, on every call.
        serachNearMarkerListView.setFliterMarkers(realmResultlist);


    }

    public void showChooseWay(View view, DMarker dMarker) {
        boolean baidu = AppExit.isInstallByread(context, "com.baidu.BaiduMap");
        boolean gaode = AppExit.isInstallByread(context, "com.autonavi.minimap");
        int type;

        // type tells the popup which options to offer: 0 when both apps are installed, 1 when only
        // the first is, and 2 when only the second is.
        if (baidu && gaode) {
            type = 0;
        } else if (baidu && !gaode) {
            type = 1;
        } else if (!baidu && gaode) {
            type = 2;
        } else {
            // With neither app installed, no popup is shown and the view is asked for web
            // navigation directly.
            serachNearMarkerListView.locateGetLatLng("WEB_NAVIGATION",dMarker);
            return;
        }
        menuWindow = new SelectPicPopupWindow((Activity) context, "使用百度导航", "使用高德导航", type);
        //为弹出窗口实现监听类
        menuWindow.setClick(new PicChooseWayListener(dMarker));
        //显示窗口
        menuWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }


    class PicChooseWayListener implements View.OnClickListener {

        DMarker dMarker;

        public PicChooseWayListener(DMarker dMarker) {
            this.dMarker = dMarker;
        }

        @Override
        public void onClick(View v) {
            // A click that Util.isFastClick flags is ignored, and the popup stays open.
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            // btn_take_photo selects the first app's mode and btn_pick_photo the second's. Any
            // other view only dismisses the window.
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    serachNearMarkerListView.locateGetLatLng("BAIDU_NAVIGATION",dMarker);
                    break;
                case R.id.btn_pick_photo:
                    serachNearMarkerListView.locateGetLatLng("GAODE_NAVIGATION",dMarker);
                    break;

            }

        }

    }


    /**
     * Converts the given lat/lng through the BAIDU_TO_GAODE URL. A request error is shown in a
     * dialog; a non-1 status or an info other than "ok" ends the flow with nothing shown.
     */
    public void baiduTogaode(double lat, double lng, DMarker dMarker) {
        String url = URLS.BAIDU_TO_GAODE(lat, lng);
        addSubscription(apiService.getBaiduToGaode(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JsonElement json) {

                        String result = json.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("status");
                            String info = jsonObject.getString("info");
                            if (status == 1 && info.equals("ok")) {
                                String lngLat = jsonObject.getString("locations");
                                // The locations value is read as longitude first, then latitude,
                                // so all[1] is passed on as latitude and all[0] as longitude.
                                String[] all = lngLat.split(",");
                                // The converted point becomes the route's start; the marker's own
                                // coordinates are converted separately in baiduTogaodeIntent.
                                baiduTogaodeIntent(all[1], all[0], dMarker);

                            }
                        } catch (Exception e) {
                            // A malformed response, including a locations value without a comma,
                            // ends here with only a stack trace and no navigation.
                            e.printStackTrace();
                        }

                    }
                }));
    }

    /**
     * Converts the marker's coordinates with the same request and checks. On success it builds a
     * route URI with lat and lng as the start and the converted marker point as the destination,
     * then hands it to intentGuid. lat and lng are used as given.
     */
    public void baiduTogaodeIntent(String lat, String lng, DMarker dMarker) {
        String url = URLS.BAIDU_TO_GAODE(dMarker.getLat(), dMarker.getLng());
        addSubscription(apiService.getBaiduToGaode(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(JsonElement json) {

                        String result = json.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.getInt("status");
                            String info = jsonObject.getString("info");
                            if (status == 1 && info.equals("ok")) {
                                String lngLat2 = jsonObject.getString("locations");
                                String[] all2 = lngLat2.split(",");

                                StringBuilder builder = new StringBuilder();
                                // The destination pair is split from locations the same way as the
                                // start, longitude first, so all2[1] is latitude.
                                String str =builder
                                        .append("amapuri://route/plan?")
                                        .append("sourceApplication=softname")
                                        .append("&slat=").append(lat)//起点纬度：
                                        .append("&slon=").append(lng)//起点经度
                                        .append("&sname=我的位置")
                                        .append("&dlat=").append(all2[1])//终点纬度：
                                        .append("&dlon=").append(all2[0])//终点经度
                                        .append("&dname=").append(Uri.encode(dMarker.getTitle()))
                                        .append("&dev=").append(0)
                                        .append("&m=").append(0)
                                        .append("&t=").append(0)
                                        .toString();

                                intentGuid(str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));
    }

    public void intentGuid(String str) {
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse(str));
        intent.addCategory("android.intent.category.DEFAULT");
        // Limiting the Intent to this package means startActivity throws ActivityNotFoundException
        // when that app is absent, instead of offering another handler.
        intent.setPackage("com.autonavi.minimap");

        context.startActivity(intent);
    }
}
