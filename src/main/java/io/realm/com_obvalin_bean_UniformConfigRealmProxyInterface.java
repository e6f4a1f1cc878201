/*
 * Declares Realm getter and setter pairs for a uniform style record. Most values, including sizes,
 * opacities and weights, are typed as strings. Only the icon dimensions and icon id are boxed
 * Integers. The cluster and bubble flags are primitive booleans.
 */
package io.realm;

public interface com_obvalin_bean_UniformConfigRealmProxyInterface {
    public String realmGet$size();
    public void realmSet$size(String value);
    public boolean realmGet$is_cluster();
    public void realmSet$is_cluster(boolean value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$fill_color();
    public void realmSet$fill_color(String value);
    /**
     * Opacity is exposed as a String, not a number, so callers get text and must convert it
     * themselves before doing any arithmetic.
     */
    public String realmGet$fill_opacity();
    public void realmSet$fill_opacity(String value);
    public String realmGet$stroke_color();
    public void realmSet$stroke_color(String value);
    public String realmGet$stroke_opacity();
    public void realmSet$stroke_opacity(String value);
    public String realmGet$stroke_style();
    public void realmSet$stroke_style(String value);
    /**
     * Stroke weight is also a String, like the opacities above.
     */
    public String realmGet$stroke_weight();
    public void realmSet$stroke_weight(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    /**
     * Boxed Integer, unlike the primitive int fields elsewhere, so the icon width, height and id
     * can come back null.
     */
    public Integer realmGet$icon_width();
    public void realmSet$icon_width(Integer value);
    public Integer realmGet$icon_height();
    public void realmSet$icon_height(Integer value);
    /**
     * A primitive boolean, so it reads as false rather than null when it has no value.
     */
    public boolean realmGet$bubble();
    public void realmSet$bubble(boolean value);
    public String realmGet$icon_url();
    public void realmSet$icon_url(String value);
    public Integer realmGet$icon_id();
    public void realmSet$icon_id(Integer value);
    public String realmGet$icon_name();
    public void realmSet$icon_name(String value);
}
