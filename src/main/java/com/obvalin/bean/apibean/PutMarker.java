/*
 * Request body for changing a point. Lombok generates a getter and setter for every field, and all
 * coordinate and style values are carried as text.
 */
package com.obvalin.bean.apibean;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * 修改点位；attrs 为 {id, key, value} 列表，样式字段只在设置时发送，所以 bubble 可为 null。
 */
@Getter
@Setter
public class PutMarker {
    private String id;
    private String mid;
    private String layer_id;
    private String lat;
    private String lng;
    private String icon_id;
    private String color;
    private String size;
    private String shape;
    private Boolean bubble;
    private ArrayList<HashMap<String, String>> attrs;
}
