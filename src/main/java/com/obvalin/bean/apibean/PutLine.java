/*
 * Line update request with ids, the path and stroke style as text.
 */
package com.obvalin.bean.apibean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * 修改线路；attrs 为 {id, key, value} 列表。
 */
@Getter
@Setter
public class PutLine {
    private String id;
    private String path;
    private String mid;
    private String layer_id;
    private String strokeColor;
    private String strokeWeight;
    private String strokeOpacity;
    /**
     * Each map holds one attribute, unlike the single name-to-value map in PostLine.
     */
    private ArrayList<LinkedHashMap<String, String>> attrs;
}
