/*
 * Binds the CusRegion model to one row of a Realm table. Each realmGet$/realmSet$ accessor reads
 * or writes one column of the row held in proxyState, using column keys that CusRegionColumnInfo
 * resolves once. A proxy is only built while BaseRealm.objectContext holds a realm, a row and
 * column info, which realm$injectObjectContext picks up, so callers set that thread-local context,
 * call the constructor, then clear it. Static helpers bring data in from org.json objects, from a
 * JsonReader stream, from unmanaged objects (copyOrUpdate, copy, update, sharing an identity
 * cache) or straight through native table calls (insert, insertOrUpdate). createDetachedCopy takes
 * data back out into plain objects up to a depth limit, and the links user, region_style, imgs,
 * region_attrs and cooperation are handed to the matching helpers of those types.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.Attr;
import com.obvalin.bean.CusRegion;
import com.obvalin.bean.Image;
import com.obvalin.bean.Peration;
import com.obvalin.bean.RegionStyle;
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
import io.realm.internal.UncheckedRow;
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

public class com_obvalin_bean_CusRegionRealmProxy extends CusRegion
    implements RealmObjectProxy, com_obvalin_bean_CusRegionRealmProxyInterface {

    /**
     * Holds the column key of each of the eleven persisted fields so accessors can address the row
     * without a name lookup per call. The keys are resolved against one schema, so they only fit
     * Realm instances that share that schema.
     */
    static final class CusRegionColumnInfo extends ColumnInfo {
        long idColKey;
        long typeColKey;
        long labelColKey;
        long region_layer_idColKey;
        long encoded_pathColKey;
        long uniform_titleColKey;
        long userColKey;
        long region_styleColKey;
        long imgsColKey;
        long region_attrsColKey;
        long cooperationColKey;

        /**
         * Resolves each field name against the "CusRegion" object schema. super(11) sizes the base
         * class for the eleven columns added below, which are the same eleven declared in
         * createExpectedObjectSchemaInfo.
         */
        CusRegionColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CusRegion");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.labelColKey = addColumnDetails("label", "label", objectSchemaInfo);
            this.region_layer_idColKey = addColumnDetails("region_layer_id", "region_layer_id", objectSchemaInfo);
            this.encoded_pathColKey = addColumnDetails("encoded_path", "encoded_path", objectSchemaInfo);
            this.uniform_titleColKey = addColumnDetails("uniform_title", "uniform_title", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.region_styleColKey = addColumnDetails("region_style", "region_style", objectSchemaInfo);
            this.imgsColKey = addColumnDetails("imgs", "imgs", objectSchemaInfo);
            this.region_attrsColKey = addColumnDetails("region_attrs", "region_attrs", objectSchemaInfo);
            this.cooperationColKey = addColumnDetails("cooperation", "cooperation", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of another column info. The base constructor records mutability, and
         * copy(src, this) then fills the eleven key fields, which the base class does not know
         * about.
         */
        CusRegionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CusRegionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CusRegionColumnInfo src = (CusRegionColumnInfo) rawSrc;
            final CusRegionColumnInfo dst = (CusRegionColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.typeColKey = src.typeColKey;
            dst.labelColKey = src.labelColKey;
            dst.region_layer_idColKey = src.region_layer_idColKey;
            dst.encoded_pathColKey = src.encoded_pathColKey;
            dst.uniform_titleColKey = src.uniform_titleColKey;
            dst.userColKey = src.userColKey;
            dst.region_styleColKey = src.region_styleColKey;
            dst.imgsColKey = src.imgsColKey;
            dst.region_attrsColKey = src.region_attrsColKey;
            dst.cooperationColKey = src.cooperationColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local object context. Every accessor reads
     * its column keys from here, so a wrong or missing value breaks all field access on this
     * proxy.
     */
    private CusRegionColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the construction flag, the default-value flag and the excluded
     * fields for this object. It stays null until realm$injectObjectContext runs, and most members
     * dereference it without checking.
     */
    private ProxyState<CusRegion> proxyState;
    /**
     * Filled lazily by realmGet$imgs so that repeated calls return the same live list. The two
     * list fields below follow the same rule for their own getters.
     */
    private RealmList<Image> imgsRealmList;
    private RealmList<Attr> region_attrsRealmList;
    private RealmList<Peration> cooperationRealmList;

    /**
     * proxyState must already be non-null when this body runs, or this line throws
     * NullPointerException. realm$injectObjectContext is what creates it, from the context the
     * caller set just before calling new. Marking construction finished moves every setter from
     * its construction-time branch to the normal write path.
     */
    com_obvalin_bean_CusRegionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the realm and row from the first call. A second call would
        // otherwise replace them with whatever the thread-local context holds at that moment,
        // which may be nothing.
        if (this.proxyState != null) {
            return;
        }

        // The context is a thread-local that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before they call the constructor. This method
        // must therefore run on that same thread while the context is still set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CusRegionColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<CusRegion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields only matter while the object is under construction.
        // The setters read them to decide whether a value assigned by a field initializer is
        // written or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // checkIfValid makes sure the owning Realm instance can still be used before the row is
        // read. Every getter repeats this call before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // id is the primary key, and its value was already supplied when the row was created. An
        // assignment made during construction, such as a field initializer, is therefore dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on construction
            return;
        }

        // Validity is checked before the throw, so a closed Realm is reported as such. On an open
        // Realm any later change to the key is refused, even one that sets the current value
        // again.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        // During construction a value reaching this point comes from the model's own
        // initialization. It is written only when the context allowed default values, and is
        // otherwise dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the write goes through the table, addressed by object key,
                // and the trailing true flags it as a default value. After construction the row
                // accessor below is used instead.
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value is stored as a null cell, so realmGet$type later returns null for it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @Override
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.labelColKey);
    }

    @Override
    public void realmSet$label(String value) {
        // Uses the same construction-time rule as realmSet$type: drop the value when defaults are
        // not accepted, and otherwise write it through the table with the default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.labelColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm must still be valid before the row is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelColKey, value);
    }

    @Override
    public String realmGet$region_layer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.region_layer_idColKey);
    }

    @Override
    public void realmSet$region_layer_id(String value) {
        // Uses the same two-phase write as the other string setters: a construction-time write
        // flagged as a default, or a plain row write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.region_layer_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.region_layer_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.region_layer_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.region_layer_idColKey, value);
    }

    @Override
    public String realmGet$encoded_path() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.encoded_pathColKey);
    }

    @Override
    public void realmSet$encoded_path(String value) {
        // Uses the same pattern again. The value is stored exactly as given, and a null value
        // clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.encoded_pathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.encoded_pathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.encoded_pathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.encoded_pathColKey, value);
    }

    @Override
    public String realmGet$uniform_title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uniform_titleColKey);
    }

    @Override
    public void realmSet$uniform_title(String value) {
        // Follows the same construction-time and normal paths as the other nullable string fields.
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

    @Override
    public User realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is returned as null instead of an object. Otherwise realm.get builds a proxy
        // over the linked User row, with default values turned off and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$user(User value) {
        // The Realm is cast up front because copyToRealmOrUpdate is only used through Realm. It is
        // taken before the branch but is only used on the construction path.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field in excludeFields is one the caller will set itself once construction ends,
            // as createOrUpdateUsingJsonObject does for link keys present in its JSON. The
            // initializer's value is therefore dropped.
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }
            // A link can only store a row key. An unmanaged User coming from initialization is
            // first copied into this Realm with copyToRealmOrUpdate, which updates a row that has
            // the same primary key.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userColKey);
                return;
            }
            // checkValidObject rejects a value that is not a valid managed object of this Realm
            // before its row key is read.
            proxyState.checkValidObject(value);

            // The link stores the target's object key, read through its proxy state. The cast to
            // RealmObjectProxy only works because the value is managed by this point.
            row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value is not copied in. It is left to checkValidObject to refuse
        // anything that is not a valid managed object.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
            return;
        }
        proxyState.checkValidObject(value);

        proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RegionStyle realmGet$region_style() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null. Otherwise a RegionStyle proxy is built for the linked row on
        // every call, without any caching.
        if (proxyState.getRow$realm().isNullLink(columnInfo.region_styleColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RegionStyle.class, proxyState.getRow$realm().getLink(columnInfo.region_styleColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$region_style(RegionStyle value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("region_style")) {
                return;
            }
            // An unmanaged RegionStyle given during construction is copied in with copyToRealm,
            // whereas realmSet$user uses copyToRealmOrUpdate.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.region_styleColKey);
                return;
            }
            proxyState.checkValidObject(value);

            // Written with the default flag, like the string fields, because the object is still
            // under construction.
            row.getTable().setLink(columnInfo.region_styleColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.region_styleColKey);
            return;
        }
        proxyState.checkValidObject(value);

        proxyState.getRow$realm().setLink(columnInfo.region_styleColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<Image> realmGet$imgs() {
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
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("imgs")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt into a new list in which each
            // unmanaged element has been copied in with copyToRealmOrUpdate. Null elements and
            // already managed elements are kept as they are, and the caller's list is not
            // modified.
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

        // Construction-time values fall through to this point as well, so both phases share the
        // link-writing code below.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.imgsColKey);
        // Example: stored links [a, b, c] and a new list [d, e, f] lead to three setRow calls. A
        // new list [d, e] differs in size, so the stored list is emptied and d and e are appended.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm before its object key
                // is read.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            // For a null value the stored list has already been emptied here, so passing null
            // leaves an empty list.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<Attr> realmGet$region_attrs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (region_attrsRealmList != null) {
            return region_attrsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.region_attrsColKey);
            region_attrsRealmList = new RealmList<Attr>(Attr.class, osList, proxyState.getRealm$realm());
            return region_attrsRealmList;
        }
    }

    @Override
    public void realmSet$region_attrs(RealmList<Attr> value) {
        // Follows the same construction rules as realmSet$imgs: defaults must be accepted, the
        // field must not be excluded, and unmanaged Attr items are copied in.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("region_attrs")) {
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
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.region_attrsColKey);
        // Equal sizes overwrite the stored links position by position. Any other size, or null,
        // clears the list before appending.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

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

    @Override
    public void realmSet$cooperation(RealmList<Peration> value) {
        // Follows the same construction rules for Peration items as the other two list setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cooperation")) {
                return;
            }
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
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.cooperationColKey);
        // Example: two stored cooperation links and a new list of four items lead to removeAll and
        // then four addRow calls.
        if (value != null && value.size() == links.size()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares what the Realm file must contain for CusRegion: eleven persisted properties and
        // no computed ones, matching the counts given to the builder. id is the only property
        // marked as primary key. Each string property is marked neither indexed nor required, so
        // null is allowed. The five link properties name their target class: two hold a single
        // object and three hold a list.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CusRegion", false, 11, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "region_layer_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "encoded_path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uniform_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "User");
        builder.addPersistedLinkProperty("", "region_style", RealmFieldType.OBJECT, "RegionStyle");
        builder.addPersistedLinkProperty("", "imgs", RealmFieldType.LIST, "Image");
        builder.addPersistedLinkProperty("", "region_attrs", RealmFieldType.LIST, "Attr");
        builder.addPersistedLinkProperty("", "cooperation", RealmFieldType.LIST, "Peration");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built when the class was initialised.
        return expectedObjectSchemaInfo;
    }

    public static CusRegionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Column keys are resolved against the given schema, which must describe the CusRegion
        // class.
        return new CusRegionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Returns the same name that the schema description and the column info use for this
        // class.
        return "CusRegion";
    }

    public static final class ClassNameHelper {
        /**
         * The internal class name exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "CusRegion";
    }

    /**
     * Creates or updates a managed CusRegion from a JSON object and returns it. When update is
     * set, an existing row whose id matches is reused. Otherwise a new row is created, and that
     * requires the "id" key. Fields absent from the JSON are left untouched, and fields present as
     * null are cleared. Nested objects and list items go through the matching helper of their type
     * with the same update flag.
     */
    public static CusRegion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity five fits the five link fields that may be added below.
        final List<String> excludeFields = new ArrayList<String>(5);
        CusRegion obj = null;
        if (update) {
            Table table = realm.getTable(CusRegion.class);
            long pkColumnKey = ((CusRegionColumnInfo) realm.getSchema().getColumnInfo(CusRegion.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when "id" is missing. With update set, a missing key
            // therefore searches for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A result other than Table.NO_MATCH means the row exists. Otherwise obj stays null
            // and the create path below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CusRegion.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_obvalin_bean_CusRegionRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failed construction does not leave
                    // this row behind for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link keys present in the JSON are put in excludeFields. The new object's setters
            // then drop initializer values for those links during construction, and the links are
            // written from the JSON further down. Example: JSON with "user" and "imgs" gives
            // excludeFields [user, imgs].
            if (json.has("user")) {
                excludeFields.add("user");
            }
            if (json.has("region_style")) {
                excludeFields.add("region_style");
            }
            if (json.has("imgs")) {
                excludeFields.add("imgs");
            }
            if (json.has("region_attrs")) {
                excludeFields.add("region_attrs");
            }
            if (json.has("cooperation")) {
                excludeFields.add("cooperation");
            }
            // A present but null id creates a row with a null key. A missing id is rejected, but
            // only on this create path.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_obvalin_bean_CusRegionRealmProxy) realm.createObjectInternal(CusRegion.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_obvalin_bean_CusRegionRealmProxy) realm.createObjectInternal(CusRegion.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Both the found-row proxy and the newly created one are written through the accessor
        // interface below, once construction has finished.
        final com_obvalin_bean_CusRegionRealmProxyInterface objProxy = (com_obvalin_bean_CusRegionRealmProxyInterface) obj;
        // Each string field is written only when its key exists. A JSON null stores null, and any
        // other value is read with getString.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                objProxy.realmSet$label(null);
            } else {
                objProxy.realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("region_layer_id")) {
            if (json.isNull("region_layer_id")) {
                objProxy.realmSet$region_layer_id(null);
            } else {
                objProxy.realmSet$region_layer_id((String) json.getString("region_layer_id"));
            }
        }
        if (json.has("encoded_path")) {
            if (json.isNull("encoded_path")) {
                objProxy.realmSet$encoded_path(null);
            } else {
                objProxy.realmSet$encoded_path((String) json.getString("encoded_path"));
            }
        }
        if (json.has("uniform_title")) {
            if (json.isNull("uniform_title")) {
                objProxy.realmSet$uniform_title(null);
            } else {
                objProxy.realmSet$uniform_title((String) json.getString("uniform_title"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                // The nested user JSON becomes a managed User first, using the same update flag,
                // and is then linked.
                User userObj = com_obvalin_bean_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        if (json.has("region_style")) {
            if (json.isNull("region_style")) {
                objProxy.realmSet$region_style(null);
            } else {
                // RegionStyle is resolved the same way through its own helper before it is linked.
                RegionStyle region_styleObj = com_obvalin_bean_RegionStyleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("region_style"), update);
                objProxy.realmSet$region_style(region_styleObj);
            }
        }
        if (json.has("imgs")) {
            if (json.isNull("imgs")) {
                objProxy.realmSet$imgs(null);
            } else {
                // The managed list is emptied before it is refilled, so it ends up matching the
                // JSON array in order. Example: three stored images and an array of two leave two
                // links. A JSON null goes through realmSet$imgs(null) instead, which also empties
                // the list.
                objProxy.realmGet$imgs().clear();
                JSONArray array = json.getJSONArray("imgs");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not a JSON object.
                    // Items appended before that element stay in the list.
                    JSONObject item = array.getJSONObject(i);
                    Image imgsItem = com_obvalin_bean_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$imgs().add(imgsItem);
                }
            }
        }
        if (json.has("region_attrs")) {
            if (json.isNull("region_attrs")) {
                objProxy.realmSet$region_attrs(null);
            } else {
                // region_attrs is rebuilt the same way: cleared, then each array element is
                // created or updated and appended in order.
                objProxy.realmGet$region_attrs().clear();
                JSONArray array = json.getJSONArray("region_attrs");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Attr region_attrsItem = com_obvalin_bean_AttrRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$region_attrs().add(region_attrsItem);
                }
            }
        }
        if (json.has("cooperation")) {
            if (json.isNull("cooperation")) {
                objProxy.realmSet$cooperation(null);
            } else {
                // cooperation follows the same clear-then-append rule, so the stored order matches
                // the array order.
                objProxy.realmGet$cooperation().clear();
                JSONArray array = json.getJSONArray("cooperation");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Peration cooperationItem = com_obvalin_bean_PerationRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$cooperation().add(cooperationItem);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static CusRegion createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        CusRegion obj = new CusRegion();
        final com_obvalin_bean_CusRegionRealmProxyInterface objProxy = (com_obvalin_bean_CusRegionRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek lets a JSON null be consumed with skipValue and turned into a Java null,
                // because nextString does not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // This is set for a null id too. Only a missing "id" name triggers the exception
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("label")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$label((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$label(null);
                }
            } else if (name.equals("region_layer_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$region_layer_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$region_layer_id(null);
                }
            } else if (name.equals("encoded_path")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$encoded_path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$encoded_path(null);
                }
            } else if (name.equals("uniform_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniform_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniform_title(null);
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    // The nested object is read straight from the same reader, which leaves the
                    // reader positioned after it for the next name.
                    User userObj = com_obvalin_bean_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("region_style")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$region_style(null);
                } else {
                    RegionStyle region_styleObj = com_obvalin_bean_RegionStyleRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$region_style(region_styleObj);
                }
            } else if (name.equals("imgs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imgs(null);
                } else {
                    // A fresh list replaces any earlier value before the array is read. If "imgs"
                    // appears twice, only the last array is kept.
                    objProxy.realmSet$imgs(new RealmList<Image>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Image item = com_obvalin_bean_ImageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$imgs().add(item);
                    }
                    // endArray must match the beginArray above, or the reader is out of step for
                    // the remaining names.
                    reader.endArray();
                }
            } else if (name.equals("region_attrs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$region_attrs(null);
                } else {
                    objProxy.realmSet$region_attrs(new RealmList<Attr>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Attr item = com_obvalin_bean_AttrRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$region_attrs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cooperation")) {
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
            } else {
                // Unknown names are skipped as a whole value, including any nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the stream is fully read past this object even when
        // the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate writes the unmanaged graph into the Realm and returns the managed
        // object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Order matters here. The context must be set before new so that realm$injectObjectContext can
     * read it, and cleared afterwards so the row does not carry over to the next proxy built on
     * this thread.
     */
    static com_obvalin_bean_CusRegionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CusRegion.class), false, Collections.<String>emptyList());
        io.realm.com_obvalin_bean_CusRegionRealmProxy obj = new io.realm.com_obvalin_bean_CusRegionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CusRegion for object. A live object already managed by a Realm at the same
     * path is returned as it is, and one from a Realm on another thread is refused. Frozen objects
     * are treated like unmanaged ones. When update is set and a row with the same id exists, that
     * row is overwritten through update. Otherwise copy creates a new row.
     */
    public static CusRegion copyOrUpdate(Realm realm, CusRegionColumnInfo columnInfo, CusRegion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object of this same
                // file opened on another thread is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed results made during this call tree. A hit
        // returns the earlier result, which keeps shared objects single and ends cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CusRegion) cachedRealmObject;
        }

        CusRegion realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CusRegion.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // The id is read through the accessor interface, so unmanaged objects and frozen
            // proxies are handled alike.
            String value = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // When no row matches, the call becomes a plain copy, still passing the caller's
                // update flag on to linked objects.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_obvalin_bean_CusRegionRealmProxy();
                    // The existing row's proxy is cached before update runs, so links that lead
                    // back to this object resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and fills it. The six strings go into a single
     * OsObjectBuilder write that creates the row, and links and lists are set afterwards on the
     * new proxy.
     */
    public static CusRegion copy(Realm realm, CusRegionColumnInfo columnInfo, CusRegion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this exact source object was already written in the current call tree,
        // so its copy is returned again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CusRegion) cachedRealmObject;
        }

        com_obvalin_bean_CusRegionRealmProxyInterface unmanagedSource = (com_obvalin_bean_CusRegionRealmProxyInterface) newObject;

        Table table = realm.getTable(CusRegion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.typeColKey, unmanagedSource.realmGet$type());
        builder.addString(columnInfo.labelColKey, unmanagedSource.realmGet$label());
        builder.addString(columnInfo.region_layer_idColKey, unmanagedSource.realmGet$region_layer_id());
        builder.addString(columnInfo.encoded_pathColKey, unmanagedSource.realmGet$encoded_path());
        builder.addString(columnInfo.uniform_titleColKey, unmanagedSource.realmGet$uniform_title());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        // The proxy is cached right after the row exists and before any link is followed. A cycle
        // that leads back to newObject then finds this copy instead of creating a second row.
        com_obvalin_bean_CusRegionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        User userObj = unmanagedSource.realmGet$user();
        if (userObj == null) {
            realmObjectCopy.realmSet$user(null);
        } else {
            // A linked User already written in this call is reused. Otherwise copyOrUpdate copies
            // or updates it with the same update flag, cache and flags.
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                realmObjectCopy.realmSet$user(cacheuser);
            } else {
                realmObjectCopy.realmSet$user(com_obvalin_bean_UserRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, update, cache, flags));
            }
        }

        RegionStyle region_styleObj = unmanagedSource.realmGet$region_style();
        if (region_styleObj == null) {
            realmObjectCopy.realmSet$region_style(null);
        } else {
            // RegionStyle follows the same rule: reuse the cached result, or copy or update it
            // through its own helper.
            RegionStyle cacheregion_style = (RegionStyle) cache.get(region_styleObj);
            if (cacheregion_style != null) {
                realmObjectCopy.realmSet$region_style(cacheregion_style);
            } else {
                realmObjectCopy.realmSet$region_style(com_obvalin_bean_RegionStyleRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_RegionStyleRealmProxy.RegionStyleColumnInfo) realm.getSchema().getColumnInfo(RegionStyle.class), region_styleObj, update, cache, flags));
            }
        }

        RealmList<Image> imgsList = unmanagedSource.realmGet$imgs();
        // Only a non-null source list is copied. The new row's list is cleared and then appended
        // in source order, reusing cached copies where they exist.
        if (imgsList != null) {
            RealmList<Image> imgsManagedCopy = realmObjectCopy.realmGet$imgs();
            imgsManagedCopy.clear();
            for (int i = 0; i < imgsList.size(); i++) {
                Image imgsItem = imgsList.get(i);
                Image cacheimgs = (Image) cache.get(imgsItem);
                if (cacheimgs != null) {
                    imgsManagedCopy.add(cacheimgs);
                } else {
                    imgsManagedCopy.add(com_obvalin_bean_ImageRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), imgsItem, update, cache, flags));
                }
            }
        }

        RealmList<Attr> region_attrsList = unmanagedSource.realmGet$region_attrs();
        // region_attrs items are handled like imgs. An Attr reached twice in one call maps to a
        // single managed copy through the cache.
        if (region_attrsList != null) {
            RealmList<Attr> region_attrsManagedCopy = realmObjectCopy.realmGet$region_attrs();
            region_attrsManagedCopy.clear();
            for (int i = 0; i < region_attrsList.size(); i++) {
                Attr region_attrsItem = region_attrsList.get(i);
                Attr cacheregion_attrs = (Attr) cache.get(region_attrsItem);
                if (cacheregion_attrs != null) {
                    region_attrsManagedCopy.add(cacheregion_attrs);
                } else {
                    region_attrsManagedCopy.add(com_obvalin_bean_AttrRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_AttrRealmProxy.AttrColumnInfo) realm.getSchema().getColumnInfo(Attr.class), region_attrsItem, update, cache, flags));
                }
            }
        }

        RealmList<Peration> cooperationList = unmanagedSource.realmGet$cooperation();
        // cooperation items follow the same cached copy-or-update rule and keep the source order.
        if (cooperationList != null) {
            RealmList<Peration> cooperationManagedCopy = realmObjectCopy.realmGet$cooperation();
            cooperationManagedCopy.clear();
            for (int i = 0; i < cooperationList.size(); i++) {
                Peration cooperationItem = cooperationList.get(i);
                Peration cachecooperation = (Peration) cache.get(cooperationItem);
                if (cachecooperation != null) {
                    cooperationManagedCopy.add(cachecooperation);
                } else {
                    cooperationManagedCopy.add(com_obvalin_bean_PerationRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_PerationRealmProxy.PerationColumnInfo) realm.getSchema().getColumnInfo(Peration.class), cooperationItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object through native table calls without building proxies and returns the object key
     * of its row. A live object managed by a Realm at the same path just returns its own key. A
     * new row is created for the id, and an existing row with that id makes
     * throwDuplicatePrimaryKeyException throw. The cache maps each written model object to its row
     * key so that linked objects met twice are written once.
     */
    public static long insert(Realm realm, CusRegion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CusRegion.class);
        long tableNativePtr = table.getNativePtr();
        CusRegionColumnInfo columnInfo = (CusRegionColumnInfo) realm.getSchema().getColumnInfo(CusRegion.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex;
        Object primaryKeyValue = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // On a freshly created row the nullable strings start out null, so null values can
            // simply be skipped below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed. A link back to this object then reuses this
        // row instead of reaching the duplicate-key check.
        cache.put(object, rowIndex);

        String realmGet$type = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            // The false argument marks an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }

        String realmGet$label = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
        }

        String realmGet$region_layer_id = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_layer_id();
        if (realmGet$region_layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.region_layer_idColKey, rowIndex, realmGet$region_layer_id, false);
        }

        String realmGet$encoded_path = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$encoded_path();
        if (realmGet$encoded_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encoded_pathColKey, rowIndex, realmGet$encoded_path, false);
        }

        String realmGet$uniform_title = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$uniform_title();
        if (realmGet$uniform_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, rowIndex, realmGet$uniform_title, false);
        }

        User userObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            // A linked object already written in this pass reuses its cached key. Others are
            // inserted recursively, which also adds them to the cache.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_obvalin_bean_UserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        }

        RegionStyle region_styleObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_style();
        if (region_styleObj != null) {
            Long cacheregion_style = cache.get(region_styleObj);
            if (cacheregion_style == null) {
                cacheregion_style = com_obvalin_bean_RegionStyleRealmProxy.insert(realm, region_styleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.region_styleColKey, rowIndex, cacheregion_style, false);
        }

        RealmList<Image> imgsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$imgs();
        if (imgsList != null) {
            // Items are only appended, because the row is new and its list starts empty.
            OsList imgsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imgsColKey);
            for (Image imgsItem : imgsList) {
                Long cacheimgs = cache.get(imgsItem);
                if (cacheimgs == null) {
                    cacheimgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                }
                imgsOsList.addRow(cacheimgs);
            }
        }

        RealmList<Attr> region_attrsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_attrs();
        if (region_attrsList != null) {
            OsList region_attrsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.region_attrsColKey);
            for (Attr region_attrsItem : region_attrsList) {
                Long cacheregion_attrs = cache.get(region_attrsItem);
                if (cacheregion_attrs == null) {
                    cacheregion_attrs = com_obvalin_bean_AttrRealmProxy.insert(realm, region_attrsItem, cache);
                }
                region_attrsOsList.addRow(cacheregion_attrs);
            }
        }

        RealmList<Peration> cooperationList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$cooperation();
        if (cooperationList != null) {
            OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
            for (Peration cooperationItem : cooperationList) {
                Long cachecooperation = cache.get(cooperationItem);
                if (cachecooperation == null) {
                    cachecooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, cooperationItem, cache);
                }
                cooperationOsList.addRow(cachecooperation);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that looks up the table, column info and key column once for all
     * objects. Objects already in the cache are skipped, so a repeated element is written once.
     * Managed objects of this Realm are only recorded with their own key. Every other object
     * follows the same steps as the single-object insert, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CusRegion.class);
        long tableNativePtr = table.getNativePtr();
        CusRegionColumnInfo columnInfo = (CusRegionColumnInfo) realm.getSchema().getColumnInfo(CusRegion.class);
        long pkColumnKey = columnInfo.idColKey;
        CusRegion object = null;
        while (objects.hasNext()) {
            object = (CusRegion) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the key lets later objects that link here find it in the cache
                    // without writing it again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // This throws, so the cache.put below only runs for rows created here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$type = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }
                String realmGet$label = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
                }
                String realmGet$region_layer_id = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_layer_id();
                if (realmGet$region_layer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.region_layer_idColKey, rowIndex, realmGet$region_layer_id, false);
                }
                String realmGet$encoded_path = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$encoded_path();
                if (realmGet$encoded_path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.encoded_pathColKey, rowIndex, realmGet$encoded_path, false);
                }
                String realmGet$uniform_title = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$uniform_title();
                if (realmGet$uniform_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, rowIndex, realmGet$uniform_title, false);
                }

                User userObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_obvalin_bean_UserRealmProxy.insert(realm, userObj, cache);
                    }
                    // table.setLink is used here where the single-object insert calls
                    // Table.nativeSetLink. Both take the link column, the row key and the target
                    // key.
                    table.setLink(columnInfo.userColKey, rowIndex, cacheuser, false);
                }

                RegionStyle region_styleObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_style();
                if (region_styleObj != null) {
                    Long cacheregion_style = cache.get(region_styleObj);
                    if (cacheregion_style == null) {
                        cacheregion_style = com_obvalin_bean_RegionStyleRealmProxy.insert(realm, region_styleObj, cache);
                    }
                    table.setLink(columnInfo.region_styleColKey, rowIndex, cacheregion_style, false);
                }

                RealmList<Image> imgsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$imgs();
                if (imgsList != null) {
                    // Each item's key comes from the cache or from a recursive insert, and is
                    // appended to the new row's list.
                    OsList imgsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imgsColKey);
                    for (Image imgsItem : imgsList) {
                        Long cacheimgs = cache.get(imgsItem);
                        if (cacheimgs == null) {
                            cacheimgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                        }
                        imgsOsList.addRow(cacheimgs);
                    }
                }

                RealmList<Attr> region_attrsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_attrs();
                if (region_attrsList != null) {
                    OsList region_attrsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.region_attrsColKey);
                    for (Attr region_attrsItem : region_attrsList) {
                        Long cacheregion_attrs = cache.get(region_attrsItem);
                        if (cacheregion_attrs == null) {
                            cacheregion_attrs = com_obvalin_bean_AttrRealmProxy.insert(realm, region_attrsItem, cache);
                        }
                        region_attrsOsList.addRow(cacheregion_attrs);
                    }
                }

                RealmList<Peration> cooperationList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$cooperation();
                if (cooperationList != null) {
                    OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
                    for (Peration cooperationItem : cooperationList) {
                        Long cachecooperation = cache.get(cooperationItem);
                        if (cachecooperation == null) {
                            cachecooperation = com_obvalin_bean_PerationRealmProxy.insert(realm, cooperationItem, cache);
                        }
                        cooperationOsList.addRow(cachecooperation);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same id is reused instead of raising a duplicate-key
     * error, and every field is overwritten. Nulls are written explicitly and null links are
     * cleared, so values from the existing row do not survive. Linked objects go through their own
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, CusRegion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CusRegion.class);
        long tableNativePtr = table.getNativePtr();
        CusRegionColumnInfo columnInfo = (CusRegionColumnInfo) realm.getSchema().getColumnInfo(CusRegion.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex;
        Object primaryKeyValue = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing id creates a row. A found row is updated in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$type = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            // Writing null matters here because the row may already hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }

        String realmGet$label = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowIndex, false);
        }

        String realmGet$region_layer_id = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_layer_id();
        if (realmGet$region_layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.region_layer_idColKey, rowIndex, realmGet$region_layer_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.region_layer_idColKey, rowIndex, false);
        }

        String realmGet$encoded_path = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$encoded_path();
        if (realmGet$encoded_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encoded_pathColKey, rowIndex, realmGet$encoded_path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.encoded_pathColKey, rowIndex, false);
        }

        String realmGet$uniform_title = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$uniform_title();
        if (realmGet$uniform_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, rowIndex, realmGet$uniform_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniform_titleColKey, rowIndex, false);
        }

        User userObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        } else {
            // A null link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
        }

        RegionStyle region_styleObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_style();
        if (region_styleObj != null) {
            Long cacheregion_style = cache.get(region_styleObj);
            if (cacheregion_style == null) {
                cacheregion_style = com_obvalin_bean_RegionStyleRealmProxy.insertOrUpdate(realm, region_styleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.region_styleColKey, rowIndex, cacheregion_style, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.region_styleColKey, rowIndex);
        }

        // The OsList is bound before the source list is read so that their sizes can be compared.
        // Equal sizes replace each position with setRow, and any other case empties the list and
        // rebuilds it. Example: two stored and two new items lead to two setRow calls, while a
        // null source leaves an empty list.
        OsList imgsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imgsColKey);
        RealmList<Image> imgsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$imgs();
        if (imgsList != null && imgsList.size() == imgsOsList.size()) {
            int objects = imgsList.size();
            for (int i = 0; i < objects; i++) {
                Image imgsItem = imgsList.get(i);
                Long cacheimgs = cache.get(imgsItem);
                if (cacheimgs == null) {
                    cacheimgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                }
                imgsOsList.setRow(i, cacheimgs);
            }
        } else {
            imgsOsList.removeAll();
            if (imgsList != null) {
                for (Image imgsItem : imgsList) {
                    Long cacheimgs = cache.get(imgsItem);
                    if (cacheimgs == null) {
                        cacheimgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                    }
                    imgsOsList.addRow(cacheimgs);
                }
            }
        }

        // region_attrs uses the same size comparison. A source of three against a stored list of
        // one is cleared and then appended three times.
        OsList region_attrsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.region_attrsColKey);
        RealmList<Attr> region_attrsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_attrs();
        if (region_attrsList != null && region_attrsList.size() == region_attrsOsList.size()) {
            int objects = region_attrsList.size();
            for (int i = 0; i < objects; i++) {
                Attr region_attrsItem = region_attrsList.get(i);
                Long cacheregion_attrs = cache.get(region_attrsItem);
                if (cacheregion_attrs == null) {
                    cacheregion_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, region_attrsItem, cache);
                }
                region_attrsOsList.setRow(i, cacheregion_attrs);
            }
        } else {
            region_attrsOsList.removeAll();
            if (region_attrsList != null) {
                for (Attr region_attrsItem : region_attrsList) {
                    Long cacheregion_attrs = cache.get(region_attrsItem);
                    if (cacheregion_attrs == null) {
                        cacheregion_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, region_attrsItem, cache);
                    }
                    region_attrsOsList.addRow(cacheregion_attrs);
                }
            }
        }

        // cooperation follows the same rule, so a null source empties the stored list.
        OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
        RealmList<Peration> cooperationList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$cooperation();
        if (cooperationList != null && cooperationList.size() == cooperationOsList.size()) {
            int objects = cooperationList.size();
            for (int i = 0; i < objects; i++) {
                Peration cooperationItem = cooperationList.get(i);
                Long cachecooperation = cache.get(cooperationItem);
                if (cachecooperation == null) {
                    cachecooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                }
                cooperationOsList.setRow(i, cachecooperation);
            }
        } else {
            cooperationOsList.removeAll();
            if (cooperationList != null) {
                for (Peration cooperationItem : cooperationList) {
                    Long cachecooperation = cache.get(cooperationItem);
                    if (cachecooperation == null) {
                        cachecooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                    }
                    cooperationOsList.addRow(cachecooperation);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that looks up the table, column info and key column once.
     * Objects already in the cache are skipped, and managed objects of this Realm are only
     * recorded with their key. The rest are written exactly as in the single-object
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CusRegion.class);
        long tableNativePtr = table.getNativePtr();
        CusRegionColumnInfo columnInfo = (CusRegionColumnInfo) realm.getSchema().getColumnInfo(CusRegion.class);
        long pkColumnKey = columnInfo.idColKey;
        CusRegion object = null;
        while (objects.hasNext()) {
            object = (CusRegion) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // A found row is reused without complaint, unlike the bulk insert, which throws at
                // this point.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$type = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                String realmGet$label = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowIndex, false);
                }
                String realmGet$region_layer_id = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_layer_id();
                if (realmGet$region_layer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.region_layer_idColKey, rowIndex, realmGet$region_layer_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.region_layer_idColKey, rowIndex, false);
                }
                String realmGet$encoded_path = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$encoded_path();
                if (realmGet$encoded_path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.encoded_pathColKey, rowIndex, realmGet$encoded_path, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.encoded_pathColKey, rowIndex, false);
                }
                String realmGet$uniform_title = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$uniform_title();
                if (realmGet$uniform_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniform_titleColKey, rowIndex, realmGet$uniform_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniform_titleColKey, rowIndex, false);
                }

                User userObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
                } else {
                    // Nullifying matters because the reused row may still link to an older User.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
                }

                RegionStyle region_styleObj = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_style();
                if (region_styleObj != null) {
                    Long cacheregion_style = cache.get(region_styleObj);
                    if (cacheregion_style == null) {
                        cacheregion_style = com_obvalin_bean_RegionStyleRealmProxy.insertOrUpdate(realm, region_styleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.region_styleColKey, rowIndex, cacheregion_style, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.region_styleColKey, rowIndex);
                }

                OsList imgsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imgsColKey);
                RealmList<Image> imgsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$imgs();
                if (imgsList != null && imgsList.size() == imgsOsList.size()) {
                    // objectsSize is used because objects already names the iterator in this
                    // method.
                    int objectsSize = imgsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Image imgsItem = imgsList.get(i);
                        Long cacheimgs = cache.get(imgsItem);
                        if (cacheimgs == null) {
                            cacheimgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                        }
                        imgsOsList.setRow(i, cacheimgs);
                    }
                } else {
                    imgsOsList.removeAll();
                    if (imgsList != null) {
                        for (Image imgsItem : imgsList) {
                            Long cacheimgs = cache.get(imgsItem);
                            if (cacheimgs == null) {
                                cacheimgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                            }
                            imgsOsList.addRow(cacheimgs);
                        }
                    }
                }

                OsList region_attrsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.region_attrsColKey);
                RealmList<Attr> region_attrsList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$region_attrs();
                if (region_attrsList != null && region_attrsList.size() == region_attrsOsList.size()) {
                    int objectsSize = region_attrsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Attr region_attrsItem = region_attrsList.get(i);
                        Long cacheregion_attrs = cache.get(region_attrsItem);
                        if (cacheregion_attrs == null) {
                            cacheregion_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, region_attrsItem, cache);
                        }
                        region_attrsOsList.setRow(i, cacheregion_attrs);
                    }
                } else {
                    region_attrsOsList.removeAll();
                    if (region_attrsList != null) {
                        for (Attr region_attrsItem : region_attrsList) {
                            Long cacheregion_attrs = cache.get(region_attrsItem);
                            if (cacheregion_attrs == null) {
                                cacheregion_attrs = com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, region_attrsItem, cache);
                            }
                            region_attrsOsList.addRow(cacheregion_attrs);
                        }
                    }
                }

                OsList cooperationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cooperationColKey);
                RealmList<Peration> cooperationList = ((com_obvalin_bean_CusRegionRealmProxyInterface) object).realmGet$cooperation();
                if (cooperationList != null && cooperationList.size() == cooperationOsList.size()) {
                    int objectsSize = cooperationList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Peration cooperationItem = cooperationList.get(i);
                        Long cachecooperation = cache.get(cooperationItem);
                        if (cachecooperation == null) {
                            cachecooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                        }
                        cooperationOsList.setRow(i, cachecooperation);
                    }
                } else {
                    cooperationOsList.removeAll();
                    if (cooperationList != null) {
                        for (Peration cooperationItem : cooperationList) {
                            Long cachecooperation = cache.get(cooperationItem);
                            if (cachecooperation == null) {
                                cachecooperation = com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, cooperationItem, cache);
                            }
                            cooperationOsList.addRow(cachecooperation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged CusRegion from a managed one, following links down to maxDepth. This
     * object sits at currentDepth, and its links and lists are followed at currentDepth + 1. The
     * cache maps each managed object to its copy and to the shallowest depth at which that copy
     * was filled.
     */
    public static CusRegion createDetachedCopy(CusRegion realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. This is how links beyond
        // maxDepth end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CusRegion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CusRegion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or shallower is returned as it is. If it is
            // reached again at a shallower depth, the same copy is refilled, because deeper links
            // now fall within the limit. Example: first copied at depth 2 with maxDepth 2, its
            // lists were null; met again at depth 1, it is refilled and gains its lists.
            if (currentDepth >= cachedObject.minDepth) {
                return (CusRegion) cachedObject.object;
            }
            unmanagedObject = (CusRegion) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_CusRegionRealmProxyInterface unmanagedCopy = (com_obvalin_bean_CusRegionRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_CusRegionRealmProxyInterface realmSource = (com_obvalin_bean_CusRegionRealmProxyInterface) realmObject;
        // The six strings are copied straight across. The links below are copied recursively
        // through each type's own helper, sharing the cache.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        unmanagedCopy.realmSet$region_layer_id(realmSource.realmGet$region_layer_id());
        unmanagedCopy.realmSet$encoded_path(realmSource.realmGet$encoded_path());
        unmanagedCopy.realmSet$uniform_title(realmSource.realmGet$uniform_title());

        // Deep copy of user
        unmanagedCopy.realmSet$user(com_obvalin_bean_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));

        // Deep copy of region_style
        unmanagedCopy.realmSet$region_style(com_obvalin_bean_RegionStyleRealmProxy.createDetachedCopy(realmSource.realmGet$region_style(), currentDepth + 1, maxDepth, cache));

        // Deep copy of imgs
        if (currentDepth == maxDepth) {
            // At the last allowed depth, lists are set to null rather than to empty lists, because
            // their elements would lie beyond maxDepth. Example: maxDepth 0 gives a copy with
            // strings only and null links and lists.
            unmanagedCopy.realmSet$imgs(null);
        } else {
            RealmList<Image> managedimgsList = realmSource.realmGet$imgs();
            RealmList<Image> unmanagedimgsList = new RealmList<Image>();
            unmanagedCopy.realmSet$imgs(unmanagedimgsList);
            int nextDepth = currentDepth + 1;
            // Here currentDepth is below maxDepth, so nextDepth never exceeds the limit. Each
            // element copy shares the cache, so an image linked twice yields one copy.
            int size = managedimgsList.size();
            for (int i = 0; i < size; i++) {
                Image item = com_obvalin_bean_ImageRealmProxy.createDetachedCopy(managedimgsList.get(i), nextDepth, maxDepth, cache);
                unmanagedimgsList.add(item);
            }
        }

        // Deep copy of region_attrs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$region_attrs(null);
        } else {
            RealmList<Attr> managedregion_attrsList = realmSource.realmGet$region_attrs();
            RealmList<Attr> unmanagedregion_attrsList = new RealmList<Attr>();
            unmanagedCopy.realmSet$region_attrs(unmanagedregion_attrsList);
            int nextDepth = currentDepth + 1;
            // Attr elements are copied at the next depth and appended in managed order.
            int size = managedregion_attrsList.size();
            for (int i = 0; i < size; i++) {
                Attr item = com_obvalin_bean_AttrRealmProxy.createDetachedCopy(managedregion_attrsList.get(i), nextDepth, maxDepth, cache);
                unmanagedregion_attrsList.add(item);
            }
        }

        // Deep copy of cooperation
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$cooperation(null);
        } else {
            RealmList<Peration> managedcooperationList = realmSource.realmGet$cooperation();
            RealmList<Peration> unmanagedcooperationList = new RealmList<Peration>();
            unmanagedCopy.realmSet$cooperation(unmanagedcooperationList);
            int nextDepth = currentDepth + 1;
            // Peration elements are copied the same way into a new unmanaged list.
            int size = managedcooperationList.size();
            for (int i = 0; i < size; i++) {
                Peration item = com_obvalin_bean_PerationRealmProxy.createDetachedCopy(managedcooperationList.get(i), nextDepth, maxDepth, cache);
                unmanagedcooperationList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with the values of newObject and returns
     * realmObject. All fields, links and lists included, are collected in one OsObjectBuilder and
     * written together. Linked objects are copied or updated with update forced to true, whatever
     * the caller passed to copyOrUpdate.
     */
    static CusRegion update(Realm realm, CusRegionColumnInfo columnInfo, CusRegion realmObject, CusRegion newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obvalin_bean_CusRegionRealmProxyInterface realmObjectTarget = (com_obvalin_bean_CusRegionRealmProxyInterface) realmObject;
        com_obvalin_bean_CusRegionRealmProxyInterface realmObjectSource = (com_obvalin_bean_CusRegionRealmProxyInterface) newObject;
        Table table = realm.getTable(CusRegion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id goes into the builder alongside the other strings. It holds the same value the row
        // was found by in copyOrUpdate.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.labelColKey, realmObjectSource.realmGet$label());
        builder.addString(columnInfo.region_layer_idColKey, realmObjectSource.realmGet$region_layer_id());
        builder.addString(columnInfo.encoded_pathColKey, realmObjectSource.realmGet$encoded_path());
        builder.addString(columnInfo.uniform_titleColKey, realmObjectSource.realmGet$uniform_title());

        User userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            // A null source link is written as an explicit null, which clears the stored link.
            builder.addNull(columnInfo.userColKey);
        } else {
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                builder.addObject(columnInfo.userColKey, cacheuser);
            } else {
                // A cached User is reused. Otherwise it is copied or updated with update forced to
                // true.
                builder.addObject(columnInfo.userColKey, com_obvalin_bean_UserRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, true, cache, flags));
            }
        }

        RegionStyle region_styleObj = realmObjectSource.realmGet$region_style();
        if (region_styleObj == null) {
            builder.addNull(columnInfo.region_styleColKey);
        } else {
            RegionStyle cacheregion_style = (RegionStyle) cache.get(region_styleObj);
            if (cacheregion_style != null) {
                builder.addObject(columnInfo.region_styleColKey, cacheregion_style);
            } else {
                builder.addObject(columnInfo.region_styleColKey, com_obvalin_bean_RegionStyleRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_RegionStyleRealmProxy.RegionStyleColumnInfo) realm.getSchema().getColumnInfo(RegionStyle.class), region_styleObj, true, cache, flags));
            }
        }

        RealmList<Image> imgsList = realmObjectSource.realmGet$imgs();
        if (imgsList != null) {
            // A new standalone RealmList collects the managed items, and the builder then writes
            // it as the whole list.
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
            // A null source list becomes an empty list, so the stored list is cleared.
            builder.addObjectList(columnInfo.imgsColKey, new RealmList<Image>());
        }

        RealmList<Attr> region_attrsList = realmObjectSource.realmGet$region_attrs();
        if (region_attrsList != null) {
            RealmList<Attr> region_attrsManagedCopy = new RealmList<Attr>();
            for (int i = 0; i < region_attrsList.size(); i++) {
                Attr region_attrsItem = region_attrsList.get(i);
                Attr cacheregion_attrs = (Attr) cache.get(region_attrsItem);
                if (cacheregion_attrs != null) {
                    region_attrsManagedCopy.add(cacheregion_attrs);
                } else {
                    region_attrsManagedCopy.add(com_obvalin_bean_AttrRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_AttrRealmProxy.AttrColumnInfo) realm.getSchema().getColumnInfo(Attr.class), region_attrsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.region_attrsColKey, region_attrsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.region_attrsColKey, new RealmList<Attr>());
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
            builder.addObjectList(columnInfo.cooperationColKey, cooperationManagedCopy);
        } else {
            builder.addObjectList(columnInfo.cooperationColKey, new RealmList<Peration>());
        }

        // Nothing reaches the row until this call, which writes every field collected above at
        // once.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Every field is read through the proxy getters, so an invalid object returns "Invalid
        // object" before any getter runs. Linked objects appear by class name only, and lists
        // appear by size. Example: id a, no user and two images give {id:a}, {user:null} and
        // {imgs:RealmList<Image>[2]} within the brackets.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CusRegion = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region_layer_id:");
        stringBuilder.append(realmGet$region_layer_id() != null ? realmGet$region_layer_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{encoded_path:");
        stringBuilder.append(realmGet$encoded_path() != null ? realmGet$encoded_path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniform_title:");
        stringBuilder.append(realmGet$uniform_title() != null ? realmGet$uniform_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region_style:");
        stringBuilder.append(realmGet$region_style() != null ? "RegionStyle" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgs:");
        stringBuilder.append("RealmList<Image>[").append(realmGet$imgs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region_attrs:");
        stringBuilder.append("RealmList<Attr>[").append(realmGet$region_attrs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cooperation:");
        stringBuilder.append("RealmList<Peration>[").append(realmGet$cooperation().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes this object's state, which the helpers above read to get a linked proxy's row
        // and object key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obvalin_bean_CusRegionRealmProxy aCusRegion = (com_obvalin_bean_CusRegionRealmProxy)o;

        final BaseRealm otherRealm = aCusRegion.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because versions are compared, the same row seen through two Realm instances at
        // different versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCusRegion.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, once path, state, version and table all match.
        return proxyState.getRow$realm().getObjectKey() == aCusRegion.proxyState.getRow$realm().getObjectKey();
    }
}
