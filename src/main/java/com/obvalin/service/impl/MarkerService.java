/*
 * Keeps client-side caches of marker objects (DMarker), both overall and per layer. Draws them as
 * Baidu map overlays built from an icon plus label text, switches their visibility layer by layer,
 * and sends create, update, delete and image requests for markers through the shared async HTTP
 * client. loadMarkers fills the caches from layer lists. drawMarkers then walks the global cache
 * and calls addMarker for each entry, which stores the resulting Marker under the DMarker id so
 * that hide, show, update and remove can find it later. Icons come from assets when possible;
 * otherwise a default icon is shown and the real image is fetched on one background thread and
 * swapped in. Being a singleton bean, all this state is shared by every caller until release
 * clears it.
 */
package com.obvalin.service.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.Attr;
import com.obvalin.bean.MarkerLayer;
import com.obvalin.common.URLS;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMarkerService;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.CrashHandler;
import com.obvalin.util.FileUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.Logger;
import com.obvalin.util.SPUtils;
import com.obvalin.util.ScreenUtils;
import com.google.common.base.Optional;
import com.litesuits.orm.LiteOrm;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import svgandroid.SVG;
import svgandroid.SVGBuilder;

/**
 * 加载marker服务
 */
@EBean(scope = EBean.Scope.Singleton)
public class MarkerService implements IMarkerService {

    /**
     * 当前选择的marker图标
     */
    String current_marker_icon_path="#f86767-l-null.png";
    /**
     * 工作标致
     */
    boolean isWorking=true;
    /**
     * 当前选择的标题关键字
     */
    public String current_title_key;

    /**
     * Bitmap of the add_marker drawable, decoded in init and used only as the icon for searched
     * places in addSearchedMarker.
     */
    Bitmap bm;

    /**
     * Map overlays currently on the map, keyed by DMarker id; removeMarker and the async icon
     * loader look markers up here by that id.
     */
    public HashMap<String, Marker> baiduMarkerArrayList = new HashMap<>();

    /**
     * Per-layer caches: layer id to (DMarker id to DMarker), keeping insertion order; a layer
     * loaded with a null marker list has no entry here.
     */
    LinkedHashMap<String,LinkedHashMap<String,DMarker>> dmarkerMapForLayer=new LinkedHashMap<>();

    /**
     * Global cache of every loaded DMarker keyed by its id, emptied at the start of each
     * loadMarkers call.
     */
    LinkedHashMap<String, DMarker> markerHashMap = new LinkedHashMap<>();

    /**
     * Label overlays keyed by DMarker id; hideMarkers and showMarkers match them with the
     * DMARKER_ID extra stored on each marker.
     */
    ConcurrentHashMap<String, Overlay> textOverlayMap = new ConcurrentHashMap<>();
    @RootContext
    Context context;
    @Bean(LayerService.class)
    ILayerService iLayerService;
    @Bean(RegionService.class)
    RegionService regionService;

    float densty;
    int dpi;
    LiteOrm liteOrm;

    /**
     * Fallback icon placed by addMarker whenever the asset icon cannot be built.
     */
    BitmapDescriptor bitmapDefault;
    Bitmap icon;
    /**
     * Runs after the root context and the service beans are injected, so context is usable here.
     */
    @AfterInject
    public void init() {
        bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.add_marker);
        bitmapDefault = BitmapDescriptorFactory.fromResource(R.drawable.icon_local);
        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_local);

        // One worker thread, so network icon downloads queued by addMarker run one at a time in
        // submission order.
        executorService = Executors.newFixedThreadPool(1);
        densty = context.getResources().getDisplayMetrics().density;
        // Used to size icons: height = 58 * dpi / 320, e.g. 87 px at 480 dpi and 58 px at 320 dpi.
        dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Header added once to the shared client, so it goes with every request this service
        // sends.
        client.addHeader("source", "android");
        liteOrm = LiteOrm.newCascadeInstance(context, "obvalin");
    }

    /**
     * Images keyed by DMarker id that addMarker moves onto the matching DMarker once, then drops
     * from this map.
     */
    HashMap<String, ArrayList<Image>> localImgList = new HashMap<>();

    @Override
    public HashMap<String, ArrayList<Image>> getLocalImgList() {
        return localImgList;
    }

    @Override
    public ConcurrentHashMap<String, Overlay> getTextOverlayMap() {
        return textOverlayMap;
    }

    @Override
    public LinkedHashMap<String, DMarker> getDmarkerMapByLayerID(String layerid){
        // Returns null for a layer that was never loaded with a marker list nor added through
        // addMarkerLayer.
        return dmarkerMapForLayer.get(layerid);
    }

    public LinkedHashMap<String, LinkedHashMap<String, DMarker>> getDmarkerMapForLayer() {
        return dmarkerMapForLayer;
    }

    /**
     * 获取缓存的百度上的marker的map
     * key=dmarker对象的key
     */
    @Override
    public HashMap<String, Marker> getBaiduMarkerMap() {
        return baiduMarkerArrayList;
    }

    /**
     * 加载要添加在界面上的marker的map
     *
     * @param marker_layerList 图层表
     */
    @Override
    public void loadMarkers(ArrayList<MarkerLayer> marker_layerList) {
        //检查并清空缓存
        if (!markerHashMap.isEmpty()) {
            // Only the global cache is cleared; per-layer entries are overwritten by put below, so
            // a layer absent from the new list keeps its old map.
            markerHashMap.clear();
        }
        //保存map中的DMarker key:dmarker.id
        for (MarkerLayer layer : marker_layerList) {
            //layer.getMarkers()==null这里要判断,什么marker都没有的图层仅仅记录下来
            //初始化缓存图层可见与不可见的情况
            String visible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "MARKERLAYER" + layer.getId(), "");
            // The layer's own display value is stored only when no local value exists yet, so a
            // visibility the user set locally survives reloads.
            if (CheckUtil.isEmpty(visible)) {
                SPUtils.put(context, "LAYER_VISIBLE_LOCAL", "MARKERLAYER" + layer.getId(), layer.getDisplay());
            }
            // Layers with no markers still get the visibility default above but no per-layer map.
            if (layer.getMarkers() != null) {
                LinkedHashMap<String,DMarker> map=new LinkedHashMap<>();
                for (DMarker m : layer.getMarkers()) {
                    //全局储存
                    markerHashMap.put(m.getId(), m);
                    //每个图层储存
                    map.put(m.getId(),m);
                }
                // Each loaded layer's map replaces whatever was stored for that id before.
                dmarkerMapForLayer.put(layer.getId(),map);
            }
        }
    }


    @Override
    public HashMap<String, DMarker> getAllMarkers(){
        return markerHashMap;
    }

    /**
     * 设置标题关键字
     */
    @Override
    public void setCurrent_title_key(String key) {
        this.current_title_key = key;
    }

    /**
     * 上传marker
     *  @param mid      项目id
     * @param color    颜色
     * @param style    形状
     * @param layer_id 图层id
     * @param lat      纬度
     * @param lng      经度
     * @param attr     属性
     * @param r        回调
     */
    @Override
    public void upload(String token,String mid, String color, String style, String layer_id, Double lat, Double lng,
                   HashMap<String,String> attr, AsyncHttpResponseHandler r) {
        RequestParams params = new RequestParams();
        params.put("mid", mid);
        params.put("layer_id", layer_id);
        // Concatenating with an empty string turns a null coordinate into the text "null" rather
        // than failing.
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("color", color);
        params.put("shape", style);
        params.put("attrs", attr);
        // The token header is set on the shared client, so it also stays on later requests until
        // overwritten.
        client.addHeader("token", token);
        // Creates the marker on the server; the result arrives only through the handler r, and no
        // local cache is touched here.
        client.post(context, URLS.CREATE_MARKER, params, r);
    }
    /**
     * 更新marker
     *  @param mid                    项目id
     * @param color                  颜色
     * @param style                  形状
     * @param dMarker_id             dmarker.id
     * @param layer_id               图层id
     * @param lat                    纬度
     * @param lng                    经度
     * @param attrArraylist          参数
     * @param asyncHttpResponseHandler 回调
     */
    @Override
    public void updateMarker(String token, String mid, String color, String style, String dMarker_id, Integer layer_id, String lat, String lng, ArrayList<HashMap<String, String>> attrArraylist, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        RequestParams p = new RequestParams();
        p.put("id", dMarker_id);
        p.put("attrs", attrArraylist);
        // Layer id is sent as text; a null Integer becomes "null".
        p.put("layer_id", layer_id + "");
        p.put("mid", mid);
        //位置
        p.put("lat", lat);
        p.put("lng", lng);
        /**
         * 颜色和形状非必填
         */
        if (color != null) p.put("color", color);
        // Color and shape are left out of the request when null, so the server only receives the
        // fields being changed.
        if (style != null) p.put("shape", style);

        client.addHeader("token", token);
        // Sent as an HTTP PUT to the update endpoint.
        client.put(context, URLS.UPDATE_MARKER, p, asyncHttpResponseHandler);
    }

    /**
     * 删除marker
     *  @param mid                    项目id
     * @param dMarker_id             marker的id
     * @param asyncHttpResponseHandler 异步回调
     */
    @Override
    public void delMarker(String token, String mid, String dMarker_id, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        RequestParams p = new RequestParams();
        p.put("mid", mid);
        p.put("id", dMarker_id);
        client.addHeader("token", token);
        // Sent as an HTTP DELETE with mid and id as query parameters and no extra headers.
        client.delete(context, URLS.DEL_MARKER, null, p, asyncHttpResponseHandler);
    }

    @Override
    public void release() {
        // Setting this false makes a hide/show loop that is still iterating stop at its next
        // marker and re-enable the layer button.
        isWorking = false;
        current_title_key = "标题";
        markerHashMap.clear();
        baiduMarkerArrayList.clear();
        textOverlayMap.clear();
        localImgList.clear();
        // Resetting lastName forces the next addMarker to read its asset icon again instead of
        // reusing bitmapAss.
        lastName="";
        // Drops the URL-to-bitmap cache of downloaded icons, so they are fetched again after the
        // next load.
        arrayMap.clear();
        dmarkerMapForLayer.clear();
    }

    /**
     * 开始画所有的点marker
     */
    @Override
    public void drawMarkers(final MapView mapView) {
        // This local map reference hides the bm bitmap field inside the method.
        final BaiduMap bm = mapView.getMap();
        // Nothing is drawn when the global cache is empty, so loadMarkers must run first.
        if (!CheckUtil.isEmpty(markerHashMap)) {
            final ImageLoader imageLoader = ImageLoader.getInstance();
            try {
                Iterator<Map.Entry<String, DMarker>> iterator = markerHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, DMarker> entry = iterator.next();
                    final DMarker dmarker = entry.getValue();
                    // Markers are added in the order they were loaded; most failures are handled
                    // inside addMarker, and anything that escapes stops the remaining markers and
                    // is reported below.
                    addMarker(imageLoader, bm, dmarker);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));

            }

        }
    }


    /**
     * Name of the asset icon last read into bitmapAss; consecutive markers with the same icon name
     * reuse that bitmap instead of rereading the asset.
     */
    String lastName = "";
    /**
     * Kept from the latest addMarker call so the background download task has a loader to use.
     */
    ImageLoader imageLoader;
    Bitmap bitmapAss;
    /**
     * Downloaded icon bitmaps keyed by full URL, shared by every background download.
     */
    ArrayMap arrayMap = new ArrayMap();
    ExecutorService executorService;
    /**
     * 在地图上添加marker
     *
     * @param imageLoader imageLoader
     * @param bm          baiduMap
     * @param dMarker     dmarker
     */
    @Override
    public void addMarker(ImageLoader imageLoader, BaiduMap bm, final DMarker dMarker) {
        // Each DMarker is placed either in the try block, with an asset icon, or in the catch
        // block, with the default icon and a background download; both store the Marker under the
        // DMarker id and apply the same visibility rules.
        this.imageLoader = imageLoader;
        //使用本地缓存的图片
        if (localImgList.containsKey(dMarker.getId())) {
            dMarker.setImgs(localImgList.get(dMarker.getId()));
            localImgList.remove(dMarker.getId());
        }
        OverlayOptions option = null;
        Marker marker;
        LatLng point;
        try {
            // If latitude or longitude is not a number the marker is skipped entirely, with
            // nothing drawn or cached.
            point = new LatLng(Double.valueOf(dMarker.getLat()), Double.valueOf(dMarker.getLng()));
        } catch (Exception e) {
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
            Logger.e(e);
            return;
        }
        try {
            String tmp = dMarker.getIcon().getName();
            String iconname;
            // Without an icon name the file name is taken from the URL after its last slash, e.g.
            // ".../a-s-b.png" gives "a-s-b.png".
            if (tmp == null || tmp.equals("")) {
                String url = dMarker.getIcon().getUrl();
                iconname = url.substring(url.lastIndexOf("/") + 1, url.length());
            } else {
                // #f86767-l-null.png
                String[] strings = (dMarker.getIcon().getName() + ".png").split("-");
                // A name such as "red-s-star" becomes "red-s-star.png", splits into
                // ["red","s","star.png"] and is rebuilt as "red-l-star.png"; fewer than three dash
                // parts throws here and lands in the default-icon branch.
                iconname = strings[0] + "-l-" + strings[2];
                // Icon height scaled from 58 px at 320 dpi, e.g. 87 at 480 dpi; it is later stored
                // in the marker's extras.
                dMarker.getIcon().setHeight((int) (58 * (dpi / 320.0)));
            }

            //避免重复读取assets icon到内存中,通过记录上一次的marker来判断,因为按图层merk往往是同类,所以不用照顾全局
            if (!lastName.equals(iconname)) {
                // #f86767-l-null.png
                String[] strings = iconname.split("-");
                //如果是自带icon路径,里面就对比不同,如果是网络路径就不同
                iconname = strings[0] + "-l-" + strings[2];
                // The name is rebuilt into the "-l-" form here as well, so names taken from a URL
                // also point at the asset of that form.
                dMarker.getIcon().setHeight((int) (58 * (dpi / 320.0)));
                try {
                    // An OutOfMemoryError while reading or scaling the asset is reported, and the
                    // marker falls back to the default icon.
                    bitmapAss = FileUtil.getImageFromAssetsFile(context, iconname);
                    bitmapAss = ScreenUtils.getScaleBitmap(context, bitmapAss,0.5);
                }catch (OutOfMemoryError e){
                    MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
                    e.printStackTrace();
                }
                lastName = iconname;
            }
            // A missing or unreadable asset leaves bitmapAss null, and throwing sends this marker
            // to the default-icon branch with a network download.
            if (bitmapAss == null) {
                throw new Exception();
            }
            Bundle b = new Bundle();
            // The extra key includes a trailing space; hideMarkers and showMarkers read it back
            // with the same exact string.
            b.putSerializable("DMARKER_ID ", dMarker.getId());
            b.putInt("DMARKER_ICON_HEIGHT", Integer.valueOf(dMarker.getIcon().getHeight()));
            // The z-index is the numeric layer id; hideMarkers and showMarkers rely on it to find
            // a layer's markers, so the layer id must parse as an integer.
            option = new MarkerOptions().position(point).icon(getTextBitmapDes(getLableText(dMarker), bitmapAss)).zIndex(Integer.valueOf(dMarker.getMarker_layer_id())).extraInfo(b);
            marker = (Marker) bm.addOverlay(option);
            // Centers the icon on the coordinate, which getTextBitmapDes takes into account when
            // padding the label.
            marker.setAnchor(0.5f, 0.5f);
            //所属图层
            MarkerLayer l= (MarkerLayer) iLayerService.getAllLayers().get(dMarker.getMarker_layer_id() + "");
            //是否隐藏图层
            String visible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "MARKERLAYER" + l.getId(), "");
            // A locally stored visibility wins over the layer's own display value; only "hide"
            // hides, and any other stored value leaves the marker visible.
            if (!CheckUtil.isEmpty(visible)) {
                if ("hide".equals(visible)) {
                    marker.setVisible(false);
                }
            } else {
                if (Optional.fromNullable(l).isPresent()) {
                    if ("hide".equals(l.getDisplay())) {
                        marker.setVisible(false);
                    }
                }
            }
            //是否隐藏单个Marker
            if(!Optional.fromNullable(dMarker.isDisplay()).or(true)){
                marker.setVisible(false);
            }
            // Registered under the DMarker id so later update, remove and label lookups can find
            // it.
            baiduMarkerArrayList.put(dMarker.getId(), marker);
        } catch (Exception e) {
            Bundle b = new Bundle();
            b.putSerializable("DMARKER_ID ", dMarker.getId());
            // No icon height was computed on this path, so the default 58 px at 320 dpi scaling is
            // stored instead.
            b.putInt("DMARKER_ICON_HEIGHT", (int) (58 * (dpi / 320.0)));
            option = new MarkerOptions().position(point).icon(bitmapDefault).zIndex(Integer.valueOf(dMarker.getMarker_layer_id())).extraInfo(b);
            marker = (Marker) bm.addOverlay(option);
            marker.setAnchor(0.5f, 0.5f);
            //所属图层
            MarkerLayer l= (MarkerLayer) iLayerService.getAllLayers().get(dMarker.getMarker_layer_id() + "");
            //是否隐藏图层
            String visible = null;
            try {
                // Any failure reading the local value, for example a layer not found, leaves
                // visible null so the layer's own display value decides.
                visible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "MARKERLAYER" + l.getId(), "");
            }catch (Exception e1){

            }
            if (!CheckUtil.isEmpty(visible)) {
                if ("hide".equals(visible)) {
                    marker.setVisible(false);
                }
            } else {
                if (Optional.fromNullable(l).isPresent()) {
                    if ("hide".equals(l.getDisplay())) {
                        marker.setVisible(false);
                    }
                }
            }
            //是否隐藏单个Marker
            if(!Optional.fromNullable(dMarker.isDisplay()).or(true)){
                marker.setVisible(false);
            }
            baiduMarkerArrayList.put(dMarker.getId(), marker);

            // Work queued on the single worker; it replaces the default icon once the real image
            // is available.
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A copy is taken before the work runs, and its id is used to find the
                        // marker to update.
                        DMarker dMarkerC = (DMarker) dMarker.deepCopy();
                        // Icon URLs are relative and get the storage host prepended; the full URL
                        // is the cache key.
                        String url = URLS.OSS_HOST + dMarker.getIcon().getUrl();
                        //判断url是否已经缓存过
                        if (arrayMap != null && arrayMap.containsKey(url)) {
                            Bitmap bitmaptmp = (Bitmap) arrayMap.get(url);
                            BitmapDescriptor netMarkbdf = getTextBitmapDes(getLableText(dMarker), bitmaptmp);
                            baiduMarkerArrayList.get(dMarkerC.getId()).setIcon(netMarkbdf);
                        } else {//如果没有缓存
                            //后缀名判断,svg路线做其他处理
                            if (url.substring(url.lastIndexOf(".") + 1).equals("svg")) {
                                imageLoader.loadImageSync(url, ImageUtil.getScaledDisOptions());
                                FileInputStream fis = new FileInputStream(imageLoader.getDiskCache().get(url));
                                SVG svg;
                                try {
                                    svg = new SVGBuilder().readFromInputStream(fis).build();
                                } finally {
                                    // The stream is closed even when SVG parsing fails.
                                    fis.close();
                                }
                                PictureDrawable pictureDrawable = svg.getDrawable();
                                Bitmap bitmaptmp = ImageUtil.drawableToBitmap(pictureDrawable);
                                bitmaptmp = ScreenUtils.getScaleBitmap(context, bitmaptmp);
                                String lable = getLableText(dMarker);
                                BitmapDescriptor netMarkbdf = getTextBitmapDes(lable, bitmaptmp);
                                baiduMarkerArrayList.get(dMarkerC.getId()).setIcon(netMarkbdf);
                                //缓存
                                arrayMap.put(url, bitmaptmp);
                            } else {
                                // Other formats are decoded directly by the image loader and
                                // scaled for the screen.
                                Bitmap bitmaptmp = imageLoader.loadImageSync(url, ImageUtil.getScaledDisOptions());
                                bitmaptmp = ScreenUtils.getScaleBitmap(context, bitmaptmp);
                                BitmapDescriptor netMarkbdf = getTextBitmapDes(getLableText(dMarker), bitmaptmp);
                                baiduMarkerArrayList.get(dMarkerC.getId()).setIcon(netMarkbdf);
                                //缓存
                                arrayMap.put(url, bitmaptmp);
                            }
                        }

                    } catch (Exception e1) {
                        // A failed download leaves the default icon on the map.
                        MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e1));
                        e1.printStackTrace();
                    }
                }
            });

        }
    }


    /**
     * 隐藏marker
     */
    @Override
    public void hideMarkers(MapView bmapView, int type, String mid, Context context, View view, int position) {
        // With nothing drawn the layer button is simply re-enabled; context must be a
        // BaseMapActivity or the cast fails.
        if (CheckUtil.isEmpty(baiduMarkerArrayList)) {
            ((BaseMapActivity) context).enableLayerBtn(type, mid);
        } else {
            // mid is parsed as an int and compared with each marker's z-index, which addMarker set
            // to the layer id; this parse is outside the try.
            int id = Integer.valueOf(mid);
            try {
            // Set before looping so a finished release does not block this run; release during the
            // loop makes it stop early.
            isWorking = true;
            if (!baiduMarkerArrayList.isEmpty()) {
                for (Marker marker : baiduMarkerArrayList.values()) {
                    if (isWorking) {
                        int tmp = marker.getZIndex();
                        if(id == tmp){
                            marker.setVisible(false);
                            // The label overlay of a hidden marker is hidden too, looked up by the
                            // DMarker id kept in the marker's extras.
                            if(textOverlayMap.containsKey(marker.getExtraInfo().getString("DMARKER_ID "))){
                                textOverlayMap.get(marker.getExtraInfo().getString("DMARKER_ID ")).setVisible(false);
                            }
                        }
                    } else {
                        ((BaseMapActivity) context).enableLayerBtn(type, mid);
                        return;
                    }
                }
            }
            ((BaseMapActivity) context).enableLayerBtn(type, mid);
            }catch (Exception e){
                Logger.e(e);
                ((BaseMapActivity) context).enableLayerBtn(type, mid);
                MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
            }
        }

    }

    /**
     * 显示图层
     */
    @Override
    public void showMarkers(MapView bmapView, int type, String mid, Context context, View view, int position) {
        // Mirrors hideMarkers: clears any earlier stop request, then shows markers and labels
        // whose z-index equals the parsed layer id.
        isWorking = true;
        if (CheckUtil.isEmpty(baiduMarkerArrayList)) {
            ((BaseMapActivity) context).enableLayerBtn(type, mid);
        } else {
            try {
                // Unlike hideMarkers, a non-numeric mid is caught here, reported, and the layer
                // button is still re-enabled.
                int id = Integer.valueOf(mid);
                if (!baiduMarkerArrayList.isEmpty()) {
                    for (Marker marker : baiduMarkerArrayList.values()) {
                        if (isWorking) {
                            int tmp = marker.getZIndex();
                            if(id == tmp){
                                marker.setVisible(true);
                                if(textOverlayMap.containsKey(marker.getExtraInfo().getString("DMARKER_ID "))){
                                    textOverlayMap.get(marker.getExtraInfo().getString("DMARKER_ID ")).setVisible(true);
                                }
                            }
                        } else {
                            Logger.e("showMarkers线程被销毁了");
                            ((BaseMapActivity) context).enableLayerBtn(type, mid);

                            return;
                        }
                    }
                }
                ((BaseMapActivity) context).enableLayerBtn(type, mid);
            }catch (Exception e){
                e.printStackTrace();
                ((BaseMapActivity) context).enableLayerBtn(type, mid);
                MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
                Logger.e(e);
            }
        }

    }

    /**
     * 更新marker的图标
     *
     * @param imageLoader       imageLoader
     * @param bitmapDescriptor  bmp
     * @param baiduMap          baiduMap
     * @param dmarkerUpdate 更新的dmarker对象
     */
    @Override
    public void updateMarker(ImageLoader imageLoader, BitmapDescriptor bitmapDescriptor, BaiduMap baiduMap, DMarker dmarkerUpdate) {
        try {
            //在屏幕上移除这个dmarker点对应的图标
            boolean flag = baiduMarkerArrayList.containsKey(dmarkerUpdate.getId());
            // Only markers already on the map are redrawn; the passed descriptor is not used, and
            // the icon is rebuilt by addMarker.
            if (!flag) {
                LogUtils.e("地图上没有这个marker");
            } else {
                // Removing first avoids a second overlay for the same id, since addMarker always
                // adds a new one.
                removeMarker(dmarkerUpdate);
                addMarker(imageLoader, baiduMap, dmarkerUpdate);
            }
        } catch (Exception e) {
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
            LogUtils.e(e.toString());
        }
    }

    /**
     * 更新和删除markerHashMap中缓存
     */
    @Override
    public void updateAllMarkerCache(String type,DMarker marker){
        //这里判断类型
        try {
            // "UPDATE" inserts or replaces the marker in both caches; every other type removes it
            // from the map and both caches.
            if(type.equals("UPDATE")){
                LinkedHashMap<String, DMarker> layerMap = dmarkerMapForLayer.get(marker.getMarker_layer_id()+"");
                if (layerMap == null) {
                    layerMap = new LinkedHashMap<>();
                    // Creates the layer's map on first use so an update for a layer without one
                    // still gets stored.
                    dmarkerMapForLayer.put(marker.getMarker_layer_id()+"", layerMap);
                }
                markerHashMap.put(marker.getId(),marker);
                // A layer without a map, such as one loaded without markers, gets an empty one
                // before the marker is stored.
                layerMap.put(marker.getId(), marker);

            }else {
                // Map overlay first, then global cache, then layer cache; if the layer has no map
                // the last step throws and is reported, after the first two have run.
                removeMarker(marker);
                markerHashMap.remove(marker.getId());
                dmarkerMapForLayer.get(marker.getMarker_layer_id()+"").remove(marker.getId());
            }
        } catch (Exception e) {
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
            e.printStackTrace();
        }

    }

    /**
     * 从地图上移除点
     *
     * @param dmarkerRemove 删除的dmarker对象
     */
    @Override
    public void removeMarker(DMarker dmarkerRemove) {
        try {
            String id = dmarkerRemove.getId();
            //移除百度地图上的marker
            if (baiduMarkerArrayList != null && !baiduMarkerArrayList.isEmpty()) {
                boolean flag = baiduMarkerArrayList.containsKey(id);
                if (!flag) {
                    // An id missing from a non-empty cache is reported as an error rather than
                    // ignored.
                    throw new Exception("地图上不存在这个marker");
                } else {
                    // Removed from the map before dropping the cache entry, so the overlay is not
                    // left behind without a handle.
                    baiduMarkerArrayList.get(id).remove();
                    baiduMarkerArrayList.remove(id);
                }

            }
        } catch (Exception e) {
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
            LogUtils.e(e.toString());
        }

    }

    /**
     * 删除点上方标签的上悬浮文字,待优化
     */
    @Override
    public void delTextOverlay(String id) {
        // With no labels cached this does nothing.
        if (textOverlayMap == null || textOverlayMap.isEmpty()) {
        } else {
            try {
                // An unknown id gives null here; the resulting exception is caught and reported,
                // and the map is unchanged.
                Overlay overlay = textOverlayMap.get(id);//这种方法应该优化
                overlay.remove();
                textOverlayMap.remove(id);
            } catch (Exception e) {
                MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加搜索到的Marker
     *
     * @param result   查到的地点信息
     * @param llA      ll
     */
    @Override
    public Overlay addSearchedMarker(MapView bmapView, String result, LatLng llA) {
        Bundle b = new Bundle();
        DMarker marker = new DMarker();
        marker.setTitle(result);
        // This extra key also includes a trailing space; the searched point is stored as a DMarker
        // holding only the title.
        b.putSerializable("DMARKER ", marker);
        // Marks the overlay as a search result so click handlers can tell it from a project
        // marker.
        b.putString("SEARCHED_BAIDU_MARKER", "SEARCHED_BAIDU_MARKER");
        b.putInt("DMARKER_ICON_HEIGHT", bm.getHeight());
        OverlayOptions option = new MarkerOptions().position(llA).icon(BitmapDescriptorFactory.fromBitmap(bm))
                .extraInfo(b);
        ((MarkerOptions) option).anchor(0.5F, 0.5F);
        // The overlay is not added to any cache here, so the caller must keep it to remove it
        // later.
        Overlay marker1 = bmapView.getMap().addOverlay(option);
        return marker1;
    }

    /**
     * 获取显示的的值
     */
    public String getLableText(DMarker dMarker) {
        // Returns the value of the first attribute whose key equals the layer's label key, e.g.
        // label "name" with attributes type=well, name=North gives "North"; otherwise an empty
        // string.
        String showValue = "";
        if (dMarker != null && dMarker.getMarker_layer_id() != null) {
            String layerid = dMarker.getMarker_layer_id();
            // The layer is looked up on each call, so a change to the layer's label takes effect
            // on the next redraw.
            MarkerLayer markerLayer = iLayerService.findLayerById(layerid);
            if (markerLayer != null && markerLayer.getLabel() != null && !(dMarker.getMarker_attrs() == null || dMarker.getMarker_attrs().isEmpty())) {
                for (Attr a : dMarker.getMarker_attrs()) {
                    if (a != null && markerLayer.getLabel().equals(a.getKey())) {
                        showValue = a.getValue();
                        break;
                    }
                }
            }
        }
        return showValue;
    }

    /**
     * 获取显示图层的字
     */
    public BitmapDescriptor getTextBitmapDes(String showValue, Bitmap bitmap) {
        // Builds a horizontal row of icon then label and turns it into one map icon; a null bitmap
        // or empty text leaves that part out.
        LinearLayout llbg = new LinearLayout(context);
        llbg.setOrientation(LinearLayout.HORIZONTAL);
        if (bitmap != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(bitmap);
            llbg.addView(imageView);
        }

        if (showValue != null && !showValue.equals("")) {
            TextView te = new TextView(context);
            te.setText(showValue);
            te.setTextColor(context.getResources().getColor(R.color.black));
            te.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_4));
            te.setBackgroundResource(R.drawable.asass);
            te.setPadding(8, 2, 8, 2);
            TextPaint paint = te.getPaint();
            // Text width is measured without the 8 px side paddings, e.g. 60 px text gives a 76 px
            // label view.
            int width = (int) Layout.getDesiredWidth(showValue, 0, showValue.length(), paint);
            // Left padding equal to the text width balances the label on the right, so the icon
            // sits near the middle of the image that the 0.5 anchor centers on the point.
            llbg.setPadding(width, 0, 0, 0);
            llbg.addView(te);
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(llbg);
        return bitmapDescriptor;
    }

    /**
     * 隐藏标签
     */
    @Override
    public void hideMarkerLabel() {
            // Labels are only hidden, not removed, so showMarkers can make them visible again.
            if(textOverlayMap!=null&&!textOverlayMap.isEmpty()) {
                for (Overlay overlay : textOverlayMap.values()) {
                    overlay.setVisible(false);
                }
            }
    }

    @Override
    public void uploadImg(String dMarker_id, String mid, String token, String layer_id, ArrayList<String> file, AsyncHttpResponseHandler r) {
        RequestParams chucknorrisParams = new RequestParams();
        chucknorrisParams.put("mid", mid);
        chucknorrisParams.put("layer_id", layer_id);
        // Image paths are sent as a list under "imgs"; the result arrives only through the
        // handler.
        chucknorrisParams.put("imgs", file);
        chucknorrisParams.put("id", dMarker_id);
        client.addHeader("token", token);
        client.post(URLS.UPLOAD_IMG, chucknorrisParams, r);
    }

    @Override
    public void updateImg(String url,String token,String mid,String id,String layerid,ArrayList<String> new_imgs,
                          ArrayList<String> old_img_id,AsyncHttpResponseHandler handler) {
        RequestParams chucknorrisParams = new RequestParams();
        chucknorrisParams.put("layer_id", layerid);
        chucknorrisParams.put("imgs", new_imgs);
        // New image paths and the ids of existing images are both sent, to the URL the caller
        // passes in.
        chucknorrisParams.put("img_ids", old_img_id);
        chucknorrisParams.put("id", id);
        chucknorrisParams.put("mid", mid);
        client.addHeader("token", token);
        client.post(url, chucknorrisParams, handler);
    }

    @Override
    public void addMarkerLayer(String id) {
        // Starts an empty marker map for the layer, replacing any existing one for the same id.
        LinkedHashMap<String, DMarker> linkedHashMap=new LinkedHashMap<>();
        dmarkerMapForLayer.put(id,linkedHashMap);
    }

    /**
     * 根据删除的图层移除该图层所有的marker
     */
    @Override
    public void removeMarkerByRemoveLayer(String id) {
        try {
            // An unknown layer id gives null and the loop throws; the exception is reported and
            // nothing changes.
            LinkedHashMap<String, DMarker> linkedHashMap=dmarkerMapForLayer.get(id);
        for (Map.Entry<String,DMarker> me: linkedHashMap.entrySet()){
            // Each marker leaves the map and the global cache; the layer entry is removed only
            // after all its markers, so a failure partway keeps it.
            removeMarker(me.getValue());
            markerHashMap.remove(me.getKey());
        }
            dmarkerMapForLayer.remove(id);
        }catch (Exception e){
            MobclickAgent.reportError(context, CrashHandler.getErrorMsg(context, e));
            e.printStackTrace();
        }
    }

    @Override
    public void setMarker_icon_path(String marker_icon_path) {
        // Default is the asset-style name set on the field; the value is stored as given.
        this.current_marker_icon_path = marker_icon_path;
    }

    @Override
    public String getMarker_icon_path() {
        return current_marker_icon_path;
    }


}
