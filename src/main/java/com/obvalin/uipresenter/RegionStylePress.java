/*
 * Draws a region polygon on a map and can restyle it later. Each colour string loses its first
 * character and gains a '#' plus an alpha byte taken from its 0–1 opacity, so #RRGGBB becomes
 * #AARRGGBB for Color.parseColor. setPolygonStyle acts only on the polygon stored by drawRegion,
 * so it does nothing before drawRegion has run.
 */
package com.obvalin.uipresenter;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.uiview.RegionStyleView;
import com.obvalin.util.MapUtil;

import java.util.ArrayList;

public class RegionStylePress {
    Context context;
    RegionStyleView regionStyleView;
    public RegionStylePress(Context context) {
        this.context = context;
        regionStyleView = (RegionStyleView)context;
    }
    Polygon polygon;
    public void drawRegion(BaiduMap baiduMap, ArrayList<LatLng> boundsLatLngs, String fcolor, float fopacity, String scolor, float sopacity, int width) {
        //填充样式
        String fstr = Integer.toHexString((int) (255 * fopacity));
        // Pads one-digit hex to two digits. For example, opacity 0.5 gives (int)127.5 = 127 = 7f,
        // so #3366cc becomes #7f3366cc, and opacity 0.02 gives 5, which is padded to 05.
        if(fstr.length()==1)fstr = "0"+fstr;
        fcolor = "#" + fstr + fcolor.substring(1,fcolor.length());
        //边框样式
        String sstr = Integer.toHexString((int) (255 * sopacity));
        if(sstr.length()==1)sstr = "0"+sstr;
        scolor = "#" + sstr + scolor.substring(1,scolor.length());
        //初始化多边形参数
        PolygonOptions polygonOptions = new PolygonOptions()
                .points(boundsLatLngs)
                .stroke(new Stroke(width, Color.parseColor(scolor)))
                .fillColor(Color.parseColor(fcolor));
        // Keeps the overlay for setPolygonStyle. Each call adds a new overlay, and only the latest
        // one is kept here.
        polygon = (Polygon) baiduMap.addOverlay(polygonOptions);
        MapUtil.setMapBunds(baiduMap,boundsLatLngs);
    }
    public void setPolygonStyle(String fcolor, float fopacity, String scolor, float sopacity, int width) {
        //填充样式
        if(polygon!=null){
            // Uses the same alpha conversion as drawRegion, but applies the style to the existing
            // overlay instead of adding a new one.
            String fstr = Integer.toHexString((int) (255 * fopacity));
            if(fstr.length()==1)fstr = "0"+fstr;
            fcolor = "#" + fstr + fcolor.substring(1,fcolor.length());
            //边框样式
            String sstr = Integer.toHexString((int) (255 * sopacity));
            if(sstr.length()==1)sstr = "0"+sstr;
            scolor = "#" + sstr + scolor.substring(1,scolor.length());
            polygon.setFillColor(Color.parseColor(fcolor));
            polygon.setStroke(new Stroke(width, Color.parseColor(scolor)));
        }

    }
}
