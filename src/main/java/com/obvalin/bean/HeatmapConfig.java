package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 热力图配置。
 */
@Getter
@Setter
public class HeatmapConfig extends RealmObject {

    private String field;       //权重字段
    private String gradient;    //one | two | three | four
    private int radius;
}
