/*
 * Realm-stored, serializable marker icon with a relative url and a name; width and height are
 * boxed Integers, so they can be null.
 */
package com.obvalin.bean;

import java.io.Serializable;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 标注图标，url 相对于 oss_host。
 */
@Getter
@Setter
public class Icon extends RealmObject implements Serializable {

    private String url;
    private String name;
    private Integer width;
    private Integer height;
}
