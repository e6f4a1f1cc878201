/*
 * Supplies the data and helpers for a map screen: map details with layer icons, paged replies and
 * sign-ins, contacts, posting a sign-in, moving a marker and starting location tracing. Each
 * request carries the user's token, runs on an io thread and reports to the YlsgtView on the main
 * thread, and errors go to the shared Retrofit dialog. The paged loaders keep running totals in
 * arrayListAll and punchesAll, which a page 1 request resets, and they push the whole list back
 * after each page. The navigation chooser and the nearby-marker chooser end by asking the view to
 * locate or by sending a broadcast.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvalin.R;
import com.obvalin.adapter.ylsgt.MarkersAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.Punch;
import com.obvalin.bean.ylsgt.PutYlsgtMarkerLatLng;
import com.obvalin.bean.ylsgt.ReplyList;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.service.impl.IconService;
import com.obvalin.uiview.YlsgtView;
import com.obvalin.util.AppExit;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.Length;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YlsgtPress extends BasePress {

    Context context;
    YlsgtView ylsgtView;
    /**
     * Accumulates every reply page loaded for the current marker; getDmarkerActive clears it only
     * when page is 1, so later pages are appended to whatever is already here.
     */
    ArrayList<ReplyList> arrayListAll = new ArrayList<>();
    /**
     * Accumulates sign-in pages the same way, reset by getSignIns only on page 1.
     */
    ArrayList<Punch> punchesAll = new ArrayList<>();

    /**
     * IconService singleton taken once in the constructor; getMapDetails feeds it the icons of
     * each layer.
     */
    IconService iconservice;


    public YlsgtPress(Context context) {
        this.context = context;
        // The context doubles as the view, so it must implement YlsgtView or this cast throws
        // ClassCastException.
        this.ylsgtView = (YlsgtView) context;
        iconservice = IconService.getInsatnce();
    }

    public void getMapDetails(String mid) {
        addSubscription(apiService.getMapDetails(UserUtil.getUser(context).getToken(), mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AllInfoMapBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // Only the error path hides the progress dialog in this method.
                        ylsgtView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AllInfoMapBean allInfoMap) {
                        // Layers with null icons are skipped. Every other layer's icons go to
                        // IconService before the bean reaches the view, so the icon set is filled
                        // before parseAllInfoBean runs.
                        for (Layer layer : allInfoMap.getLayers()) {
                            if (layer.getIcons() != null) {
                                iconservice.setArrayMap(layer.getIcons());
                            }
                        }
                        ylsgtView.parseAllInfoBean(allInfoMap);
                    }
                }));
    }

    public void getDmarkerActive(String markerId, final int page) {
        // Page 1 starts a fresh list; any other page adds to the existing totals.
        if (page == 1) {
            arrayListAll.clear();
        }
        // The loading flag is set before the request, and both onError and onNext clear it.
        ylsgtView.setLoading(true);
        addSubscription(apiService.getGtReplies(UserUtil.getUser(context).getToken(), markerId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<ReplyList>>() {

                    @Override
                    public void onError(Throwable e) {
                        ylsgtView.setLoading(false);
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<ReplyList> replyLists) {
                        ylsgtView.setLoading(false);
                        // A non-empty page is appended and the view gets the next page number. For
                        // example, page 2 with 10 replies grows the list by 10 and calls
                        // setPage(3). A null or empty page leaves the page number unchanged but
                        // still pushes the current totals.
                        if (replyLists != null && replyLists.size() != 0) {
                            arrayListAll.addAll(replyLists);
                            ylsgtView.setActive(arrayListAll);
                            ylsgtView.setPage(page + 1);
                        } else {
                            ylsgtView.setActive(arrayListAll);
                        }
                    }
                }));
    }

    public void getContacts(String mid) {
        addSubscription(apiService.getContacts(UserUtil.getUser(context).getToken(), mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Contact>>() {

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        ylsgtView.setContacts(contacts);
                    }
                }));
    }


    public void postPunch(String mid, double lat, double lng) {
        Map<String, String> map = new HashMap<>();
        map.put("id", mid);
        // Coordinates are sent as Double.toString text, so 30.5 becomes "30.5". is_normal is
        // always sent as "true".
        map.put("lat", lat + "");
        map.put("lng", lng + "");
        map.put("is_normal", "true");
        addSubscription(apiService.postSignIns(UserUtil.getUser(context).getToken(), map)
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
                    public void onNext(JsonElement jsonElement) {
                        // On success the punch dialog is shown and a CREATE_PUNCH broadcast with
                        // no extras goes out, so receivers registered for that action are
                        // notified.
                        DialogUtil.punchShow(context, true);
                        Intent intent = new Intent();
                        intent.setAction("CREATE_PUNCH");
                        context.sendBroadcast(intent);
                    }
                }));
    }

    public void getSignIns(String mid, final int page) {
        // The same page-1 reset as getDmarkerActive. Here the page travels as a string inside the
        // query map rather than as a separate argument.
        if (page == 1) {
            punchesAll.clear();
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", mid);
        map.put("page", page + "");

        ylsgtView.setLoading(true);
        addSubscription(apiService.getSignIns(UserUtil.getUser(context).getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Punch>>() {

                    @Override
                    public void onError(Throwable e) {
                        // Errors clear the loading flag too, so the view is not left waiting.
                        DialogUtil.showRetrofitErrorDialog(context, e);
                        ylsgtView.setLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<Punch> punches) {
                        ylsgtView.setLoading(false);
                        // A non-empty page is appended and setPunchPage receives page + 1. An
                        // empty or null page only re-pushes the totals, so the next request asks
                        // for the same page again.
                        if (punches != null && punches.size() != 0) {
                            punchesAll.addAll(punches);
                            ylsgtView.setPunches(punchesAll);
                            ylsgtView.setPunchPage(page + 1);
                        }
                        else {
                            ylsgtView.setPunches(punchesAll);
                        }
                    }
                }));
    }


    /**
     * Builds a trace entity named from role and user ID, creates the trace client, sets its
     * intervals, then starts tracing and gathering with one listener.
     */
    public void initTrace(String role, int request_distance, int interval, BaiduMap mBaiduMap) {

        // For example, role "staff" and user ID 12 give the name "staff_12".
        String traceName = role + "_" + UserUtil.getUser(context).getID();
        final Trace myTrace = new Trace(140572L, traceName, false);

        // 轨迹服务监听器
        final OnTraceListener traceListener = new OnTraceListener() {

            // No callback acts on status or message: six of them only log a fixed text and the
            // last two are empty.
            @Override
            public void onStartTraceCallback(int status, String message) {
                Log.e("", "开启服务回调");

            }

            @Override
            public void onStopTraceCallback(int status, String message) {
                Log.e("", "停止服务回调");
            }

            @Override
            public void onStartGatherCallback(int status, String message) {
                Log.e("", "开启采集回调");
            }

            @Override
            public void onStopGatherCallback(int status, String message) {
                Log.e("", "停止采集回调");
            }

            @Override
            public void onPushCallback(byte messageNo, PushMessage message) {
                Log.e("", "推送回调");
            }

            @Override
            public void onInitBOSCallback(int status, String message) {
                Log.e("", "onInitBOSCallback " );

            }

            @Override
            public void onBindServiceCallback(int status, String message) {

            }

            @Override
            public void onTraceDataUploadCallBack(int received_points, String message, int start_point, int total_points) {

            }


        }; // 轨迹客户端
        LBSTraceClient mTraceClient = null;
        // If the client cannot be constructed, the exception is printed and neither tracing nor
        // gathering is started.
        try {
            mTraceClient = new LBSTraceClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The first interval is fixed at 5 and the second comes from the caller's interval
        // argument.
        mTraceClient.setInterval(5, interval);


        // Tracing is started before gathering, and both report to the same listener.
        mTraceClient.startTrace(myTrace, traceListener);
        mTraceClient.startGather(traceListener);
    }


    /**
     * Kept as a field so that PicChooseWayListener can dismiss the popup that showChooseWay
     * opened.
     */
    SelectPicPopupWindow menuWindow;

    /**
     * Picks the preselected option from which map apps are installed: both give 0, only Baidu
     * gives 1, and only Gaode gives 2. When neither is installed, no popup appears and the view is
     * asked for web navigation instead.
     */
    public void showChooseWay(View v){
        boolean isBaiduMapInstalled = AppExit.isInstallByread(context,"com.baidu.BaiduMap");
        boolean isGaodeMapInstalled = AppExit.isInstallByread(context,"com.autonavi.minimap");
        int checkedWay = 0;
        if(isBaiduMapInstalled&&isGaodeMapInstalled)
            checkedWay=0;
        if(isBaiduMapInstalled&&!isGaodeMapInstalled)
            checkedWay=1;
        if(!isBaiduMapInstalled&&isGaodeMapInstalled)
            checkedWay=2;
        if(!isBaiduMapInstalled&&!isGaodeMapInstalled){
            ylsgtView.locateGetLatLng("WEB_NAVIGATION");
            return;
        }
        // The two labels offer Baidu and Gaode navigation, and checkedWay passes the 0, 1 or 2
        // chosen above.
        menuWindow = new SelectPicPopupWindow((Activity) context,  "使用百度导航", "使用高德导航", checkedWay);
        //显示窗口
        menuWindow.setClick(new PicChooseWayListener());
        menuWindow.showAtLocation(v, Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    class PicChooseWayListener implements View.OnClickListener {

        /**
         * When Util.isFastClick reports true, the click is ignored and the popup stays open.
         */
        public void onClick(View v) {
            if(Util.isFastClick()){
                return;
            }
            menuWindow.dismiss();
            // btn_pick_photo leads to Gaode navigation and btn_take_photo to Baidu. Any other id
            // only dismisses the popup.
            switch (v.getId()){
                case R.id.btn_pick_photo:
                    ylsgtView.locateGetLatLng("GAODE_NAVIGATION");
                    break;
                case R.id.btn_take_photo:
                    ylsgtView.locateGetLatLng("BAIDU_NAVIGATION");
                    break;
            }
        }
    }

    /**
     * Resolves a tap on a spot where several markers may overlap: it shows the tapped marker
     * directly or lets the user pick one from a list dialog.
     */
    public void showMarkerList(Marker marker, final String gtMarker, double clickLat, double clickLng) {
        // No dialog is built for an Activity that is already finishing.
        if(((Activity)context).isFinishing()){
            return;
        }
        List<DMarker> markers = new ArrayList<>();
        // Every DMarker the view holds whose Length.getDistance to the click point is below 5
        // counts as a neighbour.
        for(DMarker marker1 : ylsgtView.getAllClass(DMarker.class)){
               long distance =  Length.getDistance(clickLat,clickLng,marker1.getLat(),marker1.getLng());
               if(distance<5){
                   markers.add(marker1);
               }
        }
        // With zero or one neighbour, the tapped marker's detail is shown directly. Only two or
        // more neighbours open the chooser dialog.
        if(markers.size()<=1){
            ylsgtView.setMarkerDeatil(gtMarker);
            ylsgtView.showDongMarker(marker);
            return;
        }
        final List<DMarker> dMarkers = markers;
        // The dialog is shown first, then its window is sized to 254dp wide with wrap-content
        // height and given the dialog_markers layout.
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setLayout(DensityUtil.dip2px(context,254), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_markers);
        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.rc_markers);
        MarkersAdapter markersAdapter = new MarkersAdapter(context);
        markersAdapter.setNewData(dMarkers);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(markersAdapter);
        // Choosing a row broadcasts SHOW_SPEC_MARKER carrying that marker's id, then closes the
        // dialog; the position indexes dMarkers, the same list given to the adapter.
        markersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DMarker dMarker = dMarkers.get(position);
                Intent intent = new Intent();
                intent.setAction("SHOW_SPEC_MARKER");
                intent.putExtra("DMARKER_ID ",dMarker.getId());
                context.sendBroadcast(intent);
                dlg.dismiss();
            }
        });
    }

    /**
     * Sends a marker's new position. did is both the path id and the body id, and lid goes in the
     * body as mid.
     */
    public void updataYlsgtMarker(String lid, String did, double lat, double lng) {

        PutYlsgtMarkerLatLng putYlsgtMarkerLatLng = new PutYlsgtMarkerLatLng();
        putYlsgtMarkerLatLng.setId(did);
        putYlsgtMarkerLatLng.setMid(lid);
        putYlsgtMarkerLatLng.setLat(""+lat);
        putYlsgtMarkerLatLng.setLng(""+lng);

        // The progress dialog is hidden by either onError or onComplete, and the returned DMarker
        // is not used.
        ylsgtView.showCustomProgrssDialog("请稍等。。。");
        addSubscription(apiService.putUpadteYlsgtMarker(UserUtil.getUser(context).getToken(), did, putYlsgtMarkerLatLng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DMarker>() {

                    @Override
                    public void onError(Throwable e) {
                        ylsgtView.hideCustomProgressDialog();
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {
                        ylsgtView.hideCustomProgressDialog();
                    }

                    @Override
                    public void onNext(DMarker dMarker) {

                    }
                }));
    }
}
