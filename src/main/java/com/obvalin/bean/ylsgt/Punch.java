/*
 * Check-in record shown in a list whose rows differ by kind. MultiItemEntity exposes itemType so
 * the adapter can pick the row layout for each entry.
 */
package com.obvalin.bean.ylsgt;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 打卡记录。itemType 只在本地用：0 日期行，1 列表行，2 搜索结果行。
 */
public class Punch implements MultiItemEntity {

    /**
     * Creation time kept as text and not parsed here.
     */
    private String created_at;
    private String title;
    private String user_name;
    private String user_avatar;
    /**
     * Defaults to 0, so an entry added without setting it is shown as a date row.
     */
    private int itemType;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
