package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 热力图样式，gradient 为 one 到 four。
 */
@Getter
@Setter
public class PostHeatmapStyle {
    private String id;
    private String field;
    private String gradient;
    private int radius;
}
