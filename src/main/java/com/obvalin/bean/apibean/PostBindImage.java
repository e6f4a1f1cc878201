/*
 * Identifies the feature by id, layer and map, then lists the image ids to bind and unbind.
 */
package com.obvalin.bean.apibean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 要素（点、线、区域）绑定和解绑的图片编号。
 */
@Getter
@Setter
public class PostBindImage {
    private String id;
    private String layer_id;
    private String mid;
    private ArrayList<String> img_ids;
    private ArrayList<String> unbind_img_ids;
}
