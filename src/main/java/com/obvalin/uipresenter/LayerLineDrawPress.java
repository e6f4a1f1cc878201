/*
 * Previews a line layer's style on a Baidu map and saves it to the server. showLine draws a fixed
 * three-point sample polyline and keeps it. setLineStyle then recolors and resizes that kept
 * polyline from the opacity, color and weight strings. posLineLayerStyle posts the same values as
 * a string map with the user's token and notifies the view on success.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.uiview.LayerLineDrawView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayerLineDrawPress extends BasePress {

    Context context;
    LayerLineDrawView layerLineDrawView;
    /**
     * Both are set by showLine. setLineStyle changes only the kept polyline and has no effect
     * until showLine has run.
     */
    PolylineOptions polylineOptions;
    Polyline polyline;

    public LayerLineDrawPress(Context context1) {
        this.context=context1;
        // The context must implement LayerLineDrawView, or this cast throws ClassCastException.
        layerLineDrawView= (LayerLineDrawView) context;
    }




    /**
     * 显示示例线
     */
    public void showLine(BaiduMap baiduMap){

        //绘制线
        List<LatLng> latLngs=new ArrayList<>();
        latLngs.add(new LatLng(39.954326,116.399669));
        latLngs.add(new LatLng(39.914050,116.463485));
        latLngs.add(new LatLng(39.911393,116.347352));

        // A base width of 4 matches the + 4 that setLineStyle adds to the chosen weight.
        polylineOptions=new PolylineOptions().width(4).color(Color.parseColor("#1087bf"));
        polylineOptions.points(latLngs);
         polyline= (Polyline) baiduMap.addOverlay(polylineOptions);

    }



    /**
     * 线样式设置
     * @param strokeColor
     */
    public void setLineStyle(String strokeOpacity,String strokeColor,String strokeWeight){
        // The opacity from 0 to 1 becomes an alpha byte placed before the RGB digits. Opacity
        // "0.5" gives 127, hex "7f", so "#1087bf" becomes "#7f1087bf". A non-numeric string makes
        // Float.valueOf throw NumberFormatException.
        int opc= (int) (Float.valueOf(strokeOpacity)*255);
        String hexopc=Integer.toHexString(opc);//十六进制透明度
        // Drops the first character, which is expected to be the '#'.
        String newColor=strokeColor.substring(1,strokeColor.length());//RGB颜色
        // A single hex digit is padded so the alpha keeps two digits; opacity "0.02" gives 5,
        // which becomes "05".
        if (hexopc.length()==1){
            hexopc="0"+hexopc;
        }
        newColor="#"+hexopc+newColor;

        if (polyline!=null){
            polyline.setColor(Color.parseColor(newColor));//透明度颜色
            // Weight "2" draws a width of 6, as every weight is offset by the base width of 4.
            polyline.setWidth(Integer.valueOf(strokeWeight)+4);
        }
    }


    /**
     * 保存线图层样式
     * @param id
     * @param strokeWeight
     * @param strokeColor
     * @param strokeOpacity
     */
    public void posLineLayerStyle(String id, String strokeWeight,String strokeColor,String strokeOpacity){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("strokeWeight", strokeWeight);
        map.put("strokeColor", strokeColor);
        map.put("strokeOpacity", strokeOpacity);
        addSubscription(apiService.postLineLayerStyle(UserUtil.getUser(context).getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement layer1) {
                        // The response body is not read; any successful reply counts as saved.
                        layerLineDrawView.setSuccess();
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

}
