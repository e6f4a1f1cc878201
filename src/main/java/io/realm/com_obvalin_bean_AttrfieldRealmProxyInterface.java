/*
 * Declares paired realmGet$ and realmSet$ accessors for each persisted Attrfield field, which
 * Realm's proxy implements against the database.
 */
package io.realm;

import com.obvalin.util.RealmUtil.RealmString;

public interface com_obvalin_bean_AttrfieldRealmProxyInterface {
    /**
     * enum_items holds its strings as RealmString objects in a RealmList.
     */
    RealmList<RealmString> realmGet$enum_items();

    String realmGet$field();

    String realmGet$field_type();

    String realmGet$id();

    boolean realmGet$is_show();

    boolean realmGet$is_unique();

    void realmSet$enum_items(RealmList<RealmString> value);

    void realmSet$field(String value);

    void realmSet$field_type(String value);

    void realmSet$id(String value);

    void realmSet$is_show(boolean value);

    void realmSet$is_unique(boolean value);
}
