/*
 * Wrapper whose only field, img, holds the Image that the upload created.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 上传图片的返回 {"img": Image}。
 */
@Getter
@Setter
public class ImageGet {

    private Image img;
}
