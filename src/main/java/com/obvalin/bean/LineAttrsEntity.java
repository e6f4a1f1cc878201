/*
 * Serializable key and value pair describing one attribute of a line.
 */
package com.obvalin.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧版线要素的一条属性。
 */
@Getter
@Setter
public class LineAttrsEntity implements Serializable {

    private String key;
    private String value;
}
