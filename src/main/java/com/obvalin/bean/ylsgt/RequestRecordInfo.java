/*
 * Save request for a visit record. content carries Field entries and products carries Product
 * samples, while marker_id and template_id tie the record to its point and its form template.
 */
package com.obvalin.bean.ylsgt;

import java.util.List;

/**
 * 新建或修改拜访记录的请求。
 */
public class RequestRecordInfo {

    /**
     * The primitive id defaults to 0 when not set. Unlike in RecordInfo, the lists here start as
     * null.
     */
    private int id;
    private List<Field> content;
    private List<Product> products;
    private String marker_id;
    private String template_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Field> getContent() {
        return content;
    }

    public void setContent(List<Field> content) {
        this.content = content;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getMarker_id() {
        return marker_id;
    }

    public void setMarker_id(String marker_id) {
        this.marker_id = marker_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
