/*
 * Shared base of pushed changes; each class that extends it adds its own payload.
 */
package com.obvalin.bean.pulldata;

/**
 * 变更推送中的一条，type 为变更类型，例如 createMarkers。
 */
public class BasePullData {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
