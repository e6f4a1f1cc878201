/*
 * Backs LineStyleEntity objects with a Realm table of four nullable string columns, and supplies
 * the static helpers that move data between plain objects, JSON and that table.
 * LineStyleEntityColumnInfo resolves the column keys from the schema once. A managed proxy then
 * reads and writes its row through proxyState and those keys, after realm$injectObjectContext
 * fills both from the thread-local object context that newProxyInstance sets and clears around
 * construction. copy builds rows through OsObjectBuilder and caches source-to-proxy pairs, the
 * insert variants write through native table calls and cache row keys, and createDetachedCopy goes
 * the other way, into unmanaged objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of LineStyleEntity whose accessors skip the entity's own fields and go to the database
 * row held in proxyState, so a value read here reflects the stored cell at the moment of the call.
 */
public class com_obvalin_bean_LineStyleEntityRealmProxy extends com.obvalin.bean.LineStyleEntity
        implements RealmObjectProxy, com_obvalin_bean_LineStyleEntityRealmProxyInterface {

    /**
     * Maps each persisted property to its column key in one schema, so accessors address cells by
     * key instead of looking names up on each call; the copy methods let the base class hand out
     * mutable or immutable snapshots of the same keys.
     */
    static final class LineStyleEntityColumnInfo extends ColumnInfo {
        /**
         * Column keys, filled by the schema constructor or copied field by field from another
         * instance; they are meaningful only for the schema they were read from.
         */
        long strokeStyleColKey;
        long strokeColorColKey;
        long strokeOpacityColKey;
        long strokeWeightColKey;

        LineStyleEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of four matches the four addColumnDetails calls below and the property
            // count passed to the builder in createExpectedObjectSchemaInfo, so a new property has
            // to be added in all of these places together.
            super(4);
            // Looked up by the internal class name, which has to match
            // ClassNameHelper.INTERNAL_CLASS_NAME and the name used in
            // createExpectedObjectSchemaInfo, or no schema entry is found for these columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LineStyleEntity");
            // The Java property name and the column name are passed as the same string because the
            // schema declares no separate internal name for any property.
            this.strokeStyleColKey = this.addColumnDetails("strokeStyle", "strokeStyle", objectSchemaInfo);
            this.strokeColorColKey = this.addColumnDetails("strokeColor", "strokeColor", objectSchemaInfo);
            this.strokeOpacityColKey = this.addColumnDetails("strokeOpacity", "strokeOpacity", objectSchemaInfo);
            this.strokeWeightColKey = this.addColumnDetails("strokeWeight", "strokeWeight", objectSchemaInfo);
        }

        /**
         * The base constructor takes over shared state and the mutability flag, then copy(src,
         * this) moves the four keys, which the base knows nothing about.
         */
        LineStyleEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Called by the base class when it needs a snapshot with the requested mutability; it
            // routes through the copy constructor above.
            return new LineStyleEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts throw ClassCastException if a ColumnInfo of another model is passed, so
            // both arguments must come from this class.
            LineStyleEntityColumnInfo src = (LineStyleEntityColumnInfo) rawSrc;
            LineStyleEntityColumnInfo dst = (LineStyleEntityColumnInfo) rawDst;
            dst.strokeStyleColKey = src.strokeStyleColKey;
            dst.strokeColorColKey = src.strokeColorColKey;
            dst.strokeOpacityColKey = src.strokeOpacityColKey;
            dst.strokeWeightColKey = src.strokeWeightColKey;
        }
    }

    /**
     * Both columnInfo and proxyState are set in realm$injectObjectContext; the accessors below
     * dereference them without null checks, so injection has to happen before any get or set.
     */
    private LineStyleEntityColumnInfo columnInfo;
    private ProxyState<com.obvalin.bean.LineStyleEntity> proxyState;
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_obvalin_bean_LineStyleEntityRealmProxy() {
        // From here on isUnderConstruction is false, so setters stop taking the construction
        // branch and write through the live row with a validity check.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once per proxy; a second call keeps the realm, row and column info
        // from the first.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must have been filled on this same thread, as
        // newProxyInstance does, before the proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LineStyleEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.obvalin.bean.LineStyleEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether setters called during construction write
        // anything; newProxyInstance passes false, createOrUpdateUsingJsonObject's
        // createObjectInternal call passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strokeStyle() {
        // Rejects the read when the owning realm can no longer be used from this call, before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so an empty cell comes back as null rather than an empty string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strokeStyleColKey);
    }

    @Override
    public void realmSet$strokeStyle(String value) {
        // A set that arrives before setConstructionFinished takes this branch; when defaults are
        // not accepted it is dropped, so a proxy wrapped over an existing row keeps the stored
        // values instead of having them overwritten.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, unlike the row setters
                // used after construction.
                row.getTable().setNull(columnInfo.strokeStyleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.strokeStyleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, the realm is checked first so that neither setNull nor setString
        // runs against an unusable realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strokeStyleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.strokeStyleColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strokeColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strokeColorColKey);
    }

    @Override
    public void realmSet$strokeColor(String value) {
        // Same construction rule as realmSet$strokeStyle, applied to the strokeColor column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strokeColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.strokeColorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strokeColorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.strokeColorColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strokeOpacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strokeOpacityColKey);
    }

    @Override
    public void realmSet$strokeOpacity(String value) {
        // Same construction rule as realmSet$strokeStyle, applied to the strokeOpacity column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strokeOpacityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.strokeOpacityColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strokeOpacityColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.strokeOpacityColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strokeWeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.strokeWeightColKey);
    }

    @Override
    public void realmSet$strokeWeight(String value) {
        // Same construction rule as realmSet$strokeStyle, applied to the strokeWeight column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strokeWeightColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.strokeWeightColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strokeWeightColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.strokeWeightColKey, value);
        }
    }

    /**
     * Declares a class that is not embedded, with four persisted and zero computed properties;
     * each property is a STRING that is neither primary key, indexed nor required, which is why
     * every column accepts null and no lookup by key exists.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "LineStyleEntity", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "strokeStyle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "strokeColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "strokeOpacity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "strokeWeight", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from a given schema; each schema instance gets its own ColumnInfo
     * because keys can differ between them.
     */
    public static LineStyleEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LineStyleEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LineStyleEntity";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LineStyleEntity";
    }

    /**
     * Creates the managed object first, with defaults accepted, and then applies only the keys
     * present in json: an absent key leaves the constructed value in place and an explicit JSON
     * null stores null. For {"strokeStyle":"a"} only strokeStyle is written and the other three
     * keep whatever construction set.
     */
    @SuppressWarnings("cast")
    public static com.obvalin.bean.LineStyleEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument lets setters called while the object is being built write their values
        // into the new row.
        com.obvalin.bean.LineStyleEntity obj = realm.createObjectInternal(com.obvalin.bean.LineStyleEntity.class, true, excludeFields);
        final com_obvalin_bean_LineStyleEntityRealmProxyInterface objProxy = (com_obvalin_bean_LineStyleEntityRealmProxyInterface) obj;
        if (json.has("strokeStyle")) {
            if (json.isNull("strokeStyle")) {
                objProxy.realmSet$strokeStyle(null);
            } else {
                objProxy.realmSet$strokeStyle((String) json.getString("strokeStyle"));
            }
        }
        if (json.has("strokeColor")) {
            if (json.isNull("strokeColor")) {
                objProxy.realmSet$strokeColor(null);
            } else {
                objProxy.realmSet$strokeColor((String) json.getString("strokeColor"));
            }
        }
        if (json.has("strokeOpacity")) {
            if (json.isNull("strokeOpacity")) {
                objProxy.realmSet$strokeOpacity(null);
            } else {
                objProxy.realmSet$strokeOpacity((String) json.getString("strokeOpacity"));
            }
        }
        if (json.has("strokeWeight")) {
            if (json.isNull("strokeWeight")) {
                objProxy.realmSet$strokeWeight(null);
            } else {
                objProxy.realmSet$strokeWeight((String) json.getString("strokeWeight"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged LineStyleEntity while reading, then copies it into the realm in one
     * step, so the stream is consumed fully before any row is created and a parse error leaves no
     * partial row.
     */
    @SuppressWarnings("cast")
    public static com.obvalin.bean.LineStyleEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final com.obvalin.bean.LineStyleEntity obj = new com.obvalin.bean.LineStyleEntity();
        final com_obvalin_bean_LineStyleEntityRealmProxyInterface objProxy = (com_obvalin_bean_LineStyleEntityRealmProxyInterface) obj;
        // beginObject throws IOException unless the next token opens a JSON object.
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("strokeStyle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strokeStyle((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader advances before the field is
                    // set to null; without it the next nextName call would land on the null.
                    reader.skipValue();
                    objProxy.realmSet$strokeStyle(null);
                }
            } else if (name.equals("strokeColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strokeColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strokeColor(null);
                }
            } else if (name.equals("strokeOpacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strokeOpacity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strokeOpacity(null);
                }
            } else if (name.equals("strokeWeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$strokeWeight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$strokeWeight(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON properties are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm runs the copy path, so the row gets the values gathered above and the
        // returned object is the managed proxy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with defaults rejected and no excluded fields, builds the
     * proxy, which pulls that context during injection, and clears it so a later construction on
     * this thread cannot pick up this row.
     */
    static com_obvalin_bean_LineStyleEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.obvalin.bean.LineStyleEntity.class), false, Collections.<String> emptyList());
        com_obvalin_bean_LineStyleEntityRealmProxy obj = new com_obvalin_bean_LineStyleEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live proxy from a realm at the same path, throws
     * when its realm belongs to another thread, and copies it otherwise, which covers unmanaged
     * objects, frozen proxies and proxies from other realm files.
     */
    public static com.obvalin.bean.LineStyleEntity copyOrUpdate(Realm realm, com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo columnInfo, com.obvalin.bean.LineStyleEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same database file, so the existing row is reused and no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this operation resolves to its earlier copy, so it is not
        // written twice.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.obvalin.bean.LineStyleEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads the source through the interface getters, which works for both unmanaged and managed
     * sources, then creates the row with all four values in a single builder call honouring the
     * import flags.
     */
    public static com.obvalin.bean.LineStyleEntity copy(Realm realm, com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo columnInfo, com.obvalin.bean.LineStyleEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.obvalin.bean.LineStyleEntity) cachedRealmObject;
        }

        com_obvalin_bean_LineStyleEntityRealmProxyInterface realmObjectSource = (com_obvalin_bean_LineStyleEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(com.obvalin.bean.LineStyleEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.strokeStyleColKey, realmObjectSource.realmGet$strokeStyle());
        builder.addString(columnInfo.strokeColorColKey, realmObjectSource.realmGet$strokeColor());
        builder.addString(columnInfo.strokeOpacityColKey, realmObjectSource.realmGet$strokeOpacity());
        builder.addString(columnInfo.strokeWeightColKey, realmObjectSource.realmGet$strokeWeight());

        com_obvalin_bean_LineStyleEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the pair lets later references to the same source in this operation resolve to
        // this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the existing object key for a live object of this realm; otherwise it creates a new
     * row, records it in cache before writing, and writes only non-null strings, leaving null
     * fields at the new row's empty cells. No proxy is created.
     */
    public static long insert(Realm realm, com.obvalin.bean.LineStyleEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obvalin.bean.LineStyleEntity.class);
        long tableNativePtr = table.getNativePtr();
        com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo columnInfo = (com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LineStyleEntity.class);
        // createRow adds an empty row and returns its key, which every nativeSetString call below
        // addresses.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$strokeStyle = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeStyle();
        if (realmGet$strokeStyle != null) {
            // The final false marks this as an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.strokeStyleColKey, objKey, realmGet$strokeStyle, false);
        }
        String realmGet$strokeColor = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeColor();
        if (realmGet$strokeColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strokeColorColKey, objKey, realmGet$strokeColor, false);
        }
        String realmGet$strokeOpacity = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeOpacity();
        if (realmGet$strokeOpacity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strokeOpacityColKey, objKey, realmGet$strokeOpacity, false);
        }
        String realmGet$strokeWeight = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeWeight();
        if (realmGet$strokeWeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strokeWeightColKey, objKey, realmGet$strokeWeight, false);
        }
        return objKey;
    }

    /**
     * Looks up the table and column info once for the whole batch and returns nothing; callers
     * read each object's key from cache. An iterator yielding a, b, a creates rows for a and b
     * only, since the second a is already in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.obvalin.bean.LineStyleEntity.class);
        long tableNativePtr = table.getNativePtr();
        com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo columnInfo = (com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LineStyleEntity.class);
        com.obvalin.bean.LineStyleEntity object = null;
        while (objects.hasNext()) {
            object = (com.obvalin.bean.LineStyleEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A live proxy of this realm gets its existing key recorded in cache and no
                    // new row.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$strokeStyle = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeStyle();
                if (realmGet$strokeStyle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeStyleColKey, objKey, realmGet$strokeStyle, false);
                }
                String realmGet$strokeColor = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeColor();
                if (realmGet$strokeColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeColorColKey, objKey, realmGet$strokeColor, false);
                }
                String realmGet$strokeOpacity = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeOpacity();
                if (realmGet$strokeOpacity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeOpacityColKey, objKey, realmGet$strokeOpacity, false);
                }
                String realmGet$strokeWeight = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeWeight();
                if (realmGet$strokeWeight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeWeightColKey, objKey, realmGet$strokeWeight, false);
                }
            }
        }
    }

    /**
     * With no primary key declared there is no row to match, so this creates a new row for each
     * object not already managed here, like insert, but writes an explicit null for each null
     * field instead of skipping it.
     */
    public static long insertOrUpdate(Realm realm, com.obvalin.bean.LineStyleEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obvalin.bean.LineStyleEntity.class);
        long tableNativePtr = table.getNativePtr();
        com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo columnInfo = (com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LineStyleEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$strokeStyle = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeStyle();
        if (realmGet$strokeStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strokeStyleColKey, objKey, realmGet$strokeStyle, false);
        } else {
            // The explicit null is written through the same native path as the strings, so every
            // one of the four columns is set for the new row.
            Table.nativeSetNull(tableNativePtr, columnInfo.strokeStyleColKey, objKey, false);
        }
        String realmGet$strokeColor = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeColor();
        if (realmGet$strokeColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strokeColorColKey, objKey, realmGet$strokeColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strokeColorColKey, objKey, false);
        }
        String realmGet$strokeOpacity = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeOpacity();
        if (realmGet$strokeOpacity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strokeOpacityColKey, objKey, realmGet$strokeOpacity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strokeOpacityColKey, objKey, false);
        }
        String realmGet$strokeWeight = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeWeight();
        if (realmGet$strokeWeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strokeWeightColKey, objKey, realmGet$strokeWeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strokeWeightColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: one table lookup for all objects, duplicates resolved through
     * cache, explicit nulls for null fields, and keys left in cache rather than returned.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.obvalin.bean.LineStyleEntity.class);
        long tableNativePtr = table.getNativePtr();
        com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo columnInfo = (com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LineStyleEntity.class);
        com.obvalin.bean.LineStyleEntity object = null;
        while (objects.hasNext()) {
            object = (com.obvalin.bean.LineStyleEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$strokeStyle = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeStyle();
                if (realmGet$strokeStyle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeStyleColKey, objKey, realmGet$strokeStyle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strokeStyleColKey, objKey, false);
                }
                String realmGet$strokeColor = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeColor();
                if (realmGet$strokeColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeColorColKey, objKey, realmGet$strokeColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strokeColorColKey, objKey, false);
                }
                String realmGet$strokeOpacity = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeOpacity();
                if (realmGet$strokeOpacity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeOpacityColKey, objKey, realmGet$strokeOpacity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strokeOpacityColKey, objKey, false);
                }
                String realmGet$strokeWeight = ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) object).realmGet$strokeWeight();
                if (realmGet$strokeWeight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strokeWeightColKey, objKey, realmGet$strokeWeight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strokeWeightColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input; otherwise it builds or reuses an unmanaged
     * copy. cache records, per managed object, the shallowest depth at which it was copied, so a
     * deeper visit reuses the earlier copy.
     */
    public static com.obvalin.bean.LineStyleEntity createDetachedCopy(com.obvalin.bean.LineStyleEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.obvalin.bean.LineStyleEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.obvalin.bean.LineStyleEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 2 is cached with minDepth 2; a later visit
            // at depth 3 returns that copy as is, while a visit at depth 1 refills the same
            // instance and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.obvalin.bean.LineStyleEntity) cachedObject.object;
            }
            unmanagedObject = (com.obvalin.bean.LineStyleEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) unmanagedObject).realmSet$strokeStyle(((com_obvalin_bean_LineStyleEntityRealmProxyInterface) realmObject).realmGet$strokeStyle());
        ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) unmanagedObject).realmSet$strokeColor(((com_obvalin_bean_LineStyleEntityRealmProxyInterface) realmObject).realmGet$strokeColor());
        ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) unmanagedObject).realmSet$strokeOpacity(((com_obvalin_bean_LineStyleEntityRealmProxyInterface) realmObject).realmGet$strokeOpacity());
        ((com_obvalin_bean_LineStyleEntityRealmProxyInterface) unmanagedObject).realmSet$strokeWeight(((com_obvalin_bean_LineStyleEntityRealmProxyInterface) realmObject).realmGet$strokeWeight());
        // The returned instance is a plain LineStyleEntity holding the string values read from the
        // managed row, so reading it later does not touch the realm.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed realm makes the object invalid, and the getters below would
        // fail, so a fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, LineStyleEntity =
        // proxy[{strokeStyle:a},{strokeColor:null},{strokeOpacity:b},{strokeWeight:c}], with a
        // null field printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("LineStyleEntity = proxy[");
        stringBuilder.append("{strokeStyle:");
        stringBuilder.append(realmGet$strokeStyle() != null ? realmGet$strokeStyle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strokeColor:");
        stringBuilder.append(realmGet$strokeColor() != null ? realmGet$strokeColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strokeOpacity:");
        stringBuilder.append(realmGet$strokeOpacity() != null ? realmGet$strokeOpacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strokeWeight:");
        stringBuilder.append(realmGet$strokeWeight() != null ? realmGet$strokeWeight() : "null");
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
        // Hashes the realm path, table name and object key, the same identity that equals
        // compares, so equal proxies get equal hashes; the version is left out, which keeps that
        // rule intact.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 5 this adds 5, while for key 4294967297 (2^32
        // + 1) the XOR of 4294967297 with 1 gives 2^32, which casts to 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; an unmanaged LineStyleEntity with
        // the same field values never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_obvalin_bean_LineStyleEntityRealmProxy aLineStyleEntity = (com_obvalin_bean_LineStyleEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLineStyleEntity.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies from different database files are never equal, even if table name and object key
        // match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies on the same row at different transaction versions, such as a frozen snapshot
        // and a live object, compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLineStyleEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Within the same file, version and table, the object key alone identifies the row, so
        // matching keys make the proxies equal regardless of field values.
        if (proxyState.getRow$realm().getObjectKey() != aLineStyleEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
