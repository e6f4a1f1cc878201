/*
 * Declares paired realmGet$ and realmSet$ accessors for the nine persisted fields of the
 * CategoryConfig model, and each setter takes the same type its getter returns.
 */
package io.realm;

public interface com_obvalin_bean_CategoryConfigRealmProxyInterface {
    boolean realmGet$bubble();

    String realmGet$field();

    boolean realmGet$is_categorized();

    boolean realmGet$is_cluster();

    boolean realmGet$is_number_field();

    /**
     * level is an int here, while AllInfoMapBean's level is a float.
     */
    int realmGet$level();

    String realmGet$method();

    String realmGet$size();

    String realmGet$symbol();

    void realmSet$bubble(boolean value);

    void realmSet$field(String value);

    void realmSet$is_categorized(boolean value);

    void realmSet$is_cluster(boolean value);

    void realmSet$is_number_field(boolean value);

    void realmSet$level(int value);

    void realmSet$method(String value);

    void realmSet$size(String value);

    void realmSet$symbol(String value);
}
