/*
 * Declares Realm accessor pairs for region style properties; colours, opacities and stroke weight
 * are all strings, so nothing here checks them as numbers.
 */
package io.realm;

public interface com_obvalin_bean_RegionStyleRealmProxyInterface {
    public String realmGet$fillColor();
    public void realmSet$fillColor(String value);
    public String realmGet$fillOpacity();
    public void realmSet$fillOpacity(String value);
    public String realmGet$strokeColor();
    public void realmSet$strokeColor(String value);
    public String realmGet$strokeOpacity();
    public void realmSet$strokeOpacity(String value);
    public String realmGet$strokeWeight();
    public void realmSet$strokeWeight(String value);
}
