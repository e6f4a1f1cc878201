/*
 * Displays one marker received under the "DMARKER " extra: its title, author, update time, a row
 * of image thumbnails and a list of attribute cards. It also offers actions to edit it, show it on
 * the map, route to it and open the feed screen. After views are bound, init registers a receiver
 * for marker-update broadcasts and renders through setMarkerDetailInfo. onNewIntent swaps in
 * another marker, clears both dynamic containers and renders again. The marker's layer, fetched
 * from the layer service, decides which attribute replaces the title and which attributes are
 * shown.
 */
package com.obvalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.obvalin.R;
import com.obvalin.bean.CoorMarkerMessageBean;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.Attr;
import com.obvalin.bean.MarkerLayer;
import com.obvalin.service.IGroupService;
import com.obvalin.service.ILayerService;
import com.obvalin.service.IMapService;
import com.obvalin.service.IMarkerService;
import com.obvalin.service.IUserService;
import com.obvalin.service.impl.GroupService;
import com.obvalin.service.impl.LayerService;
import com.obvalin.service.impl.MapService;
import com.obvalin.service.impl.MarkerService;
import com.obvalin.service.impl.UserService;
import com.obvalin.util.CheckUtil;
import com.obvalin.util.DensityUtil;
import com.obvalin.util.LogUtils;
import com.obvalin.util.Logger;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_markerdetail)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class MarkerDetailActivity extends BaseActivity {

	/**
	 * The key includes a trailing space; goToEdit, goToMap and the route listener pass the marker
	 * on under the same string.
	 */
	@Extra("DMARKER ")
	DMarker dMarker;

	@Bean(UserService.class)
	IUserService iUserService;
	@Bean(LayerService.class)
	ILayerService iLayerService;
	@Bean(MapService.class)
	IMapService iMapService;
	@Bean(MarkerService.class)
	IMarkerService iMarkerService;
	@Bean(GroupService.class)
	IGroupService iGroupService;
	@ViewById
	TextView tv_marker_detail_edit, tv_maker_detail_title,
			tv_author, tv_create_time, tv_title;
	@ViewById
	LinearLayout  linearlayout_markerdetail_images,
			linearlayout_marker_details, liner_xianlu,
			ll_dongtai,ll_marker_detail_goToMap,ll_parent,ll_pic_parent;
	List<String> fields;
	ImageLoader imageLoader;
	BroadcastReceiver receiver;
    LocationClient locationClient;
    /**
     * Attribute keys listed here are shown as plain text with phone-number linking, instead of
     * parsed HTML with web linking.
     */
    ArrayList<String> phones = new ArrayList<String>(Arrays.asList("手机",
            "电话", "联系方式"));

	@Click(R.id.iv_toolbar_back)
	public void back() {
		finish();
	}

	@Click(R.id.tv_marker_detail_edit)
	public void goToEdit() {

		// Editing is refused while any image URL starts with "file"; a toast is shown and no
		// screen starts. substring(0, 4) needs each URL to have at least four characters.
		if (dMarker.getImgs() != null && !dMarker.getImgs().isEmpty()) {
			for (Iterator iterator = dMarker.getImgs().iterator(); iterator
					.hasNext();) {
				Image img = (Image) iterator.next();
				if ("file".equals(img.getUrl().substring(0,
						4))) {
					toast("正在更新数据请稍后");
					return;
				}
			}
		}
		// Any exception while building or starting the intent, for example from reading map info,
		// is only logged, and this screen stays open.
		try {
			Intent intent = new Intent();
			intent.putExtra("DMARKER ", dMarker);
			intent.putExtra("mid", iMapService.getMapInfo()
					.getMid());
			intent.setClass(MarkerDetailActivity.this,
					EditMarkerActivty_.class);
			startActivity(intent);
		} catch (Exception e) {
			LogUtils
					.e(e.toString());
		}
	}
	@Click(R.id.ll_marker_detail_goToMap)
	public void goToMap() {
		Intent intent = new Intent();
		intent.setClass(MarkerDetailActivity.this, BaseMapActivity.class);
		intent.setAction("SHOW_SPEC_MARKER");
		intent.putExtra("DMARKER ", dMarker);
		// CLEAR_TOP with SINGLE_TOP reuses an existing map activity in the task. Activities above
		// it are finished, and this intent is delivered to that instance instead of creating a new
		// one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	private void initBroadCast() {
		LogUtils.e("注册广播了");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("COOR_MSG_MARKER");
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Only the marker-update action is handled; its payload is a CoorMarkerMessageBean
				// stored under the same action string.
				if ("COOR_MSG_MARKER".equals(action)) {
					// 更新markerdetail界面
					CoorMarkerMessageBean coorMarkerMessageBean = (CoorMarkerMessageBean) intent
							.getSerializableExtra("COOR_MSG_MARKER");
					// 设置更新数据
					getCoorMarkerMessage(coorMarkerMessageBean);
				}
			}
		};
		registerAppReceiver(receiver, intentFilter);
	}

	public void getCoorMarkerMessage(
			CoorMarkerMessageBean coorMarkerMessageBean) {
		LogUtils.e("我收到消息了");
		// Only an "updateMarker" message changes anything, and only the image list is copied onto
		// the current marker. Nothing is redrawn here, but goToEdit's image check sees the new
		// list at once.
		if (coorMarkerMessageBean.getType() != null) {
			String type = coorMarkerMessageBean.getType();
			if ("updateMarker".equals(type)) {
				DMarker mMarker = coorMarkerMessageBean.getMarker();
				dMarker.setImgs(mMarker.getImgs());
			}
		} else {
			LogUtils.e("coormarkerbean type is null");
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Both containers are cleared before re-rendering; otherwise the new views would be
		// appended after the old ones. The stored intent is not replaced, so getIntent() still
		// returns the first one.
		dMarker = (DMarker) intent.getSerializableExtra("DMARKER ");
		linearlayout_markerdetail_images.removeAllViews();
		linearlayout_marker_details.removeAllViews();
		setMarkerDetailInfo();
	}


	@AfterViews
	public void init() {
		tv_title.setText("详情");
		imageLoader = ImageLoader.getInstance();
		// The receiver is registered once, here, and released in onDestroy.
		initBroadCast();
		setMarkerDetailInfo();
	}

	private void setMarkerDetailInfo() {
		// The title set here may later be overwritten in loadInfoLayout by the layer's
		// uniform-title attribute, so it must be set before the attributes load.
		tv_maker_detail_title.setText(dMarker.getTitle());
		tv_author.setText("作者：" + dMarker.getUser().getNickname());
		tv_create_time.setText(dMarker.getUpdated_at());

		loadMarkerImage();
		loadMarkerAttr();
		// 带我去线路
		liner_xianlu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener reads the dMarker field at click time, so after onNewIntent it
				// passes the current marker; each render replaces the previous listener.
				Intent intent = new Intent();
				intent.putExtra("DMARKER ", dMarker);
				intent.setClass(MarkerDetailActivity.this,
						RouteActivity_.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * 设置marker属性
	 */
	private void loadMarkerAttr() {
		List<Attr> attrArrayList = dMarker.getMarker_attrs();
		// A null or empty list adds no cards and leaves the container's visibility as the layout
		// set it.
		if (!CheckUtil.isEmpty(attrArrayList)) {
			loadInfoLayout(attrArrayList);
		} else {
			LogUtils.e("marker's attrs is null or size is 0");
		}

	}

	protected void loadInfoLayout(final List<Attr> attrList) {
		int info_ll_margin_top, info_ll_margin_bottom, info_ll_margin_left, info_ll_margin_right;
		int ll_child_hight;
		// The 9 dp margins and the 11 dp shadow strip are converted to pixels for this screen. The
		// text sizes are in sp, the unit setTextSize uses by default.
		info_ll_margin_top = DensityUtil.dip2px(this, 9.0f);
		info_ll_margin_left = DensityUtil.dip2px(this, 9.0f);
		info_ll_margin_right = DensityUtil.dip2px(this, 9.0f);
		info_ll_margin_bottom = DensityUtil.dip2px(this, 9.0f);
		ll_child_hight = DensityUtil.dip2px(this, 11.0f);
		int ll_title_text_size = 15;
		int ll_info_text_size = 11;
		MarkerLayer mLayer = null;
		try {
			// fields is reset on each call, so an earlier marker's show list never filters this
			// one. A failing lookup leaves mLayer null, which turns off both the title rule and
			// the filtering.
			fields = null;
			mLayer = iLayerService.findLayerById(dMarker
                    .getMarker_layer_id());
			if (mLayer != null) {
				String fildes = mLayer.getShow_fields();

				if (fildes != null) {
					// Example: "name,phone" yields [name, phone]. split does not trim, so " phone"
					// with a leading space would not match the key "phone".
					fields = Arrays.asList(fildes.split(","));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Logger.e(e);
		}

		for (Attr markerAttr : attrList) {
			if (markerAttr != null) {
				if (mLayer != null) {
					// The attribute named by the layer's uniform-title key becomes the heading and
					// gets no card. This check runs before filtering, so it applies even when that
					// key is not in the show list.
					if (markerAttr.getKey().equals(
							mLayer.getUniform_marker_title())) {
						tv_maker_detail_title.setText(markerAttr
								.getValue());
						continue;
					}
				}

				// A missing or empty show list means every attribute gets a card.
				if (fields != null && fields.size() > 0) {

					if (!fields.contains(markerAttr.getKey())) {

						continue;
					}
				}
				LinearLayout ll = new LinearLayout(this);
				LinearLayout.LayoutParams lp_ll = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lp_ll.setMargins(0, 0, 0, 0);
				ll.setBackgroundColor(getResources().getColor(R.color.white));
				ll.setOrientation(LinearLayout.VERTICAL);
				// 加标题信息
				TextView tv_title = new TextView(this);
				tv_title.setText(markerAttr.getKey());
				tv_title.setTextColor(getResources().getColor(R.color.black));
				tv_title.setTextSize(ll_title_text_size);
				LinearLayout.LayoutParams lp_title = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp_title.setMargins(info_ll_margin_left, info_ll_margin_top,
						info_ll_margin_right, 0);
				ll.addView(tv_title, lp_title);
				// 自定义信息
				TextView info = new TextView(this);
				String infoString = markerAttr.getValue();
				// Turns "</br>" into "<br>" so that Html.fromHtml renders a line break.
				infoString = infoString.replace("</br>", "<br>");

				// An auto-link mask only takes effect on the next setText, so the text is set
				// again below with the same phone-or-HTML choice after the mask is in place.
				if (phones.contains(markerAttr.getKey())) {
					info.setAutoLinkMask(Linkify.PHONE_NUMBERS);
				} else {
					info.setText(Html.fromHtml(infoString));
					info.setAutoLinkMask(Linkify.WEB_URLS);
				}
				// Makes the linked numbers and URLs respond to taps.
				info.setMovementMethod(LinkMovementMethod.getInstance());
				info.setText(phones.contains(markerAttr.getKey()) ? infoString
						: Html.fromHtml(infoString));
				info.setTextColor(getResources().getColor(R.color.grayt));
				info.setTextSize(ll_info_text_size);
				LinearLayout.LayoutParams lp_info = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp_info.setMargins(info_ll_margin_left, info_ll_margin_top,
						info_ll_margin_right, info_ll_margin_bottom);
				ll.addView(info, lp_info);
				View view_shawdow = new View(this);
				view_shawdow.setBackgroundResource(R.drawable.shawdow);
				LinearLayout.LayoutParams lp_info_shawdow = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, ll_child_hight);
				ll.addView(view_shawdow, lp_info_shawdow);

				linearlayout_marker_details.addView(ll, lp_ll);
				// The container becomes visible once the first card is added; if every attribute
				// is skipped, it keeps its layout visibility.
				linearlayout_marker_details.setVisibility(View.VISIBLE);
			}

		}
	}

	private void loadMarkerImage() {

		final ArrayList<Image> imgs = dMarker.getImgs();

		if (!CheckUtil.isEmpty(imgs)) {

            ll_pic_parent.setVisibility(View.VISIBLE);

            WindowManager win = (WindowManager) getSystemService(WINDOW_SERVICE);
			int iv_interval = DensityUtil.dip2px(this, 11.0f);
			int img_width_heigth = 0;
			int img_divule;
			Display display = win.getDefaultDisplay();
			// Large or bigger screens get 5 slots with 8 gaps subtracted, others 4 slots with 7
			// gaps. Example: on a 1080 px phone with 33 px gaps, (1080 - 231) / 4 = 212 px
			// squares.
			if (isTablet(this)) {
				img_width_heigth = (display.getWidth() - 8 * iv_interval) / 5;
				img_divule = 4;
			} else {
				img_width_heigth = (display.getWidth() - 7 * iv_interval) / 4;
				img_divule = 3;
			}
			// With more images than img_divule, the first img_divule images are drawn and a "more"
			// tile opens the gallery at the first hidden index. Example: 6 images on a phone show
			// indexes 0–2, and the tile opens at 3. Otherwise every image is drawn.
			if (imgs.size() > img_divule) {
				for (int i = 0; i < img_divule; i++) {
					createAndShowImg(imgs, i, img_width_heigth, iv_interval);
				}
				// 构建“更多图片”tv
				TextView tv = getTextView("更多图片", img_width_heigth, iv_interval);
				linearlayout_markerdetail_images.addView(tv);
				final int finalImgNum = img_divule;
				tv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(MarkerDetailActivity.this,
								PicGalleryActivity_.class);
						intent.putExtra("MARKER_IMGS", imgs);
						intent.putExtra("PIC_POSITION", finalImgNum);
						startActivity(intent);
					}
				});
			} else {
				for (int i = 0; i < imgs.size(); i++) {
					createAndShowImg(imgs, i, img_width_heigth, iv_interval);
				}
			}
		} else {
			LogUtils.e("imgs is null");
            ll_pic_parent.setVisibility(View.GONE);
		}
	}

	public void createAndShowImg(final ArrayList<Image> imgs, final int index,
			int img_width_heigth, int iv_interval) {
		// Each thumbnail is a square of the given size with a left margin of iv_interval. It has 7
		// px rounded corners and focus-crop scaling, and one empty drawable serves as placeholder,
		// failure and retry image.
		SimpleDraweeView mSimpleDraweeView = new SimpleDraweeView(this);
		GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(
				getResources());
		LinearLayout.LayoutParams deped_map_img_lp = new LinearLayout.LayoutParams(
				img_width_heigth, img_width_heigth);
		deped_map_img_lp.setMargins(iv_interval, 0, 0, 0);
		mSimpleDraweeView.setLayoutParams(deped_map_img_lp);
		RoundingParams roundingParams = RoundingParams
				.fromCornersRadius(7f);
		GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300)
				.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
				.setPlaceholderImage(getResources().getDrawable(R.drawable.ic_empty))
				.setFailureImage(getResources().getDrawable(R.drawable.ic_empty))
				.setRetryImage(getResources().getDrawable(R.drawable.ic_empty))
				.setRoundingParams(roundingParams).build();

		mSimpleDraweeView.setHierarchy(hierarchy);
		// A non-empty original is used, with the server base prefixed unless it starts with
		// "http". Otherwise url is used unchanged when it starts with "file" or "http", and
		// prefixed in any other case. Example: "/upload/a.jpg" becomes the base followed by that
		// path.
		String imgurl = imgs.get(index).getOriginal();
		if (CheckUtil.isEmpty(imgurl)) {
			if (!"file".equals(imgs.get(index).getUrl().substring(0,
					4))) {
				if (!"http".equals(imgs.get(index).getUrl().substring(0,
						4))) {
					imgurl = "http://www.mapservice.example"
							+ imgs.get(index).getUrl();
				} else {
					imgurl = imgs.get(index).getUrl();
				}
				LogUtils.e(imgurl);
			} else {
				// 如果是file 就直接获取
				imgurl = imgs.get(index).getUrl();
				LogUtils.e(imgurl);
			}
		} else {
			if (!"http".equals(imgurl.substring(0, 4))) {
				imgurl = "http://www.mapservice.example" + imgurl;
			}
			LogUtils.e(imgurl);
		}

		mSimpleDraweeView.setImageURI(Uri.parse(imgurl));
		mSimpleDraweeView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// A tap opens the gallery with the full image list at this thumbnail's index.
				Intent intent = new Intent();
				intent.setClass(MarkerDetailActivity.this,
						PicGalleryActivity_.class);
				intent.putExtra("MARKER_IMGS", imgs);
				intent.putExtra("PIC_POSITION", index);
				startActivity(intent);
			}
		});
		linearlayout_markerdetail_images.addView(mSimpleDraweeView);
	}

	protected TextView getTextView(String key, int img_width_heigth,
			int iv_interval) {
		// The tile has the thumbnail size and left margin, so it lines up as one more slot in the
		// row; loadMarkerImage replaces its click listener with the gallery one.
		TextView tv = new TextView(this);
		tv.setText(key);
		tv.setBackgroundColor(getResources().getColor(R.color.gray));
		tv.setBackgroundResource(R.drawable.more_pic_bg);
		tv.setTextColor(getResources().getColor(R.color.black));
		tv.setGravity(Gravity.CENTER);
		tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
			}
		});
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				img_width_heigth, img_width_heigth);
		lp.setMargins(iv_interval, 0, 0, 0);
		tv.setLayoutParams(lp);
		return tv;
	}
	/**
	 * 判断是否为平板
	 */
	public static boolean isTablet(Context context) {
		// Masks the screen-size bits of the configuration; large and xlarge count as tablets,
		// while small and normal count as phones.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	@Override
	public void toast(String str) {
		Toast.makeText(MarkerDetailActivity.this, str, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	protected void onDestroy() {
		// The location client is stopped only when it is set and running.
		if (locationClient != null) {
			if (locationClient.isStarted()) {
				locationClient.stop();
			}
		}
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	@Click(R.id.ll_dongtai)
	public void gotoDongtai(){
		Intent intent = new Intent();
		// Opens the feed screen without passing the marker.
		intent.setClass(this, DynamicStateActivity_.class);
		startActivity(intent);
	}
}
