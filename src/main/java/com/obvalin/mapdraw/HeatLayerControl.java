/*
 * Draws at most one heat map at a time on a BaiduMap from a marker layer's markers. Every drawing
 * path ends in addToMap. It builds a HeatMap.Builder from marker points, weighted by an attribute
 * when the layer's heatmap config names one, then sets the gradient and radius and builds the heat
 * map on a new thread. A generation counter, guarded by this object's lock, lets only the latest
 * request be added and lets hideOrRemoveLayer cancel builds still running. When a layer is picked
 * to show, any layer whose "marker_layer"+id preference is "hide" is skipped.
 */
package com.obvalin.mapdraw;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.WeightedLatLng;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.util.SPUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeatLayerControl {
	/**
	 * Reassigned on every addToMap; the build thread uses its own local reference, so a later call
	 * cannot change a build already under way.
	 */
	HeatMap.Builder builder;
	/**
	 * The heat map currently on the map, read and written only under this object's lock.
	 */
	private HeatMap heatmap;
	/**
	 * Incremented for each build request and each hide; a build thread adds its result only if its
	 * captured value still equals this one.
	 */
	private int generation;
	public Context context;
	public HeatLayerControl(Context context) {
		this.context = context;
	}
	
	/**
	 * Colours for style "one", paired by index with HEATCLORSCALE1; each pair of arrays must have
	 * the same length.
	 */
	int[] HEATCOLOR1 = {Color.parseColor("#0000FF"),
							Color.parseColor("#00FFFF"),
							Color.parseColor("#00FF00"),
							Color.parseColor("#FFFF00"),
							Color.parseColor("#FF0000")
					   };
	float[] HEATCLORSCALE1 = {0.45f,0.55f,0.65f,0.95f,1.0f};
		
	int[] HEATCOLOR2 = {Color.parseColor("#0000FF"),
							Color.parseColor("#FF0000"),
							Color.parseColor("#FFFFFF"),
					   };
		/**
		 * Three start points, one for each of the three HEATCOLOR2 colours.
		 */
		float[] HEATCLORSCALE2 = {0.5f,0.8f,0.95f};
		
		
	int[] HEATCOLOR3 = {Color.parseColor("#1A9641"),
							Color.parseColor("#A6D96A"),
							Color.parseColor("#FFFFBF"),
							Color.parseColor("#FDAE61"),
							Color.parseColor("#D7191C")
					   };
	float[] HEATCLORSCALE3 = {0.45f,0.55f,0.65f,0.95f,1.0f};
		
	int[] HEATCOLOR4 = {Color.parseColor("#1A9641"),
								Color.parseColor("#B4F5B9"),
								Color.parseColor("#E0EF98"),
								Color.parseColor("#A0D567"),
								Color.parseColor("#2C6832"),
								Color.parseColor("#1D873B"),
								Color.parseColor("#769A31"),
								Color.parseColor("#CCAF1B"),
								Color.parseColor("#C63F02")
						   };
	/**
	 * Nine start points, one for each of the nine HEATCOLOR4 colours.
	 */
	float[] HEATCLORSCALE4 = {0.1f,0.2f,0.3f,0.4f,0.5f,0.6f,0.7f,0.8f,0.95f};

	/**
	 * Draws the first layer in list order that is not marked "hide", using that layer's own marker
	 * list. An empty or fully hidden list draws nothing and leaves any current heat map in place.
	 */
	public void intLayer(final BaiduMap baiduMap,ArrayList<Layer> layers){
		Layer layer = null;
		for (Iterator iterator = layers.iterator(); iterator.hasNext();) {
			Layer layerItem = (Layer) iterator.next();
			String xy = (String) SPUtils.get("marker_layer"+layerItem.getId(),"");
			if (xy.equals("hide")) {
				continue;
			}
			layer = layerItem;
			break;
			
		}
		  if (layer!=null) {
			  addToMap(baiduMap,layer,layer.getMarkers());
		}
		
	}
		
	/**
	 * Removes the current heat map, then shows the first visible candidate other than id, if one
	 * exists.
	 */
	public void hideOrRemoveLayer(final BaiduMap baiduMap, Realm realm,String id){
		synchronized (this) {
			// Incrementing before removal makes any build still running discard its result instead
			// of adding it after the removal.
			generation++;
			if (heatmap!=null) {
				heatmap.removeHeatMap();
				heatmap = null;
			}
		}
		// Candidates exclude the given id and must have type "marker_layer" and render_style 2.
		RealmResults<Layer> realmResults =realm.where(Layer.class).notEqualTo("id",id).equalTo("type","marker_layer").equalTo("render_style",2).findAll();
		Layer finallayer = selecterLayer(realmResults);
		if (finallayer!=null) {
			showLayer(realm,baiduMap,finallayer.getId());
		}
		 					
	}

	/**
	 * Returns the first layer in query order whose preference is not "hide", or null when there is
	 * none.
	 */
	public Layer selecterLayer(RealmResults<Layer> realmResults){
		Layer layer = null;
		  for (Iterator iterator2 = realmResults.iterator(); iterator2.hasNext();) {
						Layer layeritem = (Layer) iterator2.next();
						String visibleFlag = (String) SPUtils.get("marker_layer"+layeritem.getId(),"");
						if (visibleFlag.equals("hide")) {
								continue;
							}
						return layeritem;
		  }
		  return layer;
	}

	public void showLayer(Realm realm,BaiduMap baiduMap,String layerid) {
		Layer layer3 = realm.where(Layer.class).equalTo("id",layerid).findFirst();
		// Markers are matched by marker_layer_id, so the query finds all markers stored for this
		// layer.
		RealmResults<DMarker> markers3 = realm.where(DMarker.class).equalTo("marker_layer_id", layerid).findAll();
		addToMap(baiduMap,layer3,markers3);
	 
	}


	/**
	 * Redraws using the layer object passed in for its config, but with markers freshly queried by
	 * its id.
	 */
	public void updateLayer(Realm realm, BaiduMap baiduMap, Layer layery) {
		RealmResults<DMarker> markers5 = realm.where(DMarker.class).equalTo("marker_layer_id",layery.getId()).findAll();
		addToMap(baiduMap,layery,markers5);
	}
		  
		  
	public void addToMap(final BaiduMap baiduMap,Layer layer, List<DMarker> markers){
		    String colorStyle = layer.getHeatmap_config().getGradient();
			int radiusint = layer.getHeatmap_config().getRadius();
			
			builder = new HeatMap.Builder();
			String mString2 = layer.getHeatmap_config().getField();
			// The weighted path is taken only when the field is non-null, non-empty and not the
			// literal shown here; otherwise every marker counts equally.
			if (mString2!=null&&!layer.getHeatmap_config().getField().equals("")&&!layer.getHeatmap_config().getField().equals("无")) {
				String attCode = layer.getHeatmap_config().getField();
				ArrayList<WeightedLatLng> weightedLatLngs = new ArrayList<WeightedLatLng>();
				for (int i = 0; i < markers.size(); i++) {
					DMarker marker = markers.get(i);
					double latd = marker.getLat();
					double lond = marker.getLng();
					LatLng p = new LatLng(latd, lond);
					RealmList<Attr> realmList = marker.getMarker_attrs();
					// One point is added for each attribute whose key matches. A marker with no
					// matching attribute adds no point, and one with two matching attributes adds
					// two.
					for (Iterator iterator = realmList.iterator(); iterator.hasNext();) {
						Attr attr = (Attr)iterator.next();
						if (attr.getKey().equals(attCode)) {
							// A null value counts as weight 0. A value that is not a number also
							// counts as weight 0.
							double count;
							try {
								count = Double.parseDouble(attr.getValue()!=null?attr.getValue():"0");
							} catch (NumberFormatException e) {
								count = 0;
							}
							WeightedLatLng weightedLatLng = new WeightedLatLng(p, count);
							weightedLatLngs.add(weightedLatLng);
						}
					}
				}
				builder.weightedData(weightedLatLngs);
			}else {
				// Unweighted path: each marker gives exactly one point.
				ArrayList<LatLng> data = new ArrayList<LatLng>();
				for (int i = 0; i < markers.size(); i++) {
					DMarker marker = markers.get(i);
					double latd = marker.getLat();
					double lond = marker.getLng();
					LatLng p = new LatLng(latd, lond);
					data.add(p);
				}
				builder.data(data);
				
			}
			
			//set heat map rendering color gradient map
			if (colorStyle.equals("one")) {
				// HeatColor 被选用的颜色数组
				//HeatGradients 颜色过度。
				builder.gradient(new Gradient(HEATCOLOR1, HEATCLORSCALE1));
			}else if (colorStyle.equals("two")) {
				builder.gradient(new Gradient(HEATCOLOR2, HEATCLORSCALE2));
			}else if (colorStyle.equals("three")) {
				builder.gradient(new Gradient(HEATCOLOR3, HEATCLORSCALE3));
			}else if (colorStyle.equals("four")) {
				// A style other than "one" to "four" sets no gradient, so the builder keeps its
				// default.
				builder.gradient(new Gradient(HEATCOLOR4, HEATCLORSCALE4));
			}
			
			// The radius is the configured value plus 10, capped at 50. A value of 15 becomes 25,
			// and 45 becomes 55, which is cut to 50.
			radiusint = radiusint +10;
			if (radiusint>50) {
				radiusint = 50;
			}
			builder.radius(radiusint);
			
			final HeatMap.Builder localBuilder = builder;
			final int gen;
			synchronized (this) {
				// The new generation is taken under the lock, so it is ordered with
				// hideOrRemoveLayer's increment.
				gen = ++generation;
			}
			// The build runs off the calling thread, with a new thread for each call.
			new Thread(new Runnable() {
					@Override
					public void run() {
						HeatMap built = localBuilder.build();
						synchronized (HeatLayerControl.this) {
							// A newer request or a hide has changed the generation, so this result
							// is dropped without ever being added.
							if (gen != generation) {
								return;
							}
							// The old heat map is removed and the new one added under the same
							// lock hideOrRemoveLayer uses, so this class never leaves two heat
							// maps on the map.
							if (heatmap!=null) {
								heatmap.removeHeatMap();
							}
							heatmap = built;
							baiduMap.addHeatMap(heatmap);
						}
					}
				}).start();
			
			
	}
	
	
		
		
		
		
	
	
}
