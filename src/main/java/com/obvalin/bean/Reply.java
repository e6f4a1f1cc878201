/*
 * Realm-stored activity entry keyed by id. It holds the poster, a content list, split date and
 * time fields, images, an address and coordinates, and links to the item and layer it belongs to.
 */
package com.obvalin.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 要素的一条动态。
 */
@Getter
@Setter
public class Reply extends RealmObject {

    @PrimaryKey
    private String id;
    private String user;            //发布人名称
    private String user_id;
    private RealmList<Content> content;
    /**
     * year and day are boxed Integers and may be null, while month is kept as text.
     */
    private Integer year;
    private String month;
    private Integer day;
    private String time;
    private String week;
    private String template_id;
    private String replyable_id;
    private String replyable_type;
    private String replyable_title;
    private String replyable_layer_id;
    private String user_avatar;
    private RealmList<Image> imgs;
    private String address;
    private double lng;
    private double lat;
    private String created_time;
    private String updated_time;
    private String replyType;
}
