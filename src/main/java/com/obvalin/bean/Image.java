/*
 * Realm-stored, serializable image record keyed by id, holding thumbnail and original paths plus a
 * snapshot and an optional size.
 */
package com.obvalin.bean;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 图片，url 为缩略图、original 为原图，都相对于 oss_host；本地图片以 file:/// 开头；id、url 为空串的是"添加"格子。
 */
@Getter
@Setter
public class Image extends RealmObject implements Serializable {

    /**
     * Empty by default, so a new Image counts as the add tile until an id is assigned.
     */
    @PrimaryKey
    private String id = "";
    private String url = "";
    private String original;
    private String snapshot;
    private Integer width;
    private Integer height;
}
