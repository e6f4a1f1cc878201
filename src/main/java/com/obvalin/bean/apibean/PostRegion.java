/*
 * Create-region request with map and layer ids and ordered attributes; opacity is a float and
 * stroke weight an int, unlike the text values in RegionStyle.
 */
package com.obvalin.bean.apibean;

import java.util.LinkedHashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * 新建区域；path 为编码后的路径，attrs 为属性名到值。
 */
@Getter
@Setter
public class PostRegion {
    private String path;
    private String mid;
    private String layer_id;
    private String fillColor;
    private float fillOpacity;
    private String strokeColor;
    private float strokeOpacity;
    private int strokeWeight;
    private LinkedHashMap<String, String> attrs;
}
