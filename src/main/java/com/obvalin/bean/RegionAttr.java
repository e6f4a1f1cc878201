/*
 * Key and value of one attribute entry on a region.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧版区域的一条属性。
 */
@Getter
@Setter
public class RegionAttr {

    private String key;
    private String value;
}
