/*
 * Contract for a heat map layer on a Baidu map: show, hide and draw it, expose its HeatMapLayer,
 * and release it.
 */
package com.obvalin.service;

import com.baidu.mapapi.map.BaiduMap;
import com.obvalin.bean.HeatMapLayer;
import com.obvalin.ui.BaseMapActivity;

public interface IHeatMapService {

	public HeatMapLayer getHeatMapLayer();

	public void showHeatMap(BaseMapActivity baseMapActivity, BaiduMap baiduMap);

	public void hideHeatMap();

	public void drawHeatMap(BaiduMap mBaiduMap, HeatMapLayer layer);

	public void release();
}
