/*
 * An attribute row for a multi-type list adapter: the type given to the constructor, ADD or
 * NORMAL, comes back from getItemType so the adapter can pick the row layout.
 */
package com.obvalin.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 添加图层的属性类型类
 */

public class LayerAttrType implements MultiItemEntity{
    public static final int ADD = 1;
    public static final int NORMAL = 2;

    private String attr;
    private int itemType;

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    /**
     * The type is fixed here; no setter changes it.
     */
    public LayerAttrType(int type){
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
