/*
 * One filter condition to submit: field, filter type, operator and a list of values.
 */
package com.obvalin.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 高级筛选提交的一个条件。
 */
@Getter
@Setter
public class FilerPost {

    private String field_name;
    private String filter_type;
    private String operator;
    /**
     * Starts as an empty list, so values can be added without a null check.
     */
    private List<String> value = new ArrayList<>();
}
