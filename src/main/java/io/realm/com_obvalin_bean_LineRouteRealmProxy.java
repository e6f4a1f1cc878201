/*
 * Maps the LineRoute model onto a Realm table: a proxy subclass reads and writes each field
 * directly in a native row, and static helpers build the expected schema, import JSON, copy
 * unmanaged object graphs into a realm, bulk-insert, and detach managed objects. Column keys are
 * looked up from the opened schema into LineRouteColumnInfo, and every accessor and helper goes
 * through those keys. A proxy works only after realm$injectObjectContext has taken the realm, row
 * and column info from the thread-local object context, which newProxyInstance fills just before
 * construction and clears right after. Links to LineRoutePoint are handed to that class's proxy
 * helpers, with identity maps passed along so that a source object reached twice within one call
 * maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.LineRoute;
import com.obvalin.bean.LineRoutePoint;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of LineRoute. Every getter first checks that the realm is still valid and then
 * reads the row through a column key. Every setter branches on whether the object is still under
 * construction, because default-value writes follow different rules from ordinary writes.
 */
public class com_obvalin_bean_LineRouteRealmProxy extends LineRoute
    implements RealmObjectProxy, com_obvalin_bean_LineRouteRealmProxyInterface {

    /**
     * Column keys for the six persisted fields of the "LineRoute" table. The keys come from the
     * schema of the file that was opened, so they are resolved at runtime instead of being fixed
     * numbers.
     */
    static final class LineRouteColumnInfo extends ColumnInfo {
        long idColKey;
        long line_idColKey;
        long origin_pointColKey;
        long destination_pointColKey;
        long way_pointsColKey;
        long distanceColKey;

        LineRouteColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 sizes the column map for the six addColumnDetails calls below, so it has to
            // change together with them when a field is added or removed.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LineRoute");
            // addColumnDetails pairs the Java field name with the internal column name, which are
            // identical here, and returns the key that every row read and write for that field
            // uses.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.line_idColKey = addColumnDetails("line_id", "line_id", objectSchemaInfo);
            this.origin_pointColKey = addColumnDetails("origin_point", "origin_point", objectSchemaInfo);
            this.destination_pointColKey = addColumnDetails("destination_point", "destination_point", objectSchemaInfo);
            this.way_pointsColKey = addColumnDetails("way_points", "way_points", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class copies its own state, and
         * copy(src, this) then carries over the six field keys.
         */
        LineRouteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LineRouteColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts assume that both infos belong to this table. Every key has to be copied
            // here, or the copy would point a field at a stale or zero column key.
            final LineRouteColumnInfo src = (LineRouteColumnInfo) rawSrc;
            final LineRouteColumnInfo dst = (LineRouteColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.line_idColKey = src.line_idColKey;
            dst.origin_pointColKey = src.origin_pointColKey;
            dst.destination_pointColKey = src.destination_pointColKey;
            dst.way_pointsColKey = src.way_pointsColKey;
            dst.distanceColKey = src.distanceColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded. It describes the table shape this proxy expects and is
     * handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs. Any accessor
     * called before that fails with a NullPointerException.
     */
    private LineRouteColumnInfo columnInfo;
    private ProxyState<LineRoute> proxyState;
    /**
     * Lazily created wrapper around the row's native way_points list. It is kept so that repeated
     * getter calls return the same RealmList instance.
     */
    private RealmList<LineRoutePoint> way_pointsRealmList;

    /**
     * The body dereferences proxyState, so the context must already have been injected when it
     * runs. Marking construction finished moves the setters from their default-value branch to the
     * normal write branch.
     */
    com_obvalin_bean_LineRouteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Safe to call more than once, because the early return keeps the first injected state.
     * Otherwise it copies the realm, row, column info, default-value flag and excluded field names
     * from the thread-local context into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LineRouteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LineRoute>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, and the cast keeps only the low 32 bits, so the
        // value 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // While the object is under construction, field initializers in LineRoute arrive through
        // these setters. They are written only when the context accepts default values, and the
        // trailing true marks the write as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the realm is validated before the row is touched, so a closed
        // realm or a write from the wrong thread fails here with an exception.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    @Override
    public String realmGet$line_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.line_idColKey);
    }

    @Override
    public void realmSet$line_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // line_id is a nullable column, so null is stored as a null cell instead of being
            // rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.line_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.line_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.line_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.line_idColKey, value);
    }

    @Override
    public LineRoutePoint realmGet$origin_point() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link short-circuits to null. Otherwise the stored object key is turned into a
        // LineRoutePoint proxy from the same realm, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.origin_pointColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LineRoutePoint.class, proxyState.getRow$realm().getLink(columnInfo.origin_pointColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$origin_point(LineRoutePoint value) {
        // The cast to Realm is needed because copyToRealm, used below for unmanaged defaults, is
        // called on Realm rather than on BaseRealm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import puts origin_point on the exclusion list when the JSON supplies it.
            // Skipping it here keeps a field initializer from creating a linked object that the
            // import would replace at once.
            if (proxyState.getExcludeFields$realm().contains("origin_point")) {
                return;
            }
            // A link has to point at an existing row, so an unmanaged default value is first
            // copied into the realm, and its managed copy is then linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.origin_pointColKey);
            } else {
                // The target is checked before its row's object key is read and stored as the link
                // value.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.origin_pointColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.origin_pointColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.origin_pointColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public LineRoutePoint realmGet$destination_point() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.destination_pointColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LineRoutePoint.class, proxyState.getRow$realm().getLink(columnInfo.destination_pointColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$destination_point(LineRoutePoint value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Same exclusion rule as origin_point: when the JSON import provides
            // destination_point, its default value is not written.
            if (proxyState.getExcludeFields$realm().contains("destination_point")) {
                return;
            }
            // An unmanaged default target becomes a managed row first, because setLink below needs
            // that row's object key.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.destination_pointColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.destination_pointColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.destination_pointColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.destination_pointColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<LineRoutePoint> realmGet$way_points() {
        // The realm is validated even when the cached list is returned, so a closed realm still
        // fails on this call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (way_pointsRealmList != null) {
            return way_pointsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.way_pointsColKey);
            // The wrapper is bound to the native list of this row, so it reflects later changes to
            // that list without being rebuilt.
            way_pointsRealmList = new RealmList<LineRoutePoint>(LineRoutePoint.class, osList, proxyState.getRealm$realm());
            return way_pointsRealmList;
        }
    }

    @Override
    public void realmSet$way_points(RealmList<LineRoutePoint> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("way_points")) {
                return;
            }
            // During construction an unmanaged list is rebuilt with managed elements. Null items
            // and items that are already managed are kept as they are, and the others are copied
            // into the realm. Execution then falls through to the write path below instead of
            // returning.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LineRoutePoint> original = value;
                value = new RealmList<LineRoutePoint>();
                for (LineRoutePoint item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This path handles both ordinary calls and construction-time calls after the conversion
        // above, so the native list always ends up holding exactly the given elements.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.way_pointsColKey);
        // For lists of equal lengths, each element is set directly instead of clearing the list first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LineRoutePoint linkedObject = value.get(i);
                // Every element must be a managed proxy, because its row's object key is what the
                // native list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the list empty, since removeAll has already run, so null and an
            // empty list produce the same stored state.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LineRoutePoint linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public float realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast matches the getter's float return type and keeps the value read from the FLOAT
        // column.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.distanceColKey);
    }

    @Override
    public void realmSet$distance(float value) {
        // Follows the same construction rule as the id setter: the default is written only if the
        // context accepts default values, and it is flagged as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.distanceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.distanceColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for six persisted properties and zero computed ones, which matches
        // the six fields registered below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LineRoute", false, 6, 0);
        // id and distance are registered with the last flag true and line_id with false, which
        // fits that line_id may hold null while the primitive fields always hold a value.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "line_id", RealmFieldType.STRING, false, false, false);
        // Both single links and the list point at the "LineRoutePoint" class, so that class must
        // be in the same schema.
        builder.addPersistedLinkProperty("", "origin_point", RealmFieldType.OBJECT, "LineRoutePoint");
        builder.addPersistedLinkProperty("", "destination_point", RealmFieldType.OBJECT, "LineRoutePoint");
        builder.addPersistedLinkProperty("", "way_points", RealmFieldType.LIST, "LineRoutePoint");
        builder.addPersistedProperty("", "distance", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static LineRouteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LineRouteColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LineRoute";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LineRoute";
    }

    @SuppressWarnings("cast")
    public static LineRoute createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields present in the JSON are excluded from default values so that
        // createObjectInternal does not build placeholder linked objects that the import would
        // overwrite right away.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("origin_point")) {
            excludeFields.add("origin_point");
        }
        if (json.has("destination_point")) {
            excludeFields.add("destination_point");
        }
        if (json.has("way_points")) {
            excludeFields.add("way_points");
        }
        // The row is created first with default values accepted, and the JSON keys are then
        // applied through the proxy setters. Keys missing from the JSON keep those defaults.
        LineRoute obj = realm.createObjectInternal(LineRoute.class, true, excludeFields);

        final com_obvalin_bean_LineRouteRealmProxyInterface objProxy = (com_obvalin_bean_LineRouteRealmProxyInterface) obj;
        // An explicit JSON null for the primitive id throws instead of being turned into 0. A
        // missing key is simply skipped.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("line_id")) {
            if (json.isNull("line_id")) {
                objProxy.realmSet$line_id(null);
            } else {
                objProxy.realmSet$line_id((String) json.getString("line_id"));
            }
        }
        if (json.has("origin_point")) {
            if (json.isNull("origin_point")) {
                objProxy.realmSet$origin_point(null);
            } else {
                // Nested objects are built recursively with the same update flag, and the
                // resulting managed point is then linked.
                LineRoutePoint originPointObj = com_obvalin_bean_LineRoutePointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("origin_point"), update);
                objProxy.realmSet$origin_point(originPointObj);
            }
        }
        if (json.has("destination_point")) {
            if (json.isNull("destination_point")) {
                objProxy.realmSet$destination_point(null);
            } else {
                LineRoutePoint destinationPointObj = com_obvalin_bean_LineRoutePointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("destination_point"), update);
                objProxy.realmSet$destination_point(destinationPointObj);
            }
        }
        if (json.has("way_points")) {
            if (json.isNull("way_points")) {
                objProxy.realmSet$way_points(null);
            } else {
                // The list is cleared first and every array element is then appended in order, so
                // the JSON array replaces the stored list as a whole.
                objProxy.realmGet$way_points().clear();
                JSONArray array = json.getJSONArray("way_points");
                for (int i = 0; i < array.length(); i++) {
                    LineRoutePoint item = com_obvalin_bean_LineRoutePointRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$way_points().add(item);
                }
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                // The JSON number is read as a double and narrowed to float. For example,
                // 12.345678901 is stored as the nearest float, about 12.345679.
                objProxy.realmSet$distance((float) json.getDouble("distance"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static LineRoute createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is parsed into an unmanaged LineRoute, and the whole graph is copied into the
        // realm at the end. Because this object is unmanaged, the setters simply assign fields.
        LineRoute obj = new LineRoute();
        final com_obvalin_bean_LineRouteRealmProxyInterface objProxy = (com_obvalin_bean_LineRouteRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the exception is thrown, which leaves the
                    // reader positioned after the value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("line_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$line_id(null);
                } else {
                    objProxy.realmSet$line_id((String) reader.nextString());
                }
            } else if (name.equals("origin_point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$origin_point(null);
                } else {
                    LineRoutePoint originPointObj = com_obvalin_bean_LineRoutePointRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$origin_point(originPointObj);
                }
            } else if (name.equals("destination_point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$destination_point(null);
                } else {
                    LineRoutePoint destinationPointObj = com_obvalin_bean_LineRoutePointRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$destination_point(destinationPointObj);
                }
            } else if (name.equals("way_points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$way_points(null);
                } else {
                    // A fresh list is installed first so the getter below returns it and each
                    // parsed point can be appended to it.
                    objProxy.realmSet$way_points(new RealmList<LineRoutePoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LineRoutePoint item = com_obvalin_bean_LineRoutePointRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$way_points().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    objProxy.realmSet$distance((float) reader.nextDouble());
                }
            } else {
                // Keys that match no field are skipped together with their whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged graph into managed rows and returns the managed
        // LineRoute.
        return realm.copyToRealm(obj);
    }

    static com_obvalin_bean_LineRouteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is filled just before construction so that realm$injectObjectContext can
        // pick up the realm, the row and this table's column info.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LineRoute.class), false, Collections.<String> emptyList());
        io.realm.com_obvalin_bean_LineRouteRealmProxy obj = new io.realm.com_obvalin_bean_LineRouteRealmProxy();
        // Clearing the context keeps a later construction on this thread from picking up this
        // realm and row.
        objectContext.clear();
        return obj;
    }

    public static LineRoute copyOrUpdate(Realm realm, LineRouteColumnInfo columnInfo, LineRoute object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy that is already managed needs no copy when it belongs to a realm at
        // the same path. One owned by a realm on another thread throws instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached again during
        // the same copy returns its first copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LineRoute) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static LineRoute copy(Realm realm, LineRouteColumnInfo columnInfo, LineRoute newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LineRoute) cachedRealmObject;
        }

        // The source may be unmanaged or managed by another realm. Either way its values are read
        // through the accessor interface.
        final com_obvalin_bean_LineRouteRealmProxyInterface realmObjectSource = (com_obvalin_bean_LineRouteRealmProxyInterface) newObject;

        Table table = realm.getTable(LineRoute.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Scalar fields go into the builder so the row is created with them in one step. Link
        // fields need existing target rows and are set after creation.
        builder.addString(columnInfo.line_idColKey, realmObjectSource.realmGet$line_id());
        builder.addFloat(columnInfo.distanceColKey, realmObjectSource.realmGet$distance());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_obvalin_bean_LineRouteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached before the links are followed, so a path that leads back to this
        // LineRoute resolves to this copy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        LineRoutePoint originPointObj = realmObjectSource.realmGet$origin_point();
        if (originPointObj == null) {
            realmObjectCopy.realmSet$origin_point(null);
        } else {
            LineRoutePoint cachedoriginPoint = (LineRoutePoint) cache.get(originPointObj);
            if (cachedoriginPoint != null) {
                realmObjectCopy.realmSet$origin_point(cachedoriginPoint);
            } else {
                // Points not yet in the cache are copied or reused through the LineRoutePoint
                // helper, which shares this cache and flag set.
                realmObjectCopy.realmSet$origin_point(com_obvalin_bean_LineRoutePointRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LineRoutePointRealmProxy.LineRoutePointColumnInfo) realm.getSchema().getColumnInfo(LineRoutePoint.class), originPointObj, update, cache, flags));
            }
        }

        LineRoutePoint destinationPointObj = realmObjectSource.realmGet$destination_point();
        if (destinationPointObj == null) {
            realmObjectCopy.realmSet$destination_point(null);
        } else {
            LineRoutePoint cacheddestinationPoint = (LineRoutePoint) cache.get(destinationPointObj);
            if (cacheddestinationPoint != null) {
                realmObjectCopy.realmSet$destination_point(cacheddestinationPoint);
            } else {
                realmObjectCopy.realmSet$destination_point(com_obvalin_bean_LineRoutePointRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LineRoutePointRealmProxy.LineRoutePointColumnInfo) realm.getSchema().getColumnInfo(LineRoutePoint.class), destinationPointObj, update, cache, flags));
            }
        }

        RealmList<LineRoutePoint> way_pointsList = realmObjectSource.realmGet$way_points();
        // The target list is cleared and then filled in source order, with cached copies used
        // where a point has already been copied.
        if (way_pointsList != null) {
            RealmList<LineRoutePoint> way_pointsRealmList = realmObjectCopy.realmGet$way_points();
            way_pointsRealmList.clear();
            for (int i = 0; i < way_pointsList.size(); i++) {
                LineRoutePoint way_pointsItem = way_pointsList.get(i);
                LineRoutePoint cachedway_points = (LineRoutePoint) cache.get(way_pointsItem);
                if (cachedway_points != null) {
                    way_pointsRealmList.add(cachedway_points);
                } else {
                    way_pointsRealmList.add(com_obvalin_bean_LineRoutePointRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LineRoutePointRealmProxy.LineRoutePointColumnInfo) realm.getSchema().getColumnInfo(LineRoutePoint.class), way_pointsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and returns its row key. A non-frozen proxy already in a realm at the same
     * path returns its existing key and writes nothing.
     */
    public static long insert(Realm realm, LineRoute object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LineRoute.class);
        long tableNativePtr = table.getNativePtr();
        LineRouteColumnInfo columnInfo = (LineRouteColumnInfo) realm.getSchema().getColumnInfo(LineRoute.class);
        long rowIndex = OsObject.createRow(table);
        // The new key is cached before the links are followed, so a reference back to this object
        // reuses the row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$id(), false);
        String realmGet$line_id = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$line_id();
        // A null line_id is simply not written, so the new row keeps its initial cell value for
        // that column.
        if (realmGet$line_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.line_idColKey, rowIndex, realmGet$line_id, false);
        }

        LineRoutePoint originPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$origin_point();
        if (originPointObj != null) {
            // A cache hit reuses the key of a point already inserted during this call. Otherwise
            // the point is inserted now and its key linked.
            Long cacheoriginPoint = cache.get(originPointObj);
            if (cacheoriginPoint == null) {
                cacheoriginPoint = com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, originPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.origin_pointColKey, rowIndex, cacheoriginPoint, false);
        }

        LineRoutePoint destinationPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$destination_point();
        if (destinationPointObj != null) {
            Long cachedestinationPoint = cache.get(destinationPointObj);
            if (cachedestinationPoint == null) {
                cachedestinationPoint = com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, destinationPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.destination_pointColKey, rowIndex, cachedestinationPoint, false);
        }

        RealmList<LineRoutePoint> way_pointsList = ((com_obvalin_bean_LineRouteRealmProxyInterface) object).realmGet$way_points();
        if (way_pointsList != null) {
            // The native list is opened on the row just created and filled by appending one key
            // for each source element in order.
            OsList way_pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.way_pointsColKey);
            for (LineRoutePoint way_pointsItem : way_pointsList) {
                Long cacheway_points = cache.get(way_pointsItem);
                if (cacheway_points == null) {
                    cacheway_points = com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, way_pointsItem, cache);
                }
                way_pointsOsList.addRow(cacheway_points);
            }
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$distance(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so an object that appears
     * twice in the iterator is written once, and managed proxies from the same path only record
     * their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LineRoute.class);
        long tableNativePtr = table.getNativePtr();
        LineRouteColumnInfo columnInfo = (LineRouteColumnInfo) realm.getSchema().getColumnInfo(LineRoute.class);
        LineRoute object = null;
        while (objects.hasNext()) {
            object = (LineRoute) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on, each object is written exactly as in the single-object insert,
                // reusing the table pointer and column info fetched once before the loop.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$id(), false);
                String realmGet$line_id = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$line_id();
                if (realmGet$line_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.line_idColKey, rowIndex, realmGet$line_id, false);
                }

                LineRoutePoint originPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$origin_point();
                if (originPointObj != null) {
                    Long cacheoriginPoint = cache.get(originPointObj);
                    if (cacheoriginPoint == null) {
                        cacheoriginPoint = com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, originPointObj, cache);
                    }
                    table.setLink(columnInfo.origin_pointColKey, rowIndex, cacheoriginPoint, false);
                }

                LineRoutePoint destinationPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$destination_point();
                if (destinationPointObj != null) {
                    Long cachedestinationPoint = cache.get(destinationPointObj);
                    if (cachedestinationPoint == null) {
                        cachedestinationPoint = com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, destinationPointObj, cache);
                    }
                    table.setLink(columnInfo.destination_pointColKey, rowIndex, cachedestinationPoint, false);
                }

                RealmList<LineRoutePoint> way_pointsList = ((com_obvalin_bean_LineRouteRealmProxyInterface) object).realmGet$way_points();
                if (way_pointsList != null) {
                    OsList way_pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.way_pointsColKey);
                    for (LineRoutePoint way_pointsItem : way_pointsList) {
                        Long cacheway_points = cache.get(way_pointsItem);
                        if (cacheway_points == null) {
                            cacheway_points = com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, way_pointsItem, cache);
                        }
                        way_pointsOsList.addRow(cacheway_points);
                    }
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$distance(), false);
            }
        }
    }

    /**
     * Like insert, but it also writes null for a null line_id, clears links whose source is null,
     * and reconciles the way_points list instead of only appending.
     */
    public static long insertOrUpdate(Realm realm, LineRoute object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LineRoute.class);
        long tableNativePtr = table.getNativePtr();
        LineRouteColumnInfo columnInfo = (LineRouteColumnInfo) realm.getSchema().getColumnInfo(LineRoute.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$id(), false);
        String realmGet$line_id = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$line_id();
        if (realmGet$line_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.line_idColKey, rowIndex, realmGet$line_id, false);
        } else {
            // Writing the null explicitly makes the cell match the source even when it is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.line_idColKey, rowIndex, false);
        }

        LineRoutePoint originPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$origin_point();
        if (originPointObj != null) {
            Long cacheoriginPoint = cache.get(originPointObj);
            if (cacheoriginPoint == null) {
                cacheoriginPoint = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, originPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.origin_pointColKey, rowIndex, cacheoriginPoint, false);
        } else {
            // A null source link is written as an explicitly cleared link instead of being left
            // alone.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.origin_pointColKey, rowIndex);
        }

        LineRoutePoint destinationPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$destination_point();
        if (destinationPointObj != null) {
            Long cachedestinationPoint = cache.get(destinationPointObj);
            if (cachedestinationPoint == null) {
                cachedestinationPoint = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, destinationPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.destination_pointColKey, rowIndex, cachedestinationPoint, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.destination_pointColKey, rowIndex);
        }

        OsList way_pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.way_pointsColKey);
        RealmList<LineRoutePoint> way_pointsList = ((com_obvalin_bean_LineRouteRealmProxyInterface) object).realmGet$way_points();
        // On a freshly created row the native list is empty, so the in-place branch applies only
        // to an empty source list, where the loop runs zero times.
        if (way_pointsList != null && way_pointsList.size() == way_pointsOsList.size()) {
            int objects = way_pointsList.size();
            for (int i = 0; i < objects; i++) {
                LineRoutePoint way_pointsItem = way_pointsList.get(i);
                Long cacheway_points = cache.get(way_pointsItem);
                if (cacheway_points == null) {
                    cacheway_points = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, way_pointsItem, cache);
                }
                way_pointsOsList.setRow(i, cacheway_points);
            }
        } else {
            // Otherwise the list is emptied and each source element's key is appended, inserting
            // or updating points that are not yet cached.
            way_pointsOsList.removeAll();
            if (way_pointsList != null) {
                for (LineRoutePoint way_pointsItem : way_pointsList) {
                    Long cacheway_points = cache.get(way_pointsItem);
                    if (cacheway_points == null) {
                        cacheway_points = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, way_pointsItem, cache);
                    }
                    way_pointsOsList.addRow(cacheway_points);
                }
            }
        }

        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$distance(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same per-object steps and skips objects already
     * present in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LineRoute.class);
        long tableNativePtr = table.getNativePtr();
        LineRouteColumnInfo columnInfo = (LineRouteColumnInfo) realm.getSchema().getColumnInfo(LineRoute.class);
        LineRoute object = null;
        while (objects.hasNext()) {
            object = (LineRoute) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$id(), false);
                String realmGet$line_id = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$line_id();
                if (realmGet$line_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.line_idColKey, rowIndex, realmGet$line_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.line_idColKey, rowIndex, false);
                }

                LineRoutePoint originPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$origin_point();
                if (originPointObj != null) {
                    Long cacheoriginPoint = cache.get(originPointObj);
                    if (cacheoriginPoint == null) {
                        cacheoriginPoint = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, originPointObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.origin_pointColKey, rowIndex, cacheoriginPoint, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.origin_pointColKey, rowIndex);
                }

                LineRoutePoint destinationPointObj = ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$destination_point();
                if (destinationPointObj != null) {
                    Long cachedestinationPoint = cache.get(destinationPointObj);
                    if (cachedestinationPoint == null) {
                        cachedestinationPoint = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, destinationPointObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.destination_pointColKey, rowIndex, cachedestinationPoint, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.destination_pointColKey, rowIndex);
                }

                // The native list of the new row is reconciled in the same way as in the
                // single-object insertOrUpdate.
                OsList way_pointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.way_pointsColKey);
                RealmList<LineRoutePoint> way_pointsList = ((com_obvalin_bean_LineRouteRealmProxyInterface) object).realmGet$way_points();
                if (way_pointsList != null && way_pointsList.size() == way_pointsOsList.size()) {
                    int objectCount = way_pointsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        LineRoutePoint way_pointsItem = way_pointsList.get(i);
                        Long cacheway_points = cache.get(way_pointsItem);
                        if (cacheway_points == null) {
                            cacheway_points = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, way_pointsItem, cache);
                        }
                        way_pointsOsList.setRow(i, cacheway_points);
                    }
                } else {
                    way_pointsOsList.removeAll();
                    if (way_pointsList != null) {
                        for (LineRoutePoint way_pointsItem : way_pointsList) {
                            Long cacheway_points = cache.get(way_pointsItem);
                            if (cacheway_points == null) {
                                cacheway_points = com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, way_pointsItem, cache);
                            }
                            way_pointsOsList.addRow(cacheway_points);
                        }
                    }
                }

                Table.nativeSetFloat(tableNativePtr, columnInfo.distanceColKey, rowIndex, ((com_obvalin_bean_LineRouteRealmProxyInterface)object).realmGet$distance(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links until maxDepth. For example, with maxDepth 1 the
     * root at depth 0 copies its points at depth 1, and those points' own links come back null
     * because depth 2 exceeds the limit.
     */
    @SuppressWarnings("cast")
    public static LineRoute createDetachedCopy(LineRoute realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LineRoute unmanagedObject;
        // On a first visit an empty object is cached together with the current depth before any
        // fields are copied, so a cycle back to this object returns that object.
        if (cachedObject == null) {
            unmanagedObject = new LineRoute();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LineRoute) cachedObject.object;
            }
            unmanagedObject = (LineRoute) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_LineRouteRealmProxyInterface unmanagedCopy = (com_obvalin_bean_LineRouteRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_LineRouteRealmProxyInterface realmSource = (com_obvalin_bean_LineRouteRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$line_id(realmSource.realmGet$line_id());

        // Deep copy of origin_point
        unmanagedCopy.realmSet$origin_point(com_obvalin_bean_LineRoutePointRealmProxy.createDetachedCopy(realmSource.realmGet$origin_point(), currentDepth + 1, maxDepth, cache));

        // Deep copy of destination_point
        unmanagedCopy.realmSet$destination_point(com_obvalin_bean_LineRoutePointRealmProxy.createDetachedCopy(realmSource.realmGet$destination_point(), currentDepth + 1, maxDepth, cache));

        // Deep copy of way_points
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$way_points(null);
        } else {
            RealmList<LineRoutePoint> managedway_pointsList = realmSource.realmGet$way_points();
            RealmList<LineRoutePoint> unmanagedway_pointsList = new RealmList<LineRoutePoint>();
            unmanagedCopy.realmSet$way_points(unmanagedway_pointsList);
            int nextDepth = currentDepth + 1;
            int size = managedway_pointsList.size();
            for (int i = 0; i < size; i++) {
                LineRoutePoint item = com_obvalin_bean_LineRoutePointRealmProxy.createDetachedCopy(managedway_pointsList.get(i), nextDepth, maxDepth, cache);
                unmanagedway_pointsList.add(item);
            }
        }
        // distance is copied last, and the filled object, whether new or reused from the cache, is
        // returned.
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one that was deleted, prints a fixed marker instead of
        // reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LineRoute = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{line_id:");
        stringBuilder.append(realmGet$line_id() != null ? realmGet$line_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin_point:");
        // Linked objects are shown only by their type name and the list only by its size, which
        // keeps the output flat even for linked graphs.
        stringBuilder.append(realmGet$origin_point() != null ? "LineRoutePoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destination_point:");
        stringBuilder.append(realmGet$destination_point() != null ? "LineRoutePoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{way_points:");
        stringBuilder.append("RealmList<LineRoutePoint>[").append(realmGet$way_points().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, the table name and the object key, so two proxies of
        // the same row hash alike while field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its high and low halves. For example,
        // key 4294967297 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_obvalin_bean_LineRouteRealmProxy aLineRoute = (com_obvalin_bean_LineRouteRealmProxy)o;

        BaseRealm otherRealm = aLineRoute.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row from different realm versions count as different, because they
        // can see different data.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLineRoute.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: both proxies must refer to the same row key within that table.
        if (proxyState.getRow$realm().getObjectKey() != aLineRoute.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
