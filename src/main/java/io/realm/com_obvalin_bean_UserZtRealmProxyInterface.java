/*
 * Declares Realm getter and setter pairs for a UserZt record. It holds int ids, phone, avatar and
 * nickname strings, and a paid flag.
 */
package io.realm;

public interface com_obvalin_bean_UserZtRealmProxyInterface {
    /**
     * This is an int here, while the User interface types default_org_id as a String.
     */
    public int realmGet$default_org_id();
    public void realmSet$default_org_id(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public boolean realmGet$paid();
    public void realmSet$paid(boolean value);
}
