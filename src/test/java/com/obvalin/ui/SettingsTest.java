/*
 * Drives the settings screen and the screens it opens under Robolectric, always reaching it
 * through the home screen's popup menu with openSettings and opening its rows with open. The
 * photo-queue tests share state through the fields. takePhotoWithWifiOnly creates a map and a
 * marker over the API, logs in, switches Wi-Fi only on and takes one photo. It leaves the token,
 * map id and marker id behind so the test can check the server's copy later. queued counts pending
 * uploads straight from the default Realm, so assertions see the stored queue rather than the
 * screen. Map taps go through tapFeature, which turns coordinates into screen points and keeps
 * tapping until the marker's details appear.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.UpLoadImageTask;
import com.obvalin.bean.apibean.PostMarker;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

import io.realm.Realm;

/** Settings, help, pricing, about and contact; privacy lists; offline city maps; the Wi-Fi-only photo queue; the update check. */
public class SettingsTest extends AppTestSupport {
    /**
     * Created in takePhotoWithWifiOnly and left null by tests that never call it.
     */
    private ApiService api;
    /**
     * Written by takePhotoWithWifiOnly and read afterwards to query or change the server's map and
     * marker.
     */
    private String token, mid, markerId;

    /** Opens settings from the home screen's menu. */
    private Activity openSettings(Activity home) {
        click(home.findViewById(R.id.iv_more));
        // The menu lives in a popup window rather than in the activity's views, so it is fetched
        // as the application's latest popup; this only works right after iv_more opened it.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.lin_set));
        return next(home);
    }

    /**
     * Clicks a row of the given screen and returns the screen that click started.
     */
    private Activity open(Activity settings, int row) {
        click(settings.findViewById(row));
        return next(settings);
    }

    @Test
    public void settingsShowsNoUpdateAndOpensHelpPricingAboutAndContact() throws IOException {
        Activity settings = openSettings(login("13800000001"));
        assertEquals(View.GONE, settings.findViewById(R.id.rl_task).getVisibility());  // Wi-Fi only is off
        TextView version = settings.findViewById(R.id.tv_version_show);
        assertEquals("已是最新版本", version.getText().toString());
        click(settings.findViewById(R.id.rl_checkout));  // Bugly's own answer: its server can't be had here
        // The expected toast text is taken from Bugly's own field, so the wait follows whatever
        // string the library shows.
        waitUntil("the update check's answer", () -> Beta.strToastYourAreTheLatestVersion.equals(ShadowToast.getTextOfLatestToast()));
        // The version label must stay unchanged after a check that finds no update.
        assertEquals("已是最新版本", version.getText().toString());

        Activity help = open(settings, R.id.lin_help);
        assertEquals("https://help.example/help/mobile-app.html",
                shadowOf((WebView) help.findViewById(R.id.wv_content)).getLastLoadedUrl());
        Activity pricing = open(settings, R.id.lin_vip);
        assertEquals("付费说明", ((TextView) pricing.findViewById(R.id.tv_title)).getText().toString());
        String page = shadowOf((WebView) pricing.findViewById(R.id.wv_content)).getLastLoadedUrl();
        try (InputStream in = pricing.getAssets().open(page.replace("file:///android_asset/", ""))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("付费说明"));
        }

        Activity about = open(settings, R.id.ll_about_us);
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        Activity contact = open(settings, R.id.lin_contactus);
        click(contact.findViewById(R.id.tv_phone));
        // The phone tap starts a dial intent instead of a screen, so the intent is taken from the
        // contact screen's started activities.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());
    }

    /** Taps the map where the point is shown, as a finger would, until the feature's details show its title. */
    private static void tapFeature(BaseMapActivity map, double lat, double lng, String title) {
        TextView shown = map.findViewById(R.id.tv_marker_title);
        // Each attempt first lets a second of main-looper time pass so the map can lay out and
        // load its features. It then recomputes the point from the projection, since the view can
        // move between attempts, and sends a down and an up 50 ms apart as one tap.
        waitUntil("details of " + title, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Point p = map.getBaiduMap().getProjection().toScreenLocation(new LatLng(lat, lng));
            long t = SystemClock.uptimeMillis();
            map.findViewById(R.id.bmapView).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
            map.findViewById(R.id.bmapView).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
            // Runs the handlers the tap posted before the title is read.
            shadowOf(Looper.getMainLooper()).idle();
            return title.contentEquals(shown.getText());
        });
    }

    /** Opens the map from the home list and taps its marker 一号店. */
    private BaseMapActivity openMarker(Activity home) {
        // Opens the first row of the home list, which is the map made by takePhotoWithWifiOnly
        // when that helper is used.
        BaseMapActivity map = (BaseMapActivity) openMapRow(home, 0);
        // These coordinates and the title are the ones takePhotoWithWifiOnly gives the marker.
        tapFeature(map, 39.915, 116.404, "一号店");
        return map;
    }

    /** A marker of a new map gets a photo, taken with "Wi-Fi only" switched on in settings. */
    private void takePhotoWithWifiOnly() throws Exception {
        // The map, layer and marker are made over the API, so the UI only has to take the photo.
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        PostMarker m = new PostMarker();
        m.setMid(mid);
        // The marker's layer is created in the new map, and its returned id ties the marker to it.
        m.setLayer_id(api.postCreateMarkerLayer(token, mid, "门店").blockingFirst().getMarker_layer().getId());
        m.setLat(39.915);
        m.setLng(116.404);
        m.setAttrs(new HashMap<>(Collections.singletonMap("名称", "一号店")));
        markerId = api.postCreateMarker(token, m).blockingFirst().getId();
        // Granted up front so the camera flow is not stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity home = login("13800000001");
        // Wi-Fi only is switched on before the map opens, so the photo taken next is queued rather
        // than sent.
        click(openSettings(home).findViewById(R.id.tbtn));
        BaseMapActivity map = openMarker(home);
        click(map, R.id.iv_pic);
        Activity add = next(map);
        // The photo source is chosen in a popup; btn_take_photo starts the camera intent taken
        // next.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo));
        Intent camera = shadowOf(add).getNextStartedActivity();
        // Writes a 40×30 JPEG to the output the camera intent named, as a camera app would, before
        // the result is delivered.
        try (OutputStream out = cameraOutput(add, camera)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        click(add, R.id.tv_sure);
        // The map gets the add screen's result by hand: the add screen's own intent as the
        // request, plus whatever code and data it set on finishing.
        shadowOf(map).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Idling lets the map handle that result and queue the photo.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app again and opens the upload tasks from settings. */
    private Activity openUploadTasks() {
        // Starting from WelcomeActivity again checks that the toggle and the queue survive a
        // restart.
        Activity settings = openSettings(next(start(WelcomeActivity.class)));
        assertTrue(((ToggleButton) settings.findViewById(R.id.tbtn)).isChecked());
        // The task row is only shown while Wi-Fi only is on.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_task).getVisibility());
        return open(settings, R.id.rl_task);
    }

    /**
     * Counts the UpLoadImageTask rows in the default Realm; after the one photo of
     * takePhotoWithWifiOnly the tests expect 1.
     */
    private static int queued() {
        return Realm.getDefaultInstance().where(UpLoadImageTask.class).findAll().size();
    }

    @Test
    public void photosTakenOnMobileDataWaitInTheQueueUntilUploadAll() throws Exception {
        // Robolectric's device is on mobile data: the photo is queued, not sent, and outlives a restart.
        takePhotoWithWifiOnly();
        // Robolectric reports mobile data, so with Wi-Fi only on the photo stays in the queue.
        assertEquals(1, queued());
        Activity tasks = openUploadTasks();
        RecyclerView rows = tasks.findViewById(R.id.rv_task);
        assertEquals("一号店", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // One queued photo for 一号店 shows as a row with count 1.
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());

        click(tasks, R.id.tv_allupload);
        // lin_noimage is the empty-queue view, so its showing marks the end of the upload.
        waitUntil("the queue emptied", () -> tasks.findViewById(R.id.lin_noimage).getVisibility() == View.VISIBLE);
        assertEquals(0, queued());
        // The server's only marker now holds the one uploaded image.
        assertEquals(1, api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getMarkers().get(0).getImgs().size());

        // renamed on mobile data, the marker keeps that photo when the queue goes up again
        Activity home = next(start(WelcomeActivity.class)), settings = openSettings(home);
        BaseMapActivity map = openMarker(home);
        click(map, R.id.img_add);
        Activity edit = next(map);
        ((TextView) edit.findViewById(R.id.tv_marker_title)).setText("一号旗舰店");
        click(edit, R.id.tv_sure);
        waitUntil("the marker saved", edit::isFinishing);
        // Uses the settings screen opened before the map, so the queue is checked after the
        // rename.
        Activity again = open(settings, R.id.rl_task);
        click(again, R.id.tv_allupload);
        // Waits on the Realm queue itself rather than on a view.
        waitUntil("the queue emptied", () -> queued() == 0);
        // After the rename and a second upload the marker still has exactly one image.
        assertEquals(1, api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getMarkers().get(0).getImgs().size());
    }

    @Test
    public void uploadRefusedKeepsTheQueueAndShowsTheServersMessage() throws Exception {
        takePhotoWithWifiOnly();
        // The marker is deleted on the server after the photo was queued, so the upload is
        // refused.
        api.deleteMarker(token, mid, markerId).blockingFirst();
        Activity tasks = openUploadTasks();
        click(tasks, R.id.tv_allupload);
        // ProgressDialog is an AlertDialog subclass, so the wait skips the progress dialog shown
        // during the upload and stops at the refusal.
        waitUntil("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("数据不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused upload stays in the queue.
        assertEquals(1, queued());
        assertEquals(View.GONE, tasks.findViewById(R.id.lin_noimage).getVisibility());
    }

    @Test
    public void privacyListsShowTheListEachRowNames() {
        Activity settings = openSettings(login("13800000001"));
        // rows and titles are parallel arrays: the row at index i must open a list titled
        // titles[i].
        int[] rows = {R.id.lin_privacy_personal_info, R.id.lin_privacy_third_party, R.id.lin_privacy_sdk};
        String[] titles = {"个人信息收集清单", "第三方信息共享清单", "SDK共享清单"};
        for (int i = 0; i < rows.length; i++) {
            Activity list = open(settings, rows[i]);
            assertEquals(titles[i], ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
            // The list's body must mention its own title.
            assertTrue(((TextView) list.findViewById(R.id.tv_privacy_content)).getText().toString().contains(titles[i]));
        }
    }

    /** Taps the tab (0: 下载管理, 1: 城市列表) of the offline-map screen. */
    private static void tab(Activity offline, int i) {
        // The tab strip's first child holds the tab views, and child i of it is tab i.
        click(((ViewGroup) ((ViewGroup) offline.findViewById(R.id.vp_tab)).getChildAt(0)).getChildAt(i));
    }

    @Test
    public void offlineMapsListTheLocatedCityAndTheOthersAndDownloadOne() {
        Activity settings = openSettings(login("13800000001"));
        // Location and storage permissions plus a GPS fix in Shanghai (31.23, 121.47) let the city
        // list show a located city.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        DownOffMapActivity offline = (DownOffMapActivity) open(settings, R.id.ll_download_offmap);
        assertEquals("离线包下载", ((TextView) offline.findViewById(R.id.tv_title)).getText().toString());
        // No package has been downloaded yet, so the empty view shows.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.rl_no_offmap).getVisibility());

        tab(offline, 1);
        ListView cities = offline.findViewById(R.id.pinned_list);
        // Waits for an adapter and more than one child view, since the list is filled
        // asynchronously.
        waitUntil("the city list", () -> cities.getAdapter() != null && cities.getChildCount() > 1);
        // the located city, then the hot and all cities
        assertEquals(10, cities.getAdapter().getCount());
        ExpandableListView current = cities.getChildAt(1).findViewById(R.id.expandable_lv);
        View shanghai = current.getChildAt(0);
        assertEquals("上海市", ((TextView) shanghai.findViewById(R.id.tv_info)).getText().toString());
        // Tapping the located city starts its download, which a toast confirms.
        current.performItemClick(shanghai, 0, 0);
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());

        tab(offline, 0);
        ListView downloads = offline.findViewById(R.id.lv_down_finish);
        // After a second of looper time the download tab lists 上海市 with a percentage in progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, offline.findViewById(R.id.rl_no_offmap).getVisibility());
        assertEquals("上海市", ((TextView) downloads.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        assertTrue(((TextView) downloads.getChildAt(0).findViewById(R.id.tv_map_size)).getText().toString().endsWith("%"));
        // Ten more seconds of looper time are enough for the list to show the package as 完成.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("完成", ((TextView) downloads.getChildAt(0).findViewById(R.id.tv_map_size)).getText().toString());
    }
}
