/*
 * Uniform style request for an id: icon, colour, size, symbol, bubble and cluster switches, and a
 * label field with its style type.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 统一样式。
 */
@Getter
@Setter
public class PostUniformStyle {
    private String id;
    private String icon_id;
    private String color;
    private String size;
    private String symbol;
    private boolean bubble;
    /**
     * Read and written through isIs_cluster and setIs_cluster below.
     */
    private boolean is_cluster;
    private String label_field;
    private int label_style_type;

    /**
     * Lombok 会把 is_ 开头的布尔字段生成为 is_cluster() / set_cluster()，这里写出代码调用的名字。
     */
    public boolean isIs_cluster() {
        return is_cluster;
    }

    public void setIs_cluster(boolean is_cluster) {
        this.is_cluster = is_cluster;
    }
}
