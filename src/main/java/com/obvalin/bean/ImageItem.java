/*
 * Serializable gallery image: a public path plus a selection flag that starts false and is changed
 * through setIsSelected.
 */
package com.obvalin.bean;

import java.io.Serializable;

/**
 * 相册中的一张图片。
 */
public class ImageItem implements Serializable {

    public String imagePath;
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
