/*
 * Declares Realm getter and setter pairs for a user record. It holds string identity and profile
 * fields, a token, primitive boolean password and paid flags, and an int role. The accessor
 * suffixes keep each field's mixed capitalisation, so ID, UserName and token are spelled as they
 * stand.
 */
package io.realm;

public interface com_obvalin_bean_UserRealmProxyInterface {
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public String realmGet$UserName();
    public void realmSet$UserName(String value);
    public String realmGet$Phone();
    public void realmSet$Phone(String value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    /**
     * A primitive boolean, so it never returns null.
     */
    public boolean realmGet$HasPassword();
    public void realmSet$HasPassword(boolean value);
    public String realmGet$AvatarHost();
    public void realmSet$AvatarHost(String value);
    public String realmGet$Avatar();
    public void realmSet$Avatar(String value);
    public boolean realmGet$paid();
    public void realmSet$paid(boolean value);
    /**
     * The role is a primitive int, so a stored user always has a numeric value here.
     */
    public int realmGet$role();
    public void realmSet$role(int value);
    /**
     * Here default_org_id is a String. The UserZt interface declares the same name as an int.
     */
    public String realmGet$default_org_id();
    public void realmSet$default_org_id(String value);
}
