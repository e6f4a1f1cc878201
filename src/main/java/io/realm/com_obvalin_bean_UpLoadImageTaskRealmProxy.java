/*
 * Maps the UpLoadImageTask model onto a Realm table row: the proxy subclass reads and writes each
 * field through column keys held in UpLoadImageTaskColumnInfo instead of Java fields, and caches a
 * live RealmList wrapper for each of the three RealmString link lists. Static helpers move data in
 * and out of the Realm. copyOrUpdate picks between copy, which builds a new row, and update, which
 * overwrites the row with the same id. insert and insertOrUpdate write straight through native
 * table calls, the JSON methods parse and store objects, and createDetachedCopy produces unmanaged
 * copies. Every proxy must be constructed while the thread-local BaseRealm.objectContext holds its
 * Realm, row and column info, and that context is cleared right after. Identity maps passed
 * through the static helpers stop a repeated or circular reference from being written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.UpLoadImageTask;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that stands in for an UpLoadImageTask held by a Realm: each getter checks that the Realm
 * can still be used, then reads the bound row. Each setter has two modes: while the proxy is under
 * construction it either drops the value or writes it as a default; after that it writes directly
 * to the row.
 */
@SuppressWarnings("all")
public class com_obvalin_bean_UpLoadImageTaskRealmProxy extends UpLoadImageTask
    implements RealmObjectProxy, com_obvalin_bean_UpLoadImageTaskRealmProxyInterface {

    /**
     * Column keys for the eight persisted properties, looked up by name in the schema so that the
     * accessors can reach a column without a name lookup on every call.
     */
    static final class UpLoadImageTaskColumnInfo extends ColumnInfo {
        long idColKey;
        long layerIdColKey;
        long mindColKey;
        long typeColKey;
        long nameColKey;
        long newIdsColKey;
        long oldIdsColKey;
        long filePathColKey;

        /**
         * super(8) sizes the base details for exactly the eight columns added below. Each name
         * passed to addColumnDetails must match a property declared in
         * createExpectedObjectSchemaInfo, or the lookup fails when this is built.
         */
        UpLoadImageTaskColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UpLoadImageTask");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.layerIdColKey = addColumnDetails("layerId", "layerId", objectSchemaInfo);
            this.mindColKey = addColumnDetails("mind", "mind", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.newIdsColKey = addColumnDetails("newIds", "newIds", objectSchemaInfo);
            this.oldIdsColKey = addColumnDetails("oldIds", "oldIds", objectSchemaInfo);
            this.filePathColKey = addColumnDetails("filePath", "filePath", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared column details, and copy(src, this) then fills in
         * the eight typed keys that the base class does not know about.
         */
        UpLoadImageTaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UpLoadImageTaskColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing any other ColumnInfo type throws
         * ClassCastException. Every one of the eight keys must be listed here, or a copied
         * ColumnInfo keeps a zero key for the column that was left out.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UpLoadImageTaskColumnInfo src = (UpLoadImageTaskColumnInfo) rawSrc;
            final UpLoadImageTaskColumnInfo dst = (UpLoadImageTaskColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.layerIdColKey = src.layerIdColKey;
            dst.mindColKey = src.mindColKey;
            dst.typeColKey = src.typeColKey;
            dst.nameColKey = src.nameColKey;
            dst.newIdsColKey = src.newIdsColKey;
            dst.oldIdsColKey = src.oldIdsColKey;
            dst.filePathColKey = src.filePathColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. It gives every accessor below the column keys for the
     * current schema.
     */
    private UpLoadImageTaskColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag and the default-value settings. It stays
     * null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<UpLoadImageTask> proxyState;
    /**
     * Lazily created wrapper over the row's newIds link list. Once built, it is returned by every
     * later realmGet$newIds call on this proxy.
     */
    private RealmList<RealmString> newIdsRealmList;
    private RealmList<RealmString> oldIdsRealmList;
    private RealmList<RealmString> filePathRealmList;

    /**
     * proxyState must already be assigned by realm$injectObjectContext when this body runs,
     * otherwise this line throws NullPointerException. Setter calls made before this line see
     * isUnderConstruction() as true and take the construction branch. Calls made after it write
     * straight to the row.
     */
    com_obvalin_bean_UpLoadImageTaskRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first row binding instead of
        // rebinding to whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill in just before they construct a proxy. If the context
        // was not set, the column info and row read here are not meant for this object. The
        // acceptDefaultValue and excludeFields copied below decide whether setter calls made
        // during construction reach the row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UpLoadImageTaskColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UpLoadImageTask>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // checkIfValid throws if the Realm has been closed or is used from the wrong thread, so a
        // stale proxy fails here rather than inside the native read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // The row's id is fixed when the row is created by createObjectInternal,
        // createRowWithPrimaryKey or OsObjectBuilder. For that reason, a construction-time
        // assignment is silently ignored, and any later assignment ends in the RealmException
        // below.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$layerId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.layerIdColKey);
    }

    @Override
    public void realmSet$layerId(String value) {
        // During construction, a value is stored only when the context accepted default values.
        // The trailing true on the table write flags it as a default. When acceptDefaultValue is
        // false, as in newProxyInstance and the update lookups, an existing row keeps its stored
        // layerId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.layerIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.layerIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, null is stored as a real null, which the schema permits because
        // layerId is not marked required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.layerIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.layerIdColKey, value);
    }

    @Override
    public String realmGet$mind() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mindColKey);
    }

    @Override
    public void realmSet$mind(String value) {
        // Same two-mode write as realmSet$layerId, applied to the mind column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mindColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mindColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mindColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mindColKey, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and it is narrowed back to int. Every setter in this file
        // writes an int, so a stored value stays within int range unless another writer put a
        // wider one there.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(int value) {
        // There is no null branch because type is a primitive int and its column is declared
        // required in the schema.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-mode write as realmSet$layerId, applied to the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public RealmList<RealmString> realmGet$newIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (newIdsRealmList != null) {
            return newIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newIdsColKey);
            newIdsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return newIdsRealmList;
        }
    }

    @Override
    public void realmSet$newIds(RealmList<RealmString> value) {
        // The construction branch does not return after preparing the list. It falls through to
        // the same row write that is used after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // If the field name is in excludeFields, a construction-time assignment is skipped
            // entirely. createOrUpdateUsingJsonObject adds a list name when the JSON carries that
            // key, so the JSON content is written afterwards instead of the default.
            if (!proxyState.getExcludeFields$realm().contains("newIds")) {
                // A link list can only store object keys, so each unmanaged item is copied into
                // the Realm with copyToRealm. Managed or null items are kept as they are. Example:
                // a list of [managed a, unmanaged b] becomes [a, copy of b].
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
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Example: a value of size 3 against a stored list of size 3 gives three setRow calls. A
        // value of size 2 against a stored list of 3 clears the list and then adds two rows. A
        // null value just empties the list.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newIdsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is vetted by checkValidObject before the cast below, which needs
                // every element to be a RealmObjectProxy so that its row key can be read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll comes before the null check, so assigning null leaves the stored list
            // empty rather than unchanged.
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

    @Override
    public RealmList<RealmString> realmGet$oldIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (oldIdsRealmList != null) {
            return oldIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.oldIdsColKey);
            oldIdsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return oldIdsRealmList;
        }
    }

    @Override
    public void realmSet$oldIds(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("oldIds")) {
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
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.oldIdsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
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

    @Override
    public RealmList<RealmString> realmGet$filePath() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filePathRealmList != null) {
            return filePathRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filePathColKey);
            filePathRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return filePathRealmList;
        }
    }

    @Override
    public void realmSet$filePath(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("filePath")) {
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
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filePathColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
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

    /**
     * Declares the table that this proxy expects: 8 persisted and 0 computed properties. In each
     * addPersistedProperty call, the three flags in order mark primary key, indexed and required.
     * So id is the primary key, type is required, and the other strings accept null. Each list
     * links to the RealmString table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UpLoadImageTask", false, 8, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "layerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mind", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "newIds", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty(NO_ALIAS, "oldIds", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty(NO_ALIAS, "filePath", RealmFieldType.LIST, "RealmString");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from a live schema. The keys belong to that schema, which is why
     * the accessors read them from columnInfo instead of holding constants.
     */
    public static UpLoadImageTaskColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UpLoadImageTaskColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates an object from a JSONObject. When update is true, an existing row with
     * the JSON id is bound and changed in place. Otherwise a new row is created. After that, each
     * scalar and list key that is present in the JSON is applied through the proxy setters, and
     * keys that are absent leave the stored value alone. Example: {"id":"a","type":2} on an
     * existing "a" changes only type.
     */
    public static UpLoadImageTask createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three list fields, which are the only names ever added.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_obvalin_bean_UpLoadImageTaskRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UpLoadImageTask.class);
            UpLoadImageTaskColumnInfo columnInfo = (UpLoadImageTaskColumnInfo) realm.getSchema().getColumnInfo(UpLoadImageTask.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so JSON
            // without an id searches for the row whose id is null.
            if (json.isNull("id")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so setter calls made during construction
                    // cannot overwrite the matched row. The finally block clears the thread-local
                    // context even if construction throws, so it cannot leak into the next proxy
                    // built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(UpLoadImageTask.class), false, Collections.<String> emptyList());
                    obj = new com_obvalin_bean_UpLoadImageTaskRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. The list fields present in the JSON
        // are excluded from default assignment, so only the JSON content lands in them.
        if (obj == null) {
            if (json.has("newIds")) {
                excludeFields.add("newIds");
            }
            if (json.has("oldIds")) {
                excludeFields.add("oldIds");
            }
            if (json.has("filePath")) {
                excludeFields.add("filePath");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy) realm.createObjectInternal(UpLoadImageTask.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy) realm.createObjectInternal(UpLoadImageTask.class, (String) json.getString("id"), true, excludeFields);
                }
            } else {
                // A missing id is rejected only on the create path. An update that matched the
                // null-id row never reaches this check.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Only keys present in the JSON are written. An explicit null clears layerId, mind or
        // name, while the same null on type throws below.
        if (json.has("layerId")) {
            if (json.isNull("layerId")) {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$layerId(null);
            } else {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$layerId((String) json.getString("layerId"));
            }
        }
        if (json.has("mind")) {
            if (json.isNull("mind")) {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$mind(null);
            } else {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$mind((String) json.getString("mind"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                // type is a required primitive, so an explicit JSON null cannot be stored. Scalars
                // set earlier in this call keep their new values.
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // An explicit null empties the list through realmSet$newIds. An array replaces the
        // contents by clearing the list and then appending one RealmString per element, each
        // created or updated with the same update flag.
        if (json.has("newIds")) {
            if (json.isNull("newIds")) {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$newIds(null);
            } else {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmGet$newIds().clear();
                // getJSONArray throws JSONException when the value is not an array, and
                // getJSONObject does the same for any element that is not an object, for example a
                // bare string.
                JSONArray array = json.getJSONArray("newIds");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmGet$newIds().add(item);
                }
            }
        }
        // Same null-or-replace handling as newIds, for oldIds.
        if (json.has("oldIds")) {
            if (json.isNull("oldIds")) {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$oldIds(null);
            } else {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmGet$oldIds().clear();
                JSONArray array = json.getJSONArray("oldIds");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmGet$oldIds().add(item);
                }
            }
        }
        // Same null-or-replace handling as newIds, for filePath.
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmSet$filePath(null);
            } else {
                ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmGet$filePath().clear();
                JSONArray array = json.getJSONArray("filePath");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj).realmGet$filePath().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static UpLoadImageTask createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UpLoadImageTask obj = new UpLoadImageTask();
        final com_obvalin_bean_UpLoadImageTaskRealmProxyInterface objProxy = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether an id key was seen at all, so an explicit null id counts as present and
        // reaches copyToRealmOrUpdate.
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue, otherwise the next nextName
                    // call would find a value where it expects a name and throw.
                    reader.skipValue();
                    objProxy.realmSet$id((String) null);
                }
                hasId = true;
            } else if (name.equals("layerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$layerId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$layerId((String) null);
                }
            } else if (name.equals("mind")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mind((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mind((String) null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    // The null is consumed before throwing, so the reader stays positioned right
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name((String) null);
                }
            } else if (name.equals("newIds")) {
                // A null list is stored as null on the unmanaged object. An array is read into a
                // fresh list, one RealmString per element, using the RealmString stream parser.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newIds(null);
                } else {
                    // The empty list is assigned before reading, and the loop then appends through
                    // the getter. This relies on the getter returning the list just assigned.
                    objProxy.realmSet$newIds(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$newIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("oldIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$oldIds(null);
                } else {
                    objProxy.realmSet$oldIds(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$oldIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("filePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filePath(null);
                } else {
                    objProxy.realmSet$filePath(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$filePath().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped with skipValue, which consumes a whole nested object or
                // array, so later keys still line up.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (hasId) {
            // copyToRealmOrUpdate stores the object and its RealmString items, overwriting any row
            // that already has the same id.
            return realm.copyToRealmOrUpdate(obj);
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, constructing the
     * proxy and clearing the context. The context is not cleared if construction throws, because
     * there is no finally block here.
     */
    static com_obvalin_bean_UpLoadImageTaskRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UpLoadImageTask.class), false, Collections.<String> emptyList());
        com_obvalin_bean_UpLoadImageTaskRealmProxy obj = new com_obvalin_bean_UpLoadImageTaskRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for storing an object. A live proxy from this same Realm file is returned
     * unchanged. A proxy owned by another thread is rejected. Otherwise, when update is true and a
     * row with the same id exists, the values are written onto that row through update(). In every
     * other case, copy() creates a new row.
     */
    public static UpLoadImageTask copyOrUpdate(Realm realm, UpLoadImageTaskColumnInfo columnInfo, UpLoadImageTask object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always treated as data to copy, even when they
        // come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live proxy from a different Realm file on the same thread falls through and is
                // copied like unmanaged data.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // an object reached twice, for example through two lists, is stored only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UpLoadImageTask) cachedRealmObject;
        }

        com_obvalin_bean_UpLoadImageTaskRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UpLoadImageTask.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            String value = ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            if (colKey != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy();
                    // The proxy is cached before update() runs, so any link back to this object
                    // found while copying the lists resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the object is created through copy(). The original update
                // flag is still passed on to copy(), where it controls how the linked RealmString
                // items are stored.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for an object with no stored counterpart. A cache hit returns the earlier
     * result. Otherwise the scalars, including id, go into an OsObjectBuilder, the row is created,
     * the proxy is cached, and only then are the three link lists filled.
     */
    public static UpLoadImageTask copy(Realm realm, UpLoadImageTaskColumnInfo columnInfo, UpLoadImageTask newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UpLoadImageTask) cachedRealmObject;
        }
        com_obvalin_bean_UpLoadImageTaskRealmProxyInterface unmanagedSource = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) newObject;
        Table table = realm.getTable(UpLoadImageTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id column is filled together with the other scalars, so the new row is created with
        // its primary key already set.
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.layerIdColKey, unmanagedSource.realmGet$layerId());
        builder.addString(columnInfo.mindColKey, unmanagedSource.realmGet$mind());
        builder.addInteger(columnInfo.typeColKey, unmanagedSource.realmGet$type());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy with default values disabled, so constructing it does
        // not touch the row's just-written columns.
        com_obvalin_bean_UpLoadImageTaskRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmString> newIdsList = unmanagedSource.realmGet$newIds();
        if (newIdsList != null) {
            RealmList<RealmString> newIdsManagedCopy = realmObjectCopy.realmGet$newIds();
            // The new row's list is cleared before items are appended. Each item reuses a cached
            // managed copy or goes through RealmString copyOrUpdate with this call's update flag.
            newIdsManagedCopy.clear();
            for (int i = 0; i < newIdsList.size(); i++) {
                RealmString newIdsItem = newIdsList.get(i);
                RealmString cachenewIds = (RealmString) cache.get(newIdsItem);
                if (cachenewIds != null) {
                    newIdsManagedCopy.add(cachenewIds);
                } else {
                    newIdsManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), newIdsItem, update, cache, flags));
                }
            }
        }

        // Same item-by-item copy as newIds, for oldIds.
        RealmList<RealmString> oldIdsList = unmanagedSource.realmGet$oldIds();
        if (oldIdsList != null) {
            RealmList<RealmString> oldIdsManagedCopy = realmObjectCopy.realmGet$oldIds();
            oldIdsManagedCopy.clear();
            for (int i = 0; i < oldIdsList.size(); i++) {
                RealmString oldIdsItem = oldIdsList.get(i);
                RealmString cacheoldIds = (RealmString) cache.get(oldIdsItem);
                if (cacheoldIds != null) {
                    oldIdsManagedCopy.add(cacheoldIds);
                } else {
                    oldIdsManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), oldIdsItem, update, cache, flags));
                }
            }
        }

        // Same item-by-item copy as newIds, for filePath.
        RealmList<RealmString> filePathList = unmanagedSource.realmGet$filePath();
        if (filePathList != null) {
            RealmList<RealmString> filePathManagedCopy = realmObjectCopy.realmGet$filePath();
            filePathManagedCopy.clear();
            for (int i = 0; i < filePathList.size(); i++) {
                RealmString filePathItem = filePathList.get(i);
                RealmString cachefilePath = (RealmString) cache.get(filePathItem);
                if (cachefilePath != null) {
                    filePathManagedCopy.add(cachefilePath);
                } else {
                    filePathManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), filePathItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns its row
     * key. An object already managed by this Realm file only returns its key. A second object with
     * an id that already exists ends in a duplicate-key exception.
     */
    public static long insert(Realm realm, UpLoadImageTask object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UpLoadImageTask.class);
        long tableNativePtr = table.getNativePtr();
        UpLoadImageTaskColumnInfo columnInfo = (UpLoadImageTaskColumnInfo) realm.getSchema().getColumnInfo(UpLoadImageTask.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // throwDuplicatePrimaryKeyException throws, so execution continues past here only with
            // a freshly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the lists are written, so a link back to this object reuses
        // it instead of inserting it again.
        cache.put(object, rowIndex);
        com_obvalin_bean_UpLoadImageTaskRealmProxyInterface objProxy = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object;
        String realmGet$layerId = objProxy.realmGet$layerId();
        // A null layerId is skipped rather than written, leaving the new row's initial value in
        // that column.
        if (realmGet$layerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layerIdColKey, rowIndex, realmGet$layerId, false);
        }
        String realmGet$mind = objProxy.realmGet$mind();
        if (realmGet$mind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mindColKey, rowIndex, realmGet$mind, false);
        }
        // type is written unconditionally because a primitive int has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, objProxy.realmGet$type(), false);
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }

        RealmList<RealmString> newIdsList = objProxy.realmGet$newIds();
        // A null list leaves the stored list as created. Otherwise each item uses its cached key,
        // or is inserted through RealmString insert, and is appended in order.
        if (newIdsList != null) {
            OsList newIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newIdsColKey);
            for (RealmString newIdsItem : newIdsList) {
                Long cacheItemIndexnewIds = cache.get(newIdsItem);
                if (cacheItemIndexnewIds == null) {
                    cacheItemIndexnewIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, newIdsItem, cache);
                }
                newIdsOsList.addRow(cacheItemIndexnewIds);
            }
        }

        RealmList<RealmString> oldIdsList = objProxy.realmGet$oldIds();
        if (oldIdsList != null) {
            OsList oldIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldIdsColKey);
            for (RealmString oldIdsItem : oldIdsList) {
                Long cacheItemIndexoldIds = cache.get(oldIdsItem);
                if (cacheItemIndexoldIds == null) {
                    cacheItemIndexoldIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, oldIdsItem, cache);
                }
                oldIdsOsList.addRow(cacheItemIndexoldIds);
            }
        }

        RealmList<RealmString> filePathList = objProxy.realmGet$filePath();
        if (filePathList != null) {
            OsList filePathOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filePathColKey);
            for (RealmString filePathItem : filePathList) {
                Long cacheItemIndexfilePath = cache.get(filePathItem);
                if (cacheItemIndexfilePath == null) {
                    cacheItemIndexfilePath = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, filePathItem, cache);
                }
                filePathOsList.addRow(cacheItemIndexfilePath);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator, and each object not already in the cache is written the same way as in the
     * single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UpLoadImageTask.class);
        long tableNativePtr = table.getNativePtr();
        UpLoadImageTaskColumnInfo columnInfo = (UpLoadImageTaskColumnInfo) realm.getSchema().getColumnInfo(UpLoadImageTask.class);
        long pkColumnKey = columnInfo.idColKey;
        UpLoadImageTask object = null;
        while (objects.hasNext()) {
            object = (UpLoadImageTask) objects.next();
            // An object already written earlier in this batch, or reached through another object's
            // list, is skipped, so it is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this same file is recorded by its existing key and
                        // not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A second object with an id already in the table ends the batch here. Rows
                    // written for earlier objects in the batch stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_obvalin_bean_UpLoadImageTaskRealmProxyInterface objProxy = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object;
                String realmGet$layerId = objProxy.realmGet$layerId();
                if (realmGet$layerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.layerIdColKey, rowIndex, realmGet$layerId, false);
                }
                String realmGet$mind = objProxy.realmGet$mind();
                if (realmGet$mind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mindColKey, rowIndex, realmGet$mind, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, objProxy.realmGet$type(), false);
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }

                RealmList<RealmString> newIdsList = objProxy.realmGet$newIds();
                if (newIdsList != null) {
                    OsList newIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newIdsColKey);
                    for (RealmString newIdsItem : newIdsList) {
                        Long cacheItemIndexnewIds = cache.get(newIdsItem);
                        if (cacheItemIndexnewIds == null) {
                            cacheItemIndexnewIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, newIdsItem, cache);
                        }
                        newIdsOsList.addRow(cacheItemIndexnewIds);
                    }
                }

                RealmList<RealmString> oldIdsList = objProxy.realmGet$oldIds();
                if (oldIdsList != null) {
                    OsList oldIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldIdsColKey);
                    for (RealmString oldIdsItem : oldIdsList) {
                        Long cacheItemIndexoldIds = cache.get(oldIdsItem);
                        if (cacheItemIndexoldIds == null) {
                            cacheItemIndexoldIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, oldIdsItem, cache);
                        }
                        oldIdsOsList.addRow(cacheItemIndexoldIds);
                    }
                }

                RealmList<RealmString> filePathList = objProxy.realmGet$filePath();
                if (filePathList != null) {
                    OsList filePathOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filePathColKey);
                    for (RealmString filePathItem : filePathList) {
                        Long cacheItemIndexfilePath = cache.get(filePathItem);
                        if (cacheItemIndexfilePath == null) {
                            cacheItemIndexfilePath = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, filePathItem, cache);
                        }
                        filePathOsList.addRow(cacheItemIndexfilePath);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and overwritten instead
     * of raising a duplicate-key error. Nulls are written explicitly, and every list is made to
     * match the object's list.
     */
    public static long insertOrUpdate(Realm realm, UpLoadImageTask object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UpLoadImageTask.class);
        long tableNativePtr = table.getNativePtr();
        UpLoadImageTaskColumnInfo columnInfo = (UpLoadImageTaskColumnInfo) realm.getSchema().getColumnInfo(UpLoadImageTask.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When a row with this id already exists, it is kept and its columns are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        com_obvalin_bean_UpLoadImageTaskRealmProxyInterface objProxy = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object;
        String realmGet$layerId = objProxy.realmGet$layerId();
        if (realmGet$layerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.layerIdColKey, rowIndex, realmGet$layerId, false);
        } else {
            // The null is written explicitly because a reused row may still hold an older layerId.
            Table.nativeSetNull(tableNativePtr, columnInfo.layerIdColKey, rowIndex, false);
        }
        String realmGet$mind = objProxy.realmGet$mind();
        if (realmGet$mind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mindColKey, rowIndex, realmGet$mind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mindColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, objProxy.realmGet$type(), false);
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        // The stored list is opened before the object's list is read so that the two sizes can be
        // compared. Example: 2 items over a stored list of 2 give two setRow calls. The same 2
        // items over a stored list of 5 give removeAll followed by two addRow calls.
        OsList newIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newIdsColKey);
        RealmList<RealmString> newIdsList = objProxy.realmGet$newIds();
        if (newIdsList != null && newIdsList.size() == newIdsOsList.size()) {
            // Same size: replace each element in place.
            int objects = newIdsList.size();
            for (int i = 0; i < objects; i++) {
                RealmString newIdsItem = newIdsList.get(i);
                Long cacheItemIndexnewIds = cache.get(newIdsItem);
                if (cacheItemIndexnewIds == null) {
                    cacheItemIndexnewIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, newIdsItem, cache);
                }
                newIdsOsList.setRow(i, cacheItemIndexnewIds);
            }
        } else {
            // Delete all of the existing elements and then add the whole updated list items.
            newIdsOsList.removeAll();
            // A null list leaves the stored list empty after removeAll.
            if (newIdsList != null) {
                for (RealmString newIdsItem : newIdsList) {
                    Long cacheItemIndexnewIds = cache.get(newIdsItem);
                    if (cacheItemIndexnewIds == null) {
                        cacheItemIndexnewIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, newIdsItem, cache);
                    }
                    newIdsOsList.addRow(cacheItemIndexnewIds);
                }
            }
        }

        // Same in-place or rebuild update as newIds, for oldIds.
        OsList oldIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldIdsColKey);
        RealmList<RealmString> oldIdsList = objProxy.realmGet$oldIds();
        if (oldIdsList != null && oldIdsList.size() == oldIdsOsList.size()) {
            // Same size: replace each element in place.
            int objects = oldIdsList.size();
            for (int i = 0; i < objects; i++) {
                RealmString oldIdsItem = oldIdsList.get(i);
                Long cacheItemIndexoldIds = cache.get(oldIdsItem);
                if (cacheItemIndexoldIds == null) {
                    cacheItemIndexoldIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, oldIdsItem, cache);
                }
                oldIdsOsList.setRow(i, cacheItemIndexoldIds);
            }
        } else {
            // Delete all of the existing elements and then add the whole updated list items.
            oldIdsOsList.removeAll();
            if (oldIdsList != null) {
                for (RealmString oldIdsItem : oldIdsList) {
                    Long cacheItemIndexoldIds = cache.get(oldIdsItem);
                    if (cacheItemIndexoldIds == null) {
                        cacheItemIndexoldIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, oldIdsItem, cache);
                    }
                    oldIdsOsList.addRow(cacheItemIndexoldIds);
                }
            }
        }

        // Same in-place or rebuild update as newIds, for filePath.
        OsList filePathOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filePathColKey);
        RealmList<RealmString> filePathList = objProxy.realmGet$filePath();
        if (filePathList != null && filePathList.size() == filePathOsList.size()) {
            // Same size: replace each element in place.
            int objects = filePathList.size();
            for (int i = 0; i < objects; i++) {
                RealmString filePathItem = filePathList.get(i);
                Long cacheItemIndexfilePath = cache.get(filePathItem);
                if (cacheItemIndexfilePath == null) {
                    cacheItemIndexfilePath = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, filePathItem, cache);
                }
                filePathOsList.setRow(i, cacheItemIndexfilePath);
            }
        } else {
            // Delete all of the existing elements and then add the whole updated list items.
            filePathOsList.removeAll();
            if (filePathList != null) {
                for (RealmString filePathItem : filePathList) {
                    Long cacheItemIndexfilePath = cache.get(filePathItem);
                    if (cacheItemIndexfilePath == null) {
                        cacheItemIndexfilePath = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, filePathItem, cache);
                    }
                    filePathOsList.addRow(cacheItemIndexfilePath);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table and column lookup. It skips objects already
     * cached and overwrites rows whose id already exists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UpLoadImageTask.class);
        long tableNativePtr = table.getNativePtr();
        UpLoadImageTaskColumnInfo columnInfo = (UpLoadImageTaskColumnInfo) realm.getSchema().getColumnInfo(UpLoadImageTask.class);
        long pkColumnKey = columnInfo.idColKey;
        UpLoadImageTask object = null;
        while (objects.hasNext()) {
            object = (UpLoadImageTask) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A managed object from this same file is recorded by its existing key and
                    // left untouched.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_obvalin_bean_UpLoadImageTaskRealmProxyInterface objProxy = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) object;
                String realmGet$layerId = objProxy.realmGet$layerId();
                if (realmGet$layerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.layerIdColKey, rowIndex, realmGet$layerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.layerIdColKey, rowIndex, false);
                }
                String realmGet$mind = objProxy.realmGet$mind();
                if (realmGet$mind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mindColKey, rowIndex, realmGet$mind, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mindColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, objProxy.realmGet$type(), false);
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }

                // Same size comparison as in the single-object insertOrUpdate. Equal lengths are
                // patched with setRow, and anything else is cleared and refilled.
                OsList newIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newIdsColKey);
                RealmList<RealmString> newIdsList = objProxy.realmGet$newIds();
                if (newIdsList != null && newIdsList.size() == newIdsOsList.size()) {
                    int objectsize = newIdsList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmString newIdsItem = newIdsList.get(i);
                        Long cacheItemIndexnewIds = cache.get(newIdsItem);
                        if (cacheItemIndexnewIds == null) {
                            cacheItemIndexnewIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, newIdsItem, cache);
                        }
                        newIdsOsList.setRow(i, cacheItemIndexnewIds);
                    }
                } else {
                    newIdsOsList.removeAll();
                    if (newIdsList != null) {
                        for (RealmString newIdsItem : newIdsList) {
                            Long cacheItemIndexnewIds = cache.get(newIdsItem);
                            if (cacheItemIndexnewIds == null) {
                                cacheItemIndexnewIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, newIdsItem, cache);
                            }
                            newIdsOsList.addRow(cacheItemIndexnewIds);
                        }
                    }
                }

                OsList oldIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.oldIdsColKey);
                RealmList<RealmString> oldIdsList = objProxy.realmGet$oldIds();
                if (oldIdsList != null && oldIdsList.size() == oldIdsOsList.size()) {
                    int objectsize = oldIdsList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmString oldIdsItem = oldIdsList.get(i);
                        Long cacheItemIndexoldIds = cache.get(oldIdsItem);
                        if (cacheItemIndexoldIds == null) {
                            cacheItemIndexoldIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, oldIdsItem, cache);
                        }
                        oldIdsOsList.setRow(i, cacheItemIndexoldIds);
                    }
                } else {
                    oldIdsOsList.removeAll();
                    if (oldIdsList != null) {
                        for (RealmString oldIdsItem : oldIdsList) {
                            Long cacheItemIndexoldIds = cache.get(oldIdsItem);
                            if (cacheItemIndexoldIds == null) {
                                cacheItemIndexoldIds = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, oldIdsItem, cache);
                            }
                            oldIdsOsList.addRow(cacheItemIndexoldIds);
                        }
                    }
                }

                OsList filePathOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filePathColKey);
                RealmList<RealmString> filePathList = objProxy.realmGet$filePath();
                if (filePathList != null && filePathList.size() == filePathOsList.size()) {
                    int objectsize = filePathList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmString filePathItem = filePathList.get(i);
                        Long cacheItemIndexfilePath = cache.get(filePathItem);
                        if (cacheItemIndexfilePath == null) {
                            cacheItemIndexfilePath = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, filePathItem, cache);
                        }
                        filePathOsList.setRow(i, cacheItemIndexfilePath);
                    }
                } else {
                    filePathOsList.removeAll();
                    if (filePathList != null) {
                        for (RealmString filePathItem : filePathList) {
                            Long cacheItemIndexfilePath = cache.get(filePathItem);
                            if (cacheItemIndexfilePath == null) {
                                cacheItemIndexfilePath = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, filePathItem, cache);
                            }
                            filePathOsList.addRow(cacheItemIndexfilePath);
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy limited by depth. A null source, or a currentDepth above
     * maxDepth, gives null. Example: with maxDepth 0, the scalars are copied and all three lists
     * become null. With maxDepth 1, the lists are copied too, and each RealmString is detached at
     * depth 1.
     */
    public static UpLoadImageTask createDetachedCopy(UpLoadImageTask realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UpLoadImageTask unmanagedObject;
        // The copy is cached before its lists are filled, so a reference back to this object
        // during the recursion returns the same instance.
        if (cachedObject == null) {
            unmanagedObject = new UpLoadImageTask();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UpLoadImageTask)cachedObject.object;
            }
            unmanagedObject = (UpLoadImageTask) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_UpLoadImageTaskRealmProxyInterface unmanagedCopy = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_UpLoadImageTaskRealmProxyInterface realmSource = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) realmObject;
        // Assigning id here is allowed because the target is unmanaged, whereas a managed proxy
        // would reject the change.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$layerId(realmSource.realmGet$layerId());
        unmanagedCopy.realmSet$mind(realmSource.realmGet$mind());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of newIds
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$newIds(null);
        } else {
            RealmList<RealmString> managednewIdsList = realmSource.realmGet$newIds();
            RealmList<RealmString> unmanagednewIdsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$newIds(unmanagednewIdsList);
            int nextDepth = currentDepth + 1;
            // Each element is detached one level deeper through the RealmString copy, which shares
            // this cache with the parent.
            int size = managednewIdsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createDetachedCopy(managednewIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagednewIdsList.add(item);
            }
        }

        // Deep copy of oldIds
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$oldIds(null);
        } else {
            RealmList<RealmString> manageOldIdsList = realmSource.realmGet$oldIds();
            RealmList<RealmString> unmanageOldIdsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$oldIds(unmanageOldIdsList);
            int nextDepth = currentDepth + 1;
            int size = manageOldIdsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createDetachedCopy(manageOldIdsList.get(i), nextDepth, maxDepth, cache);
                unmanageOldIdsList.add(item);
            }
        }

        // Deep copy of filePath
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$filePath(null);
        } else {
            RealmList<RealmString> manageFilePathList = realmSource.realmGet$filePath();
            RealmList<RealmString> unmanageFilePathList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$filePath(unmanageFilePathList);
            int nextDepth = currentDepth + 1;
            int size = manageFilePathList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createDetachedCopy(manageFilePathList.get(i), nextDepth, maxDepth, cache);
                unmanageFilePathList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every field of newObject. The three
     * lists are rebuilt in full, and a null list becomes an empty one. Linked RealmString items
     * are resolved through the cache or through copyOrUpdate with update forced to true. The
     * returned proxy is realmObject itself.
     */
    static UpLoadImageTask update(Realm realm, UpLoadImageTaskColumnInfo columnInfo, UpLoadImageTask realmObject, UpLoadImageTask newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obvalin_bean_UpLoadImageTaskRealmProxyInterface realmObjectTarget = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) realmObject;
        com_obvalin_bean_UpLoadImageTaskRealmProxyInterface realmObjectSource = (com_obvalin_bean_UpLoadImageTaskRealmProxyInterface) newObject;
        Table table = realm.getTable(UpLoadImageTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is added along with the other scalars, so all columns are gathered in the builder
        // before anything is written.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.layerIdColKey, realmObjectSource.realmGet$layerId());
        builder.addString(columnInfo.mindColKey, realmObjectSource.realmGet$mind());
        builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

        RealmList<RealmString> newIdsList = realmObjectSource.realmGet$newIds();
        if (newIdsList != null) {
            RealmList<RealmString> newIdsManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < newIdsList.size(); i++) {
                RealmString newIdsItem = newIdsList.get(i);
                RealmString cachenewIds = (RealmString) cache.get(newIdsItem);
                if (cachenewIds != null) {
                    newIdsManagedCopy.add(cachenewIds);
                } else {
                    // update is passed as true whatever the caller chose, so linked items are also
                    // updated in place when they already exist.
                    newIdsManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), newIdsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.newIdsColKey, newIdsManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the stored links.
            builder.addObjectList(columnInfo.newIdsColKey, new RealmList<RealmString>());
        }

        RealmList<RealmString> oldIdsList = realmObjectSource.realmGet$oldIds();
        if (oldIdsList != null) {
            RealmList<RealmString> oldIdsManageCopy = new RealmList<RealmString>();
            for (int i = 0; i < oldIdsList.size(); i++) {
                RealmString oldIdsItem = oldIdsList.get(i);
                RealmString cacheoldIds = (RealmString) cache.get(oldIdsItem);
                if (cacheoldIds != null) {
                    oldIdsManageCopy.add(cacheoldIds);
                } else {
                    oldIdsManageCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), oldIdsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.oldIdsColKey, oldIdsManageCopy);
        } else {
            builder.addObjectList(columnInfo.oldIdsColKey, new RealmList<RealmString>());
        }

        RealmList<RealmString> filePathList = realmObjectSource.realmGet$filePath();
        if (filePathList != null) {
            RealmList<RealmString> filePathManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < filePathList.size(); i++) {
                RealmString filePathItem = filePathList.get(i);
                RealmString cachefilePath = (RealmString) cache.get(filePathItem);
                if (cachefilePath != null) {
                    filePathManagedCopy.add(cachefilePath);
                } else {
                    filePathManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), filePathItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filePathColKey, filePathManagedCopy);
        } else {
            builder.addObjectList(columnInfo.filePathColKey, new RealmList<RealmString>());
        }

        // All gathered columns, including the three rebuilt lists, are written to the existing
        // object in this single call. Nothing touches the row before it.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object produces a fixed text instead of failing in the getters
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists appear only as sizes. Example: id "a", type 2 and two newIds give "UpLoadImageTask
        // = proxy[{id:a},...,{type:2},...,{newIds:RealmList<RealmString>[2]},...]".
        StringBuilder stringBuilder = new StringBuilder("UpLoadImageTask = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layerId:");
        stringBuilder.append(realmGet$layerId() != null ? realmGet$layerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mind:");
        stringBuilder.append(realmGet$mind() != null ? realmGet$mind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newIds:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$newIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oldIds:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$oldIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filePath:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$filePath().size()).append("]");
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
        // The hash depends on the Realm path, the table name and the object key, not on field
        // values. Two proxies for the same row therefore hash alike, even after the row's fields
        // change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into 32 bits by XOR-ing its high half into its low half
        // before the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they have the same class, Realm path, frozen state, Realm
        // version, table name and object key. For example, a live and a frozen proxy of the same
        // row are not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obvalin_bean_UpLoadImageTaskRealmProxy aUpLoadImageTask = (com_obvalin_bean_UpLoadImageTaskRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUpLoadImageTask.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row taken at different Realm versions compare unequal, even though they
        // share path, table and key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUpLoadImageTask.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With path, version and table already matched, the object key is the last test for the
        // same row.
        if (proxyState.getRow$realm().getObjectKey() != aUpLoadImageTask.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        return "UpLoadImageTask";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UpLoadImageTask";
    }
}
