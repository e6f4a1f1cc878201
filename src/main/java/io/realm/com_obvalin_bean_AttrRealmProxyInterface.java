/*
 * Declares realmGet$ and realmSet$ accessors for the Attr model's four persisted fields: id,
 * isPlaning, key and value.
 */
package io.realm;

public interface com_obvalin_bean_AttrRealmProxyInterface {
    String realmGet$id();

    boolean realmGet$isPlaning();

    String realmGet$key();

    String realmGet$value();

    void realmSet$id(String value);

    void realmSet$isPlaning(boolean value);

    void realmSet$key(String value);

    void realmSet$value(String value);
}
