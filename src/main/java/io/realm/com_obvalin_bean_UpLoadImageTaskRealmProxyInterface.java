/*
 * Declares Realm getter and setter pairs for an image upload task record. It holds scalar ids, a
 * name and an int type, plus three lists. The file path list and the old and new id lists are each
 * typed as a RealmList of RealmString.
 */
package io.realm;

import com.obvalin.util.RealmUtil.RealmString;

public interface com_obvalin_bean_UpLoadImageTaskRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$layerId();
    public void realmSet$layerId(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$mind();
    public void realmSet$mind(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Typed as RealmList<RealmString> rather than a plain string list. Each path is one
     * RealmString element.
     */
    public RealmList<RealmString> realmGet$filePath();
    public void realmSet$filePath(RealmList<RealmString> value);
    /**
     * The old and new id lists share this same RealmString list type.
     */
    public RealmList<RealmString> realmGet$oldIds();
    public void realmSet$oldIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$newIds();
    public void realmSet$newIds(RealmList<RealmString> value);
}
