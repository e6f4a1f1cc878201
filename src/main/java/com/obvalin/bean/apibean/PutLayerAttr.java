/*
 * Map id, layer id and the new title to apply.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 修改图层标题。
 */
@Getter
@Setter
public class PutLayerAttr {
    private String mid;
    private String id;
    private String title;
}
