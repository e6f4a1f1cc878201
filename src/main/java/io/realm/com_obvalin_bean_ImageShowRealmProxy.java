/*
 * Backs the ImageShow model with a Realm row whose only persisted field, imgs, is a list of links
 * to Image objects. Accessors read and write that list through the row held in proxyState. The
 * static methods build rows from JSON, from unmanaged objects (copy, copyOrUpdate) or in bulk
 * (insert, insertOrUpdate), and createDetachedCopy goes the other way, to unmanaged objects. The
 * copy, insert and detach paths pass nested Image values to the Image proxy's matching method
 * along with a shared cache, so an object reached twice maps to one row or copy. These paths
 * register the parent in that cache before walking imgs, so reference cycles end at a cache hit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

public class com_obvalin_bean_ImageShowRealmProxy extends com.obvalin.bean.ImageShow
    implements RealmObjectProxy, com_obvalin_bean_ImageShowRealmProxyInterface {

    /**
     * Holds the column key for imgs, resolved from the ImageShow object schema; the copy overrides
     * let the base class duplicate it into new instances.
     */
    static final class ImageShowColumnInfo extends ColumnInfo {
        long imgsColKey;

        ImageShowColumnInfo(OsSchemaInfo schemaInfo) {
            // One column is tracked, matching the single addColumnDetails call below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImageShow");
            // Resolves the imgs column key by name in the ImageShow object schema; every accessor
            // and insert path reaches the list through this key.
            this.imgsColKey = addColumnDetails("imgs", "imgs", objectSchemaInfo);
        }

        ImageShowColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Copies imgsColKey from src into the new instance through the override below.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImageShowColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two ColumnInfo objects belong to ImageShow; any other subtype
            // throws ClassCastException.
            final ImageShowColumnInfo src = (ImageShowColumnInfo) rawSrc;
            final ImageShowColumnInfo dst = (ImageShowColumnInfo) rawDst;
            dst.imgsColKey = src.imgsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ImageShowColumnInfo columnInfo;
    private ProxyState<com.obvalin.bean.ImageShow> proxyState;
    /**
     * Filled on first read by realmGet$imgs, so repeated reads share one RealmList wrapper over
     * the row's list.
     */
    private RealmList<com.obvalin.bean.Image> imgsRealmList;

    com_obvalin_bean_ImageShowRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext when this runs, or this line
        // throws NullPointerException; newProxyInstance fills the thread-local context that method
        // reads just before calling this constructor.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Setup runs once; later calls keep the existing state.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column info, default-value policy and excluded fields from the
        // thread-local context, so this must run while that context is populated, as inside
        // newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImageShowColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<com.obvalin.bean.Image> realmGet$imgs() {
        // The validity check comes before the cache lookup, so reads still fail on an invalid
        // Realm even when a list is already cached.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imgsRealmList != null) {
            return imgsRealmList;
        } else {
            // The first read wraps the row's native list for the imgs column; that wrapper is then
            // reused for this proxy's lifetime.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imgsColKey);
            imgsRealmList = new RealmList<com.obvalin.bean.Image>(com.obvalin.bean.Image.class, osList, proxyState.getRealm$realm());
            return imgsRealmList;
        }
    }

    @Override
    public void realmSet$imgs(RealmList<com.obvalin.bean.Image> value) {
        // While the proxy is under construction, a value is applied only when defaults are
        // accepted and imgs is not excluded; newProxyInstance passes false, so its constructions
        // ignore any value set here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("imgs")) {
                return;
            }
            // An unmanaged list is rebuilt with each unmanaged Image copied into this Realm via
            // copyToRealmOrUpdate, while nulls and already managed items are kept as they are,
            // because the link code below reads each element's object key.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.obvalin.bean.Image> original = value;
                value = new RealmList<com.obvalin.bean.Image>();
                for (com.obvalin.bean.Image item : original) {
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
        // A null value counts as zero elements, which steers it into the clearing branch.
        int objects = (value == null) ? 0 : value.size();
        // Example: a row holding 3 links given a 3-element list overwrites slots 0, 1 and 2 in
        // place; given 2 elements it clears and appends both, and given null it clears and stops.
        if (links.size() == objects && value != null) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (com.obvalin.bean.Image linkedObject : value) {
                // checkValidObject runs before the cast to RealmObjectProxy, which needs a managed
                // element to supply an object key.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i++, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (com.obvalin.bean.Image linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the expected ImageShow class with one persisted property: a LIST link named
        // imgs pointing at the Image class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ImageShow", false, 1, 0);
        builder.addPersistedLinkProperty("", "imgs", RealmFieldType.LIST, "Image");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ImageShowColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImageShowColumnInfo(schemaInfo);
    }

    /**
     * update only reaches the nested Image calls; the ImageShow object itself comes from
     * createObjectInternal without it.
     */
    public static com.obvalin.bean.ImageShow createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Listing imgs as excluded makes realmSet$imgs ignore any value set during construction
        // when the JSON has that key, so only the JSON value is applied.
        if (json.has("imgs")) {
            excludeFields.add("imgs");
        }
        com.obvalin.bean.ImageShow obj = realm.createObjectInternal(com.obvalin.bean.ImageShow.class, true, excludeFields);

        final com_obvalin_bean_ImageShowRealmProxyInterface objProxy = (com_obvalin_bean_ImageShowRealmProxyInterface) obj;
        if (json.has("imgs")) {
            // An explicit JSON null clears the list through realmSet$imgs; a missing key leaves
            // whatever createObjectInternal produced.
            if (json.isNull("imgs")) {
                objProxy.realmSet$imgs(null);
            } else {
                // Existing links are cleared, then one Image per array entry is created or updated
                // from its JSON object and appended in array order.
                objProxy.realmGet$imgs().clear();
                JSONArray array = json.getJSONArray("imgs");
                for (int i = 0; i < array.length(); i++) {
                    com.obvalin.bean.Image item = com_obvalin_bean_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$imgs().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.obvalin.bean.ImageShow createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged ImageShow first and copies it into the Realm only after the
        // whole object has been read.
        com.obvalin.bean.ImageShow obj = new com.obvalin.bean.ImageShow();
        final com_obvalin_bean_ImageShowRealmProxyInterface objProxy = (com_obvalin_bean_ImageShowRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("imgs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imgs(null);
                } else {
                    // A fresh unmanaged list receives each Image parsed from the array, in order.
                    objProxy.realmSet$imgs(new RealmList<com.obvalin.bean.Image>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.obvalin.bean.Image item = com_obvalin_bean_ImageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$imgs().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys other than imgs are skipped together with their nested values.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned instance, not obj, is the one backed by the Realm.
        return realm.copyToRealm(obj);
    }

    static com_obvalin_bean_ImageShowRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and the exclusion list is empty, so realmSet$imgs ignores
        // any value set during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.obvalin.bean.ImageShow.class), false, Collections.<String>emptyList());
        com_obvalin_bean_ImageShowRealmProxy obj = new com_obvalin_bean_ImageShowRealmProxy();
        // Clearing right after construction keeps this row and column info from carrying over to
        // the next proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    public static com.obvalin.bean.ImageShow copyOrUpdate(Realm realm, ImageShowColumnInfo columnInfo, com.obvalin.bean.ImageShow object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by a Realm at the same path are returned unchanged; frozen
        // objects skip this check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm opened on another thread are rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Unmanaged objects, or managed ones from another path, reuse a copy already made during
        // this operation before a new one is built.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.obvalin.bean.ImageShow) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    @SuppressWarnings("cast")
    public static com.obvalin.bean.ImageShow copy(Realm realm, ImageShowColumnInfo columnInfo, com.obvalin.bean.ImageShow newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the copy made earlier in this same operation, e.g. when two parents
        // share one ImageShow.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.obvalin.bean.ImageShow) cachedRealmObject;
        }

        com_obvalin_bean_ImageShowRealmProxyInterface realmObjectSource = (com_obvalin_bean_ImageShowRealmProxyInterface) newObject;
        Table table = realm.getTable(com.obvalin.bean.ImageShow.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_obvalin_bean_ImageShowRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the copy before walking imgs means an Image that leads back to newObject
        // finds this copy in the cache instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.obvalin.bean.Image> imgsList = realmObjectSource.realmGet$imgs();
        // A null source list leaves the new row's list untouched; otherwise the target list is
        // cleared and refilled in source order.
        if (imgsList != null) {
            RealmList<com.obvalin.bean.Image> imgsRealmList = realmObjectCopy.realmGet$imgs();
            imgsRealmList.clear();
            for (int i = 0; i < imgsList.size(); i++) {
                com.obvalin.bean.Image imgsItem = imgsList.get(i);
                // Items already copied in this operation are linked directly; the rest go through
                // Image's copyOrUpdate with the same update flag, cache and flags.
                com.obvalin.bean.Image cacheimgs = (com.obvalin.bean.Image) cache.get(imgsItem);
                if (cacheimgs != null) {
                    imgsRealmList.add(cacheimgs);
                } else {
                    imgsRealmList.add(com_obvalin_bean_ImageRealmProxy.copyOrUpdate(realm, (com_obvalin_bean_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Image.class), imgsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, com.obvalin.bean.ImageShow object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a Realm at the same path is not inserted again; its
            // existing object key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obvalin.bean.ImageShow.class);
        table.getNativePtr();
        ImageShowColumnInfo columnInfo = (ImageShowColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.ImageShow.class);
        long objKey = OsObject.createRow(table);
        // Caching the key before the list is walked lets a cycle back to this object resolve to
        // the new row.
        cache.put(object, objKey);
        RealmList<com.obvalin.bean.Image> imgsList = ((com_obvalin_bean_ImageShowRealmProxyInterface) object).realmGet$imgs();
        if (imgsList != null) {
            OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
            for (com.obvalin.bean.Image imgsItem : imgsList) {
                // A cached key is reused; otherwise Image's insert creates the row and records its
                // key, so each Image is inserted once per call tree.
                Long cacheItemIndeximgs = cache.get(imgsItem);
                if (cacheItemIndeximgs == null) {
                    cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                }
                imgsOsList.addRow(cacheItemIndeximgs);
            }
        }
        return objKey;
    }

    /**
     * Nothing is returned; keys of every handled object, including those skipped as already
     * managed, end up in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.obvalin.bean.ImageShow.class);
        table.getNativePtr();
        ImageShowColumnInfo columnInfo = (ImageShowColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.ImageShow.class);
        com.obvalin.bean.ImageShow object = null;
        while (objects.hasNext()) {
            object = (com.obvalin.bean.ImageShow) objects.next();
            // Objects already processed, e.g. reached earlier as a nested link or listed twice,
            // are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Managed objects at the same path are recorded with their existing key rather
                // than inserted, so later links to them resolve.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            RealmList<com.obvalin.bean.Image> imgsList = ((com_obvalin_bean_ImageShowRealmProxyInterface) object).realmGet$imgs();
            if (imgsList != null) {
                OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
                for (com.obvalin.bean.Image imgsItem : imgsList) {
                    Long cacheItemIndeximgs = cache.get(imgsItem);
                    if (cacheItemIndeximgs == null) {
                        cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insert(realm, imgsItem, cache);
                    }
                    imgsOsList.addRow(cacheItemIndeximgs);
                }
            }
        }
    }

    /**
     * Follows insert, but nested Images go through insertOrUpdate and the list is written with the
     * same equal-length rule as realmSet$imgs.
     */
    public static long insertOrUpdate(Realm realm, com.obvalin.bean.ImageShow object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obvalin.bean.ImageShow.class);
        table.getNativePtr();
        ImageShowColumnInfo columnInfo = (ImageShowColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.ImageShow.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The list handle is opened whether or not there is a source list, because the size test
        // below reads its length.
        OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
        RealmList<com.obvalin.bean.Image> imgsList = ((com_obvalin_bean_ImageShowRealmProxyInterface) object).realmGet$imgs();
        // A null source fails this test and lands in the else branch, where removeAll empties the
        // list and nothing is added.
        if (imgsList != null && imgsList.size() == imgsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = imgsList.size();
            for (int i = 0; i < objects; i++) {
                com.obvalin.bean.Image imgsItem = imgsList.get(i);
                Long cacheItemIndeximgs = cache.get(imgsItem);
                if (cacheItemIndeximgs == null) {
                    cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                }
                // setRow overwrites slot i, so the target keeps the same length as the source.
                imgsOsList.setRow(i, cacheItemIndeximgs);
            }
        } else {
            imgsOsList.removeAll();
            if (imgsList != null) {
                for (com.obvalin.bean.Image imgsItem : imgsList) {
                    Long cacheItemIndeximgs = cache.get(imgsItem);
                    if (cacheItemIndeximgs == null) {
                        cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                    }
                    imgsOsList.addRow(cacheItemIndeximgs);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, using the same skip rules as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.obvalin.bean.ImageShow.class);
        table.getNativePtr();
        ImageShowColumnInfo columnInfo = (ImageShowColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.ImageShow.class);
        com.obvalin.bean.ImageShow object = null;
        while (objects.hasNext()) {
            object = (com.obvalin.bean.ImageShow) objects.next();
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // A list handle is opened for each new row; the size comparison below chooses between
            // overwriting slots and clearing then appending.
            OsList imgsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imgsColKey);
            RealmList<com.obvalin.bean.Image> imgsList = ((com_obvalin_bean_ImageShowRealmProxyInterface) object).realmGet$imgs();
            if (imgsList != null && imgsList.size() == imgsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsSize = imgsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    com.obvalin.bean.Image imgsItem = imgsList.get(i);
                    Long cacheItemIndeximgs = cache.get(imgsItem);
                    if (cacheItemIndeximgs == null) {
                        cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                    }
                    imgsOsList.setRow(i, cacheItemIndeximgs);
                }
            } else {
                imgsOsList.removeAll();
                if (imgsList != null) {
                    for (com.obvalin.bean.Image imgsItem : imgsList) {
                        Long cacheItemIndeximgs = cache.get(imgsItem);
                        if (cacheItemIndeximgs == null) {
                            cacheItemIndeximgs = com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, imgsItem, cache);
                        }
                        imgsOsList.addRow(cacheItemIndeximgs);
                    }
                }
            }

        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or when the object is null.
     */
    public static com.obvalin.bean.ImageShow createDetachedCopy(com.obvalin.bean.ImageShow realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.obvalin.bean.ImageShow unmanagedObject;
        // On a first visit, creates the unmanaged ImageShow and remembers the depth at which it
        // was reached.
        if (cachedObject == null) {
            unmanagedObject = new com.obvalin.bean.ImageShow();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.obvalin.bean.ImageShow) cachedObject.object;
            }
            unmanagedObject = (com.obvalin.bean.ImageShow) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obvalin_bean_ImageShowRealmProxyInterface unmanagedCopy = (com_obvalin_bean_ImageShowRealmProxyInterface) unmanagedObject;
        com_obvalin_bean_ImageShowRealmProxyInterface realmSource = (com_obvalin_bean_ImageShowRealmProxyInterface) realmObject;

        // Deep copy of imgs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$imgs(null);
        } else {
            RealmList<com.obvalin.bean.Image> managedimgsList = realmSource.realmGet$imgs();
            RealmList<com.obvalin.bean.Image> unmanagedimgsList = new RealmList<com.obvalin.bean.Image>();
            // The new list is attached before it is filled; each Image is copied one level deeper
            // with the shared cache, so shared or cyclic Images map to one unmanaged instance.
            unmanagedCopy.realmSet$imgs(unmanagedimgsList);
            int nextDepth = currentDepth + 1;
            int size = managedimgsList.size();
            for (int i = 0; i < size; i++) {
                com.obvalin.bean.Image item = com_obvalin_bean_ImageRealmProxy.createDetachedCopy(managedimgsList.get(i), nextDepth, maxDepth, cache);
                unmanagedimgsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImageShow = proxy[");
        stringBuilder.append("{imgs:");
        // Only the number of linked Images is printed, not their contents.
        stringBuilder.append("RealmList<Image>[").append(realmGet$imgs().size()).append("]");
        stringBuilder.append("}]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines Realm path, table name and object key, all of which equals also
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; e.g. key 2^32 + 5
        // gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can match, so an unmanaged ImageShow never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_obvalin_bean_ImageShowRealmProxy aImageShow = (com_obvalin_bean_ImageShowRealmProxy)o;

        BaseRealm otherRealm = aImageShow.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Proxies from the same file still differ if one Realm is frozen and the other is not, or
        // if their versions differ.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aImageShow.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Finally, both must point at the same object key in that table.
        if (proxyState.getRow$realm().getObjectKey() != aImageShow.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same name the schema and column lookups use for this class.
     */
    public static String getSimpleClassName() {
        return "ImageShow";
    }

    public static final class ClassNameHelper {
        /**
         * Constant form of the name under which the ImageShow schema entries are looked up.
         */
        public static final String INTERNAL_CLASS_NAME = "ImageShow";
    }
}
