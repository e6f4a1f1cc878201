/*
 * Turns a heat-map layer's point features into a Baidu HeatMap and shows or hides it on a
 * BaiduMap. drawHeatMap collects the points into coorList, keeps the layer, and reads or stores
 * its visibility. It then hands off to buidHeatMap, which builds the HeatMap off the main thread
 * and passes it to drawOnMap on the UI thread. showHeatMap redraws from the kept layer and points,
 * hideHeatMap removes the current heat map, and release drops the cached fields.
 */
package com.obvalin.service.impl;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.HeatMapLayer;
import com.obvalin.service.IHeatMapService;
import com.obvalin.ui.BaseMapActivity;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * 热力图服务
 *
 */
@EBean(scope = EBean.Scope.Singleton)
public class HeatMapService implements IHeatMapService {

	@RootContext
	Context context;

	HeatMapLayer heatMapLayer;
	List<com.baidu.mapapi.model.LatLng> coorList;
	HeatMap heatMap;


	@Override
	public HeatMapLayer getHeatMapLayer() {
		return heatMapLayer;
	}


	@Override
	public void drawHeatMap(BaiduMap map, HeatMapLayer heatmap_layer) {
		// A fresh list on each call, so points from an earlier layer are not kept.
		coorList = new ArrayList<>();

		if (heatmap_layer.getData() != null && heatmap_layer.getData().getFeatures() != null) {
			for (int i = 0; i < heatmap_layer.getData().getFeatures().size(); i++) {
				// Coordinates are read as [lng, lat]: index 0 becomes longitude and index 1
				// latitude.
				List<Double> coors = heatmap_layer.getData().getFeatures().get(i).getGeometry().getCoordinates();

				if (coors.isEmpty()) {
					LogUtils.e(heatmap_layer.getData().getFeatures().get(i).toString());
				}
				LatLng latLng;
				// An empty list is logged above, then get(0) throws here, is caught and the
				// feature is skipped; a one-element list is skipped the same way.
				try {
					// 跳过 (0, 0) 坐标
					if (coors.get(0) == 0.0 && coors.get(1) == 0) {
						continue;
					}
					latLng = new LatLng(coors.get(1), coors.get(0));
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}

				coorList.add(latLng);
			}


			// The layer is kept even when no point survives, but nothing is drawn in that case.
			heatMapLayer = heatmap_layer;
			//显示热力图
			if (coorList != null && !coorList.isEmpty()) {
				// Visibility is stored per layer under the key HEATLAYER plus the layer ID; a
				// layer seen for the first time gets show saved.
				String visible = (String) SPUtils.get(context, "LAYER_VISIBLE_LOCAL", "HEATLAYER" + heatMapLayer.getId(), "");
				if (CheckUtil.isEmpty(visible)) {
					SPUtils.put(context, "LAYER_VISIBLE_LOCAL", "HEATLAYER" + heatMapLayer.getId(), "show");
					visible = "show";
				}
				// 创建热力图，异步线程执行
				buidHeatMap(map, coorList, makeGradient(heatmap_layer.getGradient()), heatmap_layer.getRadius(), visible);
			}
		}
	}


	/**
	 * 隐藏地图
	 */
	@Override
	public void hideHeatMap() {
		if (heatMap != null) {
			heatMap.removeHeatMap();
			heatMap = null;
		}
	}

	/**
	 * @param coorList 创建最新热力图
	 * @param gradient 定义热力图的渐变色
	 * @param radius   未使用，半径固定为30
	 */
	@Background
	public void buidHeatMap(BaiduMap map, List<com.baidu.mapapi.model.LatLng> coorList, Gradient gradient, int radius, String visible) {
		int r = 30;

		LogUtils.e("radius is " + r);


		HeatMap heatmap = new HeatMap.Builder().data(coorList).gradient(gradient).radius(r).build();

		drawOnMap(map, heatmap, visible);
	}


	/**
	 * 绘制新的热力图
	 *
	 * @param heatMap
	 */
	@UiThread
	public void drawOnMap(BaiduMap map, HeatMap heatMap, String visible) {
		try {
			// The heat map is added first and removed at once when hidden, so this.heatMap still
			// refers to it even while hidden.
			map.addHeatMap(heatMap);

			// The earlier HeatMap reference is replaced without removeHeatMap; removing an old one
			// is left to hideHeatMap.
			this.heatMap = null;
			this.heatMap = heatMap;

			if ("hide".equals(visible)) {
				heatMap.removeHeatMap();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 按类型生成热力图渐变色
	 */
	private Gradient makeGradient(String gradient) {
		//渐变色
		int[] DEFAULT_GRADIENT_COLORS;
		//取值范围[0~1]
		float[] DEFAULT_GRADIENT_START_POINTS;


		// An unknown or null name falls back to the same colors and start points as one.
		if ("one".equals(gradient)) {
			DEFAULT_GRADIENT_COLORS = new int[]{Color.rgb(0, 0, 255),
					Color.rgb(0, 255, 255),
					Color.rgb(0, 255, 0), -256,
					Color.rgb(255, 0, 0)
			};
			// Start points rise toward 1 and pair with colors by index, so both arrays have equal
			// length: five here, three for two, nine for four.
			DEFAULT_GRADIENT_START_POINTS = new float[]{0.45f, 0.55f, 0.65f, 0.95f, 1f};
		} else if ("two".equals(gradient)) {
			DEFAULT_GRADIENT_COLORS = new int[]{0xff0000ff, 0xffff0000,
					0xffffffff};
			DEFAULT_GRADIENT_START_POINTS = new float[]{0.5f, 0.8f, 0.98f};
		} else if ("three".equals(gradient)) {
			DEFAULT_GRADIENT_COLORS = new int[]{Color.rgb(26, 150, 65),
					Color.rgb(166, 217, 106),
					Color.rgb(255, 255, 191),
					Color.rgb(253, 174, 97),
					Color.rgb(215, 25, 28)
			};
			DEFAULT_GRADIENT_START_POINTS = new float[]{0.45f, 0.55f, 0.65f, 0.95f, 1f};
		} else if ("four".equals(gradient)) {
			DEFAULT_GRADIENT_COLORS = new int[]{Color.rgb(26, 150, 65),
					Color.rgb(180, 245, 185), Color.rgb(224, 239, 152), Color.rgb(160, 213, 103),
					Color.rgb(44, 104, 50),
					Color.rgb(29, 135, 59), Color.rgb(118, 154, 49), Color.rgb(204, 175, 27),
					Color.rgb(198, 63, 2)
			};
			DEFAULT_GRADIENT_START_POINTS = new float[]{0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.95f};
		} else {
			DEFAULT_GRADIENT_COLORS = new int[]{Color.rgb(0, 0, 255),
					Color.rgb(0, 255, 255),
					Color.rgb(0, 255, 0), -256,
					Color.rgb(255, 0, 0)
			};
			DEFAULT_GRADIENT_START_POINTS = new float[]{0.45f, 0.55f, 0.65f, 0.95f, 1f};
		}


		return new Gradient(DEFAULT_GRADIENT_COLORS, DEFAULT_GRADIENT_START_POINTS);
	}


	@Override
	public void release() {
		if (heatMap != null) {
			heatMap = null;
		}

		if (coorList != null) {
			coorList.clear();
			coorList = null;
		}

		if(heatMapLayer != null) {
			heatMapLayer = null;
		}
	}


	/**
	 * 显示热力图 显示更新后的图层
	 */
	@Background
	@Override
	public void showHeatMap(BaseMapActivity baseMapActivity, BaiduMap map) {
		// Runs only after drawHeatMap has kept a layer; after release heatMapLayer is null and
		// nothing is drawn.
		if (heatMapLayer != null && !coorList.isEmpty()) {
			int radius = 30;
			HeatMap heatmap = new HeatMap.Builder().data(coorList).gradient(makeGradient(heatMapLayer.getGradient())).radius(radius).build();
			drawOnMap(map, heatmap, "show");
			// The heat map is drawn as show regardless of the stored visibility.
			baseMapActivity.enableLayerBtn(2, null);
		}
	}
}
