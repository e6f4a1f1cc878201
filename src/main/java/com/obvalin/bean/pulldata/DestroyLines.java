/*
 * Pushed change listing removed lines. Each entry carries only a boxed id, which reads null rather
 * than 0 when the payload omits it.
 */
package com.obvalin.bean.pulldata;

import java.util.List;

public class DestroyLines extends BasePullData {

    private List<LinesBean> lines;

    public List<LinesBean> getLines() {
        return lines;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    public static class LinesBean {
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
