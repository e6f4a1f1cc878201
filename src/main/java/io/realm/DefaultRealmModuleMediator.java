/*
 * Routes requests about the app's persisted model classes to per-class proxy classes: schema
 * descriptions, column info, new instances, copies, inserts, JSON imports and detached copies.
 * Most public methods compare a Class against the same 33 model classes with equals and act on the
 * first match, usually by calling that class's proxy. When nothing matches they end in
 * getMissingProxyClassException. For object arguments the class comes from the runtime type,
 * taking the superclass when the object is a RealmObjectProxy, so a managed proxy and a plain
 * instance reach the same branch. MODEL_CLASSES, filled once in the static initializer, is the
 * only state the class holds.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module and extending RealmProxyMediator, so the base class's helpers
 * checkClass, getMissingProxyClassException and getNotEmbeddedClassException are available to
 * every method below. There are no instance fields. Each method works only from its arguments, the
 * static MODEL_CLASSES, the proxies' static methods and, in newInstance, the context returned by
 * BaseRealm.objectContext. Because of that, one instance can answer calls in any order. To add a
 * model class, it must be added to MODEL_CLASSES, to the schema map and to every comparison chain.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Holds the fixed set of model classes this mediator accepts. getModelClasses returns this
     * same instance on every call, so all callers share one read-only view and no copy is made per
     * call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 33 matches the number of entries added below. Capacity affects
        // only allocation, not which classes end up in the set. Iteration order of a HashSet is
        // unspecified, so code that walks MODEL_CLASSES must not rely on the order in which the
        // add calls appear here.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(33);
        // Each class added here needs a matching branch in every dispatch chain below. A class
        // present in the set but absent from a chain would reach getMissingProxyClassException in
        // that method. The set and the chains are kept in step only by hand.
        modelClasses.add(com.obvalin.bean.LineRoutePoint.class);
        modelClasses.add(com.obvalin.bean.Layer.class);
        modelClasses.add(com.obvalin.bean.LinesEntity.class);
        modelClasses.add(com.obvalin.bean.LineRoute.class);
        modelClasses.add(com.obvalin.bean.Attrfield.class);
        modelClasses.add(com.obvalin.bean.RegionStyle.class);
        modelClasses.add(com.obvalin.bean.UserZt.class);
        modelClasses.add(com.obvalin.bean.UpLoadImageTask.class);
        modelClasses.add(com.obvalin.bean.AllInfoMapBean.class);
        // RealmString is a nested class of RealmUtil and is registered by its own Class object,
        // like the top-level beans. Its name from getSimpleClassNameImpl is "RealmString", without
        // the enclosing RealmUtil.
        modelClasses.add(com.obvalin.util.RealmUtil.RealmString.class);
        modelClasses.add(com.obvalin.bean.Content.class);
        modelClasses.add(com.obvalin.bean.DMarker.class);
        modelClasses.add(com.obvalin.bean.FieldsEntity.class);
        modelClasses.add(com.obvalin.bean.MapInfo.class);
        modelClasses.add(com.obvalin.bean.LineStyleEntity.class);
        modelClasses.add(com.obvalin.bean.User.class);
        modelClasses.add(com.obvalin.bean.SortConfig.class);
        modelClasses.add(com.obvalin.bean.ImageShow.class);
        modelClasses.add(com.obvalin.bean.Reply.class);
        modelClasses.add(com.obvalin.bean.TextConfig.class);
        modelClasses.add(com.obvalin.bean.Icon.class);
        modelClasses.add(com.obvalin.bean.Image.class);
        modelClasses.add(com.obvalin.bean.CusRegion.class);
        modelClasses.add(com.obvalin.bean.UniformConfig.class);
        modelClasses.add(com.obvalin.bean.CategoryConfig.class);
        modelClasses.add(com.obvalin.bean.HeatmapConfig.class);
        // RealmIconMap and RealmMapIcon, on this line and the next, are also nested in RealmUtil.
        // Their short names from getSimpleClassNameImpl are "RealmIconMap" and "RealmMapIcon". If
        // another model class ever took either simple name, the two entries would share a name
        // string.
        modelClasses.add(com.obvalin.util.RealmUtil.RealmIconMap.class);
        modelClasses.add(com.obvalin.util.RealmUtil.RealmMapIcon.class);
        modelClasses.add(com.obvalin.bean.ErrorMessage.class);
        modelClasses.add(com.obvalin.bean.Peration.class);
        modelClasses.add(com.obvalin.bean.LabelConfig.class);
        modelClasses.add(com.obvalin.bean.Replytemplate.class);
        modelClasses.add(com.obvalin.bean.Attr.class);
        // Wrapping the local HashSet in Collections.unmodifiableSet and never storing the backing
        // set anywhere else means the membership is fixed once the class initializes. An add or
        // remove on MODEL_CLASSES throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema each model class is expected to have by asking every proxy for its own
     * description. The keys are exactly the classes in MODEL_CLASSES, so the declared module and
     * the expected schema cover the same classes. The two lists are separate literals, however,
     * and must be edited together.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call rather than cached. A caller may therefore modify
        // the returned map without affecting later calls or MODEL_CLASSES. Each call also pays for
        // 33 proxy lookups.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(33);
        // The value comes from the static getExpectedObjectSchemaInfo of the paired proxy. All
        // field and column details therefore live with the proxy, and this method only assembles
        // them by class.
        infoMap.put(com.obvalin.bean.LineRoutePoint.class, io.realm.com_obvalin_bean_LineRoutePointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Layer.class, io.realm.com_obvalin_bean_LayerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.LinesEntity.class, io.realm.com_obvalin_bean_LinesEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.LineRoute.class, io.realm.com_obvalin_bean_LineRouteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Attrfield.class, io.realm.com_obvalin_bean_AttrfieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.RegionStyle.class, io.realm.com_obvalin_bean_RegionStyleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.UserZt.class, io.realm.com_obvalin_bean_UserZtRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.UpLoadImageTask.class, io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.AllInfoMapBean.class, io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.getExpectedObjectSchemaInfo());
        // For a nested class the proxy identifier joins package, outer class and inner class with
        // underscores, as in com_obvalin_util_RealmUtil_RealmStringRealmProxy. The map key is
        // still the nested Class object itself.
        infoMap.put(com.obvalin.util.RealmUtil.RealmString.class, io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Content.class, io.realm.com_obvalin_bean_ContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.DMarker.class, io.realm.com_obvalin_bean_DMarkerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.FieldsEntity.class, io.realm.com_obvalin_bean_FieldsEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.MapInfo.class, io.realm.com_obvalin_bean_MapInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.LineStyleEntity.class, io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.User.class, io.realm.com_obvalin_bean_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.SortConfig.class, io.realm.com_obvalin_bean_SortConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.ImageShow.class, io.realm.com_obvalin_bean_ImageShowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Reply.class, io.realm.com_obvalin_bean_ReplyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.TextConfig.class, io.realm.com_obvalin_bean_TextConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Icon.class, io.realm.com_obvalin_bean_IconRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Image.class, io.realm.com_obvalin_bean_ImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.CusRegion.class, io.realm.com_obvalin_bean_CusRegionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.UniformConfig.class, io.realm.com_obvalin_bean_UniformConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.CategoryConfig.class, io.realm.com_obvalin_bean_CategoryConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.HeatmapConfig.class, io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.util.RealmUtil.RealmIconMap.class, io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.util.RealmUtil.RealmMapIcon.class, io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.ErrorMessage.class, io.realm.com_obvalin_bean_ErrorMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Peration.class, io.realm.com_obvalin_bean_PerationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.LabelConfig.class, io.realm.com_obvalin_bean_LabelConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Replytemplate.class, io.realm.com_obvalin_bean_ReplytemplateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obvalin.bean.Attr.class, io.realm.com_obvalin_bean_AttrRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as-is. It is not wrapped or copied, so the caller receives the
        // mutable HashMap built above.
        return infoMap;
    }

    /**
     * Hands schemaInfo to the matching proxy, which builds that class's ColumnInfo. The chain
     * returns from the first equals test that succeeds, so exactly one proxy is consulted per
     * call, or none when the class is not listed.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so whatever it throws for a given clazz takes
        // precedence over the missing-proxy exception at the end of the method.
        checkClass(clazz);

        // Class does not override equals, so this is an identity test. Only the exact model class
        // matches; a proxy subclass or any other subclass passed as clazz fails every test and
        // reaches the final throw.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            return io.realm.com_obvalin_bean_LineRoutePointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            return io.realm.com_obvalin_bean_LayerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            return io.realm.com_obvalin_bean_LinesEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            return io.realm.com_obvalin_bean_LineRouteRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            return io.realm.com_obvalin_bean_AttrfieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            return io.realm.com_obvalin_bean_RegionStyleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            return io.realm.com_obvalin_bean_UserZtRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            return io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            return io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.createColumnInfo(schemaInfo);
        }
        // The nested RealmString class is matched by its Class object, so the comparison is
        // unaffected by how its name is spelled elsewhere in this class.
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            return io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            return io.realm.com_obvalin_bean_ContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            return io.realm.com_obvalin_bean_DMarkerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            return io.realm.com_obvalin_bean_FieldsEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            return io.realm.com_obvalin_bean_MapInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            return io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            return io.realm.com_obvalin_bean_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            return io.realm.com_obvalin_bean_SortConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            return io.realm.com_obvalin_bean_ImageShowRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            return io.realm.com_obvalin_bean_ReplyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            return io.realm.com_obvalin_bean_TextConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            return io.realm.com_obvalin_bean_IconRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            return io.realm.com_obvalin_bean_ImageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            return io.realm.com_obvalin_bean_CusRegionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            return io.realm.com_obvalin_bean_UniformConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            return io.realm.com_obvalin_bean_CategoryConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            return io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            return io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            return io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            return io.realm.com_obvalin_bean_ErrorMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            return io.realm.com_obvalin_bean_PerationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            return io.realm.com_obvalin_bean_LabelConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            return io.realm.com_obvalin_bean_ReplytemplateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            return io.realm.com_obvalin_bean_AttrRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz passed checkClass yet equals none of the listed classes. The
        // inherited helper builds the exception and this line throws it, so the method never
        // returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a fixed name string per class: the simple name, without package and without any
     * enclosing class. Example: com.obvalin.util.RealmUtil.RealmIconMap yields "RealmIconMap", not
     * "RealmUtil.RealmIconMap" or "RealmUtil$RealmIconMap". Unlisted classes end in the
     * missing-proxy exception after checkClass.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation comes first here too, so a class rejected by checkClass never reaches the
        // name literals below.
        checkClass(clazz);

        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            // The names are string literals, not Class.getSimpleName calls. Renaming a bean in
            // Java without editing the matching literal leaves the old name returned here, so the
            // two have to be changed together.
            return "LineRoutePoint";
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            return "Layer";
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            return "LinesEntity";
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            return "LineRoute";
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            return "Attrfield";
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            return "RegionStyle";
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            return "UserZt";
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            return "UpLoadImageTask";
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            return "AllInfoMapBean";
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            // "RealmString" is returned for the class nested in RealmUtil. The outer class name is
            // dropped, just as the package is dropped for the com.obvalin.bean classes.
            return "RealmString";
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            return "Content";
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            return "DMarker";
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            return "FieldsEntity";
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            return "MapInfo";
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            return "LineStyleEntity";
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            return "User";
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            return "SortConfig";
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            return "ImageShow";
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            return "Reply";
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            return "TextConfig";
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            return "Icon";
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            return "Image";
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            return "CusRegion";
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            return "UniformConfig";
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            return "CategoryConfig";
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            return "HeatmapConfig";
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            return "RealmIconMap";
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            return "RealmMapIcon";
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            return "ErrorMessage";
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            return "Peration";
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            return "LabelConfig";
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            return "Replytemplate";
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            return "Attr";
        }
        // Same fallback as in createColumnInfo: a class that passes checkClass but has no branch
        // gets the missing-proxy exception, never a made-up name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an empty proxy object for clazz while the shared object context holds baseRealm,
     * row, columnInfo, acceptDefaultValue and excludeFields. The only work between filling and
     * clearing the context is the class check and one proxy constructor, so those values are in
     * the context during construction and are removed before the method returns or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and kept in a local. The finally block therefore
        // clears the very object that was filled, even if another call to
        // BaseRealm.objectContext.get() would give something else later.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is declared as Object and is cast to BaseRealm here. An argument of any
            // other type throws ClassCastException before set runs. The finally block still calls
            // clear in that case, which leaves the context empty.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context has been filled. When checkClass throws, the
            // finally clear still empties the context, so a rejected class does not leave row or
            // columnInfo behind.
            checkClass(clazz);

            if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
                // clazz.cast gives the new proxy the type E, and it only succeeds if the proxy
                // extends the model class. copyOrUpdate and createDetachedCopy rely on the same
                // relationship when they take a proxy's superclass as its model class.
                return clazz.cast(new io.realm.com_obvalin_bean_LineRoutePointRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Layer.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_LayerRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_LinesEntityRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_LineRouteRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_AttrfieldRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_RegionStyleRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.UserZt.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_UserZtRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy());
            }
            if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
                // The nested RealmString class uses its own proxy like any top-level bean. The
                // constructor call takes no arguments, so everything it needs has to come from the
                // context filled above.
                return clazz.cast(new io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Content.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_ContentRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.DMarker.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_DMarkerRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_FieldsEntityRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_MapInfoRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_LineStyleEntityRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.User.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_UserRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_SortConfigRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_ImageShowRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Reply.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_ReplyRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_TextConfigRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Icon.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_IconRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Image.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_ImageRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_CusRegionRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_UniformConfigRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_CategoryConfigRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_HeatmapConfigRealmProxy());
            }
            if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
                return clazz.cast(new io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy());
            }
            if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
                return clazz.cast(new io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_ErrorMessageRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Peration.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_PerationRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_LabelConfigRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_ReplytemplateRealmProxy());
            }
            if (clazz.equals(com.obvalin.bean.Attr.class)) {
                return clazz.cast(new io.realm.com_obvalin_bean_AttrRealmProxy());
            }
            // Reached for a class that checkClass accepted but that has no branch. The exception
            // leaves through the finally block, so the context is cleared before the caller sees
            // it.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally keeps values from this call out of any later use of the same
            // context. That holds whether the method returned a proxy or threw from the cast, the
            // class check or the final line.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable MODEL_CLASSES instance instead of a copy. Callers can read
     * it freely, but modifying it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Resolves the model class from obj, then passes obj, the update flag, cache and flags to that
     * class's proxy copyOrUpdate together with its ColumnInfo. The proxy's result is returned
     * typed as E. There is no checkClass call, and obj must not be null, because obj.getClass()
     * would throw NullPointerException.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<E>) obj.getClass().getSuperclass()
            : (Class<E>) obj.getClass();

        // Each branch looks up the class's ColumnInfo in realm.getSchema() and downcasts it to the
        // proxy's own nested ColumnInfo type. If the schema held any other ColumnInfo subtype for
        // that class, the cast would throw ClassCastException before the proxy is called.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            // update, cache and flags reach the proxy unchanged. The cache map is the caller's own
            // instance, so anything the proxy records there is visible to the caller and to later
            // calls that receive the same map.
            return clazz.cast(io.realm.com_obvalin_bean_LineRoutePointRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_LineRoutePointRealmProxy.LineRoutePointColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LineRoutePoint.class), (com.obvalin.bean.LineRoutePoint) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LayerRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_LayerRealmProxy.LayerColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Layer.class), (com.obvalin.bean.Layer) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LinesEntityRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_LinesEntityRealmProxy.LinesEntityColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LinesEntity.class), (com.obvalin.bean.LinesEntity) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineRouteRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_LineRouteRealmProxy.LineRouteColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LineRoute.class), (com.obvalin.bean.LineRoute) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrfieldRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_AttrfieldRealmProxy.AttrfieldColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Attrfield.class), (com.obvalin.bean.Attrfield) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_RegionStyleRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_RegionStyleRealmProxy.RegionStyleColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.RegionStyle.class), (com.obvalin.bean.RegionStyle) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserZtRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_UserZtRealmProxy.UserZtColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.UserZt.class), (com.obvalin.bean.UserZt) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.UpLoadImageTaskColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.UpLoadImageTask.class), (com.obvalin.bean.UpLoadImageTask) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.AllInfoMapBeanColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.AllInfoMapBean.class), (com.obvalin.bean.AllInfoMapBean) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            // The nested class's ColumnInfo type is named RealmStringColumnInfo inside the
            // RealmUtil_RealmString proxy, and the schema lookup still uses the nested Class
            // object com.obvalin.util.RealmUtil.RealmString.class.
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.util.RealmUtil.RealmString.class), (com.obvalin.util.RealmUtil.RealmString) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ContentRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_ContentRealmProxy.ContentColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Content.class), (com.obvalin.bean.Content) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_DMarkerRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_DMarkerRealmProxy.DMarkerColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.DMarker.class), (com.obvalin.bean.DMarker) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_FieldsEntityRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_FieldsEntityRealmProxy.FieldsEntityColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.FieldsEntity.class), (com.obvalin.bean.FieldsEntity) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_MapInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_MapInfoRealmProxy.MapInfoColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.MapInfo.class), (com.obvalin.bean.MapInfo) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.LineStyleEntityColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LineStyleEntity.class), (com.obvalin.bean.LineStyleEntity) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.User.class), (com.obvalin.bean.User) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_SortConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_SortConfigRealmProxy.SortConfigColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.SortConfig.class), (com.obvalin.bean.SortConfig) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageShowRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_ImageShowRealmProxy.ImageShowColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.ImageShow.class), (com.obvalin.bean.ImageShow) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplyRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_ReplyRealmProxy.ReplyColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Reply.class), (com.obvalin.bean.Reply) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_TextConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_TextConfigRealmProxy.TextConfigColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.TextConfig.class), (com.obvalin.bean.TextConfig) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_IconRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_IconRealmProxy.IconColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Icon.class), (com.obvalin.bean.Icon) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Image.class), (com.obvalin.bean.Image) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CusRegionRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_CusRegionRealmProxy.CusRegionColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.CusRegion.class), (com.obvalin.bean.CusRegion) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UniformConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_UniformConfigRealmProxy.UniformConfigColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.UniformConfig.class), (com.obvalin.bean.UniformConfig) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CategoryConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_CategoryConfigRealmProxy.CategoryConfigColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.CategoryConfig.class), (com.obvalin.bean.CategoryConfig) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.HeatmapConfigColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.HeatmapConfig.class), (com.obvalin.bean.HeatmapConfig) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.RealmIconMapColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.util.RealmUtil.RealmIconMap.class), (com.obvalin.util.RealmUtil.RealmIconMap) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.RealmMapIconColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.util.RealmUtil.RealmMapIcon.class), (com.obvalin.util.RealmUtil.RealmMapIcon) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ErrorMessageRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_ErrorMessageRealmProxy.ErrorMessageColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.ErrorMessage.class), (com.obvalin.bean.ErrorMessage) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_PerationRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_PerationRealmProxy.PerationColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Peration.class), (com.obvalin.bean.Peration) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LabelConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_LabelConfigRealmProxy.LabelConfigColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.LabelConfig.class), (com.obvalin.bean.LabelConfig) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplytemplateRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_ReplytemplateRealmProxy.ReplytemplateColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Replytemplate.class), (com.obvalin.bean.Replytemplate) obj, update, cache, flags));
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrRealmProxy.copyOrUpdate(realm, (io.realm.com_obvalin_bean_AttrRealmProxy.AttrColumnInfo) realm.getSchema().getColumnInfo(com.obvalin.bean.Attr.class), (com.obvalin.bean.Attr) obj, update, cache, flags));
        }
        // Without a checkClass call, any object whose resolved class is not listed comes straight
        // here. One example is an instance of a subclass of a model class that is not itself a
        // RealmObjectProxy: it keeps its own class and matches nothing.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts one object through its class's proxy using the caller's cache and returns nothing.
     * The class is resolved exactly as in copyOrUpdate, so a RealmObjectProxy is treated as its
     * superclass, and a null object throws NullPointerException at getClass.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
            ? (Class<RealmModel>) object.getClass().getSuperclass()
            : (Class<RealmModel>) object.getClass();

        // Because the branches return no value, the chain uses else-if with a final else. Exactly
        // one proxy insert runs, or the method throws the missing-proxy exception.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            // The caller's cache map is passed as-is, so entries the proxy stores keyed by
            // RealmModel remain available after return. A caller inserting several related objects
            // can reuse one map across calls.
            io.realm.com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, (com.obvalin.bean.LineRoutePoint) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Layer.class)) {
            io.realm.com_obvalin_bean_LayerRealmProxy.insert(realm, (com.obvalin.bean.Layer) object, cache);
        } else if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            io.realm.com_obvalin_bean_LinesEntityRealmProxy.insert(realm, (com.obvalin.bean.LinesEntity) object, cache);
        } else if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            io.realm.com_obvalin_bean_LineRouteRealmProxy.insert(realm, (com.obvalin.bean.LineRoute) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            io.realm.com_obvalin_bean_AttrfieldRealmProxy.insert(realm, (com.obvalin.bean.Attrfield) object, cache);
        } else if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            io.realm.com_obvalin_bean_RegionStyleRealmProxy.insert(realm, (com.obvalin.bean.RegionStyle) object, cache);
        } else if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            io.realm.com_obvalin_bean_UserZtRealmProxy.insert(realm, (com.obvalin.bean.UserZt) object, cache);
        } else if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.insert(realm, (com.obvalin.bean.UpLoadImageTask) object, cache);
        } else if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.insert(realm, (com.obvalin.bean.AllInfoMapBean) object, cache);
        } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            // The nested RealmString class dispatches the same way: its object is cast to
            // com.obvalin.util.RealmUtil.RealmString before the proxy call, and the cast cannot
            // fail because the class test just matched.
            io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, (com.obvalin.util.RealmUtil.RealmString) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Content.class)) {
            io.realm.com_obvalin_bean_ContentRealmProxy.insert(realm, (com.obvalin.bean.Content) object, cache);
        } else if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            io.realm.com_obvalin_bean_DMarkerRealmProxy.insert(realm, (com.obvalin.bean.DMarker) object, cache);
        } else if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            io.realm.com_obvalin_bean_FieldsEntityRealmProxy.insert(realm, (com.obvalin.bean.FieldsEntity) object, cache);
        } else if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            io.realm.com_obvalin_bean_MapInfoRealmProxy.insert(realm, (com.obvalin.bean.MapInfo) object, cache);
        } else if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.insert(realm, (com.obvalin.bean.LineStyleEntity) object, cache);
        } else if (clazz.equals(com.obvalin.bean.User.class)) {
            io.realm.com_obvalin_bean_UserRealmProxy.insert(realm, (com.obvalin.bean.User) object, cache);
        } else if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            io.realm.com_obvalin_bean_SortConfigRealmProxy.insert(realm, (com.obvalin.bean.SortConfig) object, cache);
        } else if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            io.realm.com_obvalin_bean_ImageShowRealmProxy.insert(realm, (com.obvalin.bean.ImageShow) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Reply.class)) {
            io.realm.com_obvalin_bean_ReplyRealmProxy.insert(realm, (com.obvalin.bean.Reply) object, cache);
        } else if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            io.realm.com_obvalin_bean_TextConfigRealmProxy.insert(realm, (com.obvalin.bean.TextConfig) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Icon.class)) {
            io.realm.com_obvalin_bean_IconRealmProxy.insert(realm, (com.obvalin.bean.Icon) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Image.class)) {
            io.realm.com_obvalin_bean_ImageRealmProxy.insert(realm, (com.obvalin.bean.Image) object, cache);
        } else if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            io.realm.com_obvalin_bean_CusRegionRealmProxy.insert(realm, (com.obvalin.bean.CusRegion) object, cache);
        } else if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            io.realm.com_obvalin_bean_UniformConfigRealmProxy.insert(realm, (com.obvalin.bean.UniformConfig) object, cache);
        } else if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            io.realm.com_obvalin_bean_CategoryConfigRealmProxy.insert(realm, (com.obvalin.bean.CategoryConfig) object, cache);
        } else if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.insert(realm, (com.obvalin.bean.HeatmapConfig) object, cache);
        } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.insert(realm, (com.obvalin.util.RealmUtil.RealmIconMap) object, cache);
        } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.insert(realm, (com.obvalin.util.RealmUtil.RealmMapIcon) object, cache);
        } else if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            io.realm.com_obvalin_bean_ErrorMessageRealmProxy.insert(realm, (com.obvalin.bean.ErrorMessage) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Peration.class)) {
            io.realm.com_obvalin_bean_PerationRealmProxy.insert(realm, (com.obvalin.bean.Peration) object, cache);
        } else if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            io.realm.com_obvalin_bean_LabelConfigRealmProxy.insert(realm, (com.obvalin.bean.LabelConfig) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            io.realm.com_obvalin_bean_ReplytemplateRealmProxy.insert(realm, (com.obvalin.bean.Replytemplate) object, cache);
        } else if (clazz.equals(com.obvalin.bean.Attr.class)) {
            io.realm.com_obvalin_bean_AttrRealmProxy.insert(realm, (com.obvalin.bean.Attr) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, using one type decision for all elements. The first element is
     * classified and inserted alone. If more remain, the iterator, already past the first element,
     * goes to the same proxy's iterator-based insert together with the same cache.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared between the single insert and the bulk insert.
        // That way the first element is consumed here and is not inserted a second time by the
        // proxy. A null collection throws NullPointerException on this line.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map serves the whole collection, so values recorded while inserting the first
        // element are visible while the rest are inserted. Its initial capacity equals
        // objects.size(), e.g. 0 for an empty list and 3 for three elements.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection fails this test, and the method returns without calling any proxy;
        // the cache just created is discarded.
        if (iterator.hasNext()) {
            //  For the first item we are also going to check what type it is to avoid searching for the right class for each iteration.
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // The type chosen for the first element decides the branch both here and in the bulk
            // step below. The chain applies the same class resolution and the same fallback as the
            // single-object insert.
            if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
                io.realm.com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, (com.obvalin.bean.LineRoutePoint) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Layer.class)) {
                io.realm.com_obvalin_bean_LayerRealmProxy.insert(realm, (com.obvalin.bean.Layer) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
                io.realm.com_obvalin_bean_LinesEntityRealmProxy.insert(realm, (com.obvalin.bean.LinesEntity) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
                io.realm.com_obvalin_bean_LineRouteRealmProxy.insert(realm, (com.obvalin.bean.LineRoute) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
                io.realm.com_obvalin_bean_AttrfieldRealmProxy.insert(realm, (com.obvalin.bean.Attrfield) object, cache);
            } else if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
                io.realm.com_obvalin_bean_RegionStyleRealmProxy.insert(realm, (com.obvalin.bean.RegionStyle) object, cache);
            } else if (clazz.equals(com.obvalin.bean.UserZt.class)) {
                io.realm.com_obvalin_bean_UserZtRealmProxy.insert(realm, (com.obvalin.bean.UserZt) object, cache);
            } else if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
                io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.insert(realm, (com.obvalin.bean.UpLoadImageTask) object, cache);
            } else if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
                io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.insert(realm, (com.obvalin.bean.AllInfoMapBean) object, cache);
            } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
                io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, (com.obvalin.util.RealmUtil.RealmString) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Content.class)) {
                io.realm.com_obvalin_bean_ContentRealmProxy.insert(realm, (com.obvalin.bean.Content) object, cache);
            } else if (clazz.equals(com.obvalin.bean.DMarker.class)) {
                io.realm.com_obvalin_bean_DMarkerRealmProxy.insert(realm, (com.obvalin.bean.DMarker) object, cache);
            } else if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
                io.realm.com_obvalin_bean_FieldsEntityRealmProxy.insert(realm, (com.obvalin.bean.FieldsEntity) object, cache);
            } else if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
                io.realm.com_obvalin_bean_MapInfoRealmProxy.insert(realm, (com.obvalin.bean.MapInfo) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
                io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.insert(realm, (com.obvalin.bean.LineStyleEntity) object, cache);
            } else if (clazz.equals(com.obvalin.bean.User.class)) {
                io.realm.com_obvalin_bean_UserRealmProxy.insert(realm, (com.obvalin.bean.User) object, cache);
            } else if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
                io.realm.com_obvalin_bean_SortConfigRealmProxy.insert(realm, (com.obvalin.bean.SortConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
                io.realm.com_obvalin_bean_ImageShowRealmProxy.insert(realm, (com.obvalin.bean.ImageShow) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Reply.class)) {
                io.realm.com_obvalin_bean_ReplyRealmProxy.insert(realm, (com.obvalin.bean.Reply) object, cache);
            } else if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
                io.realm.com_obvalin_bean_TextConfigRealmProxy.insert(realm, (com.obvalin.bean.TextConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Icon.class)) {
                io.realm.com_obvalin_bean_IconRealmProxy.insert(realm, (com.obvalin.bean.Icon) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Image.class)) {
                io.realm.com_obvalin_bean_ImageRealmProxy.insert(realm, (com.obvalin.bean.Image) object, cache);
            } else if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
                io.realm.com_obvalin_bean_CusRegionRealmProxy.insert(realm, (com.obvalin.bean.CusRegion) object, cache);
            } else if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
                io.realm.com_obvalin_bean_UniformConfigRealmProxy.insert(realm, (com.obvalin.bean.UniformConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
                io.realm.com_obvalin_bean_CategoryConfigRealmProxy.insert(realm, (com.obvalin.bean.CategoryConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
                io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.insert(realm, (com.obvalin.bean.HeatmapConfig) object, cache);
            } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
                io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.insert(realm, (com.obvalin.util.RealmUtil.RealmIconMap) object, cache);
            } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
                io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.insert(realm, (com.obvalin.util.RealmUtil.RealmMapIcon) object, cache);
            } else if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
                io.realm.com_obvalin_bean_ErrorMessageRealmProxy.insert(realm, (com.obvalin.bean.ErrorMessage) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Peration.class)) {
                io.realm.com_obvalin_bean_PerationRealmProxy.insert(realm, (com.obvalin.bean.Peration) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
                io.realm.com_obvalin_bean_LabelConfigRealmProxy.insert(realm, (com.obvalin.bean.LabelConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
                io.realm.com_obvalin_bean_ReplytemplateRealmProxy.insert(realm, (com.obvalin.bean.Replytemplate) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Attr.class)) {
                io.realm.com_obvalin_bean_AttrRealmProxy.insert(realm, (com.obvalin.bean.Attr) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only runs when elements remain. Example: for [a, b, c], all of class Layer, a goes
            // through LayerRealmProxy.insert(realm, a, cache) above, and the iterator then yields
            // b and c to LayerRealmProxy.insert(realm, iterator, cache). A one-element collection
            // skips this block entirely.
            if (iterator.hasNext()) {
                // The branch depends only on clazz from the first element; later elements are not
                // classified here. Every remaining element goes to the proxy picked for the first
                // one, so what happens with a mixed-class collection is decided inside that proxy.
                if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
                    io.realm.com_obvalin_bean_LineRoutePointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Layer.class)) {
                    io.realm.com_obvalin_bean_LayerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
                    io.realm.com_obvalin_bean_LinesEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
                    io.realm.com_obvalin_bean_LineRouteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
                    io.realm.com_obvalin_bean_AttrfieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
                    io.realm.com_obvalin_bean_RegionStyleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.UserZt.class)) {
                    io.realm.com_obvalin_bean_UserZtRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
                    io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
                    io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
                    // For RealmString, the remaining elements go to the nested class's proxy
                    // through the shared iterator, the same way as for the top-level beans.
                    io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Content.class)) {
                    io.realm.com_obvalin_bean_ContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.DMarker.class)) {
                    io.realm.com_obvalin_bean_DMarkerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
                    io.realm.com_obvalin_bean_FieldsEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
                    io.realm.com_obvalin_bean_MapInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
                    io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.User.class)) {
                    io.realm.com_obvalin_bean_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
                    io.realm.com_obvalin_bean_SortConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
                    io.realm.com_obvalin_bean_ImageShowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Reply.class)) {
                    io.realm.com_obvalin_bean_ReplyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
                    io.realm.com_obvalin_bean_TextConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Icon.class)) {
                    io.realm.com_obvalin_bean_IconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Image.class)) {
                    io.realm.com_obvalin_bean_ImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
                    io.realm.com_obvalin_bean_CusRegionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
                    io.realm.com_obvalin_bean_UniformConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
                    io.realm.com_obvalin_bean_CategoryConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
                    io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
                    io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
                    io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
                    io.realm.com_obvalin_bean_ErrorMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Peration.class)) {
                    io.realm.com_obvalin_bean_PerationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
                    io.realm.com_obvalin_bean_LabelConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
                    io.realm.com_obvalin_bean_ReplytemplateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Attr.class)) {
                    io.realm.com_obvalin_bean_AttrRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Inserts or updates a single object through its class's proxy insertOrUpdate, with the
     * caller's cache. Class resolution, the else-if structure and the missing-proxy fallback are
     * the same as in the single-object insert; only the proxy method called differs.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<RealmModel>) obj.getClass().getSuperclass()
            : (Class<RealmModel>) obj.getClass();

        // Only the exact resolved class selects a branch, because Class.equals compares identity.
        // The cast inside each branch therefore matches the class just tested.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            io.realm.com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LineRoutePoint) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Layer.class)) {
            io.realm.com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Layer) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            io.realm.com_obvalin_bean_LinesEntityRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LinesEntity) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            io.realm.com_obvalin_bean_LineRouteRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LineRoute) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            io.realm.com_obvalin_bean_AttrfieldRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Attrfield) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            io.realm.com_obvalin_bean_RegionStyleRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.RegionStyle) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            io.realm.com_obvalin_bean_UserZtRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.UserZt) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.UpLoadImageTask) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.AllInfoMapBean) obj, cache);
        } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            // The nested RealmString class is dispatched like any other. Its object is cast to the
            // nested type before being passed to insertOrUpdate.
            io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, (com.obvalin.util.RealmUtil.RealmString) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Content.class)) {
            io.realm.com_obvalin_bean_ContentRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Content) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            io.realm.com_obvalin_bean_DMarkerRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.DMarker) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            io.realm.com_obvalin_bean_FieldsEntityRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.FieldsEntity) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            io.realm.com_obvalin_bean_MapInfoRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.MapInfo) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LineStyleEntity) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.User.class)) {
            io.realm.com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.User) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            io.realm.com_obvalin_bean_SortConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.SortConfig) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            io.realm.com_obvalin_bean_ImageShowRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.ImageShow) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Reply.class)) {
            io.realm.com_obvalin_bean_ReplyRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Reply) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            io.realm.com_obvalin_bean_TextConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.TextConfig) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Icon.class)) {
            io.realm.com_obvalin_bean_IconRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Icon) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Image.class)) {
            io.realm.com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Image) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            io.realm.com_obvalin_bean_CusRegionRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.CusRegion) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            io.realm.com_obvalin_bean_UniformConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.UniformConfig) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            io.realm.com_obvalin_bean_CategoryConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.CategoryConfig) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.HeatmapConfig) obj, cache);
        } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.insertOrUpdate(realm, (com.obvalin.util.RealmUtil.RealmIconMap) obj, cache);
        } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.insertOrUpdate(realm, (com.obvalin.util.RealmUtil.RealmMapIcon) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            io.realm.com_obvalin_bean_ErrorMessageRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.ErrorMessage) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Peration.class)) {
            io.realm.com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Peration) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            io.realm.com_obvalin_bean_LabelConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LabelConfig) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            io.realm.com_obvalin_bean_ReplytemplateRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Replytemplate) obj, cache);
        } else if (clazz.equals(com.obvalin.bean.Attr.class)) {
            io.realm.com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Attr) obj, cache);
        } else {
            // An object whose resolved class is not listed ends here. Since there is no checkClass
            // call in this method, this throw is the only check for unknown classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Applies insertOrUpdate to a collection with the same single-decision scheme as the bulk
     * insert. The first element is classified and handled alone, then the rest of the iterator
     * goes to that class's iterator-based insertOrUpdate, all sharing one cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Sharing the iterator ensures the first element, handled by the single-object call below,
        // is not passed to the bulk call again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized from the collection and shared across both calls, so anything
        // recorded while handling the first element remains visible for the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection performs no work and returns normally.
        if (iterator.hasNext()) {
            //  For the first item we are also going to check what type it is to avoid searching for the right class for each iteration.
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // The first element's class picks the branch for both steps. An unlisted class throws
            // here, before any bulk work starts.
            if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
                io.realm.com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LineRoutePoint) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Layer.class)) {
                io.realm.com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Layer) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
                io.realm.com_obvalin_bean_LinesEntityRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LinesEntity) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
                io.realm.com_obvalin_bean_LineRouteRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LineRoute) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
                io.realm.com_obvalin_bean_AttrfieldRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Attrfield) object, cache);
            } else if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
                io.realm.com_obvalin_bean_RegionStyleRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.RegionStyle) object, cache);
            } else if (clazz.equals(com.obvalin.bean.UserZt.class)) {
                io.realm.com_obvalin_bean_UserZtRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.UserZt) object, cache);
            } else if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
                io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.UpLoadImageTask) object, cache);
            } else if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
                io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.AllInfoMapBean) object, cache);
            } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
                io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, (com.obvalin.util.RealmUtil.RealmString) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Content.class)) {
                io.realm.com_obvalin_bean_ContentRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Content) object, cache);
            } else if (clazz.equals(com.obvalin.bean.DMarker.class)) {
                io.realm.com_obvalin_bean_DMarkerRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.DMarker) object, cache);
            } else if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
                io.realm.com_obvalin_bean_FieldsEntityRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.FieldsEntity) object, cache);
            } else if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
                io.realm.com_obvalin_bean_MapInfoRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.MapInfo) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
                io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LineStyleEntity) object, cache);
            } else if (clazz.equals(com.obvalin.bean.User.class)) {
                io.realm.com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.User) object, cache);
            } else if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
                io.realm.com_obvalin_bean_SortConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.SortConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
                io.realm.com_obvalin_bean_ImageShowRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.ImageShow) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Reply.class)) {
                io.realm.com_obvalin_bean_ReplyRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Reply) object, cache);
            } else if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
                io.realm.com_obvalin_bean_TextConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.TextConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Icon.class)) {
                io.realm.com_obvalin_bean_IconRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Icon) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Image.class)) {
                io.realm.com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Image) object, cache);
            } else if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
                io.realm.com_obvalin_bean_CusRegionRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.CusRegion) object, cache);
            } else if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
                io.realm.com_obvalin_bean_UniformConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.UniformConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
                io.realm.com_obvalin_bean_CategoryConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.CategoryConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
                io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.HeatmapConfig) object, cache);
            } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
                io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.insertOrUpdate(realm, (com.obvalin.util.RealmUtil.RealmIconMap) object, cache);
            } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
                io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.insertOrUpdate(realm, (com.obvalin.util.RealmUtil.RealmMapIcon) object, cache);
            } else if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
                io.realm.com_obvalin_bean_ErrorMessageRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.ErrorMessage) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Peration.class)) {
                io.realm.com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Peration) object, cache);
            } else if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
                io.realm.com_obvalin_bean_LabelConfigRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.LabelConfig) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
                io.realm.com_obvalin_bean_ReplytemplateRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Replytemplate) object, cache);
            } else if (clazz.equals(com.obvalin.bean.Attr.class)) {
                io.realm.com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, (com.obvalin.bean.Attr) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. For three Content objects, the first goes
            // through ContentRealmProxy.insertOrUpdate(realm, object, cache) and the remaining two
            // through ContentRealmProxy.insertOrUpdate(realm, iterator, cache).
            if (iterator.hasNext()) {
                // As in the bulk insert, later elements are not classified here. Every one of them
                // is given to the proxy chosen from the first element.
                if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
                    io.realm.com_obvalin_bean_LineRoutePointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Layer.class)) {
                    io.realm.com_obvalin_bean_LayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
                    io.realm.com_obvalin_bean_LinesEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
                    io.realm.com_obvalin_bean_LineRouteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
                    io.realm.com_obvalin_bean_AttrfieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
                    io.realm.com_obvalin_bean_RegionStyleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.UserZt.class)) {
                    io.realm.com_obvalin_bean_UserZtRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
                    io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
                    io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
                    io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Content.class)) {
                    io.realm.com_obvalin_bean_ContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.DMarker.class)) {
                    io.realm.com_obvalin_bean_DMarkerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
                    io.realm.com_obvalin_bean_FieldsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
                    io.realm.com_obvalin_bean_MapInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
                    io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.User.class)) {
                    io.realm.com_obvalin_bean_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
                    io.realm.com_obvalin_bean_SortConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
                    io.realm.com_obvalin_bean_ImageShowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Reply.class)) {
                    io.realm.com_obvalin_bean_ReplyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
                    io.realm.com_obvalin_bean_TextConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Icon.class)) {
                    io.realm.com_obvalin_bean_IconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Image.class)) {
                    io.realm.com_obvalin_bean_ImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
                    io.realm.com_obvalin_bean_CusRegionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
                    io.realm.com_obvalin_bean_UniformConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
                    io.realm.com_obvalin_bean_CategoryConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
                    io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
                    io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
                    io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
                    io.realm.com_obvalin_bean_ErrorMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Peration.class)) {
                    io.realm.com_obvalin_bean_PerationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
                    io.realm.com_obvalin_bean_LabelConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
                    io.realm.com_obvalin_bean_ReplytemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obvalin.bean.Attr.class)) {
                    io.realm.com_obvalin_bean_AttrRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Validates clazz, then lets that class's proxy read json and create, or when update is set
     * update, the object. Nothing is inferred from the JSON content, so the caller's clazz alone
     * decides which proxy parses it. JSONException from the proxy propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Running checkClass first means a rejected class fails before any part of the JSON object
        // is read.
        checkClass(clazz);

        // json and update reach the proxy unchanged. clazz.cast checks the result against E, and a
        // null result would pass through as null.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineRoutePointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LinesEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrfieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_RegionStyleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserZtRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            // For the nested RealmString class the JSON goes to its own proxy, so the expected
            // JSON layout is whatever that proxy reads, not anything in this class.
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_DMarkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_FieldsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_MapInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_SortConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageShowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_TextConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_IconRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CusRegionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UniformConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CategoryConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ErrorMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_PerationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LabelConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplytemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only for a class accepted by checkClass but missing from the chain. The JSON has
        // not been read at that point.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates one object of clazz by having that class's proxy read from the streaming reader.
     * Unlike the JSONObject variant there is no update parameter. IOException from reading
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class is validated before the reader is touched, so a rejected class leaves the
        // stream where the caller left it.
        checkClass(clazz);

        // The reader is handed over in whatever position the caller left it. The proxy consumes
        // tokens from it, so after return the stream has advanced by whatever the proxy read.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineRoutePointRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LayerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LinesEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineRouteRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrfieldRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_RegionStyleRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserZtRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ContentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_DMarkerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_FieldsEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_MapInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_SortConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageShowRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplyRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_TextConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_IconRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CusRegionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UniformConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CategoryConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ErrorMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_PerationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LabelConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplytemplateRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached without reading from the stream, since no proxy was called. The reader therefore
        // stays where the caller left it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Copies realmObject through its class's proxy createDetachedCopy. It passes 0 as the starting
     * depth for realmObject itself, together with the caller's maxDepth and cache. The class
     * always comes from getSuperclass, so the lookup assumes realmObject is a proxy instance whose
     * direct superclass is the model class. A null realmObject throws NullPointerException.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original is extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The literal 0 fixes the depth of the object passed in, and maxDepth and cache go through
        // unchanged. Any depth limit is therefore measured from realmObject, whatever depth the
        // caller's own graph has.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineRoutePointRealmProxy.createDetachedCopy((com.obvalin.bean.LineRoutePoint) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LayerRealmProxy.createDetachedCopy((com.obvalin.bean.Layer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LinesEntityRealmProxy.createDetachedCopy((com.obvalin.bean.LinesEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineRouteRealmProxy.createDetachedCopy((com.obvalin.bean.LineRoute) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrfieldRealmProxy.createDetachedCopy((com.obvalin.bean.Attrfield) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_RegionStyleRealmProxy.createDetachedCopy((com.obvalin.bean.RegionStyle) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserZtRealmProxy.createDetachedCopy((com.obvalin.bean.UserZt) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UpLoadImageTaskRealmProxy.createDetachedCopy((com.obvalin.bean.UpLoadImageTask) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AllInfoMapBeanRealmProxy.createDetachedCopy((com.obvalin.bean.AllInfoMapBean) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            // For the nested RealmString class the object is cast to the nested type and copied by
            // its own proxy, starting from depth 0 like every other branch.
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmStringRealmProxy.createDetachedCopy((com.obvalin.util.RealmUtil.RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ContentRealmProxy.createDetachedCopy((com.obvalin.bean.Content) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_DMarkerRealmProxy.createDetachedCopy((com.obvalin.bean.DMarker) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_FieldsEntityRealmProxy.createDetachedCopy((com.obvalin.bean.FieldsEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_MapInfoRealmProxy.createDetachedCopy((com.obvalin.bean.MapInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LineStyleEntityRealmProxy.createDetachedCopy((com.obvalin.bean.LineStyleEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UserRealmProxy.createDetachedCopy((com.obvalin.bean.User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_SortConfigRealmProxy.createDetachedCopy((com.obvalin.bean.SortConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageShowRealmProxy.createDetachedCopy((com.obvalin.bean.ImageShow) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplyRealmProxy.createDetachedCopy((com.obvalin.bean.Reply) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_TextConfigRealmProxy.createDetachedCopy((com.obvalin.bean.TextConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_IconRealmProxy.createDetachedCopy((com.obvalin.bean.Icon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ImageRealmProxy.createDetachedCopy((com.obvalin.bean.Image) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CusRegionRealmProxy.createDetachedCopy((com.obvalin.bean.CusRegion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_UniformConfigRealmProxy.createDetachedCopy((com.obvalin.bean.UniformConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_CategoryConfigRealmProxy.createDetachedCopy((com.obvalin.bean.CategoryConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_HeatmapConfigRealmProxy.createDetachedCopy((com.obvalin.bean.HeatmapConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmIconMapRealmProxy.createDetachedCopy((com.obvalin.util.RealmUtil.RealmIconMap) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            return clazz.cast(io.realm.com_obvalin_util_RealmUtil_RealmMapIconRealmProxy.createDetachedCopy((com.obvalin.util.RealmUtil.RealmMapIcon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ErrorMessageRealmProxy.createDetachedCopy((com.obvalin.bean.ErrorMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_PerationRealmProxy.createDetachedCopy((com.obvalin.bean.Peration) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_LabelConfigRealmProxy.createDetachedCopy((com.obvalin.bean.LabelConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_ReplytemplateRealmProxy.createDetachedCopy((com.obvalin.bean.Replytemplate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            return clazz.cast(io.realm.com_obvalin_bean_AttrRealmProxy.createDetachedCopy((com.obvalin.bean.Attr) realmObject, 0, maxDepth, cache));
        }
        // An object whose superclass is not a listed model class ends here. A plain instance of a
        // model class would resolve to its own superclass rather than the model class, so it also
        // reaches this line.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a class is stored as an embedded object. For each listed class the answer is
     * false, so this module has no embedded classes. An unlisted class throws the missing-proxy
     * exception, and a null clazz throws NullPointerException at the first equals.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each branch returns a constant rather than asking the proxy, so changing a class's
        // embedded status means editing this literal as well as the branch in
        // updateEmbeddedObject.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            return false;
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            return false;
        }
        // Without checkClass, this throw is the only path for unknown classes. No class gets a
        // default answer of false.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Every branch throws, so this method never returns normally. A listed class gets the
     * not-embedded exception, which agrees with isEmbedded returning false, and any other class
     * gets the missing-proxy exception. unmanagedSource, realm, cache and flags are never read.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedTarget is
        // generated by RealmProxy and extends the original class directly
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        // The argument is a fully qualified name written as a string literal. It is not taken from
        // the Class object, so renaming or moving a bean leaves the old text in the exception
        // message until this literal is edited.
        if (clazz.equals(com.obvalin.bean.LineRoutePoint.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.LineRoutePoint");
        }
        if (clazz.equals(com.obvalin.bean.Layer.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Layer");
        }
        if (clazz.equals(com.obvalin.bean.LinesEntity.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.LinesEntity");
        }
        if (clazz.equals(com.obvalin.bean.LineRoute.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.LineRoute");
        }
        if (clazz.equals(com.obvalin.bean.Attrfield.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Attrfield");
        }
        if (clazz.equals(com.obvalin.bean.RegionStyle.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.RegionStyle");
        }
        if (clazz.equals(com.obvalin.bean.UserZt.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.UserZt");
        }
        if (clazz.equals(com.obvalin.bean.UpLoadImageTask.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.UpLoadImageTask");
        }
        if (clazz.equals(com.obvalin.bean.AllInfoMapBean.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.AllInfoMapBean");
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmString.class)) {
            // For the nested class the literal is com.obvalin.util.RealmUtil.RealmString with a
            // dot before RealmString. Class.getName would give RealmUtil$RealmString for the same
            // class, so messages here and names from reflection differ for nested classes.
            throw getNotEmbeddedClassException("com.obvalin.util.RealmUtil.RealmString");
        }
        if (clazz.equals(com.obvalin.bean.Content.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Content");
        }
        if (clazz.equals(com.obvalin.bean.DMarker.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.DMarker");
        }
        if (clazz.equals(com.obvalin.bean.FieldsEntity.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.FieldsEntity");
        }
        if (clazz.equals(com.obvalin.bean.MapInfo.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.MapInfo");
        }
        if (clazz.equals(com.obvalin.bean.LineStyleEntity.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.LineStyleEntity");
        }
        if (clazz.equals(com.obvalin.bean.User.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.User");
        }
        if (clazz.equals(com.obvalin.bean.SortConfig.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.SortConfig");
        }
        if (clazz.equals(com.obvalin.bean.ImageShow.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.ImageShow");
        }
        if (clazz.equals(com.obvalin.bean.Reply.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Reply");
        }
        if (clazz.equals(com.obvalin.bean.TextConfig.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.TextConfig");
        }
        if (clazz.equals(com.obvalin.bean.Icon.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Icon");
        }
        if (clazz.equals(com.obvalin.bean.Image.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Image");
        }
        if (clazz.equals(com.obvalin.bean.CusRegion.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.CusRegion");
        }
        if (clazz.equals(com.obvalin.bean.UniformConfig.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.UniformConfig");
        }
        if (clazz.equals(com.obvalin.bean.CategoryConfig.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.CategoryConfig");
        }
        if (clazz.equals(com.obvalin.bean.HeatmapConfig.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.HeatmapConfig");
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmIconMap.class)) {
            throw getNotEmbeddedClassException("com.obvalin.util.RealmUtil.RealmIconMap");
        }
        if (clazz.equals(com.obvalin.util.RealmUtil.RealmMapIcon.class)) {
            throw getNotEmbeddedClassException("com.obvalin.util.RealmUtil.RealmMapIcon");
        }
        if (clazz.equals(com.obvalin.bean.ErrorMessage.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.ErrorMessage");
        }
        if (clazz.equals(com.obvalin.bean.Peration.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Peration");
        }
        if (clazz.equals(com.obvalin.bean.LabelConfig.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.LabelConfig");
        }
        if (clazz.equals(com.obvalin.bean.Replytemplate.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Replytemplate");
        }
        if (clazz.equals(com.obvalin.bean.Attr.class)) {
            throw getNotEmbeddedClassException("com.obvalin.bean.Attr");
        }
        // Reached when managedTarget's superclass is not a listed model class, so callers get the
        // missing-proxy exception rather than the not-embedded one.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the constant true. Nothing in this class reads or changes the value, so every call
     * gives the same answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
