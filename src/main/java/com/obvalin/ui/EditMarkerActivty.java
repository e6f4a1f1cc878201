/*
 * Edits one existing map marker and sends the changes to the server. The marker arrives as an
 * extra, and its position, photos and attribute values are loaded into the map view, the image
 * grid and EditTexts built at run time. Panning the map stores the map's centre in
 * cur_lat/cur_lng, which becomes the new position. A broadcast from the style picker replaces
 * normalStyle/normalColor. On finish, the attribute values and the photo changes are passed
 * through CusHandler as two separate uploads. The shared image path list in iImageService feeds
 * the grid adapter, the photo upload and the local image list handed to the detail page.
 */
package com.obvalin.ui;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.Attr;
import com.obvalin.bean.MarkerLayer;
import com.obvalin.cusui.NoScrollGridView;
import com.obvalin.cusui.SelectPicPopupWindow;
import com.obvalin.exception.HttpExceptionHandler;
import com.obvalin.listener.CusClickListener;
import com.obvalin.service.ICameraService;
import com.obvalin.service.IImageService;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.IMarkerService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.CameraService;
import com.obvalin.service.impl.ImageService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.ImageUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.Logger;
import com.obvalin.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.http.Header;

/**
 * 描述：标注编辑
 */
@EActivity(R.layout.activity_edit_marker)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class EditMarkerActivty extends BaseActivity {

	@ViewById
	LinearLayout ll_parent;
	@Bean(MarkerService.class)
	IMarkerService iMarkerService;
	@Bean(CameraService.class)
	ICameraService iCameraService;
	@Bean(ImageService.class)
	IImageService iImageService;
	@Bean(MapService.class)
	IMapService iMapService;
	@Bean(UserService.class)
	IUserService iUserService;
	@Bean(LayerService.class)
	ILayerService iLayerService;
	@ViewById
	Button btn_del;
	@ViewById
	TextView tv_cancle;
	@ViewById
	TextView tv_finish;
	@ViewById
	NoScrollGridView my_grid;
	@ViewById
	ScrollView scroll_parent;
	/**
	 * Created anew each time the add tile is tapped. PicChooseWayListener dismisses it before
	 * acting on the chosen button.
	 */
	SelectPicPopupWindow menuWindow; // 选择图片视图
	@ViewById
	MapView BDmapView;
	/** 添加标注弹出菜单拍摄及相册照片存放路径 */
	String photoPath;
	/** 百度地图API */
	Marker baidumarker;
	/**
	 * Taken from BDmapView in init. onDestroy uses it to turn off the my-location layer when the
	 * location client was still running.
	 */
	BaiduMap baiduMap;

	GeoCoder geoCoder;
	ReverseGeoCodeOption reverseGeoCodeOption;
	@ViewById
	ImageView iv_loc;
	/**
	 * Hold the position that will be uploaded, as strings. init seeds them from the marker, so an
	 * update without panning keeps the original coordinates. Each finished map movement overwrites
	 * them with the map centre.
	 */
	String cur_lat;
	String cur_lng;
	/** 定位控件 */
	LocationClient locationClient;
	@ViewById
	CheckBox iv_dingwei;
	/** 标题 */
	@ViewById
	EditText et_marker_title;
	@ViewById
	TextView tv_title_tag;
	/** 用于接收从上一页传来的参数 */
	@Extra("DMARKER ")
	DMarker dMarker;
	/** 地图标注上层id */
	@Extra("layer_id")
	String layerID;
	@Extra("mid")
	String mid;
	/** 地图上层统一的标签 */
	@Extra("UNIFORM_MARKER_TITLE")
	String uniform_marker_title;
	/** 动态的添加标注的属性布局 */
	@ViewById
	LinearLayout ll_marker_attr;
	// 当前位置的是否进行中
	boolean isLocate = true;
	/**
	 * Created in init after loadImageData has filled the image service. Its getCount therefore
	 * already includes the marker's existing photos.
	 */
	GridAdapter adapter;
	ImageLoader imageLoader;
	TranslateAnimation translateAnimation;
	/**
	 * Maps each existing image's original path, as the server gave it, to that image's id.
	 * dealImgParam uses this to tell kept images, which are sent by id, from new ones, which are
	 * sent as encoded data.
	 */
	HashMap<String, String> oldUrlMap;

	// 标注样式及颜色选择
	@ViewById
	LinearLayout ll_checkstyle;
	/**
	 * Current icon style file name and colour. init overwrites both from the stored icon path, and
	 * the CHOOSE_STYLE broadcast can replace them again. uploadInfo strips a leading '#' from a
	 * 7-character colour and the extension from the style before sending.
	 */
	String normalStyle = "null.png";
	String normalColor = "#f86767";
	/**
	 * Registered in initRecevier and unregistered in onDestroy, so the two calls must stay paired.
	 */
	BroadcastReceiver receiver;

	// 标注图片原图地址与缩略图地址的对应关系
	HashMap<String, String> normalOriginMap = new HashMap<String, String>();
	/**
	 * Character limit for each attribute EditText. It is applied both as an
	 * InputFilter.LengthFilter and as the threshold checked in detailChangedWatcher.
	 */
	final int DESCRIBE_MAX = 560;

	/**
	 * Created in init on the UI thread, so both upload methods run on the main thread, even when
	 * dealImgParam posts from its background thread. The UPLOAD_INFO message carries its Bundle in
	 * obj, while UPLOAD_IMG carries it via setData, and each handler method reads the matching
	 * slot.
	 */
	@SuppressLint("HandlerLeak")
	class CusHandler extends Handler {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case UPLOAD_INFO:
				uploadInfo(msg);
				break;
			case UPLOAD_IMG:
				uploadImg(msg);
				break;
			}
			super.handleMessage(msg);
		}
	}
	CusHandler cusHandler;
	/**
	 * Opens the style chooser with request code 0. The chosen style and colour come back through
	 * the CHOOSE_STYLE broadcast rather than through the result data.
	 */
	@Click(R.id.ll_checkstyle)
	public void goToChooseMarkerStyle() {
		Intent intent = new Intent();
		intent.setClass(this, ChooseAnnotationActivity.class);
		startActivityForResult(intent, 0);
	}


	/**
	 * The receiver refreshes the pin preview as soon as a style is chosen. The asset name is the
	 * colour without its first character, then "-l-", then the style. For example, "#f86767" and
	 * "null.png" give "f86767-l-null.png". The colour extra is therefore expected to start with
	 * '#'.
	 */
	private void initRecevier() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("CHOOSE_STYLE");
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if ("CHOOSE_STYLE".equals(action)) {
					normalStyle = intent.getStringExtra("CHOOSE_STYLE");
					normalColor = intent.getStringExtra("CHOOSE_COLOR");
					String path = normalColor.substring(1,
							normalColor.length())
							+ "-l-" + normalStyle;
					// Any IOException from a missing asset is only printed, so the old preview
					// image stays and the new style and colour are still kept.
					try (InputStream in = getResources().getAssets().open(path)) {
						iv_loc.setImageBitmap(BitmapFactory.decodeStream(in));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		};
		registerReceiver(receiver, filter);
	}

	/**
	 * 上传标注的信息，区别于图片 描述：
	 * 
	 * @param msg
	 */
	private void uploadInfo(Message msg) {
		// The attributes arrive in msg.obj as built by dealInfoParam. If fetching the token
		// throws, the request still goes out with a null token. The '#' is removed from
		// normalColor by mutating the field, so later reads see the stripped value. With the
		// default "null.png", the style sent is "null".
		Bundle bundle = (Bundle) msg.obj;
		@SuppressWarnings("unchecked")
		ArrayList<HashMap<String, String>> attrArraylist = (ArrayList<HashMap<String, String>>) bundle
				.get("attrs");
		String token = null;
		try {
			token = iUserService.getUserInfo().get().getToken();
			// 去掉颜色值前的#
			if (normalColor.length() == 7) {
				normalColor = normalColor.substring(1, normalColor.length());
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		LogUtils.e(normalColor);
		LogUtils.e(normalStyle.substring(0, normalStyle.lastIndexOf(".")));
		// The layer id is parsed with Integer.valueOf, so a non-numeric marker_layer_id throws
		// here before any request is made.
		iMarkerService
				.updateMarker(token, mid, normalColor,
						normalStyle.substring(0, normalStyle.lastIndexOf(".")),
						dMarker.getId(), Integer.valueOf(dMarker.getMarker_layer_id()),
						cur_lat, cur_lng, attrArraylist,
						new AsyncHttpResponseHandler() {

							@Override
							public void onStart() {
								DialogUtil
										.showCustomProgrssDialog(
												EditMarkerActivty.this,
												EditMarkerActivty.this
														.getString(R.string.updating));
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								DialogUtil.hideCustomProgressDialog();
								String info = new String(responseBody);
								Logger.json(info);
								DMarker dMarker = null;
								try {
									// A parse failure shows the no-response message and returns,
									// so no navigation or broadcast happens.
									dMarker = JSON.parseObject(info,
											DMarker.class);
									// Both calls adjust the parsed marker before it is passed on.
									// Its images are swapped for the local path list, and its
									// title is taken from the uniform-title attribute.
									setlocalImg(dMarker);
									setDmarkerTitle(dMarker);
								} catch (Exception e) {
									e.printStackTrace();
									showNoServerResponse(EditMarkerActivty.this);
									return;
								}
								
								Intent intent = new Intent();
								intent.setClass(EditMarkerActivty.this,
										MarkerDetailActivity_.class);
								intent.putExtra("DMARKER ", dMarker);
								// With CLEAR_TOP, if the detail activity is already in the task,
								// every activity above it, this editor included, is closed and it
								// receives the new marker. Otherwise a new instance is started.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								// Tells other listening screens about the edited marker, using the
								// same extra key as the detail intent.
								Intent braodintent = new Intent();
								braodintent.setAction("UPDATE_MARKER_LABEL");
								braodintent.putExtra("DMARKER ", dMarker);
								sendBroadcast(braodintent);
							}

							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
								DialogUtil.hideCustomProgressDialog();
								try {
									DialogUtil
											.showError(EditMarkerActivty.this,
													responseBody, error);
								} catch (Exception e) {
									e.printStackTrace();
									showNoServerResponse(EditMarkerActivty.this);
								}
							}
						});

	}

	/**
	 * Scans the attributes in order and takes the value of the first one whose key equals the
	 * layer's uniform title field. The marker's title stays unchanged when the layer is not found
	 * or no key matches. The layer lookup gives the same result on every pass, since it depends
	 * only on the marker.
	 */
	private void setDmarkerTitle(DMarker dMarker) {
		// 为dMarker设置标题
		if (dMarker.getMarker_attrs() == null || dMarker.getMarker_attrs().isEmpty()) {
			return;
		}
		for (Attr markerAttr : dMarker.getMarker_attrs()) {
			MarkerLayer markerLayer = iLayerService.findLayerById(dMarker.getMarker_layer_id());
			if(markerLayer != null && markerAttr.getKey().equals(markerLayer.getUniform_marker_title())){
				dMarker.setTitle(markerAttr.getValue());break;
			}
		}
	}

	/**
	 * 把图片重新设置为本地图片 描述：
	 * 
	 * @param dMarker
	 */
	private void setlocalImg(DMarker dMarker) {
		// Builds one Image per path currently in the image service, setting only its url, and
		// replaces the marker's image list. The detail page then shows what the user just edited,
		// including files not yet uploaded.
		ArrayList<String> newImgPath = iImageService.getImagePathList();
		ArrayList<Image> imageArrayList = new ArrayList<Image>();
		for (String string : newImgPath) {
			Image image = new Image();
			image.setUrl(string);
			imageArrayList.add(image);
		}
		dMarker.setImgs(imageArrayList);
	}

	/**
	 * Message codes dispatched by CusHandler.
	 */
	private static final int UPLOAD_INFO = 0;
	private static final int UPLOAD_IMG = 1;

	/**
	 * 上传图片 描述：
	 */
	private void uploadImg(Message msg) {
		// Reads the lists that dealImgParam put into the message data. "new_imgs" holds encoded
		// image strings and "old_img_id" holds the ids of existing images to keep. The integer
		// layer id is converted back to a string for the request. Only failures are acted on, by
		// logging; success and start do nothing visible.
		Bundle bundle = msg.getData();
		String token = null;
		try {
			token = iUserService.getUserInfo().get().getToken();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String layerid = bundle.getInt("layerid") + "";
		String dMarkerId = dMarker.getId();
		@SuppressWarnings("unchecked")
		ArrayList<String> new_imgs = (ArrayList<String>) bundle
				.getSerializable("new_imgs");
		@SuppressWarnings("unchecked")
		ArrayList<String> old_img_id = (ArrayList<String>) bundle
				.getSerializable("old_img_id");
		iMarkerService.updateImg("http://www.mapservice.example/api/imgs.json", token, mid,
				dMarkerId, layerid, new_imgs, old_img_id,
				new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						Logger.e((Exception) error);
					}

				});
	}

	/**
	 * Runs once the views are bound. It sets the icon, map, geocoder, location client, touch
	 * handling, animation, receiver and handler, then centres on the marker and loads its photos
	 * and attributes. The handler and receiver must exist before any update or style choice can
	 * arrive.
	 */
	@AfterViews
	public void init() {
		// 获得后台的值
		if (iMarkerService.getMarker_icon_path() != null) {
			// The stored icon path is split on '-', taking the first piece as colour and the third
			// as style. For example, "f86767-l-null.png" gives "f86767" and "null.png", mirroring
			// the name built in initRecevier.
			String[] tmp = iMarkerService.getMarker_icon_path().split("-");
			normalColor = tmp[0];
			normalStyle = tmp[2];
			LogUtils.e(normalColor);
			LogUtils.e(normalStyle);
		}
		try (InputStream in = getAssets().open(iMarkerService.getMarker_icon_path())) {
			iv_loc.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		imageLoader = ImageLoader.getInstance();
		baiduMap = BDmapView.getMap();
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
		reverseGeoCodeOption = new ReverseGeoCodeOption();
		locationClient = iMapService.initLocation(BDmapView);
		// 下面几句是解决ScrollView与MapView的onTouch冲突
		BDmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					scroll_parent.requestDisallowInterceptTouchEvent(false);
				} else {
					scroll_parent.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		// 设置地图标注图片的跳动动画
		loadAni();
		initRecevier();
		cusHandler = new CusHandler();
		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				// Bounces the pin once for 600 ms. The pin stays fixed on screen while the map
				// moves under it, so the map centre is the chosen position. The reverse-geocode
				// result is only logged.
				iv_loc.startAnimation(translateAnimation);
				cur_lat = "" + mapStatus.target.latitude;
				cur_lng = "" + mapStatus.target.longitude;
				LatLng latLng = new LatLng(Double.valueOf(cur_lat),
						Double.valueOf(cur_lng));
				geoCoder.reverseGeoCode(reverseGeoCodeOption.location(latLng));
			}
		});
		// Any touch on the map while the locate toggle is on stops locating and unchecks it.
		// Otherwise a later location fix could pull the map away from where the user is dragging.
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

		try {
			// Centres the map on the marker at zoom level "19". The coordinate array is ordered
			// longitude first, then latitude. If this throws, the cur_* seeding and the photo
			// loading below are both skipped.
			iMapService.locateto(BDmapView, "19", new String[] {
					String.valueOf(dMarker.getLng()), String.valueOf(dMarker.getLat()) });
			cur_lat = String.valueOf(dMarker.getLat());
			cur_lng = String.valueOf(dMarker.getLng());
			loadImageData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter = new GridAdapter(this);
		my_grid.setAdapter(adapter);
		my_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The last grid position is the add tile, since getCount is the image count plus
				// one. Tapping it hides the keyboard and offers camera or album. Any other
				// position opens that photo, with the activity registered on the application
				// first.
				if (position == iImageService.getImagePathList().size()) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), 0);
					showChooseWay();
				} else {
					Intent intent = new Intent(EditMarkerActivty.this,
							PhotoActivity_.class);
					((BaseApplication) getApplication())
							.setCurActivity(EditMarkerActivty.this);
					intent.putExtra("PIC_POSITION", position);
					startActivity(intent);
				}

			}
		});
		// Must run after the dMarker extra is set, because the attribute list is iterated
		// directly.
		loadMarkerAttr(dMarker.getMarker_attrs());
	}

	/**
	 * 加载图片标注属性 描述：
	 * 
	 * @param marker_attrs
	 *            图片标注属性值集合
	 */
	protected void loadMarkerAttr(List<Attr> marker_attrs) {
		// Builds the editable attribute rows. The attribute whose key equals the layer's uniform
		// title fills the fixed title field instead of getting a row. Each other attribute gets a
		// white vertical block with its key as a label, a borderless multi-line EditText tagged
		// with the key, and a 1 dp divider. Sizes are given in dp and converted with DensityUtil.
		int margin = DensityUtil.dip2px(this, 11);
		int marginTop = DensityUtil.dip2px(this, 14);
		int marginRight = DensityUtil.dip2px(this, 14);
		int viewHeght = DensityUtil.dip2px(this, 1);
		int titleTextSize = 15;
		int infoTextSize = 13;

		for (Attr markerAttr : marker_attrs) {
			MarkerLayer markerLayer = iLayerService.findLayerById(dMarker.getMarker_layer_id());
			if (markerLayer != null && markerAttr.getKey().equals(markerLayer.getUniform_marker_title())) {
				tv_title_tag.setText(markerAttr.getKey());
				et_marker_title.setText(markerAttr.getValue());
				// The key is used as the tag, so dealInfoParam can find the value for each
				// attribute through findViewWithTag. The title field is found the same way.
				et_marker_title.setTag(markerAttr.getKey());
				continue;
			}
			// ll包裹可变多出的每一项属性
			LinearLayout ll = new LinearLayout(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 0, 0);
			ll.setPadding(margin, margin, margin, margin);
			ll.setBackgroundColor(getResources().getColor(R.color.white));
			ll.setOrientation(LinearLayout.VERTICAL);
			// 添加属性Key
			TextView title = new TextView(this);
			title.setText(markerAttr.getKey());
			title.setTextSize(titleTextSize);
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(0, marginTop, marginRight, 0);
			ll.addView(title, titleParams);

			// 添加字段value值

			EditText et_describe = new EditText(this);
			et_describe.setText(markerAttr.getValue());
			et_describe.setTag(markerAttr.getKey());
			et_describe.setTextColor(getResources().getColor(R.color.black));
			et_describe.setTextSize(infoTextSize);
			et_describe.setPadding(0, 0, 0, 0);
			// The background is cleared so the field looks like plain text inside the white block.
			et_describe.setBackgroundDrawable(null);
			et_describe.setSingleLine(false);
			et_describe.addTextChangedListener(new detailChangedWatcher(
					et_describe));
			et_describe
					.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							DESCRIBE_MAX) });

			LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			detailParams.setMargins(0, marginTop - 3, marginRight, 0);
			ll.addView(et_describe, detailParams);
			// 添加分割线
			View view = new View(this);
			view.setBackgroundResource(R.drawable.shawdow);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, viewHeght);
			ll.addView(view, params);

			ll_marker_attr.addView(ll, lp);
		}
	}

	/**
	 * 编辑框内容改变监听器 描述：
	 */
	class detailChangedWatcher implements TextWatcher {
		/**
		 * The field this watcher checks. Each dynamically built attribute EditText gets its own
		 * watcher instance.
		 */
		EditText editText;

		public detailChangedWatcher(EditText editText) {
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		/**
		 * Measures the whole text with StringUtils.getCharacterNum after each change. When the
		 * count exceeds DESCRIBE_MAX, the cursor moves to position 560 and a tip shows the limit.
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			int textCount = StringUtils.getCharacterNum(editText.getText()
					.toString());
			if (textCount > DESCRIBE_MAX) {
				editText.setSelection(DESCRIBE_MAX);// 用户持续输入，改变光标位置
												
				DialogUtil.showTips(EditMarkerActivty.this, "",
						"描述长度不得超过" + DESCRIBE_MAX + "个字！");

			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}

	/**
	 * 自定义动画（控制坐标图大头针显示）
	 */
	private void loadAni() {
		// 初始化动画
		translateAnimation = new TranslateAnimation(iv_loc.getWidth(),
				iv_loc.getWidth(), iv_loc.getHeight(), iv_loc.getHeight() + 10);
		// 设置一个循环加速器,使用传入的次数和迭代值确定其如何使用它,这里即动画的次数和方法
		translateAnimation.setInterpolator(new CycleInterpolator((float) 1.0));
		// 动画的持续时间
		translateAnimation.setDuration(600);
	}

	/**
	 * 坐标转换地址完成 描述：
	 */
	OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {

		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
		}

		// The address lookup triggered after each map movement is only logged, whether or not a
		// result was found.
		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				LogUtils.e("没有检索到结果");
			} else {
				LogUtils.e(result.getAddress());
				LogUtils.e(result.getBusinessCircle());
			}

		}
	};

	/**
	 * 加载图片 描述：
	 */
	private void loadImageData() {
		// Registers each existing image's original path with the image service under the base URL,
		// so the grid shows it as an existing photo. oldUrlMap records original path to id for the
		// upload diff. normalOriginMap links the full original URL to the full snapshot URL, so
		// the grid can show the thumbnail. getImgs must not be null.
		ArrayList<Image> images = dMarker.getImgs();
		oldUrlMap = new HashMap<String, String>();
		if (!images.isEmpty()) {
			for (Image image : images) {
				iImageService
						.addPath("http://www.mapservice.example", image.getOriginal());
				oldUrlMap.put(image.getOriginal(), image.getId());
				normalOriginMap.put("http://www.mapservice.example"
						+ image.getOriginal(), "http://www.mapservice.example"
						+ image.getSnapshot());

			}
		}
	}

	/**
	 * 定位当前位置 描述：
	 */
	@Click(R.id.iv_dingwei)
	public void locate() {

		// While the toggle is checked, location fixes arrive repeatedly. Only GPS, cache, offline
		// and network fixes are accepted. Any other fix type, or an exception while drawing,
		// unchecks the toggle, stops locating and shows a toast.
		if (iv_dingwei.isChecked()) {
			iMapService.locate(locationClient, new BDLocationListener() {

				@Override
				public void onReceiveLocation(BDLocation location) {
					if (location != null) {
						if (location.getLocType() == BDLocation.TypeGpsLocation
								|| location.getLocType() == BDLocation.TypeCacheLocation
								|| location.getLocType() == BDLocation.TypeOffLineLocation
								|| location.getLocType() == BDLocation.TypeNetWorkLocation) {
							try {
								LatLng point = new LatLng(
										location.getLatitude(), location
												.getLongitude());
								// isLocate lets only the first good fix move the map and draw the
								// my-location dot. Later fixes are ignored until stopLocate sets
								// the flag back to true.
								if (isLocate) {
									BDmapView
											.getMap()
											.animateMapStatus(
													MapStatusUpdateFactory
															.newLatLng(point));
									// 显示当前所在位置
									MyLocationConfiguration config = new MyLocationConfiguration(
											MyLocationConfiguration.LocationMode.NORMAL, true, null);
									BDmapView.getMap().setMyLocationConfigeration(
											config);
									BDmapView.getMap().setMyLocationEnabled(
											true);
									MyLocationData locData = new MyLocationData.Builder()
											.accuracy(location.getRadius())
											.direction(100)
											.latitude(location.getLatitude())
											.longitude(location.getLongitude())
											.build();
									BDmapView.getMap().setMyLocationData(locData);
									isLocate = false;
								}
							} catch (Exception e) {
								Logger.e(e);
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

	/**
	 * Resets isLocate, so the next locate call recentres the map on its first fix.
	 */
	private void stopLocate() {
		try {
			iMapService.stopLocate(BDmapView, locationClient);
			BDmapView.getMap().setMyLocationEnabled(false);
			isLocate = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 标注编辑更新 描述：
	 */
	@Click(R.id.tv_finish)
	public void update() {
		// An empty title blocks the update with an alert. Otherwise the attribute upload is queued
		// on the UI thread, and the images are prepared on a new thread, since each new one is
		// encoded to a string before posting.
		if (et_marker_title.getText().toString().equals("")) {
			DialogUtil.showAlertConfirm(this,
					getString(R.string.enter_marker_title));
		} else {
			dealInfoParam();
			new Thread(new Runnable() {

				@Override
				public void run() {
					dealImgParam();
				}
			}).start();
		}
	}

	/**
	 * 处理上传的图片参数 描述：
	 */
	private void dealImgParam() {
		// Iterates a copy of the shared path list. For each path, a prefix as long as the base URL
		// is cut off, and the remainder is looked up in oldUrlMap. Kept images contribute their
		// id, and others are encoded with ImageUtil.getImgStr. If oldUrlMap is null, neither
		// branch runs. Any exception is only logged, and then no image message is sent.
		ArrayList<String> new_imgs = new ArrayList<String>();
		ArrayList<String> img = new ArrayList<String>();
		try {
			ArrayList<String> urls = new ArrayList<String>(
					iImageService.getImagePathList());
			for (String url : urls) {
				String tmp = url.substring("http://www.mapservice.example".length());
				if (oldUrlMap != null && oldUrlMap.containsKey(tmp)) {
					img.add(oldUrlMap.get(tmp));
				} else if (oldUrlMap != null && !oldUrlMap.containsKey(tmp)) {
					String imgs = ImageUtil.getImgStr(url);
					new_imgs.add(imgs);
				}
			}
			Message message = new Message();
			message.what = UPLOAD_IMG;
			Bundle bundle = new Bundle();
			bundle.putInt("layerid", Integer.valueOf(dMarker.getMarker_layer_id()));
			bundle.putSerializable("new_imgs", new_imgs);
			bundle.putSerializable("old_img_id", img);
			message.setData(bundle);
			// Posting to the UI-thread handler moves the network call out of this background
			// thread.
			cusHandler.sendMessage(message);
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
	}

	/**
	 * 处理标注信息的上传参数 描述：
	 */
	private void dealInfoParam() {
		// Pairs each attribute's id and key with the current text of the EditText tagged with that
		// key under ll_parent. Null entries are skipped. An empty or null attribute list still
		// sends an upload with an empty list.
		ArrayList<HashMap<String, String>> attrArraylist = new ArrayList<HashMap<String, String>>();
		List<Attr> marker_attrs = dMarker.getMarker_attrs();
		if (marker_attrs != null && !marker_attrs.isEmpty()) {
			for (Attr markerAttr : marker_attrs) {
                if(markerAttr!=null){
                	HashMap<String, String> hashMap = new HashMap<String, String>();
    				hashMap.put("id", markerAttr.getId());
    				hashMap.put("key", markerAttr.getKey());
    				hashMap.put(
    						"value",
    						((EditText) ll_parent.findViewWithTag(markerAttr
    								.getKey())).getText().toString());
    				attrArraylist.add(hashMap);
                }
				
			}
		}

		Message message = new Message();
		message.what = UPLOAD_INFO;
		Bundle bundle = new Bundle();
		bundle.putSerializable("attrs", attrArraylist);
		message.obj = bundle;
		cusHandler.sendMessage(message);
	}

	/**
	 * 返回按钮 描述：
	 */
	@Click(R.id.tv_cancle)
	public void back() {
		// Leaves without saving, but only after the user confirms in the dialog.
		DialogUtil.showbtnAlertConfirm(this,
				getString(R.string.not_edit_quit), new CusClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						this.getAlertDialog().dismiss();
					}
				});
	}

	/**
	 * 删除标注 描述：
	 */
	@Click(R.id.btn_del)
	public void delMarker() {
		// After confirmation, the delete request uses the map id from the map service rather than
		// the mid extra. On success, the app returns to BaseMapActivity with CLEAR_TOP. Failure
		// dialogs are only shown while this activity is not finishing.
		DialogUtil.showbtnAlertConfirm(this,
				getString(R.string.del_confirm), new CusClickListener() {

					@Override
					public void onClick(View v) {
						String token = null;
						try {
							token = iUserService.getUserInfo().get().getToken();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						String mid = iMapService.getMapInfo().getMid();
						iMarkerService.delMarker(token, mid, dMarker.getId(), new AsyncHttpResponseHandler() {

							@Override
							public void onStart() {
								DialogUtil
										.showCustomProgrssDialog(
												EditMarkerActivty.this,
												EditMarkerActivty.this
														.getString(R.string.deling));
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								DialogUtil.hideCustomProgressDialog();
								String info = new String(responseBody);
								LogUtils.e(info);
								Intent intent = new Intent();
								intent.setClass(EditMarkerActivty.this,
										BaseMapActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
								DialogUtil.hideCustomProgressDialog();
								if(!isFinishing()){
									try {
										DialogUtil
												.showError(EditMarkerActivty.this,
														responseBody, error);
									} catch (Exception e) {
										e.printStackTrace();
										// Used only when showError itself throws. It turns the
										// original network error into a message shown as a tip.
										new HttpExceptionHandler() {
											@Override
											protected void getErrorMessage(Exception e,
													String errorMsg) {
												if (!isFinishing()) {
													DialogUtil.showTips(
															EditMarkerActivty.this,
															getString(R.string.hint),
															errorMsg);
												}

											}
										}.handleException((Exception) error);
									}
								}
								

							}
						});
						// The confirm dialog is dismissed right after the request starts, so the
						// progress dialog from onStart takes its place.
						this.getAlertDialog().dismiss();
					}
				});
	}

	/**
	 * 显示照片类型的选择框 描述：
	 */
	protected void showChooseWay() {
		// The popup is anchored at the bottom centre of the view with id parent. Its buttons are
		// handled by PicChooseWayListener.
		menuWindow = new SelectPicPopupWindow(this);
		// 为确认按钮添加监听器
		menuWindow.setClick(new PicChooseWayListener());
		menuWindow.showAtLocation((View) this.findViewById(R.id.parent),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * On a new intent, the grid is redrawn so it matches the image service's current path list.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		adapter.notifyDataSetChanged();
		super.onNewIntent(intent);
	}

	/**
	 * 标注图片Adapter
	 */
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		/**
		 * One cell per image plus the trailing add tile. With 3 images the count is 4: positions 0
		 * to 2 are photos and 3 is the add tile.
		 */
		@Override
		public int getCount() {
			return iImageService.getImagePathList().size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Two view types keep recycled photo cells and add-tile cells apart. Both use the same
		 * layout, and the add tile sets only a background, so a reused photo cell would still show
		 * its old image.
		 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return (position == iImageService.getImagePathList().size()) ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			switch (type) {
			case 0:
				convertView = showAddIcon(position, convertView, parent);
				break;
			case 1:
				convertView = showAddPic(position, convertView, parent);
				break;
			default:
				break;
			}
			return convertView;
		}

		/**
		 * 显示照片 描述：
		 * 
		 * @param position
		 * @param convertView
		 * @param parent
		 * @return
		 */
		private View showAddPic(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_grid_maker_pic,
						parent, false);
				holder = new ViewHolder();
				holder.image = (SimpleDraweeView) convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Server images show the snapshot URL mapped in normalOriginMap. Paths not in the map,
			// such as new local files, are loaded as they are.
			String key = iImageService.getImagePathList().get(position);
			if (normalOriginMap.containsKey(key)) {
				key = normalOriginMap.get(key);
			}
			holder.image.setImageURI(Uri.parse(key));
			return convertView;
		}

		/**
		 * 显示相机图标 描述：
		 * 
		 * @param position
		 * @param convertView
		 * @param parent
		 * @return
		 */
		private View showAddIcon(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_grid_maker_pic,
						parent, false);
				holder.image = (SimpleDraweeView) convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.image.setBackgroundResource(R.drawable.icon_addpic_unfocused);
			// The add tile sits at position 5 only when 5 images exist, so it is hidden then and
			// no more photos can be added from the grid.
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

	/**
	 * 返回摄像头拍摄图片回调事件 描述：
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (resultCode == -1) {
			if (!CheckUtil.isEmpty(photoPath)) {
				iImageService.addPath("file://", photoPath);
				adapter.notifyDataSetChanged();
			} else {
				LogUtils.e("photoPath is null");
			}
		}
	}

	/**
	 * 添加图片弹出菜单点击事件监听器
	 */
	class PicChooseWayListener implements View.OnClickListener {
		/**
		 * Taking a photo stores the path returned by the camera service, which onActivityResult
		 * later adds to the list. Picking from the album registers this activity on the
		 * application and opens the group chooser.
		 */
		@Override
		public void onClick(View v) {
			// 隐藏弹出窗口
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:
				// 调用系统摄像头拍照
				photoPath = iCameraService.defaulTakePhoto(EditMarkerActivty.this);
				break;
			case R.id.btn_pick_photo:
				Intent intent = new Intent();
				intent.setClass(EditMarkerActivty.this,
						ChoosePicGroupActivity.class);
				BaseApplication baseApplication = (BaseApplication) getApplication();
				baseApplication.setCurActivity(EditMarkerActivty.this);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Activity销毁时释放定位、地图、图片及广播接收器等资源
	 */
	@Override
	protected void onDestroy() {
		// Releases location, map, geocoder, image service and receiver before super.onDestroy. The
		// my-location layer is turned off only if the location client was still running.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			baiduMap.setMyLocationEnabled(false);
		}
		if (BDmapView != null)
			BDmapView.onDestroy();
		if (geoCoder != null)
			geoCoder.destroy();
		iImageService.release();
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
