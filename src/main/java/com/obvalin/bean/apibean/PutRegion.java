/*
 * Request body for changing a region. Lombok generates the accessors, and the opacities and stroke
 * weight are primitives, so they read 0 when never set.
 */
package com.obvalin.bean.apibean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * 修改区域；attrs 为 {id, key, value} 列表。
 */
@Getter
@Setter
public class PutRegion {
    private String id;
    private String mid;
    private String layer_id;
    private String fillColor;
    private float fillOpacity;
    private String strokeColor;
    private float strokeOpacity;
    private int strokeWeight;
    private ArrayList<LinkedHashMap<String, String>> attrs;
}
