package com.obvalin.service;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.MarkerLayer;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the marker state for the current map as maps with String keys. Only the text overlay map
 * is a ConcurrentHashMap; the other maps are plain HashMaps. Network methods report their results
 * through the given handler.
 */
public interface IMarkerService extends BaseService {

	/**
	 * A LinkedHashMap iterates in insertion order, so a layer's markers come back in the order
	 * they were added.
	 */
	public LinkedHashMap<String, DMarker> getDmarkerMapByLayerID(
			String currentLayerId);

	/**
	 * 获取当前地图 所有的 marker
	 * 
	 * @return
	 */
	public HashMap<String, DMarker> getAllMarkers();

	/**
	 * 获取当前地图 所有的Marker与百度地图Marker的关系
	 * 
	 * @return
	 */
	public HashMap<String, Marker> getBaiduMarkerMap();

	/**
	 * 上传地理信息、返回与百度地图id对应地理信息id
	 * 
	 * @param layerId
	 *            所属图层id
	 * @param title
	 *            title
	 * @param description
	 *            描述
	 * @param address
	 *            地址
	 * @param iconName
	 *            自定义icon
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 * @param extras
	 *            exten属性
	 * @param processor
	 *            对结果的处理
	 */
	public void upload(String layerId, String title, String description,
			String address, String iconName, Double latitude, Double longitude,
			HashMap<String, String> extras, AsyncHttpResponseHandler processor);

	/**
	 * 
	 * @param layerId
	 *            地图图层id（服务器生成的)
	 * @param markerId
	 *            地理信息id（服务器生成的）
	 * @param token
	 * @param userId
	 * @param imgs
	 *            图片地址
	 * @param handler
	 */
	public void uploadImg(String layerId, String markerId, String token,
                          String userId, ArrayList<String> imgs, AsyncHttpResponseHandler handler);

	/**
	 * 更新图片
	 * 
	 * @param layerId 图层id
	 * @param markerId 地理信息id
	 * @param title 地理信息标题
	 * @param description 地理信息描述
	 * @param address 地址
	 * @param delList 需要删除的图片地址
	 * @param imgList 需要更新（添加）的图片地址
	 * @param handler
	 */
	public void updateImg(String layerId, String markerId, String title,
						  String description, String address, ArrayList<String> delList,
						  ArrayList<String> imgList, AsyncHttpResponseHandler handler);

	/**
	 * 更新地理信息
	 * 
	 * @param layerId 图层id
	 * @param markerId 地理信息id
	 * @param title 地理信息标题
	 * @param description 地理信息描述
	 * @param address 地址
	 * @param type 地理信息类型
	 * @param lat 纬度
	 * @param lng 经度
	 * @param dellist 删除的图片地址
	 * @param handler
	 */
	public void updateMarker(String layerId, String markerId, String title,
							 String description, String address, Integer type, String lat, String lng,
							 ArrayList<HashMap<String, String>> dellist, AsyncHttpResponseHandler handler);

	/**
	 * 返回图片缓存列表
	 * 
	 * @return
	 */
	public HashMap<String, ArrayList<Image>> getLocalImgList();

	/**
	 * 隐藏所以的maker title
	 * 
	 */
	public void hideMarkerLabel();

	/**
	 * 获得当前地图 所有的 文本覆盖物
	 * 
	 * @return
	 */
	public ConcurrentHashMap<String, Overlay> getTextOverlayMap();

	/**
	 * 更新marker缓存
	 * 
	 * @param markerId
	 * @param img
	 */
	public void updateAllMarkerCache(String markerId, DMarker img);

	/**
	 * 添加marker
	 * 
	 * @param imageLoader
	 * @param mBaiduMap
	 * @param dMarker
	 */
	public void addMarker(ImageLoader imageLoader, BaiduMap mBaiduMap,
						  DMarker dMarker);

	/**
	 * 添加marker图层
	 * 
	 * @param layerID
	 */
	public void addMarkerLayer(String layerID);

	/**
	 * 删除弹出的文本覆盖
	 * 
	 * @param markId
	 */
	public void delTextOverlay(String markId);

	public String getMarker_icon_path();

	public void setMarker_icon_path(String market_icon_path);

	/**
	 * 显示指定图层的marker
	 */
	public void showMarkers(MapView mapView, int layerType, String layerId, Context context, View topLayout, int flags);

	/**
	 * 隐藏指定图层的marker
	 */
	public void hideMarkers(MapView mapView, int layerType, String layerId, Context context, View topLayout, int flags);


	public void setCurrent_title_key(String current_title_key);

	public void loadMarkers(ArrayList<MarkerLayer> arrayList);

	/**
	 * Unlike the update calls, delete takes the token explicitly; the result arrives through the
	 * handler.
	 */
	public void delMarker(String token, String layerId, String markerId, AsyncHttpResponseHandler handler);

	public void drawMarkers(MapView mapView);

	/**
	 * This overload works on the BaiduMap with an ImageLoader and a BitmapDescriptor. The other
	 * updateMarker takes ids and text fields plus a response handler.
	 */
	public void updateMarker(ImageLoader imageLoader,
			BitmapDescriptor descriptor, BaiduMap mBaiduMap, DMarker baseMarker);

	/**
	 * Removes one marker; removeMarkerByRemoveLayer below handles every marker of a layer.
	 */
	public void removeMarker(DMarker baseMarker);

	public void removeMarkerByRemoveLayer(String layerId);

	/**
	 * Returns the Overlay it adds at point with targetTitle, so the caller holds a reference to
	 * it.
	 */
	public Overlay addSearchedMarker(MapView mapView, String targetTitle,
			LatLng point);

}
