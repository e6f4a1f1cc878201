/*
 * Maps the AllInfoMapBean model onto a Realm table and back. The nested column-info class resolves
 * the keys of the 24 columns from a schema. Each proxy instance then reads and writes its own row
 * through those keys in the realmGet$/realmSet$ accessors, with proxyState holding the realm, the
 * row and the construction flags. A proxy is only built after the thread's object context has been
 * filled, because realm$injectObjectContext copies that context into proxyState before the
 * constructor body runs. The static helpers bring data in from JSON objects, JSON streams, object
 * graphs (copy, copyOrUpdate, update) and direct table writes (insert, insertOrUpdate), and each
 * keeps an identity cache so a shared or cyclic child is written once. createDetachedCopy takes
 * data back out into unmanaged objects down to a chosen depth, and equals/hashCode identify a
 * proxy by realm path, table and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.AllInfoMapBean;
import com.obvalin.bean.Layer;
import com.obvalin.bean.Peration;
import com.obvalin.bean.Replytemplate;
import com.obvalin.bean.User;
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
 * Subclass used for managed AllInfoMapBean objects. Every accessor below overrides the model's own
 * and goes to the row held in proxyState, so values on a managed object live in the realm, not in
 * the inherited Java fields.
 */
@SuppressWarnings("all")
public class com_obvalin_bean_AllInfoMapBeanRealmProxy
    extends AllInfoMapBean
    implements RealmObjectProxy, com_obvalin_bean_AllInfoMapBeanRealmProxyInterface {

  /**
   * Holds the native column key of every persisted AllInfoMapBean property, looked up by name in
   * the schema. All accessors and static helpers address columns only through these keys, so a key
   * that is left unset or copied into the wrong field makes reads and writes hit another column
   * without any error.
   */
  static final class AllInfoMapBeanColumnInfo extends ColumnInfo {
    /**
     * Each field is assigned in the schema constructor and copied in copy(src, dst); a new
     * property needs a line in both places and a matching schema entry, or its key keeps the long
     * default.
     */
    long idColKey;
    long titleColKey;
    long levelColKey;
    long centerColKey;
    long midColKey;
    long base_mapColKey;
    long updated_atColKey;
    long created_atColKey;
    long is_cooperationColKey;
    long org_idColKey;
    long roleColKey;
    long locationColKey;
    long location_timeoutColKey;
    long filterColKey;
    long location_intervalColKey;
    /**
     * Key of the single-object link column; it is read with isNullLink/getLink and written with
     * setLink/nullifyLink, never with the scalar getters and setters.
     */
    long creatorColKey;
    long sign_in_rangeColKey;
    /**
     * This key and the four list keys below are only used to open list columns (getModelList or
     * new OsList), not to read single values.
     */
    long cooperationColKey;
    long layersColKey;
    long reply_templatesColKey;
    long default_template_idColKey;
    long aimei_branchColKey;
    long aimei_regionsColKey;
    long branch_layer_idsColKey;

    /**
     * super(24) sizes the base for the 24 columns added below. Each addColumnDetails call takes
     * the Java field name and the internal column name, which are identical here, and returns the
     * key the schema holds for that column.
     */
    AllInfoMapBeanColumnInfo(OsSchemaInfo schemaInfo) {
      super(24);
      // The table is found by the internal name "AllInfoMapBean", the same text that
      // ClassNameHelper.INTERNAL_CLASS_NAME, getSimpleClassName and the schema builder use; if
      // these disagree, the lookup here does not find the class the builder describes.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AllInfoMapBean");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
      this.levelColKey = addColumnDetails("level", "level", objectSchemaInfo);
      this.centerColKey = addColumnDetails("center", "center", objectSchemaInfo);
      this.midColKey = addColumnDetails("mid", "mid", objectSchemaInfo);
      this.base_mapColKey = addColumnDetails("base_map", "base_map", objectSchemaInfo);
      this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
      this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
      this.is_cooperationColKey = addColumnDetails("is_cooperation", "is_cooperation", objectSchemaInfo);
      this.org_idColKey = addColumnDetails("org_id", "org_id", objectSchemaInfo);
      this.roleColKey = addColumnDetails("role", "role", objectSchemaInfo);
      this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
      this.location_timeoutColKey = addColumnDetails("location_timeout", "location_timeout", objectSchemaInfo);
      this.filterColKey = addColumnDetails("filter", "filter", objectSchemaInfo);
      this.location_intervalColKey = addColumnDetails("location_interval", "location_interval", objectSchemaInfo);
      this.creatorColKey = addColumnDetails("creator", "creator", objectSchemaInfo);
      this.sign_in_rangeColKey = addColumnDetails("sign_in_range", "sign_in_range", objectSchemaInfo);
      this.cooperationColKey = addColumnDetails("cooperation", "cooperation", objectSchemaInfo);
      this.layersColKey = addColumnDetails("layers", "layers", objectSchemaInfo);
      this.reply_templatesColKey = addColumnDetails("reply_templates", "reply_templates", objectSchemaInfo);
      this.default_template_idColKey = addColumnDetails("default_template_id", "default_template_id", objectSchemaInfo);
      this.aimei_branchColKey = addColumnDetails("aimei_branch", "aimei_branch", objectSchemaInfo);
      this.aimei_regionsColKey = addColumnDetails("aimei_regions", "aimei_regions", objectSchemaInfo);
      this.branch_layer_idsColKey = addColumnDetails("branch_layer_ids", "branch_layer_ids", objectSchemaInfo);
    }

    /**
     * Copy constructor: the mutable flag goes to the base class, then copy(src, this) transfers
     * all 24 keys, so the new instance addresses the same columns as src.
     */
    AllInfoMapBeanColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a fresh column info with the requested mutability. The keys are primitive longs
     * copied by value, so changing a key in one copy later leaves the other copy unchanged.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new AllInfoMapBeanColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume AllInfoMapBeanColumnInfo instances; any other ColumnInfo subtype raises
      // ClassCastException here before a single key is copied.
      final AllInfoMapBeanColumnInfo src = (AllInfoMapBeanColumnInfo) rawSrc;
      final AllInfoMapBeanColumnInfo dst = (AllInfoMapBeanColumnInfo) rawDst;
      // Copies key by key in declaration order. The list must name every field above, because a
      // field left out keeps its default value in dst.
      dst.idColKey = src.idColKey;
      dst.titleColKey = src.titleColKey;
      dst.levelColKey = src.levelColKey;
      dst.centerColKey = src.centerColKey;
      dst.midColKey = src.midColKey;
      dst.base_mapColKey = src.base_mapColKey;
      dst.updated_atColKey = src.updated_atColKey;
      dst.created_atColKey = src.created_atColKey;
      dst.is_cooperationColKey = src.is_cooperationColKey;
      dst.org_idColKey = src.org_idColKey;
      dst.roleColKey = src.roleColKey;
      dst.locationColKey = src.locationColKey;
      dst.location_timeoutColKey = src.location_timeoutColKey;
      dst.filterColKey = src.filterColKey;
      dst.location_intervalColKey = src.location_intervalColKey;
      dst.creatorColKey = src.creatorColKey;
      dst.sign_in_rangeColKey = src.sign_in_rangeColKey;
      dst.cooperationColKey = src.cooperationColKey;
      dst.layersColKey = src.layersColKey;
      dst.reply_templatesColKey = src.reply_templatesColKey;
      dst.default_template_idColKey = src.default_template_idColKey;
      dst.aimei_branchColKey = src.aimei_branchColKey;
      dst.aimei_regionsColKey = src.aimei_regionsColKey;
      dst.branch_layer_idsColKey = src.branch_layer_idsColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
   * the table layout this proxy expects, with the same 24 properties the column info resolves.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Filled from the thread's object context in realm$injectObjectContext; every accessor reads its
   * column key from here.
   */
  private AllInfoMapBeanColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. Afterwards it holds the realm, the row, the
   * default-value flag and the excluded field names, and its construction flag tells each setter
   * which path to take.
   */
  private ProxyState<AllInfoMapBean> proxyState;
  /**
   * Lazily built wrappers for the five list columns, one field per property. Once created, each is
   * returned unchanged by its getter for the rest of the proxy's life, and the list setters change
   * the underlying OsList in place, so the cached wrapper still shows the new contents.
   */
  private RealmList<Peration> cooperationRealmList;
  private RealmList<Layer> layersRealmList;
  private RealmList<Replytemplate> reply_templatesRealmList;
  private RealmList<RealmString> aimei_regionsRealmList;
  private RealmList<RealmString> branch_layer_idsRealmList;

  /**
   * Ends the construction phase, so later setter calls check validity and write to the row, and a
   * later realmSet$id throws. proxyState must already exist when this body runs;
   * realm$injectObjectContext creates it from the object context that callers such as
   * newProxyInstance set just before calling new. Writes made before this line, for example by the
   * superclass constructor, take the construction branch of each setter.
   */
  com_obvalin_bean_AllInfoMapBeanRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs at most once per instance. A second call keeps the existing state instead of reading a
    // context that may by then describe another row.
    if (this.proxyState != null) {
      return;
    }
    // The object context comes from BaseRealm.objectContext.get(), which is per thread, so the
    // caller must fill it on the same thread right before constructing the proxy and clear it
    // afterwards.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (AllInfoMapBeanColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<AllInfoMapBean>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether writes made during construction reach the row. newProxyInstance
    // and the update lookups pass false, so such writes are dropped; createObjectInternal in the
    // JSON path passes true.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Field names listed here are ignored by the link and list setters during construction,
    // because the caller fills those fields itself afterwards.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Each getter first calls checkIfValid, which throws if the realm can no longer be used, and
   * only then touches the row. id is nullable in the schema, so this returns null for a row whose
   * key is null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
  }

  /**
   * The primary key cannot be set through the proxy. During construction the value is dropped,
   * because the key was already given when the row was created (createObjectInternal,
   * createRowWithPrimaryKey or OsObjectBuilder); afterwards any call throws, even one that passes
   * the current value.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // the primary key value is ignored during object construction
      return;
    } else {
      // The validity check runs before the throw, so a closed realm is reported as such rather
      // than as a key change.
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * Returns null when the column holds null; the String cast only restates getString's result
   * type.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
  }

  /**
   * Writes title in two phases. While under construction, the value is kept only if the context
   * accepts defaults; it is then written through the table, addressed by the row's object key,
   * with the default flag set, and the method returns without a validity check. After construction
   * it checks validity and writes through the row, which Realm allows only inside a write
   * transaction.
   */
  @Override
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      // title is nullable in the schema (required false), so null becomes setNull rather than
      // setString.
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.titleColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.titleColKey, row$realm.getObjectKey(), value, true);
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

  /**
   * level is a required float column; getFloat has no null case, and the value comes back as
   * stored.
   */
  @SuppressWarnings("cast")
  @Override
  public float realmGet$level() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.levelColKey);
  }

  /**
   * No null branch is needed: a primitive float cannot be null, which matches the column being
   * required. Outside construction the value goes straight to setFloat after the validity check.
   */
  @Override
  public void realmSet$level(float value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setFloat(columnInfo.levelColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.levelColKey, value);
  }

  /**
   * Reads the row on every call; the proxy keeps no copy of scalar values, so a change committed
   * elsewhere and visible to this realm shows up on the next read.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$center() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.centerColKey);
  }

  /**
   * During construction the write goes through row.getTable() with the object key and the default
   * flag; after construction it uses the row's own setters. Null maps to setNull in both phases.
   */
  @Override
  public void realmSet$center(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.centerColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.centerColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.centerColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.centerColKey, value);
    }
  }

  /**
   * Returns the stored string, or null where the column holds null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$mid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.midColKey);
  }

  /**
   * When the context does not accept defaults, a value assigned while the proxy is still being
   * built is dropped without error, and the row keeps what it was created with.
   */
  @Override
  public void realmSet$mid(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.midColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.midColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.midColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.midColKey, value);
    }
  }

  /**
   * Returns null or the exact string stored; no trimming or conversion happens on the way out.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$base_map() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.base_mapColKey);
  }

  /**
   * Null is stored as a real null, not as an empty string, so realmGet$base_map then returns null.
   */
  @Override
  public void realmSet$base_map(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.base_mapColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.base_mapColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.base_mapColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.base_mapColKey, value);
    }
  }

  /**
   * Stored as a plain string; no date parsing or format check happens here.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$updated_at() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
  }

  /**
   * Whatever text the caller passes is stored as is; two values that mean the same time but differ
   * in text stay different.
   */
  @Override
  public void realmSet$updated_at(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.updated_atColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.updated_atColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.updated_atColKey, value);
    }
  }

  /**
   * Read as text like the other string columns; the proxy gives it no time semantics.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$created_at() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atColKey);
  }

  /**
   * Stored verbatim in both phases; the construction branch uses the default flag, the later
   * branch needs a valid realm.
   */
  @Override
  public void realmSet$created_at(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.created_atColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.created_atColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
    }
  }

  /**
   * Held in a nullable string column, not a boolean column, so any text or null can come back
   * here.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$is_cooperation() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_cooperationColKey);
  }

  /**
   * No conversion to or from boolean takes place; the string is stored as given, and null is
   * stored as null.
   */
  @Override
  public void realmSet$is_cooperation(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_cooperationColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.is_cooperationColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_cooperationColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_cooperationColKey, value);
    }
  }

  /**
   * Plain string column whose schema flags are all false: not the primary key, not indexed, not
   * required.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$org_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.org_idColKey);
  }

  /**
   * Written like the other nullable strings; null clears the column in both phases.
   */
  @Override
  public void realmSet$org_id(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.org_idColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.org_idColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.org_idColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.org_idColKey, value);
    }
  }

  /**
   * Returns the stored role text or null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$role() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roleColKey);
  }

  /**
   * After construction the write needs a valid realm and an open write transaction; checkIfValid
   * runs first, so a closed realm is reported before the row is touched.
   */
  @Override
  public void realmSet$role(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.roleColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.roleColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.roleColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.roleColKey, value);
    }
  }

  /**
   * Required boolean column; a stored row always has true or false here, never null.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$location() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.locationColKey);
  }

  /**
   * During construction, with defaults accepted, the boolean is written with the default flag;
   * otherwise it goes to setBoolean after the validity check.
   */
  @Override
  public void realmSet$location(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setBoolean(columnInfo.locationColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.locationColKey, value);
  }

  /**
   * Stored as a 64-bit integer and narrowed by the int cast. Values written through this proxy's
   * setters start as int, so they come back unchanged; a stored value such as 4294967297 (2^32 +
   * 1) would read back as 1.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$location_timeout() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.location_timeoutColKey);
  }

  /**
   * The int widens to long for setLong, so every int value, including negatives, is stored
   * exactly.
   */
  @Override
  public void realmSet$location_timeout(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.location_timeoutColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.location_timeoutColKey, value);
  }

  /**
   * Required boolean, read the same way as location, from its own column key.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$filter() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.filterColKey);
  }

  /**
   * Same two-phase write as location, targeting the filter column.
   */
  @Override
  public void realmSet$filter(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setBoolean(columnInfo.filterColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.filterColKey, value);
  }

  /**
   * Narrowed from the stored long in the same way as location_timeout; values in int range
   * round-trip unchanged.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$location_interval() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.location_intervalColKey);
  }

  /**
   * Widened to long for storage; no range check is applied here, so any int is accepted, including
   * 0 and negatives.
   */
  @Override
  public void realmSet$location_interval(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.location_intervalColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.location_intervalColKey, value);
  }

  /**
   * A null link returns null instead of a proxy. Otherwise the linked object's key is read and
   * realm.get builds a managed User for it, with defaults not accepted and no excluded fields.
   */
  @SuppressWarnings("cast")
  @Override
  public User realmGet$creator() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.creatorColKey)) {
      return null;
    }
    return (User) proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.creatorColKey), false, Collections.<String>emptyList());
  }

  /**
   * Links this row to a User or clears the link. The realm cast happens on both paths, but only
   * the construction branch uses the variable.
   */
  @Override
  public void realmSet$creator(User value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Skipped when the caller sets creator itself afterwards; createOrUpdateUsingJsonObject adds
      // "creator" to the excluded fields when the JSON has that key.
      if (proxyState.getExcludeFields$realm().contains("creator")) {
        return;
      }
      // During construction an unmanaged User is first stored with copyToRealmOrUpdate, so the
      // link can point at a real row; a managed User is used as given.
      if (value != null) {
        boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          value = realm.copyToRealmOrUpdate(value);
        }
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.nullifyLink(columnInfo.creatorColKey);
      } else {
        // checkValidObject throws unless value is a valid managed object of this realm; only then
        // is its object key read for setLink.
        proxyState.checkValidObject(value);
        row$realm.getTable().setLink(columnInfo.creatorColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    // Outside construction an unmanaged User is not copied: checkValidObject throws instead.
    // Callers must pass null or a managed object.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.creatorColKey);
      return;
    }
    proxyState.checkValidObject(value);
    // Stores only the User's object key; the User row itself is not changed.
    proxyState.getRow$realm().setLink(columnInfo.creatorColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Narrowed from the stored long like the other integer columns; 0 is an ordinary value, not
   * "unset".
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$sign_in_range() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.sign_in_rangeColKey);
  }

  /**
   * Two-phase write like the other int columns: default-flagged setLong during construction,
   * setLong after the validity check otherwise.
   */
  @Override
  public void realmSet$sign_in_range(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.sign_in_rangeColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.sign_in_rangeColKey, value);
  }

  /**
   * Returns a live list of Peration links. Validity is checked even when the cached list is
   * returned, so a closed realm fails here rather than on first use of the list.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Peration> realmGet$cooperation() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (cooperationRealmList != null) {
      return cooperationRealmList;
    } else {
      // getModelList opens the row's list column; the RealmList built on it reads through to
      // storage, so it shows later changes without being rebuilt.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cooperationColKey);
      cooperationRealmList = new RealmList<Peration>(Peration.class, osList, proxyState.getRealm$realm());
      return cooperationRealmList;
    }
  }

  /**
   * Replaces the whole cooperation list. Unlike the scalar setters, the construction branch does
   * not return after preparing the value: it falls through to the same validity check and write
   * below.
   */
  @Override
  public void realmSet$cooperation(RealmList<Peration> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("cooperation")) {
        return;
      }
      // If the user provided a list and the list can contain un-managed RealmObjects. Then we would need to create these un-managed copies in the Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<Peration> original = value;
        value = new RealmList<Peration>();
        for (Peration item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cooperationColKey);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.size()) {
      // Example: with 3 stored links and a 3-item value, slots 0 to 2 are overwritten with setRow;
      // with a 2-item value, the else branch removes all 3 and appends 2.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Peration linkedObject = value.get(i);
        // An item that checkValidObject rejects ends the loop with an exception after the earlier
        // slots have already been written.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // removeAll runs before the null check, so passing null leaves an empty list rather than
      // keeping the old links.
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
   * Same caching as realmGet$cooperation: built once from the row's list column and returned
   * unchanged afterwards.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Layer> realmGet$layers() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (layersRealmList != null) {
      return layersRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.layersColKey);
      layersRealmList = new RealmList<Layer>(Layer.class, osList, proxyState.getRealm$realm());
      return layersRealmList;
    }
  }

  /**
   * Replaces the whole layers list. Because setRow, removeAll and addRow change the stored list in
   * place, the cached layersRealmList needs no reset and shows the new items.
   */
  @Override
  public void realmSet$layers(RealmList<Layer> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("layers")) {
        return;
      }
      // If the user provided a list and the list can contain un-managed RealmObjects. Then we would need to create these un-managed copies in the Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<Layer> original = value;
        value = new RealmList<Layer>();
        for (Layer item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.layersColKey);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.size()) {
      // Sizes match, so positions are overwritten one by one; no item is removed, and the list
      // length stays the same.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Layer linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Sizes differ or value is null: the stored list is emptied first, and then every item of
      // value is appended in order.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Layer linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Returns the cached live list of Replytemplate links, creating it from the row on first use.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<Replytemplate> realmGet$reply_templates() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (reply_templatesRealmList != null) {
      return reply_templatesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reply_templatesColKey);
      reply_templatesRealmList = new RealmList<Replytemplate>(Replytemplate.class, osList, proxyState.getRealm$realm());
      return reply_templatesRealmList;
    }
  }

  /**
   * Replaces the reply_templates list. The same rules apply: construction may copy unmanaged
   * items, then equal lengths are overwritten in place and other lengths are rebuilt.
   */
  @Override
  public void realmSet$reply_templates(RealmList<Replytemplate> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("reply_templates")) {
        return;
      }
      // If the user provided a list and the list can contain un-managed RealmObjects. Then we would need to create these un-managed copies in the Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<Replytemplate> original = value;
        value = new RealmList<Replytemplate>();
        for (Replytemplate item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reply_templatesColKey);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.size()) {
      // Every item must pass checkValidObject before its key is written; an unmanaged item here
      // means the caller passed it after construction.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Replytemplate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Example: stored [A, B], value [C] gives sizes 2 and 1, so both links are removed and C is
      // appended, leaving [C].
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Replytemplate linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Plain nullable string; nothing ties it to a row in reply_templates.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$default_template_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.default_template_idColKey);
  }

  /**
   * Written like the other nullable strings, with no check that the text matches any template.
   */
  @Override
  public void realmSet$default_template_id(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.default_template_idColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.default_template_idColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.default_template_idColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.default_template_idColKey, value);
    }
  }

  /**
   * Nullable string column read like the others.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$aimei_branch() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aimei_branchColKey);
  }

  /**
   * The same null-to-setNull mapping applies in both phases.
   */
  @Override
  public void realmSet$aimei_branch(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.aimei_branchColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.aimei_branchColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.aimei_branchColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.aimei_branchColKey, value);
    }
  }

  /**
   * Returns the cached live list of RealmString links for this column, building it on first use.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<RealmString> realmGet$aimei_regions() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (aimei_regionsRealmList != null) {
      return aimei_regionsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.aimei_regionsColKey);
      aimei_regionsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
      return aimei_regionsRealmList;
    }
  }

  /**
   * Replaces this RealmString list with the same in-place or rebuild rules as the other list
   * setters.
   */
  @Override
  public void realmSet$aimei_regions(RealmList<RealmString> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("aimei_regions")) {
        return;
      }
      // If the user provided a list and the list can contain un-managed RealmObjects. Then we would need to create these un-managed copies in the Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<RealmString> original = value;
        value = new RealmList<RealmString>();
        for (RealmString item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // RealmString items are copied with copyToRealm rather than copyToRealmOrUpdate, so
            // each unmanaged item becomes a new managed object instead of being matched to an
            // existing one.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.aimei_regionsColKey);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      // Equal sizes: each slot is pointed at the item's object key, with no reordering or
      // deduplication.
      for (int i = 0; i < objects; i++) {
        RealmString linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Null or a different size empties the list first; a null value then leaves it empty.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmString linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Second RealmString list, cached separately from the first even though both link to the same
   * target table.
   */
  @SuppressWarnings("cast")
  @Override
  public RealmList<RealmString> realmGet$branch_layer_ids() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (branch_layer_idsRealmList != null) {
      return branch_layer_idsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.branch_layer_idsColKey);
      branch_layer_idsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
      return branch_layer_idsRealmList;
    }
  }

  /**
   * Replaces this list; items are checked and linked by object key, exactly as in the other list
   * setters.
   */
  @Override
  public void realmSet$branch_layer_ids(RealmList<RealmString> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("branch_layer_ids")) {
        return;
      }
      // If the user provided a list and the list can contain un-managed RealmObjects. Then we would need to create these un-managed copies in the Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<RealmString> original = value;
        value = new RealmList<RealmString>();
        for (RealmString item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // Unmanaged items are stored with copyToRealm, each one as a new RealmString row.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.branch_layer_idsColKey);
    // For lists of equal lengths, each element is set in place.
    if (value != null && value.size() == osList.size()) {
      // Example: 2 stored items and a 2-item value, so slot 0 gets the first item's key and slot 1
      // the second's.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmString linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Different lengths: clear, then append in order; a null value stops after the clear.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmString linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Describes the expected table: 24 persisted and 0 computed properties, matching super(24) in
   * the column info. Adding a property means changing this count, the list below and the column
   * info together.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AllInfoMapBean", false, 24, 0);
    // arguments: primary key, indexed, required
    builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
    // The primitive Java types (float, boolean, int) are registered as required. This is why the
    // JSON readers refuse null for them instead of storing it.
    builder.addPersistedProperty("", "level", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty("", "center", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "mid", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "base_map", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "updated_at", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "created_at", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "is_cooperation", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "org_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "role", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "location", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "location_timeout", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "filter", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "location_interval", RealmFieldType.INTEGER, false, false, true);
    // Link and list properties name their target class and carry no nullability flags: the link
    // may be null, and on a managed object the list getter returns a RealmList, which may be
    // empty.
    builder.addPersistedLinkProperty("", "creator", RealmFieldType.OBJECT, "User");
    builder.addPersistedProperty("", "sign_in_range", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("", "cooperation", RealmFieldType.LIST, "Peration");
    builder.addPersistedLinkProperty("", "layers", RealmFieldType.LIST, "Layer");
    builder.addPersistedLinkProperty("", "reply_templates", RealmFieldType.LIST, "Replytemplate");
    builder.addPersistedProperty("", "default_template_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "aimei_branch", RealmFieldType.STRING, false, false, false);
    // Both RealmString lists point at the same target table, so a RealmString row can appear in
    // either list.
    builder.addPersistedLinkProperty("", "aimei_regions", RealmFieldType.LIST, "RealmString");
    builder.addPersistedLinkProperty("", "branch_layer_ids", RealmFieldType.LIST, "RealmString");
    return builder.build();
  }

  /**
   * Returns the instance built at class load, so every caller gets the same object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves all 24 keys anew from the given schema on each call; the result is what
   * realm$injectObjectContext later casts from the context.
   */
  public static AllInfoMapBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AllInfoMapBeanColumnInfo(schemaInfo);
  }

  /**
   * Returns the internal class name, the same text used in the column info and the schema builder.
   */
  public static String getSimpleClassName() {
    return "AllInfoMapBean";
  }

  /**
   * Constant copy of the internal class name; it must stay equal to getSimpleClassName and the
   * schema name.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "AllInfoMapBean";
  }

  /**
   * Creates or updates one managed AllInfoMapBean from a JSONObject. With update set, a row with
   * the same id is reused; otherwise a new row is created with the JSON id, which must be present.
   * Keys absent from the JSON leave the column as it is, and nested objects and list items go
   * through the target classes' own JSON methods with the same update flag.
   */
  @SuppressWarnings("cast")
  public static AllInfoMapBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 6 fits the six link and list names that may be excluded below.
    final List<String> excludeFields = new ArrayList<String>(6);
    com_obvalin_bean_AllInfoMapBeanRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(AllInfoMapBean.class);
      final AllInfoMapBeanColumnInfo columnInfo = (AllInfoMapBeanColumnInfo) realm.getSchema().getColumnInfo(AllInfoMapBean.class);
      long pkColumnKey = columnInfo.idColKey;
      long rowIndex = Table.NO_MATCH;
      // A JSON null id looks for the row whose key is null; otherwise the id string must match
      // exactly.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Wraps the found row with defaults not accepted and nothing excluded. The constructor
          // ends construction, so every setter below writes directly to the row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AllInfoMapBean.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy();
        } finally {
          // Cleared in finally, so a failing constructor cannot leave this row in the thread's
          // context for the next proxy built there.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row with this id exists.
    if (obj == null) {
      // Link and list keys present in the JSON are excluded from construction-time defaults, since
      // the code below sets them anyway.
      if (json.has("creator")) {
        excludeFields.add("creator");
      }
      if (json.has("cooperation")) {
        excludeFields.add("cooperation");
      }
      if (json.has("layers")) {
        excludeFields.add("layers");
      }
      if (json.has("reply_templates")) {
        excludeFields.add("reply_templates");
      }
      if (json.has("aimei_regions")) {
        excludeFields.add("aimei_regions");
      }
      if (json.has("branch_layer_ids")) {
        excludeFields.add("branch_layer_ids");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          // createObjectInternal is asked to accept defaults (true), so values assigned while the
          // object is being built reach the new row, except for the excluded fields.
          obj = (io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy) realm.createObjectInternal(AllInfoMapBean.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy) realm.createObjectInternal(AllInfoMapBean.class, json.getString("id"), true, excludeFields);
        }
      } else {
        // Without an id no row can be created, so the call fails before any field is written.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // All later writes go through the interface, so the same code serves a found row and a newly
    // created one.
    final com_obvalin_bean_AllInfoMapBeanRealmProxyInterface objProxy = (com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) obj;
    if (json.has("title")) {
      if (json.isNull("title")) {
        objProxy.realmSet$title(null);
      } else {
        objProxy.realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("level")) {
      if (json.isNull("level")) {
        // Null is refused for the required float instead of being stored as 0; a missing key
        // simply leaves the current value.
        throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
      } else {
        // getDouble then a float cast: a JSON value of 12.345678901 is stored as the nearest
        // float, about 12.345679.
        objProxy.realmSet$level((float) json.getDouble("level"));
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
    if (json.has("updated_at")) {
      if (json.isNull("updated_at")) {
        objProxy.realmSet$updated_at(null);
      } else {
        objProxy.realmSet$updated_at((String) json.getString("updated_at"));
      }
    }
    if (json.has("created_at")) {
      if (json.isNull("created_at")) {
        objProxy.realmSet$created_at(null);
      } else {
        objProxy.realmSet$created_at((String) json.getString("created_at"));
      }
    }
    if (json.has("is_cooperation")) {
      if (json.isNull("is_cooperation")) {
        objProxy.realmSet$is_cooperation(null);
      } else {
        objProxy.realmSet$is_cooperation((String) json.getString("is_cooperation"));
      }
    }
    if (json.has("org_id")) {
      if (json.isNull("org_id")) {
        objProxy.realmSet$org_id(null);
      } else {
        objProxy.realmSet$org_id((String) json.getString("org_id"));
      }
    }
    if (json.has("role")) {
      if (json.isNull("role")) {
        objProxy.realmSet$role(null);
      } else {
        objProxy.realmSet$role((String) json.getString("role"));
      }
    }
    if (json.has("location")) {
      if (json.isNull("location")) {
        // Required boolean: JSON null throws; earlier fields in this object have already been
        // written to the row at that point.
        throw new IllegalArgumentException("Trying to set non-nullable field 'location' to null.");
      } else {
        objProxy.realmSet$location((boolean) json.getBoolean("location"));
      }
    }
    if (json.has("location_timeout")) {
      if (json.isNull("location_timeout")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'location_timeout' to null.");
      } else {
        // getInt also converts numbers that are not whole, by truncation, so 30.9 is stored as 30.
        objProxy.realmSet$location_timeout((int) json.getInt("location_timeout"));
      }
    }
    if (json.has("filter")) {
      if (json.isNull("filter")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'filter' to null.");
      } else {
        objProxy.realmSet$filter((boolean) json.getBoolean("filter"));
      }
    }
    if (json.has("location_interval")) {
      if (json.isNull("location_interval")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'location_interval' to null.");
      } else {
        objProxy.realmSet$location_interval((int) json.getInt("location_interval"));
      }
    }
    if (json.has("creator")) {
      if (json.isNull("creator")) {
        objProxy.realmSet$creator(null);
      } else {
        // The nested User is created or updated through its own JSON method first, so the link
        // receives a managed object.
        User creatorObj = com_obvalin_bean_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("creator"), update);
        objProxy.realmSet$creator(creatorObj);
      }
    }
    if (json.has("sign_in_range")) {
      if (json.isNull("sign_in_range")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'sign_in_range' to null.");
      } else {
        objProxy.realmSet$sign_in_range((int) json.getInt("sign_in_range"));
      }
    }
    if (json.has("cooperation")) {
      if (json.isNull("cooperation")) {
        // JSON null goes through the setter, which empties the stored list.
        objProxy.realmSet$cooperation(null);
      } else {
        // The managed list is cleared before appending, so the JSON array replaces the old
        // contents; an empty array leaves the list empty.
        objProxy.realmGet$cooperation().clear();
        JSONArray array = json.getJSONArray("cooperation");
        for (int i = 0; i < array.length(); i++) {
          Peration item = com_obvalin_bean_PerationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          // Each call to realmGet$cooperation returns the same cached list, so every item is
          // appended to one list in array order.
          objProxy.realmGet$cooperation().add(item);
        }
      }
    }
    if (json.has("layers")) {
      if (json.isNull("layers")) {
        objProxy.realmSet$layers(null);
      } else {
        objProxy.realmGet$layers().clear();
        JSONArray array = json.getJSONArray("layers");
        for (int i = 0; i < array.length(); i++) {
          // Each Layer is created or updated by its own JSON method with the same update flag
          // before being appended.
          Layer item = com_obvalin_bean_LayerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$layers().add(item);
        }
      }
    }
    if (json.has("reply_templates")) {
      if (json.isNull("reply_templates")) {
        objProxy.realmSet$reply_templates(null);
      } else {
        objProxy.realmGet$reply_templates().clear();
        JSONArray array = json.getJSONArray("reply_templates");
        for (int i = 0; i < array.length(); i++) {
          // Replytemplate items follow the same clear-then-append order as the other lists.
          Replytemplate item = com_obvalin_bean_ReplytemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$reply_templates().add(item);
        }
      }
    }
    if (json.has("default_template_id")) {
      if (json.isNull("default_template_id")) {
        objProxy.realmSet$default_template_id(null);
      } else {
        objProxy.realmSet$default_template_id((String) json.getString("default_template_id"));
      }
    }
    if (json.has("aimei_branch")) {
      if (json.isNull("aimei_branch")) {
        objProxy.realmSet$aimei_branch(null);
      } else {
        objProxy.realmSet$aimei_branch((String) json.getString("aimei_branch"));
      }
    }
    if (json.has("aimei_regions")) {
      if (json.isNull("aimei_regions")) {
        objProxy.realmSet$aimei_regions(null);
      } else {
        objProxy.realmGet$aimei_regions().clear();
        JSONArray array = json.getJSONArray("aimei_regions");
        for (int i = 0; i < array.length(); i++) {
          // RealmString items are built by their own JSON method; each array entry must be a JSON
          // object, since getJSONObject is used.
          RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$aimei_regions().add(item);
        }
      }
    }
    if (json.has("branch_layer_ids")) {
      if (json.isNull("branch_layer_ids")) {
        objProxy.realmSet$branch_layer_ids(null);
      } else {
        objProxy.realmGet$branch_layer_ids().clear();
        JSONArray array = json.getJSONArray("branch_layer_ids");
        for (int i = 0; i < array.length(); i++) {
          // Same handling for the second RealmString list; its entries are stored independently of
          // those in the first list.
          RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$branch_layer_ids().add(item);
        }
      }
    }
    // Returns the managed proxy, typed as the model class.
    return obj;
  }

  /**
   * Reads one JSON object from a stream into an unmanaged AllInfoMapBean and then stores it with
   * copyToRealmOrUpdate, so an existing row with the same id is updated. Unknown keys are skipped,
   * and a key that appears twice overwrites its earlier value.
   */
  @SuppressWarnings("cast")
  public static AllInfoMapBean createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    // A plain model instance, not a proxy: its setters only keep values in memory until the final
    // copy.
    final AllInfoMapBean obj = new AllInfoMapBean();
    final com_obvalin_bean_AllInfoMapBeanRealmProxyInterface objProxy = (com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null token, so the reader is positioned at the next name.
          reader.skipValue();
          objProxy.realmSet$id(null);
        } else {
          objProxy.realmSet$id((String) reader.nextString());
        }
        // Set for a null id too, because null is a valid key for this nullable column.
        jsonHasPrimaryKey = true;
      } else if (name.equals("title")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$title(null);
        } else {
          objProxy.realmSet$title((String) reader.nextString());
        }
      } else if (name.equals("level")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The null token is consumed before the throw; nothing has reached the realm yet, so the
          // exception leaves no partial row.
          throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
        } else {
          // nextDouble then a float cast, the same narrowing as the JSONObject path.
          objProxy.realmSet$level((float) reader.nextDouble());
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
      } else if (name.equals("updated_at")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$updated_at(null);
        } else {
          objProxy.realmSet$updated_at((String) reader.nextString());
        }
      } else if (name.equals("created_at")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$created_at(null);
        } else {
          objProxy.realmSet$created_at((String) reader.nextString());
        }
      } else if (name.equals("is_cooperation")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$is_cooperation(null);
        } else {
          objProxy.realmSet$is_cooperation((String) reader.nextString());
        }
      } else if (name.equals("org_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$org_id(null);
        } else {
          objProxy.realmSet$org_id((String) reader.nextString());
        }
      } else if (name.equals("role")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$role(null);
        } else {
          objProxy.realmSet$role((String) reader.nextString());
        }
      } else if (name.equals("location")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'location' to null.");
        } else {
          objProxy.realmSet$location((boolean) reader.nextBoolean());
        }
      } else if (name.equals("location_timeout")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'location_timeout' to null.");
        } else {
          // nextInt throws if the token is not a number that fits an int, unlike
          // JSONObject.getInt, which truncates.
          objProxy.realmSet$location_timeout((int) reader.nextInt());
        }
      } else if (name.equals("filter")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'filter' to null.");
        } else {
          objProxy.realmSet$filter((boolean) reader.nextBoolean());
        }
      } else if (name.equals("location_interval")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'location_interval' to null.");
        } else {
          objProxy.realmSet$location_interval((int) reader.nextInt());
        }
      } else if (name.equals("creator")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$creator(null);
        } else {
          // The nested object is read from the same reader, which advances past it before the next
          // name.
          User creatorObj = com_obvalin_bean_UserRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$creator(creatorObj);
        }
      } else if (name.equals("sign_in_range")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'sign_in_range' to null.");
        } else {
          objProxy.realmSet$sign_in_range((int) reader.nextInt());
        }
      } else if (name.equals("cooperation")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$cooperation(null);
        } else {
          // A new empty list is set before the array is read, so the getter below has a list to
          // append to and the stream array replaces any earlier value.
          objProxy.realmSet$cooperation(new RealmList<Peration>());
          reader.beginArray();
          while (reader.hasNext()) {
            Peration item = com_obvalin_bean_PerationRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$cooperation().add(item);
          }
          // endArray must match beginArray; a malformed array throws here.
          reader.endArray();
        }
      } else if (name.equals("layers")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$layers(null);
        } else {
          // Same list pattern for layers: install an empty list, read each element as a Layer,
          // then close the array.
          objProxy.realmSet$layers(new RealmList<Layer>());
          reader.beginArray();
          while (reader.hasNext()) {
            Layer item = com_obvalin_bean_LayerRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$layers().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("reply_templates")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$reply_templates(null);
        } else {
          // Replytemplate array read element by element into a fresh list.
          objProxy.realmSet$reply_templates(new RealmList<Replytemplate>());
          reader.beginArray();
          while (reader.hasNext()) {
            Replytemplate item = com_obvalin_bean_ReplytemplateRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$reply_templates().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("default_template_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$default_template_id(null);
        } else {
          objProxy.realmSet$default_template_id((String) reader.nextString());
        }
      } else if (name.equals("aimei_branch")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$aimei_branch(null);
        } else {
          objProxy.realmSet$aimei_branch((String) reader.nextString());
        }
      } else if (name.equals("aimei_regions")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$aimei_regions(null);
        } else {
          // Each element of this array is read as a RealmString object, not as a bare string.
          objProxy.realmSet$aimei_regions(new RealmList<RealmString>());
          reader.beginArray();
          while (reader.hasNext()) {
            RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$aimei_regions().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("branch_layer_ids")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$branch_layer_ids(null);
        } else {
          // Fresh list for the second RealmString array; it does not share items with the first.
          objProxy.realmSet$branch_layer_ids(new RealmList<RealmString>());
          reader.beginArray();
          while (reader.hasNext()) {
            RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$branch_layer_ids().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown names are skipped together with their whole value, nested or not.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object has been read, so the id may appear anywhere among the
    // keys.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Nothing touches the realm before this call; copyToRealmOrUpdate needs a write transaction
    // and updates the row with the same id if one exists.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy by filling the thread's object context, constructing the
   * proxy, which picks the context up through realm$injectObjectContext, and then clearing the
   * context again.
   */
  static com_obvalin_bean_AllInfoMapBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not accepted for the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Defaults are refused (false) and no fields are excluded, so construction leaves the row
    // unchanged.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AllInfoMapBean.class), false, Collections.<String> emptyList());
    com_obvalin_bean_AllInfoMapBeanRealmProxy obj = new io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy();
    // Cleared right after construction, so the next proxy on this thread cannot pick up this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed AllInfoMapBean for any input. An object already managed by a realm at the
   * same path is returned unchanged, one already handled in this operation comes from the cache,
   * and otherwise the row is updated (update set and id found) or created by copy.
   */
  public static AllInfoMapBean copyOrUpdate(Realm realm, AllInfoMapBeanColumnInfo columnInfo,
      AllInfoMapBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied, even when they come from the same
    // file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
      if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
        // Objects from a realm instance of another thread are refused before anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the same file, so the object is already stored here and is returned as
        // it is.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results for the whole operation, so an object
    // reachable several times is written once.
    RealmModel realmObject = cache.get(object);
    if (realmObject != null) {
      return (AllInfoMapBean) realmObject;
    }

    com_obvalin_bean_AllInfoMapBeanRealmProxy realmObjectCopy = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(AllInfoMapBean.class);
      long pkColumnKey = columnInfo.idColKey;
      String value = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        // No row with this id: the call falls back to copy, which still passes the original update
        // flag down to the children.
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObjectCopy = new io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy();
          // Cached before update runs, so children that refer back to this object resolve to this
          // proxy instead of starting another update.
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } finally {
          objectContext.clear();
        }
      }
    }

    // Example: update true and the id found leads to update(), which rewrites that row; update
    // true with no match, or update false, leads to copy(), which creates a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row with the scalar values of newObject, then fills the link and the lists,
   * resolving each child through the cache or its class's copyOrUpdate with the same update flag.
   */
  public static AllInfoMapBean copy(Realm realm, AllInfoMapBeanColumnInfo columnInfo,
      AllInfoMapBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A source already copied in this operation returns the earlier result instead of creating a
    // second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AllInfoMapBean) cachedRealmObject;
    }

    com_obvalin_bean_AllInfoMapBeanRealmProxyInterface realmObjectSource = (com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject;

    Table table = realm.getTable(AllInfoMapBean.class);
    // OsObjectBuilder collects values by column key and writes them together when the object is
    // created; flags are handed to it unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
    builder.addFloat(columnInfo.levelColKey, realmObjectSource.realmGet$level());
    builder.addString(columnInfo.centerColKey, realmObjectSource.realmGet$center());
    builder.addString(columnInfo.midColKey, realmObjectSource.realmGet$mid());
    builder.addString(columnInfo.base_mapColKey, realmObjectSource.realmGet$base_map());
    builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
    builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
    builder.addString(columnInfo.is_cooperationColKey, realmObjectSource.realmGet$is_cooperation());
    builder.addString(columnInfo.org_idColKey, realmObjectSource.realmGet$org_id());
    builder.addString(columnInfo.roleColKey, realmObjectSource.realmGet$role());
    builder.addBoolean(columnInfo.locationColKey, realmObjectSource.realmGet$location());
    builder.addInteger(columnInfo.location_timeoutColKey, realmObjectSource.realmGet$location_timeout());
    builder.addBoolean(columnInfo.filterColKey, realmObjectSource.realmGet$filter());
    builder.addInteger(columnInfo.location_intervalColKey, realmObjectSource.realmGet$location_interval());
    builder.addInteger(columnInfo.sign_in_rangeColKey, realmObjectSource.realmGet$sign_in_range());
    builder.addString(columnInfo.default_template_idColKey, realmObjectSource.realmGet$default_template_id());
    builder.addString(columnInfo.aimei_branchColKey, realmObjectSource.realmGet$aimei_branch());

    // Create the underlying object and cache it before setting any object/objectlist references
    Row row = builder.createNewObject();
    // The proxy comes from newProxyInstance, so it is already past construction and its setters
    // below write directly to the new row.
    com_obvalin_bean_AllInfoMapBeanRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    User creatorObj = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject).realmGet$creator();
    // A null creator is written explicitly as a null link.
    if (creatorObj == null) {
      realmObjectCopy.realmSet$creator(null);
    } else {
      // A User already handled in this operation is linked directly rather than copied again.
      User cachecreator = (User) cache.get(creatorObj);
      if (cachecreator != null) {
        realmObjectCopy.realmSet$creator(cachecreator);
      } else {
        realmObjectCopy.realmSet$creator(com_obvalin_bean_UserRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), creatorObj, update, cache, flags));
      }
    }

    RealmList<Peration> cooperationList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject).realmGet$cooperation();
    // A null source list is skipped, and the new row's list stays as created.
    if (cooperationList != null) {
      RealmList<Peration> cooperationRealmList = realmObjectCopy.realmGet$cooperation();
      // Cleared first, so the stored list ends up holding exactly the source items in order.
      cooperationRealmList.clear();
      for (int i = 0; i < cooperationList.size(); i++) {
        Peration cooperationItem = cooperationList.get(i);
        // An item found in the cache is linked without another copy; others go through Peration's
        // copyOrUpdate.
        Peration cachecooperation = (Peration) cache.get(cooperationItem);
        if (cachecooperation != null) {
          cooperationRealmList.add(cachecooperation);
        } else {
          cooperationRealmList.add(com_obvalin_bean_PerationRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_PerationRealmProxy.PerationColumnInfo) realm.getSchema().getColumnInfo(Peration.class), cooperationItem, update, cache, flags));
        }
      }
    }

    RealmList<Layer> layersList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject).realmGet$layers();
    if (layersList != null) {
      RealmList<Layer> layersRealmList = realmObjectCopy.realmGet$layers();
      // Same clear-then-fill pattern for layers, with cached Layer results reused.
      layersRealmList.clear();
      for (int i = 0; i < layersList.size(); i++) {
        Layer layersItem = layersList.get(i);
        Layer cachelayers = (Layer) cache.get(layersItem);
        if (cachelayers != null) {
          layersRealmList.add(cachelayers);
        } else {
          layersRealmList.add(com_obvalin_bean_LayerRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LayerRealmProxy.LayerColumnInfo) realm.getSchema().getColumnInfo(Layer.class), layersItem, update, cache, flags));
        }
      }
    }

    RealmList<Replytemplate> reply_templatesList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject).realmGet$reply_templates();
    if (reply_templatesList != null) {
      RealmList<Replytemplate> reply_templatesRealmList = realmObjectCopy.realmGet$reply_templates();
      // Replytemplate items are looked up in the cache before any copy is made.
      reply_templatesRealmList.clear();
      for (int i = 0; i < reply_templatesList.size(); i++) {
        Replytemplate reply_templatesItem = reply_templatesList.get(i);
        Replytemplate cachereply_templates = (Replytemplate) cache.get(reply_templatesItem);
        if (cachereply_templates != null) {
          reply_templatesRealmList.add(cachereply_templates);
        } else {
          reply_templatesRealmList.add(com_obvalin_bean_ReplytemplateRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ReplytemplateRealmProxy.ReplytemplateColumnInfo) realm.getSchema().getColumnInfo(Replytemplate.class), reply_templatesItem, update, cache, flags));
        }
      }
    }

    RealmList<RealmString> aimei_regionsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject).realmGet$aimei_regions();
    if (aimei_regionsList != null) {
      RealmList<RealmString> aimei_regionsRealmList = realmObjectCopy.realmGet$aimei_regions();
      // RealmString items are resolved through RealmString's copyOrUpdate with the same update
      // flag as this call.
      aimei_regionsRealmList.clear();
      for (int i = 0; i < aimei_regionsList.size(); i++) {
        RealmString aimei_regionsItem = aimei_regionsList.get(i);
        RealmString cacheaimei_regions = (RealmString) cache.get(aimei_regionsItem);
        if (cacheaimei_regions != null) {
          aimei_regionsRealmList.add(cacheaimei_regions);
        } else {
          aimei_regionsRealmList.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), aimei_regionsItem, update, cache, flags));
        }
      }
    }

    RealmList<RealmString> branch_layer_idsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject).realmGet$branch_layer_ids();
    if (branch_layer_idsList != null) {
      RealmList<RealmString> branch_layer_idsRealmList = realmObjectCopy.realmGet$branch_layer_ids();
      // The second RealmString list is filled the same way, independently of the first.
      branch_layer_idsRealmList.clear();
      for (int i = 0; i < branch_layer_idsList.size(); i++) {
        RealmString branch_layer_idsItem = branch_layer_idsList.get(i);
        RealmString cachebranch_layer_ids = (RealmString) cache.get(branch_layer_idsItem);
        if (cachebranch_layer_ids != null) {
          branch_layer_idsRealmList.add(cachebranch_layer_ids);
        } else {
          branch_layer_idsRealmList.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), branch_layer_idsItem, update, cache, flags));
        }
      }
    }

    // Returns the new managed proxy; newObject itself is not modified.
    return realmObjectCopy;
  }

  /**
   * Writes an unmanaged AllInfoMapBean straight into the table without creating a proxy and
   * returns the row's object key. An existing row with the same id makes it throw. Children are
   * written with their own insert methods, and the cache maps every written object to its key.
   */
  public static long insert(Realm realm, AllInfoMapBean object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      // An object already managed by a realm at this path is not written again; its current key is
      // returned.
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AllInfoMapBean.class);
    long tableNativePtr = table.getNativePtr();
    AllInfoMapBeanColumnInfo columnInfo = (AllInfoMapBeanColumnInfo) realm.getSchema().getColumnInfo(AllInfoMapBean.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // createRowWithPrimaryKey creates a row with only the key set; the other columns are filled
      // below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // insert never overwrites: an existing id is reported as a duplicate.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the children are written, so a child that refers back to this object finds
    // its key instead of inserting it a second time.
    cache.put(object, rowIndex);
    String realmGet$title = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$title();
    // A null string is not written at all, so the column keeps the value the new row was created
    // with.
    if (realmGet$title != null) {
      // The final false marks the write as a normal value, not a default.
      Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
    }
    // Primitive columns are always written, since they have no null case.
    Table.nativeSetFloat(tableNativePtr, columnInfo.levelColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$level(), false);
    String realmGet$center = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$center();
    if (realmGet$center != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
    }
    String realmGet$mid = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$mid();
    if (realmGet$mid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
    }
    String realmGet$base_map = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$base_map();
    if (realmGet$base_map != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
    }
    String realmGet$updated_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$updated_at();
    if (realmGet$updated_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
    }
    String realmGet$created_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$created_at();
    if (realmGet$created_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
    }
    String realmGet$is_cooperation = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$is_cooperation();
    if (realmGet$is_cooperation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_cooperationColKey, rowIndex, realmGet$is_cooperation, false);
    }
    String realmGet$org_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$org_id();
    if (realmGet$org_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
    }
    String realmGet$role = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$role();
    if (realmGet$role != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, rowIndex, realmGet$role, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.locationColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.location_timeoutColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_timeout(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.filterColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$filter(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.location_intervalColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_interval(), false);

    User creatorObj = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$creator();
    if (creatorObj != null) {
      Long cachecreator = cache.get(creatorObj);
      if (cachecreator == null) {
        // An uncached User is inserted first, so its key exists before the link is set.
        cachecreator = com_obvalin_bean_UserRealmProxy.insert(realm, creatorObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.creatorColKey, rowIndex, cachecreator, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.sign_in_rangeColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$sign_in_range(), false);

    RealmList<Peration> cooperationList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$cooperation();
    if (cooperationList != null) {
      // The row was created just above, so its lists start empty and items are only appended, with
      // no removeAll.
      OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
      for (Peration cooperationItem : cooperationList) {
        Long cacheItemIndexcooperation = cache.get(cooperationItem);
        if (cacheItemIndexcooperation == null) {
          cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, cooperationItem, cache);
        }
        // A list item that appears twice is inserted once, thanks to the cache, and linked twice.
        cooperationOsList.addRow(cacheItemIndexcooperation);
      }
    }

    RealmList<Layer> layersList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$layers();
    if (layersList != null) {
      OsList layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layersColKey);
      for (Layer layersItem : layersList) {
        Long cacheItemIndexlayers = cache.get(layersItem);
        if (cacheItemIndexlayers == null) {
          cacheItemIndexlayers = com_obvalin_bean_LayerRealmProxy.insert(realm, layersItem, cache);
        }
        layersOsList.addRow(cacheItemIndexlayers);
      }
    }

    RealmList<Replytemplate> reply_templatesList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$reply_templates();
    if (reply_templatesList != null) {
      OsList reply_templatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reply_templatesColKey);
      for (Replytemplate reply_templatesItem : reply_templatesList) {
        Long cacheItemIndexreply_templates = cache.get(reply_templatesItem);
        if (cacheItemIndexreply_templates == null) {
          cacheItemIndexreply_templates = com_obvalin_bean_ReplytemplateRealmProxy.insert(realm, reply_templatesItem, cache);
        }
        reply_templatesOsList.addRow(cacheItemIndexreply_templates);
      }
    }

    String realmGet$default_template_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$default_template_id();
    if (realmGet$default_template_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.default_template_idColKey, rowIndex, realmGet$default_template_id, false);
    }
    String realmGet$aimei_branch = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_branch();
    if (realmGet$aimei_branch != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aimei_branchColKey, rowIndex, realmGet$aimei_branch, false);
    }

    RealmList<RealmString> aimei_regionsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_regions();
    if (aimei_regionsList != null) {
      OsList aimei_regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aimei_regionsColKey);
      for (RealmString aimei_regionsItem : aimei_regionsList) {
        Long cacheItemIndexaimei_regions = cache.get(aimei_regionsItem);
        if (cacheItemIndexaimei_regions == null) {
          cacheItemIndexaimei_regions = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, aimei_regionsItem, cache);
        }
        aimei_regionsOsList.addRow(cacheItemIndexaimei_regions);
      }
    }

    RealmList<RealmString> branch_layer_idsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$branch_layer_ids();
    if (branch_layer_idsList != null) {
      OsList branch_layer_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branch_layer_idsColKey);
      for (RealmString branch_layer_idsItem : branch_layer_idsList) {
        Long cacheItemIndexbranch_layer_ids = cache.get(branch_layer_idsItem);
        if (cacheItemIndexbranch_layer_ids == null) {
          cacheItemIndexbranch_layer_ids = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, branch_layer_idsItem, cache);
        }
        branch_layer_idsOsList.addRow(cacheItemIndexbranch_layer_ids);
      }
    }
    // The value named rowIndex is the object key returned by the lookup or the row creation above.
    return rowIndex;
  }

  /**
   * Applies the single insert logic to every object of the iterator. The table, its native pointer
   * and the column info are looked up once for the whole batch.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(AllInfoMapBean.class);
    long tableNativePtr = table.getNativePtr();
    AllInfoMapBeanColumnInfo columnInfo = (AllInfoMapBeanColumnInfo) realm.getSchema().getColumnInfo(AllInfoMapBean.class);
    long pkColumnKey = columnInfo.idColKey;
    AllInfoMapBean object = null;
    while (objects.hasNext()) {
      object = (AllInfoMapBean) objects.next();
      // Objects already written, for example as a child of an earlier object in this batch, are
      // skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Managed objects of this realm are only recorded in the cache with their existing key.
          cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        // A duplicate id throws in the middle of the loop; rows written for earlier objects remain
        // in the current transaction.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$title = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.levelColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$level(), false);
      String realmGet$center = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$center();
      if (realmGet$center != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
      }
      String realmGet$mid = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$mid();
      if (realmGet$mid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
      }
      String realmGet$base_map = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$base_map();
      if (realmGet$base_map != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
      }
      String realmGet$updated_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$updated_at();
      if (realmGet$updated_at != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
      }
      String realmGet$created_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$created_at();
      if (realmGet$created_at != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
      }
      String realmGet$is_cooperation = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$is_cooperation();
      if (realmGet$is_cooperation != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_cooperationColKey, rowIndex, realmGet$is_cooperation, false);
      }
      String realmGet$org_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$org_id();
      if (realmGet$org_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
      }
      String realmGet$role = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$role();
      if (realmGet$role != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, rowIndex, realmGet$role, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.locationColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.location_timeoutColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_timeout(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.filterColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$filter(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.location_intervalColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_interval(), false);

      User creatorObj = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$creator();
      if (creatorObj != null) {
        Long cachecreator = cache.get(creatorObj);
        if (cachecreator == null) {
          cachecreator = com_obvalin_bean_UserRealmProxy.insert(realm, creatorObj, cache);
        }
        // The link is set through table.setLink with the same column, key and default flag that
        // the single insert passes to nativeSetLink.
        table.setLink(columnInfo.creatorColKey, rowIndex, cachecreator, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.sign_in_rangeColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$sign_in_range(), false);

      RealmList<Peration> cooperationList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$cooperation();
      if (cooperationList != null) {
        // Fresh rows start with empty lists, so items are appended without clearing.
        OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
        for (Peration cooperationItem : cooperationList) {
          Long cacheItemIndexcooperation = cache.get(cooperationItem);
          if (cacheItemIndexcooperation == null) {
            cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, cooperationItem, cache);
          }
          cooperationOsList.addRow(cacheItemIndexcooperation);
        }
      }

      RealmList<Layer> layersList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$layers();
      if (layersList != null) {
        OsList layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layersColKey);
        for (Layer layersItem : layersList) {
          Long cacheItemIndexlayers = cache.get(layersItem);
          if (cacheItemIndexlayers == null) {
            cacheItemIndexlayers = com_obvalin_bean_LayerRealmProxy.insert(realm, layersItem, cache);
          }
          layersOsList.addRow(cacheItemIndexlayers);
        }
      }

      RealmList<Replytemplate> reply_templatesList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$reply_templates();
      if (reply_templatesList != null) {
        OsList reply_templatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reply_templatesColKey);
        for (Replytemplate reply_templatesItem : reply_templatesList) {
          Long cacheItemIndexreply_templates = cache.get(reply_templatesItem);
          if (cacheItemIndexreply_templates == null) {
            cacheItemIndexreply_templates = com_obvalin_bean_ReplytemplateRealmProxy.insert(realm, reply_templatesItem, cache);
          }
          reply_templatesOsList.addRow(cacheItemIndexreply_templates);
        }
      }

      String realmGet$default_template_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$default_template_id();
      if (realmGet$default_template_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.default_template_idColKey, rowIndex, realmGet$default_template_id, false);
      }
      String realmGet$aimei_branch = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_branch();
      if (realmGet$aimei_branch != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.aimei_branchColKey, rowIndex, realmGet$aimei_branch, false);
      }

      RealmList<RealmString> aimei_regionsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_regions();
      if (aimei_regionsList != null) {
        OsList aimei_regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aimei_regionsColKey);
        for (RealmString aimei_regionsItem : aimei_regionsList) {
          Long cacheItemIndexaimei_regions = cache.get(aimei_regionsItem);
          if (cacheItemIndexaimei_regions == null) {
            cacheItemIndexaimei_regions = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, aimei_regionsItem, cache);
          }
          aimei_regionsOsList.addRow(cacheItemIndexaimei_regions);
        }
      }

      RealmList<RealmString> branch_layer_idsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$branch_layer_ids();
      if (branch_layer_idsList != null) {
        OsList branch_layer_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branch_layer_idsColKey);
        for (RealmString branch_layer_idsItem : branch_layer_idsList) {
          Long cacheItemIndexbranch_layer_ids = cache.get(branch_layer_idsItem);
          if (cacheItemIndexbranch_layer_ids == null) {
            cacheItemIndexbranch_layer_ids = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, branch_layer_idsItem, cache);
          }
          branch_layer_idsOsList.addRow(cacheItemIndexbranch_layer_ids);
        }
      }
    }
  }

  /**
   * Like insert, but a row with the same id is overwritten instead of causing an error. Every
   * column is written, so a null in the source clears a string or the creator link, and each list
   * ends up equal to the source list.
   */
  public static long insertOrUpdate(Realm realm, AllInfoMapBean object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AllInfoMapBean.class);
    long tableNativePtr = table.getNativePtr();
    AllInfoMapBeanColumnInfo columnInfo = (AllInfoMapBeanColumnInfo) realm.getSchema().getColumnInfo(AllInfoMapBean.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // Only a missing id creates a row; a found row is reused and overwritten.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$title = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
    } else {
      // Null strings are written as null, clearing any value the reused row held.
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.levelColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$level(), false);
    String realmGet$center = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$center();
    if (realmGet$center != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.centerColKey, rowIndex, false);
    }
    String realmGet$mid = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$mid();
    if (realmGet$mid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.midColKey, rowIndex, false);
    }
    String realmGet$base_map = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$base_map();
    if (realmGet$base_map != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.base_mapColKey, rowIndex, false);
    }
    String realmGet$updated_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$updated_at();
    if (realmGet$updated_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
    }
    String realmGet$created_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$created_at();
    if (realmGet$created_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
    }
    String realmGet$is_cooperation = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$is_cooperation();
    if (realmGet$is_cooperation != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_cooperationColKey, rowIndex, realmGet$is_cooperation, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_cooperationColKey, rowIndex, false);
    }
    String realmGet$org_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$org_id();
    if (realmGet$org_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.org_idColKey, rowIndex, false);
    }
    String realmGet$role = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$role();
    if (realmGet$role != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, rowIndex, realmGet$role, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.locationColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.location_timeoutColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_timeout(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.filterColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$filter(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.location_intervalColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_interval(), false);

    User creatorObj = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$creator();
    if (creatorObj != null) {
      Long cachecreator = cache.get(creatorObj);
      if (cachecreator == null) {
        cachecreator = com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, creatorObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.creatorColKey, rowIndex, cachecreator, false);
    } else {
      // A null creator removes an existing link rather than leaving it in place.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.creatorColKey, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.sign_in_rangeColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$sign_in_range(), false);

    // The stored list is opened before the source list is read, so their sizes can be compared.
    OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
    RealmList<Peration> cooperationList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$cooperation();
    // Example: a reused row with 2 items and a 2-item source has both slots overwritten; a 0-item
    // source empties the row; a null source also empties it through the else branch.
    if (cooperationList != null && cooperationList.size() == cooperationOsList.size()) {
      // For lists of equal lengths, each element is set in place.
      int objects = cooperationList.size();
      for (int i = 0; i < objects; i++) {
        Peration cooperationItem = cooperationList.get(i);
        Long cacheItemIndexcooperation = cache.get(cooperationItem);
        if (cacheItemIndexcooperation == null) {
          // Children are inserted or updated with their own insertOrUpdate, so their rows are
          // overwritten as well.
          cacheItemIndexcooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
        }
        cooperationOsList.setRow(i, cacheItemIndexcooperation);
      }
    } else {
      // Runs for a null source too, so a null list clears the stored one.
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

    // Layers follow the same compare-then-set-or-rebuild rule.
    OsList layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layersColKey);
    RealmList<Layer> layersList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$layers();
    if (layersList != null && layersList.size() == layersOsList.size()) {
      // For lists of equal lengths, each element is set in place.
      int objects = layersList.size();
      for (int i = 0; i < objects; i++) {
        Layer layersItem = layersList.get(i);
        Long cacheItemIndexlayers = cache.get(layersItem);
        if (cacheItemIndexlayers == null) {
          cacheItemIndexlayers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, layersItem, cache);
        }
        layersOsList.setRow(i, cacheItemIndexlayers);
      }
    } else {
      layersOsList.removeAll();
      if (layersList != null) {
        for (Layer layersItem : layersList) {
          Long cacheItemIndexlayers = cache.get(layersItem);
          if (cacheItemIndexlayers == null) {
            cacheItemIndexlayers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, layersItem, cache);
          }
          layersOsList.addRow(cacheItemIndexlayers);
        }
      }
    }

    // Same rule for reply_templates: equal sizes are overwritten in place, other sizes are
    // rebuilt.
    OsList reply_templatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reply_templatesColKey);
    RealmList<Replytemplate> reply_templatesList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$reply_templates();
    if (reply_templatesList != null && reply_templatesList.size() == reply_templatesOsList.size()) {
      // For lists of equal lengths, each element is set in place.
      int objects = reply_templatesList.size();
      for (int i = 0; i < objects; i++) {
        Replytemplate reply_templatesItem = reply_templatesList.get(i);
        Long cacheItemIndexreply_templates = cache.get(reply_templatesItem);
        if (cacheItemIndexreply_templates == null) {
          cacheItemIndexreply_templates = com_obvalin_bean_ReplytemplateRealmProxy.insertOrUpdate(realm, reply_templatesItem, cache);
        }
        reply_templatesOsList.setRow(i, cacheItemIndexreply_templates);
      }
    } else {
      reply_templatesOsList.removeAll();
      if (reply_templatesList != null) {
        for (Replytemplate reply_templatesItem : reply_templatesList) {
          Long cacheItemIndexreply_templates = cache.get(reply_templatesItem);
          if (cacheItemIndexreply_templates == null) {
            cacheItemIndexreply_templates = com_obvalin_bean_ReplytemplateRealmProxy.insertOrUpdate(realm, reply_templatesItem, cache);
          }
          reply_templatesOsList.addRow(cacheItemIndexreply_templates);
        }
      }
    }

    String realmGet$default_template_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$default_template_id();
    if (realmGet$default_template_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.default_template_idColKey, rowIndex, realmGet$default_template_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.default_template_idColKey, rowIndex, false);
    }
    String realmGet$aimei_branch = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_branch();
    if (realmGet$aimei_branch != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aimei_branchColKey, rowIndex, realmGet$aimei_branch, false);
    } else {
      // Null clears this string column in a reused row.
      Table.nativeSetNull(tableNativePtr, columnInfo.aimei_branchColKey, rowIndex, false);
    }

    // Same rule for the first RealmString list, with items resolved through RealmString's
    // insertOrUpdate.
    OsList aimei_regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aimei_regionsColKey);
    RealmList<RealmString> aimei_regionsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_regions();
    if (aimei_regionsList != null && aimei_regionsList.size() == aimei_regionsOsList.size()) {
      // For lists of equal lengths, each element is set in place.
      int objects = aimei_regionsList.size();
      for (int i = 0; i < objects; i++) {
        RealmString aimei_regionsItem = aimei_regionsList.get(i);
        Long cacheItemIndexaimei_regions = cache.get(aimei_regionsItem);
        if (cacheItemIndexaimei_regions == null) {
          cacheItemIndexaimei_regions = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, aimei_regionsItem, cache);
        }
        aimei_regionsOsList.setRow(i, cacheItemIndexaimei_regions);
      }
    } else {
      aimei_regionsOsList.removeAll();
      if (aimei_regionsList != null) {
        for (RealmString aimei_regionsItem : aimei_regionsList) {
          Long cacheItemIndexaimei_regions = cache.get(aimei_regionsItem);
          if (cacheItemIndexaimei_regions == null) {
            cacheItemIndexaimei_regions = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, aimei_regionsItem, cache);
          }
          aimei_regionsOsList.addRow(cacheItemIndexaimei_regions);
        }
      }
    }

    // Same rule for the second RealmString list, handled independently of the first.
    OsList branch_layer_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branch_layer_idsColKey);
    RealmList<RealmString> branch_layer_idsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$branch_layer_ids();
    if (branch_layer_idsList != null && branch_layer_idsList.size() == branch_layer_idsOsList.size()) {
      // For lists of equal lengths, each element is set in place.
      int objects = branch_layer_idsList.size();
      for (int i = 0; i < objects; i++) {
        RealmString branch_layer_idsItem = branch_layer_idsList.get(i);
        Long cacheItemIndexbranch_layer_ids = cache.get(branch_layer_idsItem);
        if (cacheItemIndexbranch_layer_ids == null) {
          cacheItemIndexbranch_layer_ids = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, branch_layer_idsItem, cache);
        }
        branch_layer_idsOsList.setRow(i, cacheItemIndexbranch_layer_ids);
      }
    } else {
      branch_layer_idsOsList.removeAll();
      if (branch_layer_idsList != null) {
        for (RealmString branch_layer_idsItem : branch_layer_idsList) {
          Long cacheItemIndexbranch_layer_ids = cache.get(branch_layer_idsItem);
          if (cacheItemIndexbranch_layer_ids == null) {
            cacheItemIndexbranch_layer_ids = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, branch_layer_idsItem, cache);
          }
          branch_layer_idsOsList.addRow(cacheItemIndexbranch_layer_ids);
        }
      }
    }
    // Returns the key of the found or newly created row.
    return rowIndex;
  }

  /**
   * Applies insertOrUpdate to every object of the iterator, skipping those already in the cache
   * and only recording managed objects of this realm by their key.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(AllInfoMapBean.class);
    long tableNativePtr = table.getNativePtr();
    AllInfoMapBeanColumnInfo columnInfo = (AllInfoMapBeanColumnInfo) realm.getSchema().getColumnInfo(AllInfoMapBean.class);
    long pkColumnKey = columnInfo.idColKey;
    AllInfoMapBean object = null;
    while (objects.hasNext()) {
      object = (AllInfoMapBean) objects.next();
      // Objects written earlier in this batch, directly or as children, are not written again.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // A missing id creates the row; an existing id reuses it without any error.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$title = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.levelColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$level(), false);
      String realmGet$center = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$center();
      if (realmGet$center != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.centerColKey, rowIndex, realmGet$center, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.centerColKey, rowIndex, false);
      }
      String realmGet$mid = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$mid();
      if (realmGet$mid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.midColKey, rowIndex, realmGet$mid, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.midColKey, rowIndex, false);
      }
      String realmGet$base_map = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$base_map();
      if (realmGet$base_map != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.base_mapColKey, rowIndex, realmGet$base_map, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.base_mapColKey, rowIndex, false);
      }
      String realmGet$updated_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$updated_at();
      if (realmGet$updated_at != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
      }
      String realmGet$created_at = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$created_at();
      if (realmGet$created_at != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
      }
      String realmGet$is_cooperation = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$is_cooperation();
      if (realmGet$is_cooperation != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_cooperationColKey, rowIndex, realmGet$is_cooperation, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_cooperationColKey, rowIndex, false);
      }
      String realmGet$org_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$org_id();
      if (realmGet$org_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.org_idColKey, rowIndex, realmGet$org_id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.org_idColKey, rowIndex, false);
      }
      String realmGet$role = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$role();
      if (realmGet$role != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, rowIndex, realmGet$role, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.locationColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.location_timeoutColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_timeout(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.filterColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$filter(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.location_intervalColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$location_interval(), false);

      User creatorObj = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$creator();
      if (creatorObj != null) {
        Long cachecreator = cache.get(creatorObj);
        if (cachecreator == null) {
          cachecreator = com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, creatorObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.creatorColKey, rowIndex, cachecreator, false);
      } else {
        // Clears a previous creator link when the source has none.
        Table.nativeNullifyLink(tableNativePtr, columnInfo.creatorColKey, rowIndex);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.sign_in_rangeColKey, rowIndex, ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$sign_in_range(), false);

      OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
      RealmList<Peration> cooperationList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$cooperation();
      // Equal sizes are overwritten in place; otherwise the list is cleared and refilled, and a
      // null source leaves it empty.
      if (cooperationList != null && cooperationList.size() == cooperationOsList.size()) {
        // For lists of equal lengths, each element is set in place.
        int objectCount = cooperationList.size();
        for (int i = 0; i < objectCount; i++) {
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

      OsList layersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.layersColKey);
      RealmList<Layer> layersList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$layers();
      if (layersList != null && layersList.size() == layersOsList.size()) {
        // For lists of equal lengths, each element is set in place.
        int objectCount = layersList.size();
        for (int i = 0; i < objectCount; i++) {
          Layer layersItem = layersList.get(i);
          Long cacheItemIndexlayers = cache.get(layersItem);
          if (cacheItemIndexlayers == null) {
            cacheItemIndexlayers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, layersItem, cache);
          }
          layersOsList.setRow(i, cacheItemIndexlayers);
        }
      } else {
        layersOsList.removeAll();
        if (layersList != null) {
          for (Layer layersItem : layersList) {
            Long cacheItemIndexlayers = cache.get(layersItem);
            if (cacheItemIndexlayers == null) {
              cacheItemIndexlayers = com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, layersItem, cache);
            }
            layersOsList.addRow(cacheItemIndexlayers);
          }
        }
      }

      OsList reply_templatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reply_templatesColKey);
      RealmList<Replytemplate> reply_templatesList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$reply_templates();
      if (reply_templatesList != null && reply_templatesList.size() == reply_templatesOsList.size()) {
        // For lists of equal lengths, each element is set in place.
        int objectCount = reply_templatesList.size();
        for (int i = 0; i < objectCount; i++) {
          Replytemplate reply_templatesItem = reply_templatesList.get(i);
          Long cacheItemIndexreply_templates = cache.get(reply_templatesItem);
          if (cacheItemIndexreply_templates == null) {
            cacheItemIndexreply_templates = com_obvalin_bean_ReplytemplateRealmProxy.insertOrUpdate(realm, reply_templatesItem, cache);
          }
          reply_templatesOsList.setRow(i, cacheItemIndexreply_templates);
        }
      } else {
        reply_templatesOsList.removeAll();
        if (reply_templatesList != null) {
          for (Replytemplate reply_templatesItem : reply_templatesList) {
            Long cacheItemIndexreply_templates = cache.get(reply_templatesItem);
            if (cacheItemIndexreply_templates == null) {
              cacheItemIndexreply_templates = com_obvalin_bean_ReplytemplateRealmProxy.insertOrUpdate(realm, reply_templatesItem, cache);
            }
            reply_templatesOsList.addRow(cacheItemIndexreply_templates);
          }
        }
      }

      String realmGet$default_template_id = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$default_template_id();
      if (realmGet$default_template_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.default_template_idColKey, rowIndex, realmGet$default_template_id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.default_template_idColKey, rowIndex, false);
      }
      String realmGet$aimei_branch = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_branch();
      if (realmGet$aimei_branch != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.aimei_branchColKey, rowIndex, realmGet$aimei_branch, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.aimei_branchColKey, rowIndex, false);
      }

      OsList aimei_regionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aimei_regionsColKey);
      RealmList<RealmString> aimei_regionsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$aimei_regions();
      if (aimei_regionsList != null && aimei_regionsList.size() == aimei_regionsOsList.size()) {
        // For lists of equal lengths, each element is set in place.
        int objectCount = aimei_regionsList.size();
        for (int i = 0; i < objectCount; i++) {
          RealmString aimei_regionsItem = aimei_regionsList.get(i);
          Long cacheItemIndexaimei_regions = cache.get(aimei_regionsItem);
          if (cacheItemIndexaimei_regions == null) {
            cacheItemIndexaimei_regions = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, aimei_regionsItem, cache);
          }
          aimei_regionsOsList.setRow(i, cacheItemIndexaimei_regions);
        }
      } else {
        aimei_regionsOsList.removeAll();
        if (aimei_regionsList != null) {
          for (RealmString aimei_regionsItem : aimei_regionsList) {
            Long cacheItemIndexaimei_regions = cache.get(aimei_regionsItem);
            if (cacheItemIndexaimei_regions == null) {
              cacheItemIndexaimei_regions = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, aimei_regionsItem, cache);
            }
            aimei_regionsOsList.addRow(cacheItemIndexaimei_regions);
          }
        }
      }

      OsList branch_layer_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branch_layer_idsColKey);
      RealmList<RealmString> branch_layer_idsList = ((com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) object).realmGet$branch_layer_ids();
      if (branch_layer_idsList != null && branch_layer_idsList.size() == branch_layer_idsOsList.size()) {
        // For lists of equal lengths, each element is set in place.
        int objectCount = branch_layer_idsList.size();
        for (int i = 0; i < objectCount; i++) {
          RealmString branch_layer_idsItem = branch_layer_idsList.get(i);
          Long cacheItemIndexbranch_layer_ids = cache.get(branch_layer_idsItem);
          if (cacheItemIndexbranch_layer_ids == null) {
            cacheItemIndexbranch_layer_ids = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, branch_layer_idsItem, cache);
          }
          branch_layer_idsOsList.setRow(i, cacheItemIndexbranch_layer_ids);
        }
      } else {
        branch_layer_idsOsList.removeAll();
        if (branch_layer_idsList != null) {
          for (RealmString branch_layer_idsItem : branch_layer_idsList) {
            Long cacheItemIndexbranch_layer_ids = cache.get(branch_layer_idsItem);
            if (cacheItemIndexbranch_layer_ids == null) {
              cacheItemIndexbranch_layer_ids = com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, branch_layer_idsItem, cache);
            }
            branch_layer_idsOsList.addRow(cacheItemIndexbranch_layer_ids);
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object, following the link and the lists down to
   * maxDepth. The cache maps each managed source to its copy and the shallowest depth at which it
   * was copied, so shared objects give one copy and cycles end.
   */
  public static AllInfoMapBean createDetachedCopy(AllInfoMapBean realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 0 and currentDepth 0, the scalar fields are copied, the creator call
    // at depth 1 returns null, and every list is set to null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object already in cache.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AllInfoMapBean unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AllInfoMapBean();
      // Put the new empty object into the cache before its relationships are traversed.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // object already in cache. If the current depth is less than the cached object
      //  depth, we have to update the cache with the latest depth and do the copy again.
      if (currentDepth >= cachedObject.minDepth) {
        // Already copied at this depth or a shallower one, so the earlier copy reaches at least as
        // far and is returned as it is.
        return (AllInfoMapBean) cachedObject.object;
      }
      // Seen before only at a deeper level: the same copy is refilled from this shallower depth so
      // it can reach further. Example: first met at depth 3 with maxDepth 3 (lists null), then met
      // at depth 1, so its lists are now copied down to depth 2.
      unmanagedObject = (AllInfoMapBean) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_obvalin_bean_AllInfoMapBeanRealmProxyInterface unmanagedCopy = (com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) unmanagedObject;
    com_obvalin_bean_AllInfoMapBeanRealmProxyInterface realmSource = (com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) realmObject;
    // unmanagedObject is a plain AllInfoMapBean, so the proxy's refusal to change id does not
    // apply to this call.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$level(realmSource.realmGet$level());
    unmanagedCopy.realmSet$center(realmSource.realmGet$center());
    unmanagedCopy.realmSet$mid(realmSource.realmGet$mid());
    unmanagedCopy.realmSet$base_map(realmSource.realmGet$base_map());
    unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
    unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
    unmanagedCopy.realmSet$is_cooperation(realmSource.realmGet$is_cooperation());
    unmanagedCopy.realmSet$org_id(realmSource.realmGet$org_id());
    unmanagedCopy.realmSet$role(realmSource.realmGet$role());
    unmanagedCopy.realmSet$location(realmSource.realmGet$location());
    unmanagedCopy.realmSet$location_timeout(realmSource.realmGet$location_timeout());
    unmanagedCopy.realmSet$filter(realmSource.realmGet$filter());
    unmanagedCopy.realmSet$location_interval(realmSource.realmGet$location_interval());

    // Deep copy of creator
    unmanagedCopy.realmSet$creator(com_obvalin_bean_UserRealmProxy.createDetachedCopy(realmSource.realmGet$creator(), currentDepth + 1, maxDepth, cache));

    unmanagedCopy.realmSet$sign_in_range(realmSource.realmGet$sign_in_range());

    // Deep copy of cooperation
    if (currentDepth == maxDepth) {
      // At the depth limit lists become null rather than empty, so the copy shows which lists were
      // cut off.
      unmanagedCopy.realmSet$cooperation(null);
    } else {
      RealmList<Peration> managedcooperationList = realmSource.realmGet$cooperation();
      RealmList<Peration> unmanagedcooperationList = new RealmList<Peration>();
      unmanagedCopy.realmSet$cooperation(unmanagedcooperationList);
      // This branch runs only when currentDepth is below maxDepth, so nextDepth never exceeds
      // maxDepth.
      int nextDepth = currentDepth + 1;
      int size = managedcooperationList.size();
      for (int i = 0; i < size; i++) {
        // Each item is copied through Peration's createDetachedCopy with the shared cache, so an
        // item that appears twice yields the same unmanaged object both times.
        Peration item = com_obvalin_bean_PerationRealmProxy.createDetachedCopy(managedcooperationList.get(i), nextDepth, maxDepth, cache);
        unmanagedcooperationList.add(item);
      }
    }

    // Deep copy of layers
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$layers(null);
    } else {
      RealmList<Layer> managedlayersList = realmSource.realmGet$layers();
      RealmList<Layer> unmanagedlayersList = new RealmList<Layer>();
      unmanagedCopy.realmSet$layers(unmanagedlayersList);
      int nextDepth = currentDepth + 1;
      int size = managedlayersList.size();
      for (int i = 0; i < size; i++) {
        // Layer items are copied one level deeper with the same cache.
        Layer item = com_obvalin_bean_LayerRealmProxy.createDetachedCopy(managedlayersList.get(i), nextDepth, maxDepth, cache);
        unmanagedlayersList.add(item);
      }
    }

    // Deep copy of reply_templates
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$reply_templates(null);
    } else {
      RealmList<Replytemplate> managedreply_templatesList = realmSource.realmGet$reply_templates();
      RealmList<Replytemplate> unmanagedreply_templatesList = new RealmList<Replytemplate>();
      unmanagedCopy.realmSet$reply_templates(unmanagedreply_templatesList);
      int nextDepth = currentDepth + 1;
      int size = managedreply_templatesList.size();
      for (int i = 0; i < size; i++) {
        // Replytemplate items are copied the same way, one level deeper.
        Replytemplate item = com_obvalin_bean_ReplytemplateRealmProxy.createDetachedCopy(managedreply_templatesList.get(i), nextDepth, maxDepth, cache);
        unmanagedreply_templatesList.add(item);
      }
    }

    unmanagedCopy.realmSet$default_template_id(realmSource.realmGet$default_template_id());
    unmanagedCopy.realmSet$aimei_branch(realmSource.realmGet$aimei_branch());

    // Deep copy of aimei_regions
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$aimei_regions(null);
    } else {
      RealmList<RealmString> managedaimei_regionsList = realmSource.realmGet$aimei_regions();
      RealmList<RealmString> unmanagedaimei_regionsList = new RealmList<RealmString>();
      unmanagedCopy.realmSet$aimei_regions(unmanagedaimei_regionsList);
      int nextDepth = currentDepth + 1;
      int size = managedaimei_regionsList.size();
      for (int i = 0; i < size; i++) {
        // RealmString items are copied one level deeper; a RealmString present in both lists maps
        // to one copy through the shared cache.
        RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createDetachedCopy(managedaimei_regionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedaimei_regionsList.add(item);
      }
    }

    // Deep copy of branch_layer_ids
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$branch_layer_ids(null);
    } else {
      RealmList<RealmString> managedbranch_layer_idsList = realmSource.realmGet$branch_layer_ids();
      RealmList<RealmString> unmanagedbranch_layer_idsList = new RealmList<RealmString>();
      unmanagedCopy.realmSet$branch_layer_ids(unmanagedbranch_layer_idsList);
      int nextDepth = currentDepth + 1;
      int size = managedbranch_layer_idsList.size();
      for (int i = 0; i < size; i++) {
        RealmString item = com_obvalin_util_RealmUtil_RealmStringRealmProxy.createDetachedCopy(managedbranch_layer_idsList.get(i), nextDepth, maxDepth, cache);
        unmanagedbranch_layer_idsList.add(item);
      }
    }

    // Returns the unmanaged copy, which is also the object stored in the cache.
    return unmanagedObject;
  }

  /**
   * Overwrites an existing managed row with every value of newObject in one builder write. The
   * link and list items are resolved through the cache or copyOrUpdate with update forced to true,
   * and a null source list is written as an empty one.
   */
  static AllInfoMapBean update(Realm realm, AllInfoMapBeanColumnInfo columnInfo,
      AllInfoMapBean realmObject, AllInfoMapBean newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    com_obvalin_bean_AllInfoMapBeanRealmProxyInterface realmObjectTarget = (com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) realmObject;
    com_obvalin_bean_AllInfoMapBeanRealmProxyInterface realmObjectSource = (com_obvalin_bean_AllInfoMapBeanRealmProxyInterface) newObject;
    Table table = realm.getTable(AllInfoMapBean.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id is included with the others; the target row was found by this id, so the stored key
    // does not change.
    builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
    builder.addFloat(columnInfo.levelColKey, realmObjectSource.realmGet$level());
    builder.addString(columnInfo.centerColKey, realmObjectSource.realmGet$center());
    builder.addString(columnInfo.midColKey, realmObjectSource.realmGet$mid());
    builder.addString(columnInfo.base_mapColKey, realmObjectSource.realmGet$base_map());
    builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
    builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
    builder.addString(columnInfo.is_cooperationColKey, realmObjectSource.realmGet$is_cooperation());
    builder.addString(columnInfo.org_idColKey, realmObjectSource.realmGet$org_id());
    builder.addString(columnInfo.roleColKey, realmObjectSource.realmGet$role());
    builder.addBoolean(columnInfo.locationColKey, realmObjectSource.realmGet$location());
    builder.addInteger(columnInfo.location_timeoutColKey, realmObjectSource.realmGet$location_timeout());
    builder.addBoolean(columnInfo.filterColKey, realmObjectSource.realmGet$filter());
    builder.addInteger(columnInfo.location_intervalColKey, realmObjectSource.realmGet$location_interval());

    User creatorObj = realmObjectSource.realmGet$creator();
    if (creatorObj == null) {
      // addNull clears the link when the source has no creator.
      builder.addNull(columnInfo.creatorColKey);
    } else {
      User cachecreator = (User) cache.get(creatorObj);
      if (cachecreator != null) {
        builder.addObject(columnInfo.creatorColKey, cachecreator);
      } else {
        // Children are always updated here (true), whatever flag the outer call had.
        builder.addObject(columnInfo.creatorColKey, com_obvalin_bean_UserRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), creatorObj, true, cache, flags));
      }
    }
    builder.addInteger(columnInfo.sign_in_rangeColKey, realmObjectSource.realmGet$sign_in_range());

    RealmList<Peration> cooperationList = realmObjectSource.realmGet$cooperation();
    if (cooperationList != null) {
      // Items are gathered in a temporary list given to the builder; the stored list is replaced
      // as a whole when the builder writes.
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
      // A null source list clears the stored list by writing an empty one.
      builder.addObjectList(columnInfo.cooperationColKey, new RealmList<Peration>());
    }

    RealmList<Layer> layersList = realmObjectSource.realmGet$layers();
    if (layersList != null) {
      RealmList<Layer> layersManagedCopy = new RealmList<Layer>();
      for (int i = 0; i < layersList.size(); i++) {
        Layer layersItem = layersList.get(i);
        Layer cachelayers = (Layer) cache.get(layersItem);
        if (cachelayers != null) {
          layersManagedCopy.add(cachelayers);
        } else {
          layersManagedCopy.add(com_obvalin_bean_LayerRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_LayerRealmProxy.LayerColumnInfo) realm.getSchema().getColumnInfo(Layer.class), layersItem, true, cache, flags));
        }
      }
      // The Layer list replaces the stored one as a whole when the builder writes.
      builder.addObjectList(columnInfo.layersColKey, layersManagedCopy);
    } else {
      builder.addObjectList(columnInfo.layersColKey, new RealmList<Layer>());
    }

    RealmList<Replytemplate> reply_templatesList = realmObjectSource.realmGet$reply_templates();
    if (reply_templatesList != null) {
      RealmList<Replytemplate> reply_templatesManagedCopy = new RealmList<Replytemplate>();
      for (int i = 0; i < reply_templatesList.size(); i++) {
        Replytemplate reply_templatesItem = reply_templatesList.get(i);
        Replytemplate cachereply_templates = (Replytemplate) cache.get(reply_templatesItem);
        if (cachereply_templates != null) {
          reply_templatesManagedCopy.add(cachereply_templates);
        } else {
          reply_templatesManagedCopy.add(com_obvalin_bean_ReplytemplateRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ReplytemplateRealmProxy.ReplytemplateColumnInfo) realm.getSchema().getColumnInfo(Replytemplate.class), reply_templatesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.reply_templatesColKey, reply_templatesManagedCopy);
    } else {
      builder.addObjectList(columnInfo.reply_templatesColKey, new RealmList<Replytemplate>());
    }
    builder.addString(columnInfo.default_template_idColKey, realmObjectSource.realmGet$default_template_id());
    builder.addString(columnInfo.aimei_branchColKey, realmObjectSource.realmGet$aimei_branch());

    RealmList<RealmString> aimei_regionsList = realmObjectSource.realmGet$aimei_regions();
    if (aimei_regionsList != null) {
      RealmList<RealmString> aimei_regionsManagedCopy = new RealmList<RealmString>();
      for (int i = 0; i < aimei_regionsList.size(); i++) {
        RealmString aimei_regionsItem = aimei_regionsList.get(i);
        RealmString cacheaimei_regions = (RealmString) cache.get(aimei_regionsItem);
        if (cacheaimei_regions != null) {
          aimei_regionsManagedCopy.add(cacheaimei_regions);
        } else {
          aimei_regionsManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), aimei_regionsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.aimei_regionsColKey, aimei_regionsManagedCopy);
    } else {
      // A null RealmString list is written as empty, clearing the stored links.
      builder.addObjectList(columnInfo.aimei_regionsColKey, new RealmList<RealmString>());
    }

    RealmList<RealmString> branch_layer_idsList = realmObjectSource.realmGet$branch_layer_ids();
    if (branch_layer_idsList != null) {
      RealmList<RealmString> branch_layer_idsManagedCopy = new RealmList<RealmString>();
      for (int i = 0; i < branch_layer_idsList.size(); i++) {
        RealmString branch_layer_idsItem = branch_layer_idsList.get(i);
        RealmString cachebranch_layer_ids = (RealmString) cache.get(branch_layer_idsItem);
        if (cachebranch_layer_ids != null) {
          branch_layer_idsManagedCopy.add(cachebranch_layer_ids);
        } else {
          branch_layer_idsManagedCopy.add(com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), branch_layer_idsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.branch_layer_idsColKey, branch_layer_idsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.branch_layer_idsColKey, new RealmList<RealmString>());
    }

    // Writes all collected values to the existing row matched by the id; nothing reaches the row
    // before this call.
    builder.updateExistingTopLevelObject();
    // Returns the proxy passed in, whose row now holds the new values.
    return realmObject;
  }

  /**
   * Describes a managed object field by field. An invalid object (deleted, or its realm closed)
   * gives "Invalid object" instead of failing on row access.
   */
  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AllInfoMapBean = proxy[");
    stringBuilder.append("{").append("id").append(":");
    // Each nullable getter is called twice, once for the test and once for the value; null prints
    // as the text null.
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("title").append(":");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("level").append(":");
    stringBuilder.append(realmGet$level());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("center").append(":");
    stringBuilder.append(realmGet$center() != null ? realmGet$center() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("mid").append(":");
    stringBuilder.append(realmGet$mid() != null ? realmGet$mid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("base_map").append(":");
    stringBuilder.append(realmGet$base_map() != null ? realmGet$base_map() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("updated_at").append(":");
    stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("created_at").append(":");
    stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("is_cooperation").append(":");
    stringBuilder.append(realmGet$is_cooperation() != null ? realmGet$is_cooperation() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("org_id").append(":");
    stringBuilder.append(realmGet$org_id() != null ? realmGet$org_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("role").append(":");
    stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("location").append(":");
    stringBuilder.append(realmGet$location());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("location_timeout").append(":");
    stringBuilder.append(realmGet$location_timeout());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("filter").append(":");
    stringBuilder.append(realmGet$filter());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("location_interval").append(":");
    stringBuilder.append(realmGet$location_interval());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("creator").append(":");
    // The link prints only its target class name or null, never the linked fields, which keeps the
    // text finite for cyclic graphs.
    stringBuilder.append(realmGet$creator() != null ? "User" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("sign_in_range").append(":");
    stringBuilder.append(realmGet$sign_in_range());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("cooperation").append(":");
    // Lists print only their size, as in RealmList<Peration>[3]; reading the size needs a valid
    // realm.
    stringBuilder.append("RealmList<Peration>[").append(realmGet$cooperation().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("layers").append(":");
    stringBuilder.append("RealmList<Layer>[").append(realmGet$layers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("reply_templates").append(":");
    stringBuilder.append("RealmList<Replytemplate>[").append(realmGet$reply_templates().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("default_template_id").append(":");
    stringBuilder.append(realmGet$default_template_id() != null ? realmGet$default_template_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("aimei_branch").append(":");
    stringBuilder.append(realmGet$aimei_branch() != null ? realmGet$aimei_branch() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("aimei_regions").append(":");
    stringBuilder.append("RealmList<RealmString>[").append(realmGet$aimei_regions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("branch_layer_ids").append(":");
    stringBuilder.append("RealmList<RealmString>[").append(realmGet$branch_layer_ids().size()).append("]");
    stringBuilder.append("}");
    // Example result: AllInfoMapBean =
    // proxy[{id:a},{title:null},...,{branch_layer_ids:RealmList<RealmString>[0]}].
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives the static helpers access to this proxy's realm and row, for example to read its object
   * key.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines realm path, table name and object key using the usual 17 and 31 scheme. The version
   * is left out, which keeps equal objects hashing alike, since equals requires all three to
   * match.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 4294967297 (2^32 + 1) gives
    // (2^32 + 1) XOR 1 = 2^32, whose int cast is 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they address the same object key in the same table of a realm with
   * the same path, frozen state and version; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass check means a plain unmanaged AllInfoMapBean never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_obvalin_bean_AllInfoMapBeanRealmProxy aAllInfoMapBean = (com_obvalin_bean_AllInfoMapBeanRealmProxy)o;

    BaseRealm otherRealm = aAllInfoMapBean.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Objects read at different versions of one file compare unequal, for example two frozen
    // snapshots of the same row taken at different times.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName1 = proxyState.getRow$realm().getTable().getName();
    String tableName2 = aAllInfoMapBean.proxyState.getRow$realm().getTable().getName();
    if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

    // The object key is the last test; the same key in another table was ruled out by the
    // table-name check above.
    if (proxyState.getRow$realm().getObjectKey() != aAllInfoMapBean.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }
}
