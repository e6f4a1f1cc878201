/*
 * Realm-stored label setting: which attribute supplies the label text, and an integer style type.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 标注文字配置。
 */
@Getter
@Setter
public class LabelConfig extends RealmObject {

    private String field;       //作为标注的属性名
    private int style_type;
}
