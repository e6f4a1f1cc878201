/*
 * Binds the Layer model to a Realm table: an instance stands for one stored row, and each
 * realmGet$/realmSet$ pair reads or writes one column through the keys held in LayerColumnInfo. A
 * proxy takes its Realm, row and construction flags from the thread-local BaseRealm.objectContext,
 * which newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set just before calling
 * the constructor and clear afterwards. The static methods move data into the Realm from a
 * JSONObject, from a streaming JsonReader, or from an unmanaged Layer by copy, update, insert or
 * insertOrUpdate, and createDetachedCopy moves it back out to plain objects. The six linked config
 * objects and the five object lists are handed to each child type's own proxy class. A cache map
 * passed through every recursive call makes sure an object reached twice is written or copied only
 * once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.Attrfield;
import com.obvalin.bean.CategoryConfig;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.HeatmapConfig;
import com.obvalin.bean.LabelConfig;
import com.obvalin.bean.Layer;
import com.obvalin.bean.LinesEntity;
import com.obvalin.bean.Peration;
import com.obvalin.bean.SortConfig;
import com.obvalin.bean.TextConfig;
import com.obvalin.bean.UniformConfig;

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
 * Each instance wraps exactly one stored Layer row and keeps no field values of its own: every
 * field getter reads the row, and every setter outside construction writes it. The proxy can only
 * be used after realm$injectObjectContext has set proxyState and columnInfo. Each realmGet$ field
 * getter first runs checkIfValid on the owning Realm, so reads fail on a closed Realm rather than
 * returning stale data.
 */
public class com_obvalin_bean_LayerRealmProxy extends Layer
    implements RealmObjectProxy, com_obvalin_bean_LayerRealmProxyInterface {

    /**
     * Maps each of the twenty persisted field names to the column key the native table uses for
     * it. Keys are resolved once per schema and then read by every accessor, so no accessor looks
     * up a column by name at run time. The class name "Layer" passed to getObjectSchemaInfo must
     * match the name used in createExpectedObjectSchemaInfo and ClassNameHelper, or the lookup
     * finds no schema.
     */
    static final class LayerColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; the id lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all search this column, with findFirstNull when
         * the id is null and findFirstString otherwise.
         */
        long idColKey;
        long typeColKey;
        long user_idColKey;
        long map_idColKey;
        long titleColKey;
        long uniform_titleColKey;
        /**
         * Key of a list column. This key and those of cooperation, markers, lines and regions are
         * only passed to getModelList or to the OsList constructor, never to scalar getters.
         */
        long attr_fieldsColKey;
        long displayColKey;
        /**
         * Integer column declared required in createExpectedObjectSchemaInfo, so it cannot hold
         * null. It is read as a long and narrowed to int by the getter.
         */
        long render_styleColKey;
        /**
         * The six *_config keys, this one and the five that follow it, address single-object link
         * columns, read with isNullLink and getLink and written with setLink or nullifyLink.
         */
        long uniform_configColKey;
        long heatmap_configColKey;
        long category_configColKey;
        long text_configColKey;
        long sort_configColKey;
        long label_configColKey;
        /**
         * Nullable boolean column. The getter tests isNull before getBoolean, so a stored null
         * reaches Java as a null Boolean rather than false.
         */
        long is_themeColKey;
        long cooperationColKey;
        long markersColKey;
        long linesColKey;
        long regionsColKey;

        /**
         * Resolves every column key from the live schema. The capacity 20 given to super equals
         * the twenty addColumnDetails calls below, one per persisted property. Each call passes
         * the Java field name and the stored column name, identical here, and returns the key kept
         * in the matching field.
         */
        LayerColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Layer");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.map_idColKey = addColumnDetails("map_id", "map_id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.uniform_titleColKey = addColumnDetails("uniform_title", "uniform_title", objectSchemaInfo);
            this.attr_fieldsColKey = addColumnDetails("attr_fields", "attr_fields", objectSchemaInfo);
            this.displayColKey = addColumnDetails("display", "display", objectSchemaInfo);
            this.render_styleColKey = addColumnDetails("render_style", "render_style", objectSchemaInfo);
            this.uniform_configColKey = addColumnDetails("uniform_config", "uniform_config", objectSchemaInfo);
            this.heatmap_configColKey = addColumnDetails("heatmap_config", "heatmap_config", objectSchemaInfo);
            this.category_configColKey = addColumnDetails("category_config", "category_config", objectSchemaInfo);
            this.text_configColKey = addColumnDetails("text_config", "text_config", objectSchemaInfo);
            this.sort_configColKey = addColumnDetails("sort_config", "sort_config", objectSchemaInfo);
            this.label_configColKey = addColumnDetails("label_config", "label_config", objectSchemaInfo);
            this.is_themeColKey = addColumnDetails("is_theme", "is_theme", objectSchemaInfo);
            this.cooperationColKey = addColumnDetails("cooperation", "cooperation", objectSchemaInfo);
            this.markersColKey = addColumnDetails("markers", "markers", objectSchemaInfo);
            this.linesColKey = addColumnDetails("lines", "lines", objectSchemaInfo);
            this.regionsColKey = addColumnDetails("regions", "regions", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class records the mutability flag and
         * copy(src, this) then duplicates all twenty keys into the new instance.
         */
        LayerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a duplicate with the requested mutability by delegating to the copy constructor,
         * so the key values themselves are carried over by copy(ColumnInfo, ColumnInfo).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LayerColumnInfo(this, mutable);
        }

        /**
         * Copies each column key field from src to dst. Both arguments must really be
         * LayerColumnInfo, or the casts throw ClassCastException. A key field added to this class
         * but not listed here would keep the value zero in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LayerColumnInfo src = (LayerColumnInfo) rawSrc;
            final LayerColumnInfo dst = (LayerColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.typeColKey = src.typeColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.map_idColKey = src.map_idColKey;
            dst.titleColKey = src.titleColKey;
            dst.uniform_titleColKey = src.uniform_titleColKey;
            dst.attr_fieldsColKey = src.attr_fieldsColKey;
            dst.displayColKey = src.displayColKey;
            dst.render_styleColKey = src.render_styleColKey;
            dst.uniform_configColKey = src.uniform_configColKey;
            dst.heatmap_configColKey = src.heatmap_configColKey;
            dst.category_configColKey = src.category_configColKey;
            dst.text_configColKey = src.text_configColKey;
            dst.sort_configColKey = src.sort_configColKey;
            dst.label_configColKey = src.label_configColKey;
            dst.is_themeColKey = src.is_themeColKey;
            dst.cooperationColKey = src.cooperationColKey;
            dst.markersColKey = src.markersColKey;
            dst.linesColKey = src.linesColKey;
            dst.regionsColKey = src.regionsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo, so the static getter is a plain field read and no builder runs
     * per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread-local context and null until then; any
     * accessor called before injection fails on the first columnInfo read.
     */
    private LayerColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, whether constructor defaults are accepted, the exclude list and
     * the under-construction flag. A non-null value also marks the proxy as already injected.
     */
    private ProxyState<Layer> proxyState;
    /**
     * Lazily filled wrappers for the five list getters. Once a getter has built one, the same
     * RealmList object is returned for the life of the proxy, so two calls to realmGet$attr_fields
     * give the identical list.
     */
    private RealmList<Attrfield> attr_fieldsRealmList;
    private RealmList<Peration> cooperationRealmList;
    private RealmList<DMarker> markersRealmList;
    private RealmList<LinesEntity> linesRealmList;
    private RealmList<CusRegion> regionsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this body runs; the factories in this class make that possible by setting
     * BaseRealm.objectContext just before each new. Marking construction finished switches every
     * setter from its construction branch to the normal branch that checks validity and writes
     * through the Row.
     */
    com_obvalin_bean_LayerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into this instance. Callers pair objectContext.set before
     * construction with clear after it, as newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call finds proxyState set and returns, so the first context injected is the one
        // the proxy keeps.
        if (this.proxyState != null) {
            return;
        }

        // Lazily initialize the column info and proxy state from the thread-local object context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with the Layer column info; copyOrUpdate and
        // createOrUpdateUsingJsonObject pass exactly that from the schema.
        this.columnInfo = (LayerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Layer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list are consulted only in the setters'
        // construction branches, where they decide whether a value assigned while the Layer part
        // is constructed reaches the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row on every call; no Java-side copy of the value is kept.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored, since
     * the row was already created with its key, through createObjectInternal or the builder in
     * copy, or was found by that key. After construction any call throws RealmException once the
     * validity check has passed.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must be used.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Plain string read: a null column returns null, any other value returns the stored text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * During construction the value goes straight to the table with the row's object key and the
     * trailing flag true, without checkIfValid; outside construction the Realm is validated and
     * the value is written through the Row. In both branches null clears the column and any other
     * string replaces it.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops values set while the Layer part is constructed when the context
            // refused defaults, as newProxyInstance and the lookups for existing rows do; this
            // stops constructor defaults from overwriting a row that already holds data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from the injected context, so in this branch it is the row created or
            // found by the factory that set the context.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm must be open and used on its own thread; otherwise
        // checkIfValid throws before anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * Same read pattern as realmGet$type for the user_id column; the cast is a no-op kept for the
     * String return type.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    /**
     * Same two-branch pattern as realmSet$type. Example: realmSet$user_id(null) on a finished
     * proxy calls setNull on the row, and the next realmGet$user_id returns null.
     */
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
    }

    /**
     * Reads map_id from the row on each call, with the same validity check as every other getter.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$map_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.map_idColKey);
    }

    /**
     * Same two-branch pattern as realmSet$type for map_id; during construction a null still writes
     * null through the table when defaults are accepted.
     */
    public void realmSet$map_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.map_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.map_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.map_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.map_idColKey, value);
    }

    /**
     * Reads title from the row on each call.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Same two-branch pattern as realmSet$type for title. Outside construction the write happens
     * at once, so it must run inside a write transaction.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Reads uniform_title from the row on each call.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$uniform_title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniform_titleColKey);
    }

    /**
     * Same two-branch pattern as realmSet$type for uniform_title; an empty string is stored as
     * such and is distinct from null.
     */
    public void realmSet$uniform_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniform_titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uniform_titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniform_titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uniform_titleColKey, value);
    }

    /**
     * Returns a live managed list over the row's list column; adding or removing on it writes to
     * the database and therefore needs a write transaction. The wrapper is created on the first
     * call only, from the OsList for attr_fieldsColKey.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<Attrfield> realmGet$attr_fields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attr_fieldsRealmList != null) {
            return attr_fieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attr_fieldsColKey);
            attr_fieldsRealmList = new RealmList<Attrfield>(Attrfield.class, osList, proxyState.getRealm$realm());
            return attr_fieldsRealmList;
        }
    }

    /**
     * Replaces the stored list contents with the objects in value. By the time the loops run each
     * element must be managed by this Realm, because it is checked with checkValidObject and
     * linked by its object key. During construction an unmanaged list is first rebuilt, with each
     * unmanaged item copied in through copyToRealmOrUpdate while managed items and null entries
     * are kept as they are.
     */
    public void realmSet$attr_fields(RealmList<Attrfield> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left untouched during construction.
            // createOrUpdateUsingJsonObject puts attr_fields there when the JSON carries that key,
            // so the JSON value is applied later instead of a constructor default.
            if (!proxyState.getExcludeFields$realm().contains("attr_fields")) {
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<Attrfield> original = value;
                    // A fresh list is built rather than changing value in place, so the caller's
                    // unmanaged list keeps its original unmanaged elements.
                    value = new RealmList<Attrfield>();
                    for (Attrfield item : original) {
                        // A null entry is passed through unchanged here; only non-null unmanaged
                        // items are copied into the Realm.
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // getModelList returns the list column of this row. Example: with 3 stored links and a
        // 3-element value, setRow overwrites slots 0, 1 and 2; with a 2-element value, removeAll
        // empties the list and two addRow calls append. A null value also takes the rebuild branch
        // and leaves the list empty.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attr_fieldsColKey);

        // Lists of equal length are updated element by element, otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Attrfield linkedObject = value.get(i);
                // checkValidObject throws for an element this Realm cannot link to; if it throws
                // midway, the slots before it have already been overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing removes only the links; the Attrfield rows they pointed to stay in their
            // own table.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Attrfield linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads display from the row on each call.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$display() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayColKey);
    }

    /**
     * Same two-branch pattern as realmSet$type for display.
     */
    public void realmSet$display(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.displayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.displayColKey, value);
    }

    /**
     * The column is stored as a 64-bit long and the cast keeps only the low 32 bits. Values
     * written through the int setter read back unchanged; a stored 4294967297, that is 2^32 + 1,
     * would read back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$render_style() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.render_styleColKey);
    }

    /**
     * The parameter is a primitive int and the column is required, so there is no null branch; the
     * int widens to long without loss.
     */
    public void realmSet$render_style(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction branch writes through the table with the row's object key,
            // mirroring the string setters but with setLong.
            row.getTable().setLong(columnInfo.render_styleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.render_styleColKey, value);
    }

    /**
     * Returns null when the link column is empty; otherwise it asks the Realm for a UniformConfig
     * proxy over the linked row's object key. No Java-side cache is kept for links, unlike the
     * list getters, so each call goes back to the Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public UniformConfig realmGet$uniform_config() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is tested first because getLink needs a stored link to return a key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.uniform_configColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(UniformConfig.class, proxyState.getRow$realm().getLink(columnInfo.uniform_configColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged value is copied into the Realm with copyToRealm, and the
     * link then points at that copy, not at the caller's object. Outside construction the value
     * must already be a valid managed object of this Realm, since it goes straight to
     * checkValidObject. In both branches null removes the link without deleting the previously
     * linked object.
     */
    public void realmSet$uniform_config(UniformConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // The Realm cast on the line above runs on every call, before this branch is chosen,
        // though the Realm is only used for the copy inside this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("uniform_config")) {
                // copy an unmanaged object into the realm first
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
            } else {
                return;
            }

            // In the construction branch the row and table are used directly, with the trailing
            // flag true, as in the scalar setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.uniform_configColKey);
                return;
            }
            // Even a value copied in just above is checked, so a managed object from another Realm
            // is rejected here before its key is read.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.uniform_configColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Normal path: validate the Realm, then clear or set the link through the Row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.uniform_configColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.uniform_configColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same link read as realmGet$uniform_config for heatmap_config: null for an empty link,
     * otherwise a proxy for the linked HeatmapConfig row.
     */
    @SuppressWarnings("cast")
    @Override
    public HeatmapConfig realmGet$heatmap_config() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.heatmap_configColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HeatmapConfig.class, proxyState.getRow$realm().getLink(columnInfo.heatmap_configColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$uniform_config for heatmap_config: copy an unmanaged value in during
     * construction, require a managed one afterwards, clear on null.
     */
    public void realmSet$heatmap_config(HeatmapConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("heatmap_config")) {
                // copy an unmanaged object into the realm first
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
            } else {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.heatmap_configColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.heatmap_configColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.heatmap_configColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.heatmap_configColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same link read as realmGet$uniform_config for category_config.
     */
    @SuppressWarnings("cast")
    @Override
    public CategoryConfig realmGet$category_config() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.category_configColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CategoryConfig.class, proxyState.getRow$realm().getLink(columnInfo.category_configColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$uniform_config for category_config; excluded during construction when
     * the JSON supplies the key.
     */
    public void realmSet$category_config(CategoryConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("category_config")) {
                // copy an unmanaged object into the realm first
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
            } else {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.category_configColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.category_configColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.category_configColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.category_configColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same link read as realmGet$uniform_config for text_config.
     */
    @SuppressWarnings("cast")
    @Override
    public TextConfig realmGet$text_config() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.text_configColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TextConfig.class, proxyState.getRow$realm().getLink(columnInfo.text_configColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$uniform_config for text_config. Setting the link does not copy the
     * TextConfig row; the Layer row only stores its object key.
     */
    public void realmSet$text_config(TextConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("text_config")) {
                // copy an unmanaged object into the realm first
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
            } else {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.text_configColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.text_configColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.text_configColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.text_configColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same link read as realmGet$uniform_config for sort_config.
     */
    @SuppressWarnings("cast")
    @Override
    public SortConfig realmGet$sort_config() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sort_configColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SortConfig.class, proxyState.getRow$realm().getLink(columnInfo.sort_configColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$uniform_config for sort_config.
     */
    public void realmSet$sort_config(SortConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("sort_config")) {
                // copy an unmanaged object into the realm first
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
            } else {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sort_configColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.sort_configColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sort_configColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.sort_configColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same link read as realmGet$uniform_config for label_config.
     */
    @SuppressWarnings("cast")
    @Override
    public LabelConfig realmGet$label_config() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.label_configColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LabelConfig.class, proxyState.getRow$realm().getLink(columnInfo.label_configColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$uniform_config for label_config; two Layer rows may link to the same
     * LabelConfig row, since only its key is stored.
     */
    public void realmSet$label_config(LabelConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("label_config")) {
                // copy an unmanaged object into the realm first
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealm(value);
                }
            } else {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.label_configColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.label_configColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.label_configColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.label_configColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Three-valued read: null when the column is null, otherwise the stored boolean boxed to
     * Boolean.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$is_theme() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this test a null column would be read through getBoolean instead of coming back
        // as null.
        if (proxyState.getRow$realm().isNull(columnInfo.is_themeColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_themeColKey);
    }

    /**
     * The Boolean parameter may be null, which clears the column. value is unboxed only after the
     * null test, so the unboxing cannot throw a NullPointerException.
     */
    public void realmSet$is_theme(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_themeColKey, row.getObjectKey(), true);
                return;
            }
            // Autounboxing of value happens here, after the null branch above has returned.
            row.getTable().setBoolean(columnInfo.is_themeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_themeColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.is_themeColKey, value);
    }

    /**
     * Live managed list of Peration links, built on first access from the cooperation list column
     * and kept in cooperationRealmList.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<Peration> realmGet$cooperation() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (cooperationRealmList != null) {
            return cooperationRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cooperationColKey);
            cooperationRealmList = new RealmList<Peration>(Peration.class, osList, proxyState.getRealm$realm());
            return cooperationRealmList;
        }
    }

    /**
     * Same rules as realmSet$attr_fields for the cooperation list: unmanaged items are copied in
     * during construction, and the stored list is either overwritten slot by slot or rebuilt.
     */
    public void realmSet$cooperation(RealmList<Peration> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("cooperation")) {
                // Only an unmanaged list is rebuilt; a managed list is used as it is, so its
                // elements must already belong to this Realm.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<Peration> original = value;
                    value = new RealmList<Peration>();
                    for (Peration item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        // After the construction branch, control falls through to the same write code used outside
        // construction, so during construction the list is written through the Row as well.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cooperationColKey);

        // Lists of equal length are updated element by element, otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Peration linkedObject = value.get(i);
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
                Peration linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live managed list of DMarker links, built on first access and then reused.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<DMarker> realmGet$markers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (markersRealmList != null) {
            return markersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.markersColKey);
            markersRealmList = new RealmList<DMarker>(DMarker.class, osList, proxyState.getRealm$realm());
            return markersRealmList;
        }
    }

    /**
     * Same rules as realmSet$attr_fields for markers. Example: setting an empty unmanaged list on
     * a row with 2 markers gives sizes 0 and 2, so removeAll runs and nothing is appended.
     */
    public void realmSet$markers(RealmList<DMarker> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("markers")) {
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<DMarker> original = value;
                    value = new RealmList<DMarker>();
                    for (DMarker item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.markersColKey);

        // Lists of equal length are updated element by element, otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DMarker linkedObject = value.get(i);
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
                DMarker linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live managed list of LinesEntity links, built on first access and then reused.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<LinesEntity> realmGet$lines() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linesRealmList != null) {
            return linesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linesColKey);
            linesRealmList = new RealmList<LinesEntity>(LinesEntity.class, osList, proxyState.getRealm$realm());
            return linesRealmList;
        }
    }

    /**
     * Same rules as realmSet$attr_fields for lines; a list holding one object twice stores two
     * links to the same row.
     */
    public void realmSet$lines(RealmList<LinesEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("lines")) {
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<LinesEntity> original = value;
                    value = new RealmList<LinesEntity>();
                    for (LinesEntity item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linesColKey);

        // Lists of equal length are updated element by element, otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LinesEntity linkedObject = value.get(i);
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
                LinesEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live managed list of CusRegion links, built on first access and then reused.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<CusRegion> realmGet$regions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (regionsRealmList != null) {
            return regionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regionsColKey);
            regionsRealmList = new RealmList<CusRegion>(CusRegion.class, osList, proxyState.getRealm$realm());
            return regionsRealmList;
        }
    }

    /**
     * Same rules as realmSet$attr_fields for regions; null empties the stored list and returns.
     */
    public void realmSet$regions(RealmList<CusRegion> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("regions")) {
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<CusRegion> original = value;
                    value = new RealmList<CusRegion>();
                    for (CusRegion item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regionsColKey);

        // Lists of equal length are updated element by element, otherwise the list is rebuilt.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CusRegion linkedObject = value.get(i);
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
                CusRegion linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table shape this class expects: 20 persisted properties and 0 computed ones,
     * the two counts in the Builder call. The flags mark id as primary key and render_style as
     * required, which is why realmSet$id refuses changes and both JSON readers reject a null
     * render_style. Link and list properties name their target by its class name, so those strings
     * must stay in step with each child's table name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Layer", false, 20, 0);
        // id is the only property created with the primary-key flag; the other scalar strings are
        // nullable and carry no flags.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "map_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uniform_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "attr_fields", RealmFieldType.LIST, "Attrfield");
        builder.addPersistedProperty("", "display", RealmFieldType.STRING, false, false, false);
        // The last flag set to true makes render_style required, matching the primitive int field
        // and the missing null branch in its setter.
        builder.addPersistedProperty("", "render_style", RealmFieldType.INTEGER, false, false, true);
        // Object links are added with RealmFieldType.OBJECT and lists with RealmFieldType.LIST;
        // the type decides whether LayerColumnInfo's key is used with getLink or getModelList.
        builder.addPersistedLinkProperty("", "uniform_config", RealmFieldType.OBJECT, "UniformConfig");
        builder.addPersistedLinkProperty("", "heatmap_config", RealmFieldType.OBJECT, "HeatmapConfig");
        builder.addPersistedLinkProperty("", "category_config", RealmFieldType.OBJECT, "CategoryConfig");
        builder.addPersistedLinkProperty("", "text_config", RealmFieldType.OBJECT, "TextConfig");
        builder.addPersistedLinkProperty("", "sort_config", RealmFieldType.OBJECT, "SortConfig");
        builder.addPersistedLinkProperty("", "label_config", RealmFieldType.OBJECT, "LabelConfig");
        builder.addPersistedProperty("", "is_theme", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("", "cooperation", RealmFieldType.LIST, "Peration");
        builder.addPersistedLinkProperty("", "markers", RealmFieldType.LIST, "DMarker");
        builder.addPersistedLinkProperty("", "lines", RealmFieldType.LIST, "LinesEntity");
        builder.addPersistedLinkProperty("", "regions", RealmFieldType.LIST, "CusRegion");
        return builder.build();
    }

    /**
     * Returns the single description built at class initialisation; no new object is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh LayerColumnInfo from the given schema on each call; the result resolves all
     * twenty column keys.
     */
    public static LayerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LayerColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, the same "Layer" used by LayerColumnInfo,
     * createExpectedObjectSchemaInfo and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "Layer";
    }

    /**
     * Exposes the same internal name as a compile-time constant; it must match getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Layer";
    }

    /**
     * Creates a managed Layer from json, or with update true fills in the row whose id matches.
     * Keys absent from json leave their column alone, and keys present with JSON null clear it,
     * except render_style, which throws. Nested objects and array elements are built recursively
     * by each child proxy's own method with the same update flag. Every path writes to the Realm,
     * so the call must run inside a write transaction.
     */
    public static Layer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity 11 equals the number of keys that can be added below: attr_fields, the six
        // configs, cooperation, markers, lines and regions.
        final List<String> excludeFields = new ArrayList<String>(11);
        Layer obj = null;
        // The lookup by id happens only when an update was requested; with update false a new row
        // is always attempted.
        if (update) {
            Table table = realm.getTable(Layer.class);
            LayerColumnInfo columnInfo = (LayerColumnInfo) realm.getSchema().getColumnInfo(Layer.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "id" is missing, so a JSON object without an id
            // looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A match yields a proxy over the existing row with defaults refused, so values set
            // while the Layer part is constructed cannot overwrite stored data.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is cleared in the finally block even if construction throws, so
                    // a later proxy on this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Layer.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_obvalin_bean_LayerRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Each link or list key present in json is
        // excluded from default handling, so createObjectInternal does not store a constructor
        // default for a field the JSON is about to set.
        if (obj == null) {
            if (json.has("attr_fields")) {
                excludeFields.add("attr_fields");
            }
            if (json.has("uniform_config")) {
                excludeFields.add("uniform_config");
            }
            if (json.has("heatmap_config")) {
                excludeFields.add("heatmap_config");
            }
            if (json.has("category_config")) {
                excludeFields.add("category_config");
            }
            if (json.has("text_config")) {
                excludeFields.add("text_config");
            }
            if (json.has("sort_config")) {
                excludeFields.add("sort_config");
            }
            if (json.has("label_config")) {
                excludeFields.add("label_config");
            }
            if (json.has("cooperation")) {
                excludeFields.add("cooperation");
            }
            if (json.has("markers")) {
                excludeFields.add("markers");
            }
            if (json.has("lines")) {
                excludeFields.add("lines");
            }
            if (json.has("regions")) {
                excludeFields.add("regions");
            }
            // The key must be present here, although its value may be null; a null id creates the
            // row with a null primary key through the first branch below.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // The flag true lets the new proxy accept constructor defaults for fields that are
                // not excluded. The id given here becomes the row's primary key, which is why
                // realmSet$id is never called on this path.
                obj = (io.realm.com_obvalin_bean_LayerRealmProxy) realm.createObjectInternal(Layer.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_obvalin_bean_LayerRealmProxy) realm.createObjectInternal(Layer.class, json.getString("id"), true, excludeFields);
            }
        }

        // All writes below go through the proxy interface, so they land on the managed row right
        // away.
        final com_obvalin_bean_LayerRealmProxyInterface objProxy = (com_obvalin_bean_LayerRealmProxyInterface) obj;
        // Scalar keys follow one rule: absent means untouched, JSON null means null, anything else
        // is read with getString and stored.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("map_id")) {
            if (json.isNull("map_id")) {
                objProxy.realmSet$map_id(null);
            } else {
                objProxy.realmSet$map_id((String) json.getString("map_id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("uniform_title")) {
            if (json.isNull("uniform_title")) {
                objProxy.realmSet$uniform_title(null);
            } else {
                objProxy.realmSet$uniform_title((String) json.getString("uniform_title"));
            }
        }
        // A JSON null clears the list through the setter. An array first clears the live list and
        // then appends each element, so the stored order equals the array order. Example: an array
        // of two elements over a stored list of three leaves exactly two links.
        if (json.has("attr_fields")) {
            if (json.isNull("attr_fields")) {
                objProxy.realmSet$attr_fields(null);
            } else {
                // Clearing drops only the links; previously listed Attrfield rows remain in their
                // own table.
                objProxy.realmGet$attr_fields().clear();
                JSONArray array = json.getJSONArray("attr_fields");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes to the Attrfield proxy's own JSON method with the same
                    // update flag; getJSONObject throws JSONException if an element is not a JSON
                    // object.
                    Attrfield item = com_obvalin_bean_AttrfieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attr_fields().add(item);
                }
            }
        }
        if (json.has("display")) {
            if (json.isNull("display")) {
                objProxy.realmSet$display(null);
            } else {
                objProxy.realmSet$display((String) json.getString("display"));
            }
        }
        // Required column: a JSON null throws IllegalArgumentException and the row keeps its
        // earlier value. getInt throws JSONException when the value cannot be read as an int.
        if (json.has("render_style")) {
            if (json.isNull("render_style")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'render_style' to null.");
            } else {
                objProxy.realmSet$render_style((int) json.getInt("render_style"));
            }
        }
        // The nested object is created or updated first and then linked. A JSON null removes the
        // link without deleting the object it pointed to.
        if (json.has("uniform_config")) {
            if (json.isNull("uniform_config")) {
                objProxy.realmSet$uniform_config(null);
            } else {
                // The child receives the same update flag, so with update true a config whose key
                // matches an existing row is updated in place by the child.
                UniformConfig uniform_configObj = com_obvalin_bean_UniformConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("uniform_config"), update);
                objProxy.realmSet$uniform_config(uniform_configObj);
            }
        }
        // The heatmap, category, text, sort and label configs below follow the uniform_config
        // rule: null unlinks, an object is built by its own proxy class and then linked.
        if (json.has("heatmap_config")) {
            if (json.isNull("heatmap_config")) {
                objProxy.realmSet$heatmap_config(null);
            } else {
                HeatmapConfig heatmap_configObj = com_obvalin_bean_HeatmapConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("heatmap_config"), update);
                objProxy.realmSet$heatmap_config(heatmap_configObj);
            }
        }
        if (json.has("category_config")) {
            if (json.isNull("category_config")) {
                objProxy.realmSet$category_config(null);
            } else {
                CategoryConfig category_configObj = com_obvalin_bean_CategoryConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("category_config"), update);
                objProxy.realmSet$category_config(category_configObj);
            }
        }
        if (json.has("text_config")) {
            if (json.isNull("text_config")) {
                objProxy.realmSet$text_config(null);
            } else {
                TextConfig text_configObj = com_obvalin_bean_TextConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("text_config"), update);
                objProxy.realmSet$text_config(text_configObj);
            }
        }
        if (json.has("sort_config")) {
            if (json.isNull("sort_config")) {
                objProxy.realmSet$sort_config(null);
            } else {
                SortConfig sort_configObj = com_obvalin_bean_SortConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sort_config"), update);
                objProxy.realmSet$sort_config(sort_configObj);
            }
        }
        if (json.has("label_config")) {
            if (json.isNull("label_config")) {
                objProxy.realmSet$label_config(null);
            } else {
                LabelConfig label_configObj = com_obvalin_bean_LabelConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("label_config"), update);
                objProxy.realmSet$label_config(label_configObj);
            }
        }
        // A JSON null stores a null Boolean, allowed because is_theme is nullable; otherwise
        // getBoolean reads the value.
        if (json.has("is_theme")) {
            if (json.isNull("is_theme")) {
                objProxy.realmSet$is_theme(null);
            } else {
                objProxy.realmSet$is_theme((boolean) json.getBoolean("is_theme"));
            }
        }
        // Same clear-then-append handling as attr_fields for cooperation, with elements built by
        // the Peration proxy class.
        if (json.has("cooperation")) {
            if (json.isNull("cooperation")) {
                objProxy.realmSet$cooperation(null);
            } else {
                objProxy.realmGet$cooperation().clear();
                JSONArray array = json.getJSONArray("cooperation");
                for (int i = 0; i < array.length(); i++) {
                    Peration item = com_obvalin_bean_PerationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$cooperation().add(item);
                }
            }
        }
        // Same clear-then-append handling for markers, with elements built by the DMarker proxy
        // class.
        if (json.has("markers")) {
            if (json.isNull("markers")) {
                objProxy.realmSet$markers(null);
            } else {
                objProxy.realmGet$markers().clear();
                JSONArray array = json.getJSONArray("markers");
                for (int i = 0; i < array.length(); i++) {
                    DMarker item = com_obvalin_bean_DMarkerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$markers().add(item);
                }
            }
        }
        // Same clear-then-append handling for lines, with elements built by the LinesEntity proxy
        // class.
        if (json.has("lines")) {
            if (json.isNull("lines")) {
                objProxy.realmSet$lines(null);
            } else {
                objProxy.realmGet$lines().clear();
                JSONArray array = json.getJSONArray("lines");
                for (int i = 0; i < array.length(); i++) {
                    LinesEntity item = com_obvalin_bean_LinesEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lines().add(item);
                }
            }
        }
        // Same clear-then-append handling for regions, with elements built by the CusRegion proxy
        // class.
        if (json.has("regions")) {
            if (json.isNull("regions")) {
                objProxy.realmSet$regions(null);
            } else {
                objProxy.realmGet$regions().clear();
                JSONArray array = json.getJSONArray("regions");
                for (int i = 0; i < array.length(); i++) {
                    CusRegion item = com_obvalin_bean_CusRegionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$regions().add(item);
                }
            }
        }
        // Returns the proxy over the created or updated row, not an unmanaged copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Layer and copies it into the Realm
     * only at the end, with copyToRealmOrUpdate, so an existing row with the same id is
     * overwritten. The object is a plain new Layer, so the realmSet$ calls run on it rather than
     * on a proxy, and realmSet$id here does not reach the primary-key exception of this class.
     */
    public static Layer createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Layer obj = new Layer();
        final com_obvalin_bean_LayerRealmProxyInterface objProxy = (com_obvalin_bean_LayerRealmProxyInterface) obj;
        // Records that the id key was seen, even with a null value; the check after the loop needs
        // only the key's presence.
        boolean hasPrimaryKey = false;
        // beginObject requires the next token to open an object. The endObject after the loop
        // consumes the closing brace, leaving the reader just past this object, which matters when
        // it sits inside an array read by a parent.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a string and consuming a JSON null; skipValue is
                // needed on null so the reader moves past that token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for both the value and the null case, so {"id":null} passes the final check
                // and yields a Layer with a null id.
                hasPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("map_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$map_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$map_id(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("uniform_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniform_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniform_title(null);
                }
            } else if (name.equals("attr_fields")) {
                // A JSON null sets the list to null on the unmanaged object; skipValue consumes
                // the null token first.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr_fields(null);
                } else {
                    // A fresh list is set before the array is read, so a key repeated in the JSON
                    // replaces the earlier list instead of extending it.
                    objProxy.realmSet$attr_fields(new RealmList<Attrfield>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Attrfield item = com_obvalin_bean_AttrfieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attr_fields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("display")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$display((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$display(null);
                }
            } else if (name.equals("render_style")) {
                // Required field: skipValue runs before the throw, but the exception ends parsing
                // and no object is copied into the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'render_style' to null.");
                } else {
                    objProxy.realmSet$render_style((int) reader.nextInt());
                }
            } else if (name.equals("uniform_config")) {
                // A nested object is parsed by the child class directly from the same reader,
                // which leaves the reader positioned after that object for the next key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uniform_config(null);
                } else {
                    UniformConfig uniform_configObj = com_obvalin_bean_UniformConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$uniform_config(uniform_configObj);
                }
            } else if (name.equals("heatmap_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$heatmap_config(null);
                } else {
                    HeatmapConfig heatmap_configObj = com_obvalin_bean_HeatmapConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$heatmap_config(heatmap_configObj);
                }
            } else if (name.equals("category_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_config(null);
                } else {
                    CategoryConfig category_configObj = com_obvalin_bean_CategoryConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$category_config(category_configObj);
                }
            } else if (name.equals("text_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$text_config(null);
                } else {
                    TextConfig text_configObj = com_obvalin_bean_TextConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$text_config(text_configObj);
                }
            } else if (name.equals("sort_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sort_config(null);
                } else {
                    SortConfig sort_configObj = com_obvalin_bean_SortConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sort_config(sort_configObj);
                }
            } else if (name.equals("label_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$label_config(null);
                } else {
                    LabelConfig label_configObj = com_obvalin_bean_LabelConfigRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$label_config(label_configObj);
                }
            } else if (name.equals("is_theme")) {
                // nextBoolean is boxed for the Boolean setter; a JSON null gives a null is_theme.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_theme((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_theme(null);
                }
            } else if (name.equals("cooperation")) {
                // The cooperation, markers, lines and regions keys use the same null-or-array
                // handling as attr_fields, each with its own child parser.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cooperation(null);
                } else {
                    objProxy.realmSet$cooperation(new RealmList<Peration>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Peration item = com_obvalin_bean_PerationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$cooperation().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("markers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$markers(null);
                } else {
                    objProxy.realmSet$markers(new RealmList<DMarker>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DMarker item = com_obvalin_bean_DMarkerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$markers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lines")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lines(null);
                } else {
                    objProxy.realmSet$lines(new RealmList<LinesEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LinesEntity item = com_obvalin_bean_LinesEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lines().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("regions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regions(null);
                } else {
                    objProxy.realmSet$regions(new RealmList<CusRegion>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CusRegion item = com_obvalin_bean_CusRegionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$regions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array, so extra
                // keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it throws if the loop stopped before the object ended.
        reader.endObject();
        // A stream without an id key throws here, after the whole object has been consumed, and
        // the Layer is not copied into the Realm.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The first write for the Layer itself, so an open write transaction is required at this
        // point.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a fresh proxy. The context is set with defaults refused and no
     * exclusions, and cleared straight after construction so the next proxy built on this thread
     * does not pick it up.
     */
    static com_obvalin_bean_LayerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the Realm's schema at call time, so the proxy uses the same
        // keys as the Realm that owns the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Layer.class), false, Collections.<String>emptyList());
        com_obvalin_bean_LayerRealmProxy obj = new com_obvalin_bean_LayerRealmProxy();
        // Clearing right after new keeps the thread-local context empty between factory calls.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed Layer for object in this Realm. A live proxy of this Realm's file is
     * returned unchanged, one owned by another thread is rejected, and a frozen object skips both
     * checks and is copied. With update true and an existing row of the same id, update overwrites
     * that row; otherwise copy inserts a new one.
     */
    public static Layer copyOrUpdate(Realm realm, LayerColumnInfo columnInfo, Layer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies take this shortcut; frozen ones fall through to be treated like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final io.realm.internal.RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Realm objects are bound to the thread that opened their Realm, so a proxy from
                // another thread's instance cannot be read here and is rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file and thread mean the object is already stored here, so no copy is
                // made; a proxy of another file falls through and is copied like an unmanaged
                // object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies already made during this top-level
        // call, which stops a graph with shared or circular references from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Layer) cachedRealmObject;
        }

        Layer realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the request and drops to false when no row carries this id.
        if (canUpdate) {
            Table table = realm.getTable(Layer.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_obvalin_bean_LayerRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row with this id exists, so the update request turns into a plain copy, which
            // creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_obvalin_bean_LayerRealmProxy();
                    // The existing row is cached before update runs, so children that link back to
                    // this Layer resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag, so the children of a brand-new Layer can still
        // update existing child rows by their own ids.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object's fields. Scalars go into the builder first, the row is
     * created, and only then are links and lists filled, because those may recurse into child
     * copies that need this row to exist. A source list that is null leaves the new row's list
     * empty, and a null link is written as null.
     */
    public static Layer copy(Realm realm, LayerColumnInfo columnInfo, Layer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be reached without copyOrUpdate, so the cache is checked again
        // here.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Layer) cachedRealmObject;
        }

        com_obvalin_bean_LayerRealmProxyInterface realmObjectSource = (com_obvalin_bean_LayerRealmProxyInterface) newObject;
        Table table = realm.getTable(Layer.class);
        // The caller's import flags go to the builder and are passed on to every recursive child
        // call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object list" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Nine scalar values go into the builder: id, type, user_id, map_id, title, uniform_title,
        // display, render_style and is_theme; list and link columns are handled after the row
        // exists.
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.map_idColKey, realmObjectSource.realmGet$map_id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.uniform_titleColKey, realmObjectSource.realmGet$uniform_title());
        builder.addString(columnInfo.displayColKey, realmObjectSource.realmGet$display());
        builder.addInteger(columnInfo.render_styleColKey, realmObjectSource.realmGet$render_style());
        builder.addBoolean(columnInfo.is_themeColKey, realmObjectSource.realmGet$is_theme());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        com_obvalin_bean_LayerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the links is what lets a child that points back at this Layer find the
        // new copy instead of starting another one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Attrfield> attr_fieldsList = realmObjectSource.realmGet$attr_fields();
        // A non-null list is reproduced in order; an item appearing twice is copied once, then
        // found in the cache, so the new list holds two links to one row.
        if (attr_fieldsList != null) {
            RealmList<Attrfield> attr_fieldsRealmList = realmObjectCopy.realmGet$attr_fields();
            attr_fieldsRealmList.clear();
            for (int i = 0; i < attr_fieldsList.size(); i++) {
                Attrfield attr_fieldsItem = attr_fieldsList.get(i);
                // A child already copied in this call is reused; otherwise the Attrfield proxy's
                // copyOrUpdate creates or updates it with the same update flag and shares the
                // cache.
                Attrfield cacheattr_fields = (Attrfield) cache.get(attr_fieldsItem);
                if (cacheattr_fields != null) {
                    attr_fieldsRealmList.add(cacheattr_fields);
                } else {
                    attr_fieldsRealmList.add(com_obvalin_bean_AttrfieldRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_AttrfieldRealmProxy.AttrfieldColumnInfo) realm.getSchema().getColumnInfo(Attrfield.class), attr_fieldsItem, update, cache, flags));
                }
            }
        }

        // Links are resolved like list items: a null source writes null, a cached copy is reused,
        // and anything else goes through the child's copyOrUpdate before the setter links it.
        UniformConfig uniform_configObj = realmObjectSource.realmGet$uniform_config();
        if (uniform_configObj == null) {
            realmObjectCopy.realmSet$uniform_config(null);
        } else {
            UniformConfig cacheuniform_config = (UniformConfig) cache.get(uniform_configObj);
            if (cacheuniform_config != null) {
                realmObjectCopy.realmSet$uniform_config(cacheuniform_config);
            } else {
                realmObjectCopy.realmSet$uniform_config(com_obvalin_bean_UniformConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UniformConfigRealmProxy.UniformConfigColumnInfo) realm.getSchema().getColumnInfo(UniformConfig.class), uniform_configObj, update, cache, flags));
            }
        }

        // The heatmap, category, text, sort and label configs below repeat the uniform_config
        // pattern, each delegating to its own child proxy class.
        HeatmapConfig heatmap_configObj = realmObjectSource.realmGet$heatmap_config();
        if (heatmap_configObj == null) {
            realmObjectCopy.realmSet$heatmap_config(null);
        } else {
            HeatmapConfig cacheheatmap_config = (HeatmapConfig) cache.get(heatmap_configObj);
            if (cacheheatmap_config != null) {
                realmObjectCopy.realmSet$heatmap_config(cacheheatmap_config);
            } else {
                realmObjectCopy.realmSet$heatmap_config(com_obvalin_bean_HeatmapConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_HeatmapConfigRealmProxy.HeatmapConfigColumnInfo) realm.getSchema().getColumnInfo(HeatmapConfig.class), heatmap_configObj, update, cache, flags));
            }
        }

        CategoryConfig category_configObj = realmObjectSource.realmGet$category_config();
        if (category_configObj == null) {
            realmObjectCopy.realmSet$category_config(null);
        } else {
            CategoryConfig cachecategory_config = (CategoryConfig) cache.get(category_configObj);
            if (cachecategory_config != null) {
                realmObjectCopy.realmSet$category_config(cachecategory_config);
            } else {
                realmObjectCopy.realmSet$category_config(com_obvalin_bean_CategoryConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_CategoryConfigRealmProxy.CategoryConfigColumnInfo) realm.getSchema().getColumnInfo(CategoryConfig.class), category_configObj, update, cache, flags));
            }
        }

        TextConfig text_configObj = realmObjectSource.realmGet$text_config();
        if (text_configObj == null) {
            realmObjectCopy.realmSet$text_config(null);
        } else {
            TextConfig cachetext_config = (TextConfig) cache.get(text_configObj);
            if (cachetext_config != null) {
                realmObjectCopy.realmSet$text_config(cachetext_config);
            } else {
                realmObjectCopy.realmSet$text_config(com_obvalin_bean_TextConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_TextConfigRealmProxy.TextConfigColumnInfo) realm.getSchema().getColumnInfo(TextConfig.class), text_configObj, update, cache, flags));
            }
        }

        SortConfig sort_configObj = realmObjectSource.realmGet$sort_config();
        if (sort_configObj == null) {
            realmObjectCopy.realmSet$sort_config(null);
        } else {
            SortConfig cachesort_config = (SortConfig) cache.get(sort_configObj);
            if (cachesort_config != null) {
                realmObjectCopy.realmSet$sort_config(cachesort_config);
            } else {
                realmObjectCopy.realmSet$sort_config(com_obvalin_bean_SortConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_SortConfigRealmProxy.SortConfigColumnInfo) realm.getSchema().getColumnInfo(SortConfig.class), sort_configObj, update, cache, flags));
            }
        }

        LabelConfig label_configObj = realmObjectSource.realmGet$label_config();
        if (label_configObj == null) {
            realmObjectCopy.realmSet$label_config(null);
        } else {
            LabelConfig cachelabel_config = (LabelConfig) cache.get(label_configObj);
            if (cachelabel_config != null) {
                realmObjectCopy.realmSet$label_config(cachelabel_config);
            } else {
                realmObjectCopy.realmSet$label_config(com_obvalin_bean_LabelConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LabelConfigRealmProxy.LabelConfigColumnInfo) realm.getSchema().getColumnInfo(LabelConfig.class), label_configObj, update, cache, flags));
            }
        }

        // The cooperation, markers, lines and regions lists below are filled like attr_fields,
        // with uncached items passed to each child's own copyOrUpdate.
        RealmList<Peration> cooperationList = realmObjectSource.realmGet$cooperation();
        if (cooperationList != null) {
            RealmList<Peration> cooperationRealmList = realmObjectCopy.realmGet$cooperation();
            cooperationRealmList.clear();
            for (int i = 0; i < cooperationList.size(); i++) {
                Peration cooperationItem = cooperationList.get(i);
                Peration cachecooperation = (Peration) cache.get(cooperationItem);
                if (cachecooperation != null) {
                    cooperationRealmList.add(cachecooperation);
                } else {
                    cooperationRealmList.add(com_obvalin_bean_PerationRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_PerationRealmProxy.PerationColumnInfo) realm.getSchema().getColumnInfo(Peration.class), cooperationItem, update, cache, flags));
                }
            }
        }

        RealmList<DMarker> markersList = realmObjectSource.realmGet$markers();
        if (markersList != null) {
            RealmList<DMarker> markersRealmList = realmObjectCopy.realmGet$markers();
            markersRealmList.clear();
            for (int i = 0; i < markersList.size(); i++) {
                DMarker markersItem = markersList.get(i);
                DMarker cachemarkers = (DMarker) cache.get(markersItem);
                if (cachemarkers != null) {
                    markersRealmList.add(cachemarkers);
                } else {
                    markersRealmList.add(com_obvalin_bean_DMarkerRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_DMarkerRealmProxy.DMarkerColumnInfo) realm.getSchema().getColumnInfo(DMarker.class), markersItem, update, cache, flags));
                }
            }
        }

        RealmList<LinesEntity> linesList = realmObjectSource.realmGet$lines();
        if (linesList != null) {
            RealmList<LinesEntity> linesRealmList = realmObjectCopy.realmGet$lines();
            linesRealmList.clear();
            for (int i = 0; i < linesList.size(); i++) {
                LinesEntity linesItem = linesList.get(i);
                LinesEntity cachelines = (LinesEntity) cache.get(linesItem);
                if (cachelines != null) {
                    linesRealmList.add(cachelines);
                } else {
                    linesRealmList.add(com_obvalin_bean_LinesEntityRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LinesEntityRealmProxy.LinesEntityColumnInfo) realm.getSchema().getColumnInfo(LinesEntity.class), linesItem, update, cache, flags));
                }
            }
        }

        RealmList<CusRegion> regionsList = realmObjectSource.realmGet$regions();
        if (regionsList != null) {
            RealmList<CusRegion> regionsRealmList = realmObjectCopy.realmGet$regions();
            regionsRealmList.clear();
            for (int i = 0; i < regionsList.size(); i++) {
                CusRegion regionsItem = regionsList.get(i);
                CusRegion cacheregions = (CusRegion) cache.get(regionsItem);
                if (cacheregions != null) {
                    regionsRealmList.add(cacheregions);
                } else {
                    regionsRealmList.add(com_obvalin_bean_CusRegionRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_CusRegionRealmProxy.CusRegionColumnInfo) realm.getSchema().getColumnInfo(CusRegion.class), regionsItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy rather than the source object; callers keep using the returned
        // object to reach the stored data.
        return realmObjectCopy;
    }

    /**
     * Writes object and everything reachable from it as rows without building proxies, and returns
     * the Layer row's object key. A Layer already stored in this Realm's file is not written
     * again; its key is returned. Unlike insertOrUpdate, an id already present in the table
     * throws. Null strings, links and is_theme are skipped, leaving those columns as the new row
     * was created.
     */
    public static long insert(Realm realm, Layer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Equal paths mean the same file; a frozen object skips this test and goes through the
            // lookup by id below.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Layer.class);
        long tableNativePtr = table.getNativePtr();
        LayerColumnInfo columnInfo = (LayerColumnInfo) realm.getSchema().getColumnInfo(Layer.class);
        long pkColumnKey = columnInfo.idColKey;
        com_obvalin_bean_LayerRealmProxyInterface object_Layer = (com_obvalin_bean_LayerRealmProxyInterface) object;
        String primaryKeyValue = object_Layer.realmGet$id();
        // Starts as NO_MATCH and is replaced by the result of the search on the id column.
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing id leads to a new row, created together with its primary key.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // throwDuplicatePrimaryKeyException throws, so the writes below run only for a newly
            // created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before children are inserted, so a child that refers back to this Layer gets this
        // key instead of causing a second insert.
        cache.put(object, objKey);
        String realmGet$type = object_Layer.realmGet$type();
        // Skipping null avoids a write the fresh row does not need.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }
        String realmGet$user_id = object_Layer.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
        }
        String realmGet$map_id = object_Layer.realmGet$map_id();
        if (realmGet$map_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
        }
        String realmGet$title = object_Layer.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        String realmGet$uniform_title = object_Layer.realmGet$uniform_title();
        if (realmGet$uniform_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, objKey, realmGet$uniform_title, false);
        }

        RealmList<Attrfield> realmGet$attr_fields = object_Layer.realmGet$attr_fields();
        if (realmGet$attr_fields != null) {
            // The OsList is opened on the new row; each element's key comes from the cache or from
            // the child's own insert, and keys are appended in source order.
            OsList attr_fieldsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attr_fieldsColKey);
            for (Attrfield realmAttrfieldItem : realmGet$attr_fields) {
                Long cacheItemIndexattr_fields = cache.get(realmAttrfieldItem);
                if (cacheItemIndexattr_fields == null) {
                    cacheItemIndexattr_fields = com_obvalin_bean_AttrfieldRealmProxy.insert(realm, realmAttrfieldItem, cache);
                }
                attr_fieldsOsList.addRow(cacheItemIndexattr_fields);
            }
        }

        String realmGet$display = object_Layer.realmGet$display();
        if (realmGet$display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayColKey, objKey, realmGet$display, false);
        }
        // Written unconditionally, since the primitive int has no null state to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.render_styleColKey, objKey, object_Layer.realmGet$render_style(), false);

        // A linked config is inserted first when not already cached, and the link is then set to
        // its key; the five configs that follow repeat this.
        UniformConfig uniform_configObj = object_Layer.realmGet$uniform_config();
        if (uniform_configObj != null) {
            Long cacheuniform_config = cache.get(uniform_configObj);
            if (cacheuniform_config == null) {
                cacheuniform_config = com_obvalin_bean_UniformConfigRealmProxy.insert(realm, uniform_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uniform_configColKey, objKey, cacheuniform_config, false);
        }

        HeatmapConfig heatmap_configObj = object_Layer.realmGet$heatmap_config();
        if (heatmap_configObj != null) {
            Long cacheheatmap_config = cache.get(heatmap_configObj);
            if (cacheheatmap_config == null) {
                cacheheatmap_config = com_obvalin_bean_HeatmapConfigRealmProxy.insert(realm, heatmap_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.heatmap_configColKey, objKey, cacheheatmap_config, false);
        }

        CategoryConfig category_configObj = object_Layer.realmGet$category_config();
        if (category_configObj != null) {
            Long cachecategory_config = cache.get(category_configObj);
            if (cachecategory_config == null) {
                cachecategory_config = com_obvalin_bean_CategoryConfigRealmProxy.insert(realm, category_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.category_configColKey, objKey, cachecategory_config, false);
        }

        TextConfig text_configObj = object_Layer.realmGet$text_config();
        if (text_configObj != null) {
            Long cachetext_config = cache.get(text_configObj);
            if (cachetext_config == null) {
                cachetext_config = com_obvalin_bean_TextConfigRealmProxy.insert(realm, text_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.text_configColKey, objKey, cachetext_config, false);
        }

        SortConfig sort_configObj = object_Layer.realmGet$sort_config();
        if (sort_configObj != null) {
            Long cachesort_config = cache.get(sort_configObj);
            if (cachesort_config == null) {
                cachesort_config = com_obvalin_bean_SortConfigRealmProxy.insert(realm, sort_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sort_configColKey, objKey, cachesort_config, false);
        }

        LabelConfig label_configObj = object_Layer.realmGet$label_config();
        if (label_configObj != null) {
            Long cachelabel_config = cache.get(label_configObj);
            if (cachelabel_config == null) {
                cachelabel_config = com_obvalin_bean_LabelConfigRealmProxy.insert(realm, label_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.label_configColKey, objKey, cachelabel_config, false);
        }

        // A null is_theme is skipped, like the null strings above.
        Boolean realmGet$is_theme = object_Layer.realmGet$is_theme();
        if (realmGet$is_theme != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_themeColKey, objKey, realmGet$is_theme, false);
        }

        // cooperation, markers, lines and regions are appended the same way as attr_fields, each
        // inserting uncached elements through its own child class.
        RealmList<Peration> realmGet$cooperation = object_Layer.realmGet$cooperation();
        if (realmGet$cooperation != null) {
            OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
            for (Peration realmPerationItem : realmGet$cooperation) {
                Long cacheItemIndexcooperation = cache.get(realmPerationItem);
                if (cacheItemIndexcooperation == null) {
                    cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, realmPerationItem, cache);
                }
                cooperationOsList.addRow(cacheItemIndexcooperation);
            }
        }

        RealmList<DMarker> realmGet$markers = object_Layer.realmGet$markers();
        if (realmGet$markers != null) {
            OsList markersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.markersColKey);
            for (DMarker realmDMarkerItem : realmGet$markers) {
                Long cacheItemIndexmarkers = cache.get(realmDMarkerItem);
                if (cacheItemIndexmarkers == null) {
                    cacheItemIndexmarkers = com_obvalin_bean_DMarkerRealmProxy.insert(realm, realmDMarkerItem, cache);
                }
                markersOsList.addRow(cacheItemIndexmarkers);
            }
        }

        RealmList<LinesEntity> realmGet$lines = object_Layer.realmGet$lines();
        if (realmGet$lines != null) {
            OsList linesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linesColKey);
            for (LinesEntity realmLinesEntityItem : realmGet$lines) {
                Long cacheItemIndexlines = cache.get(realmLinesEntityItem);
                if (cacheItemIndexlines == null) {
                    cacheItemIndexlines = com_obvalin_bean_LinesEntityRealmProxy.insert(realm, realmLinesEntityItem, cache);
                }
                linesOsList.addRow(cacheItemIndexlines);
            }
        }

        RealmList<CusRegion> realmGet$regions = object_Layer.realmGet$regions();
        if (realmGet$regions != null) {
            OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
            for (CusRegion realmCusRegionItem : realmGet$regions) {
                Long cacheItemIndexregions = cache.get(realmCusRegionItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = com_obvalin_bean_CusRegionRealmProxy.insert(realm, realmCusRegionItem, cache);
                }
                regionsOsList.addRow(cacheItemIndexregions);
            }
        }
        // Callers use the returned key directly as a link target, as this class does with its own
        // children's keys.
        return objKey;
    }

    /**
     * Batch form of insert that shares one table and one column info across all objects and
     * returns nothing. Objects already in the cache are skipped, and a live proxy of this Realm
     * only has its key recorded. Every other object is written as in the single insert, including
     * the exception for an id already present.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Layer.class);
        long tableNativePtr = table.getNativePtr();
        LayerColumnInfo columnInfo = (LayerColumnInfo) realm.getSchema().getColumnInfo(Layer.class);
        long pkColumnKey = columnInfo.idColKey;
        Layer object = null;
        while (objects.hasNext()) {
            object = (Layer) objects.next();
            // Skipping cached objects means a Layer listed twice in the iterator, or already
            // inserted as a child of an earlier object, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // The proxy's existing row is not touched; recording its key lets later
                    // objects that link to it resolve without a lookup.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_obvalin_bean_LayerRealmProxyInterface object_Layer = (com_obvalin_bean_LayerRealmProxyInterface) object;
                String primaryKeyValue = object_Layer.realmGet$id();
                long objKey = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An id that already exists, including one inserted earlier in this same batch
                // under another Java object, throws and stops the batch.
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, objKey);
                String realmGet$type = object_Layer.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
                }
                String realmGet$user_id = object_Layer.realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
                }
                String realmGet$map_id = object_Layer.realmGet$map_id();
                if (realmGet$map_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
                }
                String realmGet$title = object_Layer.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                }
                String realmGet$uniform_title = object_Layer.realmGet$uniform_title();
                if (realmGet$uniform_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, objKey, realmGet$uniform_title, false);
                }

                RealmList<Attrfield> realmGet$attr_fields = object_Layer.realmGet$attr_fields();
                if (realmGet$attr_fields != null) {
                    OsList attr_fieldsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attr_fieldsColKey);
                    for (Attrfield realmAttrfieldItem : realmGet$attr_fields) {
                        Long cacheItemIndexattr_fields = cache.get(realmAttrfieldItem);
                        if (cacheItemIndexattr_fields == null) {
                            cacheItemIndexattr_fields = com_obvalin_bean_AttrfieldRealmProxy.insert(realm, realmAttrfieldItem, cache);
                        }
                        attr_fieldsOsList.addRow(cacheItemIndexattr_fields);
                    }
                }

                String realmGet$display = object_Layer.realmGet$display();
                if (realmGet$display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayColKey, objKey, realmGet$display, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.render_styleColKey, objKey, object_Layer.realmGet$render_style(), false);

                UniformConfig uniform_configObj = object_Layer.realmGet$uniform_config();
                if (uniform_configObj != null) {
                    Long cacheuniform_config = cache.get(uniform_configObj);
                    if (cacheuniform_config == null) {
                        cacheuniform_config = com_obvalin_bean_UniformConfigRealmProxy.insert(realm, uniform_configObj, cache);
                    }
                    table.setLink(columnInfo.uniform_configColKey, objKey, cacheuniform_config, false);
                }

                HeatmapConfig heatmap_configObj = object_Layer.realmGet$heatmap_config();
                if (heatmap_configObj != null) {
                    Long cacheheatmap_config = cache.get(heatmap_configObj);
                    if (cacheheatmap_config == null) {
                        cacheheatmap_config = com_obvalin_bean_HeatmapConfigRealmProxy.insert(realm, heatmap_configObj, cache);
                    }
                    table.setLink(columnInfo.heatmap_configColKey, objKey, cacheheatmap_config, false);
                }

                CategoryConfig category_configObj = object_Layer.realmGet$category_config();
                if (category_configObj != null) {
                    Long cachecategory_config = cache.get(category_configObj);
                    if (cachecategory_config == null) {
                        cachecategory_config = com_obvalin_bean_CategoryConfigRealmProxy.insert(realm, category_configObj, cache);
                    }
                    table.setLink(columnInfo.category_configColKey, objKey, cachecategory_config, false);
                }

                TextConfig text_configObj = object_Layer.realmGet$text_config();
                if (text_configObj != null) {
                    Long cachetext_config = cache.get(text_configObj);
                    if (cachetext_config == null) {
                        cachetext_config = com_obvalin_bean_TextConfigRealmProxy.insert(realm, text_configObj, cache);
                    }
                    table.setLink(columnInfo.text_configColKey, objKey, cachetext_config, false);
                }

                SortConfig sort_configObj = object_Layer.realmGet$sort_config();
                if (sort_configObj != null) {
                    Long cachesort_config = cache.get(sort_configObj);
                    if (cachesort_config == null) {
                        cachesort_config = com_obvalin_bean_SortConfigRealmProxy.insert(realm, sort_configObj, cache);
                    }
                    table.setLink(columnInfo.sort_configColKey, objKey, cachesort_config, false);
                }

                LabelConfig label_configObj = object_Layer.realmGet$label_config();
                if (label_configObj != null) {
                    Long cachelabel_config = cache.get(label_configObj);
                    if (cachelabel_config == null) {
                        cachelabel_config = com_obvalin_bean_LabelConfigRealmProxy.insert(realm, label_configObj, cache);
                    }
                    table.setLink(columnInfo.label_configColKey, objKey, cachelabel_config, false);
                }

                Boolean realmGet$is_theme = object_Layer.realmGet$is_theme();
                if (realmGet$is_theme != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_themeColKey, objKey, realmGet$is_theme, false);
                }

                RealmList<Peration> realmGet$cooperation = object_Layer.realmGet$cooperation();
                if (realmGet$cooperation != null) {
                    OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
                    for (Peration realmPerationItem : realmGet$cooperation) {
                        Long cacheItemIndexcooperation = cache.get(realmPerationItem);
                        if (cacheItemIndexcooperation == null) {
                            cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, realmPerationItem, cache);
                        }
                        cooperationOsList.addRow(cacheItemIndexcooperation);
                    }
                }

                RealmList<DMarker> realmGet$markers = object_Layer.realmGet$markers();
                if (realmGet$markers != null) {
                    OsList markersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.markersColKey);
                    for (DMarker realmDMarkerItem : realmGet$markers) {
                        Long cacheItemIndexmarkers = cache.get(realmDMarkerItem);
                        if (cacheItemIndexmarkers == null) {
                            cacheItemIndexmarkers = com_obvalin_bean_DMarkerRealmProxy.insert(realm, realmDMarkerItem, cache);
                        }
                        markersOsList.addRow(cacheItemIndexmarkers);
                    }
                }

                RealmList<LinesEntity> realmGet$lines = object_Layer.realmGet$lines();
                if (realmGet$lines != null) {
                    OsList linesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linesColKey);
                    for (LinesEntity realmLinesEntityItem : realmGet$lines) {
                        Long cacheItemIndexlines = cache.get(realmLinesEntityItem);
                        if (cacheItemIndexlines == null) {
                            cacheItemIndexlines = com_obvalin_bean_LinesEntityRealmProxy.insert(realm, realmLinesEntityItem, cache);
                        }
                        linesOsList.addRow(cacheItemIndexlines);
                    }
                }

                RealmList<CusRegion> realmGet$regions = object_Layer.realmGet$regions();
                if (realmGet$regions != null) {
                    OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
                    for (CusRegion realmCusRegionItem : realmGet$regions) {
                        Long cacheItemIndexregions = cache.get(realmCusRegionItem);
                        if (cacheItemIndexregions == null) {
                            cacheItemIndexregions = com_obvalin_bean_CusRegionRealmProxy.insert(realm, realmCusRegionItem, cache);
                        }
                        regionsOsList.addRow(cacheItemIndexregions);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of throwing, and every column is
     * written: null strings and a null is_theme become null, null links are cleared and lists are
     * reconciled. The row therefore ends up matching object field by field. Returns the row's
     * object key.
     */
    public static long insertOrUpdate(Realm realm, Layer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Layer.class);
        long tableNativePtr = table.getNativePtr();
        LayerColumnInfo columnInfo = (LayerColumnInfo) realm.getSchema().getColumnInfo(Layer.class);
        long pkColumnKey = columnInfo.idColKey;
        com_obvalin_bean_LayerRealmProxyInterface object_Layer = (com_obvalin_bean_LayerRealmProxyInterface) object;
        String primaryKeyValue = object_Layer.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; otherwise objKey already names the row to overwrite.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the child writes, so a cycle back to this Layer gets this key.
        cache.put(object, objKey);
        String realmGet$type = object_Layer.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            // Writing null explicitly removes a value left over in an existing row; insert can
            // skip this because it only writes new rows.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        String realmGet$user_id = object_Layer.realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
        }
        String realmGet$map_id = object_Layer.realmGet$map_id();
        if (realmGet$map_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.map_idColKey, objKey, false);
        }
        String realmGet$title = object_Layer.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        String realmGet$uniform_title = object_Layer.realmGet$uniform_title();
        if (realmGet$uniform_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, objKey, realmGet$uniform_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniform_titleColKey, objKey, false);
        }

        // The list is reconciled as in realmSet$attr_fields. Example: a source of 4 items against
        // a stored list of 2 clears it and adds 4 keys, while 3 against 3 overwrites each slot in
        // place. A null source empties the stored list.
        OsList attr_fieldsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attr_fieldsColKey);
        RealmList<Attrfield> realmGet$attr_fields = object_Layer.realmGet$attr_fields();
        // Equal sizes let setRow reuse the existing slots instead of clearing and appending.
        if (realmGet$attr_fields != null && realmGet$attr_fields.size() == attr_fieldsOsList.size()) {
            int objects = realmGet$attr_fields.size();
            for (int i = 0; i < objects; i++) {
                Attrfield realmAttrfieldItem = realmGet$attr_fields.get(i);
                Long cacheItemIndexattr_fields = cache.get(realmAttrfieldItem);
                if (cacheItemIndexattr_fields == null) {
                    cacheItemIndexattr_fields = com_obvalin_bean_AttrfieldRealmProxy.insertOrUpdate(realm, realmAttrfieldItem, cache);
                }
                attr_fieldsOsList.setRow(i, cacheItemIndexattr_fields);
            }
        } else {
            attr_fieldsOsList.removeAll();
            if (realmGet$attr_fields != null) {
                for (Attrfield realmAttrfieldItem : realmGet$attr_fields) {
                    Long cacheItemIndexattr_fields = cache.get(realmAttrfieldItem);
                    if (cacheItemIndexattr_fields == null) {
                        cacheItemIndexattr_fields = com_obvalin_bean_AttrfieldRealmProxy.insertOrUpdate(realm, realmAttrfieldItem, cache);
                    }
                    attr_fieldsOsList.addRow(cacheItemIndexattr_fields);
                }
            }
        }

        String realmGet$display = object_Layer.realmGet$display();
        if (realmGet$display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayColKey, objKey, realmGet$display, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayColKey, objKey, false);
        }
        // render_style is always overwritten; the primitive has no null state to clear.
        Table.nativeSetLong(tableNativePtr, columnInfo.render_styleColKey, objKey, object_Layer.realmGet$render_style(), false);

        UniformConfig uniform_configObj = object_Layer.realmGet$uniform_config();
        if (uniform_configObj != null) {
            Long cacheuniform_config = cache.get(uniform_configObj);
            if (cacheuniform_config == null) {
                cacheuniform_config = com_obvalin_bean_UniformConfigRealmProxy.insertOrUpdate(realm, uniform_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uniform_configColKey, objKey, cacheuniform_config, false);
        } else {
            // Clearing the link leaves the previously linked UniformConfig row in place; the five
            // configs below do the same.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uniform_configColKey, objKey);
        }

        HeatmapConfig heatmap_configObj = object_Layer.realmGet$heatmap_config();
        if (heatmap_configObj != null) {
            Long cacheheatmap_config = cache.get(heatmap_configObj);
            if (cacheheatmap_config == null) {
                cacheheatmap_config = com_obvalin_bean_HeatmapConfigRealmProxy.insertOrUpdate(realm, heatmap_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.heatmap_configColKey, objKey, cacheheatmap_config, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.heatmap_configColKey, objKey);
        }

        CategoryConfig category_configObj = object_Layer.realmGet$category_config();
        if (category_configObj != null) {
            Long cachecategory_config = cache.get(category_configObj);
            if (cachecategory_config == null) {
                cachecategory_config = com_obvalin_bean_CategoryConfigRealmProxy.insertOrUpdate(realm, category_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.category_configColKey, objKey, cachecategory_config, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.category_configColKey, objKey);
        }

        TextConfig text_configObj = object_Layer.realmGet$text_config();
        if (text_configObj != null) {
            Long cachetext_config = cache.get(text_configObj);
            if (cachetext_config == null) {
                cachetext_config = com_obvalin_bean_TextConfigRealmProxy.insertOrUpdate(realm, text_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.text_configColKey, objKey, cachetext_config, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.text_configColKey, objKey);
        }

        SortConfig sort_configObj = object_Layer.realmGet$sort_config();
        if (sort_configObj != null) {
            Long cachesort_config = cache.get(sort_configObj);
            if (cachesort_config == null) {
                cachesort_config = com_obvalin_bean_SortConfigRealmProxy.insertOrUpdate(realm, sort_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sort_configColKey, objKey, cachesort_config, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sort_configColKey, objKey);
        }

        LabelConfig label_configObj = object_Layer.realmGet$label_config();
        if (label_configObj != null) {
            Long cachelabel_config = cache.get(label_configObj);
            if (cachelabel_config == null) {
                cachelabel_config = com_obvalin_bean_LabelConfigRealmProxy.insertOrUpdate(realm, label_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.label_configColKey, objKey, cachelabel_config, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.label_configColKey, objKey);
        }

        Boolean realmGet$is_theme = object_Layer.realmGet$is_theme();
        if (realmGet$is_theme != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_themeColKey, objKey, realmGet$is_theme, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_themeColKey, objKey, false);
        }

        // cooperation, markers, lines and regions use the same equal-size or rebuild rule as
        // attr_fields, with children written through their own insertOrUpdate.
        OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
        RealmList<Peration> realmGet$cooperation = object_Layer.realmGet$cooperation();
        if (realmGet$cooperation != null && realmGet$cooperation.size() == cooperationOsList.size()) {
            int objects = realmGet$cooperation.size();
            for (int i = 0; i < objects; i++) {
                Peration realmPerationItem = realmGet$cooperation.get(i);
                Long cacheItemIndexcooperation = cache.get(realmPerationItem);
                if (cacheItemIndexcooperation == null) {
                    cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, realmPerationItem, cache);
                }
                cooperationOsList.setRow(i, cacheItemIndexcooperation);
            }
        } else {
            cooperationOsList.removeAll();
            if (realmGet$cooperation != null) {
                for (Peration realmPerationItem : realmGet$cooperation) {
                    Long cacheItemIndexcooperation = cache.get(realmPerationItem);
                    if (cacheItemIndexcooperation == null) {
                        cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, realmPerationItem, cache);
                    }
                    cooperationOsList.addRow(cacheItemIndexcooperation);
                }
            }
        }

        OsList markersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.markersColKey);
        RealmList<DMarker> realmGet$markers = object_Layer.realmGet$markers();
        if (realmGet$markers != null && realmGet$markers.size() == markersOsList.size()) {
            int objects = realmGet$markers.size();
            for (int i = 0; i < objects; i++) {
                DMarker realmDMarkerItem = realmGet$markers.get(i);
                Long cacheItemIndexmarkers = cache.get(realmDMarkerItem);
                if (cacheItemIndexmarkers == null) {
                    cacheItemIndexmarkers = com_obvalin_bean_DMarkerRealmProxy.insertOrUpdate(realm, realmDMarkerItem, cache);
                }
                markersOsList.setRow(i, cacheItemIndexmarkers);
            }
        } else {
            markersOsList.removeAll();
            if (realmGet$markers != null) {
                for (DMarker realmDMarkerItem : realmGet$markers) {
                    Long cacheItemIndexmarkers = cache.get(realmDMarkerItem);
                    if (cacheItemIndexmarkers == null) {
                        cacheItemIndexmarkers = com_obvalin_bean_DMarkerRealmProxy.insertOrUpdate(realm, realmDMarkerItem, cache);
                    }
                    markersOsList.addRow(cacheItemIndexmarkers);
                }
            }
        }

        OsList linesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linesColKey);
        RealmList<LinesEntity> realmGet$lines = object_Layer.realmGet$lines();
        if (realmGet$lines != null && realmGet$lines.size() == linesOsList.size()) {
            int objects = realmGet$lines.size();
            for (int i = 0; i < objects; i++) {
                LinesEntity realmLinesEntityItem = realmGet$lines.get(i);
                Long cacheItemIndexlines = cache.get(realmLinesEntityItem);
                if (cacheItemIndexlines == null) {
                    cacheItemIndexlines = com_obvalin_bean_LinesEntityRealmProxy.insertOrUpdate(realm, realmLinesEntityItem, cache);
                }
                linesOsList.setRow(i, cacheItemIndexlines);
            }
        } else {
            linesOsList.removeAll();
            if (realmGet$lines != null) {
                for (LinesEntity realmLinesEntityItem : realmGet$lines) {
                    Long cacheItemIndexlines = cache.get(realmLinesEntityItem);
                    if (cacheItemIndexlines == null) {
                        cacheItemIndexlines = com_obvalin_bean_LinesEntityRealmProxy.insertOrUpdate(realm, realmLinesEntityItem, cache);
                    }
                    linesOsList.addRow(cacheItemIndexlines);
                }
            }
        }

        OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
        RealmList<CusRegion> realmGet$regions = object_Layer.realmGet$regions();
        if (realmGet$regions != null && realmGet$regions.size() == regionsOsList.size()) {
            int objects = realmGet$regions.size();
            for (int i = 0; i < objects; i++) {
                CusRegion realmCusRegionItem = realmGet$regions.get(i);
                Long cacheItemIndexregions = cache.get(realmCusRegionItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = com_obvalin_bean_CusRegionRealmProxy.insertOrUpdate(realm, realmCusRegionItem, cache);
                }
                regionsOsList.setRow(i, cacheItemIndexregions);
            }
        } else {
            regionsOsList.removeAll();
            if (realmGet$regions != null) {
                for (CusRegion realmCusRegionItem : realmGet$regions) {
                    Long cacheItemIndexregions = cache.get(realmCusRegionItem);
                    if (cacheItemIndexregions == null) {
                        cacheItemIndexregions = com_obvalin_bean_CusRegionRealmProxy.insertOrUpdate(realm, realmCusRegionItem, cache);
                    }
                    regionsOsList.addRow(cacheItemIndexregions);
                }
            }
        }
        // The key belongs either to the reused row or to the one created above.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same field-by-field overwrite. Cached objects are
     * skipped, live proxies of this Realm only have their keys recorded, and each remaining object
     * updates or creates the row for its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Layer.class);
        long tableNativePtr = table.getNativePtr();
        LayerColumnInfo columnInfo = (LayerColumnInfo) realm.getSchema().getColumnInfo(Layer.class);
        long pkColumnKey = columnInfo.idColKey;
        Layer object = null;
        while (objects.hasNext()) {
            object = (Layer) objects.next();
            // Objects already in the cache were handled earlier in this batch or as a child, so
            // they are not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_obvalin_bean_LayerRealmProxyInterface object_Layer = (com_obvalin_bean_LayerRealmProxyInterface) object;
                String primaryKeyValue = object_Layer.realmGet$id();
                long objKey = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // There is no duplicate check: two different objects with the same id in one batch
                // write the same row, and the values of the later one remain.
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, objKey);
                String realmGet$type = object_Layer.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
                }
                String realmGet$user_id = object_Layer.realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, objKey, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
                }
                String realmGet$map_id = object_Layer.realmGet$map_id();
                if (realmGet$map_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.map_idColKey, objKey, realmGet$map_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.map_idColKey, objKey, false);
                }
                String realmGet$title = object_Layer.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
                }
                String realmGet$uniform_title = object_Layer.realmGet$uniform_title();
                if (realmGet$uniform_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, objKey, realmGet$uniform_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniform_titleColKey, objKey, false);
                }

                OsList attr_fieldsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attr_fieldsColKey);
                RealmList<Attrfield> realmGet$attr_fields = object_Layer.realmGet$attr_fields();
                if (realmGet$attr_fields != null && realmGet$attr_fields.size() == attr_fieldsOsList.size()) {
                    // Named objectsSize because objects is already the iterator parameter of this
                    // method.
                    int objectsSize = realmGet$attr_fields.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Attrfield realmAttrfieldItem = realmGet$attr_fields.get(i);
                        Long cacheItemIndexattr_fields = cache.get(realmAttrfieldItem);
                        if (cacheItemIndexattr_fields == null) {
                            cacheItemIndexattr_fields = com_obvalin_bean_AttrfieldRealmProxy.insertOrUpdate(realm, realmAttrfieldItem, cache);
                        }
                        attr_fieldsOsList.setRow(i, cacheItemIndexattr_fields);
                    }
                } else {
                    attr_fieldsOsList.removeAll();
                    if (realmGet$attr_fields != null) {
                        for (Attrfield realmAttrfieldItem : realmGet$attr_fields) {
                            Long cacheItemIndexattr_fields = cache.get(realmAttrfieldItem);
                            if (cacheItemIndexattr_fields == null) {
                                cacheItemIndexattr_fields = com_obvalin_bean_AttrfieldRealmProxy.insertOrUpdate(realm, realmAttrfieldItem, cache);
                            }
                            attr_fieldsOsList.addRow(cacheItemIndexattr_fields);
                        }
                    }
                }

                String realmGet$display = object_Layer.realmGet$display();
                if (realmGet$display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayColKey, objKey, realmGet$display, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.render_styleColKey, objKey, object_Layer.realmGet$render_style(), false);

                UniformConfig uniform_configObj = object_Layer.realmGet$uniform_config();
                if (uniform_configObj != null) {
                    Long cacheuniform_config = cache.get(uniform_configObj);
                    if (cacheuniform_config == null) {
                        cacheuniform_config = com_obvalin_bean_UniformConfigRealmProxy.insertOrUpdate(realm, uniform_configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uniform_configColKey, objKey, cacheuniform_config, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.uniform_configColKey, objKey);
                }

                HeatmapConfig heatmap_configObj = object_Layer.realmGet$heatmap_config();
                if (heatmap_configObj != null) {
                    Long cacheheatmap_config = cache.get(heatmap_configObj);
                    if (cacheheatmap_config == null) {
                        cacheheatmap_config = com_obvalin_bean_HeatmapConfigRealmProxy.insertOrUpdate(realm, heatmap_configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.heatmap_configColKey, objKey, cacheheatmap_config, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.heatmap_configColKey, objKey);
                }

                CategoryConfig category_configObj = object_Layer.realmGet$category_config();
                if (category_configObj != null) {
                    Long cachecategory_config = cache.get(category_configObj);
                    if (cachecategory_config == null) {
                        cachecategory_config = com_obvalin_bean_CategoryConfigRealmProxy.insertOrUpdate(realm, category_configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.category_configColKey, objKey, cachecategory_config, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.category_configColKey, objKey);
                }

                TextConfig text_configObj = object_Layer.realmGet$text_config();
                if (text_configObj != null) {
                    Long cachetext_config = cache.get(text_configObj);
                    if (cachetext_config == null) {
                        cachetext_config = com_obvalin_bean_TextConfigRealmProxy.insertOrUpdate(realm, text_configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.text_configColKey, objKey, cachetext_config, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.text_configColKey, objKey);
                }

                SortConfig sort_configObj = object_Layer.realmGet$sort_config();
                if (sort_configObj != null) {
                    Long cachesort_config = cache.get(sort_configObj);
                    if (cachesort_config == null) {
                        cachesort_config = com_obvalin_bean_SortConfigRealmProxy.insertOrUpdate(realm, sort_configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sort_configColKey, objKey, cachesort_config, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sort_configColKey, objKey);
                }

                LabelConfig label_configObj = object_Layer.realmGet$label_config();
                if (label_configObj != null) {
                    Long cachelabel_config = cache.get(label_configObj);
                    if (cachelabel_config == null) {
                        cachelabel_config = com_obvalin_bean_LabelConfigRealmProxy.insertOrUpdate(realm, label_configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.label_configColKey, objKey, cachelabel_config, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.label_configColKey, objKey);
                }

                Boolean realmGet$is_theme = object_Layer.realmGet$is_theme();
                if (realmGet$is_theme != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_themeColKey, objKey, realmGet$is_theme, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_themeColKey, objKey, false);
                }

                OsList cooperationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.cooperationColKey);
                RealmList<Peration> realmGet$cooperation = object_Layer.realmGet$cooperation();
                if (realmGet$cooperation != null && realmGet$cooperation.size() == cooperationOsList.size()) {
                    int objectsSize = realmGet$cooperation.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Peration realmPerationItem = realmGet$cooperation.get(i);
                        Long cacheItemIndexcooperation = cache.get(realmPerationItem);
                        if (cacheItemIndexcooperation == null) {
                            cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, realmPerationItem, cache);
                        }
                        cooperationOsList.setRow(i, cacheItemIndexcooperation);
                    }
                } else {
                    cooperationOsList.removeAll();
                    if (realmGet$cooperation != null) {
                        for (Peration realmPerationItem : realmGet$cooperation) {
                            Long cacheItemIndexcooperation = cache.get(realmPerationItem);
                            if (cacheItemIndexcooperation == null) {
                                cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, realmPerationItem, cache);
                            }
                            cooperationOsList.addRow(cacheItemIndexcooperation);
                        }
                    }
                }

                OsList markersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.markersColKey);
                RealmList<DMarker> realmGet$markers = object_Layer.realmGet$markers();
                if (realmGet$markers != null && realmGet$markers.size() == markersOsList.size()) {
                    int objectsSize = realmGet$markers.size();
                    for (int i = 0; i < objectsSize; i++) {
                        DMarker realmDMarkerItem = realmGet$markers.get(i);
                        Long cacheItemIndexmarkers = cache.get(realmDMarkerItem);
                        if (cacheItemIndexmarkers == null) {
                            cacheItemIndexmarkers = com_obvalin_bean_DMarkerRealmProxy.insertOrUpdate(realm, realmDMarkerItem, cache);
                        }
                        markersOsList.setRow(i, cacheItemIndexmarkers);
                    }
                } else {
                    markersOsList.removeAll();
                    if (realmGet$markers != null) {
                        for (DMarker realmDMarkerItem : realmGet$markers) {
                            Long cacheItemIndexmarkers = cache.get(realmDMarkerItem);
                            if (cacheItemIndexmarkers == null) {
                                cacheItemIndexmarkers = com_obvalin_bean_DMarkerRealmProxy.insertOrUpdate(realm, realmDMarkerItem, cache);
                            }
                            markersOsList.addRow(cacheItemIndexmarkers);
                        }
                    }
                }

                OsList linesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.linesColKey);
                RealmList<LinesEntity> realmGet$lines = object_Layer.realmGet$lines();
                if (realmGet$lines != null && realmGet$lines.size() == linesOsList.size()) {
                    int objectsSize = realmGet$lines.size();
                    for (int i = 0; i < objectsSize; i++) {
                        LinesEntity realmLinesEntityItem = realmGet$lines.get(i);
                        Long cacheItemIndexlines = cache.get(realmLinesEntityItem);
                        if (cacheItemIndexlines == null) {
                            cacheItemIndexlines = com_obvalin_bean_LinesEntityRealmProxy.insertOrUpdate(realm, realmLinesEntityItem, cache);
                        }
                        linesOsList.setRow(i, cacheItemIndexlines);
                    }
                } else {
                    linesOsList.removeAll();
                    if (realmGet$lines != null) {
                        for (LinesEntity realmLinesEntityItem : realmGet$lines) {
                            Long cacheItemIndexlines = cache.get(realmLinesEntityItem);
                            if (cacheItemIndexlines == null) {
                                cacheItemIndexlines = com_obvalin_bean_LinesEntityRealmProxy.insertOrUpdate(realm, realmLinesEntityItem, cache);
                            }
                            linesOsList.addRow(cacheItemIndexlines);
                        }
                    }
                }

                OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
                RealmList<CusRegion> realmGet$regions = object_Layer.realmGet$regions();
                if (realmGet$regions != null && realmGet$regions.size() == regionsOsList.size()) {
                    int objectsSize = realmGet$regions.size();
                    for (int i = 0; i < objectsSize; i++) {
                        CusRegion realmCusRegionItem = realmGet$regions.get(i);
                        Long cacheItemIndexregions = cache.get(realmCusRegionItem);
                        if (cacheItemIndexregions == null) {
                            cacheItemIndexregions = com_obvalin_bean_CusRegionRealmProxy.insertOrUpdate(realm, realmCusRegionItem, cache);
                        }
                        regionsOsList.setRow(i, cacheItemIndexregions);
                    }
                } else {
                    regionsOsList.removeAll();
                    if (realmGet$regions != null) {
                        for (CusRegion realmCusRegionItem : realmGet$regions) {
                            Long cacheItemIndexregions = cache.get(realmCusRegionItem);
                            if (cacheItemIndexregions == null) {
                                cacheItemIndexregions = com_obvalin_bean_CusRegionRealmProxy.insertOrUpdate(realm, realmCusRegionItem, cache);
                            }
                            regionsOsList.addRow(cacheItemIndexregions);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Layer from a managed one, following links and lists down to maxDepth.
     * The cache records, for each source, its copy and the smallest depth it was made at, so a
     * source shared by several parents comes back as one unmanaged instance.
     */
    public static Layer createDetachedCopy(Layer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Checked before the cache, so a call beyond maxDepth returns null even for a source that
        // was copied earlier.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry carries both the copy and the depth it was filled at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Layer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Layer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Layer) cachedObject.object;
            }
            unmanagedObject = (Layer) cachedObject.object;
            // Example with maxDepth 3: a Layer first copied at depth 2 and met again at depth 1 is
            // refilled, since from depth 1 its lists and links reach deeper; met again at depth 3
            // it is returned as is.
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_LayerRealmProxyInterface unmanagedCopy = (com_obvalin_bean_LayerRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_LayerRealmProxyInterface realmSource = (com_obvalin_bean_LayerRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain Layer, not this proxy, so the primary-key exception of this
        // class does not apply to this call.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$map_id(realmSource.realmGet$map_id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$uniform_title(realmSource.realmGet$uniform_title());

        // Deep copy of attr_fields
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$attr_fields(null);
        } else {
            RealmList<Attrfield> managedattr_fieldsList = realmSource.realmGet$attr_fields();
            RealmList<Attrfield> unmanagedattr_fieldsList = new RealmList<Attrfield>();
            unmanagedCopy.realmSet$attr_fields(unmanagedattr_fieldsList);
            // The list is attached to the copy before it is filled. Because currentDepth is below
            // maxDepth here, nextDepth is at most maxDepth, so every element is really copied.
            int nextDepth = currentDepth + 1;
            int size = managedattr_fieldsList.size();
            for (int i = 0; i < size; i++) {
                Attrfield item = com_obvalin_bean_AttrfieldRealmProxy.createDetachedCopy(managedattr_fieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattr_fieldsList.add(item);
            }
        }

        unmanagedCopy.realmSet$display(realmSource.realmGet$display());
        // render_style is copied at any depth. The six config links after it pass currentDepth + 1
        // to the child, which returns null when that exceeds maxDepth; with maxDepth 0, only the
        // scalars are copied and every link and list is null.
        unmanagedCopy.realmSet$render_style(realmSource.realmGet$render_style());

        // Deep copy of uniform_config
        unmanagedCopy.realmSet$uniform_config(com_obvalin_bean_UniformConfigRealmProxy.createDetachedCopy(realmSource.realmGet$uniform_config(), currentDepth + 1, maxDepth, cache));

        // Deep copy of heatmap_config
        unmanagedCopy.realmSet$heatmap_config(com_obvalin_bean_HeatmapConfigRealmProxy.createDetachedCopy(realmSource.realmGet$heatmap_config(), currentDepth + 1, maxDepth, cache));

        // Deep copy of category_config
        unmanagedCopy.realmSet$category_config(com_obvalin_bean_CategoryConfigRealmProxy.createDetachedCopy(realmSource.realmGet$category_config(), currentDepth + 1, maxDepth, cache));

        // Deep copy of text_config
        unmanagedCopy.realmSet$text_config(com_obvalin_bean_TextConfigRealmProxy.createDetachedCopy(realmSource.realmGet$text_config(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sort_config
        unmanagedCopy.realmSet$sort_config(com_obvalin_bean_SortConfigRealmProxy.createDetachedCopy(realmSource.realmGet$sort_config(), currentDepth + 1, maxDepth, cache));

        // Deep copy of label_config
        unmanagedCopy.realmSet$label_config(com_obvalin_bean_LabelConfigRealmProxy.createDetachedCopy(realmSource.realmGet$label_config(), currentDepth + 1, maxDepth, cache));
        // is_theme keeps its null state in the copy, since the Boolean is passed through
        // unchanged.
        unmanagedCopy.realmSet$is_theme(realmSource.realmGet$is_theme());

        // Deep copy of cooperation
        if (currentDepth == maxDepth) {
            // Same depth rule as attr_fields: at maxDepth the copy's cooperation list is null.
            unmanagedCopy.realmSet$cooperation(null);
        } else {
            RealmList<Peration> managedcooperationList = realmSource.realmGet$cooperation();
            RealmList<Peration> unmanagedcooperationList = new RealmList<Peration>();
            unmanagedCopy.realmSet$cooperation(unmanagedcooperationList);
            int nextDepth = currentDepth + 1;
            int size = managedcooperationList.size();
            for (int i = 0; i < size; i++) {
                Peration item = com_obvalin_bean_PerationRealmProxy.createDetachedCopy(managedcooperationList.get(i), nextDepth, maxDepth, cache);
                unmanagedcooperationList.add(item);
            }
        }

        // Deep copy of markers
        if (currentDepth == maxDepth) {
            // Same depth rule for markers: null at maxDepth, otherwise each DMarker is copied one
            // level deeper.
            unmanagedCopy.realmSet$markers(null);
        } else {
            RealmList<DMarker> managedmarkersList = realmSource.realmGet$markers();
            RealmList<DMarker> unmanagedmarkersList = new RealmList<DMarker>();
            unmanagedCopy.realmSet$markers(unmanagedmarkersList);
            int nextDepth = currentDepth + 1;
            int size = managedmarkersList.size();
            for (int i = 0; i < size; i++) {
                DMarker item = com_obvalin_bean_DMarkerRealmProxy.createDetachedCopy(managedmarkersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmarkersList.add(item);
            }
        }

        // Deep copy of lines
        if (currentDepth == maxDepth) {
            // Same depth rule for lines: null at maxDepth, otherwise each LinesEntity is copied
            // one level deeper.
            unmanagedCopy.realmSet$lines(null);
        } else {
            RealmList<LinesEntity> managedlinesList = realmSource.realmGet$lines();
            RealmList<LinesEntity> unmanagedlinesList = new RealmList<LinesEntity>();
            unmanagedCopy.realmSet$lines(unmanagedlinesList);
            int nextDepth = currentDepth + 1;
            int size = managedlinesList.size();
            for (int i = 0; i < size; i++) {
                LinesEntity item = com_obvalin_bean_LinesEntityRealmProxy.createDetachedCopy(managedlinesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinesList.add(item);
            }
        }

        // Deep copy of regions
        if (currentDepth == maxDepth) {
            // Same depth rule for regions: null at maxDepth, otherwise each CusRegion is copied
            // one level deeper.
            unmanagedCopy.realmSet$regions(null);
        } else {
            RealmList<CusRegion> managedregionsList = realmSource.realmGet$regions();
            RealmList<CusRegion> unmanagedregionsList = new RealmList<CusRegion>();
            unmanagedCopy.realmSet$regions(unmanagedregionsList);
            int nextDepth = currentDepth + 1;
            int size = managedregionsList.size();
            for (int i = 0; i < size; i++) {
                CusRegion item = com_obvalin_bean_CusRegionRealmProxy.createDetachedCopy(managedregionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedregionsList.add(item);
            }
        }

        // Returns the instance stored in the cache, so repeated calls sharing one cache give one
        // copy per source.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject through one
     * OsObjectBuilder. Children are always copied with update true, so child rows with matching
     * ids are overwritten too. A null source list is written as an empty list and a null link as
     * null, so no old value survives. Returns realmObject, the proxy of the updated row.
     */
    static Layer update(Realm realm, LayerColumnInfo columnInfo, Layer realmObject, Layer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obvalin_bean_LayerRealmProxyInterface realmObjectTarget = (com_obvalin_bean_LayerRealmProxyInterface) realmObject;
        com_obvalin_bean_LayerRealmProxyInterface realmObjectSource = (com_obvalin_bean_LayerRealmProxyInterface) newObject;
        Table table = realm.getTable(Layer.class);
        // Unlike copy, no row is created here; the builder gathers all values and writes them to
        // the existing row at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes into the builder with the rest; it equals the stored key, since copyOrUpdate
        // found realmObject by this same value.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.map_idColKey, realmObjectSource.realmGet$map_id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.uniform_titleColKey, realmObjectSource.realmGet$uniform_title());

        RealmList<Attrfield> attr_fieldsList = realmObjectSource.realmGet$attr_fields();
        if (attr_fieldsList != null) {
            RealmList<Attrfield> attr_fieldsManagedCopy = new RealmList<Attrfield>();
            for (int i = 0; i < attr_fieldsList.size(); i++) {
                Attrfield attr_fieldsItem = attr_fieldsList.get(i);
                Attrfield cacheattr_fields = (Attrfield) cache.get(attr_fieldsItem);
                if (cacheattr_fields != null) {
                    attr_fieldsManagedCopy.add(cacheattr_fields);
                } else {
                    // Children get update true whatever the caller asked for, because this method
                    // runs only for an update.
                    attr_fieldsManagedCopy.add(com_obvalin_bean_AttrfieldRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_AttrfieldRealmProxy.AttrfieldColumnInfo) realm.getSchema().getColumnInfo(Attrfield.class), attr_fieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attr_fieldsColKey, attr_fieldsManagedCopy);
        } else {
            // A null source list is sent as an empty list, so the stored list is emptied rather
            // than kept.
            builder.addObjectList(columnInfo.attr_fieldsColKey, new RealmList<Attrfield>());
        }
        builder.addString(columnInfo.displayColKey, realmObjectSource.realmGet$display());
        builder.addInteger(columnInfo.render_styleColKey, realmObjectSource.realmGet$render_style());

        UniformConfig uniform_configObj = realmObjectSource.realmGet$uniform_config();
        if (uniform_configObj == null) {
            // addNull on a link column clears the stored link; the other five configs follow the
            // same null, cached or copyOrUpdate choice.
            builder.addNull(columnInfo.uniform_configColKey);
        } else {
            UniformConfig cacheuniform_config = (UniformConfig) cache.get(uniform_configObj);
            if (cacheuniform_config != null) {
                builder.addObject(columnInfo.uniform_configColKey, cacheuniform_config);
            } else {
                builder.addObject(columnInfo.uniform_configColKey, com_obvalin_bean_UniformConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UniformConfigRealmProxy.UniformConfigColumnInfo) realm.getSchema().getColumnInfo(UniformConfig.class), uniform_configObj, true, cache, flags));
            }
        }

        HeatmapConfig heatmap_configObj = realmObjectSource.realmGet$heatmap_config();
        if (heatmap_configObj == null) {
            builder.addNull(columnInfo.heatmap_configColKey);
        } else {
            HeatmapConfig cacheheatmap_config = (HeatmapConfig) cache.get(heatmap_configObj);
            if (cacheheatmap_config != null) {
                builder.addObject(columnInfo.heatmap_configColKey, cacheheatmap_config);
            } else {
                builder.addObject(columnInfo.heatmap_configColKey, com_obvalin_bean_HeatmapConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_HeatmapConfigRealmProxy.HeatmapConfigColumnInfo) realm.getSchema().getColumnInfo(HeatmapConfig.class), heatmap_configObj, true, cache, flags));
            }
        }

        CategoryConfig category_configObj = realmObjectSource.realmGet$category_config();
        if (category_configObj == null) {
            builder.addNull(columnInfo.category_configColKey);
        } else {
            CategoryConfig cachecategory_config = (CategoryConfig) cache.get(category_configObj);
            if (cachecategory_config != null) {
                builder.addObject(columnInfo.category_configColKey, cachecategory_config);
            } else {
                builder.addObject(columnInfo.category_configColKey, com_obvalin_bean_CategoryConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_CategoryConfigRealmProxy.CategoryConfigColumnInfo) realm.getSchema().getColumnInfo(CategoryConfig.class), category_configObj, true, cache, flags));
            }
        }

        TextConfig text_configObj = realmObjectSource.realmGet$text_config();
        if (text_configObj == null) {
            builder.addNull(columnInfo.text_configColKey);
        } else {
            TextConfig cachetext_config = (TextConfig) cache.get(text_configObj);
            if (cachetext_config != null) {
                builder.addObject(columnInfo.text_configColKey, cachetext_config);
            } else {
                builder.addObject(columnInfo.text_configColKey, com_obvalin_bean_TextConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_TextConfigRealmProxy.TextConfigColumnInfo) realm.getSchema().getColumnInfo(TextConfig.class), text_configObj, true, cache, flags));
            }
        }

        SortConfig sort_configObj = realmObjectSource.realmGet$sort_config();
        if (sort_configObj == null) {
            builder.addNull(columnInfo.sort_configColKey);
        } else {
            SortConfig cachesort_config = (SortConfig) cache.get(sort_configObj);
            if (cachesort_config != null) {
                builder.addObject(columnInfo.sort_configColKey, cachesort_config);
            } else {
                builder.addObject(columnInfo.sort_configColKey, com_obvalin_bean_SortConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_SortConfigRealmProxy.SortConfigColumnInfo) realm.getSchema().getColumnInfo(SortConfig.class), sort_configObj, true, cache, flags));
            }
        }

        LabelConfig label_configObj = realmObjectSource.realmGet$label_config();
        if (label_configObj == null) {
            builder.addNull(columnInfo.label_configColKey);
        } else {
            LabelConfig cachelabel_config = (LabelConfig) cache.get(label_configObj);
            if (cachelabel_config != null) {
                builder.addObject(columnInfo.label_configColKey, cachelabel_config);
            } else {
                builder.addObject(columnInfo.label_configColKey, com_obvalin_bean_LabelConfigRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LabelConfigRealmProxy.LabelConfigColumnInfo) realm.getSchema().getColumnInfo(LabelConfig.class), label_configObj, true, cache, flags));
            }
        }

        // is_theme goes in as a Boolean, so a null source value is passed to the builder as null.
        builder.addBoolean(columnInfo.is_themeColKey, realmObjectSource.realmGet$is_theme());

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
            builder.addObjectList(columnInfo.cooperationColKey, cooperationManagedCopy);
        } else {
            builder.addObjectList(columnInfo.cooperationColKey, new RealmList<Peration>());
        }

        RealmList<DMarker> markersList = realmObjectSource.realmGet$markers();
        if (markersList != null) {
            RealmList<DMarker> markersManagedCopy = new RealmList<DMarker>();
            for (int i = 0; i < markersList.size(); i++) {
                DMarker markersItem = markersList.get(i);
                DMarker cachemarkers = (DMarker) cache.get(markersItem);
                if (cachemarkers != null) {
                    markersManagedCopy.add(cachemarkers);
                } else {
                    markersManagedCopy.add(com_obvalin_bean_DMarkerRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_DMarkerRealmProxy.DMarkerColumnInfo) realm.getSchema().getColumnInfo(DMarker.class), markersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.markersColKey, markersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.markersColKey, new RealmList<DMarker>());
        }

        RealmList<LinesEntity> linesList = realmObjectSource.realmGet$lines();
        if (linesList != null) {
            RealmList<LinesEntity> linesManagedCopy = new RealmList<LinesEntity>();
            for (int i = 0; i < linesList.size(); i++) {
                LinesEntity linesItem = linesList.get(i);
                LinesEntity cachelines = (LinesEntity) cache.get(linesItem);
                if (cachelines != null) {
                    linesManagedCopy.add(cachelines);
                } else {
                    linesManagedCopy.add(com_obvalin_bean_LinesEntityRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LinesEntityRealmProxy.LinesEntityColumnInfo) realm.getSchema().getColumnInfo(LinesEntity.class), linesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.linesColKey, linesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.linesColKey, new RealmList<LinesEntity>());
        }

        RealmList<CusRegion> regionsList = realmObjectSource.realmGet$regions();
        if (regionsList != null) {
            RealmList<CusRegion> regionsManagedCopy = new RealmList<CusRegion>();
            for (int i = 0; i < regionsList.size(); i++) {
                CusRegion regionsItem = regionsList.get(i);
                CusRegion cacheregions = (CusRegion) cache.get(regionsItem);
                if (cacheregions != null) {
                    regionsManagedCopy.add(cacheregions);
                } else {
                    regionsManagedCopy.add(com_obvalin_bean_CusRegionRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_CusRegionRealmProxy.CusRegionColumnInfo) realm.getSchema().getColumnInfo(CusRegion.class), regionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.regionsColKey, regionsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.regionsColKey, new RealmList<CusRegion>());
        }
        // All gathered values are written here in one step; before this call the Layer row itself
        // is unchanged, though children may already have been created or updated by the
        // copyOrUpdate calls above.
        builder.updateExistingTopLevelObject();
        // The caller's proxy now reads the new values, since it reads straight from the updated
        // row.
        return realmObject;
    }

    /**
     * Reads every field from the row, so the object must be valid and used on its Realm's thread.
     * Links print only their class name or null, and lists only their size. Example: a layer with
     * id L1, no type and two markers prints {id:L1},{type:null} and later
     * {markers:RealmList<DMarker>[2]}.
     */
    @Override
    public String toString() {
        // isValid is false once the row is deleted or its Realm closed; the getters below could
        // not read the row then, so a fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Layer = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{map_id:");
        stringBuilder.append(realmGet$map_id() != null ? realmGet$map_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniform_title:");
        stringBuilder.append(realmGet$uniform_title() != null ? realmGet$uniform_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr_fields:");
        // Only the size is printed; the first call also builds and keeps the list wrapper.
        stringBuilder.append("RealmList<Attrfield>[").append(realmGet$attr_fields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{display:");
        stringBuilder.append(realmGet$display() != null ? realmGet$display() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{render_style:");
        stringBuilder.append(realmGet$render_style());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniform_config:");
        // A link prints the class name, not its content, so no field of the linked row is read
        // beyond the null test.
        stringBuilder.append(realmGet$uniform_config() != null ? "UniformConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heatmap_config:");
        stringBuilder.append(realmGet$heatmap_config() != null ? "HeatmapConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_config:");
        stringBuilder.append(realmGet$category_config() != null ? "CategoryConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text_config:");
        stringBuilder.append(realmGet$text_config() != null ? "TextConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sort_config:");
        stringBuilder.append(realmGet$sort_config() != null ? "SortConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label_config:");
        stringBuilder.append(realmGet$label_config() != null ? "LabelConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_theme:");
        stringBuilder.append(realmGet$is_theme() != null ? realmGet$is_theme() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cooperation:");
        stringBuilder.append("RealmList<Peration>[").append(realmGet$cooperation().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markers:");
        stringBuilder.append("RealmList<DMarker>[").append(realmGet$markers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines:");
        stringBuilder.append("RealmList<LinesEntity>[").append(realmGet$lines().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regions:");
        stringBuilder.append("RealmList<CusRegion>[").append(realmGet$regions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code this object's Realm and row; the setters of this class read linked objects'
     * object keys the same way.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the hash from the Realm file path, the table name and the object key, not from field
     * values, so it does not change when fields change. Objects that equals accepts share these
     * three values and therefore the same hash. Uses 17 as seed and 31 as multiplier.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key to 32 bits by XOR of its halves: key 5 adds 5, and key 2^32 adds 1,
        // since its high half is 1 and its low half 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row of the
     * same file, with the same frozen state and the same Realm version. Field values are not
     * compared, so proxies of the same row taken at two different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a plain Layer is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_obvalin_bean_LayerRealmProxy aLayer = (com_obvalin_bean_LayerRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aLayer.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs differ, for example, between two frozen snapshots of the same file taken at
        // different times, so their proxies compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aLayer.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The object key identifies the row within its table; equal table names and keys mean the
        // same stored Layer.
        if (proxyState.getRow$realm().getObjectKey() != aLayer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
