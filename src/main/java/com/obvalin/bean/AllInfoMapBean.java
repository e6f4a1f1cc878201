/*
 * A Realm-persisted map record that also serves as the Gson target for the map details response,
 * with Lombok generating accessors. id is the Realm primary key, and mid is a separate identifier.
 * Layers, cooperators, templates and string lists are stored as RealmLists.
 */
package com.obvalin.bean;

import com.obvalin.util.RealmUtil.RealmString;

import java.util.ArrayList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 地图详情（api/maps/{mid}/details），连同图层和要素存入 Realm。
 */
@Getter
@Setter
public class AllInfoMapBean extends RealmObject {

    /**
     * As the Realm primary key, no two stored maps can share this id.
     */
    @PrimaryKey
    private String id;              //地图内部id
    private String title;
    private float level;            //缩放级别
    private String center;          //"lng,lat"
    private String mid;             //地图公开id，用在接口路径里
    private String base_map;
    private String updated_at;
    private String created_at;
    private String is_cooperation;
    private String org_id;
    private String role;            //角色名称，如"访客"
    private boolean location;       //是否上传位置
    private int location_timeout;
    private boolean filter;         //是否有高级筛选
    private int location_interval;
    private User creator;
    private int sign_in_range;
    private RealmList<Peration> cooperation; //协作人
    private RealmList<Layer> layers;
    private RealmList<Replytemplate> reply_templates;
    private String default_template_id;
    private String aimei_branch;
    private RealmList<RealmString> aimei_regions;
    private RealmList<RealmString> branch_layer_ids;

    /**
     * Gson still fills this field, so it exists only on freshly parsed objects and is never read
     * back from Realm.
     */
    @Ignore
    private ArrayList<RegionLayer> region_layers; //旧版接口的区域图层，不存入 Realm
}
