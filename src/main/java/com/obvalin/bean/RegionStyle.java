/*
 * Realm-stored fill and stroke style for a region; every value, including opacity and weight, is
 * kept as text.
 */
package com.obvalin.bean;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 区域样式，颜色为 "#rrggbb"，透明度 0..1，线宽为整数文本。
 */
@Getter
@Setter
public class RegionStyle extends RealmObject {

    private String fillColor;
    private String fillOpacity;
    private String strokeColor;
    private String strokeOpacity;
    private String strokeWeight;
}
