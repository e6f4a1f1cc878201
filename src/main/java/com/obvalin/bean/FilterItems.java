/*
 * Filter configuration as a list of filterable fields, each with its type and a list of named
 * conditions that give an operator and values.
 */
package com.obvalin.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 地图的高级筛选配置。
 */
@Getter
@Setter
public class FilterItems {

    private List<FilterItemsEntity> filter_items;

    /**
     * Serializable, as is the nested condition class, so an entry and its conditions can be
     * written out as one object graph; the outer FilterItems is not Serializable.
     */
    @Getter
    @Setter
    public static class FilterItemsEntity implements Serializable {
        private String id;
        private String field_name;
        private String filter_type;
        private List<ConditionsEntity> conditions;

        @Getter
        @Setter
        public static class ConditionsEntity implements Serializable {
            private String name;
            private String operator;
            private List<String> value;
        }
    }
}
