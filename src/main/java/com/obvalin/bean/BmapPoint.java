/*
 * Set only through the constructor. Lombok adds getters but no setters.
 */
package com.obvalin.bean;

import lombok.Getter;

/**
 * 区域顶点，经度在前。
 */
@Getter
public class BmapPoint {

    private Double lng;
    private Double lat;

    public BmapPoint(Double lng, Double lat) {
        this.lng = lng;
        this.lat = lat;
    }
}
