/*
 * A Realm-stored key/value attribute, made Serializable so it can travel inside Intents and
 * Bundles.
 */
package com.obvalin.bean;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 要素的一条属性，id 为 "要素id_字段id"，key 为字段名。
 */
@Getter
@Setter
public class Attr extends RealmObject implements Serializable {

    @PrimaryKey
    private String id;
    private String key;
    private String value;
    /**
     * Lombok names the accessors isPlaning() and setPlaning().
     */
    private boolean isPlaning; //本地标记，不来自服务器
}
