/*
 * Visit record as read back, holding its field values, images and samples. RequestRecordInfo is
 * the shape sent when the record is saved.
 */
package com.obvalin.bean.ylsgt;

import com.obvalin.bean.FieldsEntity;
import com.obvalin.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访记录详情。新建记录时直接往 content 里添加字段，所以三个列表一开始就是空列表。
 */
public class RecordInfo {

    /**
     * Primitive, so it reads 0 until set.
     */
    private int id;
    /**
     * The setters replace these lists outright, so passing null brings back the null that the
     * initial empty list avoids.
     */
    private List<FieldsEntity> content = new ArrayList<>();
    private List<Image> imgs = new ArrayList<>();
    private List<Product> products = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<FieldsEntity> getContent() {
        return content;
    }

    public void setContent(List<FieldsEntity> content) {
        this.content = content;
    }

    public List<Image> getImgs() {
        return imgs;
    }

    public void setImgs(List<Image> imgs) {
        this.imgs = imgs;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
