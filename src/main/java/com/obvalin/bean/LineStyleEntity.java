/*
 * Stroke styling for a line, stored in Realm and held by LinesEntity as line_style. Style, color,
 * opacity and weight are all kept as strings, so callers that draw the line convert opacity and
 * weight to numbers. The setters store values as given, and each field stays null until its setter
 * is called.
 */
package com.obvalin.bean;

import io.realm.RealmObject;

public class LineStyleEntity extends RealmObject {
    private String strokeStyle;
    private String strokeColor;
    private String strokeOpacity;
    private String strokeWeight;

    public void setStrokeStyle(String strokeStyle) {
        this.strokeStyle = strokeStyle;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeOpacity(String strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public void setStrokeWeight(String strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    public String getStrokeStyle() {
        return strokeStyle;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getStrokeOpacity() {
        return strokeOpacity;
    }

    public String getStrokeWeight() {
        return strokeWeight;
    }
}
