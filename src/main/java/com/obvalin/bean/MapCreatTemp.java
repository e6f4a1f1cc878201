/*
 * Template option for creating a map, identified by a key and shown by its name.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 新建地图的模板。
 */
@Getter
@Setter
public class MapCreatTemp {

    private String key;
    private String name;
}
