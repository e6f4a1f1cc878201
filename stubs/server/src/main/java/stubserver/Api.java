/* The stub server's state and routes: the main REST API, the "penelope" account service, the static
   file host and the coordinate conversion the app asks of AMap, written from the app's callers
   (api/ApiService, uipresenter/*, the beans' field names; shared ref server-api.md section 5).
   State is a generic JSON store (table -> id -> object) seeded from seed.json; every change to a map
   is logged for the change feed map/push_data, and the faye pushes go out when their state changes. */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Api {
    /** One parsed request: query, form and multipart fields, JSON body, token. */
    static final class Req {
        String method, path, host, token;
        byte[] body;
        JsonElement json;
        final Map<String, String> q = new LinkedHashMap<>(), f = new LinkedHashMap<>();
        final Map<String, Object[]> files = new LinkedHashMap<>(); // part name -> {file name, type, bytes}

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String p(String k) {
            return f.containsKey(k) ? f.get(k) : q.containsKey(k) ? q.get(k) : s(body(), k);
        }

        /** A penelope body key, matched without regard to case. */
        String ci(String k) {
            for (Map.Entry<String, JsonElement> e : body().entrySet()) {
                if (e.getKey().equalsIgnoreCase(k)) return s(body(), e.getKey());
            }
            return p(k);
        }
    }

    static final class Http extends RuntimeException {
        final int code;

        Http(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface H {
        Object run(Req r, String[] g) throws Exception;
    }

    /** A feature kind and the key names the app uses for it. */
    static final class K {
        final String name, coll, layerType, lid, attrs;

        K(String name) {
            String l = name.toLowerCase();
            this.name = name;
            coll = l + "s";
            layerType = l + "_layer";
            lid = l + "_layer_id";
            attrs = l + "_attrs";
        }
    }

    static final K MARKER = new K("Marker"), LINE = new K("Line"), REGION = new K("Region");
    static final K[] KINDS = {MARKER, LINE, REGION};
    static final String[] ROLES = {"管理员", "成员", "访客"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Path seedFile;
    private final Faye faye;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Map<Long, JsonObject>> db = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, List<JsonObject>> feeds = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>(); // path -> {content type, bytes}
    final Map<String, String> codes = new HashMap<>();
    private JsonObject seed;
    private long seq, clock;

    Api(Path seedFile, Faye faye) {
        this.seedFile = seedFile;
        this.faye = faye;
        reset();
        routes();
    }

    // ---------------------------------------------------------------- JSON and store helpers

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long n(JsonObject o, String k) {
        return (long) d(s(o, k));
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    static long lid(String v) {
        try {
            return v == null ? -1 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private Map<Long, JsonObject> t(String table) {
        return db.computeIfAbsent(table, k -> new LinkedHashMap<>());
    }

    private JsonObject put(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", ++seq);
        t(table).put(id(o), o);
        return o;
    }

    private JsonObject get(String table, String id) {
        JsonObject o = t(table).get(lid(id));
        if (o == null) throw new Http(404, "数据不存在");
        return o;
    }

    private List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> list, String page, int size) {
        int from = (int) Math.max(0, (d(page) < 1 ? 0 : d(page) - 1) * size);
        return from >= list.size() ? Collections.emptyList() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static String need(Req r, String k) {
        String v = r.p(k);
        if (v == null || v.isEmpty()) throw new Http(422, "缺少参数 " + k);
        return v;
    }

    // ---------------------------------------------------------------- seed, tokens

    synchronized void reset() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seedFile, e);
        }
        db.clear();
        tokens.clear();
        feeds.clear();
        files.clear();
        codes.clear();
        seq = 100;
        JsonObject copy = seed.deepCopy();
        for (JsonElement e : copy.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!u.has("avatar")) u.addProperty("avatar", "");
            put("users", u);
        }
        for (JsonElement e : copy.getAsJsonArray("orgs")) put("orgs", e.getAsJsonObject());
        for (JsonElement e : copy.getAsJsonArray("icons")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject img = image(png(32, 32, s(i, "color")), "image/png", "/uploads/custom_icons/", n(i, "org_id"));
            img.addProperty("name", s(i, "name"));
        }
    }

    synchronized String login(String phone, String password) {
        for (JsonObject u : t("users").values()) {
            if (phone != null && phone.equals(s(u, "phone")) && password != null && password.equals(s(u, "password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, id(u));
                return token;
            }
        }
        return null;
    }

    private JsonObject me(Req r) {
        Long uid = r.token == null ? null : tokens.get(r.token);
        JsonObject u = uid == null ? null : t("users").get(uid);
        if (u == null) throw new Http(401, "用户不存在或者授权已经过期");
        return u;
    }

    private long uid(Req r) {
        return id(me(r));
    }

    // ---------------------------------------------------------------- shapes the app reads

    private String oss() {
        return s(seed.getAsJsonObject("config"), "oss_host");
    }

    /** The account user (penelope data.User) with the main API's keys beside it. */
    private JsonObject account(JsonObject u) {
        String avatar = s(u, "avatar");
        return o("ID", id(u), "id", id(u), "UserName", s(u, "username"), "Name", s(u, "nickname"),
                "nickname", s(u, "nickname"), "Phone", s(u, "phone"), "phone", s(u, "phone"),
                "Avatar", avatar.replaceFirst("^/", ""), "avatar", avatar, "AvatarHost", oss(), "HasPassword", true,
                "paid", b(u, "paid"), "default_org_id", u.get("default_org_id"));
    }

    private static JsonObject member(JsonObject u, long role) {
        return o("id", id(u), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "phone", s(u, "phone"), "role", role);
    }

    private JsonArray perations(JsonObject map, JsonArray uids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : uids) {
            JsonObject u = t("users").get(e.getAsLong());
            if (u != null) out.add(member(u, map == null ? 1 : Math.max(0, role(map, id(u)))));
        }
        return out;
    }

    private JsonObject imageOut(JsonObject img) {
        return o("id", id(img), "url", s(img, "url"), "original", s(img, "original"),
                "width", n(img, "width"), "height", n(img, "height"));
    }

    private JsonArray images(JsonObject owner) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(owner, "imgs")) {
            JsonObject img = t("imgs").get(e.getAsLong());
            if (img != null) out.add(imageOut(img));
        }
        return out;
    }

    private JsonObject fout(K k, JsonObject f) {
        JsonObject x = f.deepCopy(), u = t("users").get(n(f, "user_id"));
        x.add("imgs", images(f));
        x.add("cooperation", perations(t("maps").get(n(f, "map_id")), a(f, "cooperation")));
        x.add("user", u == null ? JsonNull.INSTANCE : account(u));
        return x;
    }

    private JsonObject lout(JsonObject l, boolean withFeatures) {
        JsonObject x = l.deepCopy(), icons = new JsonObject();
        K k = kind(s(l, "type"));
        x.add("cooperation", perations(t("maps").get(n(l, "map_id")), a(l, "cooperation")));
        for (K kk : KINDS) {
            JsonArray list = new JsonArray();
            if (withFeatures && kk == k) {
                for (JsonObject f : features(k, id(l))) {
                    list.add(fout(k, f));
                    if (s(f, "icon_id") != null && f.has("icon")) icons.add(s(f, "icon_id"), f.get("icon"));
                }
            }
            x.add(kk.coll, list);
        }
        x.add("icons", icons);
        return x;
    }

    private JsonObject details(JsonObject map, long uid) {
        JsonObject x = map.deepCopy(), creator = t("users").get(n(map, "user_id"));
        x.remove("members");
        x.remove("positions");
        int role = role(map, uid);
        x.addProperty("role", ROLES[role < 0 ? 2 : role]);
        x.addProperty("is_cooperation", String.valueOf(role == 0 || role == 1));
        x.add("creator", creator == null ? JsonNull.INSTANCE : account(creator));
        JsonArray editors = new JsonArray();
        for (JsonElement e : a(map, "members")) {
            if (n(e.getAsJsonObject(), "role") <= 1) editors.add(n(e.getAsJsonObject(), "user_id"));
        }
        x.add("cooperation", perations(map, editors));
        x.add("reply_templates", arr(all("rtemplates", rt -> n(rt, "map_id") == id(map))));
        JsonArray layers = new JsonArray();
        for (JsonObject l : layers(map)) layers.add(lout(l, true));
        x.add("layers", layers);
        return x;
    }

    private JsonObject mapInfo(JsonObject m, long uid) {
        return o("id", id(m), "mid", s(m, "mid"), "title", s(m, "title"), "avatar", "", "center", s(m, "center"),
                "level", s(m, "level"), "org_id", s(m, "org_id"), "role", role(m, uid), "updated_at", s(m, "updated_at"),
                "created_at", s(m, "created_at"), "viewer_template", m.get("viewer_template"), "user_id", s(m, "user_id"),
                "description", s(m, "description"), "base_map", s(m, "base_map"), "permission", s(m, "permission"),
                "view_count", "0", "city", "", "city_code", "", "rqcode", "", "is_del", false, "marker_layers", new JsonArray());
    }

    private JsonObject reply(JsonObject rp) {
        JsonObject x = rp.deepCopy(), u = t("users").get(n(rp, "user_id"));
        LocalDateTime at = LocalDateTime.parse(s(rp, "created_time"), TIME);
        x.add("imgs", images(rp));
        x.addProperty("user", u == null ? "" : s(u, "nickname"));
        x.addProperty("user_avatar", u == null ? "" : s(u, "avatar"));
        JsonObject target = t("markers").get(n(rp, "replyable_id"));
        if (target != null) x.addProperty("replyable_title", s(target, "title"));
        x.addProperty("year", at.getYear());
        x.addProperty("month", String.format("%02d", at.getMonthValue()));
        x.addProperty("week", "星期" + "一二三四五六日".charAt(at.getDayOfWeek().getValue() - 1));
        x.addProperty("day", at.getDayOfMonth());
        x.addProperty("time", at.format(DateTimeFormatter.ofPattern("HH:mm")));
        return x;
    }

    // ---------------------------------------------------------------- maps, layers, features

    private JsonObject map(String mid) {
        for (JsonObject m : t("maps").values()) if (mid != null && mid.equals(s(m, "mid"))) return m;
        throw new Http(404, "地图不存在");
    }

    private static int role(JsonObject holder, long uid) {
        for (JsonElement e : a(holder, "members")) {
            if (n(e.getAsJsonObject(), "user_id") == uid) return (int) n(e.getAsJsonObject(), "role");
        }
        return -1;
    }

    private JsonObject readable(Req r, String mid) {
        JsonObject map = map(mid);
        if (role(map, uid(r)) < 0 && !"pub".equals(s(map, "permission"))) throw new Http(403, "没有访问该地图的权限");
        return map;
    }

    private JsonObject managed(Req r, String mid) {
        JsonObject map = map(mid);
        if (role(map, uid(r)) != 0) throw new Http(403, "只有地图管理员可以进行此操作");
        return map;
    }

    private static boolean listed(JsonObject o, String k, long uid) {
        if (o != null) for (JsonElement e : a(o, k)) if (e.getAsLong() == uid) return true;
        return false;
    }

    private void editor(JsonObject map, JsonObject layer, JsonObject feature, long uid) {
        int role = role(map, uid);
        if (role == 0 || role == 1 || listed(layer, "cooperation", uid) || listed(feature, "cooperation", uid)) return;
        throw new Http(403, "没有编辑权限");
    }

    private JsonObject org(String id, long uid, boolean admin) {
        JsonObject org = get("orgs", id);
        int role = role(org, uid);
        if (role < 0 || admin && role != 0) throw new Http(403, admin ? "只有团队管理员可以进行此操作" : "不是该团队成员");
        return org;
    }

    static K kind(String s) {
        String l = s == null ? "" : s.toLowerCase();
        return l.startsWith("line") ? LINE : l.startsWith("region") ? REGION : MARKER;
    }

    private List<JsonObject> layers(JsonObject map) {
        return all("layers", l -> n(l, "map_id") == id(map));
    }

    private List<JsonObject> features(K k, long layerId) {
        return all(k.coll, f -> n(f, k.lid) == layerId);
    }

    private JsonObject layer(K k, String id) {
        JsonObject l = get("layers", id);
        if (!k.layerType.equals(s(l, "type"))) throw new Http(404, "图层不存在");
        return l;
    }

    private void log(JsonObject map, long uid, String type, String key, JsonElement payload) {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        feeds.computeIfAbsent(id(map), k -> new ArrayList<>()).add(o("t", clock, "uid", uid, "ev", o("type", type, key, payload)));
        map.addProperty("updated_at", now());
    }

    private void logFeature(String action, K k, JsonObject f, long uid) {
        JsonObject map = t("maps").get(n(f, "map_id"));
        JsonArray list = new JsonArray();
        list.add(action.equals("destroy") ? o("id", id(f), k.lid, n(f, k.lid)) : fout(k, f));
        log(map, uid, action + k.name + "s", k.coll, list);
        monitors(map, k, f, action);
    }

    /** type is a format such as "update%sLayerBase", filled with the kind's name. */
    private void logLayer(String type, JsonObject l, long uid) {
        K k = kind(s(l, "type"));
        log(t("maps").get(n(l, "map_id")), uid, String.format(type, k.name), k.layerType, lout(l, false));
    }

    private JsonObject newLayer(K k, JsonObject map, String title, long uid) {
        JsonObject uniform = k == MARKER
                ? o("color", "#f86767", "size", "s", "symbol", null, "bubble", true, "is_cluster", false, "icon_id", null,
                "icon_url", "/uploads/icons/default/f86767-s-null.png", "icon_width", 20, "icon_height", 33, "icon_name", null)
                : o("stroke_color", "#1087bf", "stroke_weight", "4", "stroke_opacity", "0.8", "stroke_style", "solid",
                "fill_color", "#1087bf", "fill_opacity", "0.3", "is_cluster", false);
        JsonObject l = put("layers", o("type", k.layerType, "user_id", uid, "map_id", id(map),
                "title", title == null || title.isEmpty() ? "默认图层" : title, "uniform_title", "名称", "display", "show",
                "render_style", 0, "is_theme", false, "attr_fields", new JsonArray(), "uniform_config", uniform,
                "heatmap_config", o("field", "", "gradient", "one", "radius", 20),
                "category_config", o("bubble", false, "field", "", "is_categorized", false, "is_cluster", false,
                        "is_number_field", false, "level", 0, "method", "", "size", "s", "symbol", ""),
                "text_config", o("color", "#5a5a5a", "size", 18, "font", 0, "show_decoration", false,
                        "background_color", "#ffffff", "border_color", "#000000"),
                "sort_config", o("color", "1087bf", "size", "s", "type", "1-9", "is_cluster", false),
                "label_config", o("field", null, "style_type", 0), "cooperation", new JsonArray()));
        addField(l, "名称", "string", null, false);
        logLayer("create%sLayer", l, uid);
        return l;
    }

    private JsonObject addField(JsonObject l, String name, String type, JsonElement items, boolean unique) {
        for (JsonElement e : a(l, "attr_fields")) {
            if (name.equals(s(e.getAsJsonObject(), "field"))) throw new Http(422, "属性名已存在");
        }
        JsonObject field = o("id", ++seq, "field", name, "field_type", type == null ? "string" : type,
                "enum_items", items == null || !items.isJsonArray() ? new JsonArray() : items, "is_show", true, "is_unique", unique);
        a(l, "attr_fields").add(field);
        K k = kind(s(l, "type"));
        for (JsonObject f : features(k, id(l))) a(f, k.attrs).add(o("id", id(f) + "_" + id(field), "key", name, "value", ""));
        return field;
    }

    /** Sets a feature's attributes from {name: value} or [{key, value}]; unknown names become new string fields. */
    private void setAttrs(K k, JsonObject f, JsonObject l, JsonElement in, long uid) {
        Map<String, String> values = new LinkedHashMap<>();
        if (in != null && in.isJsonPrimitive()) in = JsonParser.parseString(in.getAsString());
        if (in != null && in.isJsonObject()) {
            for (String key : in.getAsJsonObject().keySet()) values.put(key, s(in.getAsJsonObject(), key));
        } else if (in != null && in.isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray()) values.put(s(e.getAsJsonObject(), "key"), s(e.getAsJsonObject(), "value"));
        }
        Map<String, String> old = new HashMap<>();
        for (JsonElement e : a(f, k.attrs)) old.put(s(e.getAsJsonObject(), "key"), s(e.getAsJsonObject(), "value"));
        // The first feature of a layer the app made while drawing (fields unknown to it) names the title field with its first key.
        JsonArray fields = a(l, "attr_fields");
        if (!values.isEmpty() && !values.containsKey(s(l, "uniform_title")) && fields.size() == 1 && features(k, id(l)).size() == 1) {
            String first = values.keySet().iterator().next();
            fields.get(0).getAsJsonObject().addProperty("field", first);
            l.addProperty("uniform_title", first);
            logLayer("update%sLayerBase", l, uid);
        }
        boolean added = false;
        for (String name : values.keySet()) {
            boolean known = false;
            for (JsonElement e : a(l, "attr_fields")) known |= name != null && name.equals(s(e.getAsJsonObject(), "field"));
            if (name != null && !known) {
                addField(l, name, "string", null, false);
                added = true;
            }
        }
        JsonArray attrs = new JsonArray();
        for (JsonElement e : a(l, "attr_fields")) {
            JsonObject field = e.getAsJsonObject();
            String name = s(field, "field"), v = values.containsKey(name) ? values.get(name) : old.get(name);
            attrs.add(o("id", id(f) + "_" + id(field), "key", name, "value", v == null ? "" : v));
            if (name.equals(s(l, "uniform_title"))) {
                f.addProperty("title", v == null ? "" : v);
                f.addProperty("label", v == null ? "" : v);
            }
        }
        f.add(k.attrs, attrs);
        f.addProperty("uniform_title", s(l, "uniform_title"));
        if (added) logLayer("update%sLayerAttrs", l, uid);
    }

    private static String hex(String c) {
        return c == null ? null : c.startsWith("#") ? c : "#" + c;
    }

    private static String weight(String w) {
        return String.valueOf(Math.max(1, Math.round(d(w))));
    }

    /** System marker icon size in pixels: s 20x33, m 30x50, l 35x58. */
    private static int[] wh(String size) {
        return "l".equals(size) ? new int[]{35, 58} : "m".equals(size) ? new int[]{30, 50} : new int[]{20, 33};
    }

    private static JsonObject sysIcon(String color, String size, String symbol, boolean png) {
        String c = color == null ? "f86767" : color.replace("#", ""), sz = size == null ? "s" : size;
        int[] wh = wh(sz);
        String url = png ? "/uploads/icons/default/" + c + "-" + sz + "-" + symbol + ".png" : "/uploads/icons/svg/" + c + "-" + sz + "-" + symbol + ".svg";
        return o("url", url, "width", wh[0], "height", wh[1], "name", symbol);
    }

    private JsonObject customIcon(String iconId) {
        JsonObject img = t("imgs").get(lid(iconId));
        return img == null ? null : o("url", s(img, "url"), "width", n(img, "width"), "height", n(img, "height"), "name", s(img, "name"));
    }

    /** Geometry and style from a create or update body. */
    private void shape(K k, JsonObject f, JsonObject l, Req r) {
        if (k == MARKER) {
            if (r.p("lat") != null) f.addProperty("lat", d(r.p("lat")));
            if (r.p("lng") != null) f.addProperty("lng", d(r.p("lng")));
            JsonObject custom = r.p("icon_id") == null || r.p("icon_id").isEmpty() ? null : customIcon(r.p("icon_id"));
            if (custom != null) {
                f.addProperty("icon_id", r.p("icon_id"));
                f.add("icon", custom);
            } else if (r.p("color") != null) {
                f.add("icon_id", JsonNull.INSTANCE);
                f.add("icon", sysIcon(r.p("color"), r.p("size"), r.p("shape"), r.p("bubble") == null || b(r.body(), "bubble")));
            } else if (!f.has("icon")) {
                JsonObject u = l.getAsJsonObject("uniform_config");
                f.add("icon", o("url", s(u, "icon_url"), "width", n(u, "icon_width"), "height", n(u, "icon_height"), "name", s(u, "icon_name")));
            }
            return;
        }
        String path = r.p("path");
        if (path != null) {
            f.addProperty("path", path);
            if (k == REGION) f.addProperty("encoded_path", encode(path));
        }
        String style = k == LINE ? "line_style" : "region_style";
        JsonObject st = f.has(style) ? f.getAsJsonObject(style) : new JsonObject(), u = l.getAsJsonObject("uniform_config");
        st.addProperty("strokeColor", hex(r.p("strokeColor") != null ? r.p("strokeColor") : s(u, "stroke_color")));
        st.addProperty("strokeOpacity", r.p("strokeOpacity") != null ? r.p("strokeOpacity") : s(u, "stroke_opacity"));
        st.addProperty("strokeWeight", weight(r.p("strokeWeight") != null ? r.p("strokeWeight") : s(u, "stroke_weight")));
        if (k == LINE) st.addProperty("strokeStyle", s(u, "stroke_style"));
        else {
            st.addProperty("fillColor", hex(r.p("fillColor") != null ? r.p("fillColor") : s(u, "fill_color")));
            st.addProperty("fillOpacity", r.p("fillOpacity") != null ? r.p("fillOpacity") : s(u, "fill_opacity"));
        }
        f.add(style, st);
    }

    private JsonObject createFeature(K k, Req r) {
        long uid = uid(r);
        JsonObject map = map(need(r, "mid")), l = layer(k, need(r, "layer_id"));
        if (n(l, "map_id") != id(map)) throw new Http(404, "图层不存在");
        editor(map, l, null, uid);
        JsonObject f = put(k.coll, o(k.lid, id(l), "map_id", id(map), "user_id", uid, "display", true,
                "imgs", new JsonArray(), "cooperation", new JsonArray(), "created_at", now(), "updated_at", now()));
        shape(k, f, l, r);
        setAttrs(k, f, l, r.body().get("attrs"), uid);
        logFeature("create", k, f, uid);
        return fout(k, f);
    }

    private JsonObject updateFeature(K k, Req r, String id) {
        long uid = uid(r);
        JsonObject f = get(k.coll, id), l = get("layers", s(f, k.lid)), map = t("maps").get(n(f, "map_id"));
        editor(map, l, f, uid);
        shape(k, f, l, r);
        if (r.body().has("attrs")) setAttrs(k, f, l, r.body().get("attrs"), uid);
        f.addProperty("updated_at", now());
        logFeature("update", k, f, uid);
        return fout(k, f);
    }

    private JsonObject deleteFeature(K k, Req r) {
        long uid = uid(r);
        JsonObject f = get(k.coll, need(r, "id")), l = get("layers", s(f, k.lid)), map = t("maps").get(n(f, "map_id"));
        editor(map, l, f, uid);
        t(k.coll).remove(id(f));
        t("replies").values().removeIf(rp -> n(rp, "replyable_id") == id(f));
        logFeature("destroy", k, f, uid);
        return o("msg", "删除成功");
    }

    private JsonObject bindImages(K k, Req r) {
        long uid = uid(r);
        JsonObject f = get(k.coll, need(r, "id")), map = t("maps").get(n(f, "map_id"));
        editor(map, get("layers", s(f, k.lid)), f, uid);
        bind(f, r.body());
        logFeature("update", k, f, uid);
        return o("msg", "成功");
    }

    /** Adds img_ids and removes unbind_img_ids (ids that name no stored image are skipped). */
    private void bind(JsonObject owner, JsonObject in) {
        JsonArray imgs = a(owner, "imgs");
        for (JsonElement e : a(in, "unbind_img_ids")) imgs.remove(new JsonPrimitive(lid(e.getAsString())));
        for (JsonElement e : a(in, "img_ids")) {
            long img = lid(e.getAsString());
            if (t("imgs").containsKey(img) && !imgs.contains(new JsonPrimitive(img))) imgs.add(img);
        }
    }

    // ---------------------------------------------------------------- warnings (monitors)

    synchronized String addMonitor(String mid, JsonObject m) {
        JsonObject map = map(mid), l = get("layers", s(m, "layer_id"));
        JsonObject conditions = o("create", false, "update", false, "destroy", false);
        if (m.has("conditions")) for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("conditions").entrySet()) conditions.add(e.getKey(), e.getValue());
        m.add("conditions", conditions);
        if (!m.has("notice")) m.add("notice", o("highlight", true, "voice", false, "alert", true));
        if (!m.has("open")) m.addProperty("open", true);
        if (!m.has("mtype")) m.addProperty("mtype", 0);
        m.addProperty("map_id", id(map));
        m.addProperty("layer_type", s(l, "type"));
        put("monitors", m);
        pushMonitor(map, "createMonitor", m);
        if (n(m, "mtype") != 2) for (JsonObject f : features(kind(s(l, "type")), id(l))) monitors(map, kind(s(l, "type")), f, "update");
        return s(m, "id");
    }

    synchronized String addMessage(String phone, JsonObject m) {
        List<JsonObject> to = all("users", u -> phone.equals(s(u, "phone")));
        if (to.isEmpty()) throw new Http(404, "用户不存在");
        m.addProperty("user_id", id(to.get(0)));
        m.addProperty("read", false);
        m.addProperty("created_at", now());
        return s(put("messages", m), "id");
    }

    private JsonObject monitorOut(JsonObject m) {
        JsonObject x = m.deepCopy();
        x.add("msgs", arr(all("warnmsgs", w -> n(w, "monitoring_id") == id(m))));
        return x;
    }

    private void pushMembers(JsonObject map, JsonObject data) {
        for (JsonElement e : a(map, "members")) {
            faye.publish("/chanel/map/" + id(map) + "/user/" + n(e.getAsJsonObject(), "user_id"), data);
        }
    }

    private void pushMonitor(JsonObject map, String type, JsonObject m) {
        JsonObject out = monitorOut(m), data = out.deepCopy();
        data.addProperty("type", type);
        data.add("monitor", out);
        data.add("warnMonitor", out);
        pushMembers(map, data);
    }

    /** Re-evaluates the open monitors of a feature's layer after a change and pushes the warnings it raises or clears. */
    private void monitors(JsonObject map, K k, JsonObject f, String action) {
        for (JsonObject m : all("monitors", m -> n(m, "layer_id") == n(f, k.lid) && b(m, "open"))) {
            JsonObject c = m.getAsJsonObject("conditions");
            boolean change = n(m, "mtype") == 2, hit;
            String value = null;
            if (change) hit = b(c, action);
            else {
                for (JsonElement e : a(f, k.attrs)) if (s(e.getAsJsonObject(), "key").equals(s(c, "field"))) value = s(e.getAsJsonObject(), "value");
                hit = !action.equals("destroy") && value != null && compare(value, s(c, "operate"), s(c, "val"));
            }
            List<JsonObject> old = all("warnmsgs", w -> n(w, "monitoring_id") == id(m) && n(w, "feature_id") == id(f));
            if (hit && (change || old.isEmpty())) {
                String what = change ? ("create".equals(action) ? "新增" : "update".equals(action) ? "修改" : "被删除") : s(c, "field") + " " + value;
                JsonObject w = put("warnmsgs", o("monitoring_id", id(m), "map_id", id(map), "feature_id", id(f),
                        "feature_type", k.name, "content", s(m, "name") + "：" + s(f, "title") + " " + what, "created_at", now()));
                pushMembers(map, o("type", "createMonitorMsgs", "messages", Collections.singletonList(w)));
            } else if (!hit && !change && !old.isEmpty()) {
                old.forEach(w -> t("warnmsgs").remove(id(w)));
                pushMembers(map, o("type", "destroyMonitorMsgs", "messages", old));
            }
        }
    }

    private static boolean compare(String value, String op, String val) {
        double a = d(value), b = d(val);
        switch (op == null ? "=" : op) {
            case ">": return a > b;
            case ">=": return a >= b;
            case "<": return a < b;
            case "<=": return a <= b;
            case "!=": return !value.equals(val);
            default: return value.equals(val);
        }
    }

    // ---------------------------------------------------------------- files

    private JsonObject image(byte[] bytes, String type, String dir, long owner) {
        String ext = type != null && type.contains("png") ? ".png" : ".jpg";
        JsonObject img = put("imgs", o("owner", owner));
        String path = dir + id(img) + ext;
        files.put(path, new Object[]{type == null || type.isEmpty() ? "image/jpeg" : type, bytes});
        int w = 0, h = 0;
        try {
            BufferedImage bi = ImageIO.read(new ByteArrayInputStream(bytes));
            if (bi != null) {
                w = bi.getWidth();
                h = bi.getHeight();
            }
        } catch (IOException ignored) {
            // not an image ImageIO reads: no size
        }
        img.addProperty("url", path);
        img.addProperty("original", path);
        img.addProperty("width", w);
        img.addProperty("height", h);
        return img;
    }

    private JsonObject upload(Req r, String dir, long owner) {
        Object[] part = r.files.containsKey("Filedata") ? r.files.get("Filedata")
                : r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (part == null) throw new Http(422, "没有上传文件");
        return image((byte[]) part[2], (String) part[1], dir, owner);
    }

    static byte[] png(int w, int h, String hex) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(hex.replace("#", ""), 16)));
        g.fillOval(0, 0, w, Math.min(w, h));
        g.fillPolygon(new int[]{w / 4, w * 3 / 4, w / 2}, new int[]{Math.min(w, h) * 3 / 4, Math.min(w, h) * 3 / 4, h}, 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private MockResponse file(String path) throws IOException {
        Object[] f = files.get(path);
        Matcher icon = Pattern.compile("uploads/icons/(default|svg)/([^/]+?)-([sml])-([^/]*)\\.(png|svg)").matcher(path.substring(1));
        if (f == null && icon.matches()) {
            String color = icon.group(2).matches("[0-9a-fA-F]{6}") ? icon.group(2) : "f86767";
            int[] wh = wh(icon.group(3));
            f = icon.group(5).equals("png") ? new Object[]{"image/png", png(wh[0], wh[1], color)}
                    : new Object[]{"image/svg+xml", ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + wh[0] + "\" height=\"" + wh[1]
                    + "\"><circle cx=\"" + wh[0] / 2 + "\" cy=\"" + wh[0] / 2 + "\" r=\"" + wh[0] / 2 + "\" fill=\"#" + color + "\"/></svg>").getBytes(StandardCharsets.UTF_8)};
        }
        Matcher font = Pattern.compile("/resource/fonts/([a-z]+\\.ttf)").matcher(path);
        if (f == null && font.matches() && seed.getAsJsonObject("fonts").has(font.group(1))) {
            Path p = Paths.get(s(seed.getAsJsonObject("fonts"), font.group(1)));
            if (Files.isRegularFile(p)) f = new Object[]{"font/ttf", Files.readAllBytes(p)};
        }
        if (f == null) return error(404, "文件不存在", false);
        return new MockResponse().setHeader("Content-Type", f[0]).setBody(new Buffer().write((byte[]) f[1]));
    }

    // ---------------------------------------------------------------- geometry

    /** Google encoded polyline (1e5, latitude first) of a "lng,lat;lng,lat" path. */
    static String encode(String path) {
        StringBuilder sb = new StringBuilder();
        long plat = 0, plng = 0;
        for (String pt : path.split(";")) {
            String[] ll = pt.split(",");
            if (ll.length < 2) continue;
            long lat = Math.round(d(ll[1]) * 1e5), lng = Math.round(d(ll[0]) * 1e5);
            for (long v : new long[]{lat - plat, lng - plng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            plat = lat;
            plng = lng;
        }
        return sb.toString();
    }

    static boolean inside(String path, double lng, double lat) {
        String[] pts = path.split(";");
        boolean in = false;
        for (int i = 0, k = pts.length - 1; i < pts.length; k = i++) {
            String[] a = pts[i].split(","), b = pts[k].split(",");
            double ax = d(a[0]), ay = d(a[1]), bx = d(b[0]), by = d(b[1]);
            if ((ay > lat) != (by > lat) && lng < (bx - ax) * (lat - ay) / (by - ay) + ax) in = !in;
        }
        return in;
    }

    // ---------------------------------------------------------------- dispatch

    private void on(String method, String path, H h) {
        routes.add(new Object[]{method, Pattern.compile(path), h});
    }

    MockResponse dispatch(Req r) {
        boolean acct = r.path.startsWith("penelope/");
        try {
            synchronized (this) {
                if (r.method.equals("GET") && (r.path.startsWith("uploads/") || r.path.startsWith("resource/"))) return file("/" + r.path);
                for (Object[] route : routes) {
                    Matcher m = ((Pattern) route[1]).matcher(r.path);
                    if (!route[0].equals(r.method) || !m.matches()) continue;
                    String[] g = new String[m.groupCount() + 1];
                    for (int i = 0; i < g.length; i++) g[i] = m.group(i);
                    Object out = ((H) route[2]).run(r, g);
                    if (out instanceof MockResponse) return (MockResponse) out;
                    if (out instanceof JsonElement) {
                        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(out.toString());
                    }
                    return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(String.valueOf(out));
                }
            }
            return error(404, "Not Found", acct);
        } catch (Http e) {
            return error(e.code, e.getMessage(), acct);
        } catch (Exception e) {
            e.printStackTrace();
            return error(400, String.valueOf(e.getMessage()), acct);
        }
    }

    private static MockResponse error(int code, String msg, boolean acct) {
        JsonObject body = acct ? o("code", code, "msg", msg, "data", null) : o("message", msg, "error", msg, "msg", msg);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static JsonObject env(JsonObject data) {
        return o("code", 200, "msg", "成功", "data", data);
    }

    private JsonObject register(String phone, String password, String nickname) {
        for (JsonObject u : t("users").values()) if (phone.equals(s(u, "phone"))) throw new Http(422, "该手机号已注册");
        JsonObject u = put("users", o("phone", phone, "password", password, "nickname", nickname, "username", phone,
                "paid", false, "avatar", ""));
        JsonObject org = put("orgs", o("title", nickname + "的团队", "level", 0, "is_frozen", false,
                "members", Collections.singletonList(o("user_id", id(u), "role", 0))));
        u.addProperty("default_org_id", id(org));
        return u;
    }

    private String code(String key) {
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        codes.put(key, code);
        return code;
    }

    private void checkCode(String key, String code) {
        if (code == null || !code.equals(codes.get(key))) throw new Http(422, "验证码错误");
        codes.remove(key);
    }

    private void routes() {
        String acct = "penelope/service/v1/";
        // ------------------------------------------------ bootstrap, sign-up, password (main API)
        on("GET", "mobile/config\\.json", (r, g) -> seed.get("config"));
        on("POST", "api/sms\\.json", (r, g) -> {
            for (JsonObject u : t("users").values()) if (need(r, "phone").equals(s(u, "phone"))) throw new Http(422, "该手机号已注册");
            return o("message", "发送成功", "captcha", code("reg:" + r.p("phone")));
        });
        on("POST", "api/sms/password\\.json", (r, g) -> {
            if (all("users", u -> need(r, "phone").equals(s(u, "phone"))).isEmpty()) throw new Http(404, "用户不存在");
            return o("message", "发送成功", "captcha", code("pwd:" + r.p("phone")));
        });
        on("POST", "api/users/password\\.json", (r, g) -> {
            checkCode("pwd:" + need(r, "phone"), r.p("captcha"));
            return o("reset_password_token", code("rpt:" + r.p("phone")));
        });
        on("PUT", "api/users/password\\.json", (r, g) -> {
            checkCode("rpt:" + need(r, "phone"), r.p("reset_password_token"));
            if (!need(r, "password").equals(r.p("password_confirmation"))) throw new Http(422, "两次密码不一致");
            all("users", u -> r.p("phone").equals(s(u, "phone"))).forEach(u -> u.addProperty("password", r.p("password")));
            return o("msg", "密码重置成功");
        });
        on("POST", "api/users/reg\\.json", (r, g) -> {
            checkCode("reg:" + need(r, "phone"), r.p("captcha"));
            register(r.p("phone"), need(r, "password"), need(r, "nickname"));
            return o("msg", "注册成功");
        });
        on("GET", "api/users/info", (r, g) -> {
            JsonObject u = me(r);
            return o("id", id(u), "default_org_id", n(u, "default_org_id"), "paid", b(u, "paid"),
                    "phone", s(u, "phone"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname"));
        });
        on("PUT", "api/users/new_password", (r, g) -> {
            JsonObject u = me(r);
            if (!s(u, "password").equals(r.p("old_password"))) throw new Http(422, "原密码错误");
            u.addProperty("password", need(r, "password"));
            return o("msg", "密码修改成功");
        });
        on("PUT", "api/users/nickname", (r, g) -> {
            JsonObject u = me(r);
            u.addProperty("nickname", need(r, "nickname"));
            JsonObject out = account(u);
            out.addProperty("token", r.token);
            return out;
        });
        on("POST", "api/users/avatar", (r, g) -> {
            JsonObject u = me(r);
            u.addProperty("avatar", s(upload(r, "/uploads/avatars/", id(u)), "url"));
            JsonObject out = account(u);
            out.addProperty("token", r.token);
            return out;
        });

        // ------------------------------------------------ account service (penelope)
        on("POST", acct + "sign", (r, g) -> {
            String phone = r.ci("Phone") != null ? r.ci("Phone") : r.ci("UserName");
            String token = login(phone, r.ci("Password"));
            if (token == null) throw new Http(401, "用户名或密码错误");
            return env(o("Token", token, "User", account(t("users").get(tokens.get(token)))));
        });
        on("POST", acct + "user_info", (r, g) -> env(o("User", account(me(r)))));
        on("PUT", acct + "users/update", (r, g) -> {
            JsonObject u = me(r);
            if (r.ci("Name") != null) u.addProperty("nickname", r.ci("Name"));
            if (r.ci("UserName") != null) u.addProperty("username", r.ci("UserName"));
            if (r.ci("Avatar") != null) u.addProperty("avatar", r.ci("Avatar").startsWith("http") ? r.ci("Avatar") : "/" + r.ci("Avatar").replaceFirst("^/", ""));
            return env(o("User", account(u)));
        });
        H company = (r, g) -> {
            JsonObject u = me(r), c = u.has("company") ? u.getAsJsonObject("company") : o("Name", "", "Position", "", "LicenseImg", "");
            if (r.method.equals("POST")) {
                for (String[] kv : new String[][]{{"Name", "CompanyName"}, {"Position", "Position"}, {"LicenseImg", "LicenseImg"}}) {
                    if (r.ci(kv[1]) != null) c.addProperty(kv[0], r.ci(kv[1]));
                }
                u.add("company", c);
            }
            JsonObject out = c.deepCopy();
            out.addProperty("LicenseHost", oss());
            return env(o("CompanyInfo", out));
        };
        on("GET", acct + "user/company_info", company);
        on("POST", acct + "user/company", company);
        on("GET", acct + "user/productInfos", (r, g) -> {
            long uid = uid(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                boolean open = p.remove("users").getAsJsonArray().contains(new JsonPrimitive(uid));
                p.addProperty("Status", open ? "已开通" : "未开通");
                p.addProperty("LeftDay", open ? 365 : 0);
                out.add(p);
            }
            return env(o("ProductInfos", out));
        });
        on("POST", acct + "user/update_password", (r, g) -> {
            JsonObject u = me(r);
            if (!s(u, "password").equals(r.ci("OldPassword"))) throw new Http(422, "原密码错误");
            if (r.ci("NewPassword") == null || !r.ci("NewPassword").equals(r.ci("RepeatNewPassword"))) throw new Http(422, "两次密码不一致");
            u.addProperty("password", r.ci("NewPassword"));
            return env(new JsonObject());
        });
        on("POST", acct + "sms_captcha", (r, g) -> env(o("Code", code("acct:" + r.ci("Phone")))));
        on("POST", acct + "check_code", (r, g) -> {
            if (r.ci("Code") == null || !r.ci("Code").equals(codes.get("acct:" + r.ci("Phone")))) throw new Http(422, "验证码错误");
            return env(new JsonObject());
        });
        on("POST", acct + "user/check", (r, g) -> {
            List<JsonObject> found = all("users", u -> s(u, "phone").equals(r.ci("Phone")) || s(u, "username").equals(r.ci("UserName")));
            return env(o("IsRegistered", !found.isEmpty(), "Msg", found.isEmpty() ? "未注册" : "已注册", "UserID", found.isEmpty() ? null : id(found.get(0))));
        });
        on("POST", acct + "new_user", (r, g) -> {
            if (r.ci("Code") != null) checkCode("acct:" + r.ci("Phone"), r.ci("Code"));
            String phone = r.ci("Phone"), password = r.ci("Password");
            if (phone == null || password == null) throw new Http(422, "缺少手机号或密码");
            JsonObject u = register(phone, password, r.ci("Name") != null ? r.ci("Name") : phone);
            if (r.ci("UserName") != null) u.addProperty("username", r.ci("UserName"));
            return env(o("UserID", id(u)));
        });
        on("POST", acct + "user/reset_password", (r, g) -> {
            checkCode("acct:" + r.ci("Phone"), r.ci("Code"));
            if (r.ci("NewPassword") == null || !r.ci("NewPassword").equals(r.ci("RepeatNewPassword"))) throw new Http(422, "两次密码不一致");
            List<JsonObject> found = all("users", u -> s(u, "phone").equals(r.ci("Phone")));
            if (found.isEmpty()) throw new Http(404, "用户不存在");
            found.get(0).addProperty("password", r.ci("NewPassword"));
            return env(new JsonObject());
        });
        on("POST", acct + "upload_image", (r, g) -> env(o("Image", s(upload(r, "/uploads/account/", uid(r)), "url").substring(1))));

        // ------------------------------------------------ teams
        on("GET", "api/orgs", (r, g) -> {
            long uid = uid(r);
            JsonArray out = new JsonArray();
            for (JsonObject org : all("orgs", org -> role(org, uid) >= 0)) {
                out.add(o("id", id(org), "title", s(org, "title"), "level", n(org, "level"), "role", role(org, uid),
                        "is_frozen", b(org, "is_frozen"), "members_count", a(org, "members").size()));
            }
            return out;
        });
        on("GET", "api/orgs/(\\d+)", (r, g) -> {
            long uid = uid(r);
            JsonObject org = org(g[1], uid, false);
            JsonArray members = new JsonArray();
            for (JsonElement e : a(org, "members")) {
                JsonObject u = t("users").get(n(e.getAsJsonObject(), "user_id"));
                if (u != null) members.add(member(u, n(e.getAsJsonObject(), "role")));
            }
            return o("id", id(org), "title", s(org, "title"), "level", n(org, "level"), "role", role(org, uid),
                    "is_frozen", b(org, "is_frozen"), "members_count", members.size(), "members", members);
        });
        on("PUT", "api/orgs/(\\d+)/title", (r, g) -> {
            org(g[1], uid(r), true).addProperty("title", need(r, "title"));
            return o("msg", "修改成功");
        });
        on("GET", "api/orgs/(\\d+)/maps", (r, g) -> {
            long uid = uid(r);
            org(g[1], uid, false);
            List<JsonObject> maps = all("maps", m -> n(m, "org_id") == lid(g[1]) && role(m, uid) >= 0);
            maps.sort((x, y) -> s(y, "updated_at").compareTo(s(x, "updated_at")));
            JsonArray out = new JsonArray();
            for (JsonObject m : page(maps, r.p("page"), 20)) out.add(mapInfo(m, uid));
            return out;
        });
        on("GET", "api/orgs/(\\d+)/corporation_info", (r, g) -> {
            JsonObject org = org(g[1], uid(r), false);
            return o("deferment_status", n(org, "deferment_status"), "deferment_failed_msg", "",
                    "corporation_info", org.has("corporation_info") ? org.get("corporation_info") : o("corporation_name", "", "industry", "", "license_img", ""));
        });
        on("PUT", "api/orgs/(\\d+)/corporation_info", (r, g) -> {
            JsonObject org = org(g[1], uid(r), true);
            org.add("corporation_info", o("corporation_name", need(r, "corporation_name"), "industry", r.p("industry"), "license_img", r.p("license_img")));
            org.addProperty("deferment_status", 1);
            return o("msg", "提交成功，请等待审核");
        });
        on("POST", "api/orgs/(\\d+)/license_img", (r, g) -> j(oss() + s(upload(r, "/uploads/licenses/", id(org(g[1], uid(r), true))), "url")));

        // ------------------------------------------------ maps
        on("POST", "api/maps", (r, g) -> {
            long uid = uid(r);
            JsonObject org = org(need(r, "org_id"), uid, true), tpl = null;
            if (b(org, "is_frozen")) throw new Http(403, "团队已冻结");
            for (JsonElement e : seed.getAsJsonArray("templates")) if (e.getAsJsonObject().get("key").getAsString().equals(r.p("template"))) tpl = e.getAsJsonObject();
            JsonObject defaults = seed.getAsJsonObject("map_defaults");
            JsonObject map = put("maps", o("title", tpl == null ? "未命名地图" : s(tpl, "name"), "org_id", id(org), "user_id", uid,
                    "center", s(defaults, "center"), "level", d(s(defaults, "level")), "base_map", "normal", "permission", "grp",
                    "viewer_template", tpl == null ? null : tpl.get("viewer_template"), "description", "",
                    "location", false, "location_timeout", 30, "location_interval", 30, "filter", false, "sign_in_range", 100,
                    "default_template_id", null, "created_at", now(), "updated_at", now(),
                    "members", Collections.singletonList(o("user_id", uid, "role", 0))));
            map.addProperty("mid", "m" + id(map));
            if (tpl != null && tpl.has("reply_templates")) {
                for (JsonElement e : tpl.getAsJsonArray("reply_templates")) {
                    JsonObject rt = e.getAsJsonObject().deepCopy();
                    rt.addProperty("map_id", id(map));
                    for (JsonElement fe : a(rt, "fields")) {
                        fe.getAsJsonObject().addProperty("id", ++seq);
                        fe.getAsJsonObject().add("value", JsonNull.INSTANCE);
                    }
                    put("rtemplates", rt);
                    if (s(map, "default_template_id") == null) map.addProperty("default_template_id", s(rt, "id"));
                }
            }
            return details(map, uid);
        });
        on("PUT", "api/maps", (r, g) -> {
            JsonObject map = managed(r, need(r, "mid"));
            for (String k : new String[]{"title", "center", "base_map", "description"}) if (r.p(k) != null) map.addProperty(k, r.p(k));
            if (r.p("level") != null) map.addProperty("level", d(r.p("level")));
            for (String k : new String[]{"location_timeout", "location_interval", "sign_in_range"}) if (r.p(k) != null) map.addProperty(k, (long) d(r.p(k)));
            for (String k : new String[]{"location", "filter"}) if (r.p(k) != null) map.addProperty(k, "true".equals(r.p(k)));
            map.addProperty("updated_at", now());
            if (r.p("location_interval") != null || r.p("location_timeout") != null) {
                int interval = (int) n(map, r.p("location_interval") != null ? "location_interval" : "location_timeout");
                for (JsonElement e : a(map, "members")) {
                    faye.publish("/channel/users/" + n(e.getAsJsonObject(), "user_id") + "/location", o("location_interval", interval));
                }
            }
            return o("msg", "修改成功");
        });
        on("DELETE", "api/maps/([^/]+)", (r, g) -> {
            JsonObject map = managed(r, g[1]);
            long mapId = id(map);
            for (JsonObject l : layers(map)) for (K k : KINDS) t(k.coll).values().removeIf(f -> n(f, k.lid) == id(l));
            for (String table : new String[]{"layers", "rtemplates", "replies", "monitors", "warnmsgs", "signins", "contacts", "records"}) {
                t(table).values().removeIf(x -> n(x, "map_id") == mapId);
            }
            t("maps").remove(mapId);
            feeds.remove(mapId);
            return o("msg", "删除成功");
        });
        on("GET", "api/maps/([^/]+)/details", (r, g) -> details(readable(r, g[1]), uid(r)));
        on("GET", "service/aimei/maps/([^/]+)/details", (r, g) -> details(readable(r, g[1]), uid(r)));
        on("GET", "api/maps/([^/]+)/permission", (r, g) -> s(readable(r, g[1]), "permission"));
        on("PUT", "api/maps/([^/]+)/permission", (r, g) -> {
            managed(r, g[1]).addProperty("permission", need(r, "permission"));
            return o("msg", "设置成功");
        });
        on("GET", "api/maps/([^/]+)/user_positions", (r, g) -> {
            JsonObject map = managed(r, g[1]), pos = map.has("positions") ? map.getAsJsonObject("positions") : new JsonObject();
            JsonArray out = new JsonArray();
            for (JsonElement e : a(map, "members")) {
                JsonObject u = t("users").get(n(e.getAsJsonObject(), "user_id"));
                if (u != null) out.add(o("uid", id(u), "uname", s(u, "nickname"), "uphone", s(u, "phone"), "uavatar", s(u, "avatar"), "position", pos.get(s(u, "id"))));
            }
            return o("user_positions", out);
        });
        on("PUT", "api/maps/([^/]+)/position", (r, g) -> {
            JsonObject map = readable(r, g[1]), u = me(r);
            if (role(map, id(u)) < 0 || !b(map, "location")) return o("location", false);
            if (r.p("position") != null) {
                if (!map.has("positions")) map.add("positions", new JsonObject());
                map.getAsJsonObject("positions").addProperty(String.valueOf(id(u)), r.p("position"));
                JsonObject data = o("uid", id(u), "uname", s(u, "nickname"), "uphone", s(u, "phone"), "uavatar", s(u, "avatar"), "position", r.p("position"));
                for (JsonElement e : a(map, "members")) {
                    long other = n(e.getAsJsonObject(), "user_id");
                    if (other != id(u) && n(e.getAsJsonObject(), "role") == 0) faye.publish("/channel/map/" + id(map) + "/" + other, data);
                }
            }
            return o("location", true);
        });
        on("GET", "api/maps/([^/]+)/filter_config", (r, g) -> {
            JsonObject map = readable(r, g[1]);
            JsonArray items = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject l : layers(map)) {
                for (JsonElement e : a(l, "attr_fields")) {
                    JsonObject fd = e.getAsJsonObject();
                    if (!"enum".equals(s(fd, "field_type")) || seen.contains(s(fd, "field"))) continue;
                    seen.add(s(fd, "field"));
                    JsonArray conditions = new JsonArray();
                    for (JsonElement it : a(fd, "enum_items")) conditions.add(o("name", it, "operator", "in", "value", Collections.singletonList(it)));
                    items.add(o("id", id(fd), "field_name", s(fd, "field"), "filter_type", "enum", "conditions", conditions));
                }
            }
            return o("filter_items", items);
        });
        on("POST", "api/maps/([^/]+)/advanced_filter", (r, g) -> {
            JsonObject map = readable(r, g[1]), out = new JsonObject();
            JsonArray filters = r.p("feature_filters") == null ? new JsonArray() : JsonParser.parseString(r.p("feature_filters")).getAsJsonArray();
            for (K k : KINDS) {
                JsonArray ids = new JsonArray();
                for (JsonObject l : layers(map)) {
                    if (!k.layerType.equals(s(l, "type"))) continue;
                    for (JsonObject f : features(k, id(l))) {
                        boolean keep = true;
                        for (JsonElement fe : filters) {
                            JsonObject flt = fe.getAsJsonObject();
                            String value = null;
                            for (JsonElement ae : a(f, k.attrs)) if (s(ae.getAsJsonObject(), "key").equals(s(flt, "field_name"))) value = s(ae.getAsJsonObject(), "value");
                            String op = s(flt, "operator");
                            JsonArray vals = a(flt, "value");
                            keep &= value != null && (op == null || op.equals("in") ? vals.contains(new JsonPrimitive(value))
                                    : vals.size() > 0 && compare(value, op, vals.get(0).getAsString()));
                        }
                        if (keep) ids.add(String.valueOf(id(f)));
                    }
                }
                out.add(k.coll, ids);
            }
            return out;
        });
        on("POST", "api/maps/([^/]+)/sort", (r, g) -> {
            JsonObject map = readable(r, g[1]);
            String address = need(r, "address");
            double[] at = null;
            String[] ll = address.split(",");
            if (ll.length == 2 && d(ll[0]) != 0 && d(ll[1]) != 0) at = new double[]{d(ll[0]), d(ll[1])};
            for (JsonObject l : layers(map)) {
                for (JsonObject f : features(MARKER, id(l))) {
                    if (at == null && (address.equals(s(f, "title")) || a(f, MARKER.attrs).toString().contains("\"" + address + "\""))) {
                        at = new double[]{d(s(f, "lng")), d(s(f, "lat"))};
                    }
                }
            }
            if (at == null) return o("status", false, "msg", "未找到该地址");
            JsonArray regions = new JsonArray();
            for (JsonObject l : layers(map)) {
                for (JsonObject f : features(REGION, id(l))) {
                    if (s(f, "path") == null || !inside(s(f, "path"), at[0], at[1])) continue;
                    JsonArray attrs = new JsonArray();
                    for (JsonElement e : a(f, REGION.attrs)) attrs.add(o(s(e.getAsJsonObject(), "key"), s(e.getAsJsonObject(), "value")));
                    regions.add(o("title", s(f, "title"), "attrs", attrs));
                }
            }
            return o("status", regions.size() > 0, "msg", regions.size() > 0 ? "" : "该地址不在任何区域内", "lat", at[1], "lng", at[0], "regions", regions);
        });
        on("POST", "api/api_call_feq", (r, g) -> {
            readable(r, need(r, "mid"));
            return o("msg", "成功");
        });

        // ------------------------------------------------ members, editors
        on("GET", "api/maps/([^/]+)/(members|all_members)", (r, g) -> {
            JsonObject map = readable(r, g[1]);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(map, "members")) {
                JsonObject u = t("users").get(n(e.getAsJsonObject(), "user_id"));
                if (u != null) out.add(member(u, n(e.getAsJsonObject(), "role")));
            }
            return out;
        });
        on("DELETE", "api/maps/([^/]+)/remove_member", (r, g) -> {
            long uid = uid(r), who = lid(need(r, "user_id"));
            JsonObject map = who == uid ? readable(r, g[1]) : managed(r, g[1]);
            if (who == n(map, "user_id")) throw new Http(422, "不能移除地图创建者");
            a(map, "members").getAsJsonArray().asList().removeIf(e -> n(e.getAsJsonObject(), "user_id") == who);
            for (JsonObject l : layers(map)) {
                a(l, "cooperation").remove(new JsonPrimitive(who));
                for (K k : KINDS) for (JsonObject f : features(k, id(l))) a(f, "cooperation").remove(new JsonPrimitive(who));
            }
            return o("msg", who == uid ? "已退出地图" : "移除成功");
        });
        on("POST", "api/maps/([^/]+)/invite", (r, g) -> {
            JsonObject map = managed(r, g[1]), inviter = me(r);
            int found = 0;
            for (JsonElement e : a(r.body(), "phones")) {
                for (JsonObject u : all("users", u -> s(u, "phone").equals(e.getAsString()))) {
                    found++;
                    if (role(map, id(u)) >= 0) continue;
                    a(map, "members").add(o("user_id", id(u), "role", 1));
                    put("messages", o("user_id", id(u), "kind", 0, "read", false, "created_at", now(),
                            "body", s(inviter, "nickname") + " 邀请你加入地图「" + s(map, "title") + "」",
                            "message_actions", Collections.singletonList(o("mid", s(map, "mid"), "value", null))));
                }
            }
            if (found == 0) throw new Http(404, "用户不存在");
            return o("msg", "邀请成功");
        });
        on("GET", "api/layers/members", (r, g) -> { // the members who may be made cooperators: all but the managers
            layer(kind(r.p("layer_type")), need(r, "id"));
            JsonObject map = readable(r, need(r, "mid"));
            JsonArray uids = new JsonArray();
            for (JsonElement e : a(map, "members")) if (n(e.getAsJsonObject(), "role") != 0) uids.add(n(e.getAsJsonObject(), "user_id"));
            return perations(map, uids);
        });
        H editors = (r, g) -> {
            JsonObject map = managed(r, need(r, "mid"));
            K k = kind(r.p("layer_type"));
            JsonObject l = layer(k, need(r, "id")), u = get("users", need(r, "user_id"));
            long who = id(u);
            if (role(map, who) < 0) throw new Http(422, "该用户不是地图成员");
            boolean add = r.method.equals("POST");
            if (g[1].equals("layers")) {
                a(l, "cooperation").remove(new JsonPrimitive(who));
                if (add) a(l, "cooperation").add(who);
                logLayer("update%sLayerBase", l, uid(r));
            } else {
                for (String fid : need(r, "feature_ids").split(",")) {
                    JsonObject f = get(k.coll, fid);
                    a(f, "cooperation").asList().clear();
                    if (add) a(f, "cooperation").add(who);
                    logFeature("update", k, f, uid(r));
                }
            }
            return add ? o("status", "200", "msg", "添加成功", "user", member(u, role(map, who))) : o("msg", "移除成功");
        };
        for (String m : new String[]{"POST", "DELETE"}) on(m, "api/(layers|features)/members", editors);

        // ------------------------------------------------ change feed
        on("GET", "map/push_data", (r, g) -> {
            JsonObject map = readable(r, need(r, "mid"));
            long since = lid(r.p("timestamp"));
            clock = Math.max(System.currentTimeMillis(), clock);
            JsonArray data = new JsonArray();
            if (since >= 0) for (JsonObject e : feeds.getOrDefault(id(map), Collections.emptyList())) if (n(e, "t") > since) data.add(e.get("ev"));
            return o("timestamp", Math.max(since, clock), "data", data);
        });
        on("GET", "api/maps/([^/]+)/layer_data", (r, g) -> {
            readable(r, g[1]);
            JsonObject l = lout(layer(kind(r.p("type")), need(r, "layer_id")), true);
            return o("layer", o("markers", l.get("markers"), "lines", l.get("lines"), "regions", l.get("regions")));
        });

        // ------------------------------------------------ layers
        on("POST", "api/(marker|line|region)_layers(\\.json)?", (r, g) -> {
            K k = kind(g[1]);
            JsonObject map = map(need(r, "mid"));
            editor(map, null, null, uid(r));
            return o(k.layerType, lout(newLayer(k, map, r.p("title"), uid(r)), false));
        });
        on("PUT", "api/(marker|line|region)_layers\\.json", (r, g) -> {
            JsonObject l = layer(kind(g[1]), need(r, "id"));
            editor(map(need(r, "mid")), l, null, uid(r));
            l.addProperty("title", need(r, "title"));
            logLayer("update%sLayerBase", l, uid(r));
            return lout(l, false);
        });
        for (String m : new String[]{"POST", "PUT", "DELETE"}) {
            on(m, "api/(marker|line|region)_layers/attr(\\.json)?", (r, g) -> {
                K k = kind(g[1]);
                JsonObject l = layer(k, need(r, "id"));
                editor(map(need(r, "mid")), l, null, uid(r));
                JsonElement items = "enum".equals(r.p("attr_type")) ? r.body().get("enum_items") : null;
                JsonObject out = o("msg", "成功");
                if (r.method.equals("POST")) {
                    addField(l, need(r, "attr_name"), r.p("attr_type"), items, b(r.body(), "is_unique"));
                    String job = UUID.randomUUID().toString();
                    out.addProperty("job_id", job);
                    faye.publish("/chanel/map/" + n(l, "map_id"), o("type", "finishedLoading", "opts", o("job_id", job)));
                } else {
                    JsonObject field = null;
                    for (JsonElement e : a(l, "attr_fields")) if (s(e.getAsJsonObject(), "id").equals(need(r, "attr_id"))) field = e.getAsJsonObject();
                    if (field == null) throw new Http(404, "属性不存在");
                    String old = s(field, "field");
                    if (r.method.equals("DELETE")) {
                        if (old.equals(s(l, "uniform_title"))) throw new Http(422, "标题属性不能删除");
                        a(l, "attr_fields").remove(field);
                    } else {
                        String name = need(r, "attr_name");
                        for (JsonElement e : a(l, "attr_fields")) if (e != field && name.equals(s(e.getAsJsonObject(), "field"))) throw new Http(422, "属性名已存在");
                        field.addProperty("field", name);
                        if (r.p("attr_type") != null) field.addProperty("field_type", r.p("attr_type"));
                        field.add("enum_items", items == null || !items.isJsonArray() ? new JsonArray() : items);
                        field.addProperty("is_unique", b(r.body(), "is_unique"));
                        if (old.equals(s(l, "uniform_title"))) l.addProperty("uniform_title", name);
                    }
                    String suffix = "_" + s(field, "id");
                    for (JsonObject f : features(k, id(l))) {
                        JsonArray attrs = a(f, k.attrs), kept = new JsonArray();
                        for (JsonElement e : attrs) {
                            JsonObject at = e.getAsJsonObject();
                            if (!s(at, "id").endsWith(suffix)) kept.add(at);
                            else if (!r.method.equals("DELETE")) {
                                at.addProperty("key", s(field, "field"));
                                kept.add(at);
                            }
                        }
                        f.add(k.attrs, kept);
                    }
                }
                logLayer("update%sLayerAttrs", l, uid(r));
                return out;
            });
        }
        on("POST", "api/marker_layers/(uniform|sort|text|heatmap)_style", (r, g) -> {
            JsonObject l = layer(MARKER, need(r, "id")), in = r.body();
            editor(t("maps").get(n(l, "map_id")), l, null, uid(r));
            if (g[1].equals("uniform")) {
                JsonObject icon = customIcon(r.p("icon_id"));
                boolean custom = icon != null;
                if (!custom) icon = sysIcon(r.p("color"), r.p("size"), r.p("symbol"), b(in, "bubble"));
                JsonObject u = l.getAsJsonObject("uniform_config");
                u.addProperty("color", hex(r.p("color")));
                for (String k : new String[]{"size", "symbol"}) u.add(k, j(r.p(k)));
                u.addProperty("bubble", b(in, "bubble"));
                u.addProperty("is_cluster", b(in, "is_cluster"));
                u.add("icon_id", custom ? j(lid(r.p("icon_id"))) : JsonNull.INSTANCE);
                u.add("icon_url", icon.get("url"));
                u.add("icon_width", icon.get("width"));
                u.add("icon_height", icon.get("height"));
                u.add("icon_name", icon.get("name"));
                l.addProperty("render_style", custom ? 7 : 0);
                for (JsonObject f : features(MARKER, id(l))) {
                    f.add("icon", icon.deepCopy());
                    f.add("icon_id", JsonNull.INSTANCE);
                }
            } else if (g[1].equals("sort")) {
                l.add("sort_config", o("color", r.p("color"), "size", r.p("size"), "type", r.p("type"), "is_cluster", b(in, "is_cluster")));
                l.addProperty("render_style", 5);
            } else if (g[1].equals("text")) {
                l.add("text_config", o("color", hex(r.p("color")), "size", n(in, "size"), "font", n(in, "font"), "show_decoration", b(in, "show_decoration"),
                        "background_color", hex(r.p("background_color")), "border_color", hex(r.p("border_color"))));
                l.addProperty("render_style", 4);
            } else {
                l.add("heatmap_config", o("field", r.p("field"), "gradient", r.p("gradient"), "radius", n(in, "radius")));
                l.addProperty("render_style", 2);
            }
            if (in.has("label_field")) l.add("label_config", o("field", r.p("label_field"), "style_type", n(in, "label_style_type")));
            logLayer("update%sLayerStyle", l, uid(r));
            return lout(l, false);
        });
        on("POST", "api/(line|region)_layers/uniform_style", (r, g) -> {
            K k = kind(g[1]);
            JsonObject l = layer(k, need(r, "id")), u = l.getAsJsonObject("uniform_config");
            editor(t("maps").get(n(l, "map_id")), l, null, uid(r));
            u.addProperty("stroke_color", hex(need(r, "strokeColor")));
            u.addProperty("stroke_weight", weight(r.p("strokeWeight")));
            u.addProperty("stroke_opacity", need(r, "strokeOpacity"));
            if (k == REGION) {
                u.addProperty("fill_color", hex(need(r, "fillColor")));
                u.addProperty("fill_opacity", need(r, "fillOpacity"));
            }
            l.addProperty("render_style", 0);
            Req restyle = new Req();
            for (JsonObject f : features(k, id(l))) shape(k, f, l, restyle);
            logLayer("update%sLayerStyle", l, uid(r));
            return o("msg", "成功");
        });

        // ------------------------------------------------ features
        for (K k : KINDS) {
            String path = k == MARKER ? "api/markers(\\.json)?" : "api/" + k.coll;
            on("POST", path, (r, g) -> createFeature(k, r));
            on("PUT", path, (r, g) -> updateFeature(k, r, need(r, "id")));
            on("DELETE", path, (r, g) -> deleteFeature(k, r));
            on("POST", "api/" + k.coll + "/update_imgs", (r, g) -> bindImages(k, r));
        }
        on("POST", "api/elesa_ganter/markers", (r, g) -> createFeature(MARKER, r));
        on("PUT", "api/elesa_ganter/markers/(\\d+)", (r, g) -> updateFeature(MARKER, r, g[1]));
        on("POST", "api/imgs/upload", (r, g) -> o("img", imageOut(upload(r, "/uploads/imgs/", uid(r)))));

        // ------------------------------------------------ replies ("dynamics") on markers
        on("GET", "api/replies\\.json", (r, g) -> {
            JsonObject f = get("markers", need(r, "id"));
            readable(r, s(t("maps").get(n(f, "map_id")), "mid"));
            List<JsonObject> list = all("replies", rp -> n(rp, "replyable_id") == id(f));
            Collections.reverse(list);
            JsonArray out = new JsonArray();
            list.forEach(rp -> out.add(reply(rp)));
            return out;
        });
        on("POST", "api/replies\\.json", (r, g) -> {
            long uid = uid(r);
            JsonObject f = get("markers", need(r, "id")), map = t("maps").get(n(f, "map_id"));
            editor(map, get("layers", s(f, MARKER.lid)), f, uid);
            JsonObject rp = put("replies", o("replyable_id", id(f), "replyable_type", "Marker", "replyable_layer_id", n(f, MARKER.lid),
                    "map_id", id(map), "template_id", r.p("template_id"), "user_id", uid, "address", r.p("address"),
                    "lat", r.p("lat") == null ? null : d(r.p("lat")), "lng", r.p("lng") == null ? null : d(r.p("lng")),
                    "created_time", now(), "updated_time", now(), "imgs", new JsonArray()));
            rp.add("content", content(r.p("template_id"), r.p("content")));
            return reply(rp);
        });
        on("PUT", "api/replies/(\\d+)", (r, g) -> {
            JsonObject rp = get("replies", g[1]);
            if (n(rp, "user_id") != uid(r)) throw new Http(403, "只能修改自己的动态");
            rp.add("content", content(s(rp, "template_id"), need(r, "content")));
            rp.addProperty("updated_time", now());
            return reply(rp);
        });
        on("DELETE", "api/replies/(\\d+)\\.json", (r, g) -> {
            JsonObject rp = get("replies", g[1]);
            long uid = uid(r);
            if (n(rp, "user_id") != uid && role(t("maps").get(n(rp, "map_id")), uid) != 0) throw new Http(403, "只能删除自己的动态");
            t("replies").remove(id(rp));
            return o("msg", "删除成功");
        });
        on("POST", "api/replies/(\\d+)/update_imgs", (r, g) -> {
            JsonObject rp = get("replies", g[1]);
            if (n(rp, "user_id") != uid(r)) throw new Http(403, "只能修改自己的动态");
            bind(rp, r.body());
            return o("msg", "成功");
        });
        on("GET", "api/replies/records", (r, g) -> {
            JsonObject map = readable(r, need(r, "mid"));
            String user = r.p("user_id");
            LocalDate from = date(r.p("start_date")), to = date(r.p("end_date"));
            List<JsonObject> list = all("replies", rp -> n(rp, "map_id") == id(map) && (user == null || user.isEmpty() || user.equals(s(rp, "user_id")))
                    && (from == null || !LocalDate.parse(s(rp, "updated_time").substring(0, 10)).isBefore(from))
                    && (to == null || !LocalDate.parse(s(rp, "updated_time").substring(0, 10)).isAfter(to)));
            Collections.reverse(list);
            JsonArray out = new JsonArray();
            page(list, r.p("page"), 20).forEach(rp -> out.add(reply(rp)));
            return out;
        });

        // ------------------------------------------------ messages
        on("GET", "api/messages", (r, g) -> {
            long uid = uid(r);
            String status = r.p("status");
            List<JsonObject> list = all("messages", m -> n(m, "user_id") == uid
                    && ("unread".equals(status) ? !b(m, "read") : !"markeredness".equals(status) || n(m, "kind") == 1 && !b(m, "read")));
            Collections.reverse(list);
            if (r.p("limit") != null) {
                long last = lid(r.p("last_message_id"));
                list.removeIf(m -> last > 0 && id(m) >= last);
                list = list.subList(0, Math.min(list.size(), (int) d(r.p("limit"))));
            }
            return arr(list);
        });
        for (String m : new String[]{"PUT", "DELETE"}) {
            on(m, "api/messages", (r, g) -> {
                long uid = uid(r);
                JsonArray ids = r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
                for (JsonElement v : r.body().asMap().values()) if (v.isJsonArray()) ids.addAll(v.getAsJsonArray());
                for (JsonElement e : ids) {
                    JsonObject msg = t("messages").get(lid(e.getAsString()));
                    if (msg == null || n(msg, "user_id") != uid) continue;
                    if (r.method.equals("PUT")) msg.addProperty("read", true);
                    else t("messages").remove(id(msg));
                }
                return o("msg", "成功");
            });
        }

        // ------------------------------------------------ warnings
        on("GET", "api/monitorings", (r, g) -> {
            JsonObject map = readable(r, need(r, "mid"));
            JsonArray out = new JsonArray();
            for (JsonObject m : all("monitors", m -> n(m, "map_id") == id(map))) out.add(monitorOut(m));
            return out;
        });
        on("PUT", "api/monitorings/(\\d+)/status", (r, g) -> {
            JsonObject map = managed(r, need(r, "mid")), m = get("monitors", g[1]);
            m.addProperty("open", "true".equals(need(r, "open")));
            pushMonitor(map, "updateMonitor", m);
            return o("open", b(m, "open"));
        });
        on("GET", "api/monitoring_messages", (r, g) -> {
            JsonObject map = readable(r, need(r, "mid"));
            List<JsonObject> list = all("warnmsgs", w -> n(w, "map_id") == id(map));
            Collections.reverse(list);
            return o("msg", arr(page(list, r.p("page"), 20)));
        });

        // ------------------------------------------------ templates, custom icons
        on("GET", "api/templates", (r, g) -> {
            me(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("templates")) out.add(o("key", s(e.getAsJsonObject(), "key"), "name", s(e.getAsJsonObject(), "name")));
            return out;
        });
        on("GET", "api/custom_icons", (r, g) -> {
            JsonObject org = org(need(r, "org_id"), uid(r), false);
            JsonArray out = new JsonArray();
            for (JsonObject img : all("imgs", i -> n(i, "owner") == id(org) && s(i, "url").startsWith("/uploads/custom_icons/"))) out.add(imageOut(img));
            return out;
        });
        on("POST", "api/custom_icon", (r, g) -> {
            JsonObject org = org(need(r, "org_id"), uid(r), false);
            return o("msg", "上传成功", "img", imageOut(upload(r, "/uploads/custom_icons/", id(org))));
        });
        on("DELETE", "api/custom_icons", (r, g) -> {
            JsonObject org = org(need(r, "org_id"), uid(r), false), img = get("imgs", need(r, "id"));
            if (n(img, "owner") != id(org)) throw new Http(404, "图标不存在");
            t("imgs").remove(id(img));
            return o("msg", "删除成功");
        });

        // ------------------------------------------------ customer visits (elesa_ganter) and sign-ins
        on("GET", "api/elesa_ganter/products", (r, g) -> {
            me(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("templates")) out.addAll(a(e.getAsJsonObject().deepCopy(), "products"));
            return out;
        });
        on("GET", "api/elesa_ganter/contacts", (r, g) -> {
            JsonObject f = visited(r, need(r, "marker_id"));
            return arr(all("contacts", c -> n(c, "marker_id") == id(f)));
        });
        on("POST", "api/elesa_ganter/contacts", (r, g) -> {
            JsonObject f = visited(r, need(r, "marker_id")), c = r.body().deepCopy();
            c.remove("id");
            c.addProperty("map_id", n(f, "map_id"));
            return o("id", id(put("contacts", c)));
        });
        on("GET", "api/elesa_ganter/replies", (r, g) -> {
            JsonObject f = visited(r, need(r, "marker_id"));
            List<JsonObject> list = all("records", x -> n(x, "marker_id") == id(f));
            Collections.reverse(list);
            JsonArray out = new JsonArray();
            for (JsonObject x : page(list, r.p("page"), 20)) {
                String contact = "";
                for (JsonElement e : a(x, "content")) if ("联系人".equals(s(e.getAsJsonObject(), "field"))) contact = s(e.getAsJsonObject(), "value");
                out.add(o("id", id(x), "number", String.format("%06d", id(x)), "date", s(x, "created_at").substring(0, 10),
                        "contact", contact, "customer_name", s(f, "title")));
            }
            return out;
        });
        on("GET", "api/elesa_ganter/replies/(\\d+)", (r, g) -> {
            JsonObject x = get("records", g[1]);
            visited(r, s(x, "marker_id"));
            JsonArray content = new JsonArray();
            JsonObject rt = t("rtemplates").get(n(x, "template_id"));
            for (JsonElement e : rt == null ? a(x, "content") : a(rt, "fields")) {
                JsonObject field = e.getAsJsonObject().deepCopy();
                for (JsonElement v : a(x, "content")) if (s(v.getAsJsonObject(), "id").equals(s(field, "id"))) field.add("value", v.getAsJsonObject().get("value"));
                content.add(field);
            }
            return o("id", id(x), "content", content, "imgs", images(x), "products", a(x, "products"));
        });
        on("POST", "api/elesa_ganter/replies", (r, g) -> {
            JsonObject f = visited(r, need(r, "marker_id"));
            JsonObject x = put("records", o("marker_id", id(f), "map_id", n(f, "map_id"), "template_id", r.p("template_id"), "user_id", uid(r),
                    "content", a(r.body(), "content"), "products", a(r.body(), "products"), "imgs", new JsonArray(), "created_at", now()));
            return o("id", id(x));
        });
        on("PUT", "api/elesa_ganter/replies/(\\d+)", (r, g) -> {
            JsonObject x = get("records", g[1]);
            visited(r, s(x, "marker_id"));
            x.add("content", a(r.body(), "content"));
            x.add("products", a(r.body(), "products"));
            return o("id", id(x));
        });
        on("POST", "api/elesa_ganter/replies/update_imgs", (r, g) -> {
            JsonObject x = get("records", need(r, "id"));
            visited(r, s(x, "marker_id"));
            bind(x, r.body());
            return o("msg", "成功");
        });
        on("POST", "api/sign_ins", (r, g) -> {
            JsonObject map = readable(r, need(r, "id")), u = me(r);
            if (role(map, id(u)) < 0) throw new Http(403, "不是地图成员");
            boolean normal = b(r.body(), "is_normal") || "true".equals(r.p("is_normal"));
            put("signins", o("map_id", id(map), "user_id", id(u), "lat", d(r.p("lat")), "lng", d(r.p("lng")), "created_at", now(),
                    "title", normal ? "正常打卡" : "异常打卡", "user_name", s(u, "nickname"), "user_avatar", s(u, "avatar")));
            return o("msg", "打卡成功");
        });
        on("PUT", "api/sign_ins/status", (r, g) -> {
            JsonObject map = managed(r, need(r, "mid"));
            map.addProperty("sign_in_open", "true".equals(r.p("open")));
            if (r.p("range") != null) map.addProperty("sign_in_range", (int) d(r.p("range")));
            return o("msg", "设置成功");
        });
        on("GET", "api/sign_ins(/records)?", (r, g) -> {
            long uid = uid(r);
            JsonObject map = readable(r, g[1] == null ? need(r, "id") : need(r, "mid"));
            String user = g[1] == null ? String.valueOf(uid) : r.p("user_id");
            LocalDate from = date(r.p("start_date")), to = date(r.p("end_date"));
            List<JsonObject> list = all("signins", p -> n(p, "map_id") == id(map) && (user == null || user.isEmpty() || user.equals(s(p, "user_id")))
                    && (from == null || !LocalDate.parse(s(p, "created_at").substring(0, 10)).isBefore(from))
                    && (to == null || !LocalDate.parse(s(p, "created_at").substring(0, 10)).isAfter(to)));
            Collections.reverse(list);
            return arr(page(list, r.p("page"), 20));
        });

        // ------------------------------------------------ AMap coordinate conversion (BD-09 to GCJ-02)
        on("GET", "v3/assistant/coordinate/convert", (r, g) -> {
            // The key and coordsys query parameters are ignored here, so every pair is converted
            // as a Baidu coordinate and the call always succeeds; AMap's own service rejects a
            // request without a valid key and converts according to the coordsys it is given.
            List<String> out = new ArrayList<>();
            for (String pt : need(r, "locations").split("\\|")) {
                String[] ll = pt.split(",");
                double x = d(ll[0]) - 0.0065, y = d(ll.length > 1 ? ll[1] : "0") - 0.006, pi = Math.PI * 3000.0 / 180.0;
                double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi), th = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
                out.add(String.format("%.6f,%.6f", z * Math.cos(th), z * Math.sin(th)));
            }
            return o("status", "1", "info", "ok", "infocode", "10000", "locations", String.join(";", out));
        });
    }

    /** A marker of a customer-visit map the caller may read. */
    private JsonObject visited(Req r, String markerId) {
        JsonObject f = get("markers", markerId);
        readable(r, s(t("maps").get(n(f, "map_id")), "mid"));
        return f;
    }

    /** A reply's content: the app's {"fieldId": "value"} string as [{id, field, value}] with the template's field names. */
    private JsonArray content(String templateId, String json) {
        JsonArray out = new JsonArray();
        if (json == null || json.isEmpty()) return out;
        JsonObject values = JsonParser.parseString(json).getAsJsonObject(), rt = t("rtemplates").get(lid(templateId));
        for (String key : values.keySet()) {
            String field = key;
            if (rt != null) for (JsonElement e : a(rt, "fields")) if (key.equals(s(e.getAsJsonObject(), "id"))) field = s(e.getAsJsonObject(), "field");
            out.add(o("id", key, "field", field, "value", s(values, key)));
        }
        return out;
    }

    private static LocalDate date(String v) {
        try {
            return v == null || v.isEmpty() ? null : LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
