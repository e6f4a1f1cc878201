/*
 * Plain holder for a layer id and a name, with hand-written getters and setters; both start null
 * until they are set.
 */
package com.obvalin.bean.aimei;

/**
 * 可编辑图层：编号和名称。
 */
public class EditLayer {

    private String layerId;
    private String name;

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
