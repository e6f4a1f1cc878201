/*
 * Carries a list of CusRegion on top of BasePullData; the list is stored and returned as given,
 * null until set.
 */
package com.obvalin.bean.pulldata;

import com.obvalin.bean.CusRegion;

import java.util.List;

public class UpdateRegions extends BasePullData{

    private List<CusRegion> regions;


    public List<CusRegion> getRegions() {
        return regions;
    }

    public void setRegions(List<CusRegion> regions) {
        this.regions = regions;
    }
}
