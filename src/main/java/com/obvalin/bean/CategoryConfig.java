/*
 * Realm-stored display settings, with accessors generated by Lombok.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 分类符号图的展示配置。
 */
@Getter
@Setter
public class CategoryConfig extends RealmObject {

    private boolean bubble;
    private String field;
    private boolean is_categorized;
    private boolean is_cluster;
    private boolean is_number_field;
    private int level;
    private String method;
    private String size;
    private String symbol;

    /**
     * A hand-written getter named isIs_cluster, so callers can use this name whatever Lombok
     * generates.
     */
    public boolean isIs_cluster() {
        return is_cluster;
    }
}
