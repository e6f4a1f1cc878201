/*
 * A Realm-stored entry with no primary key, so the same id may appear in many rows.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 动态里的一项内容，id 为模板字段id。
 */
@Getter
@Setter
public class Content extends RealmObject {

    private String id;
    private String field;
    private String value;
}
