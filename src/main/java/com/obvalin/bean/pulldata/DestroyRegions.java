/*
 * Pushed change listing removed regions. The nested RegionsBean holds only a boxed id, which stays
 * null if the payload omits it.
 */
package com.obvalin.bean.pulldata;

import java.util.List;

public class DestroyRegions extends BasePullData {

    private List<RegionsBean> regions;

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    public static class RegionsBean {
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
