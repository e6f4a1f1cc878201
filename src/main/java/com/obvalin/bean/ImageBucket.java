/*
 * Holds one folder's image list in a public field with no accessors.
 */
package com.obvalin.bean;

import java.util.List;

/**
 * 相册中的一个图片文件夹。
 */
public class ImageBucket {

    public List<ImageItem> imageList;
}
