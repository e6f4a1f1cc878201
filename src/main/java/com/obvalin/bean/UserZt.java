/*
 * Realm-stored user profile: paid flag, numeric id, phone, default organization id, avatar URL and
 * nickname.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserZt extends RealmObject {

    /**
     * paid : true
     * id : 1
     * phone : 13000000000
     * default_org_id : 0
     * avatar : http://localhost/avatar/skin/img/member_normal.gif
     * nickname : 13000000000
     */

    private boolean paid;
    /**
     * No primary key is declared, so Realm does not enforce unique ids.
     */
    private int id;
    private String phone;
    private int default_org_id;
    private String avatar;
    private String nickname;
}
