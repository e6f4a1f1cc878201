/*
 * The record id is text here, although RecordInfo keeps it as an int. img_ids lists the image ids
 * to attach.
 */
package com.obvalin.bean.ylsgt;

import java.util.List;

/**
 * 拜访记录绑定图片的请求。
 */
public class UpLoadImg {

    private String id;
    private List<String> img_ids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(List<String> img_ids) {
        this.img_ids = img_ids;
    }
}
