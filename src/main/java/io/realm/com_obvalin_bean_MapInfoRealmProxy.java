/*
 * Stores and loads MapInfo objects as rows of a Realm table. Each proxy instance wraps one row
 * through proxyState, and its realmGet$/realmSet$ accessors read and write that row's columns
 * using the column keys held in MapInfoColumnInfo. The static helpers move data in and out of the
 * table: they parse JSON objects and streams, copy or merge unmanaged objects by the id primary
 * key through OsObjectBuilder, write directly to the native table in insert and insertOrUpdate,
 * and build unmanaged copies to a chosen depth in createDetachedCopy. The marker_layers list is
 * filled by calling the matching Layer proxy methods, which share a cache map for one whole
 * operation so that each source object is written once and cycles end. Every path that makes a
 * proxy sets the thread's object context, constructs the proxy and then clears the context,
 * because the constructor takes its realm, row and column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Subclassing the model lets code that holds a MapInfo reference use these row-backed accessors
 * without knowing it. The static helpers also cast plain MapInfo objects to the accessor
 * interface, so the same realmGet$/realmSet$ calls work on managed and unmanaged instances.
 */
@SuppressWarnings("all")
public class com_obvalin_bean_MapInfoRealmProxy extends com.obvalin.bean.MapInfo
    implements RealmObjectProxy, com_obvalin_bean_MapInfoRealmProxyInterface {

    /**
     * Holds one native column key per persisted MapInfo property, resolved once by name from the
     * schema. Accessors use these keys on every read and write instead of looking names up again.
     * Its fields match the 21 properties declared in createExpectedObjectSchemaInfo.
     */
    static final class MapInfoColumnInfo extends ColumnInfo {
        long idColKey;
        long user_idColKey;
        long titleColKey;
        long descriptionColKey;
        long levelColKey;
        long centerColKey;
        long midColKey;
        long base_mapColKey;
        long permissionColKey;
        long roleColKey;
        long view_countColKey;
        long created_atColKey;
        long updated_atColKey;
        long cityColKey;
        long avatarColKey;
        long city_codeColKey;
        long rqcodeColKey;
        long is_delColKey;
        long org_idColKey;
        long viewer_templateColKey;
        long marker_layersColKey;

        /**
         * Passes 21 to the base class as the column count, then looks up each property's key in
         * the MapInfo object schema. Every call gives the same string as the Java field name and
         * the internal column name, because no property here is renamed.
         */
        MapInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MapInfo");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.levelColKey = addColumnDetails("level", "level", objectSchemaInfo);
            this.centerColKey = addColumnDetails("center", "center", objectSchemaInfo);
            this.midColKey = addColumnDetails("mid", "mid", objectSchemaInfo);
            this.base_mapColKey = addColumnDetails("base_map", "base_map", objectSchemaInfo);
            this.permissionColKey = addColumnDetails("permission", "permission", objectSchemaInfo);
            this.roleColKey = addColumnDetails("role", "role", objectSchemaInfo);
            this.view_countColKey = addColumnDetails("view_count", "view_count", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.cityColKey = addColumnDetails("city", "city", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.city_codeColKey = addColumnDetails("city_code", "city_code", objectSchemaInfo);
            this.rqcodeColKey = addColumnDetails("rqcode", "rqcode", objectSchemaInfo);
            this.is_delColKey = addColumnDetails("is_del", "is_del", objectSchemaInfo);
            this.org_idColKey = addColumnDetails("org_id", "org_id", objectSchemaInfo);
            this.viewer_templateColKey = addColumnDetails("viewer_template", "viewer_template", objectSchemaInfo);
            this.marker_layersColKey = addColumnDetails("marker_layers", "marker_layers", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies its own state and the mutability
         * flag, and the override below then moves over the 21 keys.
         */
        MapInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys and the requested mutability. The receiver is
         * left unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MapInfoColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from src to dst. Both arguments must be MapInfoColumnInfo, or
         * the casts throw ClassCastException. A property added to the class has to be added here
         * as well, or copies will not carry its key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MapInfoColumnInfo src = (MapInfoColumnInfo) rawSrc;
            final MapInfoColumnInfo dst = (MapInfoColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.titleColKey = src.titleColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.levelColKey = src.levelColKey;
            dst.centerColKey = src.centerColKey;
            dst.midColKey = src.midColKey;
            dst.base_mapColKey = src.base_mapColKey;
            dst.permissionColKey = src.permissionColKey;
            dst.roleColKey = src.roleColKey;
            dst.view_countColKey = src.view_countColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.cityColKey = src.cityColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.city_codeColKey = src.city_codeColKey;
            dst.rqcodeColKey = src.rqcodeColKey;
            dst.is_delColKey = src.is_delColKey;
            dst.org_idColKey = src.org_idColKey;
            dst.viewer_templateColKey = src.viewer_templateColKey;
            dst.marker_layersColKey = src.marker_layersColKey;
        }
    }

    /**
     * Passed as the public-name argument to each schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance.
     * It must stay below NO_ALIAS, because static fields are initialised in textual order and the
     * builder reads NO_ALIAS.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Each accessor uses it to turn a property into
     * its column key.
     */
    private MapInfoColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag, default-value flag and excluded field names for
     * this proxy. It is null until realm$injectObjectContext runs.
     */
    private ProxyState<com.obvalin.bean.MapInfo> proxyState;
    /**
     * Wrapper over the marker_layers column, created on the first get and then reused, so repeated
     * reads return the same RealmList object.
     */
    private RealmList<com.obvalin.bean.Layer> marker_layersRealmList;

    /**
     * Package-private: only the static helpers below construct proxies, and each does so after
     * setting the thread's object context. Marking construction finished moves every setter from
     * its under-construction branch to direct row writes. The call needs proxyState to be non-null
     * already, and realm$injectObjectContext is the method that fills it from that context.
     */
    com_obvalin_bean_MapInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once, so a second call cannot swap the row or
        // column info of a proxy that is already in use.
        if (this.proxyState != null) {
            return;
        }

        // objectContext is per thread, so the values read here are the ones this thread set just
        // before constructing the proxy. The cast requires that context to hold MapInfo column
        // info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MapInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.obvalin.bean.MapInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before each read so that an invalid realm fails here instead of at the
     * native row. The value returned is the primary key stored in the row.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is write-once. During construction the value is ignored, because the row was
     * already created with its key. After construction any call runs the validity check and then
     * throws RealmException, whatever value is passed.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'id' is not used because 'id' is the primary key
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable column holds null. The other string getters below read their
     * own columns in the same way.
     */
    @Override
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written through the row's
     * Table and object key, and only when the context accepts default values. After construction
     * the value is written directly to the row, after a validity check. In both paths null clears
     * the nullable column instead of storing text.
     */
    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The context sets this flag to false in newProxyInstance and in every lookup path, so
            // field initialisers that run while the model is being constructed cannot overwrite
            // data already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            return;
        }
        // Runs only for writes after construction. The construction path above writes through the
        // table without this check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_idColKey, value);
    }

    /**
     * Reads the nullable title column through the current row.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, applied to the title column. Null clears it, and a
     * default is applied only when the context accepts defaults.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads the nullable description column.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same pattern as realmSet$user_id for description: under construction the value goes through
     * the table and obeys the default-value flag, and afterwards the row is written directly.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * level is a STRING column, so it is returned as text with no numeric conversion.
     */
    @Override
    public String realmGet$level() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.levelColKey);
    }

    /**
     * Writes level as text. Null clears the column in both the construction path and the direct
     * path.
     */
    @Override
    public void realmSet$level(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.levelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.levelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.levelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.levelColKey, value);
    }

    /**
     * Reads center as plain text. Any structure inside the string is not interpreted here.
     */
    @Override
    public String realmGet$center() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.centerColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, applied to the center column.
     */
    @Override
    public void realmSet$center(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.centerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.centerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.centerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.centerColKey, value);
    }

    /**
     * Reads the nullable mid column.
     */
    @Override
    public String realmGet$mid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.midColKey);
    }

    /**
     * Writes mid with the same construction and default-value rules as the other string setters.
     */
    @Override
    public void realmSet$mid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.midColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.midColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.midColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.midColKey, value);
    }

    /**
     * Reads the nullable base_map column.
     */
    @Override
    public String realmGet$base_map() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.base_mapColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, applied to base_map.
     */
    @Override
    public void realmSet$base_map(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.base_mapColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.base_mapColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.base_mapColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.base_mapColKey, value);
    }

    /**
     * permission is stored as text, not as an integer.
     */
    @Override
    public String realmGet$permission() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.permissionColKey);
    }

    /**
     * Writes permission. Null clears it, and while under construction the write happens only if
     * defaults are accepted.
     */
    @Override
    public void realmSet$permission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.permissionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.permissionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.permissionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.permissionColKey, value);
    }

    /**
     * The column is a 64-bit integer, and the cast narrows it to int, so only values within int
     * range read back unchanged.
     */
    @Override
    public int realmGet$role() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roleColKey);
    }

    /**
     * role is a required INTEGER column, so unlike the string setters there is no null branch. The
     * int widens to long on write.
     */
    @Override
    public void realmSet$role(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.roleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roleColKey, value);
    }

    /**
     * view_count is declared as a STRING column, so it returns text and may be null.
     */
    @Override
    public String realmGet$view_count() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.view_countColKey);
    }

    /**
     * Writes view_count as a string. No numeric check is made.
     */
    @Override
    public void realmSet$view_count(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.view_countColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.view_countColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.view_countColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.view_countColKey, value);
    }

    /**
     * created_at is stored as text, and no date parsing happens here.
     */
    @Override
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, applied to created_at.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
    }

    /**
     * Reads updated_at as text.
     */
    @Override
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    /**
     * Writes updated_at with the same null and default-value rules as the other string setters.
     */
    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updated_atColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updated_atColKey, value);
    }

    /**
     * Reads the nullable city column.
     */
    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, applied to city.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityColKey, value);
    }

    /**
     * Reads the nullable avatar column.
     */
    @Override
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * Writes avatar. Null clears it, and the construction path obeys the default-value flag.
     */
    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
    }

    /**
     * Reads city_code as text.
     */
    @Override
    public String realmGet$city_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_codeColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, applied to city_code.
     */
    @Override
    public void realmSet$city_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_codeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_codeColKey, value);
    }

    /**
     * Reads the nullable rqcode column.
     */
    @Override
    public String realmGet$rqcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rqcodeColKey);
    }

    /**
     * Writes rqcode with the same construction and null handling as the other string setters.
     */
    @Override
    public void realmSet$rqcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rqcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rqcodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rqcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rqcodeColKey, value);
    }

    /**
     * is_del is a required BOOLEAN column, so the getter always returns true or false and never
     * null.
     */
    @Override
    public boolean realmGet$is_del() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_delColKey);
    }

    /**
     * Has no null branch because the parameter is a primitive and the column is required. Under
     * construction it still respects the default-value flag.
     */
    @Override
    public void realmSet$is_del(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_delColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_delColKey, value);
    }

    /**
     * org_id is stored as a string and may be null.
     */
    @Override
    public String realmGet$org_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.org_idColKey);
    }

    /**
     * Same two-path write as realmSet$user_id, applied to org_id.
     */
    @Override
    public void realmSet$org_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.org_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.org_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.org_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.org_idColKey, value);
    }

    /**
     * Reads the nullable viewer_template column.
     */
    @Override
    public String realmGet$viewer_template() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.viewer_templateColKey);
    }

    /**
     * Writes viewer_template. Null clears it, and defaults are applied only when the context
     * accepts them.
     */
    @Override
    public void realmSet$viewer_template(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.viewer_templateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.viewer_templateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewer_templateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.viewer_templateColKey, value);
    }

    /**
     * On the first call this creates a RealmList over the row's native list and caches it. Later
     * calls return that same object, so items added through one caller's reference are seen by
     * every other caller. The validity check still runs on every call, including cached ones.
     */
    @Override
    public RealmList<com.obvalin.bean.Layer> realmGet$marker_layers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (marker_layersRealmList != null) {
            return marker_layersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.marker_layersColKey);
            marker_layersRealmList = new RealmList<com.obvalin.bean.Layer>(com.obvalin.bean.Layer.class, osList, proxyState.getRealm$realm());
            return marker_layersRealmList;
        }
    }

    /**
     * While under construction, an unmanaged list is first turned into a list of managed Layers.
     * Then, in both phases, the native list is rewritten to match the value: slots are reused when
     * the sizes are equal, and otherwise the list is cleared and refilled.
     */
    @Override
    public void realmSet$marker_layers(RealmList<com.obvalin.bean.Layer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the context's exclude list is skipped.
            // createOrUpdateUsingJsonObject excludes marker_layers so that it can fill the list
            // from JSON itself after the object exists.
            if (proxyState.getExcludeFields$realm().contains("marker_layers")) {
                return;
            }
            // A managed list already holds managed objects and is used as is. A null value skips
            // the conversion and clears the column below.
            if (value != null && !value.isManaged()) {
                // The cast requires this proxy to belong to a Realm instance, since
                // copyToRealmOrUpdate is called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.obvalin.bean.Layer> original = value;
                value = new RealmList<com.obvalin.bean.Layer>();
                for (com.obvalin.bean.Layer item : original) {
                    // Null entries and items that are already managed are kept unchanged. Only
                    // unmanaged Layers are written to the realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The managed copy returned takes the item's place in the new list, so the
                        // loop below can read its object key.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Reached after construction, and also after the conversion above when the default was
        // accepted.
        proxyState.getRealm$realm().checkIfValid();
        // Fetches the native list fresh instead of using the cached RealmList.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.marker_layersColKey);
        int objects = (value == null) ? 0 : value.size();
        int currentObjects = (int) osList.size();

        // Equal sizes: each slot is overwritten in place. For example, 3 given items over 3 stored
        // links cost 3 setRow calls and no removals or inserts.
        if (value != null && objects == currentObjects) {
            // Just update in case elements has changed.
            for (int i = 0; i < objects; i++) {
                com.obvalin.bean.Layer linkedObject = value.get(i);
                // checkValidObject vets each item before its object key is read. The cast to
                // RealmObjectProxy on the next line needs the item to be managed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Clear the list...
        osList.removeAll();

        // ... and add the values
        if (value == null) {
            // A null value ends with an empty list after the clear. An empty non-null list also
            // ends empty, because the loop below adds nothing.
            return;
        }
        // Sizes differ, for example 2 given over 5 stored: after the clear, the 2 object keys are
        // appended in the given order.
        for (int i = 0; i < objects; i++) {
            com.obvalin.bean.Layer linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the table that Realm expects for MapInfo: 21 persisted properties and no computed
     * ones, matching the builder's size arguments. For each property the three booleans mean, in
     * order, primary key, indexed and required. id is the only primary key, and id, role and
     * is_del are the only required columns, which is why their JSON readers reject null.
     * marker_layers is a list of links to the Layer class.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MapInfo", false, 21, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "level", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "center", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "base_map", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "permission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "role", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "view_count", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "city_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rqcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "is_del", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "org_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "viewer_template", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "marker_layers", RealmFieldType.LIST, "Layer");
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class loaded, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema passed in. Each call builds a separate
     * MapInfoColumnInfo.
     */
    public static MapInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MapInfoColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name used by the schema builder and by the column info lookup.
     */
    public static String getSimpleClassName() {
        return "MapInfo";
    }

    /**
     * Exposes the internal table name as a compile-time constant, with the same value that
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MapInfo";
    }

    /**
     * With update true, looks up an existing row by the JSON id and wraps it in a proxy.
     * Otherwise, or when no row matches, it creates a new object with that id. It then applies
     * each key that is present: an absent key leaves the stored value unchanged, JSON null clears
     * a nullable field, and null for role or is_del throws IllegalArgumentException. Nested
     * marker_layers objects are parsed through the Layer proxy with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.obvalin.bean.MapInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // Capacity 1, because marker_layers is the only field this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.obvalin.bean.MapInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
            final MapInfoColumnInfo columnInfo = (MapInfoColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id leaves rowIndex at NO_MATCH. The lookup is then skipped and control
            // falls through to the creation branch.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set, the proxy is constructed, and the context is cleared in
                // finally, so a failure while constructing cannot leave state on this thread's
                // context. false keeps the model's field defaults from overwriting the row that
                // was found.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class), false, Collections.emptyList());
                    obj = new io.realm.com_obvalin_bean_MapInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has the JSON id.
        if (obj == null) {
            // Excluding marker_layers stops the object creation from applying a default list to
            // it. The loop at the end of this method fills the list from the JSON instead.
            if (json.has("marker_layers")) {
                excludeFields.add("marker_layers");
            }
            // has() is true even when the value is JSON null, so the null check below decides
            // which key, if any, is passed to createObjectInternal.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_obvalin_bean_MapInfoRealmProxy) realm.createObjectInternal(com.obvalin.bean.MapInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_obvalin_bean_MapInfoRealmProxy) realm.createObjectInternal(com.obvalin.bean.MapInfo.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // An object without an id key cannot be placed in the table, so it is rejected
                // before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Both the proxy found by lookup and the created object implement the accessor interface.
        // Every field below is therefore written to the row through a realmSet$ call.
        final com_obvalin_bean_MapInfoRealmProxyInterface objProxy = (com_obvalin_bean_MapInfoRealmProxyInterface) obj;
        // Every string field follows this pattern: a missing key leaves the current value, JSON
        // null stores null, and any other value is read with getString.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("level")) {
            if (json.isNull("level")) {
                objProxy.realmSet$level(null);
            } else {
                objProxy.realmSet$level((String) json.getString("level"));
            }
        }
        if (json.has("center")) {
            if (json.isNull("center")) {
                objProxy.realmSet$center(null);
            } else {
                objProxy.realmSet$center((String) json.getString("center"));
            }
        }
        if (json.has("mid")) {
            if (json.isNull("mid")) {
                objProxy.realmSet$mid(null);
            } else {
                objProxy.realmSet$mid((String) json.getString("mid"));
            }
        }
        if (json.has("base_map")) {
            if (json.isNull("base_map")) {
                objProxy.realmSet$base_map(null);
            } else {
                objProxy.realmSet$base_map((String) json.getString("base_map"));
            }
        }
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                objProxy.realmSet$permission(null);
            } else {
                objProxy.realmSet$permission((String) json.getString("permission"));
            }
        }
        // role is required, so an explicit JSON null is rejected instead of stored. getInt throws
        // JSONException when the value cannot be read as a number.
        if (json.has("role")) {
            if (json.isNull("role")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'role' to null.");
            } else {
                objProxy.realmSet$role((int) json.getInt("role"));
            }
        }
        if (json.has("view_count")) {
            if (json.isNull("view_count")) {
                objProxy.realmSet$view_count(null);
            } else {
                objProxy.realmSet$view_count((String) json.getString("view_count"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                objProxy.realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("city_code")) {
            if (json.isNull("city_code")) {
                objProxy.realmSet$city_code(null);
            } else {
                objProxy.realmSet$city_code((String) json.getString("city_code"));
            }
        }
        if (json.has("rqcode")) {
            if (json.isNull("rqcode")) {
                objProxy.realmSet$rqcode(null);
            } else {
                objProxy.realmSet$rqcode((String) json.getString("rqcode"));
            }
        }
        // Same rule as role: is_del is required, and a JSON null raises IllegalArgumentException.
        // getBoolean throws JSONException when the value is not a boolean.
        if (json.has("is_del")) {
            if (json.isNull("is_del")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_del' to null.");
            } else {
                objProxy.realmSet$is_del((boolean) json.getBoolean("is_del"));
            }
        }
        if (json.has("org_id")) {
            if (json.isNull("org_id")) {
                objProxy.realmSet$org_id(null);
            } else {
                objProxy.realmSet$org_id((String) json.getString("org_id"));
            }
        }
        if (json.has("viewer_template")) {
            if (json.isNull("viewer_template")) {
                objProxy.realmSet$viewer_template(null);
            } else {
                objProxy.realmSet$viewer_template((String) json.getString("viewer_template"));
            }
        }
        // JSON null clears the list through the setter. An array empties the current list first
        // and then appends each element after creating or updating it through the Layer proxy.
        if (json.has("marker_layers")) {
            if (json.isNull("marker_layers")) {
                objProxy.realmSet$marker_layers(null);
            } else {
                // Clearing first makes the stored list match the array exactly. For example, a
                // stored list of 4 links and an array of 2 objects leave 2 links.
                objProxy.realmGet$marker_layers().clear();
                JSONArray array = json.getJSONArray("marker_layers");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object. Each
                    // element is handled with the same update flag as the parent.
                    com.obvalin.bean.Layer item = com_obvalin_bean_LayerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$marker_layers().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged MapInfo, then passes it to
     * copyToRealmOrUpdate. A row with the same id is updated; otherwise one is created. Unlike the
     * JSONObject path, a field missing from the stream does not keep its stored value: the
     * unmanaged object's own value for that field is written over it.
     */
    @SuppressWarnings("cast")
    public static com.obvalin.bean.MapInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The id can appear anywhere among the keys, so its presence is recorded and checked only
        // after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        final com.obvalin.bean.MapInfo obj = new com.obvalin.bean.MapInfo();
        final com_obvalin_bean_MapInfoRealmProxyInterface objProxy = (com_obvalin_bean_MapInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before the exception is thrown, because id is
                // required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                } else {
                    objProxy.realmSet$user_id((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$level(null);
                } else {
                    objProxy.realmSet$level((String) reader.nextString());
                }
            } else if (name.equals("center")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$center(null);
                } else {
                    objProxy.realmSet$center((String) reader.nextString());
                }
            } else if (name.equals("mid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mid(null);
                } else {
                    objProxy.realmSet$mid((String) reader.nextString());
                }
            } else if (name.equals("base_map")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$base_map(null);
                } else {
                    objProxy.realmSet$base_map((String) reader.nextString());
                }
            } else if (name.equals("permission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$permission(null);
                } else {
                    objProxy.realmSet$permission((String) reader.nextString());
                }
            } else if (name.equals("role")) {
                // role is required, so JSON null is rejected. nextInt fails on values that cannot
                // be read as an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'role' to null.");
                } else {
                    objProxy.realmSet$role((int) reader.nextInt());
                }
            } else if (name.equals("view_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$view_count(null);
                } else {
                    objProxy.realmSet$view_count((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else {
                    objProxy.realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                } else {
                    objProxy.realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                } else {
                    objProxy.realmSet$avatar((String) reader.nextString());
                }
            } else if (name.equals("city_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_code(null);
                } else {
                    objProxy.realmSet$city_code((String) reader.nextString());
                }
            } else if (name.equals("rqcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rqcode(null);
                } else {
                    objProxy.realmSet$rqcode((String) reader.nextString());
                }
            } else if (name.equals("is_del")) {
                // is_del is required, so JSON null is rejected. nextBoolean expects a true or
                // false literal.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_del' to null.");
                } else {
                    objProxy.realmSet$is_del((boolean) reader.nextBoolean());
                }
            } else if (name.equals("org_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$org_id(null);
                } else {
                    objProxy.realmSet$org_id((String) reader.nextString());
                }
            } else if (name.equals("viewer_template")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$viewer_template(null);
                } else {
                    objProxy.realmSet$viewer_template((String) reader.nextString());
                }
            } else if (name.equals("marker_layers")) {
                // A null list sets the field to null on the unmanaged object. A non-null array is
                // read element by element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$marker_layers(null);
                } else {
                    // A fresh unmanaged list is attached before the array is read. Each element is
                    // then read by the Layer proxy's stream reader and appended to it.
                    objProxy.realmSet$marker_layers(new RealmList<com.obvalin.bean.Layer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.obvalin.bean.Layer item = com_obvalin_bean_LayerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$marker_layers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, nested values included, so extra fields in the input
                // do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so an object without id is read to its end before it is
        // rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The write to the realm happens here, after parsing. The managed result is returned, not
        // the parsed object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread's context, constructing and
     * clearing. It passes false for defaults and no excluded fields, so field initialisers do not
     * touch the stored row.
     */
    static com_obvalin_bean_MapInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class), false, Collections.emptyList());
        io.realm.com_obvalin_bean_MapInfoRealmProxy obj = new io.realm.com_obvalin_bean_MapInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input unchanged if it is already a live managed object in this same realm file,
     * and rejects objects owned by a realm on another thread. Otherwise, with update true, a row
     * that has the same id is wrapped and overwritten from the input. With no match, or with
     * update false, a new row is created through copy. The cache maps each source object to its
     * managed result for the whole operation.
     */
    public static com.obvalin.bean.MapInfo copyOrUpdate(Realm realm, MapInfoColumnInfo columnInfo, com.obvalin.bean.MapInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on as if unmanaged, so a frozen source is
        // written into this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path test, so an object from another thread is
                // rejected even when it uses the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returning an earlier result stops cycles and duplicate writes when the same object is
        // reached twice through links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.obvalin.bean.MapInfo) cachedRealmObject;
        }

        com.obvalin.bean.MapInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the input's id. For example, id 42 with a stored row 42 takes the
            // update path, and id 43 with no such row falls back to copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row, the call falls back to a plain copy, which still gets the
                // original update flag for nested Layers.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_obvalin_bean_MapInfoRealmProxy();
                    // Cached before update runs, so a nested Layer that leads back to this object
                    // resolves to the found proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row was found. In that case
        // realmObject is non-null.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row with the input's values and returns its proxy. Scalar columns are
     * collected in an OsObjectBuilder and written in one step, and marker_layers is filled
     * afterwards through the new proxy's managed list.
     */
    public static com.obvalin.bean.MapInfo copy(Realm realm, MapInfoColumnInfo columnInfo, com.obvalin.bean.MapInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same source in one operation returns the copy already made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.obvalin.bean.MapInfo) cachedRealmObject;
        }

        com_obvalin_bean_MapInfoRealmProxyInterface unmanagedSource = (com_obvalin_bean_MapInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
        // The import flags are handed to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.user_idColKey, unmanagedSource.realmGet$user_id());
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addString(columnInfo.levelColKey, unmanagedSource.realmGet$level());
        builder.addString(columnInfo.centerColKey, unmanagedSource.realmGet$center());
        builder.addString(columnInfo.midColKey, unmanagedSource.realmGet$mid());
        builder.addString(columnInfo.base_mapColKey, unmanagedSource.realmGet$base_map());
        builder.addString(columnInfo.permissionColKey, unmanagedSource.realmGet$permission());
        builder.addInteger(columnInfo.roleColKey, unmanagedSource.realmGet$role());
        builder.addString(columnInfo.view_countColKey, unmanagedSource.realmGet$view_count());
        builder.addString(columnInfo.created_atColKey, unmanagedSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, unmanagedSource.realmGet$updated_at());
        builder.addString(columnInfo.cityColKey, unmanagedSource.realmGet$city());
        builder.addString(columnInfo.avatarColKey, unmanagedSource.realmGet$avatar());
        builder.addString(columnInfo.city_codeColKey, unmanagedSource.realmGet$city_code());
        builder.addString(columnInfo.rqcodeColKey, unmanagedSource.realmGet$rqcode());
        builder.addBoolean(columnInfo.is_delColKey, unmanagedSource.realmGet$is_del());
        builder.addString(columnInfo.org_idColKey, unmanagedSource.realmGet$org_id());
        builder.addString(columnInfo.viewer_templateColKey, unmanagedSource.realmGet$viewer_template());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped with default values turned off, so the model's field initialisers
        // cannot overwrite the values just written.
        io.realm.com_obvalin_bean_MapInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before the list is filled, so a Layer that links back to this MapInfo finds this
        // copy instead of recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.obvalin.bean.Layer> marker_layersList = unmanagedSource.realmGet$marker_layers();
        // A null source list adds nothing, and the new row's list is left as the builder created
        // it.
        if (marker_layersList != null) {
            RealmList<com.obvalin.bean.Layer> marker_layersManagedList = realmObjectCopy.realmGet$marker_layers();
            // Clearing first makes the managed list hold only the items appended below.
            marker_layersManagedList.clear();
            for (int i = 0; i < marker_layersList.size(); i++) {
                com.obvalin.bean.Layer marker_layersItem = marker_layersList.get(i);
                // Layers already converted in this operation are reused from the cache. Others go
                // through the Layer proxy's copyOrUpdate with this call's update flag.
                com.obvalin.bean.Layer cachemarker_layers = (com.obvalin.bean.Layer) cache.get(marker_layersItem);
                if (cachemarker_layers != null) {
                    marker_layersManagedList.add(cachemarker_layers);
                } else {
                    marker_layersManagedList.add(com_obvalin_bean_LayerRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LayerRealmProxy.LayerColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Layer.class), marker_layersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to the native table without creating proxies, and returns its
     * object key. An object already managed by this realm just returns its existing key. If a row
     * with the same id exists, throwDuplicatePrimaryKeyException is called. Null string fields are
     * skipped, so the new row keeps its initial value for them.
     */
    public static long insert(Realm realm, com.obvalin.bean.MapInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object is recognised by its realm having the same file path as the target
            // realm.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
        // The native pointer is fetched once and reused by every static Table call below.
        long tableNativePtr = table.getNativePtr();
        MapInfoColumnInfo columnInfo = (MapInfoColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The id is boxed here; the same value is used for the lookup and for the duplicate-key
        // report.
        Object primaryKeyValue = ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this id, so one is created keyed by it. Its object key is the value
            // cached and returned.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are written, so Layers that lead back to this object reuse this row.
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$user_id();
        // On a new row a null string is not written, which leaves the column at its initial value.
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        String realmGet$title = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$description = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$level = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$level();
        if (realmGet$level != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
        }
        String realmGet$center = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$center();
        if (realmGet$center != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
        }
        String realmGet$mid = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$mid();
        if (realmGet$mid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
        }
        String realmGet$base_map = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$base_map();
        if (realmGet$base_map != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
        }
        String realmGet$permission = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$permission();
        if (realmGet$permission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permissionColKey, rowIndex, realmGet$permission, false);
        }
        // role and is_del are required primitives, so they are written on every call with no null
        // check.
        Table.nativeSetLong(tableNativePtr, columnInfo.roleColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$role(), false);
        String realmGet$view_count = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$view_count();
        if (realmGet$view_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.view_countColKey, rowIndex, realmGet$view_count, false);
        }
        String realmGet$created_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        }
        String realmGet$city = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, rowIndex, realmGet$city, false);
        }
        String realmGet$avatar = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        }
        String realmGet$city_code = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city_code();
        if (realmGet$city_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, rowIndex, realmGet$city_code, false);
        }
        String realmGet$rqcode = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$rqcode();
        if (realmGet$rqcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rqcodeColKey, rowIndex, realmGet$rqcode, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$is_del(), false);
        String realmGet$org_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
        }
        String realmGet$viewer_template = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$viewer_template();
        if (realmGet$viewer_template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewer_templateColKey, rowIndex, realmGet$viewer_template, false);
        }

        // Each Layer is inserted through its proxy unless the cache already holds its key, and is
        // then appended. The loop only appends, because the row was just created.
        RealmList<com.obvalin.bean.Layer> realmGet$marker_layers = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$marker_layers();
        if (realmGet$marker_layers != null) {
            OsList marker_layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marker_layersColKey);
            for (com.obvalin.bean.Layer markerLayersItem : realmGet$marker_layers) {
                // A cache hit means the Layer was already written in this operation, so its key is
                // reused instead of inserting it again.
                Long cacheItemIndexmarker_layers = cache.get(markerLayersItem);
                if (cacheItemIndexmarker_layers == null) {
                    cacheItemIndexmarker_layers = com_obvalin_bean_LayerRealmProxy.insert(realm, markerLayersItem, cache);
                }
                marker_layersOsList.addRow(cacheItemIndexmarker_layers);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, native pointer and column info once, then runs
     * the same steps for each object. Objects already in the cache are skipped, and managed
     * objects of this realm only record their existing key, so an object repeated in the iterator
     * is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
        long tableNativePtr = table.getNativePtr();
        MapInfoColumnInfo columnInfo = (MapInfoColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        com.obvalin.bean.MapInfo object = null;
        while (objects.hasNext()) {
            // Every element must be a MapInfo, or the cast throws ClassCastException.
            object = (com.obvalin.bean.MapInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object is not rewritten. Its key is cached so links to it from
                    // later objects resolve.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
            } else {
                // A second object with an id that is already stored fails here, including one
                // inserted earlier in this same batch.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached right after the row is created, before strings and links are written, with
            // the same ordering reason as the single insert.
            cache.put(object, rowIndex);
            String realmGet$user_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
            }
            String realmGet$title = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$description = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$level = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$level();
            if (realmGet$level != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
            }
            String realmGet$center = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$center();
            if (realmGet$center != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
            }
            String realmGet$mid = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$mid();
            if (realmGet$mid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
            }
            String realmGet$base_map = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$base_map();
            if (realmGet$base_map != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
            }
            String realmGet$permission = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$permission();
            if (realmGet$permission != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.permissionColKey, rowIndex, realmGet$permission, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.roleColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$role(), false);
            String realmGet$view_count = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$view_count();
            if (realmGet$view_count != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.view_countColKey, rowIndex, realmGet$view_count, false);
            }
            String realmGet$created_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
            }
            String realmGet$updated_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
            }
            String realmGet$city = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, rowIndex, realmGet$city, false);
            }
            String realmGet$avatar = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            }
            String realmGet$city_code = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city_code();
            if (realmGet$city_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, rowIndex, realmGet$city_code, false);
            }
            String realmGet$rqcode = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$rqcode();
            if (realmGet$rqcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rqcodeColKey, rowIndex, realmGet$rqcode, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$is_del(), false);
            String realmGet$org_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$org_id();
            if (realmGet$org_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
            }
            String realmGet$viewer_template = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$viewer_template();
            if (realmGet$viewer_template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewer_templateColKey, rowIndex, realmGet$viewer_template, false);
            }

            // Layers are inserted recursively with the shared cache. A Layer met earlier in the
            // batch is linked through its cached key.
            RealmList<com.obvalin.bean.Layer> realmGet$marker_layers = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$marker_layers();
            if (realmGet$marker_layers != null) {
                OsList marker_layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marker_layersColKey);
                for (com.obvalin.bean.Layer markerLayersItem : realmGet$marker_layers) {
                    Long cacheItemIndexmarker_layers = cache.get(markerLayersItem);
                    if (cacheItemIndexmarker_layers == null) {
                        cacheItemIndexmarker_layers = com_obvalin_bean_LayerRealmProxy.insert(realm, markerLayersItem, cache);
                    }
                    marker_layersOsList.addRow(cacheItemIndexmarker_layers);
                }
            }

        }
    }

    /**
     * Like insert, except that an existing row with the same id is overwritten instead of
     * rejected. Because the row may already hold data, null strings are written as explicit nulls
     * so old values are cleared, and the list is reconciled rather than only appended.
     */
    public static long insertOrUpdate(Realm realm, com.obvalin.bean.MapInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this realm is returned by key with no field writes,
            // since its row already holds its values.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
        long tableNativePtr = table.getNativePtr();
        MapInfoColumnInfo columnInfo = (MapInfoColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created only when no row has this id. Otherwise every field below
            // overwrites the row that was found.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$user_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            // An explicit null, unlike insert, so a value stored earlier in an existing row does
            // not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$title = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$description = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$level = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$level();
        if (realmGet$level != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelColKey, rowIndex, false);
        }
        String realmGet$center = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$center();
        if (realmGet$center != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.centerColKey, rowIndex, false);
        }
        String realmGet$mid = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$mid();
        if (realmGet$mid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.midColKey, rowIndex, false);
        }
        String realmGet$base_map = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$base_map();
        if (realmGet$base_map != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.base_mapColKey, rowIndex, false);
        }
        String realmGet$permission = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$permission();
        if (realmGet$permission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permissionColKey, rowIndex, realmGet$permission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.permissionColKey, rowIndex, false);
        }
        // role is always written, so an update replaces the stored number even when the new value
        // is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.roleColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$role(), false);
        String realmGet$view_count = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$view_count();
        if (realmGet$view_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.view_countColKey, rowIndex, realmGet$view_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.view_countColKey, rowIndex, false);
        }
        String realmGet$created_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
        }
        String realmGet$updated_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
        }
        String realmGet$city = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, rowIndex, false);
        }
        String realmGet$avatar = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        String realmGet$city_code = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city_code();
        if (realmGet$city_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, rowIndex, realmGet$city_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_codeColKey, rowIndex, false);
        }
        String realmGet$rqcode = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$rqcode();
        if (realmGet$rqcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rqcodeColKey, rowIndex, realmGet$rqcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rqcodeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$is_del(), false);
        String realmGet$org_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$org_id();
        if (realmGet$org_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.org_idColKey, rowIndex, false);
        }
        String realmGet$viewer_template = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$viewer_template();
        if (realmGet$viewer_template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewer_templateColKey, rowIndex, realmGet$viewer_template, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewer_templateColKey, rowIndex, false);
        }

        // The list is opened even when the source list is null, so that case can still clear it
        // below.
        OsList marker_layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marker_layersColKey);
        RealmList<com.obvalin.bean.Layer> realmGet$marker_layers = ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$marker_layers();
        // Equal sizes: each position is replaced in place. For example, 3 source Layers over 3
        // stored links cost 3 setRow calls.
        if (realmGet$marker_layers != null && realmGet$marker_layers.size() == marker_layersOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = realmGet$marker_layers.size();
            for (int i = 0; i < objects; i++) {
                com.obvalin.bean.Layer markerLayersItem = realmGet$marker_layers.get(i);
                Long cacheItemIndexmarker_layers = cache.get(markerLayersItem);
                if (cacheItemIndexmarker_layers == null) {
                    // Layers are inserted or updated recursively with the shared cache, so a Layer
                    // that appears twice is written once and its key is reused.
                    cacheItemIndexmarker_layers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, markerLayersItem, cache);
                }
                marker_layersOsList.setRow(i, cacheItemIndexmarker_layers);
            }
        } else {
            // On a size mismatch or a null source, all links are dropped and the source items are
            // appended again in order. A null source leaves the list empty.
            marker_layersOsList.removeAll();
            if (realmGet$marker_layers != null) {
                for (com.obvalin.bean.Layer markerLayersItem : realmGet$marker_layers) {
                    Long cacheItemIndexmarker_layers = cache.get(markerLayersItem);
                    if (cacheItemIndexmarker_layers == null) {
                        cacheItemIndexmarker_layers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, markerLayersItem, cache);
                    }
                    marker_layersOsList.addRow(cacheItemIndexmarker_layers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The lookups are done once, and the per-object overwrite rules
     * are the same. Objects already cached are skipped, so each object is written once per batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
        long tableNativePtr = table.getNativePtr();
        MapInfoColumnInfo columnInfo = (MapInfoColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        com.obvalin.bean.MapInfo object = null;
        while (objects.hasNext()) {
            object = (com.obvalin.bean.MapInfo) objects.next();
            // A cached object was handled earlier in this batch or reached through a Layer link,
            // so it is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A missing id creates a row, and an existing one is reused. No duplicate error is
                // raised in this path.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$user_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
            }
            String realmGet$title = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$description = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$level = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$level();
            if (realmGet$level != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.levelColKey, rowIndex, false);
            }
            String realmGet$center = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$center();
            if (realmGet$center != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.centerColKey, rowIndex, false);
            }
            String realmGet$mid = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$mid();
            if (realmGet$mid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.midColKey, rowIndex, false);
            }
            String realmGet$base_map = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$base_map();
            if (realmGet$base_map != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.base_mapColKey, rowIndex, false);
            }
            String realmGet$permission = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$permission();
            if (realmGet$permission != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.permissionColKey, rowIndex, realmGet$permission, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.permissionColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.roleColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$role(), false);
            String realmGet$view_count = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$view_count();
            if (realmGet$view_count != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.view_countColKey, rowIndex, realmGet$view_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.view_countColKey, rowIndex, false);
            }
            String realmGet$created_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
            }
            String realmGet$updated_at = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
            }
            String realmGet$city = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, rowIndex, false);
            }
            String realmGet$avatar = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
            }
            String realmGet$city_code = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$city_code();
            if (realmGet$city_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, rowIndex, realmGet$city_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city_codeColKey, rowIndex, false);
            }
            String realmGet$rqcode = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$rqcode();
            if (realmGet$rqcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rqcodeColKey, rowIndex, realmGet$rqcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rqcodeColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_delColKey, rowIndex, ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$is_del(), false);
            String realmGet$org_id = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$org_id();
            if (realmGet$org_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.org_idColKey, rowIndex, false);
            }
            String realmGet$viewer_template = ((com_obvalin_bean_MapInfoRealmProxyInterface)object).realmGet$viewer_template();
            if (realmGet$viewer_template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewer_templateColKey, rowIndex, realmGet$viewer_template, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewer_templateColKey, rowIndex, false);
            }

            // The same list reconciliation as in the single insertOrUpdate runs for each object in
            // the batch.
            OsList marker_layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marker_layersColKey);
            RealmList<com.obvalin.bean.Layer> realmGet$marker_layers = ((com_obvalin_bean_MapInfoRealmProxyInterface) object).realmGet$marker_layers();
            // Equal sizes use setRow per slot. Any other case clears the list and appends in
            // order.
            if (realmGet$marker_layers != null && realmGet$marker_layers.size() == marker_layersOsList.size()) {
                // Lists of equal length are updated element by element.
                int objectsize = realmGet$marker_layers.size();
                for (int i = 0; i < objectsize; i++) {
                    com.obvalin.bean.Layer markerLayersItem = realmGet$marker_layers.get(i);
                    Long cacheItemIndexmarker_layers = cache.get(markerLayersItem);
                    if (cacheItemIndexmarker_layers == null) {
                        cacheItemIndexmarker_layers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, markerLayersItem, cache);
                    }
                    marker_layersOsList.setRow(i, cacheItemIndexmarker_layers);
                }
            } else {
                marker_layersOsList.removeAll();
                if (realmGet$marker_layers != null) {
                    for (com.obvalin.bean.Layer markerLayersItem : realmGet$marker_layers) {
                        Long cacheItemIndexmarker_layers = cache.get(markerLayersItem);
                        if (cacheItemIndexmarker_layers == null) {
                            cacheItemIndexmarker_layers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, markerLayersItem, cache);
                        }
                        marker_layersOsList.addRow(cacheItemIndexmarker_layers);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged MapInfo from a managed one, following marker_layers down to maxDepth.
     * The cache, keyed by source object, stores each copy with the shallowest depth it was reached
     * at, so a shared Layer is copied once and cycles end. Returns null past maxDepth or for null
     * input.
     */
    public static com.obvalin.bean.MapInfo createDetachedCopy(com.obvalin.bean.MapInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 1 the MapInfo at depth 0 gets its Layers copied at depth 1,
        // and those Layers stop following their own links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.obvalin.bean.MapInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.obvalin.bean.MapInfo();
            // Registered before the fields are filled, so a link that reaches this object again
            // returns this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.obvalin.bean.MapInfo) cachedObject.object;
            }
            unmanagedObject = (com.obvalin.bean.MapInfo) cachedObject.object;
            // Lowering minDepth records the deeper reach that this refill gives.
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_MapInfoRealmProxyInterface unmanagedCopy = (com_obvalin_bean_MapInfoRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_MapInfoRealmProxyInterface realmSource = (com_obvalin_bean_MapInfoRealmProxyInterface) realmObject;
        // Scalar fields are copied one to one, and each realmGet$ reads the current managed value.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$level(realmSource.realmGet$level());
        unmanagedCopy.realmSet$center(realmSource.realmGet$center());
        unmanagedCopy.realmSet$mid(realmSource.realmGet$mid());
        unmanagedCopy.realmSet$base_map(realmSource.realmGet$base_map());
        unmanagedCopy.realmSet$permission(realmSource.realmGet$permission());
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());
        unmanagedCopy.realmSet$view_count(realmSource.realmGet$view_count());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$city_code(realmSource.realmGet$city_code());
        unmanagedCopy.realmSet$rqcode(realmSource.realmGet$rqcode());
        unmanagedCopy.realmSet$is_del(realmSource.realmGet$is_del());
        unmanagedCopy.realmSet$org_id(realmSource.realmGet$org_id());
        unmanagedCopy.realmSet$viewer_template(realmSource.realmGet$viewer_template());

        // Deep copy of marker_layers
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null instead of an empty list, which marks a
            // link that was not followed.
            unmanagedCopy.realmSet$marker_layers(null);
        } else {
            RealmList<com.obvalin.bean.Layer> managedmarker_layersList = realmSource.realmGet$marker_layers();
            RealmList<com.obvalin.bean.Layer> unmanagedmarker_layersList = new RealmList<com.obvalin.bean.Layer>();
            // The list is attached before it is filled, so the copy already refers to it while the
            // nested copies run.
            unmanagedCopy.realmSet$marker_layers(unmanagedmarker_layersList);
            int nextDepth = currentDepth + 1;
            int size = managedmarker_layersList.size();
            for (int i = 0; i < size; i++) {
                // Each Layer is copied at currentDepth + 1 with the same cache and maxDepth.
                com.obvalin.bean.Layer item = com_obvalin_bean_LayerRealmProxy.createDetachedCopy(managedmarker_layersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmarker_layersList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row with every value from newObject in one builder pass, id
     * included, and returns the existing proxy. Unlike copy, the marker_layers list is built first
     * and handed to the builder. A null source list writes an empty list.
     */
    static com.obvalin.bean.MapInfo update(Realm realm, MapInfoColumnInfo columnInfo, com.obvalin.bean.MapInfo realmObject, com.obvalin.bean.MapInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obvalin_bean_MapInfoRealmProxyInterface realmObjectTarget = (com_obvalin_bean_MapInfoRealmProxyInterface) realmObject;
        com_obvalin_bean_MapInfoRealmProxyInterface realmObjectSource = (com_obvalin_bean_MapInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(com.obvalin.bean.MapInfo.class);
        // The import flags reach the builder and apply when the existing object is updated.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.levelColKey, realmObjectSource.realmGet$level());
        builder.addString(columnInfo.centerColKey, realmObjectSource.realmGet$center());
        builder.addString(columnInfo.midColKey, realmObjectSource.realmGet$mid());
        builder.addString(columnInfo.base_mapColKey, realmObjectSource.realmGet$base_map());
        builder.addString(columnInfo.permissionColKey, realmObjectSource.realmGet$permission());
        builder.addInteger(columnInfo.roleColKey, realmObjectSource.realmGet$role());
        builder.addString(columnInfo.view_countColKey, realmObjectSource.realmGet$view_count());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
        builder.addString(columnInfo.cityColKey, realmObjectSource.realmGet$city());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.city_codeColKey, realmObjectSource.realmGet$city_code());
        builder.addString(columnInfo.rqcodeColKey, realmObjectSource.realmGet$rqcode());
        builder.addBoolean(columnInfo.is_delColKey, realmObjectSource.realmGet$is_del());
        builder.addString(columnInfo.org_idColKey, realmObjectSource.realmGet$org_id());
        builder.addString(columnInfo.viewer_templateColKey, realmObjectSource.realmGet$viewer_template());

        // Add all "object reference" fields
        RealmList<com.obvalin.bean.Layer> marker_layersList = realmObjectSource.realmGet$marker_layers();
        // Each Layer is taken from the cache if it was already converted in this operation;
        // otherwise it is copied or updated.
        if (marker_layersList != null) {
            RealmList<com.obvalin.bean.Layer> marker_layersManagedCopy = new RealmList<com.obvalin.bean.Layer>();
            for (int i = 0; i < marker_layersList.size(); i++) {
                com.obvalin.bean.Layer marker_layersItem = marker_layersList.get(i);
                com.obvalin.bean.Layer cachemarker_layers = (com.obvalin.bean.Layer) cache.get(marker_layersItem);
                if (cachemarker_layers != null) {
                    marker_layersManagedCopy.add(cachemarker_layers);
                } else {
                    // Nested Layers are always copied with update true here, whatever the caller
                    // asked for, because updating the parent implies updating its links.
                    marker_layersManagedCopy.add(com_obvalin_bean_LayerRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LayerRealmProxy.LayerColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Layer.class), marker_layersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.marker_layersColKey, marker_layersManagedCopy);
        } else {
            // A null source list becomes an empty list in the row, which clears any stored links.
            builder.addObjectList(columnInfo.marker_layersColKey, new RealmList<com.obvalin.bean.Layer>());
        }

        // Applies the builder's values to the row whose primary key matches the id added above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * For an invalid object, returns a fixed marker and calls no accessor. Otherwise lists every
     * property in schema order, showing nulls as the text null and marker_layers only by size, for
     * example RealmList<Layer>[3].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MapInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level() != null ? realmGet$level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{center:");
        stringBuilder.append(realmGet$center() != null ? realmGet$center() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mid:");
        stringBuilder.append(realmGet$mid() != null ? realmGet$mid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{base_map:");
        stringBuilder.append(realmGet$base_map() != null ? realmGet$base_map() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        stringBuilder.append(realmGet$permission() != null ? realmGet$permission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_count:");
        stringBuilder.append(realmGet$view_count() != null ? realmGet$view_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_code:");
        stringBuilder.append(realmGet$city_code() != null ? realmGet$city_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rqcode:");
        stringBuilder.append(realmGet$rqcode() != null ? realmGet$rqcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_del:");
        stringBuilder.append(realmGet$is_del());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_id:");
        stringBuilder.append(realmGet$org_id() != null ? realmGet$org_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewer_template:");
        stringBuilder.append(realmGet$viewer_template() != null ? realmGet$viewer_template() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marker_layers:");
        // Reading marker_layers here also creates and caches the proxy's list wrapper if it did
        // not exist yet.
        stringBuilder.append("RealmList<Layer>[").append(realmGet$marker_layers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, starting from 17 and multiplying by 31 each
     * step, so proxies for the same row in the same file hash equal. The last step folds the
     * 64-bit key into an int; for example, key 5 contributes 5, since its upper 32 bits are zero.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Equal only for proxies of the same class that view the same object key in the same table and
     * realm file, with the same frozen state and the same version. A frozen proxy therefore never
     * equals a live one for the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_obvalin_bean_MapInfoRealmProxy aMapInfo = (com_obvalin_bean_MapInfoRealmProxy)o;

        BaseRealm otherRealm = aMapInfo.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different version IDs mean the two proxies see different snapshots, so they count as
        // unequal even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMapInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The object key is compared last. It identifies the row within a table, so it is only
        // meaningful once the file and table names have matched.
        if (proxyState.getRow$realm().getObjectKey() != aMapInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
