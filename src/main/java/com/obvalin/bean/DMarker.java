/*
 * A Realm-stored marker that is also Serializable and can be written by Gson, with Lombok
 * generating most accessors. setImgs turns any List of images into a RealmList. deepCopy builds an
 * independent instance through a Gson round trip.
 */
package com.obvalin.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * 标注要素，可放进 Intent 和 Bundle 传递。
 */
@Getter
@Setter
public class DMarker extends RealmObject implements Serializable {

    @PrimaryKey
    private String id;
    private String marker_layer_id;
    private double lat;
    private double lng;
    private String icon_id;
    private Icon icon;              //为空时按 icon_id 到图层的 icons 里找
    private RealmList<Peration> cooperation; //协作人
    private RealmList<Image> imgs;
    private RealmList<Attr> marker_attrs;
    private String title;
    private int distance;
    private String user_id;
    private User user;
    private boolean display;
    private String map_id;
    private boolean is_upload;      //本地标记：由 layer_data 载入，Lombok 生成 is_upload()

    @Ignore
    private String updated_at;      //旧版详情页显示，不存入 Realm

    /**
     * 调用方也会传 ArrayList，这里统一成 RealmList。
     */
    public void setImgs(List<Image> imgs) {
        // A null list or an existing RealmList is stored as given, with no copy. Any other list is
        // copied into a new unmanaged RealmList, so an ArrayList of 3 images becomes a RealmList
        // of 3.
        if (imgs == null || imgs instanceof RealmList) {
            this.imgs = (RealmList<Image>) imgs;
        } else {
            this.imgs = new RealmList<>();
            this.imgs.addAll(imgs);
        }
    }

    /**
     * A hand-written setter named setIs_upload, so that name exists whatever Lombok generates.
     */
    public void setIs_upload(boolean is_upload) {
        this.is_upload = is_upload;
    }

    /**
     * 经 JSON 复制出一份互不相干的标注，供后台线程使用。
     */
    public DMarker deepCopy() {
        // The copy is rebuilt field by field from JSON, so nested Icon, User and list objects are
        // new instances rather than shared references.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), DMarker.class);
    }
}
