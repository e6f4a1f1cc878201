/*
 * Exercises the layer list, layer creation, field editing, layer styling and base-map choice on a
 * tall screen set by the h800dp qualifier. newMap seeds a marker, a line and a region layer, in
 * that order, each holding one feature named by the same attribute; the list then shows them at
 * rows 0, 1 and 2. Each test drives the screens by clicks and checks the result in one of four
 * places: the Realm copy of a layer, SPUtils, the server via ApiService, or the overlays held by
 * the BaiduMap, read by reflection through hidden and shown. Checks on data changed on the server
 * go through synced, which advances the main looper so the app's periodic poll can copy those
 * changes into Realm.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.WeightedLatLng;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.service.impl.TextFontService;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.Attrfield;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Layer;
import com.obvalin.bean.apibean.PostLayerAttrs;
import com.obvalin.bean.apibean.PostLine;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostPhones;
import com.obvalin.bean.apibean.PostRegion;
import com.obvalin.service.impl.LayerService;
import com.obvalin.util.SPUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import io.realm.Realm;

/** Layers, their fields and styles, reached from the map's layer list (on a phone-sized screen). */
@Config(qualifiers = "h800dp")
public class LayersTest extends AppTestSupport {
    /**
     * Filled by newMap and read by the helpers and the tests.
     */
    private ApiService api;
    private String token, mid, markerLayer, lineLayer, regionLayer;

    /** A new map of the admin's team with a marker, a line and a region layer holding one feature each. */
    private void newMap() {
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        markerLayer = api.postCreateMarkerLayer(token, mid, "店铺").blockingFirst().getMarker_layer().getId();
        // The line and region create calls return raw JSON, so their ids are read from the
        // "line_layer" and "region_layer" objects.
        lineLayer = api.postCreateLineLayer(token, mid, "道路").blockingFirst().getAsJsonObject().getAsJsonObject("line_layer").get("id").getAsString();
        regionLayer = api.postCreateRegionLayer(token, mid, "片区").blockingFirst().getAsJsonObject().getAsJsonObject("region_layer").get("id").getAsString();
        // One attribute map names all three features; the line and the region get their own
        // LinkedHashMap copies of it.
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("名称", "一号");
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(markerLayer);
        m.setLat(39.915);
        m.setLng(116.404);
        m.setAttrs(attrs);
        api.postCreateMarker(token, m).blockingFirst();
        PostLine l = new PostLine();
        l.setMid(mid);
        l.setLayer_id(lineLayer);
        // A path is "lng,lat" pairs joined by semicolons. The region below lists four points, the
        // last repeating the first, which closes the ring.
        l.setPath("116.40,39.90;116.41,39.91");
        l.setAttrs(new LinkedHashMap<>(attrs));
        api.postCreateLine(token, l).blockingFirst();
        PostRegion r = new PostRegion();
        r.setMid(mid);
        r.setLayer_id(regionLayer);
        r.setPath("116.40,39.90;116.41,39.90;116.41,39.91;116.40,39.90");
        r.setAttrs(new LinkedHashMap<>(attrs));
        api.postCreateRegion(token, r).blockingFirst();
    }

    /** The same, opened from the home list. */
    private BaseMapActivity openMap() {
        newMap();
        return openFirstMap("13800000001");
    }

    private LayerListActivity layerList(BaseMapActivity map) {
        click(map, R.id.iv_layer);
        return (LayerListActivity) next(map);
    }

    /**
     * Row i of the layer list's rc_layer.
     */
    private static View row(Activity list, int i) {
        return row(list, R.id.rc_layer, i);
    }

    /** Row i of a list, scrolled into view. */
    private static View row(Activity screen, int listId, int i) {
        // Unlike a waiting lookup, this idles only 100 ms and returns null when no holder is bound
        // at i. Tests rely on that null to assert that a row is absent, or to poll until it
        // appears.
        RecyclerView rows = screen.findViewById(listId);
        rows.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the alert shown last (waiting for it), which is then closed. */
    private static String alert() {
        // A dialog dismissed by an earlier call stays the latest but no longer shows, so each call
        // waits for a newly shown alert.
        waitUntil("an alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    /** Waits while time passes, so the map's 2-second poll of the change feed runs. */
    private static void synced(String what, BooleanSupplier condition) {
        // Each check advances 200 ms of looper time, so about ten checks cover one 2-second poll.
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Layer layer(String id) {
        // Returns null while the layer has not yet reached Realm; callers wait through synced
        // before reading it.
        return Realm.getDefaultInstance().where(Layer.class).equalTo("id", id).findFirst();
    }

    /** Opens the style screen of row i of the layer list. */
    private Activity style(LayerListActivity list, int i) {
        // lin_draw on a layer row opens that layer's style screen.
        click(row(list, i).findViewById(R.id.lin_draw));
        return next(list);
    }

    /** Picks colour i of the palette that the view opens, and returns it. */
    private String pickColor(Activity screen, int id, int i) {
        click(screen, id);
        Activity colors = next(screen);
        click(row(colors, R.id.rc_color, i).findViewById(R.id.iv_color));
        returnTo(screen, colors);
        // The returned value is entry i of the colors array, which tests then expect to find
        // stored. For example, i = 2 gives the third entry.
        return colors.getResources().getStringArray(R.array.colors)[i];
    }

    /** Plays the device's part for FileDownloader: its service, bound when the app binds it. */
    private static void runDownloadService() {
        // Builds the separate-process download service and registers its binder, so a later
        // bindService from the app receives it. It must run before a download is started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A field of the marker layer as the app stores it. */
    private Attrfield field(String name) {
        // Scans the marker layer's fields in Realm by name and returns null when none matches. The
        // layer itself must already be in Realm, or findFirst returns null and the loop fails.
        for (Attrfield f : Realm.getDefaultInstance().where(Layer.class).equalTo("id", markerLayer).findFirst().getAttr_fields()) {
            if (f.getField().equals(name)) return f;
        }
        return null;
    }

    /** A field the stand-in map keeps for its renderer (overlays, map type). */
    private static Object hidden(Object o, String name) {
        // Reads a private field by reflection; any reflection failure becomes an AssertionError,
        // so the test fails instead of going on.
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The overlays of a type that the map shows. */
    @SuppressWarnings("unchecked")
    private static <T extends Overlay> List<T> shown(BaseMapActivity map, Class<T> type) {
        // Keeps only visible overlays of the requested type, so hidden overlays do not count as
        // shown.
        return ((List<Overlay>) hidden(map.getBaiduMap(), "overlays")).stream()
                .filter(o -> type.isInstance(o) && o.isVisible()).map(type::cast).collect(Collectors.toList());
    }

    @Test
    public void pickTheCurrentLayerAndHideOrShowOne() {
        BaseMapActivity map = openMap();
        // The marker has to be drawn first; otherwise the later empty-list check could pass before
        // anything was ever shown.
        waitUntil("the marker drawn", () -> shown(map, Marker.class).size() == 1);
        LayerListActivity list = layerList(map);
        assertEquals("店铺", text(row(list, 0), R.id.tv_name));
        assertEquals("片区", text(row(list, 2), R.id.tv_name));

        // Tapping a row's head makes its layer current, and the check mark moves from row 0 to row
        // 1.
        click(row(list, 1).findViewById(R.id.rl_head));
        assertEquals(lineLayer, LayerService.getInstance().getCurrentLayerId());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ic_check).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ic_check).getVisibility());

        click(row(list, 0).findViewById(R.id.lin_show));
        assertEquals(list.getString(R.string.text_hide), text(row(list, 0), R.id.tv_show));
        // The hidden state is kept in SPUtils under "marker_layer" plus the layer id.
        assertEquals("hide", SPUtils.get("marker_layer" + markerLayer, ""));
        waitUntil("the marker hidden", () -> shown(map, Marker.class).isEmpty());

        click(row(list, 0).findViewById(R.id.lin_show));
        assertEquals(list.getString(R.string.text_show), text(row(list, 0), R.id.tv_show));
        waitUntil("the marker shown again", () -> shown(map, Marker.class).size() == 1);
    }

    @Test
    public void createARegionLayerNamedByTheUser() {
        LayerListActivity list = layerList(openMap());
        // tv_sure on the list opens the chooser of layer kinds.
        click(list, R.id.tv_sure);
        Activity choose = next(list);
        click(choose, R.id.rl_region);
        Activity create = next(choose);
        // Confirming with no name gives the check_layertitle alert and creates nothing.
        click(create, R.id.tv_sure);
        assertEquals(create.getString(R.string.check_layertitle), alert());

        type(create, R.id.edit_layername, "河道");
        click(create, R.id.tv_sure);
        waitUntil("the layer created", create::isFinishing);
        // The new layer follows the three seeded ones, at row 3.
        synced("the new layer in the list", () -> row(list, 3) != null);
        assertEquals("河道", text(row(list, 3), R.id.tv_name));
    }

    @Test
    public void renameALayerAndAddEditDeleteAField() {
        LayerListActivity list = layerList(openMap());
        click(row(list, 0).findViewById(R.id.lin_edit));
        LayerDetailEdiActivity detail = (LayerDetailEdiActivity) next(list);
        waitUntil("the layer shown", () -> text(detail, R.id.tv_tvname).equals("店铺"));

        click(detail, R.id.rl_edittitle);
        Activity title = next(detail);
        // An empty title is refused with an alert before anything is sent.
        type(title, R.id.edit_name, "");
        click(title, R.id.tv_sure);
        assertEquals("标题不能为空！", alert());
        type(title, R.id.edit_name, "门店");
        click(title, R.id.tv_sure);
        waitUntil("the title saved", title::isFinishing);
        synced("the new title", () -> text(detail, R.id.tv_tvname).equals("门店"));

        click(detail, R.id.rl_addtttr);
        Activity add = next(detail);
        type(add, R.id.edit_name, "类别");
        click(add, R.id.lin_type);
        Activity kind = next(add);
        // rb_xiala is the option-list kind, stored later as field type "enum".
        click(kind, R.id.rb_xiala);
        click(kind, R.id.tv_sure);
        // Confirming that kind with no options is refused.
        assertEquals("请至少添加一个备选项", alert());
        // Each rl_addattr tap adds an option row; the text is typed into the same row after it is
        // bound.
        click(row(kind, R.id.rc_attr, 0).findViewById(R.id.rl_addattr));
        ((EditText) row(kind, R.id.rc_attr, 0).findViewById(R.id.edit_attr)).setText("甲");
        click(row(kind, R.id.rc_attr, 1).findViewById(R.id.rl_addattr));
        ((EditText) row(kind, R.id.rc_attr, 1).findViewById(R.id.edit_attr)).setText("乙");
        click(kind, R.id.tv_sure);
        returnTo(add, kind);
        assertEquals(add.getString(R.string.xiala), text(add, R.id.tv_type));
        click(add, R.id.tv_sure);
        synced("the field stored", () -> field("类别") != null);
        assertEquals("enum", field("类别").getField_type());
        assertEquals("乙", field("类别").getEnum_items().get(1).getString());
        // Ten seconds of looper time pass before the add screen is checked as finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(add.isFinishing());
        // Row 0 of the field list is the name field, so the new field is row 1.
        assertEquals("类别", text(row(detail, R.id.rc_layer_detail, 1), R.id.tv_attr));

        click(row(detail, R.id.rc_layer_detail, 1).findViewById(R.id.rl_main));
        Activity edit = next(detail);
        type(edit, R.id.edit_name, "名称");
        click(edit, R.id.tv_sure);
        // Renaming to an existing field's name is refused with the attr_repeat alert.
        assertEquals(edit.getString(R.string.attr_repeat), alert());
        type(edit, R.id.edit_name, "分类");
        click(edit, R.id.tv_sure);
        synced("the field renamed", () -> field("分类") != null);
        assertEquals("分类", text(row(detail, R.id.rc_layer_detail, 1), R.id.tv_attr));

        click(row(detail, R.id.rc_layer_detail, 1).findViewById(R.id.tv_dele));
        // Confirms the delete dialog with its positive button.
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        synced("the field deleted", () -> row(detail, R.id.rc_layer_detail, 1) == null);
        // Only the name field remains on the server after the delete.
        assertEquals(1, api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getAttr_fields().size());
    }

    @Test
    public void styleMarkersWithAnIconThenInOrderWithLabels() {
        newMap();
        PostPhones member = new PostPhones();
        member.setPhones(new ArrayList<>(List.of("13800000002")));
        api.postInviteMember(token, mid, member).blockingFirst();
        api.postLayerMembers(token, mid, markerLayer, "3", "MarkerLayer").blockingFirst();  // 韩梅梅 edits the marker layer
        LayerListActivity list = layerList(openFirstMap("13800000001"));
        Activity draw = style(list, 0);
        click(draw, R.id.rl_pattern);
        Activity icons = next(draw);
        assertTrue(((ImageView) row(icons, R.id.rc_system, 3).findViewById(R.id.iv_icon)).getDrawable() != null);  // the tile shows its icon
        click(row(icons, R.id.rc_system, 3).findViewById(R.id.iv_icon));
        assertTrue(icons.isFinishing());
        String color = pickColor(draw, R.id.rl_color, 2);
        ((SeekBar) draw.findViewById(R.id.ssb_size)).setProgress(2);
        assertEquals(draw.getString(R.string.big), text(draw, R.id.tv_size_show));
        click(draw, R.id.tv_sure);
        waitUntil("the style saved", draw::isFinishing);
        synced("the layer restyled", () -> "l".equals(layer(markerLayer).getUniform_config().getSize()));
        assertEquals(color, layer(markerLayer).getUniform_config().getColor());
        assertEquals(icons.getResources().getStringArray(R.array.icon_bubble)[3], layer(markerLayer).getUniform_config().getSymbol());
        // The member given edit rights before styling is still in the layer's cooperation list
        // after the save.
        assertEquals("13800000002", layer(markerLayer).getCooperation().get(0).getPhone());
        Activity again = style(list, 0);  // confirmed unchanged, the saved style stays
        click(again, R.id.tv_sure);
        waitUntil("the style saved again", again::isFinishing);
        assertEquals(color, layer(markerLayer).getUniform_config().getColor());
        assertEquals(icons.getResources().getStringArray(R.array.icon_bubble)[3], layer(markerLayer).getUniform_config().getSymbol());

        Activity sort = style(list, 0);
        // rb_order selects ordered markers; tb_order is switched too, and the save stores render
        // style 5 with sort type "1-999".
        click(sort, R.id.rb_order);
        click(sort, R.id.tb_order);
        click(sort, R.id.rl_tag);
        Activity tags = next(sort);
        // Tag row 1 picks the name field, which the label config stores.
        click(row(tags, R.id.rc_tag, 1).findViewById(R.id.rl_content));
        click(tags, R.id.lin_tagstyle);
        Activity look = next(tags);
        // Label style row 2 is stored as style type 2.
        click(row(look, R.id.rc_style, 2).findViewById(R.id.rl_content));
        returnTo(tags, look);
        assertEquals("标签样式-经典系", text(tags, R.id.tv_setyle));
        click(tags, R.id.tv_sure);
        returnTo(sort, tags);
        assertEquals("名称", text(sort, R.id.tv_layer_tag));
        click(sort, R.id.tv_sure);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        synced("the layer in order", () -> layer(markerLayer).getRender_style() == 5
                && "1-999".equals(layer(markerLayer).getSort_config().getType()));
        assertEquals("1-999", layer(markerLayer).getSort_config().getType());
        assertEquals("名称", layer(markerLayer).getLabel_config().getField());
        assertEquals(2, layer(markerLayer).getLabel_config().getStyle_type());
        Activity sortAgain = style(list, 0);  // the saved order and label style show, and stay when confirmed
        click(sortAgain, R.id.rl_tag);
        Activity tagsAgain = next(sortAgain);
        assertEquals("标签样式-经典系", text(tagsAgain, R.id.tv_setyle));
        tagsAgain.finish();
        click(sortAgain, R.id.tv_sure);
        waitUntil("the order saved again", sortAgain::isFinishing);
        assertEquals("1-999", layer(markerLayer).getSort_config().getType());
    }

    @Test
    public void styleMarkersAsAHeatMapThenAsTextInADownloadedFont() {
        BaseMapActivity map = openMap();
        PostLayerAttrs weight = new PostLayerAttrs();
        weight.setMid(mid);
        weight.setId(markerLayer);
        weight.setAttr_name("人数");
        weight.setAttr_type("number");
        // Adds a number field to the marker layer on the server, for the heat map to weigh by.
        api.postLayerAttr(token, "marker_layers", weight).blockingFirst();
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("名称", "二号");
        attrs.put("人数", "3.5");  // a weight that is not a whole number
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(markerLayer);
        m.setLat(39.916);
        m.setLng(116.405);
        m.setAttrs(attrs);
        api.postCreateMarker(token, m).blockingFirst();
        // Both the new field and the second marker have to be in Realm, or the weight list and the
        // heat data would lack them.
        synced("the number field and its marker", () -> field("人数") != null
                && Realm.getDefaultInstance().where(DMarker.class).equalTo("marker_layer_id", markerLayer).findAll().size() == 2);
        LayerListActivity list = layerList(map);
        Activity heat = style(list, 0);
        click(heat, R.id.rb_hot);
        click(heat, R.id.rl_heatcolor);
        Activity gradients = next(heat);
        // Gradient option 3 is stored as "three".
        click(gradients, R.id.rl_heat_style3);
        click(gradients, R.id.tv_sure);
        click(heat, R.id.rl_heatweight);
        Activity weights = next(heat);
        // Weight row 1 is the number field, as the following check confirms.
        click(row(weights, R.id.rc_cont, 1));
        returnTo(heat, weights);
        assertEquals("人数", text(heat, R.id.tv_hot_weight));
        click(heat, R.id.tv_sure);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        synced("the heat map", () -> layer(markerLayer).getRender_style() == 2);
        assertEquals("three", layer(markerLayer).getHeatmap_config().getGradient());
        assertEquals("人数", layer(markerLayer).getHeatmap_config().getField());
        // In heat style the markers are no longer drawn as Marker overlays, and the map holds heat
        // data instead.
        synced("the markers drawn as heat", () -> shown(map, Marker.class).isEmpty() && hidden(map.getBaiduMap(), "heatMap") != null);
        // The weight 3.5 reaches the heat data unrounded.
        assertTrue(((List<?>) hidden(hidden(map.getBaiduMap(), "heatMap"), "data")).stream().anyMatch(p -> ((WeightedLatLng) p).intensity == 3.5));

        Activity unchanged = style(list, 0);
        click(unchanged, R.id.tv_sure);
        waitUntil("the style saved again", unchanged::isFinishing);
        // Confirming the style screen unchanged keeps the saved gradient on the server.
        assertEquals("three", api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getHeatmap_config().getGradient());

        Activity text = style(list, 0);
        click(text, R.id.rb_txt);
        String color = pickColor(text, R.id.rl_txt_color, 1);
        click(text, R.id.rl_font);
        Activity fonts = next(text);
        // The download service has to be in place before the font download is tapped.
        runDownloadService();
        click(fonts, R.id.tv_down_kai);
        synced("the font downloaded", fonts::isFinishing);
        returnTo(text, fonts);
        assertEquals(text.getString(R.string.font_kai), text(text, R.id.tv_txtfont));
        click(text, R.id.tv_sure);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        synced("the text labels", () -> layer(markerLayer).getRender_style() == 4);
        // The downloaded kai font is stored as font 2, with the picked colour.
        assertEquals(2, layer(markerLayer).getText_config().getFont());
        assertEquals(color, layer(markerLayer).getText_config().getColor());

        // The next start of the app loads the downloaded font
        ReflectionHelpers.setStaticField(TextFontService.class, "textFontService", null);
        // The service singleton and the cached font are both cleared, so the font can only come
        // back if the new start loads it from disk.
        TextFontService.customFontKai = null;
        next(start(WelcomeActivity.class));
        synced("the font loaded at start", () -> TextFontService.customFontKai != null);
    }

    @Test
    public void styleALineLayer() {
        BaseMapActivity map = openMap();
        Activity draw = style(layerList(map), 1);
        assertEquals("20%", text(draw, R.id.tv_opacity));  // the stored opacity 0.8
        ((SeekBar) draw.findViewById(R.id.sb_width)).setProgress(5);
        ((SeekBar) draw.findViewById(R.id.sb_opacity)).setProgress(5);
        assertEquals("50%", text(draw, R.id.tv_opacity));
        String color = pickColor(draw, R.id.rl_color, 3);
        click(draw, R.id.tv_sure);
        synced("the line restyled", () -> shown(map, Polyline.class).stream()
                .anyMatch(l -> l.getWidth() == 6 + 4 && l.getColor() == Color.parseColor("#7f" + color.substring(1))));
        assertEquals("0.5," + color + ",6", SPUtils.get("LINESTYLE", ""));
    }

    @Test
    public void styleARegionLayer() {
        BaseMapActivity map = openMap();
        Activity draw = style(layerList(map), 2);
        String fill = pickColor(draw, R.id.rl_fillcolor, 4);
        // Stroke progress 2 gives a drawn stroke width of 3.
        String stroke = pickColor(draw, R.id.rl_strokecolor, 5);
        ((SeekBar) draw.findViewById(R.id.sb_strokeweight)).setProgress(2);
        click(draw, R.id.tv_sure);
        synced("the region restyled", () -> shown(map, Polygon.class).stream()
                .anyMatch(r -> r.getStroke().strokeWidth == 3 && (r.getStroke().color & 0xffffff) == (Color.parseColor(stroke) & 0xffffff)
                        && (r.getFillColor() & 0xffffff) == (Color.parseColor(fill) & 0xffffff)));
    }

    /** Chooses row i of the base-map styles from the map's "more" menu. */
    private void chooseBaseMap(BaseMapActivity map, int i) {
        click(map, R.id.iv_map_more);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_mapstyle));
        Activity styles = next(map);
        // Tapping a style row saves the choice and closes the styles screen.
        click(row(styles, R.id.rc_mapstyle, i));
        waitUntil("the base map saved", styles::isFinishing);
        returnTo(map, styles);
    }

    @Test
    public void changeTheBaseMap() throws IOException {
        BaseMapActivity map = openMap();
        chooseBaseMap(map, 1);
        // Style row 1 sets the satellite map type and is saved on the server as "weixing".
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, hidden(map.getBaiduMap(), "mapType"));
        assertEquals("weixing", api.getMapDetails(token, mid).blockingFirst().getBase_map());

        chooseBaseMap(map, 3);  // 黑色
        // Style row 3 writes a custom style file; its bytes must equal the bundled
        // customConfigdir/dark asset.
        File style = new File((String) ReflectionHelpers.getStaticField(MapView.class, "customStylePath"));
        try (InputStream asset = map.getAssets().open("customConfigdir/dark")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(style.toPath()));
        }
    }

    @Test
    public void layerListRefusesEmptyLayersAndReportsAFailedCreate() {
        BaseMapActivity map = openMap();
        // A line layer with no lines, which the list shows at row 3 after the seeded layers.
        api.postCreateLineLayer(token, mid, "空线路").blockingFirst();
        LayerListActivity list = layerList(map);
        synced("the empty layer listed", () -> row(list, 3) != null);
        click(row(list, 3).findViewById(R.id.lin_edit));
        // Both the edit and the style button of an empty line layer are refused with the same
        // alert.
        assertEquals("该图层还没有线路，请先添加线路", alert());
        click(row(list, 3).findViewById(R.id.lin_draw));
        assertEquals("该图层还没有线路，请先添加线路", alert());

        click(list, R.id.tv_sure);
        Activity choose = next(list);
        click(choose, R.id.rl_marker);
        Activity create = next(choose);
        // The map is deleted on the server before the create is confirmed, so the create fails and
        // an alert reports it.
        api.deleteMap(token, mid).blockingFirst();
        type(create, R.id.edit_layername, "新图层");
        click(create, R.id.tv_sure);
        assertEquals("创建图层失败", alert());
    }

    @Test
    public void fieldEditorsRefuseBadNamesAndOptions() {
        LayerListActivity list = layerList(openMap());
        click(row(list, 0).findViewById(R.id.lin_edit));
        LayerDetailEdiActivity detail = (LayerDetailEdiActivity) next(list);
        waitUntil("the fields shown", () -> row(detail, R.id.rc_layer_detail, 0) != null);
        // Field row 0 is the name field, which cannot be deleted.
        click(row(detail, R.id.rc_layer_detail, 0).findViewById(R.id.tv_dele));
        assertEquals("标题列不能删除！", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.rl_edittitle);
        Activity title = next(detail);
        // A 31-character title is refused with the length alert.
        type(title, R.id.edit_name, "图".repeat(31));
        click(title, R.id.tv_sure);
        assertEquals(title.getString(R.string.layertitle_lengh), alert());

        click(detail, R.id.rl_addtttr);
        Activity add = next(detail);
        // A name with a space is refused; a one-character name then fails the 2 to 30 length rule.
        type(add, R.id.edit_name, "人 数");
        click(add, R.id.tv_sure);
        assertEquals("字段名称不能包含空格", alert());
        type(add, R.id.edit_name, "数");
        click(add, R.id.tv_sure);
        assertEquals("名称长度须为2到30个字", alert());

        click(add, R.id.lin_type);
        Activity kind = next(add);
        click(kind, R.id.rb_xiala);
        // Two options with the same text are added; tapping add on the third row reports the
        // duplicate.
        for (int i = 0; i < 2; i++) {
            click(row(kind, R.id.rc_attr, i).findViewById(R.id.rl_addattr));
            ((EditText) row(kind, R.id.rc_attr, i).findViewById(R.id.edit_attr)).setText("甲");
        }
        click(row(kind, R.id.rc_attr, 2).findViewById(R.id.rl_addattr));
        assertEquals("备选项名称不能重复，请重新添加...", alert());
        // Switching to the number kind and confirming brings it back to the add screen.
        click(kind, R.id.rb_num);
        click(kind, R.id.tv_sure);
        returnTo(add, kind);
        click(add, R.id.lin_type);
        // Once the number kind is chosen, the reopened kind screen has its date option disabled.
        assertFalse(next(add).findViewById(R.id.rb_data).isEnabled());
    }
}
