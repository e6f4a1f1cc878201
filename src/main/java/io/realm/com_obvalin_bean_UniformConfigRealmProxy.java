/*
 * Backs the UniformConfig model with a database row. Each realmGet$/realmSet$ pair reads or writes
 * one of sixteen columns through the Row held in proxyState, using column keys cached in
 * UniformConfigColumnInfo. A proxy only works after realm$injectObjectContext has copied the
 * Realm, row and column info out of the thread-local object context; newProxyInstance fills that
 * context just before construction and clears it right after. The static methods bring data in
 * from a JSONObject, from a JsonReader stream, from an unmanaged object via copy, or through
 * direct native column writes in insert and insertOrUpdate, and createDetachedCopy takes it back
 * out into a plain instance. Identity in equals and hashCode comes from the Realm path, table name
 * and object key, not from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.UniformConfig;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses all warnings for the whole class. Because it extends UniformConfig, a managed
 * instance can be used wherever the model type is expected. The static helpers cast both proxies
 * and plain UniformConfig instances to the proxy interface, which gives them one typed way to
 * reach the accessors whether the object is managed or not.
 */
@SuppressWarnings("all")
public class com_obvalin_bean_UniformConfigRealmProxy extends UniformConfig
    implements RealmObjectProxy, com_obvalin_bean_UniformConfigRealmProxyInterface {

    /**
     * Maps each persisted property to the column key the database assigned to it. Every accessor
     * and every bulk writer below addresses the row with these keys, so an instance must come from
     * the same schema as the table being read or written.
     */
    static final class UniformConfigColumnInfo extends ColumnInfo {
        /**
         * Each key field is filled by the schema constructor and carried across by copy(src, dst).
         * Adding a property therefore means adding a field here and a line in both of those
         * places, or copies would lose the new key.
         */
        long icon_idColKey;
        long icon_heightColKey;
        long icon_nameColKey;
        long icon_urlColKey;
        long icon_widthColKey;
        long colorColKey;
        long sizeColKey;
        long symbolColKey;
        long bubbleColKey;
        long is_clusterColKey;
        long stroke_colorColKey;
        long stroke_weightColKey;
        long stroke_opacityColKey;
        long stroke_styleColKey;
        long fill_colorColKey;
        long fill_opacityColKey;

        /**
         * Resolves the keys from a live schema. It looks up the object schema under the internal
         * name and registers each property by its Java name and its column name, which are the
         * same string for every column here.
         */
        UniformConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // 16 is the number of columns registered below. Keep it in step with the
            // addColumnDetails calls when a property is added or removed.
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UniformConfig");
            this.icon_idColKey = addColumnDetails("icon_id", "icon_id", objectSchemaInfo);
            this.icon_heightColKey = addColumnDetails("icon_height", "icon_height", objectSchemaInfo);
            this.icon_nameColKey = addColumnDetails("icon_name", "icon_name", objectSchemaInfo);
            this.icon_urlColKey = addColumnDetails("icon_url", "icon_url", objectSchemaInfo);
            this.icon_widthColKey = addColumnDetails("icon_width", "icon_width", objectSchemaInfo);
            this.colorColKey = addColumnDetails("color", "color", objectSchemaInfo);
            this.sizeColKey = addColumnDetails("size", "size", objectSchemaInfo);
            this.symbolColKey = addColumnDetails("symbol", "symbol", objectSchemaInfo);
            this.bubbleColKey = addColumnDetails("bubble", "bubble", objectSchemaInfo);
            this.is_clusterColKey = addColumnDetails("is_cluster", "is_cluster", objectSchemaInfo);
            this.stroke_colorColKey = addColumnDetails("stroke_color", "stroke_color", objectSchemaInfo);
            this.stroke_weightColKey = addColumnDetails("stroke_weight", "stroke_weight", objectSchemaInfo);
            this.stroke_opacityColKey = addColumnDetails("stroke_opacity", "stroke_opacity", objectSchemaInfo);
            this.stroke_styleColKey = addColumnDetails("stroke_style", "stroke_style", objectSchemaInfo);
            this.fill_colorColKey = addColumnDetails("fill_color", "fill_color", objectSchemaInfo);
            this.fill_opacityColKey = addColumnDetails("fill_opacity", "fill_opacity", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor handles the shared
         * state first, and then copy(src, this) fills the sixteen key fields that belong only to
         * this subclass.
         */
        UniformConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UniformConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UniformConfigColumnInfo src = (UniformConfigColumnInfo) rawSrc;
            final UniformConfigColumnInfo dst = (UniformConfigColumnInfo) rawDst;
            dst.icon_idColKey = src.icon_idColKey;
            dst.icon_heightColKey = src.icon_heightColKey;
            dst.icon_nameColKey = src.icon_nameColKey;
            dst.icon_urlColKey = src.icon_urlColKey;
            dst.icon_widthColKey = src.icon_widthColKey;
            dst.colorColKey = src.colorColKey;
            dst.sizeColKey = src.sizeColKey;
            dst.symbolColKey = src.symbolColKey;
            dst.bubbleColKey = src.bubbleColKey;
            dst.is_clusterColKey = src.is_clusterColKey;
            dst.stroke_colorColKey = src.stroke_colorColKey;
            dst.stroke_weightColKey = src.stroke_weightColKey;
            dst.stroke_opacityColKey = src.stroke_opacityColKey;
            dst.stroke_styleColKey = src.stroke_styleColKey;
            dst.fill_colorColKey = src.fill_colorColKey;
            dst.fill_opacityColKey = src.fill_opacityColKey;
        }
    }

    /**
     * Exposes the internal class name. It is the same string used for the schema lookup, in the
     * schema builder and in getSimpleClassName, so these must all change together.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UniformConfig";
    }

    /**
     * Supplied as the alias argument to the class-level schema builder call and to each property
     * call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, then handed to every caller of
     * getExpectedObjectSchemaInfo as the same shared instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a check, so an instance that never had its context injected throws
     * NullPointerException on first use.
     */
    private UniformConfigColumnInfo columnInfo;
    private ProxyState<UniformConfig> proxyState;

    /**
     * Nothing in this class assigns proxyState except realm$injectObjectContext, so that method
     * must already have run during superclass construction by the time this body executes. Marking
     * construction finished then switches every setter from the construction branch to normal row
     * writes.
     */
    com_obvalin_bean_UniformConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once proxyState exists, later calls return at once, so the
        // first context this instance saw stays in force.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance fills immediately before the
        // constructor runs and clears right after it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the column info for UniformConfig, which is
        // what newProxyInstance passes.
        this.columnInfo = (UniformConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UniformConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether writes made while the object is still under construction reach
        // the row at all; the setters check it in their construction branch.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is copied into the proxy state along with the rest of the context;
        // newProxyInstance always passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$icon_id() {
        // Confirms the owning Realm can still be used before the row is touched. Every getter, and
        // every setter once construction has finished, starts this way.
        proxyState.getRealm$realm().checkIfValid();
        // icon_id is a nullable integer column, so a null cell is reported as null before any
        // numeric read is attempted.
        if (proxyState.getRow$realm().isNull(columnInfo.icon_idColKey)) {
            return null;
        }
        // Cells hold a long, and the cast narrows it to int by keeping the low 32 bits. A stored
        // 4294967297 would therefore read back as 1. Values written through the setter always come
        // from an Integer, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.icon_idColKey);
    }

    @Override
    public void realmSet$icon_id(Integer value) {
        // While the superclass constructor is still running, writes take this branch instead of
        // the normal one.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, construction-time writes are dropped. This is
            // what stops a proxy built by newProxyInstance over an existing row from overwriting
            // the row's stored values while it is being constructed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes go through the Table with the row's object key. The
            // trailing true flags the value as a default rather than an ordinary change.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.icon_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, a null Integer clears the cell through setNull; it is never unboxed,
        // so no NullPointerException arises here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.icon_idColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$icon_height() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable-integer read as icon_id, so a missing height comes back as null, never as
        // 0.
        if (proxyState.getRow$realm().isNull(columnInfo.icon_heightColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.icon_heightColKey);
    }

    @Override
    public void realmSet$icon_height(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_heightColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.icon_heightColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_heightColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.icon_heightColKey, value);
        }
    }

    @Override
    public String realmGet$icon_name() {
        // String columns have no separate null test in the getter; the row's string read is
        // returned directly.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_nameColKey);
    }

    @Override
    public void realmSet$icon_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.icon_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.icon_nameColKey, value);
        }
    }

    @Override
    public String realmGet$icon_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_urlColKey);
    }

    @Override
    public void realmSet$icon_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.icon_urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.icon_urlColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$icon_width() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.icon_widthColKey)) {
            return null;
        }
        // icon_id, icon_height and icon_width are the only integer columns. All three are read as
        // long and narrowed to int in the same way.
        return (int) proxyState.getRow$realm().getLong(columnInfo.icon_widthColKey);
    }

    @Override
    public void realmSet$icon_width(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_widthColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.icon_widthColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_widthColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.icon_widthColKey, value);
        }
    }

    @Override
    public String realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorColKey);
    }

    @Override
    public void realmSet$color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.colorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorColKey, value);
        }
    }

    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    @Override
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
        }
    }

    @Override
    public String realmGet$symbol() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.symbolColKey);
    }

    @Override
    public void realmSet$symbol(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.symbolColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.symbolColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.symbolColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.symbolColKey, value);
        }
    }

    @Override
    public boolean realmGet$bubble() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.bubbleColKey);
    }

    @Override
    public void realmSet$bubble(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.bubbleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.bubbleColKey, value);
    }

    @Override
    public boolean realmGet$is_cluster() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_clusterColKey);
    }

    @Override
    public void realmSet$is_cluster(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_clusterColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_clusterColKey, value);
    }

    @Override
    public String realmGet$stroke_color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stroke_colorColKey);
    }

    @Override
    public void realmSet$stroke_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stroke_colorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stroke_colorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stroke_colorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stroke_colorColKey, value);
        }
    }

    @Override
    public String realmGet$stroke_weight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stroke_weightColKey);
    }

    @Override
    public void realmSet$stroke_weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stroke_weightColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stroke_weightColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stroke_weightColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stroke_weightColKey, value);
        }
    }

    @Override
    public String realmGet$stroke_opacity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stroke_opacityColKey);
    }

    @Override
    public void realmSet$stroke_opacity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stroke_opacityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stroke_opacityColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stroke_opacityColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stroke_opacityColKey, value);
        }
    }

    @Override
    public String realmGet$stroke_style() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stroke_styleColKey);
    }

    @Override
    public void realmSet$stroke_style(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stroke_styleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stroke_styleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stroke_styleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stroke_styleColKey, value);
        }
    }

    @Override
    public String realmGet$fill_color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fill_colorColKey);
    }

    @Override
    public void realmSet$fill_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fill_colorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fill_colorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fill_colorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fill_colorColKey, value);
        }
    }

    @Override
    public String realmGet$fill_opacity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fill_opacityColKey);
    }

    @Override
    public void realmSet$fill_opacity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fill_opacityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fill_opacityColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fill_opacityColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fill_opacityColKey, value);
        }
    }

    // Arguments after the type: isPrimaryKey, isIndexed, isRequired
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects: sixteen persisted properties, none of them a
        // primary key or indexed. The 16 passed to the builder matches the number of
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UniformConfig", false, 16, 0);
        // Integer properties are registered as nullable, which lines up with the Integer-typed
        // accessors and their null handling.
        builder.addPersistedProperty(NO_ALIAS, "icon_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "icon_height", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "icon_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "icon_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "icon_width", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "size", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "symbol", RealmFieldType.STRING, false, false, false);
        // bubble and is_cluster are the only properties marked required. This is why both JSON
        // readers reject null for them and why their accessors use primitives.
        builder.addPersistedProperty(NO_ALIAS, "bubble", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "is_cluster", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "stroke_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "stroke_weight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "stroke_opacity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "stroke_style", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fill_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fill_opacity", RealmFieldType.STRING, false, false, false);
        // The finished description is what getExpectedObjectSchemaInfo hands out and what the
        // column lookup in UniformConfigColumnInfo relies on.
        return builder.build();
    }

    /**
     * Returns the shared instance created during class initialisation, not a fresh build.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema. Accessors and insert helpers later cast the
     * result back to UniformConfigColumnInfo.
     */
    public static UniformConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UniformConfigColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "UniformConfig";
    }

    public static UniformConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed object is created first, so each key below writes straight into its row.
        // Keys absent from the JSON leave the row with whatever values it was created with.
        final UniformConfig obj = realm.createObjectInternal(UniformConfig.class, true, Collections.<String> emptyList());
        final com_obvalin_bean_UniformConfigRealmProxyInterface objProxy = (com_obvalin_bean_UniformConfigRealmProxyInterface) obj;
        // The same pattern repeats for each key: skip it if absent, write null if its JSON value
        // is null, otherwise convert and write. Keys are applied in this fixed order, whatever
        // order they have in the JSON.
        if (json.has("icon_id")) {
            if (json.isNull("icon_id")) {
                objProxy.realmSet$icon_id(null);
            } else {
                // getInt accepts numeric strings and truncates doubles, so "12" and 12.7 both give
                // 12. A value it cannot treat as a number throws JSONException partway through,
                // after earlier keys were already written.
                objProxy.realmSet$icon_id((int) json.getInt("icon_id"));
            }
        }
        if (json.has("icon_height")) {
            if (json.isNull("icon_height")) {
                objProxy.realmSet$icon_height(null);
            } else {
                objProxy.realmSet$icon_height((int) json.getInt("icon_height"));
            }
        }
        if (json.has("icon_name")) {
            if (json.isNull("icon_name")) {
                objProxy.realmSet$icon_name(null);
            } else {
                // Android's JSONObject.getString coerces non-string values, so a JSON number 5 is
                // stored as the text "5".
                objProxy.realmSet$icon_name((String) json.getString("icon_name"));
            }
        }
        if (json.has("icon_url")) {
            if (json.isNull("icon_url")) {
                objProxy.realmSet$icon_url(null);
            } else {
                objProxy.realmSet$icon_url((String) json.getString("icon_url"));
            }
        }
        if (json.has("icon_width")) {
            if (json.isNull("icon_width")) {
                objProxy.realmSet$icon_width(null);
            } else {
                objProxy.realmSet$icon_width((int) json.getInt("icon_width"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                objProxy.realmSet$color(null);
            } else {
                objProxy.realmSet$color((String) json.getString("color"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((String) json.getString("size"));
            }
        }
        if (json.has("symbol")) {
            if (json.isNull("symbol")) {
                objProxy.realmSet$symbol(null);
            } else {
                objProxy.realmSet$symbol((String) json.getString("symbol"));
            }
        }
        // bubble cannot hold null. By the time this throws, the row already exists and every
        // earlier key has been written to it.
        if (json.has("bubble")) {
            if (json.isNull("bubble")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bubble' to null.");
            } else {
                // getBoolean accepts true and false, and also the strings "true" and "false";
                // other values throw JSONException.
                objProxy.realmSet$bubble((boolean) json.getBoolean("bubble"));
            }
        }
        // is_cluster gets the same required-boolean treatment as bubble, including the throw on
        // null.
        if (json.has("is_cluster")) {
            if (json.isNull("is_cluster")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_cluster' to null.");
            } else {
                objProxy.realmSet$is_cluster((boolean) json.getBoolean("is_cluster"));
            }
        }
        if (json.has("stroke_color")) {
            if (json.isNull("stroke_color")) {
                objProxy.realmSet$stroke_color(null);
            } else {
                objProxy.realmSet$stroke_color((String) json.getString("stroke_color"));
            }
        }
        if (json.has("stroke_weight")) {
            if (json.isNull("stroke_weight")) {
                objProxy.realmSet$stroke_weight(null);
            } else {
                objProxy.realmSet$stroke_weight((String) json.getString("stroke_weight"));
            }
        }
        if (json.has("stroke_opacity")) {
            if (json.isNull("stroke_opacity")) {
                objProxy.realmSet$stroke_opacity(null);
            } else {
                objProxy.realmSet$stroke_opacity((String) json.getString("stroke_opacity"));
            }
        }
        if (json.has("stroke_style")) {
            if (json.isNull("stroke_style")) {
                objProxy.realmSet$stroke_style(null);
            } else {
                objProxy.realmSet$stroke_style((String) json.getString("stroke_style"));
            }
        }
        if (json.has("fill_color")) {
            if (json.isNull("fill_color")) {
                objProxy.realmSet$fill_color(null);
            } else {
                objProxy.realmSet$fill_color((String) json.getString("fill_color"));
            }
        }
        if (json.has("fill_opacity")) {
            if (json.isNull("fill_opacity")) {
                objProxy.realmSet$fill_opacity(null);
            } else {
                objProxy.realmSet$fill_opacity((String) json.getString("fill_opacity"));
            }
        }
        // Returns the managed object itself, which is already inside the Realm.
        return obj;
    }

    public static UniformConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject variant, values collect on a plain instance. They reach the Realm
        // only through copyToRealm at the end, so a failure during parsing stores nothing.
        final UniformConfig obj = new UniformConfig();
        final com_obvalin_bean_UniformConfigRealmProxyInterface objProxy = (com_obvalin_bean_UniformConfigRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; otherwise beginObject throws
        // before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("icon_id")) {
                // peek separates a JSON null from a real value. nextInt also accepts a numeric
                // string, and throws NumberFormatException for a value it cannot parse as an int.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_id((int) reader.nextInt());
                } else {
                    // The null token must be consumed before moving on, or the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$icon_id(null);
                }
            } else if (name.equals("icon_height")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_height((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_height(null);
                }
            } else if (name.equals("icon_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns numbers and booleans as their text, so 5 becomes "5"
                    // here, just as in the JSONObject variant.
                    objProxy.realmSet$icon_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_name(null);
                }
            } else if (name.equals("icon_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_url(null);
                }
            } else if (name.equals("icon_width")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_width((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_width(null);
                }
            } else if (name.equals("color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$color(null);
                }
            } else if (name.equals("size")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$size((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                }
            } else if (name.equals("symbol")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$symbol((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$symbol(null);
                }
            } else if (name.equals("bubble")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a real boolean token; a string such as "true" makes
                    // it throw.
                    objProxy.realmSet$bubble((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed and then the read is abandoned. copyToRealm is never
                    // reached, so nothing from this object is stored.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bubble' to null.");
                }
            } else if (name.equals("is_cluster")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_cluster((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_cluster' to null.");
                }
            } else if (name.equals("stroke_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stroke_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stroke_color(null);
                }
            } else if (name.equals("stroke_weight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stroke_weight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stroke_weight(null);
                }
            } else if (name.equals("stroke_opacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stroke_opacity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stroke_opacity(null);
                }
            } else if (name.equals("stroke_style")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stroke_style((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stroke_style(null);
                }
            } else if (name.equals("fill_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fill_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fill_color(null);
                }
            } else if (name.equals("fill_opacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fill_opacity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fill_opacity(null);
                }
            } else {
                // An unknown key is skipped together with its whole value, including nested
                // objects or arrays, so extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // If a key appears twice in the stream, its setter simply runs twice and the later value
        // wins.
        reader.endObject();
        // copyToRealm turns the detached instance into a managed one, and that managed object is
        // what this method returns.
        return realm.copyToRealm(obj);
    }

    static com_obvalin_bean_UniformConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The thread-local context is filled first so the constructor's injection step can pick up
        // this Realm, row and column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false rejects construction-time writes, so building the proxy cannot overwrite the row
        // it wraps. No fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UniformConfig.class), false, Collections.<String>emptyList());
        com_obvalin_bean_UniformConfigRealmProxy obj = new com_obvalin_bean_UniformConfigRealmProxy();
        // Cleared right after construction so that a later proxy built on this thread cannot pick
        // up this row by mistake.
        objectContext.clear();
        return obj;
    }

    public static UniformConfig copyOrUpdate(Realm realm, UniformConfigColumnInfo columnInfo, UniformConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed objects that are not frozen get the checks below. Frozen ones fall through
        // and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = (proxy.realmGet$proxyState().getRealm$realm());
                // Objects from a Realm on another thread are refused outright, before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The object already lives in the same file, so it is returned unchanged rather
                // than duplicated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the duration of one copy
        // operation, so an object met twice yields the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UniformConfig) cachedRealmObject;
        }

        // Any object that reaches this point gets a new row, since nothing in the schema can
        // identify an existing row to reuse.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static UniformConfig copy(Realm realm, UniformConfigColumnInfo columnInfo, UniformConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be called without going through copyOrUpdate, so it repeats the
        // cache lookup itself.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UniformConfig) cachedRealmObject;
        }

        com_obvalin_bean_UniformConfigRealmProxyInterface realmObjectSource = (com_obvalin_bean_UniformConfigRealmProxyInterface) newObject;
        // All sixteen values are gathered in the builder before any row exists. createNewObject
        // then creates the row with all of them in one step.
        Table table = realm.getTable(UniformConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.icon_idColKey, realmObjectSource.realmGet$icon_id());
        // The Integer getters may return null; in that case the builder receives null rather than
        // a number.
        builder.addInteger(columnInfo.icon_heightColKey, realmObjectSource.realmGet$icon_height());
        builder.addString(columnInfo.icon_nameColKey, realmObjectSource.realmGet$icon_name());
        builder.addString(columnInfo.icon_urlColKey, realmObjectSource.realmGet$icon_url());
        builder.addInteger(columnInfo.icon_widthColKey, realmObjectSource.realmGet$icon_width());
        builder.addString(columnInfo.colorColKey, realmObjectSource.realmGet$color());
        builder.addString(columnInfo.sizeColKey, realmObjectSource.realmGet$size());
        builder.addString(columnInfo.symbolColKey, realmObjectSource.realmGet$symbol());
        // Booleans always carry a value, so bubble and is_cluster are always set on the new row.
        builder.addBoolean(columnInfo.bubbleColKey, realmObjectSource.realmGet$bubble());
        builder.addBoolean(columnInfo.is_clusterColKey, realmObjectSource.realmGet$is_cluster());
        builder.addString(columnInfo.stroke_colorColKey, realmObjectSource.realmGet$stroke_color());
        builder.addString(columnInfo.stroke_weightColKey, realmObjectSource.realmGet$stroke_weight());
        builder.addString(columnInfo.stroke_opacityColKey, realmObjectSource.realmGet$stroke_opacity());
        builder.addString(columnInfo.stroke_styleColKey, realmObjectSource.realmGet$stroke_style());
        builder.addString(columnInfo.fill_colorColKey, realmObjectSource.realmGet$fill_color());
        builder.addString(columnInfo.fill_opacityColKey, realmObjectSource.realmGet$fill_opacity());

        // Create the underlying object and cache it
        com_obvalin_bean_UniformConfigRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source instance. Without this entry, a list that holds the same unmanaged
        // object twice would produce two rows.
        cache.put(newObject, realmObjectCopy);

        // The caller receives the new managed proxy, not the source object it passed in.
        return realmObjectCopy;
    }

    public static long insert(Realm realm, UniformConfig object, Map<RealmModel,Long> cache) {
        // A managed, non-frozen object that already lives in the same file is not written again;
        // its existing object key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The table, its native pointer and the column info are looked up once, then every column
        // is written with native setters against that pointer and the new object key.
        Table table = realm.getTable(UniformConfig.class);
        long tableNativePtr = table.getNativePtr();
        UniformConfigColumnInfo columnInfo = (UniformConfigColumnInfo) realm.getSchema().getColumnInfo(UniformConfig.class);
        // The row is created empty and its key cached before any column is filled, so the source
        // maps to this key even if a later write throws.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_obvalin_bean_UniformConfigRealmProxyInterface uniformConfigRealmProxyInterface = (com_obvalin_bean_UniformConfigRealmProxyInterface) object;
        // Only non-null values are written; a null leaves the column as the new row has it. The
        // final false marks each write as an ordinary value, not a default.
        Number realmGetId = uniformConfigRealmProxyInterface.realmGet$icon_id();
        if (realmGetId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGetId.longValue(), false);
        }
        Number realmGetId1 = uniformConfigRealmProxyInterface.realmGet$icon_height();
        if (realmGetId1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.icon_heightColKey, objKey, realmGetId1.longValue(), false);
        }
        String realmGetString = uniformConfigRealmProxyInterface.realmGet$icon_name();
        if (realmGetString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, objKey, realmGetString, false);
        }
        String realmGetString1 = uniformConfigRealmProxyInterface.realmGet$icon_url();
        if (realmGetString1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_urlColKey, objKey, realmGetString1, false);
        }
        Number realmGetId2 = uniformConfigRealmProxyInterface.realmGet$icon_width();
        if (realmGetId2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.icon_widthColKey, objKey, realmGetId2.longValue(), false);
        }
        String realmGetString2 = uniformConfigRealmProxyInterface.realmGet$color();
        if (realmGetString2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, objKey, realmGetString2, false);
        }
        String realmGetString3 = uniformConfigRealmProxyInterface.realmGet$size();
        if (realmGetString3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGetString3, false);
        }
        String realmGetString4 = uniformConfigRealmProxyInterface.realmGet$symbol();
        if (realmGetString4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolColKey, objKey, realmGetString4, false);
        }
        // Both booleans are written every time, since a primitive cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bubbleColKey, objKey, uniformConfigRealmProxyInterface.realmGet$bubble(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_clusterColKey, objKey, uniformConfigRealmProxyInterface.realmGet$is_cluster(), false);
        String realmGetString5 = uniformConfigRealmProxyInterface.realmGet$stroke_color();
        if (realmGetString5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_colorColKey, objKey, realmGetString5, false);
        }
        String realmGetString6 = uniformConfigRealmProxyInterface.realmGet$stroke_weight();
        if (realmGetString6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_weightColKey, objKey, realmGetString6, false);
        }
        String realmGetString7 = uniformConfigRealmProxyInterface.realmGet$stroke_opacity();
        if (realmGetString7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_opacityColKey, objKey, realmGetString7, false);
        }
        String realmGetString8 = uniformConfigRealmProxyInterface.realmGet$stroke_style();
        if (realmGetString8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_styleColKey, objKey, realmGetString8, false);
        }
        String realmGetString9 = uniformConfigRealmProxyInterface.realmGet$fill_color();
        if (realmGetString9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fill_colorColKey, objKey, realmGetString9, false);
        }
        String realmGetString10 = uniformConfigRealmProxyInterface.realmGet$fill_opacity();
        if (realmGetString10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fill_opacityColKey, objKey, realmGetString10, false);
        }
        // Returns the key of the row just created.
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, pointer and column info are fetched once for the whole batch rather than once
        // per object.
        Table table = realm.getTable(UniformConfig.class);
        long tableNativePtr = table.getNativePtr();
        UniformConfigColumnInfo columnInfo = (UniformConfigColumnInfo) realm.getSchema().getColumnInfo(UniformConfig.class);
        UniformConfig object = null;
        while (objects.hasNext()) {
            object = (UniformConfig) objects.next();
            // Objects already in the cache are skipped, whether they were seen earlier in this
            // iterator or in an earlier call sharing the cache. An object listed twice therefore
            // yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects already stored in this file are recorded under their existing key
            // and are not duplicated.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here on, each object is written exactly as in the single-object insert, and
            // null values are again left unwritten.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_obvalin_bean_UniformConfigRealmProxyInterface uniformConfigRealmProxyInterface = (com_obvalin_bean_UniformConfigRealmProxyInterface) object;
            Number realmGetId = uniformConfigRealmProxyInterface.realmGet$icon_id();
            if (realmGetId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGetId.longValue(), false);
            }
            Number realmGetId1 = uniformConfigRealmProxyInterface.realmGet$icon_height();
            if (realmGetId1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.icon_heightColKey, objKey, realmGetId1.longValue(), false);
            }
            String realmGetString = uniformConfigRealmProxyInterface.realmGet$icon_name();
            if (realmGetString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, objKey, realmGetString, false);
            }
            String realmGetString1 = uniformConfigRealmProxyInterface.realmGet$icon_url();
            if (realmGetString1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_urlColKey, objKey, realmGetString1, false);
            }
            Number realmGetId2 = uniformConfigRealmProxyInterface.realmGet$icon_width();
            if (realmGetId2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.icon_widthColKey, objKey, realmGetId2.longValue(), false);
            }
            String realmGetString2 = uniformConfigRealmProxyInterface.realmGet$color();
            if (realmGetString2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, objKey, realmGetString2, false);
            }
            String realmGetString3 = uniformConfigRealmProxyInterface.realmGet$size();
            if (realmGetString3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGetString3, false);
            }
            String realmGetString4 = uniformConfigRealmProxyInterface.realmGet$symbol();
            if (realmGetString4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolColKey, objKey, realmGetString4, false);
            }
            // As in the single-object insert, both booleans are written for every object in the
            // batch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bubbleColKey, objKey, uniformConfigRealmProxyInterface.realmGet$bubble(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_clusterColKey, objKey, uniformConfigRealmProxyInterface.realmGet$is_cluster(), false);
            String realmGetString5 = uniformConfigRealmProxyInterface.realmGet$stroke_color();
            if (realmGetString5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_colorColKey, objKey, realmGetString5, false);
            }
            String realmGetString6 = uniformConfigRealmProxyInterface.realmGet$stroke_weight();
            if (realmGetString6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_weightColKey, objKey, realmGetString6, false);
            }
            String realmGetString7 = uniformConfigRealmProxyInterface.realmGet$stroke_opacity();
            if (realmGetString7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_opacityColKey, objKey, realmGetString7, false);
            }
            String realmGetString8 = uniformConfigRealmProxyInterface.realmGet$stroke_style();
            if (realmGetString8 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_styleColKey, objKey, realmGetString8, false);
            }
            String realmGetString9 = uniformConfigRealmProxyInterface.realmGet$fill_color();
            if (realmGetString9 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fill_colorColKey, objKey, realmGetString9, false);
            }
            String realmGetString10 = uniformConfigRealmProxyInterface.realmGet$fill_opacity();
            if (realmGetString10 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fill_opacityColKey, objKey, realmGetString10, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, UniformConfig object, Map<RealmModel,Long> cache) {
        // Same early return as insert for objects already stored in this file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UniformConfig.class);
        long tableNativePtr = table.getNativePtr();
        UniformConfigColumnInfo columnInfo = (UniformConfigColumnInfo) realm.getSchema().getColumnInfo(UniformConfig.class);
        // A new row is always created. No property is a primary key, so there is no existing row
        // to look up and match.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_obvalin_bean_UniformConfigRealmProxyInterface uniformConfigRealmProxyInterface = (com_obvalin_bean_UniformConfigRealmProxyInterface) object;
        Number realmGetId = uniformConfigRealmProxyInterface.realmGet$icon_id();
        if (realmGetId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGetId.longValue(), false);
        } else {
            // Unlike insert, a null value is written explicitly as null rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_idColKey, objKey, false);
        }
        Number realmGetId1 = uniformConfigRealmProxyInterface.realmGet$icon_height();
        if (realmGetId1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.icon_heightColKey, objKey, realmGetId1.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_heightColKey, objKey, false);
        }
        String realmGetString = uniformConfigRealmProxyInterface.realmGet$icon_name();
        if (realmGetString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, objKey, realmGetString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_nameColKey, objKey, false);
        }
        String realmGetString1 = uniformConfigRealmProxyInterface.realmGet$icon_url();
        if (realmGetString1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_urlColKey, objKey, realmGetString1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_urlColKey, objKey, false);
        }
        Number realmGetId2 = uniformConfigRealmProxyInterface.realmGet$icon_width();
        if (realmGetId2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.icon_widthColKey, objKey, realmGetId2.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_widthColKey, objKey, false);
        }
        String realmGetString2 = uniformConfigRealmProxyInterface.realmGet$color();
        if (realmGetString2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, objKey, realmGetString2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorColKey, objKey, false);
        }
        String realmGetString3 = uniformConfigRealmProxyInterface.realmGet$size();
        if (realmGetString3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGetString3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        String realmGetString4 = uniformConfigRealmProxyInterface.realmGet$symbol();
        if (realmGetString4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolColKey, objKey, realmGetString4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.symbolColKey, objKey, false);
        }
        // Booleans are written the same way as in insert; only the nullable columns differ between
        // the two methods.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bubbleColKey, objKey, uniformConfigRealmProxyInterface.realmGet$bubble(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_clusterColKey, objKey, uniformConfigRealmProxyInterface.realmGet$is_cluster(), false);
        String realmGetString5 = uniformConfigRealmProxyInterface.realmGet$stroke_color();
        if (realmGetString5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_colorColKey, objKey, realmGetString5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stroke_colorColKey, objKey, false);
        }
        String realmGetString6 = uniformConfigRealmProxyInterface.realmGet$stroke_weight();
        if (realmGetString6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_weightColKey, objKey, realmGetString6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stroke_weightColKey, objKey, false);
        }
        String realmGetString7 = uniformConfigRealmProxyInterface.realmGet$stroke_opacity();
        if (realmGetString7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_opacityColKey, objKey, realmGetString7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stroke_opacityColKey, objKey, false);
        }
        String realmGetString8 = uniformConfigRealmProxyInterface.realmGet$stroke_style();
        if (realmGetString8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stroke_styleColKey, objKey, realmGetString8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stroke_styleColKey, objKey, false);
        }
        String realmGetString9 = uniformConfigRealmProxyInterface.realmGet$fill_color();
        if (realmGetString9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fill_colorColKey, objKey, realmGetString9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fill_colorColKey, objKey, false);
        }
        String realmGetString10 = uniformConfigRealmProxyInterface.realmGet$fill_opacity();
        if (realmGetString10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fill_opacityColKey, objKey, realmGetString10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fill_opacityColKey, objKey, false);
        }
        // Returns the key of the row just created, the same key that was stored in the cache.
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UniformConfig.class);
        long tableNativePtr = table.getNativePtr();
        UniformConfigColumnInfo columnInfo = (UniformConfigColumnInfo) realm.getSchema().getColumnInfo(UniformConfig.class);
        UniformConfig object = null;
        while (objects.hasNext()) {
            object = (UniformConfig) objects.next();
            // Duplicates and objects already stored in this file are handled as in the batch
            // insert. Only the explicit null writes differ.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each new row is created, cached and then filled, with nulls written explicitly as in
            // the single-object insertOrUpdate.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_obvalin_bean_UniformConfigRealmProxyInterface uniformConfigRealmProxyInterface = (com_obvalin_bean_UniformConfigRealmProxyInterface) object;
            Number realmGetId = uniformConfigRealmProxyInterface.realmGet$icon_id();
            if (realmGetId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.icon_idColKey, objKey, realmGetId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_idColKey, objKey, false);
            }
            Number realmGetId1 = uniformConfigRealmProxyInterface.realmGet$icon_height();
            if (realmGetId1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.icon_heightColKey, objKey, realmGetId1.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_heightColKey, objKey, false);
            }
            String realmGetString = uniformConfigRealmProxyInterface.realmGet$icon_name();
            if (realmGetString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, objKey, realmGetString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_nameColKey, objKey, false);
            }
            String realmGetString1 = uniformConfigRealmProxyInterface.realmGet$icon_url();
            if (realmGetString1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_urlColKey, objKey, realmGetString1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_urlColKey, objKey, false);
            }
            Number realmGetId2 = uniformConfigRealmProxyInterface.realmGet$icon_width();
            if (realmGetId2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.icon_widthColKey, objKey, realmGetId2.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_widthColKey, objKey, false);
            }
            String realmGetString2 = uniformConfigRealmProxyInterface.realmGet$color();
            if (realmGetString2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorColKey, objKey, realmGetString2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.colorColKey, objKey, false);
            }
            String realmGetString3 = uniformConfigRealmProxyInterface.realmGet$size();
            if (realmGetString3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGetString3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
            }
            String realmGetString4 = uniformConfigRealmProxyInterface.realmGet$symbol();
            if (realmGetString4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolColKey, objKey, realmGetString4, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.symbolColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bubbleColKey, objKey, uniformConfigRealmProxyInterface.realmGet$bubble(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_clusterColKey, objKey, uniformConfigRealmProxyInterface.realmGet$is_cluster(), false);
            String realmGetString5 = uniformConfigRealmProxyInterface.realmGet$stroke_color();
            if (realmGetString5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_colorColKey, objKey, realmGetString5, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stroke_colorColKey, objKey, false);
            }
            String realmGetString6 = uniformConfigRealmProxyInterface.realmGet$stroke_weight();
            if (realmGetString6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_weightColKey, objKey, realmGetString6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stroke_weightColKey, objKey, false);
            }
            String realmGetString7 = uniformConfigRealmProxyInterface.realmGet$stroke_opacity();
            if (realmGetString7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_opacityColKey, objKey, realmGetString7, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stroke_opacityColKey, objKey, false);
            }
            String realmGetString8 = uniformConfigRealmProxyInterface.realmGet$stroke_style();
            if (realmGetString8 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stroke_styleColKey, objKey, realmGetString8, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stroke_styleColKey, objKey, false);
            }
            String realmGetString9 = uniformConfigRealmProxyInterface.realmGet$fill_color();
            if (realmGetString9 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fill_colorColKey, objKey, realmGetString9, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fill_colorColKey, objKey, false);
            }
            String realmGetString10 = uniformConfigRealmProxyInterface.realmGet$fill_opacity();
            if (realmGetString10 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fill_opacityColKey, objKey, realmGetString10, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fill_opacityColKey, objKey, false);
            }
        }
    }

    public static UniformConfig createDetachedCopy(UniformConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth cut-off: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns
        // null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each managed source, the cache records its unmanaged copy and the smallest depth at
        // which it was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UniformConfig unmanagedObject;
        if (cachedObject == null) {
            // First visit: a fresh plain UniformConfig is registered at the current depth before
            // its fields are filled.
            unmanagedObject = new UniformConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the existing copy is
                // returned without being refilled.
                return (UniformConfig) cachedObject.object;
            }
            // Seen before only at a deeper level. The same copy is reused but refilled, and
            // minDepth drops; a first visit at depth 3 followed by a visit at depth 1, for
            // example, leaves minDepth at 1.
            unmanagedObject = (UniformConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_UniformConfigRealmProxyInterface unmanagedCopy = (com_obvalin_bean_UniformConfigRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_UniformConfigRealmProxyInterface realmSource = (com_obvalin_bean_UniformConfigRealmProxyInterface) realmObject;
        // All sixteen values are copied across. There are no link fields, so depth matters only
        // for the cut-off above.
        unmanagedCopy.realmSet$icon_id(realmSource.realmGet$icon_id());
        unmanagedCopy.realmSet$icon_height(realmSource.realmGet$icon_height());
        unmanagedCopy.realmSet$icon_name(realmSource.realmGet$icon_name());
        unmanagedCopy.realmSet$icon_url(realmSource.realmGet$icon_url());
        unmanagedCopy.realmSet$icon_width(realmSource.realmGet$icon_width());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$symbol(realmSource.realmGet$symbol());
        unmanagedCopy.realmSet$bubble(realmSource.realmGet$bubble());
        unmanagedCopy.realmSet$is_cluster(realmSource.realmGet$is_cluster());
        unmanagedCopy.realmSet$stroke_color(realmSource.realmGet$stroke_color());
        unmanagedCopy.realmSet$stroke_weight(realmSource.realmGet$stroke_weight());
        unmanagedCopy.realmSet$stroke_opacity(realmSource.realmGet$stroke_opacity());
        unmanagedCopy.realmSet$stroke_style(realmSource.realmGet$stroke_style());
        unmanagedCopy.realmSet$fill_color(realmSource.realmGet$fill_color());
        unmanagedCopy.realmSet$fill_opacity(realmSource.realmGet$fill_opacity());

        // The returned instance is not managed, so later changes to it do not reach the Realm.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid yields this fixed text instead of reaching the getters
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as UniformConfig =
        // proxy[{icon_id:3},{icon_height:null},...,{fill_opacity:null}], with the fields in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("UniformConfig = proxy[");
        stringBuilder.append("{icon_id:");
        // Nullable fields are read twice, once for the null test and once for the value, and null
        // prints as the word null.
        stringBuilder.append(realmGet$icon_id() != null ? realmGet$icon_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_height:");
        stringBuilder.append(realmGet$icon_height() != null ? realmGet$icon_height() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_name:");
        stringBuilder.append(realmGet$icon_name() != null ? realmGet$icon_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_url:");
        stringBuilder.append(realmGet$icon_url() != null ? realmGet$icon_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_width:");
        stringBuilder.append(realmGet$icon_width() != null ? realmGet$icon_width() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symbol:");
        stringBuilder.append(realmGet$symbol() != null ? realmGet$symbol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bubble:");
        // Booleans are appended directly as true or false.
        stringBuilder.append(realmGet$bubble());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_cluster:");
        stringBuilder.append(realmGet$is_cluster());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stroke_color:");
        stringBuilder.append(realmGet$stroke_color() != null ? realmGet$stroke_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stroke_weight:");
        stringBuilder.append(realmGet$stroke_weight() != null ? realmGet$stroke_weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stroke_opacity:");
        stringBuilder.append(realmGet$stroke_opacity() != null ? realmGet$stroke_opacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stroke_style:");
        stringBuilder.append(realmGet$stroke_style() != null ? realmGet$stroke_style() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fill_color:");
        stringBuilder.append(realmGet$fill_color() != null ? realmGet$fill_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fill_opacity:");
        stringBuilder.append(realmGet$fill_opacity() != null ? realmGet$fill_opacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static helpers access to the Realm and the row behind this proxy.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on where the row lives: the Realm path, the table name and the
        // object key. Two proxies of the same row therefore hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the 17/31 combination. The object key is folded to 32 bits by XOR-ing its halves,
        // so key 5 contributes 5 and key 4294967296 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain UniformConfig never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_obvalin_bean_UniformConfigRealmProxy aUniformConfig = (com_obvalin_bean_UniformConfigRealmProxy)o;

        BaseRealm otherRealm = aUniformConfig.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared with null handling; different files mean different objects.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both proxies must see the same Realm version, so two frozen snapshots of one row taken
        // at different versions compare unequal. hashCode ignores version and frozen state, which
        // stays consistent with this method because equal objects still share path, table and key.
        if(!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aUniformConfig.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-aware way as the paths.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;


        // Last, the object keys must match; in the same table, file and version, that means both
        // proxies wrap the same row.
        if (proxyState.getRow$realm().getObjectKey() != aUniformConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
