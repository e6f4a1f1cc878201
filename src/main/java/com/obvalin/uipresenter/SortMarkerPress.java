/*
 * Provides map-app navigation for a screen whose Activity is both the Context and the
 * SortMarkerView. showChooseWay checks which map apps are installed and either offers a popup or
 * asks the view for web navigation. The popup listener passes the chosen mode string and the
 * marker to the view's locateGetLatLng. baiduTogaode converts a start point, baiduTogaodeIntent
 * converts the marker's position and builds a route URL, and intentGuid opens it in
 * com.autonavi.minimap. Unlike SerachNearMarkerPress, both conversion requests ignore network
 * errors and show no dialog.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.common.URLS;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.uiview.SortMarkerView;
import com.obvalin.util.AppExit;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * 搜索点详情页面
 */

public class SortMarkerPress extends BasePress {
    /**
     * Used to check installed apps and to start the navigation activity. showChooseWay casts it to
     * Activity.
     */
    Context context;

    /**
     * The same object as context; the constructor's cast throws unless the Activity implements
     * SortMarkerView.
     */
    SortMarkerView sortMarkerView;
    SelectPicPopupWindow menuWindow; //选择导航方式
    public SortMarkerPress(Context context) {
        this.context = context;
        sortMarkerView = (SortMarkerView) context;
    }

    /**
     * 选择导航方式
     * @param view
     * @param marker
     */
    public void showChooseWay(final View view, final DMarker marker) {
        // The choice code is 0 when both apps are installed, 1 for the Baidu app only and 2 for
        // com.autonavi.minimap only. With neither, the view is asked for web navigation and no
        // popup is created.
        boolean installBaidu = AppExit.isInstallByread(context, "com.baidu.BaiduMap");
        boolean installGaode = AppExit.isInstallByread(context, "com.autonavi.minimap");
        int ways = 0;
        if (installBaidu && installGaode ) {
            ways = 0;
        } else   if (installBaidu&& !installGaode ){
            ways = 1;
        } else  if (!installBaidu && installGaode){
            ways = 2;
        }else {
            //都没安装 使用WEB  导航
            sortMarkerView.locateGetLatLng("WEB_NAVIGATION",marker);
            return ;
        }

        // menuWindow is replaced on each call, and the listener dismisses whichever window is
        // current.
        menuWindow = new SelectPicPopupWindow((Activity) context, "使用百度导航","使用高德导航",ways);
        //显示窗口
        menuWindow.setClick(new PicChooseWayListener(marker));
        menuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 导航选择弹窗监听
     */
    class PicChooseWayListener implements View.OnClickListener {
        DMarker dMarker;

        public PicChooseWayListener(DMarker dMarker) {
            this.dMarker = dMarker;
        }

        @Override
        public void onClick(View v) {

            // Ignoring fast taps before dismiss means a rejected tap leaves the popup open.
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            // The two popup buttons map to the Baidu and com.autonavi.minimap mode strings; any
            // other id only closes the popup.
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    sortMarkerView.locateGetLatLng("BAIDU_NAVIGATION",dMarker);
                    break;
                case R.id.btn_pick_photo:
                    sortMarkerView.locateGetLatLng("GAODE_NAVIGATION",dMarker);
                    break;
                default:
                    break;
            }

        }
    }
    /**
     * 百度转高德地图
     * @param lat
     * @param lng
     * @param dMarker
     */
    public void baiduTogaode(double lat, double lng, final DMarker dMarker) {
        // Expects JSON with status 1, info "ok" and locations as "longitude,latitude". For
        // example, "116.40,39.90" gives start latitude "39.90" and longitude "116.40", which are
        // passed on as slat and slon.
        String url =     URLS.BAIDU_TO_GAODE(lat, lng);

        addSubscription(apiService.getBaiduToGaode(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement responseBody) {
                        String string = responseBody.toString();

                        try {
                            JSONObject jsonObject = new JSONObject(string);

                            int statusCode = jsonObject.getInt("status");
                            String info = jsonObject.getString("info");
                            // Any other status does nothing, and malformed JSON or a short
                            // locations string is caught and only printed.
                            if (statusCode == 1 && info.equals("ok")) {
                                String locations = jsonObject.getString("locations");
                                String[] strs = locations.split(",");
                                String slongitude = strs[0];
                                String slatitude = strs[1];
                                baiduTogaodeIntent(slatitude, slongitude, dMarker);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    // Network failures end the flow with no message to the user.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 百度转高德地图
     * @param slat  当前高德纬度
     * @param dMarker 当前点
     */
    public void baiduTogaodeIntent(final String slat, final String slon, final DMarker dMarker) {
        // The destination is always dMarker's own position, converted with the same request as the
        // start point.
        String url =     URLS.BAIDU_TO_GAODE(dMarker.getLat(), dMarker.getLng());

        addSubscription(apiService.getBaiduToGaode(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement responseBody) {
                        String string = responseBody.toString();

                        try {
                            JSONObject jsonObject = new JSONObject(string);

                            int statusCode = jsonObject.getInt("status");
                            String info = jsonObject.getString("info");
                            if (statusCode == 1 && info.equals("ok")) {
                                String locations = jsonObject.getString("locations");
                                String[] strs = locations.split(",");
                                String slongitude = strs[0];
                                String  slatitude = strs[1];
                                // The route runs from the converted start point, named "我的位置", to
                                // the converted destination. The URI-encoded marker title is the
                                // destination name.
                                String url = "amapuri://route/plan?sourceApplication=softname&slat=" + slat + "&slon=" +slon+"&sname=我的位置&dlat=" + slatitude
                                        + "&dlon=" + slongitude + "&dname=" + Uri.encode(dMarker.getTitle()) + "&dev=0&m=0&t=0";
                                intentGuid(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Restricted to the package com.autonavi.minimap. A missing handler makes startActivity throw,
     * which the callers' try blocks catch and print.
     */
    public void intentGuid(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
