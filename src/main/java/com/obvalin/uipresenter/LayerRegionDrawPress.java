/*
 * Sends a region layer's fill and stroke style to the server, and draws or restyles a polygon on a
 * Baidu map for the region-drawing screen. The constructor casts the context to
 * LayerRegionDrawView, so the context must implement that view. drawRegion keeps the overlay it
 * adds in polygon, and setPolygonStyle changes that same overlay, so it does nothing until
 * drawRegion has run. Both build ARGB color strings from an opacity and a "#RRGGBB" color.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.uiview.LayerRegionDrawView;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.MapUtil;
import com.obvalin.util.UserUtil;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LayerRegionDrawPress extends BasePress {
    Context context;
    LayerRegionDrawView layerRegionDrawView;
    Polygon polygon;

    public LayerRegionDrawPress(Context context) {
        this.context = context;
        layerRegionDrawView = (LayerRegionDrawView) context;
    }


    public void postRegionLayerStyle(String id, final String fillColor, float fillOpacity, int strokeWeight, String strokeColor, float strokeOpacity){
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("fillColor", fillColor);
        // Numbers are sent in their Java string form; for example, fillOpacity 0.5f becomes "0.5"
        // and strokeWeight 2 becomes "2".
        data.put("fillOpacity", fillOpacity+"");
        data.put("strokeWeight", strokeWeight+"");
        data.put("strokeColor", strokeColor);
        data.put("strokeOpacity", strokeOpacity+"");
        addSubscription(apiService.postRegionLayerStyle(UserUtil.getUser(context).getToken(),data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement res) {
                        // Runs on the main thread because of observeOn. The response body is not
                        // read, since its arrival alone signals success.
                        layerRegionDrawView.setSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a dialog is shown and setSuccess is not called.
                        DialogUtil.showRetrofitErrorDialog(context, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void drawRegion( BaiduMap mBaiduMap,String fillColor, float fillOpacity, String strokeColor, float strokeOpacity, int strokeWeight){
        // The outline is always this fixed triangle of three coordinates; callers supply only the
        // style.
        ArrayList<LatLng> points = new ArrayList<>();
        LatLng point1 = new LatLng(39.954326, 116.399669);
        LatLng point2 = new LatLng(39.914050, 116.463485);
        LatLng point3 = new LatLng(39.911393, 116.347352);
        points.add(point1);
        points.add(point2);
        points.add(point3);
        // Prefix the opacity as a two-digit hex alpha to the "#RRGGBB" color
        String fill = Integer.toHexString((int)(fillOpacity*255));
        // Worked case: fillOpacity 0.5 gives (int)127.5 = 127, which is hex "7f", so "#ff0000"
        // becomes "#7fff0000". An opacity of 0.02 gives 5, hex "5", padded to "05". The first
        // character of fillColor is dropped, so it must carry a one-character prefix. Opacities
        // from 0 to 1 keep the alpha at two digits.
        String strf = "#" +(fill.length()==1?"0"+fill:fill)+fillColor.substring(1, fillColor.length());

        String stroke = Integer.toHexString((int)(strokeOpacity*255));
        String strk = "#" +(stroke.length()==1?"0"+stroke:stroke)+strokeColor.substring(1, strokeColor.length());
        PolygonOptions polygonOptions = new PolygonOptions()
                .points(points)
                .stroke(new Stroke(strokeWeight, Color.parseColor(strk)))
                .fillColor(Color.parseColor(strf));
        // The cast to Polygon holds because PolygonOptions were passed. The reference is kept so
        // setPolygonStyle can restyle this overlay later.
        polygon = (Polygon) mBaiduMap.addOverlay(polygonOptions);
        MapUtil.setMapBunds(mBaiduMap,points);
    }
    public void setPolygonStyle(String fillColor, float fillOpacity, String strokeColor, float strokeOpacity, int strokeWeight){
        if(polygon!=null){
            // Uses the same alpha-prefix conversion as drawRegion. Fill and stroke are replaced on
            // the existing overlay instead of a new one being drawn.
            String fill = Integer.toHexString((int)(fillOpacity*255));
            String strf = "#" +(fill.length()==1?"0"+fill:fill)+fillColor.substring(1, fillColor.length());
            String stroke = Integer.toHexString((int)(strokeOpacity*255));
            String strk = "#" +(stroke.length()==1?"0"+stroke:stroke)+strokeColor.substring(1, strokeColor.length());
            polygon.setFillColor(Color.parseColor(strf));
            polygon.setStroke(new Stroke(strokeWeight, Color.parseColor(strk)));
        }

    }

}
