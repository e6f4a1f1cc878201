/*
 * Realm-stored template field that pairs its definition (id, name, type and allowed options) with
 * the text entered for it.
 */
package com.obvalin.bean;

import com.obvalin.util.RealmUtil.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 动态模板的一个字段，value 保存填写的内容。
 */
@Getter
@Setter
public class FieldsEntity extends RealmObject {

    private String id;
    private String field;
    private String field_type;  //Enum | Date | ...
    private RealmList<RealmString> option_values; //可选项
    private String value;
}
