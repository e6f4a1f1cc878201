/*
 * Holds one selectable entry that can reference a DMarker, a LinesEntity and a CusRegion, together
 * with a type string and a select flag. All five fields are set and read through plain getters and
 * setters. Nothing checks that type matches which reference is non-null.
 */
package com.obvalin.bean.use;

import com.obvalin.bean.CusRegion;
import com.obvalin.bean.DMarker;
import com.obvalin.bean.LinesEntity;

public class Element {
    /**
     * Starts false by Java default until setSelect changes it.
     */
    boolean select;
    DMarker dMarker;
    LinesEntity linesEntity;
    CusRegion cusRegion;
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DMarker getdMarker() {
        return dMarker;
    }

    public void setdMarker(DMarker dMarker) {
        this.dMarker = dMarker;
    }

    public LinesEntity getLinesEntity() {
        return linesEntity;
    }

    public void setLinesEntity(LinesEntity linesEntity) {
        this.linesEntity = linesEntity;
    }

    public CusRegion getCusRegion() {
        return cusRegion;
    }

    public void setCusRegion(CusRegion cusRegion) {
        this.cusRegion = cusRegion;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
