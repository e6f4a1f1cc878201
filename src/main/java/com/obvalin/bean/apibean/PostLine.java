/*
 * Create-line request: the path, map and layer ids, stroke style as text, and attributes kept in
 * insertion order.
 */
package com.obvalin.bean.apibean;

import java.util.LinkedHashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * 新建线路；attrs 为属性名到值。
 */
@Getter
@Setter
public class PostLine {
    private String path;
    private String mid;
    private String layer_id;
    private String strokeColor;
    private String strokeWeight;
    private String strokeOpacity;
    private LinkedHashMap<String, String> attrs;
}
