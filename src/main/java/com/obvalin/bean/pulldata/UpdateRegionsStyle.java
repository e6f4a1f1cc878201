/*
 * Pushed change restyling regions. Each nested RegionsBean pairs a region id with one RegionStyle
 * value.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.RegionStyle;

import java.util.List;

public class UpdateRegionsStyle extends BasePullData {

    private List<RegionsBean> regions;

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    /**
     * One restyled region. The id and region_style are objects, so both read null when the change
     * leaves them out.
     */
    public static class RegionsBean {
        private Integer id;
        private RegionStyle region_style;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public RegionStyle getRegion_style() {
            return region_style;
        }

        public void setRegion_style(RegionStyle region_style) {
            this.region_style = region_style;
        }
    }
}
