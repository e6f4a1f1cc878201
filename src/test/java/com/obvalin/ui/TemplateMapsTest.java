/*
 * Drives two map templates end to end against the test server. Each test first builds its data
 * through the same ApiService the app uses, with newMap, addMarker or customerWithContact, then
 * signs in through the UI and works the opened screens with taps, key events and delivered
 * results. newMap sets the shared fields token, api and mid, so it must run before addMarker or
 * any other api call in a test. The helpers turn screen actions into what Robolectric needs: tap
 * projects a LatLng to a pixel, backTo and the reflective onActivityResult calls hand results back
 * to the waiting activity, and field scrolls a list until it finds a row.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.Member;
import com.obvalin.bean.Replytemplate;
import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.bean.apibean.PostRegion;
import com.obvalin.bean.ylsgt.Contact;
import com.obvalin.bean.ylsgt.Field;
import com.obvalin.bean.ylsgt.RecordInfo;
import com.obvalin.bean.ylsgt.RequestRecordInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Template maps: order sorting (fendan) and the customer-visit map (elesa_ganter). */
public class TemplateMapsTest extends AppTestSupport {
    /**
     * Phone number the admin signs in with, on the server through loginToken and on the home
     * screen through login.
     */
    private static final String ADMIN = "13800000001";
    /**
     * Set by newMap and used by every later server call of the same test.
     */
    private ApiService api;
    /**
     * The admin's session token and the id of the map newMap created; each newMap call overwrites
     * both.
     */
    private String token, mid;

    /** A map of the template made by the team admin, with a marker layer, as the web editor makes it. */
    private String newMap(String template) {
        // Logs in first so the token is ready before any ApiService call below.
        token = server.loginToken(ADMIN, "123456");
        api = Api.createApiService();
        // The template name, such as fendan or elesa_ganter, picks the kind of map; the new map's
        // id is kept in mid for later calls.
        mid = api.getCreateMapInfo(token, "1", template).blockingFirst().getMid();
        // Creates the marker layer 客户 and returns its id, which callers pass to addMarker.
        return api.postCreateMarkerLayer(token, mid, "客户").blockingFirst().getMarker_layer().getId();
    }

    /**
     * Creates one marker on the given layer of the map in mid, with its 名称 attribute set to title,
     * and returns the id the server gives it; newMap must have run so token, api and mid are set.
     */
    private String addMarker(String layer, String title, double lat, double lng) {
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(layer);
        m.setLat(lat);
        m.setLng(lng);
        // Collections.singletonMap is immutable, so its one entry is copied into a HashMap.
        m.setAttrs(new HashMap<>(Collections.singletonMap("名称", title)));
        return api.postCreateMarker(token, m).blockingFirst().getId();
    }

    /** A customer-visit map with the customer 华为门店 and its contact 张经理, as the web editor makes them. */
    private String customerWithContact() {
        // Puts the customer at 39.91, 116.41, the point openCustomer later taps.
        String customer = addMarker(newMap("elesa_ganter"), "华为门店", 39.91, 116.41);
        Contact contact = new Contact();
        contact.setMarker_id(customer);
        contact.setContact_name("张经理");
        contact.setMobile("13900000000");
        // blockingFirst waits until the server has stored the contact before the test goes on.
        api.postContacts(token, contact).blockingFirst();
        return customer;
    }

    /** Opens the customer map and taps the customer 华为门店. */
    private YlsgtActivity openCustomer() {
        // The cast holds because customerWithContact made an elesa_ganter map.
        YlsgtActivity map = (YlsgtActivity) openMap();
        // Waits for the title 客户拜访 before tapping, so the tap reaches a map screen that has
        // loaded.
        waitUntil("the customers", () -> text(map, R.id.tv_title).equals("客户拜访"));
        // Taps the point where customerWithContact placed 华为门店.
        tap(map, 39.91, 116.41);
        assertEquals("华为门店", text(map, R.id.tv_name));
        return map;
    }

    /** Signs in as the admin and taps the only map on the home list. */
    private Activity openMap() {
        // Row 0 is taken because each test in this class creates just one map for the admin.
        return openMapRow(login(ADMIN), 0);
    }

    /** Taps the map where the point is, as a finger would. */
    private static void tap(Activity a, double lat, double lng) {
        MapView v = a.findViewById(R.id.mapview);
        // Uses the map's current projection, so the pixel follows whatever zoom and centre the map
        // has at that moment.
        Point p = v.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        // Both events share the down time t; the up comes 50 ms later, well short of the
        // long-press timeout, so it reads as a tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        // Runs the main looper's queued work so the tap's handlers have finished when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Item count of a RecyclerView's adapter, or 0 while no adapter is set, so a waitUntil
     * condition can poll a list before it is bound.
     */
    private static int rows(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Types the text and sends only an ENTER key-down event, with no key-up.
     */
    private static void enter(EditText edit, String text) {
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Delivers the screen's CLEAR_TOP|SINGLE_TOP return to the waiting screen, as the system does. */
    private static void backTo(Activity to, Activity from) {
        // getNextStartedActivity takes the intent that from started; the check below makes sure it
        // targets the waiting activity's class.
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getClass().getName(), back.getComponent().getClassName());
        // onNewIntent is protected, so reflection calls it with the intent, the way the system
        // delivers one to an existing activity.
        ReflectionHelpers.callInstanceMethod(to, "onNewIntent", ClassParameter.from(Intent.class, back));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a record form's field list whose title is the field's name. */
    private static View field(Activity record, String name) {
        RecyclerView rows = record.findViewById(R.id.rc_info);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Scrolls each row into view and lets layout run for 20 ms, since findViewByPosition
            // returns null for rows that are not laid out.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View row = rows.getLayoutManager().findViewByPosition(i);
            // contentEquals compares the CharSequence from getText without first turning it into a
            // String.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) return row;
        }
        // Fails the test when no row's title matches the name.
        throw new AssertionError("no field " + name);
    }

    /** Presses OK on the material date or time picker shown last. */
    private static void pickerOk(Activity a) {
        // The picker is a framework DialogFragment under the tag Datepickerdialog, so it is looked
        // up with getFragmentManager.
        DialogFragment picker = (DialogFragment) a.getFragmentManager().findFragmentByTag("Datepickerdialog");
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void fendanSortsAnOrderAddressIntoItsRegion() {
        // The point 39.918, 116.417 lies inside the square region drawn below.
        addMarker(newMap("fendan"), "王府井百货大楼", 39.918, 116.417);
        PostRegion region = new PostRegion();
        region.setMid(mid);
        // The region layer comes back as raw JSON, so its id is read from region_layer.id by hand.
        region.setLayer_id(api.postCreateRegionLayer(token, mid, "片区").blockingFirst().getAsJsonObject()
                .getAsJsonObject("region_layer").get("id").getAsString());
        // The path is lng,lat pairs split by semicolons: a square from 116.40 to 116.42 east and
        // from 39.90 to 39.92 north.
        region.setPath("116.40,39.90;116.42,39.90;116.42,39.92;116.40,39.92");
        region.setAttrs(new LinkedHashMap<>(Collections.singletonMap("名称", "东一区")));
        api.postCreateRegion(token, region).blockingFirst();

        MapFenDanActivity fendan = (MapFenDanActivity) openMap();
        EditText search = fendan.findViewById(R.id.et_search);
        // An empty search is refused with the content_null toast.
        enter(search, "");
        assertEquals(fendan.getString(R.string.content_null), ShadowToast.getTextOfLatestToast());

        // the address is picked from the place suggestions of what was typed
        search.setText("王府井");
        RecyclerView suggestions = fendan.findViewById(R.id.rc_serach);
        // Exactly one suggestion is expected: the marker added above.
        waitUntil("the suggestions", () -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() == 1);
        assertEquals("王府井百货大楼", ((TextView) suggestions.getChildAt(0).findViewById(R.id.tv_srach)).getText().toString());
        click(suggestions.getChildAt(0).findViewById(R.id.rl_content));
        assertEquals("王府井百货大楼", search.getText().toString());
        ViewGroup map = fendan.findViewById(R.id.mapview);
        // The sort result is a view lin_content placed inside the map view after an asynchronous
        // lookup, so the test waits for it to appear.
        waitUntil("the sort result", () -> map.findViewById(R.id.lin_content) != null);
        ViewGroup result = map.findViewById(R.id.lin_content);
        // The first child shows 分拣结果: followed by the name of the region that contains the
        // address, here 东一区.
        assertEquals("分拣结果:东一区", ((TextView) result.getChildAt(0)).getText().toString());

        // An address the server cannot place ends in the 未找到该地址 toast.
        enter(search, "不存在的地址");
        waitUntil("the server's answer", () -> "未找到该地址".equals(ShadowToast.getTextOfLatestToast()));

        // iv_right opens BaseMapActivity for the same map and passes its id as the mid extra.
        click(fendan, R.id.iv_right);
        Activity full = next(fendan);
        assertEquals(BaseMapActivity.class, full.getClass());
        assertEquals(mid, full.getIntent().getStringExtra("mid"));
    }

    @Test
    public void customerMapShowsACustomerWithContactsAndPunchesIn() {
        // The customer's id is not needed here; openCustomer finds the customer by tapping it.
        customerWithContact();
        // Grants location and feeds in a fix at 39.9, 116.4 before the map opens, so the punch
        // below has a position to send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        YlsgtActivity map = openCustomer();
        // Contacts load after the tap, so the test waits for the list before it switches to the
        // contact tab.
        waitUntil("the contacts", () -> rows(map, R.id.rc_contact) == 1);
        click(map, R.id.rb_contact);
        RecyclerView contacts = map.findViewById(R.id.rc_contact);
        assertEquals("手机:13900000000", ((TextView) contacts.getChildAt(0).findViewById(R.id.tv_mobel)).getText().toString());

        // iv_punch opens the punch panel and tv_punch sends the punch; a single row in rc_punch
        // shows that it was recorded.
        click(map, R.id.iv_punch);
        click(map, R.id.tv_punch);
        waitUntil("the punch", () -> rows(map, R.id.rc_punch) == 1);
        // The row shows the admin as 李雷, because the punch was sent in ADMIN's session.
        assertEquals("李雷", ((TextView) ((RecyclerView) map.findViewById(R.id.rc_punch)).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void addACustomerWithItsRequiredFieldsThenMoveAndRenameIt() {
        String layer = newMap("elesa_ganter");
        // Adds a string attribute 电话 to the customer layer, so the edit form has one attribute
        // row, the first child of rc_attr.
        PostLayerAttrs phone = new PostLayerAttrs();
        phone.setMid(mid);
        phone.setId(layer);
        phone.setAttr_name("电话");
        phone.setAttr_type("string");
        api.postLayerAttr(token, "marker_layers", phone).blockingFirst();
        YlsgtActivity map = (YlsgtActivity) openMap();
        waitUntil("the map", () -> text(map, R.id.tv_title).equals("客户拜访"));
        // Adding a customer goes from the map to ChooseMarkerAddrActivity, which picks the spot,
        // and then to EditMarkerActivity for the form.
        click(map, R.id.iv_add);
        ChooseMarkerAddrActivity spot = (ChooseMarkerAddrActivity) next(map);
        click(spot, R.id.tv_sure);
        EditMarkerActivity edit = (EditMarkerActivity) next(spot);
        ((EditText) edit.findViewById(R.id.tv_marker_title)).setText("新客户");
        // Saving with 电话 empty is refused with the toast 缺少电话.
        click(edit, R.id.tv_sure);
        assertEquals("缺少电话", ShadowToast.getTextOfLatestToast());
        ((EditText) ((RecyclerView) edit.findViewById(R.id.rc_attr)).getChildAt(0).findViewById(R.id.edit_value)).setText("010-1234");
        click(edit, R.id.tv_sure);
        waitUntil("the customer saved", edit::isFinishing);
        // The edit screen returns to the map; backTo hands that return intent to the map.
        backTo(map, edit);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mapview)).getMap();
        // The spot was confirmed without moving the map, so the customer is expected at the map's
        // current centre.
        LatLng at = baidu.getMapStatus().target;
        // The tap is repeated inside the wait because the new marker shows only after the map
        // reloads.
        waitUntil("the customer on the map", () -> {
            tap(map, at.latitude, at.longitude);
            return text(map, R.id.tv_name).equals("新客户");
        });
        // Row 1 of rc_info holds the 电话 attribute; its label uses a full-width colon.
        assertEquals("电话：010-1234", ((TextView) ((RecyclerView) map.findViewById(R.id.rc_info)).getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        MapView v = map.findViewById(R.id.mapview);
        long t = SystemClock.uptimeMillis();
        // A down held for one second before the up at pixel 10,10 makes a long press, which brings
        // up a dialog about moving the customer there.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        // Confirms the dialog; the expected new spot is the coordinate under pixel 10,10.
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        LatLng to = baidu.getProjection().fromScreenLocation(new Point(10, 10));
        waitUntil("the customer moved", () -> {
            // Polls the server because the move is saved asynchronously; 1e-4 degrees of latitude
            // is about 11 metres.
            DMarker moved = api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getMarkers().get(0);
            return Math.abs(moved.getLat() - to.latitude) < 1e-4 && Math.abs(moved.getLng() - to.longitude) < 1e-4;
        });

        // tv_edit opens the same form for the tapped customer, and the rename goes back through
        // the same save-and-return path.
        click(map, R.id.tv_edit);
        edit = (EditMarkerActivity) next(map);
        ((EditText) edit.findViewById(R.id.tv_marker_title)).setText("老客户");
        click(edit, R.id.tv_sure);
        waitUntil("the customer renamed", edit::isFinishing);
        backTo(map, edit);
        waitUntil("the new name", () -> text(map, R.id.tv_name).equals("老客户"));
    }

    @Test
    public void punchRecordsByMemberAndThePunchDistance() {
        newMap("elesa_ganter");
        PostPhones member = new PostPhones();
        // Invites the second phone number to the map so that it can punch there too.
        member.setPhones(new ArrayList<>(Collections.singletonList("13800000002")));
        api.postInviteMember(token, mid, member).blockingFirst();
        // The admin and the invited member both punch at 39.9, 116.4.
        HashMap<String, String> punch = new HashMap<>();
        punch.put("id", mid);
        punch.put("lat", "39.9");
        punch.put("lng", "116.4");
        api.postSignIns(token, punch).blockingFirst();
        api.postSignIns(server.loginToken("13800000002", "123456"), punch).blockingFirst();
        YlsgtActivity map = (YlsgtActivity) openMap();
        waitUntil("the map", () -> text(map, R.id.tv_title).equals("客户拜访"));
        click(map, R.id.iv_punch);
        click(map, R.id.tv_punch_record);
        YlsgtPunchActivity records = (YlsgtPunchActivity) next(map);
        RecyclerView list = records.findViewById(R.id.rc_list);
        // Three rows: a day header and the two punches.
        waitUntil("the day and its two punches", () -> rows(records, R.id.rc_list) == 3);
        Spinner members = records.findViewById(R.id.sp_name);
        // Three spinner entries; the loop below skips index 0 and checks the two members at 1 and
        // 2.
        waitUntil("the members", () -> members.getCount() == 3);
        for (int i = 1; i < 3; i++) {
            // Selects the member whose nickname is 韩梅梅; the admin shows as 李雷.
            if ("韩梅梅".equals(((Member) members.getItemAtPosition(i)).getNickname())) members.setSelection(i);
        }
        // After the filter, only the day header and her single punch remain.
        waitUntil("her punch alone", () -> rows(records, R.id.rc_list) == 2);
        // Her punch, at row 1 under the day header, is labelled 异常打卡.
        assertEquals("异常打卡", ((TextView) list.getChildAt(1).findViewById(R.id.marker_name)).getText().toString());

        click(records, R.id.tv_sure);
        YlsgtPunchSetActivity set = (YlsgtPunchSetActivity) next(records);
        EditText distance = set.findViewById(R.id.edit_distance);
        // The punch distance starts at 100.
        assertEquals("100", distance.getText().toString());
        // An empty value and 5 are each refused with their own toast; only 200 is saved.
        distance.setText("");
        click(set, R.id.tv_sure);
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        distance.setText("5");
        click(set, R.id.tv_sure);
        assertEquals("输入的距离无效", ShadowToast.getTextOfLatestToast());
        distance.setText("200");
        click(set, R.id.tv_sure);
        waitUntil("the distance saved", set::isFinishing);
        assertEquals(200, api.getMapDetails(token, mid).blockingFirst().getSign_in_range());
        // Opening the settings again from the same records screen shows the saved 200.
        click(records, R.id.tv_sure);
        assertEquals("200", ((EditText) next(records).findViewById(R.id.edit_distance)).getText().toString());

        // A new records screen opened from the map also shows 200, so the value does not depend on
        // the old screen.
        records.finish();
        click(map, R.id.tv_punch_record);  // opened again from the map
        Activity again = next(map);
        click(again, R.id.tv_sure);
        assertEquals("200", ((EditText) next(again).findViewById(R.id.edit_distance)).getText().toString());
    }

    @Test
    public void customersNineMetresApartOpenWithoutAPickList() {
        String layer = newMap("elesa_ganter");
        // 北店 is 0.00008 degrees of latitude north of 南店, about 9 metres.
        addMarker(layer, "北店", 39.91008, 116.41);
        addMarker(layer, "南店", 39.91, 116.41);
        YlsgtActivity map = (YlsgtActivity) openMap();
        waitUntil("the customers", () -> text(map, R.id.tv_title).equals("客户拜访"));
        // Tapping 南店's own point opens it directly, with no list to choose between the two close
        // customers.
        tap(map, 39.91, 116.41);
        assertEquals("南店", text(map, R.id.tv_name));
    }

    @Test
    public void viewAVisitRecordThenEditIt() {
        String customer = customerWithContact();
        // The map's first reply template supplies the fields of a visit record.
        Replytemplate template = api.getMapDetails(token, mid).blockingFirst().getReply_templates().get(0);
        RequestRecordInfo record = new RequestRecordInfo();
        record.setMarker_id(customer);
        record.setTemplate_id(template.getId());
        record.setProducts(new ArrayList<>());
        record.setContent(new ArrayList<>());
        // Fills every template field: 联系人, 拜访内容 and 拜访日期 get values, and all other fields get an
        // empty string.
        for (FieldsEntity f : template.getFields()) {
            Field value = new Field();
            value.setId(f.getId());
            value.setField(f.getField());
            value.setValue(f.getField().equals("联系人") ? "张经理" : f.getField().equals("拜访内容") ? "介绍新品"
                    : f.getField().equals("拜访日期") ? "2024-05-06 10:00:00" : "");
            record.getContent().add(value);
        }
        // The record's id is kept so the edited record can be read back at the end.
        String id = api.postGtReplyInfo(token, record).blockingFirst().getId();
        YlsgtActivity map = openCustomer();
        click(map, R.id.rb_record);
        waitUntil("the record", () -> rows(map, R.id.rc_record) == 1);
        View row = ((RecyclerView) map.findViewById(R.id.rc_record)).getChildAt(0);
        assertEquals("联系人：张经理", ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
        // Tapping the row opens YlsgtRecordShowActivity for that record.
        click(row.findViewById(R.id.rl_content));

        YlsgtRecordShowActivity show = (YlsgtRecordShowActivity) next(map);
        // The contact is shown in tv_user_right, apart from the field list.
        waitUntil("the record's fields", () -> text(show, R.id.tv_user_right).equals("张经理"));
        assertEquals("介绍新品", ((TextView) field(show, "拜访内容").findViewById(R.id.edit_content)).getText().toString());
        // tv_sure on the show screen opens YlsgtRecordEditActivity.
        click(show, R.id.tv_sure);
        YlsgtRecordEditActivity edit = (YlsgtRecordEditActivity) next(show);
        waitUntil("the record to edit", () -> text(edit, R.id.tv_user_right).equals("张经理"));
        ((EditText) field(edit, "拜访内容").findViewById(R.id.edit_content)).setText("签订合同");
        click(edit, R.id.tv_sure);
        waitUntil("the record saved", edit::isFinishing);
        String saved = "";
        // Finds 拜访内容 among the saved fields; if it is missing, saved stays empty and the assert
        // fails.
        for (FieldsEntity f : api.getGtReplyInfo(token, id).blockingFirst().getContent()) if (f.getField().equals("拜访内容")) saved = f.getValue();
        assertEquals("签订合同", saved);
    }

    @Test
    public void createAVisitRecordWithAContactASampleAndAPhoto() throws IOException {
        String customerId = customerWithContact();
        // With camera and storage granted, the photo tile can start the camera without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        YlsgtActivity map = openCustomer();
        click(map, R.id.rb_record);
        click(map, R.id.tv_add_record);
        YlsgtRecordEditActivity edit = (YlsgtRecordEditActivity) next(map);
        // Required fields are checked in order: the date first, then the contact.
        click(edit, R.id.tv_sure);
        assertEquals("缺少拜访日期", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.tv_date_cont);
        // Two OKs: one for the date picker, then one for the time picker that follows it.
        pickerOk(edit);
        pickerOk(edit);
        click(edit, R.id.tv_sure);
        assertEquals("缺少联系人", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.tv_user_right);
        waitUntil("the contacts", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.rc_list) != null);
        RecyclerView contacts = ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.rc_list);
        // Picks the only contact listed in the dialog.
        click(contacts.getChildAt(0));
        assertEquals("张经理", text(edit, R.id.tv_user_right));

        click(edit, R.id.tv_add_sample);
        YlsgtCustSampleActivity samples = (YlsgtCustSampleActivity) next(edit);
        // Two products are expected; iv_plus on row 1 adds one of the second product, 样品二.
        waitUntil("the products", () -> rows(samples, R.id.rc_sample) == 2);
        click(((RecyclerView) samples.findViewById(R.id.rc_sample)).getChildAt(1).findViewById(R.id.iv_plus));
        click(samples, R.id.tv_sure);
        // The samples screen's result is handed back to the edit screen by reflection with request
        // code 0.
        ReflectionHelpers.callInstanceMethod(edit, "onActivityResult", ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, shadowOf(samples).getResultCode()), ClassParameter.from(Intent.class, shadowOf(samples).getResultIntent()));
        assertEquals(2, rows(edit, R.id.rc_sample));  // the add tile and 样品二

        click(((RecyclerView) edit.findViewById(R.id.rc_image)).getChildAt(0));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo));
        // The camera intent is captured but not run; cameraOutput opens the target from that
        // intent, and an 80 by 60 JPEG is written there in the camera's place.
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        try (OutputStream out = cameraOutput(edit, camera)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Request code 1 with RESULT_OK and null data, the way a camera replies when it has
        // written to the output it was given.
        ReflectionHelpers.callInstanceMethod(edit, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
        assertEquals(2, rows(edit, R.id.rc_image));  // the add tile and the photo

        ((EditText) field(edit, "拜访内容").findViewById(R.id.edit_content)).setText("首次拜访");
        click(edit, R.id.tv_sure);
        waitUntil("the record saved", edit::isFinishing);
        // The map's record list refreshes and shows the new record.
        waitUntil("the record listed", () -> rows(map, R.id.rc_record) == 1);
        View row = ((RecyclerView) map.findViewById(R.id.rc_record)).getChildAt(0);
        assertEquals("联系人：张经理", ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
        // Lists the customer's records and loads the first one in full by its id, turned into a
        // String.
        RecordInfo saved = api.getGtReplyInfo(token, api.getGtReplies(token, customerId, 1).blockingFirst().get(0).getId() + "").blockingFirst();
        assertEquals("样品二", saved.getProducts().get(0).getProduct_name());
        assertEquals(1, saved.getImgs().size());
    }
}
