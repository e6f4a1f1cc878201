/*
 * Pending upload job stored as a row in a LiteOrm table. It records the map and marker, whether
 * the job adds or edits, and the lists of server and local images.
 */
package com.obvalin.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 待上传图片的标注任务，存在 "UploadTask" 表；type 为 ADD 或 EDIT。
 */
@Getter
@Setter
@Table("UploadTask")
public class UploadTask implements Serializable {

    /**
     * 由调用方设为标注id。
     */
    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    private long id;
    private String mid;
    private String markerID;
    private String type;
    private ArrayList<String> ids = new ArrayList<>();  //保留的服务器图片id
    /**
     * Unlike ids, this list is null until it is set.
     */
    private ArrayList<String> allImgIds;                //待上传的本地图片名

    public UploadTask() {
    }

    /**
     * Sets only the map and marker ids; type, the image lists and the manually assigned key still
     * need to be set before the task is stored.
     */
    public UploadTask(String mid, String markerID) {
        this.mid = mid;
        this.markerID = markerID;
    }
}
