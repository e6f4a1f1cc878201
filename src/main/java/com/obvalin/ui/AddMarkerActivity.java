/*
 * Lets the user create a map marker: the map centre under a bouncing pin sets its coordinates, and
 * the user fills in a title and the editing layer's attribute fields, chooses a pin colour and
 * style, attaches photos and submits. Submitting runs dealParams on a worker thread, which
 * collects the fields and posts UPLOAD_INFO to the UI-thread handler; uploadInfo sends them, and
 * if the server returns an id, a worker thread stores placeholder images and converts the photos,
 * then posts UPLOAD_IMG so uploadImg can send them. lat and lng are updated by map movement and
 * sent at submit time. normalColor and normalStyle are updated by a broadcast receiver, and the
 * image service's path list is shared with the photo grid and the photo screens.
 */
package com.obvalin.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.cusui.NoScrollGridView;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.exception.HttpExceptionHandler;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.IMarkerService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.CollectAndUploadService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.KeyBoardUtils;
import com.obvalin.util.LogUtils;
import com.obvalin.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;

@EActivity(R.layout.activity_add_marker)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class AddMarkerActivity extends BaseActivity {
	// 相机相关
	@Bean(CameraService.class)
	ICameraService iCameraService;
	/**
	 * Set by the camera service when a photo is taken, read in onActivityResult, and kept across
	 * recreation through onSaveInstanceState and onRestoreInstanceState.
	 */
	String photoPath;//拍照后的图片路径
	// 定位相关
	@Bean(MapService.class)
	IMapService iMapService;
	@Bean(MarkerService.class)
	IMarkerService iMarkerService;
	/**
	 * Message codes the handler built in init dispatches on: UPLOAD_INFO to uploadInfo, UPLOAD_IMG
	 * to uploadImg.
	 */
	private static final int UPLOAD_INFO = 0;
	private static final int UPLOAD_IMG = 1;
	@Bean(UserService.class)
	IUserService iUserService;
	@Bean(ImageService.class)
	IImageService iImageService;
	@Bean(LayerService.class)
	ILayerService iLayerService;
	ImageLoader imageLoader;
	Handler handler;
	BaiduMap baiduMap;
	LocationClient locationClient;

	SelectPicPopupWindow menuWindow;
	/**
	 * Start as the extras passed in, then are replaced by the map centre each time a pan or zoom
	 * finishes; uploadInfo submits whatever values they hold at that moment.
	 */
	@Extra("MARKER_LAT")
	Double lat;
	@Extra("MARKER_LNG")
	Double lng;
	@Extra("MARKER_TITLE")
	String marker_title;
	@Extra("MARKER_ADDR_INFO")
    String marker_addr_info;
	@Extra("MARKER_ADDR_TITLE")
	String marker_addr_title;
	/**
	 * True until the first accepted location fix recentres the map; stopLocate sets it back so the
	 * next locate recentres again.
	 */
	boolean isLocate = true;
	/**
	 * Defaults for the pin style asset name and colour. They are replaced from the marker icon
	 * path in init or from the CHOOSE_STYLE broadcast, and uploadInfo sends the colour without its
	 * leading '#' and the style without its extension.
	 */
	String normalStyle = "null.png";
	String normalColor = "#f86767";
	@Extra("mid")
	String mid;

	@Bean(CollectAndUploadService.class)
	CollectAndUploadService collectAndUploadService;

	@ViewById
	TextView tv_title_tag;
	@ViewById
	TextView tv_finish;
	@ViewById
	EditText et_marker_title;
	@ViewById
	TextView tv_cancle;
	@ViewById
	LinearLayout ll_marker_attr;
	@ViewById
	MapView BDmapView;
	@ViewById
	ScrollView scroll_parent;
	@ViewById
	CheckBox iv_dingwei;
	@ViewById
	NoScrollGridView my_grid;
	@ViewById
	LinearLayout ll_checkstyle;
	GridAdapter adapter;
	@ViewById
	ImageView iv_loc;

	TranslateAnimation translateAnimation;

	/**
	 * 80*7 = 560, the limit used both by each description field's LengthFilter and by
	 * detailChangedWatcher.
	 */
	final int DESCRIBE_MAX =80*7;
	@AfterViews
	public void init() {

		// The icon path is split on '-' and parts 0 and 2 are taken as colour and style, e.g.
		// "f86767-l-null.png" gives colour "f86767" and style "null.png"; a path with fewer than
		// three parts would make tmp[2] throw.
		if(iMarkerService.getMarker_icon_path()!=null){
			String[] tmp=iMarkerService.getMarker_icon_path().split("-");
			normalColor=tmp[0];
			normalStyle=tmp[2];
			LogUtils.e(normalColor);
			LogUtils.e(normalStyle);
		}
		try {
			// The same path is opened as an asset to draw the centre pin; a failure to open it is
			// only printed, leaving the pin image unset.
			showLocIcon(iMarkerService.getMarker_icon_path());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Built on the UI thread in init, so uploadInfo and uploadImg run on the UI thread even
		// when dealParams or startCompressImg send the message from a worker thread; it must exist
		// before any upload starts.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				int type = msg.what;
				switch (type) {
					case UPLOAD_INFO:
						uploadInfo(msg);
						break;
					case UPLOAD_IMG:
						uploadImg(msg);
						break;
				}
				return false;
			}
		});
		imageLoader = ImageLoader.getInstance();
		baiduMap = BDmapView.getMap();
		// The client returned here is the one later passed to locate, stopLocate and stopped in
		// onDestroy.
		locationClient = iMapService.initLocation(BDmapView);
		// Each finished map movement asks this geocoder to reverse-geocode the new centre; both
		// callbacks of geoCodeListener have empty bodies, so the results change no state.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
		reverseGeoCodeOption = new ReverseGeoCodeOption();

		//解决地图和ScrollView滑动冲突
		BDmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP){
					scroll_parent.requestDisallowInterceptTouchEvent(false);
				}else {
					scroll_parent.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		//设置跳动
		loadAni();
		initRecevier();
		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
			}

			// Bounces the pin and takes the new map centre as the marker position; this also fires
			// after the map is animated to a location fix, so a fix changes lat and lng too.
			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {

				iv_loc.startAnimation(translateAnimation);

				lat = mapStatus.target.latitude;
				lng = mapStatus.target.longitude;
				LatLng latLng = new LatLng(lat, lng);
				geoCoder.reverseGeoCode(reverseGeoCodeOption
						.location(latLng));

			}
		});
		// Any touch on the map while following the location stops it and unchecks the toggle, so a
		// later fix does not pull the map away from where the user drags it.
		BDmapView.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
			@Override
			public void onTouch(MotionEvent motionEvent) {
				if (iv_dingwei.isChecked()) {
					stopLocate();
					iv_dingwei.setChecked(false);
				}
			}
		});
		iMapService.init(BDmapView);
		// The centre is passed as strings with longitude first, then latitude.
		String[] center = new String[]{lng + "", lat + ""};
		try {
			iMapService.locateto(BDmapView, "19", center);
		} catch (Exception e) {
			e.printStackTrace();
			toast("定位失败");
		}
		adapter = new GridAdapter(this);
		my_grid.setAdapter(adapter);
		my_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cell at index equal to the path count is the add button, which hides the
				// keyboard and opens the photo source menu; every lower index is a chosen photo,
				// opened in PhotoActivity_ with its index after registering this activity as the
				// application's current one.
				if (position == (iImageService.getImagePathList().size())) {//选择拍照或者是从相册选择
					//动态隐藏软键盘上弹显示编辑框
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(AddMarkerActivity.this.getCurrentFocus().getWindowToken(), 0);
					showChooseWay();
				} else {//查看大图
					Intent intent = new Intent(AddMarkerActivity.this, PhotoActivity_.class);
					BaseApplication application = (BaseApplication) getApplication();
					application.setCurActivity(AddMarkerActivity.this);
					intent.putExtra("PIC_POSITION", position);
					startActivity(intent);
				}
			}
		});
		// The editing layer's attribute names decide which input fields loadMarkerAttr builds;
		// without a layer it builds the default title-plus-description form.
		if (iLayerService.getEditingLayer() != null) {
			loadMarkerAttr(iLayerService.getEditingLayer().getAttrs());
		} else {
			loadMarkerAttr(null);
		}
	}
	/**
	 * Listens for CHOOSE_STYLE broadcasts and rebuilds the pin asset path by dropping the colour's
	 * first character, e.g. "#f86767" and "null.png" give "f86767-l-null.png", the same shape init
	 * splits. The receiver is unregistered in onDestroy.
	 */
	private void initRecevier() {
		//接收选择的颜色和样式
		IntentFilter filter = new IntentFilter();
		filter.addAction("CHOOSE_STYLE");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if ("CHOOSE_STYLE".equals(action)) {
					normalStyle = intent.getStringExtra("CHOOSE_STYLE");
					normalColor = intent.getStringExtra("CHOOSE_COLOR");
					String path = normalColor.substring(1, normalColor.length()) + "-l-" + normalStyle;
					try {
						showLocIcon(path);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
		};
		registerReceiver(receiver, filter);
	}

	/**
	 * Decodes an asset into the centre pin image; the finally block closes the stream even if
	 * decoding throws.
	 */
	private void showLocIcon(String path) throws IOException {
		InputStream in = getAssets().open(path);
		try {
			iv_loc.setImageBitmap(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

	/**
	 * The chosen style comes back through the CHOOSE_STYLE broadcast handled in initRecevier, not
	 * through onActivityResult.
	 */
	@Click(R.id.ll_checkstyle)
	public void goToChooseMarkerStyle() {
		LogUtils.e("标注样式");
		Intent intent = new Intent();
		intent.setClass(AddMarkerActivity.this, ChooseAnnotationActivity.class);
		startActivityForResult(intent, 0);
	}

	/**
	 * Offsets are in pixels. CycleInterpolator(1) runs one sine cycle over 600 ms, so Y swings up
	 * to 10 px one way, 10 px the other, and ends back where it started, while X stays at the
	 * pin's width.
	 */
	private void loadAni() {
		translateAnimation = new TranslateAnimation(iv_loc.getWidth(), iv_loc.getWidth(), iv_loc.getHeight(), iv_loc.getHeight() + 10);
		translateAnimation.setInterpolator(new CycleInterpolator(1f));
		translateAnimation.setDuration(600);

	}

	/**
	 * Builds the input fields that dealParams later finds by tag, so each field's tag must equal
	 * the attribute name used as its upload key. For zero or one attribute, the title field is
	 * tagged with that attribute, or "tv_title", and one description field tagged "des" is added.
	 * For more, the attribute equal to the layer's uniform title is bound to the title field and
	 * every other attribute gets its own labelled field.
	 */
	protected void loadMarkerAttr(final String[] attrs) {

		// 设置dip值
		int margin = DensityUtil.dip2px(this, 11);
		int magrinTop = DensityUtil.dip2px(this, 14);
		int magrinRight = DensityUtil.dip2px(this, 14);
		int viewheight = DensityUtil.dip2px(this, 1);
		int textsize = 15;
		int textsize2 = 13;
		LayoutParams lp;
		LayoutParams lp2;
		LayoutParams lp3;
		LayoutParams params;
		if (!CheckUtil.isEmpty(marker_title)) {
			et_marker_title.setText(marker_title);
		}
		// 加入标题与详情
		if (!CheckUtil.isEmpty(marker_addr_title)) {
			et_marker_title.setText(marker_addr_title);
		}
		// The single-attribute case shares this layout; its one attribute becomes the title
		// field's tag, which dealParams also uses as the title's key.
		if (attrs == null || attrs.length == 0 || attrs.length == 1) {
			if (attrs != null && attrs.length == 1) {
				et_marker_title.setTag(attrs[0]);
			} else {
				et_marker_title.setTag("tv_title");
			}
			LinearLayout ll = new LinearLayout(this);
			lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 0, 0);
			ll.setPadding(margin, margin, margin, margin);
			ll.setBackgroundColor(getResources().getColor(R.color.white));
			ll.setOrientation(LinearLayout.VERTICAL);
			TextView tv_title = new TextView(this);
			tv_title.setText("描述");
			tv_title.setTextSize(textsize);
			lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp2.setMargins(0, magrinTop, magrinRight, 0);
			ll.addView(tv_title, lp2);
			EditText et_describe = new EditText(this);
			et_describe.setText("");
			et_describe.setTag("des");
			et_describe.setTextColor(getResources().getColor(R.color.black));
			et_describe.setTextSize(textsize2);
			et_describe.setPadding(0, 0, 0, 0);
			et_describe.setSingleLine(false);
			et_describe.setBackgroundDrawable(null);
			lp3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lp3.setMargins(0, magrinTop - 3, magrinRight, DensityUtil.dip2px(this, 1));
			ll.addView(et_describe, lp3);
			et_describe.addTextChangedListener(new detailChangedWatcher(et_describe));
			//InputFilter为EditText指定过滤器，通过Filter保证在获取Editable的时候，数据肯定是符合设定的条件的，这样就可以在实际使用中放心使用这些数据了
			et_describe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DESCRIBE_MAX)});
			View view = new View(this);
			view.setBackgroundResource(R.drawable.shawdow);
			params = new LayoutParams(
					LayoutParams.MATCH_PARENT, viewheight);
			ll.addView(view, params);
			ll_marker_attr.addView(ll, lp);

		} else {
			// This branch is reached only when attrs came from the editing layer, so
			// getEditingLayer() is non-null here.
			for (String tmp : attrs) {
				if (tmp.equals(iLayerService.getEditingLayer().getUniform_marker_title())) {
					tv_title_tag.setText(tmp);
					et_marker_title.setTag(tmp);
				} else {
					LinearLayout ll = new LinearLayout(this);
					lp = new LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 0, 0, 0);
					ll.setPadding(margin, margin, margin, margin);
					ll.setBackgroundColor(getResources().getColor(R.color.white));
					ll.setOrientation(LinearLayout.VERTICAL);
					TextView tv_title = new TextView(this);
					tv_title.setText(tmp);
					tv_title.setTextSize(textsize);
					lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp2.setMargins(0, magrinTop, magrinRight, 0);
					ll.addView(tv_title, lp2);
					EditText et_describe = new EditText(this);
					// Fields named "地址", "address" or "addr" are prefilled with the address extra
					// when one was passed; all other fields start empty.
					if (tmp.equals("地址") || tmp.equals("address") || tmp.equals("addr")) {
						if (marker_addr_info != null) {
							et_describe.setText(marker_addr_info);
						}
					} else {
						et_describe.setText("");
					}
					et_describe.setTag(tmp);
					et_describe.setTextColor(getResources().getColor(R.color.black));
					et_describe.setTextSize(textsize2);
					et_describe.setPadding(0, 0, 0, 0);
					et_describe.setBackgroundDrawable(null);
					et_describe.setSingleLine(false);
					et_describe.addTextChangedListener(new detailChangedWatcher(et_describe));
					//InputFilter为EditText指定过滤器，通过Filter保证在获取Editable的时候，数据肯定是符合设定的条件的，这样就可以在实际使用中放心使用这些数据了
					et_describe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DESCRIBE_MAX)});
					lp3 = new LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					lp3.setMargins(0, magrinTop - 3, magrinRight, 0);
					ll.addView(et_describe, lp3);
					View view = new View(this);
					view.setBackgroundResource(R.drawable.shawdow);
					params = new LayoutParams(
							LayoutParams.MATCH_PARENT, viewheight);
					ll.addView(view, params);
					ll_marker_attr.addView(ll, lp);
				}
			}

		}
	}

	@Click(R.id.tv_cancle)
	public void back() {
		finish();
	}

	/**
	 * Runs on each toggle click. When checked, it starts location updates: a GPS, cache, offline
	 * or network fix is accepted, and only the first one after isLocate was reset recentres the
	 * map and shows the location layer, while later fixes change nothing. Any other fix type, or
	 * an exception while applying one, reports an error, unchecks the toggle and stops location.
	 * Unchecking just stops it.
	 */
	@Click(R.id.iv_dingwei)
	public void locate() {
		if (iv_dingwei.isChecked()) {
			iMapService.locate(locationClient, new BDLocationListener() {
				@Override
				public void onReceiveLocation(BDLocation bdLocation) {
					if (bdLocation != null) {
						if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeCacheLocation || bdLocation.getLocType() == BDLocation.TypeOffLineLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
							try {
								LatLng latLng = new LatLng(
										bdLocation.getLatitude(), bdLocation
										.getLongitude());
								if (isLocate == true) {
									BDmapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
									MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
									BDmapView.getMap().setMyLocationConfigeration(myLocationConfiguration);
									BDmapView.getMap().setMyLocationEnabled(true);
									MyLocationData locData = new MyLocationData.Builder()
											.accuracy(bdLocation.getRadius())
											.direction(100)
											.latitude(bdLocation.getLatitude())
											.longitude(bdLocation.getLongitude()).build();
									BDmapView.getMap().setMyLocationData(locData);
									isLocate = false;
								}

							} catch (Exception e) {
								stopLocate();
								toast("定位操作失败，请重新操作!");
								iv_dingwei.setChecked(false);
							}
						} else {
							toast("定位操作失败，请检查网络或到室外空旷地点操作!");
							iv_dingwei.setChecked(false);
							stopLocate();
						}

					}
				}
			});
		} else {
			stopLocate();

		}
	}

	// stop locate;
	private void stopLocate() {
		try {
			iMapService.stopLocate(BDmapView, locationClient);
			BDmapView.getMap().setMyLocationEnabled(false);
			isLocate = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Picked image paths captured on the UI thread when the marker info upload succeeds.
	ArrayList<String> uploadPathList;

	GeoCoder geoCoder;
	ReverseGeoCodeOption reverseGeoCodeOption;

	//接收用户选择的标注样式和颜色
	BroadcastReceiver receiver;

	/**
	 * Receives the reverse-geocode results requested after each map movement.
	 */
	OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
		@Override
		public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		}

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		}
	};

	/**
	 * A blank title only shows a toast. Otherwise the progress dialog is shown and field
	 * collection moves to a worker thread; the dialog is hidden in uploadInfo's success or failure
	 * callback.
	 */
	@Click(R.id.tv_finish)
	public void upload() {
		// 提交属性到服务器
		KeyBoardUtils.closeKeybord(et_marker_title, AddMarkerActivity.this);
		if ("".equals(et_marker_title.getText().toString().trim())) {
			toast("请输入内容");
		} else {
			DialogUtil.showCustomProgrssDialog(AddMarkerActivity.this, getString(R.string.upload_data));
			new Thread(new Runnable() {
				@Override
				public void run() {
					AddMarkerActivity.this.dealParams();
				}
			}).start();
		}
	}

	/**
	 * Runs on the UI thread with the bundle built by startCompressImg. On success the server's
	 * reply is parsed as a DMarker and the marker on the map is refreshed on a new worker thread;
	 * a parse failure is only printed, and an HTTP failure is shown as a toast.
	 */
	private void uploadImg(final Message msg) {
		// 提交图片到服务器
		Bundle bundle = msg.getData();
		String token = bundle.getString("token");
		String layerid = bundle.getString("layerid");
		String dMarkerId = bundle.getString("id");
		ArrayList<String> imgs = (ArrayList) bundle.getSerializable("imgs");
		iMarkerService.uploadImg(dMarkerId, mid, token, layerid, imgs, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				String info = new String(bytes);
				try {
					DMarker dMarker = JSON.parseObject(info, DMarker.class);

					//更新图片
					final DMarker finalDMarker = dMarker;
					new Thread(new Runnable() {
						@Override
						public void run() {
							iMarkerService.updateMarker(imageLoader, null, baiduMap, finalDMarker);
						}
					}).start();
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			@Override
			public void onFailure(int i, Header[] headers, final byte[] bytes, Throwable throwable) {
				new HttpExceptionHandler() {
					@Override
					protected void getErrorMessage(Exception e, String err) {
						toast(err);

					}

				}.handleException((Exception) throwable);

			}
		});
	}

	/**
	 * Runs on the UI thread with the bundle from dealParams. A 7-character colour loses its '#',
	 * e.g. "#f86767" becomes "f86767", and the style is sent without its extension, e.g.
	 * "null.png" becomes "null", so normalStyle must contain a dot or substring throws.
	 */
	private void uploadInfo(final Message msg) {
		// 提交属性到服务器
		Bundle bundle = msg.getData();
		final String token = bundle.getString("token");
		final String layerid = bundle.getString("layerid");
		final HashMap<String, String> map = (HashMap<String, String>) bundle.getSerializable("map");
		LogUtils.e(normalColor);
		LogUtils.e(normalStyle);
		if(normalColor.length()==7){
			normalColor=normalColor.substring(1,normalColor.length());
		}
		LogUtils.e(normalColor);
		LogUtils.e(normalStyle.substring(0,normalStyle.lastIndexOf(".")));
		iMarkerService.upload(token, mid, normalColor, normalStyle.substring(0,normalStyle.lastIndexOf(".")), layerid, lat, lng, map, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				DialogUtil.hideCustomProgressDialog();
				String info = new String(bytes);
				Logger.json(info);
				DMarker dMarker = null;
				try {
					dMarker = JSON.parseObject(info, DMarker.class);
				} catch (Exception e) {
					// If parsing fails, the dialog is already hidden, the activity stays open
					// and the no-response message is shown.
					showNoServerResponse(AddMarkerActivity.this);
					return;
				}
				// Photo handling starts only when the server returned an id. Either way, the
				// update broadcast is sent and the map screen is brought back.
				String id = dMarker.getId();
				if (!StringUtils.isEmpty(id)) {
					// A snapshot of the chosen paths, taken on the UI thread so the worker thread
					// below reads a list that later changes to the shared list cannot affect.
					uploadPathList = new ArrayList<String>(iImageService.getImagePathList());
					final DMarker finalDMarker = dMarker;
					new Thread(new Runnable() {
						@Override
						public void run() {
							setLocalImg(finalDMarker.getId());
							startCompressImg(finalDMarker.getId(), token, layerid);
						}
					}).start();

				}
				Intent braodintent = new Intent();
				braodintent.setAction("UPDATE_MARKER_LABEL");
				braodintent.putExtra("DMARKER ",dMarker);
				sendBroadcast(braodintent);
				Intent intent2 = new Intent();
				intent2.setClass(AddMarkerActivity.this, BaseMapActivity.class);
				intent2.setAction("ADDED_MARKER");
				intent2.putExtra("MARKER_ID",dMarker.getId());
				// CLEAR_TOP with SINGLE_TOP brings back an existing BaseMapActivity through
				// onNewIntent and finishes every activity above it, including this one.
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent2);

			}

			@Override
			public void onFailure(int i, Header[] headers, final byte[] bytes, Throwable throwable) {
				Logger.e(throwable.getMessage());
				DialogUtil.hideCustomProgressDialog();
				try {
					DialogUtil.showError(AddMarkerActivity.this, bytes, throwable);
				} catch (Exception e) {
					showNoServerResponse(AddMarkerActivity.this);
				}
				new HttpExceptionHandler() {
					@Override
					protected void getErrorMessage(Exception e, String err) {
						DialogUtil.showAlertConfirm(AddMarkerActivity.this, err);
					}

				}.handleException((Exception) throwable);
			}
		});
	}


	/**
	 * Stores one placeholder Image per chosen photo under the marker id in the marker service's
	 * local image list. The put repeats each loop with the same list, so with 3 paths the entry
	 * ends as a list of 3 placeholders.
	 */
	private void setLocalImg(String dMarkerId) {
		if (uploadPathList != null && !uploadPathList.isEmpty()) {
			ArrayList<Image> imageArrayList = new ArrayList<>();
			ArrayList<String> urls = new ArrayList<>(uploadPathList);
			for (String url : urls) {
				Logger.d(url);
				Image image = new Image();
				image.setUrl("file:///android_asset/ic_empty.png");
				imageArrayList.add(image);
				iMarkerService.getLocalImgList().put(dMarkerId, imageArrayList);
			}
		}
	}

	/**
	 * Runs on a worker thread and converts each snapshot path with ImageUtil.getImgStr, then hands
	 * the results to the handler as an UPLOAD_IMG message. The failure toast is posted through the
	 * handler so it shows on the UI thread.
	 */
	private void startCompressImg(String dMarkerId, String token, String layerid) {
		if (uploadPathList != null && !uploadPathList.isEmpty()) {
			ArrayList<String> urls = new ArrayList<>(uploadPathList);
			ArrayList<String> imgs = new ArrayList<>();
			// A failure while compressing any single image drops the whole image upload; it is
			// logged and reported with a toast.
			try {
				for (String url : urls) {
					Logger.d("开始压缩" + url);
					String img = ImageUtil.getImgStr(url);
					imgs.add(img);
				}
				Message message = new Message();
				message.what = AddMarkerActivity.UPLOAD_IMG;
				Bundle bundle = new Bundle();
				bundle.putString("id", dMarkerId);
				bundle.putString("token", token);
				bundle.putString("layerid", layerid);
				bundle.putSerializable("imgs", imgs);
				message.setData(bundle);
				handler.sendMessage(message);

			} catch (Exception e) {
                LogUtils.e(e.toString());
				handler.post(new Runnable() {
					@Override
					public void run() {
						toast("图片上传失败");
					}
				});

			}
		}
	}

	/**
	 * Counts the field's text with getCharacterNum after each change; above DESCRIBE_MAX it moves
	 * the cursor to position 560 and shows an alert naming the limit.
	 */
	class detailChangedWatcher implements TextWatcher {

		EditText editText;

		public detailChangedWatcher(EditText editText) {
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			int textCount = com.obvalin.util.StringUtils.getCharacterNum(editText.getText()
					.toString());
			if (textCount > DESCRIBE_MAX) {
				editText.setSelection(DESCRIBE_MAX);
                DialogUtil.showAlertConfirm(AddMarkerActivity.this, "描述长度不得超过"
                        + DESCRIBE_MAX + "个字！");
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	}

	/**
	 * Runs on the worker thread started by upload. The token stays null if any step of reading it
	 * throws, and layerid stays null without an editing layer. Example with attributes
	 * {"name","addr"} and uniform title "name": the map becomes name set to the title field and
	 * addr set to the field tagged "addr". The bundle then goes to the handler so the request
	 * starts on the UI thread.
	 */
	private void dealParams() {
		String token = null;
		try {
			token = iUserService.getUserInfo().get().getToken();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		String layerid = null;
		if (iLayerService.getEditingLayer() != null) {
			layerid = iLayerService.getEditingLayer().getId();
		}
		HashMap<String, String> map = new HashMap<String, String>();

		String[] attrs = null;
		if (iLayerService.getEditingLayer() != null) {
			attrs = iLayerService.getEditingLayer().getAttrs();
		}
		// A layer with at most one attribute is sent with the keys "标题" and "描述", the sole
		// attribute, if any, replacing "标题"; otherwise each attribute name is a key.
		if (attrs == null || attrs.length <= 1) {
			map.put(attrs != null && attrs.length == 1 ? attrs[0] : "标题", et_marker_title.getText().toString());
			// The field tagged "des" exists only in the layout built for zero or one attribute,
			// matching this branch.
			map.put("描述", ((EditText) AddMarkerActivity.this.ll_marker_attr
					.findViewWithTag("des")).getText().toString());
		} else {
			// Each name must match a field tag set in loadMarkerAttr; a name with no matching
			// field makes findViewWithTag return null here.
			for (String tmpString : iLayerService.getEditingLayer().getAttrs()) {
				if (tmpString.equals(iLayerService.getEditingLayer().getUniform_marker_title())) {
					map.put(tmpString, et_marker_title.getText().toString());
				} else {
					map.put(tmpString,
							((EditText) AddMarkerActivity.this.ll_marker_attr
									.findViewWithTag(tmpString)).getText()
									.toString());
				}
			}
		}

		Message message = new Message();
		message.what = AddMarkerActivity.UPLOAD_INFO;
		Bundle bundle = new Bundle();
		bundle.putString("token", token);
		bundle.putString("layerid", layerid);
		bundle.putSerializable("map", map);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	@Override
	public void toast(String info) {
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
	}


	/**
	 * Stops a running location client, destroys the map view, releases the image service's shared
	 * photo state, and unregisters the receiver registered in initRecevier, which requires init to
	 * have run.
	 */
	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			if (locationClient.isStarted()) {
				locationClient.stop();
			}
		}
		if (BDmapView != null) {
			BDmapView.onDestroy();
		}

		iImageService.release();
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Shows the take-photo or pick-photo menu at the bottom centre of the view with id parent.
	 */
	protected void showChooseWay() {
		menuWindow = new SelectPicPopupWindow(AddMarkerActivity.this);
		menuWindow.setClick(new PicChooseWayListener());
		menuWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM
				| Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Dismisses the menu first. Taking a photo stores the returned file path in photoPath for
	 * onActivityResult. Picking opens the album chooser after registering this activity as the
	 * application's current one.
	 */
	class PicChooseWayListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
				case R.id.btn_take_photo:
					photoPath = iCameraService.defaulTakePhoto(AddMarkerActivity.this);
					break;
				case R.id.btn_pick_photo:
					Intent intent = new Intent();
					intent.setClass(AddMarkerActivity.this, ChoosePicGroupActivity.class);
					BaseApplication application = (BaseApplication) getApplication();
					application.setCurActivity(AddMarkerActivity.this);
					startActivity(intent);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Shows one cell per chosen photo plus a trailing add button. With 2 paths, getCount is 3:
	 * positions 0 and 1 are photos and position 2 is the button. The two view types keep recycled
	 * add-button and photo cells from being swapped.
	 */
	public class GridAdapter extends BaseAdapter {
		//布局填充器
		private LayoutInflater inflater;

		/**
		 * 初始化LayoutInflater
		 */
		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return iImageService.getImagePathList().size() + 1;
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return (position == iImageService.getImagePathList().size()) ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			int type = getItemViewType(position);
			//getView在拉动时会频繁地调用,ViewHolder则寄存要寄存的View
			switch (type) {
				case 0://添加图片按钮
					convertView = showAddIcon(position, convertView, viewGroup);
					break;
				case 1:
					convertView = showAddPic(position, convertView, viewGroup);
					break;
			}
			return convertView;
		}

		/**
		 * Reuses the recycled cell's ViewHolder and shows the photo URI stored at this position of
		 * the shared path list.
		 */
		private View showAddPic(int position, View convertView, ViewGroup viewGroup) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_grid_maker_pic, viewGroup, false);
				holder = new ViewHolder();
				holder.image = (SimpleDraweeView) convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.image.setImageURI(Uri.parse((String) iImageService.getImagePathList().get(position)));
			return convertView;
		}

		/**
		 * The add cell sits at index equal to the path count, so it is hidden once 5 photos are
		 * chosen and shown otherwise.
		 */
		private View showAddIcon(int position, View convertView, ViewGroup viewGroup) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_grid_maker_pic, viewGroup, false);
				holder.image = (SimpleDraweeView) convertView.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.image.setBackgroundResource(R.drawable.icon_addpic_unfocused);
			if (position == 5) {
				convertView.setVisibility(View.GONE);
			} else {
				convertView.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		public class ViewHolder {
			public SimpleDraweeView image;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (!CheckUtil.isEmpty(photoPath)) {
				iImageService.addPath("file://", photoPath);
				adapter.notifyDataSetChanged();
			} else {
				Logger.e("photoPath is null");
			}
		}
	}

	/**
	 * Refreshes the grid from the shared path list whenever the activity receives a new intent,
	 * logging the current photo count.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Logger.d("图片个数是" + iImageService.getImagePathList().size());
		adapter.notifyDataSetChanged();
		super.onNewIntent(intent);
	}

	/**
	 * Saves the pending camera file path so it survives the activity being recreated while the
	 * camera is open.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("filePath", photoPath);
	}

	/**
	 * Restores the saved path only if it was not already set in this instance.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (TextUtils.isEmpty(photoPath)) {
			photoPath = savedInstanceState.getString("filePath");
		}
	}
}
