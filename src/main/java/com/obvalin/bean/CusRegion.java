/*
 * A Realm-stored region feature keyed by its primary key id. Its images, attributes and
 * cooperators are RealmLists of other Realm objects, and the owner is a nested User. The @Ignore
 * path field is filled only on freshly parsed objects and is never stored.
 */
package com.obvalin.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 区域要素。
 */
@Getter
@Setter
public class CusRegion extends RealmObject {

    @PrimaryKey
    private String id;
    private String type;
    private String label;
    private String region_layer_id;
    private String encoded_path;    //编码后的多边形，多段以 "0" 连接
    private String uniform_title;
    private User user;              //所有者
    private RegionStyle region_style;
    private RealmList<Image> imgs;
    private RealmList<Attr> region_attrs;
    private RealmList<Peration> cooperation; //协作人

    @Ignore
    private String path;            //旧版接口的 "lng,lat;lng,lat"，不存入 Realm
}
