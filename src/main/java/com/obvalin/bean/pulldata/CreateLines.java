/*
 * Pushed change carrying whole new lines as LinesEntity objects, with the type inherited from
 * BasePullData.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.LinesEntity;

import java.util.List;

public class CreateLines extends BasePullData {

    private List<LinesEntity> lines;

    public List<LinesEntity> getLines() {
        return lines;
    }

    public void setLines(List<LinesEntity> lines) {
        this.lines = lines;
    }
}
