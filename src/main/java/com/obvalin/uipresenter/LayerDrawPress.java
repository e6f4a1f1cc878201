/*
 * Previews marker, text, heat-map and sort styles for one layer on a Baidu map, and saves each
 * style to the server. Every preview method clears the map, removes the previous heat map and
 * cancels the previous preview before drawing. Each then builds overlays for the same fixed sample
 * points on a background thread and adds them on the main thread. Each post method sends the style
 * with the current user's token and the id set by setLayerId. On success it stores the returned
 * layer through saveMarkerLayer and calls successBack on the view. On failure it shows an error
 * dialog.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.bean.Icon;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;
import com.obvalin.bean.TextConfig;
import com.obvalin.bean.apibean.PostHeatmapStyle;
import com.obvalin.bean.apibean.PostSortStyle;
import com.obvalin.bean.apibean.PostTextStyle;
import com.obvalin.bean.apibean.PostUniformStyle;
import com.obvalin.cusui.DrawGuidView;
import com.obvalin.service.impl.IconService;
import com.obvalin.uiview.LayerDrawView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.FileUtil;
import com.obvalin.util.ScreenUtils;
import com.obvalin.util.UserUtil;
import com.obvalin.widget.glide.LoadImage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class LayerDrawPress extends BasePress {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * Fixed sample points, filled once in the constructor, that every preview draws at; the sort
     * preview numbers or letters them in this list order.
     */
    ArrayList<LatLng> latLngs=new ArrayList<>();
    Typeface customFontSong;
    Typeface customFontYahei;
    Typeface customFontKai;
    /**
     * layerId is read by every post method and by saveMarkerLayer. getColor holds the sort color
     * without its leading '#'; drawSortLayer writes it and its mapping function reads it.
     */
    String layerId,getColor;
    LayerDrawView layerDrawView;
    /**
     * The heat map added by the last drawHot call, kept so that the next preview of any kind can
     * remove it.
     */
    private HeatMap heatmap;
    /**
     * The subscription of the preview now loading. It is replaced by each preview call after
     * disposePreview, so a slow earlier load cannot add markers to a map that was since cleared.
     */
    private Disposable preview;


    /**
     * 热力图滑动渐变颜色值
     */
    int[] HEATCOLOR1 = {
            Color.parseColor("#0000FF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#00FF00"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FF0000")
    };
    /**
     * 对应的范围
     */
    float[] HEATCLORSCALE1 = {0.45f, 0.55f, 0.65f, 0.95f, 1.0f};

    /**
     * 热力图滑动渐变颜色值
     */
    int[] HEATCOLOR2 = {
            Color.parseColor("#0000FF"),
            Color.parseColor("#FF0000"),
            Color.parseColor("#FFFFFF")
    };
    /**
     * 对应的范围
     */
    float[] HEATCLORSCALE2 = {0.5f, 0.8f, 0.95f};


    /**
     * 热力图滑动渐变颜色值
     */
    int[] HEATCOLOR3 = {
            Color.parseColor("#1A9641"),
            Color.parseColor("#A6D96A"),
            Color.parseColor("#FFFFBF"),
            Color.parseColor("#FDAE61"),
            Color.parseColor("#D7191C")
    };
    /**
     * 对应的范围
     */
    float[] HEATCLORSCALE3 = {0.45f, 0.55f, 0.65f, 0.95f, 1.0f};


    /**
     * 热力图滑动渐变颜色值
     */
    int[] HEATCOLOR4 = {
            Color.parseColor("#1A9641"),
            Color.parseColor("#B4F5B9"),
            Color.parseColor("#E0EF98"),
            Color.parseColor("#A0D567"),
            Color.parseColor("#2C6832"),
            Color.parseColor("#1D873B"),
            Color.parseColor("#769A31"),
            Color.parseColor("#CCAF1B"),
            Color.parseColor("#C63F02"),
    };
    /**
     * 对应的范围
     */
    float[] HEATCLORSCALE4 = {0.1f,0.2f,0.3f,0.4f,0.5f,0.6f,0.7f,0.8f,0.95f};


    /**
     * The context must also implement LayerDrawView, because the same object receives the success
     * callbacks and the local Realm reads and writes.
     */
    public LayerDrawPress(final Context c) {
        this.context=c;
        // Throws ClassCastException when the context does not implement LayerDrawView.
        layerDrawView= (LayerDrawView) c;
        layoutInflater=LayoutInflater.from(c);


        // Sample positions only; the preview never shows the layer's own data.
        LatLng point1 = new LatLng(39.943992, 116.376853);
        LatLng point2 = new LatLng(39.944103, 116.381740);
        LatLng point3 = new LatLng(39.939345, 116.376565);
        LatLng point4 = new LatLng(39.941005, 116.382027);
        LatLng point5 = new LatLng(39.942996, 116.384902);

        latLngs.add(point1);
        latLngs.add(point2);
        latLngs.add(point3);
        latLngs.add(point4);
        latLngs.add(point5);

        // Each font is loaded only when its file exists in the obvalin folder on external
        // storage. Otherwise the field stays null, and text previews keep the view's default
        // typeface for that font code.
        if (FileUtil.isFileExists(Environment.getExternalStorageDirectory()+"/obvalin/song.ttf")){
            customFontSong = Typeface.createFromFile(Environment.getExternalStorageDirectory()+"/obvalin/song.ttf");
        }
        if (FileUtil.isFileExists(Environment.getExternalStorageDirectory()+"/obvalin/yahei.ttf")){
            customFontYahei = Typeface.createFromFile(Environment.getExternalStorageDirectory()+"/obvalin/yahei.ttf");
        }
        if (FileUtil.isFileExists(Environment.getExternalStorageDirectory()+"/obvalin/kai.ttf")){
            customFontKai = Typeface.createFromFile(Environment.getExternalStorageDirectory()+"/obvalin/kai.ttf");
        }
    }


    /**
     * 设置图层id
     * @param layer_id
     */
    public void setLayerId(String layer_id){
        // Must be called before any post method or saveMarkerLayer, since all of them read layerId
        // for the request id or the local lookup.
        this.layerId =layer_id;
    }


    /**
     * 统一样式
     * @param iconId
     * @param color
     * @param size
     * @param symbol
     * @param bubble
     * @param isCluster
     * @param label_field
     * @param label_style_type
     */
    public void postUniformStyle(String iconId,String color, String size,
                                 String symbol, boolean bubble,
                                 boolean isCluster, String label_field, int label_style_type){
        // The color goes out exactly as given; unlike postSortStyle, a leading '#' is not stripped
        // here.
        PostUniformStyle postUniformStyle=new PostUniformStyle();
        postUniformStyle.setId(layerId);//id
        postUniformStyle.setIcon_id(iconId);//icon_id
        postUniformStyle.setColor(color);//color
        postUniformStyle.setSize(size);//size
        postUniformStyle.setSymbol(symbol);//symbol
        postUniformStyle.setBubble(bubble);//bubble
        postUniformStyle.setIs_cluster(isCluster);//is_cluster
        postUniformStyle.setLabel_field(label_field);//label_field
        postUniformStyle.setLabel_style_type(label_style_type);//label_style_type
        // The request runs on the io scheduler and the result is handled on the main thread.
        // addSubscription keeps the observer so that the base class can dispose it.
        addSubscription(apiService.postUniformStyle(UserUtil.getUser(context).getToken(),postUniformStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Layer>() {
                    @Override
                    public void onNext(Layer layer) {
                        // The returned layer is stored with the locally known editors attached,
                        // and only then is the view told that the save succeeded.
                        saveMarkerLayer(layer);
                        layerDrawView.successBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is stored and successBack is not called; the user
                        // only sees the dialog.
                        DialogUtil.showRetrofitErrorDialog(context,e);//提示
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }


    /**
     * 热力图样式设置
     * @param field
     * @param gradient
     * @param radius
     */
    public void postHeatStyle(String  field,String gradient,int radius){
        // The radius is sent as given, while drawHot previews with radius + 10. The gradient
        // string is sent unchanged.
        PostHeatmapStyle postHeatmapStyle=new PostHeatmapStyle();
        postHeatmapStyle.setId(layerId);//id
        postHeatmapStyle.setField(field);
        postHeatmapStyle.setGradient(gradient);
        postHeatmapStyle.setRadius(radius);
        addSubscription(apiService.postHeatmapStyle(UserUtil.getUser(context).getToken(),postHeatmapStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Layer>() {
                    @Override
                    public void onNext(Layer layer) {
                        saveMarkerLayer(layer);
                        layerDrawView.successBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);//提示
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }



    /**
     * 设置分类样式
     * @param size
     * @param label_style_type
     */
    public void postSortStyle(String color, String size, String type, boolean is_cluster, String label_field, int label_style_type){
        PostSortStyle postSortStyle=new PostSortStyle();
        postSortStyle.setId(layerId);//id
        // A leading '#' is removed before sending, so "#3FA9F5" goes out as "3FA9F5"; a color
        // without '#' is sent unchanged.
        if (color.startsWith("#")){
            color=color.substring(1,color.length());
        }
        postSortStyle.setColor(color);//color
        postSortStyle.setSize(size);//size
        postSortStyle.setType(type);//type
        postSortStyle.setIs_cluster(is_cluster);//is_cluster
        postSortStyle.setLabel_field(label_field);//label_field
        postSortStyle.setLabel_style_type(label_style_type);//label_style_type
        addSubscription(apiService.postSortStyle(UserUtil.getUser(context).getToken(),postSortStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Layer>() {
                    @Override
                    public void onNext(Layer layer) {
                        saveMarkerLayer(layer);
                        layerDrawView.successBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);//提示
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * 设置文字样式
     * @param color
     * @param size
     * @param font
     * @param show_decoration
     * @param background_color
     * @param border_color
     */
    public void postTextStyle(String color, int size, int font, boolean show_decoration, String background_color, String border_color){
        // Color strings go out as given. The font code uses the same numbering that getBitDesr
        // uses for the preview: 0, 1, 2 or any other value.
        PostTextStyle postTextStyle=new PostTextStyle();
        postTextStyle.setId(layerId);//id
        postTextStyle.setColor(color);//color
        postTextStyle.setSize(size);//size
        postTextStyle.setFont(font);//font
        postTextStyle.setShow_decoration(show_decoration);//show_decoration
        postTextStyle.setBackground_color(background_color);//background_color
        postTextStyle.setBorder_color(border_color);//border_color
        addSubscription(apiService.postTextStyle(UserUtil.getUser(context).getToken(),postTextStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Layer>() {
                    @Override
                    public void onNext(Layer layer) {
                        saveMarkerLayer(layer);
                        layerDrawView.successBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showRetrofitErrorDialog(context,e);//提示
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }


    /**
     * 保存图层中的可编辑人
     * @param layer1
     */
    public void saveMarkerLayer(Layer layer1){
        // The stored layer with the current layerId supplies the editors list. The layer returned
        // by the server is saved with that list, which replaces whatever cooperation list the
        // response carried.
        Layer layerTmp = layerDrawView.getByKeySingle("id",layerId,Layer.class);
        RealmList<Peration> peration1List = new RealmList<>();
        Peration perationTmp;
        RealmList<Peration> peration2List = layerTmp.getCooperation();
        // Each editor is copied field by field into a new Peration. The new list holds fresh
        // objects with the same id, avatar, nickname, phone and role, not the stored instances.
        for(Peration peration2: peration2List) {
            perationTmp = new Peration();
            perationTmp.setId(peration2.getId());
            perationTmp.setAvatar(peration2.getAvatar());
            perationTmp.setNickname(peration2.getNickname());
            perationTmp.setPhone(peration2.getPhone());
            perationTmp.setRole(peration2.getRole());
            peration1List.add(perationTmp);
        }
        layer1.setCooperation(peration1List);
        // The layer is written through the view's Realm helper.
        layerDrawView.saveRealmThread(layer1);
    }




    /**
     * Cancels the preview still loading, if there is one. Callers run this after clearing the map
     * so that no stale overlays arrive later.
     */
    private void disposePreview(){
        if (preview!=null){
            preview.dispose();
        }
    }


    /**
     * 添加图片样式覆盖物
     * @param baiduMap
     * @param icon1
     */
    public void addMarker(final BaiduMap baiduMap, final Icon icon1) {
        // Shows the chosen icon at every sample point. Bitmaps are loaded on the io scheduler and
        // all markers are added together on the main thread once the list is complete.
        final String url=icon1.getUrl();
        // The map is cleared and the heat map removed first, so that only this preview is visible.
        baiduMap.clear();
        if (heatmap!=null){
            heatmap.removeHeatMap();
        }
        disposePreview();


    // The subscription is both stored in preview and registered with addSubscription. It can
    // therefore be cancelled by the next preview or by the base class.
    addSubscription(preview=Observable.fromIterable(latLngs)
            .map(new Function<LatLng, OverlayOptions>() {
                @Override
                public OverlayOptions apply(LatLng fragment) throws Exception {
                    BitmapDescriptor bitmapDescriptor;
                    // The raw url decides the loader. A url ending in "svg" is rasterised as
                    // given; any other icon is fetched from the scaled url that ScreenUtils builds
                    // from the icon.
                    if (url.endsWith("svg")){
                        bitmapDescriptor = BitmapDescriptorFactory
                                .fromBitmap(LoadImage.getSvgBitmap(context,url));
                    }else {
                        bitmapDescriptor = BitmapDescriptorFactory
                                .fromBitmap(LoadImage.getBitmap(context, ScreenUtils.getScaleUrl(context, icon1)));
                    }
                    OverlayOptions option = new MarkerOptions()
                            .position(fragment)
                            .icon(bitmapDescriptor);
                    return option;
                }
            })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<OverlayOptions>>() {
            @Override
            public void accept(List<OverlayOptions> overlayOptionses) throws Exception {
                // toList means overlays are added only after every point's bitmap has loaded. One
                // failure goes to the error consumer, and none of the markers are added.
                baiduMap.addOverlays(overlayOptionses);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An icon that fails to load leaves the map without preview markers.
            }
        }));

    }


    /**
     * 文字覆盖物
     * @param baiduMap
     */
    public void addTextMarker(final BaiduMap baiduMap, final TextConfig textConfig) {
        // Shows the styled sample label at every sample point, rendering one bitmap per point with
        // getBitDesr on the computation scheduler.
        baiduMap.clear();
        if (heatmap!=null){
            heatmap.removeHeatMap();
        }
        disposePreview();
        // The label text is the app's title string resource, used for all five points.
        final String strdata = context.getString(R.string.title);//数据，测试数据

        preview=Observable.fromIterable(latLngs)
                .map(new Function<LatLng, OverlayOptions>() {
                    @Override
                    public OverlayOptions apply(LatLng fragment) throws Exception {
                        // The same text and config are rendered again for each point, so all
                        // markers look alike.
                        BitmapDescriptor bitmapDescriptor = getBitDesr(strdata, textConfig);
                        OverlayOptions option = new MarkerOptions()
                                .position(fragment)
                                .icon(bitmapDescriptor);
                        return option;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OverlayOptions>>() {
                    @Override
                    public void accept(List<OverlayOptions> overlayOptionses) throws Exception {
                        baiduMap.addOverlays(overlayOptionses);
                    }
                });



    }


    /**
     * 设置文字样式
     */
    public BitmapDescriptor getBitDesr(String strdata, TextConfig textConfig) {

        // Renders the label into a bitmap by inflating a marker layout, styling its text view and
        // converting the whole view with fromView. Color.parseColor throws
        // IllegalArgumentException for any color string it cannot parse, such as an empty one.
        BitmapDescriptor bDescriptor;

        // Decorated labels use the marker_text1 layout with DrawGuidView, which also takes
        // background and border colors. Plain labels use marker_text2 with an ordinary TextView,
        // and their background and border colors are ignored.
        if (textConfig.isShow_decoration()){ //有装饰背景
            View marker_view = layoutInflater.inflate(R.layout.marker_text1, null);
            DrawGuidView tv_content = (DrawGuidView) marker_view.findViewById(R.id.tv_content);
            tv_content.setText(strdata);//数据
            tv_content.setTextColor(Color.parseColor(textConfig.getColor()));//文字颜色：
            // TextView.setTextSize(float) takes the value in scaled pixels, so a size of 14 is
            // drawn as 14sp.
            tv_content.setTextSize(textConfig.getSize());//大小

            // Font codes are 0, 1 and 2, and any other code is treated like 1. If the matching
            // font file was not found in the constructor, the layout's default typeface stays.
            switch (textConfig.getFont()){
                case 0:
                    if (customFontSong!=null){
                        tv_content.setTypeface(customFontSong);//宋体
                    }
                    break;
                case 1:
                    if (customFontYahei!=null){
                        tv_content.setTypeface(customFontYahei);//黑体
                    }
                    break;
                case 2:
                    if (customFontKai!=null){
                        tv_content.setTypeface(customFontKai);//楷体
                    }
                    break;
                default:
                    if (customFontYahei!=null){
                        tv_content.setTypeface(customFontYahei);//默认为黑体
                    }
                    break;
            }

            // The background and border colors are read only on this decorated branch.
            tv_content.setBackColor(Color.parseColor(textConfig.getBackground_color()));
            tv_content.setBorderColor(Color.parseColor(textConfig.getBorder_color()));
            // 根据要显示的view构造bitmap
            bDescriptor = BitmapDescriptorFactory
                    .fromView(marker_view);

        }else {  //无装饰背景
            // The plain branch applies only text, color, size and font.
            View marker_view = layoutInflater.inflate(R.layout.marker_text2, null);
            TextView tv_content = (TextView) marker_view.findViewById(R.id.tv_content);
            tv_content.setText(strdata);//数据
            tv_content.setTextColor(Color.parseColor(textConfig.getColor()));//文字颜色：
            tv_content.setTextSize(textConfig.getSize());//大小



            switch (textConfig.getFont()){
                case 0:
                    if (customFontSong!=null){
                        tv_content.setTypeface(customFontSong);//宋体
                    }
                    break;
                case 1:
                    if (customFontYahei!=null){
                        tv_content.setTypeface(customFontYahei);//黑体
                    }
                    break;
                case 2:
                    if (customFontKai!=null){
                        tv_content.setTypeface(customFontKai);//楷体
                    }
                    break;
                default:
                    if (customFontYahei!=null){
                        tv_content.setTypeface(customFontYahei);//默认为黑体
                    }
                    break;
            }


            // 根据要显示的view构造bitmap
            bDescriptor = BitmapDescriptorFactory
                    .fromView(marker_view);
        }
        // Both branches return a descriptor built from the inflated view.
        return bDescriptor;
    }



    /**
     * 绘制热力图
     * @param baiduMap
     * @param style
     * @param radius
     */
    public void drawHot(final BaiduMap baiduMap, final String style, final int radius){
        // Draws a heat map over the sample points with one of four preset gradients. The builder
        // is created on the calling thread, and all of its setup runs in the main-thread consumer.
        baiduMap.clear();
        if (heatmap!=null){
            heatmap.removeHeatMap();
        }

        disposePreview();
        // The builder is filled, built and added to the map on the main thread.
        preview=Observable.just(new HeatMap.Builder())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HeatMap.Builder>() {
                    @Override
                    public void accept(HeatMap.Builder builder) throws Exception {

                        // 构造热力图对象
                        builder.data(latLngs);
                        // "one" to "four" select the matching color and scale arrays. Each color
                        // pairs with the scale entry at the same index. Any other style leaves the
                        // builder's default gradient.
                        if (style.equals("one")){
                            builder.gradient(new Gradient(HEATCOLOR1,HEATCLORSCALE1));
                        }else if (style.equals("two")){
                            builder.gradient(new Gradient(HEATCOLOR2,HEATCLORSCALE2));
                        }else if (style.equals("three")){
                            builder.gradient(new Gradient(HEATCOLOR3,HEATCLORSCALE3));
                        }else if (style.equals("four")){
                            builder.gradient(new Gradient(HEATCOLOR4,HEATCLORSCALE4));
                        }
                        // The preview radius is 10 larger than the chosen value; for example, a
                        // chosen radius of 20 draws at 30.
                        builder.radius(radius+10);
                        // Kept in the field so that the next preview call can remove this heat
                        // map.
                        heatmap=builder.build();
                        // 在地图上添加热力图
                        baiduMap.addHeatMap(heatmap);
                    }
        });
    }



    /**
     * 绘制分类图层
     * @param baiduMap
     * @param col 分类图标颜色
     * @param size
     * @param sorType
     */
    public void drawSortLayer(final BaiduMap baiduMap, String col, final String size, final String sorType){
        // The color is stored without '#', so "#FF0000" becomes "FF0000" before IconService builds
        // the icons.
        getColor=col;
        if(getColor.startsWith("#")){
            getColor=getColor.substring(1);
        }
        baiduMap.clear();
        if (heatmap!=null){
            heatmap.removeHeatMap();
        }

        disposePreview();
        // A one-element array lets the mapping function advance a count captured from this method.
        // It starts at 1 and rises once per point in list order.
        final int[] counter = {1};
        // Marker选择数字分类
            addSubscription(preview=Observable.fromIterable(latLngs)
                    .map(new Function<LatLng, OverlayOptions>() {
                        @Override
                        public OverlayOptions apply(LatLng fragment) throws Exception {

                            // For "a-z", the five points get the letters "a" to "e".
                            Icon icon=IconService.getIcon(getColor,size,"a",true) ;
                            // Counts 1 to 5 map to "a" to "e". A count outside that range would
                            // keep the initial "a" icon set just above.
                            if (sorType.equals("a-z")){
                                switch (counter[0]){
                                    case 1:
                                        icon=IconService.getIcon(getColor,size,"a",true) ;
                                        break;
                                    case 2:
                                        icon=IconService.getIcon(getColor,size,"b",true) ;
                                        break;
                                    case 3:
                                        icon=IconService.getIcon(getColor,size,"c",true) ;
                                        break;
                                    case 4:
                                        icon=IconService.getIcon(getColor,size,"d",true) ;
                                        break;
                                    case 5:
                                        icon=IconService.getIcon(getColor,size,"e",true) ;
                                        break;
                                }
                            }else {
                                // Any type other than "a-z" numbers the points, giving the icons
                                // "1" to "5" for the five sample points.
                                icon=IconService.getIcon(getColor,size,counter[0]+"",true) ;
                            }

                            // Incremented after the icon is chosen, so the first point gets count
                            // 1.
                            counter[0]++;
                            // Each icon bitmap is fetched from the scaled url on the io scheduler
                            // before its marker option is built.
                            BitmapDescriptor mSortDescriptor = BitmapDescriptorFactory.fromBitmap(LoadImage.getBitmap(context, ScreenUtils.getScaleUrl(context, icon)));
                            OverlayOptions option = new MarkerOptions()
                                    .position(fragment)
                                    .icon(mSortDescriptor);
                            return option;
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<OverlayOptions>>() {
                        @Override
                        public void accept(List<OverlayOptions> overlayOptionses) throws Exception {
                            // All numbered or lettered markers appear together once every bitmap
                            // has loaded. A load failure reaches the empty error consumer, and no
                            // markers are added.
                            baiduMap.addOverlays(overlayOptionses);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An icon that fails to load leaves the map without preview markers.
                        }
                    }));


    }

}
