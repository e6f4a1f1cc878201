/*
 * Declares getter and setter pairs for the fields of a Realm sort config record: size, color and
 * type as strings, plus a boolean cluster flag.
 */
package io.realm;

public interface com_obvalin_bean_SortConfigRealmProxyInterface {
    public String realmGet$size();
    public void realmSet$size(String value);
    public boolean realmGet$is_cluster();
    public void realmSet$is_cluster(boolean value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
