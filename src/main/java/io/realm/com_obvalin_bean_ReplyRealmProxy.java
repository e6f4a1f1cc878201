/*
 * Maps the Reply model onto a Realm table: each instance is a live view of one row, and the static
 * helpers move Reply data between plain objects, JSON and that table. A proxy is only built after
 * BaseRealm.objectContext has been filled with a Realm, a row and a ReplyColumnInfo, which
 * realm$injectObjectContext copies into proxyState. Every accessor then reads or writes the row
 * through the column keys held in columnInfo. Setters work in two phases: while the object is
 * under construction they honour default values and excluded fields, and afterwards they write
 * straight to the row. The copy, insert and update helpers find rows by the string primary key id,
 * share an identity cache so nested Content and Image objects and cycles are stored once, and hand
 * nested work to the Content and Image proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obvalin.bean.Content;
import com.obvalin.bean.Image;
import com.obvalin.bean.Reply;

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
 * Managed subclass of Reply. It overrides each realmGet$/realmSet$ accessor of
 * com_obvalin_bean_ReplyRealmProxyInterface, so field access goes to the database row instead of
 * Java fields. It also implements RealmObjectProxy, whose realmGet$proxyState lets the rest of
 * this file reach the Realm and row behind any managed Reply.
 */
@SuppressWarnings("all")
public class com_obvalin_bean_ReplyRealmProxy extends Reply
        implements RealmObjectProxy, com_obvalin_bean_ReplyRealmProxyInterface {

    /**
     * Holds the internal class name, which createExpectedObjectSchemaInfo uses as the table's
     * class name. getSimpleClassName and ReplyColumnInfo repeat the same literal "Reply", so a
     * rename must change all of them together.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Reply";
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo hands out this same
     * instance, which describes the 22 properties the Reply table is expected to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Reply table in the Realm this object belongs to. Only
     * realm$injectObjectContext sets it, and every accessor uses it to address a column.
     */
    private ReplyColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this instance. It stays
     * null until realm$injectObjectContext runs, and that method also uses the null to detect a
     * second call.
     */
    private ProxyState<Reply> proxyState;
    /**
     * Lazily created wrapper over the row's content link list. Later realmGet$content calls reuse
     * it instead of building a new RealmList each time.
     */
    private RealmList<Content> contentRealmList;
    /**
     * Same caching as contentRealmList, applied to the imgs link list.
     */
    private RealmList<Image> imgsRealmList;

    /**
     * Package-private, so instances come only from the helpers in this file, after
     * BaseRealm.objectContext is set. proxyState is dereferenced here, so
     * realm$injectObjectContext must already have filled it before this body runs. Marking
     * construction finished switches every setter from the default-value path to direct row
     * writes.
     */
    com_obvalin_bean_ReplyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local BaseRealm.objectContext into this proxy. Callers such as
     * newProxyInstance and copyOrUpdate set that context just before constructing a proxy and
     * clear it right after, so this must run during construction; read later, the context would be
     * empty or would describe another object.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance. A second call keeps the first Realm and row rather than
        // rebinding to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }

        // objectContext is thread-local, so the values read here are the ones set by the same
        // thread that is constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReplyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Reply>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Where callers in this file set the context themselves they pass false for this flag.
        // Setter calls made while a proxy over an existing row is being constructed are therefore
        // ignored instead of overwriting stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row on every call, with nothing cached, so the value reflects
     * the row's current state. checkIfValid runs first here and in every other getter and managed
     * setter, so the Realm must still be open and usable on this thread.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is written once, when the row is created with its id through
     * createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey, so this setter never
     * stores anything.
     */
    @Override
    public void realmSet$id(String value) {
        // After construction, any call throws, even one passing the current value. During
        // construction the call is silently ignored, which lets Reply's constructor or
        // initializers assign id without failing.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
        // Do nothing;
    }

    /**
     * Returns null when the nullable user column holds null.
     */
    @Override
    public String realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userColKey);
    }

    /**
     * Two-phase setter, and the pattern every nullable String field below follows. During
     * construction it writes only if the context accepts default values, going through the Table
     * with a trailing true that marks the value as a default. Afterwards it checks the Realm and
     * writes through the Row. In both phases null clears the column with setNull instead of
     * storing a string.
     */
    @Override
    public void realmSet$user(String value) {
        if (proxyState.isUnderConstruction()) {
            // Default values are refused, for example by a proxy wrapped around an existing row.
            // An initializer in Reply that assigns user would otherwise overwrite the stored
            // value, so the call is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row exists but construction is not finished, so the write goes through the row's
            // Table using its object key.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // setNull with the trailing true records the null as a default value, just as the
                // setString call below does for text.
                row.getTable().setNull(columnInfo.userColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userColKey, row.getObjectKey(), value, true);
            return;
        }
        // Managed path. It runs only once the constructor has called setConstructionFinished.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Managed write of null through the Row, for a field cleared after construction.
            proxyState.getRow$realm().setNull(columnInfo.userColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userColKey, value);
    }

    /**
     * Getter for user_id, read from the row on every call.
     */
    @Override
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_idColKey);
    }

    /**
     * Same two phases and null handling as realmSet$user, targeting the user_id column.
     */
    @Override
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
     * Returns a RealmList over the row's content link list. The first call builds it from the
     * OsList and keeps it in contentRealmList, and later calls return that same object. It stays
     * current because it wraps the live list rather than a snapshot.
     */
    @Override
    public RealmList<Content> realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (contentRealmList != null) {
            return contentRealmList;
        } else {
            // getModelList yields the native link list for the content column. The RealmList built
            // from it reads elements as Content through this proxy's Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contentColKey);
            // Content.class tells the RealmList which model class the links point to, so elements
            // come back as Content objects.
            contentRealmList = new RealmList<Content>(Content.class, osList, proxyState.getRealm$realm());
            return contentRealmList;
        }
    }

    /**
     * Replaces the links in the content list with the items of value, in order. During
     * construction the call is skipped if defaults are refused or content is an excluded field,
     * and an unmanaged list has its unmanaged items copied into the Realm first. After
     * construction every item must already be a managed object of this Realm. Null leaves the list
     * empty.
     */
    @Override
    public void realmSet$content(RealmList<Content> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds content to the excluded fields when its JSON has
            // that key. A list assigned by Reply's initializers is then neither stored nor later
            // overwritten by the JSON contents.
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            // A managed RealmList already holds row references and is used as is. Only a
            // standalone list needs its items converted.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Content> original = value;
                value = new RealmList<Content>();
                for (Content item : original) {
                    // Null entries and already-managed items are kept as they are; only unmanaged
                    // Content objects are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm inserts each unmanaged item as a new Content object, and the
                        // managed copy it returns is what gets linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end here: the link list is rewritten from value, using the object key of
        // each managed item.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contentColKey);
        // objects is 0 for a null value, and it bounds both loops below.
        int objects = (value == null) ? 0 : value.size();
        // For lists of equal lengths, each element is set directly instead of clearing the target list.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list has 3 links and value has 3 items, so positions 0, 1 and 2
            // are overwritten with setRow. If value had 2 items, the else branch would empty the
            // list and then add 2.
            for (int i = 0; i < objects; i++) {
                Content linkedObject = value.get(i);
                // checkValidObject rejects items that are not valid managed objects of this Realm.
                // The cast to RealmObjectProxy and the object key read after it therefore refer to
                // a real row.
                proxyState.checkValidObject(linkedObject);
                // Each element is linked by the object key of its row, not by a copy of its
                // fields.
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Cleared before the null check, so passing null leaves an empty list rather than the
            // old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                Content linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in value order, so the stored list keeps the argument's
                // order.
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * year is a nullable Integer backed by an integer column. getLong alone cannot express null,
     * so isNull is tested before reading.
     */
    @Override
    public Integer realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        // A null year is reported as null rather than 0.
        if (proxyState.getRow$realm().isNull(columnInfo.yearColKey)) {
            return null;
        }
        // The stored long is narrowed with an int cast. Values written through realmSet$year come
        // from an Integer and therefore fit; for example, 7 stored as a long is returned as
        // Integer 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.yearColKey);
    }

    /**
     * Same two phases as realmSet$user, but a non-null value is unboxed and stored with setLong;
     * null clears the year column.
     */
    @Override
    public void realmSet$year(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value null for year, recorded through the Table like the string fields.
                row.getTable().setNull(columnInfo.yearColKey, row.getObjectKey(), true);
                return;
            }
            // value is auto-unboxed to int and widened to long here. It cannot be null, because
            // the null case returned above.
            row.getTable().setLong(columnInfo.yearColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yearColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.yearColKey, value);
    }

    /**
     * month is stored as a nullable string and returned as stored.
     */
    @Override
    public String realmGet$month() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.monthColKey);
    }

    /**
     * Two-phase nullable string setter for the month column, with the same behaviour as
     * realmSet$user.
     */
    @Override
    public void realmSet$month(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.monthColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.monthColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.monthColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.monthColKey, value);
    }

    /**
     * Nullable integer getter for day, using the same isNull check and int cast as realmGet$year.
     */
    @Override
    public Integer realmGet$day() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dayColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.dayColKey);
    }

    /**
     * Two-phase setter for day, mirroring realmSet$year: null clears the column, and any other
     * value is stored as a long.
     */
    @Override
    public void realmSet$day(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.dayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dayColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.dayColKey, value);
    }

    /**
     * time is read as a nullable string.
     */
    @Override
    public String realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeColKey);
    }

    /**
     * Writes time with the construction-aware pattern of realmSet$user.
     */
    @Override
    public void realmSet$time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeColKey, value);
    }

    /**
     * week is read as a nullable string.
     */
    @Override
    public String realmGet$week() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weekColKey);
    }

    /**
     * Writes week with the same default-value and null handling as the other string setters.
     */
    @Override
    public void realmSet$week(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weekColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.weekColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weekColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.weekColKey, value);
    }

    /**
     * template_id getter; returns null when the column is null.
     */
    @Override
    public String realmGet$template_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.template_idColKey);
    }

    /**
     * template_id setter following the realmSet$user pattern.
     */
    @Override
    public void realmSet$template_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.template_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.template_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.template_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.template_idColKey, value);
    }

    /**
     * replyable_id getter. This is a plain nullable string column, not the primary key.
     */
    @Override
    public String realmGet$replyable_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replyable_idColKey);
    }

    /**
     * replyable_id setter. Unlike realmSet$id, it can change the value after construction.
     */
    @Override
    public void realmSet$replyable_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyable_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyable_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyable_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyable_idColKey, value);
    }

    /**
     * replyable_type getter, a nullable string.
     */
    @Override
    public String realmGet$replyable_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replyable_typeColKey);
    }

    /**
     * replyable_type setter with the shared two-phase behaviour.
     */
    @Override
    public void realmSet$replyable_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyable_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyable_typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyable_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyable_typeColKey, value);
    }

    /**
     * replyable_title getter, a nullable string.
     */
    @Override
    public String realmGet$replyable_title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replyable_titleColKey);
    }

    /**
     * replyable_title setter with the shared two-phase behaviour.
     */
    @Override
    public void realmSet$replyable_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyable_titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyable_titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyable_titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyable_titleColKey, value);
    }

    /**
     * replyable_layer_id getter, a nullable string.
     */
    @Override
    public String realmGet$replyable_layer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replyable_layer_idColKey);
    }

    /**
     * replyable_layer_id setter with the shared two-phase behaviour.
     */
    @Override
    public void realmSet$replyable_layer_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyable_layer_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyable_layer_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyable_layer_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyable_layer_idColKey, value);
    }

    /**
     * user_avatar getter, a nullable string.
     */
    @Override
    public String realmGet$user_avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_avatarColKey);
    }

    /**
     * user_avatar setter with the shared two-phase behaviour.
     */
    @Override
    public void realmSet$user_avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_avatarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_avatarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_avatarColKey, value);
    }

    /**
     * Cached live wrapper over the imgs link list, built the same way as realmGet$content but with
     * Image elements.
     */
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

    /**
     * Replaces the imgs links exactly as realmSet$content does for content, including the
     * excluded-field check during construction.
     */
    @Override
    public void realmSet$imgs(RealmList<Image> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject sets this exclusion when its JSON carries imgs.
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
                        // Unmanaged images go through copyToRealmOrUpdate, and the managed object
                        // it returns is the one linked.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imgsColKey);
        int objects = (value == null) ? 0 : value.size();
        // For lists of equal lengths, each element is set directly instead of clearing the target list.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: element i of value replaces link i in place. For example, 2 stored
            // links and 2 new images give two setRow calls and no removal.
            for (int i = 0; i < objects; i++) {
                Image linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different sizes, or null: all links are removed first, so a null value ends with an
            // empty imgs list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                Image linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * address getter, a nullable string.
     */
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    /**
     * address setter with the shared two-phase behaviour.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
    }

    /**
     * lng is a required double column, so the getter has no null case.
     */
    @Override
    public double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.lngColKey);
    }

    /**
     * Like the string setters but without a null branch: a primitive double cannot be null, and
     * the schema marks lng as required.
     */
    @Override
    public void realmSet$lng(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the value is stored as a default through the Table, as with the
            // other fields.
            row.getTable().setDouble(columnInfo.lngColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lngColKey, value);
    }

    /**
     * lat is a required double, read without a null check.
     */
    @Override
    public double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.latColKey);
    }

    /**
     * Same non-null two-phase write as realmSet$lng, for the lat column.
     */
    @Override
    public void realmSet$lat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.latColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latColKey, value);
    }

    /**
     * created_time is kept as a nullable string; no date parsing happens here.
     */
    @Override
    public String realmGet$created_time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_timeColKey);
    }

    /**
     * Two-phase string setter for created_time.
     */
    @Override
    public void realmSet$created_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.created_timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.created_timeColKey, value);
    }

    /**
     * updated_time is a nullable string, like created_time.
     */
    @Override
    public String realmGet$updated_time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_timeColKey);
    }

    /**
     * Two-phase string setter for updated_time.
     */
    @Override
    public void realmSet$updated_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updated_timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updated_timeColKey, value);
    }

    /**
     * replyType getter, a nullable string.
     */
    @Override
    public String realmGet$replyType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.replyTypeColKey);
    }

    /**
     * Two-phase string setter for replyType, the last persisted property.
     */
    @Override
    public void realmSet$replyType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyTypeColKey, value);
    }

    /**
     * Declares the Reply table layout the app expects: 22 persisted properties in a fixed order.
     * id is the string primary key, and content and imgs are lists linking to the Content and
     * Image classes. The property list here matches the fields of ReplyColumnInfo, so a change to
     * either must be matched in the other and in the copy and insert helpers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 22 equals the number of persisted properties added below, and 0 is the number of
        // computed ones. Adding a field requires raising the first count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 22, 0);
        // The three flags are primary key, indexed and required. id is the only primary key and is
        // not required, which is why lookups elsewhere handle a null id with findFirstNull.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.STRING, false, false, false);
        // Link lists name their target class by its internal name, so Content and Image must exist
        // in the same schema.
        builder.addPersistedLinkProperty("", "content", RealmFieldType.LIST, "Content");
        builder.addPersistedProperty("", "year", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "month", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "day", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "week", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "template_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyable_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyable_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyable_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyable_layer_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user_avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "imgs", RealmFieldType.LIST, "Image");
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        // lng and lat are the only required properties. That is why their JSON readers reject null
        // and their setters have no null branch.
        builder.addPersistedProperty("", "lng", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "lat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "created_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updated_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, so callers get the same object every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ReplyColumnInfo by looking up each Reply column in the given schema.
     */
    public static ReplyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReplyColumnInfo(schemaInfo);
    }

    /**
     * Fills a managed Reply from an org.json object. With update true, an existing row whose id
     * matches the JSON id is wrapped and modified. Otherwise, or when no row matches, a new row is
     * created, which requires the JSON to contain an id key. Each other field changes only when
     * its key is present, and nested content and imgs arrays go to the Content and Image proxies
     * with the same update flag.
     */
    public static Reply createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com_obvalin_bean_ReplyRealmProxy obj;
        if (update) {
            Table table = realm.getTable(Reply.class);
            ReplyColumnInfo columnInfo = (ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowKey = Table.NO_MATCH;
            // org.json reports isNull both for a JSON null and for a missing key. In either case
            // this looks for the row whose id is null.
            if (json.isNull("id")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A match means an update. Table.NO_MATCH leaves obj null so the creation branch below
            // runs.
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused and no fields are excluded. Setter calls made
                    // while constructing this proxy over an existing row are therefore ignored,
                    // and the stored values survive until the JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(Reply.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_obvalin_bean_ReplyRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }

        // Creation path, reached when update is false or no row has the JSON's id.
        if (obj == null) {
            // Capacity 2 covers the only two fields that can be excluded here. Excluding content
            // and imgs keeps default lists from Reply's initializers out of the new row when the
            // JSON supplies those lists anyway.
            final List<String> excludeFields = new ArrayList<String>(2);
            if (json.has("content")) {
                excludeFields.add("content");
            }
            if (json.has("imgs")) {
                excludeFields.add("imgs");
            }
            // Unlike the update lookup, creation needs the id key itself. An explicit JSON null id
            // is passed on as a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_obvalin_bean_ReplyRealmProxy) realm.createObjectInternal(Reply.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_obvalin_bean_ReplyRealmProxy) realm.createObjectInternal(Reply.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Without an id no row can be created, so the method fails before touching any
                // other field.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Pattern for every scalar field below. A missing key means no change, and a JSON null
        // means setNull. Any other value is converted by the org.json getter and passed to the
        // proxy setter, which by now writes straight to the row.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user((String) json.getString("user"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_id(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_id((String) json.getString("user_id"));
            }
        }
        // For content, a JSON null clears the link list through realmSet$content. An array
        // replaces it: the list is cleared first, then one Content is created or updated per array
        // element, in array order.
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmGet$content().clear();
                // getJSONArray throws JSONException if content holds something other than an
                // array, such as a single object.
                JSONArray array = json.getJSONArray("content");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag is passed unchanged to the Content proxy's own JSON import,
                    // and the managed Content it returns is appended.
                    Content item = com_obvalin_bean_ContentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmGet$content().add(item);
                }
            }
        }
        // year is read with getInt, which also converts numeric strings; for example "12" and 12
        // both become 12.
        if (json.has("year")) {
            if (json.isNull("year")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$year(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$year(json.getInt("year"));
            }
        }
        if (json.has("month")) {
            if (json.isNull("month")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$month(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$month((String) json.getString("month"));
            }
        }
        if (json.has("day")) {
            if (json.isNull("day")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$day(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$day(json.getInt("day"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$time(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$time((String) json.getString("time"));
            }
        }
        if (json.has("week")) {
            if (json.isNull("week")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$week(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$week((String) json.getString("week"));
            }
        }
        if (json.has("template_id")) {
            if (json.isNull("template_id")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$template_id(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$template_id((String) json.getString("template_id"));
            }
        }
        if (json.has("replyable_id")) {
            if (json.isNull("replyable_id")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_id(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_id((String) json.getString("replyable_id"));
            }
        }
        if (json.has("replyable_type")) {
            if (json.isNull("replyable_type")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_type(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_type((String) json.getString("replyable_type"));
            }
        }
        if (json.has("replyable_title")) {
            if (json.isNull("replyable_title")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_title(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_title((String) json.getString("replyable_title"));
            }
        }
        if (json.has("replyable_layer_id")) {
            if (json.isNull("replyable_layer_id")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_layer_id(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_layer_id((String) json.getString("replyable_layer_id"));
            }
        }
        if (json.has("user_avatar")) {
            if (json.isNull("user_avatar")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_avatar(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_avatar((String) json.getString("user_avatar"));
            }
        }
        // imgs follows the content rules, delegating each element to the Image proxy.
        if (json.has("imgs")) {
            if (json.isNull("imgs")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$imgs(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmGet$imgs().clear();
                JSONArray array = json.getJSONArray("imgs");
                for (int i = 0; i < array.length(); i++) {
                    Image item = com_obvalin_bean_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmGet$imgs().add(item);
                }
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        // lng is required, so a JSON null is rejected with IllegalArgumentException instead of
        // being stored.
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lng' to null.");
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$lng((double) json.getDouble("lng"));
            }
        }
        // Same rule for lat: a JSON null is rejected and any number is stored.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("created_time")) {
            if (json.isNull("created_time")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$created_time(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$created_time((String) json.getString("created_time"));
            }
        }
        if (json.has("updated_time")) {
            if (json.isNull("updated_time")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$updated_time(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$updated_time((String) json.getString("updated_time"));
            }
        }
        if (json.has("replyType")) {
            if (json.isNull("replyType")) {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyType(null);
            } else {
                ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyType((String) json.getString("replyType"));
            }
        }
        // obj is a managed proxy here: either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Streams one JSON object into a standalone Reply, then stores it with copyToRealmOrUpdate, so
     * an existing row with the same id is updated rather than rejected. Keys may arrive in any
     * order, and unknown keys are skipped. The primary key check happens only after the whole
     * object has been read.
     */
    @SuppressWarnings("cast")
    public static Reply createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Reply rather than a proxy, so nothing is written to the Realm until the final
        // copy.
        final Reply obj = new Reply();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Each known key peeks before reading its value. A JSON null token must be
                // consumed with skipValue before the field is set to null, or the reader would
                // stay on that token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$id(null);
                }
                // Set for both a real and a null id, because the check below only asks whether the
                // key appeared.
                jsonHasPrimaryKey = true;
            } else if (name.equals("user")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_id(null);
                }
            } else if (name.equals("content")) {
                // For content the test is reversed: null clears the field, otherwise a fresh
                // standalone list is installed and filled one element at a time.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$content(null);
                } else {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$content(new RealmList<Content>());
                    // beginArray requires an array here; any other token makes the reader throw.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read from the same reader by the Content proxy's
                        // streaming reader, and the result is appended.
                        Content item = com_obvalin_bean_ContentRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmGet$content().add(item);
                    }
                    // endArray consumes the closing bracket so the outer loop continues with the
                    // next key.
                    reader.endArray();
                }
            } else if (name.equals("year")) {
                // nextInt fails for values that are not whole numbers, such as 3.5. JsonReader
                // does accept a quoted integer such as "3".
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$year((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$year(null);
                }
            } else if (name.equals("month")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$month((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$month(null);
                }
            } else if (name.equals("day")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$day((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$day(null);
                }
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$time(null);
                }
            } else if (name.equals("week")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$week((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$week(null);
                }
            } else if (name.equals("template_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$template_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$template_id(null);
                }
            } else if (name.equals("replyable_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_id(null);
                }
            } else if (name.equals("replyable_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_type(null);
                }
            } else if (name.equals("replyable_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_title(null);
                }
            } else if (name.equals("replyable_layer_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_layer_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyable_layer_id(null);
                }
            } else if (name.equals("user_avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$user_avatar(null);
                }
            } else if (name.equals("imgs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$imgs(null);
                } else {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$imgs(new RealmList<Image>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each image element is read from the same stream by the Image proxy and
                        // appended to the standalone list.
                        Image item = com_obvalin_bean_ImageRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmGet$imgs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$address(null);
                }
            } else if (name.equals("lng")) {
                // lng and lat cannot be null. A null token is consumed, and the import stops with
                // IllegalArgumentException.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$lng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lng' to null.");
                }
            } else if (name.equals("lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$lat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
                }
            } else if (name.equals("created_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$created_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$created_time(null);
                }
            } else if (name.equals("updated_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$updated_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$updated_time(null);
                }
            } else if (name.equals("replyType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_obvalin_bean_ReplyRealmProxyInterface) obj).realmSet$replyType(null);
                }
            } else {
                // Unrecognised keys are skipped whole, including nested objects or arrays, so
                // extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing id is reported only once the whole object has been
        // consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy, not the standalone obj built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy without changing its data. Default values are refused
     * and no fields are excluded, so assignments made during construction are discarded.
     */
    static com_obvalin_bean_ReplyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Reply.class), false, Collections.<String>emptyList());
        com_obvalin_bean_ReplyRealmProxy obj = new com_obvalin_bean_ReplyRealmProxy();
        // Clearing the context right away keeps the next proxy built on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Reply for object. A live proxy of the same Realm file is returned
     * unchanged, and one from a different thread is rejected. Otherwise the identity cache is
     * checked, and with update true an existing row with the same id is overwritten through
     * update. In every other case copy creates a new row.
     */
    public static Reply copyOrUpdate(Realm realm, ReplyColumnInfo columnInfo, Reply object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live managed object is tied to the thread of its Realm, so one from another
                // thread is refused before it is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means object already lives in this Realm, so no copy
                // is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation. An
        // object reached twice, or through a cycle, therefore yields the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Reply) cachedRealmObject;
        }

        com_obvalin_bean_ReplyRealmProxy realmObject = null;
        // canUpdate starts as the caller's update flag and turns false when no matching row
        // exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Reply.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$id();
            long rowKey = Table.NO_MATCH;
            // id is nullable in the schema, so a null id matches the row whose id is null, if
            // there is one.
            if (value == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, value);
            }
            // No row has this id, so the method falls back to copy. update is still passed
            // through, so nested objects may be updated.
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with default values refused. Constructing the
                    // proxy leaves the stored fields as they are until update writes them.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_obvalin_bean_ReplyRealmProxy();
                    // Cached before update runs, so nested objects that point back to this Reply
                    // resolve to this proxy instead of looping.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with a matching row means update rewrites that row; update true
        // with no match means copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar fields are collected in an OsObjectBuilder and
     * written by one createNewObject call. The link lists are filled afterwards, with each element
     * taken from the cache or passed to the Content or Image copyOrUpdate.
     */
    public static Reply copy(Realm realm, ReplyColumnInfo columnInfo, Reply newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Another branch of the same operation may already have copied this object; returning the
        // cached copy avoids a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Reply) cachedRealmObject;
        }

        com_obvalin_bean_ReplyRealmProxyInterface realmObjectSource = (com_obvalin_bean_ReplyRealmProxyInterface) newObject;

        Table table = realm.getTable(Reply.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.yearColKey, realmObjectSource.realmGet$year());
        builder.addString(columnInfo.monthColKey, realmObjectSource.realmGet$month());
        builder.addInteger(columnInfo.dayColKey, realmObjectSource.realmGet$day());
        builder.addString(columnInfo.timeColKey, realmObjectSource.realmGet$time());
        builder.addString(columnInfo.weekColKey, realmObjectSource.realmGet$week());
        builder.addString(columnInfo.template_idColKey, realmObjectSource.realmGet$template_id());
        builder.addString(columnInfo.replyable_idColKey, realmObjectSource.realmGet$replyable_id());
        builder.addString(columnInfo.replyable_typeColKey, realmObjectSource.realmGet$replyable_type());
        builder.addString(columnInfo.replyable_titleColKey, realmObjectSource.realmGet$replyable_title());
        builder.addString(columnInfo.replyable_layer_idColKey, realmObjectSource.realmGet$replyable_layer_id());
        builder.addString(columnInfo.user_avatarColKey, realmObjectSource.realmGet$user_avatar());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addDouble(columnInfo.lngColKey, realmObjectSource.realmGet$lng());
        builder.addDouble(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addString(columnInfo.created_timeColKey, realmObjectSource.realmGet$created_time());
        builder.addString(columnInfo.updated_timeColKey, realmObjectSource.realmGet$updated_time());
        builder.addString(columnInfo.replyTypeColKey, realmObjectSource.realmGet$replyType());

        // Create the underlying object and cache it before setting any object/objectlists. This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row. The proxy is built with default values refused, so Reply's
        // initializers cannot change what the builder just stored.
        com_obvalin_bean_ReplyRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that needs to be handled seperately (e.g. object references / lists)
        RealmList<Content> contentList = realmObjectSource.realmGet$content();
        // A null source list leaves the new row's list as created, with no links.
        if (contentList != null) {
            RealmList<Content> contentRealmList = realmObjectCopy.realmGet$content();
            // The new row's list is cleared before links are added, so only the source elements
            // end up in it, in source order.
            contentRealmList.clear();
            for (int i = 0; i < contentList.size(); i++) {
                Content contentItem = contentList.get(i);
                // The cache is keyed by source object, so a Content already copied earlier in this
                // operation is linked again rather than copied twice.
                Content cachecontent = (Content) cache.get(contentItem);
                if (cachecontent != null) {
                    contentRealmList.add(cachecontent);
                } else {
                    // Nested copies use the same update flag, cache and flags, so the whole object
                    // graph is handled in one pass.
                    contentRealmList.add(com_obvalin_bean_ContentRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ContentRealmProxy.ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class), contentItem, update, cache, flags));
                }
            }
        }

        // imgs is filled by the same steps, using the Image proxy for uncached elements.
        RealmList<Image> imgsList = realmObjectSource.realmGet$imgs();
        if (imgsList != null) {
            RealmList<Image> imgsRealmList = realmObjectCopy.realmGet$imgs();
            imgsRealmList.clear();
            for (int i = 0; i < imgsList.size(); i++) {
                Image imgsItem = imgsList.get(i);
                Image cacheimgs = (Image) cache.get(imgsItem);
                if (cacheimgs != null) {
                    imgsRealmList.add(cacheimgs);
                } else {
                    imgsRealmList.add(com_obvalin_bean_ImageRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), imgsItem, update, cache, flags));
                }
            }
        }

        // Returned only after both lists are filled, so the caller sees the complete object.
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through low-level Table calls, without building proxies, and
     * returns the row's object key. An object that is already a live proxy of this Realm file is
     * not written again; its existing key is returned. An id that already exists is reported as a
     * duplicate primary key. Null fields are skipped because the new row has stored nothing in
     * them yet.
     */
    public static long insert(Realm realm, Reply object, Map<RealmModel,Long> cache) {
        // Frozen objects are inserted as data even when they belong to this file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Reply.class);
        // The native table pointer is read once and reused by every low-level set call for this
        // row.
        long tableNativePtr = table.getNativePtr();
        ReplyColumnInfo columnInfo = (ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // A null id matches an existing row whose id is null, and that counts as a duplicate
            // just like a matching string.
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // The row is created with its primary key already set, so id never goes through a
            // setter.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached only when a row with this id already exists, which is reported as a
            // duplicate primary key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a nested object that links back to this Reply
        // finds its key in the cache instead of inserting it again.
        cache.put(object, rowKey);
        String realmGet$user = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            // The trailing false stores a normal value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowKey, realmGet$user, false);
        }
        String realmGet$user_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowKey, realmGet$user_id, false);
        }

        RealmList<Content> contentList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$content();
        // A null content list leaves the new row without links.
        if (contentList != null) {
            // An OsList over the new row's content column; each element is linked by object key,
            // in source order.
            OsList contentOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.contentColKey);
            for (Content contentItem : contentList) {
                // Cache keys are source objects, so a Content appearing twice in the graph is
                // inserted once and linked twice.
                Long cacheItemIndexcontent = cache.get(contentItem);
                if (cacheItemIndexcontent == null) {
                    cacheItemIndexcontent = com_obvalin_bean_ContentRealmProxy.insert(realm, contentItem, cache);
                }
                contentOsList.addRow(cacheItemIndexcontent);
            }
        }

        // Integer values are widened with longValue for the integer column; null leaves the column
        // unset.
        Integer realmGet$year = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$year();
        if (realmGet$year != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowKey, realmGet$year.longValue(), false);
        }
        String realmGet$month = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$month();
        if (realmGet$month != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.monthColKey, rowKey, realmGet$month, false);
        }
        Integer realmGet$day = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$day();
        if (realmGet$day != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dayColKey, rowKey, realmGet$day.longValue(), false);
        }
        String realmGet$time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, rowKey, realmGet$time, false);
        }
        String realmGet$week = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$week();
        if (realmGet$week != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weekColKey, rowKey, realmGet$week, false);
        }
        String realmGet$template_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$template_id();
        if (realmGet$template_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.template_idColKey, rowKey, realmGet$template_id, false);
        }
        String realmGet$replyable_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_id();
        if (realmGet$replyable_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_idColKey, rowKey, realmGet$replyable_id, false);
        }
        String realmGet$replyable_type = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_type();
        if (realmGet$replyable_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_typeColKey, rowKey, realmGet$replyable_type, false);
        }
        String realmGet$replyable_title = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_title();
        if (realmGet$replyable_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_titleColKey, rowKey, realmGet$replyable_title, false);
        }
        String realmGet$replyable_layer_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_layer_id();
        if (realmGet$replyable_layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_layer_idColKey, rowKey, realmGet$replyable_layer_id, false);
        }
        String realmGet$user_avatar = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_avatar();
        if (realmGet$user_avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowKey, realmGet$user_avatar, false);
        }

        RealmList<Image> imgsList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$imgs();
        if (imgsList != null) {
            OsList imgsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.imgsColKey);
            for (Image imgsItem : imgsList) {
                Long cacheItemIndeximgs = cache.get(imgsItem);
                if (cacheItemIndeximgs == null) {
                    cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                }
                imgsOsList.addRow(cacheItemIndeximgs);
            }
        }

        String realmGet$address = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowKey, realmGet$address, false);
        }
        // lng and lat are primitives, so they are always written, even when zero.
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lng(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lat(), false);
        String realmGet$created_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$created_time();
        if (realmGet$created_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_timeColKey, rowKey, realmGet$created_time, false);
        }
        String realmGet$updated_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$updated_time();
        if (realmGet$updated_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_timeColKey, rowKey, realmGet$updated_time, false);
        }
        String realmGet$replyType = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyType();
        if (realmGet$replyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyTypeColKey, rowKey, realmGet$replyType, false);
        }
        return rowKey;
    }

    /**
     * Bulk form of insert over an iterator of Reply objects. The table, column keys and primary
     * key column are looked up once for the batch. Objects already in the cache are skipped, and
     * live proxies of this file only get their key cached. Every other object gets a new row under
     * the same field rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Reply.class);
        long tableNativePtr = table.getNativePtr();
        ReplyColumnInfo columnInfo = (ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class);
        // Primary key column resolved once for the whole batch.
        long pkColumnKey = columnInfo.idColKey;
        Reply object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only Reply objects; anything else throws
            // ClassCastException.
            object = (Reply) objects.next();
            // An object already in the cache was inserted earlier in this operation, for example
            // as a nested or repeated element, and is not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Its existing key is cached so later links to it reuse that row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Each object starts with no match, so the lookup result alone decides between
                // creating a row and reporting a duplicate.
                long rowKey = Table.NO_MATCH;
                String primaryKeyValue = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A repeated id within the batch, or one already stored, is reported as a
                    // duplicate primary key.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields so links back to this object resolve to this row.
                cache.put(object, rowKey);
                String realmGet$user = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowKey, realmGet$user, false);
                }
                String realmGet$user_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowKey, realmGet$user_id, false);
                }

                RealmList<Content> contentList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$content();
                if (contentList != null) {
                    // Link list of the row just created, filled in source order.
                    OsList contentOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.contentColKey);
                    for (Content contentItem : contentList) {
                        Long cacheItemIndexcontent = cache.get(contentItem);
                        if (cacheItemIndexcontent == null) {
                            cacheItemIndexcontent = com_obvalin_bean_ContentRealmProxy.insert(realm, contentItem, cache);
                        }
                        contentOsList.addRow(cacheItemIndexcontent);
                    }
                }

                Integer realmGet$year = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    // The Integer is unboxed here; the null check above rules out a
                    // NullPointerException.
                    Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowKey, realmGet$year, false);
                }
                String realmGet$month = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$month();
                if (realmGet$month != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.monthColKey, rowKey, realmGet$month, false);
                }
                Integer realmGet$day = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$day();
                if (realmGet$day != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dayColKey, rowKey, realmGet$day, false);
                }
                String realmGet$time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, rowKey, realmGet$time, false);
                }
                String realmGet$week = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$week();
                if (realmGet$week != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weekColKey, rowKey, realmGet$week, false);
                }
                String realmGet$template_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$template_id();
                if (realmGet$template_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.template_idColKey, rowKey, realmGet$template_id, false);
                }
                String realmGet$replyable_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_id();
                if (realmGet$replyable_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_idColKey, rowKey, realmGet$replyable_id, false);
                }
                String realmGet$replyable_type = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_type();
                if (realmGet$replyable_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_typeColKey, rowKey, realmGet$replyable_type, false);
                }
                String realmGet$replyable_title = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_title();
                if (realmGet$replyable_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_titleColKey, rowKey, realmGet$replyable_title, false);
                }
                String realmGet$replyable_layer_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_layer_id();
                if (realmGet$replyable_layer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_layer_idColKey, rowKey, realmGet$replyable_layer_id, false);
                }
                String realmGet$user_avatar = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_avatar();
                if (realmGet$user_avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowKey, realmGet$user_avatar, false);
                }

                RealmList<Image> imgsList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$imgs();
                if (imgsList != null) {
                    OsList imgsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.imgsColKey);
                    for (Image imgsItem : imgsList) {
                        Long cacheItemIndeximgs = cache.get(imgsItem);
                        if (cacheItemIndeximgs == null) {
                            cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                        }
                        imgsOsList.addRow(cacheItemIndeximgs);
                    }
                }

                String realmGet$address = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowKey, realmGet$address, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lng(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lat(), false);
                String realmGet$created_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$created_time();
                if (realmGet$created_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_timeColKey, rowKey, realmGet$created_time, false);
                }
                String realmGet$updated_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$updated_time();
                if (realmGet$updated_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_timeColKey, rowKey, realmGet$updated_time, false);
                }
                String realmGet$replyType = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyType();
                if (realmGet$replyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyTypeColKey, rowKey, realmGet$replyType, false);
                }
            }
        }
    }

    /**
     * Upsert counterpart of insert: it reuses the row whose id matches, or creates one, and writes
     * every field. Null values are written as explicit nulls and lists are rewritten, so the row
     * ends up matching object exactly instead of keeping older data. Nested objects go through
     * insertOrUpdate of their proxies.
     */
    public static long insertOrUpdate(Realm realm, Reply object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Reply.class);
        long tableNativePtr = table.getNativePtr();
        ReplyColumnInfo columnInfo = (ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate error here: a matching id means the existing row is overwritten.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache entry is written before the lists, so back-references from nested objects
        // resolve to this row.
        cache.put(object, rowKey);
        String realmGet$user = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowKey, realmGet$user, false);
        } else {
            // Nulls are written explicitly because an existing row may hold an older value that
            // has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowKey, false);
        }
        String realmGet$user_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowKey, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowKey, false);
        }

        // The OsList is opened before the source list is read so the two lengths can be compared.
        OsList contentOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.contentColKey);
        RealmList<Content> contentList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$content();
        // Equal lengths: links are replaced in place. For example, 2 stored links and 2 source
        // items give setRow at 0 and 1, while 2 stored and 3 source items take the else branch.
        if (contentList != null && contentList.size() == contentOsList.size()) {
            // For lists of equal lengths, each element is set directly instead of clearing the target list.
            int objects = contentList.size();
            for (int i = 0; i < objects; i++) {
                Content contentItem = contentList.get(i);
                Long cacheItemIndexcontent = cache.get(contentItem);
                if (cacheItemIndexcontent == null) {
                    // Uncached items are upserted through the Content proxy, which returns the key
                    // linked here.
                    cacheItemIndexcontent = com_obvalin_bean_ContentRealmProxy.insertOrUpdate(realm, contentItem, cache);
                }
                contentOsList.setRow(i, cacheItemIndexcontent);
            }
        } else {
            // Different length, or a null source: the list is emptied, so a null content list
            // leaves no links.
            contentOsList.removeAll();
            if (contentList != null) {
                for (Content contentItem : contentList) {
                    Long cacheItemIndexcontent = cache.get(contentItem);
                    if (cacheItemIndexcontent == null) {
                        cacheItemIndexcontent = com_obvalin_bean_ContentRealmProxy.insertOrUpdate(realm, contentItem, cache);
                    }
                    contentOsList.addRow(cacheItemIndexcontent);
                }
            }
        }

        Integer realmGet$year = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$year();
        if (realmGet$year != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowKey, realmGet$year, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yearColKey, rowKey, false);
        }
        String realmGet$month = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$month();
        if (realmGet$month != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.monthColKey, rowKey, realmGet$month, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.monthColKey, rowKey, false);
        }
        Integer realmGet$day = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$day();
        if (realmGet$day != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dayColKey, rowKey, realmGet$day, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dayColKey, rowKey, false);
        }
        String realmGet$time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, rowKey, realmGet$time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeColKey, rowKey, false);
        }
        String realmGet$week = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$week();
        if (realmGet$week != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weekColKey, rowKey, realmGet$week, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weekColKey, rowKey, false);
        }
        String realmGet$template_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$template_id();
        if (realmGet$template_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.template_idColKey, rowKey, realmGet$template_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.template_idColKey, rowKey, false);
        }
        String realmGet$replyable_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_id();
        if (realmGet$replyable_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_idColKey, rowKey, realmGet$replyable_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyable_idColKey, rowKey, false);
        }
        String realmGet$replyable_type = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_type();
        if (realmGet$replyable_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_typeColKey, rowKey, realmGet$replyable_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyable_typeColKey, rowKey, false);
        }
        String realmGet$replyable_title = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_title();
        if (realmGet$replyable_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_titleColKey, rowKey, realmGet$replyable_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyable_titleColKey, rowKey, false);
        }
        String realmGet$replyable_layer_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_layer_id();
        if (realmGet$replyable_layer_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyable_layer_idColKey, rowKey, realmGet$replyable_layer_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyable_layer_idColKey, rowKey, false);
        }
        String realmGet$user_avatar = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_avatar();
        if (realmGet$user_avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowKey, realmGet$user_avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_avatarColKey, rowKey, false);
        }

        // Same in-place or rebuild choice as for content, applied to the imgs links.
        OsList imgsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.imgsColKey);
        RealmList<Image> imgsList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$imgs();
        if (imgsList != null && imgsList.size() == imgsOsList.size()) {
            // For lists of equal lengths, each element is set directly instead of clearing the target list.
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
            // Emptied before re-adding, so the final imgs list holds exactly the source images, in
            // order.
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

        String realmGet$address = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowKey, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowKey, false);
        }
        // Primitive doubles need no null branch and are always overwritten.
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lng(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lat(), false);
        String realmGet$created_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$created_time();
        if (realmGet$created_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_timeColKey, rowKey, realmGet$created_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_timeColKey, rowKey, false);
        }
        String realmGet$updated_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$updated_time();
        if (realmGet$updated_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_timeColKey, rowKey, realmGet$updated_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_timeColKey, rowKey, false);
        }
        String realmGet$replyType = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyType();
        if (realmGet$replyType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyTypeColKey, rowKey, realmGet$replyType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyTypeColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Bulk upsert over an iterator, applying the same per-object rules as the single
     * insertOrUpdate. The table and column keys are resolved once for the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Reply.class);
        long tableNativePtr = table.getNativePtr();
        ReplyColumnInfo columnInfo = (ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class);
        long pkColumnKey = columnInfo.idColKey;
        Reply object = null;
        while (objects.hasNext()) {
            object = (Reply) objects.next();
            // Objects already handled in this operation are skipped, so a duplicate in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowKey = Table.NO_MATCH;
                String primaryKeyValue = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Creates the row only when no row has this id; otherwise the loop body overwrites
                // the row that was found.
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before fields and links so cycles within the batch resolve to this row.
                cache.put(object, rowKey);
                String realmGet$user = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user();
                if (realmGet$user != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userColKey, rowKey, realmGet$user, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userColKey, rowKey, false);
                }
                String realmGet$user_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idColKey, rowKey, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowKey, false);
                }

                // Opened on the row found or created above so its current length can be compared
                // with the source list.
                OsList contentOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.contentColKey);
                RealmList<Content> contentList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$content();
                // Same in-place versus rebuild choice as the single-object form. objectsCount
                // keeps the name objects free for the iterator.
                if (contentList != null && contentList.size() == contentOsList.size()) {
                    int objectsCount = contentList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Content contentItem = contentList.get(i);
                        Long cacheItemIndexcontent = cache.get(contentItem);
                        if (cacheItemIndexcontent == null) {
                            cacheItemIndexcontent = com_obvalin_bean_ContentRealmProxy.insertOrUpdate(realm, contentItem, cache);
                        }
                        contentOsList.setRow(i, cacheItemIndexcontent);
                    }
                } else {
                    contentOsList.removeAll();
                    if (contentList != null) {
                        for (Content contentItem : contentList) {
                            Long cacheItemIndexcontent = cache.get(contentItem);
                            if (cacheItemIndexcontent == null) {
                                cacheItemIndexcontent = com_obvalin_bean_ContentRealmProxy.insertOrUpdate(realm, contentItem, cache);
                            }
                            contentOsList.addRow(cacheItemIndexcontent);
                        }
                    }
                }

                Integer realmGet$year = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowKey, realmGet$year, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yearColKey, rowKey, false);
                }
                String realmGet$month = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$month();
                if (realmGet$month != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.monthColKey, rowKey, realmGet$month, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.monthColKey, rowKey, false);
                }
                Integer realmGet$day = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$day();
                if (realmGet$day != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dayColKey, rowKey, realmGet$day, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dayColKey, rowKey, false);
                }
                String realmGet$time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeColKey, rowKey, realmGet$time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeColKey, rowKey, false);
                }
                String realmGet$week = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$week();
                if (realmGet$week != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weekColKey, rowKey, realmGet$week, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weekColKey, rowKey, false);
                }
                String realmGet$template_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$template_id();
                if (realmGet$template_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.template_idColKey, rowKey, realmGet$template_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.template_idColKey, rowKey, false);
                }
                String realmGet$replyable_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_id();
                if (realmGet$replyable_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_idColKey, rowKey, realmGet$replyable_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyable_idColKey, rowKey, false);
                }
                String realmGet$replyable_type = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_type();
                if (realmGet$replyable_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_typeColKey, rowKey, realmGet$replyable_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyable_typeColKey, rowKey, false);
                }
                String realmGet$replyable_title = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_title();
                if (realmGet$replyable_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_titleColKey, rowKey, realmGet$replyable_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyable_titleColKey, rowKey, false);
                }
                String realmGet$replyable_layer_id = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyable_layer_id();
                if (realmGet$replyable_layer_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyable_layer_idColKey, rowKey, realmGet$replyable_layer_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyable_layer_idColKey, rowKey, false);
                }
                String realmGet$user_avatar = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$user_avatar();
                if (realmGet$user_avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowKey, realmGet$user_avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_avatarColKey, rowKey, false);
                }

                OsList imgsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.imgsColKey);
                RealmList<Image> imgsList = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$imgs();
                if (imgsList != null && imgsList.size() == imgsOsList.size()) {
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

                String realmGet$address = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowKey, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowKey, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lng(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.latColKey, rowKey, ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$lat(), false);
                String realmGet$created_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$created_time();
                if (realmGet$created_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_timeColKey, rowKey, realmGet$created_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_timeColKey, rowKey, false);
                }
                String realmGet$updated_time = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$updated_time();
                if (realmGet$updated_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_timeColKey, rowKey, realmGet$updated_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_timeColKey, rowKey, false);
                }
                String realmGet$replyType = ((com_obvalin_bean_ReplyRealmProxyInterface) object).realmGet$replyType();
                if (realmGet$replyType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyTypeColKey, rowKey, realmGet$replyType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyTypeColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Builds a standalone copy of a managed Reply, following content and imgs links down to
     * maxDepth. The cache maps each managed object to its copy and the shallowest depth at which
     * it was filled. Shared or cyclic objects are therefore copied once, and refilled only when
     * reached at a smaller depth. Scalar fields are always copied; at currentDepth == maxDepth
     * both lists are set to null instead of being followed.
     */
    public static Reply createDetachedCopy(Reply realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A call past maxDepth or with a null source returns null. With maxDepth 0, only the top
        // object is copied and its lists are set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Reply standaloneObject;
        // First visit: a new standalone Reply is cached with the current depth before its fields
        // are copied, so a cycle back to this object finds the cache entry.
        if (cachedObject == null) {
            standaloneObject = new Reply();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Already filled at the same or a shallower depth, which followed links at least as
            // deep, so the cached copy is reused. Example: cached at depth 1 and now reached at
            // depth 2, the cached copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (Reply)cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same standalone object is filled
            // again and minDepth is lowered, letting its lists go one level deeper. Example:
            // cached at depth 2 with maxDepth 2 (lists null), then reached again at depth 1, its
            // lists are now copied.
            standaloneObject = (Reply)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$id(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$id());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$user(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$user());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$user_id(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$user_id());

        // Deep copy of content
        if (currentDepth == maxDepth) {
            ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$content(null);
        } else {
            // The source is a managed Reply, so this list reads live links from the row.
            RealmList<Content> managedcontentList = ((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$content();
            // A new standalone list is installed on the copy before it is filled, so the copy
            // never shares the managed list.
            RealmList<Content> standalonecontentList = new RealmList<Content>();
            ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$content(standalonecontentList);
            // Children are copied one level deeper. At currentDepth 0 with maxDepth 1, each
            // Content copy is made at depth 1, where its own links are cut.
            int nextDepth = currentDepth + 1;
            // The managed list is read once for its size, and elements are then fetched by index.
            int size = managedcontentList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache and nextDepth are passed to the Content proxy for each element.
                Content item = com_obvalin_bean_ContentRealmProxy.createDetachedCopy(managedcontentList.get(i), nextDepth, maxDepth, cache);
                standalonecontentList.add(item);
            }
        }

        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$year(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$year());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$month(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$month());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$day(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$day());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$time(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$time());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$week(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$week());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$template_id(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$template_id());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$replyable_id(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$replyable_id());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$replyable_type(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$replyable_type());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$replyable_title(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$replyable_title());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$replyable_layer_id(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$replyable_layer_id());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$user_avatar(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$user_avatar());

        // Deep copy of imgs
        if (currentDepth == maxDepth) {
            ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$imgs(null);
        } else {
            // imgs repeats the same depth-limited copy with Image elements.
            RealmList<Image> managedimgsList = ((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$imgs();
            RealmList<Image> standaloneimgsList = new RealmList<Image>();
            ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$imgs(standaloneimgsList);
            int nextDepth = currentDepth + 1;
            int size = managedimgsList.size();
            for (int i = 0; i < size; i++) {
                Image item = com_obvalin_bean_ImageRealmProxy.createDetachedCopy(managedimgsList.get(i), nextDepth, maxDepth, cache);
                standaloneimgsList.add(item);
            }
        }

        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$address(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$address());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$lng(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$lng());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$lat(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$lat());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$created_time(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$created_time());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$updated_time(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$updated_time());
        ((com_obvalin_bean_ReplyRealmProxyInterface) standaloneObject).realmSet$replyType(((com_obvalin_bean_ReplyRealmProxyInterface) realmObject).realmGet$replyType());

        // The copy is unmanaged, so later changes to it do not reach the Realm.
        return standaloneObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject. All values, including
     * rebuilt content and imgs lists, are collected in an OsObjectBuilder and written by one
     * updateExistingTopLevelObject call. A null source list becomes an empty list, which removes
     * the stored links. Nested elements come from the cache or from copyOrUpdate with update true.
     */
    static Reply update(Realm realm, ReplyColumnInfo columnInfo, Reply realmObject, Reply newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obvalin_bean_ReplyRealmProxyInterface realmObjectTarget = (com_obvalin_bean_ReplyRealmProxyInterface) realmObject;
        com_obvalin_bean_ReplyRealmProxyInterface realmObjectSource = (com_obvalin_bean_ReplyRealmProxyInterface) newObject;
        Table table = realm.getTable(Reply.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is added too; it equals the row's id, because copyOrUpdate found the row by it.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.userColKey, realmObjectSource.realmGet$user());
        builder.addString(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());

        // The list is rebuilt from managed objects before it reaches the builder, which stores
        // links to managed rows.
        RealmList<Content> contentList = realmObjectSource.realmGet$content();
        if (contentList != null) {
            // Plain standalone list, used only to carry managed elements to the builder.
            RealmList<Content> contentRealmList = new RealmList<Content>();
            for (int i = 0; i < contentList.size(); i++) {
                Content contentItem = contentList.get(i);
                Content cachecontent = (Content) cache.get(contentItem);
                if (cachecontent != null) {
                    contentRealmList.add(cachecontent);
                } else {
                    // Nested objects always get update true, whatever flag the caller had, since
                    // this path is only reached when updating.
                    contentRealmList.add(com_obvalin_bean_ContentRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ContentRealmProxy.ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class), contentItem, true, cache, flags));
                }
            }
            // The builder receives the whole list and replaces the row's content links with it
            // when updateExistingTopLevelObject runs.
            builder.addObjectList(columnInfo.contentColKey, contentRealmList);
        } else {
            // null maps to an empty list, which clears every content link on the row.
            builder.addObjectList(columnInfo.contentColKey, new RealmList<Content>());
        }
        builder.addInteger(columnInfo.yearColKey, realmObjectSource.realmGet$year());
        builder.addString(columnInfo.monthColKey, realmObjectSource.realmGet$month());
        builder.addInteger(columnInfo.dayColKey, realmObjectSource.realmGet$day());
        builder.addString(columnInfo.timeColKey, realmObjectSource.realmGet$time());
        builder.addString(columnInfo.weekColKey, realmObjectSource.realmGet$week());
        builder.addString(columnInfo.template_idColKey, realmObjectSource.realmGet$template_id());
        builder.addString(columnInfo.replyable_idColKey, realmObjectSource.realmGet$replyable_id());
        builder.addString(columnInfo.replyable_typeColKey, realmObjectSource.realmGet$replyable_type());
        builder.addString(columnInfo.replyable_titleColKey, realmObjectSource.realmGet$replyable_title());
        builder.addString(columnInfo.replyable_layer_idColKey, realmObjectSource.realmGet$replyable_layer_id());
        builder.addString(columnInfo.user_avatarColKey, realmObjectSource.realmGet$user_avatar());

        RealmList<Image> imgsList = realmObjectSource.realmGet$imgs();
        if (imgsList != null) {
            RealmList<Image> imgsRealmList = new RealmList<Image>();
            for (int i = 0; i < imgsList.size(); i++) {
                Image imgsItem = imgsList.get(i);
                Image cacheimgs = (Image) cache.get(imgsItem);
                if (cacheimgs != null) {
                    imgsRealmList.add(cacheimgs);
                } else {
                    imgsRealmList.add(com_obvalin_bean_ImageRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), imgsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.imgsColKey, imgsRealmList);
        } else {
            // A null imgs list likewise clears every image link.
            builder.addObjectList(columnInfo.imgsColKey, new RealmList<Image>());
        }
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addDouble(columnInfo.lngColKey, realmObjectSource.realmGet$lng());
        builder.addDouble(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addString(columnInfo.created_timeColKey, realmObjectSource.realmGet$created_time());
        builder.addString(columnInfo.updated_timeColKey, realmObjectSource.realmGet$updated_time());
        builder.addString(columnInfo.replyTypeColKey, realmObjectSource.realmGet$replyType());
        // Writes all collected values onto the existing row in a single call; nothing above has
        // changed the row.
        builder.updateExistingTopLevelObject();
        // Returns the same managed proxy that was passed in, now showing the new values.
        return realmObject;
    }

    /**
     * Builds a one-line description such as Reply =
     * proxy[{id:a},{user:null},...,{content:RealmList<Content>[2]},...]. Lists show only their
     * size, so linked objects are not expanded.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that no field is read from an object that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Reply = proxy[");
        stringBuilder.append("{id:");
        // The getter is called twice, once for the test and once for the value, and both calls
        // read the same row.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? realmGet$user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        // Only the size of content is shown; for example, two linked items print as
        // RealmList<Content>[2].
        stringBuilder.append("RealmList<Content>[").append(realmGet$content().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month:");
        stringBuilder.append(realmGet$month() != null ? realmGet$month() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{day:");
        stringBuilder.append(realmGet$day() != null ? realmGet$day() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{week:");
        stringBuilder.append(realmGet$week() != null ? realmGet$week() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{template_id:");
        stringBuilder.append(realmGet$template_id() != null ? realmGet$template_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyable_id:");
        stringBuilder.append(realmGet$replyable_id() != null ? realmGet$replyable_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyable_type:");
        stringBuilder.append(realmGet$replyable_type() != null ? realmGet$replyable_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyable_title:");
        stringBuilder.append(realmGet$replyable_title() != null ? realmGet$replyable_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyable_layer_id:");
        stringBuilder.append(realmGet$replyable_layer_id() != null ? realmGet$replyable_layer_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_avatar:");
        stringBuilder.append(realmGet$user_avatar() != null ? realmGet$user_avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgs:");
        stringBuilder.append("RealmList<Image>[").append(realmGet$imgs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        // Primitive doubles are appended directly, so 0.0 is printed rather than null.
        stringBuilder.append(realmGet$lng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_time:");
        stringBuilder.append(realmGet$created_time() != null ? realmGet$created_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_time:");
        stringBuilder.append(realmGet$updated_time() != null ? realmGet$updated_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyType:");
        stringBuilder.append(realmGet$replyType() != null ? realmGet$replyType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's Realm and row to the static helpers, which use it to find an object's
     * key and Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and object key, so two proxies of the same row in the
     * same file get the same value. This matches equals, which compares those three among other
     * things.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: each component is folded in after the running result is
        // multiplied by 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For key 5 the term is 5; for key 2^32 + 1 the high
        // and low halves are both 1 and cancel to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and refer to the same object key, in the
     * same table of the same Realm file, at the same frozen state and the same Realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain Reply never equals a proxy, even with the same field
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        com_obvalin_bean_ReplyRealmProxy aReply = (com_obvalin_bean_ReplyRealmProxy)o;

        // otherRealm comes from the other proxy's state; both proxies must be bound to a Realm for
        // the comparisons below.
        BaseRealm otherRealm = aReply.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware path comparison: equal when both paths are null or both are the same string.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are kept apart.
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions of the same file can hold different data under the same key, so
        // proxies from different versions are unequal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared as a further check that both keys belong to the same table.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReply.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same key identify the same row.
        if (proxyState.getRow$realm().getObjectKey() != aReply.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Same literal as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Reply";
    }

    /**
     * Column keys of the Reply table, looked up by name once per schema and then used by every
     * accessor and helper. There is one key per property in createExpectedObjectSchemaInfo, and
     * the field names mirror those properties.
     */
    static final class ReplyColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column, used by every lookup by id.
         */
        long idColKey;
        long userColKey;
        long user_idColKey;
        /**
         * The content and imgs keys point to link-list columns, which are read with getModelList
         * or wrapped in OsList rather than through scalar getters.
         */
        long contentColKey;
        long yearColKey;
        long monthColKey;
        long dayColKey;
        long timeColKey;
        long weekColKey;
        long template_idColKey;
        long replyable_idColKey;
        long replyable_typeColKey;
        long replyable_titleColKey;
        long replyable_layer_idColKey;
        long user_avatarColKey;
        long imgsColKey;
        long addressColKey;
        long lngColKey;
        long latColKey;
        long created_timeColKey;
        long updated_timeColKey;
        long replyTypeColKey;

        /**
         * Looks up each of the 22 columns by name in the Reply object schema and stores the
         * returned key.
         */
        ReplyColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 22 columns registered below.
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Reply");
            // For every Reply property, the Java field name and the internal column name are the
            // same string.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this.yearColKey = addColumnDetails("year", "year", objectSchemaInfo);
            this.monthColKey = addColumnDetails("month", "month", objectSchemaInfo);
            this.dayColKey = addColumnDetails("day", "day", objectSchemaInfo);
            this.timeColKey = addColumnDetails("time", "time", objectSchemaInfo);
            this.weekColKey = addColumnDetails("week", "week", objectSchemaInfo);
            this.template_idColKey = addColumnDetails("template_id", "template_id", objectSchemaInfo);
            this.replyable_idColKey = addColumnDetails("replyable_id", "replyable_id", objectSchemaInfo);
            this.replyable_typeColKey = addColumnDetails("replyable_type", "replyable_type", objectSchemaInfo);
            this.replyable_titleColKey = addColumnDetails("replyable_title", "replyable_title", objectSchemaInfo);
            this.replyable_layer_idColKey = addColumnDetails("replyable_layer_id", "replyable_layer_id", objectSchemaInfo);
            this.user_avatarColKey = addColumnDetails("user_avatar", "user_avatar", objectSchemaInfo);
            this.imgsColKey = addColumnDetails("imgs", "imgs", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.lngColKey = addColumnDetails("lng", "lng", objectSchemaInfo);
            this.latColKey = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.created_timeColKey = addColumnDetails("created_time", "created_time", objectSchemaInfo);
            this.updated_timeColKey = addColumnDetails("updated_time", "updated_time", objectSchemaInfo);
            this.replyTypeColKey = addColumnDetails("replyType", "replyType", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state along with
         * the mutable flag, and then the column keys are copied field by field.
         */
        ReplyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would hold 0, the Java default, for every key.
            copy(src, this);
        }

        /**
         * Creates a copy with the requested mutability through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReplyColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from rawSrc to rawDest; both must be ReplyColumnInfo or the
         * casts throw ClassCastException. A new column needs a line here too, or copies would keep
         * a 0 key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDest) {
            final ReplyColumnInfo src = (ReplyColumnInfo) rawSrc;
            final ReplyColumnInfo dst = (ReplyColumnInfo) rawDest;
            dst.idColKey = src.idColKey;
            dst.userColKey = src.userColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.contentColKey = src.contentColKey;
            dst.yearColKey = src.yearColKey;
            dst.monthColKey = src.monthColKey;
            dst.dayColKey = src.dayColKey;
            dst.timeColKey = src.timeColKey;
            dst.weekColKey = src.weekColKey;
            dst.template_idColKey = src.template_idColKey;
            dst.replyable_idColKey = src.replyable_idColKey;
            dst.replyable_typeColKey = src.replyable_typeColKey;
            dst.replyable_titleColKey = src.replyable_titleColKey;
            dst.replyable_layer_idColKey = src.replyable_layer_idColKey;
            dst.user_avatarColKey = src.user_avatarColKey;
            dst.imgsColKey = src.imgsColKey;
            dst.addressColKey = src.addressColKey;
            dst.lngColKey = src.lngColKey;
            dst.latColKey = src.latColKey;
            dst.created_timeColKey = src.created_timeColKey;
            dst.updated_timeColKey = src.updated_timeColKey;
            dst.replyTypeColKey = src.replyTypeColKey;
        }
    }

}
