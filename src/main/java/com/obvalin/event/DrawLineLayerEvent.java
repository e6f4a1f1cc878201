/*
 * Bundles the values for drawing one line layer: a layer id, a shared title, an array of
 * coordinate strings, a line entity, and a visibility flag kept as a string rather than a boolean.
 */
package com.obvalin.event;

import com.obvalin.bean.LineLayer;

//绘制线图层面板事件
public class DrawLineLayerEvent {
    /**
     * The array is kept by reference, so later changes the sender makes to it show through here.
     */
    String[] coors;
    String visible;

    public String getUniform_title() {
        return uniform_title;
    }

    public void setUniform_title(String uniform_title) {
        this.uniform_title = uniform_title;
    }

    String uniform_title;
    LineLayer.LinesEntity linesEntity;
    int lineLayerId;

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String[] getCoors() {
        return coors;
    }

    public void setCoors(String[] coors) {
        this.coors = coors;
    }

    public LineLayer.LinesEntity getLinesEntity() {
        return linesEntity;
    }

    public void setLinesEntity(LineLayer.LinesEntity linesEntity) {
        this.linesEntity = linesEntity;
    }

    public int getLineLayerId() {
        return lineLayerId;
    }

    public void setLineLayerId(int lineLayerId) {
        this.lineLayerId = lineLayerId;
    }

    /**
     * Parameter order differs from field order: id, title, coordinates, entity, then visibility.
     */
    public DrawLineLayerEvent(int lineLayerID, String uniform_title, String[] coors, LineLayer.LinesEntity linesEntity, String visible) {
        this.coors = coors;
        this.linesEntity = linesEntity;
        this.lineLayerId = lineLayerID;
        this.visible = visible;
        this.uniform_title = uniform_title;
    }
}
