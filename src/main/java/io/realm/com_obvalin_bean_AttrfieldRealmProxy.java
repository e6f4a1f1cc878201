/*
 * Maps the Attrfield model onto a Realm table. The proxy reads and writes each field straight
 * through a Row, using column keys held in AttrfieldColumnInfo. The static methods build the
 * expected schema, create or update rows from JSON, copy unmanaged objects into a Realm,
 * bulk-insert them by row key, and make detached unmanaged copies. Rows are identified by the
 * string primary key "id", which can only be set while a proxy is under construction. A proxy
 * takes its Realm, row and column info from the per-thread BaseRealm.objectContext, so the static
 * methods here that instantiate a proxy set that context first and clear it afterwards. The
 * enum_items link list holds RealmString rows, and each element is handed to that class's proxy
 * methods.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.Attrfield;
import com.obvalin.util.RealmUtil.RealmString;

import io.realm.exceptions.RealmException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_obvalin_bean_AttrfieldRealmProxy extends Attrfield
    implements RealmObjectProxy, com_obvalin_bean_AttrfieldRealmProxyInterface {

    /**
     * Holds one column key per persisted property, each looked up by name in the "Attrfield"
     * object schema. The six keys match the six slots reserved by super(6).
     */
    static final class AttrfieldColumnInfo extends ColumnInfo {
        /**
         * Each key is the value addColumnDetails returned for its property, and the accessors
         * below pass it to Row and Table calls to pick the column.
         */
        long idColKey;
        long fieldColKey;
        long field_typeColKey;
        long enum_itemsColKey;
        long is_showColKey;
        long is_uniqueColKey;

        /**
         * Every property name is passed twice, as the Java field name and as the internal column
         * name, because the two are the same for this model.
         */
        AttrfieldColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Attrfield");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.fieldColKey = addColumnDetails("field", "field", objectSchemaInfo);
            this.field_typeColKey = addColumnDetails("field_type", "field_type", objectSchemaInfo);
            this.enum_itemsColKey = addColumnDetails("enum_items", "enum_items", objectSchemaInfo);
            this.is_showColKey = addColumnDetails("is_show", "is_show", objectSchemaInfo);
            this.is_uniqueColKey = addColumnDetails("is_unique", "is_unique", objectSchemaInfo);
        }

        /**
         * The base constructor copies what ColumnInfo itself holds. The typed key fields exist
         * only in this subclass, so copy(src, this) has to fill them afterwards.
         */
        AttrfieldColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AttrfieldColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument belongs to another model's
            // column info, so only AttrfieldColumnInfo pairs may be passed.
            final AttrfieldColumnInfo src = (AttrfieldColumnInfo) rawSrc;
            final AttrfieldColumnInfo dst = (AttrfieldColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.fieldColKey = src.fieldColKey;
            dst.field_typeColKey = src.field_typeColKey;
            dst.enum_itemsColKey = src.enum_itemsColKey;
            dst.is_showColKey = src.is_showColKey;
            dst.is_uniqueColKey = src.is_uniqueColKey;
        }
    }

    /**
     * Passed as the alias argument to every builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes. NO_ALIAS is declared above it, so it is already set
     * when the builder method reads it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext. It stays null until then, and every accessor below
     * dereferences it together with proxyState.
     */
    private AttrfieldColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the default-value flag and the excluded fields for this proxy, and
     * tracks whether construction has finished.
     */
    private ProxyState<Attrfield> proxyState;
    /**
     * Lazily created wrapper around the native list. Once built it is reused, so callers of the
     * getter share one live list instance.
     */
    private RealmList<RealmString> enum_itemsRealmList;

    /**
     * The body relies on proxyState already being set when it runs. Until this line marks
     * construction finished, setter calls take their under-construction branches.
     */
    com_obvalin_bean_AttrfieldRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent. If proxyState already exists it returns at once. Otherwise it copies the Realm,
     * row, column info, default-value flag and excluded fields out of the thread's objectContext,
     * which the caller must have filled just before creating the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AttrfieldColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Attrfield>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read, so a Realm that cannot be used fails here instead
     * of during the native read. The same order appears in every accessor.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The key is fixed once the row exists. During construction the call is silently dropped, and
     * after construction it always throws, once checkIfValid has passed.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$field() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldColKey);
    }

    /**
     * Has two modes. While under construction, the value is written only if default values are
     * accepted, and it goes through Table with the trailing flag set to true. After construction,
     * it is an ordinary Row write. A null value clears the column through setNull, because it
     * cannot be passed to setString.
     */
    public void realmSet$field(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update lookups pass false here, so field initializers
            // running in the model's constructor cannot overwrite values already stored in an
            // existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's Table with an explicit object
            // key instead of through Row itself.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$field_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.field_typeColKey);
    }

    /**
     * Same two-mode scheme as realmSet$field, applied to the field_type column.
     */
    public void realmSet$field_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.field_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.field_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.field_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.field_typeColKey, value);
    }

    /**
     * Each call returns the same RealmList once it is created. That list is a live view of the
     * native OsList, so rows added elsewhere show up in it without calling this again.
     */
    public RealmList<RealmString> realmGet$enum_items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (enum_itemsRealmList != null) {
            return enum_itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.enum_itemsColKey);
            enum_itemsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return enum_itemsRealmList;
        }
    }

    /**
     * Unlike the scalar setters, the under-construction branch does not return after a successful
     * default. It only normalizes the value and then falls through to the same list write used
     * after construction.
     */
    public void realmSet$enum_items(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes this field when its JSON carries the key, so
            // that the JSON array, and not the constructor's default list, fills the row.
            if (proxyState.getExcludeFields$realm().contains("enum_items")) {
                return;
            }
            // An unmanaged list cannot be linked directly. It is replaced by a new list in which
            // unmanaged elements are first copied into this Realm with copyToRealm, while nulls
            // and managed elements pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Past this point the value is either null or a list whose elements must be managed by
        // this Realm, since their row keys are read through RealmObjectProxy.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.enum_itemsColKey);
        // Same size: overwrite the rows in place; otherwise rebuild the whole list
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each element before its row key is read, so a bad
                // element fails before the slot at that index is overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: when three items are set on a stored list of two, the sizes differ, so the
            // list is emptied and three rows are appended. A null value also empties the list and
            // then returns, so null never leaves old links behind.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$is_show() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_showColKey);
    }

    /**
     * Booleans have no null path. As with the string setters, the under-construction write happens
     * only when default values are accepted.
     */
    public void realmSet$is_show(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this as a construction-time write. The after-construction
            // branch below uses Row.setBoolean instead.
            row.getTable().setBoolean(columnInfo.is_showColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_showColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$is_unique() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_uniqueColKey);
    }

    /**
     * Same two-mode scheme as realmSet$is_show, applied to the is_unique column.
     */
    public void realmSet$is_unique(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_uniqueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_uniqueColKey, value);
    }

    /**
     * Declares six persisted properties and no computed ones. Only id sets the flag after the
     * type, making it the primary key. The last flag is true only for the two booleans, which
     * matches the JSON readers below that reject null for exactly those fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Attrfield", false, 6, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "field", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "field_type", RealmFieldType.STRING, false, false, false);
        // The list is declared as a link to the "RealmString" class, not as a primitive column,
        // which is why it has no nullability flags.
        builder.addPersistedLinkProperty(NO_ALIAS, "enum_items", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty(NO_ALIAS, "is_show", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "is_unique", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialization, so callers share one schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema. Column keys come from the schema passed in,
     * so a different schema can yield different keys.
     */
    public static AttrfieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AttrfieldColumnInfo(schemaInfo);
    }

    /**
     * This name matches the class name used in the schema, in the column-info lookup and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "Attrfield";
    }

    /**
     * The steps are: find or create the row, then apply only the keys present in the JSON.
     * Example: with update true, an existing row "a" and the JSON {"id":"a","is_show":true}, only
     * is_show changes and field keeps its stored text. A key that is present with a null value
     * clears strings and the list, but throws for the two booleans.
     */
    public static Attrfield createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list is excluded during creation whenever the JSON has the key, even with a null
        // value, because the JSON branch below then sets it.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("enum_items")) {
            excludeFields.add("enum_items");
        }
        Attrfield obj = null;
        if (update) {
            Table table = realm.getTable(Attrfield.class);
            final AttrfieldColumnInfo columnInfo = (AttrfieldColumnInfo) realm.getSchema().getColumnInfo(Attrfield.class);
            long pkColumnKey = columnInfo.idColKey;
            // Holds the matching row's object key, or Table.NO_MATCH if no row matches.
            long colKey = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so an update without "id" looks up
            // the row whose id is null.
            if (json.isNull("id")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failing proxy constructor cannot leave a
                // stale row in the thread's context for the next proxy.
                try {
                    // Passing false for accepting defaults keeps the model's field initializers
                    // from overwriting the existing row while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(Attrfield.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_obvalin_bean_AttrfieldRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // This branch is reached when update is false or no row matched. The JSON must then name
        // "id", and the new row is created with default values accepted.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_obvalin_bean_AttrfieldRealmProxy) realm.createObjectInternal(Attrfield.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_obvalin_bean_AttrfieldRealmProxy) realm.createObjectInternal(Attrfield.class, json.getString("id"), true, excludeFields);
            }
        }
        final com_obvalin_bean_AttrfieldRealmProxyInterface objProxy = (com_obvalin_bean_AttrfieldRealmProxyInterface) obj;
        if (json.has("field")) {
            if (json.isNull("field")) {
                objProxy.realmSet$field(null);
            } else {
                objProxy.realmSet$field((String) json.getString("field"));
            }
        }
        if (json.has("field_type")) {
            if (json.isNull("field_type")) {
                objProxy.realmSet$field_type(null);
            } else {
                objProxy.realmSet$field_type((String) json.getString("field_type"));
            }
        }
        if (json.has("enum_items")) {
            if (json.isNull("enum_items")) {
                objProxy.realmSet$enum_items(null);
            } else {
                // Reading the list creates and caches it, and clearing it first means the JSON
                // array replaces the stored items instead of appending to them.
                objProxy.realmGet$enum_items().clear();
                JSONArray array = json.getJSONArray("enum_items");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the RealmString proxy with the same update flag,
                    // and the managed result is appended in array order.
                    RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$enum_items().add(item);
                }
            }
        }
        // Absent booleans leave the row unchanged, but an explicit null throws. The throw can come
        // after earlier fields have already been written.
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                objProxy.realmSet$is_show((boolean) json.getBoolean("is_show"));
            }
        }
        if (json.has("is_unique")) {
            if (json.isNull("is_unique")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_unique' to null.");
            } else {
                objProxy.realmSet$is_unique((boolean) json.getBoolean("is_unique"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this fills a plain unmanaged Attrfield from the stream and only
     * stores it at the end. An existing row with the same id is therefore overwritten as a whole
     * rather than patched. Keys it does not recognize are skipped.
     */
    public static Attrfield createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Attrfield obj = new Attrfield();
        final com_obvalin_bean_AttrfieldRealmProxyInterface objProxy = (com_obvalin_bean_AttrfieldRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading the string and consuming the null token. Either
                // way, one value is consumed for this name before the loop moves on.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // A null id still counts as present, so {"id":null} passes the check below and
                // stores a row whose key is null.
                hasPrimaryKey = true;
            } else if (name.equals("field")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$field((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$field(null);
                }
            } else if (name.equals("field_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$field_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$field_type(null);
                }
            } else if (name.equals("enum_items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$enum_items(null);
                } else {
                    // A fresh list is installed before the array is read, so each element returned
                    // by the RealmString stream reader is appended to it in order.
                    objProxy.realmSet$enum_items(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$enum_items().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("is_show")) {
                // The null token is consumed before throwing, leaving the reader positioned past
                // this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    objProxy.realmSet$is_show((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_unique")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_unique' to null.");
                } else {
                    objProxy.realmSet$is_unique((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after the whole object is read, so a stream without "id" is fully
        // consumed before it fails.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The object is written with insert-or-overwrite semantics keyed on id, and the managed
        // copy is returned.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread context is filled right before the constructor
     * reads it, with defaults refused and no excluded fields, and it is cleared once the proxy
     * holds its own state.
     */
    static com_obvalin_bean_AttrfieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Attrfield.class), false, Collections.<String> emptyList());
        com_obvalin_bean_AttrfieldRealmProxy obj = new com_obvalin_bean_AttrfieldRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns managed copies. An unfrozen object already managed by a Realm at the same path is
     * returned as is. One from another thread throws, and frozen objects are always copied. With
     * update true, a row matching the object's id is updated in place. Otherwise the object is
     * copied into a new row.
     */
    public static Attrfield copyOrUpdate(Realm realm, AttrfieldColumnInfo columnInfo, Attrfield object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one copy operation,
        // so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Attrfield) cachedRealmObject;
        } else {
            if (update) {
                Table table = realm.getTable(Attrfield.class);
                long pkColumnKey = columnInfo.idColKey;
                String value = ((com_obvalin_bean_AttrfieldRealmProxyInterface) object).realmGet$id();
                long colKey;
                if(value == null) {
                    colKey = table.findFirstNull(pkColumnKey);
                } else {
                    colKey = table.findFirstString(pkColumnKey, value);
                }
                if (colKey != Table.NO_MATCH) {
                    try {
                        // The proxy for the matched row is cached before update runs, so links
                        // that lead back to this source object resolve to the same row.
                        objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                        cachedRealmObject = new io.realm.com_obvalin_bean_AttrfieldRealmProxy();
                        cache.put(object, (RealmObjectProxy) cachedRealmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so the object falls back to a plain copy, which creates
                    // a new row.
                    update = false;
                }
            }
        }

        if (update) {
            return update(realm, columnInfo, (Attrfield) cachedRealmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds the row with all scalar fields in one OsObjectBuilder call, wraps it in a proxy,
     * caches that proxy, and only then resolves the list. Elements already in the cache are
     * reused. Others are copied or updated through the RealmString proxy with the caller's update
     * flag.
     */
    public static Attrfield copy(Realm realm, AttrfieldColumnInfo columnInfo, Attrfield newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Attrfield) cachedRealmObject;
        }

        com_obvalin_bean_AttrfieldRealmProxyInterface realmObjectSource = (com_obvalin_bean_AttrfieldRealmProxyInterface) newObject;

        Table table = realm.getTable(Attrfield.class);
        // The import flags are passed to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fieldColKey, realmObjectSource.realmGet$field());
        builder.addString(columnInfo.field_typeColKey, realmObjectSource.realmGet$field_type());
        builder.addBoolean(columnInfo.is_showColKey, realmObjectSource.realmGet$is_show());
        builder.addBoolean(columnInfo.is_uniqueColKey, realmObjectSource.realmGet$is_unique());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_obvalin_bean_AttrfieldRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmString> enum_itemsList = ((com_obvalin_bean_AttrfieldRealmProxyInterface) newObject).realmGet$enum_items();
        // A null source list leaves the new row's list empty and does not clear it again.
        if (enum_itemsList != null) {
            RealmList<RealmString> enum_itemsRealmList = realmObjectCopy.realmGet$enum_items();
            // The list is cleared before elements are appended, so it contains exactly the source
            // elements in source order.
            enum_itemsRealmList.clear();
            for (int i = 0; i < enum_itemsList.size(); i++) {
                RealmString item = enum_itemsList.get(i);
                RealmString cacheitem = (RealmString) cache.get(item);
                if (cacheitem != null) {
                    enum_itemsRealmList.add(cacheitem);
                } else {
                    enum_itemsRealmList.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Stores the object without creating proxies and returns the row's object key. A managed,
     * unfrozen object at the same path just returns its existing key. Otherwise an id that already
     * exists throws, null strings are not written, and a null list leaves the new row's list
     * untouched.
     */
    public static long insert(Realm realm, Attrfield object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Attrfield.class);
        // Despite its name, this holds the table's native pointer, which is what the static native
        // setters below take as their first argument.
        long objKey = table.getNativePtr();
        AttrfieldColumnInfo columnInfo = (AttrfieldColumnInfo) realm.getSchema().getColumnInfo(Attrfield.class);
        long pkColumnKey = columnInfo.idColKey;
        com_obvalin_bean_AttrfieldRealmProxyInterface object_com_obvalin_bean_AttrfieldRealmProxyInterface = (com_obvalin_bean_AttrfieldRealmProxyInterface) object;
        String primaryKeyValue = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$id();
        long colKey = Table.NO_MATCH;
        if(primaryKeyValue == null) {
            colKey = Table.nativeFindFirstNull(objKey, pkColumnKey);
        } else {
            colKey = Table.nativeFindFirstString(objKey, pkColumnKey, primaryKeyValue);
        }
        if (colKey == Table.NO_MATCH) {
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Insert never overwrites. A second object with the same id, or a second null id, ends
            // here with a duplicate-key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the list is handled, so anything reaching this object again
        // through the cache gets this row without inserting it twice.
        cache.put(object, colKey);
        long propertyColKey;
        String realmGet$field = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field();
        if (realmGet$field != null) {
            propertyColKey = columnInfo.fieldColKey;
            Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field, false);
        }
        String realmGet$field_type = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field_type();
        if (realmGet$field_type != null) {
            propertyColKey = columnInfo.field_typeColKey;
            Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field_type, false);
        }
        RealmList<RealmString> enum_itemsList = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$enum_items();
        if (enum_itemsList != null) {
            propertyColKey = columnInfo.enum_itemsColKey;
            // List elements are appended to the native list of the new row. An element already
            // inserted in this call is linked by its cached key rather than inserted again.
            OsList enum_itemsOsList = new OsList(table.getUncheckedRow(colKey), propertyColKey);
            for (RealmString enum_itemsItem : enum_itemsList) {
                Long cacheItemIndexenum_items = cache.get(enum_itemsItem);
                if (cacheItemIndexenum_items == null) {
                    cacheItemIndexenum_items = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, enum_itemsItem, cache);
                }
                enum_itemsOsList.addRow(cacheItemIndexenum_items);
            }
        }
        propertyColKey = columnInfo.is_showColKey;
        boolean realmGet$is_show = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_show();
        Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_show, false);
        propertyColKey = columnInfo.is_uniqueColKey;
        boolean realmGet$is_unique = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_unique();
        Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_unique, false);
        return colKey;
    }

    /**
     * Applies the single-object insert rules to each element while reusing one table pointer and
     * column info. Objects already in the cache are skipped, so an object that repeats in the
     * iterator is stored once. Managed same-path objects only record their existing key.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Attrfield.class);
        long objKey = table.getNativePtr();
        AttrfieldColumnInfo columnInfo = (AttrfieldColumnInfo) realm.getSchema().getColumnInfo(Attrfield.class);
        long pkColumnKey = columnInfo.idColKey;
        Attrfield object = null;
        while (objects.hasNext()) {
            object = (Attrfield) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_obvalin_bean_AttrfieldRealmProxyInterface object_com_obvalin_bean_AttrfieldRealmProxyInterface = (com_obvalin_bean_AttrfieldRealmProxyInterface) object;
                String primaryKeyValue = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$id();
                long colKey = Table.NO_MATCH;
                if(primaryKeyValue == null) {
                    colKey = Table.nativeFindFirstNull(objKey, pkColumnKey);
                } else {
                    colKey = Table.nativeFindFirstString(objKey, pkColumnKey, primaryKeyValue);
                }
                if (colKey == Table.NO_MATCH) {
                    colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, colKey);
                long propertyColKey;
                String realmGet$field = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field();
                if (realmGet$field != null) {
                    propertyColKey = columnInfo.fieldColKey;
                    Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field, false);
                }
                String realmGet$field_type = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field_type();
                if (realmGet$field_type != null) {
                    propertyColKey = columnInfo.field_typeColKey;
                    Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field_type, false);
                }
                RealmList<RealmString> enum_itemsList = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$enum_items();
                if (enum_itemsList != null) {
                    propertyColKey = columnInfo.enum_itemsColKey;
                    OsList enum_itemsOsList = new OsList(table.getUncheckedRow(colKey), propertyColKey);
                    for (RealmString enum_itemsItem : enum_itemsList) {
                        Long cacheItemIndexenum_items = cache.get(enum_itemsItem);
                        if (cacheItemIndexenum_items == null) {
                            cacheItemIndexenum_items = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, enum_itemsItem, cache);
                        }
                        enum_itemsOsList.addRow(cacheItemIndexenum_items);
                    }
                }
                propertyColKey = columnInfo.is_showColKey;
                boolean realmGet$is_show = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_show();
                Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_show, false);
                propertyColKey = columnInfo.is_uniqueColKey;
                boolean realmGet$is_unique = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_unique();
                Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_unique, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected, and null
     * strings are written as null, so the row ends up matching the object. The list is rewritten
     * in place when its size is unchanged, and emptied then refilled when it is not.
     */
    public static long insertOrUpdate(Realm realm, Attrfield object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Attrfield.class);
        long objKey = table.getNativePtr();
        AttrfieldColumnInfo columnInfo = (AttrfieldColumnInfo) realm.getSchema().getColumnInfo(Attrfield.class);
        long pkColumnKey = columnInfo.idColKey;
        com_obvalin_bean_AttrfieldRealmProxyInterface object_com_obvalin_bean_AttrfieldRealmProxyInterface = (com_obvalin_bean_AttrfieldRealmProxyInterface) object;
        String primaryKeyValue = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$id();
        long colKey = Table.NO_MATCH;
        if(primaryKeyValue == null) {
            colKey = Table.nativeFindFirstNull(objKey, pkColumnKey);
        } else {
            colKey = Table.nativeFindFirstString(objKey, pkColumnKey, primaryKeyValue);
        }
        if (colKey == Table.NO_MATCH) {
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, colKey);
        long propertyColKey;
        String realmGet$field = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field();
        if (realmGet$field != null) {
            propertyColKey = columnInfo.fieldColKey;
            Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field, false);
        } else {
            propertyColKey = columnInfo.fieldColKey;
            // Explicitly clearing the column matters here because the row may be an existing one
            // that still holds an old value.
            Table.nativeSetNull(objKey, propertyColKey, colKey, false);
        }
        String realmGet$field_type = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field_type();
        if (realmGet$field_type != null) {
            propertyColKey = columnInfo.field_typeColKey;
            Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field_type, false);
        } else {
            propertyColKey = columnInfo.field_typeColKey;
            Table.nativeSetNull(objKey, propertyColKey, colKey, false);
        }
        long propertyRealmGet$enum_items = columnInfo.enum_itemsColKey;
        OsList enum_itemsOsList = new OsList(table.getUncheckedRow(colKey), propertyRealmGet$enum_items);
        RealmList<RealmString> enum_itemsList = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$enum_items();
        // Example: when a stored list of three is given a source of three, each slot's link is
        // replaced at its index. A source of two, or null, empties the list first, and null leaves
        // it empty.
        if (enum_itemsList != null && enum_itemsList.size() == enum_itemsOsList.size()) {
            int objects = enum_itemsList.size();
            for (int i = 0; i < objects; i++) {
                RealmString enum_itemsItem = enum_itemsList.get(i);
                Long cacheItemIndexenum_items = cache.get(enum_itemsItem);
                if (cacheItemIndexenum_items == null) {
                    // List elements use the RealmString upsert as well, so an element whose row
                    // already exists is updated rather than duplicated.
                    cacheItemIndexenum_items = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, enum_itemsItem, cache);
                }
                enum_itemsOsList.setRow(i, cacheItemIndexenum_items);
            }
        } else {
            enum_itemsOsList.removeAll();
            if (enum_itemsList != null) {
                for (RealmString enum_itemsItem : enum_itemsList) {
                    Long cacheItemIndexenum_items = cache.get(enum_itemsItem);
                    if (cacheItemIndexenum_items == null) {
                        cacheItemIndexenum_items = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, enum_itemsItem, cache);
                    }
                    enum_itemsOsList.addRow(cacheItemIndexenum_items);
                }
            }
        }
        propertyColKey = columnInfo.is_showColKey;
        boolean realmGet$is_show = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_show();
        Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_show, false);
        propertyColKey = columnInfo.is_uniqueColKey;
        boolean realmGet$is_unique = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_unique();
        Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_unique, false);
        return colKey;
    }

    /**
     * Applies the single-object upsert rules to each element, skipping objects already in the
     * cache. The inner counter is named objectsCount because objects is already the iterator.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Attrfield.class);
        long objKey = table.getNativePtr();
        AttrfieldColumnInfo columnInfo = (AttrfieldColumnInfo) realm.getSchema().getColumnInfo(Attrfield.class);
        long pkColumnKey = columnInfo.idColKey;
        Attrfield object = null;
        while (objects.hasNext()) {
            object = (Attrfield) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_obvalin_bean_AttrfieldRealmProxyInterface object_com_obvalin_bean_AttrfieldRealmProxyInterface = (com_obvalin_bean_AttrfieldRealmProxyInterface) object;
                String primaryKeyValue = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$id();
                long colKey = Table.NO_MATCH;
                if(primaryKeyValue == null) {
                    colKey = Table.nativeFindFirstNull(objKey, pkColumnKey);
                } else {
                    colKey = Table.nativeFindFirstString(objKey, pkColumnKey, primaryKeyValue);
                }
                if (colKey == Table.NO_MATCH) {
                    colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, colKey);
                long propertyColKey;
                String realmGet$field = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field();
                if (realmGet$field != null) {
                    propertyColKey = columnInfo.fieldColKey;
                    Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field, false);
                } else {
                    propertyColKey = columnInfo.fieldColKey;
                    Table.nativeSetNull(objKey, propertyColKey, colKey, false);
                }
                String realmGet$field_type = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$field_type();
                if (realmGet$field_type != null) {
                    propertyColKey = columnInfo.field_typeColKey;
                    Table.nativeSetString(objKey, propertyColKey, colKey, realmGet$field_type, false);
                } else {
                    propertyColKey = columnInfo.field_typeColKey;
                    Table.nativeSetNull(objKey, propertyColKey, colKey, false);
                }
                long propertyRealmGet$enum_items = columnInfo.enum_itemsColKey;
                OsList enum_itemsOsList = new OsList(table.getUncheckedRow(colKey), propertyRealmGet$enum_items);
                RealmList<RealmString> enum_itemsList = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$enum_items();
                if (enum_itemsList != null && enum_itemsList.size() == enum_itemsOsList.size()) {
                    int objectsCount = enum_itemsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmString enum_itemsItem = enum_itemsList.get(i);
                        Long cacheItemIndexenum_items = cache.get(enum_itemsItem);
                        if (cacheItemIndexenum_items == null) {
                            cacheItemIndexenum_items = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, enum_itemsItem, cache);
                        }
                        enum_itemsOsList.setRow(i, cacheItemIndexenum_items);
                    }
                } else {
                    enum_itemsOsList.removeAll();
                    if (enum_itemsList != null) {
                        for (RealmString enum_itemsItem : enum_itemsList) {
                            Long cacheItemIndexenum_items = cache.get(enum_itemsItem);
                            if (cacheItemIndexenum_items == null) {
                                cacheItemIndexenum_items = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, enum_itemsItem, cache);
                            }
                            enum_itemsOsList.addRow(cacheItemIndexenum_items);
                        }
                    }
                }
                propertyColKey = columnInfo.is_showColKey;
                boolean realmGet$is_show = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_show();
                Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_show, false);
                propertyColKey = columnInfo.is_uniqueColKey;
                boolean realmGet$is_unique = object_com_obvalin_bean_AttrfieldRealmProxyInterface.realmGet$is_unique();
                Table.nativeSetBoolean(objKey, propertyColKey, colKey, realmGet$is_unique, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy down to maxDepth, using the cache so that each managed object maps
     * to one unmanaged copy. Example: with maxDepth 1, the root at depth 0 copies its RealmString
     * items at depth 1. An item first reached at depth 2 and then again at depth 1 has its
     * minDepth lowered and its copy refilled.
     */
    public static Attrfield createDetachedCopy(Attrfield realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit, or a null source, yields null. For list elements this means a null
        // entry is added to the parent's list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Attrfield unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Attrfield();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already reaches at least as deep, so it
            // is reused without copying again.
            if (currentDepth >= cachedObject.minDepth) {
                return (Attrfield) cachedObject.object;
            }
            unmanagedObject = (Attrfield) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_AttrfieldRealmProxyInterface unmanagedCopy = (com_obvalin_bean_AttrfieldRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_AttrfieldRealmProxyInterface realmSource = (com_obvalin_bean_AttrfieldRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$field(realmSource.realmGet$field());
        unmanagedCopy.realmSet$field_type(realmSource.realmGet$field_type());

        // Deep copy of enum_items
        if (currentDepth == maxDepth) {
            // At the depth limit the list is left null rather than empty, so the copy does not
            // pretend the row had no items.
            unmanagedCopy.realmSet$enum_items(null);
        } else {
            RealmList<RealmString> managedenum_itemsList = realmSource.realmGet$enum_items();
            RealmList<RealmString> unmanagedenum_itemsList = new RealmList<RealmString>();
            // The empty list is installed before it is filled, so a cycle that reaches this object
            // again through the cache sees the same list instance.
            unmanagedCopy.realmSet$enum_items(unmanagedenum_itemsList);
            int nextDepth = currentDepth + 1;
            int size = managedenum_itemsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createDetachedCopy(managedenum_itemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedenum_itemsList.add(item);
            }
        }

        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        unmanagedCopy.realmSet$is_unique(realmSource.realmGet$is_unique());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the row already matched by id, id included, through one
     * OsObjectBuilder call. The list is rebuilt from the source with each element upserted through
     * the RealmString proxy. A null source list becomes an empty list. realmObject is returned
     * because it already views that row.
     */
    static Attrfield update(Realm realm, AttrfieldColumnInfo columnInfo, Attrfield realmObject, Attrfield newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obvalin_bean_AttrfieldRealmProxyInterface realmObjectTarget = (com_obvalin_bean_AttrfieldRealmProxyInterface) realmObject;
        com_obvalin_bean_AttrfieldRealmProxyInterface realmObjectSource = (com_obvalin_bean_AttrfieldRealmProxyInterface) newObject;
        Table table = realm.getTable(Attrfield.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fieldColKey, realmObjectSource.realmGet$field());
        builder.addString(columnInfo.field_typeColKey, realmObjectSource.realmGet$field_type());

        RealmList<RealmString> enum_itemsList = realmObjectSource.realmGet$enum_items();
        if (enum_itemsList != null) {
            RealmList<RealmString> enum_itemsManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < enum_itemsList.size(); i++) {
                RealmString enum_itemsItem = enum_itemsList.get(i);
                RealmString cacheEnumitems = (RealmString) cache.get(enum_itemsItem);
                if (cacheEnumitems != null) {
                    enum_itemsManagedCopy.add(cacheEnumitems);
                } else {
                    enum_itemsManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), enum_itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.enum_itemsColKey, enum_itemsManagedCopy);
        } else {
            // A null list is stored as empty here. This differs from copy, which leaves a new
            // row's list alone when the source list is null.
            builder.addObjectList(columnInfo.enum_itemsColKey, new RealmList<RealmString>());
        }
        builder.addBoolean(columnInfo.is_showColKey, realmObjectSource.realmGet$is_show());
        builder.addBoolean(columnInfo.is_uniqueColKey, realmObjectSource.realmGet$is_unique());

        // Writing through the builder replaces the row's column values in one step instead of
        // calling each setter.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Attrfield = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field:");
        stringBuilder.append(realmGet$field() != null ? realmGet$field() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_type:");
        stringBuilder.append(realmGet$field_type() != null ? realmGet$field_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enum_items:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$enum_items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_unique:");
        stringBuilder.append(realmGet$is_unique());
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
        // The hash uses the Realm path, the table name and the object key. Objects that equals
        // treats as equal share all three and so share a hash, even though equals also compares
        // frozen state and version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves. For example, key 5
        // contributes 5, and 2^32 + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can compare equal. A plain unmanaged Attrfield
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_obvalin_bean_AttrfieldRealmProxy aAttrfield = (com_obvalin_bean_AttrfieldRealmProxy)o;

        BaseRealm otherRealm = aAttrfield.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        boolean isFrozen1 = thisRealm.isFrozen();
        boolean isFrozen2 = otherRealm.isFrozen();
        if (isFrozen1 != isFrozen2) return false;
        // Copies of the same row read at different Realm versions are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAttrfield.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check is the row's object key, which identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aAttrfield.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Attrfield";
    }

}
