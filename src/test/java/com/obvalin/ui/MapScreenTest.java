/*
 * Robolectric tests drive the map screen against the test server held by the support base class:
 * each test builds a map through the API as the team admin, then signs in, opens it from the home
 * list and checks what the screen shows or starts. newMap must run first in most tests, since it
 * fills the token, api and mid fields that every other API helper reads; the helpers then change
 * that map on the server while the screen is open. Touches on the map go through the Baidu
 * projection after frames has drawn the screen. soon, moment and tapUntilShown repeat work while
 * idling the main looper, so answers from network threads can arrive.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonElement;
import com.jaydenxiao.guider.HighLightGuideView;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.FinishingLayerEvent;
import com.obvalin.bean.Replytemplate;
import com.obvalin.bean.UserPositionsEntity;
import com.obvalin.bean.apibean.PostHeatmapStyle;
import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PostLine;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.bean.apibean.PostRegion;
import com.obvalin.bean.apibean.PostReply;
import com.obvalin.bean.apibean.PostUniformStyle;
import com.obvalin.bean.apibean.PutLine;
import com.obvalin.bean.apibean.PutRegion;
import com.obvalin.joint.CoorSocketService;
import com.obvalin.service.impl.MapService;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

/** The map screen: open, locate, feature details, spots, navigation, first-use guides, and its background sync, location and warning jobs. */
public class MapScreenTest extends AppTestSupport {
    /**
     * Four lng,lat pairs, longitude first, separated by semicolons: the square spans lat
     * 39.920–39.930 and lng 116.370–116.390, so a tap at (39.925, 116.380) lands inside it.
     */
    private static final String SQUARE = "116.370,39.920;116.390,39.920;116.390,39.930;116.370,39.930";
    /**
     * Set by newMap, or directly by a test; an API helper called before that fails on a null api.
     */
    private ApiService api;
    private String token, mid;
    /**
     * The home activity of the last sign-in; tapFirstMap reads its list, so a map can be reopened
     * after the previous one finishes.
     */
    private Activity home;

    /** A map of the team admin, made as the web editor would; returns the id of its layer of the given type. */
    private String newMap(String layerType) {
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        // Every later helper sends this map id with the admin token.
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        // Only the requested layer is created; tests add more layers through layer().
        return layer(layerType);
    }

    private String layer(String type) {
        // A marker layer has a typed answer; line and region layers answer with raw JSON.
        if (type.equals("marker_layer")) return api.postCreateMarkerLayer(token, mid, "门店").blockingFirst().getMarker_layer().getId();
        // Any type other than the marker and line types falls through to region creation.
        JsonElement made = type.equals("line_layer") ? api.postCreateLineLayer(token, mid, "线路").blockingFirst()
                : api.postCreateRegionLayer(token, mid, "片区").blockingFirst();
        // The raw answer holds the new layer under a key equal to the type string, e.g.
        // {"line_layer":{"id":...}} for "line_layer".
        return made.getAsJsonObject().getAsJsonObject(type).get("id").getAsString();
    }

    /**
     * Pairs alternating keys and values in order, e.g. ("名称","一号店","电话","x") gives two entries; an
     * odd count throws on the last key, and a repeated key keeps its first position but takes the
     * later value.
     */
    private static LinkedHashMap<String, String> attrs(String... kv) {
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private String addMarker(String layer, double lat, double lng, String... attrs) {
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(layer);
        m.setLat(lat);
        m.setLng(lng);
        // Marker attributes go in as a HashMap, so their order is not kept, unlike the ordered map
        // lines and regions send.
        m.setAttrs(new HashMap<>(attrs(attrs)));
        return api.postCreateMarker(token, m).blockingFirst().getId();
    }

    /** The device has a GPS fix there and the app may read it. */
    private static void locatedAt(double lat, double lng) {
        // Both permissions are granted before the fix is set, so the screen's permission checks
        // pass when it asks for a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The shadow manager stores the fix as the last known location and passes it to registered
        // listeners.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    private static void install(String app) {
        PackageInfo p = new PackageInfo();
        p.packageName = app;
        // A bare package entry is enough for lookups by this name to find the app, which decides
        // what the navigation choices start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** Presses a choice (R.id.btn_take_photo: Baidu, R.id.btn_pick_photo: Gaode) of the navigation menu; returns the address of what it starts. */
    private static String navigateWith(Activity from, int choice) {
        // The most recent popup the app showed is taken as the menu, so this must follow the click
        // that opens it.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(choice));
        // The started activity is polled rather than read at once, since it may start later than
        // the click.
        waitUntil("the route", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent route = shadowOf(from).getNextStartedActivity();
        return (route.getPackage() == null ? "" : route.getPackage() + " ") + route.getDataString();
    }

    private void invite(String phone) {
        PostPhones member = new PostPhones();
        member.setPhones(new ArrayList<>(Arrays.asList(phone)));
        // Invites one phone into the current map; that user can then sign in and find the map
        // listed.
        api.postInviteMember(token, mid, member).blockingFirst();
    }

    private String addLine(String layer, String path, String... attrs) {
        PostLine line = new PostLine();
        line.setMid(mid);
        line.setLayer_id(layer);
        // The path uses the same "lng,lat;lng,lat" form as SQUARE.
        line.setPath(path);
        line.setAttrs(attrs(attrs));
        return api.postCreateLine(token, line).blockingFirst().getId();
    }

    private String addRegion(String layer, String path, String... attrs) {
        PostRegion region = new PostRegion();
        region.setMid(mid);
        region.setLayer_id(layer);
        region.setPath(path);
        region.setAttrs(attrs(attrs));
        return api.postCreateRegion(token, region).blockingFirst().getId();
    }

    private void updateRegion(String id, String key, String value) {
        PutRegion region = new PutRegion();
        region.setId(id);
        region.setMid(mid);
        // The change travels as a one-element list holding a map with "key" and "value" entries.
        region.setAttrs(new ArrayList<>(Arrays.asList(attrs("key", key, "value", value))));
        api.putUpdateRegion(token, region).blockingFirst();
    }

    private void mapSettings(String... kv) {
        // The alternating pairs become one settings map, e.g. ("location","true") switches
        // position sharing on for the map.
        api.putMapinfo(token, mid, attrs(kv)).blockingFirst();
    }

    /** Runs the services the screen started, as the system would. */
    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        Intent started;
        // Drains the queue of started-service intents: each one is rebuilt by its class name as an
        // IntentService and handled once, on this thread, before the next is taken.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Robolectric.buildIntentService((Class<? extends IntentService>) Class.forName(started.getComponent().getClassName()), started)
                        .create().handleIntent();
            } catch (ClassNotFoundException e) {
                // A started class not on the test classpath fails the test.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for up to half a second of real time until the condition holds. */
    private static boolean soon(BooleanSupplier condition) {
        // At most 25 rounds of 20 ms real sleep, about half a second; the condition is checked
        // before each round and once more for the result.
        for (int i = 0; i < 25 && !condition.getAsBoolean(); i++) {
            SystemClock.sleep(0);
            try {
                // Real time, not looper time, lets background threads such as network callbacks
                // post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs whatever those threads posted to the main looper, without moving the fake
            // clock.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** Lets the app's network answers arrive for half a second of real time. */
    private static void moment() {
        // A condition that never holds spends the full 25 rounds.
        soon(() -> false);
    }

    /** Where the server last heard the colleague with the given name is. */
    private String positionOf(String name) {
        // Reads the server, not the screen, so it reflects what the app uploaded; positions are
        // "lng,lat" strings, as the assertions that split them show.
        for (UserPositionsEntity u : api.getUserPositions(token, mid).blockingFirst().getUser_positions()) {
            if (name.equals(u.getUname())) return u.getPosition();
        }
        // Null when no user of the map has that name, e.g. before the first upload.
        return null;
    }

    /** Signs in and taps the first map on the home list. */
    private BaseMapActivity openMap(String phone) {
        // Kept so openMapAgain can tap the same home list later.
        home = login(phone);
        return openMapAgain();
    }

    /** Taps the first map on the home list shown and waits until it is drawn. */
    private BaseMapActivity openMapAgain() {
        BaseMapActivity map = tapFirstMap();
        // Polled until the screen reports its map data saved, so tests can touch features right
        // after.
        waitUntil("the map drawn", map::getSaveMapInfoStatus);
        return map;
    }

    private BaseMapActivity tapFirstMap() {
        return (BaseMapActivity) openMapRow(home, 0);
    }

    /** Draws the screen for a second of frames, as the device would (the sliding panel settles while drawn). */
    private static void frames(Activity a) {
        // Drawing the decor view into an offscreen 480×800 bitmap runs the draw pass the sliding
        // panel settles in.
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // 20 rounds of 50 ms of looper time make one second.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            a.getWindow().getDecorView().draw(new Canvas(screen));
        }
    }

    /** A finger on the view at (x, y), lifted after the given time. */
    private static void touch(View v, float x, float y, long holdMs) {
        // Both events share the down time t; the up event is stamped t + holdMs and the looper
        // moves holdMs in between, so a hold of 1000 ms passes the system long-press timeout while
        // 50 ms does not.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the up event posted, such as click handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the map where the given point is shown: a tap, or a long press when held for a second. */
    private static void touch(BaseMapActivity map, double lat, double lng, long holdMs) {
        // Drawing first settles the layout, so the projection maps the point to the view's current
        // pixels.
        frames(map);
        // The projection turns the point into pixels of the map view, where the touch is sent.
        Point p = map.getBaiduMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        touch(map.findViewById(R.id.bmapView), p.x, p.y, holdMs);
    }

    private static void tap(BaseMapActivity map, double lat, double lng) {
        // 50 ms is far below the long-press timeout, so this counts as a tap.
        touch(map, lat, lng, 50);
    }

    /** The first-use highlight guides laid over the screen. */
    private static int highlightGuides(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        int n = 0;
        // Only direct children of the decor view are counted, where the guide views are added.
        for (int i = 0; i < decor.getChildCount(); i++) if (decor.getChildAt(i) instanceof HighLightGuideView) n++;
        return n;
    }

    /** Taps a feature until its details show the title (markers are drawn by the cluster threads; the feed polls every 2 s). */
    private static void tapUntilShown(BaseMapActivity map, double lat, double lng, String title) {
        // Each attempt taps again, since a tap before the feature is drawn leaves the title
        // unchanged.
        waitUntil("details of " + title, () -> {
            tap(map, lat, lng);
            return title.equals(shownTitle(map));
        });
    }

    private static String shownTitle(BaseMapActivity map) {
        return ((TextView) map.findViewById(R.id.tv_marker_title)).getText().toString();
    }

    /** The texts of every row the list shows. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Each row is built fresh from the adapter without a recycled view, so rows off screen are
        // included; texts end with '|', e.g. "电话|01088886666|".
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts(list.getAdapter().getView(i, null, list), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // Depth first, so texts appear in layout order within each row.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void assertMatches(String pattern, String actual) {
        // matches needs the whole text to fit the pattern; the actual text becomes the failure
        // message.
        assertTrue(actual, actual != null && actual.matches(pattern));
    }

    private static void clickDialogLine(String text) {
        View root = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // Finds views whose text contains the given text, and the first found is clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("dialog line " + text, !found.isEmpty());
        click(found.get(0));
    }

    @Test
    public void openMapDrawsItsMarkersFollowsOtherEditorsAndExitsThroughItsDialog() {
        // Checks a marker present at opening, then one added afterwards that only reaches the
        // screen through the live feed, then the exit path.
        String stores = newMap("marker_layer");
        addMarker(stores, 39.915, 116.404, "名称", "一号店");
        BaseMapActivity map = openMap("13800000001");
        assertEquals("空白地图", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        tapUntilShown(map, 39.915, 116.404, "一号店");

        addMarker(stores, 39.935, 116.424, "名称", "二号店");
        tapUntilShown(map, 39.935, 116.424, "二号店");

        SlidingUpPanelLayout panel = map.findViewById(R.id.sliding_layout);
        frames(map);
        // A feature was just tapped, so the panel is collapsed; the back arrow first hides it
        // instead of leaving.
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        click(map, R.id.iv_back);
        frames(map);
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, panel.getPanelState());
        // A full down/up pair, as a real key press sends.
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(map.isFinishing());  // the back key asks too, and the map waits for the answer
        // Cancelling keeps the map open; the don't-ask-again choice finishes it.
        clickDialogLine("取消");
        click(map, R.id.iv_back);
        clickDialogLine("退出，以后不再提示");
        assertTrue(map.isFinishing());
        // After that choice a reopened map finishes on the back arrow with no dialog.
        BaseMapActivity again = openMapAgain();
        click(again, R.id.iv_back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aMapDeletedBeforeItIsOpenedSaysSo() {
        newMap("marker_layer");
        invite("13800000002");
        // The invited member signs in so the map is listed, and the map is deleted only after the
        // list shows it, so the tap opens a map the server no longer has.
        home = login("13800000002");
        RecyclerView list = home.findViewById(R.id.rc_view);
        waitUntil("the map in the list", () -> list.getChildCount() > 0);
        api.deleteMap(token, mid).blockingFirst();
        tapFirstMap();
        // ProgressDialog is itself an AlertDialog, so the loading dialog is excluded and only the
        // error dialog matches.
        waitUntil("the error", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("地图不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tappedMarkerLineAndRegionShowTheirDetailsActivityAndMembers() {
        String stores = newMap("marker_layer");
        String shop = addMarker(stores, 39.915, 116.404, "名称", "一号店", "电话", "01088886666");
        // get(0) relies on a new map already having a reply template; its first field's id keys
        // the reply content.
        Replytemplate visit = api.getMapDetails(token, mid).blockingFirst().getReply_templates().get(0);
        PostReply reply = new PostReply();
        reply.setId(shop);
        reply.setTemplate_id(visit.getId());
        // Builds {"<field id>":"已拜访"}, the text the activity tab must later show.
        reply.setContent("{\"" + visit.getFields().get(0).getId() + "\":\"已拜访\"}");
        api.postReply(token, reply).blockingFirst();
        invite("13800000002");
        // Attaches the invited user to the marker, which the member tab then names.
        api.postFeatureMembers(token, mid, stores, "3", "MarkerLayer", shop).blockingFirst();
        addLine(layer("line_layer"), "116.384,39.905;116.424,39.905", "名称", "一号线", "长度", "3公里");
        addRegion(layer("region_layer"), SQUARE, "名称", "一区", "面积", "40亩");

        BaseMapActivity map = openMap("13800000001");
        ListView list = map.findViewById(R.id.lv_attrs);
        tapUntilShown(map, 39.915, 116.404, "一号店");
        assertTrue(rows(list), rows(list).matches(".*电话\\|.*01088886666\\|.*"));
        click(map, R.id.rb_active);
        // Replies load after the tab is chosen, hence the wait.
        waitUntil("the marker's activity", () -> rows(list).contains("已拜访"));
        click(map, R.id.rb_member);
        assertEquals("韩梅梅", ((TextView) map.findViewById(R.id.tv_mname)).getText().toString());

        // The line runs along lat 39.905 from lng 116.384 to 116.424, so 116.404 is its midpoint.
        tapUntilShown(map, 39.905, 116.404, "一号线");
        assertTrue(rows(list), rows(list).matches(".*长度\\|.*3公里\\|.*"));
        // The middle of SQUARE.
        tapUntilShown(map, 39.925, 116.380, "一区");
        assertTrue(rows(list), rows(list).matches(".*面积\\|.*40亩\\|.*"));
    }

    @Test
    public void locateMyselfCentresTheMapAtStreetLevelAndTheButtonsZoom() {
        newMap("marker_layer");
        locatedAt(31.2304, 121.4737);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The compass is registered before the screen opens, so the screen can find it.
        shadowOf(sensors).addSensor(compass);
        BaseMapActivity map = openMap("13800000001");

        click(map, R.id.iv_dingwei);
        // Zoom 19 marks the map as centred by the locate button.
        waitUntil("the map at my place", () -> map.getBaiduMap().getMapStatus().zoom == 19);
        // Readings run about 0.8, 1.6, 2.4, 3.2 and 4.0, stopping below 4.1.
        for (float x = 0.8f; x < 4.1f; x += 0.8f) {  // the phone turned slowly, under a degree between readings
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, new float[]{x, 0, 0}).build());
        }
        // The screen's direction ends at 3, not the last reading of about 4.
        assertEquals(3, map.mXDirection);
        LatLng centre = map.getBaiduMap().getMapStatus().target;
        // Tolerances of 0.01° and 0.02° around the simulated fix.
        assertEquals(31.2304, centre.latitude, 0.01);
        assertEquals(121.4737, centre.longitude, 0.02);
        // One step out from 19 gives 18; two steps in give 20.
        click(map, R.id.iv_suoxiao);
        assertEquals(18, map.getBaiduMap().getMapStatus().zoom, 0);
        click(map, R.id.iv_fangda);
        click(map, R.id.iv_fangda);
        assertEquals(20, map.getBaiduMap().getMapStatus().zoom, 0);
    }

    @Test
    public void longPressNamesTheSpotAndItsPanelSearchesAroundItOrAddsAMarker() {
        newMap("marker_layer");
        BaseMapActivity map = openMap("13800000001");
        // the nearest place within a kilometre names the spot, and the search around it starts there
        touch(map, 39.92, 116.41, 1000);
        assertEquals(View.VISIBLE, map.findViewById(R.id.lin_around).getVisibility());
        assertEquals("王府井百货大楼", ((TextView) map.findViewById(R.id.tv_poi)).getText().toString());
        assertTrue("on screen", map.findViewById(R.id.tv_poi).getGlobalVisibleRect(new Rect()));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_near).getVisibility());
        click(map, R.id.lin_serach_around);
        Intent around = shadowOf(map).getNextStartedActivity();
        assertEquals(SerachNearMarkerActivity.class.getName(), around.getComponent().getClassName());
        // The search centres on the place found, about (39.918, 116.417), not the pressed point
        // (39.92, 116.41).
        assertEquals(39.918, around.getDoubleExtra("lat", 0), 0.001);
        assertEquals(116.417, around.getDoubleExtra("lng", 0), 0.001);

        // A press with no place in range: the name falls back and the nearby line hides.
        touch(map, 39.90, 116.39, 1000);
        assertEquals("未知地点", ((TextView) map.findViewById(R.id.tv_poi)).getText().toString());
        assertEquals(View.GONE, map.findViewById(R.id.tv_near).getVisibility());
        // Adding a marker passes the pressed point itself and closes the spot panel.
        click(map, R.id.line_around_add);
        Intent add = shadowOf(map).getNextStartedActivity();
        assertEquals(ChooseMarkerAddrActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(39.90, add.getDoubleExtra("MARKER_LAT", 0), 0.001);
        assertEquals(116.39, add.getDoubleExtra("MARKER_LNG", 0), 0.001);
        assertEquals(View.GONE, map.findViewById(R.id.lin_around).getVisibility());
    }

    @Test
    public void navigateToAMarkerOrASpotOnTheWebWithBaiduOrWithGaode() {
        String stores = newMap("marker_layer");
        addMarker(stores, 39.915, 116.404, "名称", "一号店");
        locatedAt(31.2304, 121.4737);
        BaseMapActivity map = openMap("13800000001");
        tapUntilShown(map, 39.915, 116.404, "一号店");
        // With neither map app installed, the route opens as a web link whose origin is near the
        // simulated fix and whose destination is the marker's stored coordinates.
        click(map, R.id.rl_to_here);
        waitUntil("the web route", () -> shadowOf(map).peekNextStartedActivity() != null);
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString()
                .matches("http://api\\.map\\.baidu\\.com/direction\\?origin=31\\.23.*,121\\.48.*&destination=39\\.915,116\\.404&.*"));

        // With both apps installed, the same button opens the menu that navigateWith presses.
        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        click(map, R.id.rl_to_here);
        // The Baidu choice sends the marker's own coordinates and its URI-encoded name.
        assertTrue(navigateWith(map, R.id.btn_take_photo).startsWith("baidumap://map/direction?destination=name:" + Uri.encode("一号店") + "|latlng:39.915,116.404&"));
        click(map, R.id.rl_to_here);
        // The Gaode choice sends coordinates that differ from the stored 39.915,116.404, here
        // 39.908… and 116.397….
        assertMatches("com\\.autonavi\\.minimap amapuri://route/plan\\?.*&dlat=39\\.908.*&dlon=116\\.397.*&dname=" + Uri.encode("一号店") + ".*", navigateWith(map, R.id.btn_pick_photo));

        // A long press makes a spot whose panel offers navigation to the place found.
        touch(map, 39.92, 116.41, 1000);
        click(map, R.id.lin_around_to);
        assertTrue(navigateWith(map, R.id.btn_take_photo).startsWith("baidumap://map/direction?destination=name:" + Uri.encode("王府井百货大楼") + "|latlng:39.918,116.417&"));

        // The layer's marker list has its own navigation button per row.
        click(map, R.id.iv_list);
        Activity list = next(map);
        RecyclerView rows = list.findViewById(R.id.rv_marker);
        waitUntil("the layer's markers", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.ll_nav_parent));
        // Both the origin (31.22…, 121.47…) and destination are in the shifted form.
        assertMatches("com\\.autonavi\\.minimap amapuri://route/plan\\?.*&slat=31\\.22\\d+&slon=121\\.47\\d+&.*&dlat=39\\.908\\d+&dlon=116\\.397\\d+&.*", navigateWith(list, R.id.btn_pick_photo));
    }

    @Test
    public void guidesShowOnFirstUseButTheMapGuideAlwaysForTheTrialAccount() {
        newMap("marker_layer");
        layer("line_layer");
        invite("13000000000");
        BaseMapActivity map = openMap("13800000001");
        ViewPager pages = map.findViewById(R.id.vp_guide);
        assertEquals(View.VISIBLE, pages.getVisibility());
        for (int i = 0; i < 3; i++) {
            // Three taps in the pager's centre, each followed by a second of frames, take it from
            // visible to gone.
            touch(pages, pages.getWidth() / 2f, pages.getHeight() / 2f, 50);
            frames(map);
        }
        assertEquals(View.GONE, pages.getVisibility());

        // Editing a line shows one highlight guide the first time; a touch near the corner
        // dismisses it, and the second time none shows.
        click(map, R.id.iv_editline);
        assertEquals(1, highlightGuides(map));
        touch(map.getWindow().getDecorView(), 1, 1, 50);
        click(map, R.id.lin_cancel);
        click(map, R.id.iv_editline);
        assertEquals(0, highlightGuides(map));
        click(map, R.id.lin_cancel);

        // The layers screen shows its guide once; after it is tapped, a new layers screen hides
        // it.
        click(map, R.id.iv_layer);
        Activity layers = next(map);
        assertEquals(View.VISIBLE, layers.findViewById(R.id.lin_guid).getVisibility());
        click(layers, R.id.lin_guid);
        layers.finish();
        click(map, R.id.iv_layer);
        assertEquals(View.GONE, next(map).findViewById(R.id.lin_guid).getVisibility());

        // Seen guides stay hidden when the same account reopens the map, while the trial account
        // sees the map guide every time.
        map.finish();
        assertEquals(View.GONE, openMapAgain().findViewById(R.id.vp_guide).getVisibility());
        assertEquals(View.VISIBLE, openMap("13000000000").findViewById(R.id.vp_guide).getVisibility());
    }

    @Test
    public void warningsPushedWhileTheMapIsOpenShowInTheBannerAndFlashTheRegion() {
        String areas = newMap("region_layer");
        String zone = addRegion(areas, SQUARE, "名称", "一区", "面积", "40");
        // A monitor on the region layer whose conditions ask for updates.
        server.addMonitor(mid, "{\"name\":\"片区变动\",\"layer_id\":\"" + areas + "\",\"mtype\":2,\"conditions\":{\"update\":true}}");
        BaseMapActivity map = openMap("13800000001");
        TextView banner = map.findViewById(R.id.tv_warnmsg);
        assertEquals(View.GONE, banner.getVisibility());
        // Runs the services the screen started before any warning is awaited.
        runStartedServices();
        waitUntil("the warning", () -> {
            // Each attempt changes the area again, so a change made before the warning path is
            // listening is followed by another.
            updateRegion(zone, "面积", "120");
            return soon(() -> banner.getVisibility() == View.VISIBLE);
        });
        assertEquals("片区变动：一区 修改", banner.getText().toString());
        // The first polygon drawn for the region's id.
        Polygon drawn = (Polygon) map.getRegionControl().mapPolygon.get(zone).get(0);
        // 300 ms later the fill is red; 5 s later it is not, so the flash ends by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(map.getColor(R.color.red6), drawn.getFillColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(drawn.getFillColor() != map.getColor(R.color.red6));
    }

    @Test
    public void aManagerSeesWhereColleaguesAreAndFollowsThemLive() {
        newMap("marker_layer");
        mapSettings("location", "true");
        invite("13800000002");
        String colleague = server.loginToken("13800000002", "123456");
        // Set before opening, in "lng,lat" form.
        api.putLocatMap(colleague, mid, "116.394,39.905").blockingFirst();
        BaseMapActivity map = openMap("13800000001");
        runStartedServices();
        TextView name = map.findViewById(R.id.tv_local_name);
        // Each attempt moves the colleague and taps the new spot; the user panel must show the
        // colleague's name.
        waitUntil("the colleague moved", () -> {
            api.putLocatMap(colleague, mid, "116.414,39.925").blockingFirst();
            tap(map, 39.925, 116.414);
            return map.findViewById(R.id.rl_loacauser).getVisibility() == View.VISIBLE && "韩梅梅".contentEquals(name.getText());
        });
    }

    @Test
    public void aMapWithLocationOnSharesMyPositionUntilTheServerTurnsItOff() {
        newMap("marker_layer");
        // Sharing on with a location_timeout of 30.
        mapSettings("location", "true", "location_timeout", "30");
        invite("13800000002");
        locatedAt(39.9, 116.4);
        openMap("13800000002");
        waitUntil("my position on the server", () -> positionOf("韩梅梅") != null);
        // The uploaded longitude reads 116.41…, not the fix's 116.4, and only the prefix is
        // checked.
        assertMatches("116\\.41\\d+,39\\.90\\d+", positionOf("韩梅梅"));

        locatedAt(39.95, 116.45);
        // 30 s of looper time after a new fix brings an upload starting 116.46.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitUntil("the next fix uploaded", () -> positionOf("韩梅梅").startsWith("116.46"));
        // With sharing turned off, then on again with a new fix and 65 s more, the server still
        // holds 116.46…, so nothing more was uploaded.
        mapSettings("location", "false");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        moment();
        mapSettings("location", "true");
        locatedAt(39.8, 116.3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        moment();
        assertTrue(positionOf("韩梅梅").startsWith("116.46"));
    }

    @Test
    public void anIntervalPushedByTheServerPacesTheUploads() {
        newMap("marker_layer");
        mapSettings("location", "true", "location_timeout", "600");
        invite("13800000002");
        locatedAt(39.9, 116.4);
        openMap("13800000002");
        waitUntil("my first position on the server", () -> positionOf("韩梅梅") != null);
        runStartedServices();
        // An array so the lambda can change the latitude between attempts.
        double[] lat = {39.9};
        waitUntil("uploads every 5 s", () -> {
            mapSettings("location_interval", "5");
            moment();
            // 600 s of looper time covers the timeout set above.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
            // the uploads of those 600 s go out in parallel: let them all arrive before one with a new position
            for (int sent = -1; sent != server.requestCount(); moment()) sent = server.requestCount();
            // Each attempt moves the fix 0.1° north, e.g. 39.9 to 40.0; within 6 s the server's
            // latitude, the second field of "lng,lat", must be within 0.03 of it.
            lat[0] += 0.1;
            locatedAt(lat[0], 116.4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            return soon(() -> Math.abs(Double.parseDouble(positionOf("韩梅梅").split(",")[1]) - lat[0]) < 0.03);
        });
    }

    /** Receives what the older collaboration service posts. */
    public static class Finished {
        /**
         * Job ids in the order the events came in.
         */
        final ArrayList<String> jobs = new ArrayList<>();

        @Subscribe
        public void onEvent(FinishingLayerEvent e) {
            jobs.add(e.getCoorLineLayerMessageBean().getOpts().getJob_id());
        }
    }

    @Test
    public void theOlderCollaborationServiceDecodesWhatTheMapChannelSends() {
        String stores = newMap("marker_layer");
        // The service is started with the map's detail id, not mid.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CoorSocketService.class)
                .putExtra("map_id", api.getMapDetails(token, mid).blockingFirst().getId());
        // Handles the start intent once on this thread.
        Robolectric.buildIntentService(CoorSocketService.class, start).create().handleIntent();
        Finished finished = new Finished();
        // Registered before any job is requested, so no event is missed.
        EventBus.getDefault().register(finished);
        PostLayerAttrs field = new PostLayerAttrs();
        field.setMid(mid);
        field.setId(stores);
        field.setAttr_type("string");
        int[] n = {0};
        waitUntil("the layer job's end", () -> {
            // A fresh field name each attempt (字段0, 字段1, …); success needs the event for the job
            // id this very request returned.
            field.setAttr_name("字段" + n[0]++);
            String job = api.postLayerAttr(token, "marker_layers", field).blockingFirst().getAsJsonObject().get("job_id").getAsString();
            return soon(() -> finished.jobs.contains(job));
        });
        // Unregistered so the subscriber does not outlive the test.
        EventBus.getDefault().unregister(finished);
    }

    @Test
    public void aMapJustCreatedFollowsOtherEditors() {
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        home = login("13800000001");
        // Waits for the team name before creating a map from home.
        waitUntil("the team", () -> "测试团队".contentEquals(((TextView) home.findViewById(R.id.tv_team_name)).getText()));
        click(home, R.id.iv_edit);
        Activity create = next(home);
        ((EditText) create.findViewById(R.id.et_title)).setText("门店分布");
        click(create, R.id.tv_sure);
        BaseMapActivity map = (BaseMapActivity) next(create);
        // The map was created through the screen, so its id comes from the MapService singleton.
        mid = MapService.getInstance().getMapInfo().getMid();
        addMarker(layer("marker_layer"), 39.915, 116.404, "名称", "一号店");
        tapUntilShown(map, 39.915, 116.404, "一号店");
    }

    @Test
    public void theFeedBringsOtherEditorsDeletionsRenamesAndNewLayers() {
        String stores = newMap("marker_layer");
        String shop = addMarker(stores, 39.915, 116.404, "名称", "一号店");
        String lines = layer("line_layer");
        String route = addLine(lines, "116.384,39.905;116.424,39.905", "名称", "一号线");
        addLine(lines, "116.404,39.935", "名称", "单点线");  // a line of one point is not drawn, and the others still are
        String areas = layer("region_layer");
        String zone = addRegion(areas, SQUARE, "名称", "一区");
        BaseMapActivity map = openMap("13800000001");
        tapUntilShown(map, 39.905, 116.404, "一号线");

        // These server changes happen after the map is open, so only the feed can bring them.
        api.deleteMarker(token, mid, shop).blockingFirst();
        api.deleteRegion(token, areas, mid, zone).blockingFirst();
        PutLine renamed = new PutLine();
        renamed.setId(route);
        renamed.setMid(mid);
        renamed.setAttrs(new ArrayList<>(Arrays.asList(attrs("key", "名称", "value", "二号线"))));
        api.putUpdateLine(token, renamed).blockingFirst();
        String depots = api.postCreateMarkerLayer(token, mid, "仓库").blockingFirst().getMarker_layer().getId();
        addMarker(depots, 39.935, 116.424, "名称", "三号仓");

        // The new layer's marker appearing shows the feed has caught up; tapping the deleted
        // marker's spot then leaves the previous title shown.
        tapUntilShown(map, 39.935, 116.424, "三号仓");
        tap(map, 39.915, 116.404);
        assertEquals("三号仓", shownTitle(map));
        assertTrue(map.getRegionControl().mapPolygon.get(zone) == null);
        tapUntilShown(map, 39.905, 116.404, "二号线");
    }

    @Test
    public void markersOfAClusteredLayerGatherAndAHeatLayerDrawsNoMarkers() {
        String stores = newMap("marker_layer");
        addMarker(stores, 39.915, 116.404, "名称", "一号店");
        addMarker(stores, 39.9152, 116.4042, "名称", "二号店");
        PostUniformStyle gather = new PostUniformStyle();
        gather.setId(stores);
        // A uniform style with clustering on, so the two nearby markers gather into one.
        gather.setColor("f86767");
        gather.setSize("s");
        gather.setIs_cluster(true);
        api.postUniformStyle(token, gather).blockingFirst();
        String hot = layer("marker_layer");
        addMarker(hot, 39.925, 116.384, "名称", "热点");
        PostHeatmapStyle heat = new PostHeatmapStyle();
        heat.setId(hot);
        // A heat style, under which the layer's marker is not drawn as a marker.
        heat.setGradient("one");
        heat.setRadius(20);
        api.postHeatmapStyle(token, heat).blockingFirst();

        BaseMapActivity map = openMap("13800000001");
        // Tapping a cluster zooms the map past 12 instead of opening a marker.
        waitUntil("the cluster zooms in when tapped", () -> {
            tap(map, 39.915, 116.404);
            return map.getBaiduMap().getMapStatus().zoom > 12;
        });
        // The title keeps its initial text, so neither the cluster tap nor the tap on the heat
        // layer opened a marker's details.
        assertEquals("标注名称", shownTitle(map));
        tap(map, 39.925, 116.384);
        assertEquals("标注名称", shownTitle(map));
    }
}

