/*
 * Realm-stored map summary keyed by a numeric id. It holds the owner, title, view and permission
 * settings, timestamps as text, and its marker layers as a RealmList of Layer.
 */
package com.obvalin.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 地图列表中的一张地图。
 */
@Getter
@Setter
public class MapInfo extends RealmObject {

    /**
     * Primary key, so each stored map must have a distinct id.
     */
    @PrimaryKey
    private long id;
    private String user_id;
    private String title;
    private String description;
    private String level;           //缩放级别，文本
    private String center;          //"lng,lat"
    private String mid;
    private String base_map;
    private String permission;      //grp | pub | 密码
    private int role;               //0 管理员, 1 成员, 2 访客
    private String view_count;
    private String created_at;
    private String updated_at;
    private String city;
    private String avatar;
    private String city_code;
    private String rqcode;
    private boolean is_del;
    private String org_id;
    private String viewer_template; //fendan | elesa_ganter | 空
    private RealmList<Layer> marker_layers;
}
