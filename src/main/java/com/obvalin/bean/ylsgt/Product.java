/*
 * Sample item used in RecordInfo, RequestRecordInfo and product replies. Codes, model and name are
 * text, while the quantity is an int.
 */
package com.obvalin.bean.ylsgt;

import java.io.Serializable;

/**
 * 客户样本（商品）；样本列表经 Intent 传递，所以可序列化。
 */
public class Product implements Serializable {

    private String product_code;
    private String product_model;
    private String product_name;
    /**
     * product_no and product_code are separate text fields, and neither is used as a key in this
     * class.
     */
    private String product_no;
    /**
     * Quantity defaults to 0 when neither the payload nor the caller sets it.
     */
    private int qty;

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getProduct_model() {
        return product_model;
    }

    public void setProduct_model(String product_model) {
        this.product_model = product_model;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
