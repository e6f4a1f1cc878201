/*
 * Pushed change restyling lines. Each nested LinesBean pairs a line id with one LineStyleEntity
 * that holds the new style.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.LineStyleEntity;

import java.util.List;

public class UpdateLinesStyle extends BasePullData {

    private List<LinesBean> lines;

    public List<LinesBean> getLines() {
        return lines;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    /**
     * One restyled line. Both fields are objects, so either reads null when the change leaves it
     * out.
     */
    public static class LinesBean {
        private Integer id;
        private LineStyleEntity line_style;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public LineStyleEntity getLine_style() {
            return line_style;
        }

        public void setLine_style(LineStyleEntity line_style) {
            this.line_style = line_style;
        }
    }
}
