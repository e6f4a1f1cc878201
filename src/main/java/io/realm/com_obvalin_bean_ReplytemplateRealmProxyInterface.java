/*
 * Declares Realm accessor pairs for a reply template: identifying strings, a to-many RealmList of
 * FieldsEntity definitions, three boolean flags and an int geo_tolerance.
 */
package io.realm;

import com.obvalin.bean.FieldsEntity;

public interface com_obvalin_bean_ReplytemplateRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$map_id();
    public void realmSet$map_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<FieldsEntity> realmGet$fields();
    public void realmSet$fields(RealmList<FieldsEntity> value);
    /**
     * The flags and geo_tolerance are primitives, so they default to false and zero and can never
     * be null.
     */
    public boolean realmGet$has_img();
    public void realmSet$has_img(boolean value);
    public boolean realmGet$has_geo();
    public void realmSet$has_geo(boolean value);
    public boolean realmGet$editable();
    public void realmSet$editable(boolean value);
    public int realmGet$geo_tolerance();
    public void realmSet$geo_tolerance(int value);
}
