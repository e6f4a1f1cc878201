/*
 * Exercises the map's list and search screens under Robolectric: the activity feed, a marker's
 * cooperators, the layer marker list, search, the attribute filter tabs and the nearby search.
 * Each test seeds a map on the test server through the API client, then opens it and walks the
 * screen. newMap sets token, mid and layer, which addMarker and cooperators read, so it runs
 * first; reassigning layer points later addMarker calls at another layer. List screens leave by
 * starting the map with an intent, which backToMap delivers to the running map before its detail
 * panel is checked. Lists fill asynchronously, so checks wait with waitUntil, and row scrolls a
 * RecyclerView until the wanted text is bound.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.model.LatLng;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.UserMember;
import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.bean.apibean.PostReply;
import com.obvalin.service.impl.LayerService;
import com.obvalin.util.DateUtil;
import com.obvalin.util.SPUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/** Activity feed, feature cooperators, layer lists, search, attribute filter and search nearby. */
public class ListsAndSearchTest extends AppTestSupport {
    /**
     * layer is the id addMarker posts into; one test switches it to a second layer and back.
     */
    private ApiService api;
    private String token, mid, layer;

    /** A new map of the team admin's with one marker layer and the given members, made as the web editor would. */
    private void newMap(String... members) {
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        // The layer id comes from the typed create response.
        layer = api.postCreateMarkerLayer(token, mid, "门店").blockingFirst().getMarker_layer().getId();
        // With no members given, no invite request is sent.
        if (members.length == 0) return;
        PostPhones phones = new PostPhones();
        phones.setPhones(new ArrayList<>(Arrays.asList(members)));
        api.postInviteMember(token, mid, phones).blockingFirst();
    }

    /** A marker named by 名称, with more attributes given as key, value pairs. */
    private String addMarker(String title, double lat, double lng, String... more) {
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(layer);
        m.setLat(lat);
        m.setLng(lng);
        HashMap<String, String> attrs = new HashMap<>();
        // 名称 carries the title the app's screens show.
        attrs.put("名称", title);
        // more is read two at a time, key then value.
        for (int i = 0; i < more.length; i += 2) attrs.put(more[i], more[i + 1]);
        m.setAttrs(attrs);
        return api.postCreateMarker(token, m).blockingFirst().getId();
    }

    /** The map's activity feed, from its "more" menu. */
    private ActiveListActivity feed(BaseMapActivity map) {
        click(map, R.id.iv_map_more);
        // The menu item lives in the popup window that the more button opened, found as the
        // application's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_active));
        return (ActiveListActivity) next(map);
    }

    /** Hands the map the intent a list screen started (the map is on top of the task: CLEAR_TOP|SINGLE_TOP). */
    private static void backToMap(Activity from, BaseMapActivity map) {
        // The list screen starts the map instead of opening it itself; the started intent is taken
        // from the shadow and must name BaseMapActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BaseMapActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        // Delivering it through onNewIntent reaches the existing map, as a CLEAR_TOP|SINGLE_TOP
        // start would, instead of making a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(map, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the map where a marker is shown until its details show the title (the cluster threads draw the markers). */
    private static void tapMarker(BaseMapActivity map, double lat, double lng, String title) {
        waitUntil("details of " + title, () -> {
            // Each try advances a second so the cluster threads can draw the marker, then taps its
            // current screen point.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Point p = map.getBaiduMap().getProjection().toScreenLocation(new LatLng(lat, lng));
            View v = map.findViewById(R.id.bmapView);
            long t = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            return title.contentEquals(text(map, R.id.tv_marker_title));
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows the text in the given view, scrolled to as a user would. */
    private static View row(RecyclerView rc, int id, String shown) {
        // A one-element array lets the lambda hand the matching row out.
        View[] found = new View[1];
        waitUntil("a row " + shown, () -> {
            // Each position is scrolled into view so its holder gets bound; with a null adapter
            // the loop does nothing, and when several rows match the last one is kept.
            for (int i = 0; rc.getAdapter() != null && i < rc.getAdapter().getItemCount(); i++) {
                rc.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = rc.findViewHolderForAdapterPosition(i);
                // Positions with no laid-out holder yield null and are skipped.
                TextView tv = h == null ? null : h.itemView.findViewById(id);
                if (tv != null && tv.isShown() && shown.contentEquals(tv.getText())) found[0] = h.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String alert() {
        // The message is read before the dialog is dismissed.
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return message;
    }

    @Test
    public void activityFeedListsRepliesFiltersByMemberAndOpensTheMarker() {
        newMap("13800000002");
        String first = addMarker("一号店", 39.915, 116.404), second = addMarker("二号店", 39.925, 116.414);
        PostReply reply = new PostReply();
        reply.setId(first);
        // The admin replies on the first marker and the invited member on the second, so the
        // member's reply on 二号店 is the newest entry.
        api.postReply(token, reply).blockingFirst();
        reply.setId(second);
        api.postReply(server.loginToken("13800000002", "123456"), reply).blockingFirst();
        BaseMapActivity map = openFirstMap("13800000001");
        ActiveListActivity feed = feed(map);

        RecyclerView list = feed.findViewById(R.id.rc_actives);
        View newest = row(list, R.id.tv_name, "韩梅梅");
        assertEquals(feed.getString(R.string.new_active, "二号店"), text(newest, R.id.tv_feature));
        assertEquals(2, list.getAdapter().getItemCount());
        // The feed's range starts today, formatted by DateUtil.calDate with offset 0.
        assertEquals(DateUtil.calDate(new Date(), 0), text(feed, R.id.tv_start_time));

        click(feed, R.id.rl_mems);
        // Picking the admin in the member list narrows the feed to that member's one entry.
        click(row(feed.findViewById(R.id.rc_active_mems), R.id.tv_name, "李雷"));
        assertEquals("李雷", text(feed, R.id.tv_member));
        waitUntil("李雷's entries only", () -> list.getAdapter().getItemCount() == 1);
        // Tapping the entry returns to the map with its marker shown and the activity tab checked.
        click(row(list, R.id.tv_name, "李雷"));
        backToMap(feed, map);
        assertEquals("一号店", text(map, R.id.tv_marker_title));
        assertTrue(((RadioButton) map.findViewById(R.id.rb_active)).isChecked());
    }

    @Test
    public void assignAndRemoveAFeaturesCooperator() {
        newMap("13800000002");
        String member = null;
        // Finds the invited member by phone and turns the numeric id into a string.
        for (UserMember m : api.getMapMembers(token, mid).blockingFirst()) if ("13800000002".equals(m.getPhone())) member = m.getId() + "";
        // Makes that member a cooperator of the whole layer, so the marker's picker offers them as
        // its only row.
        api.postLayerMembers(token, mid, layer, member, "MarkerLayer").blockingFirst();
        String id = addMarker("一号店", 39.915, 116.404);
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");

        click(map, R.id.rb_member);
        click(map, R.id.img_add);
        ListView members = map.findViewById(R.id.lv_members);
        waitUntil("the layer's cooperators", () -> members.getChildCount() == 1);
        assertEquals("韩梅梅", text(members.getChildAt(0), R.id.tv_name));
        click(members.getChildAt(0).findViewById(R.id.rl_mem_cont));
        waitUntil("the cooperator shown", () -> "韩梅梅".equals(text(map, R.id.tv_mname)));
        // The server now names them as the marker's cooperator.
        assertEquals("韩梅梅", cooperators(id));

        click(map, R.id.rl_member_del);
        // the map follows the server's change feed (polled every 2 s), which also reports the assignment before the removal
        waitUntil("the cooperator removed", () -> {
            // Steps of 500 ms, so a 2-second poll fires within every four checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return text(map, R.id.tv_mname).isEmpty();
        });
        assertEquals("", cooperators(id));
        // With no cooperator left, the empty-state text is shown.
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_no_member).getVisibility());
    }

    /** The nicknames of a marker's cooperators as the server keeps them. */
    private String cooperators(String markerId) {
        // Queries the layer as marker_layer and joins the nicknames of the matching marker's
        // cooperators with no separator; an empty string means none.
        HashMap<String, String> q = new HashMap<>();
        q.put("layer_id", layer);
        q.put("type", "marker_layer");
        StringBuilder out = new StringBuilder();
        for (DMarker m : api.getLayerData(token, mid, q).blockingFirst().getLayer().getMarkers()) {
            if (m.getId().equals(markerId)) m.getCooperation().forEach(p -> out.append(p.getNickname()));
        }
        return out.toString();
    }

    @Test
    public void layerListFiltersByAttributeTextAndJumpsToAMarker() {
        newMap();
        addMarker("一号店", 39.915, 116.404, "地址", "中山路");
        addMarker("二号店", 39.925, 116.414, "地址", "解放路");
        BaseMapActivity map = openFirstMap("13800000001");
        click(map, R.id.iv_list);
        SortMarkerActivity sort = (SortMarkerActivity) next(map);
        RecyclerView list = sort.findViewById(R.id.rv_marker);
        // The list opens on the map's only layer.
        assertEquals("门店", text(sort, R.id.tv_layer_title));
        row(list, R.id.tv_marker_name, "一号店");
        assertEquals(2, list.getAdapter().getItemCount());

        EditText search = sort.findViewById(R.id.et_search);
        click(sort, R.id.iv_search);
        click(sort, R.id.tv_search);
        // Searching with an empty box only raises the input_search alert.
        assertEquals(sort.getString(R.string.input_search), alert());
        search.setText("人民路");
        click(sort, R.id.tv_search);
        // A value no marker has raises data_null.
        assertEquals(sort.getString(R.string.data_null), alert());
        click(sort, R.id.iv_back1);
        click(sort, R.id.iv_search);
        // The partial value 解放 matches the attribute 解放路, leaving one row.
        search.setText("解放");
        click(sort, R.id.tv_search);
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, R.id.tv_marker_name, "二号店").findViewById(R.id.ll_gotomap_parent));
        backToMap(sort, map);
        assertEquals("二号店", text(map, R.id.tv_marker_title));
    }

    @Test
    public void searchFindsMarkersByAttributeAndPlacesByName() {
        newMap();
        addMarker("一号店", 39.915, 116.404, "电话", "010-1234");
        addMarker("二号店", 39.925, 116.414, "电话", "010-5678");
        BaseMapActivity map = openFirstMap("13800000001");
        click(map, R.id.iv_map_search);
        SearchMarkerActivtiy search = (SearchMarkerActivtiy) next(map);
        click(search, R.id.tv_search);
        // An empty query raises searchinfo_null.
        assertEquals(search.getString(R.string.searchinfo_null), alert());

        ((EditText) search.findViewById(R.id.et_search)).setText("5678");
        click(search, R.id.tv_search);
        ListView results = search.findViewById(R.id.pinned_list);
        // Four rows are expected; the asserts show row 1 is the marker hit and row 3 the note that
        // no place matched.
        waitUntil("the results", () -> results.getAdapter() != null && results.getChildCount() == 4);
        assertEquals("二号店", text(results.getChildAt(1), R.id.tv_search_title));
        assertEquals("\t\t未找到相关的地名/地址~", text(results.getChildAt(3), R.id.tv_search_title));
        // Position 1 is the marker hit, which returns to the map showing it.
        results.performItemClick(results.getChildAt(1), 1, 1);
        backToMap(search, map);
        assertEquals("二号店", text(map, R.id.tv_marker_title));

        click(map, R.id.iv_map_search);
        SearchMarkerActivtiy places = (SearchMarkerActivtiy) next(map);
        EditText box = places.findViewById(R.id.et_search);
        box.setText("王府井");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));  // at once, before the keyboard is up
        ListView found = places.findViewById(R.id.pinned_list);
        waitUntil("the places", () -> found.getAdapter() != null && found.getChildCount() == 4);
        // For a place name, row 3 holds the first place found, with city and district as its
        // subtitle.
        assertEquals("王府井百货大楼", text(found.getChildAt(3), R.id.tv_search_title));
        assertEquals("北京市 东城区", text(found.getChildAt(3), R.id.tv_search_subtitle));
        found.performItemClick(found.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        returnTo(map, places);
        // Choosing a place returns to the map, names it, shows the near button and centres the map
        // within 0.001 of latitude 39.918.
        assertEquals("王府井百货大楼", text(map, R.id.tv_poi));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_near).getVisibility());
        assertEquals(39.918, map.getBaiduMap().getMapStatus().target.latitude, 0.001);
    }

    @Test
    public void attributeFilterTabKeepsTheChosenValuesMarkers() {
        newMap();
        PostLayerAttrs field = new PostLayerAttrs();
        field.setMid(mid);
        field.setId(layer);
        field.setAttr_name("等级");
        // An enum field 等级 with items 甲 and 乙 gives each marker one of two values.
        field.setAttr_type("enum");
        field.setEnum_items(new ArrayList<>(Arrays.asList("甲", "乙")));
        api.postLayerAttr(token, "marker_layers", field).blockingFirst();
        addMarker("一号店", 39.915, 116.404, "等级", "甲");
        addMarker("二号店", 39.925, 116.414, "等级", "乙");
        // Turns the map's filter option on; the map then shows one tab, titled with the field
        // name.
        api.putMapinfo(token, mid, Collections.singletonMap("filter", "true")).blockingFirst();
        BaseMapActivity map = openFirstMap("13800000001");

        RadioGroup tabs = map.findViewById(R.id.rg_serach);
        waitUntil("the filter tab", () -> tabs.getChildCount() == 1);
        assertEquals("等级", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        click(tabs.getChildAt(0));
        RecyclerView values = map.findViewById(R.id.rc_serachcont);
        click(row(values, R.id.tv_cont, "乙"));
        // The tab's text becomes the chosen value.
        assertEquals("乙", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        // The layer service's map holds one entry while 乙 filters and two once 全部 drops the
        // filter.
        waitUntil("the filter applied", () -> LayerService.getInstance().getSimpleArrayMap().size() == 1);
        click(map, R.id.iv_list);
        SortMarkerActivity sort = (SortMarkerActivity) next(map);
        RecyclerView list = sort.findViewById(R.id.rv_marker);
        waitUntil("only the filtered marker", () -> list.getAdapter().getItemCount() == 1);
        row(list, R.id.tv_marker_name, "二号店");

        click(sort, R.id.iv_back);
        click(tabs.getChildAt(0));
        click(row(values, R.id.tv_cont, "全部"));
        assertEquals("全部", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        waitUntil("the filter dropped", () -> LayerService.getInstance().getSimpleArrayMap().size() == 2);
        click(map, R.id.iv_list);
        assertEquals(2, ((RecyclerView) next(map).findViewById(R.id.rv_marker)).getAdapter().getItemCount());
    }

    @Test
    public void searchNearAMarkerCountsAndListsTheMarkersWithinTheDistance() {
        newMap();
        // From 一号店, 二号店 is 0.004° of latitude away (about 445 m) and 三号店 0.035° (about 3.9 km).
        addMarker("一号店", 39.915, 116.404);
        addMarker("二号店", 39.919, 116.404);
        addMarker("三号店", 39.95, 116.404);
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        click(map, R.id.rl_serach_around);
        SerachNearMarkerActivity near = (SerachNearMarkerActivity) next(map);
        // The first count is 0: the starting distance is too short for 二号店.
        waitUntil("the first count", () -> "0".equals(text(near, R.id.tv_count)));
        ((Spinner) near.findViewById(R.id.sp_distance)).setSelection(2);
        waitUntil("the count within 500 m", () -> "1".equals(text(near, R.id.tv_count)));

        click(near, R.id.iv_list);
        SerachNearMarkerListActivity list = (SerachNearMarkerListActivity) next(near);
        RecyclerView rows = list.findViewById(R.id.rc_markrs);
        waitUntil("the list within 500 m", () -> list.getString(R.string.search_size, "1").equals(text(list, R.id.tv_count)));
        ((Spinner) list.findViewById(R.id.sp_distance)).setSelection(7);
        waitUntil("the list within 5 km", () -> rows.getAdapter().getItemCount() == 2);
        click(row(rows, R.id.tv_marker_name, "三号店").findViewById(R.id.ll_gotomap_parent));
        backToMap(list, map);
        assertEquals("三号店", text(map, R.id.tv_marker_title));
    }

    @Test
    public void feedLoadsTwentyAPageAndShowsTheEmptyViewForARangeWithoutEntries() {
        newMap("13800000002");
        PostReply reply = new PostReply();
        reply.setId(addMarker("一号店", 39.915, 116.404));
        api.postReply(server.loginToken("13800000002", "123456"), reply).blockingFirst();
        // One reply by the member, then 20 by the admin, make 21 entries with the member's the
        // oldest.
        for (int i = 0; i < 20; i++) api.postReply(token, reply).blockingFirst();
        ActiveListActivity feed = feed(openFirstMap("13800000001"));
        RecyclerView list = feed.findViewById(R.id.rc_actives);
        // The first page is 20 entries plus a loading row, 21 items.
        waitUntil("the first page and its loading row", () -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100_000);
        // Scrolling to the end loads the oldest entry; the count stays 21, now all entries.
        row(list, R.id.tv_name, "韩梅梅");
        assertEquals(21, list.getAdapter().getItemCount());

        click(feed, R.id.tv_start_time);
        DatePickerDialog picker = (DatePickerDialog) feed.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Picks 1 January of next year as the start; the month argument is zero-based.
        picker.onDayOfMonthSelected(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // The start date shows as year-month-day without leading zeros.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-1-1", text(feed, R.id.tv_start_time));
        waitUntil("the empty view", () -> feed.findViewById(R.id.lin_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aHiddenLayersMarkersStayOutOfTheNearbySearchAndCannotBeShownFromItsList() {
        newMap();
        String shops = layer;
        // layer is switched to a second layer for 北仓, which is then hidden by preference, and
        // switched back so the shops go to 门店.
        layer = api.postCreateMarkerLayer(token, mid, "仓库").blockingFirst().getMarker_layer().getId();
        addMarker("北仓", 39.916, 116.404);
        SPUtils.put("marker_layer" + layer, "hide");
        layer = shops;
        addMarker("一号店", 39.915, 116.404);
        addMarker("二号店", 39.919, 116.404);
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        click(map, R.id.rl_serach_around);
        SerachNearMarkerActivity near = (SerachNearMarkerActivity) next(map);
        ((Spinner) near.findViewById(R.id.sp_distance)).setSelection(2);
        // 北仓 is only 0.001° (about 110 m) from 一号店, yet the count within 500 m stays 1, so the
        // hidden layer's marker is left out.
        waitUntil("the count within 500 m", () -> "1".equals(text(near, R.id.tv_count)));

        click(map, R.id.iv_list);
        SortMarkerActivity sort = (SortMarkerActivity) next(map);
        // The title opens a popup of layers, and its 仓库 row is picked.
        click(sort, R.id.ll_title);
        ListView layers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_layer);
        for (int i = 0; i < layers.getChildCount(); i++) {
            if ("仓库".equals(text(layers.getChildAt(i), R.id.tv_layer_name))) layers.performItemClick(layers.getChildAt(i), i, i);
        }
        click(row(sort.findViewById(R.id.rv_marker), R.id.tv_marker_name, "北仓").findViewById(R.id.ll_gotomap_parent));
        // Going to a hidden layer's marker raises layer_hide_show and leaves the list open.
        assertEquals(sort.getString(R.string.layer_hide_show), alert());
        assertTrue(!sort.isFinishing());
    }
}
