/*
 * Declares Realm accessor pairs for a Peration record: four string properties and an int role,
 * which as a primitive cannot hold null.
 */
package io.realm;

public interface com_obvalin_bean_PerationRealmProxyInterface {
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public int realmGet$role();
    public void realmSet$role(int value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
