/*
 * Draws one polyline on a Baidu map and later restyles it from string inputs, without making any
 * network calls. setLineStyle only affects the line once showLine has stored the overlay.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.uiview.LineStyleView;
import com.obvalin.util.MapUtil;

import java.util.ArrayList;

public class LineStylePress {
    Context context;
    LineStyleView lineStyleView;
    PolylineOptions polylineOptions;
    Polyline polyline;

    public LineStylePress(Context context) {
        this.context = context;
        lineStyleView = (LineStyleView) context;
    }

    public void showLine(BaiduMap mBaiduMap, ArrayList<LatLng> polylines) {
        polylineOptions = new PolylineOptions()
                .width(Integer.valueOf(4))
                .color(Color.parseColor("#1087bf"));
        polylineOptions.points(polylines);
        polyline = (Polyline) mBaiduMap.addOverlay(polylineOptions);
        MapUtil.setMapBunds(mBaiduMap,polylines);
    }

    /**
     * Inputs are parsed from strings, so a non-numeric opacity or width throws
     * NumberFormatException. Example: opacity "0.8" gives (int)204.0, hex "cc", so "#1087bf"
     * becomes "#cc1087bf". Width "2" becomes 6, because the base width of 4 used by showLine is
     * added.
     */
    public void setLineStyle(String style_fill_opacity, String style_fill_color, String style_width){
        float oapcityfloat =  Float.valueOf(style_fill_opacity);
        String fill = Integer.toHexString((int)(255*oapcityfloat));
        String color = style_fill_color.substring(1, style_fill_color.length());
        String colorHex = "#" +(fill.length()==1?"0"+fill:fill)+color;
        if(polyline!=null){
            polyline.setColor(Color.parseColor(colorHex));
            polyline.setWidth(Integer.valueOf(style_width)+4);
        }

    }

}
