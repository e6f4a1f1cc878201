/*
 * Backs a marker-detail map screen whose Activity is both the Context and the
 * SerachNearMarkerView, so the view can be called back directly. serachAround finds stored markers
 * within a radius of the view's center, skipping excluded and hidden layers and the marker being
 * shown. It then builds their map icons off the main thread and adds them to the Baidu map in one
 * batch. Replies are loaded and deleted through apiService, and each request is registered with
 * addSubscription from BasePress. For navigation, showChooseWay offers the installed map apps or
 * falls back to web navigation. For the app with package com.autonavi.minimap, baiduTogaode
 * converts the start point, baiduTogaodeIntent converts the destination, and intentGuid opens that
 * app.
 */
package com.obvalin.uipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.collection.ArrayMap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Icon;
import com.obvalin.bean.LabelConfig;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Reply;
import com.obvalin.bean.TextConfig;
import com.obvalin.common.URLS;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.impl.IconService;
import com.obvalin.service.impl.LayerConfigService;
import com.obvalin.uiview.SerachNearMarkerView;
import com.obvalin.util.AppExit;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LableUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.MarkerTextUtil;
import com.obvalin.util.SPUtils;
import com.obvalin.util.ScreenUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.util.Util;
import com.obvalin.widget.glide.LoadImage;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 标点详情页面控制
 */

public class SerachNearMarkerPress extends BasePress {
    /**
     * Used for dialogs, icon loading and starting activities. showChooseWay casts it to Activity,
     * so it must be one.
     */
    Context context;

    /**
     * The same object as context, cast in the constructor.
     */
    SerachNearMarkerView serachNearMarkerView;
    /**
     * Created anew on each showChooseWay call that shows the popup, and dismissed by
     * PicChooseWayListener, which is only attached to that popup.
     */
    SelectPicPopupWindow menuWindow; //选择导航方式
    /**
     * The cast throws ClassCastException unless the context implements SerachNearMarkerView.
     */
    public SerachNearMarkerPress(Context context) {
        this.context = context;
        serachNearMarkerView = (SerachNearMarkerView) context;
    }

    /**
     * Centers the map before adding the red pointer. The map is not cleared here, so calling this
     * twice leaves two pointers; maClearAddCenter clears first.
     */
    public void addChackMarker(BaiduMap baiduMap,LatLng latLng ){
        MapUtil.setCenter(baiduMap,latLng);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_dw_pointer_red);

        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        baiduMap.addOverlay(option);
    }

    /**
     * 添加一个圆形覆盖物在地图
     * @param baiduMap
     * @param latLng
     * @param r
     */
   public void addCircle(BaiduMap baiduMap,LatLng latLng,int r){
        // Colors are ARGB. The fill uses alpha 0x4D (77 of 255, about 30% opacity) of the same
        // blue as the opaque 2-pixel stroke, so the area under the circle stays visible.
        CircleOptions options = new CircleOptions().fillColor(0x4D2E95D4).center(latLng)
                .stroke(new Stroke(2, 0xFF2E95D4)).radius(r);
        baiduMap.addOverlay(options);
    }

    /**
     * 清除所有覆盖物 点击后重新在中心点添加一个覆盖物
     * @param baiduMap
     * @param showPoint
     */
    public void maClearAddCenter(BaiduMap baiduMap,LatLng showPoint){
        // clear removes every overlay, including the circle and any searched markers, so the
        // pointer is put back afterwards to keep the center marked.
        baiduMap.clear();
        addChackMarker(baiduMap,showPoint);
    }

    /**
     * 搜索半径内的覆盖物 需要将过滤的层和隐藏的层过滤掉 并且添加图标到地图上
     * @param markerIdservice
     * @param realm
     * @param serachR
     * @param baiduMap
     */
    public void serachAround(String markerIdservice, Realm realm, int serachR, BaiduMap baiduMap) {
        // Markers on layers with render_style 2 are excluded from the search.
        RealmResults<Layer> layers = realm.where(Layer.class).equalTo("render_style", 2).findAll();
        // Used as a set of excluded layer ids; each key and its value are the same id.
        ArrayMap<Object, Object> elsexitears = new ArrayMap<>();
        if (layers != null) {

            for (Layer elsexiter : layers
            ) {
                elsexitears.put(elsexiter.getId(), elsexiter.getId());
            }
        }
        // The search center and the candidate markers both come from the view, not from the map.
        LatLng centerLatLng = serachNearMarkerView.getLatLng();
        RealmResults<DMarker> dMarkers = serachNearMarkerView.getAllMarkers();
        ArrayList<DMarker> markers = new ArrayList<>();
        ArrayList<LatLng> latLngs = new ArrayList<>();
        double distance;
        for (DMarker marker : dMarkers) {
            if (elsexitears.containsKey(marker.getMarker_layer_id())) {
                continue;
            }
            LatLng markerLatLng = new LatLng(marker.getLat(), marker.getLng());
            distance = DistanceUtil.getDistance(
                    centerLatLng, markerLatLng);
            // The distance is truncated to int before the strict comparison. For example, with
            // serachR 500, 499.9 m becomes 499 and is counted, while 500.4 m becomes 500 and is
            // not.
            boolean isIn = (int) distance < serachR;
            // A layer is hidden when the preference "marker_layer" + layer id holds "hide". The
            // default "" means the layer is visible, and the cast assumes the value was stored as
            // a String.
            String markerLayerIsHide = (String) SPUtils.get("marker_layer" + marker.getMarker_layer_id(), "");
            if (isIn&&!markerLayerIsHide.equals("hide")) {
                // Leaves out the marker whose detail is being shown. markerIdservice must not be
                // null, because equals is called on it.
                if (!markerIdservice.equals(marker.getId())) {
                    // copyFromRealm detaches the object so that getBitmapDescriptor can read it on
                    // Schedulers.newThread(). Managed Realm objects may only be used on the thread
                    // of their Realm.
                    markers.add(realm.copyFromRealm(marker));
                    latLngs.add(markerLatLng);
                }
            }
        }
        // latLngs and markers are filled together, so this count equals the number of markers that
        // will be drawn.
        serachNearMarkerView.setCount(latLngs.size());
        //调整地图显示大小范围
        MapUtil.setMapBunds(baiduMap, MapUtil.circle(centerLatLng.latitude, centerLatLng.longitude, serachR));

        // Each DMarker becomes an OverlayOptions on a new thread, and toList gathers them so the
        // map receives one addOverlays call on the main thread.
        addSubscription(Observable.fromIterable(markers).filter(new Predicate<DMarker>() {
            @Override
            public boolean test(DMarker dMarker) throws Exception {
                return !elsexitears.containsKey(dMarker.getMarker_layer_id());
            }
        }).map(new Function<DMarker, OverlayOptions>() {
            @Override
            public OverlayOptions apply(DMarker dMarker) throws Exception {
                BitmapDescriptor bitDesr = getBitmapDescriptor(dMarker);
                return MapUtil.dmarkerToOption(dMarker, bitDesr);
            }
        }).toList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OverlayOptions>>() {
                    @Override
                    public void accept(List<OverlayOptions> o) throws Exception {
                        // Runs once with the complete list. If any icon conversion throws, the
                        // error consumer runs instead and none of this search's markers are added.
                        baiduMap.addOverlays(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }))
        ;

    }

    /**
     * 搜索点的获得图标方式 有标牌的需要处理 并不是有图标 可以渲染文字
     * @param dMarker
     * @return
     */
    public BitmapDescriptor getBitmapDescriptor(DMarker dMarker) {
        // Chooses, in order: a text bitmap when the marker's layer has a TextConfig. Failing that,
        // a label bitmap built from the icon when the layer has a LabelConfig. Otherwise the plain
        // icon, loaded as SVG or as a scaled raster image. serachAround calls it off the main
        // thread.
        BitmapDescriptor bitmapDescriptor;
        //先判断有没有文字配置
        if (LayerConfigService.getInstance().mapTextConfig.containsKey(dMarker.getMarker_layer_id())) {
            TextConfig textConfig = LayerConfigService.getInstance().mapTextConfig.get(dMarker.getMarker_layer_id());
            // A null title is drawn as empty text rather than passed on.
            String text = "";
            if (dMarker.getTitle() != null) {
                text = dMarker.getTitle();
            }
            bitmapDescriptor = MarkerTextUtil.getBitDesr(context, text, textConfig);
        } else {
            Icon icon;
            // An icon embedded in the marker is used first. Otherwise it is looked up by icon_id,
            // and if that lookup throws or finds nothing, IconService.getIcon() is used instead.
            if (dMarker.getIcon() != null) {
                icon = dMarker.getIcon();

            } else {
                try {
                    IconService iconService = IconService.getInsatnce();

                    icon = (Icon) iconService.getArrayMap().get(dMarker.getIcon_id());
                    if (icon == null) {
                        icon = IconService.getIcon();
                    }
                } catch (Exception e) {
                    icon = IconService.getIcon();
                }
            }
            // The label text comes from the marker field named in the layer's LabelConfig, and
            // style_type selects how LableUtil draws it with the icon.
            if (LayerConfigService.getInstance().getMapLayerLable().containsKey(dMarker.getMarker_layer_id())) {
                LabelConfig labelConfig = (LabelConfig) LayerConfigService.getInstance().getMapLayerLable().get(dMarker.getMarker_layer_id());
                int style_type = labelConfig.getStyle_type();
                String lableText = LableUtil.getLableText(dMarker, labelConfig.getField());
                bitmapDescriptor = LableUtil.getBitDesr(context, lableText, icon, style_type);
            } else {
                // The test is only on the URL suffix "svg"; other URLs are first passed through
                // ScreenUtils.getScaleUrl before loading.
                if (icon.getUrl().endsWith("svg")) {
                    Bitmap svgBitmap = LoadImage.getSvgBitmap(context, icon.getUrl());
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(svgBitmap);
                } else {

                    Bitmap bitmap = LoadImage.getBitmap(context, ScreenUtils.getScaleUrl(context, icon));
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                            bitmap);
                }
            }
        }
        return bitmapDescriptor;
    }

    /**
     * 获取标点的回复信息
     * @param markID
     */
    public void getDmarkerActive(String markID) {
        // Requests the replies of markID using the current user's token and gives them to the view
        // on the main thread.
        Observable<ArrayList<Reply>> observable = apiService.getRelies(UserUtil.getUser(context).getToken(), markID);
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<Reply>>() {
                    @Override
                    public void onNext(ArrayList<Reply> replies) {
                        // A null or empty response becomes a new empty list, so setActive always
                        // gets a non-null list.
                        if (replies != null && replies.size() != 0) {
                            serachNearMarkerView.setActive(replies);
                        } else {
                            ArrayList<Reply> rpl = new ArrayList<>();
                            serachNearMarkerView.setActive(rpl);
                        }
                    }

                    // Errors are not reported, and the view keeps whatever replies it already
                    // shows.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 删除回复
     * @param position
     * @param reply
     */
    public void deleteReply(final int position ,  final Reply reply){
        // Asks for confirmation first. On success, the row at position is removed from the view
        // and the locally stored Reply with the same id is deleted. position must still match that
        // row when the response arrives.
        try {
            DialogUtil.showbtnAlertConfirm(context, "确定要删除么?" , new CusClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps on confirm are ignored, so one confirmation sends one
                    // delete request.
                    if (Util.isFastClick()) {
                        return;
                    }
                    try {
                        addSubscription(apiService.delterReply(UserUtil.getUser(context).getToken(),reply.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<JsonElement>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed delete shows an error dialog and leaves both
                                        // the list row and the local record in place.
                                        DialogUtil.showRetrofitErrorDialog(context, e);
                                    }

                                    @Override
                                    public void onNext(JsonElement s) {
                                        serachNearMarkerView.removeActive(position);
                                        serachNearMarkerView.deleteObject("id", reply.getId(), Reply.class);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));
                        // The confirm dialog closes as soon as the request is sent, not when the
                        // response comes back.
                        getAlertDialog().dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择导航方式
     * @param view
     * @param marker
     */
    public void showChooseWay(final View view, final DMarker marker) {
        // Both app checks go by package name. The choice code passed to SelectPicPopupWindow is 0
        // when both apps are installed, 1 for the Baidu app only and 2 for com.autonavi.minimap
        // only. With neither app, web navigation starts and no popup is shown.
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
            serachNearMarkerView.locateGetLatLng("WEB_NAVIGATION",marker);
            return ;
        }

        // The cast requires the context to be an Activity.
        menuWindow = new SelectPicPopupWindow((Activity) context, "使用百度导航","使用高德导航",ways);
        //显示窗口
        menuWindow.setClick(new PicChooseWayListener(marker));
        // Anchored at the bottom center of the window that holds view, with no offset.
        menuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 导航选择弹窗监听
     */
    class PicChooseWayListener implements View.OnClickListener {
        /**
         * Keeps the marker chosen in showChooseWay so the popup's button can pass it on.
         */
        DMarker dMarker;

        public PicChooseWayListener(DMarker dMarker) {
            this.dMarker = dMarker;
        }

        @Override
        public void onClick(View v) {

            // The fast-click check comes before dismiss, so an ignored tap leaves the popup open.
            if (Util.isFastClick()) {
                return;
            }
            menuWindow.dismiss();
            // The popup's btn_take_photo and btn_pick_photo buttons select Baidu and
            // com.autonavi.minimap navigation. Any other id only closes the popup.
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    serachNearMarkerView.locateGetLatLng("BAIDU_NAVIGATION",dMarker);
                    break;
                case R.id.btn_pick_photo:
                    serachNearMarkerView.locateGetLatLng("GAODE_NAVIGATION",dMarker);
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
        // Converts the given start coordinates through the URL built by URLS.BAIDU_TO_GAODE. The
        // JSON reply must have status 1 and info "ok", and its locations value is
        // "longitude,latitude". For example, "116.40,39.90" gives slongitude "116.40" and
        // slatitude "39.90".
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
                            // Any other status or info does nothing. A missing key or a short
                            // locations string throws, and the catch below only prints it.
                            if (statusCode == 1 && info.equals("ok")) {
                                String locations = jsonObject.getString("locations");
                                String[] strs = locations.split(",");
                                String slongitude = strs[0];
                                String slatitude = strs[1];
                                // Latitude is passed first to match baiduTogaodeIntent(slat,
                                // slon). The converted start point then waits in that method's
                                // closure while the destination is converted.
                                baiduTogaodeIntent(slatitude, slongitude, dMarker);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * 转换后在跳转
     * @param slat
     * @param slon
     * @param dMarker
     */
    public void baiduTogaodeIntent(final String slat, final String slon, final DMarker dMarker) {
        // Converts the destination, taken from dMarker's own coordinates, with the same request
        // and reply format as baiduTogaode.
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
                                // The route starts at the converted start point with the fixed
                                // name "我的位置" and ends at the converted destination. The marker
                                // title is URI-encoded so that characters such as & or spaces
                                // cannot break the query.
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
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
    /**
     * Opens the URL only in the package com.autonavi.minimap. If no activity there handles it,
     * startActivity throws; both callers call this inside a try, so the exception is only printed.
     */
    public void intentGuid(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
