/*
 * Realm-stored, serializable cooperator record with phone, avatar, nickname and role.
 */
package com.obvalin.bean;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 协作人。
 */
@Getter
@Setter
public class Peration extends RealmObject implements Serializable {

    private String phone;
    private String avatar;
    private String nickname;
    private int role;       //0 管理员, 1 成员, 2 访客
    /**
     * Primary key, so a stored cooperator is identified by its id alone.
     */
    @PrimaryKey
    private String id;
}
