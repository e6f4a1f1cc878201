/*
 * Drives the colleague-location and warning screens through Robolectric against the test server.
 * Each test first seeds a map through ApiService as the team admin and opens it with openFirstMap.
 * It then walks the map's "more" popup to the screen under test and checks the rows, toasts and
 * started intents there. newMap must run first, because it fills the api, token, mid, layer and
 * marker fields that marker() and the tests read. Warning tests register a monitor rule on the
 * marker layer before the map opens, so the app finds the rule and its messages when it loads
 * them.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostPhones;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/** Located colleagues, warning messages and switching monitors. */
public class ColleaguesAndWarningsTest extends AppTestSupport {
    /**
     * Filled by newMap; each test builds its own map, so the fields never carry over between
     * tests.
     */
    private ApiService api;
    private String token, mid, layer, marker;

    /** The team admin's map with a marker layer and one marker "一号店", made as the web editor would. */
    private void newMap() {
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        layer = api.postCreateMarkerLayer(token, mid, "门店").blockingFirst().getMarker_layer().getId();
        // marker() reads the mid and layer fields, so this call has to come after the two
        // assignments above.
        marker = api.postCreateMarker(token, marker("一号店", 39.915, 116.404)).blockingFirst().getId();
    }

    /** A marker of the map's layer with this name, as the web editor sends it. */
    private PostMarker marker(String name, double lat, double lng) {
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(layer);
        m.setLat(lat);
        m.setLng(lng);
        // singletonMap is immutable, so the single name attribute is copied into a mutable
        // HashMap.
        m.setAttrs(new HashMap<>(Collections.singletonMap("名称", name)));
        return m;
    }

    /**
     * Opens the map's overflow popup, taps the given item in the popup shown last, and returns the
     * activity that the tap started.
     */
    private Activity more(BaseMapActivity map, int item) {
        click(map, R.id.iv_map_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(item));
        return next(map);
    }

    /**
     * Polls until the adapter holds more than index items and the holder at index is bound,
     * scrolling again on each poll. For example, index 1 needs at least 2 items. Only then is
     * itemView read, so the final lookup cannot return null.
     */
    private static View row(Activity a, int list, int index) {
        RecyclerView rc = a.findViewById(list);
        waitUntil("row " + index, () -> {
            if (rc.getAdapter() == null || rc.getAdapter().getItemCount() <= index) return false;
            rc.scrollToPosition(index);
            return rc.findViewHolderForAdapterPosition(index) != null;
        });
        return rc.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void locatedColleagueIsListedShownOnTheMapAndCalled() {
        newMap();
        // Turns location sharing on for the map before the colleague reports a position.
        api.putMapinfo(token, mid, Collections.singletonMap("location", "true")).blockingFirst();
        PostPhones phones = new PostPhones();
        phones.setPhones(new ArrayList<>(Collections.singletonList("13800000002")));
        api.postInviteMember(token, mid, phones).blockingFirst();
        // The invited member reports a position with their own login token, so the admin's list
        // shows them as located.
        api.putLocatMap(server.loginToken("13800000002", "123456"), mid, "116.41,39.92").blockingFirst();

        BaseMapActivity map = openFirstMap("13800000001");
        LocalUserActivity users = (LocalUserActivity) more(map, R.id.lin_local);
        // Row 0 is the signed-in admin, who has reported no position; row 1 is the invited
        // colleague.
        View me = row(users, R.id.rc_user, 0), colleague = row(users, R.id.rc_user, 1);
        assertEquals(users.getString(R.string.local_field), text(me, R.id.tv_local));
        assertEquals("韩梅梅", text(colleague, R.id.tv_name));
        assertEquals(users.getString(R.string.loacl_success), text(colleague, R.id.tv_local));
        click(colleague.findViewById(R.id.iv_phone));
        allow(users);
        Intent dial = shadowOf(users).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        click(colleague.findViewById(R.id.tv_name));
        // Robolectric records started activities instead of delivering them, so the LOCALUSER
        // intent is handed to the open map through onNewIntent below.
        Intent show = shadowOf(users).getNextStartedActivity();
        assertEquals("LOCALUSER", show.getAction());
        View shown = map.getWindow().getDecorView();
        waitUntil("the colleague shown on the map", () -> {
            map.onNewIntent(show); // again until the colleague's avatar is drawn
            return "韩梅梅".equals(text(shown, R.id.tv_local_name));
        });
        // The map's phone button dials the colleague now shown, with the same number as the list
        // did.
        click(map, R.id.iv_map_phone);
        assertEquals("tel:13800000002", shadowOf(map).getNextStartedActivity().getDataString());
    }

    /** The map with a warning rule on its marker layer, made as the web admin would. */
    private BaseMapActivity mapWithMonitor(String rule) {
        newMap();
        server.addMonitor(mid, "{\"layer_id\":\"" + layer + "\"," + rule + "}");
        return openFirstMap("13800000001");
    }

    @Test
    public void warningMessageOpensTheFlaggedMarker() {
        // The condition matches the name attribute that newMap gave its one marker, so exactly
        // that marker is flagged.
        BaseMapActivity map = mapWithMonitor("\"name\":\"店名预警\",\"conditions\":{\"field\":\"名称\",\"operate\":\"=\",\"val\":\"一号店\"}");
        WarnActivity warn = (WarnActivity) more(map, R.id.lin_warn);
        click(warn, R.id.rl_message);
        WarnMsgActivity messages = (WarnMsgActivity) next(warn);
        View message = row(messages, R.id.rc_message, 0);
        assertEquals("店名预警：一号店 名称 一号店", text(message, R.id.tv_name));
        click(message);
        Intent show = shadowOf(messages).getNextStartedActivity();
        assertEquals("SHOW_SPEC_MARKER", show.getAction());
        map.onNewIntent(show);
        assertEquals("一号店", text(map.getWindow().getDecorView(), R.id.tv_marker_title));
    }

    @Test
    public void warningOfADeletedMarkerCannotBeOpened() {
        // A rule with a destroy condition; the marker deletion right after it produces the one
        // message.
        BaseMapActivity map = mapWithMonitor("\"name\":\"删点预警\",\"mtype\":2,\"conditions\":{\"destroy\":true}");
        api.deleteMarker(token, mid, marker).blockingFirst();
        WarnActivity warn = (WarnActivity) more(map, R.id.lin_warn);
        click(warn, R.id.rl_message);
        WarnMsgActivity messages = (WarnMsgActivity) next(warn);
        click(row(messages, R.id.rc_message, 0));
        assertEquals("删除点预警不能点击", ShadowToast.getTextOfLatestToast());
        // The toast replaces navigation: no activity is started for the deleted marker.
        assertEquals(null, shadowOf(messages).getNextStartedActivity());
    }

    @Test
    public void aFullPageOfWarningsEndsInALoadingRowThatOpensNothing() {
        // A create rule, so each of the 20 markers posted below yields one message.
        BaseMapActivity map = mapWithMonitor("\"name\":\"新店预警\",\"mtype\":2,\"conditions\":{\"create\":true}");
        PostMarker m = marker("新店", 39.925, 116.414);
        // The same PostMarker is posted 20 times, creating 20 markers at one spot.
        for (int i = 0; i < 20; i++) api.postCreateMarker(token, m).blockingFirst();
        WarnActivity warn = (WarnActivity) more(map, R.id.lin_warn);
        click(warn, R.id.rl_message);
        WarnMsgActivity messages = (WarnMsgActivity) next(warn);
        // Rows 0 to 19 are the 20 messages, so row 20 is the row after a full page, and tapping it
        // starts nothing.
        click(row(messages, R.id.rc_message, 20));
        assertEquals(null, shadowOf(messages).getNextStartedActivity());
    }

    @Test
    public void switchAMonitorOff() {
        BaseMapActivity map = mapWithMonitor("\"name\":\"店名预警\",\"conditions\":{\"field\":\"名称\",\"operate\":\"=\",\"val\":\"一号店\"}");
        WarnActivity warn = (WarnActivity) more(map, R.id.lin_warn);
        click(warn, R.id.rl_warnset);
        WarnSetActivity set = (WarnSetActivity) next(warn);
        View rule = row(set, R.id.rc_warnset, 0);
        assertEquals("店名预警", text(rule, R.id.tv_name));
        ToggleButton open = rule.findViewById(R.id.tbtn);
        assertEquals(View.VISIBLE, open.getVisibility());
        click(open);
        // Polls the server until its first monitor reports closed, which shows the switch's change
        // reached the server.
        waitUntil("the monitor off", () -> !api.getMonitors(token, mid).blockingFirst().get(0).isOpen());
        // The row is looked up again on each poll, because the list may rebind its holders after
        // the change.
        waitUntil("the switch off", () -> !((ToggleButton) row(set, R.id.rc_warnset, 0).findViewById(R.id.tbtn)).isChecked());
    }
}
