package com.obvalin.bean.apibean;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 新增图层属性；enum_items 只在 attr_type 为 enum 时发送。
 */
@Getter
@Setter
public class PostLayerAttrs {
    private String mid;
    private String id;
    private String attr_name;
    private String attr_type;
    private ArrayList<String> enum_items;
    private boolean is_unique;

    /**
     * Lombok 会把 is_ 开头的布尔字段生成为 is_unique() / set_unique()，这里写出代码调用的名字。
     */
    public boolean isIs_unique() {
        return is_unique;
    }

    public void setIs_unique(boolean is_unique) {
        this.is_unique = is_unique;
    }
}
