/*
 * Serializable marker layer with display settings, attribute names, cooperators and its markers,
 * all accessed through Lombok-generated getters and setters.
 */
package com.obvalin.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧版的标注图层。
 */
@Getter
@Setter
public class MarkerLayer implements Serializable {

    private String id;
    private String title;
    private String display;             //show | hide
    private String label;               //作为标注文字的属性名
    private String uniform_title;
    private String uniform_marker_title;
    private String show_fields;         //详情显示的属性名，逗号分隔
    /**
     * A plain array, unlike the ArrayList fields, so its length is fixed once it is set.
     */
    private String[] attrs;             //属性名
    private boolean btn_enable;
    private ArrayList<Peration> cooperation;
    private ArrayList<DMarker> markers;
}
