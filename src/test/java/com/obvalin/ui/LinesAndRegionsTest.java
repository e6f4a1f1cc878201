/*
 * Drives the map screen through drawing, styling, editing and deleting lines and regions, under
 * Robolectric against a test server. Each test first builds a map through the API client, then
 * opens it in the app and taps through the drawing tools and the edit and style screens. It then
 * checks what reaches the local Realm store, the detail panel or the server. newMap sets the
 * token, map id and client that lineLayer, addLine and regionLayer read, so it runs first. Taps go
 * through pause or frames so the main looper's clock moves past the tap gap and the sliding panel
 * settles. Server-side changes reach Realm only through the map's change-feed poll, which
 * waitPolled keeps running.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.adapter.MainMaplistAdapter;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PostLine;
import com.obvalin.bean.apibean.PostRegion;
import com.obvalin.util.EncodedPolyline;
import com.obvalin.util.SPUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/** Draw, style, edit and delete lines and regions on the map. */
public class LinesAndRegionsTest extends AppTestSupport {
    /**
     * Client, login token and map id shared by every helper that posts to the server; set by
     * newMap, or by the first lines of a test that makes its own maps.
     */
    private ApiService api;
    private String token, mid;

    /** A new map of the team admin with a marker layer first (the current layer on opening), as the web editor makes it. */
    private void newMap() {
        // Logs in as the team admin; the token is passed to every later API call.
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        // Creates the map and keeps its id; every layer and feature below is posted into this map.
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        api.postCreateMarkerLayer(token, mid, "门店").blockingFirst();
    }

    private String lineLayer(String title) {
        // The create response is read as raw JSON, with the new layer's id under line_layer.id,
        // returned as a string for setLayer_id and the hide-preference key.
        return api.postCreateLineLayer(token, mid, title).blockingFirst().getAsJsonObject().getAsJsonObject("line_layer").get("id").getAsString();
    }

    /** A line 滨河路 from 116.40,39.90 to 116.42,39.92, as the web editor makes it. */
    private String addLine(String layerId) {
        PostLine line = new PostLine();
        line.setMid(mid);
        line.setLayer_id(layerId);
        // Points are lng,lat pairs joined by semicolons, so this path has two points with
        // longitude first.
        line.setPath("116.40,39.90;116.42,39.92");
        // The title travels as the 名称 attribute; openEditor later waits for the detail panel to
        // show this value.
        line.setAttrs(new LinkedHashMap<>(Collections.singletonMap("名称", "滨河路")));
        return api.postCreateLine(token, line).blockingFirst().getId();
    }

    private String regionLayer(String title) {
        // Same as lineLayer, but the id sits under region_layer.
        return api.postCreateRegionLayer(token, mid, title).blockingFirst().getAsJsonObject().getAsJsonObject("region_layer").get("id").getAsString();
    }

    /** Lets time pass (taps closer than 500 ms are dropped by the app). */
    private static void pause() {
        // Idling the paused main looper for 600 ms runs every task due in that time and moves the
        // clock past the 500 ms gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits while the clock runs, so the map's 2-second change-feed poll keeps going. */
    private static void waitPolled(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each check first advances the clock by a full second, so a 2-second poll fires at
            // least once in every two checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    private static void tap(Activity a, int id) {
        pause();
        // Fails with the view's resource name if the target isn't shown, instead of clicking a
        // hidden view.
        assertTrue("shown: " + a.getResources().getResourceEntryName(id), a.findViewById(id).isShown());
        click(a, id);
    }

    /** Pans the map so its centre is at the point, then taps "add point". */
    private static void point(BaseMapActivity map, double lat, double lng) {
        // The drawing tool adds the point at the map centre, so the camera is moved there before
        // lin_start is tapped.
        map.getBaiduMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
        tap(map, R.id.lin_start);
    }

    /** Draws the screen for half a second of frames, as the device would (the sliding panel settles while drawn). */
    private static void frames(Activity a) {
        // The 480x800 bitmap only serves as a canvas for the draw passes; its pixels are not read.
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Ten steps of 60 ms make 600 ms, each followed by a full draw of the window.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            a.getWindow().getDecorView().draw(new Canvas(screen));
        }
    }

    /** A finger tap on the map at a position, dy pixels below it. */
    private static void tapMap(BaseMapActivity map, LatLng at, int dy) {
        frames(map);
        MapView view = map.findViewById(R.id.bmapView);
        // Converts the geographic point to screen pixels with the map's current projection.
        Point p = map.getBaiduMap().getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same pixel 50 ms apart make a tap, not a drag; dy shifts the pixel,
        // e.g. openEditor taps 5 px below the feature and then 5 px above it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y + dy, 0));
        // Runs the work the tap posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the alert shown last, which is then closed. */
    private static String alert() {
        // Only the most recent alert is checked, so this must follow straight after the action
        // that raised it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    private static LinesEntity line(String title) {
        // Returns null while no stored line has the label, which waitPolled relies on to keep
        // polling.
        return Realm.getDefaultInstance().where(LinesEntity.class).equalTo("label", title).findFirst();
    }

    private static CusRegion region(String title) {
        return Realm.getDefaultInstance().where(CusRegion.class).equalTo("label", title).findFirst();
    }

    /** Picks the colour at the given place of the palette on the colour screen the style screen opened. */
    private void pickColor(Activity style, int button, int place) {
        tap(style, button);
        ColorActivity colors = (ColorActivity) next(style);
        RecyclerView palette = colors.findViewById(R.id.rc_color);
        pause();
        // place indexes the palette's laid-out children, not adapter positions; the saved colour
        // is later compared with the same index of R.array.colors (2 for lines, 3 for regions).
        palette.getChildAt(place).findViewById(R.id.iv_color).performClick();
        returnTo(style, colors);
    }

    /** Types into the value box of the attribute row at the given place on an edit screen. */
    private static void attr(Activity edit, int place, String value) {
        RecyclerView rows = edit.findViewById(R.id.rc_attr);
        ((EditText) rows.getChildAt(place).findViewById(R.id.edit_value)).setText(value);
    }

    private static String value(List<Attr> attrs, String key) {
        // get() throws when no attribute has the key, failing the test.
        return attrs.stream().filter(a -> key.equals(a.getKey())).findFirst().get().getValue();
    }

    private static String title(Activity a) {
        // Both the line and region edit screens use edit_line_title for their title box.
        return ((TextView) a.findViewById(R.id.edit_line_title)).getText().toString();
    }

    /** Taps a feature on the map (drawn in the background) till its detail shows its title, then its info window, which opens the panel; then the panel's edit button. */
    private Activity openEditor(BaseMapActivity map, LatLng inside, String title) {
        TextView shown = map.findViewById(R.id.tv_marker_title);
        SlidingUpPanelLayout panel = map.findViewById(R.id.sliding_layout);
        // The feature is drawn in the background, so early taps can miss; the tap 5 px below is
        // repeated until the panel is collapsed and shows this title.
        waitUntil("the detail of " + title, () -> {
            tapMap(map, inside, 5);
            frames(map);
            return panel.getPanelState() == PanelState.COLLAPSED && shown.getText().toString().equals(title);
        });
        // The tap 5 px above the point hits the info window, which opens the panel and shows its
        // edit button img_add.
        tapMap(map, inside, -5);
        frames(map);
        tap(map, R.id.img_add);
        return next(map);
    }

    /** Deletes the feature from its edit screen, confirming the question. */
    private static void delete(Activity edit) {
        tap(edit, R.id.btn_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The edit screen closes only once the delete has gone through.
        waitUntil("deleted", edit::isFinishing);
    }

    @Test
    public void drawLineInAChosenLayerFillStyleAndSave() {
        newMap();
        // A second line layer gives the chooser a row at position 1; the saved layer id below
        // shows that row is the river layer.
        lineLayer("道路");
        String river = lineLayer("河流");
        // Adds a number field 宽度 to the river layer; it becomes attribute row 0 on the edit
        // screen.
        PostLayerAttrs field = new PostLayerAttrs();
        field.setMid(mid);
        field.setId(river);
        field.setAttr_name("宽度");
        field.setAttr_type("number");
        api.postLayerAttr(token, "line_layers", field).blockingFirst();
        BaseMapActivity map = openFirstMap("13800000001");
        assertTrue("on screen", map.findViewById(R.id.iv_editline).getGlobalVisibleRect(new Rect()));  // the map has no features yet
        tap(map, R.id.iv_editline);
        AlertDialog choose = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView layers = choose.getWindow().findViewById(R.id.rc_layer);
        pause();
        // Picks row 1 of the layer chooser; the pause before lets the list lay out its children.
        layers.getChildAt(1).findViewById(R.id.rl_content).performClick();
        // The chooser is then closed, and the saved layer id below shows the pick still holds.
        choose.getWindow().findViewById(R.id.dialog_cancel).performClick();

        point(map, 39.90, 116.40);
        tap(map, R.id.lin_add);
        // A single point is refused: a route needs at least two.
        assertEquals("绘制路线至少要选择两个点", alert());
        point(map, 39.91, 116.41);
        point(map, 39.95, 116.45);
        // Revert takes back the last point, 39.95,116.45, so the saved path keeps the three other
        // points.
        tap(map, R.id.lin_revert);
        point(map, 39.92, 116.42);
        tap(map, R.id.lin_add);
        EditLineActivity edit = (EditLineActivity) next(map);
        tap(edit, R.id.tv_sure);
        assertEquals("标题不能为空", alert());
        ((EditText) edit.findViewById(R.id.edit_line_title)).setText("滨河路");
        attr(edit, 0, "12");
        tap(edit, R.id.rl_chooses_tyle);
        StyleLineActivity style = (StyleLineActivity) next(edit);
        pickColor(style, R.id.rl_color, 2);
        ((SeekBar) style.findViewById(R.id.sb_width)).setProgress(5);
        tap(style, R.id.tv_sure);
        returnTo(edit, style);
        tap(edit, R.id.tv_sure);
        waitUntil("the line saved", edit::isFinishing);

        waitPolled("the line on the map", () -> line("滨河路") != null);
        LinesEntity saved = line("滨河路");
        assertEquals(river, saved.getLine_layer_id());
        // The stored path is lng,lat pairs with trailing zeros dropped: 116.40,39.90 comes back as
        // 116.4,39.9.
        assertEquals("116.4,39.9;116.41,39.91;116.42,39.92", saved.getPath());
        assertEquals(map.getResources().getStringArray(R.array.colors)[2], saved.getLine_style().getStrokeColor());
        // Seek progress 5 is saved as weight 6, so the stored weight is progress plus one.
        assertEquals("6", saved.getLine_style().getStrokeWeight());
        assertEquals("12", value(saved.getLine_attrs(), "宽度"));
        // After saving, the map's detail panel shows the new line's title.
        assertEquals("滨河路", ((TextView) map.findViewById(R.id.tv_marker_title)).getText().toString());
    }

    @Test
    public void editThenDeleteALineFromItsDetail() {
        newMap();
        addLine(lineLayer("道路"));
        BaseMapActivity map = openFirstMap("13800000001");

        // 39.91,116.41 is the midpoint of the line from addLine, so the tap lands on it.
        Activity edit = openEditor(map, new LatLng(39.91, 116.41), "滨河路");
        assertEquals("滨河路", title(edit));
        ((EditText) edit.findViewById(R.id.edit_line_title)).setText("滨江路");
        tap(edit, R.id.tv_sure);
        waitUntil("the line saved", edit::isFinishing);
        // The rename reaches Realm only through the change feed, hence the polled wait.
        waitPolled("the renamed line", () -> line("滨江路") != null);

        delete(openEditor(map, new LatLng(39.91, 116.41), "滨江路"));
        // Deleting the only line leaves Realm with no LinesEntity at all.
        waitPolled("the line gone", () -> Realm.getDefaultInstance().where(LinesEntity.class).findAll().isEmpty());
    }

    @Test
    public void drawRegionInANewLayerFillStyleAndSave() {
        newMap();
        BaseMapActivity map = openFirstMap("13800000001");
        tap(map, R.id.iv_editregion);
        point(map, 39.90, 116.40);
        point(map, 39.90, 116.42);
        tap(map, R.id.lin_add);
        // Two points are refused for a region, which needs at least three.
        assertEquals("绘制区域至少要选择三个点", alert());
        point(map, 39.92, 116.42);
        tap(map, R.id.lin_add);
        EditRegionActivity edit = (EditRegionActivity) next(map);
        tap(edit, R.id.tv_sure);
        assertEquals("标题不能为空", alert());
        ((EditText) edit.findViewById(R.id.edit_line_title)).setText("一号地块");
        attr(edit, 0, "绿化带");
        tap(edit, R.id.rl_chooses_tyle);
        StyleRegionActivity style = (StyleRegionActivity) next(edit);
        pickColor(style, R.id.rl_fillcolor, 3);
        ((SeekBar) style.findViewById(R.id.sb_strokeweight)).setProgress(2);
        tap(style, R.id.tv_sure);
        returnTo(edit, style);
        tap(edit, R.id.tv_sure);
        waitUntil("the region saved", edit::isFinishing);

        waitPolled("the region on the map", () -> region("一号地块") != null);
        CusRegion saved = region("一号地块");
        assertEquals(map.getResources().getStringArray(R.array.colors)[3], saved.getRegion_style().getFillColor());
        assertEquals("3", saved.getRegion_style().getStrokeWeight());
        // The region is stored as an encoded polyline; decoding keeps the drawing order, so index
        // 2 is the third tapped point, matched within 1e-5 degrees.
        LatLng third = EncodedPolyline.decodePoly(saved.getEncoded_path()).get(2);
        assertEquals(39.92, third.latitude, 1e-5);
        assertEquals(116.42, third.longitude, 1e-5);
        // The new region layer's first field is 描述, filled through row 0.
        assertEquals("绿化带", value(saved.getRegion_attrs(), "描述"));
        assertEquals("一号地块", ((TextView) map.findViewById(R.id.tv_marker_title)).getText().toString());
    }

    @Test
    public void editThenDeleteARegionFromItsDetail() {
        newMap();
        PostRegion region = new PostRegion();
        region.setMid(mid);
        region.setLayer_id(regionLayer("地块"));
        // Three corners in lng,lat order forming a triangle.
        region.setPath("116.40,39.90;116.42,39.90;116.42,39.92");
        region.setAttrs(new LinkedHashMap<>(Collections.singletonMap("名称", "一号地块")));
        api.postCreateRegion(token, region).blockingFirst();
        BaseMapActivity map = openFirstMap("13800000001");

        // 39.905,116.415 lies inside that triangle: above 39.90, west of 116.42, and 0.005 north
        // of the bottom edge against 0.015 east of the left end.
        Activity edit = openEditor(map, new LatLng(39.905, 116.415), "一号地块");
        assertEquals("一号地块", title(edit));
        ((EditText) edit.findViewById(R.id.edit_line_title)).setText("二号地块");
        tap(edit, R.id.tv_sure);
        waitUntil("the region saved", edit::isFinishing);
        waitPolled("the renamed region", () -> region("二号地块") != null);

        delete(openEditor(map, new LatLng(39.905, 116.415), "二号地块"));
        waitPolled("the region gone", () -> Realm.getDefaultInstance().where(CusRegion.class).findAll().isEmpty());
    }

    @Test
    public void cancelAsksOnlyWhenPointsWouldBeLostAndHiddenLayersTakeNoDrawing() {
        newMap();
        String road = lineLayer("道路");
        BaseMapActivity map = openFirstMap("13800000001");
        View tools = map.findViewById(R.id.lin_botton_menu);
        tap(map, R.id.iv_editline);
        point(map, 39.90, 116.40);
        // With one point drawn, cancel closes the tools without asking.
        tap(map, R.id.lin_cancel);
        assertEquals(View.GONE, tools.getVisibility());

        tap(map, R.id.iv_editline);
        point(map, 39.90, 116.40);
        point(map, 39.91, 116.41);
        tap(map, R.id.lin_cancel);
        // With two points, cancel asks first; the negative button drops the points and closes the
        // tools.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(map.getString(R.string.line_cancel), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(View.GONE, tools.getVisibility());
        tap(map, R.id.iv_editline);
        point(map, 39.92, 116.42);
        tap(map, R.id.lin_add);
        assertEquals("绘制路线至少要选择两个点", alert()); // the dropped points are gone
        tap(map, R.id.lin_cancel);

        // The line_layer-plus-id preference set to hide makes the app refuse to draw in that
        // layer: it shows layer_hide and the tools stay closed.
        SPUtils.put("line_layer" + road, "hide");
        tap(map, R.id.iv_editline);
        assertEquals(map.getString(R.string.layer_hide), alert());
        assertEquals(View.GONE, tools.getVisibility());
    }

    @Test
    public void aMapWithoutLayersOpenedAfterAMapOfLinesDrawsWithNoLayer() {
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        // Two maps are made; the first is renamed 空地图 and gets no layers, the second gets the line
        // layer.
        String empty = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        api.putMapinfo(token, empty, "空地图", null, null).blockingFirst();
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        lineLayer("道路");
        Activity home = login("13800000001");
        RecyclerView list = home.findViewById(R.id.rc_view);
        waitUntil("both maps", () -> list.getAdapter().getItemCount() == 2);
        // The list's order is not relied on: the empty map's row is found by its title, and the
        // other map is at 1 - row.
        int row = "空地图".equals(((MainMaplistAdapter) list.getAdapter()).mapInfos.get(0).getTitle()) ? 0 : 1;
        BaseMapActivity roads = (BaseMapActivity) openMapRow(home, 1 - row);
        // Waits until getSaveMapInfoStatus turns true, then closes and destroys that map so the
        // next one opens on its own.
        waitUntil("the map of lines", roads::getSaveMapInfoStatus);
        roads.finish();
        destroy(roads);

        BaseMapActivity map = (BaseMapActivity) openMapRow(home, row);
        waitUntil("the empty map", map::getSaveMapInfoStatus);
        tap(map, R.id.iv_editline);
        point(map, 39.90, 116.40);
        point(map, 39.92, 116.42);
        tap(map, R.id.lin_add);
        EditLineActivity edit = (EditLineActivity) next(map);
        ((EditText) edit.findViewById(R.id.edit_line_title)).setText("新路");
        tap(edit, R.id.tv_sure);
        waitUntil("the line saved", edit::isFinishing);
        // The server lists the new line under the empty map's first layer, not in the map with the
        // road layer.
        assertEquals("新路", api.getMapDetails(token, empty).blockingFirst().getLayers().get(0).getLines().get(0).getLabel());
    }

    @Test
    public void savingALineRemovedMeanwhileShowsTheServersMessage() {
        newMap();
        String road = lineLayer("道路"), id = addLine(road);
        BaseMapActivity map = openFirstMap("13800000001");
        Activity edit = openEditor(map, new LatLng(39.91, 116.41), "滨河路");
        // The line is removed on the server while its edit screen is still open.
        api.deleteLine(token, road, mid, id).blockingFirst();
        tap(edit, R.id.tv_sure);
        // Waits for the progress dialog to be replaced by the server's answer.
        waitUntil("the server's answer", () -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("数据不存在", alert());
        // The failed save leaves the edit screen open.
        assertFalse(edit.isFinishing());
    }
}
