/*
 * Pushed change replacing the attributes of lines. Each nested LinesBean pairs a line id with its
 * line_attrs list of Attr entries.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.Attr;

import java.util.List;

public class UpdateLinesAttrs extends BasePullData {

    private List<LinesBean> lines;

    public List<LinesBean> getLines() {
        return lines;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    /**
     * One line's new attributes. The id is boxed, so an entry without one reads null rather than
     * 0.
     */
    public static class LinesBean {
        private Integer id;
        private List<Attr> line_attrs;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public List<Attr> getLine_attrs() {
            return line_attrs;
        }

        public void setLine_attrs(List<Attr> line_attrs) {
            this.line_attrs = line_attrs;
        }
    }
}
