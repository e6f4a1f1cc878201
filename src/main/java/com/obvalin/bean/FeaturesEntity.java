/*
 * Serializable point feature whose only data is a nested geometry holding a coordinate list;
 * Lombok generates the accessors for both classes.
 */
package com.obvalin.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 热力图数据中的一个点要素。
 */
@Getter
@Setter
public class FeaturesEntity implements Serializable {

    private GeometryEntity geometry;

    @Getter
    @Setter
    public static class GeometryEntity implements Serializable {
        private List<Double> coordinates; //[lng, lat]
    }
}
