/*
 * Id, key and value of one attribute entry on a marker.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧版标注的一条属性。
 */
@Getter
@Setter
public class MarkerAttr {

    private String id;
    private String key;
    private String value;
}
