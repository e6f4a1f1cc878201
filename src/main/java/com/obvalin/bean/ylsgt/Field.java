/*
 * RequestRecordInfo sends a list of these as its content. All three values are text, so numeric
 * answers must be turned into strings first.
 */
package com.obvalin.bean.ylsgt;

/**
 * 提交拜访记录时的一项内容：模板字段编号、字段名和值。
 */
public class Field {

    private String id;
    private String field;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
