/*
 * Serializable bean describing a heat-map layer. It holds the layer's own id and its map, dataset,
 * group and user ids, titles, a field name, a radius, and max and gradient kept as strings, plus
 * the DataEntity with its features. Every getter and setter reads or writes one field with no
 * checks or conversion.
 */
package com.obvalin.bean;

import java.io.Serializable;

public class HeatMapLayer implements Serializable {
    private String field;

    private int id;

    private String dataset_title;

    private String title;

    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    private String max;

    private int map_id;

    /**
     * DataEntity is itself Serializable, so serializing the layer carries its features along,
     * provided FeaturesEntity serializes too.
     */
    private DataEntity data;

    private int dataset_id;

    private int group_id;

    private int radius;

    private int user_id;

    private String gradient;

    /**
     * display, starting at "show", and btn_enable, starting at true, are the only fields with
     * non-default initial values; their setters change them like any other field.
     */
    private String display = "show";
    boolean btn_enable=true;

    public boolean isBtn_enable() {
        return btn_enable;
    }

    public void setBtn_enable(boolean btn_enable) {
        this.btn_enable = btn_enable;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDataset_title(String dataset_title) {
        this.dataset_title = dataset_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMap_id(int map_id) {
        this.map_id = map_id;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setDataset_id(int dataset_id) {
        this.dataset_id = dataset_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setGradient(String gradient) {
        this.gradient = gradient;
    }


    public String getField() {
        return field;
    }

    public int getId() {
        return id;
    }

    public String getDataset_title() {
        return dataset_title;
    }

    public String getTitle() {
        return title;
    }

    public String getMax() {
        return max;
    }

    public int getMap_id() {
        return map_id;
    }

    public DataEntity getData() {
        return data;
    }

    public int getDataset_id() {
        return dataset_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getRadius() {
        return radius;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getGradient() {
        return gradient;
    }


}
