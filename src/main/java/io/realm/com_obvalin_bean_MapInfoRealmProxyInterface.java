/*
 * Declares the realmGet$/realmSet$ pair Realm uses to read and write each stored property of a map
 * info object. Counts and timestamps such as view_count, created_at and updated_at are kept as
 * strings, so no numeric or date parsing happens here. Only is_del, id and role are primitives,
 * and marker_layers is a to-many link to Layer objects.
 */
package io.realm;

import com.obvalin.bean.Layer;

public interface com_obvalin_bean_MapInfoRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$center();
    public void realmSet$center(String value);
    public String realmGet$base_map();
    public void realmSet$base_map(String value);
    public String realmGet$view_count();
    public void realmSet$view_count(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * As a primitive boolean, is_del is a required value that cannot be null; an object that never
     * had it set reads false.
     */
    public boolean realmGet$is_del();
    public void realmSet$is_del(boolean value);
    public RealmList<Layer> realmGet$marker_layers();
    public void realmSet$marker_layers(RealmList<Layer> value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$city_code();
    public void realmSet$city_code(String value);
    public String realmGet$level();
    public void realmSet$level(String value);
    public String realmGet$viewer_template();
    public void realmSet$viewer_template(String value);
    public String realmGet$mid();
    public void realmSet$mid(String value);
    public String realmGet$rqcode();
    public void realmSet$rqcode(String value);
    /**
     * This id is a long, unlike the String ids declared on the other entities here.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$permission();
    public void realmSet$permission(String value);
    public String realmGet$org_id();
    public void realmSet$org_id(String value);
    public int realmGet$role();
    public void realmSet$role(int value);
}
