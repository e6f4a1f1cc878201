/*
 * Getter and setter pair for the imgs link list, implemented by the proxy.
 */
package io.realm;

public interface com_obvalin_bean_ImageShowRealmProxyInterface {
    public RealmList<com.obvalin.bean.Image> realmGet$imgs();
    public void realmSet$imgs(RealmList<com.obvalin.bean.Image> value);
}
