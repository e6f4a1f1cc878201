/*
 * Two lists of ids for an activity: images to bind and images to unbind.
 */
package com.obvalin.bean.apibean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 动态绑定和解绑的图片编号。
 */
@Getter
@Setter
public class PostActiveImage {
    private ArrayList<String> img_ids;
    private ArrayList<String> unbind_img_ids;
}
