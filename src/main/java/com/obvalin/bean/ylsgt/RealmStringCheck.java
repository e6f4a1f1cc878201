/*
 * Pairs a RealmString with a boolean check flag, so the string can be marked or unmarked without
 * changing it.
 */
package com.obvalin.bean.ylsgt;

import com.obvalin.util.RealmUtil.RealmString;

public class RealmStringCheck {
    RealmString realmString;

    /**
     * Starts unchecked, and stays so until setCheck sets it.
     */
    boolean check = false;

    public RealmString getRealmString() {
        return realmString;
    }

    public void setRealmString(RealmString realmString) {
        this.realmString = realmString;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
