/*
 * Realm-stored, serializable signed-in user keyed by ID. Account fields use capitalised names and
 * app-filled fields use lower case; nickname is kept in memory only.
 */
package com.obvalin.bean;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 登录用户（账号服务的 User），token、paid、role、default_org_id 由应用填入。
 */
@Getter
@Setter
public class User extends RealmObject implements Serializable {

    @PrimaryKey
    private String ID;
    private String UserName;
    private String Phone;
    private String Name;
    private String token;
    private boolean HasPassword;
    private String AvatarHost;
    private String Avatar;          //头像地址为 AvatarHost + "/" + Avatar
    private boolean paid;
    private int role;
    private String default_org_id;

    @Ignore
    private String nickname;        //旧版接口字段，不存入 Realm

    /**
     * Written by hand, so Lombok does not generate its own getter for this field; getId below
     * returns the same field.
     */
    public String getID() {
        return ID;
    }

    /**
     * 旧代码的写法，同 getID()。
     */
    public String getId() {
        return ID;
    }
}
