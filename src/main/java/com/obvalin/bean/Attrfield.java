/*
 * A Realm-stored field definition with a primary key id, a type name and a RealmList of enum
 * items. Lombok generates its accessors.
 */
package com.obvalin.bean;

import com.obvalin.util.RealmUtil.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 图层的自定义属性字段。
 */
@Getter
@Setter
public class Attrfield extends RealmObject {

    @PrimaryKey
    private String id;
    private String field;       //字段名
    private String field_type;  //string | number | enum | date
    private RealmList<RealmString> enum_items; //枚举项
    private boolean is_show;
    private boolean is_unique;  //是否唯一，Lombok 生成 is_unique()

    /**
     * Written by hand so that a setter named setIs_unique exists. With this method present, Lombok
     * generates no setter of the same name.
     */
    public void setIs_unique(boolean is_unique) {
        this.is_unique = is_unique;
    }
}
