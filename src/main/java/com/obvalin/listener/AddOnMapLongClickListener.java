/*
 * Handles a long press on the Baidu map by checking gates in order and, if all pass, opening
 * ChooseMarkerAddrActivity with the pressed coordinates, the zoom level and the target map id. The
 * current layer type must be marker_layer, the role must not be the visitor role, the permission
 * lookup for the editing layer must return a non-null Opperation, and the layer's local visibility
 * flag must not be hide. Each failed gate shows an alert and stops.
 */
package com.obvalin.listener;

import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.bean.Opperation;
import com.obvalin.service.ILayerService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.ui.ChooseMarkerAddrActivity;
import com.obvalin.util.ControlPermissionsUtils;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 地图长按监听器
 * 
 */
public class AddOnMapLongClickListener implements BaiduMap.OnMapLongClickListener {
Context context;
/**
 * The zoom passed on is read from this stored status, not from the map at press time.
 */
MapStatus mapStatus;
String mid ;
String role = "";
String mapId = "";
ILayerService layerService;
/**
 * 
 * @param context
 * @param mapStatus 当前地图状态
 * @param mid 添加 地理信息所属 的 地图 id
 * @param role 当前用户在地图中的角色
 * @param mapId 地图 id，用于权限判断
 * 
 */
	public AddOnMapLongClickListener(Context context, MapStatus mapStatus,
			String mid,String role,String mapId) {
		super();
		this.context = context;
		this.mapStatus = mapStatus;
		this.mid = mid;
		this.role = role;
		this.mapId = mapId;
		layerService = LayerService.getInstance();
	}

	@Override
	public void onMapLongClick(LatLng point) {
		if(!"marker_layer".equals(layerService.getCurrentLayerType())){
			DialogUtil.showAlertConfirm(context, context.getString(R.string.changelayerToAddMarker));
			return ;
			
		}
		if(role!=null && role.equals(context.getString(R.string.visitor))){
			DialogUtil.showAlertConfirm(context, context.getString(R.string.no_operation));
		return;}
		
		try {
			Opperation markerlayerPer = ControlPermissionsUtils.markerLayerOpperation(
					context, layerService.getEditingLayer().getId(), mapId);
			if(markerlayerPer==null){
				DialogUtil.showAlertConfirm(context, context.getString(R.string.no_premission));
			
				return ;
			}
		} catch (Exception e) { 
			    DialogUtil.showAlertConfirm(context, context.getString(R.string.no_premission));
			
				return ;
			
		}
		   
		
		// The key combines a prefix with the editing layer id; when no flag is stored, the empty
		// default lets the check pass.
		String visible = (String)SPUtils.get(context, "LAYER_VISIBLE_LOCAL",
				"MARKERLAYER" + layerService.getEditingLayer().getId(), "");
		if(visible.equals("hide")){
			DialogUtil.showAlertConfirm(context, context.getString(R.string.layer_hide));
			return;
		}
		
			
			
			Intent i = new Intent();
			i.putExtra("MARKER_LAT", point.latitude);
			i.putExtra("MARKER_LNG", point.longitude);
			i.putExtra("level", mapStatus.zoom);
			i.putExtra("mid", mid);
			i.setClass(context, ChooseMarkerAddrActivity.class);
			context.startActivity(i);
			MobclickAgent.onEvent(context, "1060");

		
	}

}
