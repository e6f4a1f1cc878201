/*
 * Wrapper whose marker_layer field carries the newly created Layer.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 新建标注图层的返回 {"marker_layer": Layer}。
 */
@Getter
@Setter
public class LayerCreate {

    private Layer marker_layer;
}
