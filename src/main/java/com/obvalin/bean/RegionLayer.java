/*
 * Region layer with its title, display state, uniform title setting and list of CusRegion regions.
 */
package com.obvalin.bean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧版的区域图层。
 */
@Getter
@Setter
public class RegionLayer {

    private String id;
    private String title;
    private String display;     //show | hide
    private String uniform_title;
    private ArrayList<CusRegion> regions;
}
