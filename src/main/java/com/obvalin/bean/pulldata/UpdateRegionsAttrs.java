/*
 * Pushed change replacing region attributes. Each nested RegionsBean pairs a region id with its
 * region_attrs list of Attr entries.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.Attr;

import java.util.List;

public class UpdateRegionsAttrs extends BasePullData {

    private List<RegionsBean> regions;

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    /**
     * One region's new attributes. The boxed id reads null rather than 0 when the change leaves it
     * out.
     */
    public static class RegionsBean {
        private Integer id;
        private List<Attr> region_attrs;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public List<Attr> getRegion_attrs() {
            return region_attrs;
        }

        public void setRegion_attrs(List<Attr> region_attrs) {
            this.region_attrs = region_attrs;
        }
    }
}
