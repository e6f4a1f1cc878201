/*
 * Create-marker request: map and layer ids, boxed coordinates that may be null, style and icon
 * text, attributes and a bubble flag.
 */
package com.obvalin.bean.apibean;

import java.util.HashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * 新建点位；attrs 为属性名到值，样式字段只在设置时发送。
 */
@Getter
@Setter
public class PostMarker {
    private String mid;
    private String layer_id;
    private Double lat;
    private Double lng;
    private String color;
    private String size;
    private String shape;
    private String icon_id;
    private HashMap<String, String> attrs;
    private boolean bubble;
}
