/*
 * Realm-stored record holding a region's name, integer code and path through plain getters and
 * setters; extending RealmObject is what lets Realm persist it.
 */
package com.obvalin.bean.aimei;

import io.realm.RealmObject;

public class AimeiRegion extends RealmObject {
    private String name;
    private int code;
    private String path;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
