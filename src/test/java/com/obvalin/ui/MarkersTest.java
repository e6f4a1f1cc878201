/*
 * Drives the marker screens under Robolectric: adding and editing markers with each attribute
 * type, styling and team icons, photos, activity posts, scanning a code into a field, and the
 * refusals and server errors on save. Tests build server state through ApiService (newMap,
 * newLayers, field, addMarker, photos), open the map, and act through the screens. The map only
 * sees server changes through its periodic poll, so synced advances the main looper clock while it
 * waits, and marker reads the synced markers from the default Realm. Results and returns between
 * screens are not routed by Robolectric, so returnTo and backTo deliver them by hand. template is
 * read by newMap and must be set before it.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.model.LatLng;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.adapter.MarkerActiveAdapter;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Image;
import com.obvalin.bean.Reply;
import com.obvalin.bean.Replytemplate;
import com.obvalin.bean.apibean.PostBindImage;
import com.obvalin.bean.apibean.PostHeatmapStyle;
import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostReply;
import com.obvalin.util.SPUtils;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Add, edit, delete and style markers, team icons, feature photos, activity posts, a scanned code. */
public class MarkersTest extends AppTestSupport {
    /**
     * Created in newMap; null before it.
     */
    private ApiService api;
    /**
     * template is passed to map creation; a test that needs another one assigns it before newMap,
     * as the scan test does.
     */
    private String token, mid, template = "default";
    /**
     * Grows in creation order across newMap and newLayers within a test, so index 0 is the first
     * marker layer made; layers made by other calls, such as the line layer, are not in it.
     */
    private final List<String> layerIds = new ArrayList<>();

    /** A new map of the team admin with the given marker layers (their ids kept), opened from the home list. */
    private BaseMapActivity openMap(String... layers) {
        newMap(layers);
        return openFirstMap("13800000001");
    }

    private void newMap(String... layers) {
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        mid = api.getCreateMapInfo(token, "1", template).blockingFirst().getMid();
        newLayers(layers);
    }

    private void newLayers(String... layers) {
        // One request per title; each new layer's id is appended in title order.
        for (String title : layers) layerIds.add(api.postCreateMarkerLayer(token, mid, title).blockingFirst().getMarker_layer().getId());
    }

    /**
     * Adds an attribute of the given type to a marker layer; items are only meaningful for enum
     * fields and stay an empty list otherwise.
     */
    private void field(String layerId, String name, String type, String... items) {
        PostLayerAttrs a = new PostLayerAttrs();
        a.setMid(mid);
        a.setId(layerId);
        a.setAttr_name(name);
        a.setAttr_type(type);
        a.setEnum_items(new ArrayList<>(Arrays.asList(items)));
        api.postLayerAttr(token, "marker_layers", a).blockingFirst();
    }

    /** Waits while the map's clock runs, so its 2 s change poll brings the server's state. */
    private static void synced(String what, BooleanSupplier condition) {
        // Each poll advances the main looper by 250 ms, so eight unmet polls cover one 2 s change
        // poll of the map.
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    private String addMarker(String layer, String title, double lat, double lng, String... more) {
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(layer);
        m.setLat(lat);
        m.setLng(lng);
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("名称", title);
        // Extra attributes come as key, value pairs: passing four strings adds two attributes; an
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < more.length; i += 2) attrs.put(more[i], more[i + 1]);
        m.setAttrs(attrs);
        return api.postCreateMarker(token, m).blockingFirst().getId();
    }

    /** Uploads photos and binds them to the marker, as another editor would. */
    private List<String> photos(String layer, String marker, String... names) {
        PostBindImage bind = new PostBindImage();
        bind.setId(marker);
        bind.setLayer_id(layer);
        bind.setMid(mid);
        bind.setImg_ids(new ArrayList<>());
        // Each name becomes a blank 80×60 JPEG at quality 90, uploaded as a Filedata part; all ids
        // are bound with one request, and the list returned is in upload order.
        for (String name : names) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            RequestBody jpeg = RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray());
            bind.getImg_ids().add(api.postImage(token, MultipartBody.Part.createFormData("Filedata", name + ".jpg", jpeg)).blockingFirst().getImg().getId());
        }
        api.postBindMarkerImage(token, bind).blockingFirst();
        return bind.getImg_ids();
    }

    /** Taps the map at the point, as a finger would, until the marker's details show its title (the cluster draws it on other threads). */
    private static void tapMarker(BaseMapActivity map, double lat, double lng, String title) {
        TextView shown = map.findViewById(R.id.tv_marker_title);
        SlidingUpPanelLayout panel = map.findViewById(R.id.sliding_layout);
        View v = map.findViewById(R.id.bmapView);
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The marker's screen position is recomputed on each attempt, since the map view may still
        // be moving; a down and an up 50 ms apart form a tap.
        synced("details of " + title, () -> {
            Point p = map.getBaiduMap().getProjection().toScreenLocation(new LatLng(lat, lng));
            long t = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
            for (int i = 0; i < 20; i++) {  // a second of frames drawn, as the device would: the details panel settles
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                map.getWindow().getDecorView().draw(new Canvas(screen));
            }
            // Done only when the shown title matches and the sliding panel is not hidden, since
            // the title alone may be left over from an earlier tap.
            return title.contentEquals(shown.getText()) && panel.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN;
        });
    }

    /** Hands the finished child's result to the screen that asked for it with the request code (as the system does; the child may reuse its intent). */
    private static void returnTo(Activity parent, int request, Activity child) {
        // The child must have finished, else its result code and intent are not final.
        assertTrue(child.isFinishing());
        returnTo(parent, request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void returnTo(Activity parent, int request, int result, Intent data) {
        // onActivityResult is protected, so it is called reflectively; idling afterwards runs
        // whatever the handler posted.
        ReflectionHelpers.callInstanceMethod(parent, "onActivityResult", ClassParameter.from(int.class, request),
                ClassParameter.from(int.class, result), ClassParameter.from(Intent.class, data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the photo-source sheet (camera or album) shown last. */
    private static void sheet(int button) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
    }

    /** From the map with one marker layer: "add marker" and "next" on the spot screen, to the marker editor. */
    private EditMarkerActivity addMarkerScreen(BaseMapActivity map) {
        // With a single marker layer the add goes straight to the spot screen; the spot screen's
        // confirm then opens the editor.
        click(map, R.id.iv_editmarker);
        ChooseMarkerAddrActivity spot = (ChooseMarkerAddrActivity) next(map);
        click(spot, R.id.tv_sure);
        return (EditMarkerActivity) next(spot);
    }

    /** A photo taken into the device's album (its media store), for the album screens. */
    private static void albumPhoto(String name) throws IOException {
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting the row returns its uri, and the query reads the DATA path the media store
        // gave it; a JPEG is then written at that path so the album screens can list and decode
        // it.
        Cursor row = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        // The path's folder may not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks the album's first photo through the album screens opened from the given screen, and comes back to it. */
    private void pickFromAlbum(Activity from) {
        ChoosePicGroupActivity albums = (ChoosePicGroupActivity) next(from);
        GridView buckets = albums.findViewById(R.id.gridview);
        // The first bucket is the only one when a test has added a single album photo.
        buckets.performItemClick(buckets.getChildAt(0), 0, 0);
        ChooseImageActivity photos = (ChooseImageActivity) next(albums);
        // Selects the first photo and confirms; the photo screen then returns to the starting
        // screen by starting it again, which backTo delivers.
        click(((RecyclerView) photos.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.image));
        click(photos, R.id.tv_sure);
        backTo(from, photos);
    }

    /** Delivers the screen's CLEAR_TOP|SINGLE_TOP return to the waiting screen, as the system does. */
    private static void backTo(Activity to, Activity from) {
        // Fails if the screen started anything other than the expected target.
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getClass().getName(), back.getComponent().getClassName());
        // onNewIntent is protected, so the return intent is delivered reflectively, then the
        // looper runs what it posted.
        ReflectionHelpers.callInstanceMethod(to, "onNewIntent", ClassParameter.from(Intent.class, back));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the line with the text in the list dialog shown last. */
    private static void dialogLine(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the dialog's whole decor view by text and clicks the first match; the assertion
        // reports a missing line by its text.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("dialog line " + text, !found.isEmpty());
        click(found.get(0));
    }

    /** The message of the alert shown last, which is then closed. */
    private static String alert() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is closed after the check so it does not stay over the screen for the next
        // steps.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    private static DMarker marker(String title) {
        // Returns null until the map's sync has stored a marker with that title, which the synced
        // conditions depend on.
        return Realm.getDefaultInstance().where(DMarker.class).equalTo("title", title).findFirst();
    }

    private static String attr(DMarker m, String key) {
        // Returns the first matching attribute's value, or null if the marker has no attribute
        // with that key.
        for (Attr a : m.getMarker_attrs()) if (a.getKey().equals(key)) return a.getValue();
        return null;
    }

    /** The attribute row of the editor whose key is shown as given. */
    private static View row(EditMarkerActivity edit, String key) {
        RecyclerView rows = edit.findViewById(R.id.rc_attr);
        // Only rows currently laid out are searched; a key not found among them fails with an
        // AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (key.equals(((TextView) row.findViewById(R.id.tv_key)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + key);
    }

    /** Presses OK on the material date or time picker shown last. */
    private static void pickerOk(Activity a, String tag) {
        // The picker is a framework DialogFragment, so it is found by tag on the activity's
        // framework fragment manager.
        DialogFragment picker = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void addMarkerInAChosenLayerWithEachFieldType() {
        newMap();
        api.postCreateLineLayer(token, mid, "道路").blockingFirst();  // the first layer is current: the add asks for a marker layer
        newLayers("门店", "仓库");
        // Index 1 is the second marker layer made by newLayers, since the line layer is not kept
        // in layerIds.
        String layer = layerIds.get(1);
        field(layer, "面积", "number");
        field(layer, "开业", "date");
        field(layer, "等级", "enum", "甲", "乙");
        BaseMapActivity map = openFirstMap("13800000001");

        click(map, R.id.iv_editmarker);
        AlertDialog choose = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView layers = choose.getWindow().findViewById(R.id.rc_layer);
        // Picks the row at position 1 in the chooser; the saved marker's layer check below
        // confirms it is that layer, and the dialog_cancel button then leads on to the spot
        // screen.
        click(layers.getChildAt(1).findViewById(R.id.rl_content));
        click(choose.getWindow().findViewById(R.id.dialog_cancel));
        ChooseMarkerAddrActivity spot = (ChooseMarkerAddrActivity) next(map);
        click(spot, R.id.tv_sure);
        EditMarkerActivity edit = (EditMarkerActivity) next(spot);

        ((EditText) edit.findViewById(R.id.tv_marker_title)).setText("");
        click(edit, R.id.tv_sure);
        // The empty title is refused before any request is made.
        assertEquals("标题不能为空", alert());
        ((EditText) edit.findViewById(R.id.tv_marker_title)).setText("北仓");
        ((EditText) row(edit, "面积").findViewById(R.id.edit_value)).setText("120.5");
        click(row(edit, "等级").findViewById(R.id.tv_value));
        RecyclerView items = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getWindow().findViewById(R.id.rc_attr);
        // Item 1 of the enum dialog is the value the saved attribute is checked against.
        click(items.getChildAt(1));
        click(row(edit, "开业").findViewById(R.id.tv_value));
        // OK is pressed twice under the same tag; the stored value then holds both a date and a
        // time, as the pattern check at the end expects.
        pickerOk(edit, "Datepickerdialog");
        pickerOk(edit, "Datepickerdialog");

        click(edit, R.id.tv_sure);
        waitUntil("the marker saved", edit::isFinishing);
        // The saved marker reaches Realm only through the map's poll, hence synced rather than
        // waitUntil.
        synced("the marker on the map", () -> marker("北仓") != null);
        DMarker saved = marker("北仓");
        assertEquals(layer, saved.getMarker_layer_id());
        assertEquals("120.5", attr(saved, "面积"));
        assertEquals("乙", attr(saved, "等级"));
        assertTrue(attr(saved, "开业").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void editThenDeleteAMarkerFromItsDetails() {
        newMap("门店");
        String id = addMarker(layerIds.get(0), "一号店", 39.915, 116.404);
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        click(map, R.id.img_add);
        EditMarkerActivity edit = (EditMarkerActivity) next(map);
        EditText title = edit.findViewById(R.id.tv_marker_title);
        assertEquals("一号店", title.getText().toString());
        title.setText("一号旗舰店");
        click(edit, R.id.tv_sure);
        waitUntil("the marker saved", edit::isFinishing);
        // The editor returns to the map through a new intent, which must be delivered before the
        // map is tapped again.
        backTo(map, edit);
        synced("the new title on the map", () -> marker("一号旗舰店") != null);

        tapMarker(map, 39.915, 116.404, "一号旗舰店");
        click(map, R.id.img_add);
        edit = (EditMarkerActivity) next(map);
        click(edit, R.id.btn_delete);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the marker deleted", edit::isFinishing);
        synced("the marker gone from the map", () -> marker("一号旗舰店") == null);
        // Both the local store and the server must lose the marker.
        assertEquals(0, api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getMarkers().size());
    }

    @Test
    public void styleANewMarkerWithASystemIconColourSizeAndNoBubble() {
        BaseMapActivity map = openMap("门店");
        EditMarkerActivity edit = addMarkerScreen(map);
        ((EditText) edit.findViewById(R.id.tv_marker_title)).setText("二号店");
        click(edit, R.id.rl_chooses_tyle);
        StyleMarkerActivity style = (StyleMarkerActivity) next(edit);
        receiversOnlyForThisApp("CHOOSE_MARKER_SYSTEMICON");
        receiversOnlyForThisApp("CHOOSE_MARKER_MINEICON");
        click(style, R.id.rl_icon);
        IconListActivity icons = (IconListActivity) next(style);
        RecyclerView system = icons.findViewById(R.id.rc_system);
        // The third system icon; picking it closes the icon list at once.
        click(system.getChildAt(2).findViewById(R.id.iv_icon));
        assertTrue(icons.isFinishing());
        click(style, R.id.rl_color);
        ColorActivity colors = (ColorActivity) next(style);
        // The fourth colour; the colour screen's result goes to the style screen under request
        // code 100.
        click(((RecyclerView) colors.findViewById(R.id.rc_color)).getChildAt(3).findViewById(R.id.iv_color));
        // The style screen's results from the colour screen and to the editor use request codes
        // 100 and 200 respectively.
        returnTo(style, 100, colors);
        ((SeekBar) style.findViewById(R.id.ssb_size)).setProgress(2);
        click(style, R.id.tbtn);
        click(style, R.id.tv_sure);
        returnTo(edit, 200, style);

        click(edit, R.id.tv_sure);
        waitUntil("the marker saved", edit::isFinishing);
        synced("the marker on the map", () -> marker("二号店") != null);
        // The icon url is built from the fourth colour string of R.array.colors minus its first
        // character, so the expected url follows the same resource.
        String colour = colors.getResources().getStringArray(R.array.colors)[3].substring(1);
        assertEquals("/uploads/icons/svg/" + colour + "-l-bank.svg", marker("二号店").getIcon().getUrl());
    }

    @Test
    public void teamIconsDeleteUploadFromTheAlbumAndPickOneForAMarker() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        albumPhoto("logo");
        BaseMapActivity map = openMap("门店");
        EditMarkerActivity edit = addMarkerScreen(map);
        ((EditText) edit.findViewById(R.id.tv_marker_title)).setText("三号店");
        click(edit, R.id.rl_chooses_tyle);
        StyleMarkerActivity style = (StyleMarkerActivity) next(edit);
        click(style, R.id.rl_icon);
        IconListActivity icons = (IconListActivity) next(style);
        ((ViewPager) icons.findViewById(R.id.vp_cont)).setCurrentItem(1);
        RecyclerView mine = icons.findViewById(R.id.rc_loacl);
        // Three children: the upload tile at 0 and the team's two icons after it.
        waitUntil("the team's two icons", () -> mine.getChildCount() == 3);

        // Long-clicking the last icon and confirming deletes it on the server, leaving one custom
        // image.
        mine.getChildAt(2).performLongClick();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the icon deleted", () -> mine.getChildCount() == 2);
        assertEquals(1, api.getCustomImages(token, 1).blockingFirst().size());

        // The upload tile opens the photo-source sheet; choosing the album walks the album screens
        // and then opens the crop screen.
        click(mine.getChildAt(0));
        sheet(R.id.btn_pick_photo);
        pickFromAlbum(icons);
        CropImageActivity crop = (CropImageActivity) next(icons);
        waitUntil("the crop saved", () -> {  // "done" is ignored until the photo has loaded into the crop view
            click(crop, com.soundcloud.android.crop.R.id.btn_done);
            return crop.isFinishing();
        });
        // The crop result goes to the icon list under Crop.REQUEST_CROP, which uploads the crop
        // and lists it as the third child.
        returnTo(icons, Crop.REQUEST_CROP, crop);
        waitUntil("the uploaded icon listed", () -> mine.getChildCount() == 3);

        // Picking the uploaded icon closes the list; the saved marker's icon url must match the
        // server's second custom image.
        click(mine.getChildAt(2));
        assertTrue(icons.isFinishing());
        click(style, R.id.tv_sure);
        returnTo(edit, 200, style);
        click(edit, R.id.tv_sure);
        waitUntil("the marker saved", edit::isFinishing);
        synced("the marker on the map", () -> marker("三号店") != null);
        assertEquals(api.getCustomImages(token, 1).blockingFirst().get(1).getUrl(), marker("三号店").getIcon().getUrl());
    }

    @Test
    public void addPhotosToAMarkerFromTheAlbumAndTheCamera() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        albumPhoto("door");
        newMap("门店");
        addMarker(layerIds.get(0), "一号店", 39.915, 116.404);
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        click(map, R.id.iv_pic);
        ImageAddActivity add = (ImageAddActivity) next(map);
        sheet(R.id.btn_pick_photo);
        ImageLatestActivity latest = (ImageLatestActivity) next(add);
        // The recent-images screen's first item is the album photo written at the start.
        click(((RecyclerView) latest.findViewById(R.id.rc_image)).getChildAt(0));
        click(latest, R.id.tv_sure);
        backTo(add, latest);
        RecyclerView photos = add.findViewById(R.id.rc_image);
        assertEquals(2, photos.getAdapter().getItemCount());  // the add tile and the album photo

        // Tapping the add tile again opens the sheet, this time for the camera.
        click(photos.getChildAt(0).findViewById(R.id.image_show));
        sheet(R.id.btn_take_photo);
        takePhoto(add);
        assertEquals(3, photos.getAdapter().getItemCount());
        click(add, R.id.tv_sure);
        // The photo screen reports back to the map under request code 200; the map binds both
        // photos and its count label shows 2.
        returnTo(map, 200, add);
        waitUntil("both photos bound", () -> api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getMarkers().get(0).getImgs().size() == 2);
        assertEquals("2", ((TextView) map.findViewById(R.id.tv_img_count)).getText().toString());
    }

    @Test
    public void viewShareAndDeleteAMarkerPhoto() {
        newMap("门店");
        String id = addMarker(layerIds.get(0), "一号店", 39.915, 116.404);
        List<String> shots = photos(layerIds.get(0), id, "front", "back");
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        click(map, R.id.img_add);
        EditMarkerActivity edit = (EditMarkerActivity) next(map);
        click(edit, R.id.iv_pic);
        ImageAddActivity add = (ImageAddActivity) next(edit);
        RecyclerView shown = add.findViewById(R.id.rc_image);
        assertEquals(3, shown.getAdapter().getItemCount());  // the add tile first, then both photos
        // Child 2 is the second photo, so the gallery opens on page 1 of 2.
        click(shown.getChildAt(2).findViewById(R.id.image_show));
        PicImagGalleryActivity gallery = (PicImagGalleryActivity) next(add);
        ViewPager pages = gallery.findViewById(R.id.vp_pic);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        ImageView photo = pages.getChildAt(0).findViewById(R.id.iv_pager_item_marker_pic);
        waitUntil("the photo loaded", () -> photo.getDrawable() != null);
        long t = SystemClock.uptimeMillis();
        // A single tap on the loaded photo triggers a share attempt, whose toast is read after 400
        // ms of looper time.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Deleting removes the current page, the second photo, so only the first uploaded id
        // remains after the editor saves.
        click(gallery, R.id.photo_bt_del);
        assertEquals(1, pages.getAdapter().getCount());
        click(gallery, R.id.photo_bt_enter);
        // The gallery, photo screen and editor each hand back under request code 100 before the
        // final save.
        returnTo(add, 100, gallery);
        click(add, R.id.tv_sure);
        returnTo(edit, 100, add);
        click(edit, R.id.tv_sure);
        waitUntil("the marker saved", edit::isFinishing);
        List<Image> kept = api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getMarkers().get(0).getImgs();
        assertEquals(1, kept.size());
        assertEquals(shots.get(0), kept.get(0).getId());
    }

    @Test
    public void postAnActivityWithTemplateFieldsLocationAndAPhoto() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9077);  // the device's GPS (WGS-84) a few metres from the marker (BD-09)
        here.setLongitude(116.3913);
        // The simulated fix is what the post screen measures its distance to the marker from.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        newMap("门店");
        String id = addMarker(layerIds.get(0), "一号店", 39.915, 116.404);
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        // rb_active switches the details panel to its activity tab, where img_add opens the post
        // screen.
        click(map, R.id.rb_active);
        click(map, R.id.img_add);
        PublishDynamicActivity post = (PublishDynamicActivity) next(map);
        assertEquals("拜访", ((TextView) post.findViewById(R.id.tv_templete_name)).getText().toString());
        click(post, R.id.tv_sure);
        // Posting with no content is refused before any request.
        assertEquals("请填写动态内容", alert());

        TextView distance = post.findViewById(R.id.tv_address_warn);
        // The distance warning appears only after a location fix arrives.
        waitUntil("the distance to the marker", () -> distance.getText().toString().startsWith("距离标注点"));
        // The form's fields are tagged with the template fields' ids, read here from the first
        // template stored in Realm.
        Replytemplate visit = Realm.getDefaultInstance().where(Replytemplate.class).findFirst();
        LinearLayout form = post.findViewById(R.id.lin_content);
        ((EditText) form.findViewWithTag(visit.getFields().get(0).getId())).setText("介绍新品");
        click(form.findViewWithTag(visit.getFields().get(1).getId()));
        // Field 1 opens a choice dialog; its first item is picked.
        click(((RecyclerView) ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getWindow().findViewById(R.id.rc_attr)).getChildAt(0));
        // The first grid cell is the add-photo tile.
        click(((GridView) post.findViewById(R.id.gv_dynamic)).getChildAt(0).findViewById(R.id.iv_pic));
        sheet(R.id.btn_take_photo);
        takePhoto(post);
        click(post, R.id.tv_sure);
        waitUntil("the activity posted", post::isFinishing);
        backTo(map, post);

        Reply posted = api.getRelies(token, id).blockingFirst().get(0);
        assertEquals("[介绍新品, 成功]", Arrays.toString(new String[]{posted.getContent().get(0).getValue(), posted.getContent().get(1).getValue()}));
        assertEquals(1, posted.getImgs().size());
        // The post is checked to lie within 0.01 degrees of the marker's latitude.
        assertEquals(39.915, posted.getLat(), 0.01);
    }

    @Test
    public void editThenDeleteAnActivityFromTheMarkersFeed() {
        newMap("门店");
        String id = addMarker(layerIds.get(0), "一号店", 39.915, 116.404);
        Replytemplate visit = api.getMapDetails(token, mid).blockingFirst().getReply_templates().get(0);
        PostReply first = new PostReply();
        first.setId(id);
        first.setTemplate_id(visit.getId());
        // Reply content is a JSON object keyed by template field id.
        first.setContent("{\"" + visit.getFields().get(0).getId() + "\":\"初访\"}");
        api.postReply(token, first).blockingFirst();
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        click(map, R.id.rb_active);
        ListView feed = map.findViewById(R.id.lv_attrs);
        // lv_attrs also lists the marker's attributes, so the wait checks the adapter has switched
        // to the activity feed.
        waitUntil("the activity listed", () -> feed.getAdapter() instanceof MarkerActiveAdapter && feed.getAdapter().getCount() == 1);

        // getView builds a fresh row for item 0, whose menu button opens the list dialog.
        click(feed.getAdapter().getView(0, null, feed).findViewById(R.id.iv_msg_menu));
        dialogLine("编辑");
        PublishDynamicActivity edit = (PublishDynamicActivity) next(map);
        EditText said = ((LinearLayout) edit.findViewById(R.id.lin_content)).findViewWithTag(visit.getFields().get(0).getId());
        assertEquals("初访", said.getText().toString());
        said.setText("复访");
        click(edit, R.id.tv_sure);
        waitUntil("the activity saved", edit::isFinishing);
        backTo(map, edit);  // the marker's details again, on the data tab
        click(map, R.id.rb_active);
        waitUntil("the new text listed", () -> feed.getAdapter().getCount() == 1
                && "复访".equals(((Reply) feed.getAdapter().getItem(0)).getContent().get(0).getValue()));

        click(feed.getAdapter().getView(0, null, feed).findViewById(R.id.iv_msg_menu));
        dialogLine("删除");
        // Deleting asks for confirmation; the feed empties and the server has no replies left.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the activity gone", () -> feed.getAdapter().getCount() == 0);
        assertEquals(0, api.getRelies(token, id).blockingFirst().size());
    }

    @Test
    public void scanTheOuterCodeIntoAPipeMarkerAndCompleteIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The template must be set before newMap reads it.
        template = "zhongyitietong";
        newMap("管段");
        field(layerIds.get(0), "内码", "string");
        field(layerIds.get(0), "外码", "string");
        field(layerIds.get(0), "完工情况", "string");
        // The marker starts with an inner code and an in-progress status, with no outer code.
        addMarker(layerIds.get(0), "一号井", 39.915, 116.404, "内码", "N-001", "完工情况", "施工中");
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号井");
        ListView attrs = map.findViewById(R.id.lv_attrs);
        View outer = null;
        // Rows are built through the adapter so the outer-code row is found by its key, not its
        // position.
        for (int i = 0; i < attrs.getAdapter().getCount(); i++) {
            View row = attrs.getAdapter().getView(i, null, attrs);
            if ("外码".contentEquals(((TextView) row.findViewById(R.id.tv_key)).getText())) outer = row;
        }
        click(outer.findViewById(R.id.tv_scan));
        ScanActivity scan = (ScanActivity) next(map);
        ((QRCodeView) scan.findViewById(R.id.zxingview)).onScanResult("W-002");
        waitUntil("the code saved", scan::isFinishing);
        synced("the marker's new codes on the map", () -> "W-002".equals(attr(marker("一号井"), "外码")));
        // Saving the scanned outer code also changes the completion field, while the inner code is
        // left as it was.
        assertEquals("完成", attr(marker("一号井"), "完工情况"));
        assertEquals("N-001", attr(marker("一号井"), "内码"));
    }

    @Test
    public void addingAMarkerIsRefusedOnAHiddenLayerAndOnAHeatMapLayer() {
        newMap("热力");
        // Gives the only layer a heat-map style through the API.
        PostHeatmapStyle heat = new PostHeatmapStyle();
        heat.setId(layerIds.get(0));
        heat.setGradient("one");
        heat.setRadius(20);
        api.postHeatmapStyle(token, heat).blockingFirst();
        SPUtils.put("marker_layer" + layerIds.get(0), "hide");  // as the layer list leaves a layer the user hid
        BaseMapActivity map = openFirstMap("13800000001");
        click(map, R.id.iv_editmarker);
        // The hidden-layer refusal is shown first; once the layer shows again, the heat-map
        // refusal appears instead.
        assertEquals(map.getString(R.string.layer_hide), alert());
        SPUtils.put("marker_layer" + layerIds.get(0), "show");
        click(map, R.id.iv_editmarker);
        assertEquals(map.getString(R.string.heat_warn), alert());
        assertEquals(null, shadowOf(map).getNextStartedActivity());  // no spot screen
    }

    @Test
    public void savingAMarkerThatAnotherEditorDeletedShowsTheServersMessage() {
        newMap("门店");
        String id = addMarker(layerIds.get(0), "一号店", 39.915, 116.404);
        BaseMapActivity map = openFirstMap("13800000001");
        tapMarker(map, 39.915, 116.404, "一号店");
        click(map, R.id.img_add);
        EditMarkerActivity edit = (EditMarkerActivity) next(map);
        // The marker is deleted on the server while the editor is still open on it.
        api.deleteMarker(token, mid, id).blockingFirst();
        ((EditText) edit.findViewById(R.id.tv_marker_title)).setText("一号旗舰店");
        click(edit, R.id.tv_sure);
        // The save fails with the server's message in an alert, and the editor stays open.
        waitUntil("the server's message", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "数据不存在".contentEquals(shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertTrue(!edit.isFinishing());
    }
}
