/*
 * Binds the DMarker model to one row of the Realm "DMarker" table, so every property read or write
 * goes to the database row rather than to a Java field. A nested column-info class resolves the
 * sixteen column keys once per schema. The accessor pairs use those keys through a shared
 * ProxyState that holds the owning realm, the row and the construction flags. Static helpers bring
 * data in from JSON objects, JSON streams, unmanaged instances and bulk inserts; each resolves the
 * string primary key "id" first and passes a per-call cache through nested Icon, User, Peration,
 * Image and Attr objects, so repeated or cyclic references map to one row. createDetachedCopy goes
 * the other way and builds plain objects down to a chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.Attr;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.Icon;
import com.obvalin.bean.Image;
import com.obvalin.bean.Peration;
import com.obvalin.bean.User;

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
 * Managed form of DMarker. An instance is only meaningful after realm$injectObjectContext has
 * bound it to a realm and row, and all overridden accessors read or write that row. The instance
 * carries no field values of its own apart from cached list wrappers.
 */
public class com_obvalin_bean_DMarkerRealmProxy extends DMarker
    implements RealmObjectProxy, com_obvalin_bean_DMarkerRealmProxyInterface {

    /**
     * Maps each DMarker property to its column key in the open realm's schema. Keys are read once
     * from OsSchemaInfo and then only copied between instances, so every accessor can index the
     * row without a name lookup.
     */
    static final class DMarkerColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, filled by the schema constructor or by copy. The
         * accessors, the JSON importers, the insert paths and update all read these keys, so a
         * property added to the schema needs both a field here and a matching line in both
         * constructors' paths.
         */
        long idColKey;
        long marker_layer_idColKey;
        long latColKey;
        long lngColKey;
        long icon_idColKey;
        long iconColKey;
        long cooperationColKey;
        long imgsColKey;
        long marker_attrsColKey;
        long titleColKey;
        long distanceColKey;
        long user_idColKey;
        long userColKey;
        long displayColKey;
        long map_idColKey;
        long is_uploadColKey;

        /**
         * Resolves every column key by name from the "DMarker" object schema. Public and internal
         * names are identical for every property here, so each addColumnDetails call passes the
         * same string twice.
         */
        DMarkerColumnInfo(OsSchemaInfo schemaInfo) {
            // The 16 passed to the base class is the number of columns registered below, and it
            // matches the property count in createExpectedObjectSchemaInfo. Adding or removing a
            // property means changing all three places together.
            super(16);
            // Fetches the live object schema for the "DMarker" class; the addColumnDetails calls
            // that follow look up each property inside it and return its key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DMarker");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.marker_layer_idColKey = addColumnDetails("marker_layer_id", "marker_layer_id", objectSchemaInfo);
            this.latColKey = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lngColKey = addColumnDetails("lng", "lng", objectSchemaInfo);
            this.icon_idColKey = addColumnDetails("icon_id", "icon_id", objectSchemaInfo);
            this.iconColKey = addColumnDetails("icon", "icon", objectSchemaInfo);
            this.cooperationColKey = addColumnDetails("cooperation", "cooperation", objectSchemaInfo);
            this.imgsColKey = addColumnDetails("imgs", "imgs", objectSchemaInfo);
            this.marker_attrsColKey = addColumnDetails("marker_attrs", "marker_attrs", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.displayColKey = addColumnDetails("display", "display", objectSchemaInfo);
            this.map_idColKey = addColumnDetails("map_id", "map_id", objectSchemaInfo);
            this.is_uploadColKey = addColumnDetails("is_upload", "is_upload", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records mutability and then
         * copy(src, this) transfers all sixteen keys, so the new instance starts identical to the
         * source.
         */
        DMarkerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a duplicate with the requested mutability through the copy constructor,
            // which in turn relies on copy(ColumnInfo, ColumnInfo) below to fill the keys.
            return new DMarkerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to DMarkerColumnInfo, so this only works when source and
            // destination describe this class; a column info for another model fails here with a
            // ClassCastException.
            final DMarkerColumnInfo src = (DMarkerColumnInfo) rawSrc;
            final DMarkerColumnInfo dst = (DMarkerColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.marker_layer_idColKey = src.marker_layer_idColKey;
            dst.latColKey = src.latColKey;
            dst.lngColKey = src.lngColKey;
            dst.icon_idColKey = src.icon_idColKey;
            dst.iconColKey = src.iconColKey;
            dst.cooperationColKey = src.cooperationColKey;
            dst.imgsColKey = src.imgsColKey;
            dst.marker_attrsColKey = src.marker_attrsColKey;
            dst.titleColKey = src.titleColKey;
            dst.distanceColKey = src.distanceColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.userColKey = src.userColKey;
            dst.displayColKey = src.displayColKey;
            dst.map_idColKey = src.map_idColKey;
            dst.is_uploadColKey = src.is_uploadColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema object instead of a freshly built one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to, taken from the thread-local object context
     * during injection. Every accessor depends on it being set.
     */
    private DMarkerColumnInfo columnInfo;
    /**
     * Holds the realm, the row, whether default values are accepted and which fields are excluded.
     * It stays null until realm$injectObjectContext runs, and the constructor and every accessor
     * dereference it.
     */
    private ProxyState<DMarker> proxyState;
    /**
     * Lazily built wrapper around the row's "cooperation" link list. Once created it is reused by
     * later getter calls; the two fields below play the same role for "imgs" and "marker_attrs".
     */
    private RealmList<Peration> cooperationRealmList;
    private RealmList<Image> imgsRealmList;
    private RealmList<Attr> marker_attrsRealmList;

    /**
     * Marks construction as done so the setters stop taking their under-construction branch.
     * proxyState must already exist when this body runs, so each place in this class that creates
     * a proxy first sets BaseRealm.objectContext with the realm, row and column info to be picked
     * up by injection.
     */
    com_obvalin_bean_DMarkerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection a one-time step: once proxyState exists, further calls return at once,
        // so an instance can never be rebound to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is a thread-local that callers such as newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject set just before constructing a proxy and clear right
        // after. Reading it here is how a new proxy learns which realm, row and column info it
        // belongs to.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DMarkerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DMarker>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied from the context. When false, setters invoked during construction return without
        // writing, so wrapping an existing row never overwrites its stored values with the Java
        // defaults of DMarker.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose construction-time defaults must be skipped.
        // createOrUpdateUsingJsonObject fills this with the link keys present in its JSON input.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter first calls checkIfValid on the owning realm, so a read from an unusable
        // realm fails there rather than touching the row. The value then comes straight from the
        // row's column; a null in the nullable string column comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While the proxy is still under construction, the write is silently ignored, because the
        // row was already created with its primary key. Any call after construction ends up at the
        // exception below, so the id of a managed DMarker can only be read.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // Validity is checked before the exception so that using a proxy from an unusable realm
        // reports that fault rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();

        // This is a primary key, it cannot be changed
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$marker_layer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marker_layer_idColKey);
    }

    @Override
    public void realmSet$marker_layer_id(String value) {
        // Setters share one shape. During construction they write only when default values are
        // accepted, going through the Table with a trailing true that marks the write as a
        // default. After construction they check the realm and write through the row. A null
        // string becomes a null cell instead of an empty string.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, as when wrapping an existing row in
            // newProxyInstance, the call is dropped so the Java initialiser of DMarker cannot
            // clobber data already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.marker_layer_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.marker_layer_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction a null clears the nullable column and any other value replaces it; no
        // length or content checks are applied here.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marker_layer_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.marker_layer_idColKey, value);
        }
    }

    @Override
    public double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required in the schema, so getDouble always has a value; a row that never
        // had lat set reads as the column's stored default.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.latColKey);
    }

    @Override
    public void realmSet$lat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Primitive double columns have no null form, so unlike the string setters this branch
            // has no null case; the trailing true again marks the write as a default.
            row.getTable().setDouble(columnInfo.latColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latColKey, value);
    }

    @Override
    public double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.lngColKey);
    }

    @Override
    public void realmSet$lng(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.lngColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lngColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$icon_id() {
        // Same read path as the other nullable strings. The icon_id string and the icon link are
        // separate columns, and nothing in this class keeps them consistent with each other.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.icon_idColKey);
    }

    @Override
    public void realmSet$icon_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.icon_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.icon_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Icon realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null at once, without asking the realm for an Icon object, so
        // callers must handle a missing icon.
        if (proxyState.getRow$realm().isNullLink(columnInfo.iconColKey)) {
            return null;
        }
        // Builds a managed Icon for the linked object key; the false flag turns off default
        // values, so wrapping the linked row does not rewrite its contents, and the empty list
        // means no fields are excluded.
        return (Icon) proxyState.getRealm$realm().get(Icon.class,
                proxyState.getRow$realm().getLink(columnInfo.iconColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$icon(Icon value) {
        // The realm is cast to Realm before the construction check because the construction branch
        // may need copyToRealm, which this code calls on Realm rather than on BaseRealm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips a default icon that the caller has already said will be supplied later.
            // Without this, a default Icon value set during construction would be copied into the
            // realm and then replaced, leaving an orphan Icon row.
            if (proxyState.getExcludeFields$realm().contains("icon")) {
                return;
            }
            // An unmanaged default Icon is copied into the realm with copyToRealm, not
            // copyToRealmOrUpdate as realmSet$user does, so for a primary-keyed Icon an existing
            // row with the same key is not updated here.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm((Icon) value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.iconColKey);
            } else {
                // checkValidObject rejects objects that cannot be linked from this row before the
                // object key is read, so the link write never sees a foreign or invalid row.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.iconColKey, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // After construction the value is not copied into the realm, so an unmanaged Icon passed
        // here reaches checkValidObject and fails there rather than being stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.iconColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.iconColKey,
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Peration> realmGet$cooperation() {
        // Returns the same RealmList on every call after the first. The list is a live view over
        // the row's link list, so changes made through it are written to the database at once.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (cooperationRealmList != null) {
            return cooperationRealmList;
        } else {
            // getModelList gives the native link list for this column. Wrapping it with
            // Peration.class lets the RealmList turn object keys back into managed Peration
            // proxies.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cooperationColKey);
            cooperationRealmList = new RealmList<Peration>(Peration.class, osList, proxyState.getRealm$realm());
            return cooperationRealmList;
        }
    }

    @Override
    public void realmSet$cooperation(RealmList<Peration> value) {
        // Replaces the whole "cooperation" link list. During construction the call can be dropped
        // for the same reasons as the single-link setters, and an unmanaged list is first rebuilt
        // from managed items.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cooperation")) {
                return;
            }
            // An unmanaged list may hold unmanaged Peration instances, which cannot be linked.
            // This copies each one into the realm with copyToRealmOrUpdate, so an item whose key
            // matches an existing Peration updates that row instead of adding a duplicate.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Peration> original = value;
                value = new RealmList<Peration>();
                for (Peration item : original) {
                    // Null entries and items that are already managed are kept as they are; only
                    // unmanaged items are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction branch does not return here; both paths
        // reach the link write below, so construction-time lists are stored through the same code
        // as later assignments.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.cooperationColKey);
        int objCount = (value != null) ? value.size() : 0;
        // When the new list has as many items as the stored one, each position is overwritten in
        // place. For example, stored links [a, b, c] with new list [c, a, d] become [c, a, d]
        // through three setRow calls. Any other size clears and appends instead.
        if (value != null && value.size() == links.size()) {
            // For lists with equal lengths update the linked entities directly.
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else  {
            // Otherwise update all links in one go.
            links.removeAll();
            // Assigning null empties the stored link list and stops here; the column itself cannot
            // be null, so null and an empty list read back the same.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must pass checkValidObject before its key is appended. An unmanaged
                // item in a list passed after construction therefore fails here, possibly after
                // earlier items have already been added.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Image> realmGet$imgs() {
        // Same lazy caching as the cooperation getter, but wrapping the "imgs" link list with
        // Image.class so its items come back as managed Image proxies.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imgsRealmList != null) {
            return imgsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imgsColKey);
            imgsRealmList = new RealmList<Image>(Image.class, osList, proxyState.getRealm$realm());
            return imgsRealmList;
        }
    }

    @Override
    public void realmSet$imgs(RealmList<Image> value) {
        // Same replacement rules as realmSet$cooperation: dropped when defaults are refused or
        // "imgs" is excluded, unmanaged items copied with copyToRealmOrUpdate, then overwritten in
        // place when the sizes match and rebuilt otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("imgs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Image> original = value;
                value = new RealmList<Image>();
                for (Image item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.imgsColKey);
        int objCount = (value != null) ? value.size() : 0;
        // With equal sizes the stored list keeps its length and only the object keys change;
        // otherwise removeAll runs first, so for a moment the list is empty within the same write.
        if (value != null && value.size() == links.size()) {
            // For lists with equal lengths update the linked entities directly.
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else  {
            // Otherwise update all links in one go.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Attr> realmGet$marker_attrs() {
        // Caches the "marker_attrs" wrapper on first use; the cached RealmList stays bound to this
        // row for the proxy's lifetime.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (marker_attrsRealmList != null) {
            return marker_attrsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.marker_attrsColKey);
            marker_attrsRealmList = new RealmList<Attr>(Attr.class, osList, proxyState.getRealm$realm());
            return marker_attrsRealmList;
        }
    }

    @Override
    public void realmSet$marker_attrs(RealmList<Attr> value) {
        // Replaces the "marker_attrs" link list under the same rules as the other two list
        // setters: a null value clears the list, and a list of matching size is rewritten position
        // by position.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("marker_attrs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Attr> original = value;
                value = new RealmList<Attr>();
                for (Attr item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.marker_attrsColKey);
        int objCount = (value != null) ? value.size() : 0;
        // Equal length lets each slot be reassigned without deleting links; for example a stored
        // list of 2 and a new list of 2 makes two setRow calls and no removeAll.
        if (value != null && value.size() == links.size()) {
            // For lists with equal lengths update the linked entities directly.
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else  {
            // Otherwise update all links in one go.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // Plain nullable string read; a missing title comes back as null, which toString prints as
        // the text "null".
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    @Override
    public int realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is an INTEGER (64-bit) column and the value is narrowed to int by the cast. A
        // stored value of 4294967297, for example, reads back as 1. The setter below only ever
        // writes int values.
        return (int) proxyState.getRow$realm().getLong(columnInfo.distanceColKey);
    }

    @Override
    public void realmSet$distance(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long for setLong, so any int, negative ones included, is stored
            // exactly.
            row.getTable().setLong(columnInfo.distanceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.distanceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public User realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // As with icon, a null link yields null without creating a User proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
            return null;
        }
        return (User) proxyState.getRealm$realm().get(User.class,
                proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$user(User value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Like the icon setter, a default User is skipped when the caller will supply "user"
            // later, which avoids storing a throwaway User row.
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged default User is stored with copyToRealmOrUpdate, so if a User with
                // the same primary key already exists its row is updated and linked instead of a
                // new one being added.
                value = realm.copyToRealmOrUpdate((User) value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
        } else {
            proxyState.checkValidObject(value);
            // Stores only the linked object's key in this row; later changes to the User are seen
            // through the link because no field values are copied here.
            proxyState.getRow$realm().setLink(columnInfo.userColKey,
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public boolean realmGet$display() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean column; the value comes straight from the row with no null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.displayColKey);
    }

    @Override
    public void realmSet$display(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Booleans follow the same construction rule as the other primitives: written as a
            // default only when defaults are accepted.
            row.getTable().setBoolean(columnInfo.displayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.displayColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$map_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.map_idColKey);
    }

    @Override
    public void realmSet$map_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.map_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.map_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.map_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.map_idColKey, value);
        }
    }

    @Override
    public boolean realmGet$is_upload() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required is_upload flag; like display it cannot be null in the schema.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_uploadColKey);
    }

    @Override
    public void realmSet$is_upload(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_uploadColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_uploadColKey, value);
    }

    /**
     * Describes the table layout this class expects: sixteen persisted properties and no computed
     * ones, in the same order as the column-info fields. The realm compares this against the
     * stored schema, so a change to a property here must also be made to the model and to the
     * column info.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DMarker", false, 16, 0);
        // The first flag marks id as the primary key. The last flag is false, so the key column is
        // nullable; this is why the importers look rows up with findFirstNull when id is null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "marker_layer_id", RealmFieldType.STRING, false, false, false);
        // The final true makes lat a required column, matching the JSON importers, which throw
        // instead of storing null for lat, lng, distance, display and is_upload.
        builder.addPersistedProperty("", "lat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "lng", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "icon_id", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class. OBJECT holds a single link (icon, user) and
        // LIST an ordered link list (cooperation, imgs, marker_attrs); neither is marked nullable
        // or required through flags here.
        builder.addPersistedLinkProperty("", "icon", RealmFieldType.OBJECT, "Icon");
        builder.addPersistedLinkProperty("", "cooperation", RealmFieldType.LIST, "Peration");
        builder.addPersistedLinkProperty("", "imgs", RealmFieldType.LIST, "Image");
        builder.addPersistedLinkProperty("", "marker_attrs", RealmFieldType.LIST, "Attr");
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "distance", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "User");
        builder.addPersistedProperty("", "display", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "map_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "is_upload", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation; callers must not expect a new object
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key map for the given schema, so each open schema gets its own keys.
     */
    public static DMarkerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DMarkerColumnInfo(schemaInfo);
    }

    /**
     * Public class name under which DMarker is known to the realm; it matches the schema name used
     * in createExpectedObjectSchemaInfo and the column info.
     */
    public static String getSimpleClassName() {
        return "DMarker";
    }

    /**
     * Exposes the internal table class name as a compile-time constant, equal to the name returned
     * by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DMarker";
    }

    @SuppressWarnings("cast")
    public static DMarker createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects names of link fields present in the JSON. It is only passed on when a new
        // object has to be created, so defaults for those links are not stored before the JSON
        // values replace them.
        final List<String> excludeFields = new ArrayList<String>(5);
        DMarker obj = null;
        // With update set, an existing row whose id matches the JSON is reused. Given
        // {"id":"m1","title":null} and a stored "m1", only title is changed to null and every
        // field absent from the JSON keeps its stored value.
        if (update) {
            Table table = realm.getTable(DMarker.class);
            final DMarkerColumnInfo columnInfo = (DMarkerColumnInfo) realm.getSchema().getColumnInfo(DMarker.class);
            long pkColumnKey = columnInfo.idColKey;
            long objKey = Table.NO_MATCH;
            // A JSON null id is looked up as a null key, which the nullable primary key column
            // allows; any other value is read with getString.
            final boolean json_null_idKey = json.isNull("id");
            if (json_null_idKey) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // Only a match leads to reuse; NO_MATCH leaves obj null, so the code below creates a
            // new object exactly as when update is false.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with default values turned off, so creating the proxy
                    // does not overwrite the existing fields.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(DMarker.class), false, Collections.<String> emptyList());
                    obj = new com_obvalin_bean_DMarkerRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from leaking into the
                    // next proxy created on this thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The five checks cover exactly the link properties; scalars are left out because
            // their defaults are harmless and are overwritten below anyway.
            if (json.has("icon")) {
                excludeFields.add("icon");
            }
            if (json.has("cooperation")) {
                excludeFields.add("cooperation");
            }
            if (json.has("imgs")) {
                excludeFields.add("imgs");
            }
            if (json.has("marker_attrs")) {
                excludeFields.add("marker_attrs");
            }
            if (json.has("user")) {
                excludeFields.add("user");
            }
            // A new object needs its primary key at creation, so the id is taken here, with null
            // allowed, and is never set again through realmSet$id.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_obvalin_bean_DMarkerRealmProxy) realm.createObjectInternal(DMarker.class, null, true, excludeFields);
                } else {
                    obj = (com_obvalin_bean_DMarkerRealmProxy) realm.createObjectInternal(DMarker.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Creation without an id key is refused; this exception is raised only when no
                // existing row was found, because a reused row already has its key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on, one rule applies to every property: a key that is absent is left
        // untouched, a JSON null clears nullable fields, and a present value is converted with the
        // matching JSONObject getter.
        final com_obvalin_bean_DMarkerRealmProxyInterface objProxy = (com_obvalin_bean_DMarkerRealmProxyInterface) obj;
        if (json.has("marker_layer_id")) {
            if (json.isNull("marker_layer_id")) {
                objProxy.realmSet$marker_layer_id(null);
            } else {
                objProxy.realmSet$marker_layer_id((String) json.getString("marker_layer_id"));
            }
        }
        // lat is required, so a JSON null throws IllegalArgumentException. Fields set before this
        // point stay written to the object, because this method does not roll back.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
            } else {
                objProxy.realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lng' to null.");
            } else {
                objProxy.realmSet$lng((double) json.getDouble("lng"));
            }
        }
        if (json.has("icon_id")) {
            if (json.isNull("icon_id")) {
                objProxy.realmSet$icon_id(null);
            } else {
                objProxy.realmSet$icon_id((String) json.getString("icon_id"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                // The nested object goes through Icon's own importer with the same update flag, so
                // it is created or updated by its own primary key before being linked here.
                Icon iconObj = com_obvalin_bean_IconRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("icon"), update);
                objProxy.realmSet$icon(iconObj);
            }
        }
        if (json.has("cooperation")) {
            if (json.isNull("cooperation")) {
                objProxy.realmSet$cooperation(null);
            } else {
                // The stored list is emptied first, so the result holds exactly the JSON array's
                // items in order; for example, an array of two entries leaves two links however
                // many there were before.
                objProxy.realmGet$cooperation().clear();
                JSONArray array = json.getJSONArray("cooperation");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes a managed Peration through its own importer before it
                    // is added. A non-object element makes getJSONObject throw, leaving the list
                    // partly filled.
                    Peration item = com_obvalin_bean_PerationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$cooperation().add(item);
                }
            }
        }
        if (json.has("imgs")) {
            if (json.isNull("imgs")) {
                objProxy.realmSet$imgs(null);
            } else {
                objProxy.realmGet$imgs().clear();
                JSONArray array = json.getJSONArray("imgs");
                for (int i = 0; i < array.length(); i++) {
                    Image item = com_obvalin_bean_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$imgs().add(item);
                }
            }
        }
        if (json.has("marker_attrs")) {
            if (json.isNull("marker_attrs")) {
                objProxy.realmSet$marker_attrs(null);
            } else {
                objProxy.realmGet$marker_attrs().clear();
                JSONArray array = json.getJSONArray("marker_attrs");
                for (int i = 0; i < array.length(); i++) {
                    Attr item = com_obvalin_bean_AttrRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$marker_attrs().add(item);
                }
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                // getInt coerces numeric JSON values, so for example 12.7 is stored as 12; a
                // non-numeric value makes it throw JSONException.
                objProxy.realmSet$distance((int) json.getInt("distance"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                // Same approach as the icon link: the nested User is imported or updated by its
                // own key and then linked.
                User userObj = com_obvalin_bean_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        if (json.has("display")) {
            if (json.isNull("display")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'display' to null.");
            } else {
                objProxy.realmSet$display((boolean) json.getBoolean("display"));
            }
        }
        if (json.has("map_id")) {
            if (json.isNull("map_id")) {
                objProxy.realmSet$map_id(null);
            } else {
                objProxy.realmSet$map_id((String) json.getString("map_id"));
            }
        }
        if (json.has("is_upload")) {
            if (json.isNull("is_upload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_upload' to null.");
            } else {
                objProxy.realmSet$is_upload((boolean) json.getBoolean("is_upload"));
            }
        }
        // Returns either the reused proxy or the newly created one; both are managed by the given
        // realm.
        return obj;
    }

    @SuppressWarnings("cast")
    public static DMarker createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is read into a plain unmanaged DMarker first and copied into the realm only
        // after the whole object has been parsed, so a parse failure leaves nothing stored for the
        // top-level object.
        final DMarker obj = new DMarker();
        final com_obvalin_bean_DMarkerRealmProxyInterface objProxy = (com_obvalin_bean_DMarkerRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the id name appeared at all, null value included, because the check
        // after the loop needs the key to be present and not a particular value.
        boolean hasIdKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading the value and consuming a JSON null with skipValue;
                // the null token must be consumed, or the reader would be left stuck on it for the
                // next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasIdKey = true;
            } else if (name.equals("marker_layer_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$marker_layer_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$marker_layer_id(null);
                }
            } else if (name.equals("lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lat((double) reader.nextDouble());
                } else {
                    // The null token is consumed before throwing, so the reader sits after the
                    // value; the exception still ends the parse.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
                }
            } else if (name.equals("lng")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lng' to null.");
                }
            } else if (name.equals("icon_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_id(null);
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    // Nested objects are parsed by their own stream readers at the current
                    // position and come back managed, then are assigned to the unmanaged parent.
                    Icon iconObj = com_obvalin_bean_IconRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$icon(iconObj);
                }
            } else if (name.equals("cooperation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cooperation(null);
                } else {
                    // A fresh list is set first so that realmGet$cooperation returns it for the
                    // appends in the loop; every array element must be an object for the nested
                    // reader.
                    objProxy.realmSet$cooperation(new RealmList<Peration>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Peration item = com_obvalin_bean_PerationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$cooperation().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("imgs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imgs(null);
                } else {
                    objProxy.realmSet$imgs(new RealmList<Image>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Image item = com_obvalin_bean_ImageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$imgs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("marker_attrs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$marker_attrs(null);
                } else {
                    objProxy.realmSet$marker_attrs(new RealmList<Attr>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Attr item = com_obvalin_bean_AttrRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$marker_attrs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("distance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$distance((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    User userObj = com_obvalin_bean_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("display")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$display((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'display' to null.");
                }
            } else if (name.equals("map_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$map_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$map_id(null);
                }
            } else if (name.equals("is_upload")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_upload((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_upload' to null.");
                }
            } else {
                // Names not in the model are skipped along with their whole value, nested objects
                // and arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the closing brace, so the whole object is consumed before a missing id is
        // reported.
        if (!hasIdKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate stores the parsed object and, when a DMarker with the same id
        // already exists, updates that row instead of failing on the duplicate key.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context has default values switched off and no
     * excluded fields, so no row data is rewritten while the proxy is constructed.
     */
    static com_obvalin_bean_DMarkerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values when wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DMarker.class), false, Collections.<String> emptyList());
        io.realm.com_obvalin_bean_DMarkerRealmProxy obj = new io.realm.com_obvalin_bean_DMarkerRealmProxy();
        // Cleared right after construction so the thread-local does not stay bound to this row for
        // the next proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    public static DMarker copyOrUpdate(Realm realm, DMarkerColumnInfo columnInfo, DMarker object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already bound to a realm is checked first; frozen proxies skip this
        // shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final io.realm.internal.RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects owned by a realm on another thread are rejected outright instead of
                // being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this realm, so
                // it is returned unchanged without a copy or update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results already produced in this operation; a hit
        // returns that result, which keeps shared references pointing to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DMarker) cachedRealmObject;
        }

        DMarker realmObject = null;
        // Update is only possible when the caller asked for it and a row with the same primary key
        // exists; otherwise the flag drops to false and a new object is copied.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DMarker.class);
            long pkColumnKey = columnInfo.idColKey;
            long objKey = Table.NO_MATCH;
            String value = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row with this id exists, so the request becomes a plain copy even though update
            // was requested.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with default values off, and it is put in the
                    // cache before update runs, so a nested reference back to this DMarker
                    // resolves to the same proxy instead of recursing forever.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_obvalin_bean_DMarkerRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row from the source object; copy builds a new one. Both
        // receive the same cache and flags so nested objects follow the same rules.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DMarker copy(Realm realm, DMarkerColumnInfo columnInfo, DMarker newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same source object in one operation returns the earlier copy
        // instead of creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DMarker) cachedRealmObject;
        }

        com_obvalin_bean_DMarkerRealmProxyInterface realmObjectSource = (com_obvalin_bean_DMarkerRealmProxyInterface) newObject;
        Table table = realm.getTable(DMarker.class);
        // The builder gathers all scalar values, primary key included, and creates the row in a
        // single step with createNewObject, so the row never exists without its id.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.marker_layer_idColKey, realmObjectSource.realmGet$marker_layer_id());
        builder.addDouble(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addDouble(columnInfo.lngColKey, realmObjectSource.realmGet$lng());
        builder.addString(columnInfo.icon_idColKey, realmObjectSource.realmGet$icon_id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addInteger(columnInfo.distanceColKey, realmObjectSource.realmGet$distance());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addBoolean(columnInfo.displayColKey, realmObjectSource.realmGet$display());
        builder.addString(columnInfo.map_idColKey, realmObjectSource.realmGet$map_id());
        builder.addBoolean(columnInfo.is_uploadColKey, realmObjectSource.realmGet$is_upload());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created after construction of the row is finished, so the link setters
        // below take their post-construction path and require managed values, which copyOrUpdate
        // and the cache always supply.
        io.realm.com_obvalin_bean_DMarkerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Icon iconObj = realmObjectSource.realmGet$icon();
        // Nested icon values are resolved through the cache first and only copied when unseen,
        // passing the same update flag so an Icon with a matching key is updated or reused.
        if (iconObj == null) {
            realmObjectCopy.realmSet$icon(null);
        } else {
            Icon cachediconObj = (Icon) cache.get(iconObj);
            if (cachediconObj != null) {
                realmObjectCopy.realmSet$icon(cachediconObj);
            } else {
                realmObjectCopy.realmSet$icon(com_obvalin_bean_IconRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_IconRealmProxy.IconColumnInfo) realm.getSchema().getColumnInfo(Icon.class), iconObj, update, cache, flags));
            }
        }

        RealmList<Peration> cooperationList = realmObjectSource.realmGet$cooperation();
        // A null source list leaves the new row's list untouched rather than clearing it.
        if (cooperationList != null) {
            RealmList<Peration> cooperationRealmList = realmObjectCopy.realmGet$cooperation();
            // The new row's list is cleared before appending so it ends up holding exactly the
            // source items in source order.
            cooperationRealmList.clear();
            for (int i = 0; i < cooperationList.size(); i++) {
                Peration item = cooperationList.get(i);
                // Each item is looked up in the cache first, so an item that appears twice in the
                // list, or elsewhere in the graph, is linked to the same row both times.
                Peration cachecooperation = (Peration) cache.get(item);
                if (cachecooperation != null) {
                    cooperationRealmList.add(cachecooperation);
                } else {
                    cooperationRealmList.add(com_obvalin_bean_PerationRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_PerationRealmProxy.PerationColumnInfo) realm.getSchema().getColumnInfo(Peration.class), item, update, cache, flags));
                }
            }
        }

        RealmList<Image> imgsList = realmObjectSource.realmGet$imgs();
        if (imgsList != null) {
            RealmList<Image> imgsRealmList = realmObjectCopy.realmGet$imgs();
            imgsRealmList.clear();
            for (int i = 0; i < imgsList.size(); i++) {
                Image item = imgsList.get(i);
                Image cacheimgs = (Image) cache.get(item);
                if (cacheimgs != null) {
                    imgsRealmList.add(cacheimgs);
                } else {
                    imgsRealmList.add(com_obvalin_bean_ImageRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), item, update, cache, flags));
                }
            }
        }

        RealmList<Attr> marker_attrsList = realmObjectSource.realmGet$marker_attrs();
        if (marker_attrsList != null) {
            RealmList<Attr> marker_attrsRealmList = realmObjectCopy.realmGet$marker_attrs();
            marker_attrsRealmList.clear();
            for (int i = 0; i < marker_attrsList.size(); i++) {
                Attr item = marker_attrsList.get(i);
                Attr cachemarker_attrs = (Attr) cache.get(item);
                if (cachemarker_attrs != null) {
                    marker_attrsRealmList.add(cachemarker_attrs);
                } else {
                    marker_attrsRealmList.add(com_obvalin_bean_AttrRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_AttrRealmProxy.AttrColumnInfo) realm.getSchema().getColumnInfo(Attr.class), item, update, cache, flags));
                }
            }
        }

        User userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            realmObjectCopy.realmSet$user(null);
        } else {
            User cacheduserObj = (User) cache.get(userObj);
            if (cacheduserObj != null) {
                realmObjectCopy.realmSet$user(cacheduserObj);
            } else {
                realmObjectCopy.realmSet$user(com_obvalin_bean_UserRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, update, cache, flags));
            }
        }

        // Returns the managed proxy registered in the cache, with all scalars, links and lists
        // set.
        return realmObjectCopy;
    }

    public static long insert(Realm realm, DMarker object, Map<RealmModel,Long> cache) {
        // A live proxy from the realm with the same path is already stored, so its object key is
        // returned without writing anything.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DMarker.class);
        long tableNativePtr = table.getNativePtr();
        DMarkerColumnInfo columnInfo = (DMarkerColumnInfo) realm.getSchema().getColumnInfo(DMarker.class);
        long pkColumnKey = columnInfo.idColKey;
        long objKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // insert never overwrites: a new row is created when the id is free, and an existing id
        // raises a duplicate-key exception. For example, inserting id "m1" twice in one realm
        // fails on the second call.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a nested object pointing back to this
        // DMarker reuses this key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$marker_layer_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_layer_id();
        // Null strings are not written; the new row keeps whatever the table gives a fresh row in
        // that column.
        if (realmGet$marker_layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marker_layer_idColKey, objKey, realmGet$marker_layer_id, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lng(), false);
        String realmGet$icon_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon_id();
        if (realmGet$icon_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGet$icon_id, false);
        }

        Icon iconObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon();
        // A linked Icon is inserted first, or its cached key reused, and then only its key is
        // stored in the link column.
        if (iconObj != null) {
            Long cacheiconObj = cache.get(iconObj);
            if (cacheiconObj == null) {
                cacheiconObj = com_obvalin_bean_IconRealmProxy.insert(realm, iconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iconColKey, objKey, cacheiconObj, false);
        }

        RealmList<Peration> cooperationList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$cooperation();
        if (cooperationList != null) {
            // Each list is opened on the new row and filled with addRow in source order, inserting
            // unseen items through their own insert method.
            OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
            for (Peration cooperationItem : cooperationList) {
                Long cacheItemIndexcooperation = cache.get(cooperationItem);
                if (cacheItemIndexcooperation == null) {
                    cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, cooperationItem, cache);
                }
                cooperationOsList.addRow(cacheItemIndexcooperation);
            }
        }

        RealmList<Image> imgsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$imgs();
        if (imgsList != null) {
            OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
            for (Image imgsItem : imgsList) {
                Long cacheItemIndeximgs = cache.get(imgsItem);
                if (cacheItemIndeximgs == null) {
                    cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                }
                imgsOsList.addRow(cacheItemIndeximgs);
            }
        }

        RealmList<Attr> marker_attrsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_attrs();
        if (marker_attrsList != null) {
            OsList marker_attrsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.marker_attrsColKey);
            for (Attr marker_attrsItem : marker_attrsList) {
                Long cacheItemIndexmarker_attrs = cache.get(marker_attrsItem);
                if (cacheItemIndexmarker_attrs == null) {
                    cacheItemIndexmarker_attrs = com_obvalin_bean_AttrRealmProxy.insert(realm, marker_attrsItem, cache);
                }
                marker_attrsOsList.addRow(cacheItemIndexmarker_attrs);
            }
        }

        String realmGet$title = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        // distance is widened from int to long for the INTEGER column; lat, lng and the booleans
        // are written without a null check because they are primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$distance(), false);
        String realmGet$user_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
        }

        User userObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheduserObj = cache.get(userObj);
            if (cacheduserObj == null) {
                cacheduserObj = com_obvalin_bean_UserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, objKey, cacheduserObj, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displayColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$display(), false);
        String realmGet$map_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$map_id();
        if (realmGet$map_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_uploadColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$is_upload(), false);
        // The returned object key lets a parent that called this method store a link to this row.
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are looked up once for the whole iterator instead
        // of once per object.
        Table table = realm.getTable(DMarker.class);
        long tableNativePtr = table.getNativePtr();
        DMarkerColumnInfo columnInfo = (DMarkerColumnInfo) realm.getSchema().getColumnInfo(DMarker.class);
        long pkColumnKey = columnInfo.idColKey;
        DMarker object = null;
        while (objects.hasNext()) {
            object = (DMarker) objects.next();
            // Objects already handled in this batch, as items in the iterator or through nested
            // links of earlier objects, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                // Managed objects from this realm are recorded in the cache with their existing
                // key so later links to them resolve, and they are not written again.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object insert, a repeated id aborts the batch with an
                // exception; objects written earlier in the same loop stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$marker_layer_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_layer_id();
            if (realmGet$marker_layer_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marker_layer_idColKey, objKey, realmGet$marker_layer_id, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lng(), false);
            String realmGet$icon_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon_id();
            if (realmGet$icon_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGet$icon_id, false);
            }

            Icon iconObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon();
            if (iconObj != null) {
                Long cacheiconObj = cache.get(iconObj);
                if (cacheiconObj == null) {
                    cacheiconObj = com_obvalin_bean_IconRealmProxy.insert(realm, iconObj, cache);
                }
                // The batch version sets links through table.setLink rather than the static native
                // call; the stored key is the same.
                table.setLink(columnInfo.iconColKey, objKey, cacheiconObj, false);
            }

            RealmList<Peration> cooperationList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$cooperation();
            if (cooperationList != null) {
                OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
                for (Peration cooperationItem : cooperationList) {
                    Long cacheItemIndexcooperation = cache.get(cooperationItem);
                    if (cacheItemIndexcooperation == null) {
                        cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, cooperationItem, cache);
                    }
                    cooperationOsList.addRow(cacheItemIndexcooperation);
                }
            }

            RealmList<Image> imgsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$imgs();
            if (imgsList != null) {
                OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
                for (Image imgsItem : imgsList) {
                    Long cacheItemIndeximgs = cache.get(imgsItem);
                    if (cacheItemIndeximgs == null) {
                        cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                    }
                    imgsOsList.addRow(cacheItemIndeximgs);
                }
            }

            RealmList<Attr> marker_attrsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_attrs();
            if (marker_attrsList != null) {
                OsList marker_attrsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.marker_attrsColKey);
                for (Attr marker_attrsItem : marker_attrsList) {
                    Long cacheItemIndexmarker_attrs = cache.get(marker_attrsItem);
                    if (cacheItemIndexmarker_attrs == null) {
                        cacheItemIndexmarker_attrs = com_obvalin_bean_AttrRealmProxy.insert(realm, marker_attrsItem, cache);
                    }
                    marker_attrsOsList.addRow(cacheItemIndexmarker_attrs);
                }
            }

            String realmGet$title = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$distance(), false);
            String realmGet$user_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
            }

            User userObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheduserObj = cache.get(userObj);
                if (cacheduserObj == null) {
                    cacheduserObj = com_obvalin_bean_UserRealmProxy.insert(realm, userObj, cache);
                }
                table.setLink(columnInfo.userColKey, objKey, cacheduserObj, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displayColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$display(), false);
            String realmGet$map_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$map_id();
            if (realmGet$map_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_uploadColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$is_upload(), false);
        }
    }

    /**
     * Same start as insert, but an existing row with the same id is written over instead of
     * rejected, and every field is written, nulls included, so the row ends up matching the
     * object.
     */
    public static long insertOrUpdate(Realm realm, DMarker object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DMarker.class);
        long tableNativePtr = table.getNativePtr();
        DMarkerColumnInfo columnInfo = (DMarkerColumnInfo) realm.getSchema().getColumnInfo(DMarker.class);
        long pkColumnKey = columnInfo.idColKey;
        long objKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing id creates a row; a found row keeps its key and its contents are replaced
        // field by field below.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$marker_layer_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_layer_id();
        if (realmGet$marker_layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marker_layer_idColKey, objKey, realmGet$marker_layer_id, false);
        } else {
            // Writing null explicitly clears a value left from a previous version of the row. For
            // example, a stored title "x" and a source title null leave the title null afterwards.
            Table.nativeSetNull(tableNativePtr, columnInfo.marker_layer_idColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lng(), false);
        String realmGet$icon_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon_id();
        if (realmGet$icon_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGet$icon_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_idColKey, objKey, false);
        }

        Icon iconObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon();
        if (iconObj != null) {
            Long cacheiconObj = cache.get(iconObj);
            if (cacheiconObj == null) {
                cacheiconObj = com_obvalin_bean_IconRealmProxy.insertOrUpdate(realm, iconObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iconColKey, objKey, cacheiconObj, false);
        } else {
            // A null source link removes any stored link, instead of leaving the old Icon
            // attached.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.iconColKey, objKey);
        }

        // The list is opened before the comparison because its current size decides between
        // overwriting in place and rebuilding.
        OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
        RealmList<Peration> cooperationList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$cooperation();
        // With equal sizes each position is replaced by setRow; for example a stored list of 3 and
        // a source list of 3 makes three setRow calls and no deletion.
        if (cooperationList != null && cooperationList.size() == cooperationOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = cooperationList.size();
            for (int i = 0; i < objects; i++) {
                Peration cooperationItem = cooperationList.get(i);
                Long cacheItemIndexcooperation = cache.get(cooperationItem);
                if (cacheItemIndexcooperation == null) {
                    cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                }
                cooperationOsList.setRow(i, cacheItemIndexcooperation);
            }
        } else {
            // Different sizes, or a null source list, clear the stored list first; a null source
            // therefore leaves it empty.
            cooperationOsList.removeAll();
            if (cooperationList != null) {
                for (Peration cooperationItem : cooperationList) {
                    Long cacheItemIndexcooperation = cache.get(cooperationItem);
                    if (cacheItemIndexcooperation == null) {
                        cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                    }
                    cooperationOsList.addRow(cacheItemIndexcooperation);
                }
            }
        }

        OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
        RealmList<Image> imgsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$imgs();
        if (imgsList != null && imgsList.size() == imgsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = imgsList.size();
            for (int i = 0; i < objects; i++) {
                Image imgsItem = imgsList.get(i);
                Long cacheItemIndeximgs = cache.get(imgsItem);
                if (cacheItemIndeximgs == null) {
                    cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                }
                imgsOsList.setRow(i, cacheItemIndeximgs);
            }
        } else {
            imgsOsList.removeAll();
            if (imgsList != null) {
                for (Image imgsItem : imgsList) {
                    Long cacheItemIndeximgs = cache.get(imgsItem);
                    if (cacheItemIndeximgs == null) {
                        cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                    }
                    imgsOsList.addRow(cacheItemIndeximgs);
                }
            }
        }

        OsList marker_attrsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.marker_attrsColKey);
        RealmList<Attr> marker_attrsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_attrs();
        if (marker_attrsList != null && marker_attrsList.size() == marker_attrsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = marker_attrsList.size();
            for (int i = 0; i < objects; i++) {
                Attr marker_attrsItem = marker_attrsList.get(i);
                Long cacheItemIndexmarker_attrs = cache.get(marker_attrsItem);
                if (cacheItemIndexmarker_attrs == null) {
                    cacheItemIndexmarker_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, marker_attrsItem, cache);
                }
                marker_attrsOsList.setRow(i, cacheItemIndexmarker_attrs);
            }
        } else {
            marker_attrsOsList.removeAll();
            if (marker_attrsList != null) {
                for (Attr marker_attrsItem : marker_attrsList) {
                    Long cacheItemIndexmarker_attrs = cache.get(marker_attrsItem);
                    if (cacheItemIndexmarker_attrs == null) {
                        cacheItemIndexmarker_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, marker_attrsItem, cache);
                    }
                    marker_attrsOsList.addRow(cacheItemIndexmarker_attrs);
                }
            }
        }

        String realmGet$title = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$distance(), false);
        String realmGet$user_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
        }

        User userObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheduserObj = cache.get(userObj);
            if (cacheduserObj == null) {
                cacheduserObj = com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, objKey, cacheduserObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, objKey);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displayColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$display(), false);
        String realmGet$map_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$map_id();
        if (realmGet$map_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.map_idColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_uploadColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$is_upload(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with one table and column-info lookup for the whole iterator.
     * It applies the same overwrite, null-clearing and list rules to each object that is not yet
     * cached or already managed.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DMarker.class);
        long tableNativePtr = table.getNativePtr();
        DMarkerColumnInfo columnInfo = (DMarkerColumnInfo) realm.getSchema().getColumnInfo(DMarker.class);
        long pkColumnKey = columnInfo.idColKey;
        DMarker object = null;
        while (objects.hasNext()) {
            object = (DMarker) objects.next();
            // Skips objects already written in this batch, including ones reached earlier through
            // nested links, so no row is written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // No duplicate check exists here: a matching id reuses the existing row, so two
            // objects with the same id in one batch end with the second one's values.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$marker_layer_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_layer_id();
            if (realmGet$marker_layer_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marker_layer_idColKey, objKey, realmGet$marker_layer_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.marker_layer_idColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$lng(), false);
            String realmGet$icon_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon_id();
            if (realmGet$icon_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGet$icon_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_idColKey, objKey, false);
            }

            Icon iconObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$icon();
            if (iconObj != null) {
                Long cacheiconObj = cache.get(iconObj);
                if (cacheiconObj == null) {
                    cacheiconObj = com_obvalin_bean_IconRealmProxy.insertOrUpdate(realm, iconObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.iconColKey, objKey, cacheiconObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.iconColKey, objKey);
            }

            OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
            RealmList<Peration> cooperationList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$cooperation();
            if (cooperationList != null && cooperationList.size() == cooperationOsList.size()) {
               // For lists of equal lengths, set each element directly.
               int objectsCount = cooperationList.size();
               for (int i = 0; i < objectsCount; i++) {
                   Peration cooperationItem = cooperationList.get(i);
                   Long cacheItemIndexcooperation = cache.get(cooperationItem);
                   if (cacheItemIndexcooperation == null) {
                       cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                   }
                   cooperationOsList.setRow(i, cacheItemIndexcooperation);
               }
            } else {
                cooperationOsList.removeAll();
                if (cooperationList != null) {
                    for (Peration cooperationItem : cooperationList) {
                        Long cacheItemIndexcooperation = cache.get(cooperationItem);
                        if (cacheItemIndexcooperation == null) {
                            cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                        }
                        cooperationOsList.addRow(cacheItemIndexcooperation);
                    }
                }
            }

            OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
            RealmList<Image> imgsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$imgs();
            if (imgsList != null && imgsList.size() == imgsOsList.size()) {
               // For lists of equal lengths, set each element directly.
               int objectsCount = imgsList.size();
               for (int i = 0; i < objectsCount; i++) {
                   Image imgsItem = imgsList.get(i);
                   Long cacheItemIndeximgs = cache.get(imgsItem);
                   if (cacheItemIndeximgs == null) {
                       cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                   }
                   imgsOsList.setRow(i, cacheItemIndeximgs);
               }
            } else {
                imgsOsList.removeAll();
                if (imgsList != null) {
                    for (Image imgsItem : imgsList) {
                        Long cacheItemIndeximgs = cache.get(imgsItem);
                        if (cacheItemIndeximgs == null) {
                            cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                        }
                        imgsOsList.addRow(cacheItemIndeximgs);
                    }
                }
            }

            OsList marker_attrsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.marker_attrsColKey);
            RealmList<Attr> marker_attrsList = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$marker_attrs();
            if (marker_attrsList != null && marker_attrsList.size() == marker_attrsOsList.size()) {
               // For lists of equal lengths, set each element directly.
               int objectsCount = marker_attrsList.size();
               for (int i = 0; i < objectsCount; i++) {
                   Attr marker_attrsItem = marker_attrsList.get(i);
                   Long cacheItemIndexmarker_attrs = cache.get(marker_attrsItem);
                   if (cacheItemIndexmarker_attrs == null) {
                       cacheItemIndexmarker_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, marker_attrsItem, cache);
                   }
                   marker_attrsOsList.setRow(i, cacheItemIndexmarker_attrs);
               }
            } else {
                marker_attrsOsList.removeAll();
                if (marker_attrsList != null) {
                    for (Attr marker_attrsItem : marker_attrsList) {
                        Long cacheItemIndexmarker_attrs = cache.get(marker_attrsItem);
                        if (cacheItemIndexmarker_attrs == null) {
                            cacheItemIndexmarker_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, marker_attrsItem, cache);
                        }
                        marker_attrsOsList.addRow(cacheItemIndexmarker_attrs);
                    }
                }
            }

            String realmGet$title = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$distance(), false);
            String realmGet$user_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
            }

            User userObj = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheduserObj = cache.get(userObj);
                if (cacheduserObj == null) {
                    cacheduserObj = com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, objKey, cacheduserObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, objKey);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displayColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$display(), false);
            String realmGet$map_id = ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$map_id();
            if (realmGet$map_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.map_idColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_uploadColKey, objKey, ((com_obvalin_bean_DMarkerRealmProxyInterface) object).realmGet$is_upload(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed DMarker, following links and lists down to maxDepth.
     * The cache maps each managed source to its plain copy and the shallowest depth it was reached
     * at, so shared objects are copied once.
     */
    public static DMarker createDetachedCopy(DMarker realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit, or a null source, yields null; nested calls rely on this to cut
        // off links one level too deep.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DMarker standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DMarker)cachedObject.object;
            }
            // The object was first reached deeper than now, where fewer of its children fit. Its
            // copy is refilled at this shallower depth, for example first seen at depth 2 with
            // maxDepth 2 and now reached at depth 1, so its lists are filled this time.
            standaloneObject = (DMarker)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // New copies are cached before their children are visited, so a cycle back to this
            // object returns the cached copy instead of recursing.
            standaloneObject = new DMarker();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        com_obvalin_bean_DMarkerRealmProxyInterface standaloneObjectProxy = (com_obvalin_bean_DMarkerRealmProxyInterface) standaloneObject;
        com_obvalin_bean_DMarkerRealmProxyInterface realmSourceProxy = (com_obvalin_bean_DMarkerRealmProxyInterface) realmObject;

        // Scalars are copied through the setters of the plain DMarker, which hold Java field
        // values and no row.
        standaloneObjectProxy.realmSet$id(realmSourceProxy.realmGet$id());
        standaloneObjectProxy.realmSet$marker_layer_id(realmSourceProxy.realmGet$marker_layer_id());
        standaloneObjectProxy.realmSet$lat(realmSourceProxy.realmGet$lat());
        standaloneObjectProxy.realmSet$lng(realmSourceProxy.realmGet$lng());
        standaloneObjectProxy.realmSet$icon_id(realmSourceProxy.realmGet$icon_id());

        // Deep copy of icon
        standaloneObjectProxy.realmSet$icon(com_obvalin_bean_IconRealmProxy.createDetachedCopy(realmSourceProxy.realmGet$icon(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cooperation
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null rather than empty, so a detached copy
            // at the limit cannot be told apart from one with no list data loaded.
            standaloneObjectProxy.realmSet$cooperation(null);
        } else {
            final RealmList<Peration> managedcooperationList = realmSourceProxy.realmGet$cooperation();
            final RealmList<Peration> standalonecooperationList = new RealmList<Peration>();
            standaloneObjectProxy.realmSet$cooperation(standalonecooperationList);
            // Items are copied one level deeper; items past maxDepth come back null from their own
            // createDetachedCopy and are still added as null entries.
            int nextDepth = currentDepth + 1;
            int size = managedcooperationList.size();
            for (int i = 0; i < size; i++) {
                Peration item = com_obvalin_bean_PerationRealmProxy.createDetachedCopy(managedcooperationList.get(i), nextDepth, maxDepth, cache);
                standalonecooperationList.add(item);
            }
        }

        // Deep copy of imgs
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$imgs(null);
        } else {
            final RealmList<Image> managedimgsList = realmSourceProxy.realmGet$imgs();
            final RealmList<Image> standaloneimgsList = new RealmList<Image>();
            standaloneObjectProxy.realmSet$imgs(standaloneimgsList);
            int nextDepth = currentDepth + 1;
            int size = managedimgsList.size();
            for (int i = 0; i < size; i++) {
                Image item = com_obvalin_bean_ImageRealmProxy.createDetachedCopy(managedimgsList.get(i), nextDepth, maxDepth, cache);
                standaloneimgsList.add(item);
            }
        }

        // Deep copy of marker_attrs
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$marker_attrs(null);
        } else {
            final RealmList<Attr> managedmarker_attrsList = realmSourceProxy.realmGet$marker_attrs();
            final RealmList<Attr> standalonemarker_attrsList = new RealmList<Attr>();
            standaloneObjectProxy.realmSet$marker_attrs(standalonemarker_attrsList);
            int nextDepth = currentDepth + 1;
            int size = managedmarker_attrsList.size();
            for (int i = 0; i < size; i++) {
                Attr item = com_obvalin_bean_AttrRealmProxy.createDetachedCopy(managedmarker_attrsList.get(i), nextDepth, maxDepth, cache);
                standalonemarker_attrsList.add(item);
            }
        }

        // The user link below is copied at currentDepth + 1 in the same way as icon, so it comes
        // back null when that exceeds maxDepth.
        standaloneObjectProxy.realmSet$title(realmSourceProxy.realmGet$title());
        standaloneObjectProxy.realmSet$distance(realmSourceProxy.realmGet$distance());
        standaloneObjectProxy.realmSet$user_id(realmSourceProxy.realmGet$user_id());

        // Deep copy of user
        standaloneObjectProxy.realmSet$user(com_obvalin_bean_UserRealmProxy.createDetachedCopy(realmSourceProxy.realmGet$user(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.realmSet$display(realmSourceProxy.realmGet$display());
        standaloneObjectProxy.realmSet$map_id(realmSourceProxy.realmGet$map_id());
        standaloneObjectProxy.realmSet$is_upload(realmSourceProxy.realmGet$is_upload());
        // The result carries no realm binding; changes to it do not reach the database until it is
        // copied or inserted again.
        return standaloneObject;
    }

    /**
     * Writes every field of newObject onto the existing row behind realmObject, which copyOrUpdate
     * has already found by id and cached. Nested objects are copied or updated with update forced
     * to true.
     */
    static DMarker update(Realm realm, DMarkerColumnInfo columnInfo, DMarker realmObject, DMarker newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obvalin_bean_DMarkerRealmProxyInterface realmObjectTarget = (com_obvalin_bean_DMarkerRealmProxyInterface) realmObject;
        com_obvalin_bean_DMarkerRealmProxyInterface realmObjectSource = (com_obvalin_bean_DMarkerRealmProxyInterface) newObject;
        Table table = realm.getTable(DMarker.class);
        // The builder collects the new values, id included, and writes them together in
        // updateExistingTopLevelObject at the end, instead of field by field through the proxy's
        // setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.marker_layer_idColKey, realmObjectSource.realmGet$marker_layer_id());
        builder.addDouble(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addDouble(columnInfo.lngColKey, realmObjectSource.realmGet$lng());
        builder.addString(columnInfo.icon_idColKey, realmObjectSource.realmGet$icon_id());

        Icon iconObj = realmObjectSource.realmGet$icon();
        if (iconObj == null) {
            // A null source link is recorded as null, so the stored link is removed when the
            // builder writes.
            builder.addNull(columnInfo.iconColKey);
        } else {
            Icon cacheiconObj = (Icon) cache.get(iconObj);
            if (cacheiconObj != null) {
                builder.addObject(columnInfo.iconColKey, cacheiconObj);
            } else {
                // Nested objects are passed update true regardless of the caller's flag, so an
                // Icon with a matching key is updated rather than duplicated.
                builder.addObject(columnInfo.iconColKey, com_obvalin_bean_IconRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_IconRealmProxy.IconColumnInfo) realm.getSchema().getColumnInfo(Icon.class), iconObj, true, cache, flags));
            }
        }

        RealmList<Peration> cooperationList = realmObjectSource.realmGet$cooperation();
        if (cooperationList != null) {
            RealmList<Peration> cooperationManagedCopy = new RealmList<Peration>();
            for (int i = 0; i < cooperationList.size(); i++) {
                Peration cooperationItem = cooperationList.get(i);
                Peration cachecooperation = (Peration) cache.get(cooperationItem);
                if (cachecooperation != null) {
                    cooperationManagedCopy.add(cachecooperation);
                } else {
                    cooperationManagedCopy.add(com_obvalin_bean_PerationRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_PerationRealmProxy.PerationColumnInfo) realm.getSchema().getColumnInfo(Peration.class), cooperationItem, true, cache, flags));
                }
            }
            // The list is rebuilt from managed items and handed to the builder as a whole,
            // replacing the stored list's contents with these items in source order.
            builder.addObjectList(columnInfo.cooperationColKey, cooperationManagedCopy);
        } else {
            // A null source list becomes an empty list, so the stored list is cleared instead of
            // left as it was.
            builder.addObjectList(columnInfo.cooperationColKey, new RealmList<Peration>());
        }

        RealmList<Image> imgsList = realmObjectSource.realmGet$imgs();
        if (imgsList != null) {
            RealmList<Image> imgsManagedCopy = new RealmList<Image>();
            for (int i = 0; i < imgsList.size(); i++) {
                Image imgsItem = imgsList.get(i);
                Image cacheimgs = (Image) cache.get(imgsItem);
                if (cacheimgs != null) {
                    imgsManagedCopy.add(cacheimgs);
                } else {
                    imgsManagedCopy.add(com_obvalin_bean_ImageRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), imgsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.imgsColKey, imgsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.imgsColKey, new RealmList<Image>());
        }

        RealmList<Attr> marker_attrsList = realmObjectSource.realmGet$marker_attrs();
        if (marker_attrsList != null) {
            RealmList<Attr> marker_attrsManagedCopy = new RealmList<Attr>();
            for (int i = 0; i < marker_attrsList.size(); i++) {
                Attr marker_attrsItem = marker_attrsList.get(i);
                Attr cachemarker_attrs = (Attr) cache.get(marker_attrsItem);
                if (cachemarker_attrs != null) {
                    marker_attrsManagedCopy.add(cachemarker_attrs);
                } else {
                    marker_attrsManagedCopy.add(com_obvalin_bean_AttrRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_AttrRealmProxy.AttrColumnInfo) realm.getSchema().getColumnInfo(Attr.class), marker_attrsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.marker_attrsColKey, marker_attrsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.marker_attrsColKey, new RealmList<Attr>());
        }

        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addInteger(columnInfo.distanceColKey, realmObjectSource.realmGet$distance());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());

        User userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            builder.addNull(columnInfo.userColKey);
        } else {
            User cacheduserObj = (User) cache.get(userObj);
            if (cacheduserObj != null) {
                builder.addObject(columnInfo.userColKey, cacheduserObj);
            } else {
                builder.addObject(columnInfo.userColKey, com_obvalin_bean_UserRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.displayColKey, realmObjectSource.realmGet$display());
        builder.addString(columnInfo.map_idColKey, realmObjectSource.realmGet$map_id());
        builder.addBoolean(columnInfo.is_uploadColKey, realmObjectSource.realmGet$is_upload());
        // Applies all collected values to the row whose primary key matches the id added above.
        builder.updateExistingTopLevelObject();
        // Returns the existing proxy passed in, which now reflects the written values, and not the
        // source object.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints a fixed marker instead of reading from a row that may
        // no longer exist.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like "DMarker = proxy[{id:m1},{marker_layer_id:null},...]"; each property
        // appears in schema order inside braces, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("DMarker = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marker_layer_id:");
        stringBuilder.append(realmGet$marker_layer_id() != null ? realmGet$marker_layer_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_id:");
        stringBuilder.append(realmGet$icon_id() != null ? realmGet$icon_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        // Links print only the target type name or "null", not their contents, so printing never
        // walks into the linked objects.
        stringBuilder.append(realmGet$icon() != null ? "Icon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cooperation:");
        // Lists print their type and size only, for example "RealmList<Image>[3]" for three
        // images.
        stringBuilder.append("RealmList<Peration>[").append(realmGet$cooperation().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgs:");
        stringBuilder.append("RealmList<Image>[").append(realmGet$imgs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marker_attrs:");
        stringBuilder.append("RealmList<Attr>[").append(realmGet$marker_attrs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{display:");
        stringBuilder.append(realmGet$display());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{map_id:");
        stringBuilder.append(realmGet$map_id() != null ? realmGet$map_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_upload:");
        stringBuilder.append(realmGet$is_upload());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the realm internals the shared state holding this proxy's realm and row; the copy
        // and insert paths use it to detect objects that are already managed.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, the table name and the object key, so two proxies
        // for the same row in the same file hash alike regardless of field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; for example key 5
        // contributes 5, and key 4294967296 (2 to the 32nd) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; a plain DMarker with identical values
        // never equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;
        com_obvalin_bean_DMarkerRealmProxy aDMarker = (com_obvalin_bean_DMarkerRealmProxy)o;
        BaseRealm otherRealm = (aDMarker).proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different realm files are different objects even if every other part
        // matches.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are kept apart, and so are proxies whose
        // realms sit at different versions, which the next check compares.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps snapshots taken at different versions of the same row from
        // being treated as equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = (aDMarker).proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object key decides; equality is row identity, so field values are never
        // compared.
        if (proxyState.getRow$realm().getObjectKey() !=
                (aDMarker).proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
