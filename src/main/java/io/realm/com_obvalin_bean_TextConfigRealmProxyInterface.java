/*
 * Declares Realm getter and setter pairs for a text style record. Size and font are primitive
 * ints, so they never hold null, while the colors are nullable strings.
 */
package io.realm;

public interface com_obvalin_bean_TextConfigRealmProxyInterface {
    public int realmGet$size();
    public void realmSet$size(int value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public int realmGet$font();
    public void realmSet$font(int value);
    public String realmGet$background_color();
    public void realmSet$background_color(String value);
    public String realmGet$border_color();
    public void realmSet$border_color(String value);
    /**
     * A primitive boolean, so it always reads as true or false.
     */
    public boolean realmGet$show_decoration();
    public void realmSet$show_decoration(boolean value);
}
