/*
 * Shows a driving route from the device's current position to the coordinates of the DMarker
 * passed in, first as a web directions page and, on request, in the installed map app. init starts
 * a location request, and the first fix of an accepted type stores lat and lng, loads the web page
 * and stops locating. The nav button reuses lat and lng to build an intent: URI, so before a fix
 * arrives the origin is 0.0,0.0.
 */
package com.obvalin.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.obvalin.R;
import com.obvalin.bean.DMarker;
import com.obvalin.service.IMapService;
import com.obvalin.service.impl.MapService;
import com.obvalin.util.DialogUtil;
import com.obvalin.util.LogUtils;

import java.io.File;
import java.net.URISyntaxException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_route)
@WindowFeature({ Window.FEATURE_NO_TITLE })
public class RouteActivity extends Activity {

	@ViewById
	WebView wb;
	@ViewById
	TextView tv_nav;
	@ViewById
	ImageView iv_back;
	@ViewById
	RelativeLayout rl_error;
	@Bean(MapService.class)
	IMapService imapservice;
	// Read from the intent extra whose key is exactly the string shown, trailing space included.
	@Extra("DMARKER ")
	DMarker dMarker;
	// Kept so both the location listener and onDestroy can stop the same request.
	LocationClient locationClient;

	@Click(2131361862)
	public void goBack() {
		this.finish();
	}

	// Written by the location callback and read by startApp; both stay 0.0 until an accepted fix
	// arrives.
	double lat, lng;

	@Click(R.id.tv_nav)
	public void startApp() {
		Intent intent;
		try {
			// This copy of the URI is only logged, and the same string is rebuilt below for
			// Intent.getIntent, so any edit must be made to both.
			String uri = "intent://map/direction?origin="
					+ lat
					+ ","
					+ lng
					+ "&destination="
					+ dMarker.getLat()
					+ ","
					+ dMarker.getLng()
					+ "&mode=driving&src=sampleapp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
			LogUtils.e(uri);
			intent = Intent
					.getIntent("intent://map/direction?origin="
							+ lat
							+ ","
							+ lng
							+ "&destination="
							+ dMarker.getLat()
							+ ","
							+ dMarker.getLng()
							+ "&mode=driving&src=sampleapp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
			// Launches only when the app's package is found; otherwise a toast says navigation is
			// unavailable.
			if (isInstallByread("com.baidu.BaiduMap")) {
				startActivity(intent); // 启动调用
			} else {
				Toast.makeText(this, "未安装百度地图客户端，无法导航", Toast.LENGTH_SHORT).show();
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
			Toast.makeText(this, "地址解析错误，无法导航", Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressLint("SdCardPath")
	private boolean isInstallByread(String packageName) {
		return new File("/data/data/" + packageName).exists();
	}

	@AfterViews
	public void init() {
		// The progress dialog stays up until the web page finishes loading; fixes of other types
		// are ignored, so it remains until an accepted one arrives.
		DialogUtil.showCustomProgrssDialog(this,
				getString(R.string.routeguiding));
		locationClient = imapservice.locate(this, new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				// Only GPS, network and type 65 fixes are accepted.
				if (null != bdLocation
						&& (bdLocation.getLocType() == BDLocation.TypeGpsLocation
								|| bdLocation.getLocType() == 65 || bdLocation
								.getLocType() == BDLocation.TypeNetWorkLocation)) {
					lat = bdLocation.getLatitude();
					lng = bdLocation.getLongitude();
					// The client is set before loadUrl so that its callbacks see this load.
					wb.setWebViewClient(new WebViewClient() {
						@Override
						public void onPageFinished(WebView view, String url) {
							if (RouteActivity.this == null
									|| !RouteActivity.this.isFinishing()) {
								DialogUtil.hideCustomProgressDialog();
							}
						}

						@Override
						public void onReceivedError(WebView view,
								int errorCode, String description,
								String failingUrl) {
							// On a load error the page is blanked and the error layout is shown.
							view.loadDataWithBaseURL(null, "", "text/html",
									"utf-8", null);
							rl_error.setVisibility(View.VISIBLE);
						}
					});
					try {
						wb.loadUrl("http://api.map.baidu.com/direction?origin="
								+ lat
								+ ","
								+ lng
								+ "&destination="
								+ dMarker.getLat()
								+ ","
								+ dMarker.getLng()
								+ "&mode=driving&region=null&output=html&src=sampleapp");
					} catch (Exception ex) {

					}
					// Stopping after the first accepted fix keeps later fixes from reloading the
					// route.
					MapService.getInstance().stopLocate(
							locationClient);
				}
			}
		});

		WebSettings webSettings = wb.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
	}

	@Override
	protected void onDestroy() {
		// Stops locating in case no accepted fix arrived before the screen closed.
		imapservice.stopLocate(locationClient);
		super.onDestroy();
	}
}
