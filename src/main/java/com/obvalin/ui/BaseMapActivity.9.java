package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.R;
import com.obvalin.adapter.LineAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerActiveAdapter;
import com.obvalin.adapter.MarkerAttrsShowLvAdapter;
import com.obvalin.adapter.MarkerMembersLvAdapter;
import com.obvalin.adapter.RegionAttrsShowLvAdapter;
import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CoorLayerMessageBean;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.Peration;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.bean.WarnMessage;
import com.obvalin.bean.WarnMonitor;
import com.obvalin.bean.rxmessage.CoorLineLayer;
import com.obvalin.bean.rxmessage.CoorMarkerMessageBean;
import com.obvalin.bean.rxmessage.CoorRegionLay;
import com.obvalin.cluster.ClusterClickListener;
import com.obvalin.cluster.ClusterOverlay;
import com.obvalin.common.StatciClass;
import com.obvalin.listener.MyOrientationListener;
import com.obvalin.mapdraw.HeatLayerControl;
import com.obvalin.mapdraw.LineControl;
import com.obvalin.mapdraw.RegionControl;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.LayerConfigService;
import com.obvalin.uipresenter.BaseMapPres;
import com.obvalin.uiview.BaseMapView;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.UserUtil;
import com.obvalin.widget.glide.LoadImage;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class BaseMapActivity extends BaseActivity implements BaseMapView,
		View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener,
		ClusterClickListener {
	private BaseMapPres baseMapPres;
	private BaiduMap baiduMap;
	private MapView bmapView;
	private CheckBox iv_dingwei;
	private ImageView iv_layer;
	private ListView lv_attrs;
	private SlidingUpPanelLayout sliding_layout;
	private MarkerAttrsShowLvAdapter markerAttrsShowLvAdapter;
	private LineAttrsShowLvAdapter lineAttrsShowLvAdapter;
	private LocationClient locationClient;
	MyOrientationListener myOrientationListener;
	private LineControl lineControl;
	private RegionControl regionControl;
	private MarkerActiveAdapter markerActiveAdapter;
	private MarkerMembersLvAdapter markerMembersLvAdapter;
	private HeatLayerControl heatLayerControl;
	private RegionAttrsShowLvAdapter regionAttrsShowLvAdapter;
	private ClusterOverlay mClusterOverlay;
	private String mid = "";
	private IMapService iMapService;
	private BroadcastReceiver receiver;
	private Boolean isAddMap=true;
	/**
	 * Tasks run one at a time in submission order. shutdownNow in onDestroy drops queued tasks and
	 * interrupts the running one.
	 */
	private ExecutorService executors=Executors.newSingleThreadExecutor();
	private int detailLayerType = 0;
	ImageView img_add;
	ImageView iv_circ_red;
	ImageView iv_clo_msg;
	CircleImageView iv_head;
	RelativeLayout iv_m_w;
	ImageView iv_warn_msgbg;
	ListView lv_members;
	RelativeLayout rl_bottom_content;
	RelativeLayout rl_bottom_cooper;
	RelativeLayout rl_member_del;
	RelativeLayout rl_warn_msg;
	TextView tv_mname;
	TextView tv_no_member;
	TextView tv_tuan;
	TextView tv_warnmsg;
	public void hideAnnotation(String mLayerType_faid, String mlayerid){
		if (mLayerType_faid.equals("marker_layer")) {
			try{
				Layer cusLayer = getByKeySingle("id",mlayerid, Layer.class);
				// Render style 2 is drawn by heatLayerControl. Every other style goes through the
				// cluster overlay, which uses the same showOrHideLayer call for both hide and
				// show.
				if (cusLayer.getRender_style() == 2) {
					heatLayerControl
							.hideOrRemoveLayer(baiduMap, realm, mlayerid);
				} else {
					mClusterOverlay.showOrHideLayer();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}else if (mLayerType_faid.equals("region_layer") ) {
			regionControl.hideRegions(mlayerid,baseMapPres.warnPolygon);
		} else if (mLayerType_faid.equals("line_layer")) {
			lineControl.hideLinelayer(mlayerid,baseMapPres.warnLine);
		}
	}

	public void showAnnotation(String mLayerType_faid, String mlayerid){
		if (mLayerType_faid.equals("marker_layer")) {
			try{
			Layer cusLayer = getByKeySingle("id",mlayerid, Layer.class);
			if (cusLayer.getRender_style() == 2) {
				heatLayerControl.showLayer(realm, baiduMap, mlayerid);
			} else {
				mClusterOverlay.showOrHideLayer();
			}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else if (mLayerType_faid.equals("region_layer")) {
			try{
			regionControl.showRegions(mlayerid);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if (mLayerType_faid.equals("line_layer")) {
			lineControl.showLinelayer(realm, mlayerid,baseMapPres.warnLine);
		}
	}

	protected View preParePopUpView(int attrView,String title) {
		View mPop = LayoutInflater.from(this).inflate(attrView, null);
		TextView tvTitle = (TextView) mPop.findViewById(R.id.tv_mark_pop_title);
		// Titles longer than 10 chars are cut. For example, a 12-char title becomes its first 10
		// chars plus "...". title must be non-null; showLineInfoWindow maps null to "" for this
		// reason.
		if (title.length()>10) {
			tvTitle.setText(title.substring(0,10)+"...");
		}else {
			tvTitle.setText(title);
		}
		return mPop;
	}


	 @Override protected void onDestroy() {
		 // The global map ids are reset so no other screen sees this map as still open.
		 StatciClass.openMid="";
		 if (mClusterOverlay!=null) {
			 mClusterOverlay.onDestroy();
			}
		 // The zoom and center are saved while baiduMap is still usable, which has to happen
		 // before bmapView.onDestroy below. isAddMap is a Boolean, so null is treated as false.
		 if (isAddMap!=null &&isAddMap) {
			 try {
				baseMapPres.setMapZoomCenter(mid, baiduMap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		 }
         if(!executors.isShutdown()){
        	 executors.shutdownNow();
         }
		if (receiver!=null) {
			unregisterReceiver(receiver);
		}
		if (iMapService!=null) {
			iMapService.release();
		}
		if (myOrientationListener != null) {
			myOrientationListener.stop();
		}
		// Pending UpLoadImageTask rows must outlive this screen. With none left the whole Realm is
		// cleared; otherwise only the map content tables are emptied so queued uploads stay
		// stored.
		if (getAllClass(UpLoadImageTask.class).size()==0) {
			clearRealm();
		}else {
			deleteAllObject(AllInfoMapBean.class);
			deleteAllObject(Layer.class);
			deleteAllObject(DMarker.class);
			deleteAllObject(LinesEntity.class);
			deleteAllObject(CusRegion.class);
			deleteAllObject(Attr.class);
		}
		if (locationClient!=null&&locationClient.isStarted()) {
			stopLocate();
		}
		if (bmapView!=null) {
			bmapView.removeAllViews();
			bmapView.onDestroy();
		}
		LayerConfigService.getInstance().release();
		if (baseMapPres!=null) {
			baseMapPres.onUnsubscribe();
		}
		// Once unregistered, no further events reach this destroyed activity.
		EventBus.getDefault().unregister(this);
		StatciClass.mapId="";
		super.onDestroy();
	}



	@Override protected void onPause() {
		super.onPause();
		// The info window is closed and the locate toggle is unchecked, so neither is still active
		// when the screen returns.
		bmapView.getMap().hideInfoWindow();
		if (iv_dingwei.isChecked()) {
			iv_dingwei.setChecked(false);
		}
		bmapView.onPause();
	}

	@Override protected void onResume() {
		super.onResume();
		bmapView.onResume();
	}

 

	private void initOritationListener() {
		myOrientationListener = new MyOrientationListener(this);
		myOrientationListener
				.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
					@Override public void onOrientationChanged(float x) {
						mXDirection = (int) x;
					}
				});
	}

	int mXDirection = 0;

	public void changeOrientation(BDLocation location) {
		// A direction of 0 is treated as "no sensor reading yet", so updates are skipped until one
		// arrives. Because of the int cast, a reading of 0.7 also becomes 0 and is skipped, while
		// 359.9 becomes 359.
		if (location != null && bmapView != null && mXDirection != 0) {
			MyLocationData data = new MyLocationData.Builder().accuracy(
					location.getRadius())
					.direction(mXDirection).latitude(location.getLatitude())
					.longitude(location.getLongitude())
					.build();
			bmapView.getMap().setMyLocationData(data);
		}

	}


	public void getCoorMarkerMessage(CoorMarkerMessageBean coorMarkerMessageBean){
		// Messages without a type are ignored.
		if (coorMarkerMessageBean.getType() != null) {
			String type=coorMarkerMessageBean.getType();
		      DMarker dMarker=coorMarkerMessageBean.getMarker();
		     String uuid=UserUtil.getUser(this).getID();
		     for (Peration peration : dMarker.getCooperation()) {
		    	 if (peration.getId().equals(UserUtil.getUser(this).getID())) {
						
				}
			}
		      if ("createMarker".equals(type)) {
		    	   
			} else if ("updateMarker".equals(type)) {
		      
			}else if("destroyMarker".equals(type)){
				
			}
            
		}
	}
	public void controlLayerMessage(CoorLayerMessageBean coorLayerMessageBean){
		if (coorLayerMessageBean.getType() != null) {
			String type=coorLayerMessageBean.getType();
		
		      if ("createMarkerLayer".equals(type)) {
		    	   
			} else if ("updateMarkerLayer".equals(type)) {
		      
			}else if("destroyMarkerLayer".equals(type)){
				
			}
            
		}
		// sendLayerUpdate runs after every message, whatever its type.
		baseMapPres.sendLayerUpdate();
	}
	public void controlLineLayer(CoorLineLayer CoorLineLayer){
		
		String type=CoorLineLayer.getCoorLineLayerMessageBean().getType();
		// A missing or empty type is raised as an exception instead of being ignored.
		if (CheckUtil.isEmpty(type)) {
			throw new NullPointerException("linetype is null");
		}
		if ("createLineLayer".equals(type)) {
			
		}else if ("updateLineLayer".equals(type)) {
			
		} else if ("destroyLineLayer".equals(type)) {
			
		}else if("createLine".equals(type)){
			
		}else if("updateLine".equals(type)){
			
		}else if("destroyLine".equals(type)){
			
		}
		baseMapPres.sendLayerUpdate();
	}
	public void regionMessageControl(CoorRegionLay CoorRegionLay) {
		String type = CoorRegionLay.getCoorRegionLayerMessageBean().getType();
		if (CheckUtil.isEmpty(type)) {
			throw new NullPointerException("regiontype is null");
		}

		if ("createRegionLayer".equals(type)) {

		} else if ("updateRegionLayer".equals(type)) {

		} else if ("destroyRegionLayer".equals(type)) {

		} else if ("createRegion".equals(type)) {

		} else if ("updateRegion".equals(type)) {

		} else if ("destroyRegion".equals(type)) {

		}
		baseMapPres.sendLayerUpdate();
	}


	public InfoWindow showLineInfoWindow(String address, LatLng l, InfoWindow.OnInfoWindowClickListener onInfoWindowClickListener) {
		if (address == null) {
			address = "";
		}
		View mPop = preParePopUpView(R.layout.marker_pop_view, address);
		// The popup view is rendered to a bitmap, so later changes to mPop do not affect the shown
		// window. A y offset of 0 anchors it at l.
		InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(mPop), l, 0, onInfoWindowClickListener);
		return infoWindow;
	}
	@Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
		switch (i) {
		case R.id.rb_active:
			rl_bottom_content.setVisibility(View.VISIBLE);
			rl_bottom_cooper.setVisibility(View.GONE);
			// The add button is hidden while the panel is collapsed and shown otherwise.
			if (sliding_layout.getPanelState().equals(
					SlidingUpPanelLayout.PanelState.COLLAPSED)) {
				img_add.setVisibility(View.GONE);
			} else {
				img_add.setVisibility(View.VISIBLE);
			}
			img_add.setImageResource(R.drawable.ic_add);
			lv_attrs.setBackgroundResource(R.color.gray);
			lv_attrs.setAdapter(markerActiveAdapter);
			if (markerActiveAdapter.getCount() == 0) {
				setLin_nullVisible(true);
			} else {
				setLin_nullVisible(false);
			}
			break;
		case R.id.rb_data:
			rl_bottom_content.setVisibility(View.VISIBLE);
			rl_bottom_cooper.setVisibility(View.GONE);
			if (sliding_layout.getPanelState().equals(
					SlidingUpPanelLayout.PanelState.COLLAPSED)) {
				img_add.setVisibility(View.GONE);
			} else {
				img_add.setVisibility(View.VISIBLE);
			}
			img_add.setImageResource(R.drawable.ic_write);
			lv_attrs.setBackgroundResource(R.color.white);
			// The value of detailLayerType picks the adapter: 0 for markers, 1 for regions, 3 for
			// lines. Any other value keeps whatever adapter lv_attrs already had.
			if (detailLayerType == 0) {
				lv_attrs.setAdapter(markerAttrsShowLvAdapter);
			} else if (detailLayerType == 3) {
				lv_attrs.setAdapter(lineAttrsShowLvAdapter);
			}else if (detailLayerType == 1) {
				lv_attrs.setAdapter(regionAttrsShowLvAdapter);
			}
			setLin_nullVisible(false);
			break;
		case R.id.rb_member:
			rl_bottom_content.setVisibility(View.GONE);
			rl_bottom_cooper.setVisibility(View.VISIBLE);
			img_add.setImageResource(R.drawable.ic_add);
			// On the member tab, the add button is shown only when the list is empty and the panel
			// is not collapsed.
			if (markerMembersLvAdapter.getCount() <= 0&&!sliding_layout.getPanelState().equals(
					SlidingUpPanelLayout.PanelState.COLLAPSED)) {
				img_add.setVisibility(View.VISIBLE);
			} else {
				img_add.setVisibility(View.GONE);
			}
			break;
		}
	}
	//添加成员数据
	@Override public void setLayerMembers(ArrayList<Peration> perations,
			final String layerName,final String mlayerId,final String layerType) {
		// If a member's id matches perationId, that member is preselected and the list later
		// scrolls to that row.
		for (int i = 0; i < perations.size(); i++) {
			if (perations.get(i).getId().equals(perationId)) {
				
				markerMembersLvAdapter.select = i;
				break;
			}
		}
		 markerMembersLvAdapter.setPerations(perations,layerName,mlayerId,layerType);
		lv_members.setAdapter(markerMembersLvAdapter);
		tv_tuan.setVisibility(View.VISIBLE);
		if (markerMembersLvAdapter.select!=-1) {
			lv_members.setSelection(markerMembersLvAdapter.select);
		}
	}

	String perationId="";
	@Override public void addFeaturesMember(String layerType,
			String cooporationId,String mname,String mid) {
		// The parameter mid shadows the field, so this.mid is needed to send the field's value
		// alongside the parameter.
		baseMapPres.postFeatureMembers(this.mid,cooporationId, layerType,mname,mid);
	}

	@Override public void updataFeaturePeration(Peration peration,
			String layerType, String mlayerId) {
		// The member is looked up by mlayerId in the feature table named by layerType. Its
		// cooperation list is replaced with exactly this one member inside a single transaction.
		// Any other layerType skips storage and only updates the UI.
		if (layerType.equals("MarkerLayer")) {
			DMarker marker = getByKeySingle("id", mlayerId, DMarker.class);
			realm.beginTransaction();
			marker.getCooperation().clear();
			marker.getCooperation().add(peration);
			realm.commitTransaction();
		} else if (layerType.equals("LineLayer")) {
			LinesEntity linesEntity = getByKeySingle("id", mlayerId,
					LinesEntity.class);
			realm.beginTransaction();
			linesEntity.getCooperation().clear();
			linesEntity.getCooperation().add(peration);
			realm.commitTransaction();
		}else if (layerType.equals("RegionLayer")) {
			CusRegion region = getByKeySingle("id", mlayerId,
					CusRegion.class);
			realm.beginTransaction();
			region.getCooperation().clear();
			region.getCooperation().add(peration);
			realm.commitTransaction();
		}
		LoadImage.load(this, peration.getAvatar(), iv_head);
		tv_mname.setText(peration.getNickname());
		tv_no_member.setVisibility(View.GONE);
		rl_member_del.setVisibility(View.VISIBLE);
		markerMembersLvAdapter.perations.clear();
		tv_tuan.setVisibility(View.GONE);
		img_add.setVisibility(View.VISIBLE);
		markerMembersLvAdapter.select=-1;
		markerMembersLvAdapter.notifyDataSetChanged();
		// This id is kept so the next setLayerMembers call can preselect the current member.
		perationId=peration.getId();
	}

	//删除成员信息
	@Override public void clearFeaturePeration(String layerType,
			String mlayerId) {
		
		// This clears cooperation for the feature type named by layerType. The UI reset below runs
		// even when layerType matches none of the branches.
		if (layerType.equals("MarkerLayer")) {
			DMarker marker = getByKeySingle("id", mlayerId, DMarker.class);
			realm.beginTransaction();
			marker.getCooperation().clear();
			realm.commitTransaction();
		} else if (layerType.equals("LineLayer")) {
			LinesEntity linesEntity = getByKeySingle("id", mlayerId,
					LinesEntity.class);
			realm.beginTransaction();
			linesEntity.getCooperation().clear();
			realm.commitTransaction();
		}else if (layerType.equals("RegionLayer")) {
			CusRegion region = getByKeySingle("id", mlayerId,
					CusRegion.class);
			realm.beginTransaction();
			region.getCooperation().clear();
			realm.commitTransaction();
		}
		
		tv_no_member.setVisibility(View.VISIBLE);
		iv_head.setImageResource(R.drawable.tou);
		tv_mname.setText("");
		rl_member_del.setVisibility(View.GONE);
		markerMembersLvAdapter.perations.clear();
		tv_tuan.setVisibility(View.GONE);
		img_add.setVisibility(View.VISIBLE);
		markerMembersLvAdapter.select=-1;
		markerMembersLvAdapter.notifyDataSetChanged();
		// An empty id means no member is preselected on the next listing.
		perationId="";
	}
	@Override public void setMonitors(ArrayList<WarnMonitor> monitors) {
		ArrayList<String> mMarkers=new ArrayList<String>();
		ArrayList<String> mRegions=new ArrayList<String>();
		ArrayList<String> mLines=new ArrayList<String>();
		// A feature can be hit by several monitors, so its monitor id list grows across
		// iterations. In the warn*Show maps, the isOpen of the last monitor that lists the feature
		// wins.
		for (WarnMonitor warnMonitor : monitors) {
			String monitorId=warnMonitor.getId();
			baseMapPres.mapMonitor.put(monitorId, warnMonitor);
			boolean isOpen=warnMonitor.isOpen();
			// These layer_type keys are snake_case ("marker_layer"), unlike the "MarkerLayer"
			// style used by the member methods.
			if (warnMonitor.getLayer_type().equals("marker_layer")) {
				for (WarnMessage warnMessage : warnMonitor.getMsgs()) {
					if (tv_warnmsg.getText()=="") {
						tv_warnmsg.setText(warnMessage.getContent());
					}
					String featureId=warnMessage.getFeature_id();
					mMarkers.add(featureId);
					if (baseMapPres.mapMarkerMonitor.containsKey(featureId)) {
						baseMapPres.mapMarkerMonitor.get(featureId).add(monitorId);
					}else {
						ArrayList<String> strings=new ArrayList<String>();
						strings.add(monitorId);
						baseMapPres.mapMarkerMonitor.put(featureId, strings);
					}
					baseMapPres.warnMarkerShow.put(featureId, isOpen);
				}
			}else  if (warnMonitor.getLayer_type().equals("region_layer")) {
				for (WarnMessage warnMessage : warnMonitor.getMsgs()) {
					if (tv_warnmsg.getText()=="") {
						tv_warnmsg.setText(warnMessage.getContent());
					}
					String featureId=warnMessage.getFeature_id();
					mRegions.add(featureId);
					if (baseMapPres.mapRegionMonitor.containsKey(featureId)) {
						baseMapPres.mapRegionMonitor.get(featureId).add(monitorId);
					}else {
						ArrayList<String> strings=new ArrayList<String>();
						strings.add(monitorId);
						baseMapPres.mapRegionMonitor.put(featureId, strings);
					}
					baseMapPres.warnPolygonShow.put(featureId, isOpen);
				}
			}else if(warnMonitor.getLayer_type().equals("line_layer")){
				for (WarnMessage warnMessage : warnMonitor.getMsgs()) {
					if (tv_warnmsg.getText()=="") {
						tv_warnmsg.setText(warnMessage.getContent());
					}
					String featureId=warnMessage.getFeature_id();
					// warnLine maps each line feature id to itself and is used as a set of warned
					// ids. It is the same map passed to hideLinelayer and showLinelayer.
					baseMapPres.warnLine.put(featureId, featureId); 
					mLines.add(featureId);
					if (baseMapPres.mapLineMonitor.containsKey(featureId)) {
						baseMapPres.mapLineMonitor.get(featureId).add(monitorId);
					}else {
						ArrayList<String> strings=new ArrayList<String>();
						strings.add(monitorId);
						baseMapPres.mapLineMonitor.put(featureId, strings);
					}
					baseMapPres.warnPloylineShow.put(featureId, isOpen);
				}
			}
			
		}
		// The warning banner appears once any feature of any type is warned. The layer button then
		// gets a 10dp right margin and right gravity.
		if (mMarkers.size()!=0||mRegions.size()!=0||mLines.size()!=0) {
			iv_m_w.setVisibility(View.VISIBLE);
			rl_warn_msg.setVisibility(View.VISIBLE);
			iv_circ_red.setVisibility(View.VISIBLE);
			iv_warn_msgbg.setVisibility(View.VISIBLE);
			tv_warnmsg.setVisibility(View.VISIBLE);
			iv_clo_msg.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 10.0F), 0);
			layoutParams.gravity=Gravity.RIGHT;
			iv_layer.setLayoutParams(layoutParams);
		}
		// Only markers are resolved to Realm objects here. Lines and regions are handed over by
		// id.
		if (mMarkers.size()!=0) {
			RealmResults<DMarker> warnM=getClassIn("id",mMarkers,DMarker.class);
			ArrayList<DMarker> dMarkers=new ArrayList<DMarker>();
			dMarkers.addAll(warnM);
			baseMapPres.showWarnMarkers(baiduMap,dMarkers,false,true);
		}
		if (mLines.size()!=0) {
				baseMapPres.showWarnLines(mLines,false,true);
		}
		if (mRegions.size()!=0) {
					baseMapPres.showWarnRegions(mRegions,false,true);
			}
		
	}
	@Override public RegionControl getRegionControl() {
		return regionControl;
	}
	@Override public LineControl getLineControl() {
		return lineControl;
	}
		 
}
