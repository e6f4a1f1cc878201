package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 分类样式；color 不带 #，type 为 a-z 或数字序列。
 */
@Getter
@Setter
public class PostSortStyle {
    private String id;
    private String color;
    private String size;
    private String type;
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
