/*
 * LiteOrm table class holding a list of FeaturesEntity; the id field has no accessors and no
 * PrimaryKey annotation.
 */
package com.obvalin.bean;

import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

@Table("DataEntity")
public class DataEntity implements Serializable {

    private List<FeaturesEntity> features;

    long id;

    public void setFeatures(List<FeaturesEntity> features) {
        this.features = features;
    }

    public List<FeaturesEntity> getFeatures() {
        return features;
    }


}
