/*
 * Path, size and selection state of the latest local image.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 最近的一张本地图片。
 */
@Getter
@Setter
public class ImageLatest {

    private String path;
    private long size;
    private boolean selected;
}
